package com.google.android.material.bottomsheet

import android.view.View
import com.fenveria.tsf.imuse.ui.tab.ImGoogleMapFragment
import com.fenveria.tsf.ui.map.MapFragment

/** Bottom sheet callback of the map screens; [kind] 1 is an ImGoogleMapFragment, 2 a MapFragment. */
class MapSheetCallback(@JvmField val target: Any, @JvmField val kind: Int) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (kind) {
            // A hidden sheet stops the audio it was playing.
            1 -> if (newState == BottomSheetBehavior.STATE_HIDDEN) (target as ImGoogleMapFragment).binding.player?.pause()
            // isExpanded follows the sheet.
            else -> (target as MapFragment).binding.isExpanded = newState == BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
