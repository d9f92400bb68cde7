/*
 * Fills a RecyclerView with NineGrid cells, choosing each row's layout from the fragment's mission
 * type. getItemViewType returns a layout id that onCreateViewHolder inflates through DataBinding
 * into a NineGridViewHolder. onBindViewHolder feeds that binding index-derived flags and the
 * completion state, then decides whether the cell's button takes clicks.
 */
package app.mission

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import app.R
import app.databinding.StatusTextBinding

import com.fenveria.tsf.imuse.ui.drawer.ClickActionListener
import com.fenveria.tsf.imuse.ui.drawer.mission.NineGridFragment
import com.fenveria.tsf.model.NineGrid
import com.fenveria.tsf.util.AppGlobals

class NineGridAdapter(private val fragment: NineGridFragment, private val items: ArrayList<NineGrid>) : RecyclerView.Adapter<RecyclerView.ViewHolder>()
{
    /**
     * Every row gets the same layout, and its id doubles as the view type inflated below.
     */
    override fun getItemViewType(position: Int): Int {
        return if (fragment.binding.mission?.m_type == "nine_grid")
            R.layout.status_text
        else
            R.layout.nine_grid_item
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as NineGridViewHolder
        val item = items[position]
        val binding = viewHolder.binding
        // True for positions 0, 3 and 6; the next flag is true for positions 2, 5 and 8, whose
        // numbers are 3, 6 and 9.
        binding.setVariable(147, position % 3 == 0)
        val number = position + 1
        binding.setVariable(161, number % 3 == 0)
        binding.setVariable(123, number)
        val complete = item.ng_complete ?: false
        binding.setVariable(37, complete)
        // The status text gets a shadow whose colour follows the completion state
        if (binding is StatusTextBinding) {
            // Shadow offset is 3 dp in both x and y, with a blur radius of 1 dp.
            val offset = AppGlobals.dpToPx(3.0f)
            val radius = AppGlobals.dpToPx(1.0f)
            binding.root.findViewById<TextView>(R.id.cell_number)!!
                .setShadowLayer(radius, offset, offset, AppGlobals.getColor(if (complete) R.color.color_fae77d else R.color.color_e9b7dc))
        }

        // Button 欄位設定點選事件
        val itemView: View = binding.root
        var click = true
        val view = itemView.findViewById<View>(R.id.button_item)!!
        val size = fragment.binding.count
        // The cell at index count always stays clickable; with count 4, only position 4 skips this
        // test. Any other cell, or every cell when count is null, needs a collect mission and an
        // incomplete state.
        if (size == null || position != size) {
            click = fragment.binding.mission?.m_type == "collect" && !complete
        }

        if (click) {
            view.setOnClickListener(ClickActionListener(fragment, position, item, 11))
            view.setBackgroundResource(R.drawable.grid_item_bg_orange)
        } else {
            view.setOnClickListener(null)
            view.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
        return NineGridViewHolder(this, binding)
    }
}
