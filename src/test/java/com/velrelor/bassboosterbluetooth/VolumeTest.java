/*
 * Robolectric tests that drive VolumeService's volume steps through its notification buttons, the
 * home page's volume buttons, a settings observer, the notification switch and VolumeReciver. Each
 * test checks the STREAM_MUSIC volume and the label in the foreground notification. Taps and
 * broadcasts only queue start requests on the shadow application. deliver() takes the next
 * VolumeService request and runs it on the one service instance held in the service field, so a
 * click must be followed by idle() and deliver() before results are read. label() reads the
 * service's last foreground notification, so it needs a created service.
 */
package com.velrelor.bassboosterbluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ServiceInfo;
import android.media.AudioManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.velrelor.bassboosterbluetooth.activities.Home_Activity;
import com.velrelor.bassboosterbluetooth.activities.NotificationActivity;
import com.velrelor.bassboosterbluetooth.services.MusicService;
import com.velrelor.bassboosterbluetooth.services.VolumeReciver;
import com.velrelor.bassboosterbluetooth.services.VolumeService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import z3.AudioEffectHolder;

@RunWith(RobolectricTestRunner.class)
public class VolumeTest {
    /**
     * Volume steps for a stream maximum of 15, index-aligned with LABELS: for example 60% is 9 of
     * 15. The test expects Max to give the same volume as 100%; only the audio effect (checked in
     * the first test) tells them apart.
     */
    private static final int[] VOLUMES = {0, 1, 3, 6, 9, 12, 15, 15};
    private static final String[] LABELS = {"0%", "10%", "20%", "40%", "60%", "80%", "100%", "Max"};

