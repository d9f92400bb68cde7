/*
 * Keeps bitmaps under string keys in an LRU cache; maxSize is measured in whatever unit sizeOf
 * uses.
 */
package com.fenveria.tsf.util

import android.graphics.Bitmap
import androidx.collection.LruCache

class BitmapLruCache(maxSize: Int, val sizeMode: Int) : LruCache<String, Bitmap>(maxSize)
{

    // 0: size in kilobytes, otherwise size in bytes
    public override fun sizeOf(key: String, bitmap: Bitmap): Int {
        when (sizeMode) {
            0 -> {
                // Integer division rounds down, so a 1000-byte bitmap counts as 0 KB.
                return bitmap.byteCount / 1024
            }
            else -> {
                val bitmapRowBytes = bitmap.rowBytes
                return bitmapRowBytes * bitmap.height
            }
        }
    }
}
