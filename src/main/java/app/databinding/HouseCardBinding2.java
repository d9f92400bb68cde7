/*
 * Binds a house card. The subtitle sets the text and the root's visibility, selection drives the
 * card foreground and click listener, highlighting puts a background on the title, and the house
 * type chooses the title and icon tint colours. Each setter stores its value, ORs in one dirty bit
 * (house type 0x1, selected 0x2, highlighted 0x4, listener 0x8, subtitle 0x10), notifies its
 * property id and requests a rebind; invalidateAll sets 0x20. executeBindings takes a snapshot of
 * those bits, computes only the values whose masks include a changed bit, and writes only the
 * views those masks cover.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public final class HouseCardBinding2 extends HouseCardBinding {
  @NonNull
  public final ConstraintLayout mboundView0;

  /**
   * Starts at -1, which holds every bit until the constructor's invalidateAll replaces it with
   * 0x20.
   */
  public long mDirtyFlags = -1L;

  public HouseCardBinding2(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // Four slots hold the root and three bound children; the layout has no include layouts and no
    // id-only views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
  }

  // Receives the views mapped from the layout before the base class is set up
  private HouseCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (CardView) bindings[1], (TextView) bindings[2], (ImageView) bindings[3]);
    this.cardView.setTag(null);
    this.titleView.setTag(null);
    this.iconView.setTag(null);
    // Assigned after super because Java allows no field assignment before the base constructor
    // returns.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x20 is part of every mask that writes a view in executeBindings, so a full invalidation
        // refreshes every bound view.
        mDirtyFlags = 32L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable ids are 71 house type, 18 selected, 138 highlighted, 105 click listener and 109
    // subtitle; any other id is rejected.
    if (71 == variableId) {
      setHouseType((com.fenveria.tsf.emnu.HouseType) variable);
    }
    else if (18 == variableId) {
      setSelected((java.lang.Boolean) variable);
    }
    else if (138 == variableId) {
      setHighlighted((java.lang.Boolean) variable);
    }
    else if (105 == variableId) {
      setOnClickListener((android.view.View.OnClickListener) variable);
    }
    else if (109 == variableId) {
      setSubtitle((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public final void setHouseType(@Nullable HouseType HouseType) {
    this.mHouseType = HouseType;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(71);
    super.requestRebind();
  }

  @Override
  public final void setSelected(@Nullable Boolean Selected) {
    this.mSelected = Selected;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  public final void setHighlighted(@Nullable Boolean Highlighted) {
    this.mHighlighted = Highlighted;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(138);
    super.requestRebind();
  }

  @Override
  public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
    // The listener is kept here, but it reaches the card only when selected is true at bind time.
    this.mClickListener = OnClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(105);
    super.requestRebind();
  }

  @Override
  public final void setSubtitle(@Nullable String Subtitle) {
    this.mSubtitle = Subtitle;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(109);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    HouseType houseType = this.mHouseType;
    Boolean selected = this.mSelected;
    Boolean highlighted = this.mHighlighted;
    View.OnClickListener onClickListener = this.mClickListener;
    String subtitle = this.mSubtitle;
    boolean javaLangBooleanHouseTypeNtsec = false;
    boolean javaLangBooleanHouseTypeNmmst = false;
    boolean javaLangBooleanHouseTypeNmns = false;
    boolean javaLangBooleanHouseTypeNmmba = false;
    boolean javaLangBooleanHouseTypeNstm = false;
    boolean boxSelectedSelectedUnbox = false;
    Drawable cardViewAndroidDrawableDrawableList = null;
    Drawable titleViewAndroidDrawableSelectedDrawable = null;
    int mboundView0Visibility = 0;
    int iconViewTint = 0;
    int titleViewTint = 0;
    int iconViewTintList = 0;
    int titleViewTintList = 0;

    // The house-type tint comes from a chain of comparisons. Each later comparison runs only when
    // the earlier ones failed, signalled by the else bits set here: 0x400 for the icon and 0x40
    // for the title.
    if ((dirtyFlags & 0x21L) != 0) {
        // read houseType == HouseType.NTSEC
        javaLangBooleanHouseTypeNtsec = houseType == (HouseType.NTSEC);
        if((dirtyFlags & 0x21L) != 0) {
            if(javaLangBooleanHouseTypeNtsec) {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x40L;
            }
        }
    }
    // Mask 0x2a includes the listener bit because the listener also depends on selection.
    // safeUnbox turns a null selected into false.
    if ((dirtyFlags & 0x2aL) != 0) {
        // read selected.booleanValue()
        boxSelectedSelectedUnbox = ViewDataBinding.safeUnbox(selected);
        if((dirtyFlags & 0x22L) != 0) {
            if(boxSelectedSelectedUnbox) {
                    dirtyFlags |= 0x800000L;
            }
            else {
                    dirtyFlags |= 0x400000L;
            }
        }
        if((dirtyFlags & 0x2aL) != 0) {
            if(boxSelectedSelectedUnbox) {
                    dirtyFlags |= 0x80000000L;
            }
            else {
                    dirtyFlags |= 0x40000000L;
            }
        }
        // A selected card gets the ic_item_normal foreground; otherwise the foreground is removed.
        if((dirtyFlags & 0x22L) != 0) {
            if(boxSelectedSelectedUnbox) {
                cardViewAndroidDrawableDrawableList = AppCompatResources.getDrawable(cardView.getContext(), R.drawable.ic_item_normal);
            }
            else {
                cardViewAndroidDrawableDrawableList = null;
            }
        }
    }
    if ((dirtyFlags & 0x24L) != 0) {
        // read highlighted.booleanValue()
        boolean boxHighlightedHighlightedUnbox = ViewDataBinding.safeUnbox(highlighted);
        if((dirtyFlags & 0x24L) != 0) {
            if(boxHighlightedHighlightedUnbox) {
                    dirtyFlags |= 0x8000000L;
            }
            else {
                    dirtyFlags |= 0x4000000L;
            }
        }
        // A null highlighted unboxes to false, so the title background is cleared.
        if(boxHighlightedHighlightedUnbox) {
            titleViewAndroidDrawableSelectedDrawable = AppCompatResources.getDrawable(titleView.getContext(), R.drawable.ic_label_common);
        }
        else {
            titleViewAndroidDrawableSelectedDrawable = null;
        }
    }
    // TextUtils.isEmpty is true for both null and an empty string, and either one hides the whole
    // card root.
    if ((dirtyFlags & 0x30L) != 0) {
        // read TextUtils.isEmpty(subtitle)
        boolean textUtilsIsEmptySubtitle = TextUtils.isEmpty(subtitle);
        if((dirtyFlags & 0x30L) != 0) {
            if(textUtilsIsEmptySubtitle) {
                    dirtyFlags |= 0x2000000L;
            }
            else {
                    dirtyFlags |= 0x1000000L;
            }
        }
        mboundView0Visibility = textUtilsIsEmptySubtitle ? View.GONE : View.VISIBLE;
    }
    // Runs only after NTSEC was ruled out. 0x40 steers the title branch and 0x400 the icon branch,
    // and a failed test sets 0x40000 and 0x100000 for the next comparison.
    if ((dirtyFlags & 0x440L) != 0) {
        // read houseType == HouseType.NMMST
        javaLangBooleanHouseTypeNmmst = houseType == (HouseType.NMMST);
        if((dirtyFlags & 0x40L) != 0) {
            if(javaLangBooleanHouseTypeNmmst) {
                    dirtyFlags |= 0x80000L;
            }
            else {
                    dirtyFlags |= 0x40000L;
            }
        }
        if((dirtyFlags & 0x400L) != 0) {
            if(javaLangBooleanHouseTypeNmmst) {
                    dirtyFlags |= 0x200000L;
            }
            else {
                    dirtyFlags |= 0x100000L;
            }
        }
    }
    // the click listener is only bound while the card is selected
    if ((dirtyFlags & 0x2aL) == 0 || !boxSelectedSelectedUnbox) {
        // A null selected unboxes to false, so the card also loses any listener. If none of bits
        // 0x2, 0x8 and 0x20 changed, the card's listener is not touched below.
        onClickListener = null;
    }
    // Reached only when NMMST failed; a failed NMNS sets 0x10000 and 0x100000000 for the NMMBA
    // test.
    if ((dirtyFlags & 0x140000L) != 0) {
        // read houseType == HouseType.NMNS
        javaLangBooleanHouseTypeNmns = houseType == (HouseType.NMNS);
        if((dirtyFlags & 0x40000L) != 0) {
            if(javaLangBooleanHouseTypeNmns) {
                    dirtyFlags |= 0x20000L;
            }
            else {
                    dirtyFlags |= 0x10000L;
            }
        }
        if((dirtyFlags & 0x100000L) != 0) {
            if(javaLangBooleanHouseTypeNmns) {
                    dirtyFlags |= 0x200000000L;
            }
            else {
                    dirtyFlags |= 0x100000000L;
            }
        }
    }
    // A failed NMMBA sets 0x4000 and 0x100, so the NSTM test can supply the last fallback.
    if ((dirtyFlags & 0x100010000L) != 0) {
        // read houseType == HouseType.NMMBA
        javaLangBooleanHouseTypeNmmba = houseType == (HouseType.NMMBA);
        if((dirtyFlags & 0x100000000L) != 0) {
            if(javaLangBooleanHouseTypeNmmba) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
        if((dirtyFlags & 0x10000L) != 0) {
            if(javaLangBooleanHouseTypeNmmba) {
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
            }
        }
    }
    if ((dirtyFlags & 0x4100L) != 0) {
        // read houseType == HouseType.NSTM
        javaLangBooleanHouseTypeNstm = houseType == (HouseType.NSTM);
        if((dirtyFlags & 0x100L) != 0) {
            if(javaLangBooleanHouseTypeNstm) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
        }
        if((dirtyFlags & 0x4000L) != 0) {
            if(javaLangBooleanHouseTypeNstm) {
                    dirtyFlags |= 0x20000000L;
            }
            else {
                    dirtyFlags |= 0x10000000L;
            }
        }
        if((dirtyFlags & 0x100L) != 0) {
            // NSTM gets color_de648c; any other type that reaches this point, including TSF and
            // null, gets color_2196f3.
            iconViewTint = javaLangBooleanHouseTypeNstm ? getColorFromResource(iconView, R.color.color_de648c)
                    : getColorFromResource(iconView, R.color.color_2196f3);
        }
        if((dirtyFlags & 0x4000L) != 0) {
            titleViewTint = javaLangBooleanHouseTypeNstm ? getColorFromResource(titleView, R.color.color_de648c)
                    : getColorFromResource(titleView, R.color.color_2196f3);
        }
    }
    // pick the tint colours of the house type
    if ((dirtyFlags & 0x100000000L) != 0) {
        if (javaLangBooleanHouseTypeNmmba) {
            iconViewTint = getColorFromResource(iconView, R.color.color_199fde);
        }
    }
    else {
        // A step whose branch bit is absent resets its tint to 0, and only the steps for the
        // winning type have their bits set. Example for NMMST: its comparison sets 0x80000 and
        // 0x200000, so 0x100000000, 0x10000, 0x40000 and 0x100000 are absent and those steps zero
        // both tints, then the NMMST steps write color_3395b9.
        iconViewTint = 0;
    }
    if ((dirtyFlags & 0x10000L) != 0) {
        if (javaLangBooleanHouseTypeNmmba) {
            titleViewTint = getColorFromResource(titleView, R.color.color_199fde);
        }
    }
    else {
        titleViewTint = 0;
    }
    if ((dirtyFlags & 0x40000L) != 0) {
        if (javaLangBooleanHouseTypeNmns) {
            titleViewTint = getColorFromResource(titleView, R.color.color_00b498);
        }
    }
    else {
        titleViewTint = 0;
    }
    if ((dirtyFlags & 0x100000L) != 0) {
        if (javaLangBooleanHouseTypeNmns) {
            iconViewTint = getColorFromResource(iconView, R.color.color_00b498);
        }
    }
    else {
        iconViewTint = 0;
    }
    if ((dirtyFlags & 0x40L) != 0) {
        if (javaLangBooleanHouseTypeNmmst) {
            titleViewTint = getColorFromResource(titleView, R.color.color_3395b9);
        }
    }
    else {
        titleViewTint = 0;
    }
    if ((dirtyFlags & 0x400L) != 0) {
        if (javaLangBooleanHouseTypeNmmst) {
            iconViewTint = getColorFromResource(iconView, R.color.color_3395b9);
        }
    }
    else {
        iconViewTint = 0;
    }
    if ((dirtyFlags & 0x21L) != 0) {
        // NTSEC takes color_f6aa28. For NTSEC every chain step was skipped or zeroed, and this
        // choice replaces them.
        titleViewTintList = javaLangBooleanHouseTypeNtsec ? getColorFromResource(titleView, R.color.color_f6aa28) : titleViewTint;
        iconViewTintList = javaLangBooleanHouseTypeNtsec ? getColorFromResource(iconView, R.color.color_f6aa28) : iconViewTint;
    }
    if ((dirtyFlags & 0x22L) != 0) {
        this.cardView.setForeground(cardViewAndroidDrawableDrawableList);
    }
    if ((dirtyFlags & 0x2aL) != 0) {
        this.cardView.setOnClickListener(onClickListener);
    }
    if ((dirtyFlags & 0x24L) != 0) {
        ViewBindingAdapter.setBackground(this.titleView, titleViewAndroidDrawableSelectedDrawable);
    }
    if ((dirtyFlags & 0x21L) != 0) {
        // setBackgroundTintList exists only from API 21, so older devices skip the tint.
        if (getBuildSdkInt() >= 21) {

                // Converters wraps the single colour into a ColorStateList that applies to every
                // state.
                this.titleView.setBackgroundTintList(Converters.convertColorToColorStateList(titleViewTintList));
                this.iconView.setBackgroundTintList(Converters.convertColorToColorStateList(iconViewTintList));
        }
    }
    if ((dirtyFlags & 0x30L) != 0) {
        TextViewBindingAdapter.setText(this.titleView, subtitle);
        this.mboundView0.setVisibility(mboundView0Visibility);
    }
  }
}
