/*
 * Declares the view fields and the variable setters of the POI sheet binding. MapPanelBindingImpl
 * builds every view from its mapped slots and its included audio player, then implements the three
 * setters. The constructor only stores the views it is handed, so these references are fixed for
 * the life of the binding. The three m fields change only through the setters, and in the subclass
 * each setter marks a dirty bit and requests a rebind.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.slider.Slider;
import com.google.android.material.tabs.TabLayout;
import com.fenveria.tsf.model.EventInfo;
import com.fenveria.tsf.model.Poi;

/**
 * Base for the POI bottom sheet included in the map content: the sheet with its scroll view, the
 * image pager and one tab row per house, the date, schedule and sdg lists, the content web view
 * and the audio slider with its time label, the audio, navigation and event link buttons and the
 * address, web and phone buttons; the place and its event are the sheet's variables.
 */
public abstract class MapPanelBinding extends ViewDataBinding {
  /**
   * Holds whatever view the subclass passes. MapPanelBindingImpl passes the root view itself here,
   * so the sheet and the binding root are the same view.
   */
  public final View bottomSheet;
  public final NestedScrollView scrollView;
  public final ViewPager imagePager;
  public final TabLayout defaultTabs;
  public final TabLayout nstmTabs;
  public final TabLayout nmmstTabs;
  public final TabLayout ntsecTabs;
  public final TabLayout nmnsTabs;
  public final TabLayout nmmbaTabs;
  public final RecyclerView dateRecycler;
  public final RecyclerView scheduleRecycler;
  public final RecyclerView sdgRecycler;
  public final WebView contentWebView;
  public final Slider audioSlider;
  public final TextView timeView;
  /**
   * The fields from audioSlider through englishButton are views of the included audio player, not
   * of this layout. They are reachable through both bindings.
   */
  public final View playButton;
  public final View chineseButton;
  public final View englishButton;
  public final View navigateButton;
  public final View navigateIcon;
  public final View eventLinkButton;
  public final View addressButton;
  public final View webButton;
  public final View telButton;
  /**
   * The subclass setters write these public variables before requesting a rebind, so reading them
   * gives the latest value even before the views update.
   */
  public View.OnClickListener mOnClickListener;
  public Poi mPoi;
  public EventInfo mEventInfo;

  public MapPanelBinding(DataBindingComponent bindingComponent, View root, View bottomSheet,
      NestedScrollView scrollView, ViewPager imagePager, TabLayout defaultTabs, TabLayout nstmTabs,
      TabLayout nmmstTabs, TabLayout ntsecTabs, TabLayout nmnsTabs, TabLayout nmmbaTabs,
      RecyclerView dateRecycler, RecyclerView scheduleRecycler, RecyclerView sdgRecycler,
      WebView contentWebView, Slider audioSlider, TextView timeView, View playButton,
      View chineseButton, View englishButton, View navigateButton, View navigateIcon,
      View eventLinkButton, View addressButton, View webButton, View telButton) {
    // The 0 is the count of observable local fields. None of these variables is observed, which is
    // why the subclass's onFieldChange always returns false.
    super((Object) bindingComponent, root, 0);
    this.bottomSheet = bottomSheet;
    this.scrollView = scrollView;
    this.imagePager = imagePager;
    this.defaultTabs = defaultTabs;
    this.nstmTabs = nstmTabs;
    this.nmmstTabs = nmmstTabs;
    this.ntsecTabs = ntsecTabs;
    this.nmnsTabs = nmnsTabs;
    this.nmmbaTabs = nmmbaTabs;
    this.dateRecycler = dateRecycler;
    this.scheduleRecycler = scheduleRecycler;
    this.sdgRecycler = sdgRecycler;
    this.contentWebView = contentWebView;
    this.audioSlider = audioSlider;
    this.timeView = timeView;
    this.playButton = playButton;
    this.chineseButton = chineseButton;
    this.englishButton = englishButton;
    this.navigateButton = navigateButton;
    this.navigateIcon = navigateIcon;
    this.eventLinkButton = eventLinkButton;
    this.addressButton = addressButton;
    this.webButton = webButton;
    this.telButton = telButton;
  }

  public abstract void setOnClickListener(View.OnClickListener onClickListener);

  public abstract void setPoi(Poi poi);

  public abstract void setEventInfo(EventInfo eventInfo);

  /**
   * Returns scrollView under the name callers use for the sheet header; it is the same object.
   */
  public NestedScrollView getHeader() { return scrollView; }
}
