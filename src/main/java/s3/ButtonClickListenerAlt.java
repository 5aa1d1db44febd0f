/*
 * Maps kit 7's control ids to the shared helpers in DrumPadClickListener. Each click reads the
 * current flag, player and button from the activity, not values captured at construction.
 */
package s3;

import android.view.View;

import com.velrelor.bassboosterbluetooth.activities.DrumPad.CNX_DrumDemoActivity7;

import static s3.DrumPadClickListener.loadSong;
import static s3.DrumPadClickListener.playSong;

/** Kit 7 clicks (its pads use the activity itself): 0 and 3 back, 1 load song, 2 play song. */
public class ButtonClickListenerAlt implements View.OnClickListener {
    private final CNX_DrumDemoActivity7 kit;
    private final int n;

    public ButtonClickListenerAlt(CNX_DrumDemoActivity7 kit, int n) {
        this.kit = kit;
        this.n = n;
    }

    @Override
    public void onClick(View view) {
        switch (n) {
            case 0:
            case 3:
                kit.onBackPressed();
                break;
            case 1: loadSong(kit); break;
            // isSongPlaying is passed as the ready flag; DrumPreparedListener and
            // DrumErrorListener set it for this kit under n 4.
            case 2: playSong(kit, kit.songPlayer, kit.isSongPlaying, kit.playSongButton); break;
        }
    }
}
