/*
 * Shows PoiEventItem rows, each with its title, the POI's floor name and the current house type. A
 * tap passes the holder's textListener, kind 14, the row's event and its POI to
 * ClickActionListener. Rows are read straight from items rather than through the holder.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.databinding.HouseTypeBinding5
import app.dispatch.TypedHandler
import com.fenveria.tsf.imuse.ui.dialog.ClickActionListener
import com.fenveria.tsf.util.GlobalDataUtil

class PoiEventAdapter(private val items: ArrayList<PoiEventItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var listener: TypedHandler? = null

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        return R.layout.event_list_item1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<HouseTypeBinding5>(inflater, viewType, parent, false)
        return TextHolder(this, binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val text = item.title
        val binding = (holder as TextHolder).binding
        binding.setTitle(text)
        binding.setContent(item.poi.floorName)

        binding.setHouseType(GlobalDataUtil.instance!!.houseType)
        // A new listener is built on every bind, so a recycled row always reports the event and
        // POI of its current item.
        binding.root.setOnClickListener(ClickActionListener(holder.textListener, 14,item.event,item.poi))
    }
}
