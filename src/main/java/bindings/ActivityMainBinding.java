/*
 * Holds only the root view of activity_main and passes it straight to LayoutBinding.
 */
package bindings;

import android.view.View;

import binding.LayoutBinding;

/** Binding of layout activity_main: its root view. */
public class ActivityMainBinding extends LayoutBinding {
    public ActivityMainBinding(View root) {
        super(root);
    }
}
