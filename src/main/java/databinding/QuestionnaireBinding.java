/*
 * Concrete binding for the questionnaire screen. It hands its constraint layout, progress bar and
 * list to the superclass and keeps its own dirty flag. No variables are bound, so executeBindings
 * only clears that flag.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.fenveria.tsf.R;

/**
 * Binding of layout/questionnaire_fragment.xml, the QuestionnaireFragmentBinding the questionnaire screen uses.
 */
public class QuestionnaireBinding extends app.databinding.QuestionnaireFragmentBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    // Ids are paired with slots 1, 2 and 4; the table is filled once at class load.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recycler_view, 1);
    sViewsWithIds.put(R.id.constraint_layout, 2);
    sViewsWithIds.put(R.id.progress_bar, 4);
  }

  /** Bit 0x1: a full rebind is pending. */
  public long mDirtyFlags;

  public QuestionnaireBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull ConstraintLayout constraintLayout, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView) {
    // No rebind is requested here, so mDirtyFlags stays 0 until invalidateAll runs.
    super(bindingComponent, root, constraintLayout, progressBar, recyclerView);
  }

  @Override
  public void setRootTag(View root) {
    // The override is public, so code outside the binding can call it; it adds nothing else.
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
    // The pass this schedules only resets the flag.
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
    // Always false, since this binding declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so no change is reported.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
