/*
 * Closes the media image and its CameraX proxy when the barcode task finishes, on success or
 * failure, so the analyzer can receive the next frame.
 */
package com.fenveria.tsf.imuse.ui.drawer

import android.media.Image
import androidx.camera.core.ImageProxy
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class ImageCloseOnCompleteListener(private val image: Image,
                                   private val imageProxy: ImageProxy) : OnCompleteListener<Any> {

    override fun onComplete(barcodeTask: Task<Any>) {
        image.close()
        imageProxy.close()
    }

}
