package actions;

import android.view.View;

import com.velrelor.bassboosterbluetooth.activities.Home_Activity;

/** Home's previous button: command 4; n is the caller's id. */
public class PreviousClickConsumer implements View.OnClickListener {
    private final Home_Activity home;

    public PreviousClickConsumer(Home_Activity home, int n) {
        this.home = home;
    }

    @Override
    public void onClick(View view) {
        home.sendControlCommand(4);
    }
}
