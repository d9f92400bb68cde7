/*
 * Runs three row bindings under Robolectric with the app theme and checks the texts and visibility
 * they produce. The event and news tests go through their adapters' create and bind calls, as a
 * RecyclerView would. The push test inflates push_list_item directly and sets its variables. Each
 * test calls executePendingBindings before reading views, because data binding otherwise applies
 * new values later.
 */
package app.databinding

import adapters.EventListAdapter
import adapters.ItemHolder
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.news.adapter.NewsListAdapter
import app.news.adapter.NewsViewHolder
import com.fenveria.tsf.R
import com.fenveria.tsf.model.EventInfo
import com.fenveria.tsf.model.News
import com.fenveria.tsf.model.Push
import com.fenveria.tsf.ui.news.NewsListFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The event, news and push rows show their item once its binding has run. */
@RunWith(RobolectricTestRunner::class)
class RowBindingsTest {
    /**
     * Wraps the application in AppTheme, so layouts that use theme attributes can inflate.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    /**
     * Each call makes a fresh list with a layout manager, used only as the parent passed to
     * onCreateViewHolder.
     */
    private fun list() = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }

    @Test
    fun eventRowShowsTitleCategoryAndZone() {
        val event = EventInfo().apply {
            e_id = 7; title = "Night tour"; category = "Talk"; showCategory = true; zone = arrayListOf("nstm")
        }
        val adapter = EventListAdapter(arrayListOf(event))
        // The cast to ItemHolder exposes its binding. The view type of position 0 is what selects
        // the row created.
        val holder = adapter.onCreateViewHolder(list(), adapter.getItemViewType(0)) as ItemHolder
        adapter.onBindViewHolder(holder, 0)
        holder.binding.executePendingBindings()
        assertEquals("Night tour", holder.binding.titleText.text.toString())
        assertEquals("Talk", holder.binding.subtitleText.text.toString())
        assertEquals(View.VISIBLE, holder.binding.subtitleText.visibility)
        // The date text shows the event's zone, here its single entry nstm.
        assertEquals("nstm", holder.binding.dateText.text.toString())
    }

    @Test
    fun newsRowShowsTitleAndDateOrPlaceholders() {
        val news = News().apply { title = "Open day"; create_time = "2024-05-01 10:00:00" }
        val adapter = NewsListAdapter(NewsListFragment(), arrayListOf(news))
        val holder = adapter.onCreateViewHolder(list(), adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0)
        holder.binding.executePendingBindings()
        assertEquals("Open day", holder.binding.titleView.text.toString())
        // Only the date part of create_time is shown, so 2024-05-01 10:00:00 becomes 2024-05-01.
        assertEquals("2024-05-01", holder.binding.priceView.text.toString())

        // With no news yet the list shows placeholder rows that keep the texts' size.
        val empty = NewsListAdapter(NewsListFragment(), arrayListOf())
        // An empty list still creates and binds a row at position 0, the placeholder.
        val placeholder: NewsViewHolder = empty.onCreateViewHolder(list(), empty.getItemViewType(0))
        empty.onBindViewHolder(placeholder, 0)
        placeholder.binding.executePendingBindings()
        assertEquals("0000-00-00", placeholder.binding.priceView.text.toString())
    }

    @Test
    fun pushRowShowsTitleTimeAndUnreadMark() {
        val binding = DataBindingUtil.inflate<PushItemBinding2>(
            LayoutInflater.from(context), R.layout.push_list_item, FrameLayout(context), false)
        val push = Push().apply { title = "Closing early"; timeStamp = 1_700_000_000_000L }
        // All three variables are set before the first executePendingBindings.
        binding.setSelectedFlag(false)
        binding.setPush(push)
        binding.setIconBitmap(null)
        binding.executePendingBindings()
        assertEquals("Closing early", binding.detailText.text.toString())
        // Comparing with the push's own timeInfo means the check holds whatever format that text
        // uses.
        assertEquals(push.timeInfo, binding.timeView.text.toString())
        // An unopened push shows its right icon as the unread mark. After opened is set and the
        // push is bound again, the icon turns INVISIBLE and keeps its space.
        assertEquals(View.VISIBLE, binding.rightIcon.visibility)

        push.opened = true
        binding.setPush(push)
        binding.executePendingBindings()
        assertEquals(View.INVISIBLE, binding.rightIcon.visibility)
    }
}
