/*
 * Keeps one app-open ad, with flags that block concurrent loads and mark a showing ad. loadAd
 * fills appOpenAd and loadTime when its callback fires, and AppOpenAdCallback resets them after
 * the ad has been shown.
 */
package v3;

import android.app.Activity;

import b7.LoadedAppOpenAd;

import java.util.Date;

/**
 * Holds the app-open ad and its state between foreground events.
 */
public class AppOpenAdManager {
    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    public LoadedAppOpenAd appOpenAd;
    public boolean isLoadingAd;
    public boolean isShowingAd;
    public long loadTime;

    /** Skips while a load is running or a fresh ad (under four hours old) is held; else loads and records the time. */
    public void loadAd(Activity activity) {
        // 14400000 ms is 4 × 3600 × 1000, so an ad loaded 3 h 59 min ago still blocks a reload.
        if (isLoadingAd || (appOpenAd != null && new Date().getTime() - loadTime < 14400000)) {
            return;
        }
        isLoadingAd = true;
        LoadedAppOpenAd.load(activity, new LoadedAppOpenAd.LoadCallback() {
            @Override
            public void onAdLoaded(LoadedAppOpenAd ad) {
                appOpenAd = ad;
                isLoadingAd = false;
                loadTime = new Date().getTime();
            }
        });
    }
}
