/*
 * Runnable that refreshes one of the search fragment's adapters. Kind 0 refreshes the tag list and
 * makes it visible when the event map is non-empty and the category equals "advance". Any other
 * kind refreshes the list view.
 */
package app.event

import android.view.View
import com.fenveria.tsf.ui.event.HomeEventSearchFragment

class SearchRunnable(
    val fragment: HomeEventSearchFragment,
    val kind: Int
) : Runnable {

    override fun run() {
        when(kind) {
            0 -> {
                val binding = fragment.binding
                // This throws if eventMap is null.
                if (binding.eventMap?.size!! > 0) {
                    if (binding.category.equals("advance")) {
                        binding.tagList.visibility = View.VISIBLE
                    }
                }

                val adapter = binding.tagList.adapter
                adapter?.notifyDataSetChanged()
            }
            else -> {
                val listView = fragment.binding.listView
                val adapter = listView.adapter
                adapter?.notifyDataSetChanged()
            }
        }
    }
}
