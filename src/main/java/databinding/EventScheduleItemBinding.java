/*
 * Shows one EventSchedule in four text views. setEventSchedule stores the schedule and requests a
 * rebind; executeBindings then writes its date, time, address and memo into views held by the
 * superclass.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.EventScheduleBinding3;
import com.fenveria.tsf.emnu.HouseType;
import com.fenveria.tsf.model.EventSchedule;
import com.fenveria.tsf.ui.customize.PointDividerView;

/**
 * Binding of layout/event_schedule_item.xml, one row of an event's schedule on the guide's detail
 * page: the schedule's date, time, place and memo, in the order of the hub's schedule row
 * (ImEventScheduleItemBindingImpl).
 */
public class EventScheduleItemBinding extends EventScheduleBinding3 {
  /** Bit 0x1: a full rebind is pending. */
  public long mDirtyFlags = -1L;
  public EventSchedule eventSchedule;
  public HouseType houseType;

  public EventScheduleItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // mapBindings collects nine slots from the layout; slots 1 to 8 go to the superclass in the
    // order its constructor takes them.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, null));
  }

  private EventScheduleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (CardView) bindings[1], (PointDividerView) bindings[7], (CardView) bindings[6],
        (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5],
        (View) bindings[8]);
    // Clears the tag on every non-null mapped view so no layout tag stays on them.
    for (Object view : bindings) {
      if (view != null) ((View) view).setTag(null);
    }
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setEventSchedule(EventSchedule eventSchedule) {
    this.eventSchedule = eventSchedule;
    invalidateAll();
  }

  @Override
  public void setHouseType(HouseType houseType) {
    // Stored only: no rebind, and executeBindings does not read it.
    this.houseType = houseType;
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
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // With no schedule the texts keep their old values rather than being cleared. Note the
    // mapping: date goes to priceText, time to subtitleText, address to timeText and memo to
    // titleText.
    if (dirtyFlags != 0 && eventSchedule != null) {
      priceText.setText(eventSchedule.getDate());
      subtitleText.setText(eventSchedule.getTime());
      timeText.setText(eventSchedule.getAddr());
      titleText.setText(eventSchedule.getMemo());
    }
  }
}
