/*
 * Reacts to an index picked on an event detail screen, and the constructor's mode decides what
 * that index means. In mode 0 it is a position in the event's image list: the zoom view is shown
 * and that image goes to a WebViewSetupTask run through AppUtils.runOnMisc. In any other mode it
 * is a schedule position, and an expired bound event only shows a dialog. Otherwise the code
 * navigates to the in-app event map, asks the user to switch house first, or opens the schedule
 * address in an external map. The shared GlobalDataUtil singleton is created on demand and
 * supplies the POI lookup and house types.
 */
package app.event

import adapters.IntCallback
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.fenveria.tsf.emnu.HouseType
import com.fenveria.tsf.model.EventInfo
import com.fenveria.tsf.model.Poi
import com.fenveria.tsf.ui.event.HomeEventDetailFragment
import com.fenveria.tsf.util.AppUtils
import com.fenveria.tsf.util.MuseumUiUtil
import com.fenveria.tsf.util.GlobalDataUtil
import com.fenveria.tsf.util.showDialogText
import com.fenveria.tsf.util.showDialogWithContext
import com.fenveria.tsf.R
import java.util.Objects

/**
 * Mode 0 shows the selected event image zoomed in; any other mode handles a
 * selected schedule entry, either navigating inside the venue or opening an
 * external map.
 */
class EventItemClickHandler(
    @JvmField val fragment: HomeEventDetailFragment,
    @JvmField val info: EventInfo,
    @JvmField val mode: Int
) : IntCallback {

    override fun onIndexSelected(selectedIdx: Int) {
        // This is cleared only when the user is inside a region and the event's house matches the
        // current one, so an indoor POI outside any region still ends on the external map.
        var fallbackToMap = true
        var jumpPoi: Poi? = null
        when (mode) {
            0 -> {
                val homeEventDetailFragment = fragment
                homeEventDetailFragment.binding.zoom.visibility = View.VISIBLE
                // An out-of-range index throws here after the zoom view has already been made
                // visible.
                val photo = info.image[selectedIdx]
                AppUtils.runOnMisc(WebViewSetupTask(homeEventDetailFragment, photo, 0))
                return
            }
            else -> {
                val homeEventDetailFragment = fragment
                // Expiry is checked on the event bound to the fragment's binding, not on this
                // handler's info, and the assertion throws if the binding holds no event.
                val eventInfo = homeEventDetailFragment.binding.eventInfo!!
                if (eventInfo.isExpire()) {
                    showDialogWithContext(titleRes = R.string.no_data_title, messageRes = R.string.event_expired_message)
                } else {
                    val event = info
                    val scheduleItem = event.schedule[selectedIdx]
                    val poiId = event.schedule[selectedIdx].poi_id
                    // Without a POI the destination can only be shown in an external map
                    var openExternalMap = poiId == null
                    if (poiId != null) {
                        if (GlobalDataUtil.instance == null) {
                            GlobalDataUtil.instance = GlobalDataUtil()
                        }
                        val globalDataUtil = GlobalDataUtil.instance!!
                        // A POI id that matches nothing on any floor leaves jumpPoi null, which
                        // forces the external map below.
                        jumpPoi = globalDataUtil.findPoiInFloors(poiId)
                    }
                    if (!openExternalMap) {
                        // For example, an id found with is_indoor true keeps openExternalMap
                        // false, while an outdoor POI or an unknown id sets it true.
                        openExternalMap = !(jumpPoi != null && jumpPoi.is_indoor)
                    }
                    if (GlobalDataUtil.instance == null) {
                        GlobalDataUtil.instance = GlobalDataUtil()
                    }
                    GlobalDataUtil.instance!!
                    if (GlobalDataUtil.instance == null) {
                        GlobalDataUtil.instance = GlobalDataUtil()
                    }
                    val globalDataUtil = GlobalDataUtil.instance!!
                    val houseType = globalDataUtil.defaultHouseType
                    // The zone list needs at least one entry, and an empty list throws here even
                    // when the external-map path would follow.
                    val firstZone = event.zone[0]
                    Objects.toString(houseType)
                    Objects.toString(firstZone)
                    if (!openExternalMap) {
                        if (MuseumUiUtil.isInAnyRegion()) {
                            if (GlobalDataUtil.instance == null) {
                                GlobalDataUtil.instance = GlobalDataUtil()
                            }
                            GlobalDataUtil.instance!!
                            if (GlobalDataUtil.instance == null) {
                                GlobalDataUtil.instance = GlobalDataUtil()
                            }
                            val currentUtil = GlobalDataUtil.instance!!
                            val currentHouseType = currentUtil.houseType
                            // The two houses are compared by their string forms, so they must
                            // render identically to count as the same house.
                            val eventHouseType = HouseType.Companion.parseHouseType(event.zone[0])
                            // The event belongs to another house: ask before switching
                            if (currentHouseType.toString() != eventHouseType.toString()) {
                                val string = homeEventDetailFragment.getString(R.string.no_data_title)
                                val houseNameRes = when (eventHouseType) {
                                    HouseType.NTSEC -> R.string.tsec
                                    HouseType.NMMST -> R.string.ms
                                    HouseType.NMNS -> R.string.ns
                                    HouseType.NMMBA -> R.string.mb
                                    HouseType.NSTM -> R.string.st
                                    else -> R.string.app_name
                                }
                                // The dialog carries an EventNavigationTask with the target house,
                                // the POI id and the event. The handler then returns at once and
                                // leaves any switching and navigation to that task.
                                showDialogText(
                                    1, string,
                                    homeEventDetailFragment.getString(
                                        R.string.switch_to_msg,
                                        homeEventDetailFragment.getString(houseNameRes)
                                    ),
                                    EventNavigationTask(eventHouseType, homeEventDetailFragment, poiId, event, 1)
                                )
                                return
                            }
                            fallbackToMap = false
                        }
                        openExternalMap = fallbackToMap
                    }
                    if (!openExternalMap) {
                        val controller = homeEventDetailFragment.findNavController()
                        val bundle = Bundle()
                        // poiId is non-null whenever this branch runs, because a null id set
                        // openExternalMap to true at the start and nothing clears it. A null e_id,
                        // however, throws here.
                        bundle.putInt("event nav pid", poiId!!)
                        bundle.putInt("event nav eid", event.e_id!!)
                        controller.navigate(R.id.eventMapFragment, bundle)
                    } else {
                        val addr = scheduleItem.addr
                        // A null or empty address ends the method with no visible effect.
                        if (addr != null && addr.length != 0) {
                            val url = "https://www.google.com/maps/dir/?api=1&destination=" + addr
                            val intent = Intent("android.intent.action.VIEW", Uri.parse(url))
                            intent.flags = 268435456
                            intent.setClassName(
                                "com.google.android.apps.maps",
                                "com.google.android.maps.MapsActivity"
                            )
                            // The component is pinned to the maps app, so a null resolve result
                            // means no activity can take it, and the plain web URL is opened
                            // instead.
                            if (intent.resolveActivityInfo(homeEventDetailFragment.requireActivity().packageManager, 65536) != null) {
                                homeEventDetailFragment.startActivity(intent)
                            } else {
                                // Google Maps app is missing: fall back to the web map
                                homeEventDetailFragment.startActivity(
                                    Intent(
                                        "android.intent.action.VIEW",
                                        Uri.parse("http://maps.google.com/maps?daddr=" + addr)
                                    )
                                )
                            }
                        }
                    }
                }
                return
            }
        }
    }
}
