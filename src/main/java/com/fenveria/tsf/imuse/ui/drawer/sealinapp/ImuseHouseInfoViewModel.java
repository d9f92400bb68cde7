/*
 * RecyclerView view holder that takes the ConstraintLayout returned by handler.getFirst() as its
 * item view and keeps that handler and a StampRecordAdapter reference.
 */
package com.fenveria.tsf.imuse.ui.drawer.sealinapp;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.dispatch.TypedHandler;

public final class ImuseHouseInfoViewModel extends RecyclerView.ViewHolder {
    public final TypedHandler handler;
    public final StampRecordAdapter adapter;

    public ImuseHouseInfoViewModel(StampRecordAdapter adapter, TypedHandler handler) {
        // getFirst() must return a ConstraintLayout, or the cast throws ClassCastException.
        super((ConstraintLayout) handler.getFirst());
        this.adapter = adapter;
        this.handler = handler;
    }
}
