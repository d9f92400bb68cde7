/*
 * Routes callbacks from several libraries into app objects through a single class that implements
 * six listener interfaces. Each callback casts the untyped `target` to the type it expects.
 * Activity results, screen captures, success callbacks and critical sections also branch on
 * `kind`. Location completion, profile responses, cursor reading and backend sending ignore `kind`
 * and depend only on the target's type. A caller must pair each kind with a target of the matching
 * type, or the cast throws ClassCastException when the callback fires.
 */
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
import com.google.android.datatransport.runtime.backends.BackendRequest
import com.google.android.datatransport.runtime.backends.BackendResponse
import com.google.android.datatransport.runtime.backends.TransportBackend
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.encoders.EncodingException
import com.fenveria.tsf.imuse.ui.drawer.gallatro.ImArGuiderActivity
import com.fenveria.tsf.imuse.ui.tab.ImHomeFragment
import com.fenveria.tsf.imuse.utils.ImGlobalDataUtil
import com.fenveria.tsf.imuse.utils.LocationSettingsHandler
import com.fenveria.tsf.util.GlobalDataActions
import com.fenveria.tsf.util.ListRemoveAction
import com.fenveria.tsf.wikitude_ar.ArGuiderFragment
import com.wikitude.architect.ArchitectView
import app.presenter.LoginViewModel
import org.json.JSONObject
import app.priletra.SnapshotSaveCallback
import gallatro.SnapshotPermissionCallback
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

class DispatchCallback(
    val target: Any,
    val kind: Int
) :
    ActivityResultCallback<ActivityResult>,
    OnCompleteListener<Location>,
    OnSuccessListener<Any?>,
    GraphRequest.GraphJSONObjectCallback,
    SynchronizationGuard.CriticalSection<Any?>,
    ArchitectView.CaptureScreenCallback {
    /**
     * Both branches act only on RESULT_OK. Any other result code, such as a cancel, leaves the
     * screen unchanged.
     */
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0 -> {

                if (result.resultCode == Activity.RESULT_OK) {
                    val fragment = target as StampAndRewardListActivity
                    // Index 1 is the second page. If this pager uses HousePagerAdapter in state 0,
                    // that page is StampRewardListFragment.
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
                            // This is the same key HousePagerAdapter uses for fragment arguments.
                            // A null viewModel puts a null extra.
                            putExtra("key_house_type", fragment.viewModel?.house)
                        }
                    )
                }
            }
        }
    }

    /**
     * A failed task posts null rather than leaving the last location in place. postValue lets this
     * run off the main thread.
     */
    override fun onComplete(task: Task<Location>) {
        ((target as ImGlobalDataUtil).fusedLocationLiveData.value as MutableLiveData<Location?>)
            .postValue(if (task.isSuccessful) task.result else null)
    }

    /**
     * With a null profile, id and name become empty strings. A non-null profile that lacks "id" or
     * "name" makes getString throw JSONException.
     */
    override fun onCompleted(profile: JSONObject?, response: GraphResponse?) {
        with(target as LoginViewModel) {
            login(
                0,
                profile?.getString("id") ?: "",
                profile?.getString("name") ?: "",
                profile?.let {
                    // The same fallback address is used whether the profile is null or only lacks
                    // the "email" key.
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
     * Rows hold the count of expired events in column 0 and transport_name in column 1. Always returns null.
     */
    fun apply(t: Any?): Any? {
        // moveToNext starts from the cursor's current position. A fresh cursor therefore yields
        // every row, and an empty one records nothing.
        val cursor = t as Cursor
        val eventStore = target as ClientHealthMetricsStore
        while (cursor.moveToNext()) {
            // Each row holds the count of expired events for one transport.
            eventStore.recordLogEventDropped(
                cursor.getLong(0),
                LogEventDropped.Reason.MESSAGE_TOO_OLD,
                cursor.getString(1)
            )
        }
        return null
    }

    /**
     * The backend sends the request and answers with its status and the wait time it was given.
     */
    fun sendRequest(t: Any?): BackendResponse =
        (target as TransportBackend).send(t as BackendRequest)

    /**
     * Kinds 9 to 11 pick a store operation. Every other kind reaches ensureContextsScheduled, so
     * an unexpected kind with a WorkInitializer target runs scheduling instead of failing.
     */
    override fun execute(): Any? {
        when (kind) {
            9 -> {
                (target as ClientHealthMetricsStore).resetClientMetrics()
                // Returning null signals that the reset has no result for the guard to pass back.
                return null
            }

            // The loaded metrics become the critical section's result, which the guard hands back
            // to its caller.
            10 -> return (target as ClientHealthMetricsStore).loadClientMetrics()

            // The value of cleanUp() is passed through unchanged as the section's result.
            11 -> return (target as EventStore).cleanUp()

            else -> {
                (target as WorkInitializer).ensureContextsScheduled()
                return null
            }
        }
    }

    /**
     * Both branches ask for WRITE_EXTERNAL_STORAGE with request code 3. The bitmap is held by the
     * permission callback, which acts after the permission answer.
     */
    override fun onScreenCaptured(bitmap: Bitmap) {
        when (kind) {
            15 -> {
                val activity = target as ImArGuiderActivity
                ArchitectView.getPermissionManager().checkPermissions(
                    activity,
                    arrayOf<String>(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    3,
                    SnapshotPermissionCallback(activity, bitmap)
                )
            }

            else -> {
                // This branch checks permissions against the fragment's mainActivity, while kind
                // 15 uses the activity itself.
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

    /**
     * Kinds 4 and 5 share a handler and kind 6 has its own. Any other kind is treated as a
     * LocationSettingsHandler target.
     */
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
