package androidx.camera.camera2.interop

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import app.tracking.MainThreadLayoutListener
import app.tracking.ViewClickLogger
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.ui.HomeActivity
import com.fenveria.tsf.imuse.ui.drawer.sealinapp.SealQRCodeScanActivity
import com.fenveria.tsf.imuse.utils.ShowDialogTask
import com.google.mlkit.vision.common.InputImage
import java.util.concurrent.Executors

/** Runnable whose work is picked by [kind]; [target] is the object that work acts on. */
class ActivityRunnable(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            // Re-checks permissions (and starts the beacon scan when they are held) after resume.
            19 -> (target as HomeActivity).requestAppPermissions()
            20 -> {
                // The provider future has completed: bind preview and QR analysis to the activity.
                val activity = target as SealQRCodeScanActivity
                val provider = activity.cameraProviderFuture.get()
                val preview = Preview.Builder().build()
                preview.setSurfaceProvider(activity.binding.previewView.surfaceProvider)
                val analysis = ImageAnalysis.Builder()
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build()
                analysis.setAnalyzer(analyzerExecutor) { proxy ->
                    val image = proxy.image
                    if (image == null) {
                        proxy.close()
                    } else {
                        activity.barcodeScanner.process(InputImage.fromMediaImage(image, proxy.imageInfo.rotationDegrees))
                            .addOnSuccessListener { codes ->
                                // The first code read is handed to the screen's result observer.
                                codes.firstOrNull()?.rawValue?.let { activity.viewModel.results.postValue(it) }
                            }
                            .addOnCompleteListener { proxy.close() }
                    }
                }
                provider.unbindAll()
                provider.bindToLifecycle(activity, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis)
            }
            21 -> {
                // Asks the user to log in; the dialog clears AppUtils.ready when it goes.
                val activity = target as Activity
                ShowDialogTask(activity, activity, 0, null, activity.getString(R.string.login_required), null, 1).run()
            }
            22 -> {
                // Wraps every view with a click listener in the activity with a click logger.
                val listener = target as MainThreadLayoutListener
                val activity = listener.activityRef.get() ?: return
                wrapClicks(activity.window.decorView, activity.javaClass.simpleName)
            }
        }
    }

    private companion object {
        // One analyzer thread shared by every binding of the scan screen.
        private val analyzerExecutor by lazy { Executors.newSingleThreadExecutor() }
    }

    private fun wrapClicks(view: View, name: String) {
        if (view.hasOnClickListeners() && MainThreadLayoutListener.cache.put(view, name) == null) {
            view.setOnClickListener(ViewClickLogger(view, view, name))
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) wrapClicks(view.getChildAt(i), name)
        }
    }
}
