/*
 * Sets a tab's icon from a drawable resource and mutates it first, so per-tab colour filters such
 * as HomeTabListener's do not spread through shared drawable state.
 */
package ui;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;

public class TabIconHelper {
    /** Gives the tab its own copy of the icon, so tinting one tab leaves the others as they are. */
    public static void setTabIcon(Context context, int drawableId, TabLayout.Tab tab) {
        tab.setIcon(ContextCompat.getDrawable(context, drawableId).mutate());
    }
}
