/*
 * Top-level helpers that drive an ImGoogleMapFragment: they snap the user's location onto the
 * loaded route to build turn instructions, render marker bitmaps by measuring and drawing reusable
 * views, switch floor plans and marker visibility, fill the event bottom sheet, and run mission
 * and marketing steps. They keep no state of their own and read and write the fragment, its
 * binding and the lazily created ImGlobalDataUtil singleton. Route requests are enqueued with an
 * ImLocationResponseHandler that receives the result. Map and polyline changes are posted through
 * AppUtils.runOnMain. Navigation starters clear iconMap and markerList before requesting a route,
 * and clearRouteAndPanel tears the route and its panel down again.
 */
@file:JvmName("ImGoogleMapFragmentExtKt")

package com.fenveria.tsf.imuse.ui.tab

import adapters.ImagePagerAdapter
import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.core.util.valueIterator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import app.api.ApiClients
import com.fenveria.tsf.R
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.fenveria.tsf.AppNavigator
import com.fenveria.tsf.IMuseumApplication
import com.fenveria.tsf.emnu.AudioLang
import com.fenveria.tsf.imuse.api.bean.FloorApiParams
import com.fenveria.tsf.imuse.api.bean.MissionCompleteParams
import com.fenveria.tsf.imuse.api.bean.NaviNearbyParams
import com.fenveria.tsf.imuse.api.bean.NaviRouteXYParams
import com.fenveria.tsf.imuse.ui.ImuseResponseCallback
import com.fenveria.tsf.imuse.ui.LiveDataCallback
import com.fenveria.tsf.imuse.ui.dialog.ClickActionListener
import com.fenveria.tsf.imuse.ui.drawer.sealinapp.FragmentClickListener
import com.fenveria.tsf.imuse.utils.DispatchAction
import com.fenveria.tsf.imuse.utils.ImGlobalDataUtil
import com.fenveria.tsf.imuse.utils.ImLocationResponseHandler
import com.fenveria.tsf.imuse.utils.MapsHelper
import com.fenveria.tsf.model.EventInfo
import com.fenveria.tsf.model.Path
import com.fenveria.tsf.model.Poi
import com.fenveria.tsf.model.PoiCategory
import com.fenveria.tsf.util.AppUtils
import com.fenveria.tsf.util.showDialog
import com.fenveria.tsf.util.MapConfig
import com.fenveria.tsf.util.MuseumUiUtil
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import app.event.DialogButtonListener
import app.event.TaskDispatcher
import app.map.addTileLayer

/**
 * Creates the shared ImGlobalDataUtil on the first call and returns that same instance afterwards;
 * location, beacon and published user position are all read or written through it.
 */
private fun globalDataUtil(): ImGlobalDataUtil {
    if (ImGlobalDataUtil.instance == null) {
        ImGlobalDataUtil.instance = ImGlobalDataUtil()
    }
    return ImGlobalDataUtil.instance!!
}

/**
 * Projects the current location onto the nearest route segment for the selected index, stores the
 * result as fragment.lastPos and posts a marker update to the main thread. Nothing changes when no
 * segment or no projected point is found. Both binding.selectedIndex and googleMap must be
 * non-null.
 */
fun refreshNearestPoint(fragment: ImGoogleMapFragment) {
    val delayedPathsHelper = fragment.markerList
    val index          = fragment.binding.selectedIndex!!
    val rawLocation = globalDataUtil().locationLiveData.value
    // Null here means no segment qualified, so the whole refresh is skipped.
    val nearestIndex = kotlin.collections.RouteGeometry.nearestSegmentIndex(delayedPathsHelper, index, rawLocation)?.toInt()
    if (nearestIndex != null) {
        val rawPos = kotlin.collections.RouteGeometry.nearestPointOnSegment(nearestIndex, delayedPathsHelper, fragment.binding.googleMap!!, globalDataUtil().locationLiveData.value)
        if (rawPos != null) {
            fragment.lastPos = rawPos
            // With autoRefresh the route-snapped point, not the raw fix, becomes the global
            // userPos and is published to its observers.
            if (MapConfig.autoRefresh) {
                val ggd = globalDataUtil()
                ggd.userPos = rawPos
                ggd.publishPosInfo()
            }
            AppUtils.runOnMain(MarkerUpdateTask(fragment, rawPos, nearestIndex, 0))
        }
    }
}

/**
 * Builds the navigation banner: snaps the location onto the route, measures the distance to the
 * current segment's key node, sums the distance left on this floor, picks a straight, bear, turn,
 * arrive or floor-change instruction, and posts the guiding-marker update. While recording it also
 * appends a sample row to routeList.
 */
