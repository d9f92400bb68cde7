package app.map

import androidx.media3.common.Player
import com.fenveria.tsf.ui.map.MapFragment
import com.fenveria.tsf.util.AppUtils

// Sets the binding's navigating flag while the video buffers, clears it once ready,
// and stops and rewinds the player when playback has ended.
class PlayerEventForwarder(val fragment: MapFragment) : Player.Listener {
    override fun onPlaybackStateChanged(state: Int) {
        val fragment = this.fragment
        when (state) {
            Player.STATE_BUFFERING -> fragment.binding.isNavigating = true
            Player.STATE_READY -> {
                AppUtils.runOnMain(MapDeferredAction(fragment, 8))
                fragment.binding.isNavigating = false
            }
            Player.STATE_ENDED -> {
                // Pausing before the seek keeps the player from starting again on its own once it
                // is back at the default position.
                fragment.binding.videoPlayer?.playWhenReady = false
                fragment.binding.videoPlayer?.seekToDefaultPosition()
            }
        }
    }
}
