/*
 * Plays a twelve-piece drum kit. onCreate wires twelve pad images to DrumImageClickListener
 * instances and then builds one MediaPlayer per sound from raw resources. The players are public
 * fields, created once per activity instance. They live until a back press stops and releases
 * them, or until onDestroy releases them. After a back press, finish leads to onDestroy, which
 * calls release again on the same players.
 */
package com.velrelor.bassboosterbluetooth.activities.DrumPad;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.velrelor.bassboosterbluetooth.R;

import drum.DrumImageClickListener;

public class CNX_DrumDemoActivity2 extends AppCompatActivity {
    public final float volume = 1.0f;
    public MediaPlayer clapPlayer;
    public MediaPlayer kickPlayer;
    public MediaPlayer snarePlayer;
    public MediaPlayer hiHatClosedPlayer;
    public MediaPlayer hiHatOpenPlayer;
    public MediaPlayer crash01Player;
    public MediaPlayer crash02Player;
    public MediaPlayer tom02Player;
    public MediaPlayer tom01Player;
    public MediaPlayer floorTomPlayer;
    public MediaPlayer ride02Player;
    public MediaPlayer rimPlayer;

    /**
     * Stops all twelve players before releasing any of them. super.onBackPressed is not called, so
     * the closing finish call is what ends the screen.
     */
    @Override
    public final void onBackPressed() {
        this.tom01Player.stop();
        this.tom02Player.stop();
        this.crash01Player.stop();
        this.ride02Player.stop();
        this.snarePlayer.stop();
        this.floorTomPlayer.stop();
        this.clapPlayer.stop();
        this.hiHatOpenPlayer.stop();
        this.kickPlayer.stop();
        this.rimPlayer.stop();
        this.crash02Player.stop();
        this.hiHatClosedPlayer.stop();

        this.tom01Player.release();
        this.tom02Player.release();
        this.crash01Player.release();
        this.ride02Player.release();
        this.snarePlayer.release();
        this.floorTomPlayer.release();
        this.clapPlayer.release();
        this.hiHatOpenPlayer.release();
        this.kickPlayer.release();
        this.rimPlayer.release();
        this.crash02Player.release();
        this.hiHatClosedPlayer.release();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.cnx_activity_drum_demo2);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Pad numbers do not follow view order: img1 to img9 get 3 to 11, and img10 to img12 get 0
        // to 2.
        findViewById(R.id.img1).setOnClickListener
                (new DrumImageClickListener(this, 3));
        findViewById(R.id.img2).setOnClickListener
                (new DrumImageClickListener(this, 4));
        findViewById(R.id.img3).setOnClickListener
                (new DrumImageClickListener(this, 5));
        findViewById(R.id.img4).setOnClickListener
                (new DrumImageClickListener(this, 6));
        findViewById(R.id.img5).setOnClickListener
                (new DrumImageClickListener(this, 7));
        findViewById(R.id.img6).setOnClickListener
                (new DrumImageClickListener(this, 8));
        findViewById(R.id.img7).setOnClickListener
                (new DrumImageClickListener(this, 9));
        findViewById(R.id.img8).setOnClickListener
                (new DrumImageClickListener(this, 10));
        findViewById(R.id.img9).setOnClickListener
                (new DrumImageClickListener(this, 11));
        findViewById(R.id.img10).setOnClickListener
                (new DrumImageClickListener(this, 0));
        findViewById(R.id.img11).setOnClickListener
                (new DrumImageClickListener(this, 1));
        findViewById(R.id.img12).setOnClickListener
                (new DrumImageClickListener(this, 2));

        // Players are created after the listeners are attached, but clicks are only delivered
        // after onCreate returns on the main thread, so no click sees an unset field.
        // MediaPlayer.create returns a prepared player, or null if the resource cannot be loaded,
        // and the stop and release calls in this class expect a non-null player.
        this.tom01Player = MediaPlayer.create(this, R.raw.tom01);
        this.tom02Player = MediaPlayer.create(this, R.raw.tom02);
        this.crash01Player = MediaPlayer.create(this, R.raw.crash01);
        this.ride02Player = MediaPlayer.create(this, R.raw.ride02);
        this.snarePlayer = MediaPlayer.create(this, R.raw.snare);
        this.floorTomPlayer = MediaPlayer.create(this, R.raw.floor_tom);
        this.clapPlayer = MediaPlayer.create(this, R.raw.clap);
        this.hiHatOpenPlayer = MediaPlayer.create(this, R.raw.hi_hato);
        this.kickPlayer = MediaPlayer.create(this, R.raw.kick);
        this.rimPlayer = MediaPlayer.create(this, R.raw.rim);
        this.crash02Player = MediaPlayer.create(this, R.raw.crash02);
        this.hiHatClosedPlayer = MediaPlayer.create(this, R.raw.hi_hatc);
    }

    @Override
    public final void onDestroy() {
        // Also reached when the screen closes without back; release() is accepted in any state.
        for (MediaPlayer pad : new MediaPlayer[]{clapPlayer, kickPlayer, snarePlayer, hiHatClosedPlayer,
                hiHatOpenPlayer, crash01Player, crash02Player, tom02Player, tom01Player, floorTomPlayer,
                ride02Player, rimPlayer}) {
            pad.release();
        }
        // super.onDestroy comes after the loop, so every player is released before the framework
        // tears the activity down.
        super.onDestroy();
    }
}
