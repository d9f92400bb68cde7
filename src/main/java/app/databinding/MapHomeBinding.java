/*
 * Abstract binding base for the map home screen that holds sixteen final views and one field per
 * layout variable for subclass setters to fill. Subclasses supply the views through the
 * constructor and implement every setter. The getters at the end return some of the same view
 * objects under other names, so getBottomSheet and poiSheet, or getMenuButton and leftButton1, are
 * interchangeable.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenveria.tsf.emnu.AudioLang;
import com.fenveria.tsf.emnu.HouseType;
import com.fenveria.tsf.model.EventInfo;
import com.fenveria.tsf.model.Floor;
import com.fenveria.tsf.model.NineGrid;
import com.fenveria.tsf.model.Poi;

import app.map.MapViewModel;

import java.util.ArrayList;

/**
 * Abstract base for the map home layout. It keeps the bound views, the nested poiSheet and
 * searchPanel bindings, and one field per layout variable for subclass setters to fill.
 */
public abstract class MapHomeBinding extends ViewDataBinding {
    /**
     * Views handed in by the subclass constructor; all are final, so they are fixed for the life
     * of the binding.
     */
    public final CoordinatorLayout containerLayout;
    public final ToggleButton leftButton1;
    public final RecyclerView categoryRecycler;
    public final TextView messageView;
    public final ImageView backButton;
    public final FloatingActionButton mspfabImg;
    public final ConstraintLayout floorContainer;
    public final TextView rightButton2;
    public final FloatingActionButton rightFabButton;
    public final ConstraintLayout rootLayout;
    /**
     * poiSheet is a MapPanelBinding and searchPanel a SearchBinding2, the type that
     * SearchBarBinding further on extends.
     */
    public final MapPanelBinding poiSheet;
    public final RecyclerView floorRecycler;
    public final View dimView;
    public final SearchBinding2 searchPanel;
    public final TextView statusView;
    public final View bottomView;

    /**
     * The Boolean variables are boxed, so null is a third state; the shown implementations unbox
     * such values with safeUnbox, which turns null into false.
     */
    public AudioLang mAudioLang;
    public String mTitle;
    public EventInfo mEventInfo;
    public Floor mFloor;
    public Poi mPoi;
    public String mSubtitle;
    public Boolean mExpanded;
    public Boolean mPinned;
    public HouseType mHouseType;
    public Boolean mShowHint;
    public Boolean mDarkMode;
    public Boolean mShowMenu;
    public ArrayList mMarkers;
    public Boolean mLoading;
    public Integer mBadgeCount;
    public NineGrid mGrid;
    public Boolean mShowMap;
    public String mKeyword;
    public View.OnClickListener mClickListener;
    public Boolean mShowList;
    public Boolean mShowFilter;
    public Boolean mShowLegend;
    public Boolean mShowSearch;
    public MapViewModel mViewState;

    public MapHomeBinding(DataBindingComponent component, View view,
                          CoordinatorLayout containerLayout, ToggleButton leftButton1, RecyclerView categoryRecycler, TextView messageView,
                          ImageView backButton, FloatingActionButton mspfabImg,
                          ConstraintLayout floorContainer, TextView rightButton2,
                          FloatingActionButton rightFabButton,
                          ConstraintLayout rootLayout, MapPanelBinding poiSheet, RecyclerView floorRecycler,
                          View dimView, SearchBinding2 searchPanel, TextView statusView, View bottomView) {
        // The 3 is the number of observable local fields this binding may register through
        // updateRegistration, ids 0 to 2.
        super((Object) component, view, 3);
        this.containerLayout = containerLayout;
        this.leftButton1 = leftButton1;
        this.categoryRecycler = categoryRecycler;
        this.messageView = messageView;
        this.backButton = backButton;
        this.mspfabImg = mspfabImg;
        this.floorContainer = floorContainer;
        this.rightButton2 = rightButton2;
        this.rightFabButton = rightFabButton;
        this.rootLayout = rootLayout;
        this.poiSheet = poiSheet;
        this.floorRecycler = floorRecycler;
        this.dimView = dimView;
        this.searchPanel = searchPanel;
        this.statusView = statusView;
        this.bottomView = bottomView;
    }

    /**
     * setFavorite has no field of the same stem in this class, so where its value is kept is up to
     * the subclass; the others pair with the fields above, with setViewState filling mViewState.
     */
    public abstract void setFavorite(Boolean favorite);
    public abstract void setAudioLang(AudioLang audioLang);
    public abstract void setTitle(String title);
    public abstract void setEventInfo(EventInfo eventInfo);
    public abstract void setFloor(Floor floor);
    public abstract void setPoi(Poi poi);
    public abstract void setSubtitle(String subtitle);
    public abstract void setExpanded(Boolean expanded);
    public abstract void setPinned(Boolean pinned);
    public abstract void setHouseType(HouseType houseType);
    public abstract void setShowHint(Boolean showHint);
    public abstract void setDarkMode(Boolean darkMode);
    public abstract void setShowMenu(Boolean showMenu);
    public abstract void setMarkers(ArrayList markers);
    public abstract void setLoading(Boolean loading);
    public abstract void setBadgeCount(Integer badgeCount);
    public abstract void setGrid(NineGrid grid);
    public abstract void setShowMap(Boolean showMap);
    public abstract void setKeyword(String keyword);
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
    public abstract void setShowList(Boolean showList);
    public abstract void setShowFilter(Boolean showFilter);
    public abstract void setShowLegend(Boolean showLegend);
    public abstract void setShowSearch(Boolean showSearch);
    public abstract void setViewState(MapViewModel viewState);

    // Variables the map screen passes into this include beyond the ones above.
    public abstract void setLabel(String label);
    /**
     * None of the ten setters from setLabel down to setShowMarker has a backing field in this
     * class; the implementing subclass decides where their values go.
     */
    public abstract void setIsSearching(Boolean isSearching);
    public abstract void setIsNavigating(Boolean isNavigating);
    public abstract void setIsOffline(Boolean isOffline);
    public abstract void setIsScrolling(Boolean isScrolling);
    public abstract void setZoomLevel(Integer zoomLevel);
    public abstract void setIsReady(Boolean isReady);
    public abstract void setCode(String code);
    public abstract void setIsSelected(Boolean isSelected);
    public abstract void setShowMarker(Boolean showMarker);

    /**
     * Each getter returns a field directly, with no copy or null check: getBottomSheet gives
     * poiSheet, getInfoPanel messageView, getNaviBar statusView, getSearchButton rightButton2,
     * getLocateButton mspfabImg, getMenuButton leftButton1 and getSheetView rightFabButton.
     */
    public MapPanelBinding getBottomSheet() { return poiSheet; }

    public TextView getInfoPanel() { return messageView; }

    public TextView getNaviBar() { return statusView; }

    /**
     * The result is a plain TextView, so callers get no button-specific API from it.
     */
    public TextView getSearchButton() { return rightButton2; }

    public FloatingActionButton getLocateButton() { return mspfabImg; }

    public ToggleButton getMenuButton() { return leftButton1; }

    public FloatingActionButton getSheetView() { return rightFabButton; }
}