fun updateRouteGuidance(fragment: ImGoogleMapFragment) {
    var distParam    : Double
    val delayedPathsHelper = ArrayList<Path>()
    val rawPaths       = fragment.markerList
    // Returns before any work when there is no route or the fragment is detached, because
    // getString below needs an attached fragment.
    if (rawPaths.isEmpty() || !fragment.isAdded() || fragment.getActivity() == null) {
        return
    }
    // All indexing below uses this copy, taken after the emptiness check, so it stays consistent
    // with nearestIndex even if markerList changes.
    delayedPathsHelper.addAll(rawPaths)
    val rawLocation = globalDataUtil().locationLiveData.value
    val currentTab    = fragment.binding.selectedIndex!!
    val nearestIndex = kotlin.collections.RouteGeometry.nearestSegmentIndex(delayedPathsHelper, currentTab, rawLocation) ?: return
    // A missing segment index or projected point leaves the previous banner unchanged.
    val snappedPos = kotlin.collections.RouteGeometry.nearestPointOnSegment(nearestIndex, delayedPathsHelper, fragment.binding.googleMap!!, rawLocation) ?: return
    val pos          = delayedPathsHelper[nearestIndex]
    val pointA = pos.latLng
    // pointB is the key node this segment leads to; the banner distance and the first turn heading
    // are measured to it, so a segment without one ends the update.
    val pointB = pos.keyNode ?: return
    // SphericalUtil gives metres along the sphere, from the snapped point rather than the raw fix.
    val distanceToUser = com.google.maps.android.SphericalUtil.computeDistanceBetween(snappedPos, pointB)
    // The Ref boxes are handed to GuidingMarkerUpdateTask; -1.0 stays when nothing was summed,
    // which happens when lastPos is null or the next segment is already on another floor.
    val raiseParam = Ref.DoubleRef()
    raiseParam.element = -1.0
    var textParam    = fragment.getString(R.string.nav_go_straight)
    val isSameFloor   = Ref.BooleanRef()
    isSameFloor.element = true
    // isSameFloor stays true only if every later segment shares the current floor; on the last
    // segment the range is empty, so it stays true.
    for (i in ((nearestIndex + 1) ..< delayedPathsHelper.size)) {
        val s = delayedPathsHelper[i]
        if (s.floor_number != pos.floor_number) {
            isSameFloor.element = false
            break
        }
    }

    // Remaining distance on the current floor, starting from the last snapped position
    if (fragment.lastPos != null) {
        for (i in ((nearestIndex + 1) ..< delayedPathsHelper.size)) {
            val s = delayedPathsHelper[i]
            if (pos.floor_number != s.floor_number) {
                break
            }
            // The first step measures from lastPos to the next point and later steps add
            // consecutive segment lengths; for example 5 m to the next point, then segments of 10
            // m and 7 m, give 22 m.
            if (raiseParam.element == -1.0) {
                raiseParam.element = com.google.maps.android.SphericalUtil.computeDistanceBetween(fragment.lastPos!!, s.latLng)
            } else {
                raiseParam.element = com.google.maps.android.SphericalUtil.computeDistanceBetween(delayedPathsHelper[i - 1].latLng, s.latLng) + raiseParam.element
            }
        }
    }

    var iconRes    = R.drawable.nav_straight
    // The turn branch needs at least two entries after nearestIndex; with 5 entries, index 2
    // checks 4 < 5 and computes a turn, while index 3 checks 5 < 5 and falls to the arrival or
    // floor-change branch.
    if ((nearestIndex + 2) < delayedPathsHelper.size) {
        // keyNodeIndex names the segment whose key node is the point after pointB, so the turn is
        // judged from the two legs A→B and B→turnPoint; a missing index or node returns without
        // updating the banner.
        val turnIndex = pos.keyNodeIndex ?: return
        val turnPath = delayedPathsHelper[turnIndex]
        val turnPoint = turnPath.keyNode ?: return
        val bearing1   = com.google.maps.android.SphericalUtil.computeHeading(pointA, pointB)
        val bearing2   = com.google.maps.android.SphericalUtil.computeHeading(pointB, turnPoint)
        val diff       = bearing1 - bearing2
        // computeHeading returns degrees in [-180, 180). Examples: heading 0 then 90 gives diff
        // -90, a right turn; 90 then 0 gives 90, a left turn; -90 then 120 gives -210, whose
        // magnitude exceeds 180, so a left turn.
        val isRightTurn = if (diff <= 0) abs(diff) <= 180.0 else abs(diff) >= 180.0
        distParam    = abs(diff)
        // Under 10 degrees the straight-ahead icon and text stay; for example diff -20 gives a
        // slight right and diff 45 a full left.
        if (distParam >= 10.0 && distParam < 30.0) {
            iconRes = if (!isRightTurn) R.drawable.nav_turn_slight_left else R.drawable.nav_turn_slight_right
            textParam = fragment.getString(if (!isRightTurn) R.string.nav_bear_left else R.string.nav_bear_right)
        } else if (distParam >= 30.0) {
            iconRes = if (!isRightTurn) R.drawable.nav_turn_left else R.drawable.nav_turn_right
            textParam = fragment.getString(if (!isRightTurn) R.string.nav_turn_left else R.string.nav_turn_right)
        }
    } else if (delayedPathsHelper.isNotEmpty()) {
        // With fewer than two entries left, arrival is shown when the route's final point equals
        // this segment's key node; otherwise the route continues on another floor, labelled from
        // the last segment's floor_number, which must be non-null.
        val lastPoint = delayedPathsHelper.last().latLng
        when (lastPoint) {
            pointB -> {
                textParam  = fragment.getString(R.string.nav_arrived)
                iconRes = R.drawable.nav_arrive
            }
            else -> {
                iconRes = R.drawable.nav_floor_change
                textParam  = fragment.getString(R.string.nav_floor_change_format, MuseumUiUtil.floorLabel(delayedPathsHelper.last().floor_number!!))
            }
        }
    }
    // setOffset receives the instruction icon, and setTag receives the numbered format string
    // filled with the distance to one decimal place (e.g. "12.3") followed by the instruction
    // text.
    fragment.binding.setOffset(iconRes)
    fragment.binding.setTag("${fragment.getString(2131952252, java.lang.String.format("%1\$.1f", distanceToUser))} $textParam")
    // The Ref boxes are passed, not their values, together with the snapped point and both ends of
    // the current leg.
    AppUtils.runOnMain(GuidingMarkerUpdateTask(fragment, snappedPos, pointA, pointB, raiseParam, isSameFloor, 0))

    // While recording, each update logs five strings: snapped latitude, snapped longitude, userPos
    // latitude, userPos longitude, and the e.f value between the two.
    if (fragment.binding.isRecording) {
        val distance = com.google.maps.android.SphericalUtil.computeDistanceBetween(snappedPos, fragment.userPos)
        fragment.routeList.add(arrayOf(
            snappedPos.latitude.toString(),
            snappedPos.longitude.toString(),
            fragment.userPos.latitude.toString(),
            fragment.userPos.longitude.toString(),
            distance.toString()
        ))
    }
}

/**
 * Shows one event in the bottom sheet. It hides the info bar and resets the lock and busy flags
 * first. If the same event is already bound, it only reopens a hidden sheet. Otherwise it binds
 * the event, starts its audio and video, refills the image, date, schedule and tag lists, loads
 * the HTML body, dispatches an OPEN action for the event id and collapses the sheet to its peek
 * height.
 */
