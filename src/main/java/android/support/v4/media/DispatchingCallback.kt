/*
 * Bundles many unrelated roles into one class: Glide bitmap encoding and decode hooks,
 * window-insets forwarding, Retrofit and app result callbacks that post to LiveData or open
 * dialogs and toasts, provider-style factories for transport runtime objects, a Gson-style
 * object-constructor chooser, a recency-ordered grouped map of pooled keys, a synchronized linked
 * queue, a per-key lock table and a Messenger sender. The integer kind is fixed at construction
 * and picks the branch inside the shared callbacks. The two mutable fields, target and payload,
 * hold whatever that role needs and are cast back at each use. Each method therefore works only on
 * an instance built for its role. For example, the grouped-map methods need kind 7 from the
 * one-argument constructor, so that target is the list head and payload the key map, while the
 * queue methods use target as head and payload as tail.
 */
package android.support.v4.media

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.BaseBundle
import android.os.Bundle
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.Fragment
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController

import com.fenveria.tsf.imuse.ui.drawer.LoginViewModel
import app.presenter.RevealAnimator


import cache.HeldLock


import com.bumptech.glide.load.EncodeStrategy
import com.facebook.login.LoginManager
import com.facebook.internal.FragmentWrapper
import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.material.internal.ViewUtils
import com.google.gson.Gson
import com.google.gson.ReflectionAccessFilter
import com.google.gson.internal.ObjectConstructor
import com.google.gson.reflect.TypeToken
import com.fenveria.tsf.AppNavigator
import com.fenveria.tsf.IMuseumApplication
import com.fenveria.tsf.emnu.HouseType
import com.fenveria.tsf.imuse.api.bean.IMuseResponse
import com.fenveria.tsf.imuse.api.bean.SealTaskQR
import com.fenveria.tsf.imuse.ui.drawer.sealinapp.RewardItemHolder
import com.fenveria.tsf.imuse.ui.drawer.sealinapp.StampQRCodeDialog
import com.fenveria.tsf.imuse.ui.drawer.sealinapp.StampRewardListFragment
import com.fenveria.tsf.imuse.utils.DispatchAction
import com.fenveria.tsf.model.EventInfo
import com.fenveria.tsf.model.EventSchedule
import com.fenveria.tsf.model.Floor
import com.fenveria.tsf.model.HouseInfo
import com.fenveria.tsf.model.Login
import com.fenveria.tsf.model.Poi
import com.fenveria.tsf.model.ResultShell
import com.fenveria.tsf.ui.event.EventDetailFragment
import com.fenveria.tsf.ui.membership.MembershipFragment
import com.fenveria.tsf.util.ApiConfig
import com.fenveria.tsf.util.AppContextHolder
import com.fenveria.tsf.util.AppUtils
import com.fenveria.tsf.util.BackgroundExecutor
import com.fenveria.tsf.util.BeaconScannerUtil
import com.fenveria.tsf.util.BitmapCallback
import com.fenveria.tsf.util.GlobalDataUtil
import com.fenveria.tsf.util.LazyHolder
import com.fenveria.tsf.util.MuseumUiUtil
import com.fenveria.tsf.util.ResultCallback
import com.fenveria.tsf.util.UiDefaults
import com.fenveria.tsf.util.showDialogText
import com.fenveria.tsf.util.showDialogWithContext
import com.fenveria.tsf.R

import deeplink.DeepLinkHolder


import factory.ContainerFactory


import adapters.IndexedCallback


import pool.PoolProvider
import pool.QueueNode

import qrcode.QrCodeEncoder



import app.delegate.ComponentDelegate
import support.ValueHolder

import tasks.ConstructorCreator
import tasks.ConstructorError
import app.event.EventNavigationTask
import app.event.TaskDispatcher

import com.google.android.datatransport.runtime.backends.CreationContextFactory_Factory
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_StoreConfigFactory
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore_Factory
import com.google.android.datatransport.runtime.time.Clock
import com.google.android.datatransport.runtime.time.UptimeClock
import com.google.android.datatransport.runtime.time.WallTimeClock



import app.ui.handlers.ZoneInfoViewModel

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.util.Collections
import java.util.EnumMap
import java.util.EnumSet
import java.util.Queue
import java.util.SortedMap
import java.util.SortedSet
import java.util.concurrent.ConcurrentMap
import java.util.concurrent.ConcurrentNavigableMap

