/*
 * Acts as a one-argument callback whose mode decides how to treat the value it receives. Mode 0
 * takes a HouseType. When that type differs from the binding's current one, it resets the map
 * screen: it clears the search text, POI and category lists, rooms and markers, marks the screen
 * busy, and reloads events and floors. Any other mode treats the value as a list and posts a
 * DispatchAction with code 3 to the main thread.
 */
package app.map

import androidx.lifecycle.MediatorLiveData
import com.google.protobuf.SharedHelpers
import com.fenveria.tsf.emnu.HouseType
import com.fenveria.tsf.imuse.utils.DispatchAction
import com.fenveria.tsf.model.PoiCategory
import com.fenveria.tsf.ui.map.MapFragment
import com.fenveria.tsf.util.AppUtils
import com.fenveria.tsf.util.MuseumUiUtil
import com.fenveria.tsf.util.GlobalDataUtil
import app.databinding.MapFragmentBindingImpl
import java.util.Objects

class MapSelectionHandler(
    val fragment: MapFragment, val util: GlobalDataUtil, val mode: Int
) : (Any?) -> Any {

    override fun invoke(
        it: Any?
    ): Any {
        return when (mode) {
            0 -> {
                val viewType: HouseType = it as HouseType
                Objects.toString(util.houseTypeData)
                // Choosing the type that is already shown does nothing, so no reload happens.
                if (fragment.binding.houseType != viewType) {
                    Objects.toString(util.houseTypeData)
                    fragment.isViewActive = false
                    fragment.expandBottomSheet()
                    fragment.binding.detailState?.getObservableText()?.set("")
                    fragment.binding.detailState?.let { state ->
                        SharedHelpers.postEmptyList(state.poisLive.value as MediatorLiveData<Any>)
                    }

                    // busy is set before the new house type, and both are set before the lists and
                    // markers are reset.
                    fragment.binding.setBusy(true)
                    fragment.binding.setHouseType(viewType)

                    fragment.binding.detailState?.categoriesLive?.let { live ->
                        SharedHelpers.postEmptyList(live.value as MediatorLiveData<Any>)
                    }

                    fragment.binding.mapContent.categoryRecycler.adapter?.notifyDataSetChanged()
                    // The category filter returns to all types and rotation to 1 for the new house
                    // type.
                    fragment.binding.poiCategory = PoiCategory.typeAll()
                    fragment.binding.rotation = 1
                    fragment.binding.roomList?.size
                    fragment.binding.roomList?.clear()
                    // Each marker is removed from the map and its field nulled, so later null-safe
                    // calls see no marker.
                    fragment.startMarker?.let {
                        it.remove()
                        fragment.startMarker = null
                    }
                    fragment.endMarker?.let {
                        it.remove()
                        fragment.endMarker = null
                    }
                    fragment.selectedMarker?.let {
                        it.remove()
                        fragment.selectedMarker = null
                    }
                    // Autoplay is turned on only when MuseumUiUtil.isInHouseRegion() reports true.
                    fragment.binding.setAutoPlay(MuseumUiUtil.isInHouseRegion())
                    util.loadGlobalEvents()
                    GlobalDataUtil.loadFloors(util)
                }
                Unit
            }

            else -> {
                (it as ArrayList<*>?)?.let {
                    AppUtils.runOnMain(
                        DispatchAction(
                            fragment, 3, it, util
                        )
                    )
                }
                Unit
            }
        }
    }
}
