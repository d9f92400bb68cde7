package com.fenveria.tsf.imuse.ui.tab

import androidx.media3.common.Player
import com.fenveria.tsf.util.AppUtils

class PlayerEventListener(
    fragment: ImGoogleMapFragment
) : Player.Listener {

    val fragment: ImGoogleMapFragment

    init {
        this.fragment = fragment
    }

    /**
     * Buffering sets isLoading and ready clears it, so the flag is true only while media loads; the
     * ready action is posted to the main thread first.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_BUFFERING -> {
                fragment.binding.setIsLoading(true)
            }

            Player.STATE_READY -> {
                AppUtils.runOnMain(fragment.VCEF_EVENT_ACTION)
                fragment.binding.setIsLoading(false)
            }

            Player.STATE_ENDED -> {
                // rewind so the video can be started again
                fragment.binding.player?.playWhenReady = false
                fragment.binding.player?.seekToDefaultPosition()
            }
        }
    }
}
