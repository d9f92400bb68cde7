/*
 * Row holder for ImageListAdapter around a DualImageBinding; ImageTarget later writes the loaded
 * bitmap and a click listener into this binding.
 */
package adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.DualImageBinding;

public final class ImageHolder extends RecyclerView.ViewHolder {
    public final ImageListAdapter host;
    public final DualImageBinding binding;

    public ImageHolder(ImageListAdapter host, DualImageBinding binding) {
        super(binding.getRoot());
        this.host = host;
        this.binding = binding;
    }
}
