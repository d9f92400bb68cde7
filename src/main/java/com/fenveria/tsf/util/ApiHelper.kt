/*
 * Holds process-wide state in AppUtils' companion object (the main activity, a weak reference to
 * it, shared preferences and a dialog flag) alongside helpers that dispatch work to threads, send
 * network requests, save settings, read files and animate or style views. Thread work is routed
 * through ThreadConfig: the main-looper handler is created on demand, background work rotates over
 * three HandlerThread handlers, and location work has its own thread. initThreadPools rebuilds all
 * of these. Request wrappers hand an ApiRequestTask to the background rotation, while reportBug
 * goes straight to the shared Volley queue. Many public methods are thin aliases that forward
 * unchanged to one implementation.
 */
package com.fenveria.tsf.util

import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import com.android.volley.Response
import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import androidx.lifecycle.MediatorLiveData
import com.google.android.gms.maps.model.Marker
import com.google.android.material.button.MaterialButton
import com.fenveria.tsf.MainActivity
import com.fenveria.tsf.imuse.utils.DispatchAction
import com.fenveria.tsf.model.EventInfo
import com.fenveria.tsf.ui.customize.WaveLoading
import com.fenveria.tsf.ui.customize.WaveLoadingRunnable
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.lang.ref.WeakReference
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Objects
import java.util.StringTokenizer
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import app.event.TaskDispatcher

/**
 * Open base class whose four hooks have empty bodies, so a subclass overrides only the ones it
 * needs and the rest do nothing when called.
 */
open class AppUtils {

    open fun onStart() {}

    open fun onEvent(eventInfo: EventInfo?) {}

    open fun onPause() {}

    open fun onDestroy() {}