fun showEventDetail(fragment: ImGoogleMapFragment, info: EventInfo?) {
    var enabled = false
    // Passing false always gets past the early return in setInfoBarVisible, so the bar is hidden.
    setInfoBarVisible(fragment, enabled)

    if (!MapConfig.defaultSwitchState) {
        enabled = false
        fragment.binding.setLocked(enabled)
    }

    fragment.binding.setBusy(enabled)

    // A non-null event equal to the bound one skips all rebinding; a null info with nothing bound
    // falls through and binds null.
    if (fragment.binding.eventInfo !== null && fragment.binding.eventInfo == info) {
        if (fragment.binding.sheetBehavior?.state == BottomSheetBehavior.STATE_HIDDEN) {
            collapseBottomSheet(fragment)
        }
        return
    }

    fragment.binding.setEventInfo(info)

    // With sampleMediaEnabled, fixed sample audio and video values are filled in only where the
    // event has none.
    if (MapConfig.sampleMediaEnabled) {
        if (fragment.binding.eventInfo?.audio == null) {
            fragment.binding.eventInfo?.audio = "https://media.example/upload/audio/Exhibits_Voice_20161124112629963.mp3"
        }
        if (fragment.binding.eventInfo?.video == null) {
            fragment.binding.eventInfo?.video = "wKJ9KzGQq0w"
        }
    }

    // Audio starts with the default language before the video is loaded into the current sheet
    // state.
    playEventAudio(fragment, AudioLang.defaultLang())

    val eventInfo = fragment.binding.eventInfo
    if (eventInfo != null && eventInfo.hasVideo()) {
        fragment.currentSheetState?.loadVideo(eventInfo.video!!)
    }

    // The image list is cleared and refilled in place, and a new ImagePagerAdapter is built over
    // that same list, whose image callback saves a bitmap through AppNavigator.
    fragment.binding.markers?.let { list ->
        list.clear()
        info?.image?.also {
            list.addAll(it)
        }
        val pager = fragment.binding.headerBinding.metroDetail.viewPager
        val adapter = ImagePagerAdapter(fragment.binding.markers!!)
        adapter.listener = adapters.BitmapCallback { AppNavigator.saveBitmap(it, fragment.requireActivity()) }
        pager.adapter = adapter
    }

    // The date, schedule and tag lists are also refilled in place, and their existing adapters are
    // told to redraw; a null info leaves each list empty.
    val dateList = fragment.binding.routes
    dateList?.let {
        it.clear()
        info?.dates?.also { dates ->
            dateList.addAll(dates)
        }
        fragment.binding.headerBinding.metroDetail.gridView.adapter?.notifyDataSetChanged()
    }

    fragment.binding.polylines?.let { arrayList ->
        arrayList.clear()
        info?.schedule?.also {
            arrayList.addAll(it)
        }
        fragment.binding.headerBinding.metroDetail.listView.adapter?.notifyDataSetChanged()
        arrayList.forEach {
            info?.title
            it.date
        }
    }

    fragment.binding.tags?.let { arrayList ->
        arrayList.clear()
        info?.sdg?.also {
            arrayList.addAll(it)
        }
        fragment.binding.headerBinding.metroDetail.tagList.adapter?.notifyDataSetChanged()
    }
    info?.content?.let {
        // The event content is wrapped by MuseumUiUtil.buildColoredHtml and loaded with no base
        // URL.
        fragment.binding.headerBinding.metroDetail.webView.loadDataWithBaseURL(null, MuseumUiUtil.buildColoredHtml(8, "white", "333333", it), "text/html", "utf-8", null)
    }

    info?.let {
        // The let yields a DispatchAction only when the event has an e_id, and also runs it in the
        // background only in that case; the zone name comes from the current house.
        it.e_id?.let { it1 ->
            DispatchAction(text = fragment.activityViewModel.currentHouse?.zone_en, number = it1.toInt(), target = "OPEN", k = 0)
        }?.also { action ->
            AppUtils.runInBackground(action)
        }
    }
    collapseBottomSheet(fragment)
}

/**
 * Shows the destination marker for a POI id. An unknown id is stored as the page index instead,
 * which startNavigation later uses as a destination.
 */
fun showPoiMarker(fragment: ImGoogleMapFragment, markerData: Int) {
    val poi = fragment.activityViewModel.findPoiById(markerData)
    if (poi == null) {
        fragment.binding.setPageIndex(markerData)
        return
    }
    // The previous destination marker is removed first, so at most one endMarker exists.
    fragment.endMarker?.remove()
    fragment.endMarker = null

    val marker = fragment.binding.googleMap!!.addMarker(MarkerOptions().apply {
        anchor(0.5f, 0.5f)
        position(poi.latLng)
        title(poi.name)
        icon(BitmapDescriptorFactory.fromBitmap(createPoiMarkerBitmap(fragment, poi)))
        // The marker is visible only while binding.selectedIndex equals the POI's number.
        visible(fragment.binding.selectedIndex == poi.number)
    })
    // For categories outside 1, 2, 4, 5 and 6 this redraws the icon with a count label.
    updateMarkerIcon(fragment, poi, marker)
    fragment.binding.setPoi(poi)
    fragment.endMarker = marker
}

/**
 * For the plan whose number equals binding.eventCount: clears night mode when selectedIndex
 * differs, binds the floor, filters categories, updates marker visibility, swaps the tile overlay
 * and, when pinned, shows only that floor's route polylines. nightMode and pinned must be
 * non-null.
 */
fun updateFloorPlan(fragment: ImGoogleMapFragment) {
    val plans = fragment.binding.places
    if (plans === null) return
    for (plan in plans) {
        plan.number
        if (plan.number == fragment.binding.eventCount) {
            if (fragment.binding.selectedIndex != fragment.binding.eventCount && fragment.binding.nightMode!!) {
                fragment.binding.setNightMode(false)
            }
            fragment.binding.setFloor(plan)
            fragment.fragViewModel.filterCategories(plan, fragment.activityViewModel.searchResult.value as List<PoiCategory>?)
            // When unpinned, every marker in extras is rechecked; when pinned, only the
            // destination marker is toggled.
            if (!fragment.binding.pinned!!) {
                updateMarkerVisibility(fragment)
            } else if (fragment.binding.poi != null) {
                fragment.endMarker?.let {
                    it.isVisible = (fragment.binding.selectedIndex == fragment.binding.poi!!.number)
                }
                fragment.binding.poi!!.number
            }

            // The old overlay is removed before the new one is added, so only one floor's tiles
            // are drawn; getFloorPlanId returns "" when no plan matches.
            fragment.tileOverlay?.remove()
            fragment.binding.googleMap?.let { fragment.tileOverlay = it.addTileLayer(getFloorPlanId(fragment, fragment.binding.eventCount)) }

            if (fragment.binding.pinned!!) {
                for (i in 0..<fragment.iconMap.size()) {
                    val key      = fragment.iconMap.keyAt(i)
                    val iconList = fragment.iconMap.valueAt(i)
                    // iconMap is keyed by an int, and only lists whose key equals eventCount stay
                    // visible; a null eventCount hides them all.
                    val visible = fragment.binding.eventCount != null && key == fragment.binding.eventCount!!.toInt()
                    for (polyline in iconList) {
                        polyline.isVisible = visible
                    }
                }
            }
        }
    }
}

/**
 * Collapses the sheet and scrolls its content to the top only when it is not already collapsed.
 * The peek height is always reset, animated, to a quarter of the root's measured height, e.g. 2000
 * px gives 500 px.
 */
