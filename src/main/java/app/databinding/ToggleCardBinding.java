/*
 * Abstract binding for a toggle card that keeps its card, divider and icon views and a selected
 * flag for a subclass to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ToggleCardBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView iconView;

  /**
   * Selection state for the subclass's bind pass; it is null until set.
   */
  public Boolean mSelected;

  public ToggleCardBinding(DataBindingComponent _bindingComponent, View _root,
      View dividerView, CardView cardView, ImageView iconView) {
    // Passes zero observed local fields, so the base watches no observable values for this card.
    super((Object) _bindingComponent, _root, 0);
    this.dividerView = dividerView;
    this.cardView = cardView;
    this.iconView = iconView;
  }

   protected java.lang.Boolean selected;
}
