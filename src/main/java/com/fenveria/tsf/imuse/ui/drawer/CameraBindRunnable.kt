/*
 * Binds the back camera to the scan activity's lifecycle with two use cases: a preview drawn into
 * the activity's PreviewView and an image analysis stream passed to a ListenerAdapter on its own
 * single thread. It blocks on the activity's camera provider future, so it must run where waiting
 * on that future is acceptable.
 */
package com.fenveria.tsf.imuse.ui.drawer

import android.util.Log
import android.util.Size
import android.view.Surface
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.view.PreviewView
import java.util.concurrent.Executors

class CameraBindRunnable(private val activity: StampQRCodeScanActivity) : Runnable {

    override fun run() {
        val cameraProvider = activity.cameraProviderFuture.get()
        val cameraSelector = CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build()
        val preview = Preview.Builder()
            .setTargetResolution(Size(720, 1280))
            .setTargetRotation(Surface.ROTATION_0)
            .build()
        preview.setSurfaceProvider((activity.binding.source as PreviewView).surfaceProvider)

        // Keep-only-latest drops frames that arrive while the analyzer is busy, so scanning always
        // works on the newest frame rather than a queue.
        val imageAnalysis = ImageAnalysis.Builder().setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()

        imageAnalysis.setAnalyzer(Executors.newSingleThreadExecutor(), ListenerAdapter(activity))

        // Clears earlier bindings so that running this again starts from an empty provider.
        cameraProvider.unbindAll()

        try {
            cameraProvider.bindToLifecycle(activity, cameraSelector, preview, imageAnalysis)
        } catch (execption: Exception) {
            Log.e("CameraBindRunnable", "Binding camera use cases failed", execption)
        }
    }

}
