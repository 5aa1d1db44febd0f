/*
 * Holds only the root view of dialog_warning and passes it straight to LayoutBinding.
 */
package bindings;

import android.view.View;

import binding.LayoutBinding;

/** Binding of layout dialog_warning: its root view. */
public class DialogWarningBinding extends LayoutBinding {
    public DialogWarningBinding(View root) {
        super(root);
    }
}
