/*
 * RecyclerView holder whose item view is the root of an OfficialEventDetailItemBinding; it also
 * keeps the HouseEventAdapter so row code can reach that adapter.
 */
package adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.OfficialEventDetailItemBinding;

public final class ChipHolder extends RecyclerView.ViewHolder {
    public final HouseEventAdapter chipListener;
    public final OfficialEventDetailItemBinding binding;

    public ChipHolder(HouseEventAdapter chipListener, OfficialEventDetailItemBinding binding) {
        super(binding.getRoot());
        this.chipListener = chipListener;
        this.binding = binding;
    }
}
