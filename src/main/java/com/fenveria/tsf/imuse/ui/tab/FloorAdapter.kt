/*
 * Lists floors as (name, level) pairs in a RecyclerView, binding each row through data binding. A
 * row is shown selected when its level equals the fragment binding's eventCount, and only the row
 * at position 0 is enabled. Each click goes to TabClickListener with type 0, which changes
 * eventCount and calls notifyDataSetChanged so every row re-checks its selected state.
 */
package com.fenveria.tsf.imuse.ui.tab

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.fenveria.tsf.R
import app.databinding.ClickBinding

class FloorAdapter(val fragment: ImGoogleMapFragment, val floorMap: ArrayList<Pair<String, Int>>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every row returns the same layout id, so onCreateViewHolder inflates viewType directly as
     * the layout resource.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.im_floor_item
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        CameraViewHolder(this, DataBindingUtil.inflate<ClickBinding>(LayoutInflater.from(parent.context), viewType, parent, false))

    override fun getItemCount(): Int = floorMap.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val cameraHolder = holder as CameraViewHolder
        val first = position == 0
        cameraHolder.binding.setEnabled(first)
        val floorAdapter = cameraHolder.parent
        cameraHolder.binding.setPair(floorAdapter.floorMap[position])
        val mapFragment = floorAdapter.fragment
        cameraHolder.binding.setLabel(mapFragment.fragViewModel.house?.getColourString())
        val selected = mapFragment.binding.eventCount
        val selValue = floorAdapter.floorMap[position].second
        cameraHolder.binding.setSelected(selected == selValue)
        // The fragment goes in the adapter slot and this adapter in the fragment slot;
        // TabClickListener type 0 casts them back in that swapped order.
        cameraHolder.binding.setOnClickListener(TabClickListener(mapFragment, floorAdapter, position, cameraHolder, 0))
    }
}
