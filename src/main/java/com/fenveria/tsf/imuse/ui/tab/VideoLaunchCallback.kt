/*
 * When the embedded YouTube player enters fullscreen, this hands the video to a standalone player.
 * The private constructor stores an action id and an untyped controller, and the two public
 * constructors choose them. One takes a BaseFragment controller with an explicit id. The other
 * takes a PushDetailFragment, stores the video string as the controller and uses id 2.
 * onFullscreen reads the video from the controller's event info for ids 0 and 1, or from the
 * controller string for other ids. It passes that video along with the player's current position
 * and playing state.
 */
package com.fenveria.tsf.imuse.ui.tab

import androidx.fragment.app.Fragment
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerSupportFragment
import com.fenveria.tsf.ui.customize.BaseFragment
import com.fenveria.tsf.ui.map.MapFragment
import com.fenveria.tsf.ui.push.PushDetailFragment
import player.StreamCloser
import app.media.PlayerViewModel

class VideoLaunchCallback private constructor(
    val actionId: Int,
    val fragment: Fragment,
    val apiKey: String,
    val controller: Any,
    val casting: YouTubePlayer
) :
    YouTubePlayer.OnFullscreenListener {

    /**
     * The id must match the controller: 0 needs an ImGoogleMapFragment and 1 a MapFragment,
     * because onFullscreen casts the controller to that type.
     */
    constructor(
        fragment: YouTubePlayerSupportFragment,
        apiKey: String,
        controller: BaseFragment,
        casting: YouTubePlayer,
        actionId: Int
    ) : this(actionId, fragment, apiKey, controller, casting)

    /**
     * The video string is stored as the controller, and id 2 sends it to the else branch of
     * onFullscreen.
     */
    constructor(
        fragment: PushDetailFragment,
        apiKey: String,
        video: String,
        casting: YouTubePlayer,
        viewModel: PlayerViewModel
    ) : this(2, fragment, apiKey, video, casting)

    // Going fullscreen hands the video over to the standalone player (request code 3)
    override fun onFullscreen(isFullScreen: Boolean) {
        when (actionId) {
            0 -> {
                val mapFragment = controller as ImGoogleMapFragment
                // Leaving fullscreen starts nothing. Entering it requires eventInfo and its video
                // to be set, since both are read with !!.
                if (isFullScreen) {
                    fragment.startActivityForResult(
                        StreamCloser.createVideoIntent(
                            fragment.requireActivity(),
                            apiKey,
                            mapFragment.binding.eventInfo!!.video!!,
                            casting.getCurrentTimeMillis(),
                            casting.isPlaying()
                        ), 3
                    )
                }
            }
            1 -> {
                val mapFragment = controller as MapFragment
                if (isFullScreen) {
                    fragment.startActivityForResult(
                        StreamCloser.createVideoIntent(
                            fragment.requireActivity(),
                            apiKey,
                            mapFragment.binding.eventInfo!!.video!!,
                            casting.getCurrentTimeMillis(),
                            casting.isPlaying()
                        ), 3
                    )
                }
            }
            else -> {
                if (isFullScreen) {
                    fragment.startActivityForResult(
                        StreamCloser.createVideoIntent(
                            fragment.requireActivity(),
                            apiKey,
                            controller as String,
                            casting.getCurrentTimeMillis(),
                            casting.isPlaying()
                        ), 3
                    )
                }
            }
        }
    }
}
