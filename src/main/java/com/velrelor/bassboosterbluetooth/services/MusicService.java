/*
 * Keeps one MediaPlayer for the song stored in "current_setting". onStartCommand turns each
 * command into play, pause, resume or a skip through the stored playlist, and every successful
 * change goes through report. play stores the song before starting it, so currentSong, skip and
 * the notification all read the song now playing. Bound clients get the instance itself through
 * MusicBinder.
 */
package com.velrelor.bassboosterbluetooth.services;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.velrelor.bassboosterbluetooth.R;
import com.velrelor.bassboosterbluetooth.activities.Home_Activity;

import java.io.IOException;

import json.SongJsonSerializer;
import model.Song;

/**
 * Plays the stored song and playlist ("current_setting" prefs). Commands come as the int extra
 * "control_player": 1 play the stored song, 2 pause, 3 play or resume, 4 previous, 5 next.
 * Each change is stored and reported as a local broadcast "control_player" with status
 * 1 started, 2 paused or 7 resumed.
 */
public class MusicService extends Service {
    public final IBinder binder = new MusicBinder();
    public final SongJsonSerializer gson = new SongJsonSerializer();
    public MediaPlayer mediaPlayer;

    public class MusicBinder extends Binder {
        /**
         * Returns this running instance, so a bound client can call its methods directly.
         */
        public MusicService getService() {
            return MusicService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Home.sendControlCommand(1) puts no extra, so a missing extra means 1.
        switch (intent.getIntExtra("control_player", 1)) {
            case 1: play(currentSong()); break;
            case 2:
                // With no player yet, pause does nothing and reports nothing.
                if (mediaPlayer != null) {
                    mediaPlayer.pause();
                    report(2);
                }
                break;
            case 3:
                // Resuming with no player yet starts the stored song from the beginning and
                // reports 1 instead of 7.
                if (mediaPlayer == null) {
                    play(currentSong());
                } else {
                    mediaPlayer.start();
                    report(7);
                }
                break;
            case 4: skip(-1); break;
            case 5: skip(1); break;
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    public final SharedPreferences preferences() {
        return getSharedPreferences("current_setting", MODE_PRIVATE);
    }

    public final Song currentSong() {
        return gson.fromJson(preferences().getString("current_setting_song", null));
    }

    /** Plays the song step places from the current one in the stored playlist, wrapping at both ends. */
    public final void skip(int step) {
        Song[] playlist = new Gson().fromJson(preferences().getString("current_setting_playlist", "[]"), Song[].class);
        // The stored song is the reference point; the playlist must hold at least one song for the
        // modulo below.
        String path = currentSong().path;
        int index = 0;
        // The loop does not stop at a match, so with duplicate paths the last one wins; with no
        // match, index stays 0.
        for (int i = 0; i < playlist.length; i++) {
            if (playlist[i].path.equals(path)) {
                index = i;
            }
        }
        // Adding the length keeps the sum non-negative. With 5 songs, index 0 and step -1 give (0
        // - 1 + 5) % 5 = 4, the last song; index 4 and step 1 give 10 % 5 = 0, the first.
        play(playlist[(index + step + playlist.length) % playlist.length]);
    }

    public final void play(Song song) {
        // Stored first, so report and a later skip see this song even if starting it fails.
        preferences().edit().putString("current_setting_song", gson.toJson(song)).apply();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        // When a song ends, the next one in the playlist starts, so playback keeps cycling through
        // the list.
        mediaPlayer.setOnCompletionListener(player -> skip(1));
        try {
            mediaPlayer.setDataSource(song.path);
            // prepare blocks until the file is ready; on IOException the stack trace is printed
            // and nothing is reported.
            mediaPlayer.prepare();
            mediaPlayer.start();
            report(1);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Tells Home the status and shows the song's notification, which opens Home with the status. */
    public final void report(int status) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("control_player").putExtra("control_player", status));
        Intent open = new Intent(this, Home_Activity.class).setAction("control_player").putExtra("control_player", status);
        // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent with this
        // status; FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, open, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Song song = currentSong();
        // The fixed id 2 means each report replaces the previous song notification instead of
        // adding another one.
        NotificationManagerCompat.from(this).notify(2, new NotificationCompat.Builder(this, "music")
                .setSmallIcon(R.drawable.logo)
                .setContentTitle(song.title)
                .setContentText(song.artist)
                .setContentIntent(contentIntent)
                .build());
    }
}