    /**
     * Every field here starts empty (ready is false and all references are null) and stays that
     * way until other code assigns it; the helpers read these fields directly, with no lock.
     */
    companion object {
        @JvmField
        var ready: Boolean = false
        @JvmField
        var activity: MainActivity? = null
        @JvmField
        var pendingActivity: MainActivity? = null
        @JvmField
        var prefs: SharedPreferences? = null
        /**
         * Held weakly so that this reference alone does not keep the activity alive;
         * currentActivity and mainActivity both read through it.
         */
        @JvmField
        var activityRef: WeakReference<*>? = null

        /** The same preferences as prefs. */
        @JvmStatic
        var preferences: SharedPreferences?
            get() = prefs
            set(value) {
                prefs = value
            }

        @JvmField
        var isDialogShowing: Boolean = false

        /** The same flag as isDialogShowing. */
        @JvmStatic
        var isShowingDialog: Boolean
            get() = isDialogShowing
            set(value) {
                isDialogShowing = value
            }

        /**
         * currentActivity yields null when activityRef is unset or its activity has been
         * collected. mainActivity below casts to the non-null MainActivity type, so it throws in
         * those cases, and it should only be read while the main activity is known to be alive.
         */
        @JvmStatic
        val currentActivity: android.app.Activity?
            get() = activityRef?.get() as android.app.Activity?

        @JvmStatic
        val mainActivity: MainActivity
            get() = activityRef?.get() as MainActivity

        /**
         * The LiveData is created on the first call to locationRecordLiveData, and the same
         * instance is returned on every later call; it has no value until someone sets one.
         */
        private val locationRecord = lazy { androidx.lifecycle.MutableLiveData<Boolean>() }

        /** Whether the user's locations are being recorded (a switch in the drawer's test menu). */
        @JvmStatic
        fun locationRecordLiveData(): androidx.lifecycle.MutableLiveData<Boolean> = locationRecord.value

        /**
         * Copies the caller's Map into a new HashMap, because sendPutRequest takes that type, so
         * the caller's own map is not the one passed on.
         */
        @JvmStatic
        fun request(action: String?, params: Map<String, String>, rc: ResultCallback?) =
            sendPutRequest(action, HashMap(params), rc)

        /**
         * The Runnable is wrapped in a lambda so that the call resolves to the Function0 overload
         * of runOnMain instead of calling this method again.
         */
        @JvmStatic
        fun runOnMain(runnable: Runnable) = runOnMain { runnable.run() }

        /**
         * From here to saveSharedPreference, each wrapper only renames: it forwards its arguments
         * unchanged to runOnMain, runOnMainDelayed, postOnMainDelayed, runOnMiscDelayed,
         * postOnMiscDelayed, runOnMisc, the location-thread methods, initThreadPools or one of the
         * send*Request methods.
         */
        @JvmStatic
        fun runOnMainThread(action: Function0<Any?>) = runOnMain(action)

        @JvmStatic
        fun post(action: Function0<Any?>) = runOnMain(action)

        @JvmStatic
        fun post(runnable: Runnable) = runOnMain(runnable)

        @JvmStatic
        fun postTask(action: Function0<Any?>) = runOnMain(action)

        /**
         * The delay is in milliseconds, because it ends up in Handler.postDelayed.
         */
        @JvmStatic
        fun postDelayed(runnable: Runnable, delay: Int) = runOnMainDelayed({ runnable.run() }, delay)

        /**
         * This method takes no delay argument; postOnMainDelayed always waits a fixed 100 ms.
         */
        @JvmStatic
        fun postToMainDelayed(runnable: Runnable) = postOnMainDelayed(runnable)

        @JvmStatic
        fun runOnMiscWithDelay(action: Function0<Any?>, delay: Int) = runOnMiscDelayed(action, delay)

        @JvmStatic
        fun runOnMiscWithDelay(runnable: Runnable, delay: Int) = postOnMiscDelayed(runnable, delay)

        @JvmStatic
        fun runInBackground(action: Function0<Any?>) = runOnMisc(action)

        @JvmStatic
        fun execute(action: Function0<Any?>) = runOnMisc(action)

        /**
         * The same lambda wrapping as in runOnMain(Runnable) makes the call resolve to the
         * Function0 overload rather than back into this method.
         */
        @JvmStatic
        fun runOnLocationThread(runnable: Runnable) = runOnLocationThread { runnable.run() }

        @JvmStatic
        fun runOnLocationThreadDelayed(runnable: Runnable, delay: Int) = runOnLocationThreadDelayed({ runnable.run() }, delay)

        @JvmStatic
        fun initThreadPool() = initThreadPools()

        /**
         * callApi goes through sendPutRequest and fetchApi goes through sendPostRequest; those two
         * differ only in the flags they pass to ApiRequestTask.
         */
        @JvmStatic
        fun callApi(action: String?, extraParams: HashMap<String, String>?, rc: ResultCallback?) =
            sendPutRequest(action, extraParams, rc)

        @JvmStatic
        fun fetchApi(action: String?, extraParams: HashMap<String, String>?, rc: ResultCallback?) =
            sendPostRequest(action, extraParams, rc)

        /**
         * All four save wrappers end in saveSetting. Watch the argument order: putBoolean takes
         * (key, value, sync), while the other three take (key, sync, value).
         */
        @JvmStatic
        fun savePreference(key: String?, sync: Boolean, value: Any) = saveSetting(key, sync, value)

        @JvmStatic
        fun putBoolean(key: String?, value: Boolean, sync: Boolean) = saveSetting(key, sync, value)

        @JvmStatic
        fun saveString(key: String?, sync: Boolean, value: String) = saveSetting(key, sync, value)

        @JvmStatic
        fun saveSharedPreference(key: String?, sync: Boolean, value: Any) = saveSetting(key, sync, value)

        @JvmStatic
        val gson: com.google.gson.Gson
            @JvmName("gsonValue") get() = getGson()

        @JvmStatic
        val beaconScanner: BeaconScannerUtil
            @JvmName("beaconScannerValue") get() = getBeaconScanner()

        /**
         * If initThreadPools has not yet created the main-looper handler, it is created here
         * first. The delay is converted from Int to Long, so a delay of 500 posts the action half
         * a second later.
         */
        @JvmStatic
        fun runOnMainDelayed(action: Function0<Any?>, delay: Int) {
            if (ThreadConfig.mainHandler == null) {
                ThreadConfig.mainHandler = Handler(Looper.getMainLooper())
            }
            ThreadConfig.mainHandler?.postDelayed(
                FunctionRunnable(action, 3),
                delay.toLong()
            )
        }

        /**
         * The action is always posted, even when the caller is already on the main thread, so it
         * runs after the current message finishes and never inline.
         */
        @JvmStatic
        fun runOnMain(action: Function0<Any?>) {
            if (ThreadConfig.mainHandler == null) {
                ThreadConfig.mainHandler = Handler(Looper.getMainLooper())
            }
            ThreadConfig.mainHandler?.post(FunctionRunnable(action, 0))
        }

        @JvmStatic
        fun postOnMainDelayed(runnable: Runnable) {
            if (ThreadConfig.mainHandler == null) {
                ThreadConfig.mainHandler = Handler(Looper.getMainLooper())
            }
            ThreadConfig.mainHandler?.postDelayed(runnable, 100)
        }

        /**
         * Round-robin dispatch over the three misc handlers. The sendEmptyMessage(1) probe leaves
         * one extra message in that handler's queue and returns true only while its looper is
         * running.
         */
        @JvmStatic
        fun runOnMisc(action: Function0<Any?>) {
            // sendEmptyMessage fails once the handler's looper has quit; the pools are then rebuilt
            if (ThreadConfig.miscHandler != null && ThreadConfig.miscHandler!![ThreadConfig.miscIndex].sendEmptyMessage(1)) {
                ThreadConfig.miscHandler!![ThreadConfig.miscIndex].post(FunctionRunnable(action, 1))
                // Example of the rotation: with miscIndex 2, the task goes to handler 2 and the
                // index becomes (2+1)%3 = 0. The 3 must match the number of handlers that
                // initThreadPools builds, here and in the other misc methods.
                ThreadConfig.miscIndex = (ThreadConfig.miscIndex + 1) % 3
            } else {
                initThreadPools()
                // On the fallback path this one action runs on a new plain Thread, and the next
                // call uses the freshly built handlers.
                Thread(FunctionRunnable(action, 2)).start()
            }
        }

        /**
         * The probe checks the handler at miscIndex, but the runnable always goes to handler 0
         * after 3000 ms, and miscIndex is not advanced. On the fallback path the 3 s wait happens
         * on the main looper before ThreadLauncher receives the runnable.
         */
        @JvmStatic
        fun runOnMiscAfter3s(r: Runnable) {
            if (ThreadConfig.miscHandler != null && ThreadConfig.miscHandler!![ThreadConfig.miscIndex].sendEmptyMessage(1)) {
                ThreadConfig.miscHandler!![0].postDelayed(r, 3000)
            } else {
                initThreadPools()
                Handler(Looper.getMainLooper()).postDelayed(ThreadLauncher(r, 1), 3000)
            }
        }

        /**
         * The delay is spent queued on the chosen misc thread, and the index advances just as in
         * runOnMisc. On the fallback path the delay is spent on the main looper instead.
         */
        @JvmStatic
        fun postOnMiscDelayed(runnable: Runnable, delay: Int) {
            if (ThreadConfig.miscHandler != null && ThreadConfig.miscHandler!![ThreadConfig.miscIndex].sendEmptyMessage(1)) {
                ThreadConfig.miscHandler!![ThreadConfig.miscIndex].postDelayed(runnable, delay.toLong())
                ThreadConfig.miscIndex = (ThreadConfig.miscIndex + 1) % 3
            } else {
                initThreadPools()
                Handler(Looper.getMainLooper()).postDelayed(ThreadLauncher(runnable, 0), delay.toLong())
            }
        }

        /**
         * Builds new threads on every call and overwrites every ThreadConfig field it touches,
         * including mainHandler. Three HandlerThreads back miscHandler (the list the misc methods
         * rotate over), three more back miscThreadHandler, and one backs locationHandler.
         */
        @JvmStatic
        fun initThreadPools() {
            ThreadConfig.initialized = true
            val handlerThreads = ArrayList<HandlerThread>()
            val handlers = ArrayList<Handler>()
            for (index in 0 until 3) {
                // The index and the current time in each name let threads created by successive
                // calls be told apart.
                val threadName = "ThreadPoolHandler_HandlerThread_" + index + "_" + System.currentTimeMillis()
                val thread = HandlerThread(threadName)
                thread.start()
                handlerThreads.add(thread)
                handlers.add(Handler(handlerThreads[index].looper))
            }
            ThreadConfig.handlerThreads = handlerThreads
            ThreadConfig.miscHandler = handlers
            val workQueue = LinkedBlockingQueue<Runnable>()
            ThreadConfig.workQueue = workQueue
            // The executor has core size 3, maximum size 6, and a keep-alive of 60 in
            // ThreadConfig.timeUnit. Because a ThreadPoolExecutor only adds threads beyond its
            // core size when its queue refuses a task, this unbounded LinkedBlockingQueue keeps it
            // at 3 threads.
            ThreadConfig.executor = ThreadPoolExecutor(3, 6, 60L, ThreadConfig.timeUnit, workQueue)
            ThreadConfig.mainHandler = Handler(Looper.getMainLooper())
            val miscThreadHandler = ArrayList<Handler>()
            ThreadConfig.miscThreadHandler = miscThreadHandler
            for (index in 0 until 3) {
                val thread = HandlerThread("miscThread_" + System.currentTimeMillis())
                thread.start()
                miscThreadHandler.add(Handler(thread.looper))
            }
            // The second argument, 1, is passed as the HandlerThread's thread priority.
            val locationThread = HandlerThread("location_" + System.currentTimeMillis(), 1)
            locationThread.start()
            ThreadConfig.locationHandler = Handler(locationThread.looper)
        }

        /**
         * Sends a report to the base URL plus "api/bug_report". Both listeners ignore their input,
         * so the outcome of the report is never seen by the caller.
         */
        @JvmStatic
        fun reportBug(
            apiName: String?,
            params: HashMap<String, String>?,
            responseContent: String?,
            statusCode: Exception?
        ) {
            val bugReportUrl = ApiConfig.tsfBaseUrl + "api/bug_report"
            val responseListener = Response.Listener<String> { }
            val errorListener = Response.ErrorListener { }
            val bug = ErrorReportRequest(
                apiName,
                bugReportUrl,
                params,
                responseContent,
                statusCode,
                responseListener,
                errorListener
            )
            // Volley's DefaultRetryPolicy arguments here are a 20000 ms initial timeout, 1 retry
            // and a backoff multiplier of 1.0. The retry's timeout therefore grows to 20000 +
            // 20000 × 1.0 = 40000 ms.
            bug.setRetryPolicy(DefaultRetryPolicy(20000, 1, 1.0f))
            bug.setShouldCache(false)
            enqueueRequest(bug, apiName)
        }

        /**
         * Every request, bug reports included, joins the single RequestQueue behind
         * ApiConfig.serviceLazy, which is created on first use. Volley runs the request off the
         * main thread.
         */
        @JvmStatic
        fun enqueueRequest(mRequest: JsonStringRequest?, tag: String?) {
            if (TextUtils.isEmpty(tag)) {
                getTagValue()
            }
            val api: RequestQueue = ApiConfig.serviceLazy.value as RequestQueue
            api.add(mRequest)
        }

        /**
         * getTagValue, getGson and getMediatorLiveData each read a lazy value, so it is built on
         * the first call and the same instance is returned afterwards. Each cast throws if the
         * lazy holds another type.
         */
        @JvmStatic
        fun getTagValue(): String {
            return ApiConfig.dTagLazy.value as String
        }

        @JvmStatic
        fun getGson(): com.google.gson.Gson {
            return ApiConfig.gsonLazy.value as com.google.gson.Gson
        }

        @JvmStatic
        fun getMediatorLiveData(): MediatorLiveData<*> {
            return MapState.liveDataLazy.value as MediatorLiveData<*>
        }

        /**
         * Creates the scanner on the first call and returns that same instance afterwards; the
         * beaconScanner property reads through this method.
         */
        @JvmStatic
        fun getBeaconScanner(): BeaconScannerUtil {
            if (BeaconScannerUtil.instance == null) {
                BeaconScannerUtil.instance = BeaconScannerUtil()
            }
            return BeaconScannerUtil.instance!!
        }

        /** Scans for beacons again from the main screen, asking for the permission when missing. */
        @JvmStatic
        fun refreshBeaconScan() {
            // Does nothing while activity is null.
            activity?.let { getBeaconScanner().checkAndStartScan(it) }
        }

        /**
         * Creates the shared GlobalDataUtil on the first call and returns the same instance on
         * every later call.
         */
        @JvmStatic
        fun getGlobalData(): GlobalDataUtil {
            if (GlobalDataUtil.instance == null) {
                GlobalDataUtil.instance = GlobalDataUtil()
            }
            return GlobalDataUtil.instance!!
        }

        /**
         * The four send methods differ only in the two int flags passed to ApiRequestTask: post
         * (0, 1), put (1, 0), sendRequestWithParams (1, 1) and get (0, 0). Each one runs the task
         * through runOnMisc, so the caller returns before the request is made, and rc is handed to
         * the task.
         */
        @JvmStatic
        fun sendPostRequest(
            action: String?,
            extraParams: HashMap<String, String>?,
            rc: ResultCallback?
        ) {
            runOnMisc(ApiRequestTask(extraParams, 0, action, rc, 1))
        }

        @JvmStatic
        fun sendPutRequest(
            action: String?,
            extraParams: HashMap<String, String>?,
            rc: ResultCallback?
        ) {
            runOnMisc(ApiRequestTask(extraParams, 1, action, rc, 0))
        }

        @JvmStatic
        fun sendRequestWithParams(
            action: String?,
            extraParams: HashMap<String, String>,
            rc: ResultCallback?
        ) {
            runOnMisc(ApiRequestTask(extraParams, 1, action, rc, 1))
        }

        @JvmStatic
        fun sendGetRequest(
            action: String?,
            extraParams: HashMap<String, String>?,
            rc: ResultCallback?
        ) {
            runOnMisc(ApiRequestTask(extraParams, 0, action, rc, 0))
        }

        @JvmStatic
        fun computeMac(mainDoorId: Double): String {
            var mac = ""
            try {
                mac = sha1Hex("samplescheme://" + mainDoorId)
            } catch (e: NoSuchAlgorithmException) {
                getTagValue()
                Objects.toString(e.cause)
            } catch (e: UnsupportedEncodingException) {
                getTagValue()
                Objects.toString(e.cause)
            }
            return mac
        }

        // SHA-1 digest of the ISO-8859-1 bytes, as lowercase hex
        @Throws(NoSuchAlgorithmException::class)
        @JvmStatic
        fun sha1Hex(text: String): String {
            // Characters that ISO-8859-1 cannot encode become '?' before hashing.
            val textUint8 = text.toByteArray(StandardCharsets.ISO_8859_1)
            val mac: MessageDigest = MessageDigest.getInstance("SHA-1")
            mac.update(textUint8, 0, textUint8.size)
            val mac64: ByteArray = mac.digest()
            // A SHA-1 digest is 20 bytes, so the builder is sized for 40 characters.
            val sb: StringBuilder = java.lang.StringBuilder(2 * mac64.size)
            for (b in mac64) {
                // The high nibble is emitted first, then the low one. Masking with 0xf undoes sign
                // extension. For example, byte 0xA3 gives 10 + 87 = 97 ('a'), then 3 + 48 = 51
                // ('3'), producing "a3".
                var nibble: Int = (b.toInt() ushr 4) and 0xf
                for (half in 0 until 2) {
                    nibble += if (nibble in 0..9) 48 else 87
                    sb.append(nibble.toChar())
                    nibble = b.toInt() and 0xf
                }
            }
            return sb.toString()
        }

        @JvmStatic
        fun decodeUnicode(s: String?): String {
            val tokenizer = StringTokenizer(s, "\\u")
            var result = ""
            while (tokenizer.hasMoreTokens()) {
                val token = tokenizer.nextToken()
                result += token.toInt(16).toChar()
            }
            return result
        }

        /**
         * Does nothing when prefs is null, and values of any type other than Boolean, Int, Long,
         * Float or String (a Double, for example) are dropped silently. With sync, commit() writes
         * to disk before returning; otherwise apply() updates memory at once and writes to disk
         * later.
         */
        @JvmStatic
        fun saveSetting(key: String?, sync: Boolean, value: Any) {
            prefs?.let {
                if (value is Boolean) {
                    if (sync) {
                        it.edit().putBoolean(key, value).commit()
                    } else {
                        it.edit().putBoolean(key, value).apply()
                    }
                } else if (value is Int) {
                    if (sync) {
                        it.edit().putInt(key, value as Int).commit()
                    } else {
                        it.edit().putInt(key, value as Int).apply()
                    }
                } else if (value is Long) {
                    if (sync) {
                        it.edit().putLong(key, value as Long).commit()
                    } else {
                        it.edit().putLong(key, value as Long).apply()
                    }
                } else if (value is Float) {
                    if (sync) {
                        it.edit().putFloat(key, value as Float).commit()
                    } else {
                        it.edit().putFloat(key, value as Float).apply()
                    }
                } else if (value is String) {
                    if (sync) {
                        it.edit().putString(key, value).commit()
                    } else {
                        it.edit().putString(key, value).apply()
                    }
                }
            }
        }

        /**
         * Returns without doing anything when there is no app context or no bitmap; otherwise the
         * save is queued on a misc thread, so it has not finished when this method returns.
         */
        @JvmStatic
        fun queueBitmapSave(fileName: String, bitmap: Bitmap?) {
            if (AppContextHolder.appContext == null) {
                return
            }

            if (bitmap == null) {
                return
            }

            runOnMisc(TaskDispatcher(21, fileName, bitmap))
        }

        /**
         * Looks only under the app's files directory, and returns false while AppContextHolder has
         * no context yet.
         */
        @JvmStatic
        fun fileExists(fileName: String): Boolean {
            val context = AppContextHolder.appContext ?: return false
            val file = File(context.filesDir, fileName)
            file.path
            file.exists()
            return file.exists()
        }

        /**
         * Returns null when there is no app context. openFileInput resolves the name inside the
         * app's files directory, throws FileNotFoundException when the file is missing, and
         * rejects names that contain path separators.
         */
        @Throws(IOException::class)
        @JvmStatic
        fun readFileBytes(path: String?): ByteArray? {
            var decrypted: ByteArray? = null
            AppContextHolder.appContext?.let {
                val inputStream = it.openFileInput(path)
                if (inputStream != null) {
                    val os = ByteArrayOutputStream()
                    val buffer = ByteArray(1024)
                    // Copies in 1024-byte chunks until read returns -1, so a 2500-byte file is
                    // copied in chunks of 1024, 1024 and 452 bytes.
                    var l = inputStream.read(buffer)
                    while (l > -1) {
                        os.write(buffer, 0, l)
                        l = inputStream.read(buffer)
                    }
                    inputStream.close()
                    decrypted = os.toByteArray()
                    os.close()
                }
            }

            return decrypted
        }

        /**
         * Creates the location thread on demand if initThreadPools has not run. If that thread has
         * since died, the action is dropped without notice.
         */
        @JvmStatic
        fun runOnLocationThreadDelayed(action: Function0<Any?>, delay: Int) {
            if (ThreadConfig.locationHandler == null) {
                val thread = HandlerThread("location_" + System.currentTimeMillis(), 1)
                thread.start()
                ThreadConfig.locationHandler = Handler(thread.looper)
            }

            val handler = ThreadConfig.locationHandler
            if (handler != null && handler.looper.thread.isAlive) {
                handler.postDelayed(
                    FunctionRunnable(action, 8),
                    delay.toLong()
                )
            }
        }

        /**
         * Same lazy creation and liveness check as the delayed variant; the action is posted
         * without delay.
         */
        @JvmStatic
        fun runOnLocationThread(action: Function0<Any?>) {
            if (ThreadConfig.locationHandler == null) {
                val thread = HandlerThread("location_" + System.currentTimeMillis(), 1)
                thread.start()
                ThreadConfig.locationHandler = Handler(thread.looper)
            }

            val handler = ThreadConfig.locationHandler
            if (handler != null && handler.looper.thread.isAlive) {
                handler.post(FunctionRunnable(action, 7))
            }
        }

        /**
         * On the fallback path the FunctionRunnable is posted to the main looper, so the delay is
         * spent there rather than on a misc thread.
         */
        @JvmStatic
        fun runOnMiscDelayed(action: Function0<Any?>, delay: Int) {
            if (ThreadConfig.miscHandler != null && ThreadConfig.miscHandler!![ThreadConfig.miscIndex].sendEmptyMessage(1)) {
                ThreadConfig.miscHandler!![ThreadConfig.miscIndex].postDelayed(FunctionRunnable(action, 4), delay.toLong())
                ThreadConfig.miscIndex = (ThreadConfig.miscIndex + 1) % 3
            } else {
                initThreadPools()
                Handler(Looper.getMainLooper()).postDelayed(
                    FunctionRunnable(action, 5),
                    delay.toLong()
                )
            }
        }

        @JvmStatic
        fun setButtonBackgroundColor(view: MaterialButton, color: Int) {
            view.setBackgroundColor(color)
        }

        /**
         * The cast needs the view's layout params to be MarginLayoutParams, and it throws
         * otherwise. The Float is truncated toward zero, so 12.9 becomes 12. Assigning
         * layoutParams back is what makes the view lay out again with the new margin. The other
         * three margin setters below follow the same steps.
         */
        @JvmStatic
        fun setMarginBottom(view: View, margin: Float) {
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, margin.toInt())
            view.layoutParams = params
        }

