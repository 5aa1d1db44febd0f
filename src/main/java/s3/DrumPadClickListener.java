/*
 * Handles kit 3's pad and control clicks and holds the static helpers that kits 4 to 7 import.
 * play rewinds a pad's MediaPlayer and starts it, and loadSong opens the song picker for a result.
 * playSong toggles the loaded song and its icon; it relies on the ready flag that
 * DrumPreparedListener and DrumErrorListener keep in each kit.
 */
package s3;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.velrelor.bassboosterbluetooth.R;
import com.velrelor.bassboosterbluetooth.activities.DrumPad.CNX_DrumDemoActivity3;
import com.velrelor.bassboosterbluetooth.activities.MusicPlayerActivity;

/**
 * Kit 3 clicks: pads 1 to 6 pass 13 to 18, pads 7 to 16 pass 0 to 9 (pad N plays the Nth player);
 * 10 back, 11 load song, 12 play song. Also holds the pad and song actions the other kits share.
 */
public class DrumPadClickListener implements View.OnClickListener {
    private final CNX_DrumDemoActivity3 kit;
    private final int n;

    public DrumPadClickListener(CNX_DrumDemoActivity3 kit, int n) {
        this.kit = kit;
        this.n = n;
    }

    @Override
    public void onClick(View view) {
        switch (n) {
            // The first six pads take ids 13 to 18, leaving 10 to 12 for back, load and play; pad
            // 6 uses 18 and plays atomTom1Player.
            case 13: play(kit.percussion1Player); break;
            case 14: play(kit.acousticCymbal1Player); break;
            case 15: play(kit.acousticCymbal2Player); break;
            case 16: play(kit.acousticRide1Player); break;
            case 17: play(kit.acousticRide2Player); break;
            case 18: play(kit.atomTom1Player); break;
            case 0: play(kit.atomTom2Player); break;
            case 1: play(kit.atomTom3Player); break;
            case 2: play(kit.hiHatPedalPlayer); break;
            case 3: play(kit.percussion2Player); break;
            case 4: play(kit.kick1Player); break;
            case 5: play(kit.kick2Player); break;
            case 6: play(kit.snare1Player); break;
            case 7: play(kit.snare2Player); break;
            case 8: play(kit.hiHatOpenPlayer); break;
            case 9: play(kit.hiHatClosePlayer); break;
            case 10: kit.onBackPressed(); break;
            case 11: loadSong(kit); break;
            case 12: playSong(kit, kit.songPlayer, kit.songPrepared, kit.playSongButton); break;
        }
    }

    /** Plays a pad's sound from the start. */
    public static void play(MediaPlayer player) {
        // start on a player that is still playing just continues it, so without this seek a quick
        // second tap would not retrigger the sound.
        player.seekTo(0);
        player.start();
    }

    /** Opens the song screen for a result (request 0); it returns extra "song_uri". */
    static void loadSong(Activity kit) {
        // Every kit uses request code 0; the result comes back to the calling kit's
        // onActivityResult.
        kit.startActivityForResult(new Intent(kit, MusicPlayerActivity.class), 0);
    }

    /** Starts or pauses the song and shows the matching icon; with no song ready it says so. */
    static void playSong(Activity kit, MediaPlayer song, boolean ready, ImageView button) {
        // ready is checked first, so a song that is not prepared is never started or paused here.
        if (!ready) {
            Toast.makeText(kit, "Load a song first", Toast.LENGTH_SHORT).show();
        } else if (song.isPlaying()) {
            song.pause();
            button.setImageResource(R.drawable.ic_play_circle);
        } else {
            song.start();
            button.setImageResource(R.drawable.ic_pause_circle);
        }
    }
}
