package com.fenveria.tsf.imuse.ui.drawer.sealinapp

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.location.Location
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.widget.ViewPager2
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import cct.HttpRequest
import cct.TransportBackend
import clientmetrics.MetricsBuilder
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.encoders.EncodingException
import com.google.protobuf.f_2
import com.fenveria.tsf.imuse.ui.drawer.gallatro.ImArGuiderActivity
import com.fenveria.tsf.imuse.ui.tab.ImHomeFragment
import com.fenveria.tsf.imuse.utils.ImGlobalDataUtil
import com.fenveria.tsf.imuse.utils.LocationSettingsHandler
import com.fenveria.tsf.util.GlobalDataActions
import com.fenveria.tsf.util.ListRemoveAction
import com.fenveria.tsf.wikitude_ar.ArGuiderFragment
import com.wikitude.architect.ArchitectView
import logging.LogUtil
import app.presenter.LoginViewModel
import metrics.UploadMetrics
import org.json.JSONObject
import persistence.EventQuery
import persistence.EventStore
import persistence.ResultHandler
import persistence.StoreHolder
import response.UploadResponse
import scheduling.ContextHolder
import scheduling.StoreWrapper
import app.priletra.SnapshotSaveCallback
import gallatro.SnapshotPermissionCallback
import synchronization.GuardedBlock
import transport.TransportContext
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/**
 * Which method runs is chosen by kind, and target must be the type each kind casts to, or the cast
 * throws ClassCastException. onActivityResult uses 0 or any other kind. onSuccess uses 4, 5, 6 or
 * another. execute uses 9, 10, 11 or another. onScreenCaptured uses 15 or another. apply ignores
 * kind.
 */
