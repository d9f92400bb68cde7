/*
 * Once the YouTube player is available, loads the content's video from zero seconds and stores the
 * player on the owning fragment. The fragment type is chosen by mode.
 */
package com.fenveria.tsf.imuse.ui.tab

import com.fenveria.tsf.model.MarketingContent
import com.fenveria.tsf.ui.customize.BaseFragment
import com.fenveria.tsf.ui.map.MapFragment
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback

class PlayerReadyCallback(content: MarketingContent, fragment: BaseFragment, mode: Int) : YouTubePlayerCallback {

    val content: MarketingContent
    val fragment: BaseFragment
    val mode: Int
    init {
        this.content = content
        this.fragment = fragment
        this.mode = mode
    }
    override fun onYouTubePlayer(player: YouTubePlayer) {
        // mode 0 serves ImGoogleMapFragment, any other mode MapFragment
        when(mode) {
            0 -> {
                // The video id is asserted non-null, so a null id throws before the player is
                // stored. The cast below throws if the fragment does not match the mode.
                player.loadVideo(content.marketing_u2_id!!, 0f)
                (fragment as ImGoogleMapFragment).markerHelper = player
            }
            else -> {
                player.loadVideo(content.marketing_u2_id!!, 0f)
                (fragment as MapFragment).marketingPlayer = player
            }
        }
    }
}
