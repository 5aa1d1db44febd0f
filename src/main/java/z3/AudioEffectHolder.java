/*
 * Holds the shared loudness effect and the maxBoost flag as static state. The static initialiser
 * catches the constructor's RuntimeException, so a refusal leaves audioEffect null instead of
 * failing class loading.
 */
package z3;

import android.media.audiofx.LoudnessEnhancer;

/**
 * The loudness boost the volume steps switch: one LoudnessEnhancer on the output mix (session 0),
 * made when the class is first used; null where the device refuses it.
 */
public class AudioEffectHolder {
    public static LoudnessEnhancer audioEffect;
    public static boolean maxBoost;

    static {
        try {
            audioEffect = new LoudnessEnhancer(0);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
