/*
 * Supplies the pages of a ViewPager2. The constructor used fixes `state` for the adapter's
 * lifetime. A StampAndRewardListActivity gets two pages (missions, then rewards), and an
 * ImuseumActivity gets four tabs. Every fragment created carries the house as a Serializable
 * argument under "key_house_type".
 */
package com.fenveria.tsf.imuse.ui.drawer.sealinapp

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.fenveria.tsf.imuse.api.bean.House
import com.fenveria.tsf.imuse.ui.ImuseumActivity
import com.fenveria.tsf.imuse.ui.tab.ImBaseMapFragment
import com.fenveria.tsf.imuse.ui.tab.ImEventSearchFragment
import com.fenveria.tsf.imuse.ui.tab.ImHomeFragment
import com.fenveria.tsf.imuse.ui.tab.ImTrafficInfoFragment

class HousePagerAdapter : FragmentStateAdapter {
    val state: Int
    val house: House

    constructor(activity: ImuseumActivity, house: House) : super(activity) {
        state = 1
        this.house = house
    }

    constructor(activity: StampAndRewardListActivity, house: House) : super(activity) {
        state = 0
        this.house = house
    }

    /**
     * getItemCount returns 2 or 4, so positions stay in range. The `else` branches only catch
     * positions past that count.
     */
    override fun createFragment(position: Int): Fragment {
        val block: () -> Fragment = {
            when (state) {
                0 -> {
                    when (position) {
                        0 -> StampMissionListFragment()
                        else -> StampRewardListFragment()
                    }
                }
                else -> {
                    when (position) {
                        0 -> ImHomeFragment()
                        1 -> ImBaseMapFragment()
                        2 -> ImEventSearchFragment()
                        3 -> ImTrafficInfoFragment()
                        else -> ImHomeFragment()
                    }
                }
            }
        }
        // A new fragment is built on each call, as FragmentStateAdapter expects.
        val result = block()
        val arg = Bundle()
        // A fresh Bundle replaces any arguments the fragment had. Its key matches the extra
        // DispatchCallback puts when opening StampAndRewardListActivity.
        arg.putSerializable("key_house_type", house)
        result.arguments = arg
        return result
    }

    override fun getItemCount(): Int {
        return when (state) {
            // Two pages match the two positions handled for state 0. The other state returns four,
            // one for each tab.
            0 -> 2
            else -> 4
        }

    }
}
