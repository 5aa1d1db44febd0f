/*
 * Covers three areas: the start path from MainActivity to Home, the data-binding mapper, and the
 * app-open ad manager. The static helpers are shared with HomeThemeSettingsTest. bindMusicService
 * answers Home's bindService call, startApp follows MainActivity into Home, and colorPrimary reads
 * the resolved theme colour. The ad test moves MainActivity between background and foreground to
 * trigger the manager. It swaps in CountingAd instances so it can count how often an ad is shown.
 */
package com.velrelor.bassboosterbluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import com.velrelor.bassboosterbluetooth.activities.Home_Activity;
import com.velrelor.bassboosterbluetooth.activities.MainActivity;
import com.velrelor.bassboosterbluetooth.ads.MyApplication;
import com.velrelor.bassboosterbluetooth.services.MusicService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import b7.LoadedAppOpenAd;
import bindings.ActivityHome2Binding;
import bindings.ActivityMainBinding;
import v3.AppOpenAdManager;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /** Host set-up: the binder a device's bindService would hand Home. */
    static void bindMusicService() {
        // The service only goes through create(). Its onBind(null) binder is what the shadow
        // application hands to every bindService call for this component.
        MusicService service = Robolectric.buildService(MusicService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), MusicService.class), service.onBind(null));
    }

    static Home_Activity startApp() {
        bindMusicService();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = shadowOf(main).getNextStartedActivity();
        // MainActivity must finish after starting the next screen; the test fails here if it stays
        // open.
        assertTrue(main.isFinishing());
        return Robolectric.buildActivity(Home_Activity.class, next).setup().get();
    }

    static int colorPrimary(Context context) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.colorPrimary, value, true);
        // With resolveRefs set to true, a colour reference is followed to its end. This means data
        // holds the final ARGB int that the tests compare with Color.parseColor.
        return value.data;
    }

    @Test
    public void launcherOpensHomeWithFourTabsInTheStoredTheme() {
        // commit writes synchronously, so theme id 2 is stored before startApp builds Home.
        RuntimeEnvironment.getApplication().getSharedPreferences("theme", Context.MODE_PRIVATE).edit().putInt("id_theme", 2).commit();
        Home_Activity home = startApp();
        assertEquals(4, home.tabLayout.getTabCount());
        // Theme id 2 must give this colorPrimary and also select the ActivityHome2Binding layout.
        assertEquals(Color.parseColor("#00FFA3"), colorPrimary(home));
        assertTrue(home.binding instanceof ActivityHome2Binding);
        assertNotNull(home.binding.guideSwitch);
    }

    @Test
    public void mapperGivesRegisteredBindingsOnly() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View view = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.activity_main, null);
        // The mapper returns a binding only for a layout it has registered. It returns null for
        // page_volume and for an empty view array.
        assertTrue(mapper.getDataBinder(view, R.layout.activity_main) instanceof ActivityMainBinding);
        assertNull(mapper.getDataBinder(view, R.layout.page_volume));
        assertNull(mapper.getDataBinderForViews(new View[0], R.layout.activity_main));
        // A tag naming a different layout makes the mapper throw IllegalArgumentException. A null
        // tag makes it throw a RuntimeException.
        view.setTag("layout/activity_theme_0");
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(view, R.layout.activity_main));
        view.setTag(null);
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(view, R.layout.activity_main));
        // Inflating through LayoutBinding with the AppTheme3 context yields the home2 binding. Its
        // included content binding must point back to it, and its root view carries it under
        // R.id.dataBinding.
        ActivityHome2Binding home = (ActivityHome2Binding) binding.LayoutBinding.inflate(LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme3)), R.layout.activity_home2, null);
        assertEquals(home, home.contentBinding.containingBinding);
        assertEquals(home, home.root.getTag(R.id.dataBinding));
    }

    /**
     * CountingAd counts show calls and then runs the normal show, so the manager still updates its
     * state.
     */
    static class CountingAd extends LoadedAppOpenAd {
        int shown;

        @Override
        public void show(android.app.Activity activity) {
            shown++;
            super.show(activity);
        }
    }

    static void toBackgroundAndBack(ActivityController<MainActivity> controller) {
        // Pausing and stopping puts the app in the background. Idling for two seconds lets the
        // process lifecycle's delayed stop run. start then brings the app back, which is when the
        // manager decides whether to show an ad.
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        controller.start();
    }

    @Test
    public void appOpenAdLoadsShowsOnceAndNotWhileShowing() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // Host set-up: a device creates the manifest's lifecycle-process provider at start.
        Robolectric.setupContentProvider(androidx.lifecycle.ProcessLifecycleOwnerInitializer.class, app.getPackageName() + ".lifecycle-process");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create().start();
        AppOpenAdManager manager = app.appOpenAdManager;
        // Once MainActivity has started, the manager must hold a loaded ad and a positive
        // loadTime.
        assertNotNull(manager.appOpenAd);
        assertTrue(manager.loadTime > 0);

        CountingAd fresh = new CountingAd();
        manager.appOpenAd = fresh;
        toBackgroundAndBack(controller);
        // Returning to the foreground shows the ad exactly once. The manager then holds a newly
        // loaded ad and has cleared isShowingAd.
        assertEquals(1, fresh.shown);
        assertNotSame(fresh, manager.appOpenAd);
        assertNotNull(manager.appOpenAd);
        assertTrue(!manager.isShowingAd);

        CountingAd waiting = new CountingAd();
        manager.appOpenAd = waiting;
        // While isShowingAd is true, coming back to the foreground must leave the waiting ad
        // unshown.
        manager.isShowingAd = true;
        toBackgroundAndBack(controller);
        assertEquals(0, waiting.shown);
        manager.isShowingAd = false;
        // Clears the flag and sends the app to the background once more. Idling lets the delayed
        // stop run inside this test.
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
