/*
 * Holds only the root view of ads_layout_banner and passes it straight to LayoutBinding.
 */
package bindings;

import android.view.View;

import binding.LayoutBinding;

/** Binding of layout ads_layout_banner: its root view. */
public class AdsLayoutBannerBinding extends LayoutBinding {
    public AdsLayoutBannerBinding(View root) {
        super(root);
    }
}
