/*
 * RecyclerView holder for PoiScheduleAdapter rows: the EventCardBaseBinding root becomes the item
 * view, and the adapter reference lets row code reach its listener.
 */
package adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.EventCardBaseBinding;

public final class RowHolder extends RecyclerView.ViewHolder {
    public final PoiScheduleAdapter rowListener;
    public final EventCardBaseBinding binding;

    public RowHolder( PoiScheduleAdapter rowListener,  EventCardBaseBinding binding) {
        super(binding.getRoot());
        this.rowListener = rowListener;
        this.binding = binding;
    }
}
