/*
 * Configures and loads the web view in HomeEventDetailFragment in two steps. Type 0 reads
 * BackgroundExecutor.keepAliveUnit, then passes a new type 1 task to AppUtils.runOnMain. Any
 * nonzero type applies the settings to binding.eYes and loads url.
 */
package app.event

import android.webkit.WebSettings
import com.fenveria.tsf.ui.event.HomeEventDetailFragment
import com.fenveria.tsf.util.AppUtils
import com.fenveria.tsf.util.BackgroundExecutor

class WebViewSetupTask(
    private val fragment: HomeEventDetailFragment,
    private val url: String,
    private val type: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (type) {
            0 -> {
                BackgroundExecutor.keepAliveUnit
                AppUtils.runOnMain(WebViewSetupTask(fragment, url, 1))
            }
            else -> {
                fragment.binding.eYes.settings.javaScriptEnabled = true
                fragment.binding.eYes.settings.layoutAlgorithm =
                    WebSettings.LayoutAlgorithm.NORMAL
                // A wide viewport combined with overview mode lays the page out at its full width,
                // zoomed out to fit the view.
                fragment.binding.eYes.settings.useWideViewPort = true
                fragment.binding.eYes.settings.loadWithOverviewMode = true
                fragment.binding.eYes.settings.setBuiltInZoomControls(true)
                fragment.binding.eYes.settings.domStorageEnabled = true
                fragment.binding.eYes.settings.mixedContentMode =
                    WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                // The client is set before loadUrl so that it also handles the first page load.
                fragment.binding.eYes.setWebViewClient(InlineWebViewClient())
                fragment.binding.eYes.loadUrl(url)
            }
        }
        return Unit
    }
}
