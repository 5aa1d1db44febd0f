/*
 * Finds the back image, title, theme list and apply button by id inside the root and hands them to
 * ThemeBinding. An id missing from the layout leaves that field null.
 */
package bindings;

import android.view.View;

import com.velrelor.bassboosterbluetooth.R;

import databinding.ThemeBinding;

/** Binding of layout activity_theme. */
public class ActivityThemeBinding extends ThemeBinding {
    public ActivityThemeBinding(View root) {
        super(root, root.findViewById(R.id.back_image), root.findViewById(R.id.tv_title),
                root.findViewById(R.id.recycler_theme), root.findViewById(R.id.btn_apply));
    }
}
