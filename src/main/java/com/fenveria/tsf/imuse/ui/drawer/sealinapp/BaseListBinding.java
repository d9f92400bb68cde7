package com.fenveria.tsf.imuse.ui.drawer.sealinapp;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.database.ExecutorDispatcher;

public final class BaseListBinding extends RecyclerView.ViewHolder {
    public final ExecutorDispatcher dispatcher;
    public final SealRewardAdapter adapter;

    public BaseListBinding(SealRewardAdapter adapter, ExecutorDispatcher dispatcher) {
        // dispatcher.mSelected must hold a ConstraintLayout, which becomes the item view; any other type
        // throws ClassCastException here.
        super((ConstraintLayout) dispatcher.getMSelected());
        this.adapter = adapter;
        this.dispatcher = dispatcher;
    }
}
