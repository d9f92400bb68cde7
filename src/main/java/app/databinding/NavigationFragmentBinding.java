/*
 * Declares the navigation screen binding. It has eighteen view references, two of them nested
 * bindings for included layouts, and twenty-three variable fields. These cover map, floor, route,
 * search, bottom sheet, button and click state. Each variable has an abstract setter that a
 * concrete subclass implements. The constructor only stores the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenveria.tsf.emnu.AudioLang;
import com.fenveria.tsf.imuse.ui.tab.HomeViewModel;
import com.fenveria.tsf.model.EventInfo;
import com.fenveria.tsf.model.Floor;
import com.fenveria.tsf.model.NineGrid;
import com.fenveria.tsf.model.Poi;

import java.util.ArrayList;

public abstract class NavigationFragmentBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView button;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final ToggleButton expand;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final TextView listEmpty;
    /**
     * metroDetail and search are nested bindings rather than Views; their own views and setters
     * are reached through these references.
     */
    @NonNull
    public final EventDetailBinding8 metroDetail;
    /**
     * Despite the m prefix this is a view reference set once by the constructor, not a bound
     * variable like the m fields below.
     */
    @NonNull
    public final ImageView mHomeImgGps;
    @NonNull
    public final FloatingActionButton mapInfo;
    @NonNull
    public final ConstraintLayout navigation;
    @NonNull
    public final TextView navigationInfo;
    @NonNull
    public final FloatingActionButton openRegion;
    @NonNull
    public final ConstraintLayout outputMode;
    @NonNull
    public final RecyclerView recyclerView2;
    @NonNull
    public final View sectionDivider;
    @NonNull
    public final SearchBinding2 search;
    @NonNull
    public final TextView textView19;
    @NonNull
    public final View viewGroup;
    // variables
    public Boolean mMapEnabled;
    public Boolean mShowMenu;
    public String mFloorLabel;
    public Boolean mShowFloors;
    public NineGrid mNineGrid;
    /**
     * A raw ArrayList, so the element type of the path points is not checked when the list is
     * stored.
     */
    public ArrayList mPathPoints;
    public Floor mFloor;
    public EventInfo mEventInfo;
    public Poi mPoi;
    public String mDescription;
    public Boolean mLocked;
    public Boolean mRouteActive;
    /**
     * Boxed Integer, so the zoom level can be null as well as a number.
     */
    public Integer mZoomLevel;
    public Boolean mShowSearch;
    public String mSearchHint;
    public Boolean mBusy;
    /**
     * The presenter is a HomeViewModel held as a bound variable and set through setPresenter like
     * the other values.
     */
    public HomeViewModel mPresenter;
    public String mWaypoint;
    public AudioLang mAudioLang;
    public Boolean mBottomSheetState;
    public Boolean mShowFAB;
    public Boolean mMapLegendEnabled;
    public View.OnClickListener mOnClickListener;

    public NavigationFragmentBinding(DataBindingComponent bindingComponent, View root
        , ImageView button
        , ConstraintLayout container
        , CoordinatorLayout coordinator
        , ToggleButton expand
        , RecyclerView list
        , TextView listEmpty
        , EventDetailBinding8 metroDetail
        , ImageView mHomeImgGps
        , FloatingActionButton mapInfo
        , ConstraintLayout navigation
        , TextView navigationInfo
        , FloatingActionButton openRegion
        , ConstraintLayout outputMode
        , RecyclerView recyclerView2
        , View sectionDivider
        , SearchBinding2 search
        , TextView textView19
        , View viewGroup
    ) {
        // Three local field slots let the base class track up to three observable objects for
        // field-change callbacks; the subclass chooses which.
        super((Object) bindingComponent, root, 3);
        this.button = button;
        this.container = container;
        this.coordinator = coordinator;
        this.expand = expand;
        this.list = list;
        this.listEmpty = listEmpty;
        this.metroDetail = metroDetail;
        this.mHomeImgGps = mHomeImgGps;
        this.mapInfo = mapInfo;
        this.navigation = navigation;
        this.navigationInfo = navigationInfo;
        this.openRegion = openRegion;
        this.outputMode = outputMode;
        this.recyclerView2 = recyclerView2;
        this.sectionDivider = sectionDivider;
        this.search = search;
        this.textView19 = textView19;
        this.viewGroup = viewGroup;
    }
    /**
     * Each setter takes a nullable value, so Boolean flags can arrive as null as well as true or
     * false.
     */
    public abstract void setMapEnabled(@Nullable Boolean MapEnabled);
    public abstract void setShowMenu(@Nullable Boolean ShowMenu);
    public abstract void setFloorLabel(@Nullable String FloorLabel);
    public abstract void setShowFloors(@Nullable Boolean ShowFloors);
    public abstract void setNineGrid(@Nullable NineGrid NineGrid);
    public abstract void setPathPoints(@Nullable ArrayList PathPoints);
    public abstract void setFloor(@Nullable Floor Floor);
    public abstract void setEventInfo(@Nullable EventInfo EventInfo);
    public abstract void setPoi(@Nullable Poi Poi);
    public abstract void setDescription(@Nullable String Description);
    public abstract void setLocked(@Nullable Boolean Locked);
    public abstract void setRouteActive(@Nullable Boolean RouteActive);
    public abstract void setZoomLevel(@Nullable Integer ZoomLevel);
    public abstract void setShowSearch(@Nullable Boolean ShowSearch);
    public abstract void setSearchHint(@Nullable String SearchHint);
    public abstract void setBusy(@Nullable Boolean Busy);
    public abstract void setPresenter(@Nullable HomeViewModel Presenter);
    public abstract void setWaypoint(@Nullable String Waypoint);
    public abstract void setAudioLang(@Nullable AudioLang AudioLang);
    public abstract void setBottomSheetState(@Nullable Boolean BottomSheetState);
    public abstract void setShowFAB(@Nullable Boolean ShowFAB);
    public abstract void setMapLegendEnabled(@Nullable Boolean MapLegendEnabled);
    /**
     * setShowRegion has no matching field in this class, while every other setter here pairs with
     * an m-prefixed field.
     */
    public abstract void setShowRegion(@Nullable Boolean ShowRegion);
    public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);
}
