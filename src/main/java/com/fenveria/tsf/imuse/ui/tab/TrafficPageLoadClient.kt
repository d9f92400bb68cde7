/*
 * Resets a flag on a traffic fragment's binding when its WebView finishes loading a page, after
 * the base WebViewClient handles the event.
 */
package com.fenveria.tsf.imuse.ui.tab

import android.webkit.WebView
import android.webkit.WebViewClient
import com.fenveria.tsf.ui.customize.BaseFragment
import com.fenveria.tsf.ui.trafficinfo.TrafficInfoFragment

/**
 * typeId 0 needs an ImTrafficInfoFragment, whose refreshing flag is cleared. Any other value needs
 * a TrafficInfoFragment, whose editing state is set to false.
 */
class TrafficPageLoadClient(val fragment : BaseFragment, val typeId : Int) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String) {
        when (typeId) {
            0 -> {
                super.onPageFinished(view, url)
                (fragment as ImTrafficInfoFragment).binding.apply { this.refreshing = false }
            }
            else ->  {
                super.onPageFinished(view, url)
                (fragment as TrafficInfoFragment).binding.apply { this.setEditing(false) }
            }
        }
    }
}
