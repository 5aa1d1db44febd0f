/*
 * Runs a sixteen-pad acoustic drum screen. onCreate loads one MediaPlayer per drum sample, finds
 * the sixteen pad images, and gives each of them, plus the back, load-song and play-song views, a
 * DrumPadClickListener holding this activity and an integer code. A separate songPlayer takes a
 * song chosen on another screen: onActivityResult receives its uri under request code 0, resets
 * the player and prepares it synchronously. Players and flags are public fields, so listeners
 * built with this activity can reach them. Back stops and releases the pad players before
 * finish(), and onDestroy then releases the song player and every pad player.
 */
package com.velrelor.bassboosterbluetooth.activities.DrumPad;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.velrelor.bassboosterbluetooth.R;

import s3.DrumCompletionListener;
import s3.DrumErrorListener;
import s3.DrumPadClickListener;
import s3.DrumPreparedListener;

import v3.AdBannerLoader;

public class CNX_DrumDemoActivity3 extends AppCompatActivity {

    /**
     * One player per drum sample, filled by MediaPlayer.create in onCreate, which returns players
     * already prepared, so a pad can start without prepare(). create returns null when a resource
     * cannot be opened, and onBackPressed and onDestroy call stop() or release() on every field
     * with no null check, so all sixteen must load.
     */
    public MediaPlayer percussion1Player, acousticCymbal1Player, acousticCymbal2Player, acousticRide1Player, acousticRide2Player,
    atomTom1Player, atomTom2Player, atomTom3Player, hiHatPedalPlayer, percussion2Player, kick1Player, kick2Player, snare1Player, snare2Player,  hiHatOpenPlayer,
    hiHatClosePlayer;


    /**
     * Assigned only in onCreate, so these are null before it runs; kept as fields after lookup,
     * unlike the other drum screens.
     */
    public ImageView pad1View, pad2View, pad3View, pad4View, pad5View, pad6View, pad7View, pad8View,
            pad9View, pad10View, pad11View, pad12View, pad13View, pad14View, pad15View, pad16View;

    /**
     * Cleared in onActivityResult whenever a new song arrives; nothing in this class sets it to
     * true.
     */
    public boolean songPrepared = false;

    /**
     * Fixed at normal speed, 1.0; public so classes holding this activity can read it.
     */
    public final float playbackRate = 1.0f;


    /**
     * Built with the activity, so it exists before onCreate; it stays in the Idle state until
     * onActivityResult gives it a source.
     */
    public final MediaPlayer songPlayer = new MediaPlayer();
    /**
     * All three song listeners get this activity and code 0; DrumDemoActivity4 and 5 pass 1 and 2
     * to the same classes.
     */
    public final DrumCompletionListener completionListener = new DrumCompletionListener(this, 0);
    public final DrumErrorListener errorListener = new DrumErrorListener(this, 0);
    public final DrumPreparedListener preparedListener = new DrumPreparedListener(this, 0);

    /**
     * Kept as a field, unlike the load button, so it stays reachable after onCreate.
     */
    public ImageView playSongButton;

    @SuppressLint({"MissingInflatedId", "SourceLockedOrientationActivity"})
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fullscreen is set here and again after the banner call below with the same flag value.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // A window feature must be requested before setContentView; the platform rejects the
        // request once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Keeps the display on while this window is visible, so the screen does not dim during
        // play.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.cnx_activity_drum_demo3);

        AdBannerLoader.loadBanner(this, findViewById(R.id.Admob_Banner_Frame),
                findViewById(R.id.banner_container), findViewById(R.id.qureka));

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The back view gets code 10, while the pad codes below start at 13, so codes do not
        // follow view order.
        findViewById(R.id.back3).setOnClickListener(new DrumPadClickListener(this, 10));


        // A marquee TextView scrolls only while it is selected.
        findViewById(R.id.lbltitle1).setSelected(true);

        // Pad players are created after the listeners' owner is ready but before any click can
        // arrive, since clicks are delivered only after onCreate returns.
        acousticCymbal1Player = MediaPlayer.create(this, R.raw.acymbal1);
        acousticCymbal2Player = MediaPlayer.create(this, R.raw.acymbal2);
        acousticRide1Player = MediaPlayer.create(this, R.raw.aride1);
        acousticRide2Player = MediaPlayer.create(this, R.raw.aride2);
        atomTom1Player = MediaPlayer.create(this, R.raw.atom1);
        atomTom2Player = MediaPlayer.create(this, R.raw.atom2);
        atomTom3Player = MediaPlayer.create(this, R.raw.atom3);
        hiHatPedalPlayer = MediaPlayer.create(this, R.raw.ahhatpedal);
        percussion2Player = MediaPlayer.create(this, R.raw.apercussion2);
        percussion1Player = MediaPlayer.create(this, R.raw.apercussion1);
        hiHatOpenPlayer = MediaPlayer.create(this, R.raw.ahhatopen);
        hiHatClosePlayer = MediaPlayer.create(this, R.raw.ahhatclose);
        kick1Player = MediaPlayer.create(this, R.raw.akick1);
        kick2Player = MediaPlayer.create(this, R.raw.akick2);
        snare1Player = MediaPlayer.create(this, R.raw.asnare1);
        snare2Player = MediaPlayer.create(this, R.raw.asnare2);

        pad1View = findViewById(R.id.lbl1);
        pad2View = findViewById(R.id.lbl2);
        pad3View = findViewById(R.id.lbl3);
        pad4View = findViewById(R.id.lbl4);
        pad5View = findViewById(R.id.lbl5);
        pad6View = findViewById(R.id.lbl6);
        pad7View = findViewById(R.id.lbl7);
        pad8View = findViewById(R.id.lbl8);
        pad9View = findViewById(R.id.lbl9);
        pad10View = findViewById(R.id.lbl10);
        pad11View = findViewById(R.id.lbl11);
        pad12View = findViewById(R.id.lbl12);
        pad13View = findViewById(R.id.lbl13);
        pad14View = findViewById(R.id.lbl14);
        pad15View = findViewById(R.id.lbl15);
        pad16View = findViewById(R.id.lbl16);

