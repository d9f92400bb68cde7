/*
 * Holds a row built from an ArPatternBinding, with the binding root as the item view and the given
 * PatternAdapter kept for later calls.
 */
package adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ArPatternBinding;

public final class DelegateHolder extends RecyclerView.ViewHolder {
    public final PatternAdapter delegate;
    public final ArPatternBinding binding;

    public DelegateHolder(final PatternAdapter delegate, final ArPatternBinding binding) {
        super(binding.getRoot());
        this.delegate = delegate;
        this.binding = binding;
    }
}
