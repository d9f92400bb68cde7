package com.google.common.reflect

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MediatorLiveData
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.ImageHeaderParserUtils
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.util.ByteBufferUtil
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerSupportFragment
import com.google.common.collect.ImmutableList
import com.fenveria.tsf.imuse.ui.drawer.gallatro.ImArGuiderActivity
import com.fenveria.tsf.imuse.ui.tab.ImGoogleMapFragment
import com.fenveria.tsf.imuse.ui.tab.VideoLaunchCallback
import com.fenveria.tsf.model.ResultShell
import com.fenveria.tsf.ui.mission.`MissionListViewModel$getMissionData$2$onSuccess$type$1`
import com.fenveria.tsf.util.ActionCallback
import com.fenveria.tsf.util.ApiConfig
import com.fenveria.tsf.util.AppUtils
import com.fenveria.tsf.util.BackgroundExecutor
import com.fenveria.tsf.util.ResultCallback
import com.google.android.datatransport.runtime.TransportRuntime_Factory
import com.google.android.datatransport.runtime.dagger.internal.Factory
import com.google.android.datatransport.runtime.scheduling.Scheduler
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.time.UptimeClock
import com.google.android.datatransport.runtime.time.WallTimeClock
import app.reward.MissionViewModel
import app.map.DeferredAction
import javax.inject.Provider
import java.io.File
import java.io.IOException
import java.lang.reflect.GenericDeclaration
import java.lang.reflect.Proxy
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.SecureRandom
import java.util.Collections
import java.util.Random
import java.util.UUID

/**
 * Each constructor fills b_3, c and d with values that a particular role later casts; calling a
 * method that does not match how the instance was built throws ClassCastException.
 */
class x_2 : Factory<Any>, YouTubePlayer.OnInitializedListener, ResultCallback, ViewBinding, ActionCallback {
    // Selects the behaviour of equals, hashCode and toString; 0 stands for a type variable
    @JvmField val a_4: Int
    @JvmField val b_3: Any?
    @JvmField val d: Any?
    @JvmField val c: Any?

    constructor(kind: Int, text: String?, target: Any?, extra: Any?) {
        a_4 = kind
        b_3 = target
        d = extra
        c = text
    }

    fun c(options: BitmapFactory.Options): Bitmap? {
        // Rewind so decoding starts at the first byte, whatever earlier reads consumed.
        val buffer = ByteBufferUtil.rewind(b_3 as ByteBuffer)
        return BitmapFactory.decodeStream(ByteBufferUtil.toStream(buffer), null, options)
    }

    override fun onResult(shell: ResultShell) {
        ApiConfig.gsonLazy
        val gson = AppUtils.getGson()
        val json = gson.toJson(shell.data)
        if (shell.result) {
            // The anonymous type subclass keeps the generic list type that Gson needs to build the
            // elements.
            val list = gson.fromJson<Any>(json, `MissionListViewModel$getMissionData$2$onSuccess$type$1`().type) as ArrayList<*>
            // The list is cached under tag c before it is posted, so cache readers see it no later
            // than observers do.
            MissionViewModel.cache[c as String] = list
            (MissionViewModel.missionsLiveData.value as MediatorLiveData<Any?>).postValue(list)
        }
    }

    override fun execute() {
        val activity = b_3 as ImArGuiderActivity
        activity.viewModel.wtc = (d as File).path
        activity.wtcExists = true
        AppUtils.savePreference("KEY_WTC_FILE_TIME", false, c as String)
    }

    override fun onInitializationFailure(provider: YouTubePlayerSupportFragment, result: YouTubeInitializationResult?) {
    }

    @Throws(IOException::class)
    fun g(): ImageType {
        val buffer = ByteBufferUtil.rewind(b_3 as ByteBuffer)
        return ImageHeaderParserUtils.getType(c as ArrayList<ImageHeaderParser>, buffer)
    }

    override fun onError(e: Exception) {
        e.toString()
        if (MissionViewModel.loaded) {
            BackgroundExecutor.keepAliveUnit
            // A retry is scheduled only when loaded is set; it carries the view model and
            // id from the three-argument constructor.
            AppUtils.runOnMiscWithDelay(DeferredAction(3, b_3 as MissionViewModel, d as Int?), 5000)
        }
    }

    // Returns the first orientation a parser can read, or -1
    @Throws(IOException::class)
    fun a(): Int {
        val buffer = ByteBufferUtil.rewind(b_3 as ByteBuffer)
        val pool = d as ArrayPool
        // A null buffer and an empty parser list both give -1.
        if (buffer != null) {
            val parsers = c as ArrayList<*>
            val size = parsers.size
            for (i in 0 until size) {
                val parser = parsers[i] as ImageHeaderParser
                // Resetting in finally means every parser reads from offset 0, even after another
                // parser fails; that exception still leaves this method.
                val orientation = try {
                    parser.getOrientation(buffer, pool)
                } finally {
                    (buffer as Buffer).position(0)
                }
                if (orientation != -1) {
                    return orientation
                }
            }
            return -1
        }
        return -1
    }

