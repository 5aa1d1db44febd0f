/*
 * Shows a full-screen, always-on grid of six electro drum kit pads under a banner ad, and opens
 * the stage screen for the kit the user picks. onCreate sets up the window, inflates the layout
 * and starts the banner. It then gives each pad a DrumClickListener holding this activity and a
 * pad number from 1 to 6, with 0 for the back icon. openStage turns a pad number into a kit index,
 * stores it in the static CNX_StageActivity.selectedKit and starts that screen for a result.
 */
package com.velrelor.bassboosterbluetooth.activities.DrumPad;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import base.BaseActivity;

import com.velrelor.bassboosterbluetooth.R;

import drum.DrumClickListener;

import v3.AdBannerLoader;

public class AllElectroDrumActivity extends BaseActivity {
    public FrameLayout nativeAdFrame;

    /**
     * Calls finish after the default back handling as well.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // requestWindowFeature must run before setContentView, because the framework rejects it
        // once content has been added, so these two calls cannot be swapped.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_all_electric_drum);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        RelativeLayout adFrameLayout = findViewById(R.id.Admob_Banner_Frame);
        LinearLayout bannerContainer = findViewById(R.id.banner_container);
        AdBannerLoader.loadBanner(this,
                adFrameLayout,
                bannerContainer,
                findViewById(R.id.qureka));

        // Pad views drum001 to drum006 get the numbers 1 to 6 in order, which are the only numbers
        // openStage acts on.
        findViewById(R.id.drum001).setOnClickListener(
                new DrumClickListener(this, 1));
        findViewById(R.id.drum002).setOnClickListener(
                new DrumClickListener(this, 2));
        findViewById(R.id.drum003).setOnClickListener(
                new DrumClickListener(this, 3));
        findViewById(R.id.drum004).setOnClickListener(
                new DrumClickListener(this, 4));
        findViewById(R.id.drum005).setOnClickListener(
                new DrumClickListener(this, 5));
        findViewById(R.id.drum006).setOnClickListener(
                new DrumClickListener(this, 6));
        nativeAdFrame = findViewById(R.id.fl_native);
        // The back icon uses the same listener type with number 0, a value openStage ignores.
        findViewById(R.id.ic_back).setOnClickListener(
                new DrumClickListener(this, 0));
    }

    /**
     * Maps pad number i to kit index i - 1 and writes it to the static
     * CNX_StageActivity.selectedKit before starting the screen, so that field keeps the last pick
     * until it is set again. The extra's key is the kit index as text and its value is the same
     * index: for i = 3 the kit is 2, and the intent carries key "2" with value 2. Any i outside 1
     * to 6 starts nothing, and every branch uses request code 0.
     */
    public final void openStage(int i) {
        if (i == 1) {
            CNX_StageActivity.selectedKit = 0;
            Intent intent = new Intent(this, CNX_StageActivity.class);
            intent.putExtra(String.valueOf(CNX_StageActivity.selectedKit), 0);
            startActivityForResult(intent, 0);
        } else if (i == 2) {
            CNX_StageActivity.selectedKit = 1;
            Intent intent2 = new Intent(this, CNX_StageActivity.class);
            intent2.putExtra(String.valueOf(CNX_StageActivity.selectedKit), 1);
            startActivityForResult(intent2, 0);
        } else if (i == 3) {
            CNX_StageActivity.selectedKit = 2;
            Intent intent3 = new Intent(this, CNX_StageActivity.class);
            intent3.putExtra(String.valueOf(CNX_StageActivity.selectedKit), 2);
            startActivityForResult(intent3, 0);
        } else if (i == 4) {
            CNX_StageActivity.selectedKit = 3;
            Intent intent4 = new Intent(this, CNX_StageActivity.class);
            intent4.putExtra(String.valueOf(CNX_StageActivity.selectedKit), 3);
            startActivityForResult(intent4, 0);
        } else if (i == 5) {
            CNX_StageActivity.selectedKit = 4;
            Intent intent5 = new Intent(this, CNX_StageActivity.class);
            intent5.putExtra(String.valueOf(CNX_StageActivity.selectedKit), 4);
            startActivityForResult(intent5, 0);
        } else if (i == 6) {
            CNX_StageActivity.selectedKit = 5;
            Intent intent6 = new Intent(this, CNX_StageActivity.class);
            intent6.putExtra(String.valueOf(CNX_StageActivity.selectedKit), 5);
            startActivityForResult(intent6, 0);
        }
    }
}
