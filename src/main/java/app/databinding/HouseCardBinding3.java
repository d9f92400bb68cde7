/*
 * Binds a card whose look follows one selected flag. Selection switches the card background color
 * and the tint view color, shows the icon and caption, and hides the badge; deselection reverses
 * these. Only the variable with id 37 marks a dirty bit, 0x4, and invalidateAll uses 0x10.
 * executeBindings takes and clears the bits and applies all changes only when mask 0x14 matches.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;

import com.fenveria.tsf.R;

public final class HouseCardBinding3 extends ToggleCardBinding {
  /**
   * Views located by id rather than by binding tag; the view with id caption lands in slot 6 and
   * goes to the base constructor as its first view.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.caption, 6);
  }

  public final View tintView;

  public final ImageView badgeImage;

  public final TextView captionView;

  public long dirtyFlags = -1L;

  public HouseCardBinding3(View root, DataBindingComponent bindingComponent) {
    // Seven slots: 0 root layout, 1 card, 2 tint view, 3 icon, 4 badge, 5 caption text, 6 the
    // id-mapped view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private HouseCardBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (View) bindings[6]
        , (CardView) bindings[1]
        , (ImageView) bindings[3]
        );
    this.cardView.setTag(null);
    this.iconView.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.tintView = (View) bindings[2];
    this.tintView.setTag(null);
    this.badgeImage = (ImageView) bindings[4];
    this.badgeImage.setTag(null);
    this.captionView = (TextView) bindings[5];
    this.captionView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 0x10 is the full-rebind bit, and the only mask in executeBindings, 0x14, includes it.
      dirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (123 == variableId) {
      java.lang.Integer imgId = (java.lang.Integer) variable;
    }
    else if (161 == variableId) {
      java.lang.Boolean visible = (java.lang.Boolean) variable;
    }
    else if (37 == variableId) {
      // Stores the selection, marks 0x4 and schedules a rebind; a null value unboxes to false in
      // executeBindings, so it shows the deselected look.
      this.selected = (java.lang.Boolean) variable;
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(37);
      super.requestRebind();
    }
    else if (147 == variableId) {
      java.lang.Boolean favorite = (java.lang.Boolean) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.Boolean selected = this.selected;
    int selectedBackgroundColor = 0;
    int selectedIconVisibility = 0;
    int selectedTintColor = 0;
    int deselectedIconVisibility = 0;

    if ((dirtyFlags & 0x14L) != 0) {

      boolean selectedBoolean = ViewDataBinding.safeUnbox(selected);
      if((dirtyFlags & 0x14L) != 0) {
        if(selectedBoolean) {
            // Branch markers in the local copy only; nothing later in this method tests them.
            dirtyFlags |= 0x100L;
            dirtyFlags |= 0x400L;
            dirtyFlags |= 0x1000L;
        }
        else {
            dirtyFlags |= 0x80L;
            dirtyFlags |= 0x200L;
            dirtyFlags |= 0x800L;
        }
      }
      // card background color follows the selection
      selectedBackgroundColor = ViewDataBinding.getColorFromResource(cardView, selectedBoolean ? R.color.color_fae77d : R.color.color_c2d0dd);
      // icon and caption are shown only while selected
      selectedIconVisibility = (selectedBoolean) ? (View.VISIBLE) : (View.GONE);
      // tint color follows the selection
      selectedTintColor = ViewDataBinding.getColorFromResource(tintView, selectedBoolean ? R.color.color_fff8d0 : R.color.color_d8e5f2);
      if((dirtyFlags & 0x14L) != 0) {
        if(selectedBoolean) {
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x40L;
        }
      }
      // badge is shown only while not selected
      deselectedIconVisibility = (selectedBoolean) ? (View.GONE) : (View.VISIBLE);
    }
    if ((dirtyFlags & 0x14L) != 0) {

      this.cardView.setCardBackgroundColor(selectedBackgroundColor);
      this.iconView.setVisibility(selectedIconVisibility);
      this.badgeImage.setVisibility(deselectedIconVisibility);
      this.captionView.setVisibility(selectedIconVisibility);
      // setBackgroundTintList needs API 21, so older builds keep the tint view's original color.
      if(getBuildSdkInt() >= 21) {
        this.tintView.setBackgroundTintList(Converters.convertColorToColorStateList(selectedTintColor));
      }
    }
  }
}
