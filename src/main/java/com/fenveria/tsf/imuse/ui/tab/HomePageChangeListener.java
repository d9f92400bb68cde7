/*
 * Listens for page selection on the home ViewPager and updates the fragment's tab highlight, and
 * ignores scroll callbacks.
 */
package com.fenveria.tsf.imuse.ui.tab;

import androidx.viewpager.widget.ViewPager;

public final class HomePageChangeListener implements ViewPager.OnPageChangeListener {
    public final ImHomeFragment fragment;

    public HomePageChangeListener(ImHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageSelected(int position) {
        ImHomeFragment fragment = this.fragment;
        // Page 0 highlights the second tab and page 1 the first, while any other position changes
        // nothing.
        if (position != 0) {
            if (position == 1) {
                fragment.highlightFirstTab();
            }
        } else {
            fragment.highlightSecondTab();
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
