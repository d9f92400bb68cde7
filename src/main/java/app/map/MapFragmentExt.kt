/*
 * Extends the map fragment with functions for route guidance, marker rendering, floor switching,
 * the detail bottom sheet and a nine-grid mission flow. Position updates start from markerList,
 * the current route. The nearest segment is found and the user is projected onto it. That point is
 * stored in lastPos and the global path position, and marker tasks run on the main thread. Marker
 * icons are made by measuring and drawing reused item views into bitmaps. Starting navigation
 * clears markerMap and markerList before a route request, and clearRoutesAndReset removes the
 * drawn lines and restores the bars, panels and markers. Mission steps advance gridIndex through
 * nineGrids and report each completion over HTTP.
 */
package app.map

import app.house.AudioLangCompanion
import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.core.util.valueIterator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import app.delegate.CallbackDispatcher
import app.delegate.RequestDelegate
import app.event.DialogButtonListener
import adapters.ImagePagerAdapter
import app.delegate.ComponentDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.fenveria.tsf.AppNavigator
import com.fenveria.tsf.MainActivity
import com.fenveria.tsf.R
import com.fenveria.tsf.emnu.AudioLang
import com.fenveria.tsf.imuse.ui.dialog.ClickActionListener
import com.fenveria.tsf.imuse.ui.drawer.sealinapp.FragmentClickListener
import com.fenveria.tsf.imuse.ui.tab.MapReadyHandler
import com.fenveria.tsf.imuse.ui.tab.MarkerUpdateTask
import com.fenveria.tsf.imuse.ui.tab.GuidingMarkerUpdateTask
import com.fenveria.tsf.imuse.ui.tab.PlayerReadyCallback
import com.fenveria.tsf.imuse.ui.tab.PolylineRemover
import com.fenveria.tsf.model.EventInfo
import com.fenveria.tsf.model.Floor
import com.fenveria.tsf.model.Login
import com.fenveria.tsf.model.Path
import com.fenveria.tsf.model.Poi
import com.fenveria.tsf.ui.map.MapFragment
import com.fenveria.tsf.util.AppGlobals
import com.fenveria.tsf.util.AppUtils
import com.fenveria.tsf.util.NavigateBackListener
import com.fenveria.tsf.util.GlobalDataUtil
import com.fenveria.tsf.util.ImuseHouseInfoViewModel
import com.fenveria.tsf.util.MapConfig
import com.fenveria.tsf.util.MuseumUiUtil
import kotlin.jvm.internal.Ref
import java.util.Locale

/**
 * 依目前模式重新產生終點 Marker 的圖示
 */
fun MapFragment.refreshMarkerIcon() {
    // With no end marker there is nothing to refresh. In official-guide mode the marker's tag must
    // be a Pair of Poi and Int; any other tag returns quietly and keeps the old icon.
    val marker = this.endMarker ?: return
    if (this.isOfficialGuide) {
        // 官方路線編號 Marker 刷新
        val data = marker.tag as? Pair<*, *> ?: return
        val poi = data.first as? Poi ?: return
        val number = data.second as? Int ?: return
        // The icon comes from the tag's Poi, but the marker must still be a key in poiIndex,
        // otherwise it is left unchanged.
        if (this.binding.poiIndex!![marker] == null) return
        marker.setIcon(
            BitmapDescriptorFactory.fromBitmap(this.createNumberedBitmap(poi, number))
        )
        return
    }
    // 一般 POI 刷新
    val poi = this.binding.poiIndex!![marker]
    poi ?: return
    marker.setIcon(
        BitmapDescriptorFactory.fromBitmap(this.createPoiBitmap(poi))
    )
}

/**
 * 將目前位置投影到路線上，記錄投影點並更新地圖上的位置標記
 */
fun MapFragment.updateCurrentLocation(){
    val util = MuseumUiUtil.getInstance()
    // The nearest segment index depends on markerList and zoomLevel. A null result stops the
    // update, so lastPos keeps its previous value.
    val segmentDis = MuseumUiUtil.findNearestSegmentOnFloor0(this.markerList, this.binding.zoomLevel!!)
    if(segmentDis==null) return
    val segment = segmentDis
    // Projects the position onto the chosen segment of markerList. A null projection also ends the
    // update before any state changes.
    val nearestPoint = util.nearestPointOnSegment(segment, this.markerList, this.binding.googleMap!!)
    if(nearestPoint==null) return
    // lastPos is read by updateNavigationHint as the starting point of the walked distance.
    this.lastPos = nearestPoint
    // The global pointOnPath is written, and updatePosInfo recomputed, only when autoRefresh is
    // on.
    if(MapConfig.autoRefresh){
        val gdutil = AppUtils.getGlobalData()
        gdutil.pointOnPath = nearestPoint
        gdutil.updatePosInfo()
    }
    // The marker move is handed to AppUtils.runOnMain as a MarkerUpdateTask of kind 1, with the
    // projected point and the segment index.
    AppUtils.runOnMain(
        MarkerUpdateTask(
            this, nearestPoint, segment, 1
        )
    )
}

/**
 * 更新導航提示區的文字與方向圖示
 *
 * 根據目前位置到下一個關鍵節點的距離與轉向角度，
 * 顯示對應的導航文字（直行、轉彎、抵達或換樓層）與圖示。
 */
