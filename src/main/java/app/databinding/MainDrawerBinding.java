/*
 * Abstract binding for the main drawer layout. It exposes the drawer, animated image view,
 * navigation view and two nested include bindings as final fields. It also declares the screen's
 * variables, which a concrete subclass stores and rebinds through the abstract setters. Callers
 * reach the app bar include through either accessor, since both return the same object.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.fenveria.tsf.emnu.HouseType;
import com.fenveria.tsf.model.PosInfo;

import pl.droidsonroids.gif.GifImageView;

public abstract class MainDrawerBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  public View.OnClickListener onClickListener;

  public Boolean drawerOpen;

  public Boolean navVisible;

  public HouseType houseType;

  public String title;

  public String subtitle;

  public PosInfo posInfo;

  public Boolean loading;

  public Boolean error;

  public Boolean enabled;

  public MainDrawerBinding(DataBindingComponent _bindingComponent, View _root,
      AppBarMainBinding navHeader, DrawerLayout drawerLayout, GifImageView gifView,
      NavigationView navView, PageHouseBinding footerBinding) {
    // The count of two reserves two local field slots that the concrete subclass can use to watch
    // changing objects.
    super((Object) _bindingComponent, _root, 2);
    this.navHeader = navHeader;
    this.drawerLayout = drawerLayout;
    this.gifView = gifView;
    this.navView = navView;
    this.footerBinding = footerBinding;
  }

  public final AppBarMainBinding navHeader;

  public final DrawerLayout drawerLayout;

  public final GifImageView gifView;

  public final NavigationView navView;

  public final PageHouseBinding footerBinding;

  /** The app bar include, under the names MainActivity and its click actions read it by. */
  public AppBarMainBinding getAppBarBinding() {
    return navHeader;
  }

  /**
   * Returns the same app bar include as getAppBarBinding, under a second name.
   */
  public AppBarMainBinding getPosInfoBinding() {
    return navHeader;
  }

  public abstract void setDrawerOpen(Boolean drawerOpen);

  public abstract void setNavVisible(Boolean navVisible);

  public abstract void setLoading(Boolean loading);

  public abstract void setError(Boolean error);

  public abstract void setEnabled(Boolean enabled);

  public abstract void setTitle(String title);

  public abstract void setSubtitle(String subtitle);

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
