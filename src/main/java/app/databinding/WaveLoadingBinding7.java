/*
 * Drives a list screen's loading animation, empty state and empty message from two Boolean flags.
 * The constructor maps five views, clears their tags and schedules a full bind. setShowLoading and
 * setShowEmpty mark bits 0x1 and 0x2, and 0x10 stands for everything. executeBindings takes and
 * clears the bits under the lock and hands the values to AppUtils helpers; it writes the empty
 * message only on a full bind.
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

import app.event.SelectionState;

@SuppressWarnings("unchecked")
public final class WaveLoadingBinding7 extends app.databinding.WaveLoadingBinding6  {

    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x10.
     */
    public long mDirtyFlags = -1L;
    public final CardView cardView;

    public WaveLoadingBinding7(View root, DataBindingComponent bindingComponent) {
        // No id map is passed, so the five slots come from mapBindings alone; slot 0 is the root
        // layout and slot 1 the card.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    // The views have to be mapped before the base binding can be constructed.
    private WaveLoadingBinding7(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The superclass takes root, the empty text (slot 2), the component, the list (slot 3) and
        // the loading view (slot 4), in that order.
        super(root, (TextView) bindings[2], bindingComponent, (RecyclerView) bindings[3],
                (WaveLoading) bindings[4]);
        this.recyclerView.setTag(null);
        this.loading.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.cardView = (CardView) bindings[1];
        this.cardView.setTag(null);
        this.emptyView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x10 alone suffices, since both masks in executeBindings (0x11 and 0x12) include
                // it.
                mDirtyFlags = 0x10L;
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
        // Ids 148 and 155 go through setters that mark dirty bits. An items value (id 42) is only
        // stored, so it sets no bit and requests no rebind.
        if (148 == variableId) {
            setShowLoading((Boolean) variable);
        }
        else if (155 == variableId) {
            setShowEmpty((Boolean) variable);
        }
        else if (177 == variableId) {
            SelectionState selectionState = (SelectionState) variable;
        }
        else if (42 == variableId) {
            items = (ArrayList) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setShowLoading(Boolean ShowLoading) {
        this.showLoading = ShowLoading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }
    @Override
    public final void setShowEmpty(Boolean ShowEmpty) {
        this.showEmpty = ShowEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean showLoading = this.showLoading;
        Boolean showEmpty = this.showEmpty;
        long showLoadingDirty = 0x11L & dirtyFlags;
        // safeUnbox turns a null flag into false, so an unset showLoading reaches setWaveLoading
        // as false.
        boolean showLoadingBoolean = showLoadingDirty != 0L ? ViewDataBinding.safeUnbox(showLoading) : false;
        long showEmptyDirty = 0x12L & dirtyFlags;
        boolean showEmptyBoolean;
        boolean notShowEmptyBoolean;
        if (showEmptyDirty != 0L) {
            showEmptyBoolean = ViewDataBinding.safeUnbox(showEmpty);
            // The list receives the negation of showEmpty and the card receives the value itself,
            // so the two are driven in opposite directions. For example, showEmpty true passes
            // false for recyclerView and true for cardView.
            notShowEmptyBoolean = ViewDataBinding.safeUnbox(Boolean.valueOf(!showEmptyBoolean));
        } else {
            showEmptyBoolean = false;
            notShowEmptyBoolean = false;
        }
        if (showEmptyDirty != 0L) {
            AppUtils.animateAlpha(this.recyclerView, notShowEmptyBoolean, null);
            AppUtils.animateAlpha(this.cardView, showEmptyBoolean, null);
        }
        if (showLoadingDirty != 0L) {
            AppUtils.setWaveLoading(this.loading, showLoadingBoolean);
        }
        // The empty text depends on no variable, so it is set only on a full bind, with
        // loading_screen_label formatted into empty_format.
        if ((dirtyFlags & 0x10L) != 0L) {
            TextViewBindingAdapter.setText(this.emptyView,
                    this.emptyView.getResources().getString(R.string.empty_format, this.emptyView.getResources().getString(R.string.loading_screen_label)));
        }
    }
}
