/*
 * One PoiSearchAdapter row, keeping its adapter and its TextItem2Binding views.
 */
package app.map

import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextItem2Binding

class PoiViewHolder(val adapter: PoiSearchAdapter, val binding: TextItem2Binding) : RecyclerView.ViewHolder(binding.root)
