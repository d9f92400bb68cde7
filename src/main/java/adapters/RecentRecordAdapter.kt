/*
 * Shows at most five recent search strings as labels. A tap on a label sends that string to
 * listener through onStringChosen.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.databinding.SimpleLabelBinding

class RecentRecordAdapter(
    private val recordStrArray: List<String>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var listener: TextCallback? = null

    /**
     * Caps the count at five: 3 records show 3 rows, and 8 records show only the first 5.
     */
    override fun getItemCount(): Int = if (recordStrArray.size <= 5) recordStrArray.size else 5

    override fun getItemViewType(position: Int): Int {
        return R.layout.search_record_list_item_view;
    }

    /**
     * The position doubles as the item id.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val dataBinding = DataBindingUtil.inflate<SimpleLabelBinding>(inflater, viewType, parent, false)
        return BadgeHolder(this, dataBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val adapter = (holder as BadgeHolder).badgeListener
        val record = adapter.recordStrArray[position]

        holder.binding.setLabel(record)
        // listener must be assigned before any tap, or the !! throws.
        holder.binding.container.setOnClickListener { adapter.listener!!.onStringChosen(record) }
    }
}
