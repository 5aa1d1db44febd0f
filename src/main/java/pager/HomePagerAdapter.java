/*
 * Supplies the home tabs' pages. Each position gets a fresh HomePageFragment carrying its index as
 * the "page" argument, and TITLES sets both the page count and the tab labels.
 */
package pager;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * The four home pages, one per tab: volume, options, drum pads and electro drums.
 */
public class HomePagerAdapter extends FragmentPagerAdapter {
    public static final String[] TITLES = {"Volume", "Options", "Drum Pads", "Electro Drums"};

    public HomePagerAdapter(FragmentManager fragmentManager) {
        // With this behaviour only the visible page reaches the resumed state; the pages beside it
        // stay started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        HomePageFragment page = new HomePageFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("page", position);
        page.setArguments(arguments);
        return page;
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
