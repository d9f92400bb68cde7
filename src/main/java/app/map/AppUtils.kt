/*
 * Groups shared helpers: finding native libraries inside the installed APK and its splits, mapping
 * share content classes to dialog features, turning server status codes into localized strings,
 * batching stored crash reports for upload, and running Volley requests over HttpURLConnection.
 * getApkPaths feeds both library helpers, which open each APK as a zip and match entries of the
 * form lib/<abi>/<library>. flattenHeaders and closeQuietly serve the request and zip code. The
 * only shared state is appInstance, filled lazily by localizedErrorMessage, while the instance
 * methods add request handling, SDK manager lookups and pending-call swapping.
 */
package app.map

import android.content.Context
import android.graphics.Bitmap
import app.callback.FeatureCallback
import com.getkeepsafe.relinker.ReLinkerInstance
import app.dispatch.TypedHandler
import app.response.BodyStream
import com.android.volley.Header
import com.android.volley.Request
import com.android.volley.toolbox.HttpResponse
import com.facebook.AccessTokenManager
import com.facebook.AuthenticationTokenManager
import com.facebook.GraphRequest
import com.facebook.ProfileManager
import com.facebook.internal.DialogFeature
import com.facebook.internal.Utility
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.AppCall
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.share.internal.CameraEffectFeature
import com.facebook.share.internal.ShareDialogFeature
import com.facebook.share.internal.ShareStoryFeature
import com.facebook.share.model.ShareCameraEffectContent
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.model.ShareMediaContent
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.model.ShareStoryContent
import com.facebook.share.model.ShareVideoContent
import com.fenveria.tsf.IMuseumApplication
import com.fenveria.tsf.R
import com.fenveria.tsf.util.BitmapCallback
import org.json.JSONArray
import java.io.Closeable
import java.io.DataOutputStream
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.HashMap
import java.util.Locale
import java.util.regex.Pattern
import java.util.zip.ZipFile

/**
 * Implements both callback interfaces with empty bodies, so an instance can be passed wherever
 * either is expected and ignores what it is given.
 */
class AppUtils : BitmapCallback, FeatureCallback {

    companion object {

        /**
         * Application used to resolve string resources; null until localizedErrorMessage first
         * copies IMuseumApplication.instance into it, and still null if that is null too.
         */
        @JvmField
        var appInstance: IMuseumApplication? = null

        /**
         * A null closeable is skipped and an IOException from close does not escape, so cleanup
         * paths such as finally blocks can call this without a try of their own.
         */
        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            try {
                closeable?.close()
            } catch (e: IOException) {}
        }

        /**
         * Expands a multi-valued header map into one Header per value, keeping each value list's
         * order; a null key, which HttpURLConnection uses for the status line, is dropped. For
         * example {Set-Cookie: [a, b], null: [HTTP/1.1 200 OK]} gives two Set-Cookie headers.
         */
        @JvmStatic
        fun flattenHeaders(headers: Map<String?, List<String>>): ArrayList<Header> {
            val result = ArrayList<Header>(headers.size)
            for ((key, values) in headers) {
                if (key != null) {
                    for (value in values) {
                        result.add(Header(key, value))
                    }
                }
            }
            return result
        }

