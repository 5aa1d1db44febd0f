package connection;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.velrelor.bassboosterbluetooth.activities.Home_Activity;
import com.velrelor.bassboosterbluetooth.services.MusicService;

/** Home's link to MusicService; n is the caller's id (one role). */
public class MusicServiceConnection implements ServiceConnection {
    private final Home_Activity home;

    public MusicServiceConnection(Home_Activity home, int n) {
        this.home = home;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        home.musicService = ((MusicService.MusicBinder) service).getService();
        home.isBound = true;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        home.musicService = null;
        home.isBound = false;
    }
}
