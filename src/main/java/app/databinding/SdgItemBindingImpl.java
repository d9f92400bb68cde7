/*
 * Binds an icon item. A text value is handed to AppUtils.loadImage for the icon view, and a
 * visibility flag chooses the icon's right margin: zero_dp when true, eight_dp when false or null.
 * The flag has no setter of its own. setVariable stores it directly and then performs the same
 * dirty-bit, notify and rebind steps that setText does.
 */
package app.databinding;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenveria.tsf.R;
import com.fenveria.tsf.util.AppUtils;

public final class SdgItemBindingImpl extends SimpleTextBinding  {

    /**
     * Taken from slot 1 of the two-slot mapBindings array; slot 0 is the root layout.
     */
    public final ImageView iconView;

    public SdgItemBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // No id map is passed, so only the tagged root and icon are collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private SdgItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        setRootTag(root);
        // Field initializers have already run by this point, so invalidateAll replaces the
        // all-ones start value of mDirtyFlags with 0x4 before the first bind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (74 == variableId) {
            setText((String) variable);
        }
        else if (82 == variableId) {
            // Bit 0x2 and id 82 mark this flag the way a setter would.
            isVisible = (Boolean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(82);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setText(@Nullable String text) {
        this.mText = text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String text = this.mText;
        Boolean isVisible = this.isVisible;
        // Mask 0x6 covers the flag bit and full invalidation. After setText alone the flags are
        // 0x1, so the margin is left alone and only the image reloads, under mask 0x5.
        long isVisibleDirty = dirtyFlags & 0x6L;
        float iconMargin;

        if (isVisibleDirty != 0) {
            boolean isVisibleUnboxed = ViewDataBinding.safeUnbox(isVisible);
            if (isVisibleDirty != 0) {
                dirtyFlags |= isVisibleUnboxed ? 0x10L : 0x8L;
            }
            Resources resources;
            int dimenId;
            if (isVisibleUnboxed) {
                resources = iconView.getResources();
                dimenId = R.dimen.zero_dp;
            }
            else {
                resources = iconView.getResources();
                dimenId = R.dimen.eight_dp;
            }
            // getDimension returns pixels as a float, the value setMarginRight receives.
            iconMargin = resources.getDimension(dimenId);
        } else {
            iconMargin = 0f;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            AppUtils.setMarginRight(this.iconView, iconMargin);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The text itself is passed as the image argument, with null as the third argument.
            AppUtils.loadImage(this.iconView, text, null);
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): isVisible
        flag 2 (0x4L): null
    flag mapping end*/
}
