/*
 * Runs a sixteen-pad hi-hat screen. onCreate attaches DrumPad5ClickListener instances, each
 * carrying this activity and a code, to the back, pad, load-song and play-song views, then loads
 * one MediaPlayer per hi-hat sample. The song player, with listeners built with code 2, takes a
 * uri returned under request code 0 and is reset and prepared synchronously in onActivityResult.
 * Back stops and releases the hi-hat players and finishes, and onDestroy releases the song player
 * and all sixteen hi-hat players.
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
import s3.DrumPad5ClickListener;
import s3.DrumPreparedListener;

import v3.AdBannerLoader;

public class CNX_DrumDemoActivity5 extends AppCompatActivity {

    /**
     * Sixteen hi-hat players, null until onCreate. create() hands back prepared players or null on
     * a failed load, and every stop and release below calls each field unchecked.
     */
    public MediaPlayer hiHatSound1Player, hiHatSound2Player, hiHatSound3Player, hiHatSound4Player, hiHatSound5Player,
    hiHatSound6Player, hiHatSound7Player, hiHatSound8Player, hiHatSound9Player, hiHatSound10Player,
    hiHatSound11Player, hiHatSound12Player, hiHatSound13Player, hiHatSound14Player,
    hiHatSound15Player, hiHatSound16Player;

    /**
     * This class only ever clears this flag, when a new song is loaded.
     */
    public boolean songPrepared = false;

    /**
     * Fixed at normal speed, 1.0; public so classes holding this activity can read it.
     */
    public final float playbackRate = 1.0f;


    /**
     * Created with the activity and Idle until onActivityResult sets a source.
     */
    public final MediaPlayer songPlayer = new MediaPlayer();
    /**
     * Code 2 identifies this screen to the shared song listener classes; the other drum screens
     * pass 0 and 1.
     */
    public final DrumCompletionListener completionListener = new DrumCompletionListener(this, 2);
    public final DrumErrorListener errorListener = new DrumErrorListener(this, 2);
    public final DrumPreparedListener preparedListener = new DrumPreparedListener(this, 2);

    /**
     * Kept as a field so it can be reached after onCreate.
     */
    public ImageView playSongButton;
    @SuppressLint({"MissingInflatedId", "SourceLockedOrientationActivity"})
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content is set before the fullscreen flag, which the window accepts after
        // setContentView.
        setContentView(R.layout.cnx_activity_drum_demo5);

        AdBannerLoader.loadBanner(this, findViewById(R.id.Admob_Banner_Frame),
                findViewById(R.id.banner_container), findViewById(R.id.qureka));

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // A marquee TextView scrolls only while it is selected.
        findViewById(R.id.lbltitle1).setSelected(true);

        // A view holds one click listener, so the assignment to back4 at the end of onCreate
        // replaces this one. The back view ends up with code 13, and code 14 is on no view.
        findViewById(R.id.back4).setOnClickListener(new DrumPad5ClickListener(this, 14));

        // Pads 1 to 5 get codes 15 to 19 and pads 6 to 16 get 0 to 10; with load at 11, play at 12
        // and back at 13, the final codes run from 0 to 19 with 14 unused.
        findViewById(R.id.lbl1).setOnClickListener(new DrumPad5ClickListener(this, 15));
        findViewById(R.id.lbl2).setOnClickListener(new DrumPad5ClickListener(this, 16));
        findViewById(R.id.lbl3).setOnClickListener(new DrumPad5ClickListener(this, 17));
        findViewById(R.id.lbl4).setOnClickListener(new DrumPad5ClickListener(this, 18));
        findViewById(R.id.lbl5).setOnClickListener(new DrumPad5ClickListener(this, 19));
        findViewById(R.id.lbl6).setOnClickListener(new DrumPad5ClickListener(this, 0));
        findViewById(R.id.lbl7).setOnClickListener(new DrumPad5ClickListener(this, 1));
        findViewById(R.id.lbl8).setOnClickListener(new DrumPad5ClickListener(this, 2));
        findViewById(R.id.lbl9).setOnClickListener(new DrumPad5ClickListener(this, 3));
        findViewById(R.id.lbl10).setOnClickListener(new DrumPad5ClickListener(this, 4));
        findViewById(R.id.lbl11).setOnClickListener(new DrumPad5ClickListener(this, 5));
        findViewById(R.id.lbl12).setOnClickListener(new DrumPad5ClickListener(this, 6));
        findViewById(R.id.lbl13).setOnClickListener(new DrumPad5ClickListener(this, 7));
        findViewById(R.id.lbl14).setOnClickListener(new DrumPad5ClickListener(this, 8));
        findViewById(R.id.lbl15).setOnClickListener(new DrumPad5ClickListener(this, 9));
        findViewById(R.id.lbl16).setOnClickListener(new DrumPad5ClickListener(this, 10));

        // Created after the listeners are attached; this is fine because clicks are dispatched
        // only after onCreate returns.
        hiHatSound1Player = MediaPlayer.create(this, R.raw.hh1);
        hiHatSound2Player = MediaPlayer.create(this, R.raw.hh2);
        hiHatSound3Player = MediaPlayer.create(this, R.raw.hh3);
        hiHatSound4Player = MediaPlayer.create(this, R.raw.hh4);
        hiHatSound5Player = MediaPlayer.create(this, R.raw.hh5);
        hiHatSound6Player = MediaPlayer.create(this, R.raw.hh6);
        hiHatSound7Player = MediaPlayer.create(this, R.raw.hh7);
        hiHatSound8Player = MediaPlayer.create(this, R.raw.hh8);
        hiHatSound9Player = MediaPlayer.create(this, R.raw.hh9);
        hiHatSound10Player = MediaPlayer.create(this, R.raw.hh10);
        hiHatSound11Player = MediaPlayer.create(this, R.raw.hh11);
        hiHatSound12Player = MediaPlayer.create(this, R.raw.hh12);
        hiHatSound13Player = MediaPlayer.create(this, R.raw.hh13);
        hiHatSound14Player = MediaPlayer.create(this, R.raw.hh14);
        hiHatSound15Player = MediaPlayer.create(this, R.raw.hh15);
        hiHatSound16Player = MediaPlayer.create(this, R.raw.hh16);
        // Listeners are attached before any data source, so the first prepared song is covered.
        songPlayer.setOnPreparedListener(preparedListener);
        songPlayer.setOnErrorListener(errorListener);
        songPlayer.setOnCompletionListener(completionListener);

        LinearLayout loadSongButton = findViewById(R.id.load_song);
        loadSongButton.setOnClickListener(new DrumPad5ClickListener(this, 11));

        playSongButton = findViewById(R.id.play_song);
        playSongButton.setOnClickListener(new DrumPad5ClickListener(this, 12));

        // This replaces the listener set on back4 near the top; the view keeps code 13.
        findViewById(R.id.back4).setOnClickListener(new DrumPad5ClickListener(this, 13));

    }
    @Override
    public final void onActivityResult(final int requestCode,
                                    final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Menerima uri dari intent ketika user memilih music.
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                // data must be non-null, because the extra is read outside the try; a null uri
                // then fails inside the try and is only printed.
                final String uri = data.getStringExtra("song_uri");

                songPrepared = false;
                // stop() runs only while playing, and reset() then puts the player back in Idle,
                // the state setDataSource needs.
                if (songPlayer.isPlaying()) {
                    songPlayer.stop();
                }
                songPlayer.reset();
                try {
                    songPlayer.setDataSource(uri);
                    // prepare() blocks until the source is ready; any failure is printed and
                    // swallowed, so the player stays unprepared and songPrepared stays false.
                    songPlayer.prepare();
                } catch(Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }
    /**
     * The hi-hat players are stopped and released here, and released again in onDestroy. They are
     * unusable afterwards.
     */
    @Override
    public final void onBackPressed() {
        // stop playing
        hiHatSound1Player.stop();
        // stop() is valid from Prepared as well, so hi-hat players that never played can be
        // stopped.
        hiHatSound2Player.stop();
        hiHatSound3Player.stop();
        hiHatSound4Player.stop();
        hiHatSound5Player.stop();
        hiHatSound6Player.stop();
        hiHatSound7Player.stop();
        hiHatSound8Player.stop();
        hiHatSound9Player.stop();
        hiHatSound10Player.stop();
        hiHatSound11Player.stop();
        hiHatSound12Player.stop();
        hiHatSound13Player.stop();
        hiHatSound14Player.stop();
        hiHatSound15Player.stop();
        hiHatSound16Player.stop();
        // Releases run only after every stop; a released player stays in its field, but only
        // release() may be called on it again.
        hiHatSound1Player.release();
        hiHatSound2Player.release();
        hiHatSound3Player.release();
        hiHatSound4Player.release();
        hiHatSound5Player.release();
        hiHatSound6Player.release();
        hiHatSound7Player.release();
        hiHatSound8Player.release();
        hiHatSound9Player.release();
        hiHatSound10Player.release();
        hiHatSound11Player.release();
        hiHatSound12Player.release();
        hiHatSound13Player.release();
        hiHatSound14Player.release();
        hiHatSound15Player.release();
        hiHatSound16Player.release();

        // stop activity

        finish();
    }
    @Override
    public final void onDestroy() {
        // The song player is stopped only while playing, then reset and released; nothing else in
        // this class frees it.
        if (songPlayer.isPlaying()) {
            songPlayer.stop();
        }
        songPlayer.reset();
        songPlayer.release();
        // Also reached when the screen closes without back; release() is accepted in any state.
        for (MediaPlayer pad : new MediaPlayer[]{hiHatSound1Player, hiHatSound2Player, hiHatSound3Player,
                hiHatSound4Player, hiHatSound5Player, hiHatSound6Player, hiHatSound7Player, hiHatSound8Player,
                hiHatSound9Player, hiHatSound10Player, hiHatSound11Player, hiHatSound12Player,
                hiHatSound13Player, hiHatSound14Player, hiHatSound15Player, hiHatSound16Player}) {
            // The array must list the same sixteen fields as the declaration and onBackPressed, or
            // a player would be left unreleased.
            pad.release();
        }
        // super.onDestroy runs only after every player is released.
        super.onDestroy();
    }

}
