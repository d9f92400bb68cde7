/*
 * Bundles many unrelated listener, factory and callback interfaces into one class: the kind field
 * picks the behavior and the target field holds the object each callback acts on. Each override
 * casts target to the type its branch expects, so a kind paired with the wrong target throws
 * ClassCastException when that callback fires. Image callbacks push bitmaps into fragments,
 * activities or view holders. Network, login and date callbacks forward results to view models and
 * bindings. The Glide, Gson, Lottie and Dagger hooks build loaders, instances, animations and a
 * package name from the held object, and kind-28 instances also act as a four-float vector through
 * copyFrom, dot and toString.
 */
package app.event

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.support.v4.media.StringJoins
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.TextViewBindingAdapter
import com.airbnb.lottie.model.animatable.AnimatableValue
import com.ldf.calendar.interf.OnSelectDateListener
import app.databinding.EventSearchDialogBinding
import app.delegate.ComponentDelegate
import app.home.HomeViewModel
import adapters.BitmapCallback as ImageLoadListener
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation
import com.airbnb.lottie.animation.keyframe.PathKeyframeAnimation
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.ResourceLoader
import com.bumptech.glide.load.model.UriLoader
import com.facebook.FacebookCallback
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import app.map.DeferredAction
import app.map.MapViewModel
import app.mission.MissionViewHolder
import app.presenter.LoginViewModel
import com.google.gson.internal.reflect.ReflectionHelper
import app.reward.LiveDataFactory
import com.airbnb.lottie.value.Keyframe
import android.graphics.PointF
import com.facebook.FacebookException
import com.google.android.material.navigation.NavigationView
import com.google.common.collect.ImmutableMap
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import com.google.gson.reflect.TypeToken
import com.google.protobuf.SharedHelpers
import com.ldf.calendar.model.CalendarDate
import com.fenveria.tsf.AppNavigator
import com.fenveria.tsf.imuse.api.bean.IMuseResponse
import com.fenveria.tsf.imuse.ui.drawer.ImLoginActivity
import com.fenveria.tsf.imuse.ui.drawer.gallatro.ImArGuiderActivity
import com.fenveria.tsf.imuse.ui.drawer.offcialevent.ImTortaNorDetailActivity
import com.fenveria.tsf.imuse.ui.tab.ImEventSearchFragment
import com.fenveria.tsf.imuse.ui.tab.MapSearchViewModel
import com.fenveria.tsf.model.Banner
import com.fenveria.tsf.model.Marketing
import com.fenveria.tsf.model.ResultShell
import com.fenveria.tsf.ui.event.EventDetailFragment
import com.fenveria.tsf.ui.event.HomeEventSearchFragment
import com.fenveria.tsf.ui.mission.NineGridFragment
import com.fenveria.tsf.ui.news.NewsDetailFragment
import com.fenveria.tsf.util.AppUtils
import com.fenveria.tsf.util.BitmapCallback
import com.fenveria.tsf.util.GlobalDataUtil
import com.fenveria.tsf.util.ResultCallback
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import java.util.EnumSet
import java.util.concurrent.ConcurrentHashMap
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MultiplexCallback : ImageLoadListener, Callback<Any>,
        OnApplyWindowInsetsListener, ObjectConstructor<Any>, OnSelectDateListener,
        ModelLoaderFactory<Any, ParcelFileDescriptor>, UriLoader.LocalUriFetcherFactory<ParcelFileDescriptor>, ResultCallback,
        com.google.android.datatransport.runtime.dagger.internal.Factory<Any>, FacebookCallback<LoginResult>, BitmapCallback,
        InverseBindingListener, AnimatableValue<PointF, PointF> {

    /**
     * Branch selector read by most overrides; the same number can lead to different work in
     * different methods, e.g. 16 picks the banner path in onResult and the toString call in
     * onError.
     */
    val kind: Int

    /**
     * Object the callbacks act on; its required type depends on kind and on which interface method
     * runs.
     */
    val target: Any

    constructor(target: Any, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Builds its own target: kind 23 gets an empty ConcurrentHashMap, kind 28 a zeroed four-float
     * array used by copyFrom, dot and toString, and any other kind an empty ImmutableMap.
     */
    constructor(kind: Int) {
        this.kind = kind

        target = when (kind) {
            23 -> ConcurrentHashMap<Any, Any>()
            28 -> FloatArray(4) { 0f }
            else -> ImmutableMap.of<Any, Any>()
        }
    }

    /**
     * Wraps bytes as a big-endian buffer limited to length, so readShort only sees that prefix; a
     * null array makes ByteBuffer.wrap throw NullPointerException and a length outside
     * 0..bytes.size makes limit throw IllegalArgumentException.
     */
    constructor(bytes: ByteArray?, length: Int) {
        this.kind = 4
        this.target = ByteBuffer.wrap(bytes).order(ByteOrder.BIG_ENDIAN).limit(length)
    }

    private fun ignoreFailure(e: Exception?) {
    }

    private fun ignoreException(e: Exception?) {
    }

    private fun ignoreError(e: Exception?) {
    }

    /**
     * Throws ClassCastException unless target is an ImLoginActivity; startActivityForResult relies
     * on the same target.
     */
    val activityContext: Activity
        get() = target as ImLoginActivity

    override fun onBitmapLoaded(bitmap: Bitmap) {
        // Kind 0 saves the bitmap through the EventDetailFragment's mainActivity; every other kind
        // assumes a NewsDetailFragment.
        when (kind) {
            0 -> AppNavigator.saveBitmap(bitmap, (target as EventDetailFragment).mainActivity)
            else -> AppNavigator.saveBitmap(bitmap, (target as NewsDetailFragment).mainActivity)
        }
    }

    override fun onDateSelected(date: CalendarDate) {
        val fragment = target as ImEventSearchFragment
        // Reselecting the current date does nothing, so no duplicate search is started.
        if (date != fragment.selectedDate) {
            fragment.selectedDate = date
            val m = date.month
            val d = date.day

            val sm = m.toString()
            val sd = d.toString()

            // Months and days below 10 go through StringJoins.prefixed with "0", the others use
            // their plain text, and the parts join as year, month, day into dt.
            val mm = if (m < 10) StringJoins.prefixed(m, "0") else sm
            val dd = if (d < 10) StringJoins.prefixed(d, "0") else sd
            val dt = "${date.year}$mm$dd"
            // Loading is flagged before the search starts, and dt is passed as both of the
            // search's date arguments.
            fragment.binding.setLoading(true)
            fragment.binding.tabState?.search(fragment.binding.event?.mc_id,
                    fragment.binding.tabState?.house?.zone_en, dt, dt, null, null)

            fragment.setTitleDate(date)
        }
    }

    override fun onMonthChanged(offset: Int) {
        (target as ImEventSearchFragment).binding.monthPager.a(offset)
    }

    /**
     * A login error logs the LoginManager session out and clears stored login data, creating the
     * GlobalDataUtil singleton first if none exists so clearLogin never runs on null.
     */
    override fun onError(exception: FacebookException) {
        exception.toString()

        LoginManager.getInstance().logOut()
        if (GlobalDataUtil.instance == null) {
            GlobalDataUtil.instance = GlobalDataUtil()
        }
        GlobalDataUtil.instance!!.clearLogin()
    }

    @Suppress("UNCHECKED_CAST")
    override fun build(factory: MultiModelLoaderFactory): ModelLoader<Any, ParcelFileDescriptor> {
        // Kind 14 wraps a Uri-to-ParcelFileDescriptor loader from the factory in a ResourceLoader
        // over the held Resources; other kinds return a UriLoader that calls back into build(uri)
        // here, which then needs target to be a ContentResolver.
        return when (kind) {
            14 -> {
                val uriLoader = factory.build(Uri::class.java, ParcelFileDescriptor::class.java)
                ResourceLoader(target as Resources, uriLoader)
            }
            else -> UriLoader(this)
        } as ModelLoader<Any, ParcelFileDescriptor>
    }

    override fun teardown() {}

    override fun onBitmapReady(bitmap: Bitmap) {
        val it = target
        // Kind 20 hands the fragment and bitmap to a DeferredAction on the main runner; 26 shows
        // the image, then turns on interactive text via runOnUiThread; 27 shows the image on the
        // holder and posts DispatchAction(holder, 23); any other kind only sets the image on an
        // ImTortaNorDetailActivity.
        when (kind) {
            20 -> {
                val arg = it as NineGridFragment
                AppUtils.runOnMain(DeferredAction(4, arg, bitmap))
            }
            26 -> {
                val activity = it as ImArGuiderActivity
                activity.binding.setImage(bitmap)
                activity.runOnUiThread { activity.setInteractiveTextVisible(true) }
            }
            27 -> {
                val holder = it as MissionViewHolder
                holder.binding.setImage(bitmap)
                AppUtils.runOnMain(DispatchAction(holder, 23))
            }
            else -> (it as ImTortaNorDetailActivity).binding.setImage(bitmap)
        }
    }

    override fun get(): Any {
        // Provides the package name of the Context held inside a ComponentDelegate, keeping the
        // non-null contract of a provider method by throwing when that name is null.
        val packageName = ((target as ComponentDelegate).target as Context).packageName
        if (packageName == null) {
            throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
        return packageName
    }

    override fun createAnimation(): BaseKeyframeAnimation<PointF, PointF> {
        @Suppress("UNCHECKED_CAST")
        val t = target as ArrayList<Keyframe<PointF>>
        // Reads the first keyframe, so an empty list throws IndexOutOfBoundsException; a static
        // first keyframe gives a PointKeyframeAnimation, otherwise the keyframes go to a
        // PathKeyframeAnimation.
        val first = t[0]
        return if (first.isStatic) {
            PointKeyframeAnimation(t)
        } else {
            PathKeyframeAnimation(t)
        }
    }

    override fun build(uri: Uri): DataFetcher<ParcelFileDescriptor> {
        // Reached through the UriLoader made in build(factory); target must be a ContentResolver
        // here.
        return FileDescriptorLocalUriFetcher(target as ContentResolver, uri)
    }

    @Suppress("UNCHECKED_CAST")
    override fun getKeyframes(): List<Keyframe<PointF>> {
        return target as ArrayList<Keyframe<PointF>>
    }

    override fun isStatic(): Boolean {
        val t = target as ArrayList<*>
        // Static only when there is exactly one keyframe and it is itself static; an empty list or
        // several keyframes give false.
        return t.size == 1 && (t[0] as Keyframe<*>).isStatic
    }

    fun copyFrom(other: MultiplexCallback) {
        // Copies the four components one by one into this array, keeping its identity; both
        // targets must hold at least four floats, as kind-28 construction gives.
        val thisArray = target as FloatArray
        val otherArray = other.target as FloatArray
        thisArray[0] = otherArray[0]
        thisArray[1] = otherArray[1]
        thisArray[2] = otherArray[2]
        thisArray[3] = otherArray[3]
    }

    override fun onResult(shell: ResultShell) {
        when (kind) {
            16 -> {
                // Kind 16 re-reads shell.data as Banner objects by writing it to JSON and parsing
                // it back, then appends them to the current banner array (or to an empty list when
                // none is posted yet) and posts a new array; a false result changes nothing.
                val gson = AppUtils.getGson()
                val json = gson.toJson(shell.data)
                if (shell.result) {
                    val liveData = HomeViewModel.bannersData
                    val current = liveData.value
                    val banners = current?.toMutableList() ?: ArrayList<Banner>().toMutableList()
                    banners.addAll(gson.fromJson(json, Array<Banner>::class.java))
                    liveData.postValue(banners.toTypedArray())
                }
            }
            else -> if (shell.result) {
                val gson = AppUtils.getGson()
                val json = gson.toJson(shell.data)
                if (shell.result) {
                    // Other kinds parse a Marketing object and post it to the MediatorLiveData
                    // held as statusLive's current value; if statusLive holds no value the cast
                    // throws.
                    val type = object : TypeToken<Marketing>() {}.type
                    val marketing = gson.fromJson<Marketing>(json, type)
                    ((target as MapViewModel).statusLive.value as androidx.lifecycle.MediatorLiveData<Marketing?>).postValue(marketing)
                }
            }
        }
    }

    fun dot(other: MultiplexCallback): Float {
        // Four-component dot product: [1,2,3,4] with [1,0,0,1] gives 1*1 + 4*1 = 5.
        val thisArray = target as FloatArray
        val otherArray = other.target as FloatArray
        return thisArray[0] * otherArray[0] + thisArray[1] * otherArray[1] + thisArray[2] * otherArray[2] + thisArray[3] * otherArray[3]
    }

    override fun onLoadFailed(e: Exception?) {
        // Only kind 20 reacts to a failed load, posting LiveDataFactory(8) to the main runner;
        // other kinds ignore the failure.
        when (kind) {
            20 -> {
                AppUtils.runOnMain(LiveDataFactory(8))
            }
            else -> {
            }
        }
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Kind 7 forwards the insets to the bottom sheet view if present and returns them
        // unconsumed; other kinds return whatever the NavigationView's dispatch returns.
        return when (kind) {
            7 -> {
                // The dialog's own edge-to-edge listener on its sheet swaps the inset callback.
                val dialog = target as com.google.android.material.bottomsheet.BottomSheetDialog
                dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let {
                    ViewCompat.dispatchApplyWindowInsets(it, insets)
                }
                insets
            }
            else -> {
                // NavigationView applies the insets to itself and its header through its own
                // listener.
                val navigationView = target as NavigationView
                ViewCompat.dispatchApplyWindowInsets(navigationView, insets)
            }
        }
    }

    override fun onCancel() {
        LoginManager.getInstance().logOut()
        if (GlobalDataUtil.instance == null) {
            GlobalDataUtil.instance = GlobalDataUtil()
        }
        GlobalDataUtil.instance!!.clearLogin()
    }

    override fun onChange() {
        val binding = target as EventSearchDialogBinding
        // Two-way binding hook: copies the current search input text into the binding's textField
        // observable, doing nothing when no field is bound.
        val text = TextViewBindingAdapter.getTextString(binding.searchInput)
        val field = binding.textField
        if (field != null) {
            field.set(text)
        }
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        when (kind) {
            // State changes only when SharedHelpers.isSuccessful passes and the body is non-null:
            // kind 3 posts the data list to HomeSearchViewModel.eventSearchResult, other kinds to
            // MapSearchViewModel.loadingState, and a null data posts null.
            3 -> if (SharedHelpers.isSuccessful(call, "call", response, "response") && response.body() != null) {
                val res = response.body() as IMuseResponse<*>?
                @Suppress("UNCHECKED_CAST")
                val data = res?.data as List<Nothing>?
                (target as HomeSearchViewModel).eventSearchResult.postValue(data)
            }
            else -> if (SharedHelpers.isSuccessful(call, "call", response, "response") && response.body() != null) {
                val res = response.body() as IMuseResponse<*>?
                @Suppress("UNCHECKED_CAST")
                val data = res?.data as List<Nothing>?
                (target as MapSearchViewModel).loadingState.postValue(data)
            }
        }
    }

    override fun onSuccess(result: LoginResult) {
        val loginResult = result
        Gson().toJson(loginResult)
        // The access token of a successful login goes to LoginViewModel.loadFacebookProfile on the
        // held target.
        val accessToken = loginResult.accessToken
        (target as LoginViewModel).loadFacebookProfile(accessToken)
    }

    override fun onError(e: Exception) {
        when (kind) {
            16 -> e.toString()
            else -> {
            }
        }
    }

    override fun construct(): Any {
        val it = target
        when (kind) {
            10 -> {
                // Kind 10 builds an empty EnumSet whose element class is the first type argument
                // of a ParameterizedType target; a raw type or a non-class argument ends in
                // JsonIOException.
                if (it is ParameterizedType) {
                    val firstTypeParameter = it.getActualTypeArguments().get(0)
                    if (firstTypeParameter is Class<*>) {
                        // the enum type is only known at runtime
                        @Suppress("UNCHECKED_CAST")
                        return EnumSet.noneOf(firstTypeParameter as Class<Nothing>)
                    }
                }

                throw JsonIOException("Invalid EnumSet type: " + it.toString())
            }
            else -> {
                // Other kinds invoke a held no-arg Constructor; when the constructor itself
                // throws, the cause is unwrapped from InvocationTargetException, while
                // instantiation and access failures keep the reflective exception as cause.
                val constructor = it as Constructor<*>
                try {
                    return constructor.newInstance()
                } catch (e: InstantiationException) {
                    throw RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", e)
                } catch (e: InvocationTargetException) {
                    throw RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args",
                            e.cause)
                } catch (e: IllegalAccessException) {
                    throw RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                            e)
                }

            }
        }
    }

    fun startActivityForResult(intent: Intent, requestCode: Int) {
        (target as ImLoginActivity).startActivityForResult(intent, requestCode)
    }

    override fun toString(): String {
        return when (kind) {
            // Kind 5 appends the held fragment; kind 28 prints the vector, e.g. a fresh instance
            // gives "X:0.0 Y:0.0 Z:0.0 W:0.0".
            5 -> super.toString() + "{fragment=" + (target as com.bumptech.glide.manager.SupportRequestManagerFragment) + "}"
            28 -> {
                val values = target as FloatArray
                "X:" + values[0] + " Y:" + values[1] + " Z:" + values[2] + " W:" + values[3]
            }
            else -> super.toString()
        }
    }

    fun readShort(offset: Int): Short {
        val buffer = target as ByteBuffer
        // Offsets are absolute, while remaining() counts from position 0 up to the limit: with
        // length 10, offset 8 reads two bytes and offset 9 returns 0xFFFF as a short, which is -1;
        // a negative offset passes the check and getShort throws IndexOutOfBoundsException.
        return if (buffer.remaining() - offset >= 2) buffer.getShort(offset) else 0xFFFF.toShort()
    }

    fun selectZone(zoneCode: String) {
        val fragment = this@MultiplexCallback.target as HomeEventSearchFragment
        // Clicks timeView first, then records the zone as note, marks the binding checked and
        // searches events for that zone with the current event's mc_id.
        fragment.binding.timeView.performClick()
        fragment.binding.note = zoneCode
        fragment.binding.setChecked(true)
        fragment.binding.viewModel?.searchEvents(fragment.binding.event?.mc_id, zoneCode, null, null, null, null)
    }

    fun resolveTypeVariable(
            variable: TypeVariable<*>, typeResolver: com.google.common.reflect.TypeResolver): Type? {
        // The resolver looks the variable up in its table, resolves its bounds and re-resolves a
        // mapped type.
        return typeResolver.resolveType(variable)
    }

}
