/*
 * Runs a sixteen-pad drum screen with a separately loaded backing song, using raw sounds pm1 to
 * pm16. onCreate sets up the window, builds one MediaPlayer per pad and sends every pad tap to
 * onClick. onClick replaces the tapped pad's player with a fresh one and starts it, so different
 * pads can overlap. A separate songPlayer is reset and reloaded from the string returned to
 * onActivityResult. onBackPressed stops and releases the pad players before finishing, and
 * onDestroy releases the song player and every pad player once more.
 */
package com.velrelor.bassboosterbluetooth.activities.DrumPad;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.velrelor.bassboosterbluetooth.R;

import s3.ButtonClickListenerAlt;
import s3.DrumCompletionListener;
import s3.DrumErrorListener;
import s3.DrumPreparedListener;

import v3.AdBannerLoader;

public class CNX_DrumDemoActivity7 extends AppCompatActivity implements View.OnClickListener {
    /**
     * Used as both left and right gain on each tap; 1.0 is the top of setVolume's 0.0 to 1.0
     * range.
     */
    public final float volume = 1.0f;
    /**
     * Pad views; onClick dispatches on view id, so these fields only serve to attach the listener.
     */
    public ImageView lbl1, lbl2, lbl3, lbl4, lbl5, lbl6, lbl7, lbl8, lbl9, lbl10, lbl11, lbl12, lbl13, lbl14, lbl15, lbl16;
    /**
     * Player for pad N is objpN, loaded from raw sound pmN. The declarations run 1, 10 to 16, then
     * 2 to 9, so pair the fields by number.
     */
    public MediaPlayer objp1;
    public MediaPlayer objp10;
    public MediaPlayer objp11;
    public MediaPlayer objp12;
    public MediaPlayer objp13;
    public MediaPlayer objp14;
    public MediaPlayer objp15;
    public MediaPlayer objp16;
    public MediaPlayer objp2;
    public MediaPlayer objp3;
    public MediaPlayer objp4;
    public MediaPlayer objp5;
    public MediaPlayer objp6;
    public MediaPlayer objp7;
    public MediaPlayer objp8;
    public MediaPlayer objp9;

    public final DrumPreparedListener preparedListener = new DrumPreparedListener(this, 4);

    /**
     * Created with the activity and never swapped out; each new song goes through reset on this
     * same object until onDestroy releases it.
     */
    public final MediaPlayer songPlayer = new MediaPlayer();
    /**
     * Set to false in onActivityResult each time a song is loaded.
     */
    public boolean isSongPlaying = false;
    public final DrumCompletionListener completionListener = new DrumCompletionListener(this, 4);

    public final DrumErrorListener errorListener = new DrumErrorListener(this, 4);
    public ImageView playSongButton;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on request code 0 with RESULT_OK. Other results change nothing.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            // The song arrives as the string extra "song_uri" and is passed unchanged to
            // setDataSource.
            String uri = data.getStringExtra("song_uri");
            // Cleared first, so the flag no longer reports playback for the song that is about to
            // be dropped.
            this.isSongPlaying = false;
            MediaPlayer mediaPlayer = this.songPlayer;
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            // setDataSource is only allowed in the idle state, which reset() restores; without it,
            // loading a second song would throw IllegalStateException.
            mediaPlayer.reset();
            try {
                mediaPlayer.setDataSource(uri);
                // Synchronous prepare: the UI thread waits here until the file is ready.
                mediaPlayer.prepare();
            } catch (Exception e) {
                // Errors are printed and otherwise dropped. The song player stays unprepared,
                // isSongPlaying stays false, and the screen carries on.
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Every pad is stopped before any is released. finish() then leads to onDestroy, which
        // releases all sixteen pad players a second time and the song player.
        this.objp1.stop();
        this.objp2.stop();
        this.objp3.stop();
        this.objp4.stop();
        this.objp5.stop();
        this.objp6.stop();
        this.objp7.stop();
        this.objp8.stop();
        this.objp9.stop();
        this.objp10.stop();
        this.objp11.stop();
        this.objp12.stop();
        this.objp13.stop();
        this.objp14.stop();
        this.objp15.stop();
        this.objp16.stop();
        this.objp1.release();
        this.objp2.release();
        this.objp3.release();
        this.objp4.release();
        this.objp5.release();
        this.objp6.release();
        this.objp7.release();
        this.objp8.release();
        this.objp9.release();
        this.objp10.release();
        this.objp11.release();
        this.objp12.release();
        this.objp13.release();
        this.objp14.release();
        this.objp15.release();
        this.objp16.release();
        // super.onBackPressed is not called; finish() alone closes the screen.
        finish();
    }

