/*
 * Binds one list item made of a card, a title and an icon inside a root layout, driven by a house
 * type, a highlight flag, a favorite flag, a click listener and a title. Each setter stores its
 * value, sets a dirty bit under the object lock and requests a rebind. executeBindings then takes
 * and clears the bits and writes only the affected values into the views. The house type picks one
 * background tint shared by title and icon. Highlight adds a card foreground and turns on clicks,
 * favorite adds a title background, and an empty title hides the whole item.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.fenveria.tsf.R;
import com.fenveria.tsf.emnu.HouseType;

public final class DragAndMatchRightItemBindingImpl extends DragAndMatchRightItemBinding {
  /**
   * Root view from binding slot 0; its visibility follows whether the title is empty.
   */
  public final ConstraintLayout rootLayout;

  /**
   * Pending-change bits; starts as all ones, but the constructor's invalidateAll replaces it with
   * 0x20 before any binding pass runs.
   */
  public long dirtyFlags = -1L;

  public DragAndMatchRightItemBindingImpl(View root, DataBindingComponent bindingComponent) {
    // Maps the inflated layout into four slots: 0 root layout, 1 card, 2 title, 3 icon, matching
    // the casts in the private constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
  }
  private DragAndMatchRightItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (CardView) bindings[1]
        , (TextView) bindings[2]
        , (ImageView) bindings[3]
        );
    // Clearing the tags set in the layout frees the views for ordinary tag use; setRootTag then
    // links the root view back to this binding.
    this.cardView.setTag(null);
    this.titleView.setTag(null);
    this.iconView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Schedules the first full pass, so the views show the initial state: null Booleans unbox to
    // false and a null title hides the root.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 0x20 is the full-rebind bit: every mask tested in executeBindings (0x21, 0x22, 0x24, 0x2a,
      // 0x30) includes it, so the next pass rewrites every view.
      dirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Non-zero means a setter or invalidateAll ran since the last executeBindings, which resets
      // the field to zero.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Dispatches by variable id to the typed setter so that the same bit, notification and rebind
    // steps apply. A value of the wrong type throws ClassCastException at the cast, and an unknown
    // id returns false so the caller knows this layout has no such variable.
    if (71 == variableId) {
      setHouseType((HouseType) variable);
    }
    else if (18 == variableId) {
      setHighlighted((java.lang.Boolean) variable);
    }
    else if (138 == variableId) {
      setFavorite((java.lang.Boolean) variable);
    }
    else if (105 == variableId) {
      setOnClickListener((View.OnClickListener) variable);
    }
    else if (109 == variableId) {
      setTitle((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Each setter marks its own bit: house type 0x1, highlighted 0x2, favorite 0x4, listener 0x8,
   * title 0x10.
   */
  // No expression here reads it: stored only.
  @Override
  public final void setExpanded(Boolean expanded) {
    this.mExpanded = expanded;
  }

  @Override
  public final void setHighlighted(Boolean Highlighted) {
    this.mHighlighted = Highlighted;
    // The lock pairs with the read-and-clear in executeBindings, so a bit set during a pass is
    // either taken by that pass or left for the next one.
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    // Observers are told of the change first; the views change only later, when the requested
    // executeBindings runs, not inside this call.
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  public final void setHouseType(HouseType HouseType) {
    this.mHouseType = HouseType;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(71);
    super.requestRebind();
  }

  @Override
  public final void setTitle(String Title) {
    this.mTitle = Title;
    synchronized(this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(109);
    super.requestRebind();
  }

  @Override
  public final void setFavorite(Boolean Favorite) {
    this.mFavorite = Favorite;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(138);
    super.requestRebind();
  }

  @Override
  public void setOnClickListener(@Nullable View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(105);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No variable here is an observable object, so changes arrive only through the setters and
    // nothing is rebound from this path.
    return false;
  }

  @Override
  public final void executeBindings() {
    // The flags are copied and cleared in one locked step; setters that run after this point
    // schedule a new pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Each variable is read once into a local, so a setter running mid-pass cannot mix old and new
    // values within this pass.
    HouseType houseType = mHouseType;
    java.lang.Boolean highlighted = mHighlighted;
    java.lang.Boolean favorite = mFavorite;
    View.OnClickListener clickListener = mClickListener;
    java.lang.String title = mTitle;
    boolean houseTypeNTSEC = false;
    boolean highlightedBoolean = false;
    Drawable highlightedForeground = null;
    Drawable favoriteBackground = null;
    int rootVisibility = 0;
    boolean houseTypeNMMST = false;
    boolean houseTypeNMNS = false;
    boolean houseTypeNMMBA = false;
    boolean houseTypeNSTM = false;
    int titleTint = 0;
    int iconTint = 0;
    int titleBackgroundTint = 0;
    int iconBackgroundTint = 0;

    // Bits above 0x20 in the local copy are branch markers that record which side of each test was
    // taken, so later steps run only on the branch that applies. Here 0x80 and 0x800 mark NTSEC,
    // while 0x40 and 0x400 send the title and icon tints on through the remaining house-type
    // tests.
    if ((dirtyFlags & 0x21L) != 0) {

      // read houseType == HouseType.NTSEC
      houseTypeNTSEC = (houseType) == (HouseType.NTSEC);
      if((dirtyFlags & 0x21L) != 0) {
        if(houseTypeNTSEC) {
            dirtyFlags |= 0x80L;
            dirtyFlags |= 0x800L;
        }
        else {
            dirtyFlags |= 0x40L;
            dirtyFlags |= 0x400L;
        }
      }
    }
    if ((dirtyFlags & 0x2aL) != 0) {

      // read highlighted
      highlightedBoolean = ViewDataBinding.safeUnbox(highlighted);
      if((dirtyFlags & 0x22L) != 0) {
        if(highlightedBoolean) {
            dirtyFlags |= 0x800000L;
        }
        else {
            dirtyFlags |= 0x400000L;
        }
      }
      if((dirtyFlags & 0x2aL) != 0) {
        if(highlightedBoolean) {
            dirtyFlags |= 0x80000000L;
        }
        else {
            dirtyFlags |= 0x40000000L;
        }
      }
      // the card gets a foreground drawable only while highlighted
      if(((dirtyFlags & 0x22L) != 0) && highlightedBoolean) {
        highlightedForeground = AppCompatResources.getDrawable(cardView.getContext(), R.drawable.ic_item_normal);
      }
    }
    if ((dirtyFlags & 0x24L) != 0) {

      // read favorite
      boolean favoriteBoolean = ViewDataBinding.safeUnbox(favorite);
      if((dirtyFlags & 0x24L) != 0) {
        if(favoriteBoolean) {
            dirtyFlags |= 0x8000000L;
        }
        else {
            dirtyFlags |= 0x4000000L;
        }
      }
      // the title gets a background drawable only for favorites
      if(favoriteBoolean) {
        favoriteBackground = AppCompatResources.getDrawable(titleView.getContext(), R.drawable.ic_label_common);
      }
    }
    // TextUtils.isEmpty treats both null and "" as empty, and either one hides the entire root
    // layout.
    if ((dirtyFlags & 0x30L) != 0) {

      // read TextUtils.isEmpty(title)
      boolean titleEmpty = TextUtils.isEmpty(title);
      if((dirtyFlags & 0x30L) != 0) {
        if(titleEmpty) {
            dirtyFlags |= 0x2000000L;
        }
        else {
            dirtyFlags |= 0x1000000L;
        }
      }
      // read TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE
      rootVisibility = ((titleEmpty) ? (View.GONE) : (View.VISIBLE));
    }
    // Reached only when the item is not NTSEC. A match on NMMST ends the chain with its own tint;
    // otherwise 0x40000 (title) and 0x100000 (icon) pass on to the NMNS test.
    if ((dirtyFlags & 0x440L) != 0) {

      // read houseType == HouseType.NMMST
      houseTypeNMMST = (houseType) == (HouseType.NMMST);
      if((dirtyFlags & 0x40L) != 0) {
        if(houseTypeNMMST) {
            dirtyFlags |= 0x80000L;
        }
        else {
            dirtyFlags |= 0x40000L;
        }
      }
      if((dirtyFlags & 0x400L) != 0) {
        if(houseTypeNMMST) {
            dirtyFlags |= 0x200000L;
        }
        else {
            dirtyFlags |= 0x100000L;
        }
      }
    }
    // read highlighted ? clickListener : null
    if (((dirtyFlags & 0x2aL) == 0) || !highlightedBoolean) {
      // Without highlight the card gets a null listener, so a stored listener does nothing until
      // highlighted becomes true. Because 0x8 is part of 0x2a, setting only a new listener also
      // re-runs this choice.
      clickListener = null;
    }
    if ((dirtyFlags & 0x140000L) != 0) {

      // read houseType == HouseType.NMNS
      houseTypeNMNS = (houseType) == (HouseType.NMNS);
      if((dirtyFlags & 0x40000L) != 0) {
        if(houseTypeNMNS) {
            dirtyFlags |= 0x20000L;
        }
        else {
            dirtyFlags |= 0x10000L;
        }
      }
      if((dirtyFlags & 0x100000L) != 0) {
        if(houseTypeNMNS) {
            dirtyFlags |= 0x200000000L;
        }
        else {
            dirtyFlags |= 0x100000000L;
        }
      }
    }
    // NMMBA test, reached from the icon path (0x100000000) or the title path (0x10000) when NMNS
    // did not match; a miss sends each path on to the NSTM test through 0x100 and 0x4000.
    if ((dirtyFlags & 0x100010000L) != 0) {

      // read houseType == HouseType.NMMBA
      houseTypeNMMBA = (houseType) == (HouseType.NMMBA);
      if((dirtyFlags & 0x100000000L) != 0) {
        if(houseTypeNMMBA) {
            dirtyFlags |= 0x200L;
        }
        else {
            dirtyFlags |= 0x100L;
        }
      }
      if((dirtyFlags & 0x10000L) != 0) {
        if(houseTypeNMMBA) {
            dirtyFlags |= 0x8000L;
        }
        else {
            dirtyFlags |= 0x4000L;
        }
      }
    }
    if ((dirtyFlags & 0x4100L) != 0) {

      // read houseType == HouseType.NSTM
      houseTypeNSTM = (houseType) == (HouseType.NSTM);
      if((dirtyFlags & 0x100L) != 0) {
        if(houseTypeNSTM) {
            dirtyFlags |= 0x2000L;
        }
        else {
            dirtyFlags |= 0x1000L;
        }
      }
      if((dirtyFlags & 0x4000L) != 0) {
        if(houseTypeNSTM) {
            dirtyFlags |= 0x20000000L;
        }
        else {
            dirtyFlags |= 0x10000000L;
        }
      }
      if((dirtyFlags & 0x100L) != 0) {
        // Last step of the chain: NSTM gets one color and any other remaining type gets the
        // default color. A null house type compares unequal to every constant, so it also gets the
        // default.
        iconTint = ((houseTypeNSTM) ? (ViewDataBinding.getColorFromResource(iconView, R.color.color_de648c)) : (ViewDataBinding.getColorFromResource(iconView, R.color.color_2196f3)));
      }
      if((dirtyFlags & 0x4000L) != 0) {
        titleTint = ((houseTypeNSTM) ? (ViewDataBinding.getColorFromResource(titleView, R.color.color_de648c)) : (ViewDataBinding.getColorFromResource(titleView, R.color.color_2196f3)));
      }
    }
    // each house type check below keeps the tint of the later checks unless it matches
    if ((dirtyFlags & 0x100000000L) != 0) {
      // Trace for house type NMNS: bits 0x40 and 0x400 are set, NMMST misses (0x40000, 0x100000),
      // and NMNS matches (0x20000, 0x200000000), so the NMMBA and NSTM blocks are skipped. Here
      // and at the next check the else branches set both tints to 0. At 0x40000 and 0x100000 both
      // tints then become the NMNS color, and the NMMST checks keep them.
      if (houseTypeNMMBA) {
        iconTint = ViewDataBinding.getColorFromResource(iconView, R.color.color_199fde);
      }
    }
    else {
      // An else branch clears a tint whose path never reached this test; any later test on the
      // same path that matches sets the value again.
      iconTint = 0;
    }
    if ((dirtyFlags & 0x10000L) != 0) {
      if (houseTypeNMMBA) {
        titleTint = ViewDataBinding.getColorFromResource(titleView, R.color.color_199fde);
      }
    }
    else {
      titleTint = 0;
    }
    if ((dirtyFlags & 0x40000L) != 0) {
      if (houseTypeNMNS) {
        titleTint = ViewDataBinding.getColorFromResource(titleView, R.color.color_00b498);
      }
    }
    else {
      titleTint = 0;
    }
    if ((dirtyFlags & 0x100000L) != 0) {
      if (houseTypeNMNS) {
        iconTint = ViewDataBinding.getColorFromResource(iconView, R.color.color_00b498);
      }
    }
    else {
      iconTint = 0;
    }
    if ((dirtyFlags & 0x40L) != 0) {
      if (houseTypeNMMST) {
        titleTint = ViewDataBinding.getColorFromResource(titleView, R.color.color_3395b9);
      }
    }
    else {
      titleTint = 0;
    }
    if ((dirtyFlags & 0x400L) != 0) {
      if (houseTypeNMMST) {
        iconTint = ViewDataBinding.getColorFromResource(iconView, R.color.color_3395b9);
      }
    }
    else {
      iconTint = 0;
    }
    // NTSEC takes its own color for both views; every other house type takes the result of the
    // chain above.
    if ((dirtyFlags & 0x21L) != 0) {

      // read houseType == HouseType.NTSEC ? own color : tint of the other house types
      titleBackgroundTint = ((houseTypeNTSEC) ? (ViewDataBinding.getColorFromResource(titleView, R.color.color_f6aa28)) : (titleTint));
      iconBackgroundTint = ((houseTypeNTSEC) ? (ViewDataBinding.getColorFromResource(iconView, R.color.color_f6aa28)) : (iconTint));
    }
    if ((dirtyFlags & 0x22L) != 0) {

      // Written on every highlight change, so the null drawable used when not highlighted removes
      // an earlier foreground.
      this.cardView.setForeground(highlightedForeground);
    }
    if ((dirtyFlags & 0x2aL) != 0) {

      this.cardView.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x24L) != 0) {

      // A null drawable when not a favorite removes an earlier label background.
      ViewBindingAdapter.setBackground(this.titleView, favoriteBackground);
    }
    // setBackgroundTintList needs API 21; on older builds the tints are computed but never
    // applied.
    if (((dirtyFlags & 0x21L) != 0) && getBuildSdkInt() >= 21) {

      this.titleView.setBackgroundTintList(Converters.convertColorToColorStateList(titleBackgroundTint));
      this.iconView.setBackgroundTintList(Converters.convertColorToColorStateList(iconBackgroundTint));
    }
    if ((dirtyFlags & 0x30L) != 0) {

      TextViewBindingAdapter.setText(this.titleView, title);
      // Text and root visibility are updated together because both come only from the title.
      this.rootLayout.setVisibility(rootVisibility);
    }
  }

    // Variables this binding stores and reads; its base does not declare them.
    public java.lang.Boolean mFavorite;
}
