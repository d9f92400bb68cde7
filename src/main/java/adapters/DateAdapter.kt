/*
 * Shows a list of date strings as tag rows, one per entry. The event adapters create a new
 * instance over each event's dates every time a row is bound.
 */
package adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DateTagItemBinding
import com.fenveria.tsf.R

class DateAdapter(private val dates: ArrayList<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return dates.size
    }

    /**
     * The layout id also serves as the view type, which onCreateViewHolder passes on to the
     * inflate call.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.date_tag_item
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as ListHolder
        h.binding.setTitle(h.listener.dates[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ListHolder(this,
            com.google.protobuf.SharedHelpers.inflate(parent, viewType, parent, false, "inflate(...)")
                    as DateTagItemBinding)
    }

}
