/*
 * Holds one kind code and three untyped slots, target, second and third, and each method casts
 * those slots to what its own role needs. The roles are Glide buffer decoding, mission list
 * results and retries, YouTube player setup, a transport runtime provider, a view binding root and
 * a type variable value. Which constructor built the instance decides which methods can run
 * without a cast failure. Only kind 0 changes equals, hashCode and toString; every other kind
 * falls back to identity behaviour from Any.
 */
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
 * Each constructor fills the three slots with values that a particular role later casts; calling a
 * method that does not match how the instance was built throws ClassCastException.
 */
class MultiRoleCallback : Factory<Any>, YouTubePlayer.OnInitializedListener, ResultCallback, ViewBinding, ActionCallback {
    // Selects the behaviour of equals, hashCode and toString; 0 stands for a type variable
    @JvmField val kind: Int
    @JvmField val target: Any?
    @JvmField val third: Any?
    @JvmField val second: Any?

    constructor(kind: Int, text: String?, target: Any?, extra: Any?) {
        // In this constructor second takes the text and third takes the extra, so its parameter
        // order differs from the constructor below that takes target first.
        this.kind = kind
        this.target = target
        third = extra
        second = text
    }

    /**
     * Rewinding the ByteBuffer in target before wrapping it as a stream makes the decode start at
     * the buffer's beginning even after earlier reads.
     */
    fun decodeBitmap(options: BitmapFactory.Options): Bitmap? {
        val buffer = ByteBufferUtil.rewind(target as ByteBuffer)
        return BitmapFactory.decodeStream(ByteBufferUtil.toStream(buffer), null, options)
    }

    override fun onResult(shell: ResultShell) {
        ApiConfig.gsonLazy
        val gson = AppUtils.getGson()
        // The data is serialized to JSON and parsed again with the generic list type token, so it
        // comes back as a typed list whatever shape it had before.
        val json = gson.toJson(shell.data)
        // A failed result caches and posts nothing.
        if (shell.result) {
            val list = gson.fromJson<Any>(json, `MissionListViewModel$getMissionData$2$onSuccess$type$1`().type) as ArrayList<*>
            // The list is cached under its tag before it is posted, so cache readers see it no later
            // than observers do.
            MissionViewModel.cache[second as String] = list
            (MissionViewModel.missionsLiveData.value as MediatorLiveData<Any?>).postValue(list)
        }
    }

    /**
     * target must be the activity, third a File and second a String; the preference is saved under
     * a fixed key with second as its value.
     */
    override fun execute() {
        val activity = target as ImArGuiderActivity
        activity.viewModel.wtc = (third as File).path
        activity.wtcExists = true
        AppUtils.savePreference("KEY_WTC_FILE_TIME", false, second as String)
    }

    override fun onInitializationFailure(provider: YouTubePlayerSupportFragment, result: YouTubeInitializationResult?) {
    }

    @Throws(IOException::class)
    fun getImageType(): ImageType {
        // The parser list in second classifies the header of the rewound buffer from target.
        val buffer = ByteBufferUtil.rewind(target as ByteBuffer)
        return ImageHeaderParserUtils.getType(second as ArrayList<ImageHeaderParser>, buffer)
    }

    override fun onError(e: Exception) {
        e.toString()
        if (MissionViewModel.loaded) {
            BackgroundExecutor.keepAliveUnit
            // A retry is scheduled only when loaded is set; it carries the view model and
            // id from the three-argument constructor.
            AppUtils.runOnMiscWithDelay(DeferredAction(3, target as MissionViewModel, third as Int?), 5000)
        }
    }

