/*
 * Binds event records into history rows, so that consecutive records with the same time share one
 * header. Each holder keeps a reference to this adapter, and binding reads the records and the
 * activity back through it. Tapping a title opens that record through a HistoryItemClickListener
 * in mode 0.
 */
package com.fenveria.tsf.imuse.ui.drawer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.transport.ItemBindingFactory as ItemHistoryBinding
import com.fenveria.tsf.imuse.api.bean.EventRecord

class EventHistoryAdapter(
    private val activity: ImHistoryActivity,
    private val context: Context,
    private val records: List<EventRecord>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return records.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val ConstraintViewHolder = holder as ConstraintViewHolder
        val adapter = ConstraintViewHolder.adapter

        // Position 0 has no previous record, so its header always shows; with times A, A, B the
        // headers at positions 0 and 2 show and the one at position 1 is hidden.
        val previous: EventRecord? =
            if (position > 0) adapter.records[position - 1] else null
        val current = adapter.records[position]

        // Visibility is set in both branches because a recycled holder keeps whatever state its
        // last position left behind.
        val binding = ConstraintViewHolder.binding

        // The time header is shown only when it differs from the previous record's
        if (previous != null && previous.time.equals(current.time)) {
            (binding.fourth as TextView).visibility = View.GONE
            (binding.second as View).visibility = View.GONE
        } else {
            (binding.fourth as TextView).visibility = View.VISIBLE
            (binding.second as View).visibility = View.VISIBLE
        }
        (binding.fourth as TextView).text = current.time
        val title = current.getTitle()
        val tv = binding.third as TextView
        tv.text = title
        tv.setOnClickListener(
            HistoryItemClickListener(0, adapter.activity, current))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemHistoryBinding.inflate(LayoutInflater.from(context), parent)
        return ConstraintViewHolder(this, binding)
    }
}
