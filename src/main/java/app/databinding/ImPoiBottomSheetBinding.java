/*
 * Declares an abstract data binding for a sheet that shows a Poi or an EventInfo. The constructor
 * receives its views, including two nested bindings, passes every one to EventDetailBinding8 and
 * also keeps its own final reference to each. Twelve bound values sit in protected fields, with
 * abstract setters for a subclass to implement. The single concrete method sends setLocation into
 * setColor, so a caller that sets the location through the superclass's setLocation reaches this
 * sheet's colour setter.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.fenveria.tsf.emnu.AudioLang;
import com.fenveria.tsf.model.EventInfo;
import com.fenveria.tsf.model.Poi;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

/**
 * The abstract binding of im_poi_bottom_sheet under the names PoiEventBinding uses: the map
 * content's sheet (EventDetailBinding8, metroDetail) with its views, variables and setters, which
 * PoiEventBinding fills in.
 */
public abstract class ImPoiBottomSheetBinding extends EventDetailBinding8 {
   /**
    * audioPlayer and infoPanel are bindings rather than views. Their child views and variables are
    * reached through them, for example infoPanel.addressCard or infoPanel.setPoi, not through
    * fields of this class.
    */
   public final AudioPlayerBinding audioPlayer;
   public final ConstraintLayout rootLayout;
   public final ConstraintLayout contentLayout;
   public final WebView webView;
   public final TextView floorText;
   public final ImageView poiImage;
   public final MaterialButton linkButton;
   public final MaterialButton favoriteButton;
   public final MaterialButton mapButton;
   public final ImOpenDataPoiInfoBinding infoPanel;
   public final RecyclerView tagList;
   public final RecyclerView scheduleList;
   public final RecyclerView sdgList;
   public final NestedScrollView scrollView;
   public final ViewPager viewPager;
   public final TextView langServiceLabel;
   public final TextView feeText;
   public final TextView sdgLabel;
   public final TextView langServiceText;
   public final TextView titleText;
   public final TextView scheduleLabel;
   public final TextView targetLabel;
   public final TextView targetText;
   public final TextView feeLabel;
   public final RelativeLayout imageIndicator;
   public final TabLayout imageTabs;
   public final View scheduleDivider;
   public final View targetDivider;
   public final View feeDivider;
   public final View langServiceDivider;
   public final View sdgDivider;
   public final FrameLayout videoContainer;
   /**
    * These protected fields hold the bound values for the subclass to read. Each is a reference
    * type, so null is a possible value, including for the Boolean flags.
    */
   protected String mDate;
   protected Boolean mFavorite;
   protected Boolean mExpanded;
   protected String mColor;
   protected EventInfo mEvent;
   protected String mName;
   protected Boolean mLoading;
   protected View.OnClickListener mOnClickListener;
   protected Boolean mVisible;
   protected AudioLang mAudioLang;
   protected Boolean mSelected;
   protected Poi mPoi;

   protected ImPoiBottomSheetBinding(DataBindingComponent bindingComponent, View root, AudioPlayerBinding audioPlayer, ConstraintLayout rootLayout, ConstraintLayout contentLayout, WebView webView, TextView floorText, ImageView poiImage, MaterialButton linkButton, MaterialButton favoriteButton, MaterialButton mapButton, ImOpenDataPoiInfoBinding infoPanel, RecyclerView tagList, RecyclerView scheduleList, RecyclerView sdgList, NestedScrollView scrollView, ViewPager viewPager, TextView langServiceLabel, TextView feeText, TextView sdgLabel, TextView langServiceText, TextView titleText, TextView scheduleLabel, TextView targetLabel, TextView targetText, TextView feeLabel, RelativeLayout imageIndicator, TabLayout imageTabs, View scheduleDivider, View targetDivider, View feeDivider, View langServiceDivider, View sdgDivider, FrameLayout videoContainer) {
      // Every view is passed up to EventDetailBinding8 in the same order as this constructor's
      // parameters, so the two parameter lists must stay aligned. Many neighbours share a type,
      // such as the TextViews and the divider Views, so a misplaced argument still compiles.
      super(bindingComponent, root, audioPlayer, rootLayout, contentLayout, webView, floorText, poiImage, linkButton, favoriteButton, mapButton, infoPanel, tagList, scheduleList, sdgList, scrollView, viewPager, langServiceLabel, feeText, sdgLabel, langServiceText, titleText, scheduleLabel, targetLabel, targetText, feeLabel, imageIndicator, imageTabs, scheduleDivider, targetDivider, feeDivider, langServiceDivider, sdgDivider, videoContainer);
      // The same view objects are stored again in this class's final fields, so each field here
      // names the one object also given to the superclass.
      this.audioPlayer = audioPlayer;
      this.rootLayout = rootLayout;
      this.contentLayout = contentLayout;
      this.webView = webView;
      this.floorText = floorText;
      this.poiImage = poiImage;
      this.linkButton = linkButton;
      this.favoriteButton = favoriteButton;
      this.mapButton = mapButton;
      this.infoPanel = infoPanel;
      this.tagList = tagList;
      this.scheduleList = scheduleList;
      this.sdgList = sdgList;
      this.scrollView = scrollView;
      this.viewPager = viewPager;
      this.langServiceLabel = langServiceLabel;
      this.feeText = feeText;
      this.sdgLabel = sdgLabel;
      this.langServiceText = langServiceText;
      this.titleText = titleText;
      this.scheduleLabel = scheduleLabel;
      this.targetLabel = targetLabel;
      this.targetText = targetText;
      this.feeLabel = feeLabel;
      this.imageIndicator = imageIndicator;
      this.imageTabs = imageTabs;
      this.scheduleDivider = scheduleDivider;
      this.targetDivider = targetDivider;
      this.feeDivider = feeDivider;
      this.langServiceDivider = langServiceDivider;
      this.sdgDivider = sdgDivider;
      this.videoContainer = videoContainer;
   }

   public abstract void setDate(String date);

   /**
    * The Boolean setters take boxed values, so null can be passed as well as true and false; how
    * null is shown is up to the subclass.
    */
   public abstract void setFavorite(Boolean favorite);

   public abstract void setExpanded(Boolean expanded);

   public abstract void setColor(String color);

   // The map content's location (variable 70) is the colour this sheet's colour setter takes.
   @Override
   public void setLocation(String location) { setColor(location); }

   public abstract void setEvent(EventInfo event);

   public abstract void setName(String name);

   public abstract void setLoading(Boolean loading);

   /**
    * ViewDataBinding is not a View, so this setOnClickListener sets only the bound listener value,
    * not a listener on the root view.
    */
   public abstract void setOnClickListener(View.OnClickListener onClickListener);

   public abstract void setVisible(Boolean visible);

   public abstract void setAudioLang(AudioLang audioLang);

   public abstract void setSelected(Boolean selected);

   /**
    * setPoi here and infoPanel.setPoi are separate setters on separate bindings, and this base
    * class does not connect them.
    */
   public abstract void setPoi(Poi poi);
}
