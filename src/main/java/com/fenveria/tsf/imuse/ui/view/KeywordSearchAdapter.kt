/*
 * Shows saved search keywords as a list of labels, at most five rows, and gives each row a click
 * listener built from the owning fragment and that row's keyword. The item layout id doubles as
 * the view type, so onCreateViewHolder inflates from it directly.
 */
package com.fenveria.tsf.imuse.ui.view

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenveria.tsf.R
import com.google.protobuf.SharedHelpers
import com.fenveria.tsf.imuse.db.HomeSearchKeyword
import app.databinding.SimpleLabelBinding
import app.event.CountdownUrlClickListener

class KeywordSearchAdapter(val fragment: ImKeywordSearchFragment?,
                           val keywords: List<HomeSearchKeyword> ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * Position doubles as the item id.
   */
  override fun getItemId(position: Int): Long {
    return position.toLong()
  }

  // The item layout id is used as the view type.
  override fun getItemViewType(position: Int): Int {
    return R.layout.search_record_list_item_view
  }

  override fun getItemCount(): Int {
    // Caps the rows at five: eight keywords give 5, three give 3, and an empty list gives 0.
    return if (keywords.size <= 5) keywords.size else 5
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ) : RecyclerView.ViewHolder {
    val binding = SharedHelpers.inflate(parent, viewType, parent, false, "inflate(...)") as SimpleLabelBinding
    val holder = ItemHolder(this, binding)
    return holder
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val itemHolder = holder as ItemHolder
    with(itemHolder) {
      val keyword = adapter.keywords[position]
      binding.label = keyword.keyword
      // A fresh listener on each bind keeps a recycled row tied to the keyword it now shows.
      val listener = CountdownUrlClickListener(8, adapter.fragment, keyword.keyword)
      binding.container.setOnClickListener(listener)
    }
  }
}
