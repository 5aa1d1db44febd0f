/*
 * Holds only the root view of activity_notification and passes it straight to LayoutBinding.
 */
package bindings;

import android.view.View;

import binding.LayoutBinding;

/** Binding of layout activity_notification: its root view. */
public class ActivityNotificationBinding extends LayoutBinding {
    public ActivityNotificationBinding(View root) {
        super(root);
    }
}
