package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.fenveria.tsf.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of layout/true_or_false_dialog.xml: the views the screens use.
 */
public class TrueOrFalseBinding extends ViewDataBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.text_view, 4);
    sViewsWithIds.put(R.id.inner_view, 5);
    sViewsWithIds.put(R.id.radio_group, 6);
  }

  @NonNull
  public final MaterialButton materialButton;
  @NonNull
  public final RadioButton radioButton;
  @NonNull
  public final TextView textView;
  @NonNull
  public final RadioGroup radioGroup;
  @NonNull
  public final View innerView;
  @NonNull
  public final RadioButton radioButton2;

  /** Bit 0x1: a full rebind is pending. */
  public long mDirtyFlags;

  public TrueOrFalseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull MaterialButton materialButton, @NonNull RadioButton radioButton, @NonNull TextView textView, @NonNull RadioGroup radioGroup, @NonNull View innerView, @NonNull RadioButton radioButton2) {
    super(bindingComponent, root, 0);
    this.materialButton = materialButton;
    this.radioButton = radioButton;
    this.textView = textView;
    this.radioGroup = radioGroup;
    this.innerView = innerView;
    this.radioButton2 = radioButton2;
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
  }
}
