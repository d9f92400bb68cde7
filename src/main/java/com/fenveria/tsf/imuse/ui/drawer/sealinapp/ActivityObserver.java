/*
 * RecyclerView view holder that uses the root of a DualImageBinding as its item view and keeps
 * that binding together with a SealSetAdapter reference.
 */
package com.fenveria.tsf.imuse.ui.drawer.sealinapp;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.DualImageBinding;

public final class ActivityObserver extends RecyclerView.ViewHolder {
    public final DualImageBinding binding;
    public final SealSetAdapter adapter;

    public ActivityObserver(SealSetAdapter adapter, DualImageBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
