/*
 * Collects app-wide helpers and a result callback in one class. A MuseumUiUtil instance reacts to
 * a ResultShell according to the kind it was built with. Kind 3 turns the data into a GeofenceData
 * list and posts it to GeofenceRepository's live data. Kind 4 clears the login when the result
 * failed. The companion object forwards thin aliases to helpers for resources, dp scaling cached
 * in AppGlobals, bitmap rotation, map markers, background loading on threads, and polygon tests
 * that read the user position held by GlobalDataUtil. Several of these helpers create
 * GlobalDataUtil.instance on first use, so whichever runs first creates that shared holder.
 */
package com.fenveria.tsf.util

import android.app.Application
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.net.Uri
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.core.content.ContextCompat
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.MediatorLiveData
import androidx.media3.common.MediaItem

import app.image.BitmapTarget

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.reflect.TypeToken
import com.fenveria.tsf.IMuseumApplication
import com.fenveria.tsf.emnu.HouseType
import com.fenveria.tsf.model.GeofenceData
import com.fenveria.tsf.model.Path
import com.fenveria.tsf.model.ResultShell

import java.io.ByteArrayInputStream

import kotlin.math.abs

/**
 * A callback whose behaviour is fixed by kind at construction. The instance from getInstance has
 * kind 0, so it falls to the empty branch and ignores results.
 */
class MuseumUiUtil(val kind: Int) : ResultCallback {
    override fun onResult(shell: ResultShell) {
        // Only kinds 3 and 4 act on the result; every other kind returns without doing anything.
        when(kind){
            3 -> {
                val gson = AppUtils.getGson()
                // the serialized result is not used
                gson.toJson(shell)
                if(shell.result){
                    // shell.data is written back to JSON and parsed again so it is read as a list
                    // of GeofenceData. The TypeToken keeps the element type that erasure would
                    // drop.
                    val dataType = object : TypeToken<MutableList<GeofenceData?>?>() {}.type
                    val geofenceInfoList = gson.fromJson<MutableList<GeofenceData>>(gson.toJson(shell.data), dataType)

                    (GeofenceRepository.geofenceLiveData.value as MediatorLiveData<Any?>).postValue(geofenceInfoList)
                }
            }
            4 -> {
                // the serialized result is not used
                AppUtils.getGson().toJson(shell)
                // A successful kind 4 result leaves the login as it is; only a false result clears
                // it, creating GlobalDataUtil.instance first if it is still null.
                if(!shell.result){
                    if (GlobalDataUtil.instance == null) {
                        GlobalDataUtil.instance = GlobalDataUtil()
                    }
                    GlobalDataUtil.instance!!.clearLogin()
                }
            }
            else -> {

            }
        }
    }

    /**
     * Errors are dropped for every kind, so callers get no signal when a request fails.
     */
    override fun onError(e: Exception) {

    }

    private fun handleResult(shell: ResultShell) {

    }

