/*
 * Shows the notification switch from the "theme" preferences and keeps the service and the stored
 * value in step with it. Every change starts or stops VolumeService and then saves the new state.
 */
package com.velrelor.bassboosterbluetooth.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.velrelor.bassboosterbluetooth.R;
import com.velrelor.bassboosterbluetooth.services.VolumeService;

/**
 * Settings row 4: a switch on the volume notification ("theme"/"notifi", on by default) that starts
 * or stops VolumeService; back closes.
 */
public class NotificationActivity extends AppCompatActivity
        implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    public SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        preferences = getSharedPreferences("theme", MODE_PRIVATE);
        SwitchMaterial notifiSwitch = findViewById(R.id.switch_notifi);
        // The state is set before the listener is attached, so opening the screen neither starts
        // nor stops the service.
        notifiSwitch.setChecked(preferences.getBoolean("notifi", true));
        notifiSwitch.setOnCheckedChangeListener(this);
        findViewById(R.id.back_notification).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the back control is wired to this listener, so every click that reaches it closes
        // the screen.
        finish();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Intent intent = new Intent(this, VolumeService.class);
        if (isChecked) {
            startService(intent);
        } else {
            stopService(intent);
        }
        // Saved with apply, so the write finishes in the background after the service call.
        preferences.edit().putBoolean("notifi", isChecked).apply();
    }
}
