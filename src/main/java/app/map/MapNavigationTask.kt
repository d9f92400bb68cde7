/*
 * Moves a MapFragment along in three AppUtils callbacks, reading its binding flags, mission type,
 * nine-grid list and grid index, and popping the navigation back stack or reloading the mission
 * page when they allow it. onStart acts for kinds 0 to 2, onPause for 0 and 1, and onDestroy for
 * 0, 1 and 3; any other kind does nothing in that callback. Kind 0 differs from kind 1 only by
 * checking isAdded before some pops and by resetting a marketing flag on destroy.
 */
package app.map

import androidx.navigation.fragment.findNavController
import com.google.protobuf.SharedHelpers
import com.fenveria.tsf.ui.map.MapFragment
import com.fenveria.tsf.util.AppUtils

// Callbacks for MapFragment; [kind] selects which variant runs.
class MapNavigationTask(val fragment: MapFragment, val kind: Int) : AppUtils() {
    // Clears the dialog flags and pops back when the nine-grid or collect mission has been completed.
    override fun onStart() {
        val fragment = this.fragment
        if (kind == 0) {
            fragment.isDialogSuppressed = false
            fragment.isMarketingShowing = false
            when {
                // isRouting is force-unwrapped and throws when null; a nine_grid mission pops only
                // while routing.
                fragment.binding.isRouting!! && fragment.mission?.m_type == "nine_grid" -> {
                    if (fragment.isAdded) fragment.findNavController().popBackStack()
                }
                fragment.mission?.m_type == "collect" -> {
                    // Reads the previous grid, so gridIndex must be at least 1: gridIndex 3 checks
                    // nineGrids[2], and gridIndex 0 throws.
                    if (fragment.nineGrids!![fragment.gridIndex - 1].ng_complete!! && fragment.nineGrids!![fragment.gridIndex - 1].ng_complete!!) {
                        fragment.findNavController().popBackStack()
                    }
                }
            }
        } else if (kind == 1) {
            fragment.isDialogSuppressed = false
            fragment.isMarketingShowing = false
            when {
                fragment.binding.isRouting!! && fragment.mission?.m_type == "nine_grid" -> fragment.findNavController().popBackStack()
                fragment.mission?.m_type == "collect" -> {
                    if (fragment.nineGrids!![fragment.gridIndex - 1].ng_complete!! && fragment.nineGrids!![fragment.gridIndex - 1].ng_complete!!) {
                        fragment.findNavController().popBackStack()
                    }
                }
            }
        } else if (kind == 2) {
            // isMapReady is cleared whether or not the pop ran.
            if (fragment.binding.isOffline!!) fragment.findNavController().popBackStack()
            fragment.isMapReady = false
        }
    }

    override fun onPause() {
        val fragment = this.fragment
        if (kind == 0) {
            // Pops only when not routing; kind 1 does the same without the isAdded guard.
            if (!fragment.binding.isRouting!!) {
                if (fragment.isAdded) fragment.findNavController().popBackStack()
            }
        } else if (kind == 1) {
            if (!fragment.binding.isRouting!!) fragment.findNavController().popBackStack()
        }
    }

    // Clears the marketing data, fetches the marketing of the current nine-grid and shows its mission page.
    override fun onDestroy() {
        val fragment = this.fragment
        if (kind == 0) {
            if (!fragment.binding.isRouting!!) {
                // none, phoho_text and any unlisted type leave every flag as it is.
                when (fragment.binding.marketing?.marketing_type) {
                    "topic_matching" -> fragment.binding.isExpanded = false
                    "topic_boolean" -> fragment.binding.isSelected = false
                    "topic_selection" -> fragment.binding.isEnabled = false
                    "none" -> {}
                    "video" -> fragment.binding.isVisible = false
                    "phoho_text" -> {}
                }
                fragment.binding.marketing = null
                // Uses the current grid rather than the previous one, so gridIndex must be below
                // the list size, e.g. an index of 3 needs at least 4 grids.
                fragment.binding.detailState?.fetchNinegridMarketing(fragment.nineGrids!![fragment.gridIndex].code!!)
                fragment.showMissionPage(fragment.gridIndex)
            }
        } else if (kind == 1) {
            if (!fragment.binding.isRouting!!) {
                fragment.binding.marketing = null
                fragment.binding.detailState?.fetchNinegridMarketing(fragment.nineGrids!![fragment.gridIndex].code!!)
                fragment.showMissionPage(fragment.gridIndex)
            }
        } else if (kind == 3) {
            // When offline, routes are cleared and marketing is shown; otherwise the fragment's
            // back handling runs with false.
            if (fragment.binding.isOffline!!) {
                fragment.clearRoutesAndReset()
                fragment.showMarketingContent()
            } else {
                fragment.onBackPressed(false)
            }
        }
    }
}
