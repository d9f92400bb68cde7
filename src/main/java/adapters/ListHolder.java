/*
 * Row holder pairing a DateTagItemBinding, whose root is the item view, with the DateAdapter
 * supplied when the row is created.
 */
package adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.DateTagItemBinding;

public final class ListHolder extends RecyclerView.ViewHolder {
    public final DateAdapter listener;
    public final DateTagItemBinding binding;

    public ListHolder(DateAdapter listener, DateTagItemBinding binding) {
        super(binding.getRoot());
        this.listener = listener;
        this.binding = binding;
    }
}
