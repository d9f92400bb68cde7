/*
 * Binds a forward icon and a button label to one enabled flag. The views arrive through the
 * constructor, which then calls invalidateAll. setEnabled stores the value, sets bit 1 and
 * requests a rebind. executeBindings then picks a drawable and a string from resources for the
 * current flag and applies both.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenveria.tsf.R;
import com.google.android.material.button.MaterialButton;
import com.fenveria.tsf.util.AppUtils;

public final class ImuseHouseInfoViewModel extends ImageButtonsBinding {
    /**
     * Maps two view ids to binding-array slots 3 and 4.
     */
    public static final SparseIntArray VIEW_INDEXES;

    /**
     * Starts at 0, and the constructor calls invalidateAll. hasPendingBindings stays false
     * until a setter or invalidateAll sets a bit.
     */
    public long mDirtyFlags;


    public ImuseHouseInfoViewModel(DataBindingComponent bindingComponent, View root, ImageView firstIcon, ImageView secondIcon, MaterialButton button) {
        // The views go to the superclass, and invalidateAll then queues the first pass.
        super(bindingComponent, root, firstIcon, secondIcon, button);
        invalidateAll();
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
    public final void setEnabled(Boolean enabled) {
        this.mEnabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }


    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (92 == variableId) {
            setEnabled((Boolean) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every id falls through to false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String androidxDatabindingViewDataBindingSafeUnboxButtonV21AndroidStringRequestLocation = null;
        Boolean enabled = this.mEnabled;
        Drawable androidxAppcompatResourcesGetDrawableSecondIconGetContextB = null;

        // Mask 3 is enabled bit 1 plus full-rebind bit 2, and a null flag unboxes to false. For
        // example, enabled true loads ic_nav_forward and the ok string, while false or null loads
        // ic_nav_forward_disabled and button_empty.
        if ((dirtyFlags & 3) != 0) {
            boolean androidxDatabindingViewDataBindingSafeUnboxEnabled = ViewDataBinding
                    .safeUnbox(enabled);
            if ((dirtyFlags & 3) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxEnabled) {
                    dirtyFlags |= 40;
                } else {
                    dirtyFlags |= 20;
                }
            }
            // The drawable is resolved through the second icon's context and the string through
            // the button's resources.
            androidxAppcompatResourcesGetDrawableSecondIconGetContextB = AppCompatResources
                    .getDrawable(this.secondIcon.getContext(),
                            androidxDatabindingViewDataBindingSafeUnboxEnabled
                                    ? R.drawable.ic_nav_forward
                                    : R.drawable.ic_nav_forward_disabled);
            androidxDatabindingViewDataBindingSafeUnboxButtonV21AndroidStringRequestLocation = androidxDatabindingViewDataBindingSafeUnboxEnabled
                    ? this.button.getResources().getString(R.string.ok)
                    : this.button.getResources().getString(R.string.button_empty);

        }

        // Both updates share one mask, so the icon and the label always change together.
        if ((dirtyFlags & 3) != 0) {
            AppUtils.setImage(this.secondIcon, androidxAppcompatResourcesGetDrawableSecondIconGetContextB);
            TextViewBindingAdapter.setText(this.button,
                    androidxDatabindingViewDataBindingSafeUnboxButtonV21AndroidStringRequestLocation);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 2, which the only mask in executeBindings includes.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    static {
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(R.id.iv_play, 3);
        VIEW_INDEXES.put(R.id.card_view, 4);
    }

}
