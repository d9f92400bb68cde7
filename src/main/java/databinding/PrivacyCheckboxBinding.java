/*
 * Exposes the privacy dialog's web page, check box, buttons, text and inner containers to the
 * dialog code, which configures them itself. There are no variables: setVariable and onFieldChange
 * always return false, and executeBindings only resets the dirty flag that invalidateAll sets.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.fenveria.tsf.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of layout/privacy_dialog_with_checkbox.xml: the views the screens use.
 */
public class PrivacyCheckboxBinding extends ViewDataBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    // Five ids are paired with slots 3 through 7, one slot each. The table is filled once when the
    // class loads.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.inner_view, 3);
    sViewsWithIds.put(R.id.web_view, 4);
    sViewsWithIds.put(R.id.inner_view2, 5);
    sViewsWithIds.put(R.id.check_box, 6);
    sViewsWithIds.put(R.id.material_button, 7);
  }

  @NonNull
  public final CheckBox checkBox;
  @NonNull
  public final MaterialButton materialButton;
  @NonNull
  public final WebView webView;
  @NonNull
  public final MaterialButton materialButton2;
  @NonNull
  public final TextView textView;
  @NonNull
  public final View innerView;
  @NonNull
  public final View innerView2;

  /** Bit 0x1: a full rebind is pending. */
  public long mDirtyFlags;

  /**
   * The constructor only stores the given views; it neither tags root nor calls invalidateAll, so
   * mDirtyFlags stays 0 until invalidateAll runs.
   */
  public PrivacyCheckboxBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull CheckBox checkBox, @NonNull MaterialButton materialButton, @NonNull WebView webView, @NonNull MaterialButton materialButton2, @NonNull TextView textView, @NonNull View innerView, @NonNull View innerView2) {
    super(bindingComponent, root, 0);
    this.checkBox = checkBox;
    this.materialButton = materialButton;
    this.webView = webView;
    this.materialButton2 = materialButton2;
    this.textView = textView;
    this.innerView = innerView;
    this.innerView2 = innerView2;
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
    // This schedules executeBindings, which binds nothing and only returns the flag to 0.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // The flag is read under the same lock that invalidateAll and executeBindings write it with,
    // so a concurrent change is not half seen.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Refuses every id, as the layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so this never reports a change.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
