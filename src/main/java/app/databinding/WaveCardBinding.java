/*
 * Binds an expanded flag and a selected flag to a card holding a title, a list and a wave loading
 * view, mapped from the inflated root into five slots. Setters set bit 0x1 or 0x4, notify
 * listeners and request a rebind, while invalidateAll sets 0x8. executeBindings takes and clears
 * the bits under the lock, drives the loading view from expanded, fades the card and the list in
 * opposite directions from selected, and sets the title only on a full refresh.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.fenveria.tsf.R;
import com.fenveria.tsf.ui.customize.WaveLoading;
import com.fenveria.tsf.util.AppUtils;

import java.util.ArrayList;

public final class WaveCardBinding extends RewardListFragmentBinding  {

    public final CardView cardView;

    public WaveCardBinding(View root, DataBindingComponent bindingComponent) {
        // Slot order from mapBindings: 0 is the root constraint layout, 1 the card, 2 the title
        // text, 3 the list and 4 the wave loading view. Slots 2 to 4 go to the superclass in its
        // own argument order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private WaveCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, (TextView) bindings[2]
            , bindingComponent , (RecyclerView) bindings[3]
            , (WaveLoading) bindings[4]
            );
        // Tags are cleared on every mapped view, then the binding is recorded on the root, and
        // invalidateAll schedules the first full bind, replacing the all-ones start value of
        // mDirtyFlags with 8.
        this.loadingView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.cardView = (CardView) bindings[1];
        this.cardView.setTag(null);
        this.listView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 8L;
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (148 == variableId) {
            setExpanded((Boolean) variable);
        }
        else if (132 == variableId) {
            this.mItems = (ArrayList) variable;
        }
        else if (155 == variableId) {
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setExpanded(Boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }
    @Override
    public final void setSelected(Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(155);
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
        Boolean expanded = this.mExpanded;
        Boolean selected = this.mSelected;
        boolean expandedValueTrue = false;
        boolean selected_ = false;
        boolean notSelected = false;

        if ((dirtyFlags & 0x9L) != 0) {
                    expandedValueTrue = ViewDataBinding.safeUnbox(expanded);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                    selected_ = ViewDataBinding.safeUnbox(selected);
                    // notSelected is simply the opposite of selected_. A null selected counts as
                    // false, so the card gets false and the list gets true.
                    notSelected = ViewDataBinding.safeUnbox(Boolean.valueOf(!selected_));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            AppUtils.animateAlpha(this.cardView, selected_, null);
            AppUtils.animateAlpha(this.listView, notSelected, null);
        }
        // Only the full-refresh bit 0x8 reaches this, so the title is built once per
        // invalidateAll, from wave_card_title passed through empty_format, and never on setter
        // calls.
        if ((dirtyFlags & 0x8L) != 0) {
            TextView titleView = this.titleView;
            TextViewBindingAdapter.setText(titleView, titleView.getResources().getString(R.string.empty_format, this.titleView.getResources().getString(R.string.wave_card_title)));
        }
        // safeUnbox maps a null expanded to false before it reaches setWaveLoading.
        if ((dirtyFlags & 0x9L) != 0) {
            AppUtils.setWaveLoading(this.loadingView, expandedValueTrue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
