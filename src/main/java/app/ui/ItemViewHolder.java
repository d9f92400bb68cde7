/*
 * RecyclerView holder that keeps a card binding and the GallaTroAdapter it belongs to.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.GallaTroCardBindingBase;

public final class ItemViewHolder extends RecyclerView.ViewHolder {

	public final GallaTroAdapter item;
	public final GallaTroCardBindingBase binding;

	public ItemViewHolder(GallaTroAdapter item, GallaTroCardBindingBase binding) {
		// The binding's root becomes this holder's itemView, so the binding must already be
		// inflated.
		super(binding.getRoot());
		this.item = item;
		this.binding = binding;
	}
}
