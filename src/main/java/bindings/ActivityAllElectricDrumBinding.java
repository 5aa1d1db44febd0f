/*
 * Holds only the root view of activity_all_electric_drum and passes it straight to LayoutBinding.
 */
package bindings;

import android.view.View;

import binding.LayoutBinding;

/** Binding of layout activity_all_electric_drum: its root view. */
public class ActivityAllElectricDrumBinding extends LayoutBinding {
    public ActivityAllElectricDrumBinding(View root) {
        super(root);
    }
}
