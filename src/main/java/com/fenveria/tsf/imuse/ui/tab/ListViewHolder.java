package com.fenveria.tsf.imuse.ui.tab;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FilterBinding2;

/**
 * Holds a filter binding for one category row.
 */
public final class ListViewHolder extends RecyclerView.ViewHolder {
    public final PoiCategoryAdapter adapter;
    public final FilterBinding2 binding;

    public ListViewHolder(PoiCategoryAdapter adapter, FilterBinding2 binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
