/*
 * Binds a 43-view detail card layout to eight variables: Boolean flags that fade or hide groups of
 * views, a Bitmap for the right status icon, and one click listener shared by several views. Each
 * setter stores its value, ORs in its own dirty bit (0x2 to 0x100) and requests a rebind.
 * executeBindings takes and clears the bits under the lock. It then tests each group's bit
 * together with the full-rebind bit 0x200, so invalidateAll refreshes everything. Views listed in
 * sViewsWithIds are found by resource id, the others by layout tags.
 */
package app.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenveria.tsf.R;
import com.google.android.material.card.MaterialCardView;
import com.fenveria.tsf.util.AppUtils;
import com.wikitude.architect.ArchitectView;

public final class CardDetailBinding extends ArchitectLayoutBinding {
  /**
   * Maps resource ids of views that have no binding expressions to their slots 17 to 42 in the
   * bindings array passed to the constructor.
   */
  public static final SparseIntArray sViewsWithIds;
  
  // Bit set of pending variable changes; 0x200 requests a full rebind.
  public long mDirtyFlags = -1L;
  
  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.toolbar, 17);
    sViewsWithIds.put(R.id.frame_layout, 18);
    sViewsWithIds.put(R.id.subtitle_view, 19);
    sViewsWithIds.put(R.id.overlay_frame, 20);
    sViewsWithIds.put(R.id.architect_view, 21);
    sViewsWithIds.put(2131296799, 22);
    sViewsWithIds.put(2131296801, 23);
    sViewsWithIds.put(2131296802, 24);
    sViewsWithIds.put(2131296483, 25);
    sViewsWithIds.put(R.id.top_divider, 26);
    sViewsWithIds.put(R.id.bottom_divider, 27);
    sViewsWithIds.put(2131296781, 28);
    sViewsWithIds.put(2131296783, 29);
    sViewsWithIds.put(2131297489, 30);
    sViewsWithIds.put(R.id.recycler_view, 31);
    sViewsWithIds.put(R.id.title_view, 32);
    sViewsWithIds.put(R.id.top_icon, 33);
    sViewsWithIds.put(2131297465, 34);
    sViewsWithIds.put(2131296788, 35);
    sViewsWithIds.put(R.id.bottom_icon, 36);
    sViewsWithIds.put(2131296790, 37);
    sViewsWithIds.put(R.id.guideline, 38);
    sViewsWithIds.put(2131296776, 39);
    sViewsWithIds.put(2131296777, 40);
    sViewsWithIds.put(2131296791, 41);
    sViewsWithIds.put(2131296425, 42);
  }
  
  public CardDetailBinding(View view, DataBindingComponent bindingComponent) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 43, null, sViewsWithIds));
  }
  
  private CardDetailBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // Slots 0 to 16 are the views found by their layout tags, and they are the ones whose tags are
    // cleared below; slots 17 to 42 come from sViewsWithIds.
    super(bindingComponent, view, (TextView)bindings[32], (MaterialCardView)bindings[10], (TextView)bindings[12], (RelativeLayout)bindings[16], (ArchitectView)bindings[21], (FrameLayout)bindings[18], (ImageView)bindings[11], (ConstraintLayout)bindings[13], (Guideline)bindings[38], (ImageView)bindings[1], (ImageView)bindings[2], (ImageView)bindings[33], (ImageView)bindings[36], (ConstraintLayout)bindings[15], (RecyclerView)bindings[31], (View)bindings[26], (View)bindings[27], (ImageView)bindings[6], (ConstraintLayout)bindings[14], (FrameLayout)bindings[20], (ImageView)bindings[7], (ConstraintLayout)bindings[9], (ImageView)bindings[8], (ConstraintLayout)bindings[5], (ImageView)bindings[3], (TextView)bindings[4], (Toolbar)bindings[17], (TextView)bindings[19]);
    this.cardView.setTag(null);
    this.timeView.setTag(null);
    this.container.setTag(null);
    this.imageView.setTag(null);
    this.contentLayout.setTag(null);
    this.leftIconOfTitle.setTag(null);
    this.rightIconOfTitle.setTag(null);
    ((ConstraintLayout)bindings[0]).setTag(null);
    this.imageLayout.setTag(null);
    this.leftIconOfStatus.setTag(null);
    this.statusLayout.setTag(null);
    this.statusIconView.setTag(null);
    this.detailLayout.setTag(null);
    this.badgeViewIcon.setTag(null);
    this.badgeViewLayout.setTag(null);
    this.rightIconOfStatus.setTag(null);
    this.statusLabel.setTag(null);
    setRootTag(view);
    invalidateAll();
  }
  
  @Override
  public void executeBindings() {
    long dirtyFlags;
    // Taking and zeroing the bits under the lock means a setter that runs during this pass leaves
    // its bit for the next pass instead of having it lost.
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    Boolean containerFlag = this.mContainerEnabled;
    Boolean architectFlag = this.mArchitectEnabled;
    Bitmap bitmap = this.mBitmap;
    Boolean frameFlag = this.mFrameEnabled;
    View.OnClickListener onClickListener = this.mClickHandler;
    Boolean timeFlag = this.mTimeEnabled;
    Boolean titleFlag = this.mTitleEnabled;
    Boolean cardFlag = this.mCardEnabled;
    // Mask 0x202 is the container bit plus the full-rebind bit; a false or null flag gives
    // View.GONE (8), and true gives View.VISIBLE (0).
    long containerDirty = dirtyFlags & 0x202L;
    int containerVisibility;
    if (containerDirty != 0L) {
      boolean containerShown = ViewDataBinding.safeUnbox(containerFlag);
      if (containerDirty != 0L) {
        dirtyFlags |= containerShown ? 2048L : 1024L;
      } 
      if (!containerShown) {
        containerVisibility = 8;
      } else {
        containerVisibility = 0;
      } 
    } else {
      containerVisibility = 0;
    } 
    boolean architectShown;
    // The architect and frame flags fall back to false when their bits are clear, but the values
    // are only used under the same masks, so that default never reaches a view.
    if ((dirtyFlags & 0x204L) != 0L) {
      architectShown = ViewDataBinding.safeUnbox(architectFlag);
    } else {
      architectShown = false;
    } 
    boolean frameShown;
    if ((dirtyFlags & 0x210L) != 0L) {
      frameShown = ViewDataBinding.safeUnbox(frameFlag);
    } else {
      frameShown = false;
    } 
    // Unlike the container, a false time flag makes the content layout View.INVISIBLE (4), so it
    // keeps its space. For example, setTimeEnabled(false) sets bit 0x40, 0x240 matches, and
    // contentLayout gets 4.
    long timeDirty = dirtyFlags & 0x240L;
    int rootVisibility;
    if (timeDirty != 0L) {
      boolean timeShown = ViewDataBinding.safeUnbox(timeFlag);
      if (timeDirty != 0L) {
        dirtyFlags |= timeShown ? 8192L : 4096L;
      } 
      if (!timeShown) {
        rootVisibility = 4;
      } else {
        rootVisibility = 0;
      } 
    } else {
      rootVisibility = 0;
    } 
    long titleDirty = dirtyFlags & 0x280L;
    boolean titleShown = titleDirty != 0L ? ViewDataBinding.safeUnbox(titleFlag) : false;
    long cardDirty = dirtyFlags & 0x300L;
    boolean cardShown = cardDirty != 0L ? ViewDataBinding.safeUnbox(cardFlag) : false;
    // The title flag fades the card view in or out rather than changing its visibility.
    if (titleDirty != 0L)
      AppUtils.animateAlpha(this.cardView, titleShown, null); 
    // The same listener, which may be null, is set on all seven clickable views whenever the click
    // bit 0x20 or a full rebind is pending.
    if ((0x220L & dirtyFlags) != 0L) {
      this.timeView.setOnClickListener(onClickListener);
      this.imageView.setOnClickListener(onClickListener);
      this.imageLayout.setOnClickListener(onClickListener);
      this.leftIconOfStatus.setOnClickListener(onClickListener);
      this.statusLayout.setOnClickListener(onClickListener);
      this.statusIconView.setOnClickListener(onClickListener);
      this.badgeViewIcon.setOnClickListener(onClickListener);
    } 
    if ((0x202L & dirtyFlags) != 0L)
      this.container.setVisibility(containerVisibility); 
    if ((dirtyFlags & 0x240L) != 0L)
      this.contentLayout.setVisibility(rootVisibility); 
    // contentLayout is driven both by the time flag's visibility above and by this fade on the
    // frame flag, so both can change it in one pass.
    if ((dirtyFlags & 0x210L) != 0L) {
      AppUtils.animateAlpha(this.contentLayout, frameShown, null);
      AppUtils.animateAlpha(this.badgeViewIcon, frameShown, null);
      AppUtils.animateAlpha(this.badgeViewLayout, frameShown, null);
    } 
    if ((0x204L & dirtyFlags) != 0L) {
      AppUtils.animateAlpha(this.leftIconOfTitle, architectShown, null);
      AppUtils.animateAlpha(this.rightIconOfTitle, architectShown, null);
      // The right status icon passes 0.5F to animateAlpha, where the other three views pass null.
      AppUtils.animateAlpha(this.rightIconOfStatus, architectShown, Float.valueOf(0.5F));
      AppUtils.animateAlpha(this.statusLabel, architectShown, null);
    } 
    if (cardDirty != 0L)
      AppUtils.animateAlpha(this.detailLayout, cardShown, null); 
    // The bitmap is applied after the fades, so a full rebind both fades the right status icon by
    // the architect flag and sets its image.
    if ((dirtyFlags & 0x208L) != 0L)
      AppUtils.setImageBitmap(this.rightIconOfStatus, bitmap); 
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Unlike the constructor's -1, this sets only the full-rebind bit, which every mask in
      // executeBindings includes.
      this.mDirtyFlags = 512L;
    } 
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  
  @Override
  public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
    this.mClickHandler = onClickListener;
    synchronized (this) {
      this.mDirtyFlags |= 0x20L;
    } 
    notifyPropertyChanged(105);
    super.requestRebind();
  }
  
  /**
   * Dispatches by variable id to the matching setter and returns true for handled ids, false
   * otherwise; for example, id 148 goes to setContainerEnabled and 105 to setOnClickListener.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (97 == variableId) {
      // accepted as a Boolean but not bound to any view
      Boolean ignored = (Boolean)variable;
    } else if (148 == variableId) {
      setContainerEnabled((Boolean)variable);
    } else if (156 == variableId) {
      setArchitectEnabled((Boolean)variable);
    } else if (166 == variableId) {
      setImage((Bitmap)variable);
    } else if (163 == variableId) {
      setFrameEnabled((Boolean)variable);
    } else if (105 == variableId) {
      setOnClickListener((View.OnClickListener)variable);
    } else if (141 == variableId) {
      setTimeEnabled((Boolean)variable);
    } else if (2 == variableId) {
      setTitleEnabled((Boolean)variable);
    } else {
      if (112 != variableId)
        return false; 
      setCardEnabled((Boolean)variable);
    } 
    return true;
  }
  
  /**
   * Like every setter here, this stores the value, sets its bit under the lock, notifies the same
   * id that setVariable maps to it, and requests a rebind; bit 0x100 drives the detail layout
   * fade.
   */
  @Override
  public void setCardEnabled(@Nullable Boolean value) {
    this.mCardEnabled = value;
    synchronized (this) {
      this.mDirtyFlags |= 0x100L;
    } 
    notifyPropertyChanged(112);
    super.requestRebind();
  }
  
  @Override
  public void setContainerEnabled(@Nullable Boolean value) {
    this.mContainerEnabled = value;
    synchronized (this) {
      this.mDirtyFlags |= 0x2L;
    } 
    notifyPropertyChanged(148);
    super.requestRebind();
  }
  
  @Override
  public void setArchitectEnabled(@Nullable Boolean value) {
    this.mArchitectEnabled = value;
    synchronized (this) {
      this.mDirtyFlags |= 0x4L;
    } 
    notifyPropertyChanged(156);
    super.requestRebind();
  }
  
  @Override
  public void setFrameEnabled(@Nullable Boolean value) {
    this.mFrameEnabled = value;
    synchronized (this) {
      this.mDirtyFlags |= 0x10L;
    } 
    notifyPropertyChanged(163);
    super.requestRebind();
  }
  
  /**
   * A null bitmap is passed unchanged to AppUtils.setImageBitmap on the next pass.
   */
  @Override
  public void setImage(@Nullable Bitmap value) {
    this.mBitmap = value;
    synchronized (this) {
      this.mDirtyFlags |= 0x8L;
    } 
    notifyPropertyChanged(166);
    super.requestRebind();
  }
  
  @Override
  public void setTimeEnabled(@Nullable Boolean value) {
    this.mTimeEnabled = value;
    synchronized (this) {
      this.mDirtyFlags |= 0x40L;
    } 
    notifyPropertyChanged(141);
    super.requestRebind();
  }

  @Override
  public void setTitleEnabled(@Nullable Boolean value) {
    this.mTitleEnabled = value;
    synchronized (this) {
      this.mDirtyFlags |= 0x80L;
    } 
    notifyPropertyChanged(2);
    super.requestRebind();
  }
}
