/*
 * Row holder for an event history list that keeps its adapter and item binding, using the
 * binding's root as the item view.
 */
package com.fenveria.tsf.imuse.ui.drawer;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.transport.ItemBindingFactory;

public final class ConstraintViewHolder extends RecyclerView.ViewHolder {
    public final EventHistoryAdapter adapter;
    public final ItemBindingFactory binding;

    public ConstraintViewHolder(EventHistoryAdapter _adapter, ItemBindingFactory _binding) {
        // The root must be a ConstraintLayout or this cast throws.
        super((ConstraintLayout) _binding.root);
        this.adapter = _adapter;
        this.binding = _binding;

    }
}