        // Pads 1 to 6 get codes 13 to 18, and pads 7 to 16 get 0 to 9; with back at 10, load at 11
        // and play at 12, each code from 0 to 18 is used exactly once.
        pad1View.setOnClickListener(new DrumPadClickListener(this, 13));
        pad2View.setOnClickListener(new DrumPadClickListener(this, 14));
        pad3View.setOnClickListener(new DrumPadClickListener(this, 15));
        pad4View.setOnClickListener(new DrumPadClickListener(this, 16));
        pad5View.setOnClickListener(new DrumPadClickListener(this, 17));
        pad6View.setOnClickListener(new DrumPadClickListener(this, 18));
        pad7View.setOnClickListener(new DrumPadClickListener(this, 0));
        pad8View.setOnClickListener(new DrumPadClickListener(this, 1));
        pad9View.setOnClickListener(new DrumPadClickListener(this, 2));
        pad10View.setOnClickListener(new DrumPadClickListener(this, 3));
        pad11View.setOnClickListener(new DrumPadClickListener(this, 4));
        pad12View.setOnClickListener(new DrumPadClickListener(this, 5));
        pad13View.setOnClickListener(new DrumPadClickListener(this, 6));
        pad14View.setOnClickListener(new DrumPadClickListener(this, 7));
        pad15View.setOnClickListener(new DrumPadClickListener(this, 8));
        pad16View.setOnClickListener(new DrumPadClickListener(this, 9));

        // The listeners are attached before any source is set, so they are in place for the first
        // song that onActivityResult prepares.
        songPlayer.setOnPreparedListener(preparedListener);
        songPlayer.setOnErrorListener(errorListener);
        songPlayer.setOnCompletionListener(completionListener);

        LinearLayout loadSongButton = findViewById(R.id.load_song);
        loadSongButton.setOnClickListener(new DrumPadClickListener(this, 11));

        playSongButton = findViewById(R.id.play_song);
        playSongButton.setOnClickListener(new DrumPadClickListener(this, 12));
    }
    @Override
    public final void onActivityResult(final int requestCode,
                                    final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Menerima uri dari intent ketika user memilih music.
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                // data must be non-null here, because getStringExtra runs outside the try; a
                // missing extra gives null, which then fails inside the try and is only printed.
                final String uri = data.getStringExtra("song_uri");

                songPrepared = false;
                // stop() runs only while playing; reset() then returns the player to Idle from any
                // state, the only state in which setDataSource is accepted.
                if (songPlayer.isPlaying()) {
                    songPlayer.stop();
                }
                songPlayer.reset();
                try {
                    songPlayer.setDataSource(uri);
                    // prepare() blocks this thread until the source is ready. Any exception from
                    // setDataSource or prepare is printed and swallowed, leaving the player
                    // unprepared and songPrepared false.
                    songPlayer.prepare();
                } catch(Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }


    /**
     * The pad players are stopped and released here, and released again in onDestroy. Once
     * released they cannot be used again, so nothing may touch them after finish().
     */
    @Override
    public final void onBackPressed() {
        // stop playing
        acousticCymbal1Player.stop();
        // stop() is also accepted in the Prepared state, so pads that were never tapped can be
        // stopped without error.
        acousticCymbal2Player.stop();
        acousticRide1Player.stop();
        acousticRide2Player.stop();
        atomTom1Player.stop();
        atomTom2Player.stop();
        atomTom3Player.stop();
        hiHatPedalPlayer.stop();
        percussion2Player.stop();
        percussion1Player.stop();
        hiHatOpenPlayer.stop();
        hiHatClosePlayer.stop();
        kick1Player.stop();
        kick2Player.stop();
        snare1Player.stop();
        snare2Player.stop();
        // All stops run before any release; after release() the fields still hold the objects, but
        // no call other than release() is valid on them.
        acousticCymbal1Player.release();
        acousticCymbal2Player.release();
        acousticRide1Player.release();
        acousticRide2Player.release();
        atomTom1Player.release();
        atomTom2Player.release();
        atomTom3Player.release();
        hiHatPedalPlayer.release();
        percussion2Player.release();
        percussion1Player.release();
        hiHatOpenPlayer.release();
        hiHatClosePlayer.release();
        kick1Player.release();
        kick2Player.release();
        snare1Player.release();
        snare2Player.release();

        // stop activity

        finish();
    }
    @Override
    public final void onDestroy() {
        // The song player is stopped only if playing, then reset and released; this is the only
        // place in the class that frees it.
        if (songPlayer.isPlaying()) {
            songPlayer.stop();
        }
        songPlayer.reset();
        songPlayer.release();
        // Also reached when the screen closes without back; release() is accepted in any state.
        for (MediaPlayer pad : new MediaPlayer[]{percussion1Player, acousticCymbal1Player,
                acousticCymbal2Player, acousticRide1Player, acousticRide2Player, atomTom1Player,
                atomTom2Player, atomTom3Player, hiHatPedalPlayer, percussion2Player, kick1Player, kick2Player,
                snare1Player, snare2Player, hiHatOpenPlayer, hiHatClosePlayer}) {
            // The array names the same sixteen fields as the declaration, so a player added there
            // must also be added here and in onBackPressed.
            pad.release();
        }
        // super.onDestroy runs last, after every player has been freed.
        super.onDestroy();
    }


}
