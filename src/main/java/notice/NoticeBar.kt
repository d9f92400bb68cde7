package notice

import android.os.Handler
import android.os.Looper
import com.google.android.material.snackbar.BaseTransientBottomBar

/** Main-thread handler: message 0 shows the bar in obj, message 1 dismisses it. */
object NoticeBar {
    @JvmField
    val handler = Handler(Looper.getMainLooper()) { msg ->
        val bar = msg.obj as BaseTransientBottomBar<*>
        when (msg.what) {
            0 -> { bar.show(); true }
            1 -> { bar.dismiss(); true }
            else -> false
        }
    }
}
