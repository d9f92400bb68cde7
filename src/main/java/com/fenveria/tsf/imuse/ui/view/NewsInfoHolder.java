/*
 * Same as the detail holder: four TextView fields start null and must be assigned from the item
 * view before any use.
 */
package com.fenveria.tsf.imuse.ui.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class NewsInfoHolder extends RecyclerView.ViewHolder {
    public TextView countText;
    public TextView dateText;
    public TextView summaryText;
    public TextView titleText;

    public NewsInfoHolder(View view) {
        super(view);
    }
}
