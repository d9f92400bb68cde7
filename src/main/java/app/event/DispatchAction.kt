/*
 * Packs many small UI and data actions into one Function0, so one object can be passed wherever a
 * no-argument callback is expected. The constructor's kind picks a branch, and target is cast to
 * the type that branch expects. A kind paired with the wrong target fails with ClassCastException.
 * Most branches return Unit after a side effect, such as pausing a player, clearing a binding flag
 * or refreshing an adapter. Others return a value instead: the host activity, a class name, a
 * files directory path, a Handler, a sign-in client or a saved version map.
 */
package app.event

import android.app.Application
import android.content.Context
import android.os.Handler
import adapters.EventHolder
import app.mission.MissionViewHolder
import app.reward.ListItemHolder
import sensor.OrientationSensor
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.CommonCallback
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.reflect.TypeToken
import com.fenveria.tsf.IMuseumApplication
import com.fenveria.tsf.MainActivity
import com.fenveria.tsf.R
import com.fenveria.tsf.db.AppDatabase
import com.fenveria.tsf.imuse.ui.drawer.gallatro.ImGallaTroActivity
import com.fenveria.tsf.imuse.ui.drawer.gallatro.ImArGuiderActivity
import com.fenveria.tsf.imuse.ui.drawer.sealinapp.DispatchCallback
import com.fenveria.tsf.imuse.ui.view.ImEventDetailFragment
import com.fenveria.tsf.imuse.ui.view.ImPushDetailActivity
import com.fenveria.tsf.imuse.utils.ImBeaconScannerUtil
import com.fenveria.tsf.model.Push
import com.fenveria.tsf.model.Source
import com.fenveria.tsf.model.Souvenir
import com.fenveria.tsf.model.Trigger
import com.fenveria.tsf.ui.gallatro.GallaTroFragment
import com.fenveria.tsf.ui.customize.BaseFragment
import com.fenveria.tsf.ui.customize.MyDrawerArrowDrawable
import com.fenveria.tsf.ui.customize.WaveLoading
import com.fenveria.tsf.ui.event.EventDetailFragment
import com.fenveria.tsf.ui.event.EventFragment
import com.fenveria.tsf.ui.event.GlobalEventListFragment
import com.fenveria.tsf.ui.event.HomeEventDetailFragment
import com.fenveria.tsf.ui.houseinfo.HouseInfoFragment
import com.fenveria.tsf.ui.push.PushDetailFragment
import com.fenveria.tsf.ui.quickguide.QuickGuideFragment
import com.fenveria.tsf.util.AppUtils
import com.fenveria.tsf.util.GeofenceLifecycleObserver
import com.fenveria.tsf.util.ListRemoveAction
import com.fenveria.tsf.util.PushNotifier
import com.fenveria.tsf.wikitude_ar.ArGuiderFragment
import java.util.ArrayList
import java.util.HashMap

/**
 * target is typed Any because each branch needs a different class. Kind 11 expects a topic String,
 * and kind 18 returns target unchanged.
 */
