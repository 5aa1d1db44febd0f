/*
 * Shows activity_main, starts Home_Activity and finishes at once, so pressing back on the home
 * screen leaves the app instead of returning here.
 */
package com.velrelor.bassboosterbluetooth.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.velrelor.bassboosterbluetooth.R;

/**
 * Launcher: shows the start screen, opens the home screen and finishes.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        startActivity(new Intent(this, Home_Activity.class));
        finish();
    }
}
