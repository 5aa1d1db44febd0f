/*
 * Holds only the root view of activity_setting and passes it unchanged to SettingBinding.
 */
package bindings;

import android.view.View;

import databinding.SettingBinding;

/** Binding of layout activity_setting: its root view. */
public class ActivitySettingBinding extends SettingBinding {
    public ActivitySettingBinding(View root) {
        super(root);
    }
}
