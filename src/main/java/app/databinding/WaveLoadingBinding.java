/*
 * Binds two Boolean flags to a web view and a wave loading view. setVisible sets bit 0x1 and
 * setWebEnabled sets bit 0x2, each under the object lock, followed by a property notification and
 * a rebind request; invalidateAll sets 0x4. executeBindings takes and clears the bits in one
 * locked step. It passes the web-enabled flag to AppUtils.animateAlpha when mask 0x6 matches and
 * the visible flag to AppUtils.setWaveLoading when mask 0x5 matches, so a full pass updates both.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenveria.tsf.R;
import com.fenveria.tsf.ui.customize.WaveLoading;

public final class WaveLoadingBinding extends TrafficInfoBindingImpl   {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wave_loading, 3);
    }

    /**
     * Bits are 0x1 visible, 0x2 web enabled and 0x4 full pass.
     */
    public long mDirtyFlags;

    public WaveLoadingBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root, @NonNull WebView webView,
            @NonNull WaveLoading waveLoading, @NonNull RecyclerView recyclerView) {
        super(bindingComponent, root, webView, waveLoading, recyclerView);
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
        // Only ids 148 and 145 are known; a non-Boolean value fails in the cast, and any other id
        // returns false.
        boolean variableSet = true;
            if (148 == variableId) {
                setVisible((Boolean) variable);
            }
            else if (145 == variableId) {
                setWebEnabled((Boolean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are tracked, so a field change never triggers a rebind here.
        return false;
    }


    @Override
    public final void setWebEnabled(@Nullable Boolean WebEnabled) {
        this.mWebEnabled = WebEnabled;
        // Set under the same lock that executeBindings holds while taking the bits, so a change
        // made during a pass survives to the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }
    @Override
    public final void setVisible(@Nullable Boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the lock is released, and a setter running now leaves its bit
        // for the next pass.
        Boolean visible = mVisible;
        boolean visibleBoolean = false;
        Boolean webEnabled = mWebEnabled;
        boolean webEnabledBoolean = false;

        // safeUnbox turns a null flag into false, so an unset flag passes false to the helper.
        if ((dirtyFlags & 0x5L) != 0) {
                // read safeUnbox(visible)
                visibleBoolean = ViewDataBinding.safeUnbox(visible);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // read safeUnbox(webEnabled)
                webEnabledBoolean = ViewDataBinding.safeUnbox(webEnabled);
        }
        // Runs only for its own bit or a full pass, so changing visibility alone doesn't repeat
        // the web view's alpha call.
        if ((dirtyFlags & 0x6L) != 0) {
                com.fenveria.tsf.util.AppUtils.animateAlpha(this.webView, webEnabledBoolean, null);
        }
        // Example: setVisible(true) sets 0x1, which falls inside 0x5 but not 0x6, so only
        // setWaveLoading runs, with true.
        if ((dirtyFlags & 0x5L) != 0) {
                com.fenveria.tsf.util.AppUtils.setWaveLoading(this.waveLoading, visibleBoolean);
        }
    }
}
