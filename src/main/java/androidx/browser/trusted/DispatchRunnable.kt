/*
 * Runs one of many pieces of queued work, chosen by kind, on whatever thread executes this
 * Runnable. Each instance carries a target and an argument whose expected types depend on the
 * kind, and run casts them as that branch needs. A wrong pairing therefore fails with a
 * ClassCastException only when run is called. Most branches forward a single call to a camera,
 * media, window or lifecycle API, some reach private library methods through runLibraryLambda, and
 * the last branches lay out views or build and show app dialogs.
 */
package androidx.browser.trusted

import android.app.AlertDialog
import android.content.Context
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.camera.core.SurfaceOutput
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.utils.Threads
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.camera.video.internal.BufferProvider
import androidx.camera.video.internal.encoder.InputBuffer
import androidx.camera.video.internal.audio.AudioSource
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.constraintlayout.motion.widget.ViewTransition
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.util.NetworkTypeObserver
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.audio.DefaultAudioSink
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import androidx.profileinstaller.ProfileInstaller
import androidx.recyclerview.widget.RecyclerView
import androidx.room.InvalidationTracker
import androidx.window.embedding.SplitInfo
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.window.layout.WindowLayoutInfo
import com.facebook.FacebookSdk
import com.facebook.appevents.InternalAppEventsLogger
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import com.google.android.material.datepicker.DateTextChecker
import com.google.android.material.textfield.TextInputLayout
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import com.google.firebase.perf.config.DeviceCacheManager
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.v1.TraceMetric
import com.fenveria.tsf.MainActivity
import com.fenveria.tsf.imuse.ui.drawer.FlagResetDismissListener
import com.fenveria.tsf.imuse.ui.drawer.sealinapp.CallbackDismissListener
import com.fenveria.tsf.imuse.ui.tab.ImGoogleMapFragment
import com.fenveria.tsf.imuse.utils.DialogDismissListener
import com.fenveria.tsf.imuse.utils.NoOpCancelListener
import com.fenveria.tsf.model.EventType
import com.fenveria.tsf.model.MarketingContent
import com.fenveria.tsf.util.AppGlobals
import com.fenveria.tsf.util.AppUtils
import androidx.lifecycle.MediatorLiveData
import com.fenveria.tsf.util.EventFilterClickListener
import com.fenveria.tsf.util.GlobalDataUtil
import com.fenveria.tsf.util.LiveDataObserver
import com.fenveria.tsf.util.MuseumUiUtil
import app.databinding.EventSearchDialogBinding as DialogEventFilterBinding
import app.databinding.EventSearchDialogBinding as DialogEventFilterBindingImpl
import app.event.MultiplexCallback
import app.event.SharedViewModel
import crash.CrashHandler
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref.BooleanRef

/**
 * Holds no state beyond the three constructor values, so running the same instance again repeats
 * its branch.
 */
class DispatchRunnable(val kind: Int, val target: Any?, val argument: Any?) : Runnable {

