/*
 * Serves three unrelated callback roles, and each interface method reads the five constructor
 * references as different types. As a fullscreen listener it hands playback to a separate player
 * activity. As a tab configuration strategy it builds labelled tab views and publishes them
 * through Ref.ObjectRef holders. As a task continuation it passes its references and the finished
 * task to ConfigFetchHandler.a. Each method casts the references to the types its role expects, so
 * an instance built for one role throws ClassCastException if invoked in another.
 */
package app.event

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.tabs.TabLayout
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerSupportFragment
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.fenveria.tsf.imuse.ui.ImuseumActivity
import com.fenveria.tsf.model.EventInfo
import com.fenveria.tsf.ui.event.EventDetailFragment
import com.fenveria.tsf.R
import kotlin.jvm.internal.Ref
import player.StreamCloser
import com.google.android.material.tabs.TabLayoutMediator
import java.util.Date

/**
 * Shared by several callbacks; what each reference holds depends on which
 * interface method is invoked.
 */
class TabSetupCallback(
    @JvmField val fragmentRef: Any?,
    @JvmField val activityRef: Any?,
    @JvmField val tabOneRef: Any?,
    @JvmField val tabTwoRef: Any?,
    @JvmField val tabThreeRef: Any?
) : YouTubePlayer.OnFullscreenListener, Continuation<Any?, Any?>, TabLayoutMediator.TabConfigurationStrategy {

    /**
     * The flag is the fullscreen state reported by the player. Entering fullscreen launches the
     * player activity with request code 3, the current position in milliseconds and whether
     * playback was running, so it can resume there. youTubeReady mirrors the flag both ways.
     */
    override fun onFullscreen(isUserRecoverableError: Boolean) {
        if (isUserRecoverableError) {
            val youTubeFragmentRef: Fragment = fragmentRef as YouTubePlayerSupportFragment
            val fragmentActivity = youTubeFragmentRef.requireActivity()
            val videoId = (tabOneRef as EventInfo).video!!
            val playbackController = tabTwoRef as YouTubePlayer
            val currentTime = playbackController.getCurrentTimeMillis()
            val playing = playbackController.isPlaying()
            youTubeFragmentRef.startActivityForResult(
                StreamCloser.createPlayerIntent(fragmentActivity, activityRef as String, videoId, currentTime, playing),
                3
            )
        }
        (tabThreeRef as EventDetailFragment).youTubeReady = isUserRecoverableError
    }

    @Suppress("UNCHECKED_CAST")
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Positions 0 to 3 store their label view in the matching ObjectRef so the caller can
        // reach it after the mediator runs, and position 0 is also selected. Any higher position
        // gets a detail label that is not stored.
        val imuseumActivity = activityRef as ImuseumActivity
        when (position) {
            0 -> {
                val view = imuseumActivity.createLabelView(R.string.tab_detail, R.drawable.icon_detail)
                (fragmentRef as Ref.ObjectRef<TextView>).element = view as TextView
                tab.setCustomView(view)
                tab.select()
            }
            1 -> {
                val view = imuseumActivity.createLabelView(R.string.tab_video, R.drawable.icon_video)
                (tabOneRef as Ref.ObjectRef<TextView>).element = view as TextView
                tab.setCustomView(view)
            }
            2 -> {
                val view = imuseumActivity.createLabelView(R.string.label_gallery, R.drawable.icon_gallery)
                (tabTwoRef as Ref.ObjectRef<TextView>).element = view as TextView
                tab.setCustomView(view)
            }
            3 -> {
                val view = imuseumActivity.createLabelView(R.string.tab_map_link, R.drawable.icon_map_link)
                (tabThreeRef as Ref.ObjectRef<TextView>).element = view as TextView
                tab.setCustomView(view)
            }
            else -> {
                tab.setCustomView(imuseumActivity.createLabelView(R.string.tab_detail, R.drawable.icon_detail))
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<Any?>): Any? {
        val date = tabTwoRef as Date
        val firstTask = activityRef as Task<*>
        val secondTask = tabOneRef as Task<*>
        return ConfigFetchHandler.a(
            fragmentRef as ConfigFetchHandler,
            firstTask,
            secondTask,
            date,
            tabThreeRef as Map<String, String>,
            task
        )
    }
}
