/*
 * Gives the plain privacy dialog direct handles to its image, web view, text and inner container.
 * No value flows through data binding, so each rebind just clears the dirty flag.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.fenveria.tsf.R;

/**
 * Binding of layout/privacy_dialog.xml: the views the screens use.
 */
public class PrivacyDialogBinding extends ViewDataBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    // Two ids are paired with slots 3 and 4; the table is built once at class load.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.inner_view, 3);
    sViewsWithIds.put(R.id.web_view, 4);
  }

  @NonNull
  public final ImageView imageView;
  @NonNull
  public final WebView webView;
  @NonNull
  public final TextView textView;
  @NonNull
  public final View innerView;

  /** Bit 0x1: a full rebind is pending. */
  public long mDirtyFlags;

  public PrivacyDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull ImageView imageView, @NonNull WebView webView, @NonNull TextView textView, @NonNull View innerView) {
    // Only the views are stored; with no invalidateAll here, mDirtyFlags stays 0 until something
    // invalidates.
    super(bindingComponent, root, 0);
    this.imageView = imageView;
    this.webView = webView;
    this.textView = textView;
    this.innerView = innerView;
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
    // The pass this schedules changes no view and resets the flag.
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
    // Every id is refused because no variable is declared.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are watched, so no change marks this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
