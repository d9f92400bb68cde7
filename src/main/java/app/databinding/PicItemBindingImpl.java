/*
 * Binds a single Bitmap variable into an item layout that has two image views. setBitmap stores
 * the bitmap, raises bit 1 and requests a rebind. executeBindings then hands the bitmap to
 * AppUtils.setImageBitmap for firstImage only; the second image view receives no value.
 */
package app.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.fenveria.tsf.R;
import com.fenveria.tsf.util.AppUtils;

public final class PicItemBindingImpl extends DualImageBinding {
    public static final SparseIntArray sViewIdMap;
    /**
     * Bit 1 is set by setBitmap and bit 2 by invalidateAll; mask 3 in executeBindings covers both.
     */
    public long dirtyFlags;
    static {
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.pic_item_image_view2, 2);
    }
    
    public PicItemBindingImpl(DataBindingComponent bindingComponent, View root, ImageView imageView, ImageView imageView2) {
        super(bindingComponent, root, imageView, imageView2);
    }
    
    @Override
    public final void setBitmap(Bitmap bitmap) {
        super.mBitmap = (Bitmap) bitmap;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        Bitmap bitmap;
        long dirty;
        synchronized(this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        bitmap = super.mBitmap;
        // Runs for a new bitmap or after invalidateAll, and passes null on when no bitmap has been
        // set.
        if (((3 & dirty) != 0)) {
            AppUtils.setImageBitmap(PicItemBindingImpl.this.firstImage, bitmap);
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2;
        }
        super.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    /**
     * Accepts only id 113, the same id that setBitmap notifies; any other id returns false.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled;
        if (113 == variableId) {
            this.setBitmap((Bitmap) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
