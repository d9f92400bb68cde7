/*
 * Declares the map screen's binding contract: the MapView, its container and the included child
 * bindings are fixed at construction, and public fields hold the values the layout reads. Values
 * reach those fields on two paths. The abstract setters leave their bodies, and any dirty marking
 * or rebind, to an implementing class; the concrete setters here only assign. Each setIsX wrapper
 * that forwards calls its abstract setter, while each getter returns a field as it stands. inflate
 * builds an instance from the map_fragment layout through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.exoplayer.ExoPlayer;

import app.map.MapViewModel;

import com.fenveria.tsf.R;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.fenveria.tsf.emnu.AudioLang;
import com.fenveria.tsf.emnu.HouseType;
import com.fenveria.tsf.model.EventInfo;
import com.fenveria.tsf.model.Floor;
import com.fenveria.tsf.model.Marketing;
import com.fenveria.tsf.model.NineGrid;
import com.fenveria.tsf.model.Poi;
import com.fenveria.tsf.model.PoiCategory;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Base binding for the map screen. It holds the MapView, its container and six included child
 * bindings, all final and fixed at construction.
 */
public abstract class MapFragmentBinding extends ViewDataBinding {
  public static final int defaultMode = 0;

  /**
   * Included layouts cannot be swapped later. A different child means building a new binding.
   */
  public final MarketingBinding marketingBinding;

  /**
   * Handed in with the layout's other views; this class only stores it and never calls it.
   */
  public final MapView mapView;

  public final MapHomeBinding mapHomeBinding;

  public final RelativeLayout mapContainer;

  public final VideoBinding videoBinding;

  public final HouseTypeBinding4 houseTypeBinding4;

  public final HouseTypeRadioBinding2 radioBinding;

  /**
   * Its type is TrueOrFalseDialogBinding.
   */
  public final TrueOrFalseDialogBinding houseTypeBinding2;

  /**
   * Some fields, such as this one, mVideoPlayer, mGoogleMap and most lists and maps, have no
   * abstract setter. Assigning them directly schedules no rebind.
   */
  public BottomSheetBehavior mSheetBehavior;

  /**
   * Boxed Integer and Boolean fields stay null until they are set. The implementing class decides
   * what null means in its expressions.
   */
  public Integer mPageIndex;

  /**
   * setIsSearching forwards to the abstract setSearching instead of assigning here, so whether and
   * when this field changes is decided by the implementing class. The same holds for the other
   * setIs wrappers that forward to an abstract setter.
   */
  public Boolean mIsSearching;

  public Boolean mIsFavorited;

  public Boolean mIsOffline;

  public Boolean mIsPromoted;

  public Boolean mIsExpanded;

  public Boolean mIsVisible;

  public Boolean mIsEnabled;

  public Boolean mIsSelected;

  public Boolean mIsRouting;

  /**
   * Set only through the abstract setDetailState; it has no setIs wrapper and no concrete setter
   * here.
   */
  public MapViewModel mDetailState;

  public Boolean mIsNavigating;

  public AudioLang mAudioLang;

  public String mCode;

  public EventInfo mEventInfo;

  public Floor mFloor;

  public Poi mSelectedPoi;

  public String mTitle;

  /**
   * Written by setVideoPlayer, which only assigns; this class never starts, stops or releases the
   * player.
   */
  public ExoPlayer mVideoPlayer;

  public Boolean mIsMuted;

  /**
   * Raw HashMap and ArrayList types leave element types unchecked. A wrong element type shows up
   * only as a ClassCastException where it is read.
   */
  public HashMap mPoiIndex;

  public Boolean mAutoPlay;

  public Boolean mIsReady;

  /**
   * Going by setPoiList and getPoiList, its elements are Floor objects.
   */
  public ArrayList mPoiList;

  public Marketing mMarketing;

  public String mLabel;

  public HouseType mHouseType;

  public Boolean mIsScrolling;

  public Boolean mIsBusy;

  public Integer mZoomLevel;

  public NineGrid mNineGrid;

  /**
   * Its accessors type the elements as PoiCategory.
   */
  public ArrayList mCategoryList;

  public Boolean mIsRefreshing;

