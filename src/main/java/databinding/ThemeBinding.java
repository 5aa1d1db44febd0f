/*
 * Holds the back image, title, theme list and apply button of activity_theme as final fields next
 * to the root. Subclasses find these views and pass them to the constructor, so they are fixed
 * once the binding is built.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import binding.LayoutBinding;

/** Binding type of layout activity_theme as the Theme screen sees it. */
public abstract class ThemeBinding extends LayoutBinding {
    public final ImageView backButton;
    public final TextView title;
    public final RecyclerView recycler;
    public final TextView applyButton;

    protected ThemeBinding(View root, ImageView backButton, TextView title, RecyclerView recycler, TextView applyButton) {
        super(root);
        this.backButton = backButton;
        this.title = title;
        this.recycler = recycler;
        this.applyButton = applyButton;
    }
}
