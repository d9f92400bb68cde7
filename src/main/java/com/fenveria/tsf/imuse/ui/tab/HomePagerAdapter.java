/*
 * Supplies the home ViewPager with one page per HomepagePagerModule value. Each page is an
 * InfoPagerFragment or EventPagerFragment that carries the fragment's current House as an
 * argument, and is titled from its module's string resource.
 */
package com.fenveria.tsf.imuse.ui.tab;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fenveria.tsf.imuse.api.bean.House;
import com.fenveria.tsf.imuse.ui.view.EventPagerFragment;
import com.fenveria.tsf.imuse.ui.view.InfoPagerFragment;

public final class HomePagerAdapter extends FragmentPagerAdapter {
    public final ImHomeFragment fragment;
    public final FragmentActivity context;

    public HomePagerAdapter(ImHomeFragment fragment, FragmentManager fm, FragmentActivity context) {
        super(fm);
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public final int getCount() {
        // The page count follows the enum, so getItem and getPageTitle must map positions by the
        // same ordinals.
        return ImHomeFragment.HomepagePagerModule.values().length;
    }

    @Override
    public final Fragment getItem(int position) {
        int infoOrdinal = ImHomeFragment.HomepagePagerModule.INFO.ordinal();
        ImHomeFragment fragment = this.fragment;
        Fragment item;
        // Each branch reads getHouse when the page is created, so the House a page gets is
        // whatever the fragment holds at that moment.
        if (position == infoOrdinal) {
            House house = fragment.getHouse();
            item = new InfoPagerFragment();
            Bundle bundle = new Bundle();
            // The House is stored as a Serializable under key_house_type, which the receiving
            // fragment must read with the same key.
            bundle.putSerializable("key_house_type", house);
            item.setArguments(bundle);
        } else if (position == ImHomeFragment.HomepagePagerModule.EXHIBIT.ordinal()) {
            House house = fragment.getHouse();
            item = new EventPagerFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("key_house_type", house);
            item.setArguments(bundle);
        } else {
            House house = fragment.getHouse();
            item = new InfoPagerFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("key_house_type", house);
            item.setArguments(bundle);
        }
        return item;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        Context context = this.context;
        if (context != null) {
            // A position outside the enum range throws ArrayIndexOutOfBoundsException.
            String title = context.getString(ImHomeFragment.HomepagePagerModule.values()[position].getTitleResId());
            if (title != null) {
                return title;
            }
        }
        // Without a context the title is the empty string.
        return "";
    }
}
