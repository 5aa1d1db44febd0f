/*
 * Runs a sixteen-pad drum screen with a separately loaded backing song. onCreate builds one
 * MediaPlayer per pad from raw sounds ki1 to ki16 and routes every pad tap to onClick. Each tap
 * discards that pad's player and starts a fresh one, so different pads can sound together. A
 * separate songPlayer is reloaded from the string returned to onActivityResult. onBackPressed
 * stops and releases the pad players and finishes; onDestroy then releases the song player and
 * every pad player again.
 */
package com.velrelor.bassboosterbluetooth.activities.DrumPad;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.velrelor.bassboosterbluetooth.R;

import s3.ButtonClickListener;
import s3.DrumCompletionListener;
import s3.DrumErrorListener;
import s3.DrumPreparedListener;

import v3.AdBannerLoader;

public class CNX_DrumDemoActivity6 extends AppCompatActivity implements View.OnClickListener {
    /**
     * Applied as both left and right gain on every pad tap; MediaPlayer.setVolume takes 0.0 to
     * 1.0, so 1.0 is full scale on both channels.
     */
    public final float volume = 1.0f;
    /**
     * Pad views, all sharing this activity as click listener; onClick tells them apart by view id,
     * not by these fields.
     */
    public ImageView lbl1, lbl2, lbl3, lbl4, lbl5, lbl6, lbl7, lbl8, lbl9, lbl10, lbl11, lbl12, lbl13, lbl14, lbl15, lbl16;
    /**
     * One player per pad: objpN goes with view lblN and raw sound kiN. The fields are declared out
     * of numeric order, so match them by number, not by position.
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

    public final DrumPreparedListener preparedListener = new DrumPreparedListener(this, 3);

    /**
     * Built once with the activity and never replaced; a new song reuses it through reset, and
     * onDestroy releases it.
     */
    public final MediaPlayer songPlayer = new MediaPlayer();
    /**
     * Cleared in onActivityResult whenever a new song is loaded.
     */
    public boolean isSongPlaying = false;
    public final DrumCompletionListener completionListener = new DrumCompletionListener(this, 3);

    public final DrumErrorListener errorListener = new DrumErrorListener(this, 3);
    public ImageView playSongButton;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only handles request code 0 with RESULT_OK. Any other result leaves the current
        // song untouched.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            // The extra under "song_uri" goes straight to setDataSource as a string.
            String uri = data.getStringExtra("song_uri");
            // Cleared before the old song is stopped, so the flag stops claiming playback for a
            // source being discarded.
            this.isSongPlaying = false;
            MediaPlayer mediaPlayer = this.songPlayer;
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            // reset() returns the player to the idle state, the only state in which setDataSource
            // is allowed; loading a second song onto a prepared player without it would throw
            // IllegalStateException.
            mediaPlayer.reset();
            try {
                mediaPlayer.setDataSource(uri);
                // prepare() is synchronous, so this call blocks the UI thread until the chosen
                // file is ready.
                mediaPlayer.prepare();
            } catch (Exception e) {
                // Failures are only printed: the song player is left unprepared and isSongPlaying
                // stays false, while the activity keeps running.
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // All sixteen pads are stopped first and released after. finish() then leads to onDestroy,
        // which releases the pad players again along with the song player.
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
        // Ends the activity without calling super.onBackPressed.
        finish();
    }

