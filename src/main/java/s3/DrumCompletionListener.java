/*
 * Restores the play icon when a kit's song finishes. It looks up play_song in the given activity
 * at completion time, so one class serves every kit without a kit-specific type.
 */
package s3;

import android.media.MediaPlayer;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.velrelor.bassboosterbluetooth.R;

/** Song ended on kit n + 3 (every kit's play button is play_song): puts the play icon back. */
public class DrumCompletionListener implements MediaPlayer.OnCompletionListener {
    private final AppCompatActivity kit;

    public DrumCompletionListener(AppCompatActivity kit, int n) {
        this.kit = kit;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        ((ImageView) kit.findViewById(R.id.play_song)).setImageResource(R.drawable.ic_play_circle);
    }
}
