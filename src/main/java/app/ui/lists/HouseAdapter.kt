/*
 * Shows houses in a grid, with each cell's title and an image loaded by Glide using the logo as a
 * placeholder. Clicks go to ActionClickListener, which uses the adapter's context and optional
 * area to open the house and tag analytics.
 */
package app.ui.lists

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.api.bean.House
import com.fenveria.tsf.imuse.ui.Area

class HouseAdapter(val context: Context, val houses: List<House>, val area: Area?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return houses.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as HouseViewHolder
        val house = houses[position]
        viewHolder.titleView.text = house.title
        // The context comes through the holder's back-reference, which is this same adapter.
        Glide.with(viewHolder.adapter.context)
            .load(house.image)
            .placeholder(R.drawable.logo)
            .into(viewHolder.imageView)
        // The adapter is passed as target and the House as payload, which is the order
        // ActionClickListener's house branch casts them in.
        viewHolder.itemView.setOnClickListener(
            ActionClickListener(
                ActionClickListener.TYPE_HOUSE,
                viewHolder.adapter,
                house
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.house_grid_item, parent, false)
        return HouseViewHolder(this, view)
    }
}
