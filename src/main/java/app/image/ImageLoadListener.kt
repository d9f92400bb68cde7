package app.image

import android.graphics.Bitmap

/** Handed the picture a user picked from an image pager, e.g. to save it. */
interface ImageLoadListener {
    fun onBitmapLoaded(bitmap: Bitmap)
}
