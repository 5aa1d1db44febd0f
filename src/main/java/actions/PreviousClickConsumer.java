/*
 * Forwards a tap to Home_Activity as control command 4 when built with id 12; any other id leaves
 * the click without effect.
 */
package actions;

import android.view.View;

import com.velrelor.bassboosterbluetooth.activities.Home_Activity;

/** Merged click consumer of Home; 12 is the previous button, command 4. */
public class PreviousClickConsumer implements View.OnClickListener {
    public final Home_Activity home;
    public final int id;

    public PreviousClickConsumer(Home_Activity home, int n) {
        this.home = home;
        this.id = n;
    }

    @Override
    public void onClick(View view) {
        switch (id) {
            case 12:
                home.sendControlCommand(4);
                break;
        }
    }
}