    override fun run() {
        when (kind) {

            0 -> runLibraryLambda(TrustedWebActivityServiceConnectionPool::class.java, "lambda\$connect\$0", Uri::class.java)

            // The latch is counted down only after the target's run returns normally, so a waiting
            // thread resumes after that work. If run throws, the waiting thread stays blocked.
            1 -> { (target as Runnable).run(); (argument as CountDownLatch).countDown() }

            2 -> (target as DualSurfaceProcessor).onInputSurface(argument as SurfaceRequest)
            3 -> (target as DualSurfaceProcessor).onOutputSurface(argument as SurfaceOutput)


            4 -> (target as AudioSource).setBufferProvider(argument as BufferProvider<InputBuffer>)
            5 -> (target as AudioSource.AudioSourceCallback).onError(argument as Throwable)
            // Releases the source before completing the completer with null, so the future it
            // backs finishes only once release has returned.
            6 -> { (target as AudioSource).release(); (argument as CallbackToFutureAdapter.Completer<Any?>).set(null) }
            // The direct executor delivers callbacks on whichever thread the source calls them
            // from, with no hop to another thread.
            7 -> (target as AudioSource).setAudioSourceCallback(CameraXExecutors.directExecutor(), argument as AudioSource.AudioSourceCallback)
            8 -> runLibraryLambda(ViewTransition::class.java, "lambda\$applyTransition\$0", Array<View>::class.java)
            9 -> (target as ResourcesCompat.FontCallback).onFontRetrieved(argument as Typeface)
            // The lifecycle's dispatch queue is internal to lifecycle; the queued runnable runs here.
            10 -> (argument as Runnable).run()
            11 -> runLibraryLambda(SimpleBasePlayer::class.java, "lambda\$updateStateForPendingOperation\$62", ListenableFuture::class.java)
            // Reads the observer's network type when this runs, not when it was queued, and passes
            // that value to the listener.
            12 -> (argument as NetworkTypeObserver.Listener).onNetworkTypeChanged((target as NetworkTypeObserver).networkType)

            // Cancellation flows one way only: if the target future was cancelled, the argument
            // future is cancelled with false, so a running task is not interrupted. Otherwise
            // nothing happens.
            13 -> if ((target as SettableFuture<*>).isCancelled) (argument as ListenableFuture<*>).cancel(false)
            14 -> (target as AudioRendererEventListener.EventDispatcher).decoderReleased(argument as String)
            15 -> (target as AudioSink.Listener).onAudioTrackInitialized(argument as AudioSink.AudioTrackConfig)
            16 -> runLibraryLambda(SphericalGLSurfaceView::class.java, "lambda\$onSurfaceTextureAvailable\$1", SurfaceTexture::class.java)
            17 -> ProfileInstaller.writeProfile(argument as Context)
            // Spreads the table-name array into the vararg call; an empty array passes no names.
            18 -> (target as InvalidationTracker).notifyObserversByTableNames(*(argument as Array<String>))
            19 -> (target as Runnable).run()
            20 -> (target as androidx.core.util.Consumer<List<SplitInfo>>).accept(argument as ArrayList<SplitInfo>)
            21 -> (target as androidx.core.util.Consumer<WindowLayoutInfo>).accept(argument as WindowLayoutInfo)

            22 -> {
                // The target is the login logger; its class is the crash-shield key.
                val bundle = argument as Bundle
                // If the crash shield has flagged the target's class, the heartbeat is skipped.
                // Any throwable from logging goes to the shield under that class instead of
                // propagating.
                if (!CrashShieldHandler.isObjectCrashing(target!!.javaClass)) {
                    try {
                        InternalAppEventsLogger(FacebookSdk.getApplicationContext(), FacebookSdk.getApplicationId())
                            .logEventImplicitly("fb_mobile_login_heartbeat", bundle)
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, target.javaClass)
                    }
                }
            }

            23 -> {
                // Shows a three-line error on the date field: the invalid-format message, the
                // expected pattern, and today's date written out. It then reports the invalid date
                // to the checker.
                val formatter = target as DateTextChecker
                val textInputLayout: TextInputLayout = formatter.textInputLayout
                val context = textInputLayout.context
                val invalidFormat = context.getString(R.string.mtrl_picker_invalid_format)
                // Spaces in the pattern become non-breaking spaces, so the pattern is not split
                // across lines in the error text.
                val useFormat = String.format(
                    context.getString(R.string.mtrl_picker_invalid_format_use),
                    (argument as String).replace(' ', '\u00a0')
                )
                val exampleFormat = context.getString(R.string.mtrl_picker_invalid_format_example)
                // Today's date in UTC milliseconds is formatted with the checker's own date
                // format, so the example is written the way the checker formats dates.
                val date = Date(com.google.android.material.datepicker.MaterialDatePicker.todayInUtcMilliseconds())
                textInputLayout.error = invalidFormat + "\n" + useFormat + "\n" +
                    String.format(exampleFormat, formatter.dateFormat.format(date).replace(' ', '\u00a0'))
                formatter.onInvalidDate()
            }

            24 -> DeviceCacheManager.a(target as DeviceCacheManager, argument as Context)
            25 -> AppStartTrace.a(target as AppStartTrace, argument as TraceMetric.Builder)

            26 -> {
                val recyclerView = target as RecyclerView
                val params = recyclerView.layoutParams as CoordinatorLayout.LayoutParams
                val fragment = argument as ImGoogleMapFragment
                // Height left below the header is the root height minus the coordinator's y
                // offset. For example, a 1800 px root with the coordinator at 600 and a 27 px
                // dimension gives params.height 1173, and toInt drops any fraction.
                val available = fragment.binding.root.height - fragment.binding.headerBinding.coordinator.y
                val density = AppGlobals.displayScale
                params.height = (available - MuseumUiUtil.getDimension(com.fenveria.tsf.R.dimen.nine_dp)).toInt()
                // Assigning layoutParams back is what makes the view request a layout with the new
                // height; editing params alone does not.
                recyclerView.layoutParams = params
            }

            27 -> {
                // Peek height is a quarter of the root's measured height with integer division, so
                // 1602 px gives 400, and true animates the change. Before the first measure pass,
                // measuredHeight is 0, which gives a peek height of 0.
                val peekHeight = (argument as ImGoogleMapFragment).binding.root.measuredHeight / 4
                (target as BottomSheetBehavior<*>).setPeekHeight(peekHeight, true)
            }

            28 -> {
                // Builds and shows the event filter dialog from a data binding layout. The
                // callback in argument is handed to both the click listener and the dismiss
                // listener.
                val builder = AlertDialog.Builder(AppUtils.mainActivity)
                val activity = target as MainActivity
                val binding: DialogEventFilterBinding =
                    DataBindingUtil.inflate(activity.layoutInflater, com.fenveria.tsf.R.layout.event_search_dialog, null, false)
                builder.setView(binding.root)
                val dialog = builder.create()
                // A ColorDrawable of 0 is fully transparent, so only the inflated layout's own
                // background shows.
                dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
                binding.setShowFilter(true)
                // Every filter list, the event types and the four string lists, starts with only
                // the localized "all" entry.
                val eventTypes = ArrayList<EventType>()
                val allType = EventType()
                allType.category = activity.getString(com.fenveria.tsf.R.string.filter_all)
                eventTypes.add(allType)
                val bindingImpl = binding as DialogEventFilterBindingImpl
                bindingImpl.eventTypeOptions = eventTypes
                val firstOptions = ArrayList<String>()
                firstOptions.add(activity.getString(com.fenveria.tsf.R.string.filter_all))
                bindingImpl.firstFilterOptions = firstOptions
                val secondOptions = ArrayList<String>()
                secondOptions.add(activity.getString(com.fenveria.tsf.R.string.filter_all))
                bindingImpl.secondFilterOptions = secondOptions
                val thirdOptions = ArrayList<String>()
                thirdOptions.add(activity.getString(com.fenveria.tsf.R.string.filter_all))
                bindingImpl.thirdFilterOptions = thirdOptions
                val fourthOptions = ArrayList<String>()
                fourthOptions.add(activity.getString(com.fenveria.tsf.R.string.filter_all))
                bindingImpl.fourthFilterOptions = fourthOptions
                if (GlobalDataUtil.instance == null) {
                    GlobalDataUtil.instance = GlobalDataUtil()
                }
                val globalData = GlobalDataUtil.instance!!
                binding.setUiState(globalData.houseType)
                // The five flags are shared by reference between both observers and the click
                // listener, so all three work on one set of values.
                val typeFlag = BooleanRef()
                val firstFlag = BooleanRef()
                val secondFlag = BooleanRef()
                val thirdFlag = BooleanRef()
                val fourthFlag = BooleanRef()
                val eventsLiveData = SharedViewModel.mediatorLiveData
                val eventData = eventsLiveData
                // Both observers are tied to the main activity's lifecycle, not the dialog's, so
                // they stay registered after the dialog closes until that activity is destroyed. A
                // null mainActivity makes the !! throw.
                eventData.observe(
                    AppUtils.mainActivity!!,
                    LiveDataObserver(eventData, binding, typeFlag, activity, firstFlag, secondFlag, thirdFlag, fourthFlag)
                )
                if (GlobalDataUtil.instance == null) {
                    GlobalDataUtil.instance = GlobalDataUtil()
                }
                val filterData = GlobalDataUtil.instance!!.allEventData as MediatorLiveData<Any?>
                filterData.observe(
                    AppUtils.mainActivity!!,
                    LiveDataObserver(filterData, firstFlag, secondFlag, thirdFlag, fourthFlag, activity, binding, typeFlag)
                )
                // The binding and the click listener get the same ObservableField instance, so
                // both refer to one keyword value, which starts empty.
                val keyword = ObservableField("")
                binding.setKeyword(keyword)
                val callback = argument as MultiplexCallback
                binding.setOnClickListener(
                    EventFilterClickListener(
                        binding, dialog, callback, typeFlag, firstFlag, secondFlag, thirdFlag, fourthFlag, keyword,
                        activity
                    )
                )
                dialog.setOnCancelListener(NoOpCancelListener())
                dialog.setOnDismissListener(CallbackDismissListener(callback, 1))
                dialog.show()
            }

            else -> {
                // A null topic tip is treated as the blank marker string. Null and blank therefore
                // both pick the fail layout and skip the web view.
                val topicTip = (target as MarketingContent).topic_tip ?: "<p><br></p>"
                val isBlankTip = topicTip == "<p><br></p>"
                val builder = AlertDialog.Builder(AppUtils.mainActivity)
                val activity = argument as MainActivity
                val binding: ViewDataBinding = DataBindingUtil.inflate(
                    activity.layoutInflater,
                    if (!isBlankTip) com.fenveria.tsf.R.layout.mission_tip_dialog else com.fenveria.tsf.R.layout.mission_fail_dialog, null, false
                )
                if (GlobalDataUtil.instance == null) {
                    GlobalDataUtil.instance = GlobalDataUtil()
                }
                val globalData = GlobalDataUtil.instance!!
                binding.setVariable(71, globalData.houseType)
                builder.setView(binding.root)
                val dialog = builder.create()
                dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
                if (!isBlankTip) {
                    // Protocol-relative image sources (src="//...) are rewritten to https so they
                    // carry a scheme. Leading and trailing spaces and control characters are then
                    // trimmed.
                    val html = topicTip.replace("src=\"//", "src=\"https://").trim { it <= ' ' }
                    // Newlines become <br> inside a styled body, so "a\nb" becomes "a<br>b" in the
                    // page.
                    val page = String.format(
                        "<html><body style='word-break:break-all;color:#333333;font-size:18sp;text-align:justify;'>%s</body></html>",
                        Regex("\\n").replace(html, "<br>")
                    )
                    activity.tag
                    val webView = binding.root.findViewById<WebView>(2131297048)!!
                    webView.scrollTo(0, 0)
                    webView.settings.javaScriptEnabled = true
                    webView.loadDataWithBaseURL("", page, "text/html", "UTF-8", "")
                }
                binding.root.findViewById<MaterialButton>(2131297161)!!
                    .setOnClickListener(DialogDismissListener(dialog, 6))
                dialog.setOnDismissListener(FlagResetDismissListener(8))
                dialog.show()
            }
        }
    }

    // Kinds 0, 8, 11 and 16 are work the served library queues itself, with no public member that
    // does it, so they run the library's own lambda on target with argument.
    private fun runLibraryLambda(owner: Class<*>, name: String, type: Class<*>) {
        // Looks up a declared method by its exact name and single parameter type, and isAccessible
        // lets a private one be called. It then invokes it with target as the receiver and
        // argument as the only parameter. If nothing matches, getDeclaredMethod throws
        // NoSuchMethodException when the branch runs.
        owner.getDeclaredMethod(name, type).apply { isAccessible = true }.invoke(target, argument)
    }
}
