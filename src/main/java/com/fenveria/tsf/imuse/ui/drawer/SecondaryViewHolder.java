/*
 * Row holder for a news list that keeps its adapter and item binding; the binding's root must be a
 * ConstraintLayout, or the constructor's cast throws.
 */
package com.fenveria.tsf.imuse.ui.drawer;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.transport.ItemBindingFactory;

public final class SecondaryViewHolder extends RecyclerView.ViewHolder {
    public final NewsAdapter adapter;
    public final ItemBindingFactory binding;

    public SecondaryViewHolder(NewsAdapter _adapter, ItemBindingFactory _binding) {
        super((ConstraintLayout) _binding.root);
        this.adapter = _adapter;
        this.binding = _binding;
    }
}
