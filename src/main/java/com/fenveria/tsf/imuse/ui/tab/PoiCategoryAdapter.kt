/*
 * Binds PoiCategory rows for ImGoogleMapFragment through data binding, with the layout id doubling
 * as the view type. Each row gets flags from its position: selected for the first row and enabled
 * for the last. It also gets a label colour from the fragment's house and a visible flag that
 * marks whether the row matches the category currently in the fragment's binding. Taps go to
 * ClickActionListener with the adapter and position.
 */
package com.fenveria.tsf.imuse.ui.tab

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.ui.drawer.ClickActionListener
import com.fenveria.tsf.model.PoiCategory
import app.databinding.ImTypePoiItemBinding

class PoiCategoryAdapter(val fragment: ImGoogleMapFragment,
                         val categories: ArrayList<PoiCategory>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int = categories.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ListViewHolder
        val adapter = viewHolder.adapter
        val category = adapter.categories[position]

        viewHolder.binding.run {
            setSelected(if (position == 0) true else false)
            setEnabled(if (position == (adapter.categories.size - 1)) true else false)
            setCategory(category)
            setLabel(adapter.fragment.fragViewModel.house?.getColourString())

            // Check if the category is selected
            val aacId = adapter.fragment.binding.category!!.aac_id
            val acId = adapter.fragment.binding.category!!.ac_id

            // When an ac_id is selected, rows match on ac_id. When none is selected and aac_id is
            // not 3, rows match on aac_id alone. Only aac_id 3 with no ac_id needs both ids equal.
            // For example, current (5, null) marks every aac_id 5 row; (3, null) marks only rows
            // with aac_id 3 and a null ac_id; (any, 7) marks ac_id 7 rows.
            setVisible(if ((aacId == null) || (aacId != 3) || (acId != null))
                if (acId == null) aacId == adapter.categories[position].aac_id
                else acId == adapter.categories[position].ac_id
            else ((aacId == adapter.categories[position].aac_id) && (acId == adapter.categories[position].ac_id)))

            root.setOnClickListener(ClickActionListener(
                    adapter.fragment,
                    adapter, position, 1))
        }
    }

    /**
     * viewType is the layout id returned by getItemViewType and is inflated directly.
     */
    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int
    ): RecyclerView.ViewHolder = ListViewHolder(this,
            DataBindingUtil.inflate<ImTypePoiItemBinding>(LayoutInflater.from(parent.context), viewType, parent, false))

    override fun getItemViewType(position: Int): Int = R.layout.im_type_poi_item
}
