/*
 * Declares the binding for an event detail row: it keeps references to a divider, a left point
 * divider, two icons and the title, time and location texts, plus the variables count, selected,
 * labelText and eventInfo. Subclasses implement the setters, including a click listener that has
 * no field here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenveria.tsf.model.EventInfo;
import com.fenveria.tsf.ui.customize.PointDividerView;

public abstract class ItemImOfficialEventDetailBinding extends ViewDataBinding {
  public final View divider;

  public final PointDividerView left;

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final TextView timeView;

  public final TextView titleView;

  public final TextView locationView;

  public Integer count;

  public Boolean selected;

  public String labelText;

  public EventInfo eventInfo;

  /**
   * Parameter order differs from field order: title comes before time, so callers must pass
   * titleView, then timeView, then locationView.
   */
  public ItemImOfficialEventDetailBinding(DataBindingComponent _bindingComponent, View _root, View divider,
      PointDividerView left, ImageView leftIcon, ImageView rightIcon, TextView titleView,
      TextView timeView, TextView locationView) {
    super((Object) _bindingComponent, _root, 0);
    this.divider = divider;
    this.left = left;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.titleView = titleView;
    this.timeView = timeView;
    this.locationView = locationView;
  }

  public abstract void setCount(Integer count);

  public abstract void setSelected(Boolean selected);

  public abstract void setLabel(String label);

  public abstract void setEventInfo(EventInfo eventInfo);

  public abstract void setOnClickListener(@Nullable View.OnClickListener clickListener);
}