  public GoogleMap mGoogleMap;

  /**
   * Typed as a list of Floor by setRoomList and getRoomList.
   */
  public ArrayList mRoomList;

  public Boolean mHasVideo;

  public Boolean mIsDirty;

  public Boolean mIsLoading;

  public String mAddress;

  public Boolean mIsOpen;

  public Integer mRotation;

  public Boolean mIsTracking;

  public ArrayList mItemList;

  public HashMap mCategoryIndex;

  public ArrayList mTagList;

  /**
   * Its accessors type the elements as EventSchedule, not Floor.
   */
  public ArrayList mFloorList;

  public ArrayList mMarketingList;

  /**
   * Each element is a kotlin Pair of a String and an Integer, going by getPhotoList and
   * setPhotoList.
   */
  public ArrayList mPhotoList;

  public ArrayList mBadgeList;

  public Integer mSortOrder;

  public Integer mBadgeCount;

  public PoiCategory mPoiCategory;

  public ArrayList mImageList;

  public ArrayList mDateList;

  /**
   * Integer elements, per getSdgList and setSdgList.
   */
  public ArrayList mSdgList;

  /**
   * Written by the abstract setDragMatchOnClickListener; no getter exposes it, nor mClickListener
   * below.
   */
  public View.OnClickListener mDragClickListener;

  public View.OnClickListener mClickListener;

  /**
   * Each argument is stored as passed, with no null check, so a missing child binding shows up
   * only when its field or getter result is used.
   */
  public MapFragmentBinding(DataBindingComponent bindingComponent, View root,
      MarketingBinding marketingBinding, MapView mapView, MapHomeBinding mapHomeBinding,
      RelativeLayout mapContainer, VideoBinding videoBinding,
      HouseTypeBinding4 houseTypeBinding4, HouseTypeRadioBinding2 radioBinding,
      TrueOrFalseDialogBinding houseTypeBinding2) {
    // Reserves six observed local field slots, with ids 0 to 5. An implementing class may register
    // observers only within these.
    super((Object) bindingComponent, root, 6);
    this.marketingBinding = marketingBinding;
    this.mapView = mapView;
    this.mapHomeBinding = mapHomeBinding;
    this.mapContainer = mapContainer;
    this.videoBinding = videoBinding;
    this.houseTypeBinding4 = houseTypeBinding4;
    this.radioBinding = radioBinding;
    this.houseTypeBinding2 = houseTypeBinding2;
  }

