/*
 * Builds a drum stage from activity_drum. It sets the kit background chosen by selectedKit,
 * preloads each pad's sounds into one SoundPool and listens to every pad's touches. Touch down
 * picks a frame from the x position and plays the zone's sound; touch up or cancel shows the
 * resting frame again. The pool is released when the activity is destroyed.
 */
package com.velrelor.bassboosterbluetooth.activities.DrumPad;

import android.media.SoundPool;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.velrelor.bassboosterbluetooth.R;
import com.velrelor.bassboosterbluetooth.activities.DrumPad.Drums.CNX_Drum;

/**
 * Electro drum stage: the selected kit's background and the CNX_Drum pads of activity_drum. Each pad
 * plays the sounds it reads from the layout; several fingers play several pads at once.
 */
public class CNX_StageActivity extends AppCompatActivity implements View.OnTouchListener {
    /** The kit picked in AllElectroDrumActivity, 0 to 5. */
    public static int selectedKit;
    /**
     * Indexed by selectedKit, so the kit number must be 0 to 5 before onCreate runs.
     */
    private static final int[] BACKGROUNDS = {R.drawable.kit_bg0, R.drawable.kit_bg1, R.drawable.kit_bg2,
            R.drawable.kit_bg3, R.drawable.kit_bg4, R.drawable.kit_bg5};
    public final SoundPool soundPool = new SoundPool.Builder().setMaxStreams(4).build();
    /** Sound resource id to its SoundPool id. */
    public final SparseIntArray soundIds = new SparseIntArray();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drum);
        ViewGroup stage = findViewById(R.id.stage);
        stage.setBackgroundResource(BACKGROUNDS[selectedKit]);
        for (int i = 0; i < stage.getChildCount(); i++) {
            // Every child of the stage must be a CNX_Drum, or this cast throws.
            CNX_Drum pad = (CNX_Drum) stage.getChildAt(i);
            // Pressed frames of the near and far zone, and the frame shown between touches.
            pad.restFrame = R.drawable.drum_hit;
            pad.activeFrame = R.drawable.drum_hit2;
            pad.lastFrame = R.drawable.drum_pad;
            // Keyed by resource id so that onTouch can turn a pad's sound id into the id SoundPool
            // returned; loading starts here, before the first touch.
            soundIds.put(pad.sound1Id, soundPool.load(this, pad.sound1Id, 1));
            // -1 marks a pad that has no second sound.
            if (pad.sound2Id != -1) {
                soundIds.put(pad.sound2Id, soundPool.load(this, pad.sound2Id, 1));
            }
            pad.setOnTouchListener(this);
        }
    }

    /** A touch plays the sound of the touched zone and shows the pressed frame until release. */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        CNX_Drum pad = (CNX_Drum) view;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // The width is stored just before the touch x goes to frameForPosition, so range holds
            // the pad's size at the moment of the touch.
            pad.range = pad.getWidth();
            pad.setImageResource(pad.frameForPosition((int) event.getX()));
            // pressState 1 plays sound2Id and any other value plays sound1Id, at full volume,
            // priority 1, no loop and normal rate.
            soundPool.play(soundIds.get(pad.pressState == 1 ? pad.sound2Id : pad.sound1Id), 1f, 1f, 1, 0, 1f);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            pad.setImageResource(pad.lastFrame);
        }
        // Returning true for ACTION_DOWN is what lets the later UP or CANCEL reach this listener.
        return true;
    }

    @Override
    public final void onDestroy() {
        soundPool.release();
        super.onDestroy();
    }
}
