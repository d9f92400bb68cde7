/*
 * Packs a receiver, an integer opcode and two arguments into one Runnable, so a single class can
 * carry many unrelated deferred calls onto an executor or handler. run() switches on the opcode,
 * casts the receiver and both arguments to the types that branch expects, and then makes one call
 * or builds and shows one dialog. The branches cover image-processor completion, surface rotation
 * setup, audio callbacks, future chaining, media event dispatch, database query callbacks, login
 * and purchase-history calls, performance transport, remote config, and several app dialogs. The
 * secondary constructor reorders its arguments so the purchase-history branches find the runnable
 * first. Nothing is type-checked at construction, so a mismatched argument fails only as a
 * ClassCastException when run() reaches its branch.
 */
package androidx.camera.core.processing

import adapters.PoiEventAdapter
import adapters.PoiEventItem
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.camera.core.ImageProcessor
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.camera.video.internal.audio.AudioSource
import androidx.camera.video.internal.audio.AudioStream
import androidx.camera.video.internal.audio.BufferedAudioStream
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.fenveria.tsf.R
import androidx.media3.common.Format
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSourceEventListener
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.room.RoomDatabase
import com.facebook.appevents.iap.InAppPurchaseAutoLogger
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapper
import androidx.camera.core.processing.util.OutConfig
import com.facebook.login.LoginMethodHandler
import app.dispatch.TypedHandler
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.LoginClient
import com.facebook.login.NativeAppLoginMethodHandler
import com.google.android.gms.common.util.BiConsumer
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.button.MaterialButton
import com.google.common.util.concurrent.AsyncFunction
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler
import com.fenveria.tsf.ActionTask
import com.fenveria.tsf.MainActivity
import com.fenveria.tsf.imuse.api.bean.House
import com.fenveria.tsf.imuse.ui.dialog.ClickActionListener
import com.fenveria.tsf.imuse.ui.drawer.FlagResetDismissListener
import com.fenveria.tsf.imuse.ui.drawer.sealinapp.DismissListener
import com.fenveria.tsf.imuse.utils.DialogDismissListener
import com.fenveria.tsf.model.MarketingContent
import com.fenveria.tsf.ui.quickguide.QuickGuideFragment
import com.fenveria.tsf.util.AppUtils
import com.fenveria.tsf.util.DialogCancelListener
import com.fenveria.tsf.util.GlobalDataUtil
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import app.databinding.ImageButtonsBinding
import app.databinding.ListPanelBinding
import app.event.DialogButtonListener
import com.fenveria.tsf.AnimatorInitializer
import app.map.MapNavigationTask
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import kotlin.jvm.internal.Ref

/**
 * Runnable that performs one of several deferred actions, selected by [opcode].
 */
class DeferredTask(val receiver: Any?, val opcode: Int, val firstArg: Any?, val secondArg: Any?) : Runnable {

