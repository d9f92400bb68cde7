/*
 * Row holder for EventScheduleAdapter: an EventScheduleBinding3 supplies the item view through its
 * root, and both the binding and the adapter stay reachable afterward.
 */
package adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.EventScheduleBinding3;

public final class TagHolder extends RecyclerView.ViewHolder {
    public final EventScheduleAdapter tagListener;
    public final EventScheduleBinding3 binding;

    public TagHolder(EventScheduleAdapter tagListener, EventScheduleBinding3 binding) {
        super(binding.getRoot());
        this.tagListener = tagListener;
        this.binding = binding;
    }
}
