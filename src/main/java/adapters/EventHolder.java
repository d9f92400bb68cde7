/*
 * RecyclerView row holder pairing an EventDetailBinding3, whose root is the item view, with the
 * EventAdapter given at construction.
 */
package adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.EventDetailBinding3;

public final class EventHolder extends RecyclerView.ViewHolder {
    public final EventAdapter eventListener;
    public final EventDetailBinding3 binding;

    public EventHolder(EventAdapter eventListener, EventDetailBinding3 binding) {
        super(binding.getRoot());
        this.eventListener = eventListener;
        this.binding = binding;
    }
}
