/*
 * Turns the map screen's values into view updates. Setters that call mark store the value, OR one
 * dirty bit in under the lock and request a rebind. executeBindings then takes and clears all bits
 * at once and runs only the blocks whose own bit, or the full-rebind bit 0x40, is set. The place,
 * event, listener and house colour are pushed into the poiSheet and searchPanel child bindings,
 * whose pending bindings run at the end of the same pass. Setters that skip mark only store or
 * drop their value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenveria.tsf.R;
import com.fenveria.tsf.emnu.AudioLang;
import com.fenveria.tsf.emnu.HouseType;
import com.fenveria.tsf.model.EventInfo;
import com.fenveria.tsf.model.Floor;
import com.fenveria.tsf.model.NineGrid;
import com.fenveria.tsf.model.Poi;
import com.fenveria.tsf.util.GlobalDataUtil;
import com.fenveria.tsf.util.MuseumUiUtil;

import app.map.MapViewModel;

import java.util.ArrayList;

/**
 * Binding of layout/map_fragment_content.xml as the map screen's content: the listener goes to
 * the buttons, the title and floor name to the info panel and navigation bar, the place and its
 * event to the place sheet, and the list and search flags show or hide the category list and the
 * search panel.
 */
public class MapHomeBindingImpl extends MapHomeBinding {
    /**
     * Same tables as MapFragmentContentBinding: 17 slots, with poi_bottom_sheet and
     * poi_search_layout in slots 10 and 11 under the view in slot 1, and views located by id in
     * slots 12, 13, 14 and 16.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(17);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes.setIncludes(1, new String[]{"poi_bottom_sheet", "poi_search_layout"}, new int[]{10, 11},
                new int[]{R.layout.poi_bottom_sheet, R.layout.poi_search_layout});
        sViewsWithIds.put(R.id.constraint_layout2, 12);
        sViewsWithIds.put(R.id.inner_view2, 13);
        sViewsWithIds.put(R.id.inner_view, 14);
        sViewsWithIds.put(R.id.recycler_view2, 16);
    }

    /** Bits: listener 0x1, title 0x2, floor 0x4, list 0x8, search 0x10, expanded 0x20, poi 0x80, event 0x100; 0x40 rebinds all. */
    public long mDirtyFlags;

