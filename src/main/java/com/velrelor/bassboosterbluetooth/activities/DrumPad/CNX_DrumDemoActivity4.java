/*
 * Runs a sixteen-pad tom screen. onCreate wires the back, pad, load-song and play-song views to
 * DrumPad4ClickListener instances, each holding this activity and a code, and then loads one
 * MediaPlayer per tom sample. The song player and its listeners, made with code 1, handle a song
 * uri returned under request code 0, which onActivityResult resets and prepares synchronously.
 * Back stops and releases the tom players and finishes, and onDestroy releases the song player and
 * all sixteen tom players again.
 */
package com.velrelor.bassboosterbluetooth.activities.DrumPad;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.velrelor.bassboosterbluetooth.R;

import s3.DrumCompletionListener;
import s3.DrumErrorListener;
import s3.DrumPad4ClickListener;
import s3.DrumPreparedListener;

import v3.AdBannerLoader;

public class CNX_DrumDemoActivity4 extends AppCompatActivity {


    /**
     * Sixteen tom players, null until onCreate. create() returns each one prepared, or null if its
     * sample fails to load, and the stop and release paths call every field without a null check.
     */
    public MediaPlayer tomSound1Player,
    tomSound2Player,
    tomSound3Player,
    tomSound4Player,
    tomSound5Player,
    tomSound6Player,
    tomSound7Player,
    tomSound8Player,
    tomSound9Player,
    tomSound10Player,
    tomSound11Player,
    tomSound12Player,
    tomSound13Player,
    tomSound14Player,
    tomSound15Player,
    tomSound16Player;

    /**
     * Normal speed, fixed at 1.0; public so classes given this activity can read it.
     */
    public final float playbackRate = 1.0f;

    /**
     * Only cleared in this class, when a new song is loaded.
     */
    public boolean songPrepared = false;

    /**
     * Idle from construction until onActivityResult supplies a source.
     */
    public final MediaPlayer songPlayer = new MediaPlayer();
    /**
     * This screen passes code 1 to the shared song listener classes; the other drum screens pass 0
     * and 2.
     */
    public final DrumCompletionListener completionListener = new DrumCompletionListener(this, 1);
    public final DrumErrorListener errorListener = new DrumErrorListener(this, 1);
    public final DrumPreparedListener preparedListener = new DrumPreparedListener(this, 1);

    /**
     * Kept as a field so it remains reachable after onCreate; the load button is only a local.
     */
    public ImageView playSongButton;
    @SuppressLint("MissingInflatedId")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content is set before the fullscreen flag here, and no title feature is requested;
        // window flags may be changed after setContentView.
        setContentView(R.layout.cnx_activity_drum_demo4);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        AdBannerLoader.loadBanner(this, findViewById(R.id.Admob_Banner_Frame),
                findViewById(R.id.banner_container), findViewById(R.id.qureka));

        // A marquee TextView scrolls only while it is selected.
        findViewById(R.id.lbltitle1).setSelected(true);


        // Codes: back 13, pads 1 to 5 get 14 to 18, pads 6 to 16 get 0 to 10, load 11, play 12, so
        // each code from 0 to 18 is used exactly once.
        findViewById(R.id.back4).setOnClickListener(new DrumPad4ClickListener(this, 13));

        // Pad views are not stored; each is looked up only to attach its listener.
        findViewById(R.id.lbl1).setOnClickListener(new DrumPad4ClickListener(this, 14));
        findViewById(R.id.lbl2).setOnClickListener(new DrumPad4ClickListener(this, 15));
        findViewById(R.id.lbl3).setOnClickListener(new DrumPad4ClickListener(this, 16));
        findViewById(R.id.lbl4).setOnClickListener(new DrumPad4ClickListener(this, 17));
        findViewById(R.id.lbl5).setOnClickListener(new DrumPad4ClickListener(this, 18));
        findViewById(R.id.lbl6).setOnClickListener(new DrumPad4ClickListener(this, 0));
        findViewById(R.id.lbl7).setOnClickListener(new DrumPad4ClickListener(this, 1));
        findViewById(R.id.lbl8).setOnClickListener(new DrumPad4ClickListener(this, 2));
        findViewById(R.id.lbl9).setOnClickListener(new DrumPad4ClickListener(this, 3));
        findViewById(R.id.lbl10).setOnClickListener(new DrumPad4ClickListener(this, 4));
        findViewById(R.id.lbl11).setOnClickListener(new DrumPad4ClickListener(this, 5));
        findViewById(R.id.lbl12).setOnClickListener(new DrumPad4ClickListener(this, 6));
        findViewById(R.id.lbl13).setOnClickListener(new DrumPad4ClickListener(this, 7));
        findViewById(R.id.lbl14).setOnClickListener(new DrumPad4ClickListener(this, 8));
        findViewById(R.id.lbl15).setOnClickListener(new DrumPad4ClickListener(this, 9));
        findViewById(R.id.lbl16).setOnClickListener(new DrumPad4ClickListener(this, 10));