fun MapFragment.updateNavigationHint() {
    // Copies markerList, so every later index lookup in this method reads one fixed list even if
    // the fragment's list is cleared meanwhile.
    val markerList = ArrayList<Path>()
    val list = this.markerList
    if (list.isEmpty()) return
    markerList.addAll(list)
    val util = MuseumUiUtil.getInstance()
    val segmentDis = MuseumUiUtil.findNearestSegmentOnFloor0(markerList, this.binding.zoomLevel!!)
    if(segmentDis==null) return
    var segment: Int = segmentDis
    val nearestPoint = util.nearestPointOnSegment(segment, markerList, this.binding.googleMap!!)
    if(nearestPoint==null) return
    // curPath is the entry at the nearest segment. Its latLng is the entry point toward its
    // keyNode. Without a keyNode the method returns before touching the hint.
    val curPath = markerList[segment]
    val nextEntry = curPath.latLng
    val keyNode = curPath.keyNode ?: return
    // SphericalUtil gives metres, so this is the distance in metres from the projected point to
    // the current key node.
    val distance = com.google.maps.android.SphericalUtil.computeDistanceBetween(nearestPoint, keyNode)
    // -1.0 marks that no leg has been measured yet. The first leg is taken from lastPos and
    // later legs are summed point to point. The sum stops at the first floor change. If
    // lastPos is null, the value stays -1.0 when it is handed to GuidingMarkerUpdateTask.
    val walked = Ref.DoubleRef()
    walked.element = -1.0
    // The straight text and the direction icon stay unless the turn branch or the last-entry
    // branch replaces them.
    var text = this.getString(R.string.nav_text_straight_path)
    // 後續路線是否都在同一樓層
    val sameFloor = Ref.BooleanRef()
    sameFloor.element = true
    // Scans every entry after the current one. For floors [1,1,2] with segment 0, index 2 differs,
    // so sameFloor becomes false.
    var index = segment + 1
    for (next in index until markerList.size) {
        if (markerList[next].floor_number != curPath.floor_number) {
            sameFloor.element = false
            break
        }
    }
    if (this.lastPos != null) {
        while (index < markerList.size) {
            val nextPath = markerList[index]
            if (curPath.floor_number != nextPath.floor_number) break
            if (walked.element == -1.0) {
                walked.element = com.google.maps.android.SphericalUtil.computeDistanceBetween(this.lastPos!!, nextPath.latLng)
            } else {
                val prevPath = markerList[index - 1]
                walked.element = com.google.maps.android.SphericalUtil.computeDistanceBetween(prevPath.latLng, nextPath.latLng) + walked.element
            }
            index++
        }
    }
    // The turn branch needs at least two entries after the current one. With segment 3 in a
    // 5-entry list, 5 is not below 5, so the arrival or floor-change branch runs.
    segment += 2
    var icon = R.drawable.nav_icon_direction
    if (segment < markerList.size) {
        // keyNodeIndex points into markerList at the entry whose keyNode is the next key node. A
        // missing index or keyNode returns before the icon and text are bound.
        val keyNodeIndex = curPath.keyNodeIndex ?: return
        val keyPath = markerList[keyNodeIndex]
        val nextKeyNode = keyPath.keyNode ?: return
        // 進入與離開關鍵節點的方位角差
        val delta = com.google.maps.android.SphericalUtil.computeHeading(nextEntry, keyNode) - com.google.maps.android.SphericalUtil.computeHeading(keyNode, nextKeyNode)
        // The sign of delta and its size together give the turn side. Delta -40 counts as
        // clockwise with angle 40, so the sharp-turn branch is used. Delta 20 is not clockwise and
        // falls in the 10 to 30 band. Delta 200 is clockwise with angle 160. An angle under 10
        // keeps the straight icon and text.
        val isClockwise = if (delta <= 0.0) Math.abs(delta) <= 180.0 else Math.abs(delta) >= 180.0
        // Folds the heading difference into 0 to 180 degrees: |delta| 200 becomes 160, while 40
        // stays 40.
        val angle = Math.abs(delta).let { if (it > 180.0) 360.0 - it else it }
        if (angle >= 10.0 && angle < 30.0) {
            icon = if (!isClockwise) R.drawable.nav_turn_slight_left else R.drawable.nav_turn_slight_right
            text = this.getString(if (!isClockwise) R.string.nav_bear_left else R.string.nav_bear_right)
        } else if (angle >= 30.0) {
            icon = if (!isClockwise) R.drawable.nav_turn_left else R.drawable.nav_turn_right
            text = this.getString(if (!isClockwise) R.string.nav_turn_left else R.string.nav_turn_right)
        }
    } else if (!markerList.isEmpty()) {
        if (markerList.last().latLng == keyNode) {
            text = this.getString(R.string.nav_arrived)
            icon = R.drawable.nav_arrive
        } else {
            // floor_number of the last entry must be set; floorName turns it into the label used
            // in the floor-change text.
            val floorNumber = markerList.last().floor_number!!
            text = this.getString(R.string.nav_floor_change_format, MuseumUiUtil.floorName(floorNumber))
            icon = R.drawable.nav_floor_change
        }
    }
    // The address line is the distance with one decimal followed by the instruction. For example,
    // 12.345 m becomes "12.3" before the text.
    this.binding.setNavIcon(icon)
    this.binding.setAddress(
        this.getString(
            R.string.nav_distance_txt,
            String.format("%1$.1f", distance)
        )+" "+text
    )
    // walked and sameFloor are passed as Ref objects, so the task sees the values computed above,
    // including -1.0 when lastPos was null.
    AppUtils.runOnMain(
        GuidingMarkerUpdateTask(this, nearestPoint, nextEntry, keyNode, walked, sameFloor, 1))
    // While isChecked is on, each update appends five strings: the projected lat/lng, userPos
    // lat/lng, and their distance in metres.
    if(this.binding.isChecked!!) {
        val userDistance = com.google.maps.android.SphericalUtil.computeDistanceBetween(nearestPoint, this.userPos)
        this.poiList.add(arrayOf(
            nearestPoint.latitude.toString(), //目前Marker的位置
            nearestPoint.longitude.toString(), //目前Marker的位置
            this.userPos.latitude.toString(), //模擬定位開始點
            this.userPos.longitude.toString(), //模擬定位開始點
            userDistance.toString()
        ))
    }
}

/**
 * 顯示活動詳情面板與相關資訊
 *
 * 更新圖片輪播、日期、場次、SDG 列表、內容網頁與影片，並記錄開啟事件。
 *
 * @param data 要顯示的活動資訊物件（可為 null）
 */
