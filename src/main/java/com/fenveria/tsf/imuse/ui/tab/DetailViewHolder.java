/*
 * Holds one POI search result row, using the binding's root as the item view and keeping the
 * owning adapter and binding as final fields.
 */
package com.fenveria.tsf.imuse.ui.tab;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TextItem2Binding;

public final class DetailViewHolder extends RecyclerView.ViewHolder {
    public final PoiSearchAdapter adapter;
    public final TextItem2Binding binding;

    public DetailViewHolder(PoiSearchAdapter adapter, TextItem2Binding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
