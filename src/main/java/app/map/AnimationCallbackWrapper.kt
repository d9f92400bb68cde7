package app.map

import com.google.android.gms.maps.GoogleMap

/**
 * Passes the end of a camera animation on to the caller's callback, which may be null.
 */
class AnimationCallbackWrapper(val callback: GoogleMap.CancelableCallback?) : GoogleMap.CancelableCallback {

    override fun onFinish() {
        callback?.onFinish()
    }

    override fun onCancel() {
        callback?.onCancel()
    }
}
