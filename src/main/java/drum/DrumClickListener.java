/*
 * Routes electro drum menu clicks by the number fixed at construction: 0 acts as the back key, 1
 * to 6 open that stage through openStage, and any other number does nothing.
 */
package drum;

import android.view.View;

import com.velrelor.bassboosterbluetooth.activities.DrumPad.AllElectroDrumActivity;

/** Electro drum menu clicks: 0 back, 1 to 6 open that stage. */
public class DrumClickListener implements View.OnClickListener {
    private final AllElectroDrumActivity menu;
    private final int n;

    public DrumClickListener(AllElectroDrumActivity menu, int n) {
        this.menu = menu;
        this.n = n;
    }

    @Override
    public void onClick(View view) {
        switch (n) {
            case 0:
                menu.onBackPressed();
                break;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                // The number itself is passed, so stage numbers run from 1 to 6.
                menu.openStage(n);
                break;
        }
    }
}