class DispatchAction(private val target: Any, private val kind: Int) : Function0<Any?> {
    /**
     * Nothing is cached between calls, so each call repeats the side effect. For example, kind 6
     * reloads its list from the database every time, and kind 12 saves and shows its push again.
     */
    override fun invoke(): Any? {
        when (kind) {
            // Kinds 0, 3, 4, 5 and 17 follow one pattern: clear a binding flag, then stop playback
            // with setPlayWhenReady(false). The safe call skips the pause when the binding holds
            // no player.
            0 -> {
                val t = target as EventDetailFragment
                t.binding.setFavorite(false)
                t.binding.player?.setPlayWhenReady(false)
                return Unit
            }
            // Kinds 1 and 2 redraw every row, for data changed in place. A list with no adapter is
            // left as it is.
            1 -> {
                (target as EventFragment).binding.recyclerView.adapter?.notifyDataSetChanged()
                return Unit
            }
            2 -> {
                (target as GlobalEventListFragment).binding.mRecyclerView.adapter?.notifyDataSetChanged()
                return Unit
            }
            3 -> {
                val t = target as HomeEventDetailFragment
                t.binding.visible = false
                t.binding.player?.setPlayWhenReady(false)
                return Unit
            }
            4 -> {
                val t = target as ImEventDetailFragment
                t.binding.setVisible(false)
                t.binding.player?.setPlayWhenReady(false)
                return Unit
            }
            5 -> {
                // Leaves fullscreen and pauses the bound player.
                val t = target as ImPushDetailActivity
                t.binding.setFullscreen(false)
                t.binding.player?.setPlayWhenReady(false)
                return Unit
            }
            6 -> {
                // Rebuilds the beacon push cache from the IMuseum-source pushes in the database.
                // When AppDatabase has no instance, the cache is left untouched.
                val t = target as ImBeaconScannerUtil
                val dao = AppDatabase.instance?.secondDao
                if (dao != null) {
                    val result = dao.getPushesBySource(Source.IMuseum.value)
                    // The lateinit list is created on first use
                    try {
                        t.localBeaconPushData.size
                    } catch (e: UninitializedPropertyAccessException) {
                        t.localBeaconPushData = ArrayList()
                    }
                    // Clear and refill run under one lock on the list, so any reader locking the
                    // same object sees either the old contents or the complete new ones.
                    synchronized(t.localBeaconPushData) {
                        t.localBeaconPushData.clear()
                        // If the query returns pushes with types 1, 2, 1, only the two of type 1
                        // end up in the list.
                        for (pushEntity in result) {
                            // Only beacon pushes are kept
                            if (pushEntity.pushType != 1) {
                                continue
                            }
                            t.localBeaconPushData.add(pushEntity)
                        }
                    }
                }
                return Unit
            }
            // The cast throws if the fragment has no activity, for example when it is detached, or
            // if its host is some other activity.
            7 -> return (target as BaseFragment).activity as MainActivity
            // Kinds 8 and 9 return only the simple name of the target's runtime class.
            8 -> return (target as MyDrawerArrowDrawable).javaClass.simpleName
            9 -> return (target as WaveLoading).javaClass.simpleName
            10 -> {
                // Preferences are opened lazily from the activity held in AppUtils.activityRef. If
                // that reference is empty, prefs stays null, the contains check is not true, and
                // an empty map is returned.
                if (AppUtils.prefs == null) {
                    AppUtils.prefs = (AppUtils.activityRef?.get() as Context?)
                        ?.getSharedPreferences("key_preferences_nmp_preferences_name", Context.MODE_PRIVATE)
                }
                // Saved API versions are kept as JSON in the preferences
                return if (AppUtils.prefs?.contains("api version") == true) {
                    // The TypeToken keeps the generic map type for Gson. Gson reads JSON numbers
                    // stored under Any as Double.
                    val type = object : TypeToken<HashMap<String, Any>>() {}.type
                    val json = AppUtils.prefs?.getString("api version", "") ?: ""
                    AppUtils.getGson().fromJson<HashMap<String, Any>>(json, type)
                } else {
                    HashMap<String, Any>()
                }
            }
            11 -> {
                // Unsubscribing is asynchronous, so this branch returns before the outcome is
                // known. Success and failure are handled by the two listeners attached below.
                val topic = target as String
                FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
                    .addOnSuccessListener(DispatchCallback(ListRemoveAction(topic, 1), 5))
                    .addOnFailureListener(CommonCallback(18))
                return Unit
            }
            12 -> {
                // Converts the trigger into a push, stores it, then posts it as a notification.
                // The notification is still shown when no database instance exists, so the push
                // appears without being saved.
                val push = Push.CREATOR.triggerToPush(target as Trigger)
                val database = AppDatabase.instance
                if (database != null) {
                    database.secondDao.savePush(push)
                    for (pushEntity in database.secondDao.getPushesBySource(Source.IMuseum.value)) {
                        pushEntity.title
                        pushEntity.timeInfo
                    }
                }
                val application = IMuseumApplication.instance
                if (application != null) {
                    PushNotifier.showMainPush(application, push)
                }
                return Unit
            }
            13 -> {
                val activity = target as MainActivity
                // A new observer is registered on every call, so running kind 13 twice on the same
                // activity adds two observers.
                activity.lifecycle.addObserver(GeofenceLifecycleObserver(activity))
                return Unit
            }
            14 -> {
                (target as HouseInfoFragment).binding.loading = false
                return Unit
            }
            // target must be the Application, since it supplies both the context and the web
            // client id string used for the ID token request. Email is requested as well.
            15 -> return GoogleSignIn.getClient(
                (target as Application),
                GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(target.getString(R.string.default_web_client_id))
                    .requestEmail()
                    .build()
            )
            16 -> {
                (target as ListItemHolder).binding.iconView.setBackgroundResource(android.R.color.transparent)
                return Unit
            }
            17 -> {
                val t = target as PushDetailFragment
                t.binding.setPlaying(false)
                t.binding.exoPlayer?.setPlayWhenReady(false)
                return Unit
            }
            18 -> return target
            19 -> {
                (target as QuickGuideFragment).binding.setExpanded(false)
                return Unit
            }
            20 -> {
                val t = target as ImGallaTroActivity
                // This runs on every call, so passing false unfreezes the list once it can scroll.
                // For example, a list with room above but none below gets false.
                val recyclerView = t.binding.recyclerView
                // Freeze the list when it cannot scroll in either direction
                recyclerView.suppressLayout(
                    !recyclerView.canScrollVertically(-1) && !t.binding.recyclerView.canScrollVertically(1)
                )
                return Unit
            }
            // Kinds 21 and 24 return the app's private files directory. Kind 24 reads it through
            // requireContext, which throws when the fragment is not attached.
            21 -> return (target as ImArGuiderActivity).filesDir.path
            // The handler thread must already have been started, because its looper is only
            // available on a live thread.
            22 -> return Handler((target as OrientationSensor).handlerThread.looper)
            23 -> {
                (target as MissionViewHolder).binding.iconView.setBackgroundResource(android.R.color.transparent)
                return Unit
            }
            24 -> return (target as ArGuiderFragment).requireContext().filesDir.path
            25 -> return (target as Souvenir).pois
            26 -> {
                (target as EventHolder).binding.container.setBackgroundResource(android.R.color.transparent)
                return Unit
            }
            else -> {
                // Every kind not matched above, including negative and larger values, lands here
                // and expects a GallaTroFragment.
                val t = target as GallaTroFragment
                val recyclerView = t.binding.recyclerView
                // Freeze the list when it cannot scroll in either direction
                recyclerView.suppressLayout(
                    !recyclerView.canScrollVertically(-1) && !t.binding.recyclerView.canScrollVertically(1)
                )
                return Unit
            }
        }
    }
}
