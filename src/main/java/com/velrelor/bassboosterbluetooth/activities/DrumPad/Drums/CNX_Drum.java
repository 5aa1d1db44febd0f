/*
 * An ImageView drum that reads two sound resource ids from its layout attributes and maps a
 * position to a display frame. When a second sound is set, a position more than 60% of range past
 * startPosition selects activeFrame and sets pressState to 1; otherwise it selects restFrame with
 * pressState 0.
 */
package com.velrelor.bassboosterbluetooth.activities.DrumPad.Drums;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.velrelor.bassboosterbluetooth.R;

public class CNX_Drum extends ImageView {
    public static final int[] styleableAttrs = { R.attr.name, R.attr.sound, R.attr.sound2 };
    public int range;
    public int offsetX;
    public int offsetY;
    public int startPosition;
    public int restFrame;
    public int activeFrame;
    public int lastFrame;
    public RectF bounds;
    public int pressState = 0;
    public final int sound1Id;
    public final int sound2Id;

    public CNX_Drum(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        TypedArray attributes = getContext().obtainStyledAttributes(attributeSet, styleableAttrs);
        // Indexes 1 and 2 follow the order of styleableAttrs, so these read sound and sound2, with
        // -1 when the attribute is absent.
        this.sound1Id = attributes.getResourceId(1, -1);
        this.sound2Id = attributes.getResourceId(2, -1);
        attributes.recycle();
    }

    public final int frameForPosition(int position) {
        if (this.sound2Id == -1) {
            this.pressState = 0;
            return this.restFrame;
        } else if (position - this.startPosition > this.range * 0.6d) {
            this.pressState = 1;
            return this.activeFrame;
        } else {
            this.pressState = 0;
            return this.restFrame;
        }
    }
}
