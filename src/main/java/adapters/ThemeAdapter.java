/*
 * Shows a grid of theme pictures from items, marks the one at selectedIndex with a check, and
 * reports each tap to the shared ActivityCallback by adapter position. The callback changes
 * selectedIndex and calls notifyDataSetChanged, so the mark moves on the next bind. Items starts
 * empty, so the grid shows nothing until the list is filled.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import binding.LayoutBinding;

import bindings.ItemThemeBinding;

import callbacks.ActivityCallback;

import com.velrelor.bassboosterbluetooth.R;

import java.util.ArrayList;

import models.ThemeItem;

/**
 * The theme pictures, the one at selectedIndex marked; a tap tells the callback its position.
 */
public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.Holder> {
    /**
     * Position whose check mark is visible; any value outside 0 to items.size() - 1 leaves every
     * mark hidden.
     */
    public int selectedIndex;
    public final ActivityCallback callback;
    public final ArrayList<ThemeItem> items = new ArrayList<>();

    public ThemeAdapter(int selectedIndex, ActivityCallback callback) {
        this.selectedIndex = selectedIndex;
        this.callback = callback;
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ItemThemeBinding binding;

        public Holder(ItemThemeBinding binding) {
            super(binding.root);
            this.binding = binding;
            binding.root.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition is RecyclerView.NO_POSITION (-1) when the holder is no longer
            // bound, and that value is passed on unchanged.
            callback.onItemClick(getAdapterPosition());
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder((ItemThemeBinding) LayoutBinding.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_theme, parent));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.binding.image.setImageResource(items.get(position).drawable);
        // Example: with selectedIndex 2, only the item at position 2 shows its check; every other
        // mark is GONE and takes no space.
        holder.binding.check.setVisibility(position == selectedIndex ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
