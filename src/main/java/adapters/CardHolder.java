/*
 * Wraps a TextItemBinding as a RecyclerView row, using its root as the item view and keeping the
 * TagAdapter alongside it.
 */
package adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TextItemBinding;

public final class CardHolder extends RecyclerView.ViewHolder {
    public final TagAdapter cardListener;
    public final TextItemBinding binding;

    public CardHolder( TagAdapter cardListener,  TextItemBinding binding) {
        super(binding.getRoot());
        this.cardListener = cardListener;
        this.binding = binding;
    }
}
