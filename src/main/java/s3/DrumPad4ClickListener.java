/*
 * Dispatches kit 4's pads and controls by the id each listener was built with. Each pad id selects
 * one tom player, which the shared play helper restarts from the start; 11 to 13 load, play and go
 * back. Ids above 18 do nothing.
 */
package s3;

import android.view.View;

import com.velrelor.bassboosterbluetooth.activities.DrumPad.CNX_DrumDemoActivity4;

import static s3.DrumPadClickListener.loadSong;
import static s3.DrumPadClickListener.play;
import static s3.DrumPadClickListener.playSong;

/**
 * Kit 4 clicks: pads 1 to 5 pass 14 to 18, pads 6 to 16 pass 0 to 10 (pad N plays the Nth player);
 * 13 back, 11 load song, 12 play song.
 */
public class DrumPad4ClickListener implements View.OnClickListener {
    private final CNX_DrumDemoActivity4 kit;
    private final int n;

    public DrumPad4ClickListener(CNX_DrumDemoActivity4 kit, int n) {
        this.kit = kit;
        this.n = n;
    }

    @Override
    public void onClick(View view) {
        switch (n) {
            // The first five pads use the high ids: pad 3 is built with 16 and plays
            // tomSound3Player, while pad 6 is built with 0.
            case 14: play(kit.tomSound1Player); break;
            case 15: play(kit.tomSound2Player); break;
            case 16: play(kit.tomSound3Player); break;
            case 17: play(kit.tomSound4Player); break;
            case 18: play(kit.tomSound5Player); break;
            case 0: play(kit.tomSound6Player); break;
            case 1: play(kit.tomSound7Player); break;
            case 2: play(kit.tomSound8Player); break;
            case 3: play(kit.tomSound9Player); break;
            case 4: play(kit.tomSound10Player); break;
            case 5: play(kit.tomSound11Player); break;
            case 6: play(kit.tomSound12Player); break;
            case 7: play(kit.tomSound13Player); break;
            case 8: play(kit.tomSound14Player); break;
            case 9: play(kit.tomSound15Player); break;
            case 10: play(kit.tomSound16Player); break;
            case 13:
                kit.onBackPressed();
                break;
            case 11: loadSong(kit); break;
            // songPrepared is read at click time and passed by value, so playSong sees the flag as
            // it was at that moment.
            case 12: playSong(kit, kit.songPlayer, kit.songPrepared, kit.playSongButton); break;
        }
    }
}
