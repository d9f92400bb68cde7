/*
 * Row holder for a push notification list that keeps its adapter and the generated item binding,
 * whose root view becomes the row's item view.
 */
package com.fenveria.tsf.imuse.ui.drawer;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ImPushListItemBinding;

public final class PrimaryViewHolder extends RecyclerView.ViewHolder {
    public final NotificationPushAdapter adapter;
    public final ImPushListItemBinding binding;

    public PrimaryViewHolder(NotificationPushAdapter _adapter, ImPushListItemBinding _binding) {
        super(_binding.getRoot());
        this.adapter = _adapter;
        this.binding = _binding;

    }
}