        /**
         * Walks the APK paths in order and, inside each, the ABIs in the given order, returning a
         * handler that holds the open ZipFile and the matching entry; null when no APK contains
         * any of them.
         */
        @JvmStatic
        fun findLibraryInApk(context: Context, abies: Array<String>, library: String, logger: ReLinkerInstance): TypedHandler? {
            for (apkPath in getApkPaths(context)) {
                var apk: ZipFile? = null
                // Opening is tried up to five times; if every attempt throws, apk stays null and
                // this APK is skipped.
                for (i in 0..4) {
                    try {
                        apk = ZipFile(File(apkPath), ZipFile.OPEN_READ)
                        break
                    } catch (e: IOException) {
                        // Ignored, trying again..
                    }
                }
                if (apk != null) {
                    for (i in 0..4) {
                        for (abi in abies) {
                            // With abi arm64-v8a and library libfoo.so this builds
                            // lib/arm64-v8a/libfoo.so.
                            val path = "lib" + File.separatorChar + abi + File.separatorChar + library
                            logger.log("Looking for %s in APK %s...", path, apkPath)
                            val entry = apk.getEntry(path)
                            if (entry != null) {
                                // The ZipFile is handed over unclosed, because the entry can only
                                // be read while its archive stays open; closing becomes the
                                // handler owner's job.
                                val handler = TypedHandler(24, false)
                                handler.zipFile = apk
                                handler.zipEntry = entry
                                return handler
                            }
                        }
                    }
                    // Failed to find the library in this APK, closing.
                    closeQuietly(apk)
                }
            }
            // Failed to find the library in any APKs.
            return null
        }

        /**
         * Tests the class against each share model type in a fixed order and returns the feature
         * of the first type that equals the class or is a supertype of it; any other class gives
         * null.
         */
        @JvmStatic
        fun shareFeatureFor(c: Class<*>): DialogFeature? {
            return if (ShareLinkContent::class.java.isAssignableFrom(c)) {
                ShareDialogFeature.SHARE_DIALOG
            } else if (SharePhotoContent::class.java.isAssignableFrom(c)) {
                ShareDialogFeature.PHOTOS
            } else if (ShareVideoContent::class.java.isAssignableFrom(c)) {
                ShareDialogFeature.VIDEO
            } else if (ShareMediaContent::class.java.isAssignableFrom(c)) {
                ShareDialogFeature.MULTIMEDIA
            } else if (ShareCameraEffectContent::class.java.isAssignableFrom(c)) {
                CameraEffectFeature.SHARE_CAMERA_EFFECT
            } else if (ShareStoryContent::class.java.isAssignableFrom(c)) {
                ShareStoryFeature.SHARE_STORY_ASSET
            } else null
        }

        /**
         * Collects the distinct ABI directory names holding the library across all APKs. The
         * pattern captures exactly one path segment between lib/ and the library name, so
         * lib/x86/libfoo.so yields x86, while a nested path does not match. APKs that fail to open
         * are skipped without retrying, and the array order follows the hash set.
         */
        @JvmStatic
        fun findSupportedAbis(context: Context, library: String): Array<String> {
            val pattern = Pattern.compile(
                "lib" + File.separatorChar + "([^\\" +
                        File.separatorChar + "]*)" + File.separatorChar + library)
            val abis: MutableSet<String> = hashSetOf()
            for (apkPath in getApkPaths(context)) {
                val apk = try {
                    ZipFile(File(apkPath), ZipFile.OPEN_READ)
                } catch (e: IOException) {
                    continue
                }
                try {
                    val entries = apk.entries()
                    while (entries.hasMoreElements()) {
                        val matcher = pattern.matcher(entries.nextElement().name)
                        if (matcher.matches()) {
                            abis.add(matcher.group(1))
                        }
                    }
                } finally {
                    closeQuietly(apk)
                }
            }
            return abis.toTypedArray()
        }

        /**
         * Compares the status code case-insensitively under the root locale, so done resolves
         * R.string.fetch_done; null or unknown codes resolve the generic failure string. Without
         * any application available, a fixed literal message is returned instead of a resource.
         */
        @JvmStatic
        fun localizedErrorMessage(error: String?): String {

            // Fills the cache on first use; if the instance is still null, the resource lookup is
            // skipped.
            if(appInstance == null)
                appInstance = IMuseumApplication.instance

            appInstance?.let {

                val key = when(error?.uppercase(Locale.ROOT)){
                    "AWARDED" -> R.string.fetch_awarded
                    "DONE" -> R.string.fetch_done
                    "INVALID_PARAMETER" -> R.string.fetch_invalid_parameter
                    "INVALID_USER" -> R.string.fetch_invalid_user
                    "NOT_OPEN" -> R.string.fetch_not_open
                    "ACCESS_DENY" -> R.string.fetch_access_deny
                    "PARTICIPATED" -> R.string.fetch_participated
                    "NOT_QUALIFIED" -> R.string.fetch_not_qualified
                    "NO_RESULT" -> R.string.fetch_no_result
                    "SEAL_LIMIT_REACHED" -> R.string.fetch_seal_limit_reached
                    "WF_FAIL" -> R.string.fetch_wf_fail
                    else -> R.string.fetch_failed
                }

                return it.getString(key)
            }

            return "發生未預期錯誤"
        }

