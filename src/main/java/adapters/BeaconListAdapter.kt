/*
 * Shows each entry of a given list as one text row set from the entry's toString(). The list is
 * held by reference, so the count follows it, but rows refresh only after the adapter is notified.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.InfoBinding
import com.fenveria.tsf.R

/** One text row (beacon_scan_item) per scanned beacon entry; the list is shared with the screen. */
class BeaconListAdapter(private val items: List<*>) : RecyclerView.Adapter<BeaconListAdapter.Holder>() {

    class Holder(val binding: InfoBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.beacon_scan_item, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // A null entry shows as the text "null".
        holder.binding.info.text = items[position].toString()
    }
}
