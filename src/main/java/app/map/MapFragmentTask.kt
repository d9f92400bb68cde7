/*
 * Runs one of several deferred UI steps for the map screen, chosen by the integer given at
 * construction. The steps are resuming navigation after recreation, showing or hiding the search
 * keyboard, re-anchoring the bottom sheet, and setting the sheet's peek height.
 */
package app.map

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.fenveria.tsf.R
import com.fenveria.tsf.ui.map.MapFragment
import com.fenveria.tsf.util.MuseumUiUtil

class MapFragmentTask(val fragment: MapFragment, val type: Int) : Runnable {
    override fun run() {
        val fragment = this.fragment
        val type = this.type
        when (type) {
            0 -> {
                // This applies only when isDirty is set: a favourited state calls navigateNearby,
                // and otherwise navigation starts only inside the in-house region. isRecreated is
                // cleared either way.
                if (fragment.binding.isDirty!!) {
                    if (fragment.binding.isFavorited!!) {
                        fragment.navigateNearby()
                    } else {
                        if (MuseumUiUtil.isInHouseRegion()) {
                            fragment.startNavigation()
                        }
                    }
                }

                fragment.isRecreated = false
                return
            }

            1 -> {
                val newStr = fragment.binding.mapContent.searchPanel.searchInput
                // Focus is requested first so the keyboard attaches to the search field.
                newStr.requestFocus()
                MuseumUiUtil.showKeyboard(newStr)
                return
            }

            2 -> {
                val fal = fragment.binding.mapContent.searchPanel.searchInput
                MuseumUiUtil.hideKeyboard(fal)
                return
            }

            3 -> {
                val sheetView: View = fragment.binding.mapContent.sheetView
                val newLayout = sheetView.layoutParams as CoordinatorLayout.LayoutParams
                newLayout.anchorId = R.id.fab_anchor_sheet
                // Reassigning layoutParams makes the view apply the new anchor; changing the
                // object alone does not request a layout.
                sheetView.layoutParams = newLayout
                return
            }

            4 -> {
                val sheetView: View = fragment.binding.mapContent.sheetView
                val newLayout = sheetView.layoutParams as CoordinatorLayout.LayoutParams
                newLayout.anchorId = R.id.fab_anchor_route
                sheetView.layoutParams = newLayout
                return
            }

            else -> {
                // The peek height is a quarter of the root's measured height, for example 500 for
                // a root of 2000 pixels, and the change is animated. Before the root is measured,
                // this value is 0.
                fragment.binding.sheetBehavior?.run {
                    setPeekHeight(fragment.binding.root.measuredHeight / 4, true)
                }

                return
            }
        }
    }
}