        /**
         * Loads every stored report, keeps the valid ones sorted by their own compareTo, and sends
         * at most the first five as one JSON array; nothing runs while data processing is
         * restricted.
         */
        @JvmStatic
        fun uploadCrashReports() {
            if(Utility.isDataProcessingRestricted) return
            val reportFiles = InstrumentUtility.listExceptionReportFiles()
            val reports = arrayListOf<InstrumentData>()
            for (reportFile in reportFiles) {
                val report = InstrumentData.Builder.load(reportFile)
                reports.add(report)
            }
            val validReports = reports.filter { it.isValid }.sortedWith { a, b -> a.compareTo(b) }
            val reportData = JSONArray()
            for ((index, report) in validReports.withIndex()) {
                // Index 5 would be the sixth report, so the array holds indexes 0 to 4.
                if (index == 5) {
                    // We've gotten as many as we need already
                    break
                }
                reportData.put(report)
            }
            InstrumentUtility.sendReports("crash_reports", reportData, GraphRequest.Callback { response ->
                // Sent reports are deleted only when the server confirms them.
                if (response.error == null && response.jsonObject?.optBoolean("success") == true) {
                    // clear is called on every valid report, including any past the first five
                    // that were left out of the array.
                    validReports.forEach { it.clear() }
                }
            })
        }

