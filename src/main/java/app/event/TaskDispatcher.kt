/*
 * Runs one of many small jobs chosen by an integer id, and each job casts two untyped slots to the
 * types that id expects. Media jobs come in pairs: one builds a media item from a URL string and
 * posts a second dispatcher, which loads that item into a player binding. The route job splits a
 * path list into runs that end at floor changes or turns, then draws one polyline per floor run.
 * The two beacon-scan jobs match scanned iBeacons against configured pushes under a lock on a
 * shared list of shown pushes, then log battery frames and report the ones not yet in the day's
 * record. Other ids start indoor location updates, handle server results, store images and login
 * data, record positions and refresh home lists, and an unmatched id loads notices.
 */
package app.event

import android.app.Activity
import android.bluetooth.le.ScanResult
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.MediatorLiveData
import androidx.media3.common.MediaItem
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap
import com.google.android.youtube.player.YouTubePlayerSupportFragment
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.indooratlas.android.sdk.IALocationManager
import com.indooratlas.android.sdk.IALocationRequest
import com.fenveria.tsf.IMuseumApplication
import com.fenveria.tsf.MainActivity
import com.fenveria.tsf.R
import com.fenveria.tsf.db.AppDatabase
import com.fenveria.tsf.emnu.HouseType
import com.fenveria.tsf.imuse.api.bean.BeaconParams
import com.fenveria.tsf.imuse.ui.drawer.sealinapp.DispatchCallback
import com.fenveria.tsf.imuse.ui.tab.ImGoogleMapFragment
import com.fenveria.tsf.imuse.ui.tab.DelayedLayoutTask
import com.fenveria.tsf.imuse.ui.tab.clearRoute
import com.fenveria.tsf.imuse.ui.tab.refreshNearestPoint
import com.fenveria.tsf.imuse.ui.tab.updateRouteGuidance
import com.fenveria.tsf.imuse.ui.tab.showPoiMarker
import com.fenveria.tsf.imuse.ui.tab.showEventDetail
import com.fenveria.tsf.imuse.ui.tab.setInfoBarVisible
import com.fenveria.tsf.imuse.ui.tab.showErrorDialog
import com.fenveria.tsf.imuse.ui.tab.updateFloorPlan
import com.fenveria.tsf.imuse.ui.view.ImPushDetailActivity
import com.fenveria.tsf.imuse.utils.ImBeaconScannerUtil
import com.fenveria.tsf.imuse.utils.ImGlobalDataUtil
import com.fenveria.tsf.imuse.utils.ImLocationResponseHandler
import com.fenveria.tsf.imuse.utils.ReportBeaconCallback
import com.fenveria.tsf.model.BeaconPowerRecord
import com.fenveria.tsf.model.BeaconPushData
import com.fenveria.tsf.model.Home
import com.fenveria.tsf.model.Login
import com.fenveria.tsf.model.Path
import com.fenveria.tsf.model.Push
import com.fenveria.tsf.model.RecordUserLocation
import com.fenveria.tsf.model.ResultShell
import com.fenveria.tsf.model.Source
import com.fenveria.tsf.ui.event.EventDetailFragment
import com.fenveria.tsf.ui.home.HomeFragment
import com.fenveria.tsf.util.AppContextHolder
import com.fenveria.tsf.util.AppGlobals
import com.fenveria.tsf.util.AppUtils
import com.fenveria.tsf.util.BeaconScannerUtil
import com.fenveria.tsf.util.MuseumUiUtil
import com.fenveria.tsf.util.GlobalDataActions
import com.fenveria.tsf.util.GlobalDataUtil
import com.fenveria.tsf.util.LocationAndResultListener
import com.fenveria.tsf.util.MapConfig
import com.fenveria.tsf.util.PushNotifier
import com.fenveria.tsf.util.ImuseHouseInfoViewModel
import com.fenveria.tsf.util.ThreadConfig
import app.databinding.DetailBinding
import app.databinding.PlayerPageBinding
import app.databinding.PlayerActivityBinding
import app.databinding.MapSheetBinding
import app.databinding.PushPlayerBinding
import app.databinding.MapFragmentBindingImpl
import app.home.HomeViewModel
import app.api.ApiClients
import beacon.BatteryBeacon
import beacon.IBeacon
import app.vision.BarcodeImageUtils
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.abs

/**
 * Implements Function0 so an instance can be posted and run later. taskId picks the branch, and
 * target and argument hold whatever that branch casts them to, which changes from id to id: in
 * task 2 target is the MediaItem, while in task 4 it is the binding. Passing them in the wrong
 * order throws ClassCastException.
 */
class TaskDispatcher(val taskId: Int, val target: Any?, val argument: Any?) : Function0<Any?> {

    /**
     * Takes the same three values in a different order. The Boolean is never read and only makes
     * this overload distinct, so TaskDispatcher(binding, 2, item, false) yields target = item and
     * argument = binding.
     */
    constructor(argument: Any?, taskId: Int, target: Any?, unused: Boolean) : this(taskId, target, argument)

