// Stand-in for the ads SDK's app-open ad, which is not served: an ad loads at once, and showing it reports
// shown, then dismissed, to its full-screen callback. It shows nothing.
package b7;

import android.app.Activity;
import android.content.Context;

public class LoadedAppOpenAd {
    public abstract static class FullScreenCallback {
        public void onAdShowed() {
        }

        public abstract void onAdDismissed();

        public abstract void onAdFailedToShow(String error);
    }

    public interface LoadCallback {
        void onAdLoaded(LoadedAppOpenAd ad);
    }

    public static class CallbackHolder {
        public FullScreenCallback callback;
    }

    public final CallbackHolder callbackHolder = new CallbackHolder();

    public static void load(Context context, LoadCallback callback) {
        callback.onAdLoaded(new LoadedAppOpenAd());
    }

    public void show(Activity activity) {
        FullScreenCallback callback = callbackHolder.callback;
        if (callback != null) {
            callback.onAdShowed();
            callback.onAdDismissed();
        }
    }
}
