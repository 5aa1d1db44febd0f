/*
 * Serves two settings rows from one listener chosen by id, and starts every screen or chooser from
 * the SettingActivity passed in. Ids other than 0 and 1 do nothing.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import com.velrelor.bassboosterbluetooth.activities.SettingActivity;
import com.velrelor.bassboosterbluetooth.activities.Theme;

/**
 * Merged listener of the settings rows: 0 (row 1) opens the theme screen, 1 (row 5) shares the app.
 */
public class SettingRowListener implements View.OnClickListener {
    public final SettingActivity setting;
    public final int id;

    public SettingRowListener(SettingActivity setting, int id) {
        this.setting = setting;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        switch (id) {
            case 0:
                setting.startActivity(new Intent(setting, Theme.class));
                break;
            case 1:
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, "market://details?id=" + setting.getPackageName());
                // The chooser makes the user pick a target each time instead of using a remembered
                // default.
                setting.startActivity(Intent.createChooser(share, "Share"));
                break;
        }
    }
}
