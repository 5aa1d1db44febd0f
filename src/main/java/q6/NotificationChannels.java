/*
 * Builds the two low-importance notification channels by id and strips their alerts.
 * prepareChannel has to run before a channel is registered with NotificationManager, because the
 * app cannot change a channel's sound or vibration once it has been created.
 */
package q6;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The app's notification channels: "volume" for VolumeService, "music" for MusicService.
 */
public class NotificationChannels {
    public static NotificationChannel createDefaultChannel() {
        return new NotificationChannel("volume", "Volume Booster", NotificationManager.IMPORTANCE_LOW);
    }

    public static NotificationChannel createSecondaryChannel() {
        return new NotificationChannel("music", "Music player", NotificationManager.IMPORTANCE_LOW);
    }

    /** Quiets the channel: no sound, vibration or badge. */
    public static void prepareChannel(NotificationChannel channel) {
        channel.setSound(null, null);
        channel.enableVibration(false);
        channel.setShowBadge(false);
    }
}
