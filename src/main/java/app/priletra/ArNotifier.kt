package app.priletra

import android.content.Context
import android.os.Handler
import android.view.KeyEvent
import android.widget.Toast
import com.android.volley.ExecutorDelivery
import com.android.volley.Request
import com.android.volley.Response
import com.facebook.FacebookSdk
import com.fenveria.tsf.R
import callback.ArNotifierCallback

class ArNotifier : ArNotifierCallback {

    /**
     * The type held here depends on the constructor. showToast works only when it is a
     * Context (the AR activity), and postResponse only when it is an ExecutorDelivery; otherwise the cast
     * throws.
     */
    val target : Any

    constructor(callback: KeyEvent.Callback) : super() {
        target = callback
    }

    constructor() : super() {
        // Mode 0 is private mode.
        target = FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", 0)
    }

    constructor(mainHandler: Handler) : super() {
        target = ExecutorDelivery(mainHandler)
    }

    override fun showToast() {
        Toast.makeText(target as Context, R.string.no_geo_ar_avail, Toast.LENGTH_LONG).show()
    }

    fun postResponse(request: Request<*>?, response: Response<*>, listener: Runnable?) {
        // The delivery marks the request delivered and adds the "post-response" marker before it
        // hands the response to the main thread.
        (target as ExecutorDelivery).postResponse(request, response, listener)
    }
}
