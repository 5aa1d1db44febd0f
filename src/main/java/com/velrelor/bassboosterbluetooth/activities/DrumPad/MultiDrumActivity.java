/*
 * Shows a full-screen, screen-on menu of drum kits with a banner ad, and wires six tiles and a
 * back icon to MultiDrumClickListener instances that differ only in their integer argument.
 * openDrumDemo maps each value from 1 to 6 to its own demo activity and logs an analytics event
 * named after that kit. It then starts the activity through AdBannerLoader.startWithInterstitial
 * rather than a plain startActivity.
 */
package com.velrelor.bassboosterbluetooth.activities.DrumPad;

import analytics.EventLogger;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.velrelor.bassboosterbluetooth.R;

import s3.MultiDrumClickListener;

import v3.AdBannerLoader;

public class MultiDrumActivity extends AppCompatActivity {
    public FrameLayout nativeAdFrame;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // requestWindowFeature has to run before setContentView, because Android rejects window
        // features once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_multi_drum);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The banner loader gets the ad frame, the banner container and a third view, all from
        // this layout, so it needs setContentView to have run first.
        AdBannerLoader.loadBanner(this, findViewById(R.id.Admob_Banner_Frame), findViewById(R.id.banner_container), findViewById(R.id.qureka));

        RelativeLayout iv2 = findViewById(R.id.iv_2);

        nativeAdFrame = findViewById(R.id.fl_native);

        // Each listener gets its own integer: 0 to 5 go to tiles iv_2 to iv_7 in order, and 6 goes
        // to the back icon.
        iv2.setOnClickListener(new MultiDrumClickListener(this, 0));
        RelativeLayout iv3 = findViewById(R.id.iv_3);
        iv3.setOnClickListener(new MultiDrumClickListener(this, 1));
        RelativeLayout iv4 = findViewById(R.id.iv_4);
        iv4.setOnClickListener(new MultiDrumClickListener(this, 2));
        RelativeLayout iv5 = findViewById(R.id.iv_5);
        iv5.setOnClickListener(new MultiDrumClickListener(this, 3));
        RelativeLayout iv6 = findViewById(R.id.iv_6);
        iv6.setOnClickListener(new MultiDrumClickListener(this, 4));
        RelativeLayout iv7 = findViewById(R.id.iv_7);
        iv7.setOnClickListener(new MultiDrumClickListener(this, 5));

        ImageView imageView = findViewById(R.id.ic_back);
        imageView.setOnClickListener(new MultiDrumClickListener(this, 6));
    }
    public final void openDrumDemo(int i) {
        // Values outside 1 to 6, including 0, match no branch, so nothing is logged and no
        // activity opens.
        if (i == 1) {
            EventLogger.logEvent(this, "smart_drums");
            startActivityWithAd(CNX_DrumDemoActivity2.class);
        } else if (i == 2) {
            EventLogger.logEvent(this, "kick_drum");
            startActivityWithAd(CNX_DrumDemoActivity3.class);
        } else if (i == 3) {
            EventLogger.logEvent(this, "multi_electric_drum");
            startActivityWithAd(CNX_DrumDemoActivity4.class);
        } else if (i == 4) {
            EventLogger.logEvent(this, "acoutic_drum");
            startActivityWithAd(CNX_DrumDemoActivity5.class);
        } else if (i == 5) {
            EventLogger.logEvent(this, "hiphop_drum");
            startActivityWithAd(CNX_DrumDemoActivity6.class);
        } else if (i == 6) {
            EventLogger.logEvent(this, "party_drum");
            startActivityWithAd(CNX_DrumDemoActivity7.class);
        }
    }

    /**
     * Every demo launch passes through here, so each one goes through the interstitial step, and
     * the Intent carries no extras.
     */
    public final void startActivityWithAd(Class activityClass) {
        AdBannerLoader.startWithInterstitial(this, new Intent(this, activityClass));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
