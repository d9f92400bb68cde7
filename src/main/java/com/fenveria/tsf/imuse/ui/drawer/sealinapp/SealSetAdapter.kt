/*
 * Shows a list of image URLs, one row per URL, in the dual-image layout with the second image
 * hidden.
 */
package com.fenveria.tsf.imuse.ui.drawer.sealinapp

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.DispatchHolder
import com.fenveria.tsf.imuse.R
import com.fenveria.tsf.util.MuseumUiUtil
import app.databinding.DualImageBinding

class SealSetAdapter(private var items: ArrayList<String>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }
    /**
     * The layout id doubles as the view type, so onCreateViewHolder inflates it straight from
     * viewType.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.dual_image
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only ever creates ActivityObserver holders.
        holder as ActivityObserver
        items[position].let { url ->
            if (url.isNotEmpty()) {
                MuseumUiUtil.loadUrlAsync(url, null, null, DispatchHolder(holder, 13))
            }
        }
        // Hidden on every bind, so no row ever shows the second image.
        holder.binding.secondImage.visibility = View.GONE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ActivityObserver(this, DataBindingUtil.inflate<DualImageBinding>(LayoutInflater.from(parent.context), viewType, parent, false))
    }

}
