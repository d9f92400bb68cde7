/*
 * Binds one price chip: a TextView inside a ConstraintLayout whose text, click listener, top
 * margin, text colour and background tint come from five variables held in ClickBinding. Each
 * setter stores its value, sets one dirty bit, notifies its property id and asks for a rebind.
 * executeBindings then takes and clears the bits under the lock and redoes only the view updates
 * whose mask overlaps them. Bit 0x20 stands for a full rebind and is part of every mask, so
 * invalidateAll refreshes every view.
 */
package app.databinding;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenveria.tsf.R;
import com.fenveria.tsf.util.AppUtils;

import kotlin.Pair;

public final class ItemPriceBinding extends ClickBinding {
    public final TextView mboundView2;

    /**
     * The dirty bits are 0x1 pair, 0x2 enabled, 0x4 label, 0x8 click listener, 0x10 selected and
     * 0x20 everything. The constructor's invalidateAll replaces the starting -1 with 0x20.
     */
    public long mDirtyFlags = -1;

    public ItemPriceBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        // Two views are mapped from the layout: index 0 is the root ConstraintLayout and index 1
        // the TextView, and both tags are cleared once read.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, null, null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView2 = (TextView) bindings[1];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // This schedules the first binding pass, so every view gets its initial values.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // It stays true while any bit is set, including right after construction until the
            // first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (58 == variableId) {
            setPair((Pair) variable);
        }
        else if (55 == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (70 == variableId) {
            setLabel((String) variable);
        }
        else if (105 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        }
        else if (138 == variableId) {
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setPair(Pair pair) {
        this.pair = pair;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public final void setEnabled(Boolean enabled) {
        this.enabled = enabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Override
    public final void setLabel(String label) {
        this.label = label;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.clickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }
    @Override
    public final void setSelected(Boolean selected) {
        this.selected = selected;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are tracked, so outside field changes never mark this binding
        // dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        // The bits are copied and zeroed inside the lock, so a setter running meanwhile leaves its
        // bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kotlin.Pair pair = this.pair;
        java.lang.Boolean enabled = this.enabled;
        java.lang.String label = this.label;
        android.view.View.OnClickListener onClickListener = clickListener;
        java.lang.Boolean selected = this.selected;
        java.lang.String pairFirst = null;
        float enabledDimension = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxSelected = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxSelected1 = false;
        int labelColor = 0;
        int textColor = 0;
        int backgroundColor = 0;

        if ((dirtyFlags & 0x21L) != 0) {
            if (pair != null) {
                // read pair.first
                pairFirst = (String) pair.getFirst();
            }
        }
        // For example, enabled true gives a zero_dp top margin, while false or null gives
        // eight_dp, because safeUnbox turns null into false.
        if ((dirtyFlags & 0x22L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(enabled)
            boolean androidxDatabindingViewDataBindingSafeUnboxEnabled = ViewDataBinding.safeUnbox(enabled);
            if((dirtyFlags & 0x22L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxEnabled) {
                        // Bits from 0x40 up only record which branch this pass took. They are set
                        // on the local copy and never reach mDirtyFlags.
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // top margin depends on the enabled state
                enabledDimension = androidxDatabindingViewDataBindingSafeUnboxEnabled ? mboundView2.getResources().getDimension(R.dimen.zero_dp) : mboundView2.getResources().getDimension(R.dimen.eight_dp);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(selected)
            androidxDatabindingViewDataBindingSafeUnboxSelected = ViewDataBinding.safeUnbox(selected);
            if((dirtyFlags & 0x34L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxSelected) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // read !androidx.databinding.ViewDataBinding.safeUnbox(selected)
            androidxDatabindingViewDataBindingSafeUnboxSelected1 = !androidxDatabindingViewDataBindingSafeUnboxSelected;
            if((dirtyFlags & 0x34L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxSelected1) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }

        // Selected sets 0x800 and not-selected sets 0x200, so this runs whenever 0x34 did. At that
        // point label must be a colour string that Color.parseColor accepts, such as #FF8800, or
        // the call throws.
        if ((dirtyFlags & 0xa00L) != 0) {
            // the label holds the tag color
            labelColor = Color.parseColor(label);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // With label #FF8800, unselected gives #FF8800 text on a white tint, and selected
            // gives white text on a #FF8800 tint.
            textColor = androidxDatabindingViewDataBindingSafeUnboxSelected1 ? labelColor : getColorFromResource(mboundView2, android.R.color.white);
            backgroundColor = !androidxDatabindingViewDataBindingSafeUnboxSelected ? getColorFromResource(mboundView2, android.R.color.white) : labelColor;
        }

        if ((dirtyFlags & 0x34L) != 0) {
            // setBackgroundTintList exists only from API 21, so older devices keep their
            // background and get only the text colour.
            if (getBuildSdkInt() >= 21) {
                this.mboundView2.setBackgroundTintList(Converters.convertColorToColorStateList(backgroundColor));
            }
            this.mboundView2.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.mboundView2.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, pairFirst);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            AppUtils.setMarginTopWithDimenResource(this.mboundView2, enabledDimension);
        }
    }

}
