/*
 * Routes a click by the id fixed at construction. The switch has only one case, so any id other
 * than 10 leaves the click with no effect.
 */
package actions;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.velrelor.bassboosterbluetooth.activities.SettingActivity;

/**
 * Merged click listener; 10 (settings row 6) opens the app's store page to rate it.
 */
public class ActivityClickListener implements View.OnClickListener {
    public final SettingActivity setting;
    public final int id;

    public ActivityClickListener(SettingActivity setting, int id) {
        this.setting = setting;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        switch (id) {
            case 10:
                // The package name is read from the settings activity when the click happens, so
                // the link always targets the installed application id.
                setting.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + setting.getPackageName())));
                break;
        }
    }
}