    /**
     * Branches once on taskId. Every branch works by side effect and the result is always Unit,
     * including the early returns in tasks 15 and 21.
     */
    override fun invoke(): Any {
        when (taskId) {
            0 -> { // build the media item, then hand it to the player page
                // createMediaItem may return null, and then no follow-up is posted and the player
                // keeps its current item. The secondary constructor is used here so that task 2
                // receives the item as target.
                MuseumUiUtil.createMediaItem(target as String)?.let { item ->
                    AppUtils.postTask(TaskDispatcher(argument as PlayerPageBinding, 2, item, false))
                }
            }
            1 -> { // show the youtube player
                val fragment = (target as EventDetailFragment)
                // A fragment transaction committed after state is saved throws
                // IllegalStateException, so the swap is skipped when the fragment is detached or
                // already saved. commitNow applies the swap at once instead of queuing it.
                if (fragment.isAdded && !fragment.isStateSaved) {
                    val transaction = fragment.childFragmentManager.beginTransaction()
                    transaction.replace(R.id.homeToolBar, argument as YouTubePlayerSupportFragment)
                    transaction.commitNow()
                }
            }
            2 -> {
                val holder = argument as PlayerPageBinding
                // Passing true to setMediaItem resets the position to the item's default start,
                // and prepare then begins loading it. If the binding holds no player, both calls
                // are skipped.
                holder.player?.setMediaItem(target as MediaItem, true)
                holder.player?.prepare()
            }
            3 -> {
                // Works like task 0, but it posts through the primary constructor, so task 4 finds
                // the binding in target and the item in argument.
                MuseumUiUtil.createMediaItem(target as String)?.let { item ->
                    AppUtils.postTask(TaskDispatcher(4, argument as PlayerActivityBinding, item))
                }
            }
            4 -> {
                val pageBinding = target as PlayerActivityBinding
                pageBinding.player?.setMediaItem(argument as MediaItem, true)
                pageBinding.player?.prepare()
            }
            5 -> { // route paths received for the map
                (target as ImGoogleMapFragment).apply {
                    // The route's nodes live in the fragment's markerList.
                    val routeList = markerList
                    // The list is cleared before the new paths are copied in, so an empty result
                    // leaves no earlier route nodes behind.
                    routeList.clear()
                    (argument as ArrayList<Path>).let {
                        if (it.isNotEmpty()) {
                            routeList.addAll(it)
                            if (routeList.isNotEmpty()) {
                                // Throws NullPointerException when the first path has no floor
                                // number, before any segmenting starts.
                                routeList[0].floor_number!!
                                // startIndex marks the first node of the open run and endIndex
                                // marks its last. Once a run closes, each node in it takes the end
                                // node's position as its key node, and both indexes are reset for
                                // the next run.
                                var startIndex: Int? = null
                                var endIndex: Int? = null
                                var totalAngleDiff = 0.0
                                for (i in 0 until routeList.size) {
                                    if (startIndex == null) startIndex = i
                                    // The last two nodes always close the final run at the end of
                                    // the list, which also keeps the i + 1 and i + 2 lookups below
                                    // in range.
                                    if (i >= routeList.size - 2) {
                                        endIndex = routeList.size - 1
                                    } else if (routeList[i].floor_number != routeList[i + 1].floor_number) { //前後樓層改變，分段
                                        endIndex = i
                                        routeList[endIndex].keyNode = routeList[endIndex].latLng
                                        routeList[endIndex].keyNodeIndex = endIndex
                                    } else if (routeList[i + 1].floor_number != routeList[i + 2].floor_number) { //前後樓層改變，分段
                                        endIndex = i + 1
                                        routeList[endIndex].keyNode = routeList[endIndex].latLng
                                        routeList[endIndex].keyNodeIndex = endIndex
                                    }
                                    // The turn at node i + 1 is measured only when no floor change
                                    // closed the run. It compares the heading from i to i + 1 with
                                    // the heading from i + 1 to i + 2.
                                    if (endIndex == null) {
                                        val lat1 = routeList[i].latLng
                                        val lat2 = routeList[i + 1].latLng
                                        val lat3 = routeList[i + 2].latLng
                                        // computeHeading gives degrees from north in [-180, 180).
                                        // Values at or below zero are shifted up, so -90 becomes
                                        // 270 and 0 becomes 360, which puts both headings in (0,
                                        // 360].
                                        var angle1 = com.google.maps.android.SphericalUtil.computeHeading(lat1, lat2)
                                        if (angle1 <= 0) {
                                            angle1 += 360.0
                                        }

                                        var angle2 = com.google.maps.android.SphericalUtil.computeHeading(lat2, lat3)
                                        if (angle2 <= 0) {
                                            angle2 += 360.0
                                        }

                                        // For headings 350 and 10 the raw difference is 340.
                                        // Folding gives an unsigned turn of 20, which closes the
                                        // run on its own, while the signed sum receives 340 - 360
                                        // = -20.
                                        val angleDiff = angle1 - angle2
                                        var angleDiffAbs = abs(angleDiff)
                                        if (angleDiffAbs > 180) {
                                            angleDiffAbs = 360 - angleDiffAbs
                                        }

                                        angleDiffAbs = abs(angleDiffAbs)

                                        // The sum uses the signed difference, wrapped the shorter
                                        // way round, so small turns add up. Turns of 4, 4 and 3
                                        // reach 11 and close the run, though none alone reaches 10.
                                        totalAngleDiff += if (angleDiff > 180) angleDiff - 360 else if (angleDiff < -180) angleDiff + 360 else angleDiff
                                        if (abs(totalAngleDiff) >= 10 || angleDiffAbs >= 10) {
                                            endIndex = i + 1
                                            // Resetting here means turns are summed only within
                                            // one run. Opposite turns such as +6 then -6 cancel
                                            // out and do not close it.
                                            totalAngleDiff = 0.0
                                        }
                                    }

                                    // Nodes from startIndex up to but not including endIndex point
                                    // at the end node. After a turn, the end node opens the next
                                    // run and takes that run's key node instead.
                                    if (endIndex != null) {
                                        val keyNode = routeList[endIndex].latLng
                                        for (k in startIndex!! until endIndex) {
                                            routeList[k].keyNodeIndex = endIndex
                                            routeList[k].keyNode = keyNode
                                        }
                                        startIndex = null
                                        endIndex = null
                                    }
                                }
                                // The last node always keys to itself, whatever run it closed.
                                routeList.last().keyNodeIndex = routeList.size - 1
                                routeList.last().keyNode = routeList.last().latLng
                            }

                            // Drawing and sheet changes happen only while tracking is on. The flag
                            // is cleared first, so another route result does not redraw until
                            // tracking is set again.
                            if (isTracking) {
                                isTracking = false
                                binding.setEditing(true)
                                binding.setVisible(true)
                                binding.sheetBehavior?.isHideable = false
                                // The peek height takes the header layout's current y position in
                                // pixels, and the change is animated.
                                binding.sheetBehavior?.setPeekHeight(binding.headerBinding.metroDetail.headerLayout.y.toInt(), true)
                                binding.setDirty(true)
                                setInfoBarVisible(this, false)
                                // Each marker key in extras except selectedMarker is hidden.
                                binding.extras?.let { markers ->
                                    for ((key, _) in markers) {
                                        if (key != selectedMarker) {
                                            key.isVisible = false
                                        }
                                    }
                                }

                                // Throws NullPointerException if isLocked was never set.
                                if (binding.isLocked!!) {
                                    showPoiMarker(this, routeList.last().poi_id)
                                    showEventDetail(this, null)
                                }
                                // selectedIndex takes eventCount, the same value that decides
                                // below which floor's polylines start out visible.
                                binding.selectedIndex = binding.eventCount
                                // Old route lines are removed before new ones are added, so
                                // iconMap only holds this route.
                                clearRoute(this)

                                // -100 means no floor has been read yet, and the first path then
                                // sets it.
                                var preFloor = -100
                                val points = arrayListOf<LatLng>()

                                // For floors [1, 1, 2, 2]: nodes 0 and 1 collect on floor 1. Node
                                // 2 differs, so floor 1 gets a line through nodes 0 and 1, and
                                // nodes 2 and 3 then form floor 2's line, drawn at the last index.
                                routeList.forEachIndexed { index, path ->
                                    if (preFloor == -100) {
                                        preFloor = path.floor_number!!
                                    }
                                    if (path.floor_number == preFloor) {
                                        points.add(path.latLng)
                                    }

                                    if ((path.floor_number == null) || (preFloor != path.floor_number) || (index == routeList.size - 1)) {
                                        val plOptions = PolylineOptions()
                                            .color(MuseumUiUtil.getColor(R.color.rocketLeg))
                                            .zIndex(2f)
                                            .width(MapConfig.routeWidth)
                                            .startCap(RoundCap())
                                            .endCap(RoundCap())
                                            .jointType(JointType.ROUND).addAll(points)
                                        // Lines are grouped by floor in iconMap, so one floor's
                                        // list can be shown or hidden together. A floor that the
                                        // route visits twice gets a second polyline in the same
                                        // list.
                                        val polylines = iconMap.get(preFloor, ArrayList<Polyline>())
                                        val polyline = binding.googleMap!!.addPolyline(plOptions)!!
                                        // A line starts visible only when its floor equals
                                        // eventCount, and a null eventCount hides all of them.
                                        polyline.isVisible = binding.eventCount?.let { floor -> preFloor == floor } ?: false
                                        polylines.add(polyline)
                                        iconMap.put(preFloor, polylines)
                                        // The node where the floor changes starts the next floor's
                                        // points, so that floor's line begins at it.
                                        preFloor = path.floor_number!!
                                        points.clear()
                                        points.add(path.latLng)
                                    }
                                }

                                // Called only after the key nodes and the new lines are in place.
                                refreshNearestPoint(this)

                                updateFloorPlan(this)

                                updateRouteGuidance(this)

                                // The navigation header slides to y = 0, and
                                // DelayedLayoutTask(this, 3) runs when the animation starts. Task
                                // 4 of that class is posted separately after the start marker is
                                // hidden and loading ends.
                                binding.headerBinding.navigation.animate().y(0f).setInterpolator(FastOutSlowInInterpolator())
                                    .withStartAction(DelayedLayoutTask(this, 3)).start()
                                startMarker?.isVisible = false
                                binding.setLoading(false)

                                AppUtils.post(DelayedLayoutTask(this, 4))
                            }
                        } else {
                            // An empty path list still marks the map ready and ends loading. The
                            // error dialog appears only when neither navigation nor a shown route
                            // is active.
                            isMapReady = true
                            if (!binding.isNavigating && !isRouteShown) {
                                showErrorDialog(this)
                            }
                            binding.setLoading(false)
                        }
                    }
                }
            }
            6 -> {
                // First half of a media pair: the built item is handed to task 7 together with the
                // map sheet binding.
                MuseumUiUtil.createMediaItem(target as String)?.let { item ->
                    AppUtils.postTask(TaskDispatcher(7, argument as MapSheetBinding, item))
                }
            }
            7 -> {
                val pageBinding = target as MapSheetBinding
                // Loads the item from the start and prepares it. Nothing happens if the sheet has
                // no player.
                pageBinding.player?.setMediaItem(argument as MediaItem, true)
                pageBinding.player?.prepare()
            }
            8 -> { // show the youtube player
                val fragment = target as ImGoogleMapFragment
                // Same guard as task 1: the YouTube fragment is swapped in only while the map
                // fragment is attached and its state is not yet saved.
                if (fragment.isAdded && !fragment.isStateSaved) {
                    val transaction = fragment.childFragmentManager.beginTransaction()
                    transaction.replace(R.id.homeToolBar, argument as YouTubePlayerSupportFragment)
                    transaction.commitNow()
                }
            }
            9 -> {
                // First half of a media pair for the detail binding, which is continued by task
                // 10.
                MuseumUiUtil.createMediaItem(target as String)?.let { item ->
                    AppUtils.postTask(TaskDispatcher(10, argument as DetailBinding, item))
                }
            }
            10 -> {
                val button = target as DetailBinding
                // The binding is named button here but is the DetailBinding from task 9. Its
                // player, when present, loads and prepares the item.
                button.player?.setMediaItem(argument as MediaItem, true)
                button.player?.prepare()
            }
            11 -> {
                // A push without audio passes null, and no media item is made.
                MuseumUiUtil.createMediaItem(target as String?)?.let { item ->
                    AppUtils.postTask(TaskDispatcher(12, argument as PushPlayerBinding, item))
                }
            }
            12 -> {
                val binding = target as PushPlayerBinding
                // Loads the push audio into the push player. Nothing happens when the binding has
                // no player.
                binding.player?.setMediaItem(argument as MediaItem, true)
                binding.player?.prepare()
            }
            13 -> { // IMuseum beacon scan result
                val scanResult = target as ScanResult
                val scannerUtil = argument as ImBeaconScannerUtil

                // The device address keys both the address-to-minor map and the battery report
                // below.
                val device = scanResult.device
                val rssi = scanResult.rssi

                // Nothing is parsed without scan record bytes. The same bytes are tried both as an
                // iBeacon and as a battery frame, so one packet can take both paths.
                scanResult.scanRecord?.bytes?.let { data ->
                    if (IBeacon.isIBeacon(data)) {
                        // showed becomes true when the scanned major and minor match any
                        // configured beacon, whether or not a push was actually shown. It is false
                        // while no push settings are loaded.
                        IBeacon.generateiBeacon(data).let { iBeacon ->
                            val showed = scannerUtil.beaconPushData.value?.let { pushData ->
                                var showDialog = false
                                pushData.beacons.forEach { eachBeacon ->
                                    if (eachBeacon.minor == iBeacon.minor && eachBeacon.major == iBeacon.major) {
                                        // push is reset for each push entry, so a stored entry
                                        // found for one entry is never reused for the next.
                                        var push: Push? = null
                                        eachBeacon.push.forEach { info ->
                                            push = null
                                            // If the shown list is null, return@let leaves the
                                            // whole pushData block at once with true, and no
                                            // further beacons or entries are checked.
                                            val lock = scannerUtil.localBeaconPushData ?: return@let true
                                            // The shown list itself is the lock, so one scan at a
                                            // time checks and updates its timestamps and entries.
                                            // The list is read again inside the block, after
                                            // locking.
                                            synchronized(lock) {
                                                val localData = scannerUtil.localBeaconPushData!!
                                                // Starts true so that a push never seen before is
                                                // shown. A stored entry without an id sets the flag
                                                // false, and a stored entry whose id matches
                                                // overwrites it with its own cooldown result, so the
                                                // last of these entries in the list decides.
                                                var shouldPush = true

                                                localData.forEachIndexed { index, showedBeacon ->
                                                    if (showedBeacon.beaconPush.id == null) {
                                                        shouldPush = false
                                                    }
                                                    if (showedBeacon.beaconPush.id == info.id) {
                                                        // 檢查冷卻
                                                        val now = System.currentTimeMillis()
                                                        // Throws NullPointerException if a matched entry has
                                                        // no timestamp.
                                                        val interval = now - showedBeacon.timeStamp!!
                                                        if (info.type == "event" && showedBeacon.beaconPush.type == "event") {
                                                            // event and text pushes repeat only after
                                                            // cooldown_min minutes. With cooldown_min = 5 the
                                                            // limit is 5 * 60 * 1000 = 300000 ms, so an entry
                                                            // shown 4 minutes ago is held back. If the stored
                                                            // type differs from the new one, no branch runs and
                                                            // the flag keeps its earlier value.
                                                            shouldPush = interval >= scannerUtil.beaconPushData.value!!.cooldown_min!! * 60 * 1000
                                                        } else if (info.type == "text" && showedBeacon.beaconPush.type == "text") {
                                                            shouldPush = interval >= scannerUtil.beaconPushData.value!!.cooldown_min!! * 60 * 1000
                                                        } else if (info.type == "trigger" && showedBeacon.beaconPush.type == "trigger") {
                                                            // A trigger push is shown at most once per calendar
                                                            // day. Last shown on day 40 and now day 40 gives
                                                            // false, day 41 gives true, and any later year gives
                                                            // true even when its day number is smaller.
                                                            val lastTime = Calendar.getInstance(Locale.TAIWAN).apply {
                                                                timeInMillis = showedBeacon.timeStamp!!
                                                            }
                                                            val nowTime = Calendar.getInstance(Locale.TAIWAN)
                                                            val lastYear = lastTime.get(Calendar.YEAR)
                                                            val nowYear = nowTime.get(Calendar.YEAR)
                                                            val lastDay = lastTime.get(Calendar.DAY_OF_YEAR)
                                                            val nowDay = nowTime.get(Calendar.DAY_OF_YEAR)
                                                            shouldPush =
                                                                (nowYear > lastYear) || (nowDay > lastDay)
                                                        }

                                                        // 寫入現在時間
                                                        if (shouldPush) {
                                                            // The stored entry itself is updated and reused, so
                                                            // its new time starts the next cooldown and it is
                                                            // marked unopened again.
                                                            localData[index].timeStamp = now
                                                            localData[index].opened = false
                                                            push = localData[index]
                                                        }
                                                    }
                                                }

                                                // push is the stored entry when one matched,
                                                // otherwise a new Push built from info. Only a new
                                                // Push is appended to the shown list.
                                                if (shouldPush) {
                                                    // 推播
                                                    push = push ?: Push.beaconToPush(info)
                                                    // push is never null at this point. Its source is
                                                    // set to IMuseum before the notification is shown,
                                                    // which task 16 does not do.
                                                    push?.let {
                                                        it.source = Source.IMuseum.value
                                                        IMuseumApplication.instance?.let { app ->
                                                            PushNotifier.showHomePush(app, it)
                                                        }
                                                        // The check uses identity, not equality, so a reused
                                                        // stored entry is never added a second time.
                                                        if (localData.none { shown -> shown === it }) localData.add(it)
                                                    }
                                                }
                                            }
                                        }
                                        // Set for a matching beacon even when every entry was held
                                        // back by its cooldown.
                                        showDialog = true
                                    }
                                }
                                showDialog
                            } ?: false

                            if (showed) {
                                // power is fixed at 0.0 in this log line, and battery readings are
                                // logged separately below.
                                val dataStr = "iBeaconData:\nUUID: ${iBeacon.uuid}\naddress: ${device.address}\npower: 0.0\nrssi: $rssi\nmajor: ${iBeacon.major}\nminor: ${iBeacon.minor}"
                                // 定義 address 對應到 minor (iRPBeacon Minor)
                                if (!scannerUtil.scanResults.containsKey(device.address)) {
                                    // Only the first minor seen for an address is kept. This map
                                    // also gates the battery branch below, so battery frames are
                                    // handled only for addresses already matched to a configured
                                    // beacon.
                                    scannerUtil.scanResults[device.address] = iBeacon.minor
                                }
                                // Once the list holds more than ten entries, its last entry is
                                // dropped before the new one is appended, so it never holds more
                                // than eleven. If the LiveData has no list yet, null is posted.
                                val logs = ImBeaconScannerUtil.pushLiveData.value.value?.apply {
                                    if (size > 10) {
                                        removeAt(size - 1)
                                    }

                                    add(dataStr)
                                }
                                ImBeaconScannerUtil.pushLiveData.value.postValue(logs)
                            }
                        }
                    }

                    // A battery frame counts only when its UUID contains the fixed UUID and its
                    // address was already matched by the iBeacon branch, in this scan or an
                    // earlier one.
                    BatteryBeacon.parse(data)?.let { power ->
                        if (power.BatteryUuid.lowercase(Locale.ROOT).contains("00112233-4455-6677-8899-AABBCCDDEEFF", ignoreCase = true)
                            && scannerUtil.scanResults.containsKey(device.address)) {
                            val dataStr = "Receive BatteryPower:\nUUID: ${power.BatteryUuid}\naddress: ${device.address}\npower: ${power.BatteryPower}\nrssi: $rssi"
                            // Capped the same way as the push log: over ten entries, the last is
                            // replaced, so the list never holds more than eleven.
                            val logs = ImBeaconScannerUtil.resultLiveData.value.value?.apply {
                                if (size > 10) {
                                    removeAt(size - 1)
                                }

                                add(dataStr)
                            }
                            ImBeaconScannerUtil.resultLiveData.value.postValue(logs)

                            // The power record is loaded once per scanner. The stored record is
                            // reused only when its date equals today's yyyy/MM/dd, and otherwise a
                            // fresh record replaces it, so no address counts as reported for the
                            // new day.
                            if (BarcodeImageUtils.getBeaconScannerUtil().powerRecord == null) {
                                var record = AppDatabase.instance?.firstDao?.getRecord()
                                if ((record == null) || (record.date != SimpleDateFormat("yyyy/MM/dd", Locale.TAIWAN).format(Date()))) {
                                    record = BeaconPowerRecord()
                                }
                                BarcodeImageUtils.getBeaconScannerUtil().powerRecord = record
                            }
                            val address = device.address
                            val voltage = power.BatteryPower.toString()
                            // Addresses already in the record's reportedMac are skipped, and the
                            // voltage is sent as text in the request.
                            if (!BarcodeImageUtils.getBeaconScannerUtil().powerRecord!!.reportedMac.contains(address)) {
                                ApiClients.createImApi().setBeacon(
                                    BeaconParams(address, voltage).map()
                                ).enqueue(ReportBeaconCallback(address, 0))
                            }
                        }
                    }
                }
            }
            14 -> { // start indoor location updates for the IMuseum data
                // Indoor positioning is not locked, and updates arrive on the looper of
                // ThreadConfig.backgroundHandler. As in tasks 24 and 25 the manager is stored, and
                // the one an earlier start left running is destroyed.
                IALocationManager.create(argument as Activity).let { manager: IALocationManager ->
                    (target as ImGlobalDataUtil).indoorLocationManager?.destroy()
                    // Stored before the request is made, so the next start of this task can
                    // destroy this manager.
                    target.indoorLocationManager = manager
                    manager.lockIndoors(false)
                    val request = IALocationRequest.create()

                    val listener = ImLocationResponseHandler(target as ImGlobalDataUtil, 3)
                    manager.requestLocationUpdates(request, listener, ThreadConfig.backgroundHandler?.looper)
                }
            }
            15 -> { // beacon push settings response
                val result = target as ResultShell
                if (result.result) {
                    val gson = AppUtils.getGson()
                    // The data is round-tripped through JSON to turn it into a typed list. Only
                    // the first item is used, so an empty list posts nothing.
                    val data = gson.fromJson<ArrayList<BeaconPushData>>(
                        gson.toJson(result.data),
                        object : TypeToken<ArrayList<BeaconPushData>>() {}.type
                    ).firstOrNull() ?: return Unit
                    (argument as MediatorLiveData<BeaconPushData>).postValue(data)
                }
            }
            // Follows the same flow as task 13, but for BeaconScannerUtil. Pushes get no source
            // value, and the battery report goes through AppUtils.callApi with "set_beacon"
            // instead of the IM API client.
            16 -> { // beacon scan result
                val context = argument as BeaconScannerUtil
                val scanResult = target as ScanResult

                val device = scanResult.device
                val rssi = scanResult.rssi

                scanResult.scanRecord?.bytes?.let { data ->
                    if (IBeacon.isIBeacon(data)) {
                        IBeacon.generateiBeacon(data).let { iBeacon ->
                            val showed = context.beaconPushData.value?.let { pushData ->
                                var showDialog = false
                                pushData.beacons.forEach { eachBeacon ->
                                    if (eachBeacon.minor == iBeacon.minor && eachBeacon.major == iBeacon.major) {
                                        var push: Push? = null
                                        eachBeacon.push.forEach { info ->
                                            push = null
                                            // With no shown list, the whole match block returns
                                            // true at once and the remaining beacons and entries
                                            // are skipped.
                                            val lock = context.localBeaconPushData ?: return@let true
                                            synchronized(lock) {
                                                val localData = context.localBeaconPushData!!
                                                var shouldPush = true

                                                // As in task 13, an entry without an id sets the
                                                // flag false and a matching id overwrites it with
                                                // its cooldown result, so the last such entry
                                                // decides.
                                                localData.forEachIndexed { index, showedBeacon ->
                                                    if (showedBeacon.beaconPush.id == null) {
                                                        shouldPush = false
                                                    }
                                                    if (showedBeacon.beaconPush.id == info.id) {
                                                        // 檢查冷卻
                                                        val now = System.currentTimeMillis()
                                                        val interval = now - showedBeacon.timeStamp!!
                                                        if (info.type == "event" && showedBeacon.beaconPush.type == "event") {
                                                            // With cooldown_min = 10 the limit is 600000 ms. A
                                                            // mismatch between the stored type and the new type
                                                            // leaves the flag unchanged.
                                                            shouldPush = interval >= context.beaconPushData.value!!.cooldown_min!! * 60 * 1000
                                                        } else if (info.type == "text" && showedBeacon.beaconPush.type == "text") {
                                                            shouldPush = interval >= context.beaconPushData.value!!.cooldown_min!! * 60 * 1000
                                                        } else if (info.type == "trigger" && showedBeacon.beaconPush.type == "trigger") {
                                                            val lastTime = Calendar.getInstance(Locale.TAIWAN).apply {
                                                                timeInMillis = showedBeacon.timeStamp!!
                                                            }
                                                            val nowTime = Calendar.getInstance(Locale.TAIWAN)
                                                            val lastYear = lastTime.get(Calendar.YEAR)
                                                            val nowYear = nowTime.get(Calendar.YEAR)
                                                            val lastDay = lastTime.get(Calendar.DAY_OF_YEAR)
                                                            val nowDay = nowTime.get(Calendar.DAY_OF_YEAR)
                                                            // Same once-per-calendar-day rule as task 13: a
                                                            // trigger seen earlier today is held back until the
                                                            // day number or the year increases.
                                                            shouldPush =
                                                                (nowYear > lastYear) || (nowDay > lastDay)
                                                        }

                                                        // 寫入現在時間
                                                        if (shouldPush) {
                                                            localData[index].timeStamp = now
                                                            localData[index].opened = false
                                                            push = localData[index]
                                                        }
                                                    }
                                                }

                                                if (shouldPush) {
                                                    // 推播
                                                    push = push ?: Push.beaconToPush(info)
                                                    push?.let {
                                                        IMuseumApplication.instance?.let { app ->
                                                            PushNotifier.showHomePush(app, it)
                                                        }
                                                        // A matched stored entry is already in the list and
                                                        // is never added again, while a newly built push is
                                                        // appended.
                                                        if (localData.none { shown -> shown === it }) localData.add(it)
                                                    }
                                                }
                                            }
                                        }
                                        showDialog = true
                                    }
                                }
                                showDialog
                            } ?: false

                            if (showed) {
                                val dataStr = "iBeaconData:\nUUID: ${iBeacon.uuid}\naddress: ${device.address}\npower: 0.0\nrssi: $rssi\nmajor: ${iBeacon.major}\nminor: ${iBeacon.minor}"
                                // 定義 address 對應到 minor (iRPBeacon Minor)
                                if (!context.scanResults.containsKey(device.address)) {
                                    // The first minor seen per address is kept, and only addresses
                                    // in this map pass the battery check below.
                                    context.scanResults[device.address] = iBeacon.minor
                                }

                                // Keeps at most eleven log lines by dropping the last entry once
                                // the list holds more than ten.
                                val logs = BeaconScannerUtil.pushLiveData.value.value?.apply {
                                    if (size > 10) {
                                        removeAt(size - 1)
                                    }

                                    add(dataStr)
                                }
                                BeaconScannerUtil.pushLiveData.value.postValue(logs)
                            }
                        }
                    }

                    BatteryBeacon.parse(data)?.let { power ->
                        if (power.BatteryUuid.lowercase(Locale.ROOT).contains("00112233-4455-6677-8899-AABBCCDDEEFF", ignoreCase = true)
                            && context.scanResults.containsKey(device.address)) {
                            val dataStr = "Receive BatteryPower:\nUUID: ${power.BatteryUuid}\naddress: ${device.address}\npower: ${power.BatteryPower}\nrssi: $rssi"
                            val logs = BeaconScannerUtil.resultLiveData.value.value?.apply {
                                if (size > 10) {
                                    removeAt(size - 1)
                                }

                                add(dataStr)
                            }
                            BeaconScannerUtil.resultLiveData.value.postValue(logs)

                            // Reuses the stored record only if it is dated today, and otherwise
                            // starts a fresh one with no reported addresses.
                            if (AppUtils.getBeaconScanner().powerRecord == null) {
                                var record = AppDatabase.instance?.firstDao?.getRecord()
                                if ((record == null) || (record.date != SimpleDateFormat("yyyy/MM/dd", Locale.TAIWAN).format(Date()))) {
                                    record = BeaconPowerRecord()
                                }
                                AppUtils.getBeaconScanner().powerRecord = record
                            }
                            val address = device.address
                            val voltage = power.BatteryPower.toString()
                            // Skipped for any address already in reportedMac. The request sends
                            // the address as beacon_mac and the voltage as text.
                            if (!AppUtils.getBeaconScanner().powerRecord!!.reportedMac.contains(address)) {
                                AppUtils.callApi(
                                    "set_beacon",
                                    hashMapOf("beacon_mac" to address, "voltage" to voltage),
                                    android.support.v4.media.DispatchingCallback(19, address, context)
                                )
                            }
                        }
                    }
                }
            }
            // Only a successful reply adds the address held in target to reportedMac and saves the
            // record, so later battery checks against this record skip that address. Nothing
            // happens when no record is loaded.
            17 -> { // set_beacon response: remember the reported mac
                val result = argument as ResultShell
                if (result.result) {
                    AppUtils.getBeaconScanner().powerRecord?.let { record ->
                        record.reportedMac?.add(target as String)
                        AppDatabase.instance?.firstDao?.insert2(record)
                    }
                }
            }
            18 -> {
                // The whole buffer is copied into a new input stream for the upload, and the
                // callback gets both the stream and the target string.
                val stream = argument as ByteArrayOutputStream
                MuseumUiUtil.uploadStream(
                    ByteArrayInputStream(stream.toByteArray()), null,
                    android.support.v4.media.DispatchingCallback(20, stream, target as String), 14
                )
            }
            19 -> {
                (target as ImageView).apply { setImageBitmap(argument as Bitmap?) }
            }
            // A null color leaves the background unchanged.
            20 -> {
                (target as Int?)?.let { color ->
                    (argument as ImageView).setBackgroundColor(color)
                }
            }
            21 -> { // save the image into a private file
                // A null image returns before any file is opened.
                val image: Any? = argument as Bitmap?
                val bytes = if (image is ByteArray) {
                    image
                } else if (image is Bitmap) {
                    val output = ByteArrayOutputStream()
                    // PNG is lossless, so the quality value of 100 does not change the bytes.
                    image.compress(Bitmap.CompressFormat.PNG, 100, output)
                    val result = output.toByteArray()
                    output.close()
                    result
                } else {
                    return Unit
                }

                // MODE_PRIVATE replaces any existing file of that name in the app's storage and
                // keeps it readable only by this app.
                val file = AppContextHolder.appContext.openFileOutput(target as String, Context.MODE_PRIVATE)
                file?.write(bytes)
                file?.close()
            }
            22 -> { // request the floors of every house not loaded yet
                val global = argument as GlobalDataUtil
                // The current house goes first, followed by the five listed types without repeats.
                // With houseType NMNS the order is NMNS, NTSEC, NMMST, NMMBA, NSTM.
                val checkList = arrayListOf(global.houseType)
                arrayListOf(HouseType.NTSEC, HouseType.NMMST, HouseType.NMNS, HouseType.NMMBA, HouseType.NSTM).forEach {
                    if (!checkList.contains(it)) {
                        checkList.add(it)
                    }
                }
                checkList.forEach {
                    // Houses already keyed by name in floorsByHouseType are skipped, so a repeat
                    // call requests only the missing ones.
                    if (!global.floorsByHouseType.containsKey(it.toString())) {
                        val language = Locale.getDefault().language

                        val para = hashMapOf("light" to "true", "lang" to language).apply {
                            // zone is sent only when a target string is given, and its value is
                            // the house type, not the target.
                            if (target as String? != null) {
                                put("zone", it.toString())
                            }
                            if (AppGlobals.deviceId.length > 0) {
                                put("device_id", AppGlobals.deviceId)
                            }
                            if (global.isLoggedIn()) {
                                // Throws NullPointerException when the user counts as logged in
                                // but the token is null.
                                put("login_token", global.getLoginToken()!!)
                            }
                        }
                        // Each request gets its own callback that holds that house type.
                        AppUtils.fetchApi("get_floor", para, android.support.v4.media.DispatchingCallback(23, it, global))
                    }
                }
            }
            23 -> { // login data received
                val tmp = target as GlobalDataUtil
                val login = argument as Login
                tmp.loginData.value = login
                val loginObject = Gson().toJson(login)
                var encoded = ""
                for (ch in loginObject) {
                    encoded = encoded + "\\u" + Integer.toHexString(ch.code)
                }
                AppUtils.saveString("membership data", false, encoded)

                // A missing singleton is created here so the token listener always has a
                // GlobalDataUtil, which may not be the same object as tmp.
                if (GlobalDataUtil.instance == null) {
                    GlobalDataUtil.instance = GlobalDataUtil()
                }
                val util = GlobalDataUtil.instance!!
                // Requests the current messaging token, and the listener runs only when the
                // request succeeds.
                FirebaseMessaging.getInstance().token.addOnSuccessListener(DispatchCallback(GlobalDataActions(util, 0), 6))
            }
            24 -> { // start indoor location updates
                IALocationManager.create(argument as Activity).let {
                    val locationManager = it
                    locationManager.lockIndoors(false)
                    val request = IALocationRequest.create()

                    val global = target as GlobalDataUtil
                    val listener = LocationAndResultListener(global, 2)
                    // Updates are delivered on the looper of ThreadConfig.backgroundHandler. The
                    // manager is stored on the global data only after updates are requested.
                    locationManager.requestLocationUpdates(request, listener, ThreadConfig.backgroundHandler?.looper)
                    global.locationManager = locationManager
                }
            }
            25 -> { // start indoor location updates from the main activity
                IALocationManager.create(argument as MainActivity).let {
                    val locationManager = it
                    locationManager.lockIndoors(false)
                    val request = IALocationRequest.create()

                    val global = target as GlobalDataUtil
                    // Same setup as task 24, but started from MainActivity and with
                    // ImuseHouseInfoViewModel as the listener.
                    val listener = ImuseHouseInfoViewModel(global)
                    locationManager.requestLocationUpdates(request, listener, ThreadConfig.backgroundHandler?.looper)
                    global.locationManager = locationManager
                }
            }
            26 -> { // record the user location
                val global = target as GlobalDataUtil
                // Each call appends one record to pushes, and nothing here removes records.
                global.pushes.add(RecordUserLocation().apply {
                    (argument as LatLng).let {
                        lat = it.latitude.toString()
                        lng = it.longitude.toString()
                    }
                    // null when there is no last indoor location, or when it has no region or
                    // floor plan.
                    plan_id = global.lastIndoorLocation?.region?.floorPlan?.id
                    // Locale.TAIWAN affects formatting only, and the time is taken in the device's
                    // default zone.
                    date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.TAIWAN).format(Date())
                })
            }
            27 -> {
                (target as HomeFragment).let { fragment ->
                    val items = argument as ArrayList<Any?>?
                    fragment.binding.banners?.clear()
                    // A null items list throws here unless banners is itself null. In that case
                    // the check below hides the section.
                    fragment.binding.banners?.addAll(items!! as ArrayList<String>)
                    fragment.binding.listView.adapter?.notifyDataSetChanged()
                    // setRefreshing(true) is called whether or not any items arrived.
                    fragment.binding.setRefreshing(true)
                    if (items != null && items.isNotEmpty()) {
                        fragment.binding.emptyText.visibility = View.VISIBLE
                        fragment.binding.listView.visibility = View.VISIBLE
                        fragment.binding.text.visibility = View.VISIBLE
                    } else {
                        fragment.binding.emptyText.visibility = View.GONE
                        fragment.binding.listView.visibility = View.GONE
                        fragment.binding.text.visibility = View.GONE
                    }
                }
            }
            28 -> {
                (target as HomeFragment).let { fragment ->
                    fragment.binding.tabItems?.clear()
                    // Throws ClassCastException unless argument is a Home. Its news list replaces
                    // the earlier tab items.
                    fragment.binding.tabItems?.addAll((argument as Home).news)
                    fragment.binding.secondaryList.adapter?.notifyDataSetChanged()
                    fragment.binding.setEmpty(true)
                    // updateElevation runs only after the list and the loaded flag are updated.
                    fragment.updateElevation()
                }
            }
            else -> {
                (target as HomeViewModel).loadNotice(argument as HouseType)
            }
        }
        return Unit
    }
}
