/*
 * Handles stamp QR scan results by mode: 0 shows a returned message in a dialog, and any other
 * value processes the detected barcodes. A barcode's raw text is handled only when it differs from
 * viewModel.keyword, so a code seen frame after frame triggers one check. The tab then chooses
 * between QrCodeEncoder and the site API, and both write their outcome through viewModel.results.
 */
package com.fenveria.tsf.imuse.ui.drawer

import android.app.AlertDialog
import app.api.ApiClients
import androidx.lifecycle.MutableLiveData
import com.google.mlkit.vision.barcode.common.Barcode
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.api.bean.QRCodeApiParams
import com.fenveria.tsf.imuse.ui.ImuseDataCallback
import qrcode.QrCodeEncoder

class StampQRCodeScanResultHandler(private val activity: StampQRCodeScanActivity,
                                   private val mode: Int)
    : Function1<Any?, Unit> {

    override fun invoke(result: Any?) {
        when (mode) {
            0 -> {
                // A null message shows no dialog.
                val message = result as String?
                message?.let {
                    AlertDialog.Builder(activity)
                        .setMessage(it)
                        .setPositiveButton(R.string.ok, DialogChoiceListener(1, it, activity))
                        .show()
                }
            }

            else -> {
                val list = result as List<Barcode>
                for (r in list) {
                    r.rawValue?.let { text ->
                        if (activity.viewModel.keyword != text) {
                            // Storing the text first means later frames carrying the same code are
                            // skipped.
                            activity.viewModel.keyword = text
                            val qrCodeTab = activity.viewModel.tab
                            val qrCodeSiteId = activity.viewModel.selectedIndex
                            val qrCodeResults = activity.viewModel.results
                            // The mission tab and any unknown tab both go to
                            // QrCodeEncoder.checkQrCode. Only the electronic tab submits the text
                            // with the selected site id to the site API, and that enqueued call
                            // reports back through ImuseDataCallback with results and mode 5.
                            if (qrCodeTab == "mission") {
                                QrCodeEncoder.checkQrCode(text, qrCodeResults as MutableLiveData<String>)
                            } else if (qrCodeTab == "electronic") {
                                (ApiClients.createSiteApi().submitMuseWfTaskQr(QRCodeApiParams(text, qrCodeSiteId).map()) as retrofit2.Call<Any>?)?.enqueue(
                                    ImuseDataCallback(qrCodeResults, 5))
                            } else {
                                QrCodeEncoder.checkQrCode(text, qrCodeResults as MutableLiveData<String>)
                            }
                        }
                    }
                }
            }
        }
    }

}
