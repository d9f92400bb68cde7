/*
 * Bundles a kind code with up to three untyped values so that one callback object can carry many
 * different deferred jobs, and runs the matching job when invoked. Each constructor only fills the
 * fields. invoke then branches on kind, casts the fields to what that branch expects and acts on
 * them: it records an event, loads and shows images, turns a loaded route into map segments and
 * polylines, stores and shows pushes, and drives AR guide screens by action name. Instances share
 * no state; effects go to the objects passed in or to app-wide objects such as AppNavigator and
 * AppDatabase. A cast that does not fit the chosen kind fails only when invoke runs.
 */
package com.fenveria.tsf.imuse.utils

import android.animation.ObjectAnimator
import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.support.v4.media.DispatchingCallback
import android.webkit.URLUtil
import android.widget.ImageView
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.fenveria.tsf.R
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap
import com.fenveria.tsf.AppNavigator
import com.fenveria.tsf.IMuseumApplication
import com.fenveria.tsf.db.AppDatabase
import com.fenveria.tsf.imuse.ui.drawer.gallatro.ImArGuiderActivity
import com.fenveria.tsf.model.Path
import com.fenveria.tsf.model.Push
import com.fenveria.tsf.model.Source
import com.fenveria.tsf.model.Trigger
import com.fenveria.tsf.ui.map.MapFragment
import com.fenveria.tsf.ui.push.PushFragment
import com.fenveria.tsf.util.AppUtils
import com.fenveria.tsf.util.GlobalDataUtil
import com.fenveria.tsf.util.MapConfig
import com.fenveria.tsf.util.MuseumUiUtil
import com.fenveria.tsf.util.PushNotifier
import com.fenveria.tsf.util.showDialogWithContext
import com.fenveria.tsf.wikitude_ar.ArGuiderFragment
import app.map.MapDeferredAction
import app.map.MapNavigationTask
import app.map.MapFragmentTask
import app.map.collapseBottomSheet
import app.map.setPanelVisible
import app.map.showEventDetail
import app.map.showPoiMarker
import app.map.updateCurrentLocation
import app.map.updateFloorVisibility
import app.map.updateNavigationHint
import app.media.PushViewHolder
import app.presenter.MenuItemAnimationListener
import kotlin.math.abs

/**
 * Implements Function0, so an instance can be passed wherever a no-argument lambda is accepted.
 * The value of kind decides which casts of first, second and third are valid, and a mismatch
 * throws ClassCastException inside invoke.
 */
class DispatchAction : Function0<Any?> {
    /**
     * Selects the branch of invoke: 0 to 6 each pick a named job, and any other value falls
     * through to the ArGuiderFragment branch.
     */
    val kind: Int
    /**
     * The three payload slots are untyped and mean something different for each kind, so read them
     * only together with the branch that uses them.
     */
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(f: Any?, k: Int, s: Any?, t: Any?) {
        // Parameter order differs from field order: f goes to second, s to third and t to first.
        second = f
        kind = k
        third = s
        first = t
    }

    /**
     * Fixes kind at 6, so these values always reach the ImArGuiderActivity branch, where action is
     * compared against the listed action names.
     */
    constructor(activity: ImArGuiderActivity, action: String?, argument: String?) {
        kind = 6
        first = activity
        second = action
        third = argument
    }

    /**
     * Puts the number in first and the text in second, which is the layout that kinds 0 and 1
     * read.
     */
    constructor(text: String?, number: Int?, target: Any?, k: Int) {
        kind = k
        second = text
        first = number
        third = target
    }

