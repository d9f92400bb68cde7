/*
 * Opens a camera preview that scans QR codes for the seal flow. After binding the back button and
 * PreviewView, it copies the Intent's type into StampMissionViewModel.tag. If CAMERA is already
 * granted the camera starts at once; otherwise it is requested with code 100, and
 * onRequestPermissionsResult starts the camera on a grant. startCamera builds the barcode scanner,
 * then waits for the ProcessCameraProvider future and runs its listener on the main thread. Scan
 * outcomes arrive through the view model's results LiveData, which is observed for this activity's
 * lifecycle.
 */
package com.fenveria.tsf.imuse.ui.drawer.sealinapp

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
import com.fenveria.tsf.util.SealQRCodeScanBinding
import app.event.DelegatingObserver
import app.vision.BarcodeImageUtils

class SealQRCodeScanActivity : AppCompatActivity() {

    lateinit var binding: SealQRCodeScanBinding

    /**
     * Assigned only in startCamera, so reading it before the camera starts throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>

    lateinit var viewModel: StampMissionViewModel

    /**
     * Like the provider future, this is set only when startCamera runs.
     */
    lateinit var barcodeScanner: BarcodeScanner

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rootView = layoutInflater.inflate(R.layout.activity_seal_qrcode_scan, null, false)
        // error for a view the layout does not contain
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        val backButton = ViewBindings.findChildViewById<ImageView>(rootView, R.id.image_view_3)
            ?: throw missingView(R.id.image_view_3)
        val previewView = ViewBindings.findChildViewById<PreviewView>(rootView, R.id.preview_view)
            ?: throw missingView(R.id.preview_view)
        val root = rootView as ConstraintLayout
        binding = SealQRCodeScanBinding(root, backButton, previewView)
        setContentView(root)
        viewModel = ViewModelProvider(this).get(StampMissionViewModel::class.java)

        intent.getIntExtra("c_id", -1)
        val type = intent.getStringExtra("type")
        viewModel.tag = type

        val permissionCamera = Manifest.permission.CAMERA

        // On devices below API 23 the check always returns true, so the camera starts without any
        // prompt.
        if(isPermissionAvailable(permissionCamera)){
            startCamera()
        } else {
            // Below API 23 no request is made; that branch is never reached anyway, because
            // isPermissionAvailable returns true there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(arrayOf(permissionCamera), 100)
            }
        }

        //Back Button
        binding.backButton.setOnClickListener(androidx.navigation.DispatchClickListener(this, 17))

        viewModel.results.observe(
            this,
            DelegatingObserver(8, ResultObserverCallback(this, 0))
        )
    }

    /**
     * Starts from true and is overridden only on API 23 and later, where it becomes the result of
     * checkSelfPermission compared with PERMISSION_GRANTED.
     */
    private fun isPermissionAvailable(permission:String):Boolean {
        // runtime permissions exist only from Android 6.0 on
        var result = true

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val permissionCheck = ContextCompat.checkSelfPermission(this, permission)
            result = permissionCheck == PackageManager.PERMISSION_GRANTED
        }
        return result
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Code 100 matches the request made in onCreate. An empty grantResults, which arrives
            // when the request is interrupted, is treated as a denial and shows the long toast.
            100 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCamera()
            } else {
                Toast.makeText(this, "需授權使用相機", Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Called from onCreate when permission is already held, or after a later grant; each call
     * builds a fresh scanner and asks for a fresh provider future.
     */
    fun startCamera() {
        // 256: QR code format
        barcodeScanner = BarcodeImageUtils.createBarcodeScanner(
            BarcodeScannerOptions.Builder().setBarcodeFormats(256).build()
        )
        // getInstance returns a future, so the provider can be used only inside the listener added
        // next, which the main executor runs once the future completes.
        cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener(
            androidx.camera.camera2.interop.ActivityRunnable(this, 20),
            ContextCompat.getMainExecutor(this)
        )
    }

}
