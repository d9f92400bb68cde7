/*
 * Drives the player's progress display with a tick that reschedules itself. A mode 0 tick runs on
 * the main thread, reads duration and position from the binding's player, and writes them as
 * minutes:seconds into the title bar and its slider. It then schedules a mode 1 tick one second
 * later on the misc executor, and that tick only posts a fresh mode 0 tick back to the main
 * thread. The loop runs while the binding holds a player and stops at the first tick that finds it
 * null.
 */
package app.media

import android.view.View
import app.databinding.PlayerPageBinding2
import com.fenveria.tsf.util.AppUtils

// Mode 0 refreshes the progress display and schedules the next tick;
// mode 1 posts a mode 0 tick to the main thread.
class PlayerTickTask : Function0<Any?> {
    /**
     * Set by whichever constructor is used; the two constructors differ only in parameter order.
     */
    private val mode: Int
    private val viewModel: PlayerViewModel
    private val binding: PlayerPageBinding2

    constructor(binding: PlayerPageBinding2, viewModel: PlayerViewModel) {
        mode = 0
        this.viewModel = viewModel
        this.binding = binding
    }

    constructor(viewModel: PlayerViewModel, binding: PlayerPageBinding2) {
        mode = 1
        this.viewModel = viewModel
        this.binding = binding
    }

    override fun invoke() {
        when (this.mode) {
            0 -> {
                val exoPlayer = binding.exoPlayer
                if (exoPlayer != null) {
                    // While mMuted is true the display is left unchanged, but the next tick is
                    // still scheduled below; a null mMuted throws.
                    if (!binding.mMuted!!) {
                        // A negative duration, meaning the length is unknown, maps to -1, which
                        // hides the title view instead of showing a time.
                        val duration = exoPlayer.duration.let { if (it < 0) -1 else it.toInt() }
                        val titleBar = binding.titleBar
                        if (duration == -1) {
                            titleBar.titleView.visibility = View.INVISIBLE
                        } else {
                            // Example: 125000 ms gives 125 s, shown as 2:05, because %02d pads the
                            // seconds to two digits.
                            val secondsDuration = duration / 1000
                            val overallDuration = "${secondsDuration / 60}:${
                                String.format(
                                    "%02d",
                                    secondsDuration % 60
                                )
                            }"
                            val position = exoPlayer.currentPosition.toInt()
                            val secondsPosition = position / 1000
                            val positionFormatted = "${secondsPosition / 60}:${
                                String.format(
                                    "%02d",
                                    secondsPosition % 60
                                )
                            }"
                            binding.setSubtitle(positionFormatted)
                            titleBar.titleView.visibility = View.VISIBLE
                            binding.setTitle(overallDuration)
                            val volumeSlider = titleBar.volumeSlider
                            volumeSlider.valueFrom = 0.0f
                            // The slider works in whole seconds. With a 2:05 total and 1:03
                            // played, it spans 0 to 125 and is set to 63.
                            volumeSlider.valueTo = secondsDuration.toFloat()
                            volumeSlider.value = secondsPosition.toFloat()
                        }
                    }
                    AppUtils.runOnMiscDelayed(
                        PlayerTickTask(viewModel, binding),
                        1000
                    )
                }
            }
            else -> viewModel.run {
                // Moves the next display update back to the main thread, where views may be
                // touched.
                AppUtils.runOnMain(PlayerTickTask(binding, this))
            }
        }
    }
}
