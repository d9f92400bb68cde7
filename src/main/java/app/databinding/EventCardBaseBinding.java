/*
 * Holds the fourteen views of a schedule card layout, plus the schedule and loaded values, for a
 * subclass that implements setSchedule and binds them. The constructor only stores the views it is
 * handed, so the subclass decides which layout view fills each field. The getters return those
 * same references, and two views are reachable under two names each.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenveria.tsf.model.EventSchedule;
import com.fenveria.tsf.ui.customize.PointDividerView;

/**
 * Base binding of a schedule card: the views and the schedule and loaded variables that
 * EventScheduleCardBinding binds. The lists read some views under a second name (getters below).
 */
public abstract class EventCardBaseBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;
  @NonNull
  public final ConstraintLayout contentLayout;
  @NonNull
  public final View hintView;
  @NonNull
  public final PointDividerView divider;
  @NonNull
  public final ImageView iconView;
  @NonNull
  public final ImageView expiredIcon;
  /** The clickable overlay over the card. */
  @NonNull
  public final View overlayView;
  @NonNull
  public final CardView secondCardView;
  @NonNull
  public final TextView dateView;
  @NonNull
  public final TextView timeView;
  @NonNull
  public final TextView addressView;
  @NonNull
  public final TextView memoView;
  @NonNull
  public final TextView expiredText;
  @NonNull
  public final TextView titleView;

  @Nullable
  protected EventSchedule mSchedule;
  @Nullable
  protected Boolean isLoaded;

  protected EventCardBaseBinding(DataBindingComponent bindingComponent, View root, CardView cardView,
      ConstraintLayout contentLayout, View hintView, PointDividerView divider, ImageView iconView,
      ImageView expiredIcon, View overlayView, CardView secondCardView, TextView dateView,
      TextView timeView, TextView addressView, TextView memoView, TextView expiredText,
      TextView titleView) {
    // The 0 means no observable fields are watched, so no field-change listeners are registered.
    super(bindingComponent, root, 0);
    this.cardView = cardView;
    this.contentLayout = contentLayout;
    this.hintView = hintView;
    this.divider = divider;
    this.iconView = iconView;
    this.expiredIcon = expiredIcon;
    this.overlayView = overlayView;
    this.secondCardView = secondCardView;
    this.dateView = dateView;
    this.timeView = timeView;
    this.addressView = addressView;
    this.memoView = memoView;
    this.expiredText = expiredText;
    this.titleView = titleView;
  }

  /**
   * getSchedule reads mSchedule, so a setter that does not store its argument there leaves
   * getSchedule returning the earlier value, or null.
   */
  public abstract void setSchedule(@Nullable EventSchedule schedule);

  @Nullable
  public EventSchedule getSchedule() {
    return mSchedule;
  }

  /**
   * getDotDivider and getDividerView return the same divider instance, so a change made through
   * either shows through the other.
   */
  public PointDividerView getDotDivider() {
    return divider;
  }

  public PointDividerView getDividerView() {
    return divider;
  }

  /**
   * getClickView and getPointView both return overlayView, so a click listener set through one
   * replaces any listener set through the other.
   */
  public View getClickView() {
    return overlayView;
  }

  public View getPointView() {
    return overlayView;
  }

  /**
   * The detail view is secondCardView, not cardView.
   */
  public View getDetailView() {
    return secondCardView;
  }

  public ImageView getScheduleIcon() {
    return iconView;
  }

  public ImageView getExpireIcon() {
    return expiredIcon;
  }

  /**
   * The schedule text is titleView. dateView, timeView, addressView and memoView have no getters
   * and are reached through the public fields.
   */
  public TextView getScheduleText() {
    return titleView;
  }

  public TextView getExpireText() {
    return expiredText;
  }
}
