package notice

import java.lang.ref.WeakReference

/**
 * One queued or shown bar: its duration and a weak reference to its countdown, so a bar that is
 * gone no longer holds the slot.
 */
class NoticeRecord(@JvmField val duration: Int, countdownTime: CountdownTime) {
    @JvmField
    val callbackRef = WeakReference(countdownTime)

    @JvmField
    var paused = false
}
