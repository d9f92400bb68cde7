/*
 * Declares the news detail views, including six tab layouts kept as separate fields, and the news
 * and house type variables. The getters return each variable as last stored by the subclass
 * setters and expose the views under the names the screen uses. The two abstract setters are
 * implemented by the subclass, which decides when the views update.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.fenveria.tsf.emnu.HouseType;
import com.fenveria.tsf.model.News;

/**
 * Base binding of the news detail page: its views, one house mark per museum, and the news and
 * houseType variables that NewsDetailBinding binds.
 */
public abstract class NewsDetailBaseBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;
  @NonNull
  public final ConstraintLayout constraintLayout;
  @NonNull
  public final TextView timeView;
  @NonNull
  public final ViewPager2 imagePager;
  @NonNull
  public final ImageView iconView;
  @NonNull
  public final RelativeLayout imageIndicatorLayout;
  /**
   * There are six tab layouts, and the getters below expose them one for one, with tsfView
   * returned as the default tabs.
   */
  @NonNull
  public final TabLayout nmmbaView;
  @NonNull
  public final TabLayout nmmstView;
  @NonNull
  public final TabLayout nmnsView;
  @NonNull
  public final TabLayout nstmView;
  @NonNull
  public final TabLayout ntsecView;
  @NonNull
  public final TabLayout tsfView;
  @NonNull
  public final TextView titleView;

  @Nullable
  protected News news;
  @Nullable
  protected HouseType houseType;

  protected NewsDetailBaseBinding(DataBindingComponent bindingComponent, View root, WebView webView,
      ConstraintLayout constraintLayout, TextView timeView, ViewPager2 imagePager, ImageView iconView,
      RelativeLayout imageIndicatorLayout, TabLayout nmmbaView, TabLayout nmmstView,
      TabLayout nmnsView, TabLayout nstmView, TabLayout ntsecView, TabLayout tsfView,
      TextView titleView) {
    // 0 observable fields: changes inside a News object are not tracked, only setNews calls.
    super(bindingComponent, root, 0);
    this.webView = webView;
    this.constraintLayout = constraintLayout;
    this.timeView = timeView;
    this.imagePager = imagePager;
    this.iconView = iconView;
    this.imageIndicatorLayout = imageIndicatorLayout;
    this.nmmbaView = nmmbaView;
    this.nmmstView = nmmstView;
    this.nmnsView = nmnsView;
    this.nstmView = nstmView;
    this.ntsecView = ntsecView;
    this.tsfView = tsfView;
    this.titleView = titleView;
  }

  public abstract void setNews(@Nullable News news);

  public abstract void setHouseType(@Nullable HouseType houseType);

  @Nullable
  public News getNews() {
    // Null until the subclass's setNews stores a value.
    return news;
  }

  @Nullable
  public HouseType getHouseType() {
    return houseType;
  }

  /**
   * Returns timeView under the name createTime; it is the same view.
   */
  public TextView getCreateTime() {
    return timeView;
  }

  /**
   * Returns iconView under the name scheduleIcon.
   */
  public ImageView getScheduleIcon() {
    return iconView;
  }

  public TextView getTitle() {
    return titleView;
  }

  // The names the news detail screen uses.
  public ConstraintLayout getContentLayout() { return constraintLayout; }
  public TabLayout getTabNmns() { return nmnsView; }
  public TabLayout getTabNmmst() { return nmmstView; }
  public TabLayout getTabNtsec() { return ntsecView; }
  public TabLayout getTabNmmba() { return nmmbaView; }
  public TabLayout getTabNstm() { return nstmView; }
  /**
   * Each house getter returns the field with the matching name, and the default tabs are tsfView.
   */
  public TabLayout getTabDefault() { return tsfView; }
}
