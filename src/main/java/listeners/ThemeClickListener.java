/*
 * Routes theme-screen clicks by id. Id 0 finishes the Theme activity and returns to the screen
 * that opened it; id 1 passes the clicked view to btnApplym; other ids do nothing.
 */
package listeners;

import android.view.View;

import com.velrelor.bassboosterbluetooth.activities.Theme;

/**
 * Merged click listener of the theme screen: 0 back, 1 apply.
 */
public class ThemeClickListener implements View.OnClickListener {
    public final Theme theme;
    public final int id;

    public ThemeClickListener(Theme theme, int id) {
        this.theme = theme;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        switch (id) {
            case 0:
                theme.finish();
                break;
            case 1:
                theme.btnApplym(view);
                break;
        }
    }
}