fun collapseBottomSheet(fragment: ImGoogleMapFragment) {
    if (fragment.binding.sheetBehavior?.state != BottomSheetBehavior.STATE_COLLAPSED) {
        fragment.binding.sheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
        fragment.binding.headerBinding.metroDetail.scrollView.smoothScrollTo(0, 0)
    }
    fragment.binding.sheetBehavior?.setPeekHeight((fragment.binding.root.measuredHeight) / 4, true)
}


/**
 * Renders the shared mapHelper view as a bitmap showing the given number. It is measured without
 * constraints, laid out centred on the origin and sized to the measured size. The house colour
 * filter and pending bindings are applied after sizing and before drawing.
 */
fun createNumberedMarkerBitmap(fragment: ImGoogleMapFragment, markerData: Poi, number: Int): Bitmap {

    fragment.mapHelper.titleText.text = number.toString()

    fragment.mapHelper.root.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
    // Only width and height matter for the bitmap; a 60x40 view is laid out at (-30,-20,30,20) and
    // produces a 60x40 bitmap.
    fragment.mapHelper.root.layout(-fragment.mapHelper.root.measuredWidth / 2, -fragment.mapHelper.root.measuredHeight / 2,
        fragment.mapHelper.root.measuredWidth / 2, fragment.mapHelper.root.measuredHeight / 2)
    val bmp: Bitmap = Bitmap.createBitmap(fragment.mapHelper.root.measuredWidth, fragment.mapHelper.root.measuredHeight,
        Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bmp)

    fragment.activityViewModel.currentHouse?.let {
        fragment.mapHelper.icon.setColorFilter(it.colour_2)
    }
    fragment.mapHelper.executePendingBindings()
    fragment.mapHelper.root.draw(canvas)
    return bmp
}

/**
 * Chooses a marker view by aac_id. Ids 1 and 2 use the category view with an icon looked up by
 * ac_id. Ids 4, 5 and 6 use the same view with an icon looked up by aac_id. Any other id, or null,
 * uses the count view labelled with the event count. The chosen view is then measured, centred and
 * drawn into a new bitmap.
 */
fun createPoiMarkerBitmap(fragment: ImGoogleMapFragment, markerData: Poi): Bitmap {
    val id = markerData.aac_id
    val markerIcons = fragment.markerIcons
    val root: View
    // This condition holds when aac_id is neither 1 nor 2; null counts as neither.
    if ((id == null || id != 1) && (markerData.aac_id == null || markerData.aac_id != 2)) {
        if ((markerData.aac_id == null || markerData.aac_id != 4) && (markerData.aac_id == null || markerData.aac_id != 5)
            && (markerData.aac_id == null || markerData.aac_id != 6)) {
            // Other categories show the number of events
            fragment.floorLiveDataHolder.value.labelView.text = markerData.event.size.toString()
            root = fragment.floorLiveDataHolder.value.root
        } else {
            // The views are reused between calls, so when markerIcons has no entry the image from
            // the previous call stays.
            markerData.aac_id?.let { aacId ->
                markerIcons[aacId]?.let { icon ->
                    fragment.categoryLiveData.value.image.setImageResource(icon)
                }
            }
            root = fragment.categoryLiveData.value.root
        }
    } else {
        markerData.ac_id?.let { acId ->
            markerIcons[acId]?.let { icon ->
                fragment.categoryLiveData.value.image.setImageResource(icon)
            }
        }
        root = fragment.categoryLiveData.value.root
    }
    root.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
    root.layout(-root.measuredWidth / 2, -root.measuredHeight / 2, root.measuredWidth / 2, root.measuredHeight / 2)
    val bitmap = Bitmap.createBitmap(root.measuredWidth, root.measuredHeight, Bitmap.Config.ARGB_8888)
    root.draw(Canvas(bitmap))
    return bitmap
}

/**
 * Returns the plan_id of the first plan whose number equals the argument. It returns "" when
 * places is null, no plan matches, or the match has no plan_id; a null number matches a plan with
 * a null number.
 */
fun getFloorPlanId(fragment: ImGoogleMapFragment, number: Int?): String {
    val plans = fragment.binding.places
    if (plans !== null) {
        for (plan in plans) {
            if (plan.number == number) {
                return plan.plan_id ?: ""
            }
        }
    }
    return ""
}

fun postMapRefresh(fragment: ImGoogleMapFragment) {
    AppUtils.runOnMain(MapUpdateAction(fragment, 11))
}

/**
 * Relabels the count-style icon for POIs whose aac_id is not 1, 2, 4, 5 or 6; the other categories
 * keep their category icon. With hasTortaNor the label is the Number held in the second slot of
 * the marker's Pair tag; otherwise it is the POI's event count.
 */
fun updateMarkerIcon(fragment: ImGoogleMapFragment, poi: Poi, marker: Marker?) {
    val i = poi.aac_id
    if ((i == null || i != 1) && (poi.aac_id == null || poi.aac_id != 2)
        && (poi.aac_id == null || poi.aac_id != 4) && (poi.aac_id == null || poi.aac_id != 5) && (poi.aac_id == null || poi.aac_id != 6)) {
        with(fragment.floorLiveData.value) {
            var refNumber: Int? = null;
            if (fragment.hasTortaNor && marker != null) {
                refNumber = (marker.tag as Pair<*, *>?)?.let {
                    (it.second as Number).toInt()
                }
            }

            val numSize = if (fragment.hasTortaNor) {
                refNumber.toString()
            } else {
                poi.event.size.toString()
            }

            this.titleView.text = numSize
            val v1: ViewGroup = this.root as ViewGroup
            v1.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            v1.layout(-v1.measuredWidth / 2, -v1.measuredHeight / 2,
                v1.measuredWidth / 2, v1.measuredHeight / 2)

            val b: Bitmap = Bitmap.createBitmap(fragment.floorLiveData.value.root.measuredWidth,
                fragment.floorLiveData.value.root.measuredHeight,
                Bitmap.Config.ARGB_8888)
            val c = Canvas(b)
            fragment.floorLiveData.value.root.draw(c)
            // Any exception from setIcon is swallowed, which leaves the marker's previous icon in
            // place.
            try {
                marker?.setIcon(BitmapDescriptorFactory.fromBitmap(b))
            } catch (e: Exception) {
                // ignore
            }
        }
    }
}

/**
 * Reports the current grid step as complete, with the mission id, the logged-in user's id and the
 * grid code, and the result goes into the tab's LiveData. It then moves to the next grid. For
 * example, with 3 grids, gridIndex goes from 2 to 3, 3 <= 3 sets showing, and no further grid is
 * bound.
 */