fun MapFragment.showEventDetail(data: EventInfo?) {
    // 隱藏不相關的面板 UI
    this.setPanelVisible(false)
    // The favorited flag is cleared only when useFixedLocation is off.
    if(!MapConfig.useFixedLocation) this.binding.setFavorited(false)
    this.binding.setSearching(false)
    // The same event (by equals) skips all reloading. The sheet is only reopened if it was hidden.
    if(this.binding.eventInfo != null && this.binding.eventInfo == data) {
        //避免重複執行與解析
        if(this.isBottomSheetHidden()) this.collapseBottomSheet()
        return
    }
    // The event must be stored before playEventAudio runs, because that method reads
    // binding.eventInfo rather than data.
    this.binding.setEventInfo(data)
    // In tracking mode, missing audio and video fields are filled with fixed values so that
    // playback and video loading have something to use.
    if (MapConfig.isTracking) {
        if (binding.eventInfo?.audio== null) binding.eventInfo?.audio = "https://audio.example/upload/audio/Exhibits_Voice_20161124112629963.mp3"
        if (binding.eventInfo?.video == null) binding.eventInfo?.video = "wKJ9KzGQq0w"
    }
    // Plays in the language returned by AudioLangCompanion.current().
    this.playEventAudio(AudioLangCompanion.current())
    binding.eventInfo?.let { info ->
        if (info.hasVideo()) {
            val videoId = info.video
            // The video loads only when hasVideo is true. A null videoPlayer skips it.
            this.videoPlayer?.loadVideo(videoId!!)
        }
    }
    // The image list is cleared and refilled in place. A new ImagePagerAdapter is attached each
    // time, and its bitmap callback saves images through AppNavigator.saveBitmap.
    val photoList = this.binding.imageList
    photoList?.apply {
        this.clear()
        data?.image?.let { this.addAll(it) }
        val pager = this@showEventDetail.binding.mapContent.poiSheet.imagePager
        val adapter = ImagePagerAdapter(this@showEventDetail.binding.imageList!!)
        adapter.listener = adapters.BitmapCallback { AppNavigator.saveBitmap(it, this@showEventDetail.mainActivity) }
        pager.adapter = adapter
    }
    // The date, schedule and SDG lists follow the same pattern: clear, refill from data if
    // present, and notify the adapter. A null list skips its block.
    val dateList = this.binding.dateList
    dateList?.apply {
        this.clear()
        data?.dates?.let { this.addAll(it) }
        this@showEventDetail.binding.mapContent.poiSheet.dateRecycler.adapter?.notifyDataSetChanged()
    }
    val floorList = this.binding.floorList
    floorList?.apply {
        this.clear()
        data?.schedule?.let { this.addAll(it) }
        this@showEventDetail.binding.mapContent.poiSheet.scheduleRecycler.adapter?.notifyDataSetChanged()
        for (it in floorList) {
            data?.title
            it.date
        }
    }
    this.binding.marketingList?.apply {
        this.clear()
        data?.sdg?.let{this.addAll(it)}
        this@showEventDetail.binding.mapContent.poiSheet.sdgRecycler.adapter?.notifyDataSetChanged()
    }
    // The body is wrapped by buildColoredHtml and loaded with a null base URL; with no content the
    // previous page stays.
    data?.content?.let{ body ->
        this@showEventDetail.binding.mapContent.poiSheet.contentWebView
            .loadDataWithBaseURL(null,
                MuseumUiUtil.buildColoredHtml(
                    8, "white", "333333", body),
                "text/html", "utf-8", null)
    }
    // When the event has an e_id, an "event"/"OPEN" zone event is sent through loadZoneEvents.
    data?.e_id?.let{ eid ->
        val gdutil = AppUtils.getGlobalData()
        gdutil.loadZoneEvents("event", "OPEN", eid.toString())
    }
    // 顯示活動內容區塊
    this.collapseBottomSheet()
}

/**
 * 顯示指定編號的 POI 標記
 *
 * 根據傳入的 poiId 查詢全域 POI 資料，移除舊的終點標記後建立新的標記(Marker)，
 * 並設定為目前選取的 POI。
 *
 * @param poiId 要顯示的 POI ID
 */
fun MapFragment.showPoiMarker(poiId:Int) {
    // The POI is looked up across all floors. An unknown id returns before the current end marker
    // is touched.
    val poi = AppUtils.getGlobalData().findPoiInFloors(poiId)
    if(poi==null) return
    // The old end marker is removed first, so at most one end marker stays on the map.
    this.endMarker?.remove()
    this.endMarker = null
    // The marker is centred on the POI. It starts visible only when binding.zoomLevel equals
    // poi.number.
    val markerOpts = MarkerOptions()
        .anchor(0.5f, 0.5f)
        .position(poi.latLng)
        .title(poi.name)
        .icon(
            BitmapDescriptorFactory.fromBitmap(
                this.createPoiBitmap(poi)))
        .visible(this.binding.zoomLevel == poi.number)
    val newMarker = this.binding.googleMap!!.addMarker(markerOpts)
    // 依 POI 類型更新 Marker 圖示
    this.updateMarkerInfoIcon(poi, newMarker)
    // selectedPoi is set before endMarker, and updateMarkerVisibility later uses both to match the
    // selection.
    this.binding.setSelectedPoi(poi)
    this.endMarker = newMarker
}

/**
 * 切換到目前選擇的樓層
 *
 * 更新樓層狀態、Marker 顯示、TileOverlay 圖層與各樓層路線的顯示與隱藏。
 */
fun MapFragment.updateFloorVisibility() {
    val ref = this.binding
    // Every floor is visited, but only the one whose number equals rotation is acted on.
    ref.roomList?.apply {
        this.forEach{ floor ->
            floor.number
            if(floor.number==ref.rotation){
                // When zoomLevel no longer matches the new rotation and isScrolling is set,
                // auto-play is turned off.
                if(ref.zoomLevel!=ref.rotation){
                    if(this@updateFloorVisibility.binding.isScrolling!!)
                        this@updateFloorVisibility.binding.setAutoPlay(false)
                }
                ref.setFloor(floor)
                ref.detailState?.filterCategories(floor)
                // Without isDirty, the full marker visibility pass runs. With isDirty and a
                // selected POI, only the end marker is toggled, by comparing zoomLevel with that
                // POI's number.
                if(!this@updateFloorVisibility.binding.isDirty!!){
                    this@updateFloorVisibility.updateMarkerVisibility()
                } else if(this@updateFloorVisibility.binding.selectedPoi != null){
                    this@updateFloorVisibility.endMarker?.let{ endMarker ->
                        val targetNumber = this@updateFloorVisibility.binding.selectedPoi!!.number
                        endMarker.isVisible = this@updateFloorVisibility.binding.zoomLevel == targetNumber
                    }
                    this@updateFloorVisibility.binding.selectedPoi!!.number
                }
                // The old tile overlay is removed before the new floor's layer is added.
                // findPlanId gives "" for a floor with no plan.
                this@updateFloorVisibility.tileOverlay?.remove()
                ref.googleMap?.also{ map ->
                    this@updateFloorVisibility.tileOverlay =
                        map.addTileLayer(
                            this@updateFloorVisibility.findPlanId(ref.rotation)
                        )
                }
                // markerMap is keyed by floor number. With rotation 2, lines under key 2 are shown
                // and all other keys are hidden; a null rotation hides them all.
                if(this@updateFloorVisibility.binding.isDirty!!){
                    val markers = this@updateFloorVisibility.markerMap
                    for (i in 0 until markers.size()) {
                        val floorNumber = markers.keyAt(i)
                        val lines = markers.valueAt(i)
                        val currentFloorNum = ref.rotation
                        val shouldShow = currentFloorNum!=null && floorNumber==currentFloorNum
                        for (line in lines) {
                            line.isVisible = shouldShow
                        }
                    }
                }
            }
        }
    }
}