    /**
     * Foot of the perpendicular from the user's position to the line through the
     * segment starting at [startIndex]. If its distances to the two segment ends
     * differ by more than 5, the segment end nearer to the user is returned instead.
     */
    fun nearestPointOnSegment(startIndex: Int,
        direction: ArrayList<Path>,
        map: GoogleMap): LatLng? {
        if (direction.size == 0) return null
        if (GlobalDataUtil.instance == null) {
            GlobalDataUtil.instance = GlobalDataUtil()
        }
        // Without a known user position there is nothing to project, so the method returns null.
        val curLatLngData = GlobalDataUtil.instance!!.userLatLngData.getValue() ?: return null

        val pPathStart = direction.get(startIndex).latLng
        // startIndex must be at most size - 2, because the segment end is read at startIndex + 1;
        // a larger index makes get throw IndexOutOfBoundsException.
        var pPathEnd = direction.get(startIndex + 1).latLng
        val x0 = pPathStart.longitude
        val y0 = pPathStart.latitude
        val x1 = pPathEnd.longitude
        val y1 = pPathEnd.latitude

        // The segment is treated as the planar line lat = b * lon + a, and c is the slope of its
        // perpendicular. Example: start (lon 0, lat 0), end (2, 2) gives b = 1, a = 0, c = -1; for
        // a user at lon 2, lat 0, x2 = (0 + 2 - 0) / 2 = 1 and y2 = 1.
        val a = (x1 * y0 - x0 * y1) / (x1 - x0)
        val b = (y1 - y0) / (x1 - x0)
        val c = -1 / b
        // A vertical segment (equal longitudes) uses the start longitude and the user latitude, so
        // the non-finite a, b and c from the zero division are never read. A horizontal segment
        // has b = 0, which makes a equal the shared latitude, so y2 = b * x2 + a gives that
        // latitude back.
        val x2 = if (x1 == x0) x0 else if (y1 == y0) curLatLngData.longitude else (curLatLngData.latitude - c * curLatLngData.longitude - a) / (b - c)
        val y2 = if (x1 == x0) curLatLngData.latitude else b * x2 + a
        val nearestLatLng = LatLng(y2, x2)

        // check distance between test point and point on segment
        val d = abs(com.google.maps.android.SphericalUtil.computeHeading(pPathStart, nearestLatLng) - com.google.maps.android.SphericalUtil.computeHeading(nearestLatLng, pPathEnd)).let { if (it > 180.0) 360.0 - it else it }
        nearestLatLng.toString()

        // At more than 5 degrees the foot is treated as off the segment, and the nearer endpoint
        // by spherical distance in meters is returned instead.
        if (d > 5.0) {
            return if (com.google.maps.android.SphericalUtil.computeDistanceBetween(curLatLngData, pPathStart) < com.google.maps.android.SphericalUtil.computeDistanceBetween(
                    curLatLngData,
                    pPathEnd
                )
            ) {
                pPathStart
            } else {
                pPathEnd
            }
        }
        return nearestLatLng

    }

    companion object {

        val dTag by lazy {
            "FileDownloader"
        }


        @JvmStatic
        fun uploadStream(
            fileStream: ByteArrayInputStream,
            imageView: View? = null,
            callback: BitmapCallback,
            kind: Int = 0
        ){
            // Each call starts a fresh Thread, so the decode and the callback run off the calling
            // thread. The screen width and height go to BitmapDecodeTask, and kind is not passed
            // on.
            val thread = Thread(BitmapDecodeTask(fileStream, IMuseumApplication.screenWidth, imageView, IMuseumApplication.screenHeight, callback))
            thread.start();
        }

        @JvmField
        var instance : MuseumUiUtil? = null

        /**
         * Wraps the content in a minimal HTML document. The padding and color parameters are
         * currently not applied.
         */
        @JvmStatic
        fun buildColoredHtml(
            padding: Int = 8,
            bgColor: String? = "40ffffff",
            textColor: String? = "4b4b4b",
            content: String?
        ): String {
            return "<html><body>$content</body></html>"
        }

        /**
         * Wraps HTML produced by the CMS in a minimal document after replacing
         * "font-size:20px" with "font-size:16px".
        */
        @JvmStatic
        fun toHtmlWithFontSize(htmlStr: String?): String {
            // A null htmlStr is formatted as the text "null". A "#" stays, so "color:#333" keeps
            // its colour.
            return String.format("<html><body>%s</body></html>",
                htmlStr?.replace("font-size:20px", "font-size:16px")
            )
        }

        /**
         * Lazily creates the shared instance with kind 0 and returns that same object on later
         * calls.
         */
        @JvmStatic
        fun getInstance(): MuseumUiUtil {
            if (instance == null) {
                instance = MuseumUiUtil(0)
            }
            return instance!!
        }

        /**
         * The wrappers from here down to houseTypeAt only forward to the helpers below.
         * drawableToDescriptor and getBitmapDescriptor both reach bitmapDescriptorFromResource,
         * and isIndoorSupported and isIndoorNavigationAvailable both reach isInHouseRegion.
         */
        @JvmStatic
        fun appContext(): Application = getAppContext()

        @JvmStatic
        fun getString(resId: Int): String = getStringRes(resId)

        @JvmStatic
        fun getColor(resId: Int): Int = getColorRes(resId)

        @JvmStatic
        fun getDimension(resId: Int): Float = getDimensionPx(resId)

        @JvmStatic
        fun displayScale(dp: Float): Float = dpToPx(dp)

        @JvmStatic
        fun drawableToDescriptor(resId: Int): BitmapDescriptor = bitmapDescriptorFromResource(resId)

        @JvmStatic
        fun getBitmapDescriptor(resId: Int): BitmapDescriptor = bitmapDescriptorFromResource(resId)

        @JvmStatic
        fun toColorStateList(color: Int): ColorStateList = colorStateList(color)

        @JvmStatic
        fun rotateBitmap(orientation: Int, bitmap: Bitmap): Bitmap = rotateByExif(orientation, bitmap)

        @JvmStatic
        fun createMediaItem(url: String?): MediaItem? = url.toMediaItem()

        @JvmStatic
        fun floorName(floor: Int?): String = floorLabel(floor)

        @JvmStatic
        fun getTag(): String = dTag

        @JvmStatic
        fun nearestSegment(direction: ArrayList<Path>, floorNumber: Int): Int? = findNearestSegmentOnFloor0(direction, floorNumber)

        @JvmStatic
        fun isIndoorSupported(): Boolean = isInHouseRegion()

        @JvmStatic
        fun isIndoorNavigationAvailable(): Boolean = isInHouseRegion()

        @JvmStatic
        fun houseTypeAt(latLng: LatLng): HouseType = locateHouseType(latLng)

        @JvmStatic
        fun getStringRes(resId: Int): String {
            return getAppContext().getString(resId)
        }

        @JvmStatic
        fun getDimensionPx(resId: Int): Float {
            return getAppContext().resources.getDimension(resId)
        }

        @JvmStatic
        fun dpToPx(dp: Float): Float {
            // -1f marks the scale as not computed yet. The pixel size of 1 dp is computed once and
            // cached in AppGlobals. Example: with a density of 2.625, dpToPx(16f) returns 42.
            if (AppGlobals.displayScale == -1f) {
                AppGlobals.displayScale = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    1f,
                    getAppContext().resources.displayMetrics
                )
            }
            return AppGlobals.displayScale * dp
        }

