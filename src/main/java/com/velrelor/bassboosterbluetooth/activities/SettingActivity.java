/*
 * Builds the settings screen in the saved colour theme and turns taps on four setting rows into
 * rate-limited actions. onCreate first reads the theme id and applies the matching style before
 * the base class creates any views. It then inflates the layout through LayoutBinding, shows the
 * banner and subscribes a listener object to each row's click stream. Theme 6 also tints the back
 * icon and the title.
 */
package com.velrelor.bassboosterbluetooth.activities;

import analytics.EventLogger;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import actions.ActivityClickListener;

import com.velrelor.bassboosterbluetooth.R;

import navigation.BackClickListener;

import callbacks.ActivityCallback;

import java.util.concurrent.TimeUnit;

import observers.ConsumerObserver;

import listeners.SettingRowListener;

import v3.AdBannerLoader;

import binding.LayoutBinding;

import viewevents.ViewClicks;

import databinding.SettingBinding;

public class SettingActivity extends AppCompatActivity {
    public ImageView backImage;
    public LinearLayout firstSettingRow;
    public LinearLayout fourthSettingRow;
    public LinearLayout fifthSettingRow;
    public LinearLayout sixthSettingRow;
    public int currentTheme;
    public static final int defaultIndex = 0;
    public SharedPreferences themePrefs = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The Theme screen uses the same preferences file and id_theme key, and it writes the
        // value read here.
        themePrefs = getSharedPreferences("theme", MODE_PRIVATE);
        EventLogger.logEvent(this, "setting_screen");

        // setTheme must run before super.onCreate and before any inflation to take effect. With no
        // saved value the id is 3, which gives AppTheme3. Ids outside 1 to 6 match no case and
        // leave the activity's declared theme in place.
        currentTheme = themePrefs.getInt("id_theme", 3);
        switch (currentTheme) {
            case 1:
                setTheme(R.style.AppTheme);
                break;
            case 2:
                this.setTheme(R.style.AppTheme2);
                break;
            case 3:
                this.setTheme(R.style.AppTheme3);
                break;
            case 4:
                this.setTheme(R.style.AppTheme4);
                break;
            case 5:
                this.setTheme(R.style.AppTheme5);
                break;
            case 6:
                this.setTheme(R.style.AppTheme6);
                break;
        }
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        // The binding's root becomes the whole content view, so the findViewById calls below
        // search that tree.
        SettingBinding binding = (SettingBinding) LayoutBinding.inflate(layoutInflater, R.layout.activity_setting, null);
        setContentView(binding.root);
        AdBannerLoader.loadBanner(this,
                findViewById(R.id.Admob_Banner_Frame),
                findViewById(R.id.banner_container),
                findViewById(R.id.qureka));

        backImage = findViewById(R.id.back_image4);
        // Only rows 1, 4, 5 and 6 are looked up, and each gets its own subscription below.
        firstSettingRow = findViewById(R.id.ln_st_1);
        fourthSettingRow = findViewById(R.id.ln_st_4);
        fifthSettingRow = findViewById(R.id.ln_st_5);
        sixthSettingRow = findViewById(R.id.ln_st_6);
        // The back icon gets a BackClickListener holding this activity and the number 5.
        backImage.setOnClickListener(new BackClickListener(this, 5));
        // Throttled click streams for each settings row
        ViewClicks.clicks(firstSettingRow)
                .throttle(TimeUnit.MILLISECONDS)
                .subscribe(new ConsumerObserver(new SettingRowListener(this, 0)));

        // Each row gets a different listener. Rows 1 and 5 share SettingRowListener with numbers 0
        // and 1, row 4 uses ActivityCallback 13, and row 6 uses ActivityClickListener 10.
        ViewClicks.clicks(fourthSettingRow)
                .throttle(TimeUnit.MILLISECONDS)
                .subscribe(new ConsumerObserver(new ActivityCallback(this, 13)));

        ViewClicks.clicks(sixthSettingRow)
                .throttle(TimeUnit.MILLISECONDS)
                .subscribe(new ConsumerObserver(new ActivityClickListener(this, 10)));

        ViewClicks.clicks(fifthSettingRow)
                .throttle(TimeUnit.MILLISECONDS)
                .subscribe(new ConsumerObserver(new SettingRowListener(this, 1)));

        // Only theme 6 recolours the back icon and title, using one fixed colour; the other themes
        // keep the layout's colours.
        if (currentTheme == 6) {
            backImage.setColorFilter(Color.parseColor("#8C5154"), PorterDuff.Mode.SRC_ATOP);
            TextView tv_title = findViewById(R.id.tv_title);
            tv_title.setTextColor(Color.parseColor("#8C5154"));
        }
    }
}
