package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenveria.tsf.util.NavigationState;
import com.fenveria.tsf.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Binding of layout/setting_fragment.xml: the views the screens use.
 */
public class SettingFragmentBinding extends ViewDataBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.inner_view3, 8);
    sViewsWithIds.put(R.id.image_view, 10);
    sViewsWithIds.put(R.id.inner_view4, 11);
    sViewsWithIds.put(R.id.image_view2, 13);
    sViewsWithIds.put(R.id.inner_view5, 14);
    sViewsWithIds.put(R.id.inner_view6, 15);
    sViewsWithIds.put(R.id.inner_view7, 16);
    sViewsWithIds.put(R.id.inner_view8, 17);
  }

  @NonNull
  public final View innerView;
  @NonNull
  public final ImageView imageView;
  @NonNull
  public final ImageView imageView2;
  @NonNull
  public final View innerView2;
  @NonNull
  public final SwitchMaterial switchMaterial;
  @NonNull
  public final TextView textView;
  @NonNull
  public final TextView textView2;
  @NonNull
  public final TextView textView3;
  @NonNull
  public final View innerView3;
  @NonNull
  public final View innerView4;
  @NonNull
  public final View innerView5;
  @NonNull
  public final View innerView6;
  @NonNull
  public final View innerView7;
  @NonNull
  public final View innerView8;

  /** Bit 0x1: a full rebind is pending. */
  public long mDirtyFlags;

  public SettingFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull View innerView, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull View innerView2, @NonNull SwitchMaterial switchMaterial, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull View innerView3, @NonNull View innerView4, @NonNull View innerView5, @NonNull View innerView6, @NonNull View innerView7, @NonNull View innerView8) {
    super(bindingComponent, root, 0);
    this.innerView = innerView;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.innerView2 = innerView2;
    this.switchMaterial = switchMaterial;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.innerView3 = innerView3;
    this.innerView4 = innerView4;
    this.innerView5 = innerView5;
    this.innerView6 = innerView6;
    this.innerView7 = innerView7;
    this.innerView8 = innerView8;
    this.firstRow = innerView;
    this.secondRow = innerView2;
    this.pinnedText = textView;
    this.nameText = textView2;
    this.activeText = textView3;
  }

  @Override
  public void setRootTag(View root) {
    super.setRootTag(root);
  }

  @Override
  public void setContainedBinding(@Nullable ViewDataBinding binding) {
    super.setContainedBinding(binding);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  // The names SwitchHouseBinding and the settings screen use.
  public final View firstRow;
  public final View secondRow;
  public final TextView pinnedText;
  public final TextView nameText;
  public final TextView activeText;

  public String name;
  public Boolean active;
  public Boolean pinned;
  public Boolean visibleFlag;
  public NavigationState navState;
  public View.OnClickListener clickListener;

  public void setName(String name) { this.name = name; }
  public void setActive(Boolean active) { this.active = active; }
  public void setPinned(Boolean pinned) { this.pinned = pinned; }
  public void setOnClickListener(@Nullable View.OnClickListener clickListener) { this.clickListener = clickListener; }

  public void setVersionName(String versionName) { setName(versionName); }
  public void setHasAccelerometer(Boolean hasAccelerometer) { setActive(hasAccelerometer); }
  public void setHasGyroscope(Boolean hasGyroscope) { setPinned(hasGyroscope); }
  public Boolean getDebugEnabled() { return visibleFlag; }
  public void setDebugEnabled(Boolean debugEnabled) { setVariable(125, debugEnabled); }
  public NavigationState getNavigationState() { return navState; }
  public void setNavigationState(NavigationState navigationState) { setVariable(177, navigationState); }
  public SwitchMaterial getTrackSwitch() { return switchMaterial; }
}
