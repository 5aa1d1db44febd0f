/*
 * Tests Home_Activity's tabs and theme tint, the guide switch, the Theme picker and the
 * SettingActivity rows. Theme ids are written to the "theme" preferences as id_theme before a
 * screen is built, because screens read the id during setup. home() reuses AppTest's service
 * binding so that Home can bind. assertOpens clicks a view and checks which activity was started
 * next. resetGuide clears the static Home_Activity.guideShown after each test, because a static
 * value outlives the activities.
 */
package com.velrelor.bassboosterbluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.view.View;

import com.velrelor.bassboosterbluetooth.activities.Home_Activity;
import com.velrelor.bassboosterbluetooth.activities.MainActivity;
import com.velrelor.bassboosterbluetooth.activities.NotificationActivity;
import com.velrelor.bassboosterbluetooth.activities.SettingActivity;
import com.velrelor.bassboosterbluetooth.activities.Theme;
import com.velrelor.bassboosterbluetooth.activities.DrumPad.AllElectroDrumActivity;
import com.velrelor.bassboosterbluetooth.activities.DrumPad.MultiDrumActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeThemeSettingsTest {
    @After
    public void resetGuide() {
        // Without this reset, a guide shown in one test would already be set when the next test
        // starts.
        Home_Activity.guideShown = false;
    }

    static void storeTheme(int id) {
        RuntimeEnvironment.getApplication().getSharedPreferences("theme", Context.MODE_PRIVATE).edit().putInt("id_theme", id).commit();
    }

    static Home_Activity home(Intent intent) {
        AppTest.bindMusicService();
        return Robolectric.buildActivity(Home_Activity.class, intent).setup().get();
    }

    static Object tint(Home_Activity home, int tab) {
        // Only the selected tab's icon carries a colour filter; the other tabs return null.
        return home.tabLayout.getTabAt(tab).getIcon().getColorFilter();
    }

    static void assertOpens(Activity from, int viewId, Class<?> screen) {
        from.findViewById(viewId).performClick();
        assertEquals(screen.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tabsOpenTheirPagesInTheThemeColour() {
        storeTheme(4);
        // The openFragment extra of 2 selects tab 2 when Home starts.
        Home_Activity home = home(new Intent(RuntimeEnvironment.getApplication(), Home_Activity.class).putExtra("openFragment", 2));
        assertEquals("Electro Drums", home.tabLayout.getTabAt(3).getText());
        assertEquals(2, home.tabLayout.getSelectedTabPosition());
        // PorterDuffColorFilter equality compares colour and mode. Theme 4 must therefore tint the
        // selected icon with this colour in SRC_ATOP mode.
        PorterDuffColorFilter yellow = new PorterDuffColorFilter(Color.parseColor("#FAE419"), PorterDuff.Mode.SRC_ATOP);
        assertEquals(yellow, tint(home, 2));
        assertOpens(home, R.id.btn_drum_pads, MultiDrumActivity.class);

        home.tabLayout.getTabAt(1).select();
        // Idling runs the selection callbacks that were posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(yellow, tint(home, 1));
        // Selecting tab 1 moves the tint to it and clears the filter on tab 2.
        assertNull(tint(home, 2));
        assertOpens(home, R.id.btn_theme, Theme.class);
        assertOpens(home, R.id.btn_setting, SettingActivity.class);
        home.tabLayout.getTabAt(3).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertOpens(home, R.id.btn_electro, AllElectroDrumActivity.class);
    }

    @Test
    public void unknownThemeKeepsTheDefaultLookAndElseColours() {
        // Id 9 matches no theme, so colorPrimary keeps its default and the selected icon gets this
        // separate tint.
        storeTheme(9);
        Home_Activity home = home(new Intent(RuntimeEnvironment.getApplication(), Home_Activity.class));
        assertEquals(Color.parseColor("#34FE5D"), AppTest.colorPrimary(home));
        assertEquals(new PorterDuffColorFilter(Color.parseColor("#EE7782"), PorterDuff.Mode.SRC_ATOP), tint(home, 0));
    }

    @Test
    public void guideSwitchAppearsForTheAppsLifeAndTogglesTheGuide() {
        Home_Activity home = home(new Intent(RuntimeEnvironment.getApplication(), Home_Activity.class));
        assertEquals(View.GONE, home.binding.guideSwitch.getVisibility());
        // Tapping the ads image hides it and shows the guide switch. Toggling the switch then
        // shows and hides the guide layout.
        home.adsImage.performClick();
        assertEquals(View.GONE, home.adsImage.getVisibility());
        assertEquals(View.VISIBLE, home.binding.guideSwitch.getVisibility());
        home.binding.guideSwitch.setChecked(true);
        assertEquals(View.VISIBLE, home.guideLayout.getVisibility());
        home.binding.guideSwitch.setChecked(false);
        assertEquals(View.GONE, home.guideLayout.getVisibility());

        // A new Home starts with the switch shown and the image hidden, because guideShown is
        // still true.
        Home_Activity again = home(new Intent(RuntimeEnvironment.getApplication(), Home_Activity.class));
        assertEquals(View.VISIBLE, again.binding.guideSwitch.getVisibility());
        assertEquals(View.GONE, again.adsImage.getVisibility());
    }

    static View item(Theme theme, int position) {
        // The recycler must already have laid out this position; otherwise the view holder is null
        // and the call throws.
        return theme.binding.recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void themeScreenMarksPicksAndAppliesEachTheme() {
        storeTheme(5);
        Theme theme = Robolectric.buildActivity(Theme.class).setup().get();
        assertEquals(6, theme.themeAdapter.getItemCount());
        // Stored id 5 marks position 4, so theme ids are positions plus one.
        assertEquals(View.VISIBLE, item(theme, 4).findViewById(R.id.img_check).getVisibility());
        assertEquals(View.GONE, item(theme, 0).findViewById(R.id.img_check).getVisibility());
        for (int position = 0; position < 6; position++) {
            item(theme, position).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.VISIBLE, item(theme, position).findViewById(R.id.img_check).getVisibility());
            theme.binding.applyButton.performClick();
            // Apply stores position + 1 and restarts MainActivity with FLAG_ACTIVITY_CLEAR_TASK
            // set.
            assertEquals(position + 1, theme.getSharedPreferences("theme", Context.MODE_PRIVATE).getInt("id_theme", 0));
            Intent restart = shadowOf(theme).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
            assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        }
        theme.binding.backButton.performClick();
        assertTrue(theme.isFinishing());
    }

    @Test
    public void settingsRowsOpenTheirScreensAndDropFastSecondClicks() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertOpens(setting, R.id.ln_st_4, NotificationActivity.class);
        setting.findViewById(R.id.ln_st_1).performClick();
        // A second click right after the first starts nothing. After 600 ms on the clock, a click
        // opens Theme again.
        setting.findViewById(R.id.ln_st_1).performClick();
        assertEquals(Theme.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(setting).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertOpens(setting, R.id.ln_st_1, Theme.class);

        setting.findViewById(R.id.ln_st_5).performClick();
        Intent chooser = shadowOf(setting).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Row 5 wraps an ACTION_SEND intent in a chooser.
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        setting.findViewById(R.id.ln_st_6).performClick();
        Intent rate = shadowOf(setting).getNextStartedActivity();
        // Row 6 opens the market details URI for the package and leaves the settings screen open.
        assertEquals("market://details?id=" + setting.getPackageName(), rate.getData().toString());
        assertFalse(setting.isFinishing());
        setting.findViewById(R.id.back_image4).performClick();
        assertTrue(setting.isFinishing());
    }
}
