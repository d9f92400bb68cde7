/*
 * Row holder for ListAdapter that keeps the adapter and an EventCardBaseBinding; the binding's
 * root becomes the row's item view, so its views need no lookups.
 */
package com.fenveria.tsf.imuse.ui.view;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.EventCardBaseBinding;

public final class ListItemHolder extends RecyclerView.ViewHolder {
    public final ListAdapter adapter;
    public final EventCardBaseBinding binding;

    public ListItemHolder(ListAdapter listAdapter, EventCardBaseBinding eventCardBaseBinding) {
        super(eventCardBaseBinding.getRoot());
        this.adapter = listAdapter;
        this.binding = eventCardBaseBinding;
    }
}
