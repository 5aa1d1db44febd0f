// Stand-in for the analytics SDK, which is not served: each event name is written to the log under "EventLogger".
package analytics;

import android.content.Context;
import android.util.Log;

public class EventLogger {
    public static void logEvent(Context context, String event) {
        Log.i("EventLogger", event);
    }
}
