/*
 * Binds a login's user name and a user level's level name onto two text views of the mission
 * layout. Each setter stores its value and calls invalidateAll, which sets the one dirty bit and
 * requests a rebind. executeBindings then clears the bit and always rewrites both texts from the
 * current login and userLevel, so a change to either value refreshes both views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.fenveria.tsf.BR;
import com.fenveria.tsf.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of layout/fragment_im_mission.xml: the views the screens use.
 */
public class FragmentImMissionBinding extends UserLevelBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tab_layout, 5);
    sViewsWithIds.put(R.id.card_view, 6);
    sViewsWithIds.put(R.id.view_pager, 8);
  }


  /** Bit 0x1: a full rebind is pending. */
  public long mDirtyFlags;

  /**
   * The views are passed in directly, and mDirtyFlags keeps its default of 0, so nothing is
   * pending until a setter or invalidateAll runs.
   */
  public FragmentImMissionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull TextView textView, @NonNull ViewPager viewPager, @NonNull CardView cardView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TabLayout tabLayout) {
    super(bindingComponent, root, textView, viewPager, cardView, textView2, textView3, tabLayout);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning instead of OR-ing is enough, because 0x1 is the only bit this class uses.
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
    boolean variableSet = true;
    if (BR.userLevel == variableId) {
      setUserLevel((com.fenveria.tsf.model.UserLevel) variable);
    } else if (BR.login == variableId) {
      setLogin((com.fenveria.tsf.model.Login) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so edits inside the login or userLevel objects show only
    // after their setter is called again.
    return false;
  }

  @Override
  public void setUserLevel(@Nullable com.fenveria.tsf.model.UserLevel userLevel) {
    this.userLevel = userLevel;
    invalidateAll();
  }

  @Override
  public void setLogin(@Nullable com.fenveria.tsf.model.Login login) {
    this.login = login;
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // The flag is cleared before the views are written, so a setter that runs during this pass
    // marks a new rebind.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    nameView.setText(login == null ? null : login.getUser_name());
    levelView.setText(userLevel == null ? null : userLevel.getLevelName());
  }
}
