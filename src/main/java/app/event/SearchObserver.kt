/*
 * Routes changed values into the event search fragment's binding, choosing a branch by kind. Kind
 * 0 flattens a list of day groups into the event list and posts a list-view refresh. Kind 1 clears
 * the checked flag and posts a tag-list refresh only for non-null data. Any other kind treats the
 * value as a name and starts a search with it. Refreshes are posted to the main looper as
 * SearchRunnable instances, whose own kind picks which adapter to refresh.
 */
package app.event

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Observer
import com.fenveria.tsf.model.Event
import com.fenveria.tsf.model.EventInfo
import com.fenveria.tsf.ui.event.HomeEventSearchFragment

class SearchObserver(
    val fragment: HomeEventSearchFragment,
    val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {

        when (kind) {
            0 -> {
                val events = value as List<Event>?
                events?.let {
                    val binding = fragment.binding
                    binding.dayItems?.clear()
                    binding.dayItems?.addAll(events)
                    binding.eventItems?.clear()

                    binding.dayItems?.let { dayItems ->
                        for (eDay in dayItems as ArrayList<Event>) {
                            // Only the first entry of each non-empty day shows its day's category
                            // header. For days A with two entries and B with none, A's first entry
                            // is flagged and B adds nothing.
                            if (eDay.list.size > 0) {
                                val info = eDay.list[0] as EventInfo
                                info.showCategory = true
                                info.category = eDay.category
                                binding.eventItems?.addAll(eDay.list)
                            }
                        }
                    }
                    binding.setColor(binding.eventItems?.size)

                    // This throws if checked is null; otherwise a set flag is reset before the
                    // refresh is posted.
                    if (binding.checked!!) binding.checked = false

                    val r = SearchRunnable(fragment, 1)
                    Handler(Looper.getMainLooper()).post(r)

                    for (eDay in events) {
                        for (dayItem in eDay.list) {
                            val event = dayItem
                            if (event.sdg.size > 1) {
                                event.title
                            }
                        }
                    }
                }
            }
            1 -> {
                val items = value as List<*>?
                val binding = fragment.binding
                // A null value still clears checked but posts no refresh.
                if (items != null) {
                    binding.checked = false
                    val r = SearchRunnable(fragment, 0)
                    Handler(Looper.getMainLooper()).post(r)

                } else {
                    binding.checked = false
                }
            }
            else -> {
                val name = value as String?
                name?.let {
                    val binding = fragment.binding
                    binding.nameInput.setText(it)
                    binding.checked = true
                    // Only the bound event's mc_id and the new name are passed; the other
                    // arguments are null.
                    binding.viewModel?.searchEvents(binding.event?.mc_id, null, null, null, name, null)
                }
            }
        }
    }
}
