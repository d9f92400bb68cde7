/*
 * Holds a HouseTypeBinding5 row for PoiEventAdapter, with the binding root registered as the
 * RecyclerView item view through the superclass constructor.
 */
package adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.HouseTypeBinding5;

public final class TextHolder extends RecyclerView.ViewHolder {
    public final PoiEventAdapter textListener;
    public final HouseTypeBinding5 binding;

    public TextHolder(PoiEventAdapter textListener, HouseTypeBinding5 binding) {
        super(binding.getRoot());
        this.textListener = textListener;
        this.binding = binding;
    }
}
