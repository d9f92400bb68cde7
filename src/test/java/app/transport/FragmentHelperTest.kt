/*
 * Drives FragmentHelper inside a bare FragmentActivity whose only view is a FrameLayout carrying
 * the CONTAINER id, and checks two ways of changing pages plus a column round trip. showFragment
 * must add the detail while hiding the page already shown, so a back-stack pop removes the detail
 * and shows the list again. replaceFragment must record each page on the back stack, so one pop
 * brings back the page before. Commits run later on the main looper, hence idle() after each call
 * before the fragment manager is queried.
 */
package app.transport

import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import converter.Converters
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Detail screens opened over a list, map screens swapped in a container, News list columns read back. */
@RunWith(RobolectricTestRunner::class)
class FragmentHelperTest {

    /**
     * The container view has to exist once onCreate returns, or transactions aimed at CONTAINER
     * have nowhere to put their views.
     */
    class HostActivity : FragmentActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = CONTAINER })
        }
    }

    /**
     * Runs pending main-looper tasks; committed fragment transactions are carried out there.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun detailShownOverListAndBackShowsListAgain() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val list = Fragment()
        FragmentHelper.getInstance().replaceFragment(activity, CONTAINER, list, "list")
        idle()
        val detail = Fragment()
        FragmentHelper.getInstance().showFragment(activity, CONTAINER, detail, "fragment_im_news_detail")
        idle()
        val manager = activity.supportFragmentManager
        assertSame(detail, manager.findFragmentByTag("fragment_im_news_detail"))
        assertTrue(list.isHidden)

        // popBackStackImmediate runs synchronously, so the checks below need no idle().
        manager.popBackStackImmediate()
        assertNull(manager.findFragmentByTag("fragment_im_news_detail"))
        assertFalse(list.isHidden)
    }

    @Test
    fun replacedPageComesBackWithBack() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val first = Fragment()
        FragmentHelper.getInstance().replaceFragment(activity, CONTAINER, first, "SealFragment")
        idle()
        FragmentHelper.getInstance().replaceFragment(activity, CONTAINER, Fragment(), "fragment_im_event_detail")
        idle()
        val manager = activity.supportFragmentManager
        // A count of two shows that the first replaceFragment was put on the back stack too, not
        // only the second.
        assertEquals(2, manager.backStackEntryCount)
        manager.popBackStackImmediate()
        assertSame(first, manager.findFragmentById(CONTAINER))
    }

    @Test
    fun newsListColumnsReadBackAsWritten() {
        val images = listOf("https://img.example/a.png", "https://img.example/b.png")
        assertEquals(images, FragmentHelper.fromString(Converters.list2String(images)))
        // A null column reads back as null, not as an empty list.
        assertNull(FragmentHelper.fromString(null))
    }

    companion object {
        const val CONTAINER = 0x7f0affff
    }
}