        @JvmStatic
        fun setMarginRight(view: View, margin: Float) {
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(params.leftMargin, params.topMargin, margin.toInt(), params.bottomMargin)
            view.layoutParams = params
        }

        @JvmStatic
        fun setMarginLeft(view: View, margin: Float) {
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(margin.toInt(), params.topMargin, params.rightMargin, params.bottomMargin)
            view.layoutParams = params
        }

        @JvmStatic
        fun setMarginTop(view: View, margin: Float) {
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(params.leftMargin, margin.toInt(), params.rightMargin, params.bottomMargin)
            view.layoutParams = params
        }

        /**
         * A null visible does nothing. When showing, the view is made VISIBLE before the alpha
         * animation starts, so the fade-in can be seen. When hiding, the alpha goes to 0 and
         * FadeEndAction runs once the animation ends. The animation starts from the view's current
         * alpha.
         */
        @JvmStatic
        fun fadeVisible(view: View, visible: Boolean?) {
            if (visible != null) {
                val animator = view.animate()
                animator.setInterpolator(FastOutLinearInInterpolator())
                animator.alpha(if (visible) 1.0f else 0.0f)
                if (visible) {
                    view.visibility = View.VISIBLE
                }
                if (!visible) {
                    animator.withEndAction(FadeEndAction(view, 0))
                }
                animator.start()
            }
        }

