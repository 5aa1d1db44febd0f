/*
 * Tests playback across MusicPlayerActivity, MusicService and the player bar in Home_Activity.
 * setUp puts three songs in the media store and binds one service instance. startService only
 * records intents in the shadow application, so runService feeds each recorded MusicService intent
 * into that instance and then idles so broadcasts arrive. The playlist and the current song live
 * as JSON in the "current_setting" preferences; tests write them directly or read them through
 * Home's loadPlaylist. Commands travel as the "control_player" action with an int extra, and the
 * service reports back with local broadcasts of the same name.
 */
package com.velrelor.bassboosterbluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.velrelor.bassboosterbluetooth.activities.Home_Activity;
import com.velrelor.bassboosterbluetooth.activities.MusicPlayerActivity;
import com.velrelor.bassboosterbluetooth.services.MusicService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import json.SongJsonSerializer;
import model.Song;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MusicTest {
    /**
     * This is the permission the song screen requests and the one the tests grant.
     */
    private static final String AUDIO = Manifest.permission.READ_MEDIA_AUDIO;
    private Application app;
    private MusicService service;
    private MusicPlayerActivity screen;

    /** Host set-up: media the player can open, the bound service, three songs in Robolectric's media store. */
    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Every source reports a 60 s length and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // setupService creates and starts the service. The same instance then receives every
        // replayed intent and answers every bind.
        service = Robolectric.setupService(MusicService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class), service.onBind(null));
        String[][] songs = {{"One", "A", "Ann"}, {"Two", "B", "Bob"}, {"Three", "C", "Cid"}};
        for (int i = 0; i < 3; i++) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Audio.Media.DISPLAY_NAME, songs[i][0] + ".mp3");
            values.put(MediaStore.Audio.Media.TITLE, songs[i][0]);
            values.put(MediaStore.Audio.Media.ALBUM, songs[i][1]);
            values.put(MediaStore.Audio.Media.ARTIST, songs[i][2]);
            // The years run 2001 to 2003, so each song's year shows its insert position.
            values.put(MediaStore.Audio.Media.YEAR, 2001 + i);
            app.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        }
    }

    /** Hands the started MusicService intents to the service, then delivers its broadcasts. */
    private void runService() {
        Intent intent;
        // The loop drains all recorded intents; any intent for another component is dropped.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (intent.getComponent().getClassName().equals(MusicService.class.getName())) {
                service.onStartCommand(intent, 0, 0);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Home, its list icon, the song screen, a tap on the second song. */
    private Home_Activity playSecondSong() {
        shadowOf(app).grantPermissions(AUDIO);
        Home_Activity home = Robolectric.buildActivity(Home_Activity.class).setup().get();
        home.findViewById(R.id.img_list).performClick();
        screen = Robolectric.buildActivity(MusicPlayerActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        ListView list = screen.findViewById(R.id.list_songs);
        // Row 1 is built directly from the adapter to check the store's title "Two" and artist
        // "Bob".
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Two", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Bob", ((TextView) row.findViewById(R.id.tv_artist)).getText().toString());
        // Clicking position 1 stores the playlist and starts the service. runService then delivers
        // that start.
        list.performItemClick(row, 1, 1);
        runService();
        return home;
    }

    private Notification notification() {
        // The service posts its notification under id 2.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(2);
    }

    private String title(Home_Activity home) {
        return ((TextView) home.findViewById(R.id.tv_song_name)).getText().toString();
    }

    @Test
    public void songScreenPlaysTheTappedSongAndStoresThePlaylistInOrder() {
        Home_Activity home = playSecondSong();
        assertTrue(service.mediaPlayer.isPlaying());
        assertEquals(DataSource.toDataSource(screen.songs.get(1).path), shadowOf(service.mediaPlayer).getDataSource());
        assertEquals("Two", title(home));
        List<String> read = new ArrayList<>();
        // loadPlaylist must return the songs in store order with year, title, album and artist
        // intact, and with paths matching the screen's list.
        for (Song song : home.loadPlaylist()) {
            read.add(song.year + " " + song.title + " " + song.album + " " + song.artist);
            assertEquals(screen.songs.get(read.size() - 1).path, song.path);
        }
        assertEquals(Arrays.asList("2001 One A Ann", "2002 Two B Bob", "2003 Three C Cid"), read);
    }

    @Test
    public void serviceReportsEachChangeAndGoesOnWhenASongEnds() {
        SongJsonSerializer gson = new SongJsonSerializer();
        // The current song is index 1, "B", in a two-song playlist.
        List<Song> songs = Arrays.asList(new Song(1, "/a", "A", "x", "y"), new Song(2, "/b", "B", "x", "y"));
        app.getSharedPreferences("current_setting", Context.MODE_PRIVATE).edit()
                .putString("current_setting_playlist", gson.toJson(songs))
                .putString("current_setting_song", gson.toJson(songs.get(1))).commit();
        List<Integer> statuses = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                statuses.add(intent.getIntExtra("control_player", 0));
            }
        }, new IntentFilter("control_player"));
        // Commands 1, 2 and 3 are answered with statuses 1, 2 and 7. The song's completion then
        // adds 1 and moves playback to "/a".
        for (int command : new int[]{1, 2, 3}) {
            app.startService(new Intent(app, MusicService.class).setAction("control_player").putExtra("control_player", command));
            runService();
        }
        assertTrue(service.mediaPlayer.isPlaying());
        shadowOf(service.mediaPlayer).invokeCompletionListener();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(1, 2, 7, 1), statuses);
        assertEquals(DataSource.toDataSource("/a"), shadowOf(service.mediaPlayer).getDataSource());
        Notification notification = notification();
        // The notification is on channel "music". Its tap opens Home with the control_player
        // action and extra 1.
        assertEquals("music", notification.getChannelId());
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Home_Activity.class.getName(), open.getComponent().getClassName());
        assertEquals("control_player", open.getAction());
        assertEquals(1, open.getIntExtra("control_player", 0));
    }

    @Test
    public void homePlayerBarDrivesTheServiceAndWrapsAtBothEnds() {
        Home_Activity home = playSecondSong();
        assertTrue(home.isBound);
        assertSame(service, home.musicService);
        home.playButton.performClick();
        runService();
        assertFalse(service.mediaPlayer.isPlaying());
        // Pausing must clear isPlaying on both the service and Home and show the play icon.
        assertFalse(home.isPlaying);
        assertEquals(R.drawable.ic_play_circle, shadowOf(home.playButton.getDrawable()).getCreatedFromResId());
        List<String> titles = new ArrayList<>();
        // Each click comes 600 ms after the previous one. Starting from "Two", next gives "Three",
        // next wraps to "One", and previous wraps back to "Three".
        for (View button : new View[]{home.nextButton, home.nextButton, home.previousButton}) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            button.performClick();
            runService();
            titles.add(title(home));
        }
        assertEquals(Arrays.asList("Three", "One", "Three"), titles);
        assertTrue(home.isPlaying);
        Intent open = shadowOf(notification().contentIntent).getSavedIntent();
        // Reopening Home through the notification's intent must show the player bar in the playing
        // state.
        Home_Activity reopened = Robolectric.buildActivity(Home_Activity.class, open).setup().get();
        assertTrue(reopened.isPlaying);
        assertEquals(View.VISIBLE, reopened.playMusicLayout.getVisibility());
    }

    @Test
    public void aPlaylistEntryMissingAKeyKeepsTheSongsBeforeIt() {
        Home_Activity home = Robolectric.buildActivity(Home_Activity.class).setup().get();
        // With no stored playlist, loadPlaylist returns an empty list.
        assertTrue(home.loadPlaylist().isEmpty());
        // Gson leaves out a null field, so the third entry has no "mArtist".
        String playlist = new SongJsonSerializer().toJson(Arrays.asList(new Song(1, "/a", "A", "x", "y"),
                new Song(2, "/b", "B", "x", "y"), new Song(3, "/c", "C", "x", null)));
        app.getSharedPreferences("current_setting", Context.MODE_PRIVATE).edit()
                .putString("current_setting_playlist", playlist).commit();
        // Reading stops at the entry that lacks a key, keeping the two songs before it.
        List<Song> read = home.loadPlaylist();
        assertEquals(2, read.size());
        assertEquals("B", read.get(1).title);
    }

    @Test
    public void songScreenAsksForTheAudioPermissionAndSaysWhenEmpty() {
        MusicPlayerActivity screen = Robolectric.buildActivity(MusicPlayerActivity.class).setup().get();
        // Without the permission, the screen shows its empty text and requests the permission. A
        // granted result for request 1 then loads all three songs.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_empty).getVisibility());
        assertEquals(AUDIO, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app).grantPermissions(AUDIO);
        screen.onRequestPermissionsResult(1, new String[]{AUDIO}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(3, ((ListView) screen.findViewById(R.id.list_songs)).getAdapter().getCount());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_empty).getVisibility());
    }
}
