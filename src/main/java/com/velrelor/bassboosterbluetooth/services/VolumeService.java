/*
 * Runs a foreground service whose custom notification offers eight volume presets and a close
 * button. Each button fires a broadcast PendingIntent to VolumeReciver, which restarts this
 * service with the button's action number. onStartCommand then sets STREAM_MUSIC to a preset
 * level, switches the effect shared through AudioEffectHolder on or off, and redraws the
 * notification with the new label. onCreate computes the preset levels once and registers a
 * VolumeObserver for system settings changes, and onDestroy unregisters it.
 */
package com.velrelor.bassboosterbluetooth.services;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.util.Log;
import android.widget.RemoteViews;

import android.content.pm.ServiceInfo;

import com.velrelor.bassboosterbluetooth.R;

import androidx.core.app.NotificationCompat;

import v0.VolumeObserver;

import z3.AudioEffectHolder;

public class VolumeService extends Service {

    public AudioManager audioManager = null;
    public int maxVolume;
    /**
     * Stream indexes for the presets, truncated from fractions of maxVolume in onCreate; for
     * example, maxVolume 15 gives 1, 3, 6, 9 and 12.
     */
    public long volume10, volume20, volume40, volume60, volume80;
    /**
     * Last label chosen, kept between start commands so each new command first redraws the
     * previous label.
     */
    public String volumeText = "0%";
    public VolumeObserver volumeObserver;


    // Broadcast to VolumeReciver that carries the chosen action back into this service.
    public final PendingIntent buildActionIntent(Context context, int action) {
        Intent intent = new Intent(this, VolumeReciver.class);
        intent.putExtra("action_volume", action);
        // The action doubles as the request code so each button gets its own PendingIntent. With
        // one shared code, FLAG_UPDATE_CURRENT would overwrite the extra, and every button would
        // send the last action.
        return PendingIntent.getBroadcast(context.getApplicationContext(), action, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public final void showNotification(String s) {
        // Tapping the notification body opens the app's launch activity.
        Intent notificationIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.custom_notification);

        // Buttons tv_0 to tv_7 send actions 1 to 8 and close_service sends 9, matching the cases
        // in onStartCommand.
        remoteViews.setOnClickPendingIntent(R.id.tv_0, buildActionIntent(this, 1));
        remoteViews.setOnClickPendingIntent(R.id.tv_1, buildActionIntent(this, 2));
        remoteViews.setOnClickPendingIntent(R.id.tv_2, buildActionIntent(this, 3));
        remoteViews.setOnClickPendingIntent(R.id.tv_3, buildActionIntent(this, 4));
        remoteViews.setOnClickPendingIntent(R.id.tv_4, buildActionIntent(this, 5));
        remoteViews.setOnClickPendingIntent(R.id.tv_5, buildActionIntent(this, 6));
        remoteViews.setOnClickPendingIntent(R.id.tv_6, buildActionIntent(this, 7));
        remoteViews.setOnClickPendingIntent(R.id.tv_7, buildActionIntent(this, 8));
        remoteViews.setOnClickPendingIntent(R.id.close_service, buildActionIntent(this, 9));

        remoteViews.setTextViewText(R.id.tv_volume_notifi, s);

        NotificationCompat.Builder notificationBuilder;
        // Below Android 13 the two-argument startForeground is used; from Android 13 on, the
        // service also declares the media playback foreground type.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            notificationBuilder = new NotificationCompat.Builder(this, "volume");
            notificationBuilder.setContentTitle("Volume Booster");
            notificationBuilder.setSmallIcon(R.drawable.logo);
            notificationBuilder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
            notificationBuilder.setCustomContentView(remoteViews);
            notificationBuilder.setContentIntent(pendingIntent);
            // Every call reuses notification id 1, so each redraw replaces the shown notification
            // instead of adding another.
            startForeground(1, notificationBuilder.build());
        } else {
            notificationBuilder = new NotificationCompat.Builder(this, "volume");
            notificationBuilder.setContentTitle("Volume Booster");
            notificationBuilder.setSmallIcon(R.drawable.logo);
            notificationBuilder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
            notificationBuilder.setCustomContentView(remoteViews);
            notificationBuilder.setContentIntent(pendingIntent);
            startForeground(1, notificationBuilder.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
        }
    }


    @Override
    public final void onCreate() {
        super.onCreate();
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // The presets are computed once from the maximum read here; with maxVolume 7, volume10 is
        // (long) 0.7 = 0, the same level as the 0% button.
        volume10 = (long) (0.1 * maxVolume);
        volume20 = (long) (0.2 * maxVolume);
        volume40 = (long) (0.4 * maxVolume);
        volume60 = (long) (0.6 * maxVolume);
        volume80 = (long) (0.8 * maxVolume);
        Log.d("==service","create");
        // onCreate runs on the main thread, so this Handler is bound to the main looper.
        volumeObserver = new VolumeObserver(VolumeService.this, new Handler());
        // With notifyForDescendants set to true, changes to any entry under Settings.System reach
        // the observer, not only changes to the root URI.
        getApplicationContext().getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, volumeObserver);
    }

