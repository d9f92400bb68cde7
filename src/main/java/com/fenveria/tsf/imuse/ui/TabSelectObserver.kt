/*
 * Turns index requests from the view model's tabSelectEvent into a selection on the tab layout,
 * ignoring null and any index of 4 or more.
 */
package com.fenveria.tsf.imuse.ui

import androidx.lifecycle.Observer
import com.google.android.material.tabs.TabLayout

class TabSelectObserver(val tabLayout: TabLayout,
                        val activity: ImuseumActivity) : Observer<Int?> {
    override fun onChanged(integer: Int?) {
        if(integer != null) {
            var index = integer
            // getTabAt gives null for a negative index, so such a value selects nothing but is
            // still consumed.
            if(index < 4){
                tabLayout.getTabAt(index)?.select()
                // Consume the event so the selection is applied only once
                activity.viewModel.tabSelectEvent.postValue(null)
            }
        }
    }

}
