/*
 * Binding for a zoom dialog layout whose only bound view is the web view inherited from the base
 * class; it binds no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
import com.fenveria.tsf.R;

public final class ZoomPicDialogBindingImpl extends WebViewBinding {
    // View ids mapped to their index in the bindings array
    public static final SparseIntArray ids = new SparseIntArray();
    public long dirtyFlags;

    public ZoomPicDialogBindingImpl(DataBindingComponent component, View root, WebView webView) {
        super(component, root, webView);
    }

    static {
        // Three ids map to slots 1 to 3: the web view and two guidelines.
        ids.put(R.id.webview, 1);
        ids.put(R.id.guideline3, 2);
        ids.put(R.id.guideline4, 3);
    }

    @Override
    public final void executeBindings() {
        // There is nothing to bind, so a pass only clears the flag that invalidateAll sets.
        synchronized(this) {
            this.dirtyFlags = 0L;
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
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as handled, but none is stored.
        return true;
    }
}
