/*
 * Event row binding that shows an EventInfo's title, content and fee and a bitmap. Setting the
 * event or the bitmap schedules a rebind; executeBindings then copies both into the views handed
 * to the superclass.
 */
package databinding;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.EventDetailBinding3;
import com.fenveria.tsf.R;
import com.fenveria.tsf.model.EventInfo;

/**
 * Binding of layout/event_list_item.xml, the calendar's event row (EventAdapter): the row itself
 * is the container; title, content and fee texts, the first picture and the date chips.
 */
public class EventListItemBinding extends EventDetailBinding3 {
  /** Bit 0x1: a full rebind is pending. */
  public long mDirtyFlags = -1L;

  public EventListItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // The root itself is passed as the container, and each other view is found by id on the root;
    // an id absent from the layout yields null.
    super(bindingComponent, root, (ConstraintLayout) root, root.findViewById(R.id.event_dates),
        root.findViewById(R.id.event_description), root.findViewById(R.id.event_icon),
        root.findViewById(R.id.event_price), root.findViewById(R.id.event_title));
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setEventInfo(@Nullable EventInfo eventInfo) {
    mEventInfo = eventInfo;
    invalidateAll();
  }

  @Override
  public void setFavorite(@Nullable Boolean favorite) {
    // Only stored: no rebind is requested and executeBindings never reads it.
    mFavorite = favorite;
  }

  @Override
  public void setBitmap(@Nullable Bitmap bitmap) {
    mBitmap = bitmap;
    invalidateAll();
  }

  @Override
  public void setIsBusy(@Nullable Boolean isBusy) {
    // Like favorite, stored without a rebind.
    mIsBusy = isBusy;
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
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // A null event clears all three texts and a null bitmap clears the icon; the date chips view
    // is not touched here.
    EventInfo info = mEventInfo;
    title.setText(info != null ? info.getTitle() : null);
    description.setText(info != null ? info.getContent() : null);
    price.setText(info != null ? info.getFee() : null);
    icon.setImageBitmap(mBitmap);
  }
}
