/*
 * Row holder pairing a HouseTypeBinding5 with PoiAdapter; TextHolder uses the same binding type,
 * but this holder keeps a PoiAdapter reference.
 */
package adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.HouseTypeBinding5;

public final class SwitchHolder extends RecyclerView.ViewHolder {
    public final PoiAdapter switchListener;
    public final HouseTypeBinding5 binding;

    public SwitchHolder(PoiAdapter switchListener, HouseTypeBinding5 binding) {
        super(binding.getRoot());
        this.switchListener = switchListener;
        this.binding = binding;
    }
}
