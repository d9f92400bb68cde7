/*
 * Dispatches clicks for several kinds of list and pager rows, choosing the behaviour from
 * clickType and reading the untyped adapter, fragment and item fields differently for each type.
 * Types 0 and 2 switch the shown floor on two different map screens. Type 1 opens a banner URL and
 * records the click. Types 3 to 5 give shared-element views id-based transition names and pass
 * them to the adapter's navigation listener, and any other type moves a pattern selection. Every
 * branch casts without checking, so a caller that puts objects in the wrong slots gets a
 * ClassCastException.
 */
package com.fenveria.tsf.imuse.ui.tab

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.view.ViewCompat
import androidx.navigation.fragment.FragmentNavigatorExtras
import app.map.FloorAdapter as MapFloorAdapter
import app.map.FloorViewHolder as MapCameraHolder
import app.map.updateFloorVisibility
import adapters.DelegateHolder
import adapters.EventAdapter
import adapters.EventHolder
import adapters.EventListAdapter
import adapters.ItemHolder
import adapters.TortaNorAdapter
import adapters.PatternAdapter
import adapters.SheetHolder
import com.fenveria.tsf.emnu.HouseType
import com.fenveria.tsf.imuse.api.bean.Banner
import com.fenveria.tsf.imuse.utils.ImGlobalDataUtil
import com.fenveria.tsf.model.ArPattern
import com.fenveria.tsf.model.EventInfo
import com.fenveria.tsf.model.TortaNor
import com.fenveria.tsf.ui.map.MapFragment
import com.fenveria.tsf.util.GlobalDataUtil
import com.fenveria.tsf.util.MapConfig

class TabClickListener : View.OnClickListener {

    /**
     * The field names do not always match what the fields hold; for type 0, adapter holds the map
     * fragment and fragment holds the FloorAdapter.
     */
    val clickType: Int
    val adapter: Any?
    val position: Int
    val item: Any?
    val fragment: Any?

    // Banner click on the home page
    constructor(adapter: BannerPagerAdapter, position: Int, fragment: ImHomeFragment, item: Banner?) {
        // This constructor always produces a banner click, whatever the other arguments are.
        this.clickType = 1
        this.adapter = adapter
        this.fragment = fragment
        this.position = position
        this.item = item
    }

    /**
     * The general constructor; clickType picks a branch in onClick, and the other arguments must
     * match the casts that branch makes.
     */
    constructor(adapter: Any?, fragment: Any?, position: Int, item: Any?, clickType: Int) {
        this.clickType = clickType
        this.adapter = adapter
        this.fragment = fragment
        this.position = position
        this.item = item
    }

