/*
 * Gives Home_Activity the MusicService instance and the bound flag when built with id 1. On
 * connection it takes musicService from the MusicBinder and sets isBound to true; on disconnection
 * it clears both. Other ids change nothing.
 */
package connection;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.velrelor.bassboosterbluetooth.activities.Home_Activity;
import com.velrelor.bassboosterbluetooth.services.MusicService;

/** Merged service connection of Home; 1 is its link to MusicService. */
public class MusicServiceConnection implements ServiceConnection {
    public final Home_Activity home;
    public final int id;

    public MusicServiceConnection(Home_Activity home, int n) {
        this.home = home;
        this.id = n;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        switch (id) {
            case 1:
                home.musicService = ((MusicService.MusicBinder) service).getService();
                home.isBound = true;
                break;
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        switch (id) {
            case 1:
                // Called when the service's process is lost, so Home stops holding an instance it
                // can no longer use.
                home.musicService = null;
                home.isBound = false;
                break;
        }
    }
}
