package callbacks;

import android.view.View;

import com.velrelor.bassboosterbluetooth.activities.Home_Activity;

/** Home's next button: command 5; n is the caller's id. */
public class NextClickConsumer implements View.OnClickListener {
    private final Home_Activity home;

    public NextClickConsumer(Home_Activity home, int n) {
        this.home = home;
    }

    @Override
    public void onClick(View view) {
        home.sendControlCommand(5);
    }
}
