/*
 * Drives the Q&A list screen under Robolectric against Backend. start() builds the activity with a
 * House under key_house_type, as the drawer does. One test waits for the adapter, lays the list
 * out, clicks a row and checks the view intent it starts. The other runs under Backend.down and
 * checks that loading stops, the empty view shows and no adapter is set.
 */
package com.fenveria.tsf.imuse.ui.drawer

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenveria.tsf.Backend
import com.fenveria.tsf.imuse.api.bean.House
import com.fenveria.tsf.settle
import com.fenveria.tsf.startFirebase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The hub drawer's Q&A: the server's questions, each opening its page in the browser. */
@RunWith(RobolectricTestRunner::class)
class QAListActivityTest {
    // As the hub's drawer starts it: the house under "key_house_type".
    private fun start(): QAListActivity {
        // Read only for the side effect of the access, before the activity is built, so the
        // screen's first request runs after it.
        Backend.server
        startFirebase()
        val intent = Intent(RuntimeEnvironment.getApplication(), QAListActivity::class.java)
            .putExtra("key_house_type", House("Natural Science", "自然", "nmns", null))
        // setup() takes the activity through create, start and resume, so its load has begun by
        // the time start() returns.
        return Robolectric.buildActivity(QAListActivity::class.java, intent).setup().get()
    }

    @Test
    fun listShowsTheQuestionsAndATapOpensItsLink() {
        val qa = start()
        val list = qa.binding.recyclerView
        // Waits for the adapter because it is set only after the answer arrives. The down test
        // shows it stays null when the request fails.
        settle { list.adapter != null }
        assertEquals(3, list.adapter!!.itemCount)
        assertEquals(View.GONE, qa.binding.progressBar.visibility)
        // Robolectric does not lay views out by itself. Measuring and laying out at 480×800 binds
        // the rows; without it, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        // Position 1 is the second of the three questions, which is why the link checked below
        // ends in /qa/2.
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView as TextView
        assertEquals("How do I collect stamps?", row.text.toString())
        row.performClick()
        val opened = shadowOf(qa).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://portal.example/qa/2", opened.dataString)
    }

    @Test
    fun unreachableServerShowsTheEmptyViewAndStopsLoading() = Backend.down {
        val qa = start()
        // With the request failing, the hidden progress bar is the sign that loading has ended.
        settle { qa.binding.progressBar.visibility == View.GONE }
        assertEquals(View.GONE, qa.binding.progressBar.visibility)
        assertEquals(View.VISIBLE, qa.binding.emptyView.visibility)
        assertNull((qa.binding.recyclerView as RecyclerView).adapter)
    }
}
