/*
 * Dispatches kit 5's pads and controls by the id fixed at construction. Each pad id selects one
 * hi-hat player that play restarts from zero; 11 and 12 load and play the song, and both 13 and 14
 * leave the screen. Ids above 19 do nothing.
 */
package s3;

import android.view.View;

import com.velrelor.bassboosterbluetooth.activities.DrumPad.CNX_DrumDemoActivity5;

import static s3.DrumPadClickListener.loadSong;
import static s3.DrumPadClickListener.play;
import static s3.DrumPadClickListener.playSong;

/**
 * Kit 5 clicks: pads 1 to 5 pass 15 to 19, pads 6 to 16 pass 0 to 10 (pad N plays the Nth player);
 * 13 and 14 back, 11 load song, 12 play song.
 */
public class DrumPad5ClickListener implements View.OnClickListener {
    private final CNX_DrumDemoActivity5 kit;
    private final int n;

    public DrumPad5ClickListener(CNX_DrumDemoActivity5 kit, int n) {
        this.kit = kit;
        this.n = n;
    }

    @Override
    public void onClick(View view) {
        switch (n) {
            // Pad numbering wraps: pad 2 is built with 16 and plays hiHatSound2Player, while pad 7
            // uses 1 and hiHatSound7Player.
            case 15: play(kit.hiHatSound1Player); break;
            case 16: play(kit.hiHatSound2Player); break;
            case 17: play(kit.hiHatSound3Player); break;
            case 18: play(kit.hiHatSound4Player); break;
            case 19: play(kit.hiHatSound5Player); break;
            case 0: play(kit.hiHatSound6Player); break;
            case 1: play(kit.hiHatSound7Player); break;
            case 2: play(kit.hiHatSound8Player); break;
            case 3: play(kit.hiHatSound9Player); break;
            case 4: play(kit.hiHatSound10Player); break;
            case 5: play(kit.hiHatSound11Player); break;
            case 6: play(kit.hiHatSound12Player); break;
            case 7: play(kit.hiHatSound13Player); break;
            case 8: play(kit.hiHatSound14Player); break;
            case 9: play(kit.hiHatSound15Player); break;
            case 10: play(kit.hiHatSound16Player); break;
            case 13:
            case 14:
                kit.onBackPressed();
                break;
            case 11: loadSong(kit); break;
            // The ready flag is songPrepared, which DrumPreparedListener sets for this kit under n
            // 2.
            case 12: playSong(kit, kit.songPlayer, kit.songPrepared, kit.playSongButton); break;
        }
    }
}
