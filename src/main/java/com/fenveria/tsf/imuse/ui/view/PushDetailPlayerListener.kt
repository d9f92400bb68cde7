/*
 * Reacts to media3 playback state changes: buffering sets the binding's playing flag, ready starts
 * the PushDetailProgressTask refresh loop and clears the flag, and ended stops playback and seeks
 * back to the default position.
 */
package com.fenveria.tsf.imuse.ui.view

import androidx.media3.common.Player
import com.fenveria.tsf.util.AppUtils
import app.databinding.PushPlayerBinding

class PushDetailPlayerListener(val binding:PushPlayerBinding,
                               val activity: ImPushDetailActivity) : Player.Listener {


    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        when (playbackState) {
            Player.STATE_BUFFERING -> {
                binding.setPlaying(true)
            }
            Player.STATE_READY -> {
                AppUtils.runOnMain(PushDetailProgressTask(activity, binding, 0))
                binding.setPlaying(false)
            }
            Player.STATE_ENDED -> {
                binding.player?.playWhenReady = false
                binding.player?.seekToDefaultPosition()
            }
        }
    }
}
