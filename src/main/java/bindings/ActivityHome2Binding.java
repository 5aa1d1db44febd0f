/*
 * Static tables map view ids to slots. INCLUDED_LAYOUTS names the id that holds an included layout
 * and how to build its binding, and VIEWS_WITH_IDS gives each id view its slot number. An instance
 * keeps the root frame, the content container and the included content binding. invalidateAll
 * raises the dirty flag, invalidates the included binding and then the base, and lowers the flag
 * at the end.
 */
package bindings;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import binding.LayoutBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.velrelor.bassboosterbluetooth.R;

import java.util.function.Function;

/**
 * Binding of layout activity_home2: slot 0 is the root, 1 the content container, 2 the included
 * content layout, 3 to 17 the views with ids.
 */
public class ActivityHome2Binding extends ActivityHome2Binder {
    /**
     * Keyed by view id; home_content maps to the ActivityHome2ContentBinding constructor, which
     * turns that view into a binding.
     */
    public static final SparseArray<Function<View, LayoutBinding>> INCLUDED_LAYOUTS = new SparseArray<>();
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        INCLUDED_LAYOUTS.put(R.id.home_content, ActivityHome2ContentBinding::new);
        // home_content appears in both tables: as slot 2 here and as a binding factory above.
        VIEWS_WITH_IDS.put(R.id.home_content, 2);
        VIEWS_WITH_IDS.put(R.id.layout_header, 3);
        VIEWS_WITH_IDS.put(R.id.img_list, 4);
        VIEWS_WITH_IDS.put(R.id.tab_layout, 5);
        VIEWS_WITH_IDS.put(R.id.img_ads, 6);
        VIEWS_WITH_IDS.put(R.id.switch_guide, 7);
        VIEWS_WITH_IDS.put(R.id.banner_home, 8);
        VIEWS_WITH_IDS.put(R.id.view_pager, 9);
        VIEWS_WITH_IDS.put(R.id.layoutGuide, 10);
        VIEWS_WITH_IDS.put(R.id.tv_guide, 11);
        VIEWS_WITH_IDS.put(R.id.layout_play_music, 12);
        VIEWS_WITH_IDS.put(R.id.tv_song_name, 13);
        VIEWS_WITH_IDS.put(R.id.tv_singer_name, 14);
        VIEWS_WITH_IDS.put(R.id.btn_pre_music, 15);
        VIEWS_WITH_IDS.put(R.id.btn_play_music, 16);
        VIEWS_WITH_IDS.put(R.id.btn_next_music, 17);
    }

    /**
     * Set to 1 while invalidateAll runs and back to 0 afterwards.
     */
    public long dirtyFlags;
    public final FrameLayout mainContainer;
    public final RelativeLayout contentContainer;
    public final ActivityHome2ContentBinding contentBinding;

    public ActivityHome2Binding(Object bindingComponent, View root, FrameLayout bannerHome, RelativeLayout contentContainer,
                                FrameLayout mainContainer, FrameLayout layoutGuide,
                                ActivityHome2ContentBinding contentBinding, SwitchMaterial guideSwitch) {
        super(bindingComponent, root, guideSwitch);
        this.contentContainer = contentContainer;
        this.mainContainer = mainContainer;
        this.contentBinding = contentBinding;
    }

    /** Marks every binding dirty, rebinds the included layout, then clears the flags once bound. */
    @Override
    public void invalidateAll() {
        dirtyFlags = 1L;
        // The included binding is invalidated before the base, and only when one exists.
        if (contentBinding != null) {
            contentBinding.invalidateAll();
        }
        super.invalidateAll();
        dirtyFlags = 0L;
    }
}
