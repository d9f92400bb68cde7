/*
 * Binds one Bitmap variable into the image view of a ConstraintLayout-rooted layout. setImage or
 * setVariable(113, …) stores the bitmap, sets dirty bit 0x1 and asks for a rebind. executeBindings
 * later takes a snapshot of the dirty bits under the lock, clears them, and pushes the bitmap
 * through AppUtils.setImageBitmap. The constructor ends with invalidateAll, so the first binding
 * pass always writes the image.
 */
package app.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenveria.tsf.R;
import com.fenveria.tsf.util.AppUtils;

public final class BitmapImageBinding extends PicItem1Binding  {

    /**
     * Maps a layout view id to its slot in the array that mapBindings returns; imageView4 lands in
     * slot 2, which the constructor hands to the superclass.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView4, 2);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x2.
     */
    public long mDirtyFlags = -1L;
    public final ImageView imageView5;

    public BitmapImageBinding(View root, DataBindingComponent bindingComponent) {
        // Three slots are mapped: 0 is the root ConstraintLayout, 1 is imageView5 and 2 is the
        // view registered in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private BitmapImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.imageView5 = (ImageView) bindings[1];
        this.imageView5.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first executeBindings applies mImage even if setImage was never
        // called.
        invalidateAll();
    }

    @Override
    public final void setImage(Bitmap image) {
        this.mImage = image;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Bitmap image = mImage;

        // 0x3 is image changed (0x1) or full invalidate (0x2); any other bit leaves the view
        // untouched.
        if ((dirtyFlags & 0x3L) != 0) {
                AppUtils.setImageBitmap(this.imageView5, image);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet;
        // 113 is the image variable id that notifyPropertyChanged also uses; any other id is
        // rejected with false.
        if (113 == variableId) {
            setImage((Bitmap) variable);
            variableSet = true;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
