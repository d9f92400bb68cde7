/*
 * Reacts to one LiveData delivery in one of three ways chosen by mode. Mode 1 keeps the type 2
 * pushes from the push list and registers a mode 0 observer on the geofence LiveData with them as
 * its target. Mode 0 copies each geofence's position and range onto its triggers and stores them
 * by id in GeofenceRepository's trigger map. It then rebuilds the repository's trigger list from
 * that map, leaving out triggers with a geofence push from the last hour. Other modes take a
 * location for QuickGuideFragment and either open the map destination or build an event list. Each
 * branch detaches itself with removeObserver(this).
 */
package com.fenveria.tsf.util

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.fenveria.tsf.MainActivity
import com.fenveria.tsf.R
import com.fenveria.tsf.model.EventInfo
import com.fenveria.tsf.model.Floor
import com.fenveria.tsf.model.GeofenceData
import com.fenveria.tsf.model.Poi
import com.fenveria.tsf.model.Push
import com.fenveria.tsf.model.Trigger
import com.fenveria.tsf.ui.quickguide.QuickGuideFragment
import comparator.PoiComparator

/**
 * target must be the push list in mode 0, a MainActivity in mode 1 and a QuickGuideFragment
 * otherwise; a mismatch fails the cast with ClassCastException.
 */
class GeofenceObserver(val target: Any?, val mode: Int) : Observer<Any?>
{

