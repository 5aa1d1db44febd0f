/*
 * Finds the theme picture and its check mark once for each inflated item. ThemeAdapter can then
 * set the picture and toggle the mark on every bind without looking them up again.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;

import binding.LayoutBinding;

import com.velrelor.bassboosterbluetooth.R;

/** Binding of layout item_theme: the theme's picture and its selection mark. */
public class ItemThemeBinding extends LayoutBinding {
    public final ImageView image;
    public final ImageView check;

    public ItemThemeBinding(View root) {
        super(root);
        image = root.findViewById(R.id.img_theme);
        check = root.findViewById(R.id.img_check);
    }
}
