package app.event

import androidx.media3.common.Player
import app.databinding.PlayerPageBinding
import com.fenveria.tsf.util.AppUtils

class PlaybackListener(
    val host: PlayerPageBinding,
    val viewModel: EventSearchViewModel
) : Player.Listener {

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        when (playbackState) {
            // isPlaying is true only while buffering.
            Player.STATE_BUFFERING -> {
                host.isPlaying = true
            }
            Player.STATE_READY -> {
                // READY queues the animator on the main thread, then clears isPlaying.
                val ao = AnimatorInitializer(host, viewModel)
                AppUtils.runOnMain(ao)

                host.isPlaying = false
            }
            Player.STATE_ENDED -> {
                // At the end, playback stops and rewinds so it does not restart by itself.
                host.player?.playWhenReady = false
                host.player?.seekToDefaultPosition()
            }
        }
    }
}
