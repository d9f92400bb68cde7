/*
 * Feeds a RecyclerView with one data-bound row per QuickNavParam in items. Each row is wrapped in
 * a QuickGuideViewHolder, gets a selected flag that alternates with its position, and gets a
 * ClickActionListener built from the fragment, this adapter and the row position.
 */
package quickguide

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.fenveria.tsf.R
import app.databinding.SelectableItemBinding
import com.fenveria.tsf.imuse.ui.drawer.ClickActionListener
import com.fenveria.tsf.ui.quickguide.QuickGuideFragment

class QuickGuideAdapter(
  val fragment: QuickGuideFragment,
  val items: List<QuickNavParam>
) : RecyclerView.Adapter<ViewHolder>() {

  override fun getItemCount(): Int = items.size

  override fun getItemViewType(position: Int): Int {
    // Every row uses the same layout, so the layout id also serves as the view type that
    // onCreateViewHolder inflates.
    return R.layout.selectable_item
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): ViewHolder =
    QuickGuideViewHolder(
      this,
      DataBindingUtil.inflate<SelectableItemBinding>(
        LayoutInflater.from(parent.context),
        viewType,
        parent,
        false
      )
    )


  override fun onBindViewHolder(
    holder: ViewHolder,
    position: Int
  ) {
    val item = holder as QuickGuideViewHolder
    // Even positions are selected and odd ones are not, so positions 0 and 2 are selected and
    // position 1 is not.
    val selected = position % 2 == 0
    with(item.binding) {
      setSelected(selected)
      setItem(item.adapter.items[position])
    }

    holder.itemView.setOnClickListener(ClickActionListener(fragment, this, position, 9))

  }
}
