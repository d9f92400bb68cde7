/*
 * Groups many unrelated callback, factory and listener interfaces into one class whose integer id
 * picks a behaviour and whose obj field holds the object that behaviour acts on. A constructor
 * sets id and obj once. Methods that serve several ids branch on id. Methods that serve one
 * purpose simply cast obj to the type they need, so calling one on an instance built for another
 * id throws. Glide, Lottie, Play services tasks, data binding, ViewPager and app screens call in
 * through the interface methods. Results leave through the wrapped object or through actions
 * posted to the main thread.
 */
package app.delegate

import android.content.ContentResolver
import android.content.res.AssetManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MediatorLiveData
import adapters.IndexedCallback
import adapters.StringCallback
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieResult
import com.airbnb.lottie.network.FileExtension
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.StreamAssetPathFetcher
import com.bumptech.glide.load.data.StreamLocalUriFetcher
import com.bumptech.glide.manager.SupportRequestManagerFragment
import com.bumptech.glide.RequestManager
import com.bumptech.glide.manager.RequestManagerTreeNode
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.mlkit.vision.barcode.internal.zzh
import com.ldf.calendar.view.Calendar
import com.fenveria.tsf.AppNavigator
import com.fenveria.tsf.R
import com.fenveria.tsf.emnu.HouseType
import com.fenveria.tsf.imuse.ui.customview.OverlayMarker
import com.fenveria.tsf.imuse.ui.drawer.mission.NineGridFragment
import com.fenveria.tsf.imuse.ui.tab.ImEventSearchFragment
import com.fenveria.tsf.imuse.ui.tab.ImGoogleMapFragment
import com.fenveria.tsf.imuse.ui.tab.updateFloorPlan
import com.fenveria.tsf.imuse.ui.tab.MapSearchViewModel
import com.fenveria.tsf.model.Poi
import com.fenveria.tsf.model.ResultShell
import com.fenveria.tsf.ui.event.EventFragment
import com.fenveria.tsf.ui.map.MapFragment
import com.fenveria.tsf.ui.souvenir.SouvenirFragment
import com.fenveria.tsf.util.AppUtils
import com.fenveria.tsf.util.BitmapCallback
import com.fenveria.tsf.util.showDialog
import com.fenveria.tsf.util.showDialogWithContext
import com.fenveria.tsf.util.GlobalDataUtil
import com.fenveria.tsf.util.MuseumUiUtil
import com.fenveria.tsf.util.ResultCallback
import app.databinding.SearchBarBinding
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelCache
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader
import com.bumptech.glide.gifdecoder.GifHeaderParser
import com.bumptech.glide.load.Option
import androidx.viewpager.widget.ViewPager
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.ArrayDeque
import java.util.zip.ZipInputStream
import kotlin.math.max
import listeners.DispatchListener
import com.fenveria.tsf.imuse.ui.drawer.sealinapp.StampRecordActivity
import com.airbnb.lottie.network.LottieNetworkFetcher
import com.airbnb.lottie.utils.Logger
import app.reward.ListItemHolder
import app.reward.LiveDataFactory
import app.reward.MainViewModel
import app.map.DeferredAction
import app.map.startNavigation
import app.map.MapViewModel
import com.bumptech.glide.load.model.AssetUriLoader
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.ResourceLoader
import com.bumptech.glide.load.model.UnitModelLoader
import com.bumptech.glide.load.model.UriLoader
import org.json.JSONException
import org.json.JSONObject
import app.event.DispatchAction
import tasks.TaskCallback

/**
 * The instance carries no state beyond id and obj. Each overridden method assumes obj was set by
 * the constructor matching its id.
 */
