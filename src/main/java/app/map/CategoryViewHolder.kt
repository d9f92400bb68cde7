/*
 * One CategoryAdapter row, keeping its adapter and its FilterBinding views.
 */
package app.map

import androidx.recyclerview.widget.RecyclerView
import app.databinding.FilterBinding

class CategoryViewHolder(val adapter: CategoryAdapter, val binding: FilterBinding) : RecyclerView.ViewHolder(binding.root)