        /**
         * A null alpha fades in to 1.0, while 0.5 stops at half opacity. Hiding ignores alpha and
         * always fades to 0.
         */
        @JvmStatic
        fun fadeVisibleWithAlpha(view: View, visible: Boolean, alpha: Float?) {
            val animator = view.animate()
            animator.setInterpolator(FastOutLinearInInterpolator())
            animator.alpha(if (visible) (alpha ?: 1.0f) else 0.0f)
            if (visible) {
                view.visibility = View.VISIBLE
            }
            if (!visible) {
                animator.withEndAction(FadeEndAction(view, 1))
            }
            animator.start()
        }

        /**
         * Showing only sets the flag and re-adds nothing here. Because this touches map markers
         * and polygons, it should be called on the main thread, as the Maps SDK requires.
         */
        @JvmStatic
        fun setMarkersVisible(visible: Boolean) {
            // hiding drops the current markers and polygon from the map
            if (!visible) {
                // Each marker is removed from the map before the lists are cleared, so that the
                // map, markers and markerInfos stay in step. The cast throws if markers is not an
                // ArrayList.
                for (marker in MapState.markers as ArrayList<Marker>) {
                    marker.remove()
                }
                MapState.markers.clear()
                MapState.markerInfos.clear()
                val polygon = MapState.polygon
                if (polygon != null) {
                    polygon.remove()
                    MapState.polygon = null
                }
            }
            MapState.markersVisible = visible
        }

