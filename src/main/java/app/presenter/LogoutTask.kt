/*
 * Runs one of two actions when onDestroy is called, picked by rType. Type 0 sets the binding flag
 * and, when login data with a token exists, sends a PUT request named logout carrying that token
 * and the device id. Any other type forwards a back press to the fragment's main activity.
 */
package app.presenter

import android.support.v4.media.DispatchingCallback
import com.fenveria.tsf.ui.membership.MembershipFragment
import com.fenveria.tsf.util.AppGlobals
import com.fenveria.tsf.util.AppUtils
import com.fenveria.tsf.util.GlobalDataUtil

class LogoutTask(
    val fragment: MembershipFragment,
    val rType: Int
) : AppUtils() {

    override fun onDestroy() {

        when(rType) {
            0 -> {

                // 登出動作

                val b = fragment.binding
                b.setFlag(true)

                b.presenter?.let { p ->

                    if (GlobalDataUtil.instance == null) {
                        GlobalDataUtil.instance = GlobalDataUtil()
                    }
                    val d = GlobalDataUtil.instance!!

                    val u = d.loginData.value
                    // No request is sent when the login data or its token is null.
                    if (u != null && u.login_token != null) {
                        val token = u.login_token!!
                        val pairs = hashMapOf(
                            "login_token" to token,
                            "device_id" to AppGlobals.deviceId
                        )
                        AppUtils.sendPutRequest("logout", pairs, DispatchingCallback(29, u, p))
                    }

                }

            }
            else -> {

                // 返回

                fragment.mainActivity.onBackPressed()

            }
        }

    }

}