        /**
         * Puts the base APK first and then any split APKs; a base-only install gives a one-element
         * array, and two splits give three entries with the base at index 0.
         */
        @JvmStatic
        fun getApkPaths(context: Context): Array<String> {
            val applicationInfo = context.applicationInfo
            val sourceDirs = applicationInfo.splitSourceDirs
            return if (sourceDirs.isNullOrEmpty()) {
                arrayOf(applicationInfo.sourceDir)
            } else {
                val result = arrayOfNulls<String>(sourceDirs.size + 1)
                result[0] = applicationInfo.sourceDir
                System.arraycopy(sourceDirs, 0, result, 1, sourceDirs.size)
                // Index 0 and the copied range 1..size fill every slot, so the cast holds as long
                // as the split paths themselves are non-null.
                @Suppress("UNCHECKED_CAST")
                result as Array<String>
            }
        }
    }

    override fun onResult(result: Any?) {}

    /**
     * Method 0 is GET and 1 is POST; any other value throws. Connect and read timeouts both come
     * from the request's timeout. Redirect handling follows the process-wide default.
     */
    @Throws(IOException::class)
    fun performRequest(request: Request<*>, headers: Map<String, String?>): HttpResponse {
        // Headers are copied into a mutable map and applied one key at a time, so each name is set
        // once on the connection.
        val bufferHeaders = HashMap<String, String?>()
        bufferHeaders.putAll(headers)
        bufferHeaders.putAll(emptyMap())
        val url = URL(request.url)
        val client = url.openConnection() as HttpURLConnection
        var isClientReady = false
        client.instanceFollowRedirects = HttpURLConnection.getFollowRedirects()
        client.connectTimeout = request.timeoutMs
        client.readTimeout = request.timeoutMs
        client.useCaches = false
        client.doInput = true

        val secureConnection = "https" == url.protocol

        try {
            for (header in bufferHeaders.keys) {
                client.setRequestProperty(header, bufferHeaders[header])
            }

            when(request.method){
                0-> client.requestMethod = "GET"
                1->{
                    client.requestMethod = "POST"
                    val payload = request.body
                    payload?.let {
                        client.doOutput = true
                        // A Content-Type supplied by the caller wins; the form-encoded default
                        // only applies when none was given. Request properties can't be read or
                        // set once connected, so this check has to come before outputStream opens
                        // the connection.
                        if (!client.requestProperties.containsKey("Content-Type")) {
                            client.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                        }
                        // Opening the output stream starts the connection, so every header must
                        // already be set by this point.
                        val post = DataOutputStream(client.outputStream)
                        post.write(payload)
                        post.close()
                    }
                }
                else-> throw IllegalStateException("Unknown method type.")
            }

            // Reading the code sends the request if it hasn't gone yet and waits for the status
            // line; -1 means no valid HTTP status could be parsed.
            val responseCode = client.responseCode
            if (responseCode == -1) {
                throw IOException("Could not retrieve response code from HttpUrlConnection.")
            }

            // Responses with code 100 to 199, 204 or 304 are treated as bodiless; a 304, for
            // example, returns content length -1 and no stream.
            val hasResponseBody = request.method != 4 && !(100 <= responseCode && responseCode < HttpURLConnection.HTTP_OK
                    || responseCode == HttpURLConnection.HTTP_NO_CONTENT || responseCode == HttpURLConnection.HTTP_NOT_MODIFIED)
            if (!hasResponseBody) {
                return HttpResponse(responseCode, flattenHeaders(client.headerFields), -1, null)
            }

            // The body stream keeps the connection open; it is not disconnected here.
            isClientReady = true
            return HttpResponse(responseCode, flattenHeaders(client.headerFields),
                client.contentLength, BodyStream(client))
        } finally {
            // Disconnects on every path that does not hand the connection to BodyStream, including
            // bodiless responses and thrown exceptions.
            if (!isClientReady) {
                client.disconnect()
            }
        }
    }

    override fun onBitmapReady(bitmap: Bitmap) {}

    override fun onLoadFailed(e: Exception?) {}

    /**
     * The SDK builds the manager once, checking twice under its lock.
     */
    fun getAccessTokenManager(): AccessTokenManager? {
        return AccessTokenManager.getInstance()
    }

    /**
     * Same single creation as the access token manager.
     */
    fun getProfileTracker(): ProfileManager? {
        return ProfileManager.getInstance()
    }

    /**
     * A manager separate from the profile tracker, built once by the SDK.
     */
    fun getCurrentProfileTracker(): AuthenticationTokenManager? {
        return AuthenticationTokenManager.getInstance()
    }

    /**
     * Returns whether a previous value existed. Each read or write is skipped while the crash
     * shield marks the class as crashing, and errors go to the shield instead of being thrown.
     */
    @Synchronized
    fun replaceInstance(e: AppCall?): Boolean {

        // The lock is on this AppUtils object, so the read and the write below are atomic only
        // against calls on the same instance. The value stays null if the read is skipped or
        // throws.
        var instance : AppCall? = null

        if (!CrashShieldHandler.isObjectCrashing(AppCall::class.java)) {
            try {
                instance = AppCall.currentPendingCall
            } catch (t: Throwable) {
                CrashShieldHandler.handleThrowable(t, AppCall::class.java)
            }
        }

        if (!CrashShieldHandler.isObjectCrashing(AppCall::class.java)) {
            try {
                // A non-null argument becomes the pending call; a null argument finishes whichever
                // call was pending, using its callId and requestCode.
                if (e != null) e.setPending() else instance?.let { AppCall.finishPendingCall(it.callId, it.requestCode) }
            } catch (t: Throwable) {
                CrashShieldHandler.handleThrowable(t, AppCall::class.java)
            }
        }

        // Reflects the value read before the write, so true means some earlier pending call was
        // replaced or finished.
        return instance != null
    }
}
