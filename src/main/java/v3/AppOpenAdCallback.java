/*
 * Ends the app-open ad flow the same way for both outcomes. It clears the manager's ad and showing
 * flag, tells the waiting listener, then starts the next load with the same activity.
 */
package v3;

import android.app.Activity;
import android.util.Log;

import b7.LoadedAppOpenAd;

/**
 * Full-screen events of a shown app-open ad: once it is dismissed or fails to show, the ad is
 * dropped, the flow is reported complete and the next ad is loaded.
 */
public class AppOpenAdCallback extends LoadedAppOpenAd.FullScreenCallback {
    public final AppOpenAdManager manager;
    public final AppOpenAdManager.OnShowAdCompleteListener onComplete;
    public final Activity activity;

    public AppOpenAdCallback(AppOpenAdManager manager, AppOpenAdManager.OnShowAdCompleteListener onComplete, Activity activity) {
        this.manager = manager;
        this.onComplete = onComplete;
        this.activity = activity;
    }

    @Override
    public void onAdDismissed() {
        Log.d("AppOpenAdManager", "Ad dismissed fullscreen content.");
        finishShow();
    }

    @Override
    public void onAdFailedToShow(String error) {
        Log.d("AppOpenAdManager", error);
        finishShow();
    }

    private void finishShow() {
        // The ad is cleared before loadAd runs, so loadAd's freshness check finds no ad and a new
        // load can begin unless one is already running.
        manager.appOpenAd = null;
        manager.isShowingAd = false;
        onComplete.onShowAdComplete();
        manager.loadAd(activity);
    }
}
