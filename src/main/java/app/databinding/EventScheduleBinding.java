/*
 * Abstract binding for an event schedule layout. It holds the eight view references it is given,
 * plus the schedule and visible variables, and leaves setSchedule to a subclass that writes the
 * values into the views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenveria.tsf.model.EventSchedule;
import com.fenveria.tsf.ui.customize.PointDividerView;

public abstract class EventScheduleBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView locationView;

  @NonNull
  public final PointDividerView pointDivider;

  @NonNull
  public final CardView secondCardView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView memoView;

  /**
   * Schedule model read by the subclass during its bind pass and set through setSchedule.
   */
  public EventSchedule mSchedule;

  /**
   * Visibility flag; this class declares no setter for it.
   */
  public Boolean mVisible;

  /**
   * The parameters arrive in a different order from the field declarations, and each is stored
   * under its own name.
   */
  public EventScheduleBinding(DataBindingComponent _bindingComponent, View _root,
      CardView cardView, PointDividerView pointDivider, CardView secondCardView,
      TextView dateView, TextView locationView, TextView timeView, TextView memoView,
      View divider) {
    // Passes zero as the count of observed local fields, so the base tracks no observable fields
    // for this layout.
    super((Object) _bindingComponent, _root, 0);
    this.cardView = cardView;
    this.pointDivider = pointDivider;
    this.secondCardView = secondCardView;
    this.dateView = dateView;
    this.locationView = locationView;
    this.timeView = timeView;
    this.memoView = memoView;
    this.divider = divider;
  }

  public abstract void setSchedule(@Nullable EventSchedule schedule);
}
