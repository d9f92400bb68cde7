package tabevents

import com.google.android.material.tabs.TabLayout

/** A TabLayout listener for which a reselected tab needs nothing. */
interface TabSelectionListener : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
