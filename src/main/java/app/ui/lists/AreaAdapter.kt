/*
 * Binds a list of AreaItem objects to checkbox rows: each checkbox mirrors the item's selected
 * flag, and each title shows its name. Row clicks go to a CountdownUrlClickListener that receives
 * both the holder and the item.
 */
package app.ui.lists

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.event.CountdownUrlClickListener
import com.fenveria.tsf.R

class AreaAdapter(val context: Context?, val areas: ArrayList<AreaItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return areas.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as AreaViewHolder
        val area = areas[position]
        viewHolder.checkBox.isChecked = area.selected
        viewHolder.titleView.text = area.name
        // A fresh listener is attached on every bind, so a recycled row always refers to the item
        // now at its position rather than the one it showed before.
        viewHolder.rowView.setOnClickListener(CountdownUrlClickListener(29, viewHolder, area))

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Rows are inflated without being attached to the parent; the RecyclerView adds them
        // itself.
        val view = LayoutInflater.from(context).inflate(R.layout.area_list_row, parent, false)
        return AreaViewHolder(view)
    }


}
