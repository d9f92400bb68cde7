/*
 * Map screen binding holding the map, plain views and seven nested bindings, and keeping them in
 * step: invalidateAll, hasPendingBindings and executeBindings each pass through the same seven
 * nested bindings in the same order. It declares no variables, so its own dirty flag only records
 * that a rebind was requested.
 */
package databinding;

import app.databinding.VideoBinding;
import app.databinding.FilterDialogBinding;
import app.databinding.RadioGroupBinding;
import app.databinding.NineGridWebBinding;
import app.databinding.MapSheetBinding;
import app.databinding.MarketingDetailBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.fenveria.tsf.R;
import com.google.android.gms.maps.MapView;

/**
 * Binding of layout/fragment_im_google_map.xml: the views the screens use.
 */
public class GoogleMapViewModelBinding extends ViewDataBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    // Static layout tables: room for 18 slots of included layouts, and slots 14 to 17 for the four
    // id'd views text_view, constraint_layout, image_view2 and map_view.
    sIncludes = new ViewDataBinding.IncludedLayouts(18);
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.text_view, 14);
    sViewsWithIds.put(R.id.constraint_layout, 15);
    sViewsWithIds.put(R.id.image_view2, 16);
    sViewsWithIds.put(R.id.map_view, 17);
  }

  @NonNull
  public final ImageView imageView;
  /**
   * One of seven nested bindings that are invalidated, checked and executed together with this
   * binding.
   */
  @NonNull
  public final MarketingDetailBinding dragAndMatch;
  @NonNull
  public final ConstraintLayout constraintLayout;
  @NonNull
  public final TextView textView;
  @NonNull
  public final MapSheetBinding mapContent;
  @NonNull
  public final ImageView imageView2;
  @NonNull
  public final MapView mapView;
  @NonNull
  public final MapIntroDialogBinding mapIntroDialog;
  @NonNull
  public final RelativeLayout relativeLayout;
  @NonNull
  public final VideoBinding marketingVideoDialog;
  @NonNull
  public final ImageView imageView3;
  @NonNull
  public final NineGridWebBinding missionDesc;
  @NonNull
  public final RadioGroupBinding selectionDialog;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final FilterDialogBinding trueOrFalseDialog;

  /** Bit 0x1: a full rebind is pending. */
  public long mDirtyFlags;
  public long mDirtyFlags_1;

  public GoogleMapViewModelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull ImageView imageView, @NonNull MarketingDetailBinding dragAndMatch, @NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull MapSheetBinding mapContent, @NonNull ImageView imageView2, @NonNull MapView mapView, @NonNull MapIntroDialogBinding mapIntroDialog, @NonNull RelativeLayout relativeLayout, @NonNull VideoBinding marketingVideoDialog, @NonNull ImageView imageView3, @NonNull NineGridWebBinding missionDesc, @NonNull RadioGroupBinding selectionDialog, @NonNull Toolbar toolbar, @NonNull FilterDialogBinding trueOrFalseDialog) {
    // Registers no observable fields. Unlike the row bindings, the dirty flag starts at 0 and the
    // constructor does not invalidate, so nothing is pending until invalidateAll is called.
    super(bindingComponent, root, 0);
    this.imageView = imageView;
    this.dragAndMatch = dragAndMatch;
    this.constraintLayout = constraintLayout;
    this.textView = textView;
    this.mapContent = mapContent;
    this.imageView2 = imageView2;
    this.mapView = mapView;
    this.mapIntroDialog = mapIntroDialog;
    this.relativeLayout = relativeLayout;
    this.marketingVideoDialog = marketingVideoDialog;
    this.imageView3 = imageView3;
    this.missionDesc = missionDesc;
    this.selectionDialog = selectionDialog;
    this.toolbar = toolbar;
    this.trueOrFalseDialog = trueOrFalseDialog;
  }

  @Override
  public void setRootTag(View root) {
    // Only calls the superclass; declared public, so other classes can call it.
    super.setRootTag(root);
  }

  @Override
  public void setContainedBinding(@Nullable ViewDataBinding binding) {
    // Likewise a public pass-through to the superclass.
    super.setContainedBinding(binding);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Every nested binding is invalidated before this one requests its rebind, so the next
    // executeBindings finds all of them dirty.
    dragAndMatch.invalidateAll();
    mapContent.invalidateAll();
    mapIntroDialog.invalidateAll();
    marketingVideoDialog.invalidateAll();
    missionDesc.invalidateAll();
    selectionDialog.invalidateAll();
    trueOrFalseDialog.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Only the own flag is read under the lock; nested bindings are asked afterwards, outside it,
    // and the first with pending work ends the check.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (dragAndMatch.hasPendingBindings()) {
      return true;
    }
    if (mapContent.hasPendingBindings()) {
      return true;
    }
    if (mapIntroDialog.hasPendingBindings()) {
      return true;
    }
    if (marketingVideoDialog.hasPendingBindings()) {
      return true;
    }
    if (missionDesc.hasPendingBindings()) {
      return true;
    }
    if (selectionDialog.hasPendingBindings()) {
      return true;
    }
    if (trueOrFalseDialog.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every id; no variable can be set on this binding.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The own flag is cleared first, so an invalidateAll during the nested runs below counts as
      // new work.
      mDirtyFlags = 0;
    }
    // Runs each nested binding's pending work, in the same order invalidateAll uses.
    executeBindingsOn(dragAndMatch);
    executeBindingsOn(mapContent);
    executeBindingsOn(mapIntroDialog);
    executeBindingsOn(marketingVideoDialog);
    executeBindingsOn(missionDesc);
    executeBindingsOn(selectionDialog);
    executeBindingsOn(trueOrFalseDialog);
  }
}
