/*
 * Serves two screens through one id switch. On the settings screen, id 13 makes a click open
 * NotificationActivity. On the theme screen, id 14 turns a grid tap into the chosen theme by
 * updating both Theme's index and its adapter's mark.
 */
package callbacks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.velrelor.bassboosterbluetooth.activities.NotificationActivity;
import com.velrelor.bassboosterbluetooth.activities.Theme;

/**
 * Merged callback of the theme and settings screens: 13 (settings row 4) opens the notification
 * setting, 14 (theme grid) picks the tapped theme.
 */
public class ActivityCallback implements View.OnClickListener {
    public final Activity owner;
    public final int id;

    public ActivityCallback(Activity owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        switch (id) {
            case 13:
                owner.startActivity(new Intent(owner, NotificationActivity.class));
                break;
        }
    }

    public void onItemClick(int position) {
        switch (id) {
            case 14:
                // Valid only when owner is a Theme; any other activity makes this cast throw.
                Theme theme = (Theme) owner;
                theme.themeIndex = position;
                theme.themeAdapter.selectedIndex = position;
                // Rebinding every item hides the old check and shows the new one.
                theme.themeAdapter.notifyDataSetChanged();
                break;
        }
    }
}
