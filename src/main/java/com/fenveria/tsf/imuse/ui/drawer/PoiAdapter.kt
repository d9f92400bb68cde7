/*
 * Lists POIs in a RecyclerView and binds each one's name and floor name into a title-and-subtitle
 * row. Each row gets a click listener built from the holder's adapter and that POI. The list is
 * held by reference, so a caller that changes it must notify the adapter afterwards.
 */
package com.fenveria.tsf.imuse.ui.drawer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.fenveria.tsf.R
import com.fenveria.tsf.model.Poi
import app.databinding.TitleSubtitleBinding

class PoiAdapter(val pois: ArrayList<Poi>) : RecyclerView.Adapter<TertiaryViewHolder>() {

    var itemClickListener: android.support.v4.media.DispatchingCallback? = null

    override fun getItemCount() = pois.size

    // The view type doubles as the layout to inflate.
    override fun getItemViewType(position: Int) = R.layout.item_im_poi_list

    override fun onBindViewHolder(holder: TertiaryViewHolder, position: Int) {
        val poi = pois[position]
        val binding = holder.binding
        binding.setTitle(poi.name)
        binding.setSubtitle(poi.floorName)
        // The listener is given mode 2 along with the holder's adapter and the bound POI.
        binding.root.setOnClickListener(HistoryItemClickListener(2, holder.adapter, poi))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TertiaryViewHolder {
        return TertiaryViewHolder(this, DataBindingUtil.inflate<TitleSubtitleBinding>(LayoutInflater.from(parent.context), viewType, parent, false))
    }

}
