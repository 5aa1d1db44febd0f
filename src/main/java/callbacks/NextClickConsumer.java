/*
 * Forwards a tap to Home_Activity as control command 5 when built with id 9; any other id leaves
 * the click without effect.
 */
package callbacks;

import android.view.View;

import com.velrelor.bassboosterbluetooth.activities.Home_Activity;

/** Merged click consumer of Home; 9 is the next button, command 5. */
public class NextClickConsumer implements View.OnClickListener {
    public final Home_Activity home;
    public final int id;

    public NextClickConsumer(Home_Activity home, int n) {
        this.home = home;
        this.id = n;
    }

    @Override
    public void onClick(View view) {
        switch (id) {
            case 9:
                home.sendControlCommand(5);
                break;
        }
    }
}
