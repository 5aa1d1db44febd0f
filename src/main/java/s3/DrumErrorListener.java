/*
 * Passes false to DrumPreparedListener.markReady when a song fails, so until a new song is
 * prepared the kit's play button only shows the load-first message.
 */
package s3;

import android.media.MediaPlayer;

import androidx.appcompat.app.AppCompatActivity;

/** Song error on kit n + 3: clears the ready mark; false lets the completion listener restore the icon. */
public class DrumErrorListener implements MediaPlayer.OnErrorListener {
    private final AppCompatActivity kit;
    private final int n;

    public DrumErrorListener(AppCompatActivity kit, int n) {
        this.kit = kit;
        this.n = n;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        DrumPreparedListener.markReady(kit, n, false);
        return false;
    }
}
