/*
 * Row holder for KeywordSearchAdapter that keeps the adapter and a SimpleLabelBinding; the
 * binding's root becomes the row's item view, so its views need no lookups.
 */
package com.fenveria.tsf.imuse.ui.view;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SimpleLabelBinding;

public final class ItemHolder extends RecyclerView.ViewHolder {
    public final KeywordSearchAdapter adapter;
    public final SimpleLabelBinding binding;

    public ItemHolder(KeywordSearchAdapter keywordSearchAdapter, SimpleLabelBinding simpleLabelBinding) {
        super(simpleLabelBinding.getRoot());
        this.adapter = keywordSearchAdapter;
        this.binding = simpleLabelBinding;
    }
}
