/*
 * RecyclerView view holder whose item view is the rootLayout of an IconTextBinding4; it keeps that
 * binding along with a SealListAdapter reference.
 */
package com.fenveria.tsf.imuse.ui.drawer.sealinapp;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.IconTextBinding4;

public final class SealListViewHolder extends RecyclerView.ViewHolder {
    public final IconTextBinding4 binding;
    public final SealListAdapter adapter;

    public SealListViewHolder(SealListAdapter adapter, IconTextBinding4 binding) {
        super(binding.rootLayout);
        this.adapter = adapter;
        this.binding = binding;
    }
}
