/*
 * Binds an EventInfo and three extra values (expired, selected, image) onto the views of an event
 * row. Each setter stores its value, ORs one bit into dirtyFlags under the object lock and
 * requests a rebind. executeBindings later takes a snapshot of the flags, clears them, works out
 * derived values only for the groups whose bits are set, and then writes to views behind the same
 * masks. Bit 0x10, set by invalidateAll, is in every mask, so it makes every group recompute.
 */
package app.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.fenveria.tsf.R;
import com.fenveria.tsf.model.EventInfo;
import com.fenveria.tsf.util.AppUtils;

import java.util.ArrayList;

public final class EventInfoBinding extends EventItemBinding2 {

  /**
   * Maps the ids of views that carry no binding tag to fixed slots in the bindings array. Slots 7
   * and 8 are passed to the superclass.
   */
  public static final SparseIntArray viewIdIndex;

  static {
    viewIdIndex = new SparseIntArray();
    viewIdIndex.put(R.id.divider, 7);
    viewIdIndex.put(R.id.event_holder, 8);
    viewIdIndex.put(R.id.item_divider, 9);
    viewIdIndex.put(R.id.contentLayout, 10);
    viewIdIndex.put(R.id.controlLayout, 11);
  }

  // views
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final View divider;

  // State field: 0x1 expired, 0x2 image, 0x4 selected, 0x8 event, 0x10 invalidate all.
  public long dirtyFlags = -1L;

  public EventInfoBinding(@NonNull View root,
                          @Nullable DataBindingComponent bindingComponent) {
    // mapBindings fills an array of 12 slots (indices 0 to 11) from the root, using the tagged
    // views plus viewIdIndex.
    this(root, bindingComponent, mapBindings(bindingComponent, root, 12, null, viewIdIndex));
  }

