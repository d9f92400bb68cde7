/*
 * Shows exactly one of six tab layouts according to the selected house type and hides the rest.
 * The public constructor maps the inflated layout into a twelve-slot view array and hands the
 * typed slots to the HouseTabsBinding base. It then clears the binding tags and invalidates, so
 * the first bind pass runs. setHouseType stores the value, marks dirty bit 0x1 and schedules a
 * rebind. executeBindings compares the type against each enum constant and sets VISIBLE or GONE on
 * the matching tab.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.fenveria.tsf.R;
import com.google.android.material.tabs.TabLayout;
import com.fenveria.tsf.emnu.HouseType;

public final class HistoryReviewFragmentBindingImpl extends HouseTabsBinding {
  /**
   * View ids that have no binding expression, mapped to the slot they occupy in the array returned
   * by mapBindings.
   */
  public static final SparseIntArray sViewsWithIds;

  /**
   * Bit 0x1 is a changed house type and bit 0x2 a full invalidation. The initial -1 is replaced by
   * invalidateAll at the end of construction.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131297407, 7);
    sViewsWithIds.put(com.fenveria.tsf.R.id.view_pager, 8);
    sViewsWithIds.put(R.id.relative_layout, 9);
    sViewsWithIds.put(R.id.progress_bar, 10);
    sViewsWithIds.put(R.id.view2, 11);
  }

  public HistoryReviewFragmentBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // Twelve slots cover the root at index 0, the six tabs at 1 to 6 and the five id-only views at
    // 7 to 11.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }

  // Receives the views mapped from the layout before the base class is set up
  private HistoryReviewFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (View) bindings[11], (ViewPager) bindings[8], (TabLayout) bindings[4],
        (TabLayout) bindings[2], (TabLayout) bindings[3], (TabLayout) bindings[5], (TabLayout) bindings[1],
        (TabLayout) bindings[6]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Clears the tags that mapBindings used to locate bound views; setRootTag then tags the root
    // with this binding so it can be found from the view.
    this.firstTab.setTag(null);
    this.secondTab.setTag(null);
    this.thirdTab.setTag(null);
    this.fourthTab.setTag(null);
    this.fifthTab.setTag(null);
    this.sixthTab.setTag(null);
    setRootTag(root);
    // Sets bit 0x2, so the first bind pass applies visibilities even if setHouseType is never
    // called.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2L;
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
    // 71 is the binding id for houseType; other ids are reported as not handled.
    if (71 == variableId) {
      setHouseType((com.fenveria.tsf.emnu.HouseType) variable);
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
    com.fenveria.tsf.emnu.HouseType houseType = this.mHouseType;
    // Holds one flag per enum constant; with a null house type every flag stays false and every
    // tab is hidden.
    boolean javaLangBooleanHouseTypeNmmst = false;
    boolean javaLangBooleanHouseTypeNstm = false;
    boolean javaLangBooleanHouseTypeNtsec = false;
    boolean javaLangBooleanHouseTypeNmmba = false;
    boolean javaLangBooleanHouseTypeNmns = false;
    boolean javaLangBooleanHouseTypeTsf = false;
    int nmmbaVisibility = 0;
    int nmmstVisibility = 0;
    int nmnsVisibility = 0;
    int nstmVisibility = 0;
    int ntsecVisibility = 0;
    int tsfVisibility = 0;

    if ((dirtyFlags & 0x3L) != 0) {
        // read houseType == HouseType.NMNS
        javaLangBooleanHouseTypeNmns = houseType == (HouseType.NMNS);
        // read houseType == HouseType.NSTM
        javaLangBooleanHouseTypeNstm = houseType == (HouseType.NSTM);
        // read houseType == HouseType.NMMBA
        javaLangBooleanHouseTypeNmmba = houseType == (HouseType.NMMBA);
        // read houseType == HouseType.NTSEC
        javaLangBooleanHouseTypeNtsec = houseType == (HouseType.NTSEC);
        // read houseType == HouseType.TSF
        javaLangBooleanHouseTypeTsf = houseType == (HouseType.TSF);
        // read houseType == HouseType.NMMST
        javaLangBooleanHouseTypeNmmst = houseType == (HouseType.NMMST);
        // Each pair of bits records which way a comparison went in the local copy of the flags,
        // for example 0x2000 for NMNS and 0x1000 otherwise; the view updates below test only 0x3.
        if((dirtyFlags & 0x3L) != 0) {
            if(javaLangBooleanHouseTypeNmns) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(javaLangBooleanHouseTypeNstm) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(javaLangBooleanHouseTypeNmmba) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(javaLangBooleanHouseTypeNtsec) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(javaLangBooleanHouseTypeTsf) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(javaLangBooleanHouseTypeNmmst) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        // Example: for NSTM only nstmVisibility becomes VISIBLE, so only fourthTab is shown after
        // the next step.
        nmnsVisibility = javaLangBooleanHouseTypeNmns ? android.view.View.VISIBLE : android.view.View.GONE;
        nstmVisibility = javaLangBooleanHouseTypeNstm ? android.view.View.VISIBLE : android.view.View.GONE;
        nmmbaVisibility = javaLangBooleanHouseTypeNmmba ? android.view.View.VISIBLE : android.view.View.GONE;
        ntsecVisibility = javaLangBooleanHouseTypeNtsec ? android.view.View.VISIBLE : android.view.View.GONE;
        tsfVisibility = javaLangBooleanHouseTypeTsf ? android.view.View.VISIBLE : android.view.View.GONE;
        nmmstVisibility = javaLangBooleanHouseTypeNmmst ? android.view.View.VISIBLE : android.view.View.GONE;
    }
    // From first to sixth, the tabs follow NMMBA, NMMST, NMNS, NSTM, NTSEC and TSF.
    if ((dirtyFlags & 0x3L) != 0) {
        this.firstTab.setVisibility(nmmbaVisibility);
        this.secondTab.setVisibility(nmmstVisibility);
        this.thirdTab.setVisibility(nmnsVisibility);
        this.fourthTab.setVisibility(nstmVisibility);
        this.fifthTab.setVisibility(ntsecVisibility);
        this.sixthTab.setVisibility(tsfVisibility);
    }
  }
}
