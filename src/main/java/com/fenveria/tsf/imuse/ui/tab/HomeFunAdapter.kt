/*
 * Shows a row of function cards for the home fragment, turning each string key in funS into an
 * icon, a label and a click handler. It reads the house from the fragment's view model to colour
 * each circle, and hands itself, the position and the fragment to ClickActionListener. When funS
 * is empty it binds generic placeholder cards that have no label and no click handling.
 */
package com.fenveria.tsf.imuse.ui.tab

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.fenveria.tsf.imuse.R
import com.fenveria.tsf.imuse.ui.drawer.ClickActionListener
import app.databinding.CircleItemBinding

class HomeFunAdapter(val fragment: ImHomeFragment,
                     val funS: List<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Keeps the binding so onBindViewHolder can reach the card's views and variables without
     * looking them up again.
     */
    inner class EventViewHolder(binding: CircleItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val binding: CircleItemBinding

        init {
            this.binding = binding
        }

    }

    // Four placeholder cards are shown while the list is empty
    override fun getItemCount(): Int {
        return if (funS.isEmpty()) 4 else funS.size
    }

    /**
     * Only position 0 is flagged selected and only the last position is highlighted. With five
     * keys, 0 is selected and 4 is highlighted; with an empty list the four placeholders put the
     * highlight on position 3.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only ever builds EventViewHolder.
        val viewHolder = holder as EventViewHolder
        val event = position == 0
        viewHolder.binding.setIsSelected(event)
        viewHolder.binding.setIsHighlighted(position == itemCount - 1)
        viewHolder.binding.executePendingBindings()

        // Set Icon
        if (funS.isNotEmpty()) {
            // An unknown key falls back to the gift drawable, while its label falls back to the
            // platform unknownName string.
            val icon = when (funS[position]) {
                "navi" -> R.drawable.fun_card_nav
                "gift" -> R.drawable.fun_card_gift
                "event" -> R.drawable.fun_text_event
                "theme" -> R.drawable.fun_text_theme
                "traffic" -> R.drawable.fun_text_traffic
                "member" -> R.drawable.fun_card_member
                "notice" -> R.drawable.fun_card_notice
                "stamp" -> R.drawable.fun_card_stamp
                "ar" -> R.drawable.fun_text_ar
                else -> R.drawable.fun_card_gift
            }
            viewHolder.binding.iconView.setImageResource(icon)
            // The circle colour is set only when both the view model and its house are non-null.
            fragment.viewModel?.house?.let { house ->
                viewHolder.binding.circleView.setColor(house.colour_2)
            }
            val label = fragment.getString(when (funS[position]) {
                "navi" -> R.string.nearby_card_nav
                "gift" -> R.string.nearby_card_gift
                "event" -> R.string.nearby_text_event
                "theme" -> R.string.nearby_text_theme
                "traffic" -> R.string.nearby_text_traffic
                "member" -> R.string.nearby_card_member
                "notice" -> R.string.nearby_card_notice
                "stamp" -> R.string.nearby_card_stamp
                "ar" -> R.string.nearby_text_ar
                else -> android.R.string.unknownName
            })
            viewHolder.binding.setLabel(label)
            viewHolder.binding.root.setOnClickListener ( ClickActionListener(this, position, fragment, 2))

        } else {
            viewHolder.binding.iconView.setImageResource(R.drawable.ic_no_fun_card)
            viewHolder.binding.setLabel(null)
            // Clearing the listener matters because a recycled holder may still carry the listener
            // of a real card.
            viewHolder.binding.root.setOnClickListener (null)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: CircleItemBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false)
        return EventViewHolder(binding)
    }

    /**
     * Returns the layout resource id as the view type, so onCreateViewHolder inflates it directly;
     * every position shares this one type.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.item_im_hot_menu
    }


}
