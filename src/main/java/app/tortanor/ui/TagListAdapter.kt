/*
 * Adapts a list of tag strings to RecyclerView rows with one layout. It marks the first row active
 * and the last visible, and tints text and background with the house colour when one is set.
 */
package app.tortanor.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.ui.drawer.offcialevent.ImTortaNorDetailActivity
import app.databinding.StatusBannerBinding

class TagListAdapter(val activity: ImTortaNorDetailActivity, val tags: ArrayList<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemViewType(position: Int): Int {
        // The layout id doubles as the view type and is passed to inflate in onCreateViewHolder.
        return R.layout.item_im_event_tag
    }

    override fun getItemCount(): Int {
        return tags.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TagViewHolder).binding.apply {
            setActive(position == 0)
            // With a single tag, position 0 is both active and visible.
            setVisible(position == holder.adapter.tags.size - 1)
            setMessage(holder.adapter.tags[position])
            // When house or colour_2 is null, the row keeps its existing colours.
            holder.adapter.activity.viewModel.house?.colour_2?.apply {
                textCheckinPage.setTextColor(this)
                text.setBackgroundColor(this)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TagViewHolder(this, DataBindingUtil.inflate<StatusBannerBinding>(LayoutInflater.from(parent.context), viewType, parent, false))
    }
}
