/*
 * Shows the category text of one event type inside a card. Setting the variable with id 172 stores
 * the event type, marks bit 0x1 and requests a rebind. executeBindings then reads the category, or
 * null when no event type is set, and writes it to the text view. Bit 0x2 comes from
 * invalidateAll, so mask 0x3 covers both a new value and a full refresh.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.fenveria.tsf.model.EventType;

public final class EventCategoryBinding extends ObjectBinding {
  public final TextView categoryView;

  /**
   * Starts as all ones; the constructor's invalidateAll replaces it with 0x2.
   */
  public long dirtyFlags = -1L;

  public EventCategoryBinding(View root, DataBindingComponent bindingComponent) {
    // Two slots: 0 is the card root, which only has its tag cleared, and 1 is the category text
    // view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
  }
  private EventCategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    ((MaterialCardView) bindings[0]).setTag(null);
    this.categoryView = (TextView) bindings[1];
    this.categoryView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only id 172 is accepted; the value is cast to EventType, so a value of another type throws
    // ClassCastException here.
    if (172 == variableId) {
      this.data = (EventType) variable;
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(172);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // The stored variable is cast back to EventType; when it is null the category stays null and
    // setText clears the view.
    EventType data = (EventType) this.data;
    java.lang.String dataCategory = null;

    if ((dirtyFlags & 0x3L) != 0) {

      if (data != null) {
        dataCategory = data.getCategory();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.categoryView, dataCategory);
    }
  }
}
