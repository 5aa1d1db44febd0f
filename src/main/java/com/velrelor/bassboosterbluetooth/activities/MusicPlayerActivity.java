/*
 * Lists the device's audio files once read permission is held, asking for it first when needed.
 * Each row shows title and artist. A tap goes to pickSong, which either returns the song's path to
 * a caller that started this screen for a result, or saves the whole list and the song in
 * "current_setting" and sends MusicService command 1. An empty list, including after a refusal,
 * shows tv_empty.
 */
package com.velrelor.bassboosterbluetooth.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.velrelor.bassboosterbluetooth.R;
import com.velrelor.bassboosterbluetooth.services.MusicService;

import java.util.ArrayList;

import json.SongJsonSerializer;
import model.Song;

/**
 * The device's songs. A tap returns the song's path as "song_uri" to a caller waiting for a
 * result, or else stores the list and the song ("current_setting") and has MusicService play it.
 */
public class MusicPlayerActivity extends AppCompatActivity {
    public final ArrayList<Song> songs = new ArrayList<>();
    public ArrayAdapter<Song> adapter;
    /**
     * API 33 and later grant audio reads through READ_MEDIA_AUDIO; earlier versions need
     * READ_EXTERNAL_STORAGE.
     */
    public final String permission = Build.VERSION.SDK_INT >= 33
            ? Manifest.permission.READ_MEDIA_AUDIO : Manifest.permission.READ_EXTERNAL_STORAGE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music_player);
        ListView listView = findViewById(R.id.list_songs);
        listView.setEmptyView(findViewById(R.id.tv_empty));
        adapter = new ArrayAdapter<Song>(this, R.layout.item_song, R.id.tv_title, songs) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The base ArrayAdapter fills tv_title with the song's toString; the next lines
                // overwrite it with the title and add the artist.
                View row = super.getView(position, convertView, parent);
                ((TextView) row.findViewById(R.id.tv_title)).setText(getItem(position).title);
                ((TextView) row.findViewById(R.id.tv_artist)).setText(getItem(position).artist);
                return row;
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> pickSong(songs.get(position)));
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            loadSongs();
        } else {
            // The answer arrives in onRequestPermissionsResult, which loads the songs only if
            // permission was granted.
            ActivityCompat.requestPermissions(this, new String[]{permission}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A cancelled request gives an empty grantResults, so this length check keeps both a
        // refusal and a cancel from loading anything.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadSongs();
        }
    }

    public final void loadSongs() {
        String[] projection = {MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.YEAR};
        // Selection and sort order are null, so every audio file on external storage comes back in
        // the provider's order.
        Cursor cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Column indexes follow the projection: 4 year, 0 data, 1 title, 2 album and 3
                // artist are passed to Song in that order.
                songs.add(new Song(cursor.getInt(4), cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));
            }
            cursor.close();
        }
        // Also runs when the query returns null, which leaves the list empty and the empty view
        // showing.
        adapter.notifyDataSetChanged();
    }

    public final void pickSong(Song song) {
        // Non-null only when the screen was started for a result; in that case the caller gets the
        // path back and no playback starts.
        if (getCallingActivity() != null) {
            setResult(RESULT_OK, new Intent().putExtra("song_uri", song.path));
            finish();
            return;
        }
        SongJsonSerializer gson = new SongJsonSerializer();
        // The full list is stored with the song so that MusicService can step to the previous or
        // next entry from it.
        getSharedPreferences("current_setting", MODE_PRIVATE).edit()
                .putString("current_setting_playlist", gson.toJson(songs))
                .putString("current_setting_song", gson.toJson(song))
                .apply();
        startService(new Intent(this, MusicService.class).setAction("control_player").putExtra("control_player", 1));
    }
}