import okio.ByteString

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// One class serving many callback and helper roles; [kind] selects the behaviour.
class DispatchingCallback(
    val kind: Int,
    var target: Any?,
    var payload: Any?
) : com.google.android.datatransport.runtime.dagger.internal.Factory<Any>,
    IndexedCallback,
    com.bumptech.glide.load.ResourceEncoder<BitmapDrawable>,
    com.bumptech.glide.load.resource.bitmap.Downsampler.DecodeCallbacks,
    OnApplyWindowInsetsListener,
    Callback<IMuseResponse<Any>>,
    BitmapCallback,
    ResultCallback
{

    // Leaves target and payload null, which suits the queue methods: enqueue, poll and
    // pollBlocking treat a null head and tail as an empty queue.
    constructor(kind: Int, flag: Boolean) : this(kind, null as Any?, null as Any?)

    // Builds the starting objects for the roles that own their state, so callers pass only the
    // kind.
    constructor(kind: Int) : this(kind, null as Any?, null as Any?) {

        when (kind) {
            7 -> {
                // Kind 7 gets a keyless LinkedEntry as the list sentinel and a map from key to
                // entry; put, takeFromGroup, removeLast and toString all read these two fields.
                target = pool.LinkedEntry(null)
                payload = HashMap<Any?, Any?>()
            }
            12 -> {
                // Kind 12 gets two separate Rect objects, so the two fields never share one
                // instance.
                target = Rect()
                payload = Rect()
            }
            else -> {
                // All other kinds get the lock table used by release: target maps a safe key to
                // its HeldLock and payload is the pool that receives locks no thread still wants.
                target = HashMap<Any?, Any?>()
                payload = PoolProvider(2)
            }
        }

    }

    // Kind 10 starts with an empty map in target and keeps the given constructor in payload.
    constructor(factory: com.google.mlkit.common.sdkinternal.DispatchingConstructor) : this(
        10,
        HashMap<Any?, Any?>(),
        factory
    )

    // Kind 3 keeps the Context for getBackendFactory and leaves payload null, which that method
    // reads as the backend map not having been built yet.
    constructor(context: Context) : this(
        3,
        context,
        null as Any?
    )

    // Kind 11 stores the wrapper and the activity it had at this moment; getActivityContext
    // returns that stored activity, not a fresh read from the wrapper.
    constructor(holder: FragmentWrapper) : this(
        11,
        holder,
        holder.activity
    )


    companion object {

        // Returns an error message for types that cannot be instantiated directly, or null when
        // the class is concrete. Interfaces also carry the abstract modifier, so the interface
        // test must come first for them to get the interface message. createConstructor calls this
        // only after every other way of building the type has failed.
        @JvmStatic
        fun checkInstantiable(type: Class<*>): String? {
            val modifiers = type.modifiers
            if (Modifier.isInterface(modifiers)) {
                return "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: "
                    .plus(type.name)
            }
            if (Modifier.isAbstract(modifiers)) {
                return "Abstract classes can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Class name: "
                    .plus(type.name)
            }
            return null
        }

        // JSON escapes for ASCII: control characters, the quote and the backslash.
        private val REPLACEMENT_CHARS: Array<String?> = arrayOfNulls<String>(128).also {
            for (i in 0..31) {
                it[i] = String.format("\\u%04x", i)
            }
            it['"'.code] = "\\\""
            it['\\'.code] = "\\\\"
            it['\t'.code] = "\\t"
            it['\b'.code] = "\\b"
            it['\n'.code] = "\\n"
            it['\r'.code] = "\\r"
            it['\u000c'.code] = "\\f"
        }

        // Encodes each string as a quoted JSON string and builds the lookup options from them.
        @JvmStatic
        fun ofJsonStrings(vararg strings: String): DispatchingCallback {
            try {
                val encoded = arrayOfNulls<ByteString>(strings.size)
                // One buffer serves every string; readByteString at the end of each pass drains
                // it, so each pass starts empty.
                val buffer = okio.Buffer()
                for (i in strings.indices) {
                    val value = strings[i]
                    val replacements = REPLACEMENT_CHARS
                    // The byte 34 is written before the text and again after it.
                    buffer.writeByte(34)
                    val length = value.length
                    var last = 0
                    for (j in 0 until length) {
                        val ch = value[j]
                        val replacement: String
                        // ASCII characters are looked up in the table, and a null slot means no
                        // escape is needed. Of the non-ASCII characters, only U+2028 and U+2029
                        // are escaped; all others are copied as they are.
                        if (ch < '\u0080') {
                            replacement = replacements[ch.code] ?: continue
                        } else if (ch == '\u2028') {
                            replacement = "\\u2028"
                        } else {
                            if (ch != '\u2029') {
                                continue
                            }
                            replacement = "\\u2029"
                        }
                        // Copies the pending run of plain characters, from last up to but not
                        // including j, before writing the escape. For a"b, j=1 flushes a, writes
                        // the escaped quote and sets last to 2, and the tail copy after the loop
                        // writes b.
                        if (last < j) {
                            buffer.writeUtf8(value, last, j)
                        }
                        buffer.writeUtf8(replacement, 0, replacement.length)
                        last = j + 1
                    }
                    // Copies whatever follows the last escape; if nothing needed escaping, last is
                    // still 0 and the whole string is copied here in one call.
                    if (last < length) {
                        buffer.writeUtf8(value, last, length)
                    }
                    buffer.writeByte(34)
                    // Drops the first byte written, so each stored ByteString starts with the text
                    // itself and ends with the closing byte 34.
                    buffer.readByte()
                    encoded[i] = buffer.readByteString()
                }
                // Kind 6 keeps a copy of the names next to the options built from them; index i
                // refers to the same name in both, because encoded is filled in input order.
                return DispatchingCallback(
                    6,
                    strings.clone(),
                    okio.Options.of(*(encoded as Array<ByteString>))
                )
            } catch (e: IOException) {
                // Every write goes to an in-memory buffer, so an IOException is treated as
                // impossible and rethrown as an AssertionError.
                throw AssertionError(e)
            }
        }

    }


    private fun ignoreException(e: Exception) {}

    private fun ignoreError(e: Exception) {}

    // The library's start-activity delegate type is internal to it, so kind 11 keeps its two
    // members as plain functions.
    fun getActivityContext(): Activity {
        // Used by kind 11; the cast fails if the wrapper had no activity when this instance was
        // built.
        return this.payload as Activity
    }

    // Payload is the stream the bitmap was decoded from. If that stream recorded an exception, the
    // decoded bitmap is handed back to the pool before the exception is rethrown, so its memory
    // can be reused rather than left to the failed load. With no recorded exception, this does
    // nothing.
    override fun onDecodeComplete(
        pool: com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool,
        bitmap: Bitmap?,
    ) {
        val error = (this.payload as com.bumptech.glide.util.ExceptionPassthroughInputStream).exception
        if (error != null) {
            if (bitmap != null) {
                pool.put(bitmap)
            }
            throw error
        }
    }

    override fun getEncodeStrategy(options: com.bumptech.glide.load.Options): EncodeStrategy {
        // Every drawable is written after transformation, whatever the options say.
        return EncodeStrategy.TRANSFORMED
    }

    // Wraps the drawable's bitmap in a BitmapResource backed by the pool in target, then lets the
    // BitmapEncoder in payload write it to the file; the returned flag is that encoder's result.
    override fun encode(data: com.bumptech.glide.load.engine.Resource<BitmapDrawable>, file: File, options: com.bumptech.glide.load.Options): Boolean {
        val resource = data
        val bitmapResource = com.bumptech.glide.load.resource.bitmap.BitmapResource(
            (resource.get() as BitmapDrawable).bitmap,
            this.target as com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
        )
        return (this.payload as com.bumptech.glide.load.resource.bitmap.BitmapEncoder).encode(bitmapResource, file, options)
    }

    // Target is the buffered stream being decoded; this runs when the decoder has read the image
    // bounds.
    override fun onObtainBounds() {
        val holder = this.target as com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
        // This sets the mark limit to the current buffer size while holding the stream's lock.
        holder.fixMarkLimit()
    }

    // Kind 20 rotates and saves a photo, kind 21 hands the bitmap to an ImageView, and any other
    // kind sets the membership avatar.
    override fun onBitmapReady(bitmap: Bitmap) {
        when (this.kind) {
            20 -> {
                val stream = this.target as ByteArrayOutputStream
                // The orientation comes from the raw bytes kept in target, because a decoded
                // Bitmap carries no EXIF data; a missing tag counts as normal orientation.
                val exifIntf = ExifInterface(ByteArrayInputStream(stream.toByteArray()))
                val orientation = exifIntf.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL)
                val lazyValue = LazyHolder.lazyValue
                val rotatedBitmap = MuseumUiUtil.rotateByExif(orientation, bitmap)
                stream.close()
                val applicationContext = AppContextHolder.appContext
                // The rotated bitmap is queued for saving under the path held in payload.
                AppUtils.queueBitmapSave(this.payload as String, rotatedBitmap)
                stream.close()
            }
            21 -> {
                val keepAliveUnit = BackgroundExecutor.keepAliveUnit
                // View updates are posted to the main thread, since Android views may only be
                // touched there; target carries an optional Int passed along with the ImageView.
                AppUtils.runOnMain(
                    DispatchAction(
                        this.payload as ImageView,
                        2,
                        bitmap,
                        this.target as Int?))
            }
            else -> {
                // Target is a MembershipFragment. Its resources and binding are used only while it
                // is added and has an activity, so a load that finishes after the user has left
                // the screen is dropped.
                if ((this.target as MembershipFragment).activity != null && (this.target as MembershipFragment).isAdded) {
                    (this.target as MembershipFragment).binding.setFlag(false)
                    val create = RoundedBitmapDrawableFactory.create(
                        (this.target as MembershipFragment).resources, bitmap)
                    // The avatar is drawn as a circle cut from the loaded bitmap.
                    create.isCircular = true
                    (this.target as MembershipFragment).binding.setIcon(create)
                    // The reveal animation runs only when the binding had no login yet. The check
                    // must come before the login in payload is stored on the binding, or it would
                    // never be true.
                    if ((this.target as MembershipFragment).binding.login == null) {
                        val keepAliveUnit2 = BackgroundExecutor.keepAliveUnit
                        AppUtils.runOnMain(
                            RevealAnimator(
                                this.target as MembershipFragment,
                                4))
                    }
                    (this.target as MembershipFragment).binding.login = this.payload as Login
                }
            }

        }

    }

    // Only kind 21 reacts to a failed load, posting a TaskDispatcher with the same Int and
    // ImageView to the main thread; kind 20 and all other kinds ignore the failure.
    override fun onLoadFailed(e: Exception?) {
        when (this.kind) {
            20 -> {}
            21 -> {
                val keepAliveUnit = BackgroundExecutor.keepAliveUnit
                AppUtils.runOnMain(
                    TaskDispatcher(
                        20,
                        this.target as Int?,
                        this.payload as ImageView))
            }
            else -> {
            }
        }
    }

    // Forwards insets to the listener in target, together with a copy of the padding kept in
    // payload.
    override fun onApplyWindowInsets(
        view: View,
        compat: WindowInsetsCompat,
    ): WindowInsetsCompat {

        // A fresh copy is built on each call, so nothing the listener does to it changes the
        // values kept in payload.
        val padding = ViewUtils.RelativePadding(this.payload as ViewUtils.RelativePadding)
        return (this.target as ViewUtils.OnApplyWindowInsetsListener).onApplyWindowInsets(view, compat, padding)

    }

    override fun onResult(result: ResultShell?) {

        when (this.kind) {
            // Kind 19 passes the result and the string in target to a TaskDispatcher on the
            // location thread.
            19 -> {
                val keepAliveUnit = BackgroundExecutor.keepAliveUnit
                AppUtils.runOnLocationThread(
                    TaskDispatcher(
                        result,
                        17,
                        this.target as String,
                        false))
            }

            23 -> {
                val tag = ApiConfig.tag
                val gson = AppUtils.getGson()
                // The untyped data is turned back into JSON and parsed again as a list of Floor,
                // which converts it to typed objects; a null result throws at the !! before
                // anything is parsed.
                val json = gson.toJson(result!!.data)
                if (result.result) {
                    val floors = (gson.fromJson<ArrayList<Floor>>(
                        json,
                        object : TypeToken<ArrayList<Floor>>() {}.type
                    ) as ArrayList<Floor>?)!!

                    // Each POI gets its floor's name copied onto it, so code that has only a POI
                    // can show which floor it is on.
                    for (zoneFloor in floors) {
                        for (poi in zoneFloor.pois) {
                            poi.floorName = zoneFloor.name
                        }
                    }

                    val houseType = this.target as HouseType
                    val util = this.payload as GlobalDataUtil

                    // Only the house currently selected gets its LiveData updated, but every
                    // response is cached under its own house type. A response for another house
                    // therefore fills the cache without changing the screen.
                    if (houseType.toString() == util.houseType.toString()) {
                        util.poiFloorData.postValue(floors)
                    }

                    util.floorsByHouseType[houseType.toString()] = floors
                }
            }

            24 -> {
                // Kind 24 acts only on a successful result.
                if (result!!.result) {
                    val tag2 = ApiConfig.tag
                    val json2 = AppUtils.getGson().toJson(result.data)
                    val previousLiveData = DeepLinkHolder.liveData
                    // DeepLinkHolder gets a fresh MediatorLiveData on every successful response,
                    // even when target is not app_open.
                    DeepLinkHolder.liveData = MediatorLiveData()
                    // Only the app_open request looks for version_code; the number is posted as a
                    // string, so 42 arrives as "42".
                    if ((this.target as String) == "app_open") {
                        val jSONObject = JSONObject(json2)
                        if (jSONObject.has("version_code")) {
                            val versionCode = jSONObject.getLong("version_code")
                            val versionCodeData = (this.payload as GlobalDataUtil).versionCode
                            // The value held by versionCode is itself a MediatorLiveData, and the
                            // version is posted into that inner object.
                            val m = versionCodeData.value as MediatorLiveData<String>
                            m.postValue(versionCode.toString())
                        }
                    }
                }
            }

            // Kind 26 parses a HouseInfo, posts it to the view model in target, and caches it
            // under the key in payload.
            26 -> {
                val tag3 = ApiConfig.tag
                val gson = AppUtils.getGson()
                val json3 = gson.toJson(result!!.data)
                if (result.result) {
                    val fromJson = gson.fromJson<HouseInfo?>(json3,
                        object : TypeToken<HouseInfo?>() {}.type) as HouseInfo?

                    val zoneLiveData = (this.target as ZoneInfoViewModel).zoneLiveData
                    val m = zoneLiveData.value as MediatorLiveData<HouseInfo?>
                    m.postValue(fromJson)
                    // The cache is read through the ZoneInfoViewModel class, not the instance in
                    // target, so every view model sees the same entries.
                    val myCache = ZoneInfoViewModel.zoneCache.value as HashMap<String, HouseInfo?>
                    myCache[this.payload as String] = fromJson
                }
            }

            else -> {
                // Signs out of the provider before looking at the server result: login type 0 logs
                // out of Facebook, and type 1 signs out of the Google client held by the view
                // model in payload. The provider sign-out therefore happens even when the server
                // call reports failure.
                if ((this.target as Login).loginType() == 0) {
                    LoginManager.getInstance().logOut()
                } else if ((this.target as Login).loginType() == 1) {
                    ((this.payload as app.presenter.LoginViewModel).repository.value as GoogleSignInClient).signOut()
                }
                val tag4 = ApiConfig.tag
                AppUtils.getGson().toJson(result)
                // Local login data is cleared only when the server confirms; the singleton is
                // created first if it does not exist yet.
                if (result!!.result) {
                    AppUtils.getGson()
                    if (GlobalDataUtil.instance == null) {
                        GlobalDataUtil.instance = GlobalDataUtil()
                    }
                    GlobalDataUtil.instance!!.clearLogin()
                }
            }
        }

    }

    override fun onError(e: Exception) {

        when (this.kind) {
            19 -> {
                with (this.payload as BeaconScannerUtil) {
                    e.toString()
                }
            }

            // Kinds 23, 24 and 26 leave their LiveData unchanged on error, so observers keep the
            // last value they received.
            23,
            24,
            26 -> {
            }

            else -> {

                // On error only a type 0 login is signed out of Facebook, and local login data is
                // kept.
                if ((this.target as Login).loginType() == 0) {
                    LoginManager.getInstance().logOut()
                }
            }
        }

    }

    // Builds a new object on every call, with no caching. Kind 4 makes a CreationContextFactory
    // from the Context given by the provider in target, a new WallTimeClock and the clock from the
    // provider in payload. Any other kind makes an SQLiteEventStore from new wall and uptime
    // clocks, the store config, the value from the provider in target, and the String provider in
    // payload.
    override fun get(): Any {

        val obj = if (this.kind == 4) {
            val context = (this.target as javax.inject.Provider<*>).get() as Context
            val clock = (this.payload as javax.inject.Provider<*>).get()
            CreationContextFactory_Factory.newInstance(context, WallTimeClock(), clock as Clock)
        } else {
            val wallClock = WallTimeClock()
            val uptimeClock = UptimeClock()
            val config = (EventStoreModule_StoreConfigFactory.create() as javax.inject.Provider<*>).get()
            val schema = (this.target as javax.inject.Provider<*>).get()
            SQLiteEventStore_Factory.newInstance(
                wallClock,
                uptimeClock,
                config,
                schema,
                this.payload as javax.inject.Provider<String>
            )
        }

        return obj

    }

    // Opens an event schedule entry either on the in-app map or in an external address navigator.
    // It also shows a dialog and stops when the event has expired or belongs to another house.
    override fun onIndexedValue(index: Int, requestedPoiId: Int?) {

        var poiId = requestedPoiId
        var openByAddress = true

        val fragment = this.target as EventDetailFragment
        if (fragment.binding.eventInfo!!.isExpire()) {
            showDialogWithContext(titleRes = R.string.notice_title, messageRes = R.string.event_expired_message)
            return
        }

        val scheduleDetail = this.payload as EventInfo

        val eventSchedule = scheduleDetail.schedule[index] as EventSchedule
        // A null poiId from the caller falls back to the poi_id of the schedule entry at the same
        // index.
        if (poiId == null) {
            poiId = (scheduleDetail.schedule[index] as EventSchedule).poi_id
        }

        // z true means the entry will be opened by its address. It starts true when there is no
        // POI id, and it becomes false only when the POI is found and is indoor. For example, id
        // 12 found as an indoor POI gives false, and an unknown id gives true.
        var z = poiId == null
        var poi: Poi? = null
        if (poiId != null) {
            if (GlobalDataUtil.instance == null) {
                GlobalDataUtil.instance = GlobalDataUtil()
            }
            poi = GlobalDataUtil.instance!!.findPoiInFloors(poiId)
        }

        if (!z) {
            z = !(poi != null && poi.is_indoor)
        }

        fragment.dTag
        if (GlobalDataUtil.instance == null) {
            GlobalDataUtil.instance = GlobalDataUtil()
        }
        GlobalDataUtil.instance!!
        if (GlobalDataUtil.instance == null) {
            GlobalDataUtil.instance = GlobalDataUtil()
        }
        val defaultHouseType = GlobalDataUtil.instance!!.defaultHouseType
        val houseName = scheduleDetail.zone[0]

        val item = "${defaultHouseType}"

        val item2 = "${houseName}"

        // For an indoor POI, the map is used only while the user is inside a region. Outside every
        // region, openByAddress stays true and the address is opened.
        if (!z) {
            val defaultValue = UiDefaults.DEFAULT_VALUE
            if (MuseumUiUtil.isInAnyRegion()) {

                if (GlobalDataUtil.instance == null) {
                    GlobalDataUtil.instance = GlobalDataUtil()
                }
                GlobalDataUtil.instance!!
                if (GlobalDataUtil.instance == null) {
                    GlobalDataUtil.instance = GlobalDataUtil()
                }

                val houseType = GlobalDataUtil.instance!!.houseType
                val parseHouseType =
                    HouseType.Companion.parseHouseType(scheduleDetail.zone[0] as String)
                // When the event's zone parses to a different house than the current one, a dialog
                // names that house and lets the EventNavigationTask switch houses. It returns
                // without navigating either way.
                if (houseType.toString() != parseHouseType.toString()) {
                    val string = fragment.getString(R.string.notice_title)

                    // Zone names that match no known house fall back to the app name in the
                    // message.
                    val resId = when (parseHouseType) {
                        HouseType.NTSEC -> { R.string.house_ntsec }
                        HouseType.NMMST -> { R.string.house_nmmst }
                        HouseType.NMNS -> { R.string.house_nmns }
                        HouseType.NMMBA -> { R.string.house_nmmba }
                        HouseType.NSTM -> { R.string.house_nstm }
                        else -> { R.string.app_name }
                    }

                    val string2 = fragment.getString(resId)
                    val string3 = fragment.getString(R.string.other_house_event_format, string2)

                    val callback = EventNavigationTask(
                        parseHouseType,
                        fragment,
                        poiId,
                        scheduleDetail,
                        0
                    )

                    showDialogText(1, string, string3, callback)

                    return
                }
                // Same house: stay in the app and show the map.
                openByAddress = false
            }
            z = openByAddress
        }

        if (!z) {

            // Navigate to the event detail fragment
            val findNavController = fragment.findNavController()
            val bundle = Bundle()
            // poiId is non-null here, because z starts true whenever it is null; e_id, however,
            // throws if the event has none.
            bundle.putInt("event nav pid", poiId!!)
            bundle.putInt("event nav eid", scheduleDetail.e_id!!)
            findNavController.navigate(R.id.eventMapFragment, bundle)
        } else {
            // Navigate to location of this event
            AppNavigator.navigateToAddress(
                fragment.mainActivity,
                eventSchedule.addr)
        }

    }

    // Target is the head and payload the tail of a singly linked queue; this appends at the tail.
    // It holds the same monitor as poll and pollBlocking, and notifyAll wakes any thread waiting
    // in pollBlocking.
    @Synchronized
    fun enqueue(node: QueueNode) {
        val tail = this.payload as QueueNode?
        if (tail != null) {
            tail.next = node
            this.payload = node
        } else {
            // An empty tail is valid only when the head is empty too; otherwise the two fields
            // disagree, so it throws rather than replacing the head and losing its nodes.
            if ((this.target as QueueNode?) != null) {
                throw IllegalStateException("Head present, but no tail")
            }
            this.payload = node
            this.target = node
        }

        (this as java.lang.Object).notifyAll()
    }

    // Builds the name-to-class map once, from the meta-data of the TransportBackendDiscovery
    // service, and caches it in payload. Later calls reuse it, even when it came out empty because
    // the service or package manager was missing.
    fun getBackendFactory(name: String): CctBackendFactory? {
        if ((this.payload as Map<*, *>?) == null) {
            val context = this.target as Context
            var metaData: BaseBundle?
            try {
                val packageManager = context.packageManager
                if (packageManager != null) {
                    val serviceInfo: ServiceInfo? = packageManager.getServiceInfo(
                        ComponentName(context, TransportBackendDiscovery::class.java), 128)
                    if (serviceInfo != null) {
                        metaData = serviceInfo.metaData
                    } else {
                        metaData = null
                    }
                } else {
                    metaData = null
                }
            } catch (e: PackageManager.NameNotFoundException) {
                metaData = null
            }
            val map: Map<String, String>
            if (metaData == null) {
                map = Collections.emptyMap()
            } else {
                val backends = HashMap<String, String>()
                for (key in metaData.keySet()) {
                    val value = metaData.get(key)
                    // Only String values under keys starting with backend: count; the class name
                    // is the key after that 8-character prefix. For backend:Foo = " a, b ,", names
                    // a and b both map to Foo, and blank parts are skipped. A name listed under
                    // several keys keeps whichever key the loop reaches last.
                    if (value is String && key.startsWith("backend:")) {
                        val parts = value.split(",")
                        for (part in parts) {
                            val trimmed = part.trim()
                            if (trimmed.isNotEmpty()) {
                                backends[trimmed] = key.substring(8)
                            }
                        }
                    }
                }
                map = backends
            }
            this.payload = map
        }
        // An unknown name returns null without any reflection.
        val className = (this.payload as Map<*, *>)[name] as String? ?: return null
        try {
            // The class must extend CctBackendFactory and have a no-argument constructor; a new
            // instance is made on every call.
            return Class.forName(className).asSubclass(CctBackendFactory::class.java)
                .getDeclaredConstructor().newInstance()
        } catch (e: ClassNotFoundException) {
            StringBuilder("Class ").append(className).append(" is not found.")
        } catch (e: IllegalAccessException) {
            StringBuilder("Could not instantiate ").append(className).append(".")
        } catch (e: InstantiationException) {
            StringBuilder("Could not instantiate ").append(className).append(".")
        } catch (e: NoSuchMethodException) {
            "Could not instantiate ".plus(className)
        } catch (e: InvocationTargetException) {
            "Could not instantiate ".plus(className)
        }
        // Any of the caught reflection failures ends here, so the caller sees the same null as for
        // an unknown name.
        return null
    }

    override fun onResponse(call: Call<IMuseResponse<Any>>, response: Response<IMuseResponse<Any>>) {

        when (this.kind) {
            // Kind 16 counts as success only when the body's result field equals "true"; a null
            // body counts as failure. The LiveData in target then gets either the sent message or
            // the localized server error.
            16 -> {
                val response2 = response.body() as IMuseResponse<*>?
                val success = response2?.result == "true"
                val liveData = this.target as MutableLiveData<String?>
                if (success) {
                    val context = IMuseumApplication.instance
                    liveData.postValue(context?.getString(R.string.sent_done))
                } else {
                    val errorFormatter = (this.payload as com.fenveria.tsf.imuse.ui.drawer.sealinapp.AboutCallback).appUtils
                    val response3 = response.body() as IMuseResponse<*>?
                    liveData.postValue(
                        app.map.AppUtils.localizedErrorMessage(response3?.error_message))
                }
            }

            else -> {
                val successful = response.isSuccessful
                // Target is the DispatchingCallback that owns this call; its target is the
                // StampRewardListFragment and its payload the RewardItemHolder whose context shows
                // toasts.
                val owner = this.target as DispatchingCallback
                var errorMessage: String? = null

                // Both the HTTP status and the body's result must pass before the QR data is used;
                // otherwise control falls through to the toast below.
                if (successful) {
                    val response2 = response.body() as IMuseResponse<*>?
                    if (response2?.result == "true") {
                        val response3 = response.body() as IMuseResponse<*>?
                        val data = response3?.data
                        // The untyped data goes to JSON and back to turn it into a SealTaskQR.
                        val sealTaskQR = Gson().fromJson(Gson().toJson(data), SealTaskQR::class.java) as SealTaskQR?

                        if (sealTaskQR != null && sealTaskQR.qr != null) {
                            val fragment = owner.target as StampRewardListFragment
                            val missionData = fragment.viewModel
                            val house = missionData?.house
                            // The dialog colour comes from the view model's house; without a view
                            // model or a house, the fixed fallback value is used.
                            val colour = if (missionData != null && house != null) {
                                house.colour_2
                            } else {
                                -0x1000000
                            }

                            val bundle = Bundle()
                            bundle.putSerializable("sealTaskQR", sealTaskQR)
                            bundle.putInt("color", colour)
                            val stampQRcodeDialog = StampQRCodeDialog()
                            stampQRcodeDialog.arguments = bundle
                            stampQRcodeDialog.show(fragment.parentFragmentManager, "")
                        }
                        // Returns after a confirmed success even when no QR came back, so that
                        // case shows neither a dialog nor a toast.
                        return
                    }
                }

                val holderValue = (this.payload as ValueHolder).value
                val response4 = response.body() as IMuseResponse<*>?
                if (response4 != null) {
                    // A null body leaves the message null before localization.
                    errorMessage = response4.error_message
                }

                val localizedMessage = app.map.AppUtils.localizedErrorMessage(errorMessage)
                Toast.makeText((owner.payload as RewardItemHolder).context, localizedMessage, 0).show()
            }
        }

    }

    override fun onFailure(call: Call<IMuseResponse<Any>>, t: Throwable) {

        when (this.kind) {
            16 -> {
                // A network failure posts the request_failed text, not the throwable's message.
                val context = IMuseumApplication.instance
                val errorMessage = context?.getString(R.string.request_failed)
                (this.target as MutableLiveData<String?>).postValue(errorMessage)
            }
            else -> {
                val holderValue = (this.payload as ValueHolder).value
                // The throwable's message is localized and shown as a toast in the item holder's
                // context.
                val errorMessage = app.map.AppUtils.localizedErrorMessage(t.message)
                val owner = this.target as DispatchingCallback
                Toast.makeText((owner.payload as RewardItemHolder).context, errorMessage, 0).show()
            }
        }

    }

    // Picks an object constructor for the given type, following the reflection access filters.
    fun createConstructor(typeToken: TypeToken<*>): ObjectConstructor<*> {

        val type = typeToken.type
        val rawType = typeToken.rawType
        val instanceCreators = this.target as Map<*, *>

        if (instanceCreators[type] != null) {
            throw ClassCastException()
        }
        if (instanceCreators[rawType] != null) {
            throw ClassCastException()
        }

        // EnumSet subtypes and exactly EnumMap get dedicated constructors before any access filter
        // is consulted.
        val specialConstructor: ObjectConstructor<*>? = if (EnumSet::class.java.isAssignableFrom(rawType)) {
            ConstructorCreator(type, 10)
        } else if (rawType == EnumMap::class.java) {
            ComponentDelegate(type, 13)
        } else {
            null
        }

        if (specialConstructor != null) {
            return specialConstructor
        }

        // The filter result decides below whether a no-argument constructor may be made
        // accessible, and whether the last-resort path is allowed.
        val result = com.google.gson.internal.ReflectionAccessFilterHelper.getFilterResult(this.payload as List<ReflectionAccessFilter>, rawType)

        var defaultConstructor: ObjectConstructor<*>? = null
        // Abstract classes skip the no-argument constructor, since it could not be invoked.
        if (!Modifier.isAbstract(rawType.modifiers)) {
            val declaredConstructor: Constructor<*>? = try {
                rawType.getDeclaredConstructor()
            } catch (e: NoSuchMethodException) {
                null
            }
            if (declaredConstructor != null) {
                val allow = ReflectionAccessFilter.FilterResult.ALLOW
                // When the filter is not ALLOW, the constructor is refused if it is not already
                // accessible, or if the filter is BLOCK_ALL and the constructor is not public.
                // Either way, an error constructor is returned instead of throwing, so the failure
                // appears only when an instance is requested.
                if (result != allow && (!com.google.gson.internal.ReflectionAccessFilterHelper.canAccess(declaredConstructor, null)
                            || result == ReflectionAccessFilter.FilterResult.BLOCK_ALL
                            && !Modifier.isPublic(declaredConstructor.modifiers))) {
                    val message = "Unable to invoke no-args constructor of " + rawType +
                            "; constructor is not accessible and ReflectionAccessFilter does not permit making it accessible. Register an InstanceCreator or a TypeAdapter for this type, change the visibility of the constructor or adjust the access filter."
                    defaultConstructor = ConstructorError(message, 2)
                } else {
                    var failure: String? = null
                    // Only ALLOW lets setAccessible run; under other filter results an already
                    // accessible constructor is used as it is.
                    if (result == allow) {
                        try {
                            declaredConstructor.isAccessible = true
                            failure = null
                        } catch (exception: Exception) {
                            failure = "Failed making constructor '" + com.google.gson.internal.reflect.ReflectionHelper.constructorToString(declaredConstructor) +
                                    "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: " +
                                    exception.message
                        }
                    }
                    defaultConstructor = if (failure != null) {
                        ConstructorError(failure, 1)
                    } else {
                        ConstructorCreator(declaredConstructor, 11)
                    }
                }
            }
        }

        if (defaultConstructor != null) {
            return defaultConstructor
        }

        var containerConstructor: ObjectConstructor<*>? = null
        // Order matters: a SortedSet is also a Set, so the Set test must come after it, and Queue
        // is checked only for collections that are neither.
        if (Collection::class.java.isAssignableFrom(rawType)) {
            containerConstructor = if (SortedSet::class.java.isAssignableFrom(rawType)) {
                com.google.mlkit.common.sdkinternal.DispatchingConstructor(13)
            } else if (Set::class.java.isAssignableFrom(rawType)) {
                ContainerFactory(13)
            } else if (Queue::class.java.isAssignableFrom(rawType)) {
                QrCodeEncoder(13)
            } else {
                com.google.mlkit.common.sdkinternal.DispatchingConstructor(14)
            }
        } else if (Map::class.java.isAssignableFrom(rawType)) {
            // ConcurrentNavigableMap is also both a ConcurrentMap and a SortedMap, so it has to be
            // tested first.
            containerConstructor = if (ConcurrentNavigableMap::class.java.isAssignableFrom(rawType)) {
                ContainerFactory(14)
            } else if (ConcurrentMap::class.java.isAssignableFrom(rawType)) {
                QrCodeEncoder(14)
            } else if (SortedMap::class.java.isAssignableFrom(rawType)) {
                com.google.mlkit.common.sdkinternal.DispatchingConstructor(15)
            } else if (type is ParameterizedType && !String::class.java
                    .isAssignableFrom(TypeToken.get(type.actualTypeArguments[0]).rawType)) {
                ContainerFactory(15)
            } else {
                QrCodeEncoder(15)
            }
        }

        if (containerConstructor != null) {
            return containerConstructor
        }

        val checkInstantiable = checkInstantiable(rawType)
        if (checkInstantiable != null) {
            return ConstructorError(checkInstantiable, 1)
        }

        // The final fallback is used only when the filter fully allows reflection; otherwise the
        // error message is returned as a constructor.
        if (result == ReflectionAccessFilter.FilterResult.ALLOW) {
            return ComponentDelegate(rawType, 12)
        }

        val message = "Unable to create instance of " + rawType +
                "; ReflectionAccessFilter does not permit using reflection or Unsafe. Register an InstanceCreator or a TypeAdapter for this type or adjust the access filter to allow using reflection."
        return ConstructorError(message, 0)
    }

    // Moves the key's group to the front, just after the head, marking it most recently used, and
    // pops that group's newest value. An unseen key gets a new, empty group and returns null. For
    // values [v1, v2], the result is v2 and [v1] is left. When the group exists, offer() is called
    // on the passed key because the map keeps the first key stored.
    fun takeFromGroup(key: pool.Poolable): Any? {
        val groups = this.payload as HashMap<Any?, pool.LinkedEntry>
        var entry = groups[key]
        if (entry == null) {
            entry = pool.LinkedEntry(key)
            groups[key] = entry
        } else {
            key.offer()
        }
        // Unlink the entry and move it to the front of the list.
        val prev = entry.prev
        prev.next = entry.next
        entry.next.prev = prev
        val head = this.target as pool.LinkedEntry
        entry.prev = head
        entry.next = head.next
        entry.next.prev = entry
        entry.prev.next = entry
        val values = entry.values
        var size = if (values != null) values.size else 0
        val removed: Any?
        if (size > 0) {
            // Values are taken from the end of the list, so the newest value put for the key comes
            // out first.
            size--
            removed = values!!.removeAt(size)
        } else {
            removed = null
        }
        return removed
    }

    @Synchronized
    fun poll(): QueueNode? {
        // Returns the head or null when empty; when the last node is taken, the tail is cleared
        // too, so enqueue sees a consistent empty queue.
        val head = this.target as QueueNode?
        if (head != null) {
            this.target = head.next
            if (this.target == null) {
                this.payload = null
            }
        }
        return head
    }

    // A support fragment is preferred; with neither fragment present, the call does nothing.
    fun startActivityForResult(intent: Intent, requestCode: Int) {
        val holder = this.target as FragmentWrapper
        val supportFragment = holder.supportFragment
        if (supportFragment != null) {
            supportFragment.startActivityForResult(intent, requestCode)
        } else {
            val nativeFragment = holder.nativeFragment
            nativeFragment?.startActivityForResult(intent, requestCode)
        }
    }

    // Waits at most 1000 ms, and only once, when the queue is empty. wait releases the monitor, so
    // enqueue can add a node meanwhile. After a timeout or an early wakeup, the result can still
    // be null.
    @Synchronized
    @Throws(InterruptedException::class)
    fun pollBlocking(): QueueNode? {
        if ((this.target as QueueNode?) == null) {
            (this as java.lang.Object).wait(1000)
        }
        return poll()
    }

    // Kind 7 lists each group from most to least recently used as key and value count. Two groups
    // give GroupedLinkedMap( {k1:2}, {k2:0} ), and the trailing comma and space are cut only when
    // at least one group was printed.
    override fun toString(): String {
        return when (this.kind) {
            7 -> {
                val builder = StringBuilder("GroupedLinkedMap( ")
                val head = this.target as pool.LinkedEntry
                var current = head.next
                var hasEntries = false
                while (current != head) {
                    builder.append('{')
                    builder.append(current.key)
                    builder.append(':')
                    val values = current.values
                    builder.append(if (values != null) values.size else 0)
                    builder.append("}, ")
                    current = current.next
                    hasEntries = true
                }
                if (hasEntries) {
                    builder.delete(builder.length - 2, builder.length)
                }
                builder.append(" )").toString()
            }
            // Kind 14 prints the map held in target.
            14 -> (this.target as Map<*, *>).toString()
            else -> super.toString()
        }
    }

    // A new key's entry is linked in just before the head, at the least recently used end, so
    // removeLast reaches it first. When the key already has an entry, the passed key is not stored
    // and offer() is called on it. Values for one key pile up in a list, with the newest last.
    fun put(key: pool.Poolable, value: Any?) {
        val groups = this.payload as HashMap<Any?, pool.LinkedEntry>
        var entry = groups[key]
        if (entry == null) {
            entry = pool.LinkedEntry(key)
            // The new entry is linked just before the head, at the least recently used end, which
            // is where removeLast starts.
            entry.prev = entry
            // Link the new entry in at the tail of the list.
            val head = this.target as pool.LinkedEntry
            entry.prev = head.prev
            entry.next = head
            head.prev = entry
            entry.prev.next = entry
            groups[key] = entry
        } else {
            key.offer()
        }
        if (entry.values == null) {
            entry.values = ArrayList()
        }
        entry.values!!.add(value)
    }

    // Decrements the key's holder count under this object's monitor. At zero it removes the entry
    // and hands it to the pool in payload. For example, a count of 2 becomes 1 and the entry
    // stays, while 1 becomes 0 and the entry is pooled. The underlying lock is unlocked only after
    // the monitor is released.
    fun release(safeKey: String) {
        val lock = synchronized(this) {
            val found = (this.target as HashMap<String, Any?>)[safeKey]
            com.bumptech.glide.util.Preconditions.checkNotNull(found, "Argument must not be null")
            val heldLock = found as HeldLock
            val held = heldLock.interestedThreads
            // Releasing a key that nobody holds is refused before the count could go negative.
            if (held < 1) {
                throw IllegalStateException("Cannot release a lock that is not held, safeKey: " + safeKey +
                        ", interestedThreads: " + heldLock.interestedThreads)
            }
            heldLock.interestedThreads = held - 1
            if (heldLock.interestedThreads == 0) {
                val removed = (this.target as HashMap<String, Any?>).remove(safeKey) as HeldLock
                // The entry removed must be the same object whose count reached zero; any other
                // object means the table changed under this key.
                if (removed != heldLock) {
                    throw IllegalStateException("Removed the wrong lock, expected to remove: " + heldLock +
                            ", but actually removed: " + removed + ", safeKey: " + safeKey)
                }
                (this.payload as PoolProvider).offer(removed)
            }
            heldLock
        }
        lock.lock.unlock()
    }

    // Walks from the least recently used group toward the head and returns the first value it
    // finds, taking the newest one in that group. Empty groups met on the way are unlinked,
    // dropped from the map, and their keys offered. It returns null once only the head is left.
    fun removeLast(): Any? {
        val head = this.target as pool.LinkedEntry
        var last = head.prev
        while (true) {
            if (last == head) {
                return null
            }
            val values = last.values
            var size = if (values != null) values.size else 0
            var removed: Any? = null
            if (size > 0) {
                size--
                removed = values!!.removeAt(size)
            }
            if (removed != null) {
                return removed
            }
            // The group is empty: unlink it and drop its key.
            val prev = last.prev
            prev.next = last.next
            last.next.prev = prev
            val groups = this.payload as HashMap<Any?, Any?>
            val key = last.key
            groups.remove(key)
            key?.offer()
            // Unlinking changed only the neighbours' links, so last.prev still points to the
            // previous group and the walk can continue.
            last = last.prev
        }
    }

    @Throws(RemoteException::class)
    fun sendMessage(what: Int, bundle: Bundle?, replyTo: Messenger?) {
        // Message.obtain reuses a pooled message; arg1 is always 1, and what, bundle and replyTo
        // come from the caller. A RemoteException from the Messenger in target reaches the caller.
        val msg = Message.obtain()
        msg.what = what
        msg.arg1 = 1
        msg.data = bundle
        msg.replyTo = replyTo
        (this.target as Messenger).send(msg)
    }

}
