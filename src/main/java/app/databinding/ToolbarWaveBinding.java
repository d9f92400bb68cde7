/*
 * Abstract binding for a toolbar screen: a list, a frame container, a wave loading view, title and
 * subtitle text and the toolbar. The visible and loading flags have abstract setters, while the
 * item list has its own non-abstract accessors.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenveria.tsf.ui.customize.WaveLoading;

import java.util.ArrayList;

public abstract class ToolbarWaveBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final FrameLayout frameContainer;
  @NonNull
  public final WaveLoading waveView;
  @NonNull
  public final TextView titleView;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final TextView subtitleView;

  /**
   * The parameter order differs from the field order, and each view is assigned by name. The title
   * and subtitle are both TextViews, so swapping them compiles but binds the wrong view.
   */
  public ToolbarWaveBinding(@NonNull View root, @NonNull FrameLayout frameContainer, @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull Toolbar toolbar, @NonNull DataBindingComponent bindingComponent, @NonNull RecyclerView recyclerView, @NonNull WaveLoading waveView) {
    // Passes 0 as the count of observed local fields, so no observable field change triggers a
    // rebind.
    super((Object) bindingComponent, root, 0);
    this.recyclerView = recyclerView;
    this.frameContainer = frameContainer;
    this.waveView = waveView;
    this.titleView = titleView;
    this.toolbar = toolbar;
    this.subtitleView = subtitleView;
  }

  public abstract void setVisibleFlag(@Nullable Boolean VisibleFlag);

  @Nullable
  public Boolean mVisibleFlag;

  public abstract void setLoadingFlag(@Nullable Boolean LoadingFlag);

  @Nullable
  public Boolean mLoadingFlag;

  /**
   * Unlike the two flags above, this field has a plain setter, with no rebind.
   */
  @Nullable
  public ArrayList mItemList;

  /**
   * Returns the stored value, which is null until one is assigned.
   */
  public Boolean getVisibleFlag() {
    return mVisibleFlag;
  }

  public Boolean getLoadingFlag() {
    return mLoadingFlag;
  }

  public ArrayList getItemList() {
    return mItemList;
  }

  /**
   * Stores the given reference as is, without making a copy.
   */
  public void setItemList(@Nullable ArrayList itemList) {
    mItemList = itemList;
  }
}
