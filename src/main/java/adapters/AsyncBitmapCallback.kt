package adapters

import android.graphics.Bitmap

/** Handed a bitmap once it has been made off the main thread. */
interface AsyncBitmapCallback {
    fun onAsyncBitmapReady(bitmap: Bitmap)
}
