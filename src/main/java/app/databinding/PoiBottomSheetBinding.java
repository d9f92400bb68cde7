/*
 * Holds typed references to the views of a bottom sheet layout, including two included
 * sub-bindings, and coordinates their rebinding. It binds no variables of its own: setVariable and
 * onFieldChange return false for every input, so its work is passing invalidation and
 * pending-state checks on to the two includes. invalidateAll marks the local flag, invalidates
 * each include, then requests a rebind. executeBindings clears the flag and runs the includes'
 * pending bindings in the same order.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.fenveria.tsf.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of layout/poi_bottom_sheet.xml: the views the screens use.
 */
public class PoiBottomSheetBinding extends ViewDataBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    // The table covers 38 binding slots, and the includes and the id-mapped view below take slots
    // 34, 35 and 36.
    sIncludes = new ViewDataBinding.IncludedLayouts(38);
    // The three arrays are parallel: the layout named at index 0 goes to slot 34 with
    // R.layout.audio_player_layout, and index 1 goes to slot 35; both sit inside the view in slot
    // 1.
    sIncludes.setIncludes(1, new String[]{"audio_player_layout", "open_data_poi_info"}, new int[]{34, 35},
        new int[]{R.layout.audio_player_layout, R.layout.open_data_poi_info});
    sViewsWithIds = new SparseIntArray();
    // A view with an id but no binding expression still gets a slot, here 36, so it can be handed
    // to the constructor.
    sViewsWithIds.put(R.id.recycler_view, 36);
  }

  /**
   * Included sub-binding that keeps its own dirty flags, which is why invalidateAll,
   * hasPendingBindings and executeBindings each forward to it.
   */
  @NonNull
  public final AudioPlayerBinding audioPlayer;
  @NonNull
  public final ConstraintLayout constraintLayout;
  @NonNull
  public final ConstraintLayout constraintLayout2;
  @NonNull
  public final WebView webView;
  @NonNull
  public final TextView textView;
  @NonNull
  public final ImageView imageView;
  @NonNull
  public final MaterialButton materialButton;
  @NonNull
  public final MaterialButton materialButton2;
  @NonNull
  public final MaterialButton materialButton3;
  /**
   * Second included sub-binding, handled right after audioPlayer in each forwarding method.
   */
  @NonNull
  public final OpenDataPoiInfoBinding openDataPoiInfo;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final RecyclerView recyclerView2;
  @NonNull
  public final RecyclerView recyclerView3;
  @NonNull
  public final NestedScrollView nestedScrollView;
  @NonNull
  public final ViewPager viewPager;
  @NonNull
  public final TextView textView2;
  @NonNull
  public final TextView textView3;
  @NonNull
  public final TextView textView4;
  @NonNull
  public final TextView textView5;
  @NonNull
  public final TextView textView6;
  @NonNull
  public final TextView textView7;
  @NonNull
  public final TextView textView8;
  @NonNull
  public final TextView textView9;
  @NonNull
  public final TextView textView10;
  @NonNull
  public final RelativeLayout relativeLayout;
  @NonNull
  public final TabLayout tabLayout;
  @NonNull
  public final TabLayout tabLayout2;
  @NonNull
  public final TabLayout tabLayout3;
  @NonNull
  public final TabLayout tabLayout4;
  @NonNull
  public final TabLayout tabLayout5;
  @NonNull
  public final TabLayout tabLayout6;
  @NonNull
  public final View innerView;
  @NonNull
  public final View innerView2;
  @NonNull
  public final View innerView3;
  @NonNull
  public final View innerView4;
  @NonNull
  public final View innerView5;
  @NonNull
  public final FrameLayout frameLayout;

  /** Bit 0x1: a full rebind is pending. */
  public long mDirtyFlags;
  public long mDirtyFlags_1;

  public PoiBottomSheetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull AudioPlayerBinding audioPlayer, @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull WebView webView, @NonNull TextView textView, @NonNull ImageView imageView, @NonNull MaterialButton materialButton, @NonNull MaterialButton materialButton2, @NonNull MaterialButton materialButton3, @NonNull OpenDataPoiInfoBinding openDataPoiInfo, @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerView2, @NonNull RecyclerView recyclerView3, @NonNull NestedScrollView nestedScrollView, @NonNull ViewPager viewPager, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView textView10, @NonNull RelativeLayout relativeLayout, @NonNull TabLayout tabLayout, @NonNull TabLayout tabLayout2, @NonNull TabLayout tabLayout3, @NonNull TabLayout tabLayout4, @NonNull TabLayout tabLayout5, @NonNull TabLayout tabLayout6, @NonNull View innerView, @NonNull View innerView2, @NonNull View innerView3, @NonNull View innerView4, @NonNull View innerView5, @NonNull FrameLayout frameLayout) {
    // The 0 means no observable fields are tracked, so onFieldChange has nothing to react to.
    super(bindingComponent, root, 0);
    this.audioPlayer = audioPlayer;
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.webView = webView;
    this.textView = textView;
    this.imageView = imageView;
    this.materialButton = materialButton;
    this.materialButton2 = materialButton2;
    this.materialButton3 = materialButton3;
    this.openDataPoiInfo = openDataPoiInfo;
    this.recyclerView = recyclerView;
    this.recyclerView2 = recyclerView2;
    this.recyclerView3 = recyclerView3;
    this.nestedScrollView = nestedScrollView;
    this.viewPager = viewPager;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.relativeLayout = relativeLayout;
    this.tabLayout = tabLayout;
    this.tabLayout2 = tabLayout2;
    this.tabLayout3 = tabLayout3;
    this.tabLayout4 = tabLayout4;
    this.tabLayout5 = tabLayout5;
    this.tabLayout6 = tabLayout6;
    this.innerView = innerView;
    this.innerView2 = innerView2;
    this.innerView3 = innerView3;
    this.innerView4 = innerView4;
    this.innerView5 = innerView5;
    this.frameLayout = frameLayout;
  }

  @Override
  public void setRootTag(View root) {
    super.setRootTag(root);
  }

  @Override
  public void setContainedBinding(@Nullable ViewDataBinding binding) {
    super.setContainedBinding(binding);
  }

  /**
   * The local flag is set under the lock before the includes are invalidated, and the rebind is
   * requested last so the scheduled pass finds all three marked.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    audioPlayer.invalidateAll();
    openDataPoiInfo.invalidateAll();
    requestRebind();
  }

  /**
   * Reports pending work if this binding or either include has any; the lock is released before
   * the includes are asked, so their checks do not run while holding this object's monitor.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (audioPlayer.hasPendingBindings()) {
      return true;
    }
    if (openDataPoiInfo.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  /**
   * The layout declares no variables, so every id is rejected.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * With no expressions of its own, a pass only clears the flag and then runs each include's
   * pending bindings, in the same order invalidateAll marks them.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(audioPlayer);
    executeBindingsOn(openDataPoiInfo);
  }
}
