/*
 * Sets a kit's song-ready flag when its MediaPlayer finishes preparing; DrumErrorListener calls
 * markReady with false. The cast in markReady needs n to match the activity's class, with 0 to 4
 * standing for kits 3 to 7. A wrong pairing throws ClassCastException, and an n above 4 changes
 * nothing.
 */
package s3;

import android.media.MediaPlayer;

import androidx.appcompat.app.AppCompatActivity;

import com.velrelor.bassboosterbluetooth.activities.DrumPad.CNX_DrumDemoActivity3;
import com.velrelor.bassboosterbluetooth.activities.DrumPad.CNX_DrumDemoActivity4;
import com.velrelor.bassboosterbluetooth.activities.DrumPad.CNX_DrumDemoActivity5;
import com.velrelor.bassboosterbluetooth.activities.DrumPad.CNX_DrumDemoActivity6;
import com.velrelor.bassboosterbluetooth.activities.DrumPad.CNX_DrumDemoActivity7;

/**
 * Song prepared on kit n + 3: marks the song ready. Kits 6 and 7 keep that mark in isSongPlaying,
 * the flag their onActivityResult clears where kits 3 to 5 clear songPrepared.
 */
public class DrumPreparedListener implements MediaPlayer.OnPreparedListener {
    private final AppCompatActivity kit;
    private final int n;

    public DrumPreparedListener(AppCompatActivity kit, int n) {
        this.kit = kit;
        this.n = n;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        markReady(kit, n, true);
    }

    static void markReady(AppCompatActivity kit, int n, boolean ready) {
        switch (n) {
            // Kit 5 is built with n 2, so when its song is prepared
            // CNX_DrumDemoActivity5.songPrepared becomes true.
            case 0: ((CNX_DrumDemoActivity3) kit).songPrepared = ready; break;
            case 1: ((CNX_DrumDemoActivity4) kit).songPrepared = ready; break;
            case 2: ((CNX_DrumDemoActivity5) kit).songPrepared = ready; break;
            case 3: ((CNX_DrumDemoActivity6) kit).isSongPlaying = ready; break;
            case 4: ((CNX_DrumDemoActivity7) kit).isSongPlaying = ready; break;
        }
    }
}
