/*
 * Click listener for a ListAdapter item. At click time it asks the adapter for its
 * EventDetailItemListener and passes it the position captured at construction.
 */
package com.fenveria.tsf.imuse.ui.view;

import android.view.View;

public final class PageClickListener implements View.OnClickListener {
    public final int kind;
    public final ListAdapter holder;
    public final int position;

    public PageClickListener(ListAdapter listAdapter, int position, int kind) {
        this.kind = kind;
        this.holder = listAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Both kind branches do the same thing. A missing listener makes the click do nothing, and
        // a listener set after binding still receives it.
        switch (this.kind) {
            case 0:
                EventDetailItemListener eventDetailItemListener = this.holder.getClickListener();
                if (eventDetailItemListener != null) {
                    eventDetailItemListener.onIndexSelected(this.position);
                    return;
                }
                return;
            default:
                EventDetailItemListener eventDetailItemListener2 = this.holder.getClickListener();
                if (eventDetailItemListener2 != null) {
                    eventDetailItemListener2.onIndexSelected(this.position);
                    return;
                }
                return;
        }
    }
}
