package com.fenveria.tsf.imuse.ui.tab

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.ui.drawer.ClickActionListener

/**
 * Each item is a Triple bound directly through setPair on the im_traffic_info_item layout, and placeholders
 * use the same Triple shape.
 */
class HouseListAdapter(val fragment : ImTrafficInfoFragment, val items : ArrayList<Triple<Int, Any?, String>>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Shows placeholder rows while the list is still empty
    override fun getItemCount(): Int {
        return if (items.isEmpty()) 3 else items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val pagerHolder = holder as PagerItemViewHolder

        val size = pagerHolder.adapter.items.size

        pagerHolder.binding.apply {
            // Positions past the real items bind a demo image. While the list is empty, all three
            // placeholder rows take this path.
            if (position >= size) {
                this.setPair(Triple(R.drawable.bottom_menu_demo, null, ""))
            }
            else {
                val itemBinding = this
                pagerHolder.adapter.fragment.apply {
                    // The tint is applied only when both the house and its colour_2 are set.
                    viewModel.house?.colour_2?.let { itemBinding.rightImage.setColorFilter(it) }
                    itemBinding.setPair(pagerHolder.adapter.items[position])
                    itemBinding.root.setOnClickListener(ClickActionListener(this, pagerHolder.adapter, position, 3))
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PagerItemViewHolder(
            this, DataBindingUtil.inflate(
                LayoutInflater.from(
                    parent.context
                ), viewType, parent, false
            )
        )
    }

    /**
     * Every row uses im_traffic_info_item, and onCreateViewHolder inflates whatever layout id arrives as
     * viewType.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.im_traffic_info_item
    }
}
