/*
 * Holds one event schedule row, using the binding's root as the item view and keeping the owning
 * adapter and binding as final fields.
 */
package com.fenveria.tsf.imuse.ui.tab;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.EventScheduleBinding;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final EventScheduleAdapter adapter;
    public final EventScheduleBinding binding;

    public ItemViewHolder(EventScheduleAdapter adapter, EventScheduleBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
