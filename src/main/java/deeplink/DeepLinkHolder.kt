package deeplink

import androidx.lifecycle.MediatorLiveData

// Holds the live data that the "record" response handler replaces on each successful reply.
object DeepLinkHolder {
    @JvmStatic
    var liveData: MediatorLiveData<String>? = null
}