  /**
   * DataBindingUtil.inflate is generic, so its result is cast to MapFragmentBinding at this
   * return. A binding of another class for map_fragment would throw ClassCastException here. With
   * attachToRoot false, root only supplies layout parameters.
   */
  public static MapFragmentBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.map_fragment, root, attachToRoot);
  }

  /**
   * mPageIndex has this abstract setter and getPageIndex, but no setIs wrapper.
   */
  public abstract void setPageIndex(Integer pageIndex);

  public abstract void setSearching(Boolean isSearching);

  public abstract void setFavorited(Boolean isFavorited);

  public abstract void setOffline(Boolean isOffline);

  public abstract void setPromoted(Boolean isPromoted);

  public abstract void setExpanded(Boolean isExpanded);

  public abstract void setVisible(Boolean isVisible);

  public abstract void setEnabled(Boolean isEnabled);

  public abstract void setSelected(Boolean isSelected);

  public abstract void setRouting(Boolean isRouting);

  public abstract void setDetailState(MapViewModel detailState);

  public abstract void setNavigating(Boolean isNavigating);

  public abstract void setAudioLang(AudioLang audioLang);

  public abstract void setCode(String code);

  public abstract void setEventInfo(EventInfo eventInfo);

  public abstract void setFloor(Floor floor);

  public abstract void setSelectedPoi(Poi selectedPoi);

  public abstract void setTitle(String title);

  public abstract void setMuted(Boolean isMuted);

  /**
   * Takes a typed map of Marker to Poi, although mPoiIndex is declared raw.
   */
  public abstract void setPoiIndex(HashMap<com.google.android.gms.maps.model.Marker, Poi> poiIndex);

  public abstract void setAutoPlay(Boolean autoPlay);

  public abstract void setReady(Boolean isReady);

  public abstract void setPoiList(ArrayList<Floor> poiList);

  public abstract void setMarketing(Marketing marketing);

  public abstract void setLabel(String label);

  public abstract void setHouseType(HouseType houseType);

  public abstract void setScrolling(Boolean isScrolling);

  public abstract void setBusy(Boolean isBusy);

  public abstract void setZoomLevel(Integer zoomLevel);

  public abstract void setNineGrid(NineGrid nineGrid);

  public abstract void setCategoryList(ArrayList<PoiCategory> categoryList);

  public abstract void setRefreshing(Boolean isRefreshing);

  public abstract void setHasVideo(Boolean hasVideo);

  public abstract void setDirty(Boolean isDirty);

  public abstract void setLoading(Boolean isLoading);

  public abstract void setAddress(String address);

  public abstract void setRotation(Integer rotation);

  /**
   * Kept separate from setOnClickListener. Both setters accept null.
   */
  public abstract void setDragMatchOnClickListener(@Nullable View.OnClickListener dragClickListener);

  public abstract void setOnClickListener(@Nullable View.OnClickListener clickListener);

  /**
   * Returns null until setSheetBehavior is called, and that setter only assigns.
   */
  public BottomSheetBehavior getSheetBehavior() {
    return mSheetBehavior;
  }

  public void setSheetBehavior(BottomSheetBehavior value) {
    mSheetBehavior = value;
  }

  public Integer getPageIndex() {
    return mPageIndex;
  }

  public Boolean getIsSearching() {
    return mIsSearching;
  }

  /**
   * Calling setIsSearching or setSearching reaches the same implementation. Assigning mIsSearching
   * directly skips it, along with any rebind it schedules.
   */
  public void setIsSearching(Boolean value) {
    setSearching(value);
  }

  public Boolean getIsFavorited() {
    return mIsFavorited;
  }

  public void setIsFavorited(Boolean value) {
    setFavorited(value);
  }

  public Boolean getIsOffline() {
    return mIsOffline;
  }

  public void setIsOffline(Boolean value) {
    setOffline(value);
  }

  public Boolean getIsPromoted() {
    return mIsPromoted;
  }

  public void setIsPromoted(Boolean value) {
    setPromoted(value);
  }

  public Boolean getIsExpanded() {
    return mIsExpanded;
  }

  public void setIsExpanded(Boolean value) {
    setExpanded(value);
  }

  public Boolean getIsVisible() {
    return mIsVisible;
  }

  public void setIsVisible(Boolean value) {
    setVisible(value);
  }

  public Boolean getIsEnabled() {
    return mIsEnabled;
  }

  public void setIsEnabled(Boolean value) {
    setEnabled(value);
  }

  public Boolean getIsSelected() {
    return mIsSelected;
  }

  public void setIsSelected(Boolean value) {
    setSelected(value);
  }

  public Boolean getIsRouting() {
    return mIsRouting;
  }

  public void setIsRouting(Boolean value) {
    setRouting(value);
  }

  public MapViewModel getDetailState() {
    return mDetailState;
  }

  public Boolean getIsNavigating() {
    return mIsNavigating;
  }

  public void setIsNavigating(Boolean value) {
    setNavigating(value);
  }

  public AudioLang getAudioLang() {
    return mAudioLang;
  }

  public String getCode() {
    return mCode;
  }

  public EventInfo getEventInfo() {
    return mEventInfo;
  }

  public Poi getSelectedPoi() {
    return mSelectedPoi;
  }

  public String getTitle() {
    return mTitle;
  }

  public ExoPlayer getVideoPlayer() {
    return mVideoPlayer;
  }

  public void setVideoPlayer(ExoPlayer value) {
    mVideoPlayer = value;
  }

  public Boolean getIsMuted() {
    return mIsMuted;
  }

  public void setIsMuted(Boolean value) {
    setMuted(value);
  }

  /**
   * The typed return comes from the raw field by an unchecked conversion; nothing here verifies
   * Marker keys or Poi values.
   */
  public HashMap<com.google.android.gms.maps.model.Marker, Poi> getPoiIndex() {
    return mPoiIndex;
  }

  public Boolean getAutoPlay() {
    return mAutoPlay;
  }

  public Boolean getIsReady() {
    return mIsReady;
  }

  public void setIsReady(Boolean value) {
    setReady(value);
  }

  public ArrayList<Floor> getPoiList() {
    return mPoiList;
  }

  public Marketing getMarketing() {
    return mMarketing;
  }

  public String getLabel() {
    return mLabel;
  }

  public HouseType getHouseType() {
    return mHouseType;
  }

  public Boolean getIsScrolling() {
    return mIsScrolling;
  }

  public void setIsScrolling(Boolean value) {
    setScrolling(value);
  }

  public Boolean getIsBusy() {
    return mIsBusy;
  }

  public void setIsBusy(Boolean value) {
    setBusy(value);
  }

  public Integer getZoomLevel() {
    return mZoomLevel;
  }

  public NineGrid getNineGrid() {
    return mNineGrid;
  }

  public ArrayList<PoiCategory> getCategoryList() {
    return mCategoryList;
  }

  public Boolean getIsRefreshing() {
    return mIsRefreshing;
  }

  public void setIsRefreshing(Boolean value) {
    setRefreshing(value);
  }

  public GoogleMap getGoogleMap() {
    return mGoogleMap;
  }

  /**
   * Only assigns; the map is handed to no view here.
   */
  public void setGoogleMap(GoogleMap value) {
    mGoogleMap = value;
  }

  public ArrayList<Floor> getRoomList() {
    return mRoomList;
  }

  public void setRoomList(ArrayList<Floor> value) {
    mRoomList = value;
  }

  public Boolean getHasVideo() {
    return mHasVideo;
  }

  public Boolean getIsDirty() {
    return mIsDirty;
  }

  public void setIsDirty(Boolean value) {
    setDirty(value);
  }

  public Boolean getIsLoading() {
    return mIsLoading;
  }

  public void setIsLoading(Boolean value) {
    setLoading(value);
  }

  public String getAddress() {
    return mAddress;
  }

  public Boolean getIsOpen() {
    return mIsOpen;
  }

  /**
   * setIsOpen and setOpen write mIsOpen identically. Neither is abstract, so unlike
   * setIsSearching, neither goes through the implementing class.
   */
  public void setIsOpen(Boolean value) {
    mIsOpen = value;
  }

  public void setOpen(Boolean isOpen) {
    mIsOpen = isOpen;
  }

  public Integer getRotation() {
    return mRotation;
  }

  public Boolean getIsTracking() {
    return mIsTracking;
  }

  /**
   * There is no abstract setTracking, so this plain assignment is the only setter for mIsTracking.
   */
  public void setIsTracking(Boolean value) {
    mIsTracking = value;
  }

  public ArrayList<Floor> getItemList() {
    return mItemList;
  }

  public void setItemList(ArrayList<Floor> value) {
    mItemList = value;
  }

  public ArrayList<PoiCategory> getTagList() {
    return mTagList;
  }

  public void setTagList(ArrayList<PoiCategory> value) {
    mTagList = value;
  }

  public ArrayList<com.fenveria.tsf.model.EventSchedule> getFloorList() {
    return mFloorList;
  }

  public void setFloorList(ArrayList<com.fenveria.tsf.model.EventSchedule> value) {
    mFloorList = value;
  }

  /**
   * Raw in both directions, so any element type passes through unchecked.
   */
  public ArrayList getMarketingList() {
    return mMarketingList;
  }

  public void setMarketingList(ArrayList value) {
    mMarketingList = value;
  }

  public ArrayList<kotlin.Pair<String, Integer>> getPhotoList() {
    return mPhotoList;
  }

  public void setPhotoList(ArrayList<kotlin.Pair<String, Integer>> value) {
    mPhotoList = value;
  }

  public PoiCategory getPoiCategory() {
    return mPoiCategory;
  }

  public void setPoiCategory(PoiCategory value) {
    mPoiCategory = value;
  }

  public ArrayList<String> getImageList() {
    return mImageList;
  }

  public void setImageList(ArrayList<String> value) {
    mImageList = value;
  }

  public ArrayList<String> getDateList() {
    return mDateList;
  }

  public void setDateList(ArrayList<String> value) {
    mDateList = value;
  }

  public ArrayList<Integer> getSdgList() {
    return mSdgList;
  }

  public void setSdgList(ArrayList<Integer> value) {
    mSdgList = value;
  }

  /**
   * These six getters return the final included bindings under other names. This one returns
   * mapHomeBinding; the rest return marketingBinding, videoBinding, houseTypeBinding4,
   * radioBinding and houseTypeBinding2, in that order.
   */
  public MapHomeBinding getMapContent() {
      return mapHomeBinding;
  }

  public MarketingBinding getDragMatch() {
      return marketingBinding;
  }

  public VideoBinding getMarketingVideoLayout() {
      return videoBinding;
  }

  public HouseTypeBinding4 getMissionPage() {
      return houseTypeBinding4;
  }

  public HouseTypeRadioBinding2 getSelectionTopic() {
      return radioBinding;
  }

  public TrueOrFalseDialogBinding getBooleanTopic() {
      return houseTypeBinding2;
  }

  /**
   * Like the fields above, these start null. setPosition and setOptionList are abstract, while
   * getPosition and getOptionList read the fields directly.
   */
  public Integer mPosition;
  public ArrayList mOptionList;

  public abstract void setPosition(Integer position);

  /**
   * Raw list parameter, so no element type is enforced on the way in.
   */
  public abstract void setOptionList(ArrayList optionList);

  public Integer getPosition() {
    return mPosition;
  }

  public ArrayList getOptionList() {
    return mOptionList;
  }

  /**
   * Nine of these eleven flags have abstract setters below; mShowMap and mShowFilter have none
   * here, and no flag in this group has a getter.
   */
  public Boolean mShowList, mShowSearch, mShowPreview, mShowWebView, mShowMarketing, mShowVideo, mShowRoomType, mShowHouseType, mShowMarker, mShowMap, mShowFilter;
  public String mDescription;
  /**
   * mTopics and mWidth have no accessor in this class, so they change only by direct field access
   * or in an implementing class.
   */
  public ArrayList mTopics;
  public Integer mWidth;

  /**
   * mDescription has this abstract setter and no getter.
   */
  public abstract void setDescription(String description);

  public abstract void setShowList(Boolean showList);

  public abstract void setShowSearch(Boolean showSearch);

  public abstract void setShowPreview(Boolean showPreview);

  public abstract void setShowWebView(Boolean showWebView);

  public abstract void setShowMarketing(Boolean showMarketing);

  public abstract void setShowVideo(Boolean showVideo);

  public abstract void setShowRoomType(Boolean showRoomType);

  public abstract void setShowHouseType(Boolean showHouseType);

  public abstract void setShowMarker(Boolean showMarker);

  /**
   * Starts as Boolean false, unlike the null-initialised flags above, so getIsPoiDetail returns
   * false until a value, possibly null, is set.
   */
  public Boolean mIsPoiDetail = false;
  public Boolean mIsDefault;
  public Boolean mIsHighlighted;

  public Boolean getIsPoiDetail() { return mIsPoiDetail; }

  /**
   * Plain assignment: nothing is marked dirty and no rebind is requested here.
   */
  public void setIsPoiDetail(Boolean value) { mIsPoiDetail = value; }

  public Boolean getIsDefault() { return mIsDefault; }

  public void setIsDefault(Boolean value) { mIsDefault = value; }

  public Boolean getIsHighlighted() { return mIsHighlighted; }

  public void setIsHighlighted(Boolean value) { mIsHighlighted = value; }

  public Integer mNavIcon;
  /**
   * Also starts as false rather than null.
   */
  public Boolean mIsChecked = false;

  public Integer getNavIcon() { return mNavIcon; }

  /**
   * Plain assignment like the other concrete setters; null is accepted.
   */
  public void setNavIcon(Integer value) { mNavIcon = value; }

  public Boolean getIsChecked() { return mIsChecked; }

  public void setIsChecked(Boolean value) { mIsChecked = value; }
}
