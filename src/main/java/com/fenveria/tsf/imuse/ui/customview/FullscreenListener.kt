/*
 * Handles the YouTube player library's fullscreen callbacks by changing the activity's requested
 * orientation and the player view's height. Entering fullscreen forces landscape and sets the
 * height to MATCH_PARENT. Exiting returns to portrait and sets the height to WRAP_CONTENT. The
 * same view is resized in place.
 */
package com.fenveria.tsf.imuse.ui.customview

import android.content.pm.ActivityInfo
import android.view.View
import android.view.ViewGroup
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

class FullscreenListener(private val activity: YouTubePlayerActivity,
                         private val playerView: YouTubePlayerView) : com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener {
    override fun onExitFullscreen() {
        // 當自訂所有佈局離開全螢幕時，會在此呼叫
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)

        // 設定 YouTubePlayerView 到原本的尺寸
        val layoutParams = playerView.getLayoutParams()
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Passing the edited params back through setLayoutParams is what makes the view lay out
        // again at the new height.
        playerView.setLayoutParams(layoutParams)
    }

    override fun onEnterFullscreen(fullscreenView: View, exitFullscreen: () -> Unit) {
        // 當自訂所有佈局進入全螢幕時，會在此呼叫

        // 切換成水平方向，切到全螢幕後就只能橫螢幕顯示
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
        // 設定全螢幕時 YouTubePlayerView 的高度是與螢幕同高
        val layoutParams = playerView.getLayoutParams()
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        playerView.setLayoutParams(layoutParams)
    }
}
