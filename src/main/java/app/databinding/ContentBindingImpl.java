/*
 * Binds two Boolean variables of a toolbar-and-web layout to views. loading drives an alpha
 * animation of contentLayout, and refreshing drives the visibility and alpha of a RelativeLayout.
 * The public constructor maps the inflated views into an eight-slot array, hands them to the
 * superclass, clears their tags and forces a full first bind through invalidateAll. Setters raise
 * dirty bits and request a rebind; executeBindings consumes the bits under the lock and updates
 * only the affected views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.fenveria.tsf.R;

public final class ContentBindingImpl extends ToolbarWebBinding {

    /**
     * Views without a binding expression, keyed by id to their index in the bindings array.
     * Indices 0 to 2 come from views the layout tagged for binding.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.constraint_layout3, 4);
        sViewsWithIds.put(R.id.frame_layout, 5);
        sViewsWithIds.put(R.id.inner_view2, 6);
        sViewsWithIds.put(2131297534, 7);
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x4. The bits
     * are 0x1 refreshing, 0x2 loading and 0x4 everything.
     */
    public long mDirtyFlags = -1L;
    public final RelativeLayout mboundView2;

    public ContentBindingImpl(View root, DataBindingComponent bindingComponent) {
        // 8 is the length of the bindings array, one more than the highest index 7 used in the
        // map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (FrameLayout) bindings[5]
            , (FrameLayout) bindings[4]
            , (WebView) bindings[1]
            , (Toolbar) bindings[3]
            , (RecyclerView) bindings[7]
            );
        // Tags are cleared once the views are captured, and setRootTag links the root back to this
        // binding. invalidateAll comes last so the first bind finds every field assigned.
        this.contentLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 148 and 145 are the same ids the setters pass to notifyPropertyChanged; any other id
        // returns false.
        if (148 == variableId) {
            setRefreshing((Boolean) variable);
        }
        else if (145 == variableId) {
            setLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setRefreshing(Boolean Refreshing) {
        this.isRefreshing = Refreshing;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }
    @Override
    public final void setLoading(Boolean Loading) {
        this.isLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean refreshing = isRefreshing;
        Boolean loading = isLoading;
        boolean refreshingBoolean0 = false;
        int refreshingVisibility = 0;
        boolean loadingBoolean0 = false;

        // Mask 0x5 is refreshing or all. A null or false refreshing gives INVISIBLE, which hides
        // the layout but keeps its space.
        if ((dirtyFlags & 0x5L) != 0) {
            refreshingBoolean0 = ViewDataBinding.safeUnbox(refreshing);
            if((dirtyFlags & 0x5L) != 0) {
                if(refreshingBoolean0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            refreshingVisibility = refreshingBoolean0 ? View.VISIBLE : View.INVISIBLE;
        }
        // Mask 0x6 is loading or all; a null loading unboxes to false.
        if ((dirtyFlags & 0x6L) != 0) {
            loadingBoolean0 = ViewDataBinding.safeUnbox(loading);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.fenveria.tsf.util.AppUtils.animateAlpha(this.contentLayout, loadingBoolean0, null);
        }
        // Visibility is set before the alpha call. For example, setRefreshing(true) alone leaves
        // the flags at 0x1, so mboundView2 becomes VISIBLE and is animated. contentLayout is
        // untouched because 0x1 & 0x6 is zero.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView2.setVisibility(refreshingVisibility);
            com.fenveria.tsf.util.AppUtils.animateAlpha(this.mboundView2, refreshingBoolean0, null);
        }
    }
}
