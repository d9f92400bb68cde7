/*
 * Listens for NSD registration results. It calls cleanUpAdvertisementService with errorMessage on
 * a failed registration or when the registered name differs from serviceName; unregistration
 * callbacks do nothing.
 */
package nsd

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import com.facebook.devicerequests.internal.DeviceRequestsHelper

class NsdRegistrationListener(
    val serviceName: String?,
    val errorMessage: String?
) : NsdManager.RegistrationListener {

    override fun onRegistrationFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
        DeviceRequestsHelper.cleanUpAdvertisementService(errorMessage)
    }

    override fun onUnregistrationFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
    }

    override fun onServiceRegistered(info: NsdServiceInfo) {
        // Check the assigned nsd name against the requested name.
        val serviceNameFromInfo = info.serviceName
        // NSD may rename a service on a name conflict, and that case is treated as failure.
        if (serviceName != serviceNameFromInfo) {
            DeviceRequestsHelper.cleanUpAdvertisementService(errorMessage)
        }
    }

    override fun onServiceUnregistered(serviceInfo: NsdServiceInfo) {
    }

}