/**
 * 收合 Bottom Sheet 活動詳情面板
 *
 * 若尚未收合則設為 STATE_COLLAPSED 並將內容捲動至頂部，
 * 再將 peek 高度設為畫面高度的四分之一。
 */
fun MapFragment.collapseBottomSheet() {
    val sheet = this.binding.sheetBehavior
    // The sheet is collapsed and scrolled to the top only when it was not already collapsed.
    if(sheet == null || sheet.state != BottomSheetBehavior.STATE_COLLAPSED) {
        this.binding.sheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        this.binding.mapContent.poiSheet.scrollView.smoothScrollTo(0, 0)
    }
    // The peek height is reset on every call to a quarter of the root's measured height. For
    // example, 2000 px gives 500 px, animated.
    this.binding.sheetBehavior?.setPeekHeight(this.binding.root.measuredHeight/4, true)
}

/**
 * 產生數字標記圖（Marker Bitmap）
 *
 * @param poi Poi 資料物件
 * @param number 要顯示在標記上的數字
 * @return 可用於地圖 Marker 的 Bitmap 圖像
 */
fun MapFragment.createNumberedBitmap(poi: Poi, number: Int): Bitmap {
    // One binding is reused for every numbered icon, so each call overwrites the text. The bitmap
    // must be drawn before the next call.
    this.houseTypeItemBinding.nameText.text = number.toString()
    val root = this.houseTypeItemBinding.root
    // UNSPECIFIED specs let the view take its natural size. The layout is centred on the origin so
    // that draw covers the whole bitmap.
    val widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    root.measure(widthSpec, heightSpec)
    root.layout(-root.measuredWidth / 2, -root.measuredHeight / 2,
        root.measuredWidth / 2, root.measuredHeight / 2)
    val bitmap = Bitmap.createBitmap(this.houseTypeItemBinding.root.measuredWidth,
        this.houseTypeItemBinding.root.measuredHeight, Bitmap.Config.ARGB_8888)
    // executePendingBindings pushes the house-type binding into the views right before they are
    // drawn into the bitmap.
    this.houseTypeItemBinding.setHouseType(AppUtils.getGlobalData().houseType)
    this.houseTypeItemBinding.executePendingBindings()
    this.houseTypeItemBinding.root.draw(Canvas(bitmap))
    return bitmap
}

/**
 * 根據 [Poi] 產生地圖用標記（Marker）圖像。
 *
 * @param poi 要轉換為標記圖像的 POI 資料。
 * @return 可用於地圖 Marker 的 Bitmap 圖像
 */