class DispatchCallback(
    val target: Any,
    val kind: Int
) :
    ActivityResultCallback<ActivityResult>,
    OnCompleteListener<Location>,
    OnSuccessListener<Any?>,
    GraphRequest.GraphJSONObjectCallback,
    ResultHandler,
    GuardedBlock,
    ArchitectView.CaptureScreenCallback {
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0 -> {

                // Results other than RESULT_OK leave the pager on its current page.
                if (result.resultCode == Activity.RESULT_OK) {
                    val fragment = target as StampAndRewardListActivity
                    fragment.binding.apply {
                        (viewPager as ViewPager2).setCurrentItem(1)
                    }
                }
            }

            else -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    val fragment = target as ImHomeFragment
                    fragment.startActivity(
                        Intent(
                            fragment.context,
                            StampAndRewardListActivity::class.java
                        ).apply {
                            // Same key HousePagerAdapter uses for the fragment argument; the extra
                            // is null when viewModel is null.
                            putExtra("key_house_type", fragment.viewModel?.house)
                        }
                    )
                }
            }
        }
    }

    /**
     * Task.getResult throws if the task failed. postValue can be called from any thread.
     */
    override fun onComplete(task: Task<Location>) {
        ((target as ImGlobalDataUtil).fusedLocationLiveData.value as MutableLiveData<Location?>)
            .postValue(task.result)
    }

    /**
     * With a null profile, id and name become empty strings. getString throws JSONException when
     * "id" or "name" is absent.
     */
    override fun onCompleted(profile: JSONObject?, response: GraphResponse?) {
        with(target as LoginViewModel) {
            login(
                0,
                profile?.getString("id") ?: "",
                profile?.getString("name") ?: "",
                profile?.let {
                    // The placeholder address covers both a null profile and a profile without
                    // "email".
                    if (it.has("email")) {
                        return@let it.getString("email")
                    } else {
                        return@let "fbUserWithoutEmailInfo@gmail.con"
                    }
                } ?: "fbUserWithoutEmailInfo@gmail.con"
            )
        }
    }

    /**
     * Rows come from the query in execute kind 11: column 0 is the count and column 1 is
     * transport_name. Always returns null.
     */
    override fun apply(t: Any?): Any? {
        val cursor = t as Cursor
        val eventStore = target as EventStore
        while (cursor.moveToNext()) {
            // Each row holds the count of expired events for one transport.
            eventStore.recordLogEventDropped(
                cursor.getInt(0),
                LogEventDropped.Reason.MESSAGE_TOO_OLD,
                cursor.getString(1)
            )
        }
        return null
    }

    /**
     * A 200 response carries the parsed wait time. A 301, 302 or 307 carries the Location URL, and
     * any other status carries only the code.
     */
    @Throws(IOException::class)
    fun sendRequest(t: Any?): f_2 {
        val request = t as HttpRequest
        val backend = target as TransportBackend


        val url: URL = request.url
        if (Log.isLoggable(LogUtil.getTag("CctTransportBackend"), 4)) {
            String.format("Making request to: %s", url)
        }

        val connection: HttpURLConnection = request.url.openConnection() as HttpURLConnection
        // A 30000 ms (30 s) connect timeout; the read timeout comes from the backend.
        connection.setConnectTimeout(30000)
        connection.setReadTimeout(backend.readTimeout)
        connection.setDoOutput(true)
        // Redirects are not followed here, so the caller sees 301/302/307 and the Location header.
        connection.setInstanceFollowRedirects(false)
        connection.setRequestMethod("POST")
        connection.setRequestProperty("User-Agent", "datatransport/3.1.9 android/")
        // Matches the GZIPOutputStream wrapping the body below.
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey: String? = request.apiKey
        if (apiKey != null) {
            // The header is sent only when the request has a key.
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        // Connection failures map to 500, encoding and other I/O failures to 400.
        try {
            val outputStream: OutputStream = connection.outputStream
            try {
                val gzipStream = GZIPOutputStream(outputStream)
                // The gzip stream closes before the raw stream so the gzip trailer is written. A
                // close failure is attached as suppressed, so the first error is what propagates.
                try {
                    backend.encoder.encode(
                        request.body,
                        BufferedWriter(OutputStreamWriter(gzipStream))
                    )
                } catch (error: Throwable) {
                    try {
                        gzipStream.close()
                    } catch (suppressed: Throwable) {
                        error.addSuppressed(suppressed)
                    }
                    throw error
                }
                gzipStream.close()
            } catch (error: Throwable) {
                try {
                    outputStream.close()
                } catch (suppressed: Throwable) {
                    error.addSuppressed(suppressed)
                }
                throw error
            }
            outputStream.close()
        } catch (e: ConnectException) {
            Log.isLoggable(LogUtil.getTag("CctTransportBackend"), 6)
            return f_2(500, null, 0L)
        } catch (e: UnknownHostException) {
            Log.isLoggable(LogUtil.getTag("CctTransportBackend"), 6)
            return f_2(500, null, 0L)
        } catch (e: EncodingException) {
            Log.isLoggable(LogUtil.getTag("CctTransportBackend"), 6)
            return f_2(400, null, 0L)
        } catch (e: IOException) {
            Log.isLoggable(LogUtil.getTag("CctTransportBackend"), 6)
            return f_2(400, null, 0L)
        }
        // This sits outside the try above, so an IOException here propagates to the caller instead
        // of mapping to 400/500.
        val responseCode: Int = connection.responseCode
        if (Log.isLoggable(LogUtil.getTag("CctTransportBackend"), 4)) {
            String.format("Status Code: %d", responseCode)
        }
        LogUtil.debug("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"))
        LogUtil.debug(
            "CctTransportBackend",
            "Content-Encoding: %s",
            connection.getHeaderField("Content-Encoding")
        )

        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return f_2(responseCode, null, 0L)
            }
            connection.inputStream.use { inputStream ->
                val stream =
                    if ("gzip" == connection.getHeaderField("Content-Encoding")) GZIPInputStream(
                        inputStream
                    ) else inputStream
                stream.use {
                    return f_2(
                        responseCode,
                        null,
                        UploadResponse.parse(BufferedReader(InputStreamReader(it))).nextRequestWaitMillis
                    )
                }
            }
        }
        return f_2(responseCode, URL(connection.getHeaderField("Location")), 0L)
    }

    override fun execute(): Any? {
        when (kind) {
            // Clearing the dropped counters and stamping the upload time share one transaction, so
            // either both happen or neither does.
            9 -> {
                val store = (target as StoreWrapper).metricsStore as EventStore
                val database = store.openDatabase()
                database.beginTransaction()
                try {
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    database.compileStatement(
                        "UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.now()
                    )
                        .execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return null
            }

            10 -> {
                val store = target as StoreHolder as EventStore
                // The cursor callback fills this builder and the map while reading the rows.
                val builder = MetricsBuilder(2)
                builder.window = null
                builder.sourceMetrics = ArrayList()
                builder.globalMetrics = null
                builder.appNamespace = ""
                val map = HashMap<Any, Any>()
                val database = store.openDatabase()
                database.beginTransaction()
                try {
                    val metrics = EventStore.withCursor(
                        database.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>()
                        ),
                        androidx.camera.core.processing.h_2(store, 7, map, builder)
                    ) as UploadMetrics
                    database.setTransactionSuccessful()
                    // The finally block still ends the transaction after the metrics are returned.
                    return metrics
                } finally {
                    database.endTransaction()
                }
            }

            11 -> {
                val store = target as EventQuery as EventStore
                // Example: now 1,000,000 ms with cleanUpAgeMs 600,000 gives cutoff 400,000. Only
                // events strictly older than that are counted and removed.
                val cutoff = store.clock.now() - store.config.cleanUpAgeMs
                val database = store.openDatabase()
                database.beginTransaction()
                try {
                    val args = arrayOf<String?>(cutoff.toString())
                    // Counting runs before the delete so each expired event is recorded as a
                    // MESSAGE_TOO_OLD drop. The same args and the same transaction make both
                    // statements cover the same rows.
                    EventStore.withCursor(
                        database.rawQuery(
                            "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                            args
                        ),
                        DispatchCallback(store, 13)
                    )
                    val delete = database.delete("events", "timestamp_ms < ?", args)
                    database.setTransactionSuccessful()
                    // Returns the number of deleted rows.
                    return delete
                } finally {
                    database.endTransaction()
                }
            }

            else -> {
                val initializer = target as ContextHolder
                val database = (initializer.store as EventStore).openDatabase()
                database.beginTransaction()
                val contexts: List<TransportContext>
                try {
                    // Only contexts with at least one stored event are selected, each once.
                    contexts =
                        EventStore.withCursor(
                            database.rawQuery(
                                "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                                arrayOf<String>()
                            ),
                            com.google.firebase.c_2(22)
                        ) as List<TransportContext>
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                // Scheduling runs after the transaction has ended, so no scheduler call happens
                // with it open.
                for (transportContext in contexts) {
                    initializer.scheduler.schedule(transportContext, 1, false)
                }
                return null
            }
        }
    }

    override fun onScreenCaptured(bitmap: Bitmap) {
        when (kind) {
            15 -> {
                val activity = target as ImArGuiderActivity
                // The captured bitmap goes to the callback, which runs after the
                // WRITE_EXTERNAL_STORAGE check under request code 3.
                ArchitectView.getPermissionManager().checkPermissions(
                    activity,
                    arrayOf<String>(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    3,
                    SnapshotPermissionCallback(activity, bitmap)
                )
            }

            else -> {
                val fragment = target as ArGuiderFragment
                ArchitectView.getPermissionManager().checkPermissions(
                    fragment.mainActivity,
                    arrayOf<String>(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    3,
                    SnapshotSaveCallback(fragment, bitmap)
                )
            }
        }
    }

    override fun onSuccess(any: Any?) {
        when (kind) {
            4, 5 -> {
                (target as ListRemoveAction).invoke(any)
            }

            6 -> {
                (target as GlobalDataActions).invoke(any)
            }

            else -> {
                (target as LocationSettingsHandler).invoke(any)
            }
        }
    }
}
