/*
 * Starts the app the way a device does and captures what the home screen shows. It takes the
 * launcher from the manifest, follows the activity that launcher starts, and builds that activity
 * as Home_Activity. It then prints a text summary of the tabs and the player bar, and renders the
 * window to a PNG file. The MusicService binder is registered before any activity is built, so
 * Home's bindService call reaches a real service instance. Nothing is asserted, so the run fails
 * only if a step throws.
 */
package com.velrelor.bassboosterbluetooth;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.velrelor.bassboosterbluetooth.activities.Home_Activity;
import com.velrelor.bassboosterbluetooth.services.MusicService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: runs the app as a device would (the manifest's launcher, then the screen it opens),
 * prints the home screen and writes its picture to target/home.png. Host set-up only.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The provider is set up under the authority built from the package name, and this happens
        // before any activity starts.
        Robolectric.setupContentProvider(androidx.lifecycle.ProcessLifecycleOwnerInitializer.class, app.getPackageName() + ".lifecycle-process");
        MusicService service = Robolectric.buildService(MusicService.class).create().get();
        // The binder must be registered before Home is set up. If it were registered later, Home's
        // bindService would find no service to connect to.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class), service.onBind(null));
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher class comes from the resolved launch intent rather than a fixed name, so
        // the run follows whatever activity the manifest marks as launcher.
        Class<? extends android.app.Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(android.app.Activity.class);
        android.app.Activity first = Robolectric.buildActivity(launcher, launch).setup().get();
        // The first activity the launcher starts is built as Home_Activity, so the launcher must
        // start Home first.
        Intent next = shadowOf(first).getNextStartedActivity();
        Home_Activity home = Robolectric.buildActivity(Home_Activity.class, next).setup().get();

        TabLayout tabs = home.tabLayout;
        StringBuilder shown = new StringBuilder("Home screen (" + home.getClass().getSimpleName() + ")\nTabs:");
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // The selected tab is wrapped in brackets. For example, three tabs with index 1
            // selected print " A [B] C".
            shown.append(i == tabs.getSelectedTabPosition() ? " [" : " ").append(tabs.getTabAt(i).getText())
                    .append(i == tabs.getSelectedTabPosition() ? "]" : "");
        }
        // The song and singer appear only while the player bar is visible; otherwise the line
        // reads "hidden".
        shown.append("\nPlayer bar: ").append(home.playMusicLayout.getVisibility() == View.VISIBLE
                ? home.songName.getText() + " - " + home.singerName.getText() : "hidden");
        System.out.println(shown);

        View screen = home.getWindow().getDecorView();
        // Measuring and laying out at exactly 1080 by 1920 gives the view tree the same size as
        // the bitmap, so the whole screen lands in the picture.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        Bitmap picture = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        File file = new File("target/home.png");
        // This creates target/ if it is missing, because FileOutputStream does not create parent
        // directories.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 is ignored.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + file.getAbsolutePath());
    }
}
