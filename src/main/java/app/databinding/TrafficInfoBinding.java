/*
 * Data binding for a traffic page that finds its five views by id inside the constructor instead
 * of receiving them as arguments. The constructor then attaches the binding to the root and calls
 * invalidateAll, so one rebind is pending from the start. The refreshing and loading values are
 * plain fields with getters and setters: binding never reads them, and setting them requests no
 * rebind.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import androidx.appcompat.widget.Toolbar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.fenveria.tsf.R;

/**
 * Binding of layout/im_traffic_info_fragment.xml, the hub's traffic page: its toolbar, the route
 * page, the route list, the back button and the bottom frame, and the page's refreshing and
 * loading flags.
 */
public class TrafficInfoBinding extends ViewDataBinding {
  /** Bit 0x1: a full rebind is pending. */
  public long mDirtyFlags = -1L;

  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final WebView webView;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final View back;
  @NonNull
  public final View bottomFrame;

  /**
   * Both start as null, so each getter returns null until its setter has run.
   */
  private Boolean mRefreshing;
  private Boolean mLoading;

  public TrafficInfoBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    super(bindingComponent, root, 0);
    toolbar = root.findViewById(R.id.toolbar);
    webView = root.findViewById(R.id.web_view);
    recyclerView = root.findViewById(R.id.recycler_view);
    back = root.findViewById(R.id.back);
    bottomFrame = root.findViewById(R.id.bottom_frame);
    // Walks the view tree with one binding slot and no include or id tables, and ignores the
    // returned array.
    ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);
    root.setTag(null);
    // The root's tag is cleared first, then setRootTag stores this binding on the root so it can
    // later be found from the view.
    setRootTag(root);
    // mDirtyFlags already starts at -1, so hasPendingBindings is true even before this call sets
    // it to 0x1.
    invalidateAll();
  }

  public Boolean getRefreshing() {
    return mRefreshing;
  }

  public void setRefreshing(Boolean refreshing) {
    mRefreshing = refreshing;
  }

  public Boolean getLoading() {
    return mLoading;
  }

  public void setLoading(Boolean loading) {
    mLoading = loading;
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
      // Any non-zero value counts as pending, including the initial -1.
      return mDirtyFlags != 0;
    }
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
  }
}
