/*
 * Binds one event detail item by writing the event's title, the first entry of its schedule and a
 * location label into views held by the parent class. setLabel and setEventInfo store their value
 * in parent fields and call invalidateAll, which sets the dirty flag and requests a rebind.
 * executeBindings then clears the flag and reads eventInfo and labelText. setCount and setSelected
 * only store their value, and executeBindings reads neither.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.fenveria.tsf.model.EventInfo;
import com.fenveria.tsf.R;
import com.fenveria.tsf.ui.customize.PointDividerView;

/**
 * Binding of layout/item_im_official_event_detail.xml: the views the screens use.
 */
public class TortaNorItemBinding extends ItemImOfficialEventDetailBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image_view, 5);
    sViewsWithIds.put(R.id.image_view2, 6);
    sViewsWithIds.put(R.id.inner_view, 7);
  }

  @NonNull
  public final View innerView;
  @NonNull
  public final PointDividerView pointDividerView;
  @NonNull
  public final ImageView imageView;
  @NonNull
  public final ImageView imageView2;
  @NonNull
  public final TextView textView;
  @NonNull
  public final TextView textView2;
  @NonNull
  public final TextView textView3;

  /** Bit 0x1: a full rebind is pending. */
  public long mDirtyFlags;

  public TortaNorItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull View innerView, @NonNull PointDividerView pointDividerView, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
    // Passes textView3 before textView2 to the parent, the reverse of this constructor's own
    // order. Both are TextViews, so changing either order still compiles and shows up only as text
    // landing in the wrong view.
    super(bindingComponent, root, innerView, pointDividerView, imageView, imageView2, textView, textView3, textView2);
    this.innerView = innerView;
    this.pointDividerView = pointDividerView;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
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
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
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
  public void setCount(Integer count) {
    this.count = count;
  }

  @Override
  public void setSelected(Boolean selected) {
    this.selected = selected;
  }

  @Override
  public void setLabel(String label) {
    this.labelText = label;
    // The rebind this requests is what carries the new labelText into locationView on the next
    // pass.
    invalidateAll();
  }

  @Override
  public void setEventInfo(EventInfo eventInfo) {
    this.eventInfo = eventInfo;
    invalidateAll();
  }

  @Override
  public void setOnClickListener(@Nullable View.OnClickListener clickListener) {
    // The listener is attached to the parent's divider view, not to this binding's root.
    divider.setOnClickListener(clickListener);
  }

  /** The event's title, its first schedule's date and time, and its floor label. */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Reading the field once into a local means every check and read below uses the same object,
    // even if setEventInfo runs meanwhile.
    EventInfo info = eventInfo;
    titleView.setText(info != null ? info.getTitle() : null);
    // Only the first schedule entry is shown, as its date, a space and then its time; a date of
    // "Sat" with a time of "10:00" gives "Sat 10:00". A null info or an empty schedule sets the
    // text to null.
    timeView.setText(info != null && !info.getSchedule().isEmpty()
        ? info.getSchedule().get(0).getDate() + " " + info.getSchedule().get(0).getTime() : null);
    // labelText is written even when eventInfo is null, so the location can show without an event.
    locationView.setText(labelText);
  }
}
