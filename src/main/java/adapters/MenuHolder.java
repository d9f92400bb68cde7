/*
 * Keeps a SimpleTextBinding and the SdgIconAdapter for one RecyclerView row; the binding root is
 * what the RecyclerView lays out and recycles.
 */
package adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SimpleTextBinding;

public final class MenuHolder extends RecyclerView.ViewHolder {
    public final SdgIconAdapter menuListener;
    public final SimpleTextBinding binding;

    public MenuHolder(SdgIconAdapter menuListener, SimpleTextBinding binding) {
        super(binding.getRoot());
        this.menuListener = menuListener;
        this.binding = binding;
    }
}
