/*
 * Handles clicks on a map fragment, with one listener per action id: the id picks the branch, and
 * for id 2 the clicked view picks the button. Every branch runs inside with(fragment), so binding,
 * routeList, rc and the other names are that fragment's members, and the listener keeps no state
 * of its own. Most branches flip binding flags such as isRecording, isNavigating or isLocationOn,
 * then call helpers that take the fragment back, such as animateInfoPanel, startNavigation or
 * postMapRefresh. Id 3 shows a notice dialog, and any other id not listed handles leaving the
 * nine-grid detail.
 */
package com.fenveria.tsf.imuse.ui.tab

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.fenveria.tsf.R
import com.fenveria.tsf.emnu.AudioLang
import com.fenveria.tsf.imuse.ui.ImuseumActivity
import com.fenveria.tsf.imuse.utils.ImGlobalDataUtil
import com.fenveria.tsf.util.AppGlobals
import com.fenveria.tsf.util.AppUtils
import com.fenveria.tsf.util.MuseumUiUtil
import com.fenveria.tsf.util.showDialog
import app.map.showTileOverlay
import java.io.File
import java.io.FileWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * actionId is fixed at construction, so each action on the same fragment needs its own listener
 * instance.
 */
class ImGoogleMapClickListener(val fragment: ImGoogleMapFragment, val actionId: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        with(fragment) {
            when (actionId) {
                // Toggles the path recording; stopping it writes the collected trace to a CSV file
                0 -> {
                    // Starting needs write access to external storage. Without it, permission is
                    // requested and the method returns before isRecording flips, so the user must
                    // click again after granting.
                    if (!binding.isRecording) {
                        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 3)
                            return
                        }
                    } else {
                        // Files are named by date plus the fragment's counter rc, and the loop
                        // raises rc until the name is free. For example, if the file with rc 1
                        // exists and rc is 1, rc becomes 2 and that name is tried next. Because rc
                        // lives in the fragment, later recordings continue from the last number
                        // used.
                        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
                        var fileName = "AnalysisData_${sdf}_${rc}.csv"
                        var filePath = Environment.getExternalStorageDirectory().absolutePath + File.separator + fileName
                        var file = File(filePath)
                        while(file.exists() && !file.isDirectory){
                            fileName = "AnalysisData_${sdf}_${++rc}.csv"
                            filePath = Environment.getExternalStorageDirectory().absolutePath + File.separator + fileName
                            file = File(filePath)
                        }
                        val isExist = file.exists() && !file.isDirectory
                        val pw = FileWriter(filePath, isExist)//建立FileWriter對象，使用預設字符編碼
                        // Each route entry is turned into JSON, then stripped of brackets and
                        // quotes to leave one comma-separated row. For example, ["a","b"] loses ["
                        // and "] to give a","b, and then the remaining quotes to give a,b. Rows
                        // are joined with newlines into one string before the single write.
                        pw.write(routeList.fold(""){acc, data ->
                            acc +"${AppUtils.getGson().toJson(data).replace("[\"","").replace("\"]","").replace("\"","")}\n"
                        })
                        pw.close()
                        // Scans the new file so other apps can see it.
                        MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), null, MediaScanCompletionListener(fragment, 0))
                        // The trace is emptied only after it has been written, so the next
                        // recording starts with an empty list.
                        routeList.clear()
                    }
                    // The flag flips after both branches, so the toast below reports the new
                    // state: started or ended.
                    binding.setRecording(!binding.isRecording)
                    val toastString = "路徑定位精準紀錄:" + (if (binding.isRecording) "開始" else "結束") + "。"
                    (AppGlobals.activityRef?.get() as? android.content.Context)?.let { Toast.makeText(it, toastString, Toast.LENGTH_SHORT).show() }
                }
                // Switches to the indoor map, creating it on first use
                1 -> {
                    // If an ImMapFragment is already in the parent's child manager, it is shown
                    // again. Otherwise a new one is added under that tag, so later clicks take the
                    // first path. Both transactions go on the back stack, so back returns to this
                    // map.
                    parentFragment?.childFragmentManager?.findFragmentByTag("ImMapFragment")?.let { childFragment ->
                        parentFragment?.childFragmentManager?.beginTransaction()?.let { trans ->
                            trans.hide(fragment)
                                ?.show(childFragment)
                                ?.addToBackStack(null)
                                ?.commitAllowingStateLoss()
                        }
                    } ?: parentFragment?.childFragmentManager?.beginTransaction()?.let { trans ->
                        trans.hide(fragment)
                            ?.add(R.id.fragment_container, ImMapFragment().apply { arguments = Bundle().apply{
                                // The new indoor map gets the view model's current house as a
                                // serializable argument.
                                putSerializable("key_house_type", fragment.fragViewModel.house)
                            } }, "ImMapFragment")
                            ?.addToBackStack(null)
                            ?.commitAllowingStateLoss()
                    }
                }
                // Buttons of the map screen, told apart by the clicked view
                2 -> {
                    // The clicked view is checked against this fragment's own binding views in
                    // turn. A view that matches none of them does nothing.
                    if(v==binding.locateButton)
                        (activity as? ImuseumActivity)?.openDrawer2()
                    else if(v==binding.backButton){
                        // Back pops the activity's back stack when the screen came from a
                        // navigation event, a selection, a quick-navigation type or hasTortaNor.
                        // Otherwise it only collapses the info panel.
                        if(hasNavEvent || binding.getIsSelected() == true || !quickNavType.isNullOrEmpty()|| hasTortaNor) requireActivity().supportFragmentManager.popBackStack()
                        else animateInfoPanel(fragment, false)
                    }
                    else if(v==binding.headerBinding.expand)
                        animateInfoPanel(fragment, true)
                    else if(v==binding.headerBinding.openRegion) {
                        // The option menu is hidden whenever the region list is toggled, so the
                        // two never show together.
                        binding.setOptionShown(false)
                        binding.setListShown(!binding.isListShown)
                    }
                    else if(v==binding.headerBinding.mHomeImgGps) {
                        if (!binding.isLocationOn) {
                            // The shared ImGlobalDataUtil instance is created on demand before
                            // each use.
                            if (ImGlobalDataUtil.instance == null) ImGlobalDataUtil.instance = ImGlobalDataUtil()
                            // When startGPS returns false, only isGPSUsed is set and the map is
                            // left as it is.
                            ImGlobalDataUtil.instance!!.startGPS(requireActivity(), fragment, true).also {
                                if(it){
                                    // The camera centres on the last value in locationLiveData, or
                                    // on the selected marker while navigating. A null position
                                    // shows the GPS warning dialog instead.
                                    val curLatLng = if (!binding.isNavigating) {
                                        if (ImGlobalDataUtil.instance == null) ImGlobalDataUtil.instance = ImGlobalDataUtil()
                                        ImGlobalDataUtil.instance!!.locationLiveData.value
                                    } else selectedMarker?.position
                                    if (curLatLng != null) {
                                        binding.googleMap?.showTileOverlay(curLatLng)
                                        if (!binding.isLocationOn) binding.setLocationOn(true)
                                        binding.setEventCount(binding.selectedIndex)
                                        // The end marker is hidden while a route is being
                                        // navigated.
                                        endMarker?.let { it.isVisible = !binding.isNavigating }
                                        refreshNearestPoint(fragment)
                                    } else {
                                        showDialog(22, activity, null, null, R.string.msg_gps_warning)
                                    }
                                } else {
                                    isGPSUsed = true
                                }
                            }
                        } else {
                            // With location already on, the button only acts during navigation,
                            // where it toggles compass mode.
                            if (binding.isNavigating) {
                                binding.setCompassMode(!binding.isCompassMode)
                                // The bearing is read before the branch. Entering compass mode
                                // moves the camera to the selected marker with that bearing and
                                // zoomLevel, then updates guidance. Leaving compass mode turns the
                                // marker to the same bearing.
                                val deviceRotate = bearing
                                if (binding.isCompassMode) {
                                    binding.googleMap?.let { map ->
                                        selectedMarker?.position?.let { map.showTileOverlay(it, bearing, zoomLevel) }
                                    }
                                    updateRouteGuidance(fragment)
                                } else {
                                    selectedMarker?.rotation = deviceRotate
                                }
                            }
                        }
                    }
                    else if(v==binding.headerBinding.mapInfo)
                        binding.setLegendShown(true)
                    else if(v==binding.legend.root){
                        binding.setLegendShown(false)
                    }
                    else if(v==binding.headerBinding.metroDetail.toolbar.playButton){
                        // playing is nullable, so only true counts as playing. Pressing while
                        // playing calls postMapReset; otherwise playback starts at once.
                        if(binding.playing == true){
                            postMapReset(fragment)
                        }else{
                            binding.setPlaying(true)
                            binding.player?.playWhenReady = true
                        }
                    }else if(v==binding.headerBinding.metroDetail.toolbar.chineseLayout){
                        playEventAudio(fragment, AudioLang.CN)
                    }
                    else if(v==binding.headerBinding.metroDetail.toolbar.englishLayout){
                        playEventAudio(fragment, AudioLang.EN)
                    }
                    else if(v==binding.headerBinding.search.clearIcon) {
                        // Clearing the search empties the title text and posts an empty list to
                        // houseLiveData, then focuses the input and opens the keyboard.
                        binding.tab?.title?.value?.set("")
                        binding.tab?.houseLiveData?.postValue(ArrayList<Any?>())
                        with(binding.headerBinding.search.searchInput) {
                            requestFocus()
                            MuseumUiUtil.showKeyboard(this)
                        }
                    }
                    else if(v==binding.headerBinding.metroDetail.mapButton || v==binding.headerBinding.metroDetail.infoPanel.btnNavigateIcon) {
                        if (!binding.isNavigating) {
                            startNavigation(fragment)
                        }else{
                            // Screens opened from a list, search, event or nearest point leave
                            // through the back handling. Others clear the route and panel.
                            if (hasTortaNor || (binding.getIsSelected() == true || hasNavEvent) || !quickNavType.isNullOrEmpty()) {
                                onBackPressed(false)
                            }else{
                                clearRouteAndPanel(fragment)
                            }
                        }
                    }
                    else if(v==binding.headerBinding.metroDetail.infoPanel.btnEventLink) {
                        // Nothing happens when the event has no link.
                        val url = binding.eventInfo?.link
                        if (url != null) {
                            val uri: Uri = Uri.parse(url)
                            startActivity(Intent(Intent.ACTION_VIEW, uri))
                        }
                    }
                    else if(v==binding.headerBinding.metroDetail.infoPanel.addressClickArea){
                        // poi must be set before this area is clicked, since !! throws otherwise.
                        // The address is URL-encoded into a geo URI with 0,0 coordinates, so the
                        // maps app searches by the address text.
                        with(binding.poi!!){
                            val addr:Uri = Uri.parse("geo:0,0?q=" + Uri.encode(address))
                            val intent = Intent(Intent.ACTION_VIEW, addr)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity")
                            startActivity(intent)
                        }
                    }
                    else if(v==binding.headerBinding.metroDetail.infoPanel.webClickArea){
                        val uri: Uri = Uri.parse(binding.poi!!.web )
                        startActivity(Intent(Intent.ACTION_VIEW, uri))
                    }
                    else if(v==binding.headerBinding.metroDetail.infoPanel.telClickArea){
                        // ACTION_DIAL only opens the dialer with the number filled in and places
                        // no call, so no call permission is needed.
                        val uri: Uri = Uri.parse("tel:${binding.poi!!.tel}")
                        startActivity(Intent(Intent.ACTION_DIAL, uri))
                    }
                }
                // Id 3 only tells the user that the event has expired.
                3 -> {
                    showDialog(18, activity, null, R.string.notice_title, R.string.event_expired_message)
                }
                // Back from the nine-grid detail
                else -> {
                    // The first matching case wins. An answered nine_grid mission leaves. An
                    // unanswered one clears the selection and refetches marketing data for the
                    // grid at gridIndex. An answered collect mission leaves only if the grid at
                    // gridIndex - 1 is complete.
                    if (binding.isAnswered && mission?.m_type == "nine_grid") {
                        parentFragmentManager.popBackStack()
                    } else if(!binding.isAnswered){
                        binding.setSelectedItem(null)
                        binding.tab?.let { it.fetchNineGridMarketing(nineGrids!![gridIndex].code!!) }
                    }
                    else if(binding.isAnswered && mission?.m_type == "collect"){
                        if(nineGrids!![gridIndex-1].ng_complete!!){
                            parentFragmentManager.popBackStack()
                        }
                    }
                    // This cleanup runs after every case, even after popBackStack, because popping
                    // the back stack is not immediate.
                    markerHelper?.pause()
                    binding.setVideoShown(false)
                    isRVPIsClicked = false
                    isRVoldInfo = false
                    postMapRefresh(fragment)
                }
            }
        }
    }
}
