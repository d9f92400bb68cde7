/*
 * Handles taps on the map screen, with mode choosing the behaviour. Mode 0 dispatches on which
 * map-content or POI-sheet view was tapped. Mode 1 starts or ends a location-accuracy recording
 * and writes the collected poiList to a CSV file. Any other mode advances the nine-grid mission
 * flow. All state lives in the fragment and its binding, and many Boolean binding fields are read
 * with !!, so they must be set before a tap arrives.
 */
package app.map

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.lifecycle.MediatorLiveData
import androidx.navigation.fragment.findNavController
import com.google.android.gms.maps.model.LatLng
import com.google.protobuf.SharedHelpers
import com.fenveria.tsf.R
import com.fenveria.tsf.emnu.AudioLang
import com.fenveria.tsf.imuse.ui.tab.MediaScanCompletionListener
import com.fenveria.tsf.ui.map.MapFragment
import com.fenveria.tsf.util.AppUtils
import com.fenveria.tsf.util.showDialogWithContext
import com.fenveria.tsf.util.GlobalDataUtil
import com.fenveria.tsf.util.MuseumUiUtil
import java.io.File
import java.io.FileWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MapClickListener(val fragment: MapFragment, val mode: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {

            0 -> {
                when (v) {

                    fragment.binding.mapContent.searchButton -> {

                        fragment.binding.isFavorited = false
                        // The search toggle goes against isOpen rather than its own state, so an
                        // open panel turns searching off.
                        fragment.binding.setSearching(!fragment.binding.isOpen!!)
                    }

                    fragment.binding.mapContent.locateButton -> {

                        // When not scrolling, a locate tap moves the map to a position; while
                        // scrolling it acts only in a dirty state.
                        if (!fragment.binding.isScrolling!!) {

                            if (GlobalDataUtil.instance == null) {
                                GlobalDataUtil.instance = GlobalDataUtil()
                            }

                            // On false nothing moves, and the request is only flagged in
                            // isLocatePending.
                            if (GlobalDataUtil.instance!!.startGPS(fragment.mainActivity, fragment, true)) {

                                // Outside a dirty state the target is the user's live LatLng, and
                                // inside one it is the selected marker; either can be null.
                                val location = if (!fragment.binding.isDirty!!) {

                                    if (GlobalDataUtil.instance == null) {
                                        GlobalDataUtil.instance = GlobalDataUtil()
                                    }

                                    (GlobalDataUtil.instance!!.userLatLngData.value) as LatLng?

                                } else {

                                    fragment.selectedMarker?.position
                                }

                                if (location != null) {

                                    fragment.binding.googleMap?.let {
                                        it.showTileOverlay(location)
                                    }

                                    if (!fragment.binding.isScrolling!!) {

                                        fragment.binding.autoPlay = true
                                    }

                                    // Copies zoomLevel into rotation, which FloorAdapter compares
                                    // with each floor's number to pick the active row.
                                    fragment.binding.rotation = fragment.binding.zoomLevel

                                    fragment.endMarker?.isVisible = !fragment.binding.isDirty!!

                                    fragment.updateCurrentLocation()

                                } else {

                                    // Neither source gave a position, so a dialog is shown and the
                                    // camera is not moved.
                                    showDialogWithContext(messageRes = R.string.zero_height)
                                }

                            } else {

                                fragment.isLocatePending = true
                            }

                        } else {

                            if (fragment.binding.isDirty!!) {

                                // isOpen becomes the inverse of isReady, and heading is captured
                                // before the branch so that both paths use the same value.
                                fragment.binding.isOpen = !fragment.binding.isReady!!

                                val rotation = fragment.heading

                                // When ready, redraws the overlay at userPos with heading and
                                // markerScale (skipped if userPos or the map is null), then
                                // refreshes floor visibility; otherwise the selected marker is
                                // turned to the heading.
                                if (fragment.binding.isReady!!) {

                                    fragment.binding.googleMap?.let {
                                        fragment.userPos?.let { userPos1 ->
                                            it.showTileOverlay(
                                                userPos1,
                                                fragment.heading,
                                                fragment.markerScale
                                            )
                                        }
                                    }

                                    fragment.updateFloorVisibility()

                                } else {

                                    fragment.selectedMarker?.rotation = rotation
                                }
                            }
                        }
                    }

                    fragment.binding.mapContent.menuButton -> {

                        fragment.mainActivity.binding.setDrawerOpen(true)
                    }

                    fragment.binding.mapContent.poiSheet.playButton -> {

                        // While loading, a tap schedules a refresh instead of playing; otherwise
                        // hasVideo is set and the player, if one exists, starts.
                        if (fragment.binding.isLoading!!) {

                            fragment.scheduleRefresh()

                        } else {

                            fragment.binding.hasVideo = true

                            fragment.binding.videoPlayer?.let {

                                it.setPlayWhenReady(true)
                            }
                        }
                    }

                    fragment.binding.mapContent.poiSheet.chineseButton -> {

                        fragment.playEventAudio(AudioLang.CN)
                    }

                    fragment.binding.mapContent.poiSheet.englishButton -> {

                        fragment.playEventAudio(AudioLang.EN)
                    }

                    fragment.binding.mapContent.searchPanel.clearIcon -> {

                        fragment.binding.detailState?.getObservableText()?.set("")
                        // Besides clearing the query text, this hands the poisLive LiveData to
                        // SharedHelpers.postEmptyList, then refocuses the input and raises the
                        // keyboard.
                        fragment.binding.detailState?.let { SharedHelpers.postEmptyList(it.poisLive.value as MediatorLiveData<Any>) }
                        fragment.binding.mapContent.searchPanel.searchInput.requestFocus()
                        MuseumUiUtil.showKeyboard(fragment.binding.mapContent.searchPanel.searchInput)
                    }

                    fragment.binding.mapContent.poiSheet.navigateButton, fragment.binding.mapContent.poiSheet.navigateIcon ->  {

                        // Both navigate views share this path. Outside a dirty state it starts
                        // navigation; inside one it goes back when there are nav args, a
                        // favourite, offline mode or the official guide, and otherwise it clears
                        // routes in place.
                        if (!fragment.binding.isDirty!!) {

                            fragment.startNavigation()

                        } else {

                            if (fragment.hasNavArgs
                                || fragment.binding.isFavorited!!
                                || fragment.binding.isOffline!!
                                || fragment.isOfficialGuide){

                                fragment.onBackPressed(false)

                            } else {

                                fragment.clearRoutesAndReset()
                            }
                        }
                    }

                    fragment.binding.mapContent.poiSheet.eventLinkButton -> {

                        // Does nothing when there is no event info or the info has no link.
                        val url = fragment.binding.eventInfo.takeIf { it != null }?.link

                        if (url != null) {

                            val i = Intent(Intent.ACTION_VIEW, url.toUri())

                            fragment.startActivity(i)
                        }
                    }

                    fragment.binding.mapContent.poiSheet.addressButton -> {

                        // The geo:0,0?q= URI asks for a search on the encoded address, and the
                        // explicit class name targets only the Google Maps activity, which must be
                        // installed. selectedPoi must be non-null here and in the web and tel
                        // branches.
                        val uri = Uri.parse("geo:0,0?q=" + Uri.encode(fragment.binding.selectedPoi!!.address))
                        val mapIntent = Intent(Intent.ACTION_VIEW, uri)
                        mapIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        mapIntent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity")
                        fragment.startActivity(mapIntent)
                    }

                    fragment.binding.mapContent.poiSheet.webButton -> {

                        val webIntent = Intent(Intent.ACTION_VIEW, Uri.parse(fragment.binding.selectedPoi!!.web))
                        fragment.startActivity(webIntent)
                    }

                    fragment.binding.mapContent.poiSheet.telButton -> {

                        // ACTION_DIAL only pre-fills the dialer, so no call permission is
                        // involved.
                        val dialIntent = Intent(Intent.ACTION_DIAL, "tel:${fragment.binding.selectedPoi!!.tel}".toUri())
                        fragment.startActivity(dialIntent)
                    }
                }
            }

            1 -> {

                // When not yet recording and write permission is missing, requests it with request
                // code 3 and returns before the mute flag or the toast changes; with permission
                // granted, it falls through.
                if (!fragment.binding.autoPlay!!) {

                    if (ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                        fragment.requestPermissions(
                            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            3
                        )

                        return
                    }

                } else {

                    // Files are named AnalysisData_<date>_<pendingIndex>.csv in the external
                    // storage root, and pendingIndex is bumped past existing files. Example: with
                    // index 0 and files _0 and _1 present, the loop settles on _2 and leaves
                    // pendingIndex at 2.
                    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
                    var filename = "AnalysisData_" + dateFormat + "_" + fragment.pendingIndex + ".csv"
                    val root = Environment.getExternalStorageDirectory().absolutePath
                    var filePath = root + File.separator + filename
                    var csvFile = File(filePath)

                    while (csvFile.exists() && !csvFile.isDirectory()) {

                        filename = "AnalysisData_" + dateFormat + "_" + ++fragment.pendingIndex + ".csv"
                        filePath = root + File.separator + filename
                        csvFile = File(filePath)
                    }

                    // When the loop ends this condition is false, so the file is opened for a
                    // fresh write, not an append.
                    val output = FileWriter(filePath, csvFile.exists() && !csvFile.isDirectory())

                    var historyValue = ""

                    // Each POI is serialised with Gson and flattened, so a JSON text ["a","b"]
                    // becomes the line a,b.
                    for (poi in fragment.poiList) {

                        val text: String = AppUtils.gson.toJson(poi)

                        // Strip the JSON array brackets and quotes to get one CSV line
                        historyValue += text.replace("[\"", "").replace("\"]", "").replace("\"", "") + "\n"
                    }

                    try {
                        output.write(historyValue)
                    } finally {
                        output.close()
                    }

                    // This scans the new file.
                    MediaScannerConnection.scanFile(fragment.context, arrayOf<String?>(csvFile.absolutePath), null, MediaScanCompletionListener(fragment, 1))

                    // Clears the collected POIs only after the write succeeds, so the next
                    // recording starts empty.
                    fragment.poiList.clear()
                }

                // isMuted is set to the negation of autoPlay, which this branch never changes. The
                // toast also takes its wording from autoPlay and is skipped when AppUtils.activity
                // is null.
                fragment.binding.isMuted = !fragment.binding.autoPlay!!

                val message = "路徑定位精準紀錄:${ if (fragment.binding.autoPlay!!) "開始" else "結束"}。"

                AppUtils.activity?.let {
                    Toast.makeText(it, message, Toast.LENGTH_SHORT).show()
                }
            }

            else -> {

                // A routed nine_grid mission leaves the screen. An unrouted one clears marketing
                // and fetches it for the current grid's code, which must be non-null.
                if (fragment.binding.isRouting!! && fragment.mission?.m_type == "nine_grid") {

                    fragment.findNavController().popBackStack()

                } else {

                    if (!fragment.binding.isRouting!!) {

                        fragment.binding.marketing = null

                        fragment.binding.detailState?.fetchNinegridMarketing(fragment.nineGrids!![fragment.gridIndex].code!!)

                    } else {

                        // For a routed collect mission, leaving happens only once the grid before
                        // gridIndex is complete, so gridIndex must be at least 1 here.
                        if (fragment.mission?.m_type == "collect") {

                            if (fragment.nineGrids!![fragment.gridIndex - 1].ng_complete!!) {

                                fragment.findNavController().popBackStack()
                            }
                        }
                    }
                }

                // These resets run on every path, even after popBackStack: marketing playback is
                // paused, the video flags are cleared and the mission page reopens at gridIndex.
                fragment.marketingPlayer?.let {
                    it.pause()
                }
                fragment.binding.isVisible = false
                fragment.isVideoStarted = false
                fragment.isVideoEnded = false

                fragment.showMissionPage(fragment.gridIndex)
            }
        }
    }
}
