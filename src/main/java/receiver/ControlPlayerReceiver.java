/*
 * With id 3, reads the status extra and records whether music is playing. It then reloads the
 * current song from the "current_setting" preferences through SongJsonSerializer, refreshes the
 * play button and shows the bar. Other ids ignore the broadcast.
 */
package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.velrelor.bassboosterbluetooth.activities.Home_Activity;

import json.SongJsonSerializer;

/**
 * Merged receiver of Home; 3 shows MusicService's status (1 started, 2 paused, 7 resumed) in the
 * player bar.
 */
public class ControlPlayerReceiver extends BroadcastReceiver {
    public final Home_Activity home;
    public final int id;

    public ControlPlayerReceiver(Home_Activity home, int n) {
        this.home = home;
        this.id = n;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (id) {
            case 3:
                int status = intent.getIntExtra("control_player", -1);
                // Only 1 and 7 count as playing; 2, any other code and a missing extra (-1) all
                // mark playback stopped.
                home.isPlaying = status == 1 || status == 7;
                home.restoreSongInfo();
                // A missing key gives null, which fromJson turns into a null Song for
                // saveCurrentSong.
                String song = home.getSharedPreferences("current_setting", Context.MODE_PRIVATE).getString("current_setting_song", null);
                home.saveCurrentSong(new SongJsonSerializer().fromJson(song));
                home.updatePlayButton();
                home.playMusicLayout.setVisibility(View.VISIBLE);
                break;
        }
    }
}
