package com.fenveria.tsf

import com.fenveria.tsf.util.GlobalDataUtil

/** The member data kept on the device; refresh drops it once the account is gone (revoked). */
object DataRepository {
    @JvmStatic
    fun refresh() {
        AppNavigator.logout()
        GlobalDataUtil.instance?.clearLogin()
    }
}