fun advanceMission(fragment: ImGoogleMapFragment) {
    fragment.binding.setEditing(true)
    // The completion request depends on binding.tab, but the index advance below happens either
    // way.
    fragment.binding.tab?.also { tab ->
        val missionId = fragment.mission!!.m_id!!
        val code = fragment.binding.nineGrid!!.code!!
        val login = AppNavigator.loginLiveData().value
        val userId = (login?.u_id).toString()
        val params = MissionCompleteParams(missionId.toString(), userId, code.toString())
        val liveData = tab.missionCompleteLiveData
        ApiClients.createImApi().getMissionComplete(params.map()).enqueue(LiveDataCallback(liveData, 5))
    }
    fragment.gridIndex = fragment.gridIndex + 1
    val finished = fragment.nineGrids!!.size <= fragment.gridIndex
    fragment.binding.setShowing(finished)
    if (!finished) {
        fragment.binding.setNineGrid(fragment.nineGrids!![fragment.gridIndex])
    }
}

/**
 * Pauses only when the current sheet state reports playback, so a missing or idle player is left
 * alone.
 */
fun stopAudioPlayback(fragment: ImGoogleMapFragment) {
    if (fragment.currentSheetState?.isPlaying() == true) {
        fragment.currentSheetState?.pause()
    }
}

/**
 * When an event is bound, copies the player's playWhenReady into the favorite flag, records the
 * language and hands the event's audio and the binding to a background TaskDispatcher.
 */
fun playEventAudio(fragment: ImGoogleMapFragment, lang: AudioLang) {
    if (fragment.binding.eventInfo != null) {
        val binding = fragment.binding
        val status = binding.player!!
        fragment.binding.setFavorite(status.playWhenReady)
        fragment.binding.setAudioLang(lang)
        val audio = fragment.binding.eventInfo!!.audio
        val task = TaskDispatcher(6, audio, binding)
        AppUtils.runInBackground(task)
    }
}

/**
 * Shows a marker in extras only when its POI is on the current floor (eventCount) and matches the
 * selected category. The match uses aac_id when the category has no ac_id, and ac_id otherwise. A
 * category aac_id of -1 matches every POI, so all markers on the floor are shown. The selected
 * POI's marker also has its icon redrawn.
 */
fun updateMarkerVisibility(fragment: ImGoogleMapFragment) {
    fragment.binding.extras?.let { extras ->
        for ((key, value) in extras) {
            var match = false;
            if (fragment.binding.category!!.ac_id == null) {
                match = value.number == fragment.binding.eventCount && (value.aac_id == fragment.binding.category!!.aac_id || fragment.binding.category!!.aac_id == -1)
            } else {
                match = value.number == fragment.binding.eventCount && (value.ac_id == fragment.binding.category!!.ac_id || fragment.binding.category!!.aac_id == -1)
            }
            key.isVisible = match
            if (fragment.binding.poi != null && value.id == fragment.binding.poi!!.id) {
                updateMarkerIcon(fragment, fragment.binding.poi!!, key)
            }
        }
    }
}

/**
 * Starts routing once startGPS allows it. An indoor POI inside the current house gets an in-app
 * route request by POI id. Any other POI is handed to the external map app by place name or
 * address. Without a POI, a set page index is routed instead. If the fragment is detached or
 * startGPS returns false, it only sets the tracking, editing and permission-asked flags.
 */
fun startNavigation(fragment: ImGoogleMapFragment) {
    if (fragment.isAdded && fragment.getActivity() != null) {
        val globalData = globalDataUtil()
        val needsGPS = globalData.startGPS(fragment.requireActivity(), fragment, true)
        if (needsGPS) {
            val extraData = fragment.binding.poi;
            val handler = fragment.markerList
            val delayHandler = fragment.iconMap
            if (extraData != null) {
                // Indoor POIs are routed in the app, others are handed to an external map
                if (kotlin.collections.RouteGeometry.isInsideHouse(fragment.activityViewModel.currentHouse?.zone_en) && fragment.binding.poi!!.is_indoor) {
                    postMapRefresh(fragment)
                    fragment.binding.setSaved(false)
                    fragment.binding.setEditing(true)
                    fragment.isTracking = true
                    // Polyline removal is posted to the main thread, while iconMap and markerList
                    // are cleared at once, so the new route starts from empty lists.
                    delayHandler.valueIterator().forEach { list ->
                        list.forEach { route ->
                            AppUtils.runOnMain(PolylineRemover(route, 0))
                        }
                    }
                    delayHandler.clear()
                    handler.clear()

                    // The current location must be non-null here; the beacon value is sent as its
                    // string form along with the destination id.
                    val navParams = NaviRouteXYParams(fragment.binding.poi!!.id.toString(),
                        globalData.locationLiveData.value!!.latitude.toString(),
                        globalData.locationLiveData.value!!.longitude.toString(),
                        globalData.beaconLiveData.value.toString()
                    )
                    (ApiClients.createImLocApi().getNaviRoute(navParams.map()) as retrofit2.Call<Any>).enqueue(ImLocationResponseHandler(globalData, 0))
                    return
                }
                fragment.isTracking = false
                fragment.binding.setEditing(false)
                // place_name is preferred, and the address is used only when place_name is null.
                MapsHelper.openMaps(fragment.getActivity(), if (extraData.place_name != null) extraData.place_name else extraData.address)
                if (extraData.place_name != null) {
                    extraData.place_name
                } else {
                    extraData.address
                }
                return
            }
            // This branch sends the same kind of route request as the indoor POI branch, with the
            // page index as destination and a different handler code.
            if (fragment.binding.pageIndex != null) {
                postMapRefresh(fragment)
                fragment.binding.setSaved(false)
                fragment.binding.setEditing(true)
                fragment.isTracking = true
                delayHandler.valueIterator().forEach { list ->
                    list.forEach { rResult ->
                        AppUtils.runOnMain(PolylineRemover(rResult, 1))
                    }
                }
                delayHandler.clear()
                handler.clear()

                val navParams = NaviRouteXYParams(
                    fragment.binding.pageIndex!!.toString(),
                    globalData.locationLiveData.value!!.latitude.toString(),
                    globalData.locationLiveData.value!!.longitude.toString(),
                    globalData.beaconLiveData.value.toString()
                )
                (ApiClients.createImLocApi().getNaviRoute(navParams.map()) as retrofit2.Call<Any>).enqueue(ImLocationResponseHandler(globalData, 1))
            }
            return
        }
    }
    fragment.isTracking = true
    fragment.binding.setEditing(true)
    fragment.isPermissionAsked = true
}

