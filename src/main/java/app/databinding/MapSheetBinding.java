/*
 * Declares the views, seven nested bindings and a large set of bindable variables for a map
 * screen; a concrete subclass implements the abstract setters. State can change in two ways.
 * Aliases such as setPinned, setFloor, setEventCount and setNightMode forward to abstract setters.
 * Plain setters such as setGoogleMap, setPlayer, setTags or setRecording only assign a field and
 * request no rebind. Many getters expose raw list fields under typed generics, and some pairs read
 * the same field. inflate builds the binding from the fragment_im_google_map layout through
 * DataBindingUtil.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.media3.exoplayer.ExoPlayer;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.fenveria.tsf.emnu.AudioLang;
import com.fenveria.tsf.imuse.ui.tab.HomeViewModel;
import com.fenveria.tsf.model.EventInfo;
import com.fenveria.tsf.model.Floor;
import com.fenveria.tsf.model.Marketing;
import com.fenveria.tsf.model.NineGrid;
import com.fenveria.tsf.model.Poi;
import com.fenveria.tsf.model.PoiCategory;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class MapSheetBinding extends ViewDataBinding {

   /**
    * Fixed at 0 by the static block and never changed afterwards.
    */
   public static final int defaultFlags;
   public final ImageView backButton;
   /**
    * contentBinding, headerBinding, sheetBinding, listBinding, infoBinding, itemBinding and
    * emptyBinding are bindings of included layouts, stored as given by the constructor.
    */
   public final MarketingDetailBinding contentBinding;
   public final ConstraintLayout rootLayout;
   public final TextView titleView;
   public final NavigationFragmentBinding headerBinding;
   public final ImageView closeButton;
   public final MapView mapView;
   public final IconTextBinding sheetBinding;
   public final RelativeLayout bottomBar;
   public final VideoBinding listBinding;
   public final ImageView locateButton;
   public final WebPageBinding infoBinding;
   public final RadioGroupBinding itemBinding;
   public final Toolbar toolbar;
   public final FilterDialogBinding emptyBinding;
   /**
    * Raw lists. getItems and getPlaces return mItems and mPlaces as ArrayList<Floor> through
    * unchecked conversions, so wrong element types fail only where elements are read.
    */
   public ArrayList mItems;
   public Floor mCurrentFloor;
   public Integer mCount;
   public Integer mOffset;
   public ArrayList mBanners;
   public ArrayList mRoutes;
   public PoiCategory mCategory;
   public HashMap mExtras;
   /**
    * Read by both getBottomSheetBehavior and getSheetBehavior. It is written only by
    * setSheetBehavior, a plain assignment.
    */
   public BottomSheetBehavior mBottomSheetBehavior;
   public Poi mPoi;
   public Integer mLimit;
   public EventInfo mEventInfo;
   public ArrayList mPlaces;
   public ArrayList mMarkers;
   public ArrayList mPolylines;
   /**
    * Exposed as kotlin.Pair<String, Integer> elements by getFloorList and setFloorList.
    */
   public ArrayList mFloorList;
   /**
    * Held only as a reference; setPlayer assigns it without triggering a rebind.
    */
   public ExoPlayer mPlayer;
   public Boolean mIsBusy;
   public Boolean mIsLocked;
   public String mKeyword;
   public String mSearchText;
   public AudioLang mAudioLang;
   public Boolean mIsEditing;
   /**
    * Written both by setPinned and by setDirty, since each forwards to setIsPinned. getPinned and
    * getIsPinned both read it.
    */
   public Boolean mIsPinned;
   public Boolean mIsSaved;
   public ArrayList mPoiList;
   public Integer mPosition;
   public String mTitle;
   public Boolean mIsMuted;
   public Boolean mIsTracking;
   public Boolean mIsPlaying;
   public NineGrid mNineGrid;
   public Marketing mMarketing;
   public Boolean mIsRefreshing;
   public String mSubtitle;
   public Boolean mIsError;
   public Boolean mIsExpanded;
   public Boolean mIsLoading;
   public Boolean mIsNightMode;
   public View.OnClickListener mDragMatchOnClickListener;
   /**
    * HomeViewModel instance, set through the abstract setTab and read by getTab.
    */
   public HomeViewModel mTab;
   public ArrayList mImages;
   public Boolean mIsVisible;
   public Integer mSelectedIndex;
   public View.OnClickListener mOnClickListener;
   public Integer mCurrentIndex;
   /**
    * Set only by setGoogleMap, so it stays null until the map object is handed in.
    */
   public GoogleMap mGoogleMap;
   public HashMap mCache;
   public Boolean mIsFavorite;
   public Boolean mIsSelected;
   public Boolean mIsEnabled;
   public Boolean mIsActive;
   public Boolean mIsShowing;
   public Boolean mIsHidden;
   public Boolean mIsSwipeEnabled;
   /**
    * isNavigating treats this as navigation state. Only Boolean.TRUE counts, and null counts as
    * false.
    */
   public Boolean mIsDirty;
   public String mTag;


   static {
      defaultFlags = 0;
   }

   public MapSheetBinding(DataBindingComponent bindingComponent, View root, ImageView backButton, MarketingDetailBinding contentBinding, ConstraintLayout rootLayout, TextView titleView, NavigationFragmentBinding headerBinding, ImageView closeButton, MapView mapView, IconTextBinding sheetBinding, RelativeLayout bottomBar, VideoBinding listBinding, ImageView locateButton, WebPageBinding infoBinding, RadioGroupBinding itemBinding, Toolbar toolbar, FilterDialogBinding emptyBinding) {
      // Seven local observable fields are registered with the base class for change tracking.
      super((Object) bindingComponent, root, 7);
      this.backButton = backButton;
      this.contentBinding = contentBinding;
      this.rootLayout = rootLayout;
      this.titleView = titleView;
      this.headerBinding = headerBinding;
      this.closeButton = closeButton;
      this.mapView = mapView;
      this.sheetBinding = sheetBinding;
      this.bottomBar = bottomBar;
      this.listBinding = listBinding;
      this.locateButton = locateButton;
      this.infoBinding = infoBinding;
      this.itemBinding = itemBinding;
      this.toolbar = toolbar;
      this.emptyBinding = emptyBinding;
   }

   /**
    * Each abstract setter is implemented by the concrete subclass, which decides how the value
    * reaches the views.
    */
   public abstract void setCount(Integer count);

   public abstract void setIsBusy(Boolean isBusy);

   public abstract void setIsLocked(Boolean isLocked);

   public abstract void setIsEditing(Boolean isEditing);

   public abstract void setIsPinned(Boolean isPinned);

   public abstract void setIsSaved(Boolean isSaved);

   public abstract void setIsMuted(Boolean isMuted);

   public abstract void setIsTracking(Boolean isTracking);

   public abstract void setIsPlaying(Boolean isPlaying);

   public abstract void setIsRefreshing(Boolean isRefreshing);

   public abstract void setIsError(Boolean isError);

   public abstract void setTab(HomeViewModel tab);

   public abstract void setIsExpanded(Boolean isExpanded);

   public abstract void setAudioLang(AudioLang audioLang);

   public abstract void setKeyword(String keyword);

   public abstract void setEventInfo(EventInfo eventInfo);

   public abstract void setCurrentFloor(Floor currentFloor);

   public abstract void setPoi(Poi poi);

   public abstract void setSearchText(String searchText);

   public abstract void setIsLoading(Boolean isLoading);

   public abstract void setExtras(HashMap extras);

   public abstract void setIsNightMode(Boolean isNightMode);

   public abstract void setTitle(String title);

   public abstract void setIsVisible(Boolean isVisible);

   public abstract void setIsFavorite(Boolean isFavorite);

   public abstract void setIsEnabled(Boolean isEnabled);

   public abstract void setItems(ArrayList items);

   public abstract void setMarketing(Marketing marketing);

   public abstract void setSubtitle(String subtitle);

   public abstract void setIsShowing(Boolean isShowing);

   public abstract void setIsHidden(Boolean isHidden);

   public abstract void setDragMatchOnClickListener(@Nullable View.OnClickListener dragMatchOnClickListener);

   public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

   public abstract void setOffset(Integer offset);

   public abstract void setBanners(ArrayList banners);

   public abstract void setIsSwipeEnabled(Boolean isSwipeEnabled);

   public abstract void setTag(String tag);

   public abstract void setIsDirty(Boolean isDirty);

   public abstract void setLimit(Integer limit);

   public abstract void setNineGrid(NineGrid nineGrid);

   public abstract void setCache(HashMap cache);

   public HashMap getCache() {
      return mCache;
   }

   public ArrayList getBanners() {
      return mBanners;
   }

   public Integer getOffset() {
      return mOffset;
   }

   public Integer getLimit() {
      return mLimit;
   }

   public GoogleMap getGoogleMap() {
      return mGoogleMap;
   }

   public void setGoogleMap(GoogleMap googleMap) {
      mGoogleMap = googleMap;
   }
   /**
    * getEventCount and setEventCount are aliases for the count variable. The setter goes through
    * the abstract setCount rather than assigning mCount.
    */
   public Integer getEventCount() {
      return mCount;
   }

   public void setEventCount(Integer eventCount) {
      setCount(eventCount);
   }

   public Boolean getIsPinned() {
      return mIsPinned;
   }

   public Boolean getIsEnabled() {
      return mIsEnabled;
   }

   public Boolean getIsSelected() {
      return mIsSelected;
   }

   public Boolean getIsLocked() {
      return mIsLocked;
   }

   public Integer getSelectedIndex() {
      return mSelectedIndex;
   }

   public void setSelectedIndex(Integer selectedIndex) {
      mSelectedIndex = selectedIndex;
   }

   /**
    * mCategory is set only by setCategory, a plain assignment. The plural mCategories below is a
    * separate list.
    */
   public PoiCategory getCategory() {
      return mCategory;
   }

   public void setCategory(PoiCategory category) {
      mCategory = category;
   }
   public ArrayList<PoiCategory> mCategories;

   public ArrayList<PoiCategory> getCategories() {
      return mCategories;
   }

   public void setCategories(ArrayList<PoiCategory> categories) {
      mCategories = categories;
   }

   public String getTitle() {
      return mTitle;
   }

   /**
    * Same field as setNightMode at the alias below, which writes it through setIsNightMode.
    */
   public Boolean getNightMode() {
      return mIsNightMode;
   }

   public Boolean getIsTracking() {
      return mIsTracking;
   }

   public ExoPlayer getPlayer() {
      return mPlayer;
   }

   public BottomSheetBehavior getBottomSheetBehavior() {
      return mBottomSheetBehavior;
   }

   public Boolean getIsSaved() {
      return mIsSaved;
   }
   public Boolean getIsShowing() {
      return mIsShowing;
   }

   public Marketing getMarketing() {
      return mMarketing;
   }

   public Boolean getIsEditing() {
      return mIsEditing;
   }

   /**
    * Unchecked: the raw mFloorList comes back as a list of kotlin.Pair<String, Integer>.
    */
   public ArrayList<kotlin.Pair<String, Integer>> getFloorList() {
      return mFloorList;
   }

   public Boolean mIsMapReady;
   public Boolean mIsFollowing;
   public Boolean mIsFullScreen;
   public Integer mFloorIndex;
   public Integer mPoiIndex;
   public Integer mSelectedTab;
   public ArrayList mMissionList;
   public ArrayList mExhibitList;
   public ArrayList mEventList;
   public ArrayList mRouteList;

   public abstract void setIsMapReady(Boolean isMapReady);

   public abstract void setIsSelected(Boolean isSelected);

   /**
    * Integer list with plain getTags and setTags accessors; no rebind is requested.
    */
   public ArrayList<Integer> mTags;
   public Integer mPageIndex;
   /**
    * Primitive booleans start as false, not null, so isRecording, isCompassMode and similar
    * readers never need a null check.
    */
   public boolean mIsRecording;
   public boolean mIsCompassMode;
   public boolean mIsLocationOn;
   public boolean mIsListShown;
   public boolean mIsLegendShown;
   public boolean mIsOptionShown;
   public boolean mIsAnswered;
   public boolean mIsVideoShown;
   public Object mSelectedItem;

   /**
    * Same read as getIsPinned.
    */
   public Boolean getPinned() { return mIsPinned; }

   /**
    * Forwards to the abstract setIsPinned so the change goes through the subclass, unlike
    * setPageIndex, which only assigns.
    */
   public void setPinned(Boolean value) { setIsPinned(value); }

   public AudioLang getAudioLang() { return mAudioLang; }

   public Boolean getEnabled() { return mIsEnabled; }

   public void setEnabled(Boolean value) { setIsEnabled(value); }

   public void setFloorList(ArrayList<kotlin.Pair<String, Integer>> value) { mFloorList = value; }

   public void setPlaces(ArrayList<Floor> value) { mPlaces = value; }

   public ArrayList<String> getMarkers() { return mMarkers; }

   public void setMarkers(ArrayList<String> value) { mMarkers = value; }

   public ArrayList<String> getRoutes() { return mRoutes; }

   public void setRoutes(ArrayList<String> value) { mRoutes = value; }

   /**
    * mPolylines is returned as a list of EventSchedule through an unchecked conversion.
    */
   public ArrayList<com.fenveria.tsf.model.EventSchedule> getPolylines() { return mPolylines; }

   public void setPolylines(ArrayList<com.fenveria.tsf.model.EventSchedule> value) { mPolylines = value; }

   public ArrayList<Integer> getTags() { return mTags; }

   public void setTags(ArrayList<Integer> value) { mTags = value; }

   public void setPlayer(ExoPlayer value) { mPlayer = value; }

   /**
    * Same field as getBottomSheetBehavior.
    */
   public BottomSheetBehavior getSheetBehavior() { return mBottomSheetBehavior; }

   public void setSheetBehavior(BottomSheetBehavior value) { mBottomSheetBehavior = value; }

   public NineGrid getNineGrid() { return mNineGrid; }

   public Integer getPageIndex() { return mPageIndex; }

   public void setPageIndex(Integer value) { mPageIndex = value; }

   /**
    * setFloor is the alias for the abstract setCurrentFloor.
    */
   public void setFloor(Floor value) { setCurrentFloor(value); }

   public void setEditing(Boolean value) { setIsEditing(value); }

   public void setNightMode(Boolean value) { setIsNightMode(value); }

   public Boolean getExpanded() { return mIsExpanded; }

   public void setExpanded(Boolean value) { setIsExpanded(value); }

   public Boolean getSaved() { return mIsSaved; }

   public void setSaved(Boolean value) { setIsSaved(value); }

   public Boolean getSwipeEnabled() { return mIsSwipeEnabled; }

   public void setSwipeEnabled(Boolean value) { setIsSwipeEnabled(value); }

   public Boolean getPlaying() { return mIsPlaying; }

   public void setPlaying(Boolean value) { setIsPlaying(value); }

   // The screen enters and leaves route mode here and reads it back as pinned (inDirectionMode).
   public void setDirty(Boolean value) { setIsDirty(value); setIsPinned(value); }

   /**
    * The setters from here through setShowing forward to the matching abstract setIs… method
    * without changing the value.
    */
   public void setVisible(Boolean value) { setIsVisible(value); }

   public void setLocked(Boolean value) { setIsLocked(value); }

   public void setBusy(Boolean value) { setIsBusy(value); }

   public void setError(Boolean value) { setIsError(value); }

   public void setFavorite(Boolean value) { setIsFavorite(value); }

   public void setLoading(Boolean value) { setIsLoading(value); }

   public void setRefreshing(Boolean value) { setIsRefreshing(value); }

   public void setTracking(Boolean value) { setIsTracking(value); }

   public void setMuted(Boolean value) { setIsMuted(value); }

   public void setHidden(Boolean value) { setIsHidden(value); }

   public void setShowing(Boolean value) { setIsShowing(value); }

   public boolean isRecording() { return mIsRecording; }

   public void setRecording(boolean value) { mIsRecording = value; }

   /**
    * Boolean.TRUE.equals is false for both null and FALSE. A field that was never set therefore
    * reads as not navigating, while after setDirty(true) this returns true.
    */
   public boolean isNavigating() { return Boolean.TRUE.equals(mIsDirty); }

   public boolean isCompassMode() { return mIsCompassMode; }

   public void setCompassMode(boolean value) { mIsCompassMode = value; }

   public boolean isLocationOn() { return mIsLocationOn; }

   public void setLocationOn(boolean value) { mIsLocationOn = value; }

   public boolean isListShown() { return mIsListShown; }

   public void setListShown(boolean value) { mIsListShown = value; }

   public void setOptionShown(boolean value) { mIsOptionShown = value; }

   public void setLegendShown(boolean value) { mIsLegendShown = value; }

   public boolean isAnswered() { return mIsAnswered; }

   public void setSelectedItem(Object value) { mSelectedItem = value; }

   public void setVideoShown(boolean value) { mIsVideoShown = value; }

   /**
    * The result type is inferred as MapSheetBinding. DataBindingUtil casts the layout's binding to
    * it, so the layout must be generated for this class or the call throws ClassCastException.
    * With attachToRoot false, root only supplies layout parameters.
    */
   public static MapSheetBinding inflate(android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
      return androidx.databinding.DataBindingUtil.inflate(inflater, com.fenveria.tsf.R.layout.fragment_im_google_map, root, attachToRoot);
   }

   /**
    * These three Booleans start as false, unlike the other boxed fields here, which start as null.
    */
   public Boolean mIsDetailShown = false;
   public Boolean mIsSummaryShown = false;
   public Boolean mIsSeeking = false;
   /**
    * Time strings with plain accessors; setting them requests no rebind.
    */
   public String mCurrentTime;
   public String mTotalTime;

   public Boolean getIsDetailShown() { return mIsDetailShown; }

   public void setIsDetailShown(Boolean value) { mIsDetailShown = value; }

   public Boolean getIsSummaryShown() { return mIsSummaryShown; }

   public void setIsSummaryShown(Boolean value) { mIsSummaryShown = value; }

   public Boolean getIsSeeking() { return mIsSeeking; }

   public void setIsSeeking(Boolean value) { mIsSeeking = value; }

   public String getCurrentTime() { return mCurrentTime; }

   public void setCurrentTime(String value) { mCurrentTime = value; }

   public String getTotalTime() { return mTotalTime; }

   public void setTotalTime(String value) { mTotalTime = value; }

   public HomeViewModel getTab() { return mTab; }
   /**
    * Unchecked typed views over raw fields; getExtras returns mExtras as a map from map Marker to
    * Poi.
    */
   public ArrayList<Floor> getItems() { return mItems; }
   public ArrayList<Floor> getPlaces() { return mPlaces; }
   public HashMap<com.google.android.gms.maps.model.Marker, Poi> getExtras() { return mExtras; }
   public EventInfo getEventInfo() { return mEventInfo; }
   public Poi getPoi() { return mPoi; }

   /**
    * getLegend returns the included sheetBinding.
    */
   public IconTextBinding getLegend() { return sheetBinding; }
}
