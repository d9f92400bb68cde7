/*
 * Card row binding whose setters store title, subtitle, checked, opened and the click listener in
 * superclass fields. executeBindings only clears the dirty flag, so this class pushes none of the
 * stored values into the views.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/im_drag_and_match_left_item.xml: a card with a title and an icon; the setters keep their values.
 */
public class ImDragLeftItemBinding extends app.databinding.CardItemBinding {
  /** Bit 0x1: a full rebind is pending. */
  public long mDirtyFlags = -1L;

  public ImDragLeftItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // mapBindings gathers four slots; slots 1 to 3 are the card, the title text and the icon image
    // handed to the superclass.
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
  }

  private ImDragLeftItemBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root, (androidx.cardview.widget.CardView) bindings[1],
        (android.widget.TextView) bindings[2], (android.widget.ImageView) bindings[3]);
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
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
      return mDirtyFlags != 0;
    }
  }

  /**
   * These setters neither mark the binding dirty nor request a rebind.
   */
  @Override
  public void setTitle(String title) { this.title = title; }

  @Override
  public void setChecked(Boolean checked) { this.checked = checked; }

  @Override
  public void setSubtitle(String subtitle) { this.subtitle = subtitle; }

  @Override
  public void setOpened(Boolean opened) { this.opened = opened; }

  @Override
  public void setOnClickListener(@Nullable View.OnClickListener clickListener) { this.clickListener = clickListener; }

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
    // Clears the flag and binds nothing to the views.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
