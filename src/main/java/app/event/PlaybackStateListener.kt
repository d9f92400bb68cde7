/*
 * Reacts to Media3 playback state changes on a player activity binding. Buffering sets the playing
 * flag to true, and ready posts a PlayerProgressTask built from the binding and view model to the
 * main thread, then sets the flag to false. Ended pauses the player and seeks to its default
 * position.
 */
package app.event

import androidx.media3.common.Player
import app.databinding.PlayerActivityBinding
import com.fenveria.tsf.util.AppUtils

class PlaybackStateListener : Player.Listener {
    private val binding: PlayerActivityBinding
    /**
     * Used only to build the progress task on the ready state.
     */
    private val viewModel: TaggedViewModel

    constructor(binding: PlayerActivityBinding, viewModel: TaggedViewModel) {
        this.binding = binding
        this.viewModel = viewModel
    }

    override fun onPlaybackStateChanged(state: Int) {
        when (state) {
            Player.STATE_BUFFERING -> binding.setPlaying(true)
            Player.STATE_READY -> {
                AppUtils.runOnMain(PlayerProgressTask(binding, viewModel))
                binding.setPlaying(false)
            }
            Player.STATE_ENDED -> {
                // Rewind to the start once playback has finished
                binding.player?.playWhenReady = false
                binding.player?.seekToDefaultPosition()
            }
        }
    }
}