    private Application app;
    private AudioManager audio;
    private SharedPreferences prefs;
    private ServiceController<VolumeService> service;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        audio = app.getSystemService(AudioManager.class);
        // The expected values in VOLUMES hold only for this maximum of 15.
        shadowOf(audio).setStreamMaxVolume(15);
        // The "theme" preferences file holds the "notifi" flag that the close button and the
        // switch write.
        prefs = app.getSharedPreferences("theme", Application.MODE_PRIVATE);
        // Host set-up: Home binds MusicService.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class),
                Robolectric.setupService(MusicService.class).onBind(null));
    }

    /** The next start request for VolumeService, skipping other services' requests. */
    private Intent nextVolumeStart() {
        Intent intent;
        // Drains the queue and throws away other services' requests, such as MusicService's. It
        // returns null once the queue is empty, and a consumed request is gone, so a later call
        // sees only newer requests.
        do {
            intent = shadowOf(app).getNextStartedService();
        } while (intent != null && !VolumeService.class.getName().equals(intent.getComponent().getClassName()));
        return intent;
    }

    /** Host stand-in for the system: runs the next start request on the (created once) service. */
    private void deliver() {
        Intent intent = nextVolumeStart();
        // The service is created only once, on the first delivery, so every later start command in
        // a test reaches the same instance and its latest foreground notification.
        if (service == null) {
            service = Robolectric.buildService(VolumeService.class, intent).create();
        }
        service.withIntent(intent).startCommand(0, 1);
    }

    private View notificationView() {
        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        // Applies the notification's RemoteViews into a throwaway parent. Each call gives a fresh
        // view tree, and clicks on it fire the PendingIntents set on the notification.
        return notification.contentView.apply(app, new FrameLayout(app));
    }

    private String label() {
        return ((TextView) notificationView().findViewById(R.id.tv_volume_notifi)).getText().toString();
    }

    private void idle() {
        // Runs queued main-thread work: broadcast delivery to the receiver and the
        // content-observer callback in the observer test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a notification button: its PendingIntent goes to VolumeReciver, which starts the service. */
    private void clickNotification(int id) {
        notificationView().findViewById(id).performClick();
        // Without this, the receiver has not yet queued its start request and deliver() would find
        // none.
        idle();
        deliver();
    }

    private int volume() {
        return audio.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    /** Job 1, with the steps for a maximum of 15, a start without extra (20%), Max's boost. */
    @Test
    public void notificationButtonsSetStepsAndCloseKeepsServiceOff() {
        Robolectric.buildActivity(Home_Activity.class).setup();
        // The first start request carries no extra, and the test expects it to give the 20% step
        // (3 of 15).
        deliver();
        assertEquals(1, shadowOf(service.get()).getLastForegroundNotificationId());
        assertEquals("volume", shadowOf(service.get()).getLastForegroundNotification().getChannelId());
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK, service.get().getForegroundServiceType());
        assertEquals(3, volume());
        assertEquals("20%", label());

        // tv_0 comes again at the end to check that leaving Max drops back to 0 and turns the
        // effect off (i % 8 gives index 0).
        int[] ids = {R.id.tv_0, R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4, R.id.tv_5, R.id.tv_6, R.id.tv_7, R.id.tv_0};
        for (int i = 0; i < ids.length; i++) {
            clickNotification(ids[i]);
            assertEquals(VOLUMES[i % 8], volume());
            assertEquals(LABELS[i % 8], label());
            // Only the Max step (i == 7) enables the effect; at i == 8 it must be off again.
            assertEquals(i == 7, AudioEffectHolder.audioEffect.getEnabled());
            if (i == 7) {
                assertEquals(8000f, AudioEffectHolder.audioEffect.getTargetGain(), 0f);
            }
        }

        clickNotification(R.id.close_service);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        assertFalse(prefs.getBoolean("notifi", true));
        Robolectric.buildActivity(Home_Activity.class).setup();
        // All earlier requests were consumed, so null means the new Home_Activity did not ask to
        // start the service once "notifi" is false.
        assertNull(nextVolumeStart());
    }

    /** Job 2: a volume change made elsewhere shows as a percentage. */
    @Test
    public void observerShowsVolumeChangedElsewhere() {
        // Only create runs here, with no start command, so any label the service shows comes from
        // its settings observer.
        service = Robolectric.buildService(VolumeService.class).create();
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 9, 0);
        // Announces a change on the speaker music volume setting; 9 of 15 should read "60%".
        app.getContentResolver().notifyChange(Settings.System.getUriFor("volume_music_speaker"), null);
        idle();
        assertEquals("60%", label());
        service.destroy();
        // After destroy, no observer may stay registered under Settings.System.CONTENT_URI.
        assertTrue(shadowOf(app.getContentResolver()).getContentObservers(Settings.System.CONTENT_URI).isEmpty());
    }

    /** Job 3: the volume page's buttons (first tab) act through the service. */
    @Test
    public void volumePageButtonsSetSteps() {
        Home_Activity home = Robolectric.buildActivity(Home_Activity.class).setup().get();
        deliver();
        int[] ids = {R.id.btn_volume_0, R.id.btn_volume_1, R.id.btn_volume_2, R.id.btn_volume_3,
                R.id.btn_volume_4, R.id.btn_volume_5, R.id.btn_volume_6, R.id.btn_volume_7};
        for (int i = 0; i < ids.length; i++) {
            home.findViewById(ids[i]).performClick();
            idle();
            // Same click, idle, deliver order as the notification buttons. Here the index needs no
            // modulo because there are exactly eight buttons.
            deliver();
            assertEquals(VOLUMES[i], volume());
            assertEquals(LABELS[i], label());
        }
    }

    /** Job 4: the switch shows notifi, starts and stops the service; back closes. */
    @Test
    public void notificationSwitchStartsAndStopsService() {
        // commit() writes synchronously, so the activity already reads false when it is set up.
        prefs.edit().putBoolean("notifi", false).commit();
        ActivityController<NotificationActivity> controller = Robolectric.buildActivity(NotificationActivity.class).setup();
        SwitchMaterial notifiSwitch = controller.get().findViewById(R.id.switch_notifi);
        assertFalse(notifiSwitch.isChecked());

        notifiSwitch.performClick();
        assertTrue(prefs.getBoolean("notifi", false));
        assertNotNull(nextVolumeStart());

        // The second click stores false and requests a stop of VolumeService rather than another
        // start.
        notifiSwitch.performClick();
        assertFalse(prefs.getBoolean("notifi", true));
        assertEquals(VolumeService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());

        controller.get().findViewById(R.id.back_notification).performClick();
        assertTrue(controller.get().isFinishing());
    }

    /** A button broadcast without its extra is relayed as 5 (the 60% step). */
    @Test
    public void receiverRelaysMissingExtraAsFive() {
        new VolumeReciver().onReceive(app, new Intent());
        // getIntExtra defaults to 0 here, so a value of 5 can only come from the receiver.
        assertEquals(5, nextVolumeStart().getIntExtra("action", 0));
    }
}
