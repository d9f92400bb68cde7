/*
 * Handles the start and end of a drag on a Material Slider used as a seek bar in seven host
 * screens, chosen by type: 0 to 5 map to specific screens and any other value to
 * PushDetailFragment. On touch start it sets one boolean flag on that screen's binding. On touch
 * end it seeks the screen's player to the slider value, writes the position as an m:ss label and
 * clears the same flag. The host is held as Any and cast on every call, so a type that does not
 * match the host throws ClassCastException.
 */
package app.event

import com.google.android.material.slider.Slider
import com.fenveria.tsf.imuse.ui.tab.ImGoogleMapFragment
import com.fenveria.tsf.imuse.ui.view.ImEventDetailFragment
import com.fenveria.tsf.imuse.ui.view.ImPushDetailActivity
import com.fenveria.tsf.ui.event.EventDetailFragment
import com.fenveria.tsf.ui.event.HomeEventDetailFragment
import com.fenveria.tsf.ui.map.MapFragment
import com.fenveria.tsf.ui.push.PushDetailFragment

class SliderTouchListener : Slider.OnSliderTouchListener {
    /**
     * Typed as Any so one listener serves both fragments and an activity (type 4).
     */
    private val fragment: Any
    private val type: Int

    constructor(fragment: Any, type: Int) {
        this.fragment = fragment
        this.type = type
    }

    override fun onStartTrackingTouch(slider: Slider) {
        when (type) {
            // The flag differs per screen (favorite, visible, isSeeking, muted, hasVideo), but
            // each one set true here is set false again in onStopTrackingTouch.
            0 -> (fragment as EventDetailFragment).binding.setFavorite(true)
            1 -> (fragment as HomeEventDetailFragment).binding.visible = true
            2 -> (fragment as ImGoogleMapFragment).binding.isSeeking = true
            3 -> (fragment as ImEventDetailFragment).binding.visible = true
            4 -> (fragment as ImPushDetailActivity).binding.setMuted(true)
            5 -> (fragment as MapFragment).binding.hasVideo = true
            else -> (fragment as PushDetailFragment).binding.setMuted(true)
        }
    }

    // Seeks to the slider position (in seconds) and shows it as m:ss
    override fun onStopTrackingTouch(slider: Slider) {
        when (type) {
            0 -> {
                val fragment: EventDetailFragment = (fragment as EventDetailFragment)
                val player = fragment.binding.player
                if (player != null) {
                    // The slider value is in seconds and toInt truncates: 75.6 becomes 75, which
                    // seeks to 75000 ms and shows "1:15".
                    val seconds = slider.value.toInt()
                    player.seekTo(seconds * 1000L)
                    val nextValue = "${seconds / 60}:" + String.format("%02d", seconds % 60)
                    fragment.binding.setStartTime(nextValue)
                }
                // Cleared even when the player is null, so the flag set at touch start never stays
                // on.
                fragment.binding.setFavorite(false)
            }
            1 -> {
                val fragment: HomeEventDetailFragment = (fragment as HomeEventDetailFragment)
                val player = fragment.binding.player
                if (player != null) {
                    val seconds = slider.value.toInt()
                    player.seekTo(seconds * 1000L)
                    val nextValue = "${seconds / 60}:" + String.format("%02d", seconds % 60)
                    // Each screen writes the label to a different binding property; here it goes
                    // to subtitle.
                    fragment.binding.setSubtitle(nextValue)
                }
                fragment.binding.visible = false
            }
            2 -> {
                val fragment: ImGoogleMapFragment = (fragment as ImGoogleMapFragment)
                val player = fragment.binding.player
                if (player != null) {
                    val seconds = slider.value.toInt()
                    player.seekTo(seconds * 1000L)
                    val nextValue = "${seconds / 60}:" + String.format("%02d", seconds % 60)
                    fragment.binding.setCurrentTime(nextValue)
                }
                fragment.binding.isSeeking = false
            }
            3 -> {
                val fragment: ImEventDetailFragment = (fragment as ImEventDetailFragment)
                val player = fragment.binding.player
                if (player != null) {
                    val seconds = slider.value.toInt()
                    player.seekTo(seconds * 1000L)
                    val nextValue = "${seconds / 60}:" + String.format("%02d", seconds % 60)
                    fragment.binding.setSubtitle(nextValue)
                }
                fragment.binding.visible = false
            }
            4 -> {
                val fragment: ImPushDetailActivity = (fragment as ImPushDetailActivity)
                val player = fragment.binding.player
                if (player != null) {
                    val seconds = slider.value.toInt()
                    player.seekTo(seconds * 1000L)
                    val nextValue = "${seconds / 60}:" + String.format("%02d", seconds % 60)
                    // This screen shows the position in its title property.
                    fragment.binding.title = nextValue
                }
                fragment.binding.setMuted(false)
            }
            5 -> {
                val fragment: MapFragment = (fragment as MapFragment)
                // This screen's player comes from videoPlayer rather than player.
                val player = fragment.binding.videoPlayer
                if (player != null) {
                    val seconds = slider.value.toInt()
                    player.seekTo(seconds * 1000L)
                    val nextValue = "${seconds / 60}:" + String.format("%02d", seconds % 60)
                    fragment.binding.setTitle(nextValue)
                }
                fragment.binding.hasVideo = false
            }
            else -> {
                val fragment: PushDetailFragment = (fragment as PushDetailFragment)
                // The fallback screen reads its player from exoPlayer.
                val player = fragment.binding.exoPlayer
                if (player != null) {
                    val seconds = slider.value.toInt()
                    player.seekTo(seconds * 1000L)
                    val nextValue = "${seconds / 60}:" + String.format("%02d", seconds % 60)
                    fragment.binding.setSubtitle(nextValue)
                }
                fragment.binding.setMuted(false)
            }
        }
    }
}
