/*
 * Holds one POI category row, using the binding's root as the item view and keeping the owning
 * adapter and binding as final fields.
 */
package com.fenveria.tsf.imuse.ui.tab;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ImTypePoiItemBinding;

public final class ListViewHolder extends RecyclerView.ViewHolder {
    public final PoiCategoryAdapter adapter;
    public final ImTypePoiItemBinding binding;

    public ListViewHolder(PoiCategoryAdapter adapter, ImTypePoiItemBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
