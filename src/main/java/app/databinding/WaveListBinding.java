/*
 * Concrete binding for a toolbar screen that shows a list, a card and a wave loading indicator.
 * The public constructor maps the inflated view tree into an eight-slot array, passes the slots to
 * the parent binding and forces a full first bind. Setters for the loading and visible flags mark
 * dirty bits and request a rebind. executeBindings then drives the wave indicator from the loading
 * flag, fades the list and the card in opposite directions from the visible flag, and fills the
 * title text only on a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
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

public final class WaveListBinding extends ToolbarWaveBinding  {

    /**
     * Ids of views with no binding expression, mapped to array slots 5 to 7 so that mapBindings
     * can find them by id.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar_main, 5);
        sViewsWithIds.put(R.id.placeholder_layout, 6);
        sViewsWithIds.put(R.id.title_view, 7);
    }
    // views
    public final CardView mboundView1;

    /**
     * Starts with every bit set; the invalidateAll call in the constructor replaces this with 0x8.
     */
    public long mDirtyFlags = -1L;

    public WaveListBinding(View root, DataBindingComponent bindingComponent) {
        // Eight slots: 0 is the root ConstraintLayout, 1 to 4 are the tagged views bound below,
        // and 5 to 7 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private WaveListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root
            , (FrameLayout) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (Toolbar) bindings[5]
            , bindingComponent
            , (RecyclerView) bindings[3]
            , (WaveLoading) bindings[4]
            );
        this.mboundView1 = (CardView) bindings[1];
        // Clear the tags used to locate these views during mapping; setRootTag then associates
        // this binding with the root view.
        this.mboundView1.setTag(null);
        this.recyclerView.setTag(null);
        this.titleView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.waveView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every test mask (0x9, 0xc, 0x8), so a full invalidation rebinds all
                // views, including the title.
                mDirtyFlags = 0x8L;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids must match the notifyPropertyChanged ids in the setters. Id 6 stores the list
        // directly, with no dirty bit and no rebind, and unknown ids return false.
        if (148 == variableId) {
            setLoadingFlag((java.lang.Boolean) variable);
        }
        else if (6 == variableId) {
            this.mItemList = (ArrayList) variable;
        }
        else if (155 == variableId) {
            setVisibleFlag((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setLoadingFlag(java.lang.Boolean loadingFlag) {
        this.mLoadingFlag = loadingFlag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }
    @Override
    public final void setVisibleFlag(java.lang.Boolean visibleFlag) {
        this.mVisibleFlag = visibleFlag;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loadingFlag = mLoadingFlag;
        boolean androidxDatabindingViewDataBindingSafeUnboxLoadingFlag = false;
        java.lang.Boolean visibleFlag = mVisibleFlag;
        // Defaults used when a flag is not dirty; the view updates below share the same masks, so
        // these defaults are never applied.
        boolean androidxDatabindingViewDataBindingSafeUnboxVisibleFlag = false;
        boolean notVisibleFlag = false;
            if ((dirtyFlags & 0x9L) != 0) {
                    // read ViewDataBinding.safeUnbox(loadingFlag)
                    androidxDatabindingViewDataBindingSafeUnboxLoadingFlag = ViewDataBinding.safeUnbox(loadingFlag);
            }
            // A null visible flag unboxes to false, so the card gets false and the list gets true.
            if ((dirtyFlags & 0xcL) != 0) {
                    // read ViewDataBinding.safeUnbox(visibleFlag)
                    androidxDatabindingViewDataBindingSafeUnboxVisibleFlag = ViewDataBinding.safeUnbox(visibleFlag);
                    // read !(ViewDataBinding.safeUnbox(visibleFlag))
                    notVisibleFlag = ViewDataBinding.safeUnbox(Boolean.valueOf(!(androidxDatabindingViewDataBindingSafeUnboxVisibleFlag)));
            }
            if ((dirtyFlags & 0xcL) != 0) {
                        AppUtils.animateAlpha(this.recyclerView, notVisibleFlag, null);
                        AppUtils.animateAlpha(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxVisibleFlag, null);
            }
            if ((dirtyFlags & 0x9L) != 0) {
                        AppUtils.setWaveLoading(this.waveView, androidxDatabindingViewDataBindingSafeUnboxLoadingFlag);
            }
            // Only bit 0x8 reaches this block and no setter sets it, so the title is formatted
            // from empty_format and fun_ar once per invalidateAll.
            if ((dirtyFlags & 0x8L) != 0) {
                        TextView titleView = this.titleView;
                        TextViewBindingAdapter.setText(titleView, titleView.getResources().getString(R.string.empty_format, this.titleView.getResources().getString(R.string.fun_ar)));
            }
    }
}
