/*
 * Binds each PoiCategory to a filter row in a RecyclerView, flags the first and last rows, and
 * expands the row that matches the category held by the fragment's binding. Each row's click goes
 * to a ClickActionListener that carries the fragment, this adapter and the row position. That
 * binding's poiCategory must be set before any row binds, because every branch reads it with !!.
 */
package app.map

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FilterBinding
import com.google.protobuf.SharedHelpers
import com.fenveria.tsf.R
import com.fenveria.tsf.model.PoiCategory
import com.fenveria.tsf.ui.map.MapFragment
import com.fenveria.tsf.util.GlobalDataUtil
import com.fenveria.tsf.imuse.ui.drawer.ClickActionListener

class CategoryAdapter(val fragment: MapFragment, val categories: ArrayList<PoiCategory>)

    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // viewType is the layout id returned by getItemViewType, and the inflated result must be a
        // FilterBinding or the cast throws.
        val binding = SharedHelpers.inflate(parent, viewType, parent, false, "inflate(...)") as FilterBinding

        return CategoryViewHolder(this, binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        (holder as CategoryViewHolder).run {

            val item = adapter.categories[position]

            // Only the first row is flagged visible and only the last is checked, so a one-item
            // list gets both flags.
            binding.setVisible(position == 0)
            binding.setChecked(position == adapter.categories.size -1)
            binding.setPoiCategory(item)
            // Creates the shared GlobalDataUtil on first use so that houseType can be read.
            if (GlobalDataUtil.instance == null) {
                GlobalDataUtil.instance = GlobalDataUtil()
            }
            binding.setHouseType(GlobalDataUtil.instance!!.houseType)

            // Example: with the selected aac_id 3 and ac_id null, an item with aac_id 3 and ac_id
            // 5 stays collapsed, though the next branch would expand it.
            binding.setExpanded(when {

                // Category 3 without a sub id must match on both ids
                adapter.fragment.binding.poiCategory!!.aac_id == 3 && adapter.fragment.binding.poiCategory!!.ac_id == null -> {

                    (adapter.fragment.binding.poiCategory!!.aac_id == item.aac_id && adapter.fragment.binding.poiCategory!!.ac_id == item.ac_id)
                }

                adapter.fragment.binding.poiCategory!!.ac_id == null -> {

                    adapter.fragment.binding.poiCategory!!.aac_id == adapter.categories[position].aac_id
                }
                else -> {

                    adapter.fragment.binding.poiCategory!!.ac_id == adapter.categories[position].ac_id
                }
            })

            binding.root.setOnClickListener(ClickActionListener(adapter.fragment, adapter, position, 6))
        }
    }

    override fun getItemViewType(position: Int): Int {

        return R.layout.filter
    }

    override fun getItemCount(): Int {

        return categories.size
    }
}
