/*
 * Shows at most the first five keywords as simple_label rows. Tapping a row's container passes its
 * keyword and the search fragment to a CountdownUrlClickListener.
 */
package com.fenveria.tsf.imuse.ui.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SimpleLabelBinding
import app.event.CountdownUrlClickListener
import com.fenveria.tsf.R
import com.fenveria.tsf.imuse.db.HomeSearchKeyword

class RecordAdapter (private val fragment: HomeKeywordSearchFragment, private val keywords: List<*>): RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * Caps the row count at five. For example, a list of 8 keywords shows rows 0 to 4, and an
     * empty list shows none.
     */
    override fun getItemCount(): Int = if(keywords.size <= 5) keywords.size else 5

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // The view type is the layout resource itself, so onCreateViewHolder inflates viewType
        // directly.
        return R.layout.simple_label
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder{
        val binding = DataBindingUtil.inflate<SimpleLabelBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
        return RecordItemHolder(this, binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as RecordItemHolder
        val adapter = itemHolder.adapter
        // Reads through the holder's adapter reference. Each element must be a HomeSearchKeyword
        // or the cast throws.
        val keyword = (adapter.keywords[position] as HomeSearchKeyword).keyword
        val binding = itemHolder.binding
        binding.label = keyword

        val clickListener = CountdownUrlClickListener(6, adapter.fragment, keyword)
        binding.container.setOnClickListener(clickListener)
    }

}