        @JvmStatic
        fun getColorRes(resId: Int): Int {
            return ContextCompat.getColor(getAppContext(), resId)
        }

        @JvmStatic
        fun downloadImage(imageLoc: String, target: BitmapTarget) {
            // The BitmapTarget is passed as the callback, with no cache file name or view.
            loadUrlAsync(imageLoc, callback = target)
        }

        @JvmStatic
        fun downloadFile(context: Context, url_: String, fileName: String, callback: DownloadCallback) {
            // The download and the callback both run on this new thread, so callback code that
            // touches views must switch threads itself.
            Thread { saveUrlToFile(url_, context, fileName, callback) }.start()
        }

        /**
         * Saves the body of url_ as fileName in the app's files folder, then tells callback. A
         * failed download (no connection, an unreachable url) tells it nothing.
         */
        private fun saveUrlToFile(url_: String, context: Context, fileName: String, callback: DownloadCallback) {
            val file = java.io.File(context.filesDir, fileName)
            try {
                // use closes both the network stream and the file stream. An existing file with
                // the same name is overwritten. A malformed url throws MalformedURLException,
                // which is an IOException, so it is also dropped silently. If copying stops
                // partway, the partly written file stays on disk.
                java.net.URL(url_).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
            } catch (e: java.io.IOException) {
                return
            }
            callback.onDownloaded(file)
        }

            @JvmStatic
        fun String?.toMediaItem(): MediaItem? {
            // The trim removes every character up to a space, control characters included, so
            // null, "" and "\t " all give no MediaItem.
            if (this == null || this.trim { it <= ' ' }.isEmpty()) return null
            var uri = Uri.parse(this)
            return MediaItem.fromUri(uri)
        }

        @JvmStatic
        fun loadUrlAsync(
            urlStr: String,
            cacheFileName: String? = null,
            imageView: View? = null,
            callback: BitmapCallback,
            kind: Int = 0
        ) {
            // Every kind loads the same way; kind is not read here.
            AppUtils.runOnMisc(BitmapLoadTask(urlStr, callback, cacheFileName, imageView, true))
        }


