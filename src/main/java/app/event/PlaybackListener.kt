/*
 * Mirrors the player's playback state onto the player page binding. Buffering sets the playing
 * flag. Readiness queues a progress task on the main thread and then clears the flag. When the
 * media ends, the player stops and rewinds.
 */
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
            // playing is true only while buffering.
            Player.STATE_BUFFERING -> {
                host.setPlaying(true)
            }
            Player.STATE_READY -> {
                // READY queues the progress refresher on the main thread, then clears playing.
                val ao = PlaybackProgressTask(host, viewModel)
                AppUtils.runOnMain(ao)

                host.setPlaying(false)
            }
            // At the end of the media, auto-play is switched off and the player returns to its
            // default position, so it does not restart by itself.
            Player.STATE_ENDED -> {
                host.player?.playWhenReady = false
                host.player?.seekToDefaultPosition()
            }
        }
    }
}