    override fun get(): Any {
        val eventTime = WallTimeClock()
        val uptime = UptimeClock()
        // Each call builds a new transport runtime with fresh clocks.
        val dispatcher = (b_3 as Provider<*>).get() as Scheduler
        val sender = (c as Provider<*>).get() as Uploader
        val startupTask = (d as Provider<*>).get() as WorkInitializer
        return TransportRuntime_Factory.newInstance(eventTime, uptime, dispatcher, sender, startupTask)
    }

    override fun hashCode(): Int {
        return when (a_4) {
            // Bounds in d are left out of the hash, so instances that differ only in bounds share
            // a hash code, which equals allows.
            0 -> (b_3 as GenericDeclaration).hashCode() xor (c as String).hashCode()
            else -> super.hashCode()
        }
    }

    override fun onInitializationSuccess(provider: YouTubePlayerSupportFragment, player: YouTubePlayer, wasRestored: Boolean) {
        val fragment = b_3 as ImGoogleMapFragment
        val info = fragment.binding.mEventInfo
        if (info != null && info.hasVideo()) {
            val video = info.video!!
            player.loadVideo(video)
        }
        // The player is stored and started even when the event has no video.
        fragment.currentSheetState = player
        player.play()
        player.setOnFullscreenListener(VideoLaunchCallback(d as YouTubePlayerSupportFragment, c as String, fragment, player, 0))
    }

    fun e() {
    }

    override fun equals(other: Any?): Boolean {
        when (a_4) {
            0 -> {
                val declaration = b_3 as GenericDeclaration
                val name = c as String
                // When only native type variables equal each other, only proxy type variables can
                // be equal, and bounds are compared too; otherwise any TypeVariable with the same
                // name and declaration is equal.
                if (Types.NativeTypeVariableEquals.NATIVE_TYPE_VARIABLE_ONLY) {
                    if (other == null || !Proxy.isProxyClass(other.javaClass)
                        || other !is TypeVariable<*>) {
                        return false
                    }
                    return name == other.name && declaration == other.genericDeclaration
                            && (d as ImmutableList<*>) == ImmutableList.copyOf(other.bounds)
                } else {
                    if (other !is TypeVariable<*>) {
                        return false
                    }
                    return name == other.name && declaration == other.genericDeclaration
                }
            }
            else -> return super.equals(other)
        }
    }

    override fun getRoot(): View {
        return b_3 as ConstraintLayout
    }

    override fun toString(): String {
        return when (a_4) {
            0 -> c as String
            else -> super.toString()
        }
    }

    constructor(target: Any?, kind: Int, second: Any?, third: Any?) {
        a_4 = kind
        b_3 = target
        c = second
        d = third
    }

    internal constructor(tag: String?, viewModel: MissionViewModel?, id: Int?) {
        a_4 = 5
        c = tag
        b_3 = viewModel
        d = id
    }

    // Builds a nonce, a random code verifier and the permission set that always holds "openid"
    constructor(collection: Collection<*>?) {
        a_4 = 3
        val nonce = UUID.randomUUID().toString()
        val random: Random = SecureRandom()
        // nextInt(86) gives 0 to 85, so the length is 43 to 128.
        val length = random.nextInt(86) + 43
        // The alphabet holds 66 characters: 26 lowercase, 26 uppercase, 10 digits and four
        // symbols.
        val allowed = ('a'..'z') + ('A'..'Z') + ('0'..'9') + '-' + '.' + '_' + '~'
        val chars = ArrayList<Char>(length)
        for (i in 0 until length) {
            chars.add(allowed[random.nextInt(allowed.size)])
        }
        val codeVerifier = chars.joinToString("")
        // Throws IllegalArgumentException when any check fails.
        require(nonce.isNotEmpty() && !nonce.contains(' ') && codeVerifier.length in 43..128 && Regex("^[-._~A-Za-z0-9]+$").matches(codeVerifier))
        // Copying leaves the caller's collection untouched; a duplicate "openid" collapses into
        // one entry.
        val permissions: HashSet<Any?> = if (collection != null) HashSet(collection) else HashSet()
        permissions.add("openid")
        b_3 = Collections.unmodifiableSet(permissions)
        c = nonce
        d = codeVerifier
    }

    constructor(declaration: GenericDeclaration?, name: String?, bounds: Array<Type>) {
        a_4 = 0
        for (bound in bounds) {
            if (bound is Class<*>) {
                com.google.common.base.Preconditions.checkArgument(!bound.isPrimitive, "Primitive type '%s' used as %s", bound, "bound for type variable")
            }
        }
        // A null declaration or name throws here.
        b_3 = declaration!!
        c = name!!
        // Bounds are copied, so later writes to the array do not change equals.
        d = ImmutableList.copyOf(bounds)
    }
}
