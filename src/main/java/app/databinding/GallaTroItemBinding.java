/*
 * Turns one guide record, a flag and four bitmaps into the views of a single card item. Each
 * setter stores its value, sets one dirty bit and asks for a rebind. executeBindings then takes
 * and clears the bits under the lock and updates only the views whose bits are set. The 0x40 bit
 * from invalidateAll updates all of them. The house type is stored, but it sets no bit and no
 * binding reads it.
 */
package app.databinding;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenveria.tsf.R;
import com.fenveria.tsf.emnu.HouseType;
import com.fenveria.tsf.model.GallaTroInfo;
import com.fenveria.tsf.util.AppUtils;

/**
 * Binding of layout/ar_guide_item.xml, an AR guide card of the guide screen: its title, a card per
 * pattern (up to four, each showing its pattern's picture) and the view that takes the card's taps.
 */
public class GallaTroItemBinding extends GallaTroCardBindingBase {
  /** Bit 0x1: the guide, 0x2: flagged, 0x4-0x20: the four pictures, 0x40: a full rebind. */
  public long mDirtyFlags = -1L;
  /**
   * pictures[i] goes with dirty bit 0x4 << i and with the i-th bitmap in executeBindings:
   * thumbnail, image, logo, icon.
   */
  public final ImageView[] pictures = new ImageView[4];

  public GallaTroItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // All 12 slots are found by tag, since no id table is passed.
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, null));
  }

  private GallaTroItemBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root, (View) bindings[11], (CardView) bindings[2], (CardView) bindings[4],
        (CardView) bindings[6], (CardView) bindings[8], (TextView) bindings[1], (TextView) bindings[10]);
    // The binding tags are cleared on every mapped view, slot 0 included, once the views are held
    // in fields.
    for (int i = 0; i < 12; i++) {
      if (bindings[i] != null) ((View) bindings[i]).setTag(null);
    }
    // The pictures sit in the odd slots 3, 5, 7 and 9, between the cards in slots 2, 4, 6 and 8.
    for (int i = 0; i < 4; i++) pictures[i] = (ImageView) bindings[3 + 2 * i];
    setRootTag(root);
    // This replaces the initial -1 with 0x40, so the first pass binds every view.
    invalidateAll();
  }

  /**
   * The bit is set under the lock before the rebind is requested, so the pass it triggers sees the
   * bit.
   */
  private void changed(long bit) {
    synchronized (this) {
      mDirtyFlags |= bit;
    }
    requestRebind();
  }

  @Override public void setGuideInfo(GallaTroInfo guideInfo) { this.guideInfo = guideInfo; changed(0x1L); }
  @Override public void setFlagged(Boolean flagged) { this.flagged = flagged; changed(0x2L); }
  @Override public void setHouseType(HouseType houseType) { this.houseType = houseType; }
  @Override public void setThumbnail(Bitmap thumbnail) { this.thumbnail = thumbnail; changed(0x4L); }
  @Override public void setImage(Bitmap image) { this.image = image; changed(0x8L); }
  @Override public void setLogo(Bitmap logo) { this.logo = logo; changed(0x10L); }
  @Override public void setIcon(Bitmap icon) { this.icon = icon; changed(0x20L); }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    // Example: a guide with two patterns shows the first two cards and makes the last two
    // INVISIBLE. A null guide hides all four cards and clears both texts.
    if ((dirtyFlags & 0x41L) != 0L) {
      // One card per pattern; the cards of missing patterns keep their place.
      int size = guideInfo == null ? 0 : guideInfo.getAr_patterns().size();
      CardView[] cards = {cardFirst, cardSecond, cardThird, cardFourth};
      for (int i = 0; i < 4; i++) cards[i].setVisibility(size > i ? View.VISIBLE : View.INVISIBLE);
      titleText.setText(guideInfo == null ? null : guideInfo.getArTitle());
      timeText.setText(guideInfo == null ? null : guideInfo.getDesc());
    }
    // A null flag unboxes to false and gives the zero margin.
    if ((dirtyFlags & 0x42L) != 0L) {
      // The first card of the list stands further from the top.
      AppUtils.setMarginTop(getRoot(), getRoot().getResources().getDimension(safeUnbox(flagged) ? R.dimen.fab_margin : R.dimen.zero_dp));
    }
    Bitmap[] bitmaps = {thumbnail, image, logo, icon};
    for (int i = 0; i < 4; i++) {
      // Example: setLogo sets 0x10, which is 0x4 << 2, so only pictures[2] is rebound, unless 0x40
      // is set as well.
      if ((dirtyFlags & (0x40L | (0x4L << i))) != 0L) AppUtils.setImageBitmap(pictures[i], bitmaps[i]);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x40L;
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
    // Only houseType and image can be set by variable id. The guide, flag, thumbnail, logo and
    // icon make this return false and need their direct setters.
    if (com.fenveria.tsf.BR.houseType == variableId) {
      setHouseType((HouseType) variable);
    } else if (com.fenveria.tsf.BR.image == variableId) {
      setImage((Bitmap) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