    @Override
    public void onClick(View view) {
        // Each pad replaces its player with a fresh one so the sound restarts from the beginning
        switch (view.getId()) {
            // Case lblN acts on objpN and reloads raw sound kiN. For example, tapping lbl1, then
            // lbl5, then lbl1 again leaves ki5 playing, while the second lbl1 tap cuts off the
            // first ki1 and starts it from the top.
            case R.id.lbl1:
                MediaPlayer mediaPlayer = this.objp1;
                // objp1 is set in onCreate, so null occurs only if MediaPlayer.create returned
                // null there, or here on an earlier tap.
                if (mediaPlayer != null) {
                    // Stop and release free the old player before the field is overwritten;
                    // dropping the release would leak one native player per tap.
                    mediaPlayer.stop();
                    this.objp1.release();
                }
                // MediaPlayer.create returns an already prepared player, so start() can follow
                // without prepare().
                this.objp1 = MediaPlayer.create(this, R.raw.ki1);
                float f = this.volume;
                this.objp1.setVolume(f, f);
                this.objp1.start();
                return;
            case R.id.lbl2:
                MediaPlayer mediaPlayer2 = this.objp2;
                if (mediaPlayer2 != null) {
                    mediaPlayer2.stop();
                    this.objp2.release();
                }
                this.objp2 = MediaPlayer.create(this, R.raw.ki2);
                float f2 = this.volume;
                this.objp2.setVolume(f2, f2);
                this.objp2.start();
                return;
            case R.id.lbl3:
                MediaPlayer mediaPlayer3 = this.objp3;
                if (mediaPlayer3 != null) {
                    mediaPlayer3.stop();
                    this.objp3.release();
                }
                this.objp3 = MediaPlayer.create(this, R.raw.ki3);
                float f3 = this.volume;
                this.objp3.setVolume(f3, f3);
                this.objp3.start();
                return;
            case R.id.lbl4:
                MediaPlayer mediaPlayer4 = this.objp4;
                if (mediaPlayer4 != null) {
                    mediaPlayer4.stop();
                    this.objp4.release();
                }
                this.objp4 = MediaPlayer.create(this, R.raw.ki4);
                float f4 = this.volume;
                this.objp4.setVolume(f4, f4);
                this.objp4.start();
                return;
            case R.id.lbl5:
                MediaPlayer mediaPlayer5 = this.objp5;
                if (mediaPlayer5 != null) {
                    mediaPlayer5.stop();
                    this.objp5.release();
                }
                this.objp5 = MediaPlayer.create(this, R.raw.ki5);
                float f5 = this.volume;
                this.objp5.setVolume(f5, f5);
                this.objp5.start();
                return;
            case R.id.lbl6:
                MediaPlayer mediaPlayer6 = this.objp6;
                if (mediaPlayer6 != null) {
                    mediaPlayer6.stop();
                    this.objp6.release();
                }
                this.objp6 = MediaPlayer.create(this, R.raw.ki6);
                float f6 = this.volume;
                this.objp6.setVolume(f6, f6);
                this.objp6.start();
                return;
            case R.id.lbl7:
                MediaPlayer mediaPlayer7 = this.objp7;
                if (mediaPlayer7 != null) {
                    mediaPlayer7.stop();
                    this.objp7.release();
                }
                this.objp7 = MediaPlayer.create(this, R.raw.ki7);
                float f7 = this.volume;
                this.objp7.setVolume(f7, f7);
                this.objp7.start();
                return;
            case R.id.lbl8:
                MediaPlayer mediaPlayer8 = this.objp8;
                if (mediaPlayer8 != null) {
                    mediaPlayer8.stop();
                    this.objp8.release();
                }
                this.objp8 = MediaPlayer.create(this, R.raw.ki8);
                float f8 = this.volume;
                this.objp8.setVolume(f8, f8);
                this.objp8.start();
                return;
            case R.id.lbl9:
                MediaPlayer mediaPlayer9 = this.objp9;
                if (mediaPlayer9 != null) {
                    mediaPlayer9.stop();
                    this.objp9.release();
                }
                this.objp9 = MediaPlayer.create(this, R.raw.ki9);
                float f9 = this.volume;
                this.objp9.setVolume(f9, f9);
                this.objp9.start();
                return;
            case R.id.lbl10:
                MediaPlayer mediaPlayer10 = this.objp10;
                if (mediaPlayer10 != null) {
                    mediaPlayer10.stop();
                    this.objp10.release();
                }
                this.objp10 = MediaPlayer.create(this, R.raw.ki10);
                float f10 = this.volume;
                this.objp10.setVolume(f10, f10);
                this.objp10.start();
                return;
            case R.id.lbl11:
                MediaPlayer mediaPlayer11 = this.objp11;
                if (mediaPlayer11 != null) {
                    mediaPlayer11.stop();
                    this.objp11.release();
                }
                this.objp11 = MediaPlayer.create(this, R.raw.ki11);
                float f11 = this.volume;
                this.objp11.setVolume(f11, f11);
                this.objp11.start();
                return;
            case R.id.lbl12:
                MediaPlayer mediaPlayer12 = this.objp12;
                if (mediaPlayer12 != null) {
                    mediaPlayer12.stop();
                    this.objp12.release();
                }
                this.objp12 = MediaPlayer.create(this, R.raw.ki12);
                float f12 = this.volume;
                this.objp12.setVolume(f12, f12);
                this.objp12.start();
                return;
            case R.id.lbl13:
                MediaPlayer mediaPlayer13 = this.objp13;
                if (mediaPlayer13 != null) {
                    mediaPlayer13.stop();
                    this.objp13.release();
                }
                this.objp13 = MediaPlayer.create(this, R.raw.ki13);
                float f13 = this.volume;
                this.objp13.setVolume(f13, f13);
                this.objp13.start();
                return;
            case R.id.lbl14:
                MediaPlayer mediaPlayer14 = this.objp14;
                if (mediaPlayer14 != null) {
                    mediaPlayer14.stop();
                    this.objp14.release();
                }
                this.objp14 = MediaPlayer.create(this, R.raw.ki14);
                float f14 = this.volume;
                this.objp14.setVolume(f14, f14);
                this.objp14.start();
                return;
            case R.id.lbl15:
                MediaPlayer mediaPlayer15 = this.objp15;
                if (mediaPlayer15 != null) {
                    mediaPlayer15.stop();
                    this.objp15.release();
                }
                this.objp15 = MediaPlayer.create(this, R.raw.ki15);
                float f15 = this.volume;
                this.objp15.setVolume(f15, f15);
                this.objp15.start();
                return;
            case R.id.lbl16:
                MediaPlayer mediaPlayer16 = this.objp16;
                if (mediaPlayer16 != null) {
                    mediaPlayer16.stop();
                    this.objp16.release();
                }
                this.objp16 = MediaPlayer.create(this, R.raw.ki16);
                float f16 = this.volume;
                this.objp16.setVolume(f16, f16);
                this.objp16.start();
                return;
            // Clicks from any other view are ignored.
            default:
                return;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must run before the findViewById calls below; looked up before the layout is set, each
        // view would be null.
        setContentView(R.layout.cnx_activity_drum_demo6);
        // full screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        AdBannerLoader.loadBanner(this, findViewById(R.id.Admob_Banner_Frame), findViewById(R.id.banner_container), findViewById(R.id.qureka));
        findViewById(R.id.lbltitle1).setSelected(true);
        findViewById(R.id.back4).setOnClickListener(new ButtonClickListener(this, 0));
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
        // All sixteen pads share this single listener.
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
        // Initial players for each pad. onBackPressed and onDestroy call methods on these fields
        // directly, and onClick replaces each one on every tap.
        this.objp1 = MediaPlayer.create(this, R.raw.ki1);
        this.objp2 = MediaPlayer.create(this, R.raw.ki2);
        this.objp3 = MediaPlayer.create(this, R.raw.ki3);
        this.objp4 = MediaPlayer.create(this, R.raw.ki4);
        this.objp5 = MediaPlayer.create(this, R.raw.ki5);
        this.objp6 = MediaPlayer.create(this, R.raw.ki6);
        this.objp7 = MediaPlayer.create(this, R.raw.ki7);
        this.objp8 = MediaPlayer.create(this, R.raw.ki8);
        this.objp9 = MediaPlayer.create(this, R.raw.ki9);
        this.objp10 = MediaPlayer.create(this, R.raw.ki10);
        this.objp11 = MediaPlayer.create(this, R.raw.ki11);
        this.objp12 = MediaPlayer.create(this, R.raw.ki12);
        this.objp13 = MediaPlayer.create(this, R.raw.ki13);
        this.objp14 = MediaPlayer.create(this, R.raw.ki14);
        this.objp15 = MediaPlayer.create(this, R.raw.ki15);
        this.objp16 = MediaPlayer.create(this, R.raw.ki16);
        // The three listeners are attached once here to the long-lived song player.
        MediaPlayer mediaPlayer = this.songPlayer;
        mediaPlayer.setOnPreparedListener(this.preparedListener);
        mediaPlayer.setOnErrorListener(this.errorListener);
        mediaPlayer.setOnCompletionListener(this.completionListener);
        findViewById(R.id.load_song).setOnClickListener(new ButtonClickListener(this, 1));
        // Kept in a field, unlike the other buttons, which are only looked up to attach listeners.
        this.playSongButton = findViewById(R.id.play_song);
        this.playSongButton.setOnClickListener(new ButtonClickListener(this, 2));
        // A view holds one click listener, so this one for back4, built with 3, is the one that
        // stays in effect.
        findViewById(R.id.back4).setOnClickListener(new ButtonClickListener(this, 3));
    }

    @Override
    public final void onDestroy() {
        // The song player is stopped only while playing, then reset and released. Afterwards the
        // final field still points at the released player, so nothing may use it again.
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
        // Called last, after all players have been released.
        super.onDestroy();
    }
}
