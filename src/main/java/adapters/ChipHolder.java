package adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.EventItemBinding3;

public final class ChipHolder extends RecyclerView.ViewHolder {
    public final HouseEventAdapter chipListener;
    public final EventItemBinding3 binding;

    /**
     * Keeps the owning adapter and its binding; the item view is the binding's root.
     */
    public ChipHolder(HouseEventAdapter chipListener, EventItemBinding3 binding) {
        super(binding.getRoot());
        this.chipListener = chipListener;
        this.binding = binding;
    }
}