    @Override
    public void onClick(View view) {
        // Each pad replaces its player with a fresh one so the sound restarts from the beginning
        switch (view.getId()) {
            // Mapping is by view id: lblN always uses objpN and pmN.
            case R.id.lbl1:
                MediaPlayer mediaPlayer = this.objp1;
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    // The old player is freed before the field is overwritten; without this, each
                    // tap would leak a native player.
                    this.objp1.release();
                }
                // create() hands back a prepared player, so start() follows with no prepare()
                // call.
                this.objp1 = MediaPlayer.create(this, R.raw.pm1);
                float f = this.volume;
                this.objp1.setVolume(f, f);
                this.objp1.start();
                return;
            // Cases run lbl1, lbl10 to lbl16, then lbl2 to lbl9, and the local names count in case
            // order. Here mediaPlayer2 holds objp10, and lbl9's case uses mediaPlayer16.
            case R.id.lbl10:
                MediaPlayer mediaPlayer2 = this.objp10;
                // Null only if an earlier create() for this pad returned null.
                if (mediaPlayer2 != null) {
                    mediaPlayer2.stop();
                    this.objp10.release();
                }
                this.objp10 = MediaPlayer.create(this, R.raw.pm10);
                float f2 = this.volume;
                this.objp10.setVolume(f2, f2);
                // Example: tap lbl10, then lbl3. Both sounds play at once because each pad has its
                // own player; a second lbl10 tap cuts pm10 short and restarts it.
                this.objp10.start();
                return;
            case R.id.lbl11:
                MediaPlayer mediaPlayer3 = this.objp11;
                if (mediaPlayer3 != null) {
                    mediaPlayer3.stop();
                    this.objp11.release();
                }
                this.objp11 = MediaPlayer.create(this, R.raw.pm11);
                float f3 = this.volume;
                this.objp11.setVolume(f3, f3);
                this.objp11.start();
                return;
            case R.id.lbl12:
                MediaPlayer mediaPlayer4 = this.objp12;
                if (mediaPlayer4 != null) {
                    mediaPlayer4.stop();
                    this.objp12.release();
                }
                this.objp12 = MediaPlayer.create(this, R.raw.pm12);
                float f4 = this.volume;
                this.objp12.setVolume(f4, f4);
                this.objp12.start();
                return;
            case R.id.lbl13:
                MediaPlayer mediaPlayer5 = this.objp13;
                if (mediaPlayer5 != null) {
                    mediaPlayer5.stop();
                    this.objp13.release();
                }
                this.objp13 = MediaPlayer.create(this, R.raw.pm13);
                float f5 = this.volume;
                this.objp13.setVolume(f5, f5);
                this.objp13.start();
                return;
            case R.id.lbl14:
                MediaPlayer mediaPlayer6 = this.objp14;
                if (mediaPlayer6 != null) {
                    mediaPlayer6.stop();
                    this.objp14.release();
                }
                this.objp14 = MediaPlayer.create(this, R.raw.pm14);
                float f6 = this.volume;
                this.objp14.setVolume(f6, f6);
                this.objp14.start();
                return;
            case R.id.lbl15:
                MediaPlayer mediaPlayer7 = this.objp15;
                if (mediaPlayer7 != null) {
                    mediaPlayer7.stop();
                    this.objp15.release();
                }
                this.objp15 = MediaPlayer.create(this, R.raw.pm15);
                float f7 = this.volume;
                this.objp15.setVolume(f7, f7);
                this.objp15.start();
                return;
            case R.id.lbl16:
                MediaPlayer mediaPlayer8 = this.objp16;
                if (mediaPlayer8 != null) {
                    mediaPlayer8.stop();
                    this.objp16.release();
                }
                this.objp16 = MediaPlayer.create(this, R.raw.pm16);
                float f8 = this.volume;
                this.objp16.setVolume(f8, f8);
                this.objp16.start();
                return;
            case R.id.lbl2:
                MediaPlayer mediaPlayer9 = this.objp2;
                if (mediaPlayer9 != null) {
                    mediaPlayer9.stop();
                    this.objp2.release();
                }
                this.objp2 = MediaPlayer.create(this, R.raw.pm2);
                float f9 = this.volume;
                this.objp2.setVolume(f9, f9);
                this.objp2.start();
                return;
            case R.id.lbl3:
                MediaPlayer mediaPlayer10 = this.objp3;
                if (mediaPlayer10 != null) {
                    mediaPlayer10.stop();
                    this.objp3.release();
                }
                this.objp3 = MediaPlayer.create(this, R.raw.pm3);
                float f10 = this.volume;
                this.objp3.setVolume(f10, f10);
                this.objp3.start();
                return;
            case R.id.lbl4:
                MediaPlayer mediaPlayer11 = this.objp4;
                if (mediaPlayer11 != null) {
                    mediaPlayer11.stop();
                    this.objp4.release();
                }
                this.objp4 = MediaPlayer.create(this, R.raw.pm4);
                float f11 = this.volume;
                this.objp4.setVolume(f11, f11);
                this.objp4.start();
                return;
            case R.id.lbl5:
                MediaPlayer mediaPlayer12 = this.objp5;
                if (mediaPlayer12 != null) {
                    mediaPlayer12.stop();
                    this.objp5.release();
                }
                this.objp5 = MediaPlayer.create(this, R.raw.pm5);
                float f12 = this.volume;
                this.objp5.setVolume(f12, f12);
                this.objp5.start();
                return;
            case R.id.lbl6:
                MediaPlayer mediaPlayer13 = this.objp6;
                if (mediaPlayer13 != null) {
                    mediaPlayer13.stop();
                    this.objp6.release();
                }
                this.objp6 = MediaPlayer.create(this, R.raw.pm6);
                float f13 = this.volume;
                this.objp6.setVolume(f13, f13);
                this.objp6.start();
                return;
            case R.id.lbl7:
                MediaPlayer mediaPlayer14 = this.objp7;
                if (mediaPlayer14 != null) {
                    mediaPlayer14.stop();
                    this.objp7.release();
                }
                this.objp7 = MediaPlayer.create(this, R.raw.pm7);
                float f14 = this.volume;
                this.objp7.setVolume(f14, f14);
                this.objp7.start();
                return;
            case R.id.lbl8:
                MediaPlayer mediaPlayer15 = this.objp8;
                if (mediaPlayer15 != null) {
                    mediaPlayer15.stop();
                    this.objp8.release();
                }
                this.objp8 = MediaPlayer.create(this, R.raw.pm8);
                float f15 = this.volume;
                this.objp8.setVolume(f15, f15);
                this.objp8.start();
                return;
            case R.id.lbl9:
                MediaPlayer mediaPlayer16 = this.objp9;
                if (mediaPlayer16 != null) {
                    mediaPlayer16.stop();
                    this.objp9.release();
                }
                this.objp9 = MediaPlayer.create(this, R.raw.pm9);
                float f16 = this.volume;
                this.objp9.setVolume(f16, f16);
                this.objp9.start();
                return;
            // Taps from any view other than the sixteen pads do nothing.
            default:
                return;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // full screen, no title bar, keep the screen on
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Window features must be requested before setContentView; this call placed after it would
        // make Android throw.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Keeps the screen on while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Lays out the screen; every findViewById below depends on this having run first.
        setContentView(R.layout.cnx_activity_drum_demo7);
        // The same fullscreen flag is set again, now after the layout is in place.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        AdBannerLoader.loadBanner(this, findViewById(R.id.Admob_Banner_Frame), findViewById(R.id.banner_container), findViewById(R.id.qureka));
        findViewById(R.id.lbltitle1).setSelected(true);
        findViewById(R.id.back4).setOnClickListener(new ButtonClickListenerAlt(this, 0));
        this.lbl1 = findViewById(R.id.lbl1);
        this.lbl2 = findViewById(R.id.lbl2);
        this.lbl3 = findViewById(R.id.lbl3);
        this.lbl4 = findViewById(R.id.lbl4);
        this.lbl5 = findViewById(R.id.lbl5);
        this.lbl6 = findViewById(R.id.lbl6);
        this.lbl7 = findViewById(R.id.lbl7);
        this.lbl8 = findViewById(R.id.lbl8);
        this.lbl9 = findViewById(R.id.lbl9);
        this.lbl10 = findViewById(R.id.lbl10);
        this.lbl11 = findViewById(R.id.lbl11);
        this.lbl12 = findViewById(R.id.lbl12);
        this.lbl13 = findViewById(R.id.lbl13);
        this.lbl14 = findViewById(R.id.lbl14);
        this.lbl15 = findViewById(R.id.lbl15);
        this.lbl16 = findViewById(R.id.lbl16);
        // One shared listener for all sixteen pads; onClick picks the sound.
        this.lbl1.setOnClickListener(this);
        this.lbl2.setOnClickListener(this);
        this.lbl3.setOnClickListener(this);
        this.lbl4.setOnClickListener(this);
        this.lbl5.setOnClickListener(this);
        this.lbl6.setOnClickListener(this);
        this.lbl7.setOnClickListener(this);
        this.lbl8.setOnClickListener(this);
        this.lbl9.setOnClickListener(this);
        this.lbl10.setOnClickListener(this);
        this.lbl11.setOnClickListener(this);
        this.lbl12.setOnClickListener(this);
        this.lbl13.setOnClickListener(this);
        this.lbl14.setOnClickListener(this);
        this.lbl15.setOnClickListener(this);
        this.lbl16.setOnClickListener(this);
        // Starting players for every pad. onBackPressed and onDestroy dereference these fields
        // directly, and onClick swaps each out on every tap.
        this.objp1 = MediaPlayer.create(this, R.raw.pm1);
        this.objp2 = MediaPlayer.create(this, R.raw.pm2);
        this.objp3 = MediaPlayer.create(this, R.raw.pm3);
        this.objp4 = MediaPlayer.create(this, R.raw.pm4);
        this.objp5 = MediaPlayer.create(this, R.raw.pm5);
        this.objp6 = MediaPlayer.create(this, R.raw.pm6);
        this.objp7 = MediaPlayer.create(this, R.raw.pm7);
        this.objp8 = MediaPlayer.create(this, R.raw.pm8);
        this.objp9 = MediaPlayer.create(this, R.raw.pm9);
        this.objp10 = MediaPlayer.create(this, R.raw.pm10);
        this.objp11 = MediaPlayer.create(this, R.raw.pm11);
        this.objp12 = MediaPlayer.create(this, R.raw.pm12);
        this.objp13 = MediaPlayer.create(this, R.raw.pm13);
        this.objp14 = MediaPlayer.create(this, R.raw.pm14);
        this.objp15 = MediaPlayer.create(this, R.raw.pm15);
        this.objp16 = MediaPlayer.create(this, R.raw.pm16);
        // The prepared, error and completion listeners, each built with 4, are attached once to
        // the long-lived song player.
        MediaPlayer mediaPlayer = this.songPlayer;
        mediaPlayer.setOnPreparedListener(this.preparedListener);
        mediaPlayer.setOnErrorListener(this.errorListener);
        mediaPlayer.setOnCompletionListener(this.completionListener);
        findViewById(R.id.load_song).setOnClickListener(new ButtonClickListenerAlt(this, 1));
        // Kept as a field; the other buttons are only looked up long enough to receive a listener.
        this.playSongButton = findViewById(R.id.play_song);
        this.playSongButton.setOnClickListener(new ButtonClickListenerAlt(this, 2));
        // A view has one click listener, so this instance, built with 3, is the one left on back4.
        findViewById(R.id.back4).setOnClickListener(new ButtonClickListenerAlt(this, 3));
    }

    @Override
    public final void onDestroy() {
        // Stop only if playing, then reset and release. The final field keeps pointing at the
        // released player, which must not be used afterwards.
        MediaPlayer mediaPlayer = this.songPlayer;
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        mediaPlayer.reset();
        mediaPlayer.release();
        // Also reached when the screen closes without back; release() is accepted in any state.
        for (MediaPlayer pad : new MediaPlayer[]{this.objp1, this.objp2, this.objp3, this.objp4, this.objp5,
                this.objp6, this.objp7, this.objp8, this.objp9, this.objp10, this.objp11, this.objp12,
                this.objp13, this.objp14, this.objp15, this.objp16}) {
            pad.release();
        }
        // Runs last, once every player has been released.
        super.onDestroy();
    }
}