        @JvmStatic
        fun rotateByExif(orientation:Int, bitmap: Bitmap) : Bitmap {
            // initializes the lazy tag
            MuseumUiUtil.dTag
            // Only the three pure rotations are handled. Normal, undefined and the flip or
            // transpose orientations return the same bitmap object unchanged.
            when(orientation){
                ExifInterface.ORIENTATION_ROTATE_90 -> return rotate(90, bitmap);
                ExifInterface.ORIENTATION_ROTATE_180 -> return rotate(180, bitmap);
                ExifInterface.ORIENTATION_ROTATE_270 -> return rotate(270, bitmap);
            }
            return bitmap;
        }

        private fun rotate(degree:Int, bitmap: Bitmap) : Bitmap{
            val width = bitmap.width
            val height = bitmap.height
            val mtx = Matrix()
            mtx.postRotate(degree.toFloat())

            // A new bitmap is created with filtering on, and the source is not recycled. For 90
            // and 270 the sides swap, so a 400x300 input gives a 300x400 result.
            return Bitmap.createBitmap(bitmap, 0, 0, width, height, mtx, true)
        }

        @JvmStatic
        fun bitmapDescriptorFromResource(resId: Int): BitmapDescriptor {
            // A missing resource makes the !! throw. A drawable without an intrinsic size reports
            // -1, which createBitmap rejects.
            val drawable = ContextCompat.getDrawable(getAppContext(), resId)!!
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
            drawable.draw(Canvas(bitmap))
            return BitmapDescriptorFactory.fromBitmap(bitmap)
        }

        @JvmStatic
        fun colorStateList(color: Int): ColorStateList {
            // withAlpha(255) forces full opacity, so 0x80FF0000 becomes the same red at 0xFF.
            return ColorStateList.valueOf(color).withAlpha(255)
        }


        @JvmStatic
        fun locateHouseType(currentLatLng: LatLng): HouseType {
            // The outlines are tested in a fixed order, and the first polygon that holds the point
            // wins. geodesic = false joins vertices with straight lat/lng lines. A point inside
            // none of the five outlines counts as TSF.
            if(com.google.maps.android.PolyUtil.containsLocation(currentLatLng, MapConfig.zoneOutlineA, false)) {
                return HouseType.NTSEC;
            } else if (com.google.maps.android.PolyUtil.containsLocation(currentLatLng, MapConfig.zoneOutlineB, false)) {
                return HouseType.NMMST;
            } else if (com.google.maps.android.PolyUtil.containsLocation(currentLatLng, MapConfig.zoneOutlineC, false)) {
                return HouseType.NMNS;
            } else if (com.google.maps.android.PolyUtil.containsLocation(currentLatLng, MapConfig.zoneOutlineD, false)) {
                return HouseType.NMMBA;
            } else if (com.google.maps.android.PolyUtil.containsLocation(currentLatLng, MapConfig.zoneOutlineF, false)) {
                return HouseType.NSTM;
            } else {
                return HouseType.TSF
            }
        }

        @JvmStatic
        fun findNearestSegmentOnFloor0(direction: ArrayList<Path>,
                                       floorNumber: Int): Int? {
            if (direction.size == 0) return null

            if (GlobalDataUtil.instance == null) {
                GlobalDataUtil.instance = GlobalDataUtil()
            }
            val curLatLngData = GlobalDataUtil.instance!!.userLatLngData.getValue()  ?: return null
            val size = direction.size
            var distance = 0.0
            // segmentIndex starts at 0, so it stays 0 when no segment lies fully on floorNumber. A
            // list of one path also gives 0, because the loop never runs.
            var segmentIndex:Int? = 0
            var distanceMin = -1.0
            for (i in 0 until size - 1) {
                if (i >= direction.size) return null
                val path0 = direction[i]
                val path1 = direction[i + 1]
                // Both ends of a segment must be on the requested floor. Example: floors [1, 1, 2,
                // 2] with floorNumber 2 leave only i = 2, so 2 is returned.
                if (path0.floor_number != null && path0.floor_number == floorNumber
                    && path1.floor_number != null && path1.floor_number == floorNumber) {
                    // distanceToLine gives meters from the user to the segment, and the smallest
                    // one keeps its start index. On a tie the earlier index stays, because the
                    // test is a strict less-than.
                    distance = com.google.maps.android.PolyUtil.distanceToLine(curLatLngData, path0.latLng, path1.latLng)
                    if(distanceMin == -1.0 || distance < distanceMin) {
                        segmentIndex = i
                        distanceMin = distance
                    }
                }
            }
            return segmentIndex
        }

