// Stand-in for the ads helper over the ads SDK, which is not served: no banner loads, so the frames stay plain,
// and no interstitial shows before the next screen starts.
package v3;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class AdBannerLoader {
    public static void loadBanner(Activity activity, RelativeLayout adFrame, LinearLayout bannerContainer, FrameLayout qureka) {
    }

    public static void startWithInterstitial(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }
}
