/*
 * Passes the activity_setting root to LayoutBinding and adds no views of its own.
 */
package databinding;

import android.view.View;

import binding.LayoutBinding;

/** Binding type of layout activity_setting as the settings screen sees it. */
public abstract class SettingBinding extends LayoutBinding {
    protected SettingBinding(View root) {
        super(root);
    }
}
