/*
 * Binds a web panel. A url string becomes the text of the status view, and a loaded flag drives
 * the visibility of the root scroll view through AppUtils.setVisible. The web view and action
 * button are found by id only and receive no bound values here. The setters mark bits 0x1 and 0x2,
 * invalidateAll sets 0x4, and executeBindings applies each value when its bit or 0x4 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.fenveria.tsf.R;
import com.fenveria.tsf.util.AppUtils;

public final class WebPanelBinding extends WebPageBinding  {

    /**
     * The web view and action button take slots 2 and 3; slot 0 is the root scroll view and slot 1
     * the tagged status text.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webView, 2);
        sViewsWithIds.put(R.id.actionButton, 3);
    }
    /**
     * The -1 start value is overwritten with 0x4 by the constructor's invalidateAll call.
     */
    public long mDirtyFlags = -1L;
    public final NestedScrollView mboundView0;

    public WebPanelBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private WebPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (WebView) bindings[2]
            , (MaterialButton) bindings[3]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.statusView.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (91 == variableId) {
            setUrl((String) variable);
        }
        else if (150 == variableId) {
            setIsLoaded((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setUrl(@Nullable String url) {
        this.mUrl = url;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    @Override
    public final void setIsLoaded(@Nullable Boolean isLoaded) {
        this.mIsLoaded = isLoaded;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(150);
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
            mDirtyFlags = 0;
        }
        String url = this.mUrl;
        Boolean isLoaded = this.mIsLoaded;
        long urlDirty = 0x5L & dirtyFlags;
        long isLoadedDirty = dirtyFlags & 0x6L;
        // safeUnbox maps null to false, so a missing flag reaches setVisible as false. When the
        // flag is clean, the false here is never applied.
        boolean isLoadedUnboxed = isLoadedDirty != 0 ? ViewDataBinding.safeUnbox(isLoaded) : false;
        if (isLoadedDirty != 0) {
            AppUtils.setVisible(this.mboundView0, isLoadedUnboxed, null);
        }
        if (urlDirty != 0) {
            // Mask 0x5 gates this write, so the url string itself becomes the status view's text
            // only when the url bit or the full bit is set.
            TextViewBindingAdapter.setText(this.statusView, url);
        }
    }
}
