/*
 * Tints tab icons by the home screen's current theme. With id 0, selecting a tab applies the
 * colour that themeColor picks from home.mTheme, unselecting removes it, and reselecting does
 * nothing. The theme is read at each selection, so a changed mTheme shows at the next tab switch.
 */
package listeners;

import android.graphics.Color;
import android.graphics.PorterDuff;

import com.google.android.material.tabs.TabLayout;
import com.velrelor.bassboosterbluetooth.activities.Home_Activity;

/**
 * Merged tab listener of the home screen; 0 tints the selected tab's icon in the theme's colour
 * and clears the tab left.
 */
public class HomeTabListener implements TabLayout.OnTabSelectedListener {
    public final Home_Activity home;
    public final int id;

    public HomeTabListener(Home_Activity home, int id) {
        this.home = home;
        this.id = id;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        switch (id) {
            case 0:
                // SRC_ATOP keeps the icon's shape and alpha but replaces its colours; for theme 3
                // the icon is drawn in #34FE5D.
                tab.getIcon().setColorFilter(Color.parseColor(themeColor(home.mTheme)), PorterDuff.Mode.SRC_ATOP);
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        switch (id) {
            case 0:
                tab.getIcon().clearColorFilter();
                break;
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    /** The selected-tab colours of Home_Activity.onCreate, theme 6 and unknown themes sharing the last. */
    static String themeColor(int theme) {
        switch (theme) {
            case 1: return "#3294FF";
            case 2: return "#00FFA3";
            case 3: return "#34FE5D";
            case 4: return "#FAE419";
            case 5: return "#FF8832";
            default: return "#EE7782";
        }
    }
}