    override fun onChanged(data: Any?) {

        when (mode) {
            0 ->
            {
                // Only the first GeofenceData is read; an empty list throws
                // IndexOutOfBoundsException.
                val geofenceData = data as ArrayList<GeofenceData>
                GeofenceRepository.fetchGeofences()
                        .removeObserver(this)
                // The trigger map is never cleared here: a trigger whose id is already present
                // replaces the old entry, entries from earlier deliveries stay, and a null trigger
                // id throws.
                for (geofence in geofenceData[0].geofence) {
                    for (trigger in geofence.trigger) {
                        val triggerHashMap =
                                (GeofenceRepository.lazyFactoryThird.value as HashMap<String, Trigger>)
                        val id = trigger.id!!
                        trigger.lat = geofence.lat
                        trigger.lng = geofence.lng
                        trigger.range = geofence.range
                        triggerHashMap["$id"] = trigger
                    }
                }
                (GeofenceRepository.lazyFactoryFirst.value as ArrayList<Trigger>).clear()
                        var isTriggerInPushList: Boolean
                        var triggerId: Int

                        // Keep only triggers without a geofence push from the last hour.
                        for (trigger in (GeofenceRepository.lazyFactoryThird.value as HashMap<String, Trigger>).values)
                        {
                            val curActivityAppCompatActivity  = GeofenceRepository.activity
                            // Reset per trigger, so a match for one trigger does not carry over to
                            // the next.
                            isTriggerInPushList = false
                            val pushList = target as ArrayList<Push>
                            if (pushList.isNotEmpty()) {
                                ApiConfig.tag
                                AppUtils.getGson().toJson(pushList)
                                for (push in pushList) {
                                    // A push whose geofencePush id is null throws here, before the
                                    // trigger's own id is checked.
                                    triggerId = push.geofencePush.id!!
                                    // A trigger with a null id never matches, so it always ends up
                                    // in the list.
                                    if (trigger.id == null) continue
                                    if (triggerId == trigger.id) {
                                        // Example: a push sent 20 minutes ago gives 1,200,000 ms,
                                        // within the hour, so the trigger is left out; one from 2
                                        // hours ago gives 7,200,000 ms and does not count.
                                        val popUpMessageShowTime =
                                                System.currentTimeMillis() - push.timeStamp!!
                                        // 1000*60*60 = 3,600,000 ms. A matching push older than
                                        // this is skipped and the remaining pushes are still
                                        // checked.
                                        if (popUpMessageShowTime > 1000*60*60) {
                                            continue
                                        }
                                        isTriggerInPushList = true
                                        break
                                    }
                                }
                            }
                            if (!isTriggerInPushList) {
                                (GeofenceRepository.lazyFactoryFirst.value as ArrayList<Trigger>).add(trigger)
                            }
                        }
            }

            1 ->
            {
                // Observes the push list, then observes the geofences with the geofence pushes.
                val pushes = data as List<Push>
                // The GlobalDataUtil singleton is created on first need; the same check recurs
                // below.
                if (GlobalDataUtil.instance == null) {
                    GlobalDataUtil.instance =
                            GlobalDataUtil()
                }
                GlobalDataUtil.instance!!.refreshPushes().removeObserver(this)
                val activity = target as MainActivity
                // The geofencing client is created from this activity only when none exists yet.
                if (GeofenceRepository.geofencingClient == null) {
                    GeofenceRepository.geofencingClient =
                            LocationServices.getGeofencingClient(activity)
                }
                // A fresh mode 0 observer is registered for every push delivery, tied to the
                // activity's lifecycle, and carries only type 2 pushes.
                val geofencedPushes = pushes.filterTo(ArrayList()) { it.pushType == 2 }
                        GeofenceRepository.fetchGeofences().observe(activity,
                                GeofenceObserver(geofencedPushes, 0))
            }

            else ->
            {
                val location = data as LatLng
                val aCuragent = target as QuickGuideFragment
                val binding = aCuragent.binding
                binding.expanded = false

                if (GlobalDataUtil.instance == null) {
                    GlobalDataUtil.instance =
                            GlobalDataUtil()
                }
                GlobalDataUtil.instance!!.targetLatLngData.removeObserver(this)
                // These two query texts bypass the POI search: inside the house region they
                // navigate to the map destination with the query as quick_nav_type, elsewhere they
                // show a reminder dialog.
                if (aCuragent.queryText == "service center" || aCuragent.queryText == "toilet")
                {
                    val resultCounts = UiDefaults.DEFAULT_VALUE
                    if (MuseumUiUtil.isInHouseRegion())
                    {
                        val destId = R.id.quick_nav_dest_map
                        val args = Bundle()
                        args.putString("quick_nav_type", aCuragent.queryText)
                        val navController = aCuragent.findNavController()
                        navController.navigate(destId, args)
                        ThreadConfig.timeUnit
                        // The loading state is cleared 3000 ms after navigating.
                        AppUtils.postDelayed({ app.event.DispatchAction(aCuragent, 19)() }, 3000)
                    } else {
                        showDialogWithContext(titleRes = R.string.title_remind, messageRes = R.string.msg_not_in_indoor)
                    }
                }else {
                    // POISet ends up mapping each matching POI to its value in POIUnguideSet after
                    // sorting, or to null when it has none.
                    val POISet: HashMap<Poi, Double?> =
                            HashMap<Poi, Double?>()
                    val POIUnguideSet: HashMap<Poi, Double?> =
                            HashMap<Poi, Double?>()
                    if (aCuragent.queryText == "choice event") {
                        if (GlobalDataUtil.instance == null) {
                            GlobalDataUtil.instance =
                                    GlobalDataUtil()
                        }

                        val dataUtil = GlobalDataUtil.instance!!

                        val featuredPOIs: ArrayList<Poi> =
                                ArrayList<Poi>()

                        // Floors are looked up by houseType as a string; a missing entry leaves
                        // the list empty and leads to the no-event dialog.
                        val houseTypeFloors: ArrayList<Floor>? = dataUtil
                                .floorsByHouseType[dataUtil.houseType.toString()]

                        // Search POIs from all floors.
                        if (houseTypeFloors != null) {
                            for (floor in houseTypeFloors) {
                                for (poi in floor.pois) {
                                    // A POI is added once per featured, unexpired event, so one
                                    // with two such events appears twice in the list but only once
                                    // as a POISet key.
                                    for (event: EventInfo in poi.event) {
                                        if (event.featured && !event.isExpire()) {
                                            featuredPOIs.add(poi)
                                        }
                                    }
                                }
                            }
                        }

                        // The comparator runs in mode 0 here and in mode 1 for categories, both
                        // with POIUnguideSet.
                        if (featuredPOIs.size > 1) {
                            featuredPOIs.sortWith(PoiComparator(POIUnguideSet, 0))
                        }

                        for (poi in featuredPOIs) {
                            POISet[poi] = POIUnguideSet[poi]
                        }
                        // An empty result shows a reminder dialog instead of an empty list.
                        if (POISet.isEmpty()) {
                            showDialogText(
                                    title = aCuragent.getString(R.string.title_remind),
                                    message = "暫無相關活動，請選擇其他選項")
                        } else {
                            // The featured search passes true to buildEventList; the category
                            // search passes false.
                            aCuragent.buildEventList(@Suppress("UNCHECKED_CAST") (POISet as HashMap<Poi, Double>), true, aCuragent.queryText)
                        }
                    } else {
                        // Any other query text is used as an event category and must equal the
                        // event's category exactly.
                        val category: String = aCuragent.queryText
                        if (GlobalDataUtil.instance == null) {
                            GlobalDataUtil.instance =
                                    GlobalDataUtil()
                        }

                        val dataUtil = GlobalDataUtil.instance!!

                        val activeCategoryPOIs: ArrayList<Poi> =
                                ArrayList<Poi>()

                        val categoryShowFloors: ArrayList<Floor>? = dataUtil
                                .floorsByHouseType[dataUtil.houseType.toString()]
                        if (categoryShowFloors != null) {
                            for (mainFloor in categoryShowFloors) {
                                for (poi in mainFloor.pois) {
                                    for (event: EventInfo in poi.event) {
                                        poi.name
                                        event.category
                                        if (event.category == category && !event.isExpire()) {
                                            activeCategoryPOIs.add(poi)
                                        }
                                    }
                                }
                            }
                        }

                        if (activeCategoryPOIs.size > 1) {
                            activeCategoryPOIs.sortWith(PoiComparator(POIUnguideSet, 1))
                        }

                        for (poi in activeCategoryPOIs) {
                            POISet[poi] = POIUnguideSet[poi]
                        }
                        if (POISet.isEmpty()) {
                            showDialogText(
                                    title = aCuragent.getString(R.string.title_remind),
                                    message = "暫無相關活動，請選擇其他選項")
                        } else {
                            aCuragent.buildEventList(@Suppress("UNCHECKED_CAST") (POISet as HashMap<Poi, Double>), false, aCuragent.queryText)
                        }
                    }
                }
            }

        }
    }
}
