/*
 * Recomputes the music volume percentage each time the observed settings change. It reads the live
 * level from the service's AudioManager and passes the text to showNotification.
 */
package v0;

import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

import com.velrelor.bassboosterbluetooth.services.VolumeService;

/**
 * Watches the system settings; on each change shows the music stream's level, as a percentage of
 * its maximum, in the volume notification's label.
 */
public class VolumeObserver extends ContentObserver {
    private final VolumeService service;

    public VolumeObserver(VolumeService service, Handler handler) {
        super(handler);
        this.service = service;
    }

    @Override
    public void onChange(boolean selfChange) {
        int volume = service.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Multiplying before the integer division keeps precision: level 7 of max 15 gives 700 /
        // 15 = 46%. A maxVolume of 0 throws ArithmeticException.
        service.showNotification(volume * 100 / service.maxVolume + "%");
    }
}
