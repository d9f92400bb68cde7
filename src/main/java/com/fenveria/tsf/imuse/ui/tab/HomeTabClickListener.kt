/*
 * Handles clicks on the home fragment's header controls, choosing the action from the clickType
 * fixed at construction. Types 1 and 2 move the viewPager back or forward one page, held between
 * the first page and the tabAdapter's count minus one. Type 3 and every other value switch
 * contentPager to page 0 or page 1, highlight the matching tab and log an "omni_select_item"
 * analytics event tagged with the house zone.
 */
package com.fenveria.tsf.imuse.ui.tab

import android.os.Bundle
import android.view.View
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.fenveria.tsf.imuse.ui.ImuseumActivity

class HomeTabClickListener (val view: ImHomeFragment, val clickType: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (clickType) {
            // The drawer opens only when the hosting activity is an ImuseumActivity; otherwise the
            // as? cast gives null and nothing happens.
            0 -> {
                (view.activity as? ImuseumActivity)?.openDrawer2()
            }
            1 -> {
                var tab = view.viewPager
                tab?.let {
                    if (it.currentItem > 0) it.currentItem = it.currentItem - 1
                }
            }
            2 -> {
                var tab = view.viewPager
                tab?.let {
                    // Without a tabAdapter there is no page count, so forward moves do nothing.
                    // For example, with 3 pages a currentItem of 2 stays at 2.
                    if (view.tabAdapter != null && it.currentItem < view.tabAdapter!!.count - 1) {
                        it.currentItem = it.currentItem + 1
                    }
                }
            }
            3 -> {
                view.highlightSecondTab()
                view.contentPager?.setCurrentItem(0, true)

                // add logEvent for firebase
                Firebase.analytics.run {
                    val bundle = Bundle().apply {
                        // When house is null the bundle stays empty, and the event is still logged
                        // without an item name or zone fields.
                        view.house?.apply {
                            putString("omni_item_name", "homeTab_news-$zone_en")
                            putString("house_zone_en", zone_en)
                            putString("house_zone_zh", zone_zh)
                        }

                    }
                    logEvent("omni_select_item", bundle)
                }
            }
            else -> {
                // Any clickType other than 0 to 3 lands here and opens the exhibit page.
                view.highlightFirstTab()
                view.contentPager?.setCurrentItem(1, true)

                // add logEvent for firebase
                Firebase.analytics.run {
                    val bundle = Bundle().apply {
                        view.house?.apply {
                            putString("omni_item_name", "homeTab_exhibit-$zone_en")
                            putString("house_zone_en", zone_en)
                            putString("house_zone_zh", zone_zh)
                        }
                    }
                    logEvent("omni_select_item", bundle)
                }
            }
        }
    }
}
