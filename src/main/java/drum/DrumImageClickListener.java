/*
 * Plays one of kit 2's sound players per tap. The number fixed at construction picks which player
 * field of CNX_DrumDemoActivity2 goes to the shared play helper. Numbers outside 0 to 11 do
 * nothing.
 */
package drum;

import android.view.View;

import com.velrelor.bassboosterbluetooth.activities.DrumPad.CNX_DrumDemoActivity2;

import static s3.DrumPadClickListener.play;

/** Kit 2 pads: img1 to img9 pass 3 to 11, img10 to img12 pass 0 to 2; pad N plays the Nth player. */
public class DrumImageClickListener implements View.OnClickListener {
    private final CNX_DrumDemoActivity2 kit;
    private final int n;

    public DrumImageClickListener(CNX_DrumDemoActivity2 kit, int n) {
        this.kit = kit;
        this.n = n;
    }

    @Override
    public void onClick(View view) {
        switch (n) {
            case 3: play(kit.clapPlayer); break;
            case 4: play(kit.kickPlayer); break;
            case 5: play(kit.snarePlayer); break;
            case 6: play(kit.hiHatClosedPlayer); break;
            case 7: play(kit.hiHatOpenPlayer); break;
            case 8: play(kit.crash01Player); break;
            case 9: play(kit.crash02Player); break;
            // 10 and 11 are not in name order: 10 plays tom02Player and 11 plays tom01Player.
            case 10: play(kit.tom02Player); break;
            case 11: play(kit.tom01Player); break;
            case 0: play(kit.floorTomPlayer); break;
            case 1: play(kit.ride02Player); break;
            case 2: play(kit.rimPlayer); break;
        }
    }
}