    override fun onClick(view: View) {
        when (clickType) {
            0 -> {
                // The adapter and fragment slots are read swapped here, matching how FloorAdapter
                // builds this listener.
                val googleMapFragment = adapter as ImGoogleMapFragment
                val adpt = fragment as FloorAdapter
                with (googleMapFragment.binding) {
                    setIsBusy(false)
                    setIsLocked(true)

                    // The chosen level becomes eventCount, which FloorAdapter compares with each
                    // row's level. The notifyDataSetChanged at the end rebinds the rows so the
                    // highlight moves.
                    val floorLevel = adpt.floorMap[position].second
                    eventCount = floorLevel
                    val floorMap = adpt.floorMap
                    // With a fixed location configured, the level is also posted as the beacon
                    // value and stored as selectedIndex. The ImGlobalDataUtil singleton is created
                    // here on first use.
                    if (MapConfig.useFixedLocation) {
                        if (ImGlobalDataUtil.instance == null) {
                            ImGlobalDataUtil.instance = ImGlobalDataUtil()
                        }
                        val data = ImGlobalDataUtil.instance!!
                        data.beaconLiveData.postValue(floorMap[position].second)
                        selectedIndex = floorMap[position].second
                    }
                    updateFloorPlan(googleMapFragment)

                    // Only the NMMBA house moves the camera: level 2 uses the default center, and
                    // any other level uses the NMMBA entry of houseCenters. item must be a
                    // CameraViewHolder in this case.
                    val zoneEn = googleMapFragment.fragViewModel.house?.zone_en
                    if (zoneEn == HouseType.NMMBA.toString()) {
                        val newFloorLevel = floorMap[position].second
                        val holder2 = item as CameraViewHolder
                        if (newFloorLevel == 2) {
                            holder2.updateCamera(MapConfig.defaultHouseCenter)
                        } else {
                            holder2.updateCamera(MapConfig.houseCenters[HouseType.NMMBA])
                        }
                    }

                }
                adpt.notifyDataSetChanged()
            }
            1 -> {
                val adpt = adapter as BannerPagerAdapter
                val frag = fragment as ImHomeFragment
                try {
                    // Any exception while building or starting the intent, such as having no
                    // activity to handle it, returns early. As a result, only clicks that start
                    // their intent get tracked.
                    val url = adpt.banners?.get(position)?.url
                    val it = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    frag.startActivity(it)
                } catch (e: Exception) {
                    return
                }
                val banner = item as Banner?
                try {
                    // Tracking errors are swallowed, so they never affect the click itself.
                    adpt.trackBannerClick(position, banner?.title_zh)
                } catch (e: Exception) {
                }
            }
            2 -> {
                // Mirrors type 0 for MapFragment and its own floor adapter. The level goes into
                // rotation, and with a fixed location it also goes into zoomLevel and
                // floorLevelData.
                val mapFragment = adapter as MapFragment
                val adpt = fragment as MapFloorAdapter
                with (mapFragment.binding) {
                    setSearching(false)
                    isFavorited = true

                    val floorLevel = adpt.floorMap[position].second
                    rotation = floorLevel

                    val floorMap = adpt.floorMap
                    if (MapConfig.useFixedLocation) {
                        if (GlobalDataUtil.instance == null) {
                            GlobalDataUtil.instance = GlobalDataUtil()
                        }
                        val data = GlobalDataUtil.instance!!
                        data.floorLevelData.postValue(floorMap[position].second)
                        zoomLevel = floorMap[position].second
                    }

                    mapFragment.updateFloorVisibility()

                    // The singleton is created here if it is still missing, because houseType is
                    // read even when the fixed-location block above did not run.
                    if (GlobalDataUtil.instance == null) {
                        GlobalDataUtil.instance = GlobalDataUtil()
                    }
                    val houseType = GlobalDataUtil.instance!!.houseType
                    if (houseType == HouseType.NMMBA) {
                        val newFloorLevel = floorMap[position].second
                        val holder2 = item as MapCameraHolder
                        if (newFloorLevel == 2) {
                            holder2.updateCamera(MapConfig.defaultHouseCenter)
                        } else {
                            // Levels other than 2 use the center for the holder binding's
                            // houseType, not a fixed NMMBA entry.
                            holder2.updateCamera(MapConfig.houseCenters[holder2.binding.houseType])
                        }
                    }
                }

                adpt.notifyDataSetChanged()
            }
            3 -> {
                // Each transition name is a role prefix plus the event id, so it is unique per
                // item. A null e_id throws through !!.
                val holder = adapter as EventHolder
                val adpt = fragment as EventAdapter
                val info = item as EventInfo
                ViewCompat.setTransitionName(holder.binding.icon, "eventPic_" + info.e_id!!)
                ViewCompat.setTransitionName(holder.binding.title, "houseName_" + info.e_id!!)
                ViewCompat.setTransitionName(holder.binding.price, "title_" + info.e_id!!)
                ViewCompat.setTransitionName(holder.binding.detail, "dateList_" + info.e_id!!)

                // Each view is paired with the name just assigned to it, read back from the view.
                val extras = FragmentNavigatorExtras(
                    holder.binding.icon to holder.binding.icon.transitionName,
                    holder.binding.title to holder.binding.title.transitionName,
                    holder.binding.price to holder.binding.price.transitionName,
                    holder.binding.detail to holder.binding.detail.transitionName
                )

                // With no listener, the names are still set but no navigation happens.
                adpt.listener?.onNavigate(position, extras)
            }
            4 -> {
                val holder = adapter as ItemHolder
                val adpt = fragment as EventListAdapter
                val info = item as EventInfo
                // Uses the same prefixes as type 3, applied to this list layout's views.
                ViewCompat.setTransitionName(holder.binding.iconView, "eventPic_" + info.e_id!!)
                ViewCompat.setTransitionName(holder.binding.dateText, "houseName_" + info.e_id!!)
                ViewCompat.setTransitionName(holder.binding.countText, "title_" + info.e_id!!)
                ViewCompat.setTransitionName(holder.binding.tagList, "dateList_" + info.e_id!!)

                val extras = FragmentNavigatorExtras(
                    holder.binding.iconView to holder.binding.iconView.transitionName,
                    holder.binding.dateText to holder.binding.dateText.transitionName,
                    holder.binding.countText to holder.binding.countText.transitionName,
                    holder.binding.tagList to holder.binding.tagList.transitionName
                )
                adpt.listener?.onNavigate(position, extras)
            }
            5 -> {
                val holder = adapter as SheetHolder
                val adpt = fragment as TortaNorAdapter
                val event = item as TortaNor
                // These entries are keyed by theme_id and use only three views, with the
                // eventTags_ prefix for the list.
                ViewCompat.setTransitionName(holder.binding.secondImage, "eventPic_" + event.theme_id!!)
                ViewCompat.setTransitionName(holder.binding.footerText, "title_" + event.theme_id!!)
                ViewCompat.setTransitionName(holder.binding.listView, "eventTags_" + event.theme_id!!)

                val extras = FragmentNavigatorExtras(
                    holder.binding.secondImage to holder.binding.secondImage.transitionName,
                    holder.binding.footerText to holder.binding.footerText.transitionName,
                    holder.binding.listView to holder.binding.listView.transitionName
                )

                adpt.listener?.onNavigate(position, extras)
            }
            else -> {
                // Hides the holder stored at the previous selectedIndex and shows the clicked
                // holder, which arrives in the fragment slot.
                val adpt = adapter as PatternAdapter
                val oldHolder = adpt.boundViews.get(adpt.selectedIndex)
                oldHolder.setVisible(false)

                val newHolder = fragment as DelegateHolder
                newHolder.binding.setVisible(true)

                // Recording the new index before notifying the listener lets the next click find
                // and hide this holder.
                adpt.selectedIndex = position
                adpt.listener?.onPatternSelected(item as ArPattern)
            }
        }
    }
}