        /** The test menu's switch for framing the map's zones. */
        @JvmStatic
        fun setOverlayVisible(visible: Boolean) {
            // Only sets the MapConfig.isNavigating flag; nothing is redrawn here.
            MapConfig.isNavigating = visible
        }

        /**
         * Posted through runOnMain so that worker threads can call it; the image changes on a
         * later main-thread pass, not by the time this returns.
         */
        @JvmStatic
        fun setImageBitmapOnMain(view: ImageView, bitmap: Bitmap?) {
            runOnMain(TaskDispatcher(19, view, bitmap))
        }

        /**
         * With a URL, loading is handed to a misc thread. With no URL, the image is cleared at
         * once on the caller's thread, and the colour, if given, becomes the background.
         */
        @JvmStatic
        fun loadImage(view: ImageView, url: String?, color: Int?) {
            if (url != null) {
                runOnMisc(DispatchAction(url, color, view, 1))
            } else {
                view.setImageDrawable(null)
                if (color != null) {
                    view.setBackgroundColor(color)
                }
            }
        }

        @JvmStatic
        fun setImageDrawable(view: ImageView, drawable: Drawable?) {
            view.setImageDrawable(drawable)
        }

        // The binding classes call the adapters above under these names.
        @JvmStatic
        fun animateAlpha(view: View, visible: Boolean, alpha: Float?) = fadeVisibleWithAlpha(view, visible, alpha)

