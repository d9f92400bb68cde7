/*
 * Handles clicks on the push detail screen. Action 0 picks a reaction based on which content view
 * was clicked, and any other action goes back.
 */
package com.fenveria.tsf.imuse.ui.view

import android.view.View
import app.event.DispatchAction
import com.fenveria.tsf.emnu.AudioLang
import com.fenveria.tsf.util.AppUtils

class PushDetailClickListener(private val activity: ImPushDetailActivity, private val action: Int): View.OnClickListener {

    override fun onClick(v: View?) {
        when(action){
            0-> activity.binding.run {
                when(v){
                    contentBinding.imageView->{
                        // isReady must be non-null here. While it is false, a tap switches to
                        // fullscreen and starts the player; once it is true, a tap hands
                        // DispatchAction(activity, 5) to AppUtils.runOnMain.
                        if (!isReady!!) {
                            setFullscreen(true)
                            player?.playWhenReady = true
                        }else{
                            val action = DispatchAction(activity, 5)
                            AppUtils.runOnMain(action)
                        }
                    }
                    contentBinding.headerContainer-> activity.startAudioPlayback(AudioLang.CN)
                    contentBinding.footerContainer-> activity.startAudioPlayback(AudioLang.EN)
                }
            }
            else->activity.onBackPressed()
        }
    }
}
