/*
 * Opens a drum kit from the pad menu. Buttons 0 to 5 pass their id plus one, so button 2 calls
 * openDrumDemo(3). Id 6 goes back, and other ids do nothing.
 */
package s3;

import android.view.View;

import com.velrelor.bassboosterbluetooth.activities.DrumPad.MultiDrumActivity;

/** Drum pads menu clicks: 0 to 5 open kits 2 to 7 (openDrumDemo(n + 1)), 6 back. */
public class MultiDrumClickListener implements View.OnClickListener {
    private final MultiDrumActivity menu;
    private final int n;

    public MultiDrumClickListener(MultiDrumActivity menu, int n) {
        this.menu = menu;
        this.n = n;
    }

    @Override
    public void onClick(View view) {
        switch (n) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                menu.openDrumDemo(n + 1);
                break;
            case 6:
                menu.onBackPressed();
                break;
        }
    }
}
