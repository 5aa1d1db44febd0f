/*
 * Logs one analytics event per resumed fragment, named from its "page" argument; page 2 gives
 * "home_page_2". A fragment without arguments makes requireArguments throw, and a missing "page"
 * key yields 0.
 */
package ads;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import analytics.EventLogger;

/**
 * Logs each home page that is resumed, by its page number.
 */
public class FragmentLifecycleWatcher extends FragmentManager.FragmentLifecycleCallbacks {
    @Override
    public void onFragmentResumed(FragmentManager fragmentManager, Fragment fragment) {
        EventLogger.logEvent(fragment.requireContext(), "home_page_" + fragment.requireArguments().getInt("page"));
    }
}
