/*
 * Binds news records into history rows in the same way as the event adapter: consecutive records
 * with the same timeForShow share one header. Tapping a title opens the record through
 * HistoryItemClickListener in mode 1. The holder carries the adapter, so binding reads newsRecords
 * and the activity through it instead of from this instance.
 */
package com.fenveria.tsf.imuse.ui.drawer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.transport.ItemBindingFactory as ItemHistoryBinding
import com.fenveria.tsf.imuse.api.bean.NewsRecord

class NewsAdapter(
    private val activity: ImHistoryActivity,
    private val context: Context,
    private val newsRecords: List<NewsRecord>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return newsRecords.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val SecondaryViewHolder = holder as SecondaryViewHolder
        val adapter = SecondaryViewHolder.adapter

        // Headers are grouped by the timeForShow string; with the values X, X, X, only position 0
        // shows the header text and binding.second.
        val previous: NewsRecord? =
            if (position > 0) adapter.newsRecords[position - 1] else null
        val current = adapter.newsRecords[position]

        // Both visibility branches are written because a recycled holder keeps the state from its
        // earlier bind.
        val binding = SecondaryViewHolder.binding
        // The time header is shown only when it differs from the previous record's
        if (previous != null && previous.timeForShow.equals(current.timeForShow)) {
            (binding.fourth as TextView).visibility = View.GONE
            (binding.second as View).visibility = View.GONE
        } else {
            (binding.fourth as TextView).visibility = View.VISIBLE
            (binding.second as View).visibility = View.VISIBLE
        }
        (binding.fourth as TextView).text = current.timeForShow
        val title = current.getTitle()
        val tv = binding.third as TextView
        tv.text = title
        tv.setOnClickListener(HistoryItemClickListener(1, adapter.activity, current))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemHistoryBinding.inflate(LayoutInflater.from(context), parent)
        return SecondaryViewHolder(this, binding)
    }
}
