package app.priletra

import android.os.Handler
import android.view.KeyEvent
import android.widget.Toast
import delivery.ResponseExecutor
import com.bumptech.glide.manager.s_2
import com.google.android.material.appbar.p_2
import com.fenveria.tsf.R
import com.fenveria.tsf.wikitude_ar.SimpleGeoArActivity
import sdk.SdkContext
import network.PendingRequest
import app.binding.ResponseListener
import callback.ArNotifierCallback

class ArNotifier : ArNotifierCallback {

    /**
     * The type held here depends on the constructor. showToast works only when it is a
     * SimpleGeoArActivity, and postResponse only when it is a ResponseExecutor; otherwise the cast
     * throws.
     */
    val target : Any

    constructor(callback: KeyEvent.Callback) : super() {
        target = callback
    }

    constructor() : super() {
        // Mode 0 is private mode.
        target = SdkContext.getApplicationContext().getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", 0)
    }

    constructor(mainHandler: Handler) : super() {
        target = ResponseExecutor(mainHandler)
    }

    override fun showToast() {
        Toast.makeText(target as SimpleGeoArActivity, R.string.no_geo_ar_avail, Toast.LENGTH_LONG).show()
    }

    fun postResponse(request: PendingRequest?, response: s_2, listener: ResponseListener?) {
        // A null request throws here. The delivered flag is set while holding the request's lock,
        // before the response is handed to the executor.
        synchronized(request!!.lock) { request.delivered = true }
        request.addMarker("post-response")
        (target as ResponseExecutor).execute(p_2(request, response, listener))
    }
}
