package app.media

import com.google.android.youtube.player.YouTubePlayer

/**
 * While the YouTube video plays, the push's ExoPlayer audio is held, so the two never sound
 * together.
 */
class YouTubePlaybackListener(private val viewModel: PlayerViewModel) : YouTubePlayer.PlaybackEventListener {
    override fun onPlaying() {
        viewModel.binding.exoPlayer?.playWhenReady = false
    }

    override fun onPaused() {}
}
