/*
 * Shows one label in a text view. setLabel stores the text in the inherited labelText, sets the
 * dirty bit and asks for a rebind, and executeBindings later copies that text into textView. The
 * flag is read and cleared under the instance lock, so a setLabel that overlaps a rebind is either
 * applied in that pass or leaves the bit set for the next one.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.SimpleLabelBinding;

/**
 * Binding of layout/search_record_list_item_view.xml: the views the screens use; the keyword and
 * record lists read it as the SimpleLabelBinding it implements (a label in its container).
 */
public class SearchRecordItemBinding extends SimpleLabelBinding {

  @NonNull
  public final LinearLayout linearLayout;
  @NonNull
  public final TextView textView;

  /** Bit 0x1: a full rebind is pending. */
  public long mDirtyFlags;

  /**
   * No invalidateAll here and mDirtyFlags starts at 0, so the text view stays untouched until
   * setLabel or invalidateAll runs.
   */
  public SearchRecordItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull LinearLayout linearLayout, @NonNull TextView textView) {
    super(bindingComponent, root, linearLayout, textView);
    this.linearLayout = linearLayout;
    this.textView = textView;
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
  public void setLabel(String label) {
    labelText = label;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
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
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if (dirtyFlags != 0) {
      // Several setLabel calls before one rebind collapse into a single write: after labels "a"
      // then "b", the one pass sets "b".
      textView.setText(labelText);
    }
  }
}
