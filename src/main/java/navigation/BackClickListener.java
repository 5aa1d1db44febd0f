/*
 * Closes the settings screen only when built with id 5; with any other id the click does nothing,
 * so the id chosen at construction decides whether back works.
 */
package navigation;

import android.view.View;

import com.velrelor.bassboosterbluetooth.activities.SettingActivity;

/**
 * Merged back listener; 5 closes the settings screen.
 */
public class BackClickListener implements View.OnClickListener {
    public final SettingActivity setting;
    public final int id;

    public BackClickListener(SettingActivity setting, int id) {
        this.setting = setting;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        switch (id) {
            case 5:
                setting.finish();
                break;
        }
    }
}
