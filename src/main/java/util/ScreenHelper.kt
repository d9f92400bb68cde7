package util

import android.content.Context

/** Measures of the device's screen. */
class ScreenHelper private constructor() {
    /** The status bar's height in pixels, or 0 when the system does not tell it. */
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    companion object {
        private val instance = ScreenHelper()

        @JvmStatic
        fun getInstance(): ScreenHelper = instance
    }
}
