/*
 * Wraps an ImageLabelBinding as a RecyclerView row whose item view is the binding root, and keeps
 * the EventListFilterAdapter passed in.
 */
package adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ImageLabelBinding;

public final class TabHolder extends RecyclerView.ViewHolder {
    public final EventListFilterAdapter tabListener;
    public final ImageLabelBinding binding;

    public TabHolder(EventListFilterAdapter tabListener, ImageLabelBinding binding) {
        super(binding.getRoot());
        this.tabListener = tabListener;
        this.binding = binding;
    }
}