        /**
         * Overloads taking a non-null visible and an alpha go to fadeVisibleWithAlpha; those
         * taking a nullable visible go to fadeVisible, which ignores null.
         */
        @JvmStatic
        fun animateVisibility(view: View, visible: Boolean, alpha: Float?) = fadeVisibleWithAlpha(view, visible, alpha)

        @JvmStatic
        fun animateVisibility(view: View, visible: Boolean?) = fadeVisible(view, visible)

        @JvmStatic
        fun setVisible(view: View, visible: Boolean, alpha: Float?) = fadeVisibleWithAlpha(view, visible, alpha)

        @JvmStatic
        fun setVisible(view: View, visible: Boolean?) = fadeVisible(view, visible)

        @JvmStatic
        fun setViewVisible(view: View, visible: Boolean?) = fadeVisible(view, visible)

        @JvmStatic
        fun setImageBitmap(view: ImageView, bitmap: Bitmap?) = setImageBitmapOnMain(view, bitmap)

        @JvmStatic
        fun bindImageBitmap(view: ImageView, bitmap: Bitmap?) = setImageBitmapOnMain(view, bitmap)

        @JvmStatic
        fun setImage(view: ImageView, drawable: Drawable?) = setImageDrawable(view, drawable)

        @JvmStatic
        fun setButtonColor(view: MaterialButton, color: Int) = setButtonBackgroundColor(view, color)

