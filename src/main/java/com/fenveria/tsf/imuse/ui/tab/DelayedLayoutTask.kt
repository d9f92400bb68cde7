/*
 * Carries out one deferred UI step on an ImGoogleMapFragment, chosen by typeId. The step is one
 * of: starting navigation on first load, showing or hiding the search keyboard, re-anchoring
 * mapInfo, or sizing the bottom sheet's peek height. The binding is read when run() executes, not
 * when the task is built.
 */
package com.fenveria.tsf.imuse.ui.tab

import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.fenveria.tsf.R
import com.fenveria.tsf.util.MuseumUiUtil

class DelayedLayoutTask(val fragment: ImGoogleMapFragment, val typeId : Int) : Runnable {
    override fun run() {
        when (typeId) {
            0 -> {
                // Navigation starts only for a pinned binding. A selected one takes the nearby
                // route. Otherwise it starts only when RouteGeometry.isInsideHouse accepts the
                // current house's zone_en.
                if(fragment?.binding?.isPinned!!) {
                    if(fragment?.binding?.isSelected!!) {
                        startNearbyNavigation(fragment)
                    } else {
                        if(kotlin.collections.RouteGeometry.isInsideHouse(fragment.fragViewModel?.house?.zone_en)) {
                            startNavigation(fragment)
                        }
                    }
                }
                // Cleared on every typeId 0 run, whether or not navigation started.
                fragment?.isFirstLoad = false
            }
            1 -> {
                fragment?.binding?.headerBinding?.search?.searchInput.apply {
                    this?.requestFocus()
                    MuseumUiUtil.showKeyboard(this!!)
                }
            }
            2 -> {
                fragment?.binding?.headerBinding?.search?.searchInput.apply { MuseumUiUtil.hideKeyboard(this!!) }
            }
            3 -> {
                fragment?.binding?.headerBinding?.mapInfo.apply {
                    val layoutParams = this!!.layoutParams as CoordinatorLayout.LayoutParams
                    layoutParams.anchorId = R.id.appBarLayout
                    // Assigning layoutParams back is what makes the new anchor take effect.
                    this.layoutParams = layoutParams
                }
            }
            4 -> {
                fragment?.binding?.bottomSheetBehavior?.apply {
                    // Peek is a quarter of the root's measured height, for example 1600 px gives
                    // 400, and the change animates. A root that has not been measured yet gives 0.
                    this.setPeekHeight(fragment?.binding?.root!!.measuredHeight/4, true)
                }
            }
            else -> {
                // Any typeId outside 0 to 4 anchors mapInfo to behavior_header, which reverses
                // case 3.
                fragment?.binding?.headerBinding?.mapInfo.apply {
                    val layoutParams = this!!.layoutParams as CoordinatorLayout.LayoutParams
                    layoutParams.anchorId = R.id.behavior_header
                    this.layoutParams = layoutParams
                }
            }
        }
    }

}
