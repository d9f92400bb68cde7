package com.fenveria.tsf.imuse.ui.customview

import com.fenveria.tsf.imuse.ui.view.YouTubeDialog
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.d

class PlayerActionListener(private val data : Any, private val type : Int)
    : a7.c_2 {
    override fun a(youTubePlayer: z6.a_2) {
        // type 0～2 時 data 為影片 ID，其他時為 YouTubeDialog
        when (type) {
            0 ->
                (youTubePlayer as d).c(data as String, 0f)
            1 ->
                (youTubePlayer as d).a(data as String, 0f)
            2 ->
                (youTubePlayer as d).a(data as String, 0f)
            else ->{
                (youTubePlayer as d).c((data as YouTubeDialog).video_id, 0f)
            }
        }



    }
}
