/*
 * Declares the view references and variables for a settings layout and leaves the binding logic to
 * a subclass. The constructor only stores the fourteen views it is handed, and the four abstract
 * setters are left for the subclass to implement. The settings-named methods at the end forward
 * onto those setters, onto setVariable with fixed ids, or onto the stored fields.
 */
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
public abstract class SettingFragmentBinding extends ViewDataBinding {
  /**
   * Each entry ties a layout id to an index in the bindings array. The highest index is 17
   * (inner_view8), so any array filled with this map needs at least 18 slots.
   */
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
  public final View firstRow;
  @NonNull
  public final ImageView imageView;
  @NonNull
  public final ImageView imageView2;
  @NonNull
  public final View secondRow;
  @NonNull
  public final SwitchMaterial switchMaterial;
  @NonNull
  public final TextView pinnedText;
  @NonNull
  public final TextView nameText;
  @NonNull
  public final TextView activeText;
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

  /**
   * Nothing in this class reads or writes it, and it starts at 0.
   */
  public long mDirtyFlags;

  public SettingFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull View firstRow, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull View secondRow, @NonNull SwitchMaterial switchMaterial, @NonNull TextView pinnedText, @NonNull TextView nameText, @NonNull TextView activeText, @NonNull View innerView3, @NonNull View innerView4, @NonNull View innerView5, @NonNull View innerView6, @NonNull View innerView7, @NonNull View innerView8) {
    // The 0 registers no observable fields, so the views change only through the setters and
    // setVariable.
    super(bindingComponent, root, 0);
    this.firstRow = firstRow;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.secondRow = secondRow;
    this.switchMaterial = switchMaterial;
    this.pinnedText = pinnedText;
    this.nameText = nameText;
    this.activeText = activeText;
    this.innerView3 = innerView3;
    this.innerView4 = innerView4;
    this.innerView5 = innerView5;
    this.innerView6 = innerView6;
    this.innerView7 = innerView7;
    this.innerView8 = innerView8;
  }

  /**
   * These are plain fields with no dirty bits here. getDebugEnabled and getNavigationState read
   * visibleFlag and navState directly, without a lock or a rebind.
   */
  public String name;
  public View.OnClickListener clickListener;
  public Boolean active;
  public Boolean pinned;
  public Boolean visibleFlag;
  public NavigationState navState;

  public abstract void setName(String name);

  public abstract void setActive(Boolean active);

  public abstract void setPinned(Boolean pinned);

  public abstract void setOnClickListener(@Nullable View.OnClickListener clickListener);

  // The names the settings screen uses.
  public void setVersionName(String versionName) { setName(versionName); }
  /**
   * The sensor names map onto the generic setters: the accelerometer goes to active and the
   * gyroscope to pinned.
   */
  public void setHasAccelerometer(Boolean hasAccelerometer) { setActive(hasAccelerometer); }
  public void setHasGyroscope(Boolean hasGyroscope) { setPinned(hasGyroscope); }
  public Boolean getDebugEnabled() { return visibleFlag; }
  /**
   * This goes through setVariable with id 125, and the boolean result is dropped. If the subclass
   * rejects that id, the value is silently lost and getDebugEnabled keeps returning the old
   * visibleFlag.
   */
  public void setDebugEnabled(Boolean debugEnabled) { setVariable(125, debugEnabled); }
  public NavigationState getNavigationState() { return navState; }
  /**
   * Works like setDebugEnabled, but with id 177. getNavigationState sees the value only if
   * setVariable stores it in navState.
   */
  public void setNavigationState(NavigationState navigationState) { setVariable(177, navigationState); }
  /**
   * Returns the same switch instance the constructor stored, not a copy.
   */
  public SwitchMaterial getTrackSwitch() { return switchMaterial; }
}
