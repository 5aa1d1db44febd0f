/*
 * Forwards a notification button press to VolumeService: reads the action number from the
 * broadcast and restarts the service with it, defaulting to 5.
 */
package com.velrelor.bassboosterbluetooth.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class VolumeReciver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        int action = intent.getIntExtra("action_volume",5);

        Intent i = new Intent(context, VolumeService.class);
        i.putExtra("action", action);
        context.startService(i);
    }
}
