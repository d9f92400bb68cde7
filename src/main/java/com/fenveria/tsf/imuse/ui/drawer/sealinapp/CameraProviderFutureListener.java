package com.fenveria.tsf.imuse.ui.drawer.sealinapp;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class CameraProviderFutureListener extends RecyclerView.ViewHolder {
    public final com.google.android.material.datepicker.PositionalBinding binding;
    public final RewardItemHolder holder;

    public CameraProviderFutureListener(RewardItemHolder holder, com.google.android.material.datepicker.PositionalBinding binding) {
        // binding.rootView must be a ConstraintLayout, which becomes the item view; otherwise the cast
        // throws.
        super((ConstraintLayout) binding.rootView);
        this.holder = holder;
        this.binding = binding;
    }
}
