/*
 * Logs the end of the app-open ad flow when built with id 11; any other id makes onShowAdComplete
 * do nothing.
 */
package c;

import android.util.Log;

import v3.AppOpenAdManager;

/**
 * Merged callback of the app-open ad flow; 11 is the end of a shown ad.
 */
public class CallbackDispatcher implements AppOpenAdManager.OnShowAdCompleteListener {
    public final Object owner;
    public final int id;

    public CallbackDispatcher(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public void onShowAdComplete() {
        switch (id) {
            case 11:
                Log.d("AppOpenAdManager", "App open ad flow complete.");
                break;
        }
    }
}
