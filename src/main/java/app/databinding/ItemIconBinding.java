/*
 * Base binding for an item holding a label and an icon; it stores both views and watches no
 * observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemIconBinding extends ViewDataBinding {
  public final TextView labelView;

  public final ImageView iconView;

  public ItemIconBinding(View _root, ImageView iconView, TextView labelView,
      DataBindingComponent _bindingComponent) {
    // The component is passed to super first, while this constructor takes it last, after the root
    // and views.
    super((Object) _bindingComponent, _root, 0);
    this.labelView = labelView;
    this.iconView = iconView;
  }
}
