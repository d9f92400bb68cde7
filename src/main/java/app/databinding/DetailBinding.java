/*
 * Declares the views and bound values of an event-detail screen for a concrete data-binding
 * subclass to fill in. The constructor takes every view in one fixed order and stores each in a
 * final field, so a subclass must pass them in exactly that order. The abstract setters have no
 * body here; the getters simply return the current field values. setPlayer and getPlayer work on
 * mPlayer alone and take no part in the dirty-flag and rebind cycle.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.fenveria.tsf.emnu.AudioLang;
import com.fenveria.tsf.imuse.api.bean.House;
import com.fenveria.tsf.model.EventInfo;

public abstract class DetailBinding extends ViewDataBinding {
  /**
   * Fixed at 0 by the static initializer below.
   */
  public static final int DEFAULT_VALUE;

  /**
   * playerControls and mEnabled have no setter declared here; only the fields themselves are
   * exposed. setPlayer stores mPlayer directly.
   */
  public com.fenveria.tsf.imuse.ui.view.EventDetailViewModel playerControls;

  /**
   * The getters below return these values as they stand, without copying, and they are null until
   * something assigns them.
   */
  public House mHouse;

  public EventInfo mEventInfo;

  public ExoPlayer mPlayer;

  /**
   * These are boxed, so null (never assigned) stays distinct from false.
   */
  public Boolean mLoading;

  public Boolean mEnabled;

  public String mTitle;

  public String mSubtitle;

  public AudioLang mAudioLang;

  public Boolean mVisible;

  public View.OnClickListener mClickListener;

  /**
   * Binding of the included header layout, so the header's own views are reached through that
   * binding's fields.
   */
  public final EventSliderBinding header;

  public final FrameLayout container;

  public final WebView commentList;

  public final RecyclerView recyclerView;

  public final Toolbar toolbar;

  public final TextView titleTv;

  public final MaterialButton actionButton;

  public final ViewPager2 pager;

  public final RecyclerView relatedList;

  public final RecyclerView itemList;

  public final TabLayout tabs;

  public final TextView add;

  public final TextView timeTv;

  public final TextView badgeView;

  public final TextView personTv;

  public final TextView contactTv;

  public final TextView administrationTv;

  public final TextView classificationTv;

  public final TextView competentAuthorityTv;

  public final TextView categoryTv;

  public final RelativeLayout infoLayout;

  public final TextView content;

  public final View spacer;

  public final View spacerBottom;

  public final View underline;

  public final View underlineReviews;

  public final View underlineUpdated;

  public final View white;

  public final FrameLayout overlayLayout;

  public final WebView detailWebView;

  static {
    DEFAULT_VALUE = 0;
  }

  public DetailBinding(DataBindingComponent bindingComponent, View root, EventSliderBinding header,
      FrameLayout container, WebView commentList, RecyclerView recyclerView, Toolbar toolbar,
      TextView titleTv, MaterialButton actionButton, ViewPager2 pager, RecyclerView relatedList,
      RecyclerView itemList, TabLayout tabs, TextView add, TextView timeTv, TextView badgeView,
      TextView personTv, TextView contactTv, TextView administrationTv, TextView classificationTv, TextView competentAuthorityTv,
      TextView categoryTv, RelativeLayout infoLayout, TextView content, View spacer,
      View spacerBottom, View underline, View underlineReviews, View underlineUpdated, View white,
      FrameLayout overlayLayout, WebView detailWebView) {
    // The cast to Object selects the ViewDataBinding constructor that takes the component as
    // Object. The 1 reserves one observed local-field slot for subclasses.
    super((Object) bindingComponent, root, 1);
    this.header = header;
    this.container = container;
    this.commentList = commentList;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.titleTv = titleTv;
    this.actionButton = actionButton;
    this.pager = pager;
    this.relatedList = relatedList;
    this.itemList = itemList;
    this.tabs = tabs;
    this.add = add;
    this.timeTv = timeTv;
    this.badgeView = badgeView;
    this.personTv = personTv;
    this.contactTv = contactTv;
    this.administrationTv = administrationTv;
    this.classificationTv = classificationTv;
    this.competentAuthorityTv = competentAuthorityTv;
    this.categoryTv = categoryTv;
    this.infoLayout = infoLayout;
    this.content = content;
    this.spacer = spacer;
    this.spacerBottom = spacerBottom;
    this.underline = underline;
    this.underlineReviews = underlineReviews;
    this.underlineUpdated = underlineUpdated;
    this.white = white;
    this.overlayLayout = overlayLayout;
    this.detailWebView = detailWebView;
  }

  public abstract void setLoading(Boolean loading);

  public abstract void setAudioLang(AudioLang audioLang);

  public abstract void setTitle(String title);

  public abstract void setSubtitle(String subtitle);

  public abstract void setEventInfo(EventInfo eventInfo);

  public abstract void setHouse(House house);

  public abstract void setVisible(Boolean visible);

  public abstract void setOnClickListener(@Nullable View.OnClickListener clickListener);

  /**
   * Stores the player without raising a dirty flag or requesting a rebind, so this call alone
   * triggers no view update.
   */
  public void setPlayer(ExoPlayer player) { mPlayer = player; }

  public ExoPlayer getPlayer() { return mPlayer; }

  public EventInfo getEventInfo() { return mEventInfo; }

  public House getHouse() { return mHouse; }

  public Boolean getVisible() { return mVisible; }

  public Boolean getLoading() { return mLoading; }
  // The only view besides the header that takes the click listener: the back button.
  public FrameLayout getBackButton() { return container; }
}