class CallbackDispatcher : ViewPager.SimpleOnPageChangeListener, Option.CacheKeyUpdater<Any>, DispatchListener, RequestManagerTreeNode, StringCallback, IndexedCallback, OverlayMarker,
    ModelLoaderFactory<Any, Any>, AssetUriLoader.AssetFetcherFactory<Any>, UriLoader.LocalUriFetcherFactory<Any>, ResultCallback, BitmapCallback, InverseBindingListener,
    SuccessContinuation<Any?, Any?>, TaskCallback {
    // Selects which behaviour applies to the wrapped object
    @JvmField
    val id: Int

    /**
     * Every behaviour reads this field and casts it to its own type. It may stay null, as it does
     * for id 6.
     */
    @JvmField
    var obj: Any? = null

    /** The wrapped object, under the name its callers read. */
    val target: Any? get() = obj

    /**
     * Fixes id at 26 and stores the detector. The two int arguments are ignored.
     */
    constructor(detector: zzh, unusedFirst: Int, unusedSecond: Int) {
        id = 26
        obj = detector
    }

    /**
     * The general form: the caller chooses the id and supplies the object directly, so the two
     * must agree for later casts to succeed.
     */
    constructor(target: Any?, i: Int) {
        id = i
        obj = target
    }

    /**
     * id 4 gives the 8-byte buffer that update reuses, and id 24 gives the pool that release
     * fills. Any id without its own branch gets the player options object.
     */
    constructor(i: Int) {
        // The id is set before the branch, so every path, including the options builder, sees the
        // final id.
        id = i
        when (i) {
            4 -> obj = ByteBuffer.allocate(8)
            // Id 6 leaves obj null, so any method that casts obj to a non-null type throws on this
            // instance.
            6 -> {
            }
            // Stores the shared MapState object itself, not a copy of its fields.
            9 -> obj = com.fenveria.tsf.util.MapState
            // Holds up to 500 URL entries. It is read later by the HttpGlideUrlLoader that build
            // creates in its default branch.
            17 -> obj = ModelCache<GlideUrl, GlideUrl>(500)
            // Starts with capacity 0 and grows as release offers cleared parsers into it.
            24 -> obj = ArrayDeque<Any>(0)
            else -> {
                // Embedded YouTube player parameters
                val options = JSONObject()
                // obj must be assigned before the putOption calls, because putOption casts obj to
                // JSONObject.
                obj = options
                // Flags are stored as ints, 0 or 1, rather than booleans. iv_load_policy gets 3.
                putOption(0, "autoplay")
                putOption(0, "mute")
                putOption(0, "controls")
                putOption(1, "enablejsapi")
                putOption(0, "fs")
                // Only origin is a string, so it bypasses putOption. Its checked JSONException is
                // rethrown unchecked, in the same way.
                try {
                    options.put("origin", "https://www.youtube.com")
                } catch (ignored: JSONException) {
                    throw RuntimeException("Illegal JSON value origin: https://www.youtube.com")
                }
                putOption(0, "rel")
                putOption(0, "showinfo")
                putOption(3, "iv_load_policy")
                putOption(1, "modestbranding")
                putOption(0, "cc_load_policy")
            }
        }
    }

    /**
     * Fixes id at 0 and keeps the file helper that fetchComposition uses for caching. The network
     * fetcher argument is dropped.
     */
    constructor(fileHelper: ComponentDelegate, backend: LottieNetworkFetcher) {
        id = 0
        obj = fileHelper
    }

    override fun onError(e: Exception) {
    }

    private fun onIgnoredFailure(e: Exception) {
    }

    /**
     * Writes the int under the key in the options object, replacing any earlier value for that
     * key. JSONException becomes an unchecked RuntimeException, so the constructor never declares
     * it.
     */
    fun putOption(option: Int, key: String) {
        try {
            (obj as JSONObject).put(key, option)
        } catch (ignored: JSONException) {
            throw RuntimeException("Illegal JSON value $key: $option")
        }
    }

    /**
     * The literal "reset" restores the unfiltered view and clears the search. Any other string is
     * treated as a filter key to drop, and the search is then rerun from what remains in the
     * filter map.
     */
    override fun onStringChosen(selected: String) {
        val fragment = obj as ImEventSearchFragment
        if (selected == "reset") {
            fragment.binding.advance.visibility = View.VISIBLE
            fragment.binding.tagList.visibility = View.GONE
            fragment.binding.timeLabel.performClick()
            fragment.resetSearch()
        } else {
            fragment.binding.setLoading(true)
            val map = fragment.binding.eventMap
            if (map != null) {
                // Removing the chosen key first means the rerun search no longer filters on it.
                map.remove(selected)
                val category = map["category"]
                var cid: Int? = null
                val events = MapSearchViewModel.latestResult.value
                if (events != null) {
                    // The loop does not break, so when several events share the category, the last
                    // match's mc_id wins.
                    for (event in events) {
                        if (event.category == category) {
                            cid = event.mc_id
                        }
                    }
                }
                val zoneText = map["zone"]
                var str1: String? = null
                var str2: String? = null
                val str = map["dateRange"] as String?
                if (str != null) {
                    // Expects the two ends joined by " ~ ". Later each end has its slashes
                    // removed, so "a/b" becomes "ab".
                    val arrays = str.split(" ~ ")
                    str1 = arrays[0]
                    str2 = arrays[1]
                }
                val keyword = map["keyword"] as String?
                val area = map["area"] as String?
                val language = map["s_lang"]
                val target = map["target"]
                val fee = map["fee"]
                val state = fragment.binding.tabState
                if (state != null) {
                    // The search runs only when a tab state is bound. It takes the zone from the
                    // state's house, not from the map's zone entry.
                    state.search(cid, state.house?.zone_en,
                        str1?.replace("/", ""),
                        str2?.replace("/", ""), keyword, area)
                }
            }
        }
    }

    fun getAvailableWidth(): Int {
        val behavior = obj as SideSheetBehavior<*>
        // Clamps a negative expanded offset to zero; for example, -20 gives 0 and 120 gives 120.
        return max(0, behavior.expandedOffset)
    }

    /**
     * Builds the cache-key digest from the key bytes followed by the value's eight big-endian
     * bytes; for example, 1L adds seven zero bytes and then 01.
     */
    override fun update(keyBytes: ByteArray, value: Any, digest: MessageDigest) {
        val longKey = value as Long
        digest.update(keyBytes)
        val buffer = obj as ByteBuffer
        // The eight-byte buffer from id 4 is shared by every call, so the lock keeps concurrent
        // digests from overwriting each other's bytes.
        synchronized(buffer) {
            // Rewinding lets putLong fill the same eight bytes each time. array() then returns the
            // whole backing array.
            buffer.position(0)
            digest.update(buffer
                        .putLong(longKey)
                        .array())
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun build(factory: MultiModelLoaderFactory): ModelLoader<Any, Any> {
        // Ids 14 and 16 hand this object to the loader, so buildFetcher or build(uri) is called
        // back. Id 15 uses the unit loader instead.
        return when (id) {
            // Passing this makes the asset loader call buildFetcher on this object. obj must be an
            // AssetManager.
            14 -> AssetUriLoader(obj as AssetManager?, this)
            15 -> ResourceLoader(obj as Resources?, UnitModelLoader.getInstance<Uri>())
            // Passing this makes the URI loader call build(uri) here, which needs obj to be a
            // ContentResolver.
            16 -> UriLoader(this)
            else -> HttpGlideUrlLoader(obj as ModelCache<GlideUrl, GlideUrl>?)
        } as ModelLoader<Any, Any>
    }

    override fun teardown() {}

    @Suppress("UNCHECKED_CAST")
    override fun build(uri: Uri): DataFetcher<Any> {
        // Streams the URI's content through the ContentResolver held in obj, as id 16 requires.
        return StreamLocalUriFetcher(obj as ContentResolver?, uri) as DataFetcher<Any>
    }

    @Suppress("UNCHECKED_CAST")
    override fun buildFetcher(manager: AssetManager, s: String): DataFetcher<Any> {
        // Uses the manager the loader passes in, not obj, to stream the asset at the given path.
        return StreamAssetPathFetcher(manager, s) as DataFetcher<Any>
    }

    @Throws(IOException::class)
    fun fetchComposition(url: String,
                         inputStream: InputStream,
                         contentType: String?,
                         cacheKey: String?): LottieResult<LottieComposition> {
        // A missing content type counts as JSON. Any type containing "application/zip", such as
        // one with parameters after it, counts as zip.
        val isZip = (contentType ?: "application/json").contains("application/zip")
        val fileHelper = obj as ComponentDelegate?
        val fileExtension: FileExtension
        val result: LottieResult<LottieComposition>
        // The query string is cut off before the extension check. A URL like "x/a.lottie?v=1" is
        // handled as zip even when the response is labelled JSON.
        if (!isZip && !url.split("\\?".toRegex()).toTypedArray()[0].endsWith(".lottie")) {
            Logger.debug("Received json response.")
            fileExtension = FileExtension.JSON
            // Without a cache key, the stream is parsed directly and nothing is written. With one,
            // the body is written to the cache first and then parsed back from that file.
            result = if (cacheKey == null) {
                LottieCompositionFactory.fromJsonInputStreamSync(inputStream, null)
            } else {
                val file =
                    fileHelper!!.writeToCache(url, inputStream, fileExtension)
                LottieCompositionFactory.fromJsonInputStreamSync(FileInputStream(File(file.absolutePath)), url)
            }
        } else {
            Logger.debug("Handling zip response.")
            fileExtension = FileExtension.ZIP
            result = if (cacheKey == null) {
                LottieCompositionFactory.fromZipStreamSync(ZipInputStream(inputStream), null)
            } else {
                val file = fileHelper!!.writeToCache(url, inputStream, fileExtension)
                LottieCompositionFactory.fromZipStreamSync(ZipInputStream(FileInputStream(file)), url)
            }
        }
        // The cache file is promoted only after a successful parse. A failed parse leaves the
        // temporary file where it is.
        if (cacheKey != null && result.value != null) {
            val cacheFileName =
                ComponentDelegate.buildCacheFileName(url, fileExtension, true)
            val tempFile = File(fileHelper!!.networkCacheDir, cacheFileName)
            // Every ".temp" in the temporary path is removed to get the final cache file's path.
            val cacheFile = File(
                tempFile.absolutePath.replace(".temp", ""))
            val renamed = tempFile.renameTo(cacheFile)
            Logger.debug("Copying temp file to real file (" + cacheFile + ")")
            // A failed rename is only logged, and the parsed result is still returned.
            if (!renamed) {
                Logger.warning("Unable to rename cache file " + tempFile.absolutePath + " to " + cacheFile.absolutePath + ".")
            }
        }
        return result
    }

    /**
     * Locks on this instance so that concurrent releases into the id 24 pool do not interleave.
     * Each parser is cleared before it is queued for reuse.
     */
    @Synchronized
    fun release(parser: GifHeaderParser) {
        parser.clear()
        (obj as ArrayDeque<Any>).offer(parser)
    }

    override fun onBitmapReady(bitmap: Bitmap) {
        // Id 21 sets the image on a list row and then posts a follow-up for that row. Id 25 sets
        // the image directly on the calling thread. Every other id hands the fragment and bitmap
        // to a main-thread action.
        when (id) {
            21 -> {
                val holder = obj as ListItemHolder
                holder.binding.setImage(bitmap)
                AppUtils.runOnMain(DispatchAction(holder, 16))
            }
            25 -> (obj as SouvenirFragment).binding.setImage(bitmap)
            else -> {
                val fragment = obj as NineGridFragment?
                AppUtils.runOnMain(DeferredAction(10, fragment, bitmap))
            }
        }
    }

    override fun onLoadFailed(e: Exception) {
        // Ids 21 and 25 ignore load failures. Every other id posts a main-thread action to report
        // the failure.
        when (id) {
            21, 25 -> {
            }
            else -> {
                AppUtils.runOnMain(LiveDataFactory(8))
            }
        }
    }

    /**
     * Inverse binding: the text of backgroundView is copied into the bound items holder. The edit
     * is dropped when no holder is bound.
     */
    override fun onChange() {
        val binding = obj as SearchBarBinding
        val editStr = TextViewBindingAdapter.getTextString(binding.backgroundView)
        val items = binding.items
        if (items != null) {
            items.set(editStr)
        }
    }

    override fun onPageSelected(position: Int) {
        val fragment = obj as EventFragment
        val adapter = fragment.calendarAdapter
        if (adapter != null) {
            val calendars = adapter.calendars
            // The index wraps around the calendar list; with 3 calendars, position 7 reads index
            // 1.
            if (calendars != null && calendars[position % calendars.size] != null) {
                val seedDate = (calendars[position % calendars.size] as Calendar).seedDate
                if (seedDate != null) {
                    // Only a calendar with a seed date moves the fragment's selection. Otherwise
                    // the page change is ignored.
                    fragment.onDateSelected(seedDate)
                }
            }
        }
    }

    /**
     * Only a true result is forwarded. postValue lets the callback arrive on any thread and still
     * be delivered on the main thread.
     */
    override fun onResult(result: ResultShell) {
        when (id) {
            19 -> {
                if (result.result && result.result) {
                    val viewModel = obj as MapViewModel
                    val value = viewModel.errorLive.value as MediatorLiveData<ResultShell>
                    value.postValue(result)
                }
            }
            else -> {
                if (result.result) {
                    val config = obj as MainViewModel
                    (config.`second$delegate`.value as MediatorLiveData<ResultShell>).postValue(result)
                }
            }
        }
    }

    override fun onFailure(e: Exception) {
    }

    override fun onIndexedValue(index: Int, poiId: Int?) {
        when (id) {
            12 -> {
                val fragment = obj as ImGoogleMapFragment
                // Requires the category data to be loaded; the non-null assertion throws if it is
                // not.
                fragment.fragViewModel.categoryLiveData!!
                val tortaNor = fragment.binding.mEventInfo!!
                // An expired event shows the expiry dialog. Otherwise the floor plan is refreshed.
                if (tortaNor.isExpire()) {
                    showDialog(18, fragment.activity, null, R.string.err_api_expire_time, R.string.msg_over_time)
                } else {
                    updateFloorPlan(fragment)
                }
            }
            else -> {
                val fragment = obj as MapFragment
                val schedules = fragment.binding.eventInfo!!.schedule
                val tortaNor = fragment.binding.eventInfo!!
                if (tortaNor.isExpire()) {
                    showDialogWithContext(titleRes = R.string.err_api_expire_time, messageRes = R.string.msg_over_time)
                } else {
                    val schedule = schedules[index]
                    fragment.binding.eventInfo!!.e_id
                    // An explicit poiId takes priority over the schedule entry's own poi_id.
                    var targetPoiId = poiId
                    if (targetPoiId == null) {
                        targetPoiId = schedules[index].poi_id
                    }
                    var isOutdoor = targetPoiId == null
                    var poi: Poi? = null
                    if (targetPoiId != null) {
                        if (GlobalDataUtil.instance == null) {
                            GlobalDataUtil.instance = GlobalDataUtil()
                        }
                        poi = GlobalDataUtil.instance!!.findPoi(targetPoiId)
                    }
                    // The target counts as outdoor when it has no poi id, when the poi is not
                    // found, or when the poi is not marked indoor.
                    if (!isOutdoor) {
                        if (poi != null && poi.is_indoor) {
                            isOutdoor = false
                        } else {
                            isOutdoor = true
                        }
                    }
                    if (GlobalDataUtil.instance == null) {
                        GlobalDataUtil.instance = GlobalDataUtil()
                    }
                    GlobalDataUtil.instance!!
                    if (GlobalDataUtil.instance == null) {
                        GlobalDataUtil.instance = GlobalDataUtil()
                    }
                    val defHouse = GlobalDataUtil.instance!!.defaultHouseType
                    val eventHouse = HouseType.Companion.parseHouseType(fragment.binding.eventInfo!!.zone[0])
                    // An indoor target still switches to outdoor handling when the user is outside
                    // the house region.
                    if (!isOutdoor) {
                        isOutdoor = !MuseumUiUtil.isInHouseRegion()
                    }
                    // Indoor targets use in-app navigation. Outdoor ones open external map
                    // navigation titled with the selected place name, or with its address when the
                    // name is null.
                    if (!isOutdoor) {
                        fragment.startNavigation()
                    } else {
                        val activity = fragment.mainActivity
                        var centerTitle: String? = fragment.binding.selectedPoi?.place_name
                        if (centerTitle == null) {
                            centerTitle = fragment.binding.selectedPoi?.address
                        }
                        AppNavigator.openMapNavigation(activity, centerTitle)
                    }
                }
            }
        }
    }

    /**
     * Passes the result through as an already-completed task. A non-list result throws from the
     * cast instead.
     */
    override fun then(result: Any?): Task<Any?> {
        val list = result as List<*>
        return Tasks.forResult(list)
    }

    /** Id 5: the request managers below the wrapped fragment. */
    override fun getDescendants(): Set<RequestManager> {
        return (obj as SupportRequestManagerFragment).requestManagerTreeNode.descendants
    }

    /** Id 10: the stamp-record name was confirmed twice; it becomes the current name and the
     * record PDF is downloaded under it. */
    override fun invokeAfterCallback(name: String) {
        val activity = obj as StampRecordActivity
        activity.viewModel.selectedStamp = name
        activity.viewModel.downloadPdf(name)
    }

    override fun toString(): String {
        return when (id) {
            // Only id 5 appends its fragment to the description. Every other id uses the default
            // form.
            5 -> super.toString() + "{fragment=" + (obj as SupportRequestManagerFragment?) + "}"
            else -> super.toString()
        }
    }
}
