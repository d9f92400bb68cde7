/*
 * Runs lifecycle callbacks for an ImGoogleMapFragment, and stepIndex chooses which branch of each
 * callback runs. On start, steps 0 and 1 reset the fragment's isMapReady and hasCompletedGrid
 * flags and pop the back stack when the binding or mission state calls for it. On destroy, the
 * same steps clear the current marketing, fetch the marketing for the current grid's code and show
 * that mission step. Step 2 acts only on start and step 3 only on destroy. Every branch reads
 * binding flags with !!, so those flags must be set before these callbacks run.
 */
package com.fenveria.tsf.imuse.ui.tab

import com.google.protobuf.SharedHelpers
import com.fenveria.tsf.util.AppUtils

class FragmentStepTask(val fragment: ImGoogleMapFragment, val stepIndex: Int) :
    AppUtils() {

    override fun onStart() {
        when (stepIndex) {
            0 -> {
                fragment.isMapReady = false
                fragment.hasCompletedGrid = false

                // A nine_grid mission with isShowing set leaves the screen. Step 0 pops only while
                // the fragment is added, and step 1 does not make that check.
                if (fragment.binding.isShowing!! && SharedHelpers.isMissionType(fragment.mission!!, "nine_grid")) {
                    if (fragment.isAdded) {
                        fragment.parentFragmentManager.popBackStack()
                    }
                } else if (SharedHelpers.isMissionType(fragment.mission!!, "collect")) {
                    // For collect missions the previous grid, at gridIndex - 1, decides the pop,
                    // so gridIndex must be at least 1. With gridIndex 3, the entry at index 2 is
                    // checked.
                    if (fragment.nineGrids!![fragment.gridIndex - 1].ng_complete!!) {
                        fragment.parentFragmentManager.popBackStack()
                    }
                }
            }

            1 -> {
                fragment.isMapReady = false
                fragment.hasCompletedGrid = false

                if (fragment.binding.isShowing!! && SharedHelpers.isMissionType(fragment.mission!!, "nine_grid")) {
                    fragment.parentFragmentManager.popBackStack()
                } else if (SharedHelpers.isMissionType(fragment.mission!!, "collect")) {
                    if (fragment.nineGrids!![fragment.gridIndex - 1].ng_complete!!) {
                        fragment.parentFragmentManager.popBackStack()
                    }
                }
            }

            2 -> {
                if (fragment.binding.isEnabled!!) fragment.parentFragmentManager.popBackStack()
                fragment.isRouteShown = false
            }

        }
    }

    override fun onPause() {
        when (stepIndex) {
            0 -> {
                if (!fragment.binding.isShowing!! && fragment.isAdded)
                    fragment.parentFragmentManager.popBackStack()
            }

            1 -> {
                if (!fragment.binding.isShowing!!)
                    fragment.parentFragmentManager.popBackStack()
            }
        }
    }

    override fun onDestroy() {
        when (stepIndex) {
            0 -> {
                if (!fragment.binding.isShowing!!) {
                    // Each listed marketing_type resets one binding flag before the marketing is
                    // dropped, and "phoho_text" and "none" change nothing. Types that are not
                    // listed match no branch and change nothing.
                    fragment.binding.marketing?.marketing_type?.let { type ->
                        when (type) {
                            "video" -> fragment.binding.setIsRefreshing(false)
                            "phoho_text" -> {}
                            "topic_selection" -> fragment.binding.setIsPlaying(false)
                            "topic_boolean" -> fragment.binding.setIsTracking(false)
                            "topic_matching" -> fragment.binding.setIsMuted(false)
                            "none" -> {} // 不执行任何赋值
                        }
                    }

                    // Marketing is set to null before the fetch for the current grid. This fetch
                    // indexes with gridIndex itself rather than gridIndex - 1 as on start.
                    fragment.binding.setMarketing(null)
                    fragment.binding.tab?.fetchNineGridMarketing(fragment.nineGrids!![fragment.gridIndex].code!!)

                    showMissionStep(fragment, fragment.gridIndex)
                }
            }

            1 -> {
                if (!fragment.binding.isShowing!!) {
                    fragment.binding.setMarketing(null)
                    fragment.binding.tab?.fetchNineGridMarketing(fragment.nineGrids!![fragment.gridIndex].code!!)
                    showMissionStep(fragment, fragment.gridIndex)
                }
            }

            3 -> {
                if (fragment.binding.isEnabled!!) {
                    clearRouteAndPanel(fragment)
                    showMarketingContent(fragment)
                }
            }
        }
    }
}
