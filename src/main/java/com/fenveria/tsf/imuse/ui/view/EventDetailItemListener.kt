/*
 * Handles taps on rows of an event detail screen, in one of two modes fixed at construction. In
 * gallery mode it shows the web view and hands the tapped image to a background web setup task. In
 * schedule mode, an expired event only shows a dialog. Otherwise it looks up the entry's point of
 * interest in the shared region data and uses it to choose between the app's own map and an
 * external maps app. The in-app route either opens a map fragment or closes this screen and posts
 * a navigation event on the EventBus.
 */
package com.fenveria.tsf.imuse.ui.view

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import adapters.IntCallback
import org.greenrobot.eventbus.EventBus
import app.transport.FragmentHelper
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.ui.tab.ImGoogleMapFragment
import com.fenveria.tsf.imuse.utils.ImGlobalDataUtil
import com.fenveria.tsf.model.EventInfo
import com.fenveria.tsf.model.TortaNor
import com.fenveria.tsf.model.OmniEvent
import com.fenveria.tsf.model.Poi
import com.fenveria.tsf.util.ThreadConfig
import com.fenveria.tsf.util.showDialog

class EventDetailItemListener(private val fragment: ImEventDetailFragment, private val eventInfo: EventInfo, private val mode: Int) : IntCallback {
    override fun onIndexSelected(position: Int) {
        when (mode) {
            0 -> { // gallery mode
                fragment.binding.detailWebView.visibility = View.VISIBLE
                ThreadConfig.runOnMisc(EventDetailWebSetupTask(fragment, eventInfo.image[position], 0))
            }
            else -> { // schedule mode
                // Expiry is read from the binding's event, not from the eventInfo passed in, so
                // the binding must already hold an event.
                if (fragment.binding.eventInfo!!.isExpire()) {
                    showDialog(18, fragment.activity, null, R.string.button_ok, R.string.information_expired)
                    return
                }

                val schedule = eventInfo.schedule[position]
                val poi_id = eventInfo.schedule[position].poi_id
                // A schedule entry with no poi_id always takes the external maps branch below.
                var poi_in_house = poi_id == null

                var poi: Poi? = null
                if (poi_id != null) {
                    val toInt = poi_id.toInt()
                    // The shared ImGlobalDataUtil instance is created on first use if nothing has
                    // set it yet.
                    if (ImGlobalDataUtil.instance == null) {
                        ImGlobalDataUtil.instance = ImGlobalDataUtil()
                    }
                    val allPois = ImGlobalDataUtil.instance!!.regionMap
                    for (floors in allPois.values) {
                        for (floor in floors!!) {
                            for (p in floor.pois) {
                                if (p.id == toInt) {
                                    poi = p
                                    // break leaves only the innermost loop, so the remaining
                                    // floors are still scanned and a later match replaces an
                                    // earlier one.
                                    break
                                }
                            }
                        }
                    }
                }

                // The flag stays false, choosing the in-app map, only when the point was found, is
                // indoor and the house has an empty zone_en. Any other case sets it to true.
                if (!poi_in_house) {
                    poi_in_house = !(poi != null && poi.`is_indoor`)
                }

                val signin = fragment.dTag
                if (ImGlobalDataUtil.instance == null) {
                    ImGlobalDataUtil.instance = ImGlobalDataUtil()
                }
                val data = ImGlobalDataUtil.instance!!
                if (!poi_in_house) {
                    poi_in_house = !fragment.binding.house?.zone_en.isNullOrEmpty()
                }
                if (!poi_in_house) {
                    // With an event loaded in the view model, the map fragment is opened in place.
                    // Otherwise this screen is closed and the ids are posted as OmniEvent 93 on
                    // the default EventBus.
                    if (fragment.viewModel.event != null) {
                        val eOfficial1 = fragment.arguments?.getParcelable<TortaNor>("official event")
                        // Any exception while building or showing the map fragment is logged,
                        // and the tap then does nothing.
                        try {
                            val helper = FragmentHelper.getInstance()
                            val activity = fragment.activity
                            val eId = eventInfo.e_id
                            val house = fragment.binding.house
                            val mapFragment = ImGoogleMapFragment()
                            val bundle = Bundle()
                            bundle.putParcelable("official guide", eOfficial1)
                            // Point and event ids go into the bundle only when present, so the map
                            // fragment receives them as optional.
                            if (poi_id != null) {
                                bundle.putInt("event nav pid", poi_id)
                            }
                            if (eId != null) {
                                bundle.putInt("event nav eid", eId)
                            }
                            bundle.putSerializable("key_house_type", house)
                            mapFragment.arguments = bundle
                            helper.showFragment(activity, R.id.nav_host_fragment, mapFragment, "ImGoogleMapFragment")
                        } catch (e: Exception) {
                            Log.e("EventDetailItemListener", "Failed to show map fragment", e)
                        }

                    } else {
                        fragment.onBackPressed(false)
                        val data1 = Bundle()
                        // poi_id cannot be null here: a null id sets the in-house flag at the
                        // start, and this branch runs only when the flag is false.
                        data1.putInt("event nav pid", poi_id!!)
                        data1.putInt("event nav eid", eventInfo.e_id!!)
                        val mainAppViewModel1 = EventBus.getDefault()
                        mainAppViewModel1.post(OmniEvent(93, data1))
                    }
                } else {
                    // Google Directions API URL.
                    val addr = schedule.addr
                    // A missing or empty address makes the tap do nothing.
                    if (!addr.isNullOrEmpty()) {
                        val url = "https://www.google.com/maps/dir/?api=1&destination=" + Uri.encode(addr)
                        val gmmIntentUri = Uri.parse(url)
                        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                        mapIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        mapIntent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity")
                        // The Maps activity is targeted explicitly only if the package manager
                        // resolves it. Otherwise a plain maps URL is opened in whatever app
                        // handles it.
                        if (mapIntent.resolveActivityInfo(fragment.requireActivity().packageManager,
                                PackageManager.MATCH_DEFAULT_ONLY) != null) {
                            fragment.startActivity(mapIntent)
                        } else {
                            fragment.startActivity(
                                Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://maps.google.com/maps?daddr=" + Uri.encode(addr)))
                            )
                        }
                    }
                }
            }
        }
    }
}