    public MapHomeBindingImpl(DataBindingComponent component, View view, CoordinatorLayout containerLayout,
            ToggleButton leftButton1, RecyclerView categoryRecycler, TextView messageView, ImageView backButton,
            FloatingActionButton mspfabImg, ConstraintLayout floorContainer, TextView rightButton2,
            FloatingActionButton rightFabButton, ConstraintLayout rootLayout, MapPanelBinding poiSheet,
            RecyclerView floorRecycler, View dimView, SearchBinding2 searchPanel, TextView statusView,
            View bottomView) {
        super(component, view, containerLayout, leftButton1, categoryRecycler, messageView, backButton, mspfabImg,
                floorContainer, rightButton2, rightFabButton, rootLayout, poiSheet, floorRecycler, dimView,
                searchPanel, statusView, bottomView);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is in every block's mask, so the next pass rewrites every view below and pushes
            // every value into both children.
            mDirtyFlags = 0x40L;
        }
        // The children are invalidated before requestRebind, so their own bindings are pending
        // when executeBindingsOn reaches them.
        poiSheet.invalidateAll();
        searchPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // mDirtyFlags starts at 0, so until a marking setter or invalidateAll runs, only a child
        // can make this true.
        return poiSheet.hasPendingBindings() || searchPanel.hasPendingBindings();
    }

    /**
     * The rebind is requested outside the lock. Setters called before the pass add their bits to
     * the same mDirtyFlags, so setTitle then setFloor leaves 0x6, and the pass redraws both texts
     * and skips the rest.
     */
    private void mark(long bit) {
        synchronized (this) {
            mDirtyFlags |= bit;
        }
        super.requestRebind();
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) { mClickListener = onClickListener; mark(0x1L); }

    @Override
    public void setTitle(String title) { mTitle = title; mark(0x2L); }

    @Override
    public void setFloor(Floor floor) { mFloor = floor; mark(0x4L); }

    @Override
    public void setShowList(Boolean showList) { mShowList = showList; mark(0x8L); }

    @Override
    public void setShowSearch(Boolean showSearch) { mShowSearch = showSearch; mark(0x10L); }

    @Override
    public void setExpanded(Boolean expanded) { mExpanded = expanded; mark(0x20L); }

    @Override
    public void setPoi(Poi poi) { mPoi = poi; mark(0x80L); }

    @Override
    public void setEventInfo(EventInfo eventInfo) { mEventInfo = eventInfo; mark(0x100L); }

    // Kept for the callers; no view of this layout shows them.
    @Override public void setAudioLang(AudioLang audioLang) { mAudioLang = audioLang; }
    @Override public void setSubtitle(String subtitle) { mSubtitle = subtitle; }
    @Override public void setPinned(Boolean pinned) { mPinned = pinned; }
    /**
     * The only setter in this group that marks. No block tests its bit 0x200, so it just schedules
     * a pass; there, the house colour step, which runs on every pass, reads mHouseType.
     */
    @Override public void setHouseType(HouseType houseType) { mHouseType = houseType; mark(0x200L); }
    @Override public void setShowHint(Boolean showHint) { mShowHint = showHint; }
    @Override public void setDarkMode(Boolean darkMode) { mDarkMode = darkMode; }
    @Override public void setShowMenu(Boolean showMenu) { mShowMenu = showMenu; }
    @Override public void setMarkers(ArrayList markers) { mMarkers = markers; }
    @Override public void setLoading(Boolean loading) { mLoading = loading; }
    @Override public void setBadgeCount(Integer badgeCount) { mBadgeCount = badgeCount; }
    @Override public void setGrid(NineGrid grid) { mGrid = grid; }
    @Override public void setShowMap(Boolean showMap) { mShowMap = showMap; }
    @Override public void setKeyword(String keyword) { mKeyword = keyword; }
    @Override public void setShowFilter(Boolean showFilter) { mShowFilter = showFilter; }
    @Override public void setShowLegend(Boolean showLegend) { mShowLegend = showLegend; }
    @Override public void setViewState(MapViewModel viewState) { mViewState = viewState; }
    /**
     * These bodies are empty: the value is neither stored nor bound, and no rebind is requested.
     */
    @Override public void setFavorite(Boolean favorite) { }
    @Override public void setLabel(String label) { }
    @Override public void setIsSearching(Boolean isSearching) { }
    @Override public void setIsNavigating(Boolean isNavigating) { }
    @Override public void setIsOffline(Boolean isOffline) { }
    @Override public void setIsScrolling(Boolean isScrolling) { }
    @Override public void setZoomLevel(Integer zoomLevel) { }
    @Override public void setIsReady(Boolean isReady) { }
    @Override public void setCode(String code) { }
    @Override public void setIsSelected(Boolean isSelected) { }
    @Override public void setShowMarker(Boolean showMarker) { }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is rejected, so values reach this binding only through the typed
        // setters.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The same owner is handed to both included bindings, so they follow this binding's
        // lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        poiSheet.setLifecycleOwner(lifecycleOwner);
        searchPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Bits are read and cleared under one lock, so a setter running during the view updates
        // below leaves its bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // 0x41 is listener or full rebind; the same listener goes to five views and to both child
        // bindings.
        if ((dirtyFlags & 0x41L) != 0L) {
            backButton.setOnClickListener(mClickListener);
            leftButton1.setOnClickListener(mClickListener);
            mspfabImg.setOnClickListener(mClickListener);
            rightButton2.setOnClickListener(mClickListener);
            rightFabButton.setOnClickListener(mClickListener);
            poiSheet.setOnClickListener(mClickListener);
            searchPanel.setOnClickListener(mClickListener);
        }
        // setTitle alone gives 0x2, and 0x2 & 0x42 is nonzero, so statusView is rewritten; 0x2 &
        // 0x44 is zero, so messageView is left alone.
        if ((dirtyFlags & 0x42L) != 0L) {
            TextViewBindingAdapter.setText(statusView, mTitle);
        }
        if ((dirtyFlags & 0x44L) != 0L) {
            // A null floor sets null text on messageView.
            TextViewBindingAdapter.setText(messageView, mFloor != null ? mFloor.getName() : null);
        }
        if ((dirtyFlags & 0x48L) != 0L) {
            // safeUnbox turns null into false, so an unset mShowList hides the list with GONE,
            // which also frees its layout space.
            categoryRecycler.setVisibility(ViewDataBinding.safeUnbox(mShowList) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x50L) != 0L) {
            searchPanel.getRoot().setVisibility(ViewDataBinding.safeUnbox(mShowSearch) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x60L) != 0L) {
            dimView.setVisibility(ViewDataBinding.safeUnbox(mExpanded) ? View.VISIBLE : View.GONE);
        }
        // 0xC0 is the poi bit 0x80 or full rebind; 0x140 below is the event bit 0x100 or full
        // rebind.
        if ((dirtyFlags & 0xC0L) != 0L) {
            poiSheet.setPoi(mPoi);
        }
        if ((dirtyFlags & 0x140L) != 0L) {
            poiSheet.setEventInfo(mEventInfo);
        }
        // The search panel takes its colour as a colour string (its query variable): the house's.
        String houseColor = String.format("#%06X", 0xFFFFFF & MuseumUiUtil.getColorRes(GlobalDataUtil.Companion.houseTypeLogoRes(mHouseType)));
        // The mask keeps only the low 24 bits, so a colour int 0xFF3366CC formats as #3366CC.
        // setQuery is called only when the string differs from searchPanel.query, because this
        // step runs on every pass.
        if (!houseColor.equals(searchPanel.query)) searchPanel.setQuery(houseColor);
        // The children run last, after the poi, event, listener and query were pushed into them
        // above, so they bind those values in this same pass.
        ViewDataBinding.executeBindingsOn(poiSheet);
        ViewDataBinding.executeBindingsOn(searchPanel);
    }
}
