/*
 * Once the player is ready, uses type to choose what happens to data. Type 0 loads and plays a
 * video ID. Types 1 and 2 only cue it. Any other type loads the videoId of a YouTubeDialog.
 */
package com.fenveria.tsf.imuse.ui.customview

import com.fenveria.tsf.imuse.ui.view.YouTubeDialog
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

class PlayerActionListener(private val data : Any, private val type : Int)
    : AbstractYouTubePlayerListener() {
    override fun onReady(youTubePlayer: YouTubePlayer) {
        // type 0～2 時 data 為影片 ID，其他時為 YouTubeDialog
        when (type) {
            // If data does not match the class the type expects, the as cast throws
            // ClassCastException.
            0 ->
                youTubePlayer.loadVideo(data as String, 0f)
            1 ->
                youTubePlayer.cueVideo(data as String, 0f)
            2 ->
                youTubePlayer.cueVideo(data as String, 0f)
            else ->{
                youTubePlayer.loadVideo((data as YouTubeDialog).videoId, 0f)
            }
        }



    }
}
