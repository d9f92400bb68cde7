/*
 * Maps 11 slots, passes slots 1 to 10 to ContentBinding, and binds the member card text from the
 * login and the user level. Setting either of those stores the value and invalidates the whole
 * binding. executeBindings ignores the flag value and rewrites both texts on every pass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.fenveria.tsf.emnu.HouseType;
import com.fenveria.tsf.model.Login;
import com.fenveria.tsf.model.UserLevel;

/**
 * Binding of layout/mission_fragment.xml, the ContentBinding the mission screen declares: the
 * member's card shows the login's name and the level's name, as the hub's mission page does; the
 * house type is only stored.
 */
public class MissionFragmentBinding extends ContentBinding {
  /**
   * Starts at -1 until the constructor's invalidateAll sets it to 0x1, after which it holds only 0
   * or 0x1.
   */
  public long mDirtyFlags = -1L;

  public MissionFragmentBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // 11 slots, with no includes and no id-only views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, null));
  }

  private MissionFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] b) {
    super(bindingComponent, root, (ViewPager) b[1], (CardView) b[2], (TextView) b[3], (TextView) b[4],
        (TabLayout) b[5], (TabLayout) b[6], (TabLayout) b[7], (TabLayout) b[8], (TabLayout) b[9],
        (TabLayout) b[10]);
    // Clears the tag of every non-null slot so that layout tags are not left on the bound views.
    for (Object view : b) {
      if (view != null) {
        ((View) view).setTag(null);
      }
    }
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setHouseType(HouseType houseType) {
    // Only stores the value: no rebind is requested, so the house type never changes a view here.
    mHouseType = houseType;
  }

  @Override
  public void setLogin(Login login) {
    mLogin = login;
    // With a single dirty bit, any change rewrites both texts.
    invalidateAll();
  }

  @Override
  public void setUserLevel(UserLevel userLevel) {
    mUserLevel = userLevel;
    invalidateAll();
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
      return mDirtyFlags != 0;
    }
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
    // A null login or level gives null text, which TextView shows as empty.
    titleText.setText(mLogin == null ? null : mLogin.getUser_name());
    subtitleText.setText(mUserLevel == null ? null : mUserLevel.getLevelName());
  }
}
