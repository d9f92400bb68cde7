/*
 * Row holder for RecordAdapter that keeps the adapter and a SimpleLabelBinding; the binding's root
 * becomes the row's item view, so its views need no lookups.
 */
package com.fenveria.tsf.imuse.ui.view;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SimpleLabelBinding;

public final class RecordItemHolder extends RecyclerView.ViewHolder {
    public final RecordAdapter adapter;
    public final SimpleLabelBinding binding;

    public RecordItemHolder(RecordAdapter recordAdapter, SimpleLabelBinding simpleLabelBinding) {
        super(simpleLabelBinding.getRoot());
        this.adapter = recordAdapter;
        this.binding = simpleLabelBinding;
    }
}