        @JvmStatic
        fun setTint(view: MaterialButton, color: Int) = setButtonBackgroundColor(view, color)

        /**
         * setBackBitmap forwards to setMarginBottom, and both setMargin and
         * setMarginTopWithDimenResource set only the top margin.
         */
        @JvmStatic
        fun setBackBitmap(view: View, margin: Float) = setMarginBottom(view, margin)

        @JvmStatic
        fun setMargin(view: View, margin: Float) = setMarginTop(view, margin)

        @JvmStatic
        fun setMarginTopWithDimenResource(view: View, margin: Float) = setMarginTop(view, margin)

        @JvmStatic
        fun setImageWithFade(view: ImageView, bitmap: Bitmap?) = setImageBitmapOnMain(view, bitmap)

        @JvmStatic
        fun loadImage(view: ImageView, bitmap: Bitmap?) = setImageBitmapOnMain(view, bitmap)

        @JvmStatic
        fun loadImageUrl(view: ImageView, url: String?, color: Int?) = loadImage(view, url, color)

        @JvmStatic
        fun bindVisible(view: View, visible: Boolean?) = fadeVisible(view, visible)

        @JvmStatic
        fun bindVisibility(view: View, visible: Boolean, alpha: Float?) = fadeVisibleWithAlpha(view, visible, alpha)

