/*
 * Routes many unrelated framework callbacks through one class: each instance pairs an integer kind
 * with a target object, and every callback casts target to the type it needs and acts on it.
 * Methods with several cases branch on kind, and the rest ignore it and rely only on target being
 * the right type, so a holder passed to the wrong listener fails with a ClassCastException. The
 * one-argument constructor builds target from kind through createTarget. Most kinds get an empty
 * deque there, which obtainFromPool and releaseToPool use as an object pool. The only field that
 * changes after construction is lastInsets, kept between window-inset passes.
 */
package app.binding

import adapters.AsyncBitmapCallback
import adapters.StringCallback
import adapters.TextCallback
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Typeface
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.core.util.ObjectsCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.InverseBindingListener
import androidx.databinding.ObservableField
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.api.ApiClients
import app.cache.TimedCache
import app.databinding.CalendarFragmentBinding
import app.databinding.SearchBinding
import app.delegate.ComponentDelegate
import app.event.HomeSearchViewModel
import app.event.TaskDispatcher
import app.home.BannerViewHolder
import app.reward.MainViewModel
import app.reward.SharedStateViewModel
import app.store.MemoryStore
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.Encoder
import com.facebook.AccessToken
import com.facebook.FacebookException
import com.facebook.FacebookCallback
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.datatransport.runtime.dagger.internal.Factory
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.internal.CollapsingTextHelper
import com.google.protobuf.SharedHelpers
import com.ldf.calendar.model.CalendarDate
import com.ldf.calendar.view.Calendar
import com.ldf.calendar.view.Day
import com.fenveria.tsf.AppNavigator
import com.fenveria.tsf.imuse.api.bean.IMuseResponse
import com.fenveria.tsf.imuse.api.bean.SealQRCodeApiParams
import com.fenveria.tsf.imuse.ui.drawer.LoginViewModel
import com.fenveria.tsf.imuse.ui.drawer.sealinapp.ActivityObserver
import com.fenveria.tsf.imuse.ui.drawer.sealinapp.SealQrCodeCallback
import com.fenveria.tsf.imuse.ui.drawer.sealinapp.StampRecordActivity
import com.fenveria.tsf.imuse.ui.dialog.StampNameInputAgainDialog
import app.delegate.CallbackDispatcher
import com.fenveria.tsf.imuse.ui.tab.ImEventSearchFragment
import com.fenveria.tsf.model.Event
import com.fenveria.tsf.model.ResultShell
import com.fenveria.tsf.ui.event.EventFragment
import com.fenveria.tsf.ui.event.HomeEventSearchFragment
import com.fenveria.tsf.ui.map.MapFragment
import com.fenveria.tsf.ui.mission.`MissionViewModel$getUserLevelData$1$1$onSuccess$type$1` as UserLevelDataType
import com.fenveria.tsf.ui.mission.`RewardViewModel$getRewardData$1$onSuccess$type$1` as RewardDataType
import com.fenveria.tsf.util.AppUtils
import com.fenveria.tsf.util.BitmapCallback
import com.fenveria.tsf.util.GlobalDataUtil
import com.fenveria.tsf.util.ResultCallback
import dialog.DialogClickListener
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelCache
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.ResourceLoader
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader
import androidx.viewpager.widget.ViewPager
import pooling.PoolEntry
import com.google.android.datatransport.runtime.backends.CreationContextFactory_Factory
import com.google.android.datatransport.runtime.time.UptimeClock
import com.google.android.datatransport.runtime.time.WallTimeClock
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Type
import java.util.ArrayDeque
import java.util.concurrent.TimeUnit
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DispatchHolder : ViewPager.SimpleOnPageChangeListener, Factory<Any>, StringCallback, Callback<IMuseResponse<List<Event>>>, FacebookCallback<LoginResult>,
    OnApplyWindowInsetsListener, DialogClickListener, ResultCallback, TextCallback, BitmapCallback,
    ModelLoaderFactory<Any, Any>, Encoder<Any>, AsyncBitmapCallback, InverseBindingListener {
    /**
     * Chooses the branch in onBitmapReady, build, onStringChosen and onResult. A value with no
     * case of its own takes the else branch, so kind 5 in onBitmapReady treats target as a
     * BannerViewHolder.
     */
    val kind: Int
    /**
     * Exposed as a plain Java field and set once in the constructor. It is cast at each use, so
     * its runtime type must match every callback this instance is handed to.
     */
    @JvmField
    val target: Any?

    constructor(kind: Int) : this(createTarget(kind), kind)

    /**
     * Used when the caller already owns the object. createTarget is bypassed, so kind here only
     * selects branches.
     */
    constructor(target: Any?, kind: Int) {
        this.target = target
        this.kind = kind
    }

    /**
     * Kind 13 puts the bitmap on an ActivityObserver's binding; every other kind treats target as
     * a BannerViewHolder.
     */
    override fun onBitmapReady(bitmap: Bitmap) {
        when (kind) {
            13 -> {
                (target as ActivityObserver).binding.setBitmap(bitmap)
            }
            else -> {
                (target as BannerViewHolder).binding.setImage(bitmap)
            }
        }
    }

    /** Kind 14: the first name entry on the stamp-record screen opens the dialog that asks for
     * it again; that dialog's callback acts on the confirmed name. */
    override fun invokeAfterCallback(name: String) {
        val activity = target as StampRecordActivity
        // Assigned on the dialog class rather than the new instance, and before show, so it is in
        // place when the dialog appears; a later assignment from anywhere replaces it.
        StampNameInputAgainDialog.callback = CallbackDispatcher(activity, 10)
        val secondDialog = StampNameInputAgainDialog()
        val bundle = android.os.Bundle()
        // The first entry travels in the fragment arguments, which Android keeps when the fragment
        // is recreated, instead of in a constructor parameter.
        bundle.putString("firstInputName", name)
        secondDialog.arguments = bundle
        secondDialog.show(activity.supportFragmentManager, "")
    }

    override fun onSuccess(result: LoginResult) {
        // The Facebook access token is handed to the view model. Unlike the cancel and error
        // paths, this method posts nothing itself.
        val token: AccessToken = result.accessToken
        val viewModel: LoginViewModel = target as LoginViewModel
        viewModel.loginWithFacebook(token)
    }

    /**
     * Cancel and error both log out of Facebook and post false. postValue lets this run off the
     * main thread.
     */
    override fun onCancel() {
        LoginManager.getInstance().logOut()
        val viewModel: LoginViewModel = target as LoginViewModel
        viewModel.liveLogin.postValue(false)
    }

    override fun onError(error: FacebookException) {
        LoginManager.getInstance().logOut()
        val viewModel: LoginViewModel = target as LoginViewModel
        viewModel.liveLogin.postValue(false)
    }

    /**
     * Kind 17 wraps the ModelCache from createTarget. Other kinds resolve Uri to
     * AssetFileDescriptor through the registry and read from the target Resources.
     */
    @Suppress("UNCHECKED_CAST")
    override fun build(registry: MultiModelLoaderFactory): ModelLoader<Any, Any> {
        when (kind) {
            17 -> {
                val pool = target as ModelCache<GlideUrl, GlideUrl>
                // The same ModelCache, sized 500 by createTarget, is shared by every loader this
                // factory builds, because target never changes.
                return HttpGlideUrlLoader(pool) as ModelLoader<Any, Any>
            }
            else -> {
                // Glide's ResourceLoader turns a resource id into a Uri against these Resources
                // and delegates to this Uri loader. The registry must already be able to build a
                // Uri to AssetFileDescriptor loader.
                val loader: ModelLoader<Uri, AssetFileDescriptor> = registry.build(Uri::class.java, AssetFileDescriptor::class.java)
                val resources: Resources = target as Resources
                return ResourceLoader(resources, loader) as ModelLoader<Any, Any>
            }
        }
    }

    override fun teardown() {}

    /**
     * Each call builds a new creation-context factory from the Context in the ComponentDelegate
     * target, with a wall clock and an uptime clock.
     */
    override fun get(): Any {
        return CreationContextFactory_Factory.newInstance(
            (target as ComponentDelegate).target as Context,
            WallTimeClock(),
            UptimeClock()
        )
    }

    override fun onStringChosen(date: String) {
        when (kind) {
            4 -> {
                val fragment: EventFragment = target as EventFragment
                (fragment.binding as CalendarFragmentBinding).setShowCalendar(true)
                val dateMap = fragment.binding.mDateMap
                if (dateMap != null) {
                    dateMap.remove(date)
                }
                // Created on first use, so the non-null assertion below cannot fail on this path.
                if (GlobalDataUtil.instance == null) {
                    GlobalDataUtil.instance = GlobalDataUtil()
                }
                val globalDataUtil: GlobalDataUtil = GlobalDataUtil.instance!!
                // choiceMode picks which filter is cleared: false clears destinationData and true
                // clears zoneEventData. Either way the clearing happens before submitSearch runs.
                if (!fragment.choiceMode) {
                    globalDataUtil.destinationData.setValue(null)
                } else {
                    globalDataUtil.zoneEventData.setValue(null)
                }
                fragment.submitSearch()
            }
            else -> {
                val fragment: ImEventSearchFragment = target as ImEventSearchFragment
                // Every other kind hides the empty view and shows loading before asking the tab
                // state to search. The chosen date goes in as the fifth argument and the third,
                // fourth and sixth are null.
                fragment.binding.emptyLayout.visibility = View.GONE
                fragment.binding.setLoading(true)
                val tabState = fragment.binding.tabState
                if (tabState != null) {
                    tabState.search(
                        fragment.binding.event?.mc_id,
                        fragment.binding.tabState?.house?.zone_en,
                        null,
                        null,
                        date,
                        null
                    )
                }
            }
        }
    }

    /**
     * Copies the stream into file through a pooled buffer. It returns true only when every read,
     * every write and the first close succeed; an IOException leaves false.
     */
    override fun encode(stream: Any, file: File, options: Options): Boolean {
        var result = false
        val inputStream = stream as InputStream
        val byteArrayPool: ArrayPool = target as ArrayPool
        // 65536 bytes is 64 KiB. The array comes from the target ArrayPool and goes back in
        // finally, on success or failure.
        val buffer = byteArrayPool.get(65536, ByteArray::class.java)
        var os: OutputStream? = null
        try {
            os = FileOutputStream(file)
            var len: Int
            // read returns -1 at end of stream. Each pass writes only the len bytes just read, so
            // a short final read of 1000 bytes writes 1000, not the full buffer.
            while (inputStream.read(buffer).also { len = it } != -1) {
                os.write(buffer, 0, len)
            }
            // Closing inside try lets a close failure count as an IOException and give false. The
            // close in finally covers the paths where the loop threw.
            os.close()
            result = true
        } catch (e: IOException) {
            Log.isLoggable("StreamEncoder", 3)
        } finally {
            if (os != null) {
                try {
                    os.close()
                } catch (e: IOException) {
                    // Do nothing.
                }
            }
            byteArrayPool.put(buffer)
        }
        return result
    }

    /**
     * The page index wraps onto the calendar list: position 7 with 3 calendars reads calendars[1].
     * The month title changes only when the adapter, the list, that entry and its seedDate are all
     * non-null.
     */
    override fun onPageSelected(currentPosition: Int) {
        val fragment: HomeEventSearchFragment = target as HomeEventSearchFragment
        val calendarAdapter = fragment.calendarAdapter
        if (calendarAdapter != null) {
            val calendars = calendarAdapter.calendars
            if (calendars != null && calendars[currentPosition % calendars.size] != null) {
                val seedDate: CalendarDate? = (calendars[currentPosition % calendars.size] as Calendar).seedDate
                if (seedDate != null) {
                    fragment.updateMonthTitle(seedDate)
                }
            }
        }
    }

    /**
     * Inverse binding: the edited text in the search input is copied into the text field, when
     * that field exists.
     */
    override fun onChange() {
        var query: SearchBinding = target as SearchBinding
        val qString: String? = TextViewBindingAdapter.getTextString(query.input)
        val obj: ObservableField<String>? = query.mText as ObservableField<String>?
        if (obj != null) {
            obj.set(qString)
        }
    }

    override fun onResponse(call: Call<IMuseResponse<List<Event>>>, response: Response<IMuseResponse<List<Event>>>) {
        // The data list is posted only when the call succeeded and a body exists. postValue works
        // from any thread, and failures post nothing.
        if (SharedHelpers.isSuccessful(call, "call", response, "response") && response.body() != null) {
            val responseBody: List<Event>? = response.body()?.data as List<Event>?
            (target as HomeSearchViewModel).eventSearchError.postValue(responseBody)
        }
    }

    override fun onFailure(call: Call<IMuseResponse<List<Event>>>, t: Throwable) {}

    /**
     * Kind 16 hands the result and the target MediatorLiveData to a TaskDispatcher on the location
     * thread. Kind 23 and every other kind parse data into a typed value and post it, but only
     * when result is true.
     */
    override fun onResult(mResultShell: ResultShell) {
        when (kind) {
            16 -> {
                AppUtils.runOnLocationThread(TaskDispatcher(15, mResultShell, target as MediatorLiveData<ResultShell?>?))
            }
            23 -> {
                val gson = AppUtils.getGson()
                // data is written back to JSON and read again with the generic Type from the
                // imported type holder, which turns it into an instance of that Type.
                val data: String = gson.toJson(mResultShell.data)
                if (mResultShell.result) {
                    val levelType: Type = UserLevelDataType().type
                    (target as SharedStateViewModel).state.postValue(gson.fromJson(data, levelType))
                }
            }
            else -> {
                val gson = AppUtils.getGson()
                val data: String = gson.toJson(mResultShell.data)
                if (mResultShell.result) {
                    // Every kind other than 16 and 23 posts reward data into the MediatorLiveData
                    // held by MainViewModel's first$delegate.
                    val rewardType: Type = RewardDataType().type
                    ((target as MainViewModel).`first$delegate`.value as MediatorLiveData<Any?>).postValue(gson.fromJson(data, rewardType))
                }
            }
        }
    }

    override fun onAsyncBitmapReady(bitmap: Bitmap) {
        // The bitmap goes to AppNavigator together with the MapFragment's mainActivity.
        AppNavigator.shareBitmap(bitmap, (target as MapFragment).mainActivity)
    }

    override fun onError(e: Exception) {
    }

    override fun onLoadFailed(e: Exception) {
    }

    /**
     * Insets seen on the last pass, or null when the AppBarLayout does not fit system windows.
     * They are compared on each call so that redraw and layout follow only a change.
     */
    private var lastInsets: WindowInsetsCompat? = null

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val appBarLayout: AppBarLayout = target as AppBarLayout
        // Insets count only when the AppBarLayout fits system windows; otherwise null is compared
        // and stored.
        val newInsets: WindowInsetsCompat? = if (ViewCompat.getFitsSystemWindows(appBarLayout)) insets else null
        if (!ObjectsCompat.equals(lastInsets, newInsets)) {
            lastInsets = newInsets
            // Drawing is turned on only when there is a status bar foreground and a top inset
            // above zero. A top inset of 0, or null insets, give willNotDraw true.
            appBarLayout.setWillNotDraw(!(appBarLayout.statusBarForeground != null && (newInsets?.systemWindowInsetTop ?: 0) > 0))
            appBarLayout.requestLayout()
        }
        // The original insets are returned whole, so this listener consumes nothing.
        return insets
    }

    fun applyTypeface(tf: Typeface?) {
        val collapsingTextHelper: CollapsingTextHelper = target as CollapsingTextHelper
        // The helper recalculates only when the typeface changed.
        collapsingTextHelper.setCollapsedTypeface(tf)
    }

    /**
     * Builds the request map from the token and enqueues the call with a SealQrCodeCallback
     * carrying liveData and this holder. If the API returns a null call, nothing is sent and
     * liveData is not touched.
     */
    fun loadSealQrCode(token: String?, liveData: MutableLiveData<ResultShell?>) {
        val imap = SealQRCodeApiParams(token).map()
        val call = ApiClients.createImApi().getSealQrCode(imap)
        call?.enqueue(SealQrCodeCallback(liveData, this, 1))
    }

    fun obtainFromPool(): PoolEntry {
        // Locking on the deque itself keeps poll and offer calls from different threads apart,
        // since ArrayDeque has no locking of its own.
        val pool = target as ArrayDeque<PoolEntry>
        val entry = synchronized(pool) {
            pool.poll()
        }
        // An empty pool polls null, so a fresh PoolEntry is made and the caller never gets null.
        return entry ?: PoolEntry()
    }

    fun releaseToPool(bean: PoolEntry) {
        val pool = target as ArrayDeque<PoolEntry?>
        synchronized(pool) {
            // At most 10 entries are kept. With 10 already pooled, the released entry is dropped
            // and left to the garbage collector.
            if(pool.size < 10)
                pool.offer(bean)
        }
    }

    companion object {
        /**
         * Kinds 12, 17, 22, 27 and 28 get their own object; every other kind gets an empty
         * ArrayDeque.
         */
        private fun createTarget(kind: Int): Any? {
            when(kind){
                12 ->{
                    return MemoryStore()
                }
                17->{
                    // A cache of up to 500 entries, which build uses for kind 17.
                    return ModelCache<GlideUrl, GlideUrl>(500)
                }
                22->{
                    // Seven slots, each starting null.
                    return arrayOfNulls<Day>(7)
                }
                27->{
                    return TimedCache(TimeUnit.MINUTES)
                }
                28 ->{
                    // 4x4 identity matrix
                    val array = FloatArray(16){0f}
                    // Stepping by 5 visits indices 0, 5, 10 and 15, the diagonal of a row-major 4
                    // by 4 array.
                    for (i in array.indices step 5){
                        array[i] = 1f
                    }
                    return array
                }
                else ->{
                    return ArrayDeque<PoolEntry?>()
                }
            }
        }
    }

}
