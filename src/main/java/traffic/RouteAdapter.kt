package traffic

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.ui.drawer.ClickActionListener
import com.fenveria.tsf.ui.trafficinfo.TrafficInfoFragment

/**
 * The traffic routes of the house, one traffic_info_item row each. Every item is a Triple whose
 * third is the page a tap opens in the fragment's web view (ClickActionListener action 10).
 */
class RouteAdapter(val fragment: TrafficInfoFragment, routeItems: ArrayList<Any>) : RecyclerView.Adapter<RouteAdapter.Holder>() {

    @Suppress("UNCHECKED_CAST")
    val items = routeItems as ArrayList<Triple<Int, String?, String>>

    class Holder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.traffic_info_item, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // The row shows the route's icon and name (the item's first and second).
        holder.binding.root.findViewById<ImageView>(R.id.icon)!!.setImageResource(items[position].first)
        holder.binding.root.findViewById<TextView>(R.id.title)!!.text = items[position].second
        holder.binding.root.setOnClickListener(ClickActionListener(fragment, position, this, 10))
    }
}
