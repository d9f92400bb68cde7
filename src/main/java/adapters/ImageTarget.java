/*
 * Receives a finished image load for one row of an ImageListAdapter and wires that row up: the
 * Bitmap is pushed into the row's binding, a click listener carrying the bitmap and position is
 * attached, and the first image gets a content description built from the position.
 */
package adapters;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.fenveria.tsf.R;
import com.fenveria.tsf.imuse.ui.drawer.ClickActionListener;

import imageload.LoadTarget;

public final class ImageTarget extends LoadTarget {
    public final ImageHolder holder;
    public final int position;
    public final ImageListAdapter clickListener;

    public ImageTarget(ImageHolder holder, int position, ImageListAdapter clickListener) {
        super();
        this.holder = holder;
        this.position = position;
        this.clickListener = clickListener;
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }

    @Override
    public final void onResourceReady(Object resource) {
        // The resource is cast without a check, so the load must deliver a Bitmap or a
        // ClassCastException is thrown.
        Bitmap loaded = (Bitmap)resource;
        Bitmap bitmap = loaded;
        ImageHolder imageHolder = this.holder;
        imageHolder.binding.setBitmap(bitmap);
        imageHolder.binding.getRoot().setOnClickListener(new ClickActionListener(this.clickListener, bitmap, this.position, 13));
        imageHolder.binding.firstImage.setContentDescription(imageHolder.binding.getRoot().getContext().getString(R.string.image_position_desc, String.valueOf(this.position)));
    }
}
