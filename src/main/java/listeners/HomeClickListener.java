/*
 * One class serves several home-screen views and picks its action by the id fixed at construction.
 * Any id outside 0 to 3 does nothing.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import com.velrelor.bassboosterbluetooth.activities.Home_Activity;
import com.velrelor.bassboosterbluetooth.activities.MusicPlayerActivity;

/**
 * Merged click listener of the home screen: 0 player bar and 1 list icon open the song screen,
 * 2 the ads icon shows the guide switch, 3 the play button.
 */
public class HomeClickListener implements View.OnClickListener {
    public final Home_Activity home;
    public final int id;

    public HomeClickListener(Home_Activity home, int id) {
        this.home = home;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        switch (id) {
            case 0:
            case 1:
                home.startActivity(new Intent(home, MusicPlayerActivity.class));
                break;
            case 2:
                // The flag is static, so it is shared by every Home_Activity instance, not just
                // this one.
                Home_Activity.guideShown = true;
                home.adsImage.setVisibility(View.GONE);
                home.binding.guideSwitch.setVisibility(View.VISIBLE);
                break;
            case 3:
                // Passes the clicked view straight through to btnPlayM.
                home.btnPlayM(view);
                break;
        }
    }
}