  private EventInfoBinding(@NonNull View root,
                           @Nullable DataBindingComponent bindingComponent,
                           @NonNull Object[] bindings) {
    super(bindingComponent, root
        , (TextView) bindings[5]
        , (ConstraintLayout) bindings[7]
        , (RecyclerView) bindings[8]
        , (TextView) bindings[4]
        , (ImageView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[6]
        );
    // Clears the tags that mapBindings consumed, so the views keep no binding markers.
    this.countText.setTag(null);
    this.dateText.setTag(null);
    this.layout = (ConstraintLayout) bindings[0];
    this.layout.setTag(null);
    this.divider = (View) bindings[1];
    this.divider.setTag(null);
    this.iconView.setTag(null);
    this.subtitleText.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    // Sets 0x10 so that the first executeBindings run fills every view.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing. Other pending bits are dropped, but every mask tested in
        // executeBindings contains 0x10, so nothing is skipped.
        dirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        // Only bits 0x1 to 0x10 are ever stored in the field. The derived bits are set only on the
        // local copy inside executeBindings.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // These ids match the ones each setter passes to notifyPropertyChanged. An unknown id
      // returns false, and a value of the wrong type fails at the cast.
      if (55 == variableId) {
        setExpired((Boolean) variable);
      }
      else if (72 == variableId) {
        setImage((Bitmap) variable);
      }
      else if (82 == variableId) {
        setSelected((Boolean) variable);
      }
      else if (46 == variableId) {
        setEvent((EventInfo) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public final void setExpired(@Nullable Boolean Expired) {
    // Each setter follows the same order: store the field, mark its dirty bit, notify listeners,
    // then schedule a rebind.
    this.expired = Expired;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(55);
    super.requestRebind();
  }
  @Override
  public final void setImage(@Nullable Bitmap Image) {
    this.image = Image;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(72);
    super.requestRebind();
  }
  @Override
  public final void setSelected(@Nullable Boolean Selected) {
    this.selected = Selected;
    synchronized(this) {
        dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(82);
    super.requestRebind();
  }
  @Override
  public final void setEvent(@Nullable EventInfo Event) {
    this.event = Event;
    synchronized(this) {
        dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(46);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so every field change is reported as not handled.
    switch (localFieldId) {
        default:
        return false;
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        // Clearing the flags inside the lock means a setter that runs during this pass sets fresh
        // bits and schedules another pass.
        this.dirtyFlags = 0;
    }
    Boolean Expired = this.expired;
    Bitmap Image = this.image;
    Boolean itemSelected = this.selected;
    EventInfo Event = this.event;

    // Mask 0x19 covers expired, event and invalidate-all, because the divider depends on both
    // expired and the event. safeUnbox turns a null into false, so a null expired counts as not
    // expired.
    long expiredFlags = dirtyFlags & 0x19L;
    boolean notExpired;
    if (expiredFlags != 0) {
        boolean expiredValue = ViewDataBinding.safeUnbox(Expired);
        notExpired = !expiredValue;
        if (expiredFlags != 0) {
            if (!expiredValue) {
                    // Bits above 0x10 exist only in this local copy. They steer the later branches
                    // of this method.
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
    } else {
        notExpired = false;
    }

    // Mask 0x14 covers selected and invalidate-all. A null or false selected picks eight_dp, and
    // true picks thirty_two_dp.
    long selectedFlags = dirtyFlags & 0x14L;
    float backMargin;
    if (selectedFlags != 0) {
        boolean selectedValue = ViewDataBinding.safeUnbox(itemSelected);
        if (selectedFlags != 0) {
            dirtyFlags |= selectedValue ? 0x100000L : 0x80000L;
        }
        backMargin = this.layout.getResources().getDimension(selectedValue ? R.dimen.thirty_two_dp : R.dimen.eight_dp);
    } else {
        backMargin = 0f;
    }

    // Mask 0x18 covers event and invalidate-all. A null event gives null texts, a null zone and
    // showCategory false.
    long eventFlags = dirtyFlags & 0x18L;
    boolean showCategory;
    boolean hasZone;
    int titleBackground;
    int textViewBackground;
    int dateTextBackground;
    String categoryString;
    String title;
    ArrayList<String> zone;
    int categoryVisibility;
    if (eventFlags != 0) {
        if (Event != null) {
            categoryString = Event.getCategory();
            title = Event.getTitle();
            showCategory = Event.getShowCategory();
            zone = Event.getZone();
        } else {
            categoryString = null;
            title = null;
            zone = null;
            showCategory = false;
        }
        if (eventFlags != 0) {
            if (showCategory) {
                    dirtyFlags |= 0x40000L;
            }
            else {
                    dirtyFlags |= 0x20000L;
            }
        }
        // hasZone starts true and is cleared for a null or empty zone. For example, a list of size
        // 2 keeps it true, and size 0 makes it false.
        hasZone = true;
        boolean hasTitle = title != null;
        categoryVisibility = showCategory ? View.VISIBLE : View.GONE;
        if ((dirtyFlags & 0x18L) != 0) {
            dirtyFlags |= hasTitle ? 0x1000000L : 0x800000L;
        }
        int zoneCount = zone != null ? zone.size() : 0;
        // A missing title gets the hint-colour background, so the empty row still shows a
        // placeholder block.
        titleBackground = hasTitle
                ? ViewDataBinding.getColorFromResource(this.titleText, android.R.color.transparent)
                : ViewDataBinding.getColorFromResource(this.titleText, R.color.page_change_hint_light);
        if (zoneCount <= 0) {
            hasZone = false;
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // 0x414440 contains the 0x40, 0x4000 and 0x400000 bits that enable the first-zone
            // lookup below. 0x20A220 contains none of them, so an empty zone list is never
            // indexed.
            dirtyFlags |= hasZone ? 0x414440L : 0x20A220L;
        }
        textViewBackground = hasZone
                ? ViewDataBinding.getColorFromResource(this.countText, android.R.color.transparent)
                : ViewDataBinding.getColorFromResource(this.countText, R.color.page_change_hint_light);
        dateTextBackground = hasZone
                ? ViewDataBinding.getColorFromResource(this.dateText, android.R.color.transparent)
                : ViewDataBinding.getColorFromResource(this.dateText, R.color.page_change_hint_light);
    } else {
        categoryString = null;
        zone = null;
        title = null;
        dateTextBackground = 0;
        titleBackground = 0;
        textViewBackground = 0;
        hasZone = false;
        showCategory = false;
        categoryVisibility = 0;
    }

    // Because 0x4140 includes 0x100, this runs whenever the item is not expired. It re-reads
    // showCategory so the divider is right even when only expired changed and the event group was
    // skipped.
    if ((dirtyFlags & 0x4140L) != 0 && (dirtyFlags & 0x100L) != 0) {
        if (Event != null) {
            showCategory = Event.getShowCategory();
        }
        if ((dirtyFlags & 0x18L) != 0) {
            if (showCategory) {
                    dirtyFlags |= 0x40000L;
            }
            else {
                    dirtyFlags |= 0x20000L;
            }
        }
    }

    String firstZone;
    int eventDarkColor;
    if ((dirtyFlags & 0x404040L) != 0) {
        if (zone != null) {
            // The guard bits are only set when hasZone is true, so the zone list has at least one
            // entry here.
            firstZone = zone.get(0);
        } else {
            firstZone = null;
        }
        if ((dirtyFlags & 0x4040L) != 0 && Event != null) {
            // The dark colour is looked up for the first zone only.
            eventDarkColor = Event.getZoneDarkColor(firstZone);
        } else {
            eventDarkColor = 0;
        }
    } else {
        firstZone = null;
        eventDarkColor = 0;
    }

    int textViewColor;
    String zoneLabel;
    if ((dirtyFlags & 0x18L) != 0) {
        // With no zone, both the count text and the date text get transparent colours, matching
        // the placeholder label.
        textViewColor = hasZone ? eventDarkColor
                : ViewDataBinding.getColorFromResource(this.countText, android.R.color.transparent);
        if (!hasZone) {
            eventDarkColor = ViewDataBinding.getColorFromResource(this.dateText, android.R.color.transparent);
        }
        // placeholder text keeps the label's size while there is no zone
        zoneLabel = hasZone ? firstZone : "         ";
    } else {
        zoneLabel = null;
        eventDarkColor = 0;
        textViewColor = 0;
    }

    long dividerFlags = dirtyFlags & 0x19L;
    int dividerVisibility;
    if (dividerFlags != 0) {
        // The divider shows only when the item is not expired and the category is shown. For
        // example, expired null with showCategory true gives VISIBLE, while expired true gives
        // GONE.
        if (!notExpired) {
            showCategory = false;
        }
        if (dividerFlags != 0) {
            dirtyFlags |= showCategory ? 0x1000L : 0x800L;
        }
        dividerVisibility = showCategory ? View.VISIBLE : View.GONE;
    } else {
        dividerVisibility = 0;
    }

    // batch finished
    if ((dirtyFlags & 0x18L) != 0) {
        // The view writes reuse the masks from above, so only views whose inputs changed are
        // touched.
        ViewBindingAdapter.setBackground(this.countText, Converters.convertColorToDrawable(textViewBackground));
        this.countText.setTextColor(textViewColor);
        ViewBindingAdapter.setBackground(this.dateText, Converters.convertColorToDrawable(dateTextBackground));
        TextViewBindingAdapter.setText(this.dateText, zoneLabel);
        this.dateText.setTextColor(eventDarkColor);
        TextViewBindingAdapter.setText(this.subtitleText, categoryString);
        this.subtitleText.setVisibility(categoryVisibility);
        ViewBindingAdapter.setBackground(this.titleText, Converters.convertColorToDrawable(titleBackground));
        TextViewBindingAdapter.setText(this.titleText, title);
    }
    if ((dirtyFlags & 0x14L) != 0) {
        // Receives the dimension in pixels resolved above, either the eight_dp or the
        // thirty_two_dp value.
        AppUtils.setBackBitmap(this.layout, backMargin);
    }
    if ((dirtyFlags & 0x19L) != 0) {
        this.divider.setVisibility(dividerVisibility);
    }
    if ((dirtyFlags & 0x12L) != 0) {
        // Mask 0x12 covers image and invalidate-all. The bitmap is passed as is, including null.
        AppUtils.setImageWithFade(this.iconView, Image);
    }
  }
}
