// Stand-in for the mobile ads SDK's initialisation, which is not served: it reports completion to the listener at once.
package g7;

import android.content.Context;

public class AdsInitializer {
    public interface OnInitializationCompleteListener {
        void onInitializationComplete();
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete();
    }
}
