/*
 * Holds only the root view of activity_home2_content and passes it straight to LayoutBinding.
 */
package bindings;

import android.view.View;

import binding.LayoutBinding;

/** Binding of layout activity_home2_content: its root view. */
public class ActivityHome2ContentBinding extends LayoutBinding {
    public ActivityHome2ContentBinding(View root) {
        super(root);
    }
}
