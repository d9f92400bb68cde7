/*
 * Wraps an EventItemBinding2 as one RecyclerView item, with the binding root serving as the item
 * view, alongside the EventListAdapter reference.
 */
package adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.EventItemBinding2;

public final class ItemHolder extends RecyclerView.ViewHolder {
    public final EventListAdapter host;
    public final EventItemBinding2 binding;

    public ItemHolder(EventListAdapter host, EventItemBinding2 binding) {
        super(binding.getRoot());
        this.host = host;
        this.binding = binding;
    }
}
