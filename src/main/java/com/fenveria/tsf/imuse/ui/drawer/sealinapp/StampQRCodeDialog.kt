/*
 * Shows a full-screen dialog for a SealTaskQR read from the fragment arguments under "sealTaskQR".
 * It shows the QR's title (coloured by an optional "color" argument) and description, a QR image
 * rendered on a background coroutine, and a countdown until the QR expires. onCreateView hides the
 * system bars and clears the window background. onViewCreated binds the views, fills in the text,
 * launches the render job kept in qrJob and starts an ExpireTimer. The render job is cancelled in
 * onDestroyView and the timer in onDestroy.
 */
package com.fenveria.tsf.imuse.ui.drawer.sealinapp

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.fenveria.tsf.imuse.R
import com.fenveria.tsf.imuse.api.bean.SealTaskQR
import java.text.SimpleDateFormat
import java.util.EnumMap
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StampQRCodeDialog : DialogFragment() {

    var titleView: TextView? = null
    var descView: TextView? = null
    var closeButton: ImageView? = null
    var qrImageView: ImageView? = null
    var expireView: TextView? = null
    var expireTimer: ExpireTimer? = null
    /**
     * Holds the render coroutine so that onDestroyView can cancel it when the view is torn down.
     */
    private var qrJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            android.R.style.Theme_Light_NoTitleBar_Fullscreen
        )

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View {
        //hide navigation and status bar
        if (Build.VERSION.SDK_INT >= 30) {
            dialog?.window?.let {
                it.setDecorFitsSystemWindows(false)
                it.decorView.windowInsetsController?.let { controller ->
                    controller.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                    controller.systemBarsBehavior =
                        WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                }
            }
        } else {
            dialog?.window?.decorView?.systemUiVisibility = View
                .SYSTEM_UI_FLAG_LOW_PROFILE
                .or(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
                .or(View.SYSTEM_UI_FLAG_FULLSCREEN)
                .or(View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
                .or(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
                .or(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
        // A transparent window background lets the layout's own background and shape show through.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.fragment_dialog_stamp_qr_code, container, false)
    }

    override fun onDestroyView() {
        // If the job is cancelled before it reaches withContext(Main), that call throws
        // CancellationException, so a late render never touches the destroyed view.
        qrJob?.cancel()
        qrJob = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        expireTimer?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleView = view.findViewById(R.id.dialogTitle)
        descView = view.findViewById(R.id.dialogDesc)
        closeButton = view.findViewById(R.id.dialogClose)
        qrImageView = view.findViewById(R.id.qrCode)
        expireView = view.findViewById(R.id.expire)

        // A missing argument, or one of another type, gives null, and then the title, description,
        // QR and timer steps are all skipped.
        val qrcode = arguments?.let { bundle ->
            bundle.getSerializable("sealTaskQR")?.let {
                return@let it as? SealTaskQR
            }
        }
        // A null or blank title counts as absent, so the layout's own title text stays unchanged.
        val dialogTitle = qrcode?.let {
            if (it.title != null && !it.title.isBlank()) {
                return@let it.title
            } else {
                return@let null
            }
        }
        dialogTitle?.let {
            titleView?.text = qrcode?.title
            arguments?.let {

                // The literal is a Long because it exceeds Int range. toInt keeps the bits, giving
                // opaque black ARGB (-16777216).
                val defaultValue = 0xFF000000 // 預設值為黑色
                val colorValue = it.getInt("color", defaultValue.toInt())
                titleView?.setTextColor(colorValue)

            }
        }
        val dialogDesc = qrcode?.let {
            if (it.desc != null && !it.desc.isBlank()) {
                return@let it.desc
            } else {
                return@let null
            }
        }
        dialogDesc?.let {
            descView?.text = qrcode?.desc
        }

        // Runs on Dispatchers.Default because encoding and the per-pixel loop are CPU work that
        // would stall the main thread.
        qrJob = CoroutineScope(Dispatchers.Default).launch {
            qrcode?.qr?.let {
                val writer = com.google.mlkit.common.sdkinternal.DispatchingConstructor(4)
                val hints = EnumMap<EncodeHintType, Any>(EncodeHintType::class.java)
                // Level H is the highest QR error-correction level.
                hints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H
                val bitmap = try {
                    // Asks for a 576 by 576 matrix (2 * 288 on each side). The bitmap then takes
                    // its size from the returned matrix.
                    val bitMatrix = writer.encode(
                        it,
                        BarcodeFormat.QR_CODE,
                        2 * 288,
                        2 * 288,
                        hints
                    )

                    val width: Int = bitMatrix.width
                    val height: Int = bitMatrix.height
                    val bmp =
                        Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
                    for (x in 0 until width) {
                        for (y in 0 until height) {
                            bmp.setPixel(
                                x,
                                y,
                                if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE
                            );
                        }
                    }

                    bmp;
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    null
                }

                // View updates have to happen on the main thread, so the result is handed back
                // through withContext.
                withContext(Dispatchers.Main) {
                    qrImageView?.let { imageView ->
                        imageView.setImageBitmap(bitmap)
                    }
                }

            }
        }
        qrcode?.let {
            // expired_unix_timestamp is in seconds, so it is scaled to milliseconds. An expiry 90
            // s away gives 90000. An expiry already past starts no timer, and the expire text is
            // left as it is.
            val milliseconds = it.expired_unix_timestamp * 1000 - System.currentTimeMillis()
            if (milliseconds > 0) {
                val sdf = SimpleDateFormat("mm:ss", Locale.getDefault()).apply {
                    // UTC keeps the duration free of any local zone offset, so 90000 formats as
                    // "01:30".
                    timeZone = TimeZone.getTimeZone("UTC")
                }
                expireTimer = ExpireTimer(
                    milliseconds,
                    this,
                    sdf
                ).apply { start() }
            }
        }

        closeButton?.setOnClickListener {
            dialog?.dismiss()
        }

    }

    fun updateExpireText(timeSdf: SimpleDateFormat, millisUntilFinished: Long) {
        try {

            // getString throws once the fragment is detached, so the text is set only while it is
            // attached. Any other exception is ignored.
            if (context != null && isAdded) {
                val timeText = getString(R.string.quest_field_expire, timeSdf.format(millisUntilFinished))
                expireView?.text = timeText
            }

        } catch (ex: Exception) {

        }

    }

}
