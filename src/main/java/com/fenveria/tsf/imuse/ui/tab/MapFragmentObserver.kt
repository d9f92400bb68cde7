/*
 * Reacts to LiveData changes for an ImGoogleMapFragment, using the mode to pick how the value is
 * read. Mode 0 refills the floor list and refreshes its adapter. Mode 1 stores marketing data and
 * may show it. Every other mode reads a server response that marks a nine-grid cell complete and
 * then shows a POI or leaves the screen.
 */
package com.fenveria.tsf.imuse.ui.tab

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.google.protobuf.SharedHelpers
import com.fenveria.tsf.imuse.api.bean.IMuseResponse
import com.fenveria.tsf.model.Marketing

class MapFragmentObserver(fragment: ImGoogleMapFragment, mode: Int) : Observer<Any?> {

    val fragment: ImGoogleMapFragment = fragment
    val mode: Int = mode

    // mode selects which observed value this instance handles
    override fun onChanged(st: Any?) {
        when(mode) {
            0 -> {
                // A non-nullable cast, so a null value throws.
                val poiList = st as ArrayList<Nothing>
                fragment.binding.floorList?.let {
                    it.clear()
                    it.addAll(poiList)
                }
                fragment.binding.headerBinding.list.adapter?.notifyDataSetChanged()
            }

            1 -> {
                val marketing = st as Marketing
                fragment.binding.marketing = marketing
                // hasGyroscope acts as a one-shot flag that is cleared before the content is
                // shown.
                if(fragment.hasGyroscope) {
                    fragment.hasGyroscope = false
                    showMarketingContent(fragment)
                    fragment.binding.isEditing = false
                }
            }

            else -> {
                val response = st as IMuseResponse<*>
                // The result is compared as the string "true"; any other value leaves the state
                // unchanged.
                if (response.result == "true") {
                    // gridIndex is one-based: gridIndex 3 marks element 2.
                    fragment.nineGrids!![fragment.gridIndex - 1].ng_complete = true
                    if (SharedHelpers.isMissionType(fragment.mission!!, "nine_grid")) {
                        showSelectedPoi(fragment)
                    } else if (!fragment.isMapReady) {
                        fragment.binding.isEditing = false
                        fragment.findNavController().popBackStack()
                    }
                }
            }
        }
    }
}