        // These players are created after their listeners are attached. This works because clicks
        // arrive only after onCreate returns, and these fields are set by then.
        tomSound1Player = MediaPlayer.create(this, R.raw.ato1);
        tomSound2Player = MediaPlayer.create(this, R.raw.ato2);
        tomSound3Player = MediaPlayer.create(this, R.raw.ato3);
        tomSound4Player = MediaPlayer.create(this, R.raw.ato4);
        tomSound5Player = MediaPlayer.create(this, R.raw.ato5);
        tomSound6Player = MediaPlayer.create(this, R.raw.ato6);
        tomSound7Player = MediaPlayer.create(this, R.raw.ato7);
        tomSound8Player = MediaPlayer.create(this, R.raw.ato8);
        tomSound9Player = MediaPlayer.create(this, R.raw.ato9);
        tomSound10Player = MediaPlayer.create(this, R.raw.ato10);
        tomSound11Player = MediaPlayer.create(this, R.raw.ato11);
        tomSound12Player = MediaPlayer.create(this, R.raw.ato12);
        tomSound13Player = MediaPlayer.create(this, R.raw.ato13);
        tomSound14Player = MediaPlayer.create(this, R.raw.ato14);
        tomSound15Player = MediaPlayer.create(this, R.raw.ato15);
        tomSound16Player = MediaPlayer.create(this, R.raw.ato16);
        // Listeners are set before any data source, so they cover the first song prepared.
        songPlayer.setOnPreparedListener(preparedListener);
        songPlayer.setOnErrorListener(errorListener);
        songPlayer.setOnCompletionListener(completionListener);

        LinearLayout loadSongButton = findViewById(R.id.load_song);
        loadSongButton.setOnClickListener(new DrumPad4ClickListener(this, 11));

        playSongButton = findViewById(R.id.play_song);
        playSongButton.setOnClickListener(new DrumPad4ClickListener(this, 12));

    }
    @Override
    public final void onActivityResult(final int requestCode,
                                    final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Menerima uri dari intent ketika user memilih music.
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                // data must be non-null, since this read is outside the try; a missing extra gives
                // a null uri, whose failure inside the try is only printed.
                final String uri = data.getStringExtra("song_uri");

                songPrepared = false;
                // stop() runs only while playing; reset() returns the player to Idle, which
                // setDataSource requires.
                if (songPlayer.isPlaying()) {
                    songPlayer.stop();
                }
                songPlayer.reset();
                try {
                    songPlayer.setDataSource(uri);
                    // prepare() blocks until ready. Any failure is printed and swallowed, leaving
                    // the player unprepared and songPrepared false.
                    songPlayer.prepare();
                } catch(Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }
    /**
     * The tom players are stopped and released here (onDestroy releases them too), and cannot be
     * used after release.
     */
    @Override
    public final void onBackPressed() {
        // stop playing
        tomSound1Player.stop();
        // stop() is accepted from Prepared as well, so tom players that were never played can
        // still be stopped.
        tomSound2Player.stop();
        tomSound3Player.stop();
        tomSound4Player.stop();
        tomSound5Player.stop();
        tomSound6Player.stop();
        tomSound7Player.stop();
        tomSound8Player.stop();
        tomSound9Player.stop();
        tomSound10Player.stop();
        tomSound11Player.stop();
        tomSound12Player.stop();
        tomSound13Player.stop();
        tomSound14Player.stop();
        tomSound15Player.stop();
        tomSound16Player.stop();
        // Each release() frees a player's native resources, and the stops above must come first;
        // the objects remain in the fields but only release() may be called on them afterwards.
        tomSound1Player.release();
        tomSound2Player.release();
        tomSound3Player.release();
        tomSound4Player.release();
        tomSound5Player.release();
        tomSound6Player.release();
        tomSound7Player.release();
        tomSound8Player.release();
        tomSound9Player.release();
        tomSound10Player.release();
        tomSound11Player.release();
        tomSound12Player.release();
        tomSound13Player.release();
        tomSound14Player.release();
        tomSound15Player.release();
        tomSound16Player.release();

        // stop activity

        finish();
    }
    @Override
    public final void onDestroy() {
        // Stop only if playing, then reset and release; the song player is freed nowhere else in
        // this class.
        if (songPlayer.isPlaying()) {
            songPlayer.stop();
        }
        songPlayer.reset();
        songPlayer.release();
        // Also reached when the screen closes without back; release() is accepted in any state.
        for (MediaPlayer pad : new MediaPlayer[]{tomSound1Player, tomSound2Player, tomSound3Player,
                tomSound4Player, tomSound5Player, tomSound6Player, tomSound7Player, tomSound8Player,
                tomSound9Player, tomSound10Player, tomSound11Player, tomSound12Player, tomSound13Player,
                tomSound14Player, tomSound15Player, tomSound16Player}) {
            // This list must match the sixteen tom fields and the calls in onBackPressed when
            // players are added or removed.
            pad.release();
        }
        // super.onDestroy is called after all players are freed.
        super.onDestroy();
    }


}