fun MapFragment.createPoiBitmap(poi: Poi): Bitmap {
    // aac_id 1 or 2 takes its icon from categoryIcons keyed by ac_id; 4, 5 or 6 key by aac_id.
    // Both use the same reused view. A missing key leaves that view's previous image.
    val root:View = when (poi.aac_id) {
        1, 2 -> {
            poi.ac_id?.let { code -> this.categoryIcons[code]?.let { resId -> this.cameraLazy.value.image.setImageResource(resId) } }
            this.cameraLazy.value.root
        }
        4, 5, 6 -> {
            poi.aac_id?.let { code -> this.categoryIcons[code]?.let { resId -> this.cameraLazy.value.image.setImageResource(resId) } }
            this.cameraLazy.value.root
        }
        else -> {
            // Any other POI shows its event count on the user-location view.
            this.userLocationLazy.value.labelView.text = poi.event.size.toString()
            this.userLocationLazy.value.root
        }
    }
    // The view is measured at its natural size and laid out around the origin. The bitmap's size
    // is the measured width and height.
    root.measure(
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    root.layout(
        -root.measuredWidth / 2,
        -root.measuredHeight / 2,
        root.measuredWidth / 2,
        root.measuredHeight / 2
    )
    val bitmap = Bitmap.createBitmap(
        root.measuredWidth,
        root.measuredHeight,
        Bitmap.Config.ARGB_8888
    )
    root.draw(Canvas(bitmap))
    return bitmap
}

/**
 * 重新套用樓層資料
 *
 * 資料就緒時，將目前樓層設定到地圖上，並更新詳情頁的樓層列表；
 * 官方路線模式下只列出有活動的樓層。
 */
fun MapFragment.refreshFloors(){
    // Returns when isViewActive is true, and also when eventListData has no value yet.
    if(this.isViewActive) return
    val floorList = AppUtils.getGlobalData().eventListData.value
    if(floorList==null) return // 資料未就緒時略過
    this.binding.roomList?.size
    this.binding.roomList?.forEach { floor ->
        floor.name
        floor.number
        // 找出目前樓層
        if(floor.number==this.binding.rotation!!){
            this.binding.setFloor(floor)
            if(this.binding.googleMap==null){
                this.binding.mapView.getMapAsync(MapReadyHandler(this, 1))
            } else {
                this.binding.googleMap?.also { map ->
                    MapReadyHandler(this, 1).onMapReady(map)
                }
            }
        }
    }
    // The non-guide path publishes every floor to the detail state.
    if(!this.isOfficialGuide){
        // 為詳情頁生成對應樓層資料
        this.binding.detailState?.publishFloors(this.binding.roomList!!)
    } else {
        //官方路線
        val floorSet = ArrayList<Int>()
        // Collects the distinct floor numbers of tortaNor's events. For example, events on 2, 2
        // and 3 give [2, 3].
        for (info in this.tortaNor?.event?: emptyList()) {
            info.floor_number?.let {
                val number = it.toInt()
                if (!floorSet.contains(number)) floorSet.add(number)
            }
        }
        // Keeps the roomList floors whose numbers are in that set, in roomList order.
        val previous = ArrayList<Floor>()
        this.binding.roomList?.let{ all ->
            all.forEach { floor ->
                if(floor.number in floorSet) previous.add(floor)
            }
        }
        // 為詳情頁生成對應樓層資料
        this.binding.detailState?.publishFloors(previous)
    }
}

/**
 * 根據樓層編號查找對應的平面圖 ID
 *
 * @param floorNumber 樓層編號
 * @return 對應的平面圖 ID；若找不到則回傳空字串
 */
fun MapFragment.findPlanId(floorNumber: Int?): String {
    // Returns the plan_id of the first floor with a matching number; a null plan_id also gives "".
    // A null floorNumber matches only a floor whose number is null.
    this.binding.roomList?.let { list ->
        for (floor in list) {
            if (floor.number == floorNumber) {
                return floor.plan_id ?: ""
            }
        }
    }
    return ""
}

/**
 * 將 BottomSheet 設為可隱藏，並切換到 STATE_HIDDEN
 */
fun MapFragment.expandBottomSheet() {
    this.binding.sheetBehavior?.also { sheet ->
        if (sheet.state != BottomSheetBehavior.STATE_HIDDEN) {
            // BottomSheetBehavior only accepts STATE_HIDDEN on a hideable sheet, so hideable is
            // switched on first.
            if (!sheet.isHideable) sheet.isHideable = true
            sheet.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }
}

/**
 * 排程重置地圖覆蓋物狀態
 */
fun MapFragment.resetMapOverlays() {
    // The reset is handed to AppUtils.runOnMain as MapFragmentTask kind 12.
    AppUtils.runOnMain(
        MapFragmentTask(this, 12))
}


/**
 * 更新 Marker 圖示上的數字
 *
 * 官方路線模式顯示 Marker 所帶的編號，否則顯示 POI 的活動數量。
 *
 * @param poi Marker 對應的景點物件。
 * @param marker 需要更新的 Marker 實體。
 */
fun MapFragment.updateMarkerInfoIcon(poi: Poi, marker: Marker?) {
    // Category POIs return here; their icons come from createPoiBitmap instead.
    when (poi.aac_id) {
        1, 2, 4, 5, 6 -> return
    }
    // In guide mode the number is the second item of the marker's Pair tag. Otherwise the POI's
    // event count is shown.
    val num = if (this.isOfficialGuide && marker != null) marker.tag?.let { ((it as Pair<*, *>).second as Number).toInt() }
    else null
    this.mapDataLazy.value.titleView.text = if (this.isOfficialGuide) num.toString()
    else poi.event.size.toString()
    val root = this.mapDataLazy.value.root
    // The reused mapDataLazy view is measured at natural size, laid out around the origin, and
    // drawn into a bitmap of its measured size.
    val group = root as ViewGroup
    root.measure(
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    group.layout(
        -group.measuredWidth / 2,
        -group.measuredHeight / 2,
        group.measuredWidth / 2,
        group.measuredHeight / 2
    )
    val bitmap = Bitmap.createBitmap(
        this.mapDataLazy.value.root.measuredWidth,
        this.mapDataLazy.value.root.measuredHeight,
        Bitmap.Config.ARGB_8888
    )
    this.mapDataLazy.value.root.draw(Canvas(bitmap))
    // With a null marker the bitmap is drawn but not applied.
    marker?.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap))
}

/**
 * 推進到下一個九宮格，回報目前格子已完成。
 *
 * 呼叫 API 回報任務完成、遞增進度，全部完成時標記任務結束，
 * 否則切換到下一個九宮格。
 */
fun MapFragment.advanceMission() {
    this.binding.setNavigating(true)

    // The completion request is sent only when detailState exists. mission.m_id and nineGrid.code
    // must be set, and loginData must hold a Login.
    this.binding.detailState?.let{ state ->
        val m_id = this.mission!!.m_id!!
        val code = this.binding.nineGrid!!.code!!
        val params: HashMap<String, String> = HashMap<String, String>()
            .apply {
                put("m_id", m_id.toString())
                val loginToken = AppUtils.getGlobalData().loginData.value as Login
                put("u_id", loginToken.u_id.toString())
                put("code", code.toString())
            }
        // The response goes to CallbackDispatcher kind 19 on the detail state.
        AppUtils.sendGetRequest(
            "get_mission_complete",
            params,
            CallbackDispatcher(state, 19)
        )
    }
    // gridIndex advances whether or not the request succeeds. With 9 grids, going from 8 to 9 sets
    // routing to true and selects no new grid.
    this.gridIndex++
    val finished = !(this.gridIndex < this.nineGrids!!.size)
    this.binding.setRouting(finished)
    if (!finished){
        this.binding.setNineGrid(this.nineGrids!![this.gridIndex])
    }
}

/**
 * 若播放器正在播放則暫停。
 */
fun MapFragment.stopPlayback() {
    val player = this.videoPlayer
    // A null player, or one that is not playing, is left alone.
    if (player != null && player.isPlaying()) {
        player.pause()
    }
}

/**
 * 檢查 Bottom Sheet 是否已隱藏
 *
 * @return `true` 代表 Bottom Sheet 已隱藏，否則 `false`
 */
fun MapFragment.isBottomSheetHidden(): Boolean {
    // A null behavior counts as not hidden.
    return this.binding.sheetBehavior?.state == BottomSheetBehavior.STATE_HIDDEN
}

/**
 * 播放目前活動資訊中的音訊檔案（若有活動資訊）
 *
 * 記錄播放器目前的播放狀態與語言，並在背景載入音訊。
 *
 * @param audioLang 語音語言
 */
fun MapFragment.playEventAudio(audioLang: AudioLang) {
    // 若當前綁定的活動資訊不為 null，才進行播放邏輯
    this.binding.eventInfo?.let { info ->
        val isPlaying = this.binding.videoPlayer!!.playWhenReady
        // hasVideo is set from the binding's player playWhenReady, and that player must be
        // present.
        this.binding.setHasVideo(isPlaying)
        this.binding.setAudioLang(audioLang)
        val audioUrl = info.audio
        // The audio URL, which may be null, is loaded through AppUtils.execute as a DeferredAction
        // of kind 0 on the binding.
        AppUtils.execute(
            DeferredAction(0, audioUrl, this.binding))
    }
}

/**
 * 依目前樓層與 POI 分類決定每個 Marker 是否顯示，並更新選取中 POI 的圖示
 */
fun MapFragment.updateMarkerVisibility() {
    // Nothing happens without poiIndex. poiCategory must be set for every entry.
    val map = this.binding.poiIndex
    if (map != null) {
        for ((key, value) in map) {
            val category = this.binding.poiCategory!!
            var visible = true
            var selected = false
            // Without an ac_id the category filters by aac_id; with one it filters by ac_id. A POI
            // off the current floor is always hidden. aac_id -1 shows all types on the floor.
            if (category.ac_id == null) {
                if (value.number == this.binding.rotation) {
                    if (value.aac_id != this.binding.poiCategory!!.aac_id) {
                        // -1 代表顯示全部分類
                        if (this.binding.poiCategory!!.aac_id != -1) visible = false
                    }
                } else {
                    visible = false
                }
            } else if (value.number == this.binding.rotation) {
                if (value.ac_id != this.binding.poiCategory!!.ac_id) {
                    if (this.binding.poiCategory!!.aac_id != -1) visible = false
                }
            } else {
                visible = false
            }
            // For example, with category aac_id 3 and no ac_id, a floor POI with aac_id 4 is
            // hidden; with aac_id -1 it stays visible.
            key.isVisible = visible
            if (this.binding.selectedPoi != null) {
                selected = value.id == this.binding.selectedPoi!!.id
            }
            // The marker of the selected POI, matched by id, gets its info icon refreshed on every
            // pass.
            if (selected) {
                this.updateMarkerInfoIcon(this.binding.selectedPoi!!, key)
            }
        }
    }
}

/**
 * 開始導航到選取的 POI
 *
 * 室內 POI 向伺服器請求路線；否則交給外部地圖導航。
 * 無法啟動定位時標記為等待定位。
 */
fun MapFragment.startNavigation() {
    val util = AppUtils.getGlobalData()
    // If GPS cannot start, the fragment still enters navigating state and permissionDenied is set.
    if (util.startGPS(this.mainActivity, this, true)) {
        // A route is requested only when indoor is supported and the selected POI is indoor; every
        // other case falls through to external navigation.
        if (MuseumUiUtil.isIndoorSupported()) {
            val poi = this.binding.selectedPoi!!
            if (poi.is_indoor) {
                this.resetMapOverlays()
                this.binding.setBusy(false)
                this.binding.setNavigating(true)
                this.isNavigating = true
                // The route's answer is drawn only while its request is marked (DispatchAction kind 3).
                this.isSearching = true
                // 移除舊的路線
                val lines = this.markerMap
                // Each old polyline is removed through a main-thread PolylineRemover of kind 3,
                // while markerMap and markerList are cleared right away.
                val iterator = lines.valueIterator()
                while (iterator.hasNext()) {
                    for (polyline in iterator.next()) {
                        AppUtils.runOnMain(PolylineRemover(polyline, 3))
                    }
                }
                lines.clear()
                this.markerList.clear()
                val gdutil = AppUtils.getGlobalData()
                val target = this.binding.selectedPoi!!
                // The request sends the POI id, the user's lat/lng (userLatLngData must have a
                // value) and the floor level. The reply goes to NavigateBackListener kind 0.
                val params = HashMap<String, String>().apply {
                    put("p", target.id.toString())
                    put("lat", gdutil.userLatLngData.value!!.latitude.toString())
                    put("lng", gdutil.userLatLngData.value!!.longitude.toString())
                    put("f", gdutil.floorLevelData.value.toString())
                }
                AppUtils.sendPostRequest(
                    "get_navi_route_xy",
                    params,
                    NavigateBackListener(gdutil, 0)
                )
                return
            }
        }
        this.isNavigating = false
        this.binding.setNavigating(false)
        val activity = this.mainActivity
        // External navigation gets the place_name, or the address when place_name is null.
        val placeName = this.binding.selectedPoi?.place_name ?: this.binding.selectedPoi?.address
        AppNavigator.openExternalNavigation(activity, placeName)
        this.binding.selectedPoi?.place_name ?: this.binding.selectedPoi?.address
    } else {
        this.isNavigating = true
        this.binding.setNavigating(true)
        this.permissionDenied = true
    }
}

/**
 * 切換搜尋面板的顯示狀態（展開/收合），並執行動畫
 *
 * 切換狀態後移動面板、切換工具列控制項，
 * 並淡入或淡出選單中的問答按鈕。
 */
fun MapFragment.toggleSearchPanel() {
    // Flips isMuted. Muted puts the search panel at y 0; unmuted puts it at minus
    // MainActivity.pendingCount.
    this.binding.setMuted(!this.binding.isMuted!!)
    val animator = binding.mapContent.searchPanel.root.animate()
    animator.y(if (this.binding.isMuted!!) 0F else -MainActivity.pendingCount.toFloat())
    animator.setInterpolator(FastOutSlowInInterpolator())
    // Toolbar controls are hidden or shown from binding.mIsMuted.
    if(this.binding.mIsMuted!!) AppNavigator.hideToolbarControls(this.mainActivity)
    else AppNavigator.showToolbarControls(this.mainActivity)
    val icon = optionsMenu!!.findItem(R.id.action_qa_bot).icon
    // While muted, the QA bot icon fades to alpha 0 and its menu item is disabled. Unmuted, it
    // fades to 255 and is enabled again.
    ObjectAnimator.ofInt(icon, "alpha", if (this.binding.isMuted!!) 0 else 255)
        .apply { interpolator = FastOutSlowInInterpolator(); start() }
    optionsMenu!!.findItem(R.id.action_qa_bot).isEnabled = !this.binding.isMuted!!

    // Muting with an empty itemList runs MapFragmentTask kind 1 when the slide ends. Unmuting runs
    // kind 2 when it starts.
    if (this.binding.isMuted!! && this.binding.itemList!!.size == 0) {
        animator.withEndAction(
            MapFragmentTask(this, 1))
        animator.start()
    } else {
        if (!this.binding.isMuted!!) {
            animator.withStartAction(
                MapFragmentTask(this, 2))
        }
        animator.start()
    }
}

/**
 * 設定資訊面板（Panel）的顯示或隱藏狀態，並以動畫滑入或滑出畫面。
 *
 * @param visible 是否顯示面板；true 為顯示，false 為隱藏。
 */
fun MapFragment.setPanelVisible(visible: Boolean?) {
    // Showing is refused when offline or in guide mode; hiding always proceeds. visible is copied
    // into busy, which drives the target position.
    if(visible!! && (this.binding.isOffline!! || this.isOfficialGuide)) return
    val panel = this.binding.mapContent.infoPanel
    this.binding.setBusy(visible)
    val animator = panel.animate()
    // Hidden puts the panel at minus its measured height, above its top edge; shown puts it at y
    // 0.
    animator.y(if (this.binding.isBusy!!) 0f else (-(panel.measuredHeight).toFloat()))
    animator.setInterpolator(FastOutSlowInInterpolator())
    animator.start()
}

/**
 * 展示指定索引的九宮格任務詳情頁，更新標題、描述內容與按鈕行為。
 *
 * @param index 要顯示的九宮格索引（0-based）。
 */
fun MapFragment.showMissionPage(index: Int) {
    // Returns while the fragment is not visible. index is 0-based, and the title uses index + 1.
    if(!this.isVisible) return
    val nineGrid = this.nineGrids!![index]
    val pDescribe = nineGrid.p_describe ?: ""
    val ref = this.binding
    // 更新標題
    ref.setLabel(getString(
            R.string.field_mission_title,
            this.mission!!.m_title,
            MuseumUiUtil.numberToWord(index + 1)
        )
    )
    // 修正圖片 URL 並包成 HTML
    val body = pDescribe.replace("src=\"//", "src=\"https://").trim().replace("height=\"80%\" ", "")
    val html = String.format(
        "<html><body style='word-break:break-all;color:#333333;font-size:18sp;text-align:justify;'>%s</body></html>",
        body
    ).replace("<p><br></p>", "<br>")
    // 載入 HTML 內容
    val page = ref.missionPage
    page.webView.apply {
        scrollTo(0, 0)
        settings.apply {
            // JavaScript is enabled for the mission HTML, and the page is scrolled to the top
            // before loading.
            javaScriptEnabled = true
        }
        loadDataWithBaseURL(
            "", html, "text/html", "UTF-8", ""
        )
    }
    // 顯示區域
    ref.setPromoted(true)
    val activity = this.mainActivity
    AppNavigator.setToolbarTitle(activity, activity.getString(R.string.nav_dest_3))
    // 設定按鈕行為
    page.actionButton.setOnClickListener(
        DialogButtonListener(25, this, ref))
}

/**
 * 進入下一個九宮格。
 *
 * 流程：
 * 1. 呼叫 [advanceMission] 更新進度與服務端狀態。
 * 2. 畫面可見時，在目前的 Activity 上執行後續的提示動畫。
 */
fun MapFragment.showNextStep() {
    // 更新任務進度
    this.advanceMission()
    // isDialogSuppressed is set even when the fragment is hidden and the method returns.
    this.isDialogSuppressed = true

    // 非可見狀態時直接返回
    if (!this.isVisible) return

    // isRouting is read after advanceMission, so it tells whether the last grid was just finished.
    val l0 = this.binding.isRouting!!
    val callback = MapNavigationTask(this, 0)
    val activity = AppUtils.pendingActivity
    // The dialog is posted only to an unfinished pending activity, and isDialogShowing is set
    // before posting.
    if (activity != null && !activity.isFinishing) {
        AppUtils.isDialogShowing = true
        activity.runOnUiThread(androidx.camera.core.processing.DeferredTask(activity, 24, l0, callback))
    }
}

/**
 * 載入樓層列表資料。
 *
 * 清空搜尋結果後，依分區、語言、關鍵字與位置向伺服器請求樓層資料。
 */
fun MapFragment.loadFloorList() {
    // The old results are cleared and pushed to the adapter before the request, so the list is
    // empty while refreshing.
    this.binding.setRefreshing(true)
    this.binding.itemList?.clear()
    (binding.mapContent.searchPanel.resultList.adapter as PoiSearchAdapter?)?.updateResults(this.binding.itemList!!)
    this.binding.detailState?.let{ state ->
        val data = HashMap<String, String>()
        val zone = AppUtils.getGlobalData().houseType
        data["zone"] = zone.toString()
        data["lang"] = Locale.getDefault().language
        // The keyword comes from the detail state's observable text, or empty when it is null.
        data["keyword"] =
            (state.getObservableText().get() as String?) ?: ""
        // device_id, login_token and lat/lng are added only when each is available.
        if (AppGlobals.deviceId.length > 0) {
            data["device_id"] = AppGlobals.deviceId
        }
        val gdutil = AppUtils.getGlobalData()
        if(gdutil.isLoggedIn()) {
            val loginToken = gdutil.getLoginToken()
            data["login_token"] = loginToken!!
        }
        val latLng = gdutil.userLatLngData.value as LatLng?
        latLng?.let {
            val lat = it.latitude
            val lng = it.longitude
            data["lat"] = lat.toString()
            data["lng"] = lng.toString()
        }
        // The floor response goes to RequestDelegate kind 22.
        AppUtils.sendPostRequest(
            "get_floor",
            data,
            RequestDelegate(state, 22)
        )
    }
}

/**
 * 導航到目前九宮格對應的 POI。
 *
 * 鎖定 BottomSheet 拖曳、隱藏資訊面板、顯示目標 POI 標記後開始導航。
 */
fun MapFragment.navigateToGridPoint(){
    // Sheet dragging is locked and the info panel hidden before the marker for the grid's p_id is
    // shown.
    this.binding.sheetBehavior?.isDraggable = false
    this.setPanelVisible(false)
    this.resetMapOverlays()
    this.showPoiMarker(this.binding.nineGrid!!.p_id!!)
    // startNavigation reads selectedPoi with !!, so a null selection returns first.
    if(this.binding.selectedPoi==null) return
    this.startNavigation()
}

/**
 * 根據目前的 Marketing 資訊顯示對應的內容區塊。
 *
 * 依 `marketing_type` 顯示是非題、配對題、選擇題、影片或圖文內容；
 * 每次只會執行一次。
 */
fun MapFragment.showMarketingContent() {
    // isMarketingShowing is set before any branch, so a later call returns at once even if this
    // one left early.
    if (this.isMarketingShowing) return
    this.isMarketingShowing = true

    val marketing = this.binding.marketing
    // With no marketing data, hasNoMarketing and navigating are set. A null type returns, and
    // unknown types do nothing.
    if (marketing == null) {
        this.hasNoMarketing = true
        this.binding.setNavigating(true)
        return
    }
    val marketingType = marketing.marketing_type ?: return

        when (marketingType) {
            "topic_boolean" -> {
                val marketingContent = marketing.marketing_content!!
                if (!this.isVisible) return

                // The radio listener (kind 0) writes the yes/no answer into this ref, and the
                // submit listener (kind 9) reads it.
                val yesNo = Ref.BooleanRef()

                binding.booleanTopic.titleText.text = marketingContent.topic_title
                binding.booleanTopic.answerGroup.setOnCheckedChangeListener(
                    RadioCheckListener(
                        yesNo,
                        0
                    )
                )
                binding.booleanTopic.submitButton.setOnClickListener(
                    ClickActionListener(
                        marketingContent, 9, yesNo, this))
                this.binding.setSelected(true)
            }
            "topic_matching" -> {
                val marketingContent = marketing.marketing_content!!
                if (!this.isVisible) return

                // 初始化資料結構
                this.binding.setPoiIndex(HashMap())
                this.binding.setOptionList(marketingContent.getDragMatchOptionsIndex())
                this.binding.optionList.toString()

                // 畫布初始化
                this.binding.dragMatch.titleText.text = marketingContent.topic_title
                this.binding.dragMatch.drawView.apply {
                    freeDraw = false
                    clear()
                }

                // Both refs are shared with FragmentClickListener kind 2, which holds the matching
                // start and end between clicks.
                val startPoint = Ref.ObjectRef<Any?>()
                val endPoint = Ref.ObjectRef<Any?>()

                // 綁定事件監聽器
                binding.setDragMatchOnClickListener(
                        FragmentClickListener(
                            2, endPoint, startPoint, this, marketingContent))

                this.binding.setExpanded(true)
            }
            "topic_selection" -> {
                val marketingContent = marketing.marketing_content!!
                if (!this.isVisible) return

                // The selection radio listener (kind 1) writes the chosen answer here, and the
                // submit listener (kind 10) reads it.
                val selected = Ref.ObjectRef<String>()
                selected.element = ""

                binding.selectionTopic.titleText.text = marketingContent.topic_title
                binding.selectionTopic.answerGroup.setOnCheckedChangeListener(
                    RadioCheckListener(
                        selected,
                        1
                    )
                )
                binding.selectionTopic.submitButton.setOnClickListener(
                    ClickActionListener(
                        marketingContent, 10, selected, this))
                this.binding.setEnabled(true)
            }
            "none" -> this.showNextStep()
            "video" -> {
                val marketingContent = marketing.marketing_content!!
                // Video and photo-text steps call advanceMission before the visibility check, so
                // progress is counted even when the fragment is hidden.
                this.advanceMission()
                if (!this.isVisible) return
                // The player view observes the fragment lifecycle. PlayerReadyCallback kind 1 gets
                // the content once the player is ready.
                lifecycle.addObserver(binding.marketingVideoLayout.marketingVideo)
                binding.marketingVideoLayout.marketingVideo.getYouTubePlayerWhenReady(
                    PlayerReadyCallback(
                        marketingContent, this, 1
                    )
                )
                binding.marketingVideoLayout.closeButton.setOnClickListener(
                    MapClickListener(
                        this, 2
                    )
                )
                binding.setVisible(true)
                this.isDialogSuppressed = true
            }
            "phoho_text" -> {
                this.advanceMission()
                this.isDialogSuppressed = true
                if (!this.isVisible) return
                // isRouting is read after advanceMission and passed with the content to a
                // DialogRunnable of kind 6.
                val l0 = this.binding.isRouting!!
                val marketingContent = marketing.marketing_content!!
                val callback = MapNavigationTask(this, 1)
                val activity = AppUtils.pendingActivity
                if (activity != null && !activity.isFinishing) {
                    AppUtils.isDialogShowing = true
                    activity.runOnUiThread(androidx.camera.core.DialogRunnable(activity, l0, marketingContent, callback, 6))
                }
            }
        }
}

/**
 * 尋找附近同類型設施
 *
 * 依使用者選擇的快速導航類型與目前位置向後端發送請求，
 * 發送前先移除舊的路線。
 */
fun MapFragment.navigateNearby() {
    // This follows the indoor branch of startNavigation but needs no GPS start. Old lines are
    // removed through PolylineRemover kind 4.
    this.setPanelVisible(false)
    this.resetMapOverlays()
    this.binding.setBusy(false)
    this.binding.setNavigating(true)
    this.isNavigating = true
    this.isSearching = true
    // 移除舊的路線，準備重新繪製
    val lines = this.markerMap
    val iterator = lines.valueIterator()
    while (iterator.hasNext()) {
        for (polyline in iterator.next()) {
            AppUtils.runOnMain(PolylineRemover(polyline, 4))
        }
    }
    lines.clear()
    this.markerList.clear()

    // 準備查詢附近類型設施的 API 請求參數
    val gdutil = AppUtils.getGlobalData()
    val type = this.quickNavType!!
    // The request sends zone, floor, lat/lng and quickNavType; quickNavType and userLatLngData
    // must be set.
    val params = HashMap<String, String>().apply {
        put("zone", gdutil.houseType.toString())
        put("f", gdutil.floorLevelData.value.toString())
        put("lat", gdutil.userLatLngData.value!!.latitude.toString())
        put("lng", gdutil.userLatLngData.value!!.longitude.toString())
        put("type", type)
    }

    // 發送網路請求，取得附近最近的同類型設施資訊
    AppUtils.sendPostRequest(
        "get_navi_nearby_type",
        params,
        ImuseHouseInfoViewModel(gdutil)
    )
}

/**
 * Hands MapFragmentTask kind 10 to AppUtils.runOnMain.
 */
fun MapFragment.scheduleRefresh() {
    AppUtils.runOnMain(MapFragmentTask(this, 10))
}

/**
 * 結束導航並重置地圖狀態。
 *
 * 1. 移除所有路線 Polyline 並更新 Marker 顯示。
 * 2. 收起導航列並恢復工具列與面板。
 * 3. 移除選取的 Marker、恢復起點 Marker。
 * 4. 清除路線上的定位點。
 */
fun MapFragment.clearRoutesAndReset() {

    // 清除所有地圖 Polyline
    val markers = this.markerMap
    // Polylines are removed directly here and each list is emptied, but the floor keys stay in
    // markerMap.
    for (i in 0 until markers.size()) {
        markers.keyAt(i)
        val lines = markers.valueAt(i)
        for (polyline in lines) {
            polyline.remove()
        }
        lines.clear()
    }
    this.updateMarkerVisibility()

    if (!this.binding.isOffline!! && !this.isOfficialGuide) {
        AppNavigator.showToolbarControls(mainActivity)
    }
    // The navi bar slides up by its own height. MapFragmentTask kind 3 runs when the slide ends.
    val animator = this.binding.mapContent.naviBar.animate()
    animator.y(-(this.binding.mapContent.naviBar.measuredHeight.toFloat()))
    animator.setInterpolator(FastOutSlowInInterpolator())
    animator.withEndAction(MapFragmentTask(this, 3))
    animator.start()

    if (!this.binding.isOffline!! && !this.isOfficialGuide) {
        // Kind 5 runs on the main thread online outside guide mode, and again 300 ms later on
        // every call.
        AppUtils.runOnMain(MapFragmentTask(this, 5))
    }
    this.isNavigating = false

    this.binding.sheetBehavior?.apply {
        isHideable = true
    }
    this.binding.root.postDelayed(
        MapFragmentTask(this, 5),300L)
    this.binding.setNavigating(false)
    this.binding.setLoading(false)
    this.binding.setOpen(false)
    // The selected marker is removed and cleared, and the start marker is shown again.
    if(this.selectedMarker!=null){
        this.selectedMarker?.remove()
        this.selectedMarker = null
    }
    this.startMarker?.let{ start ->
        start.isVisible = true
    }
    // 清除路線上的定位點
    if(MapConfig.autoRefresh){
        val gdutil = AppUtils.getGlobalData()
        gdutil.pointOnPath = null
        gdutil.updatePosInfo()
    }
}
