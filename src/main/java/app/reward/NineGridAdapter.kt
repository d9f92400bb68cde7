/*
 * Shows the cells of a nine-grid mission in a RecyclerView owned by a NineGridFragment. The
 * fragment's mission type picks the cell layout. Each bind sets position-based flags, a 1-based
 * number and the completion state on the generic binding through numeric variable ids. For the
 * status_text layout it also adds a title shadow tinted by completion. The fragment's count and
 * mission type decide which cells get a click listener, and that listener refers back to the
 * fragment.
 */
package app.reward

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.protobuf.SharedHelpers
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.ui.drawer.ClickActionListener
import com.fenveria.tsf.model.NineGrid
import com.fenveria.tsf.ui.mission.NineGridFragment
import com.fenveria.tsf.util.MuseumUiUtil
import app.databinding.StatusTextBinding

class NineGridAdapter(private val fragment: NineGridFragment, private val nineGrids: ArrayList<*>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return nineGrids.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return GenericItemHolder(this, SharedHelpers.inflate(parent, viewType, parent, false, "inflate(...)"))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as GenericItemHolder
        val nineGrid = nineGrids[position] as NineGrid

        // This is true for positions 0, 3, 6, …, meaning every third cell starting from the first.
        holder.binding.setVariable(
            147,
            position % 3 == 0
        )
        // This is true for positions 2, 5, 8, …; for example, position 5 gives (5+1)%3 = 0.
        holder.binding.setVariable(
            161,
            (position + 1) % 3 == 0
        )
        // The cell's number is 1-based, so position 5 shows 6.
        holder.binding.setVariable(
            123,
            position + 1
        )
        // A null completion value counts as not complete.
        val complete = nineGrid.ng_complete ?: false
        holder.binding.setVariable(37, complete)

        when (holder.binding) {
            is StatusTextBinding -> {
                // The shadow sizes are converted from dp to pixels so they scale with screen
                // density.
                val offset = MuseumUiUtil.dpToPx(3f)
                val radius = MuseumUiUtil.dpToPx(1f)
                holder.binding.root.findViewById<TextView>(R.id.title)!!.setShadowLayer(
                    radius, offset, offset,
                    MuseumUiUtil.getColor(
                        if (complete) {
                            // Complete cells get the light shadow colour and incomplete ones the
                            // dark one.
                            R.color.colorPrimaryLight
                        } else {
                            R.color.colorPrimaryDark
                        }
                    )
                )
            }
        }
        holder.binding.root.findViewById<View>(R.id.toolbar_overlay_view)!!.let {
            // Only the current cell, or an unfinished cell of a collect mission, is clickable
            if (position == fragment.binding.count ||
                fragment.binding.mission?.m_type == "collect" &&
                !complete
            ) {
                it.setOnClickListener(
                    ClickActionListener(
                        fragment,
                        position,
                        nineGrid,
                        8
                    )
                )
                it.setBackgroundResource(R.drawable.point)
            } else {
                // Recycled holders may carry an earlier listener and background, so both are
                // cleared for cells that are not clickable.
                it.setOnClickListener(null)
                it.setBackgroundColor(0)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The returned layout id is what onCreateViewHolder inflates.
        return if (fragment.binding.mission?.m_type == "nine_grid") R.layout.status_text else R.layout.nine_grid_item
    }

}
