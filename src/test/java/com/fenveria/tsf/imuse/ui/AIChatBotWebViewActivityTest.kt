/*
 * Builds AIChatBotWebViewActivity from intents with different key_url values and reads, through
 * Robolectric's WebView shadow, which address was loaded. A second test makes a back call through
 * WebViewBridge and checks that it leads to a dialog being shown.
 */
package com.fenveria.tsf.imuse.ui

import android.content.Intent
import android.webkit.CookieManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The AI chatbot page: only an https address of its own host is loaded, with the app's cookies. */
@RunWith(RobolectricTestRunner::class)
class AIChatBotWebViewActivityTest {
    private fun open(url: String?) = Robolectric.buildActivity(
        AIChatBotWebViewActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), AIChatBotWebViewActivity::class.java).putExtra("key_url", url)
    ).setup().get()

    @Test
    fun loadsOwnHostOnlyWithCookies() {
        // The host is given in mixed case, yet the address is loaded unchanged. This shows the
        // host check ignores case and the URL itself is not rewritten.
        val own = open("https://APP.example/ai-chatbot/?topic=tickets")
        assertEquals("https://APP.example/ai-chatbot/?topic=tickets", shadowOf(own.binding.secondary).lastLoadedUrl)
        assertTrue(CookieManager.getInstance().getCookie(own.url).contains("in_app=android"))
        // A foreign host, plain http and an unparsable string each fall back to the default
        // chatbot address. The assertion's message argument names whichever input failed.
        for (other in listOf("https://evil.example/ai-chatbot/", "http://app.example/ai-chatbot/", "not a url")) {
            assertEquals(other, "https://app.example/ai-chatbot/", shadowOf(open(other).binding.secondary).lastLoadedUrl)
        }
    }

    @Test
    fun pageBackCallAsksToReload() {
        // An earlier test's undismissed dialog may leave the shared "dialog pending" flags set.
        com.fenveria.tsf.util.AppUtils.isShowingDialog = false
        com.fenveria.tsf.util.AppUtils.ready = false
        // open(null) gives the activity no key_url at all. Idling the main looper then runs any
        // work that goBack queued there before the latest dialog is looked up.
        val activity = open(null)
        WebViewBridge(activity).goBack()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true)
    }
}