        @JvmStatic
        fun showKeyboard(editView: TextInputEditText) {
            // The input method service is looked up through the application context, and nothing
            // happens if it is unavailable.
            val inputMethodManager = getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            inputMethodManager?.showSoftInput(editView, InputMethodManager.SHOW_IMPLICIT)
        }

        @JvmStatic
        fun hideKeyboard(editView: TextInputEditText) {
            val inputMethodManager = getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            inputMethodManager?.hideSoftInputFromWindow(editView.windowToken, 0)
        }

        @JvmStatic
        fun getAppContext(): Application {
            return AppGlobals.application
        }

        @JvmStatic
        fun isInHouseRegion(): Boolean {
            // This reads the global data through AppUtils.getGlobalData() rather than
            // GlobalDataUtil.instance, and it returns false while no user position is known.
            AppUtils.getGlobalData().let {
                if(it.userLatLngData.value != null && (
                    com.google.maps.android.PolyUtil.containsLocation(it.userLatLngData.value!!, when(AppUtils.getGlobalData().houseType) {
                        HouseType.NTSEC -> MapConfig.zoneOutlineA
                        HouseType.NMMST -> MapConfig.zoneOutlineB
                        HouseType.NMNS -> MapConfig.zoneOutlineC
                        HouseType.NMMBA -> MapConfig.zoneOutlineD
                        HouseType.NSTM -> MapConfig.zoneOutlineF
                        else -> MapConfig.campusOutline
                    }, false) || com.google.maps.android.PolyUtil.containsLocation(it.userLatLngData.value!!, when(AppUtils.getGlobalData().houseType) {
                        HouseType.NMMBA -> MapConfig.zoneOutlineE
                        else -> MapConfig.campusOutline
                    }, false)
                )) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun isInAnyRegion(): Boolean {
            if (GlobalDataUtil.instance == null) {
                GlobalDataUtil.instance = GlobalDataUtil()
            }
            GlobalDataUtil.instance!!.userLatLngData.value?.let {
                // Only outlines A, B, C, D and F are checked here; E and the campus outline never
                // count.
                if((com.google.maps.android.PolyUtil.containsLocation(it, MapConfig.zoneOutlineA, false) || com.google.maps.android.PolyUtil.containsLocation(it, MapConfig.zoneOutlineB, false) ||
                            com.google.maps.android.PolyUtil.containsLocation(it, MapConfig.zoneOutlineC, false) || com.google.maps.android.PolyUtil.containsLocation(it, MapConfig.zoneOutlineD, false) ||
                            com.google.maps.android.PolyUtil.containsLocation(it, MapConfig.zoneOutlineF, false))
                ) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun numberToWord(number:Int):String {
            var isEnglish = MapConfig.language == "zh-TW"
            // When MapConfig.language is exactly "zh-TW", 1 to 9 map to the escaped character
            // strings, and in every other language they map to English words. Any other number,
            // such as 0, 10 or -3, is returned as its digits, so 12 gives "12".
            return when(number) {
                1 -> if(isEnglish) "\u4E00" else "one"
                2 -> if(isEnglish) "\u4E8C" else "two"
                3 -> if(isEnglish) "\u4E09" else "three"
                4 -> if(isEnglish) "\u56DB" else "four"
                5 -> if(isEnglish) "\u4E94" else "five"
                6 -> if(isEnglish) "\u516D" else "six"
                7 -> if(isEnglish) "\u4E03" else "seven"
                8 -> if(isEnglish) "\u516B" else "eight"
                9 -> if(isEnglish) "\u4E5D" else "nine"
                else -> "$number"
            }
        }

        @JvmStatic
        fun floorLabel(floor:Int?): String {
            // -1 is the only basement label. Every other value gets an F suffix, so 3 gives "3F",
            // 0 gives "0F" and -2 gives "-2F". null gives an empty string.
            return when(floor) {
                -1 -> "B1"
                null -> ""
                else -> {
                    "${floor}F"
                }
            }
        }
    }
}
