/*
 * Reacts to a tab selection by painting one of four indicator views in the highlight colour and
 * the other three black, then logging an analytics event for the chosen tab. The views are held in
 * Ref.ObjectRef holders and read through element on each selection, so a view assigned after this
 * listener is built is still reached, and a null one is skipped. Only selection is handled, and
 * unselection does nothing.
 */
package com.fenveria.tsf.imuse.ui

import android.view.View
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import kotlin.jvm.internal.Ref
import tabevents.TabSelectionListener

class TabColorAnalyticsListener(
    private val tabLayout: TabLayout,
    private val homeView: Ref.ObjectRef<View?>,
    private val selectedColor: Int,
    private val mapView: Ref.ObjectRef<View?>,
    private val eventSearchView: Ref.ObjectRef<View?>,
    private val trafficInfoView: Ref.ObjectRef<View?>,
    private val activity: ImuseumActivity
) : TabSelectionListener {

    override fun onTabSelected(
        tab: TabLayout.Tab?
    ) {
        // The position is read from the layout, not from the passed tab. Positions 0 to 3 map to
        // home, map, event search and traffic info, in that order.
        when (tabLayout.selectedTabPosition) {
            0 -> {
                homeView.element?.setBackgroundColor(selectedColor)
                // -0x1000000 is the ARGB int 0xFF000000, which is opaque black, and it is used for
                // every indicator that is not selected.
                mapView.element?.setBackgroundColor(-0x1000000)
                eventSearchView.element?.setBackgroundColor(-0x1000000)
                trafficInfoView.element?.setBackgroundColor(-0x1000000)
                logTabSelection("tab_home-")
            }
            1 -> {
                homeView.element?.setBackgroundColor(-0x1000000)
                mapView.element?.setBackgroundColor(selectedColor)
                eventSearchView.element?.setBackgroundColor(-0x1000000)
                trafficInfoView.element?.setBackgroundColor(-0x1000000)
                logTabSelection("tab_map-")
            }
            2 -> {
                homeView.element?.setBackgroundColor(-0x1000000)
                mapView.element?.setBackgroundColor(-0x1000000)
                eventSearchView.element?.setBackgroundColor(selectedColor)
                trafficInfoView.element?.setBackgroundColor(-0x1000000)
                logTabSelection("tab_eventSearch-")
            }
            3 -> {
                homeView.element?.setBackgroundColor(-0x1000000)
                mapView.element?.setBackgroundColor(-0x1000000)
                eventSearchView.element?.setBackgroundColor(-0x1000000)
                trafficInfoView.element?.setBackgroundColor(selectedColor)
                logTabSelection("tab_trafficInfo-")
            }
            else -> {
                // Any other position, such as -1 when no tab is selected, falls back to
                // highlighting home but logs no event.
                homeView.element?.setBackgroundColor(selectedColor)
                mapView.element?.setBackgroundColor(-0x1000000)
                eventSearchView.element?.setBackgroundColor(-0x1000000)
                trafficInfoView.element?.setBackgroundColor(-0x1000000)
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    /**
     * Sends omni_select_item with the tab prefix joined to the current house's zone_en, for
     * example tab_map- followed by zone_en. The two zone params fall back to an empty string when
     * the value is null.
     */
    private fun logTabSelection(tabName: String) {
        Firebase.analytics.logEvent("omni_select_item") {
            param("omni_item_name", tabName + activity.viewModel.currentHouse.zone_en)
            param("house_zone_en", activity.viewModel.currentHouse.zone_en ?: "")
            param("house_zone_zh", activity.viewModel.currentHouse.zone_zh ?: "")
        }
    }
}
