/*
 * Decorates another BitmapCallback. A decoded bitmap is rotated according to the EXIF orientation
 * in the raw image bytes held in buffer, then passed to next. When persist is set, it is also
 * queued for saving under preferredName, or under fallbackName when that is null. Failures pass
 * straight through.
 */
package com.fenveria.tsf.util

import android.graphics.Bitmap
import androidx.exifinterface.media.ExifInterface
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

class ExifBitmapCallback(
    val buffer: ByteArrayOutputStream,
    val next: BitmapCallback,
    val persist: Boolean,
    val preferredName: String?,
    val fallbackName: String,
    url: String,
    val mode: Int
) : BitmapCallback {

    override fun onLoadFailed(exception: Exception) {
        // failures are passed on to next
        next.onLoadFailed(exception)
    }

    override fun onBitmapReady(bitmap: Bitmap) {
        val exifInterface = ExifInterface(ByteArrayInputStream(buffer.toByteArray()))
        // Images without an orientation tag are treated as ORIENTATION_NORMAL.
        val ori = exifInterface.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_NORMAL
        )

        val rotated = MuseumUiUtil.rotateByExif(ori, bitmap)

        buffer.close()
        next.onBitmapReady(rotated)

        if (persist) {
            when {
                preferredName != null ->
                    AppUtils.queueBitmapSave(preferredName, rotated)

                else ->
                    AppUtils.queueBitmapSave(fallbackName, rotated)
            }
        }

        buffer.close()
    }
}
