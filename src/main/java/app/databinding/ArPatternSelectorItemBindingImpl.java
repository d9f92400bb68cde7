/*
 * Binds one selectable AR pattern tile: the pattern's image path is loaded into the icon view, and
 * the card's stroke is white when the visible flag is true and transparent otherwise. Each setter
 * stores its value, sets a dirty bit under the object lock and requests a rebind. executeBindings
 * later reads those bits and updates only the views whose inputs changed. Bit 2 stands for the
 * pattern, bit 4 for the visible flag and bit 8 for a full refresh, so every update mask includes
 * 8.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenveria.tsf.R;
import com.google.android.material.card.MaterialCardView;
import com.fenveria.tsf.model.ArPattern;
import com.fenveria.tsf.util.AppUtils;

public final class ArPatternSelectorItemBindingImpl extends ArPatternBinding {
    // View ids mapped to their index in the bindings array
    public static final SparseIntArray ids = new SparseIntArray();
    public final MaterialCardView card;
    public long dirtyFlags = -1L;

    public ArPatternSelectorItemBindingImpl(View root, DataBindingComponent component) {
        // Four binding slots are filled from the inflated root; the container is the only view
        // found through the ids table.
        this(root, component, ViewDataBinding.mapBindings(component, root, 4, null, ids));
    }

    private ArPatternSelectorItemBindingImpl(View root, DataBindingComponent component, Object[] bindings) {
        // Slot 3 is the container and slot 2 the icon; the tags are then cleared so the inflation
        // tags no longer sit on these views.
        super(component, root, (View) bindings[3], (ImageView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.card = (MaterialCardView) bindings[1];
        this.card.setTag(null);
        this.iconView.setTag(null);
        this.setRootTag(root);
        // Replaces the initial all-bits value with the full-refresh bit, so the first pass binds
        // both the image and the stroke.
        this.invalidateAll();
    }

    static {
        ids.put(R.id.container, 3);
    }

    @Override
    public final void setPattern(ArPattern pattern) {
        this.pattern = pattern;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public final void setVisible(Boolean visibleFlag) {
        this.visibleFlag = visibleFlag;
        synchronized(this) {
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(138);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The bits are copied and reset under the lock, so a setter that runs during this pass
            // sets bits for the next pass and none are lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ArPattern pattern = this.pattern;
        Boolean visibleFlag = this.visibleFlag;
        String imagePath = null;
        // Mask 10 means the pattern changed or a full refresh is pending; with a null pattern the
        // path stays null and is still passed to loadImage.
        if ((dirtyFlags & 10L) != 0L && pattern != null) {
            imagePath = pattern.getAr_image_path();
        }

        long strokeFlags = dirtyFlags & 12L;
        int strokeColor;
        if (strokeFlags != 0L) {
            // A null flag unboxes to false, which gives a transparent stroke. Example: after
            // invalidateAll and setVisible(true) the bits are 12, so both the white stroke and the
            // image load run.
            boolean visible = ViewDataBinding.safeUnbox(visibleFlag);
            if (strokeFlags != 0L) {
                dirtyFlags |= visible ? 32L : 16L;
            }

            int colorRes;
            if (visible) {
                colorRes = android.R.color.white;
            } else {
                colorRes = android.R.color.transparent;
            }
            strokeColor = ViewDataBinding.getColorFromResource(this.card, colorRes);
        } else {
            strokeColor = 0;
        }

        if ((12L & dirtyFlags) != 0L) {
            this.card.setStrokeColor(strokeColor);
        }

        if ((dirtyFlags & 10L) != 0L) {
            AppUtils.loadImage(this.iconView, imagePath, null);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // This assigns the bit rather than ORing it in, because the full-refresh bit alone
            // already falls inside every mask in executeBindings.
            this.dirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Variable ids 73, 32 and 138 report handled; any other id returns false.
        if (73 == variableId) {
            Boolean value = (Boolean) variable;
            handled = true;
        } else if (32 == variableId) {
            this.setPattern((ArPattern) variable);
            handled = true;
        } else if (138 == variableId) {
            this.setVisible((Boolean) variable);
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }
}
