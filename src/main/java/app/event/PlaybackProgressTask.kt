/*
 * Keeps a player page's time labels and seek slider in step with playback through a
 * self-rescheduling loop. The two public constructors differ only in argument order: (host,
 * binding) builds type 1 and (binding, host) builds type 0. Type 0 updates the views and schedules
 * type 1 after 1000 ms, and type 1 posts type 0 to the main thread. The loop continues while
 * binding.player is non-null and stops the first time it is null.
 */
package app.event

import android.view.View
import app.databinding.PlayerPageBinding
import com.fenveria.tsf.util.AppUtils

class PlaybackProgressTask : () -> Unit {
    private val host: EventSearchViewModel
    private val binding: PlayerPageBinding
    private val type: Int

    constructor(host: EventSearchViewModel, binding: PlayerPageBinding) : this(1, host, binding)

    constructor(binding: PlayerPageBinding, host: EventSearchViewModel) : this(0, host, binding)

    private constructor(type: Int, host: EventSearchViewModel, binding: PlayerPageBinding) {
        this.host = host
        this.binding = binding
        this.type = type
    }

    // Type 0 refreshes the progress views and schedules type 1 a second later;
    // type 1 posts type 0 back to the main thread.
    override operator fun invoke() {
        when (type) {
            0 -> {
                val player = binding.player
                if (player != null) {
                    // While favorite is true the views are left untouched but the loop still
                    // reschedules; favorite must be non-null or this throws.
                    if (!binding.favorite!!) {
                        // A negative duration, as when it is not yet known, becomes -1 and hides
                        // the title text instead of showing times.
                        val duration: Int = if (player.duration < 0) -1 else player.duration.toInt()
                        if (duration == -1) {
                            binding.includedBinding.titleText.visibility = View.INVISIBLE
                        } else {
                            val durationSeconds = duration / 1000
                            val durationText =
                                "${durationSeconds / 60}:" + String.format("%02d", durationSeconds % 60)
                            val current: Int = player.currentPosition.toInt() / 1000
                            binding.setStartTime("${current / 60}:" + String.format("%02d", current % 60))
                            binding.includedBinding.titleText.visibility = View.VISIBLE
                            binding.setEndTime(durationText)
                            // The slider runs from 0 to the duration in whole seconds, and its
                            // value is the current position in seconds.
                            binding.includedBinding.timer.setValueFrom(0.0f)
                            binding.includedBinding.timer.setValueTo(
                                durationSeconds.toFloat())
                            binding.includedBinding.timer.setValue(current.toFloat())
                        }
                    }
                    AppUtils.runOnMiscDelayed(PlaybackProgressTask(host, binding), 1000)
                }
            }
            else -> AppUtils.runOnMain(PlaybackProgressTask(binding, host))
        }
    }
}