/**
 * A null argument toggles the expanded flag, and a non-null one sets it. The search panel slides
 * to y 0, or up by the screen height, and the back and locate buttons swap. The header group is
 * faded and its visibility switched at once. A follow-up layout task runs at the end when
 * expanding with no items, or at the start when collapsing.
 */
fun animateInfoPanel(fragment: ImGoogleMapFragment, visibleParam: Boolean?) {
    visibleParam?.let {
        fragment.binding.setExpanded(it)
    } ?: run {
        fragment.binding.setExpanded(!fragment.binding.expanded!!)
    }

    val animator = fragment.binding.headerBinding.search.root.animate()
    animator.y(if (fragment.binding.expanded!!) 0f else -IMuseumApplication.screenHeight.toFloat())
    animator.setInterpolator(FastOutSlowInInterpolator())

    if (fragment.binding.expanded!!) {
        fragment.binding.backButton.visibility = View.VISIBLE
        fragment.binding.locateButton.visibility = View.GONE
    } else {
        fragment.binding.backButton.visibility = View.GONE
        fragment.binding.locateButton.visibility = View.VISIBLE
    }

    ObjectAnimator.ofInt(fragment.binding.headerBinding.viewGroup, "alpha", if (fragment.binding.expanded!!) 0 else 255).apply {
        this.interpolator = FastOutSlowInInterpolator()
        start()
    }

    fragment.binding.headerBinding.viewGroup.visibility = if (fragment.binding.expanded!!) View.GONE else View.VISIBLE

    // items must be non-null here; the early return avoids calling start a second time.
    if (fragment.binding.expanded!! && fragment.binding.items!!.size == 0) {
        animator.withEndAction(DelayedLayoutTask(fragment, 1))
        animator.start()
        return
    } else if (!fragment.binding.expanded!!) {
        animator.withStartAction(DelayedLayoutTask(fragment, 2))
    }

    animator.start()
}

/**
 * Showing the bar is skipped while search is enabled or hasTortaNor is set, but hiding always
 * proceeds; the argument must be non-null. The bar slides to y 0 when shown or above its own
 * measured height when hidden.
 */
fun setInfoBarVisible(fragment: ImGoogleMapFragment, visibleParam: Boolean?) {
    if (visibleParam!! && (fragment.binding.enabled!! || fragment.hasTortaNor)) {
        return
    }

    val infoBar = fragment.binding.headerBinding.outputMode
    fragment.binding.setSaved(visibleParam)

    infoBar.animate().apply {
        y(if (fragment.binding.saved!!) 0f else -infoBar.measuredHeight.toFloat()).setInterpolator(FastOutSlowInInterpolator())
        start()
    }
}

/**
 * Shows grid step missionParam while the fragment is visible. The subtitle joins the mission title
 * with the step number as a word (index 0 gives the word for one). The step description is cleaned
 * into a styled HTML body and loaded with JavaScript enabled.
 */
fun showMissionStep(fragment: ImGoogleMapFragment, missionParam: Int) {
    if (!fragment.isVisible) {
        return
    }

    val nineGrid    = fragment.nineGrids!![missionParam]
    val textBlock      = nineGrid.p_describe ?: ""
    val binding = fragment.binding

    fragment.binding.setSubtitle(fragment.getString(R.string.mission_step_format, fragment.mission!!.m_title,
        MuseumUiUtil.numberToWord(missionParam + 1)))

    val load1 = textBlock.replace("src=\"//", "src=\"https://")

    // Trim leading and trailing whitespace
    var length    = 0
    var middle   = load1.length - 1
    var skipFlag = false
    val hasText = true

    // The left index first skips characters <= ' ', and once a visible character is found the
    // right index moves instead. For "  ab " the indices end at 2 and 3, giving "ab". An empty or
    // all-space string gives "".
    while (length <= middle) {
        val seekLeft = if (!skipFlag) length else middle
        val isSpace = load1[seekLeft] <= ' '
        if (!skipFlag) {
            if (!isSpace) {
                skipFlag = hasText
            } else {
                length++
            }
        } else {
            if (isSpace) {
                middle--
            } else {
                break
            }
        }
    }

    val trimmed: String = load1.subSequence(length, middle + 1).toString()

    // The description is passed as a format argument, so a % inside it is not read as a format
    // code.
    val newContent = ("<html><body " +
            "style='word-break:break-all;" +
            "color:#333333;" +
            "font-size:18sp;" +
            "text-align:justify;" +
            "'>%s</body></html>").format(
        trimmed.replace("height=\"80%\" ", ""))

    // Empty paragraphs are collapsed to single line breaks after wrapping.
    val newContentFormatted = newContent.replace("<p><br></p>", "<br>")
    val bindingReference    = binding.infoBinding

    bindingReference.webView.scrollTo(0, 0)
    bindingReference.webView.settings.javaScriptEnabled = true
    bindingReference.webView.loadDataWithBaseURL("", newContentFormatted, "text/html", "UTF-8", "")
    binding.setShowing(true)
    fragment.binding.titleView.text = fragment.getString(R.string.nine_grid_title)
    bindingReference.actionButton.setOnClickListener(DialogButtonListener(4, fragment, binding))
}

/**
 * Advances the mission and marks the map ready even when the fragment is hidden. The dialog is
 * shown only when the fragment is visible and the activity is not finishing, with AppUtils.ready
 * set before it is posted to the UI thread.
 */
fun showMarketingDialog(fragment: ImGoogleMapFragment) {
    advanceMission(fragment)
    fragment.isMapReady = true

    if (!fragment.isVisible) {
        return
    }

    val hostActivity  = fragment.getActivity()
    val taskFragment  = fragment.binding.swipeEnabled!!
    val dialogTask = FragmentStepTask(fragment, 0)

    if (hostActivity != null && !hostActivity.isFinishing) {
        AppUtils.ready = true
        hostActivity.runOnUiThread(androidx.camera.core.DialogRunnable(hostActivity, hostActivity, taskFragment, dialogTask, 8))
    }
}

/**
 * Shows the navigation error message; the FragmentStepTask is passed as the dialog's action.
 */
fun showErrorDialog(fragment: ImGoogleMapFragment) {
    showDialog(6, fragment.getActivity(),
        FragmentStepTask(fragment, 2), null, R.string.nav_error_message)
}

