/*
 * Binds a selection flag, a highlight flag and a label onto a circle item layout. Each setter
 * stores its value, marks one dirty bit and requests a rebind. executeBindings later reads and
 * clears the bits under the object lock and updates only the views whose bits were set. Selection
 * picks the left margin of the root layout and highlighting picks the right margin, using
 * fab_margin when true and eight_dp otherwise. The label decides both the text and the background
 * colour of the name view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.fenveria.tsf.imuse.ui.customview.CustomCircle;
import com.fenveria.tsf.util.AppUtils;

public final class BadgeCircleBinding extends CircleItemBinding  {

    /**
     * Maps views that have no binding expression to their slots in the five-slot array that
     * mapBindings fills, so the avatar views land at indices 3 and 4 for the parent constructor;
     * the root layout sits at 0 and the tagged text view at 1.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout, 2);
        sViewsWithIds.put(com.fenveria.tsf.R.id.avatarView, 3);
        sViewsWithIds.put(com.fenveria.tsf.R.id.avatarVerifyIcon, 4);
    }
    /**
     * Dirty bits are 0x1 selection, 0x2 label, 0x4 highlight and 0x10 full invalidation; bits from
     * 0x20 up are only set on executeBindings' local copy. The -1 start value is replaced by the
     * constructor's invalidateAll call.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;

    /**
     * mapBindings walks the inflated root and collects its views into a five-slot array, which the
     * private constructor then unpacks.
     */
    public BadgeCircleBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private BadgeCircleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (CustomCircle) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Resets the tags on the two bound views once they are held in fields; setRootTag then
        // links the root to this binding, and invalidateAll schedules the first full bind.
        this.mboundView0.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier pending bits are replaced by the one bit
                // that every mask in executeBindings includes (0x11, 0x12, 0x14).
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, the full-invalidation bit included, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by variable id to the typed setters, and a value of the wrong type fails in
        // the cast. Unknown ids return false, so the caller learns this layout has no such
        // variable.
        boolean variableSet = true;
        if (55 == variableId) {
            setIsSelected((Boolean) variable);
        }
        else if (64 == variableId) {
            setLabel((String) variable);
        }
        else if (82 == variableId) {
            setIsHighlighted((Boolean) variable);
        }
        else if (63 == variableId) {
            Integer maxW = (Integer) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setIsSelected(@Nullable Boolean isSelected) {
        this.mIsSelected = isSelected;
        synchronized(this) {
            // Marks only the selection bit, so the next pass recomputes the left margin alone;
            // notifyPropertyChanged(55) informs listeners of this binding before the rebind is
            // queued.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Override
    public final void setLabel(@Nullable String label) {
        this.mLabel = label;
        synchronized(this) {
            // The label bit drives both the background colour and the text of the name view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Override
    public final void setIsHighlighted(@Nullable Boolean isHighlighted) {
        this.mIsHighlighted = isHighlighted;
        synchronized(this) {
            // The highlight bit drives only the right margin of the root layout.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field callbacks never trigger a rebind here.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock means a setter called during this pass
        // marks fresh bits for the next pass, instead of having them wiped at the end.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isSelected = this.mIsSelected;
        String label = this.mLabel;
        Boolean isHighlighted = this.mIsHighlighted;
        // Mask 0x11 is the selection bit plus full invalidation. For example, after setLabel alone
        // the flags are 0x2, 0x2 & 0x11 is zero, and the left margin stays untouched.
        long isSelectedDirty = dirtyFlags & 0x11L;
        float selectedMargin;
        if (isSelectedDirty != 0) {
            // safeUnbox turns a null Boolean into false, so a missing selection value takes the
            // eight_dp branch.
            boolean isSelectedUnboxed = ViewDataBinding.safeUnbox(isSelected);
            if (isSelectedDirty != 0) {
                // The branch bits 0x40 and 0x20 are set only on the local copy and are never
                // stored back into mDirtyFlags.
                dirtyFlags |= isSelectedUnboxed ? 0x40L : 0x20L;
            }
            // getDimension returns the resource in pixels as a float, which setMarginLeft receives
            // further down.
            selectedMargin = isSelectedUnboxed ? mboundView0.getResources().getDimension(com.fenveria.tsf.R.dimen.fab_margin) : mboundView0.getResources().getDimension(com.fenveria.tsf.R.dimen.eight_dp);
        } else {
            selectedMargin = 0f;
        }
        boolean labelIsNull = false;
        long labelDirty = dirtyFlags & 0x12L;
        int labelBackgroundColor;
        if (labelDirty != 0) {
            labelIsNull = label == null;
            boolean hasLabel = label != null;
            if (labelDirty != 0) {
                dirtyFlags |= labelIsNull ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x12L) != 0) {
                dirtyFlags |= hasLabel ? 0x1000L : 0x800L;
            }
            // With a label the background is the platform transparent colour; without one it is
            // the page_change_hint_light resource.
            labelBackgroundColor = hasLabel ? ViewDataBinding.getColorFromResource(nameView, android.R.color.transparent)
                    : ViewDataBinding.getColorFromResource(nameView, com.fenveria.tsf.R.color.page_change_hint_light);
        } else {
            labelBackgroundColor = 0;
        }
        long isHighlightedDirty = dirtyFlags & 0x14L;
        float highlightedMargin;
        if (isHighlightedDirty != 0) {
            // Null also unboxes to false here, so a missing highlight value gives the eight_dp
            // right margin.
            boolean isHighlightedUnboxed = ViewDataBinding.safeUnbox(isHighlighted);
            if (isHighlightedDirty != 0) {
                dirtyFlags |= isHighlightedUnboxed ? 0x400L : 0x200L;
            }
            highlightedMargin = isHighlightedUnboxed ? mboundView0.getResources().getDimension(com.fenveria.tsf.R.dimen.fab_margin) : mboundView0.getResources().getDimension(com.fenveria.tsf.R.dimen.eight_dp);
        } else {
            highlightedMargin = 0f;
        }
        // This reuses mask 0x12, so text and background are both applied exactly when the label
        // bit or the full-invalidation bit is set.
        long labelTextDirty = 0x12L & dirtyFlags;
        if (labelTextDirty != 0) {
            // a missing label is shown as blank text over the placeholder colour
            if (labelIsNull) {
                label = "           ";
            }
        } else {
            label = null;
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Both margins are applied to the root layout through AppUtils helpers: the right side
            // for highlight and the left side for selection.
            AppUtils.setMarginRight(this.mboundView0, highlightedMargin);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            AppUtils.setMarginLeft(this.mboundView0, selectedMargin);
        }
        if (labelTextDirty != 0) {
            // The colour int is wrapped as a drawable for the background. Background and text are
            // set together, so a placeholder colour is never left behind real text.
            ViewBindingAdapter.setBackground(this.nameView, Converters.convertColorToDrawable(labelBackgroundColor));
            TextViewBindingAdapter.setText(this.nameView, label);
        }
    }
}
