/*
 * Binds floor entries, each a label paired with a number, to rows and marks as active the row
 * whose number equals the fragment binding's rotation. Clicks go to a TabClickListener that is
 * given the row position and its holder.
 */
package app.map

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HouseFilterBinding as FilterListItemBinding
import com.google.protobuf.SharedHelpers
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.ui.tab.TabClickListener
import com.fenveria.tsf.ui.map.MapFragment
import com.fenveria.tsf.util.GlobalDataUtil

class FloorAdapter(val fragment: MapFragment, val floorMap: ArrayList<Pair<String, Int>>)

    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // viewType is the layout id from getItemViewType, and the inflated result must be a
        // HouseFilterBinding or the cast throws.
        val binding = SharedHelpers.inflate(parent, viewType, parent, false, "inflate(...)") as FilterListItemBinding

        return FloorViewHolder(this, binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        (holder as FloorViewHolder).run {

            // Only row 0 is marked selected, whichever floor is active.
            binding.selected = position == 0
            binding.setPriceRange(adapter.floorMap[position])
            if (GlobalDataUtil.instance == null) {
                GlobalDataUtil.instance = GlobalDataUtil()
            }
            binding.setHouseType(GlobalDataUtil.instance!!.houseType)
            // With floorMap [("B1", -1), ("1F", 1)] and rotation 1, only the second row is active.
            binding.setActive(adapter.fragment.binding.rotation == adapter.floorMap[position].second)
            binding.setOnClickListener(TabClickListener(adapter.fragment, adapter, position, this, 2))
        }
    }

    override fun getItemViewType(position: Int): Int {

        return R.layout.filter_list_item
    }

    override fun getItemCount(): Int {

        return floorMap.size
    }
}
