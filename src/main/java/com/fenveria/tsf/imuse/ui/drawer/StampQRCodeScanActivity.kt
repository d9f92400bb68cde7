/*
 * A QR scanning screen that shows a camera preview and hands scan results to a handler. onCreate
 * builds the binding, copies the "c_id" and "type" extras into a MissionViewModel, then either
 * starts the camera or requests camera permission. The permission callback starts the camera once
 * access is granted. startCamera assigns the scanner first and then binds the camera
 * asynchronously through CameraBindRunnable. Results reach StampQRCodeScanResultHandler through
 * viewModel.results.
 */
package com.fenveria.tsf.imuse.ui.drawer

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import com.fenveria.tsf.R
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.common.util.concurrent.ListenableFuture
import com.google.mlkit.vision.barcode.BarcodeScanner
import app.event.DelegatingObserver
import app.db.BeaconPowerDao
import app.vision.BarcodeImageUtils

class StampQRCodeScanActivity : AppCompatActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var binding: BeaconPowerDao
    lateinit var viewModel: MissionViewModel
    lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>
    lateinit var barcodeScanner: BarcodeScanner

    /**
     * startCamera is reached from onCreate when permission is already held, or from
     * onRequestPermissionsResult. Each call replaces the scanner and the provider future.
     */
    fun startCamera() {
        // 256 selects the QR code format
        var options = BarcodeScannerOptions.Builder().setBarcodeFormats(256).build()
        barcodeScanner = BarcodeImageUtils.createBarcodeScanner(options)

        cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        // The runnable runs on the main thread once the provider future completes.
        cameraProviderFuture.addListener(
            CameraBindRunnable(this),
            ContextCompat.getMainExecutor(this)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val rootView = layoutInflater.inflate(R.layout.activity_stamp_qrcode_scan, null, false)

        // Fails like a generated view binding when the layout lacks a required view
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        val backButton = ViewBindings.findChildViewById<ImageView>(rootView, R.id.image_view_3)
            ?: missingView(R.id.image_view_3)
        val previewView = ViewBindings.findChildViewById<PreviewView>(rootView, R.id.preview_view)
            ?: missingView(R.id.preview_view)
        val contentLayout = rootView as ConstraintLayout
        binding = BeaconPowerDao(contentLayout, 5, backButton, previewView)
        setContentView(contentLayout)

        viewModel = ViewModelProvider(this).get(MissionViewModel::class.java)
        // A missing "c_id" gives -1, and a missing "type" leaves tab null.
        viewModel.selectedIndex = intent.getIntExtra("c_id", -1)
        viewModel.tab = intent.getStringExtra("type")

        var permissions = Array(1, { Manifest.permission.CAMERA })
        var isAllGranted = true
        // Below API 23 permissions are granted at install, so isAllGranted stays true and the
        // camera starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (i in permissions.indices) {
                if (ContextCompat.checkSelfPermission(this, permissions[i])
                    == PackageManager.PERMISSION_GRANTED
                ) {
                    isAllGranted = true
                } else {
                    isAllGranted = false
                    break
                }
            }
        }
        if (isAllGranted) {
            startCamera()
        } else {
            permissions = Array(1, { Manifest.permission.CAMERA })
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Request code 100 is the one onRequestPermissionsResult checks.
                requestPermissions(permissions, 100)
            }
        }

        (binding.adapter as ImageView).setOnClickListener(
            NavigateBackListener(this, 2)
        )
        // This observer is registered whether or not the camera started, and it stays bound to
        // this activity's lifecycle.
        viewModel.results.observe(
            this,
            DelegatingObserver(7,
                StampQRCodeScanResultHandler(this, DEFAULT_VALUE)
            )
        )

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == 100) {
            // An empty result array means the request was cancelled. A denial or a cancel shows a
            // long toast and does not request again.
            if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(
                        this,
                        "\u9700\u6388\u6b0a\u4f7f\u7528\u76f8\u6a5f",
                            Toast.LENGTH_LONG
                ).show()
            } else {
                startCamera()
            }
        }
    }

}
