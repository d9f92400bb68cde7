/*
 * Starts the full-screen YouTube page with a video id under the "youtube_id" extra and finds the
 * embedded WebViewYouTubePlayer in its content view. It then calls that player's ready listeners
 * directly with a proxy YouTubePlayer that records each loadVideo argument. The test checks that
 * exactly the started id was loaded. It also checks that tapping the content root asks for
 * landscape and that back then asks for portrait.
 */
package com.fenveria.tsf.imuse.ui.customview

import android.content.Intent
import android.content.pm.ActivityInfo
import android.view.View
import android.view.ViewGroup
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.WebViewYouTubePlayer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

/** The full-screen YouTube page plays the id it was started with and goes landscape on a tap. */
@RunWith(RobolectricTestRunner::class)
class YouTubePlayerActivityTest {
    /**
     * Depth-first search: a matching view is returned at once, otherwise children are searched in
     * index order and the first hit wins; a non-matching leaf gives null.
     */
    private fun find(view: View): WebViewYouTubePlayer? = view as? WebViewYouTubePlayer
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }

    @Test
    fun playsStartedIdAndTogglesFullScreen() {
        val intent = Intent(RuntimeEnvironment.getApplication(), YouTubePlayerActivity::class.java).putExtra("youtube_id", "abc123")
        val activity = Robolectric.buildActivity(YouTubePlayerActivity::class.java, intent).setup().get()
        val loaded = mutableListOf<Any?>()
        // A Proxy handler must not return null for a primitive boolean result or the call fails on
        // unboxing, so those methods answer false and all others answer null.
        val player = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(YouTubePlayer::class.java)) { _, m, args ->
            if (m.name == "loadVideo") loaded += args[0]
            if (m.returnType == Boolean::class.javaPrimitiveType) false else null
        } as YouTubePlayer
        val root = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        // Calling onReady on each registered listener does what the page's ready signal does,
        // which is when the page loads its video.
        find(root)!!.listeners.forEach { it.onReady(player) }
        assertEquals(listOf("abc123"), loaded)

        root.performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.requestedOrientation)
        activity.onBackPressed()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.requestedOrientation)
    }
}