    // Returns the first orientation a parser can read, or -1
    @Throws(IOException::class)
    fun getImageOrientation(): Int {
        val buffer = ByteBufferUtil.rewind(target as ByteBuffer)
        val pool = third as ArrayPool
        if (buffer != null) {
            val parsers = second as ArrayList<*>
            val size = parsers.size
            for (i in 0 until size) {
                val parser = parsers[i] as ImageHeaderParser
                // The finally block resets the position after each parser, even one that throws.
                // For example, with parsers [A, B], if A reads 12 bytes and returns -1, B still
                // starts at byte 0.
                val orientation = try {
                    parser.getOrientation(buffer, pool)
                } finally {
                    (buffer as Buffer).position(0)
                }
                // -1 means the parser could not read an orientation, so the loop moves on; the
                // first value that is not -1 wins.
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
        val dispatcher = (target as Provider<*>).get() as Scheduler
        val sender = (second as Provider<*>).get() as Uploader
        val startupTask = (third as Provider<*>).get() as WorkInitializer
        // The providers are resolved in scheduler, uploader and initializer order to match the
        // order of newInstance's parameters.
        return TransportRuntime_Factory.newInstance(eventTime, uptime, dispatcher, sender, startupTask)
    }

    override fun hashCode(): Int {
        // For kind 0 the hash XORs the declaration's hash with the name's hash; other kinds use
        // the identity hash.
        return when (kind) {
            // Bounds in third are left out of the hash, so instances that differ only in bounds share
            // a hash code, which equals allows.
            0 -> (target as GenericDeclaration).hashCode() xor (second as String).hashCode()
            else -> super.hashCode()
        }
    }

    override fun onInitializationSuccess(provider: YouTubePlayerSupportFragment, player: YouTubePlayer, wasRestored: Boolean) {
        // The event's video is loaded only when one exists, but the player is stored, played and
        // given a fullscreen listener in either case.
        val fragment = target as ImGoogleMapFragment
        val info = fragment.binding.mEventInfo
        if (info != null && info.hasVideo()) {
            val video = info.video!!
            player.loadVideo(video)
        }
        fragment.currentSheetState = player
        player.play()
        player.setOnFullscreenListener(VideoLaunchCallback(third as YouTubePlayerSupportFragment, second as String, fragment, player, 0))
    }

    fun stopGrowingBuffers() {
    }

    /**
     * With the flag off, a kind 0 instance named "T" on some class equals any TypeVariable named
     * "T" declared by that same class, so equality can run in both directions with native type
     * variables.
     */
    override fun equals(other: Any?): Boolean {
        when (kind) {
            0 -> {
                val declaration = target as GenericDeclaration
                val name = second as String
                // When only native type variables equal each other, only proxy type variables can
                // be equal, and bounds are compared too; otherwise any TypeVariable with the same
                // name and declaration is equal.
                if (Types.NativeTypeVariableEquals.NATIVE_TYPE_VARIABLE_ONLY) {
                    if (other == null || !Proxy.isProxyClass(other.javaClass)
                        || other !is TypeVariable<*>) {
                        return false
                    }
                    return name == other.name && declaration == other.genericDeclaration
                            && (third as ImmutableList<*>) == ImmutableList.copyOf(other.bounds)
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

    /**
     * target must be a ConstraintLayout; any other role throws ClassCastException here.
     */
    override fun getRoot(): View {
        return target as ConstraintLayout
    }

    override fun toString(): String {
        // Kind 0 prints only the variable name, for example "T".
        return when (kind) {
            0 -> second as String
            else -> super.toString()
        }
    }

    /**
     * Each argument goes into the slot with the same name.
     */
    constructor(target: Any?, kind: Int, second: Any?, third: Any?) {
        this.kind = kind
        this.target = target
        this.second = second
        this.third = third
    }

    /**
     * Kind 5 puts the tag in second, the view model in target and the id in third. onResult reads
     * second as its cache key, and onError reads target and third for its retry.
     */
    internal constructor(tag: String?, viewModel: MissionViewModel?, id: Int?) {
        kind = 5
        second = tag
        target = viewModel
        third = id
    }

    // Builds a nonce, a random code verifier and the permission set that always holds "openid"
    constructor(collection: Collection<*>?) {
        kind = 3
        val nonce = UUID.randomUUID().toString()
        val random: Random = SecureRandom()
        // nextInt(86) yields 0 to 85, so the length is 43 to 128: a draw of 0 gives 43 and a draw
        // of 85 gives 128, matching the range the check requires.
        val length = random.nextInt(86) + 43
        // 26 + 26 + 10 + 4 = 66 characters, the same set the regex below accepts.
        val allowed = ('a'..'z') + ('A'..'Z') + ('0'..'9') + '-' + '.' + '_' + '~'
        val chars = ArrayList<Char>(length)
        for (i in 0 until length) {
            chars.add(allowed[random.nextInt(allowed.size)])
        }
        val codeVerifier = chars.joinToString("")
        // require throws IllegalArgumentException if a check fails; the generation above is built
        // to satisfy each one.
        require(nonce.isNotEmpty() && !nonce.contains(' ') && codeVerifier.length in 43..128 && Regex("^[-._~A-Za-z0-9]+$").matches(codeVerifier))
        // A null collection yields a set holding only "openid"; because it is a set, an "openid"
        // already present is not added twice.
        val permissions: HashSet<Any?> = if (collection != null) HashSet(collection) else HashSet()
        permissions.add("openid")
        // target holds a read-only view of the set, second the nonce and third the code verifier.
        target = Collections.unmodifiableSet(permissions)
        second = nonce
        third = codeVerifier
    }

    constructor(declaration: GenericDeclaration?, name: String?, bounds: Array<Type>) {
        kind = 0
        // Every bound that is a primitive Class is rejected with IllegalArgumentException before
        // any field is assigned.
        for (bound in bounds) {
            if (bound is Class<*>) {
                com.google.common.base.Preconditions.checkArgument(!bound.isPrimitive, "Primitive type '%s' used as %s", bound, "bound for type variable")
            }
        }
        // The !! operators throw NullPointerException for a null declaration or name.
        target = declaration!!
        second = name!!
        // Copying the bounds into an ImmutableList means later changes to the caller's array
        // cannot alter the comparison in equals.
        third = ImmutableList.copyOf(bounds)
    }
}
