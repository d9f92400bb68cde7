/*
 * Declares an abstract data-binding base for a card layout. It holds three view references (a
 * card, a label and an icon) that a subclass passes to the constructor. Public fields hold two
 * strings, two Boolean flags and a click listener. Subclasses implement the five nullable setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBinding2 extends ViewDataBinding {
  public final CardView cardView;

  public final TextView labelView;

  public final ImageView iconView;

  public String primaryText;

  public String secondaryText;

  public Boolean visibleFlag;

  public Boolean enabledFlag;

  public View.OnClickListener clickListener;

  public CardItemBinding2(DataBindingComponent _bindingComponent, View _root,
      CardView cardView, TextView labelView, ImageView iconView) {
    // The third argument to ViewDataBinding is its local field count. Zero means this base
    // registers no observable fields for change callbacks.
    super((Object) _bindingComponent, _root, 0);
    this.cardView = cardView;
    this.labelView = labelView;
    this.iconView = iconView;
  }

  public abstract void setVisible(@Nullable Boolean Visible);

  public abstract void setPrimaryText(@Nullable String primaryText);

  public abstract void setSecondaryText(@Nullable String secondaryText);

  public abstract void setEnabled(@Nullable Boolean Enabled);

  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener);
}
