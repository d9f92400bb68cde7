/*
 * Flattens floor-grouped search results into a single list of Poi rows for ImGoogleMapFragment.
 * The list is filled once at construction and replaced wholesale by updateResults. Each row shows
 * the poi name and a label of optional distance plus floor name. A tap passes the poi to
 * DialogButtonListener.
 */
package com.fenveria.tsf.imuse.ui.tab

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.fenveria.tsf.R
import com.fenveria.tsf.model.Floor
import com.fenveria.tsf.model.Poi
import app.databinding.TextItem2Binding
import app.event.DialogButtonListener

class PoiSearchAdapter(val fragment: ImGoogleMapFragment,
                       searchResult: ArrayList<Floor>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Owned by the adapter and rebuilt in floor order, so positions follow the order of floors and
     * then of pois within each floor.
     */
    val items = ArrayList<Poi>()

    init {
        for (p in searchResult)
            items.addAll(p.pois)
    }

    fun updateResults(searchResult: ArrayList<Floor>) {
        // The old results are cleared before the new ones are added, so nothing is merged.
        items.clear()

        for (p in searchResult) {
            // Every floor is expected to carry a name
            p.name!!
            items.addAll(p.pois)
        }

        // A full refresh is used because the whole list may have changed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as DetailViewHolder
        val adapter = viewHolder.adapter
        val poi = adapter.items[position]

        viewHolder.binding.run {
            setSubtitle(poi.name)
            // For example, distance 120 on floor "B1" gives "120 m / B1"; a null distance gives
            // just "B1".
            setLabel("${if (poi.distance == null) "" else "${poi.distance} m / "}${poi.floorName}")

            root.setOnClickListener(DialogButtonListener(3,
                    adapter.fragment, poi))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int
    ): RecyclerView.ViewHolder = DetailViewHolder(this,
            DataBindingUtil.inflate<TextItem2Binding>(LayoutInflater.from(parent.context), viewType, parent, false))

    override fun getItemViewType(position: Int): Int = R.layout.text_item_2
}
