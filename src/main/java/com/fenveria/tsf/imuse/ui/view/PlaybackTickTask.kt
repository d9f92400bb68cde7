/*
 * Runs a once-per-second playback progress loop across two threads. A mode 1 task only hops to the
 * main thread. There a mode 0 task refreshes the time labels and slider, then schedules a new mode
 * 1 task on the misc thread after 1000 ms. The loop ends as soon as the binding has no player.
 */
package com.fenveria.tsf.imuse.ui.view

import android.view.View
import com.fenveria.tsf.util.ThreadConfig
import app.databinding.DetailBinding

class PlaybackTickTask private constructor(private val mode: Int, private val viewModel: EventDetailViewModel,
                       private val binding: DetailBinding) : Function0<Any?> {

    // Posts a progress update to the main thread
    constructor(viewModel: EventDetailViewModel, binding: DetailBinding) : this(1, viewModel, binding)

    // Updates the playback progress views and schedules the next tick
    constructor(binding: DetailBinding, viewModel: EventDetailViewModel) : this(0, viewModel, binding)

    override fun invoke() {
        when (mode) {
            0 -> {
                val player = binding.player
                if (player != null) {
                    // Views are refreshed only while the binding's visible flag is false, but the
                    // next tick is scheduled either way.
                    if (!binding.visible!!) {
                        // A negative duration means the length is not known yet, so the title
                        // stays hidden until a later tick sees a real one.
                        val duration = if (player.duration < 0) -1 else player.duration.toInt()
                        val header = binding.header
                        if (duration == -1) {
                            header.titleView.visibility = View.INVISIBLE
                        } else {
                            // Example: a 185000 ms track at position 62500 ms gives title 3:05,
                            // subtitle 1:02 and a slider from 0 to 185 set at 62.
                            var secs = duration / 1000

                            val minutes = secs / 60
                            secs %= 60
                            val total_length = "" + minutes + ":" + String.format("%02d", secs)

                            val position = player.currentPosition.toInt() / 1000
                            var duration0 = position
                            val minute_0 = duration0 / 60
                            duration0 %= 60
                            val current_length = "" + minute_0 + ":" + String.format("%02d", duration0)
                            binding.setSubtitle(current_length)

                            header.titleView.visibility = View.VISIBLE
                            binding.setTitle(total_length)
                            header.slider.valueFrom = 0f
                            header.slider.valueTo = (duration / 1000).toFloat()
                            header.slider.value = position.toFloat()
                        }
                    }
                    ThreadConfig.runOnMiscDelayed(PlaybackTickTask(viewModel, binding), 1000)
                }
            }
            else -> {
                ThreadConfig.runOnMain(PlaybackTickTask(binding, viewModel))
            }
        }
    }
}
