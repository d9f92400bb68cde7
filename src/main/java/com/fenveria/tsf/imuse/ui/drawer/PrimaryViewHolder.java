package com.fenveria.tsf.imuse.ui.drawer;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PushItemBinding6;

/**
 * Keeps the adapter and the row binding together. The binding's root becomes the item view handed
 * to RecyclerView.
 */
public final class PrimaryViewHolder extends RecyclerView.ViewHolder {
    public final NotificationPushAdapter adapter;
    public final PushItemBinding6 binding;

    public PrimaryViewHolder(NotificationPushAdapter _adapter, PushItemBinding6 _binding) {
        super(_binding.getRoot());
        this.adapter = _adapter;
        this.binding = _binding;

    }
}
