// Stand-in for the MyTracker analytics SDK, which is not served: it sends nothing and records the call only.
package com.my.tracker;

import android.app.Application;
import android.util.Log;

public class MyTracker {
    /**
     * sdkKey is ignored here, whereas MyTracker's real initTracker uses it to identify the app.
     */
    public static void initTracker(String sdkKey, Application application) {
        Log.i("MyTracker", "initTracker " + application.getPackageName());
    }
}
