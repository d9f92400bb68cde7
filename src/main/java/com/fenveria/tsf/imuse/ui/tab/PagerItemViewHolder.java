package com.fenveria.tsf.imuse.ui.tab;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PairImageBinding;

/**
 * Holds a pair image binding for one row; the row view is the binding's root.
 */
public final class PagerItemViewHolder extends RecyclerView.ViewHolder {
    public final HouseListAdapter adapter;
    public final PairImageBinding binding;

    public PagerItemViewHolder(HouseListAdapter adapter, PairImageBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