/**
 * Selects a POI and one of its events, reuses or creates its destination marker, then opens the
 * event sheet and starts navigation. An unknown POI id does nothing.
 */
fun selectPoiMarker(fragment: ImGoogleMapFragment, experienceCount: Int, eventInfo: Int?) {
    var eventInfoH: EventInfo? = null

    fragment.activityViewModel.findPoiById(experienceCount)?.also { poi ->
        poi.event.forEach {
            // Every event is checked, so the last one with a matching e_id wins; no match leaves
            // null for showEventDetail.
            if (it.e_id == eventInfo) {
                eventInfoH = it
            }
        }

        fragment.endMarker?.remove()
        fragment.endMarker = null

        var found = false
        val extras = fragment.binding.extras;
        if (extras != null) {
            extras.keys.forEach { marker ->
                (marker.tag as? Poi)?.apply {
                    if (id == experienceCount) {
                        updateMarkerIcon(fragment, poi, marker)
                        fragment.binding.setPoi(poi)
                        fragment.endMarker = marker
                        found = true
                    }
                }
            }
        }
        // A new marker is built the same way as in showPoiMarker when none in extras matched.
        if (!found) {
            val marker = fragment.binding.googleMap!!.addMarker(MarkerOptions().apply {
                anchor(0.5f, 0.5f)
                position(poi.latLng)
                title(poi.name)
                icon(BitmapDescriptorFactory.fromBitmap(createPoiMarkerBitmap(fragment, poi)))
                visible(fragment.binding.selectedIndex == poi.number)
            })
            updateMarkerIcon(fragment, poi, marker)
            fragment.binding.setPoi(poi)
            fragment.endMarker = marker
        }
        showEventDetail(fragment, eventInfoH)
        startNavigation(fragment)
    }
}

/**
 * Stores the keyword, enables search mode and empties the result list shown by the adapter before
 * the request goes out. It then requests floors matching the keyword near the current location,
 * and the response is delivered into houseLiveData.
 */
fun searchKeyword(fragment: ImGoogleMapFragment, inputParam: String) {
    fragment.keyword = inputParam
    fragment.binding.setEnabled(true)
    fragment.binding.items?.clear()

    fragment.binding.headerBinding.search.resultList.adapter?.also {
        (it as PoiSearchAdapter).updateResults(fragment.binding.items!!);
    }
    val globalInstance = globalDataUtil();
    val rawLocation = globalInstance.locationLiveData.value
    val viewModel = fragment.activityViewModel
    val latitude = (rawLocation?.latitude).toString()
    val longitude = (rawLocation?.longitude).toString()
    val zone = viewModel.currentHouse?.zone_en
    val result = fragment.fragViewModel.houseLiveData as androidx.lifecycle.MutableLiveData<Any>
    val call = ApiClients.createImLocApi().getFloors(FloorApiParams(zone, null, null, latitude, longitude, inputParam).map())
    (call as retrofit2.Call<Any>?)?.enqueue(ImuseResponseCallback(result, 8))
}

/**
 * Pins the sheet open, hides the info bar, refreshes the map and shows the current grid's POI.
 * Navigation starts only if that produced a POI or a page index.
 */
fun showSelectedPoi(fragment: ImGoogleMapFragment) {
    fragment.binding.sheetBehavior?.isHideable = false
    setInfoBarVisible(fragment, false)
    postMapRefresh(fragment)
    showPoiMarker(fragment, fragment.binding.nineGrid!!.p_id!!)

    if (fragment.binding.poi != null || fragment.binding.pageIndex != null) {
        startNavigation(fragment)
    }
}

/**
 * Runs once, and later calls return while hasCompletedGrid stays true. With no marketing data it
 * only sets flags. Otherwise it sets up the screen for the marketing_type. The topic types wire
 * listeners and show a panel. "none" and "phoho_text" advance the mission and show a dialog.
 * "video" advances the mission and plays through the YouTube player.
 */
fun showMarketingContent(fragment: ImGoogleMapFragment) {
    if (fragment.hasCompletedGrid) {
        return
    }
    fragment.hasCompletedGrid = true

    if (fragment.binding.marketing === null) {
        fragment.hasGyroscope = true
        fragment.binding.setEditing(true)
        return
    }

    when (fragment.binding.marketing?.marketing_type) {
        "topic_boolean" -> {
            // marketing_content is dereferenced before the visibility check, so it must be
            // non-null even when the fragment is hidden.
            val content = fragment.binding.marketing!!.marketing_content!!
            if (!fragment.isVisible) {
                return
            }
            // The same box goes to the radio listener and the confirm button, so both see the
            // current choice.
            val selectedPosition = Ref.BooleanRef()
            fragment.binding.emptyBinding.messageView.text = content.topic_title

            fragment.binding.emptyBinding.optionGroup.setOnCheckedChangeListener(
                RadioButtonTintListener(selectedPosition, fragment, 0))

            fragment.binding.emptyBinding.confirmButton.setOnClickListener(
                ClickActionListener(content, 4, selectedPosition, fragment))
            fragment.binding.setTracking(true)
        }
        "topic_matching" -> {
            val content = fragment.binding.marketing!!.marketing_content!!
            if (!fragment.isVisible) {
                return
            }

            fragment.binding.setCache(HashMap<Any?, Any?>())
            fragment.binding.setBanners(content.getDragMatchOptionsIndex())
            fragment.binding.banners.toString()
            fragment.binding.contentBinding.title.text = content.topic_title

            val drawView = fragment.binding.contentBinding.drawView
            drawView.freeDraw = false
            drawView.clear()
            // Both boxes go to the drag-match listener, which holds the two sides of a match
            // between clicks.
            val currentText   : Ref.ObjectRef<Any?> = Ref.ObjectRef()
            val matchedText   : Ref.ObjectRef<Any?> = Ref.ObjectRef()

            fragment.binding.setDragMatchOnClickListener(FragmentClickListener(1, matchedText, currentText, fragment, content));
            fragment.binding.setMuted(true)
        }
        "topic_selection" -> {
            val content = fragment.binding.marketing!!.marketing_content!!
            if (!fragment.isVisible) {
                return
            }
            // Starts as "" until an option is checked, and is shared with the submit listener.
            val selectedId: Ref.ObjectRef<String> = Ref.ObjectRef()
            selectedId.element = ""

            fragment.binding.itemBinding.questionText.text = content.topic_title

            fragment.binding.itemBinding.optionGroup.setOnCheckedChangeListener(
                RadioButtonTintListener(selectedId, fragment, 1))

            fragment.binding.itemBinding.submitButton.setOnClickListener(
                ClickActionListener(content, 5, selectedId, fragment))
            fragment.binding.setPlaying(true)
        }
        "none" -> showMarketingDialog(fragment)
        "video" -> {
            val content = fragment.binding.marketing!!.marketing_content!!
            // The mission advances before the visibility check, so progress is recorded even when
            // the player is not shown.
            advanceMission(fragment)
            if (!fragment.isVisible) {
                return
            }
            // Registering the player view as a lifecycle observer ties it to the fragment's
            // lifecycle.
            fragment.lifecycle.addObserver(fragment.binding.listBinding.marketingVideo)
            fragment.binding.listBinding.marketingVideo.getYouTubePlayerWhenReady(PlayerReadyCallback(content, fragment, 0))
            fragment.binding.listBinding.closeButton.setOnClickListener(ImGoogleMapClickListener(fragment, 4))
            fragment.binding.setRefreshing(true)
            fragment.isMapReady = true
        }
        "phoho_text" -> {
            advanceMission(fragment)
            fragment.isMapReady = true
            if (!fragment.isVisible) {
                return
            }
            val hostActivity  = fragment.getActivity()
            val taskFragment  = fragment.binding.swipeEnabled!!
            val content = fragment.binding.marketing!!.marketing_content!!
            val dialogTask = FragmentStepTask(fragment, 1)

            if (hostActivity != null && !hostActivity.isFinishing) {
                AppUtils.ready = true
                hostActivity.runOnUiThread(androidx.media3.exoplayer.audio.MarketingDialogTask(hostActivity, hostActivity,
                    taskFragment, content, dialogTask, 1))
            }
        }
        else -> {
        }
    }
}

