package com.fenveria.tsf.imuse.ui.tab;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TextItemBinding2;

/**
 * Holds a text item binding for one search result row.
 */
public final class DetailViewHolder extends RecyclerView.ViewHolder {
    public final PoiSearchAdapter adapter;
    public final TextItemBinding2 binding;

    public DetailViewHolder(PoiSearchAdapter adapter, TextItemBinding2 binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