    /**
     * Runs the job selected by kind and returns Unit for every branch; failures from casts or !!
     * propagate to the caller.
     */
    override fun invoke() {
        when (kind) {
            0 -> {
                val loginData = AppNavigator.getLoginData().value
                val loginToken = loginData?.login_token
                // Without a login token nothing is sent, so the event is not recorded at all.
                if (loginToken != null) {
                    // zone falls back to an empty string when second is null; status may be null.
                    AppUtils.sendPutRequest("record", hashMapOf<String, String?>(
                        "type" to "event",
                        "zone" to (second as String? ?: ""),
                        "device_id" to IMuseumApplication.deviceId
                    ).apply {
                        put("login_token", loginToken)
                        // first must hold a non-null Int here, or the cast throws before the
                        // request is sent.
                        put("id", (first as Int).toString())
                        put("status", third as String?)
                    } as HashMap<String, String>, ActivityClickListener(4))
                }
            }

            1 -> {
                // second must be a non-null URL string; the nullable number in first and the
                // ImageView in third are handed to DispatchingCallback together with the code 21.
                MuseumUiUtil.loadUrlAsync(second as String,
                    callback = DispatchingCallback(21, first as Int?, third as ImageView?))
            }

            2 -> {
                (second as ImageView).apply {
                    // A null bitmap is passed straight through; the background colour changes only
                    // when first holds one, otherwise the existing background stays.
                    setImageBitmap(third as Bitmap?)
                    (first as Int?)?.let { setBackgroundColor(it) }
                }
            }

            3 -> {
                // MapFragment: route path loaded
                val mapFragment = second as MapFragment
                // Drops the previous route, so afterwards markerList holds only the points in
                // third.
                mapFragment.markerList.clear()
                val pathList = third as java.util.ArrayList<Path>
                if (pathList.isEmpty()) {
                    // An empty path still marks the map ready. The error dialog is skipped when
                    // offline or when dialogs are suppressed, and isOffline must be non-null here
                    // or !! throws.
                    mapFragment.isMapReady = true
                    if (!mapFragment.binding.isOffline!! && !mapFragment.isDialogSuppressed) {
                        showDialogWithContext(messageRes = R.string.nav_error_message, appUtils = MapNavigationTask(mapFragment, 2))
                    }

                    // Resetting isOffline after the check means the offline flag suppresses only
                    // this one failed load.
                    mapFragment.binding.isOffline = false
                    // Cleared only while it still holds a route: a fresh empty list would bring
                    // this empty branch back through the observer without end.
                    if ((first as GlobalDataUtil).directionData.value.value?.isNotEmpty() == true)
                        com.google.protobuf.SharedHelpers.postEmptyList((first as GlobalDataUtil).directionData.value)
                } else {
                    mapFragment.markerList.addAll(pathList)
                    if(mapFragment.markerList.isNotEmpty()) {
                        val first_f = mapFragment.markerList[0].floor_number!!
                        val size = mapFragment.markerList.size
                        // Split the path into segments that end at a floor change or at a turn
                        // of 10 degrees or more; every point of a segment points to its end node.
                        var index1: Int? = null
                        // index1 is the start of the open segment and index2 its end once known;
                        // both are null between segments.
                        var index2: Int? = null
                        // Sum of signed heading changes since the last segment end, in degrees.
                        var inLine = 0.0
                        for (index0 in 0 until size) {
                            index1 = index1 ?: index0
                            // Floor checks come first. Once fewer than three points remain, the
                            // segment ends at the last point, and this also keeps index0 + 2 in
                            // range for the later branches and the heading run. A floor change
                            // between index0 and index0 + 1 closes the segment at index0, which
                            // becomes its own key node. A change one step ahead closes it at
                            // index0 + 1.
                            index2 = when {
                                (index0 >= mapFragment.markerList.size - 2)
                                -> mapFragment.markerList.size - 1
                                (mapFragment.markerList[index0].floor_number !=
                                        mapFragment.markerList[index0 + 1].floor_number)
                                -> index0.also {
                                    mapFragment.markerList[it].keyNode =
                                        mapFragment.markerList[it].latLng
                                    mapFragment.markerList[it].keyNodeIndex = it
                                }
                                (mapFragment.markerList[index0 + 1].floor_number !=
                                        mapFragment.markerList[index0 + 2].floor_number)
                                -> (index0 + 1).also {
                                    mapFragment.markerList[it].keyNode =
                                        mapFragment.markerList[it].latLng
                                    mapFragment.markerList[it].keyNodeIndex = it
                                }
                                else -> index2
                            }
                            // The heading test runs only when no floor rule has closed the
                            // segment.
                            index2 =
                                index2 ?: run {
                                    var heading0 = com.google.maps.android.SphericalUtil.computeHeading(
                                        mapFragment.markerList[index0].latLng,
                                        mapFragment.markerList[index0 + 1].latLng
                                    )
                                    // computeHeading gives values from -180 to 180; adding 360 to
                                    // values at or below zero puts both headings in (0, 360]
                                    // before they are compared.
                                    if (!(heading0 > 0.0)) heading0 += 360
                                    var heading1 = com.google.maps.android.SphericalUtil.computeHeading(
                                        mapFragment.markerList[index0 + 1].latLng,
                                        mapFragment.markerList[index0 + 2].latLng
                                    )
                                    if (!(heading1 > 0.0)) heading1 += 360
                                    val diff = heading0 - heading1
                                    // turn is the smaller angle between the two legs; for example,
                                    // headings 350 and 10 give a diff of 340 and a turn of 20.
                                    var turn = abs(diff)
                                    if (turn > 180) {
                                        turn = 360 - turn
                                    }
                                    // inLine adds the signed change wrapped into -180..180, so
                                    // slow drift also ends a segment. Legs at 90, 95 and 102
                                    // degrees give turns of 5 and 7, each under 10, but inLine
                                    // reaches -12, so the segment ends where the 102-degree leg
                                    // starts and inLine restarts from zero.
                                    inLine += if (diff > 180) diff - 360 else if (diff < -180) diff + 360 else diff
                                    if ((abs(inLine) < 10.0) && (abs(turn) < 10.0)) null
                                    else {
                                        inLine = 0.0
                                        (index0 + 1)
                                    }
                                }

                            index2?.let {
                                val position = mapFragment.markerList[it].latLng
                                // Points from the segment start up to, but excluding, the end node
                                // get the end as their key node. The end node is left for the next
                                // segment or for the lines after the loop.
                                for (idx in index1!! until it) {
                                    mapFragment.markerList[idx].keyNodeIndex = it
                                    mapFragment.markerList[idx].keyNode = position
                                }
                                // Clearing both makes the next iteration open a new segment at
                                // index0 + 1.
                                index1 = null; index2 = null
                            }
                        }
                        // The last point is always its own key node, because the loop ranges stop
                        // before a segment's end.
                        mapFragment.markerList.last().keyNodeIndex = mapFragment.markerList.size -1
                        mapFragment.markerList.last().keyNode = mapFragment.markerList.last().latLng
                        for (idx in 0 until mapFragment.markerList.size) {
                            mapFragment.markerList[idx].run{
                                val string = "${floor_number.toString()}F,${keyNodeIndex}, ${keyNode}"
                            }
                        }
                    }

                    // Drawing runs only while a search is pending. Clearing isSearching first
                    // means that a later path update only rebuilds markerList and the key nodes,
                    // with no redraw.
                    if (mapFragment.isSearching) {
                        mapFragment.isSearching = false
                        mapFragment.binding.isLoading = true
                        mapFragment.binding.isOpen = true
                        mapFragment.binding.sheetBehavior?.isHideable = false
                        mapFragment.binding.sheetBehavior?.setPeekHeight(
                            mapFragment.binding.mapContent.bottomSheet.header.y.toInt(), true)
                        mapFragment.binding.autoPlay = true
                        mapFragment.setPanelVisible(false)
                        // Hides every POI marker except the end marker; a null poiIndex skips
                        // this.
                        mapFragment.binding.poiIndex?.entries?.forEach {
                            if (it.key!=mapFragment.endMarker){
                                it.key.isVisible = false
                            }
                        }
                        // isFavorited must be non-null; when it is true, the destination is taken
                        // from the poi_id of the last route point.
                        if (mapFragment.binding.isFavorited!!){
                            mapFragment.showPoiMarker(mapFragment.markerList.last().poi_id)
                            mapFragment.showEventDetail(null)
                            val event = mapFragment.binding.selectedPoi
                            val name = event?.name
                            val id = mapFragment.markerList.last().poi_id
                        }
                        mapFragment.binding.zoomLevel = mapFragment.binding.rotation
                        mapFragment.updateFloorVisibility()
                        // One polyline per run of points on the same floor
                        var curFloor : Int = -100
                        val positionList : ArrayList<LatLng> = ArrayList()
                        var index = 0
                        for (p in mapFragment.markerList) {
                            index += 1
                            if (curFloor == -100) curFloor = p.floor_number!!
                            if (p.floor_number == curFloor){
                                positionList.add(p.latLng)
                            }
                            // A run is drawn when the floor changes or at the last point. A point
                            // on a new floor is not added to the old run; it starts the next list
                            // after the draw.
                            if ((p.floor_number != curFloor) || (index == mapFragment.markerList.size)) {
                                PolylineOptions().run {
                                    val theLine: Polyline
                                    color(MuseumUiUtil.getColorRes(R.color.color_9821b1c4))
                                    zIndex(2f)
                                    width(MapConfig.markerSize)
                                    startCap(RoundCap())
                                    endCap(RoundCap())
                                    jointType(JointType.ROUND)
                                    addAll(positionList)
                                    // Polylines are grouped by floor in markerMap, so a floor the
                                    // route revisits holds several. Only lines whose floor equals
                                    // binding.rotation start visible.
                                    val poly = mapFragment.markerMap.get(curFloor, ArrayList())
                                    theLine = mapFragment.binding.googleMap!!.addPolyline(this)
                                    theLine.isVisible = curFloor == mapFragment.binding.rotation
                                    poly.add(theLine)
                                    mapFragment.markerMap.put(curFloor, poly)
                                    curFloor = p.floor_number!!
                                    positionList.clear()
                                    positionList.add(p.latLng)
                                }
                            }
                        }
                        mapFragment.collapseBottomSheet()
                        mapFragment.updateCurrentLocation()
                        mapFragment.updateNavigationHint()
                        // Slides the navigation bar to y 0 with an ease curve, running
                        // MapFragmentTask with code 4 as the animation starts.
                        mapFragment.binding.mapContent.naviBar.also {
                            it.animate().y(0f)
                                .setInterpolator(FastOutSlowInInterpolator())
                                .withStartAction(MapFragmentTask(mapFragment, 4))
                                .start()
                        }

                        AppNavigator.hideToolbarControls(mapFragment.mainActivity)
                        mapFragment.startMarker?.isVisible = false
                        mapFragment.binding.isOffline = false
                        // MapDeferredAction with code 6 is passed to AppUtils.runOnMain after all
                        // the setup above.
                        AppUtils.runOnMain(MapDeferredAction(mapFragment, 6))

                    }

                }
            }

            4 -> {
                // GeofenceBroadcastReceiver: store and show the push for a trigger
                (second as Trigger).let {
                    // The push is saved only when a database instance exists, but the notification
                    // below is shown either way; third must be a Context.
                    val push = Push.triggerToPush(it)
                    AppDatabase.instance?.let { database ->
                        database.secondDao.savePush(push)
                        database.secondDao.getPushesBySource(Source.IMuseum.value).forEach { item ->
                            item.title
                            item.timeInfo
                        }
                    }
                    PushNotifier.showMainPush(third as Context, push)
                }
            }

            5 -> {
                //PushFragment:
                (second as Push).apply{
                    // opened guards the block, so a push that is already open does not notify the
                    // callback, save or cancel its notification a second time.
                    if (!opened) {
                        opened = true
                        (third as PushViewHolder).callback.onPushOpened(this)
                        // Saving after setting opened persists the opened state.
                        AppDatabase.instance?.secondDao?.savePush(this)
                        val context = (first as PushFragment).requireContext()
                        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                            .cancel(id)
                    }
                }
            }

            6 -> {
                //ImArGuiderActivity
                val act = first as ImArGuiderActivity
                // Action names not listed here, and a null action, do nothing.
                when (second as String?) {
                    "showActionBtn" -> {
                        (third as String?)?.apply {
                            // Picks the first pattern whose ar_characteristic2 text before its
                            // first dot equals the argument; for example, "12.png" matches "12".
                            // With no match, currentPattern keeps its earlier value, and if it is
                            // null the lines below throw.
                            for (candidate in act.viewModel.patterns!!) {
                                val id: String =
                                    candidate.ar_characteristic2!!.split(".").toTypedArray()[0]
                                if (this == id) {
                                    act.viewModel.currentPattern = candidate
                                    break
                                }
                            }
                        }
                        "\n     ${act.viewModel.currentPattern!!.ar_interactive_text}\n     ${act.viewModel.currentPattern!!.ar_interactive_url}\n     ".trimIndent()
                        // URLUtil.isNetworkUrl accepts http and https URLs; a null URL leaves the
                        // visibility as it was.
                        if (act.viewModel.currentPattern!!.ar_interactive_url != null) {
                            if (URLUtil.isNetworkUrl(act.viewModel.currentPattern!!.ar_interactive_url)) {
                                act.setInteractiveTextVisible(true)
                            } else {
                                act.setInteractiveTextVisible(false)
                            }
                        }
                    }
                    "showToolButtons" -> {
                        // executePendingBindings pushes the first flag to the views before the
                        // second flag is set.
                        act.binding.setTimeEnabled(true)
                        act.binding.executePendingBindings()
                        act.binding.setFrameEnabled(true)
                    }

                    "hidePatternSelector" -> {
                        act.animateToolbar(false)
                    }
                    "showPatternHint" -> {
                        act.resetView()
                    }
                    "hidePatternHint" -> {
                        act.binding.setArchitectEnabled(false)
                    }
                    "showLoadingHint" -> {
                        act.binding.setContainerEnabled(true)
                    }
                    "everyIsReady" -> {
                        act.binding.setContainerEnabled(false)
                        act.resetView()
                    }
                }
            }

            else -> {
                //ArGuiderFragment
                (second as String?)?.let {
                    (first as ArGuiderFragment).run {
                        // Handles the same action names and matching rules as kind 6, applied to
                        // ArGuiderFragment members; a null action is skipped by the let above.
                        when (second) {
                            "showActionBtn" -> {
                                (third as String?)?.apply {
                                    for (candidate in patterns!!) {
                                        val id : String = candidate.ar_characteristic2!!.split(".").toTypedArray()[0]
                                        if ((this == id)){
                                            pattern = candidate
                                            break
                                        }
                                    }
                                }
                                "\n     ${pattern!!.ar_interactive_text}\n     ${pattern!!.ar_interactive_url}\n     ".trimIndent()
                                if(pattern!!.ar_interactive_url != null) {
                                    if (URLUtil.isNetworkUrl(pattern!!.ar_interactive_url)) {
                                        showInteractiveText(true)
                                    } else {
                                        showInteractiveText(false)
                                    }
                                }
                            }
                            "showToolButtons" -> {
                                binding.setExpanded(true)
                                binding.executePendingBindings()
                                binding.setOpen(true)
                                // Fades the menu item's icon alpha to 255 when the item exists; a
                                // null menu or a missing item skips the animation.
                                optionsMenu?.findItem(2131296609)?.let { item ->
                                    ObjectAnimator.ofInt(item.icon, "alpha", 255).apply {
                                        addListener(MenuItemAnimationListener(item, 2))
                                        interpolator = FastOutSlowInInterpolator()
                                        start()
                                    }
                                }
                            }

                            "hidePatternSelector" -> {
                                animateSheet(false)
                            }
                            "showPatternHint" -> {
                                hideOverlay()
                            }
                            "hidePatternHint" -> {
                                binding.setChecked(false)
                            }
                            "showLoadingHint" -> {
                                binding.setVisible(true)
                            }
                            "everyIsReady" -> {
                                // Once everything is ready, the loading state is hidden and the
                                // overlay is removed in the same step.
                                binding.setVisible(false)
                                hideOverlay()
                            }
                        }
                    }
                }
            }
        }

    }


}
