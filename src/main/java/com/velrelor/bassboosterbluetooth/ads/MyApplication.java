/*
 * Sets up the whole app and decides when to show an app-open ad. attachBaseContext installs extra
 * dex files on VMs without built-in multidex, before onCreate runs. onCreate opens the shared
 * preferences held in static fields, starts the ad SDKs and a tracker, creates the
 * AppOpenAdManager and the notification channels, and registers this object for activity callbacks
 * and for process lifecycle events. onActivityStarted records the latest started activity, and
 * onMoveToForeground uses it to show a cached ad that is still fresh, or else asks the manager to
 * load one.
 */
package com.velrelor.bassboosterbluetooth.ads;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import b7.LoadedAppOpenAd;

import c.CallbackDispatcher;

import com.facebook.ads.AudienceNetworkAds;
import com.my.tracker.MyTracker;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import g7.AdsInitializer;

import j1.MultiDexInstaller;

import java.io.File;
import java.util.Date;

import q6.NotificationChannels;

import v3.AppOpenAdCallback;
import v3.AppOpenAdManager;

import w3.InitCompleteListener;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    public static int sessionCount;
    /**
     * These are static and stay null until onCreate assigns them, so getUserBalance called before
     * that throws NullPointerException.
     */
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor prefsEditor;
    public AppOpenAdManager appOpenAdManager;
    public Activity currentActivity;

    /**
     * Returns 0 when no balance has been stored, boxed to Integer.
     */
    public static Integer getUserBalance() {
        return prefs.getInt("user_balance", 0);
    }

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        Log.i("MultiDex", "Installing application");
        // On VMs that load several dex files natively nothing needs patching, so the method
        // returns before it reads ApplicationInfo.
        if (MultiDexInstaller.vmMultidexCapable) {
            Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.");
            return;
        }
        try {
            // A test Context can throw here or return null, and both cases skip installation
            // instead of failing.
            ApplicationInfo applicationInfo = null;
            try {
                applicationInfo = getApplicationInfo();
            } catch (RuntimeException e) {
                Log.w("MultiDex", "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.", e);
            }
            if (applicationInfo == null) {
                Log.i("MultiDex", "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.");
                return;
            }
            // Passes the installed APK path and the app's private data directory to the installer.
            MultiDexInstaller.installDexes(this, new File(applicationInfo.sourceDir), new File(applicationInfo.dataDir));
        } catch (Exception e) {
            Log.e("MultiDex", "MultiDex installation failure", e);
            // Any other failure is rethrown unchecked, and since this runs before onCreate the
            // application does not start.
            throw new RuntimeException("MultiDex installation failed (" + e.getMessage() + ").");
        }
        Log.i("MultiDex", "install done");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // While an ad is showing, activities that start are not recorded, so currentActivity stays
        // the one that was current before the ad.
        if (!this.appOpenAdManager.isShowingAd) {
            this.currentActivity = activity;
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // The activity callbacks read appOpenAdManager, which is assigned further down; this order
        // works because no activity starts before Application.onCreate returns.
        registerActivityLifecycleCallbacks(this);
        prefs = getSharedPreferences("my", MODE_PRIVATE);
        prefsEditor = prefs.edit();
        AudienceNetworkAds.initialize(getApplicationContext());
        AdsInitializer.initialize(this, new InitCompleteListener(this, 3));
        // From here on, onMoveToForeground runs on each ON_START of the whole process, that is,
        // when the app as a whole comes to the foreground, not on each activity start.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        AppOpenAdManager manager = new AppOpenAdManager();
        manager.appOpenAd = null;
        manager.isLoadingAd = false;
        manager.isShowingAd = false;
        manager.loadTime = 0L;
        this.appOpenAdManager = manager;
        MyTracker.initTracker("YOUR_MYTRACKER_SDK_KEY", this);
        int sdkInt = Build.VERSION.SDK_INT;
        // Notification channels exist only from API 26, so both blocks are skipped on older
        // versions.
        if (sdkInt >= 26) {
            NotificationChannel defaultChannel = NotificationChannels.createDefaultChannel();
            NotificationManager notificationManager = ContextCompat.getSystemService(this, NotificationManager.class);
            // getSystemService can return null, and in that case the default channel is simply not
            // created.
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(defaultChannel);
            }
        }
        if (sdkInt >= 26) {
            NotificationChannel secondaryChannel = NotificationChannels.createSecondaryChannel();
            NotificationChannels.prepareChannel(secondaryChannel);
            NotificationManagerCompat notificationHelper = NotificationManagerCompat.from(this);
            notificationHelper.createNotificationChannel(secondaryChannel);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        AppOpenAdManager manager = this.appOpenAdManager;
        Activity currentActivity = this.currentActivity;
        CallbackDispatcher onComplete = new CallbackDispatcher(manager, 11);
        if (manager.isShowingAd) {
            Log.d("AppOpenAdManager", "The app open ad is already showing.");
            return;
        }
        // A loaded ad is only shown while it is less than four hours old.
        if (manager.appOpenAd != null && new Date().getTime() - manager.loadTime < 14400000) {
            Log.d("AppOpenAdManager", "Will show ad.");
            LoadedAppOpenAd ad = manager.appOpenAd;
            AppOpenAdCallback callback = new AppOpenAdCallback(manager, onComplete, currentActivity);
            // The callback is attached before show, so it is in place for the first event the ad
            // raises.
            ad.callbackHolder.callback = callback;
            // The flag is set before show, so an ON_START or onActivityStarted that arrives while
            // the ad is displayed sees it at once.
            manager.isShowingAd = true;
            ad.show(currentActivity);
            return;
        }
        Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
        // Covers both cases, no cached ad and an expired one; an expired appOpenAd is not cleared
        // here.
        manager.loadAd(currentActivity);
    }

    /**
     * This and the remaining lifecycle callbacks are required by the interface and do nothing.
     */
    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }
}
