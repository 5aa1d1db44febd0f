/*
 * Throttles clicks on one view. clicks(view).throttle(unit).subscribe(listener) sets the window,
 * installs this object as the view's listener and forwards only clicks at least one window apart.
 */
package viewevents;

import android.os.SystemClock;
import android.view.View;

import java.util.concurrent.TimeUnit;

/**
 * The clicks of a view, throttled: after a click is handed on, further clicks within the window
 * are dropped.
 */
public class ViewClicks implements View.OnClickListener {
    public static final long WINDOW = 500;
    public final View view;
    public long windowMillis;
    public long lastClick = Long.MIN_VALUE;
    public View.OnClickListener observer;

    public ViewClicks(View view) {
        this.view = view;
    }

    public static ViewClicks clicks(View view) {
        return new ViewClicks(view);
    }

    public ViewClicks throttle(TimeUnit unit) {
        // WINDOW is read in the given unit: MILLISECONDS gives 500 ms and SECONDS 500000 ms.
        // Without throttle the window stays 0 and every click passes.
        windowMillis = unit.toMillis(WINDOW);
        return this;
    }

    public void subscribe(View.OnClickListener observer) {
        this.observer = observer;
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View clicked) {
        long now = SystemClock.uptimeMillis();
        // The sentinel check keeps the first click from computing now minus Long.MIN_VALUE, which
        // would overflow.
        if (lastClick == Long.MIN_VALUE || now - lastClick >= windowMillis) {
            lastClick = now;
            observer.onClick(clicked);
        }
    }
}