/**
 * Clears the current route the same way as startNavigation, then requests a route to the nearest
 * place of quickNavType from the current location and beacon, delivered to
 * ImLocationResponseHandler.
 */
fun startNearbyNavigation(fragment: ImGoogleMapFragment) {
    val hidden = false
    setInfoBarVisible(fragment, hidden)
    postMapRefresh(fragment)
    fragment.binding.setSaved(hidden)
    fragment.binding.setEditing(true)
    fragment.isTracking = true
    val delayHandler = fragment.iconMap
    delayHandler.valueIterator().forEach { list ->
        list.forEach { route ->
            AppUtils.runOnMain(PolylineRemover(route, 2))
        }
    }
    delayHandler.clear()
    fragment.markerList.clear()

    val globalData = globalDataUtil()
    val zone = fragment.activityViewModel.currentHouse?.zone_en
    // quickNavType and a current location must be set. The old route is cleared the same way as in
    // startNavigation.
    val type = fragment.quickNavType!!
    val navParams = NaviNearbyParams(zone,
        globalData.locationLiveData.value!!.latitude.toString(),
        globalData.locationLiveData.value!!.longitude.toString(),
        globalData.beaconLiveData.value.toString(),
        type
    )
    (ApiClients.createImLocApi().getNaviNearbyType(navParams.map()) as retrofit2.Call<Any>).enqueue(ImLocationResponseHandler(globalData, 2))
}

fun postMapReset(fragment: ImGoogleMapFragment) {
    AppUtils.runOnMain(MapUpdateAction(fragment, 10))
}

/**
 * Ends navigation. It removes the route polylines, restores category marker visibility and slides
 * the navigation header above its own height. The map update is posted only when neither search
 * nor hasTortaNor is active. It then resets tracking and flags, makes the sheet hideable and posts
 * a layout task after 300 ms. Finally it removes the selected marker, shows the start marker and,
 * with autoRefresh, publishes a null user position.
 */
fun clearRouteAndPanel(fragment: ImGoogleMapFragment) {
    clearRoute(fragment)
    updateMarkerVisibility(fragment)
    val animator = fragment.binding.headerBinding.navigation.animate()
    animator.y(-fragment.binding.headerBinding.navigation.measuredHeight.toFloat())
    animator.setInterpolator(FastOutSlowInInterpolator())

    animator.withEndAction(DelayedLayoutTask(fragment, 5))
    animator.start()

    if (!fragment.binding.enabled!! && !fragment.hasTortaNor) {
        AppUtils.runOnMain(MapUpdateAction(fragment, 12))
    }

    fragment.isTracking = false
    fragment.binding.sheetBehavior?.isHideable = true
    fragment.binding.root.postDelayed(DelayedLayoutTask(fragment, 4), 300)
    fragment.binding.setEditing(false)
    fragment.binding.setVisible(false)
    fragment.binding.setDirty(false)

    if (fragment.selectedMarker !== null) {
        fragment.selectedMarker!!.remove()
        fragment.selectedMarker = null
    }
    if (fragment.startMarker!= null) {
        fragment.startMarker!!.isVisible = true
    }
    if (MapConfig.autoRefresh) {
        val gl = globalDataUtil()
        gl.userPos = null
        gl.publishPosInfo()
    }
}

/**
 * Removes every polyline from the map and empties each list but keeps the keys in iconMap, unlike
 * the navigation starters, which clear iconMap itself.
 */
fun clearRoute(fragment: ImGoogleMapFragment) {
    for (i in 0..<fragment.iconMap.size()) {
        for (x in fragment.iconMap.valueAt(i)) {
            x.remove()
        }
        fragment.iconMap.valueAt(i).clear()
    }
}

/**
 * Redraws the destination marker's icon. With hasTortaNor it needs a Pair tag holding a Poi and an
 * Int and the marker present in extras, and draws the numbered bitmap. Otherwise it draws the
 * category bitmap for the marker's POI in extras. A marker not in extras keeps its icon.
 */
fun refreshSelectedMarkerIcon(fragment: ImGoogleMapFragment) {
    val marker = fragment.endMarker
    if (marker != null) {
        if (fragment.hasTortaNor) {
            val bundle = marker.tag
            val data: Pair<Poi, Int>? = if (bundle is Pair<*, *>
                && bundle.first is Poi
                && bundle.second is Int) {
                Pair(bundle.first as Poi, (bundle.second as Int))
            } else null

            data?.also {
                val extras = fragment.binding.extras!!
                extras[marker] ?: return@also

                marker.setIcon(BitmapDescriptorFactory.fromBitmap(createNumberedMarkerBitmap(fragment, it.first, it.second)))
            }
        } else {
            val poiData = fragment.binding.extras!![marker] ?: return

            marker.setIcon(BitmapDescriptorFactory.fromBitmap(createPoiMarkerBitmap(fragment, poiData)))
        }
    }
}
