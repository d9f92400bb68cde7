/*
 * Shows tag strings as chips, each with the current house type. Through the binding, the first
 * chip is flagged expanded and the last one favorite, so a single tag is both.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.databinding.TextItemBinding
import com.fenveria.tsf.util.GlobalDataUtil

class TagAdapter(
    val tag: ArrayList<String>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return tag.size;
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.event_tag_item
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<TextItemBinding>(
            inflater, viewType,
            parent, false
        )
        return CardHolder(
            this,
            binding
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val adapter = (holder as CardHolder).cardListener
        // With three tags, position 0 is expanded, position 2 is favorite, and position 1 is
        // neither.
        holder.binding.setExpanded(position == 0)
        holder.binding.setFavorite(position == adapter.tag.size - 1)
        holder.binding.setTitle(adapter.tag[position])
        holder.binding.setHouseType(GlobalDataUtil.instance!!.houseType)
    }

}
