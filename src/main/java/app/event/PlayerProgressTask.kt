/*
 * Refreshes a player's duration and position display about once a second by alternating between
 * two task modes. Mode 0 updates the binding and schedules a mode-1 task through
 * AppUtils.runOnMiscDelayed with 1000, and mode 1 posts a fresh mode-0 task through
 * AppUtils.runOnMain. The loop stops once binding.player is null, since nothing is then
 * rescheduled.
 */
package app.event

import android.view.View
import app.databinding.PlayerActivityBinding
import com.fenveria.tsf.util.AppUtils

class PlayerProgressTask : Function0<Any?> {

    /**
     * Chosen only by constructor argument order: owner first gives 1, binding first gives 0.
     */
    val mode: Int

    val owner: TaggedViewModel

    val binding: PlayerActivityBinding

    constructor(
        owner: TaggedViewModel,
        binding: PlayerActivityBinding
    ) {
        this.mode = 1
        this.owner = owner
        this.binding = binding
    }

    constructor(
        binding: PlayerActivityBinding,
        owner: TaggedViewModel
    ) {
        this.mode = 0
        this.binding = binding
        this.owner = owner
    }

    override fun invoke(): Any {
        when (mode) {
            0 -> {
                val player = binding.player
                player?.let {
                    // Throws if visible is null. While it is set, only the rescheduling
                    // below runs.
                    if (!binding.visible!!) {
                        val duration = if (it.duration < 0) -1 else it.duration.toInt()
                        val timeText = binding.playerControls
                        // A negative duration hides the title text; otherwise, e.g. duration
                        // 125000 ms and position 65400 ms give title "2:05", subtitle "1:05" and a
                        // timer spanning 0 to 125 at value 65.
                        if (duration == -1) {
                            timeText.titleText.visibility = View.INVISIBLE
                        } else {
                            val totalSeconds = duration / 1000
                            val minutes = totalSeconds / 60
                            val seconds = totalSeconds % 60
                            val durationText = "$minutes:" + String.format("%02d", seconds)

                            val position = it.currentPosition.toInt() / 1000
                            val minutes2 = position / 60
                            val seconds2 = position % 60
                            val positionText = minutes2.toString() + ":" + String.format("%02d", seconds2)
                            binding.setSubtitle(positionText)

                            timeText.titleText.visibility = View.VISIBLE
                            binding.setTitle(durationText)

                            timeText.timer.valueFrom = 0f
                            timeText.timer.valueTo = totalSeconds.toFloat()
                            timeText.timer.value = position.toFloat()
                        }
                    }

                    // Rescheduled whether or not visible skipped the update, so the loop keeps
                    // running while a player exists.
                    AppUtils.runOnMiscDelayed(PlayerProgressTask(owner, binding), 1000)
                }
            }
            else -> {
                AppUtils.runOnMain(PlayerProgressTask(binding, owner))
            }
        }
        return Unit
    }
}
