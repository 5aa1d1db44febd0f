/*
 * Logs the end of ads SDK initialisation under the MyApplication tag when built with id 3; any
 * other id makes the callback do nothing.
 */
package w3;

import android.util.Log;

import g7.AdsInitializer;

/**
 * Merged listener of the ads SDK's start; 3 is the application's initialisation.
 */
public class InitCompleteListener implements AdsInitializer.OnInitializationCompleteListener {
    public final Object owner;
    public final int id;

    public InitCompleteListener(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public void onInitializationComplete() {
        switch (id) {
            case 3:
                Log.d("MyApplication", "Ads initialized.");
                break;
        }
    }
}
