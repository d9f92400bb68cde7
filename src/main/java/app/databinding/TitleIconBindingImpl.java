/*
 * Binds a title-and-icon layout that has no bindable variables, so binding passes do nothing
 * beyond clearing the dirty flag. The image and text views are handed to the superclass as given.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.fenveria.tsf.R;

public final class TitleIconBindingImpl extends TitleIconBinding {

    /**
     * Pairs four view ids with binding slots 1 to 4.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.binding_component, 2);
        sViewsWithIds.put(R.id.im_poi_icon_official_guide_guideline, 3);
        sViewsWithIds.put(R.id.im_poi_icon_official_guide_guideline2, 4);
    }

    public long mDirtyFlags;

    public TitleIconBindingImpl(View root, ImageView iconView, TextView titleView, DataBindingComponent bindingComponent) {
        super(root, iconView, titleView, bindingComponent);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only dirty bit this binding uses.
            mDirtyFlags = 1L;
        }
        requestRebind();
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
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // The value is ignored; this binding has no variable to store it in.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing depends on any variable, so a pass only clears the pending flag so that
            // hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }
}
