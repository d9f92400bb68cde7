/*
 * One adapter class fills four unrelated callback roles, and it picks its behaviour by casting the
 * wrapped target to the type that role expects. As a CameraX analyzer, it passes frames to the
 * scan activity's barcode scanner and hands success results to a second adapter, which wraps a
 * result handler. As a toolbar listener, it drives the notification activity's menu. As a Facebook
 * Graph callback, it turns the user's profile into a login request for the login view model. The
 * target must match the interface that is actually invoked, or the cast throws ClassCastException.
 */
package com.fenveria.tsf.imuse.ui.drawer

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import app.api.ApiClients
import com.google.android.gms.tasks.OnSuccessListener
import com.google.gson.Gson
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.api.bean.LoginApiParams
import com.fenveria.tsf.model.Login
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import org.json.JSONObject
import util.ParamWrapper
import com.google.mlkit.vision.common.InputImage

class ListenerAdapter(val target: Any) :
    ImageAnalysis.Analyzer,
    OnSuccessListener<Any?>,
    Toolbar.OnMenuItemClickListener,
    GraphRequest.GraphJSONObjectCallback {

    override fun analyze(imageProxy: ImageProxy) {
        val mediaImage = imageProxy.image
        if (mediaImage != null) {
            val image = InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)
            val activity = target as StampQRCodeScanActivity
            // If the scanner is null, the safe-call chain yields null and the elvis operator
            // closes the frame at once. Otherwise, closing is left to the completion listener that
            // wraps the same media image and proxy.
            activity.barcodeScanner?.process(image)
                ?.addOnSuccessListener(ListenerAdapter(StampQRCodeScanResultHandler(activity, 1)))
                ?.addOnFailureListener(com.google.firebase.CommonCallback(11))
                ?.addOnCompleteListener(ImageCloseOnCompleteListener(mediaImage, imageProxy) as com.google.android.gms.tasks.OnCompleteListener<List<com.google.mlkit.vision.barcode.common.Barcode>>)
                ?: imageProxy.close()
            return
        }
        imageProxy.close()
    }

    override fun onSuccess(result: Any?) {
        (target as StampQRCodeScanResultHandler).invoke(result)
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val activity = target as ImNotificationActivity
        when(item.itemId) {
            R.id.delete -> { activity.askForDelete() }
            R.id.toggle -> { activity.toggleEditMode() }
        }
        // Returns true for every item, including ids that match no branch, so the click always
        // counts as handled.
        return true
    }

    override fun onCompleted(responseObject: JSONObject?, response: GraphResponse?) {
        // getString throws if the key is missing, so only email is treated as optional. An account
        // without an email gets a fixed placeholder address, and the login request is still sent.
        val fbId: String = responseObject?.getString("id") ?: ""
        val userName: String = responseObject?.getString("name") ?: ""
        val userEmail: String = if(responseObject != null && responseObject.has("email"))
            responseObject.getString("email")
        else "fbUserWithoutEmailInfo@gmail.con"
        val viewModel = target as LoginViewModel
        val avatarUrl = viewModel.avatarUrl
        val liveLogin = viewModel.liveLogin
        val json: String = Gson().toJson(ParamWrapper.wrap(Login.LoginParam(fbId, userName, userEmail)))
        ApiClients.createImApi()
            .loginFacebook(LoginApiParams(json).map())
            ?.enqueue(LoginCallback(avatarUrl, liveLogin, 0))
    }
}
