/*
 * Holds the views of the map content layout and two included child bindings, but binds no
 * variables of its own. setVariable accepts none, and executeBindings only clears its flag and
 * runs the children's pending bindings. invalidateAll and hasPendingBindings also reach both
 * children, so invalidating or polling this binding covers the included layouts too.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.fenveria.tsf.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding of layout/map_fragment_content.xml: the views the screens use.
 */
public class MapFragmentContentBinding extends ViewDataBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    // The table is sized for 17 view slots. setIncludes says the view in slot 1 holds
    // poi_bottom_sheet in slot 10 and poi_search_layout in slot 11, matched by position across the
    // three arrays.
    sIncludes = new ViewDataBinding.IncludedLayouts(17);
    sIncludes.setIncludes(1, new String[] {"poi_bottom_sheet", "poi_search_layout"}, new int[] {10, 11},
        new int[] {R.layout.poi_bottom_sheet, R.layout.poi_search_layout});
    // Maps view ids to slots 12, 13, 14 and 16 for views that are located by id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.constraint_layout2, 12);
    sViewsWithIds.put(R.id.inner_view2, 13);
    sViewsWithIds.put(R.id.inner_view, 14);
    sViewsWithIds.put(R.id.recycler_view2, 16);
  }

  @NonNull
  public final CoordinatorLayout coordinatorLayout;
  @NonNull
  public final ToggleButton toggleButton;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final TextView textView;
  @NonNull
  public final ImageView imageView;
  @NonNull
  public final FloatingActionButton floatingActionButton;
  @NonNull
  public final ConstraintLayout constraintLayout;
  @NonNull
  public final TextView textView2;
  @NonNull
  public final FloatingActionButton floatingActionButton2;
  @NonNull
  public final ConstraintLayout constraintLayout2;
  @NonNull
  public final PoiBottomSheetBinding poiBottomSheet;
  @NonNull
  public final RecyclerView recyclerView2;
  @NonNull
  public final View innerView;
  @NonNull
  public final PoiSearchLayoutBinding poiSearchLayout;
  @NonNull
  public final TextView textView3;
  @NonNull
  public final View innerView2;

  /** Bit 0x1: a full rebind is pending. */
  public long mDirtyFlags;
  public long mDirtyFlags_1;

  public MapFragmentContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull CoordinatorLayout coordinatorLayout, @NonNull ToggleButton toggleButton, @NonNull RecyclerView recyclerView, @NonNull TextView textView, @NonNull ImageView imageView, @NonNull FloatingActionButton floatingActionButton, @NonNull ConstraintLayout constraintLayout, @NonNull TextView textView2, @NonNull FloatingActionButton floatingActionButton2, @NonNull ConstraintLayout constraintLayout2, @NonNull PoiBottomSheetBinding poiBottomSheet, @NonNull RecyclerView recyclerView2, @NonNull View innerView, @NonNull PoiSearchLayoutBinding poiSearchLayout, @NonNull TextView textView3, @NonNull View innerView2) {
    // Zero observed local fields, which matches onFieldChange never reporting a change.
    super(bindingComponent, root, 0);
    this.coordinatorLayout = coordinatorLayout;
    this.toggleButton = toggleButton;
    this.recyclerView = recyclerView;
    this.textView = textView;
    this.imageView = imageView;
    this.floatingActionButton = floatingActionButton;
    this.constraintLayout = constraintLayout;
    this.textView2 = textView2;
    this.floatingActionButton2 = floatingActionButton2;
    this.constraintLayout2 = constraintLayout2;
    this.poiBottomSheet = poiBottomSheet;
    this.recyclerView2 = recyclerView2;
    this.innerView = innerView;
    this.poiSearchLayout = poiSearchLayout;
    this.textView3 = textView3;
    this.innerView2 = innerView2;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // The children are marked before requestRebind, so the pass it schedules finds them dirty and
    // executeBindingsOn runs their bindings as well.
    poiBottomSheet.invalidateAll();
    poiSearchLayout.invalidateAll();
    requestRebind();
  }

  /**
   * mDirtyFlags starts at 0, so before any invalidateAll this returns true only when a child has
   * pending bindings.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (poiBottomSheet.hasPendingBindings()) {
      return true;
    }
    if (poiSearchLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables are declared for this layout, so every id is rejected with false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only the flag is cleared; no view of this layout is written here.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Runs each child's pending bindings now, inside this pass, bottom sheet first.
    executeBindingsOn(poiBottomSheet);
    executeBindingsOn(poiSearchLayout);
  }
}
