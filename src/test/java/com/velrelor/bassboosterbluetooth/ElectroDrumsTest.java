/*
 * Tests the electro drum menu and CNX_StageActivity. Menu rows store the row index in the static
 * CNX_StageActivity.selectedKit before opening the stage, and the stage reads that value during
 * setup to choose its background and pads. The tests therefore set it before building the stage.
 * The event helper builds multi-pointer touches, which are dispatched to the stage root. The root
 * routes them to its CNX_Drum children, which play SoundPool sounds and swap their frames.
 */
package com.velrelor.bassboosterbluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.ViewGroup;

import com.velrelor.bassboosterbluetooth.activities.DrumPad.AllElectroDrumActivity;
import com.velrelor.bassboosterbluetooth.activities.DrumPad.CNX_StageActivity;
import com.velrelor.bassboosterbluetooth.activities.DrumPad.Drums.CNX_Drum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class ElectroDrumsTest {

    @Test
    public void menuRowsOpenStages() {
        AllElectroDrumActivity menu = Robolectric.buildActivity(AllElectroDrumActivity.class).setup().get();
        int[] rows = {R.id.drum001, R.id.drum002, R.id.drum003, R.id.drum004, R.id.drum005, R.id.drum006};
        for (int i = 0; i < rows.length; i++) {
            menu.findViewById(rows[i]).performClick();
            assertEquals(CNX_StageActivity.class.getName(),
                    shadowOf(menu).getNextStartedActivityForResult().intent.getComponent().getClassName());
            // Row i stores i, so drum004 sets selectedKit to 3.
            assertEquals(i, CNX_StageActivity.selectedKit);
        }
        menu.findViewById(R.id.ic_back).performClick();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void stageShowsKitAndPlaysTouchedPads() {
        // The field is static, so it must be set before the stage is built. Kit 3 uses kit_bg3.
        CNX_StageActivity.selectedKit = 3;
        CNX_StageActivity stage = Robolectric.buildActivity(CNX_StageActivity.class).setup().get();
        ViewGroup root = stage.findViewById(R.id.stage);
        assertEquals(R.drawable.kit_bg3, shadowOf(root.getBackground()).getCreatedFromResId());
        CNX_Drum kick = (CNX_Drum) root.getChildAt(0);
        CNX_Drum hat = (CNX_Drum) root.getChildAt(2);
        float[] kickAt = {kick.getLeft() + 10, kick.getTop() + 10};
        // Touching 90 percent across the hat lands in its far zone. That zone plays hi_hato
        // instead of hi_hatc and shows drum_hit2.
        float[] hatFarAt = {hat.getLeft() + hat.getWidth() * 0.9f, hat.getTop() + 10};
        // Shifting 1 by ACTION_POINTER_INDEX_SHIFT marks pointer index 1 as the one going down or
        // up.
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        root.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, kickAt));
        root.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN | second, kickAt, hatFarAt));
        ShadowSoundPool pool = shadowOf(stage.soundPool);
        assertTrue(pool.wasResourcePlayed(R.raw.kick));
        assertTrue(pool.wasResourcePlayed(R.raw.hi_hato));
        assertFalse(pool.wasResourcePlayed(R.raw.hi_hatc));
        assertEquals(R.drawable.drum_hit, frame(kick));
        assertEquals(R.drawable.drum_hit2, frame(hat));
        // Lifting the second pointer resets only the hat; the kick keeps drum_hit until ACTION_UP.
        root.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_UP | second, kickAt, hatFarAt));
        assertEquals(R.drawable.drum_hit, frame(kick));
        assertEquals(R.drawable.drum_pad, frame(hat));
        root.dispatchTouchEvent(event(MotionEvent.ACTION_UP, kickAt));
        assertEquals(R.drawable.drum_pad, frame(kick));
    }

    @Test
    public void farZoneIsPast60PercentOfTheRange() {
        ViewGroup root = Robolectric.buildActivity(CNX_StageActivity.class).setup().get().findViewById(R.id.stage);
        CNX_Drum kick = (CNX_Drum) root.getChildAt(0);
        CNX_Drum hat = (CNX_Drum) root.getChildAt(2);
        // With a range of 100 and a start of 20, position 81 is 61 past the start, beyond 60
        // percent of the range. The hat therefore shows activeFrame with pressState 1. Position 80
        // is exactly 60 past the start and stays at rest. The kick stays at rest even at 99.
        hat.range = kick.range = 100;
        hat.startPosition = kick.startPosition = 20;
        assertEquals(hat.activeFrame, hat.frameForPosition(81));
        assertEquals(1, hat.pressState);
        assertEquals(hat.restFrame, hat.frameForPosition(80));
        assertEquals(0, hat.pressState);
        assertEquals(kick.restFrame, kick.frameForPosition(99));
        assertEquals(0, kick.pressState);
    }

    private static int frame(CNX_Drum pad) {
        return shadowOf(pad.getDrawable()).getCreatedFromResId();
    }

    /** A touch event with one pointer per {x, y}. */
    private static MotionEvent event(int action, float[]... points) {
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[points.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[points.length];
        for (int i = 0; i < points.length; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = points[i][0];
            coords[i].y = points[i][1];
        }
        // Down time, event time, meta state, button state, device, edge, source and flags are all
        // 0, and both precisions are 1.
        return MotionEvent.obtain(0, 0, action, points.length, ids, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
