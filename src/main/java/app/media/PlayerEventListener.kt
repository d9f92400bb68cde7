/*
 * Reacts to player state changes: buffering sets the binding's playing flag, readiness starts the
 * once-per-second progress ticks and clears that flag, and the end of playback stops the player
 * and rewinds it.
 */
package app.media

import androidx.media3.common.Player
import app.databinding.PlayerPageBinding2
import com.fenveria.tsf.util.AppUtils

class PlayerEventListener(private val binding: PlayerPageBinding2, private val viewModel: PlayerViewModel) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        when(playbackState) {
            Player.STATE_BUFFERING -> {
                binding.setPlaying(true)
            }
            Player.STATE_READY -> {
                // Each transition to READY posts a new mode 0 tick to the main thread.
                AppUtils.runOnMain(PlayerTickTask(binding, viewModel))
                binding.setPlaying(false)
            }
            Player.STATE_ENDED -> {
                // Clearing playWhenReady before the seek leaves the player paused at its default
                // position instead of replaying.
                binding.exoPlayer?.playWhenReady = false
                binding.exoPlayer?.seekToDefaultPosition()
            }
            else -> {}
        }
    }
}
