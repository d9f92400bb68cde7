package adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TextItemBinding4;

public final class ListHolder extends RecyclerView.ViewHolder {
    public final DateAdapter listener;
    public final TextItemBinding4 binding;

    /**
     * Keeps the owning adapter and binding; the item view is the binding root.
     */
    public ListHolder(DateAdapter listener, TextItemBinding4 binding) {
        super(binding.getRoot());
        this.listener = listener;
        this.binding = binding;
    }
}