        @JvmStatic
        fun setExpired(view: View, visible: Boolean, alpha: Float?) = fadeVisibleWithAlpha(view, visible, alpha)

        @JvmStatic
        fun setSouvenirActionsLoad(view: View, visible: Boolean, alpha: Float?) = fadeVisibleWithAlpha(view, visible, alpha)

        @JvmStatic
        fun setBackgroundTint(view: MaterialButton, color: Int) = setButtonBackgroundColor(view, color)

        @JvmStatic
        fun setElevation(view: androidx.cardview.widget.CardView, elevation: Float) {
            view.cardElevation = elevation
        }

        /**
         * toInt() keeps only the low 32 bits. For example, 3,000,000,000L becomes -1,294,967,296,
         * and Handler treats a negative delay as no delay.
         */
        @JvmStatic
        fun runOnMiscDelayed(action: Function0<Any?>, delay: Long) = runOnMiscDelayed(action, delay.toInt())

        /**
         * View.post runs the runnable on the UI thread; if the view is not yet attached, it is
         * held until the view attaches.
         */
        @JvmStatic
        fun setWaveLoading(view: WaveLoading, loading: Boolean) {
            if (loading) {
                view.post(WaveLoadingRunnable(view, 0))
            } else {
                view.post(WaveLoadingRunnable(view, 1))
            }
        }

    }

}
