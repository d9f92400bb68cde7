/*
 * Binding for the traffic screen, holding a web view, a loading indicator and a recycler view. Its
 * only bound value is the nullable loading flag: setLoading stores it, sets the dirty bit and asks
 * for a rebind, and executeBindings then shows or hides waveLoading. The editing flag is stored
 * without any rebind and is not applied to any view here.
 */
package databinding;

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

/**
 * Binding of layout/traffic_info_fragment.xml: the views the screens use.
 */
public class TrafficFragmentBinding extends ViewDataBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recycler_view, 3);
  }

  @NonNull
  public final WebView webView;
  @NonNull
  public final WaveLoading waveLoading;
  @NonNull
  public final RecyclerView recyclerView;

  /** Bit 0x1: a full rebind is pending. */
  public long mDirtyFlags;

  /** Shows the wave loading view while the traffic page loads. */
  private Boolean mLoading;
  /** Whether the page is in its editing (route) mode. */
  private boolean mEditing;

  public TrafficFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull WebView webView, @NonNull WaveLoading waveLoading, @NonNull RecyclerView recyclerView) {
    // No invalidateAll here, so mLoading starts null and the indicator keeps the visibility set in
    // its layout until setLoading or invalidateAll triggers a pass.
    super(bindingComponent, root, 0);
    this.webView = webView;
    this.waveLoading = waveLoading;
    this.recyclerView = recyclerView;
  }

  public void setLoading(Boolean loading) {
    mLoading = loading;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  public boolean isEditing() {
    return mEditing;
  }

  public void setEditing(boolean editing) {
    mEditing = editing;
  }

  /** The route list, as TrafficInfoFragment reads it. */
  public RecyclerView getRouteList() {
    // Returns the same RecyclerView object as the recyclerView field.
    return recyclerView;
  }

  @Override
  public void setRootTag(View root) {
    super.setRootTag(root);
  }

  @Override
  public void setContainedBinding(@Nullable ViewDataBinding binding) {
    super.setContainedBinding(binding);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Runs on every pass, whatever the flags held. safeUnbox turns null into false, so
    // setLoading(null) hides the indicator just as false does, and true shows it.
    waveLoading.setVisibility(ViewDataBinding.safeUnbox(mLoading) ? View.VISIBLE : View.GONE);
  }
}
