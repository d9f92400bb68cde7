/*
 * Sets up an embedded YouTube player after its fragment reports initialisation. On success it
 * stores the player on the view model's binding, starts it, and attaches a fullscreen listener and
 * a playback listener tied to the view model. It then loads the video id. Initialisation failure
 * is ignored.
 */
package app.media

import app.databinding.PushDetailFragmentBindingImpl
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerSupportFragment
import com.fenveria.tsf.imuse.ui.tab.VideoLaunchCallback
import com.fenveria.tsf.ui.push.PushDetailFragment

class YouTubeInitHandler(private val viewModel: PlayerViewModel, private val videoId: String, private val fragment: PushDetailFragment,
                         private val label: String) : YouTubePlayer.OnInitializedListener {
    override fun onInitializationSuccess(
        provider: YouTubePlayerSupportFragment,
        player: YouTubePlayer,
        wasRestored: Boolean
    ) {
        // Throws ClassCastException unless the view model's binding is a PushDetailFragmentBindingImpl.
        val pushItemViewBinding = viewModel.binding as PushDetailFragmentBindingImpl
        pushItemViewBinding.run {
            mPlaybackHandle = player
            player.play()
            player.setOnFullscreenListener(VideoLaunchCallback(fragment, label, videoId, player, viewModel))
        }
        val playbackListener = YouTubePlaybackListener(viewModel)
        player.setPlaybackEventListener(playbackListener)
        // Loading comes last, after both listeners are attached, so they receive this video's
        // events.
        player.loadVideo(videoId)
    }

    /**
     * Empty, so a failed initialisation leaves mPlaybackHandle as it was and shows no error.
     */
    override fun onInitializationFailure(
        provider: YouTubePlayerSupportFragment,
        youTubeInitializationResult: YouTubeInitializationResult
    ) {

    }
}
