/*
 * Holds one row of the home function list, built on the binding's root view, and keeps the owning
 * adapter and binding.
 */
package com.fenveria.tsf.imuse.ui.tab;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CircleItemBinding;

public final class EventViewHolder extends RecyclerView.ViewHolder {
    /**
     * Always 0, since the static block assigns it once.
     */
    public static final int VIEW_TYPE;
    public final HomeFunAdapter adapter;
    public final CircleItemBinding binding;

    static {
        VIEW_TYPE = 0;
    }

    public EventViewHolder(HomeFunAdapter adapter, CircleItemBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
