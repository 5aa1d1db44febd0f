/*
 * Holds only the root view of activity_music_player and passes it straight to LayoutBinding.
 */
package bindings;

import android.view.View;

import binding.LayoutBinding;

/** Binding of layout activity_music_player: its root view. */
public class ActivityMusicPlayerBinding extends LayoutBinding {
    public ActivityMusicPlayerBinding(View root) {
        super(root);
    }
}