    @Override
    public final void onDestroy() {
        // Paired with the registration in onCreate so the observer does not outlive the service.
        getApplicationContext().getContentResolver().unregisterContentObserver(volumeObserver);
        super.onDestroy();
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // The notification is shown before the action is handled, so the service reaches the
        // foreground on every start command, including close and unknown actions.
        showNotification(volumeText);
        // Without the extra the default is 3 (20%). A broadcast that lacks its own extra arrives
        // from VolumeReciver as 5, which gives 60%.
        int action = intent.getIntExtra("action", 3);
        switch (action) {
            case 1:
                // Cases 1 to 7 turn off the shared effect so that only the plain stream level
                // applies.
                if (AudioEffectHolder.audioEffect != null) {
                    AudioEffectHolder.audioEffect.setEnabled(false);
                }
                volumeText = "0%";
                // Flags 0 set the level without showing the system volume panel or playing a
                // sound.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                showNotification(volumeText);
                break;
            case 2:
                if (AudioEffectHolder.audioEffect != null) {
                    AudioEffectHolder.audioEffect.setEnabled(false);
                }
                volumeText = "10%";
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) volume10, 0);
                showNotification(volumeText);
                break;

            case 3:
                if (AudioEffectHolder.audioEffect != null) {
                    AudioEffectHolder.audioEffect.setEnabled(false);
                }
                volumeText = "20%";
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) volume20, 0);
                showNotification(volumeText);
                break;

            case 4:
                if (AudioEffectHolder.audioEffect != null) {
                    AudioEffectHolder.audioEffect.setEnabled(false);
                }
                volumeText = "40%";
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) volume40, 0);
                showNotification(volumeText);
                break;

            case 5:
                if (AudioEffectHolder.audioEffect != null) {
                    AudioEffectHolder.audioEffect.setEnabled(false);
                }
                volumeText = "60%";
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) volume60, 0);
                showNotification(volumeText);
                break;

            case 6:
                if (AudioEffectHolder.audioEffect != null) {
                    AudioEffectHolder.audioEffect.setEnabled(false);
                }
                volumeText = "80%";
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) volume80, 0);
                showNotification(volumeText);
                break;

            case 7:
                volumeText = "100%";
                if (AudioEffectHolder.audioEffect != null) {
                    AudioEffectHolder.audioEffect.setEnabled(false);
                }

                // 100% uses maxVolume directly instead of a computed fraction.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, 0);
                showNotification(volumeText);
                break;

            case 8:
                // Full stream volume plus the loudness enhancer gain on top.
                AudioEffectHolder.maxBoost = true;
                try {
                    volumeText = "Max";
                    // The stream goes to full before the effect is enabled, so the stream level
                    // still changes if the effect calls throw.
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, 0);
                    if (AudioEffectHolder.audioEffect != null) {
                        AudioEffectHolder.audioEffect.setEnabled(true);
                    }
                    if (AudioEffectHolder.audioEffect != null) {
                        AudioEffectHolder.audioEffect.setTargetGain(8000);
                    }
                } catch (UnsupportedOperationException unsupportedOperationException) {
                    unsupportedOperationException.printStackTrace();
                }
                showNotification(volumeText);
                break;

            case 9:
                // Besides stopping, the close button records notifi as false in the theme
                // preferences, so readers of that preference see the notification as turned off.
                stopSelf();
                SharedPreferences.Editor editor = getSharedPreferences("theme", MODE_PRIVATE).edit();
                editor.putBoolean("notifi", false);
                editor.apply();

                break;


        }

        // After the process is killed, the service is not recreated until a new start command
        // arrives.
        return START_NOT_STICKY;
    }
}
