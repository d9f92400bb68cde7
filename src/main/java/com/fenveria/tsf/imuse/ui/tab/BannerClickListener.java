/*
 * A click listener made per banner page that first hands its stored key to the adapter's
 * openYoutube and then passes the page position and the banner's title_zh value to
 * trackBannerClick.
 */
package com.fenveria.tsf.imuse.ui.tab;

import android.view.View;

import com.fenveria.tsf.imuse.api.bean.Banner;

/**
 * Opens the banner's YouTube video, then reports the click with its position and title_zh. Both
 * kinds behave the same.
 */
public final class BannerClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick, where any value other than 0 takes the default branch.
     */
    public final int kind;
    public final BannerPagerAdapter parent;
    public final String titleKey;
    public final int position;
    public final Banner banner;

    public BannerClickListener(BannerPagerAdapter parent, String titleKey, int position, Banner banner, int kind) {
        this.kind = kind;
        this.parent = parent;
        this.titleKey = titleKey;
        this.position = position;
        this.banner = banner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                BannerPagerAdapter parent = this.parent;
                // Opening comes before tracking, so an exception thrown by openYoutube means the
                // click is never reported.
                parent.openYoutube(titleKey);
                String titleZh = banner.getTitle_zh();
                parent.trackBannerClick(position, titleZh);
                return;
            }
            default: {
                BannerPagerAdapter parent = this.parent;
                parent.openYoutube(titleKey);
                String titleZh = banner.getTitle_zh();
                parent.trackBannerClick(position, titleZh);
                return;
            }
        }
    }
}
