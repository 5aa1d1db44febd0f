/*
 * Forwards clicks unchanged to another listener, so one click handler can be wrapped and passed
 * wherever a View.OnClickListener is expected.
 */
package observers;

import android.view.View;

/**
 * Hands each click it receives to the wrapped listener.
 */
public class ConsumerObserver implements View.OnClickListener {
    public final View.OnClickListener consumer;

    public ConsumerObserver(View.OnClickListener consumer) {
        this.consumer = consumer;
    }

    @Override
    public void onClick(View view) {
        consumer.onClick(view);
    }
}