    /**
     * Each branch reads receiver, firstArg and secondArg in its own fixed roles, so a caller must
     * build the task with the order that branch expects. Any opcode above 28, or below 0, falls
     * through to the event-selector branch at the end.
     */
    override fun run() {
        // The fields are copied into locals so every branch reads one snapshot of them under short
        // names; obj0 is always firstArg and obj1 is always secondArg.
        val obj1 = secondArg
        val obj0 = firstArg
        val receiver = receiver
        when (opcode) {
            // Already on the processor's GL thread: runs the queued work.
            0 -> (obj0 as Runnable).run()
            // The completer is finished exactly once: with the processor's response, or with the
            // exception safeProcess threw, so the waiting future never hangs on a failure.
            1 -> try {
                (obj1 as CallbackToFutureAdapter.Completer<ImageProcessor.Response>).set((receiver as InternalImageProcessor).safeProcess(obj0 as ImageProcessor.Request))
            } catch (e: Exception) {
                (obj1 as CallbackToFutureAdapter.Completer<ImageProcessor.Response>).setException(e)
            }
            // The single entry is rebuilt into a one-element map, because setUpRotationUpdates
            // takes a map of output configs to edges.
            2 -> (obj1 as MutableMap.MutableEntry<OutConfig, SurfaceEdge>).let {
                (receiver as SurfaceProcessorNode).setUpRotationUpdates(obj0 as SurfaceEdge, mapOf(it.key to it.value))
            }
            // Same action as opcode 0: the runnable in firstArg runs on the calling thread.
            3 -> (obj0 as Runnable).run()
            // The executor comes first here and the callback second; opcode 5 takes them in the
            // opposite order.
            4 -> (receiver as AudioSource).setAudioSourceCallback(
                obj0 as Executor,
                obj1 as AudioSource.AudioSourceCallback
            )
            // The callback comes first here and the executor second, the reverse of opcode 4.
            5 -> (receiver as BufferedAudioStream).setCallback(
                obj0 as AudioStream.AudioStreamCallback,
                obj1 as Executor
            )
            // The transformed future feeds the output future; a failure fails it.
            6 -> try {
                (obj0 as SettableFuture<Any?>).setFuture((obj1 as AsyncFunction<Any?, Any?>).apply(Futures.getDone(receiver as ListenableFuture<Any?>)))
            } catch (e: Exception) {
                (obj0 as SettableFuture<Any?>).setException(e)
            }
            // Runs the task unless the output future was cancelled, then completes it with the
            // success value, or with the task's failure.
            7 -> if (!(receiver as SettableFuture<Any?>).isCancelled) {
                // The success value in secondArg is set only after the runnable returns normally.
                try {
                    (obj0 as Runnable).run()
                    receiver.set(obj1)
                } catch (e: Throwable) {
                    // Throwable rather than Exception is caught, so errors thrown by the runnable
                    // also fail the future instead of leaving it pending.
                    receiver.setException(e)
                }
            }
            // Forwards the new input format and the decoder reuse result to the dispatcher, which
            // notifies its own listeners.
            8 -> (receiver as AudioRendererEventListener.EventDispatcher).inputFormatChanged(
                obj0 as Format,
                obj1 as DecoderReuseEvaluation
            )
            // The window index and media period id come from the dispatcher, so the listener hears
            // of the error in the dispatcher's context.
            9 -> (receiver as DrmSessionEventListener.EventDispatcher).let {
                (obj0 as DrmSessionEventListener).onDrmSessionManagerError(it.windowIndex, it.mediaPeriodId, obj1 as Exception)
            }
            // As in opcode 9, position data comes from the dispatcher, and the load data in
            // secondArg describes the new downstream format.
            10 -> (receiver as MediaSourceEventListener.EventDispatcher).let {
                (obj0 as MediaSourceEventListener).onDownstreamFormatChanged(it.windowIndex, it.mediaPeriodId, obj1 as MediaLoadData)
            }
            // Arguments arrive as an array and are turned into a list, because onQuery takes a
            // list.
            11 -> (receiver as RoomDatabase.QueryCallback).onQuery(obj0 as String, (obj1 as Array<Any?>).toList())
            // Here the arguments already arrive as a list and are passed through unchanged.
            12 -> (receiver as RoomDatabase.QueryCallback).onQuery(obj0 as String, obj1 as ArrayList<Any?>)
            // Logs the app's in-app purchases through the SDK's public auto logger.
            13 -> InAppPurchaseAutoLogger.startIapLogging(obj1 as Context)
            // Queries the purchase history of the product type, then runs the requery runnable.
            14 -> (receiver as InAppPurchaseBillingClientWrapper).queryPurchaseHistory(obj1 as String, obj0 as Runnable)
            // Identical to opcode 14: firstArg is the runnable and secondArg the product type, the
            // order set up by the secondary constructor.
            15 -> (receiver as InAppPurchaseBillingClientWrapper).queryPurchaseHistory(obj1 as String, obj0 as Runnable)
            // The custom-tab result bundle is passed with no error, so the handler treats the
            // request as completed.
            16 -> (receiver as CustomTabLoginMethodHandler).onComplete(obj0 as LoginClient.Request, obj1 as Bundle, null)
            // Builds an access token and an authentication token from the native login bundle,
            // merges them into one composite result and hands it to the login client for
            // validation.
            17 -> (receiver as NativeAppLoginMethodHandler).let {
                val request = obj0 as LoginClient.Request
                // The token source comes from the handler, and the application id comes from the
                // original request.
                val token = LoginMethodHandler.createAccessTokenFromNativeLogin(obj1 as Bundle, it.tokenSource, request.applicationId)
                // The request nonce is passed along so the authentication token can be checked
                // against this login attempt.
                val authToken = LoginMethodHandler.createAuthenticationTokenFromNativeLogin(obj1, request.nonce)
                it.loginClient.completeAndValidate(LoginClient.Result.createCompositeTokenResult(request, token, authToken))
            }
            // The callable's task completes the source with its result or its failure.
            18 -> {
                // Every path ends with the source set once: with the callable's task result, with
                // that task's failure, or with the exception thrown while calling.
                val source = obj1 as TaskCompletionSource<Any?>
                try {
                    ((receiver as Callable<*>).call() as Task<Any?>).continueWith(obj0 as Executor) { task ->
                        if (task.isSuccessful) source.setResult(task.result) else source.setException(task.exception!!)
                        // The continuation's own return value is unused; the source carries the
                        // outcome.
                        null
                    }
                } catch (e: Exception) {
                    // Covers a callable that throws before it returns a task, or a return value
                    // that is not a Task.
                    source.setException(e)
                }
            }
            // Calls the session manager's static helper with the context and the session from the
            // two arguments.
            19 -> com.google.firebase.perf.session.SessionManager.a(
                receiver as com.google.firebase.perf.session.SessionManager,
                obj0 as Context, obj1 as com.google.firebase.perf.session.PerfSession
            )
            // Opcodes 20 to 22 all pass the transport manager, one metric and the app's process
            // state to its static helpers; only the metric type differs.
            20 -> com.google.firebase.perf.transport.TransportManager.f(
                receiver as com.google.firebase.perf.transport.TransportManager,
                obj0 as com.google.firebase.perf.v1.GaugeMetric,
                obj1 as com.google.firebase.perf.v1.ApplicationProcessState
            )
            21 -> com.google.firebase.perf.transport.TransportManager.c(
                receiver as com.google.firebase.perf.transport.TransportManager,
                obj0 as com.google.firebase.perf.v1.TraceMetric,
                obj1 as com.google.firebase.perf.v1.ApplicationProcessState
            )
            22 -> com.google.firebase.perf.transport.TransportManager.d(
                receiver as com.google.firebase.perf.transport.TransportManager,
                obj0 as com.google.firebase.perf.v1.NetworkRequestMetric,
                obj1 as com.google.firebase.perf.v1.ApplicationProcessState
            )
            // Passes the key and the config container to the consumer in that order.
            23 -> (receiver as BiConsumer<String, com.google.firebase.remoteconfig.internal.ConfigContainer>).accept(
                obj0 as String, obj1 as com.google.firebase.remoteconfig.internal.ConfigContainer
            )
            // Shows a congratulation dialog whose layout comes from MainActivity's inflater while
            // the dialog builder uses the activity held in AppUtils.
            24 -> {
                receiver as MainActivity
                var mActivity: Activity = AppUtils.mainActivity
                var alertDialogBuilder: AlertDialog.Builder = AlertDialog.Builder(mActivity)
                // firstArg sets the binding's enabled flag, which the layout reads.
                var binding: ImageButtonsBinding =
                    DataBindingUtil.inflate(receiver.layoutInflater, R.layout.congratulation_dialog, null, false);
                binding.setEnabled(obj0 as Boolean)
                alertDialogBuilder.setView(binding.getRoot())
                var dialog: AlertDialog = alertDialogBuilder.create()
                // A ColorDrawable of 0 is fully transparent, so only the inflated layout's own
                // background shows.
                dialog.getWindow()!!.setBackgroundDrawable(ColorDrawable(0));
                var mapTask = obj1 as MapNavigationTask
                // The same map task backs the button, cancel and dismiss listeners, so each way of
                // closing the dialog reports to it.
                var okListener: DialogButtonListener =
                    DialogButtonListener(18, mapTask, dialog);
                binding.button.setOnClickListener(okListener)
                dialog.setOnCancelListener(
                    DialogCancelListener(
                        mapTask,
                        3,
                    )
                )
                dialog.setOnDismissListener(
                    DismissListener(
                        mapTask,
                        5
                    )
                )
                dialog.show()
            }
            // Shows a dialog with a fixed title, message and button text; receiver builds the
            // dialog and firstArg inflates the layout.
            25 -> {
                receiver as Activity
                var mActivity: Activity = firstArg as Activity
                var alertDialogBuilder: AlertDialog.Builder = AlertDialog.Builder(receiver)
                var updateLayout: ConstraintLayout =
                        (mActivity.getLayoutInflater().inflate(R.layout.title_content_ok_only_dialog, null) as ConstraintLayout)
                alertDialogBuilder.setView(updateLayout)
                var dialog: AlertDialog = alertDialogBuilder.create()
                dialog.getWindow()!!.setBackgroundDrawable(ColorDrawable(0))
                // findViewById can return null, so the non-null assertions require the layout to
                // contain all three views.
                var mainTitle: TextView = updateLayout.findViewById(R.id.title)!!;
                mainTitle.setVisibility(View.VISIBLE)
                mainTitle.text = "APP版本升級通知"
                var mainContent: TextView = updateLayout.findViewById(androidx.transition.R.id.content)!!;
                mainContent.setVisibility(View.VISIBLE)
                mainContent.text = "本服務已有新版本，請更新後再使用。"
                var mainButton: TextView = updateLayout.findViewById(com.fenveria.tsf.R.id.update1)!!;
                mainButton.text = "立即更新"
                // The action task in secondArg receives the button click, the cancel and the
                // dismiss.
                var mapTask = obj1 as ActionTask
                mainButton.setOnClickListener(
                    DialogButtonListener(
                        19,
                        dialog, mapTask
                    )
                )
                dialog.setOnCancelListener(DialogCancelListener(mapTask, 4))
                dialog.setOnDismissListener(FlagResetDismissListener(mapTask))
                dialog.show()
            }
            // Shows a login-prompt dialog; the house in secondArg goes to the accept-notice
            // button's handler.
            26 -> {
                receiver as FragmentActivity
                var dialogBuilder: AlertDialog.Builder = AlertDialog.Builder(receiver)
                // The placeholder view only lets the builder create the dialog; the real layout is
                // set after the first show.
                var dialog: AlertDialog = dialogBuilder.setView(View(receiver)).create()
                dialog.show()
                dialog.getWindow()!!.setBackgroundDrawable(ColorDrawable(0))
                // Views are looked up only after this call, because findViewById searches the
                // content that has been set.
                dialog.setContentView(R.layout.should_login_dialog)
                var acceptNoticeView: TextView = dialog.findViewById(com.fenveria.tsf.R.id.button_accept_notice)!!;
                acceptNoticeView.setOnClickListener(
                    ClickActionListener(
                        firstArg as FragmentActivity,
                        7,
                        obj1 as House, dialog
                    )
                )
                var acceptPerfectView: TextView = dialog.findViewById(com.fenveria.tsf.R.id.button_accept_perfect)!!;
                acceptPerfectView.setOnClickListener(
                    DialogDismissListener(
                        dialog,
                        3
                    )
                )
                dialog.setOnDismissListener(FlagResetDismissListener(4))
                dialog.show()
            }
            // Shows a mission dialog built from the marketing content in receiver: firstArg builds
            // the dialog and secondArg inflates it.
            27 -> {
                receiver as MarketingContent
                // A null tip becomes the empty-paragraph markup, so null and that markup both
                // count as an empty tip.
                var topicTip: String? = if (receiver.topic_tip != null) receiver.topic_tip else "<p><br></p>"
                var isTopicTipEmpty: Boolean = topicTip.equals("<p><br></p>")
                var alertDialogBuilder: AlertDialog.Builder = AlertDialog.Builder(firstArg as FragmentActivity)
                // An empty tip selects the failure layout and any other tip selects the tip
                // layout, which holds the web view filled below.
                var binding: ViewDataBinding =
                    DataBindingUtil.inflate(
                        (secondArg as FragmentActivity).getLayoutInflater(),
                        if (isTopicTipEmpty) {
                            R.layout.mission_fail_dialog
                        } else R.layout.mission_tip_dialog, null, false
                    );
                // The shared instance is created on first use so reading houseType cannot hit
                // null.
                if (GlobalDataUtil.instance == null) {
                    GlobalDataUtil.instance = GlobalDataUtil()
                }
                var houseType = GlobalDataUtil.instance!!.houseType
                binding.setVariable(71, houseType)
                alertDialogBuilder.setView(binding.getRoot())
                var dialog: AlertDialog = alertDialogBuilder.create()
                dialog.getWindow()!!.setBackgroundDrawable(ColorDrawable(0))
                if (!isTopicTipEmpty) {
                    topicTip = topicTip!!.replace("src=\"//", "src=\"https://")
                    // The tip is trimmed of leading and trailing characters at or below space,
                    // each newline becomes <br>, and the result is wrapped in a styled body;
                    // "a\nb" becomes "a<br>b".
                    val modifiedText: String =
                        String.format("<html><body style='word-break:break-all;color:#333333;font-size:18sp;text-align:justify;'>%s</body></html>",
                            java.util.regex.Pattern.compile("\\n").matcher(
                                topicTip.trim { it <= ' ' }
                            )
                                .replaceAll("<br>") as Any
                        )
                    var textView: WebView = binding.getRoot().findViewById(com.fenveria.tsf.R.id.txt_content)!!
                    textView.scrollTo(0, 0)
                    textView.settings.javaScriptEnabled = true
                    // An empty base URL and history URL are passed, and the page is given as UTF-8
                    // HTML.
                    textView.loadDataWithBaseURL("", modifiedText, "text/html", "UTF-8", "")
                }
                // The button with the update1 id closes the dialog through the dismiss listener.
                var closeButton: MaterialButton = binding.getRoot().findViewById(com.fenveria.tsf.R.id.update1)!!
                var notificationButton1: DialogDismissListener =
                    DialogDismissListener(dialog, 5)
                closeButton.setOnClickListener(notificationButton1)
                dialog.setOnDismissListener(
                    FlagResetDismissListener(
                        6
                    )
                )
                dialog.show()
            }
            28 -> {
                // The player view is a WebView; the call runs as JavaScript in it.
                (receiver as WebView)
                    .loadUrl("javascript:" + obj0 as String + "(" + (obj1 as ArrayList<String?>).joinToString(",") + ")")
            }
            else -> {
                // The default branch takes the POI events in receiver, the quick-guide fragment in
                // firstArg and a floor label in secondArg.
                receiver as ArrayList<PoiEventItem>
                obj0 as QuickGuideFragment

                // With exactly one event the guide navigates straight to it; with zero or several
                // it shows a selector dialog instead.
                if (receiver.size == 1) {
                    val pei = receiver[0]
                    QuickGuideFragment.navigateToEvent(obj0, pei.event, pei.poi)
                } else {
                    val mainActivity = obj0.mainActivity
                    val builder = AlertDialog.Builder(mainActivity)
                    val binding: ListPanelBinding =
                        DataBindingUtil.inflate(
                            obj0.layoutInflater, R.layout.event_selector_dialog, null, false
                        )
                    builder.setView(binding.root)
                    val dialog = builder.create()
                    dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
                    if (GlobalDataUtil.instance == null) {
                        GlobalDataUtil.instance = GlobalDataUtil()
                    }
                    // The title is the fragment's floor prefix string followed by the floor label
                    // from secondArg.
                    val titleStr = obj0.getString(R.string.floor_prefix) + obj1 as String
                    binding.titleView.text = titleStr

                    val context = binding.listView.context
                    // The divider follows the list's own orientation; the cast requires the list
                    // to have a LinearLayoutManager.
                    binding.listView.addItemDecoration(
                        DividerItemDecoration(
                            context,
                            (binding.listView.layoutManager as LinearLayoutManager).orientation
                        )
                    )
                    val adapter = PoiEventAdapter(receiver)
                    // Item clicks go to the handler, which holds both the dialog and the fragment.
                    adapter.listener = TypedHandler(8, dialog, obj0)
                    binding.listView.adapter = adapter

                    val closeListener = DialogDismissListener(
                        dialog,
                        7
                    )
                    // The image view acts as the close control and dismisses the dialog through
                    // the shared listener.
                    binding.imageView.setOnClickListener(closeListener)
                    dialog.setOnDismissListener(
                        FlagResetDismissListener(
                            9
                        )
                    )
                    dialog.show()
                }
            }
        }
    }

    /**
     * The argument order changes here: the runnable becomes firstArg and the product type becomes
     * secondArg. Opcodes 14 and 15 read them back in that order, as obj0 Runnable and obj1 product
     * type string.
     */
    constructor(wrapper: InAppPurchaseBillingClientWrapper, type: String, runnable: Runnable, opcode: Int) :
        this(wrapper, opcode, runnable, type)
}
