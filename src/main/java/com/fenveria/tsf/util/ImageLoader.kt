package com.fenveria.tsf.util

import android.graphics.Bitmap
import android.view.View

/** Loads an image from the web off the main thread and hands the bitmap to onLoaded. */
object ImageLoader {
    @JvmStatic
    fun loadImage(url: String, cacheFileName: String?, imageView: View?, onLoaded: (Bitmap) -> Unit) {
        MuseumUiUtil.loadUrlAsync(url, cacheFileName, imageView, object : BitmapCallback {
            override fun onBitmapReady(bitmap: Bitmap) {
                onLoaded(bitmap)
            }

            override fun onLoadFailed(exc: Exception) {}
        })
    }
}
