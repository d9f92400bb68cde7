/*
 * Binds the bottom navigation screen: it maps the inflated view tree into slots, keeps the
 * pos_info_layout include as a child binding, and turns setter calls into dirty bits. Setters and
 * invalidateAll set bits and request a rebind. executeBindings later reads and clears those bits
 * under the same lock and pushes only the changed values into the child, first the visibility
 * animation and then the position info. The child shares this binding's lifecycle owner and has
 * its own bindings run in every pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.fenveria.tsf.R;
import com.fenveria.tsf.model.PosInfo;
import com.fenveria.tsf.util.AppUtils;

public final class BottomNavBinding extends ContentMainBinding {
  /**
   * Five view slots are tracked; the include is registered inside slot 0, the root layout, and its
   * binding lands in slot 1.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes.setIncludes(0, 
        new String[] {"pos_info_layout"},
        new int[] {1},
        new int[] {R.layout.pos_info_layout});
    // Slots 2 to 4 are views found by id, and only slot 3, the bottom navigation view, is handed
    // to the superclass.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container, 2);
    sViewsWithIds.put(R.id.bottom_nav, 3);
    sViewsWithIds.put(R.id.barrier, 4);
  }

  public final PosInfoBindingBase posInfoBinding;

  public BottomNavBinding(View rootView, DataBindingComponent bindingComponent) {
    this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 5, sIncludes, sViewsWithIds));
  }
  private BottomNavBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (BottomNavigationView) bindings[3]
        );
    this.posInfoBinding = (PosInfoBindingBase) bindings[1];
    // Registering the include as a contained binding lets this binding drive its rebinds and
    // lifecycle.
    setContainedBinding(this.posInfoBinding);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Replaces the all-ones start value with just the full-rebind bit, so the first pass pushes
    // both values into the child.
    invalidateAll();
  }

  @Override
  public final void setPosInfo(PosInfo posInfo) {
    this.mPosInfo = posInfo;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    // The id sent here is the same one setVariable routes to this setter, so both paths notify
    // observers alike.
    notifyPropertyChanged(122);
    super.requestRebind();
  }

  @Override
  public final void setEnabledFlag(Boolean enabledFlag) {
    this.mEnabledFlag = enabledFlag;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(159);
    super.requestRebind();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    posInfoBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A clean parent can still report pending work when the include has unbound changes of its
    // own.
    if (posInfoBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    switch (variableId) {
      case 159:
        setEnabledFlag((Boolean) variable);
        return true;
      case 105:
        setOnClickListener((View.OnClickListener) variable);
        return true;
      case 122:
        setPosInfo((PosInfo) variable);
        return true;
      default:
        return false;
    }
  }

  @Override
  public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    posInfoBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean enabledFlag = mEnabledFlag;
    com.fenveria.tsf.model.PosInfo posInfo = mPosInfo;
    // Mask 0x9 fires on an enabledFlag change or a full rebind, and 0xc does the same for posInfo.
    // For example, after only setPosInfo the flags are 0x4, so 0x4 & 0x9 is 0 and the animation is
    // skipped, while 0x4 & 0xc is 4 and the info is passed down.
    if ((dirtyFlags & 0x9L) != 0) {
      AppUtils.animateVisibility(this.posInfoBinding.getRoot(), enabledFlag);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      this.posInfoBinding.setPosInfo(posInfo);
    }
    // Runs the child's pending bindings in this same pass, after its new position info has been
    // set.
    executeBindingsOn(posInfoBinding);
  }
  // dirty flags: 0x1 enabledFlag, 0x4 posInfo, 0x8 rebind everything
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
