/*
 * Reacts to a home-screen switch by the id fixed at construction and shows or hides the guide
 * layout to match the switch. Ids other than 0 leave the screen unchanged.
 */
package listeners;

import android.view.View;
import android.widget.CompoundButton;

import com.velrelor.bassboosterbluetooth.activities.Home_Activity;

/**
 * Merged checked-change listener of the home screen; 0 is the guide switch, showing the guide
 * while it is on.
 */
public class HomeCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final Home_Activity home;
    public final int id;

    public HomeCheckedChangeListener(Home_Activity home, int id) {
        this.home = home;
        this.id = id;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        switch (id) {
            case 0:
                // GONE rather than INVISIBLE, so the hidden guide takes no layout space.
                home.guideLayout.setVisibility(checked ? View.VISIBLE : View.GONE);
                break;
        }
    }
}
