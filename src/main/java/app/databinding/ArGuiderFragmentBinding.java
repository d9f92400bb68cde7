/*
 * Binds the AR page's views to ten values. Seven setters each store a value, OR one bit into
 * mDirtyFlags under the object's lock, and request a rebind. executeBindings then reads and clears
 * the flags together and updates only the views whose bit, or the full-rebind bit 0x80, is set.
 * The house type, visible and compact setters only store their value, and executeBindings reads
 * none of them.
 */
package app.databinding;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenveria.tsf.emnu.HouseType;
import com.fenveria.tsf.util.AppUtils;
import com.google.android.material.card.MaterialCardView;
import com.wikitude.architect.ArchitectView;

/**
 * Binding of layout/ar_guider_fragment.xml, the guide screen's AR page: the same page as the hub's
 * AR screen (CardDetailBinding), its views in binding slots 1 to 25 in the order of the base's fields.
 */
public class ArGuiderFragmentBinding extends ArchitectPageBinding {
  /** Bits: 0x1 highlighted, 0x2 favorite, 0x4 expanded, 0x8 open, 0x10 checked, 0x20 image, 0x40 click listener, 0x80 a full rebind. */
  public long mDirtyFlags = -1L;

  /**
   * The null id map means all 26 slots are filled by tag, and slot 0 is never passed to the base
   * class.
   */
  public ArGuiderFragmentBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, null, null));
  }

  private ArGuiderFragmentBinding(DataBindingComponent component, View root, Object[] b) {
    super(component, root, (TextView) b[1], (MaterialCardView) b[2], (TextView) b[3], (RelativeLayout) b[4],
        (ArchitectView) b[5], (ImageView) b[6], (ConstraintLayout) b[7], (Guideline) b[8], (ImageView) b[9],
        (ImageView) b[10], (ImageView) b[11], (ImageView) b[12], (ConstraintLayout) b[13], (RecyclerView) b[14],
        (View) b[15], (View) b[16], (ImageView) b[17], (ConstraintLayout) b[18], (ImageView) b[19],
        (ConstraintLayout) b[20], (ImageView) b[21], (ConstraintLayout) b[22], (ImageView) b[23], (TextView) b[24],
        (TextView) b[25]);
    // Clears the tag that mapBindings read from each of the 26 slots, slot 0 included.
    for (Object view : b) ((View) view).setTag(null);
    setRootTag(root);
    // Replaces the -1 start value with 0x80 alone, so the first pass runs every group.
    invalidateAll();
  }

  /**
   * The bit is ORed under the same lock executeBindings takes, so a bit set during a pass is kept
   * for the next one.
   */
  private void changed(long bit) {
    synchronized (this) {
      mDirtyFlags |= bit;
    }
    requestRebind();
  }

  @Override public void setHighlighted(@Nullable Boolean highlighted) { mHighlighted = highlighted; changed(0x1L); }
  @Override public void setFavorite(@Nullable Boolean favorite) { mFavorite = favorite; changed(0x2L); }
  @Override public void setExpanded(@Nullable Boolean expanded) { mExpanded = expanded; changed(0x4L); }
  @Override public void setOpen(@Nullable Boolean open) { mOpen = open; changed(0x8L); }
  @Override public void setChecked(@Nullable Boolean checked) { mChecked = checked; changed(0x10L); }
  @Override public void setImage(@Nullable Bitmap image) { mImage = image; changed(0x20L); }
  @Override public void setOnClickListener(@Nullable View.OnClickListener listener) { mClickListener = listener; changed(0x40L); }
  /**
   * These three store only, with no bit and no rebind, so changing them alone never starts
   * executeBindings.
   */
  @Override public void setHouseType(@Nullable HouseType houseType) { mHouseType = houseType; }
  @Override public void setVisible(@Nullable Boolean visible) { mVisible = visible; }
  @Override public void setCompact(@Nullable Boolean compact) { mCompact = compact; }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    // Each group runs when its own bit or 0x80 is set. For example, flags 0x2 give 0x81 & 0x2 = 0
    // here and 0x82 & 0x2 = 0x2 on the next line, so only the favorite line runs, while flags 0x80
    // run every group.
    if ((dirtyFlags & 0x81L) != 0L) AppUtils.animateAlpha(cardView, safeUnbox(mHighlighted), null);
    if ((dirtyFlags & 0x82L) != 0L) AppUtils.animateAlpha(footerLayout, safeUnbox(mFavorite), null);
    // Unexpanded, the page's content keeps its place but does not show.
    if ((dirtyFlags & 0x84L) != 0L) rootLayout.setVisibility(safeUnbox(mExpanded) ? View.VISIBLE : View.INVISIBLE);
    // rootLayout follows both the expanded and the open bits; when both are dirty, its visibility
    // is set first and its alpha animated after.
    if ((dirtyFlags & 0x88L) != 0L) {
      AppUtils.animateAlpha(rootLayout, safeUnbox(mOpen), null);
      AppUtils.animateAlpha(menuView, safeUnbox(mOpen), null);
      AppUtils.animateAlpha(toolbarLayout, safeUnbox(mOpen), null);
    }
    if ((dirtyFlags & 0x90L) != 0L) {
      AppUtils.animateAlpha(badgeView, safeUnbox(mChecked), null);
      AppUtils.animateAlpha(arrowView, safeUnbox(mChecked), null);
      // Only the back image passes 0.5 as the extra argument that the other calls leave null.
      AppUtils.animateAlpha(backView, safeUnbox(mChecked), Float.valueOf(0.5F));
      AppUtils.animateAlpha(nameView, safeUnbox(mChecked), null);
    }
    if ((dirtyFlags & 0xa0L) != 0L) AppUtils.setImageBitmap(backView, mImage);
    // menuView takes both the open alpha and this listener, and all seven views share the one
    // listener.
    if ((dirtyFlags & 0xc0L) != 0L) {
      View[] clickable = {subtitleView, iconView, panelLayout, closeView, headerLayout, logoView, menuView};
      for (View view : clickable) view.setOnClickListener(mClickListener);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only these three ids are routed; the other seven values return false here and must be set
    // through their setters.
    if (com.fenveria.tsf.BR.houseType == variableId) {
      setHouseType((HouseType) variable);
    } else if (com.fenveria.tsf.BR.image == variableId) {
      setImage((Bitmap) variable);
    } else if (com.fenveria.tsf.BR.onClickListener == variableId) {
      setOnClickListener((View.OnClickListener) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change ever asks for a rebind.
    return false;
  }
}
