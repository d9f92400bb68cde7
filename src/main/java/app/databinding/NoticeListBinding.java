/*
 * Drives a list screen from three variables: loading, position and an extras map. Their setters
 * set dirty bits 0x1, 0x8 and 0x10, and invalidateAll sets 0x20, which lies inside all three masks
 * (0x21, 0x28, 0x30). executeBindings works out each derived value only when its mask is dirty. It
 * then updates the wave loading view, the empty-text string built from the event_count resource,
 * and whether the second list is visible. Items and selected items are stored through setVariable
 * with no dirty bit, so they never trigger a rebind here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.fenveria.tsf.R;
import com.fenveria.tsf.ui.customize.WaveLoading;
import com.fenveria.tsf.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

public final class NoticeListBinding extends GlobalEventListFragmentBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Two more views get slots 4 and 5 in the bindings array.
        sViewsWithIds.put(R.id.emptyView, 4);
        sViewsWithIds.put(R.id.divider, 5);
    }

    public long mDirtyFlags;

    public NoticeListBinding(DataBindingComponent bindingComponent, View root,
            TextView emptyView, RecyclerView firstList, WaveLoading loadingView,
            RecyclerView secondList, View divider) {
        super(bindingComponent, root, emptyView, firstList, loadingView, secondList, divider);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean loading = mLoading;
        Integer position = mPosition;
        HashMap extras = mExtras;
        boolean loadingBoolean = false;
        boolean positionNotNull = false;
        boolean extrasNotNull = false;
        String positionText = null;
        boolean hasExtras = false;
        int secondListVisibility = 0;

        // A null loading value unboxes to false.
        if ((dirtyFlags & 0x21L) != 0) {
                // read loading
                loadingBoolean = ViewDataBinding.safeUnbox(loading);
        }
        // Branch bits: 0x800 means position is non-null and 0x400 means it is null; only 0x800 is
        // read below.
        if ((dirtyFlags & 0x28L) != 0) {
                // read position != null
                positionNotNull = (position) != (null);

            if(positionNotNull) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }
        // Branch bits: 0x80 means extras is non-null and 0x40 means it is null.
        if ((dirtyFlags & 0x30L) != 0) {
                // read extras != null
                extrasNotNull = (extras) != (null);

            if(extrasNotNull) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }

        if ((dirtyFlags & 0x800L) != 0) {
            // The joined position string fills the placeholder of R.string.event_count.
            String positionString = android.support.v4.media.StringJoins.join("", position);
            positionText = this.mEmptyView.getResources().getString(R.string.event_count, positionString);
        }
        // read extras != null && extras.size() > 0
        if ((dirtyFlags & 0x80L) != 0 && ((extras != null) ? (extras.size()) : (0)) > 0) {
            hasExtras = true;
        }
        // Example: an empty map gives 0x80 and a size of 0, so hasExtras is false and the list is
        // GONE; a map with 2 entries makes it VISIBLE.
        if ((dirtyFlags & 0x30L) != 0) {
            if (!extrasNotNull) {
                hasExtras = false;
            }
            if (hasExtras) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
            // read extras != null && extras.size() > 0 ? View.VISIBLE : View.GONE
            secondListVisibility = ((hasExtras) ? (View.VISIBLE) : (View.GONE));
        }

        // without a position the empty text is formatted with "0"
        String emptyText = ((dirtyFlags & 0x28L) != 0)
                ? ((positionNotNull) ? (positionText) : (this.mEmptyView.getResources().getString(R.string.event_count, "0")))
                : null;

        // The empty view's text is rewritten only when position changed or everything was
        // invalidated.
        if ((dirtyFlags & 0x28L) != 0) {
                TextViewBindingAdapter.setText(this.mEmptyView, emptyText);
        }
        if ((dirtyFlags & 0x21L) != 0) {
                // Bit 0x21 covers a loading change or a full invalidate.
                AppUtils.setWaveLoading(this.mLoadingView, loadingBoolean);
        }
        if ((dirtyFlags & 0x30L) != 0) {
                this.mSecondList.setVisibility(secondListVisibility);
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
                // 0x20 falls inside all three masks, so a full invalidate recomputes the loading
                // view, the empty text and the second list's visibility.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Defaults to true; only an unknown id falls to the else branch and returns false.
        boolean variableSet = true;
        if (148 == variableId) {
            setLoading((Boolean) variable);
        }
        else if (137 == variableId) {
            // Assigned directly with no dirty bit or notify, so a change of items alone does not
            // rebind anything in this class.
            mItems = (ArrayList) variable;
        }
        else if (52 == variableId) {
            mSelectedItems = (ArrayList) variable;
        }
        else if (43 == variableId) {
            setPosition((Integer) variable);
        }
        else if (136 == variableId) {
            setExtras((HashMap) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setLoading(Boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }
    @Override
    public final void setPosition(Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // 0x8 is the position bit tested through the 0x28 mask.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Override
    public final void setExtras(HashMap Extras) {
        this.mExtras = Extras;
        synchronized(this) {
            // 0x10 is the extras bit tested through the 0x30 mask.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
