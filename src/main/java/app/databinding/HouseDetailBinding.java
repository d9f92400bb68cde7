/*
 * Declares the abstract binding for a house detail screen. It holds final references to its
 * buttons, texts, tabs, lists, pager, web view, dividers and bottom sheet, plus two nested binding
 * objects. It also holds non-final variable fields whose abstract setters a subclass must
 * implement to push values into those views. The constructor only assigns references; it loads no
 * data and binds nothing.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.fenveria.tsf.emnu.AudioLang;
import com.fenveria.tsf.emnu.HouseType;
import com.fenveria.tsf.model.EventInfo;
import com.fenveria.tsf.model.Poi;

/**
 * Extends ViewDataBinding, so dirty tracking and rebind scheduling come from that base class and
 * the implementing subclass.
 */
public abstract class HouseDetailBinding extends ViewDataBinding {
  public final MaterialButton bookButton;

  public final MaterialButton navButton;

  public final MaterialButton shareButton;

  public final TextView addressText;

  public final FrameLayout bottomSheet;

  public final ConstraintLayout contentLayout;

  public final ImageView coverImage;

  public final TextView descText;

  public final View divider1;

  public final View divider2;

  public final View divider3;

  public final View divider4;

  public final View divider5;

  public final TextView distanceText;

  public final ConstraintLayout headerLayout;

  public final TabLayout infoTabs;

  public final TabLayout langTabs;

  public final TabLayout mainTabs;

  public final WebView mapWebView;

  public final TabLayout menuTabs;

  public final TextView nameText;

  public final TextView openingText;

  public final ViewPager pager;

  public final TextView phoneText;

  public final TabLayout photoTabs;

  public final RecyclerView photoList;

  public final RecyclerView eventList;

  public final RecyclerView poiList;

  public final TextView priceText;

  public final TextView ratingText;

  public final TabLayout reviewTabs;

  public final NestedScrollView scrollView;

  public final TextView tagText;

  public final RelativeLayout tabContainer;

  public final TextView titleText;

  public final AudioPlayerBinding toolbarBinding;

  /**
   * The fields from here on are mutable inputs, written through the abstract setters at the end.
   * The view fields above are fixed once the constructor returns.
   */
  public Boolean loading;

  public AudioLang audioLang;

  public String description;

  public String label;

  public EventInfo eventInfo;

  public Poi poi;

  public HouseType houseType;

  public Boolean showMap;

  public Boolean isFavorite;

  public Boolean open;

  public final ImOpenDataPoiInfoBinding galleryInclude;

  public View.OnClickListener clickListener;

  public Boolean showTabs;

  /**
   * The parameters come in a different order from the field declarations. Many share a type, such
   * as TextView, TabLayout, RecyclerView or View, so passing two of them in swapped positions
   * still compiles but binds the wrong view.
   */
  public HouseDetailBinding(DataBindingComponent _bindingComponent, View _root,
      AudioPlayerBinding toolbarBinding, ConstraintLayout contentLayout,
      ConstraintLayout headerLayout, WebView mapWebView, TextView addressText,
      ImageView coverImage, MaterialButton bookButton, MaterialButton navButton,
      MaterialButton shareButton, ImOpenDataPoiInfoBinding galleryInclude, RecyclerView photoList,
      RecyclerView eventList, RecyclerView poiList, NestedScrollView scrollView, ViewPager pager,
      TextView descText, TextView distanceText, TextView nameText, TextView openingText,
      TextView phoneText, TextView priceText, TextView ratingText, TextView tagText,
      TextView titleText, RelativeLayout tabContainer, TabLayout infoTabs, TabLayout langTabs,
      TabLayout mainTabs, TabLayout menuTabs, TabLayout photoTabs, TabLayout reviewTabs,
      View divider1, View divider2, View divider3, View divider4, View divider5,
      FrameLayout bottomSheet) {
    // Passes 2 to ViewDataBinding as its count of locally observed fields, while the other
    // bindings in this package pass 0.
    super((Object) _bindingComponent, _root, 2);
    this.toolbarBinding = toolbarBinding;
    this.bookButton = bookButton;
    this.navButton = navButton;
    this.shareButton = shareButton;
    this.addressText = addressText;
    this.bottomSheet = bottomSheet;
    this.contentLayout = contentLayout;
    this.coverImage = coverImage;
    this.descText = descText;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.distanceText = distanceText;
    this.headerLayout = headerLayout;
    this.infoTabs = infoTabs;
    this.langTabs = langTabs;
    this.mainTabs = mainTabs;
    this.mapWebView = mapWebView;
    this.galleryInclude = galleryInclude;
    this.menuTabs = menuTabs;
    this.nameText = nameText;
    this.openingText = openingText;
    this.pager = pager;
    this.phoneText = phoneText;
    this.photoTabs = photoTabs;
    this.photoList = photoList;
    this.eventList = eventList;
    this.poiList = poiList;
    this.priceText = priceText;
    this.ratingText = ratingText;
    this.reviewTabs = reviewTabs;
    this.scrollView = scrollView;
    this.tagText = tagText;
    this.tabContainer = tabContainer;
    this.titleText = titleText;
  }

  /**
   * Every setter is abstract, so when a value reaches the views depends on the implementing
   * subclass. The parameter names match the variable fields above; for example, setFavorite takes
   * isFavorite.
   */
  public abstract void setLoading(@Nullable Boolean loading);

  public abstract void setAudioLang(@Nullable AudioLang audioLang);

  public abstract void setDescription(@Nullable String description);

  public abstract void setEventInfo(@Nullable EventInfo eventInfo);

  public abstract void setPoi(@Nullable Poi poi);

  public abstract void setLabel(@Nullable String label);

  public abstract void setHouseType(@Nullable HouseType houseType);

  public abstract void setShowMap(@Nullable Boolean showMap);

  public abstract void setFavorite(@Nullable Boolean isFavorite);

  public abstract void setOpen(@Nullable Boolean open);

  public abstract void setOnClickListener(@Nullable View.OnClickListener clickListener);

  public abstract void setShowTabs(@Nullable Boolean showTabs);
}
