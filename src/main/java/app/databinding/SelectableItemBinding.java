/*
 * Base binding for a selectable entry with a photo and a name. It stores the item and the selected
 * flag, which concrete subclasses fill in through the abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import quickguide.QuickNavParam;

public abstract class SelectableItemBinding extends ViewDataBinding {
  public final ImageView photoView;

  public final TextView nameView;

  public QuickNavParam mItem;

  public Boolean mSelected;

  public SelectableItemBinding(View _root, ImageView photoView, TextView nameView,
      DataBindingComponent _bindingComponent) {
    // The 0 means no observable fields are watched.
    super((Object) _bindingComponent, _root, 0);
    this.photoView = photoView;
    this.nameView = nameView;
  }

  public abstract void setItem(QuickNavParam item);

  public abstract void setSelected(Boolean selected);
}
