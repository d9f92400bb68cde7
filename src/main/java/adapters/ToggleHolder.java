/*
 * RecyclerView holder around a TitleHouseTypeBinding, whose root is the item view, keeping the
 * EventInfoAdapter so bind and click code can reach it.
 */
package adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TitleHouseTypeBinding;

public final class ToggleHolder extends RecyclerView.ViewHolder {
    public final EventInfoAdapter toggleListener;
    public final TitleHouseTypeBinding binding;

    public ToggleHolder(EventInfoAdapter toggleListener, TitleHouseTypeBinding binding) {
        super(binding.getRoot());
        this.toggleListener = toggleListener;
        this.binding = binding;
    }
}
