/*
 * Mirrors player state onto the detail binding. Buffering shows the loading state, and ready
 * starts a progress tick loop on the main thread and clears loading. Reaching the end stops
 * playback and rewinds to the default position.
 */
package com.fenveria.tsf.imuse.ui.view

import androidx.media3.common.Player
import com.fenveria.tsf.util.ThreadConfig
import app.databinding.DetailBinding

class PlayerEventListener(private val binding: DetailBinding,
                          private val viewModel: EventDetailViewModel) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_BUFFERING -> binding.setLoading(true)
            Player.STATE_READY -> {
                ThreadConfig.runOnMain(PlaybackTickTask(binding, viewModel))
                binding.setLoading(false)
            }
            Player.STATE_ENDED -> {
                binding.player?.playWhenReady  = false
                binding.player?.seekToDefaultPosition()
            }
        }
    }
}
