/*
 * Declares the membership screen's views, two of which are included bindings, plus seven
 * variables. A static inflate creates the concrete binding from the membership layout. Six
 * variables have abstract setters left to the subclass. The menu is stored directly by this class
 * and requests no rebind.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.presenter.LoginViewModel;

import com.fenveria.tsf.R;
import com.fenveria.tsf.model.Login;

/**
 * Base binding of layout/membership_fragment.xml: the member drawer (logged in) and the menu bar
 * (logged out) as included bindings, and the variables MembershipLoginBinding binds.
 */
public abstract class MembershipBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;
  @NonNull
  public final RelativeLayout frame;
  /**
   * The included layouts are typed as their own bindings, so their views are reached through
   * drawer and menuBar rather than through fields here.
   */
  @NonNull
  public final MembershipLoginLayoutBinding drawer;
  @NonNull
  public final ActionBarBinding menuBar;
  @NonNull
  public final View innerView;

  @Nullable
  protected Boolean mFlag;
  @Nullable
  protected Drawable mIcon;
  @Nullable
  protected Login mLogin;
  @Nullable
  protected View.OnClickListener mOnClickListener;
  @Nullable
  protected LoginViewModel mPresenter;
  @Nullable
  protected Context mContext;
  @Nullable
  protected Menu mMenu;

  protected MembershipBinding(DataBindingComponent bindingComponent, View root,
      ConstraintLayout container, RelativeLayout frame, MembershipLoginLayoutBinding drawer,
      ActionBarBinding menuBar, View innerView) {
    // 2 reserves two observable field slots for the subclass, unlike the other bases in this
    // package, which pass 0.
    super(bindingComponent, root, 2);
    this.container = container;
    this.frame = frame;
    this.drawer = drawer;
    this.menuBar = menuBar;
    this.innerView = innerView;
  }

  @NonNull
  public static MembershipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil picks the concrete binding class registered for the layout and returns it
    // through a generic type, so no cast is needed. When attachToRoot is true, root must not be
    // null.
    return DataBindingUtil.inflate(inflater, R.layout.membership_fragment, root, attachToRoot);
  }

  public abstract void setFlag(@Nullable Boolean flag);

  public abstract void setIcon(@Nullable Drawable icon);

  public abstract void setLogin(@Nullable Login login);

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  public abstract void setPresenter(@Nullable LoginViewModel presenter);

  public abstract void setContext(@Nullable Context context);

  /**
   * Returns the boxed flag, which stays null until the subclass's setFlag stores a value.
   */
  public Boolean getFlag() {
    return mFlag;
  }

  @Nullable
  public Login getLogin() {
    return mLogin;
  }

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @Nullable
  public LoginViewModel getPresenter() {
    return mPresenter;
  }

  @Nullable
  public Context getContext() {
    return mContext;
  }

  public android.view.Menu getMenu() {
    return mMenu;
  }

  /**
   * Only stores the menu: unlike the abstract setters, it leads to no rebind, so no bound view
   * changes because of it.
   */
  public void setMenu(@Nullable android.view.Menu menu) {
    mMenu = menu;
  }
}
