/*
 * Holds only the root view of activity_drum and passes it straight to LayoutBinding.
 */
package bindings;

import android.view.View;

import binding.LayoutBinding;

/** Binding of layout activity_drum: its root view. */
public class ActivityDrumBinding extends LayoutBinding {
    public ActivityDrumBinding(View root) {
        super(root);
    }
}
