/*
 * Keeps the push player's time labels and slider in step with playback, writing the position into
 * binding.title and the duration into binding.url as minutes:seconds text. While isMuted is true
 * the display is skipped, but the loop still reschedules itself.
 */
package com.fenveria.tsf.imuse.ui.view

import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import com.fenveria.tsf.util.AppUtils
import app.databinding.PushPlayerBinding

// Mode 0 refreshes the time labels and slider, then schedules mode 1 a second later;
// mode 1 posts mode 0 back to the main thread.
class PushDetailProgressTask(val activity: ImPushDetailActivity,
                             val binding: PushPlayerBinding,
                             val mode: Int) : () -> Unit {

    override fun invoke() {

        when (mode) {
            0 -> {
                // The next tick is queued only at the end of mode 0, so a null player here ends
                // the loop.
                val player = binding.player ?: return
                if (!binding.isMuted!!) {
                    // Duration and position are in milliseconds and are cut to whole seconds by
                    // integer division.
                    val duration = player.duration.toInt()
                    // An unknown (negative) duration hides the title view and leaves the slider untouched.
                    if (player.duration < 0) {
                        binding.contentBinding.titleText.visibility = INVISIBLE
                    } else {
                        val durationSec = duration / 1000
                        // Example: a duration of 125000 ms gives 125 s, shown as "2:05", with the
                        // seconds zero-padded and the minutes not padded.
                        val dur = String.format("%02d", durationSec % 60).let { seconds ->
                            "${durationSec / 60}:$seconds"
                        }
                        val positionSec = (player.currentPosition.toInt() / 1000)
                        val pos = String.format("%02d", positionSec % 60).let { seconds ->
                            "${positionSec / 60}:$seconds"
                        }
                        binding.title = "$pos"
                        binding.contentBinding.titleText.visibility = VISIBLE
                        binding.url = "$dur"
                        binding.contentBinding.slider.valueFrom = 0f
                        // The slider works in whole seconds from 0 to the duration; a position of
                        // 61500 ms sets its value to 61.
                        binding.contentBinding.slider.valueTo = durationSec.toFloat()
                        binding.contentBinding.slider.value = positionSec.toFloat()
                    }
                }
                // The mode-1 task runs through runOnMiscDelayed after 1000 ms and then hands mode
                // 0 back to runOnMain, which sets the refresh rate at about one update per second.
                AppUtils.runOnMiscDelayed(PushDetailProgressTask(activity, binding, 1), 1000)
            }
            else -> {
                AppUtils.runOnMain(PushDetailProgressTask(activity, binding, 0))
            }
        }
    }
}
