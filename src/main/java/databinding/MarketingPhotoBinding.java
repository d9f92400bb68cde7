/*
 * Holds the marketing photo dialog's web view, three image views and button as final fields, all
 * resolved by the caller and passed in. No variables are bound. invalidateAll sets the single
 * pending bit and requests a rebind, hasPendingBindings reports that bit, and executeBindings only
 * clears it, so a rebind leaves every view as the screen code set it.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.fenveria.tsf.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of layout/marketing_photo_dialog.xml: the views the screens use.
 */
public class MarketingPhotoBinding extends ViewDataBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The image view takes slot 4 and the web view slot 6; only these two ids are in the table.
    sViewsWithIds.put(R.id.image_view, 4);
    sViewsWithIds.put(R.id.web_view, 6);
  }

  @NonNull
  public final WebView webView;
  @NonNull
  public final ImageView imageView;
  @NonNull
  public final ImageView imageView2;
  @NonNull
  public final ImageView imageView3;
  @NonNull
  public final MaterialButton materialButton;

  /** Bit 0x1: a full rebind is pending. */
  public long mDirtyFlags;

  public MarketingPhotoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull WebView webView, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull MaterialButton materialButton) {
    // Zero local fields means no observable is registered, so onFieldChange has nothing to react
    // to and returns false.
    super(bindingComponent, root, 0);
    this.webView = webView;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.materialButton = materialButton;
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
    // No variable id is accepted, so any call returns false and the caller learns the value was
    // not applied.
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
