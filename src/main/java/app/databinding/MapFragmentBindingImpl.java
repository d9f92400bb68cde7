/*
 * Binds a map screen layout to many variables, tracks each change as a bit in two 64-bit dirty
 * words, and pushes changed values into seven child bindings and a few views. Each tracked setter
 * stores its value, sets its bit while holding the object lock, notifies observers with its
 * property id and asks for a rebind. setVariable routes numeric variable ids to those setters, or
 * stores the value directly without a rebind. executeBindings takes and clears both dirty words at
 * once, applies only the blocks whose bit is set (or every block when the full-rebind bit is set),
 * then runs each child's pending bindings. Included layouts report their own changes through
 * onFieldChange, which marks one low bit per include.
 */
package app.databinding;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.media3.exoplayer.ExoPlayer;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.fenveria.tsf.R;
import com.fenveria.tsf.emnu.AudioLang;
import com.fenveria.tsf.imuse.ui.tab.HomeViewModel;
import com.fenveria.tsf.model.EventInfo;
import com.fenveria.tsf.model.Floor;
import com.fenveria.tsf.model.Marketing;
import com.fenveria.tsf.model.MarketingContent;
import com.fenveria.tsf.model.NineGrid;
import com.fenveria.tsf.model.Poi;
import com.fenveria.tsf.model.PoiCategory;
import com.fenveria.tsf.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

public final class MapFragmentBindingImpl extends MapSheetBinding {
    /**
     * Describes which layouts are included and at which binding slots they live: the root view
     * (index 0) includes map_intro_dialog at slot 12, and the view at index 4 includes six layouts
     * at slots 6 to 11.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts
            sIncludes;
    /**
     * Maps view ids that carry no binding expressions to binding slots 13 to 17, so the binding
     * can locate them in the inflated layout by id.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The slot count of 18 covers indexes 0 to 17, which are the highest slots used by the
        // includes and the id map; adding a bound view needs a new slot and a larger count.
        sIncludes =
                new androidx.databinding.ViewDataBinding.IncludedLayouts( 18);
        sIncludes.setIncludes(0, new String[] { "map_intro_dialog" },
                new int[] { 12 }, new int[] { R.layout.map_intro_dialog });
        // The three arrays line up by position, so each include name, its slot and its layout
        // resource must stay in the same order; for example, the third entry puts
        // im_true_or_false_dialog in slot 8.
        sIncludes.setIncludes(4, new String[] { "im_map_fragment_content", "marketing_video_dialog", "im_true_or_false_dialog", "im_selection_dialog", "im_drag_and_match", "im_mission_desc" }, new int[] { 6, 7, 8, 9, 10, 11 }, new int[] { R.layout.im_map_fragment_content, R.layout.marketing_video_dialog, R.layout.im_true_or_false_dialog, R.layout.im_selection_dialog, R.layout.im_drag_and_match, R.layout.im_mission_desc });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraint_layout3, 13);
        sViewsWithIds.put(R.id.inner_view2, 14);
        sViewsWithIds.put(R.id.inner_view, 15);
        sViewsWithIds.put(R.id.im_map_fragment_content_barrier, 16);
        sViewsWithIds.put(R.id.constraint_layout, 17);
    }

    /**
     * Passes every view and child binding to the base class unchanged; the argument order must
     * match the base constructor exactly, because it is positional.
     */
    public MapFragmentBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent, View root, ImageView backButton, MarketingDetailBinding contentBinding,
            ConstraintLayout contentRoot, TextView descriptionView, NavigationFragmentBinding headerBinding, ImageView locateButton, MapView mapView,
            IconTextBinding sheetBinding, RelativeLayout bottomBar, VideoBinding listBinding, ImageView resetButton, WebPageBinding emptyBinding,
            RadioGroupBinding itemBinding, Toolbar toolbar, FilterDialogBinding infoBinding) {
        super(bindingComponent, root, backButton, contentBinding, contentRoot, descriptionView, headerBinding, locateButton, mapView, sheetBinding, bottomBar, listBinding, resetButton, emptyBinding, itemBinding, toolbar, infoBinding);
    }

    /**
     * Tracked setters follow one pattern: store the field, set its dirty bit while holding the
     * lock, notify with the same id that setVariable maps to this setter, then request a rebind.
     * Here bit 0x10000 makes executeBindings pass limit to contentBinding.setCount.
     */
    @Override
    public final void setLimit(Integer limit) {
        mLimit = limit;
        // The bit is set under the same lock that executeBindings uses to read and clear the
        // flags, so a change made during a pass is kept for the next pass instead of being lost.
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }

    /**
     * Bit 0x1000000000000 later drives headerBinding.setShowFloors with this value.
     */
    @Override
    public final void setIsTracking(Boolean isTracking) {
        mIsTracking = isTracking;
        synchronized(this) {
            mDirtyFlags |= 0x1000000000000L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }

    /**
     * Bit 0x2000000000 later drives headerBinding.setShowMenu with this value.
     */
    @Override
    public final void setIsMuted(Boolean isMuted) {
        mIsMuted = isMuted;
        synchronized(this) {
            mDirtyFlags |= 0x2000000000L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }

    /**
     * Bit 0x20000000 is the only flag whose value is converted before use: a true value makes
     * bottomBar VISIBLE, while false or null makes it GONE.
     */
    @Override
    public final void setIsFavorite(Boolean isFavorite) {
        mIsFavorite = isFavorite;
        synchronized(this) {
            mDirtyFlags |= 0x20000000L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }

    /**
     * Bit 0x100000000 makes executeBindings pass this value to AppUtils.setViewVisible for the
     * root of sheetBinding.
     */
    @Override
    public final void setIsDirty(Boolean isDirty) {
        mIsDirty = isDirty;
        synchronized(this) {
            mDirtyFlags |= 0x100000000L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    /**
     * Bit 0x8000 makes executeBindings pass this value to AppUtils.setViewVisible for the root of
     * infoBinding.
     */
    @Override
    public final void setIsPlaying(Boolean isPlaying) {
        mIsPlaying = isPlaying;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(150);
        super.requestRebind();
    }

    /**
     * Bit 0x100000000000 makes executeBindings pass this value to AppUtils.setViewVisible for the
     * root of contentBinding.
     */
    @Override
    public final void setIsError(Boolean isError) {
        mIsError = isError;
        synchronized(this) {
            mDirtyFlags |= 0x100000000000L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    /**
     * Bit 0x20000000000 makes executeBindings pass this value to AppUtils.setViewVisible for the
     * root of listBinding.
     */
    @Override
    public final void setIsRefreshing(Boolean isRefreshing) {
        mIsRefreshing = isRefreshing;
        synchronized(this) {
            mDirtyFlags |= 0x20000000000L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }

    /**
     * Bit 0x400000000000 makes executeBindings pass this value to AppUtils.setViewVisible for the
     * root of itemBinding.
     */
    @Override
    public final void setIsHidden(Boolean isHidden) {
        mIsHidden = isHidden;
        synchronized(this) {
            mDirtyFlags |= 0x400000000000L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }

    /**
     * Bit 0x200000000000000 makes executeBindings pass this value to AppUtils.setViewVisible for
     * the root of emptyBinding.
     */
    @Override
    public final void setIsShowing(Boolean isShowing) {
        mIsShowing = isShowing;
        synchronized(this) {
            mDirtyFlags |= 0x200000000000000L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }

    /**
     * Bit 0x40000000000 later drives headerBinding.setShowRegion with this value.
     */
    @Override
    public final void setIsNightMode(Boolean isNightMode) {
        mIsNightMode = isNightMode;
        synchronized(this) {
            mDirtyFlags |= 0x40000000000L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }

    /**
     * Bit 0x800000000000000 later hands this view model to headerBinding.setPresenter.
     */
    @Override
    public final void setTab(HomeViewModel tab) {
        mTab = tab;
        synchronized(this) {
            mDirtyFlags |= 0x800000000000000L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    // 0 is BR._all for every handler below
    public final boolean onMapIntroChanged(int fieldId) {
        // Only a whole-object change marks bit 0x01 for the included intro dialog (local field 0);
        // any other field id returns false, so the caller does not schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x01L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local field 1 and marks bit 0x02; together with the other handlers, each include
     * owns the bit 1 shifted left by its local field id.
     */
    public final boolean onMapContentChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x02L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local field 5, so it marks bit 0x20, which is 1 shifted left by 5.
     */
    public final boolean onSelectionChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local field 3, so it marks bit 0x08.
     */
    public final boolean onDialogChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x08L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local field 4, so it marks bit 0x10.
     */
    public final boolean onMissionChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local field 2, so it marks bit 0x04.
     */
    public final boolean onFilterChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x04L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40000 later passes this value to headerBinding.setMapEnabled.
     */
    @Override
    public final void setIsExpanded(Boolean isExpanded) {
        mIsExpanded = isExpanded;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Bit 0x400 later passes the audio language to headerBinding.setAudioLang.
     */
    @Override
    public final void setAudioLang(AudioLang audioLang) {
        mAudioLang = audioLang;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Bit 0x200000000 later passes this string to headerBinding.setWaypoint.
     */
    @Override
    public final void setSubtitle(String subtitle) {
        mSubtitle = subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x200000000L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Bit 0x10000000 later passes this value to headerBinding.setEventInfo.
     */
    @Override
    public final void setEventInfo(EventInfo eventInfo) {
        mEventInfo = eventInfo;
        synchronized(this) {
            mDirtyFlags |= 0x10000000L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    /**
     * Bit 0x4000000 later passes this floor to headerBinding.setFloor.
     */
    @Override
    public final void setCurrentFloor(Floor currentFloor) {
        mCurrentFloor = currentFloor;
        synchronized(this) {
            mDirtyFlags |= 0x4000000L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * Applies pending changes in one pass. It snapshots and clears the flags, copies every field
     * into a local, computes derived values, runs each block whose bit is set in the snapshot or
     * whose full-rebind bit is set, and finally flushes all seven child bindings.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlags2 = 0;
        // Reading and zeroing both words inside one lock means a setter that runs during this pass
        // sets its bit again for the next pass, and no change falls between the read and the
        // clear.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags2 = mDirtyFlags2;
            mDirtyFlags2 = 0;
        }
        // localize variables for thread safety
        android.view.View.OnClickListener dragMatchOnClickListener = mDragMatchOnClickListener;
        com.fenveria.tsf.emnu.AudioLang audioLang = mAudioLang;
        // The names cross here: the local title holds mSearchText (bit 0x1000), while the local
        // searchText below holds mTitle (bit 0x400000); later blocks use the locals.
        java.lang.String title = mSearchText;
        java.lang.Integer count = mCount;
        java.lang.Boolean isPlaying = mIsPlaying;
        java.lang.Integer limit = mLimit;
        java.lang.Boolean isExpanded = mIsExpanded;
        java.lang.Boolean isPinned = mIsPinned;
        java.util.ArrayList items = mItems;
        // This local holds mTitle, so everything guarded by bit 0x400000 (the labels and the
        // toolbar colour) comes from setTitle, not setSearchText.
        java.lang.String searchText = mTitle;
        java.lang.Boolean isSwipeEnabled = mIsSwipeEnabled;
        com.fenveria.tsf.model.Marketing marketing = mMarketing;
        java.lang.Boolean isBusy = mIsBusy;
        com.fenveria.tsf.model.Floor currentFloor = mCurrentFloor;
        java.lang.Boolean isEnabled = mIsEnabled;
        com.fenveria.tsf.model.EventInfo eventInfo = mEventInfo;
        java.lang.Boolean isFavorite = mIsFavorite;
        java.util.HashMap cache = mCache;
        java.lang.Boolean isDirty = mIsDirty;
        java.lang.String subtitle = mSubtitle;
        java.lang.String tag = mTag;
        java.lang.Boolean isMuted = mIsMuted;
        com.fenveria.tsf.model.Poi poi = mPoi;
        com.fenveria.tsf.model.NineGrid nineGrid = mNineGrid;
        java.lang.Boolean isRefreshing = mIsRefreshing;
        java.lang.Boolean isNightMode = mIsNightMode;
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        java.lang.Boolean isError = mIsError;
        java.lang.Boolean isHidden = mIsHidden;
        java.lang.Boolean isTracking = mIsTracking;
        java.lang.Boolean isMapReady = mIsMapReady;
        java.util.ArrayList banners = mBanners;
        java.lang.Integer offset = mOffset;
        java.lang.Boolean isVisible = mIsVisible;
        java.lang.Boolean isEditing = mIsEditing;
        java.lang.Boolean isShowing = mIsShowing;
        java.lang.Boolean isSelected = mIsSelected;
        com.fenveria.tsf.imuse.ui.tab.HomeViewModel tab = mTab;
        java.lang.String keyword = mKeyword;

        // read Color.parseColor(searchText)
        int searchTextColor = ((dirtyFlags & 0x400000L) != 0 || (dirtyFlags2 & 0x1L) != 0) ? Color.parseColor(searchText) : 0;

        // Both stay null unless the marketing bit or the full-rebind bit is set; when set, they
        // are read from the same snapshot, so the content and its options always come from one
        // Marketing object.
        java.util.ArrayList marketingContentTopicOptions = null;
        com.fenveria.tsf.model.MarketingContent marketingContent = null;
        if ((dirtyFlags & 0x1000000L) != 0 || (dirtyFlags2 & 0x1L) != 0) {
            // The chain is null-tolerant: a null marketing leaves marketingContent null, which in
            // turn leaves the options null, and both nulls are passed on to the child bindings
            // below.
            if (marketing != null) {
                // read marketing.marketing_content
                marketingContent = marketing.getMarketing_content();
            }
            if (marketingContent != null) {
                // read marketing.marketing_content.topic_options
                marketingContentTopicOptions = marketingContent.getTopic_options();
            }
        }

        // Defaults to 0, but it is only used under the same bit that computes it, so the default
        // never reaches bottomBar.
        int isFavoriteViewVISIBLEViewGONE = 0;
        if ((dirtyFlags & 0x20000000L) != 0 || (dirtyFlags2 & 0x1L) != 0) {
                // read safeUnbox(isFavorite)
                boolean isFavoriteUnboxed = ViewDataBinding.safeUnbox(isFavorite);
            if ((dirtyFlags & 0x20000000L) != 0 || (dirtyFlags2 & 0x1L) != 0) {
                // These bits are written only to the local copy of the second word; mDirtyFlags2
                // itself is not changed by them.
                if (isFavoriteUnboxed) {
                        dirtyFlags2 |= 0x4L;
                }
                else {
                        dirtyFlags2 |= 0x2L;
                }
            }
                // read safeUnbox(isFavorite) ? View.VISIBLE : View.GONE
                isFavoriteViewVISIBLEViewGONE = isFavoriteUnboxed ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x80000000000L) != 0 || (dirtyFlags2 & 0x1L) != 0) {
            // A single click listener, set by setOnClickListener under bit 0x80000000000, is
            // shared by the back button, the header, the sheet and the locate button; views tell
            // themselves apart by the view passed to onClick.
            this.backButton.setOnClickListener(onClickListener);
            this.headerBinding.setOnClickListener(onClickListener);
            this.sheetBinding.setOnClickListener(onClickListener);
            this.locateButton.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x100000000000L) != 0 || (dirtyFlags2 & 0x1L) != 0) {
            // mIsError decides whether the content child is shown, through
            // AppUtils.setViewVisible.
            AppUtils.setViewVisible(this.contentBinding.getRoot(), isError);
        }
        if ((dirtyFlags & 0x40000000L) != 0 || (dirtyFlags2 & 0x1L) != 0) {
            // contentBinding receives its extras from mCache through setCache (bit 0x40000000),
            // not from mExtras, which setExtras only stores.
            this.contentBinding.setExtras(cache);
        }
        // The toolbar colour uses searchTextColor, which Color.parseColor derives from mTitle;
        // because it also runs on a full rebind, mTitle must hold a string Color.parseColor
        // accepts, for example "#00FF00", whenever this block runs.
        if ((dirtyFlags & 0x400000L) != 0 || (dirtyFlags2 & 0x1L) != 0) {
            this.contentBinding.setLabel(searchText);
            this.headerBinding.setFloorLabel(searchText);
            this.itemBinding.setTitle(searchText);
            // The toolbar background follows the house colour the screen sets as its title (read
            // here as searchText), for example "#FF0000" gives a solid red drawable.
            ViewBindingAdapter.setBackground(this.toolbar, Converters.convertColorToDrawable(searchTextColor));
            this.emptyBinding.setTitle(searchText);
        }
        if ((dirtyFlags & 0x1000000L) != 0 || (dirtyFlags2 & 0x1L) != 0) {
            // Content and topic options come from the same marketing read above; with a null
            // marketing, both children receive null.
            this.contentBinding.setContent(marketingContent);
            this.itemBinding.setOptions(marketingContentTopicOptions);
        }
        if ((dirtyFlags & 0x100L) != 0 || (dirtyFlags2 & 0x1L) != 0) {
            // The drag-and-match listener goes only to contentBinding, under its own bit 0x100,
            // independent of the shared click listener.
            this.contentBinding.setOnClickListener(dragMatchOnClickListener);
        }
        if ((dirtyFlags & 0x8000000000000L) != 0 || (dirtyFlags2 & 0x1L) != 0) {
            // Banners set through setBanners (bit 0x8000000000000) become the content child's
            // items.
            this.contentBinding.setItems(banners);
        }
        if ((dirtyFlags & 0x10000000000000L) != 0 || (dirtyFlags2 & 0x1L) != 0) {
            // The offset set through setOffset (bit 0x10000000000000) becomes the content child's
            // position.
            this.contentBinding.setPosition(offset);
        }
        if ((dirtyFlags & 0x10000L) != 0 || (dirtyFlags2 & 0x1L) != 0) {
            // The limit set through setLimit becomes the content child's count.
            this.contentBinding.setCount(limit);
        }
        if ((dirtyFlags & 0x40000L) != 0 || (dirtyFlags2 & 0x1L) != 0) {
            // The blocks from here on forward one root variable each to headerBinding, so a change
            // to one variable touches only its own setter on the header.
            this.headerBinding.setMapEnabled(isExpanded);
        }
        if ((dirtyFlags & 0x400L) != 0 || (dirtyFlags2 & 0x1L) != 0) {
            this.headerBinding.setAudioLang(audioLang);
        }
        if ((dirtyFlags & 0x200000000L) != 0 || (dirtyFlags2 & 0x1L) != 0) {
            this.headerBinding.setWaypoint(subtitle);
        }
        if ((dirtyFlags & 0x10000000L) != 0 || (dirtyFlags2 & 0x1L) != 0) {
            this.headerBinding.setEventInfo(eventInfo);
        }
        if ((dirtyFlags & 0x4000000L) != 0 || (dirtyFlags2 & 0x1L) != 0) {
            this.headerBinding.setFloor(currentFloor);
        }
        if ((dirtyFlags & 0x4000000000L) != 0 || (dirtyFlags2 & 0x1L) != 0) {
            this.headerBinding.setPoi(poi);
        }
        if ((dirtyFlags & 0x1000L) != 0 || (dirtyFlags2 & 0x1L) != 0) {
            // The description receives mSearchText through the local title, so setSearchText, not
            // setTitle, changes it.
            this.headerBinding.setDescription(title);
        }
        if ((dirtyFlags & 0x80000L) != 0 || (dirtyFlags2 & 0x1L) != 0) {
            // isPinned (bit 0x80000) is passed as the header's bottom-sheet state.
            this.headerBinding.setBottomSheetState(isPinned);
        }
        if ((dirtyFlags & 0x4000000000000L) != 0 || (dirtyFlags2 & 0x1L) != 0) {
            this.headerBinding.setMapLegendEnabled(isMapReady);
        }
        if ((dirtyFlags & 0x80000000000000L) != 0 || (dirtyFlags2 & 0x1L) != 0) {
            this.headerBinding.setShowSearch(isVisible);
        }
        if ((dirtyFlags & 0x200000L) != 0 || (dirtyFlags2 & 0x1L) != 0) {
            // The list set through setItems (bit 0x200000) becomes the header's path points.
            this.headerBinding.setPathPoints(items);
        }
        if ((dirtyFlags & 0x8000000L) != 0 || (dirtyFlags2 & 0x1L) != 0) {
            // isEnabled (bit 0x8000000) is forwarded as the header's locked flag.
            this.headerBinding.setLocked(isEnabled);
        }
        if ((dirtyFlags & 0x8000000000L) != 0 || (dirtyFlags2 & 0x1L) != 0) {
            this.headerBinding.setNineGrid(nineGrid);
        }
        if ((dirtyFlags & 0x400000000000000L) != 0 || (dirtyFlags2 & 0x1L) != 0) {
            // isSelected (bit 0x400000000000000) is forwarded as the header's busy flag.
            this.headerBinding.setBusy(isSelected);
        }
        if ((dirtyFlags & 0x2000000000000000L) != 0 || (dirtyFlags2 & 0x1L) != 0) {
            this.headerBinding.setSearchHint(keyword);
        }
        if ((dirtyFlags & 0x100000000000000L) != 0 || (dirtyFlags2 & 0x1L) != 0) {
            this.headerBinding.setShowFAB(isEditing);
        }
        if ((dirtyFlags & 0x1000000000000L) != 0 || (dirtyFlags2 & 0x1L) != 0) {
            this.headerBinding.setShowFloors(isTracking);
        }
        if ((dirtyFlags & 0x2000000000L) != 0 || (dirtyFlags2 & 0x1L) != 0) {
            this.headerBinding.setShowMenu(isMuted);
        }
        if ((dirtyFlags & 0x40000000000L) != 0 || (dirtyFlags2 & 0x1L) != 0) {
            this.headerBinding.setShowRegion(isNightMode);
        }
        if ((dirtyFlags & 0x800000000000000L) != 0 || (dirtyFlags2 & 0x1L) != 0) {
            this.headerBinding.setPresenter(tab);
        }
        if ((dirtyFlags & 0x2000000L) != 0 || (dirtyFlags2 & 0x1L) != 0) {
            // isBusy (bit 0x2000000) is forwarded as the header's route-active flag.
            this.headerBinding.setRouteActive(isBusy);
        }
        if ((dirtyFlags & 0x100000000L) != 0 || (dirtyFlags2 & 0x1L) != 0) {
            AppUtils.setViewVisible(this.sheetBinding.getRoot(), isDirty);
        }
        if ((dirtyFlags & 0x20000000L) != 0 || (dirtyFlags2 & 0x1L) != 0) {
            // This is the only direct visibility write in the method; the other show and hide
            // decisions go through AppUtils.setViewVisible on child roots.
            this.bottomBar.setVisibility(isFavoriteViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x20000000000L) != 0 || (dirtyFlags2 & 0x1L) != 0) {
            AppUtils.setViewVisible(this.listBinding.getRoot(), isRefreshing);
        }
        if ((dirtyFlags & 0x800000L) != 0 || (dirtyFlags2 & 0x1L) != 0) {
            // isSwipeEnabled (bit 0x800000) becomes the list child's visible variable, which is
            // separate from the visibility of the list root set just above.
            this.listBinding.setVisible(isSwipeEnabled);
        }
        if ((dirtyFlags & 0x8000L) != 0 || (dirtyFlags2 & 0x1L) != 0) {
            AppUtils.setViewVisible(this.infoBinding.getRoot(), isPlaying);
        }
        if ((dirtyFlags & 0x400000000L) != 0 || (dirtyFlags2 & 0x1L) != 0) {
            // The tag set through setTag becomes the info child's URL.
            this.infoBinding.setUrl(tag);
        }
        if ((dirtyFlags & 0x400000000000L) != 0 || (dirtyFlags2 & 0x1L) != 0) {
            AppUtils.setViewVisible(this.itemBinding.getRoot(), isHidden);
        }
        if ((dirtyFlags & 0x200000000000000L) != 0 || (dirtyFlags2 & 0x1L) != 0) {
            AppUtils.setViewVisible(this.emptyBinding.getRoot(), isShowing);
        }
        // Each child then runs its own pending bindings, so the values pushed in this pass appear
        // in the same frame rather than after the child's own rebind request.
        ViewDataBinding.executeBindingsOn(headerBinding);
        ViewDataBinding.executeBindingsOn(listBinding);
        ViewDataBinding.executeBindingsOn(infoBinding);
        ViewDataBinding.executeBindingsOn(itemBinding);
        ViewDataBinding.executeBindingsOn(this.contentBinding);
        ViewDataBinding.executeBindingsOn(this.emptyBinding);
        ViewDataBinding.executeBindingsOn(sheetBinding);
    }

    /**
     * Bit 0x4000000000 later passes this POI to headerBinding.setPoi.
     */
    @Override
    public final void setPoi(Poi poi) {
        mPoi = poi;
        synchronized(this) {
            mDirtyFlags |= 0x4000000000L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    /**
     * Bit 0x400000 controls the widest block: four child labels plus the toolbar background colour
     * that is parsed from this string.
     */
    @Override
    public final void setTitle(String title) {
        mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    /**
     * Bit 0x2000000 later passes this value to headerBinding.setRouteActive.
     */
    @Override
    public final void setIsBusy(Boolean isBusy) {
        mIsBusy = isBusy;
        synchronized(this) {
            mDirtyFlags |= 0x2000000L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    /**
     * Reports true if this binding has any unapplied bit or if any child does; the checks
     * short-circuit at the first pending binding found.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Both words are read under the lock so that a check racing with executeBindings sees
            // either the values before the clear or the values after it.
            if (mDirtyFlags != 0 || mDirtyFlags2 != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (listBinding.hasPendingBindings()) {
            return true;
        }
        if (infoBinding.hasPendingBindings()) {
            return true;
        }
        if (itemBinding.hasPendingBindings()) {
            return true;
        }
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        if (emptyBinding.hasPendingBindings()) {
            return true;
        }
        if (sheetBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40000000 later hands this map to contentBinding.setExtras.
     */
    @Override
    public final void setCache(HashMap cache) {
        mCache = cache;
        synchronized(this) {
            mDirtyFlags |= 0x40000000L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    /**
     * Forces a complete rebind: the per-variable bits are dropped because the full-rebind bit
     * already satisfies every block's condition in executeBindings.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0;
            // bit 0 of mDirtyFlags2 forces every binding to be applied again
            mDirtyFlags2 = 0x1L;
        }
        // Each child is invalidated as well, so the executeBindingsOn calls at the end of the next
        // pass reapply all of the children's own expressions.
        headerBinding.invalidateAll();
        listBinding.invalidateAll();
        infoBinding.invalidateAll();
        itemBinding.invalidateAll();
        contentBinding.invalidateAll();
        emptyBinding.invalidateAll();
        sheetBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Stores the value, marks bit 0x80000000 and notifies with id 60, matching the setVariable
     * entry for the same id.
     */
    @Override
    public final void setIsLoading(Boolean isLoading) {
        mIsLoading = isLoading;
        synchronized(this) {
            mDirtyFlags |= 0x80000000L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    /**
     * Bit 0x1000 feeds headerBinding.setDescription through the local named title in
     * executeBindings.
     */
    @Override
    public final void setSearchText(String searchText) {
        mSearchText = searchText;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    /**
     * Bit 0x80000 later passes this value to headerBinding.setBottomSheetState.
     */
    @Override
    public final void setIsPinned(Boolean isPinned) {
        mIsPinned = isPinned;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    // Variables no expression here reads: stored only, like the ones setVariable assigns directly.
    @Override
    public final void setIsLocked(Boolean isLocked) {
        mIsLocked = isLocked;
    }

    @Override
    public final void setIsSaved(Boolean isSaved) {
        mIsSaved = isSaved;
    }

    @Override
    public final void setExtras(HashMap extras) {
        // setVariable id 25 writes the same field, so both paths store the value without a rebind.
        mExtras = extras;
    }

    /**
     * Bit 0x4000000000000 later passes this value to headerBinding.setMapLegendEnabled.
     */
    @Override
    public final void setIsMapReady(Boolean isMapReady) {
        mIsMapReady = isMapReady;
        synchronized(this) {
            mDirtyFlags |= 0x4000000000000L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    /**
     * Bit 0x80000000000000 later passes this value to headerBinding.setShowSearch.
     */
    @Override
    public final void setIsVisible(Boolean isVisible) {
        mIsVisible = isVisible;
        synchronized(this) {
            mDirtyFlags |= 0x80000000000000L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    /**
     * Bit 0x200000 later passes this list to headerBinding.setPathPoints.
     */
    @Override
    public final void setItems(ArrayList items) {
        mItems = items;
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    /**
     * Routes a change from an observed include (local field ids 0 to 6) to the handler that marks
     * that include's bit; it returns whether the change was accepted, and any unknown local field
     * id returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            case 0 :
                return onMapIntroChanged(fieldId);
            case 1 :
                return onMapContentChanged(fieldId);
            case 2 :
                return onFilterChanged(fieldId);
            case 3 :
                return onDialogChanged(fieldId);
            case 4 :
                return onMissionChanged(fieldId);
            case 5 :
                return onSelectionChanged(fieldId);
            case 6 :
                // Local field 6 is handled inline with the same rule as the other includes,
                // marking bit 0x40 only for field id 0.
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x40L;
                        changed = true;
                    }
                }
                return changed;
            default :
                return false;
        }
    }

    /**
     * Bit 0x1000000 makes executeBindings re-read the marketing content and its topic options.
     */
    @Override
    public final void setMarketing(Marketing marketing) {
        mMarketing = marketing;
        synchronized(this) {
            mDirtyFlags |= 0x1000000L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    /**
     * Bit 0x400000000 later passes this string to infoBinding.setUrl.
     */
    @Override
    public final void setTag(String tag) {
        mTag = tag;
        synchronized(this) {
            mDirtyFlags |= 0x400000000L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    /**
     * Bit 0x800000 later passes this value to listBinding.setVisible.
     */
    @Override
    public final void setIsSwipeEnabled(Boolean isSwipeEnabled) {
        mIsSwipeEnabled = isSwipeEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x800000L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    /**
     * Bit 0x8000000 later passes this value to headerBinding.setLocked.
     */
    @Override
    public final void setIsEnabled(Boolean isEnabled) {
        mIsEnabled = isEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x8000000L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    /**
     * Accepts null; a null listener is forwarded to contentBinding as is on the next pass under
     * bit 0x100.
     */
    @Override
    public void setDragMatchOnClickListener(@Nullable View.OnClickListener dragMatchOnClickListener) {
        mDragMatchOnClickListener = dragMatchOnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    /**
     * Passes the same owner to all seven children, so that live data inside each child is observed
     * with the lifecycle of the screen.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
        listBinding.setLifecycleOwner(lifecycleOwner);
        infoBinding.setLifecycleOwner(lifecycleOwner);
        itemBinding.setLifecycleOwner(lifecycleOwner);
        contentBinding.setLifecycleOwner(lifecycleOwner);
        emptyBinding.setLifecycleOwner(lifecycleOwner);
        sheetBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Accepts null; the value reaches all four shared targets on the next pass through bit
     * 0x80000000000.
     */
    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x80000000000L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    /**
     * Dispatches by variable id: ids that have a tracked setter go through it and trigger a
     * rebind, while the other known ids only assign a field; any value of the wrong type fails the
     * cast with a ClassCastException.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (25 == variableId) {
            // Ids such as 25 are stored without a dirty bit or a rebind, so the new value takes
            // effect only when other code reads the field.
            mExtras = (HashMap) variable;
        } else if (39 == variableId) {
            setDragMatchOnClickListener((View.OnClickListener) variable);
        } else if (158 == variableId) {
            mIsFollowing = (Boolean) variable;
        } else if (10 == variableId) {
            setAudioLang((AudioLang) variable);
        } else if (23 == variableId) {
            mFloorIndex = (Integer) variable;
        } else if (31 == variableId) {
            setTitle((String) variable);
        } else if (99 == variableId) {
            setCount((Integer) variable);
        } else if (49 == variableId) {
            mMissionList = (ArrayList) variable;
        } else if (150 == variableId) {
            setIsPlaying((Boolean) variable);
        } else if (140 == variableId) {
            setLimit((Integer) variable);
        } else if (12 == variableId) {
            mPlayer = (ExoPlayer) variable;
        } else if (9 == variableId) {
            setIsExpanded((Boolean) variable);
        } else if (75 == variableId) {
            setIsPinned((Boolean) variable);
        } else if (44 == variableId) {
            mExhibitList = (ArrayList) variable;
        } else if (80 == variableId) {
            setItems((ArrayList) variable);
        } else if (70 == variableId) {
            setSearchText((String) variable);
        } else if (92 == variableId) {
            setIsSwipeEnabled((Boolean) variable);
        } else if (87 == variableId) {
            setMarketing((Marketing) variable);
        } else if (36 == variableId) {
            setIsBusy((Boolean) variable);
        } else if (22 == variableId) {
            setCurrentFloor((Floor) variable);
        } else if (94 == variableId) {
            setIsEnabled((Boolean) variable);
        } else if (21 == variableId) {
            setEventInfo((EventInfo) variable);
        } else if (148 == variableId) {
            setIsFavorite((Boolean) variable);
        } else if (38 == variableId) {
            setCache((HashMap) variable);
        } else if (60 == variableId) {
            setIsLoading((Boolean) variable);
        } else if (149 == variableId) {
            setIsDirty((Boolean) variable);
        } else if (11 == variableId) {
            setSubtitle((String) variable);
        } else if (91 == variableId) {
            setTag((String) variable);
        } else if (146 == variableId) {
            mIsFullScreen = (Boolean) variable;
        } else if (85 == variableId) {
            mGoogleMap = (GoogleMap) variable;
        } else if (144 == variableId) {
            setIsMuted((Boolean) variable);
        } else if (27 == variableId) {
            setPoi((Poi) variable);
        } else if (103 == variableId) {
            setNineGrid((NineGrid) variable);
        } else if (173 == variableId) {
            mSelectedTab = (Integer) variable;
        } else if (152 == variableId) {
            setIsRefreshing((Boolean) variable);
        } else if (174 == variableId) {
            setIsNightMode((Boolean) variable);
        } else if (105 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        } else if (151 == variableId) {
            setIsError((Boolean) variable);
        } else if (17 == variableId) {
            mBottomSheetBehavior = (BottomSheetBehavior) variable;
        } else if (153 == variableId) {
            setIsHidden((Boolean) variable);
        } else if (29 == variableId) {
            mPoiIndex = (Integer) variable;
        } else if (143 == variableId) {
            setIsTracking((Boolean) variable);
        } else if (24 == variableId) {
            mPoiList = (ArrayList) variable;
        } else if (76 == variableId) {
            setIsMapReady((Boolean) variable);
        } else if (110 == variableId) {
            setBanners((ArrayList) variable);
        } else if (139 == variableId) {
            setOffset((Integer) variable);
        } else if (48 == variableId) {
            mRouteList = (ArrayList) variable;
        } else if (45 == variableId) {
            mEventList = (ArrayList) variable;
        } else if (79 == variableId) {
            setIsVisible((Boolean) variable);
        } else if (133 == variableId) {
            setIsEditing((Boolean) variable);
        } else if (154 == variableId) {
            setIsShowing((Boolean) variable);
        } else if (128 == variableId) {
            setIsSelected((Boolean) variable);
        } else if (177 == variableId) {
            setTab((HomeViewModel) variable);
        } else if (28 == variableId) {
            mCategories = (ArrayList) variable;
        } else if (130 == variableId) {
            setKeyword((String) variable);
        } else if (30 == variableId) {
            mCategory = (PoiCategory) variable;
        } else {
            // Id 59 is the last known id; any other id, for example 999, returns false so the
            // caller knows that this layout does not declare it.
            if (59 != variableId) {
                return false;
            }
            mFloorList = (ArrayList) variable;
        }
        return true;
    }

    /**
     * Stores the value, marks bit 0x2000 and notifies with id 99, the id that setVariable routes
     * to this setter.
     */
    @Override
    public final void setCount(Integer count) {
        mCount = count;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    /**
     * Bit 0x8000000000 later passes this value to headerBinding.setNineGrid.
     */
    @Override
    public final void setNineGrid(NineGrid nineGrid) {
        mNineGrid = nineGrid;
        synchronized(this) {
            mDirtyFlags |= 0x8000000000L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    /**
     * Bit 0x8000000000000 later hands this list to contentBinding.setItems.
     */
    @Override
    public final void setBanners(ArrayList banners) {
        mBanners = banners;
        synchronized(this) {
            mDirtyFlags |= 0x8000000000000L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    /**
     * Bit 0x400000000000000 later passes this value to headerBinding.setBusy.
     */
    @Override
    public final void setIsSelected(Boolean isSelected) {
        mIsSelected = isSelected;
        synchronized(this) {
            mDirtyFlags |= 0x400000000000000L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }

    /**
     * Bit 0x2000000000000000, the highest bit used in the first word, later passes this string to
     * headerBinding.setSearchHint.
     */
    @Override
    public final void setKeyword(String keyword) {
        mKeyword = keyword;
        synchronized(this) {
            mDirtyFlags |= 0x2000000000000000L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }

    /**
     * Bit 0x100000000000000 later passes this value to headerBinding.setShowFAB.
     */
    @Override
    public final void setIsEditing(Boolean isEditing) {
        mIsEditing = isEditing;
        synchronized(this) {
            mDirtyFlags |= 0x100000000000000L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }

    /**
     * Bit 0x10000000000000 later passes this value to contentBinding.setPosition.
     */
    @Override
    public final void setOffset(Integer offset) {
        mOffset = offset;
        synchronized(this) {
            mDirtyFlags |= 0x10000000000000L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }

    // dirty flag
    public long mDirtyFlags;
    /**
     * The second word carries the full-rebind bit 0x1 that invalidateAll sets and every block in
     * executeBindings tests; it is read and cleared under the same lock as mDirtyFlags.
     */
    public long mDirtyFlags2;

    // Variables this binding stores and reads; its base does not declare them.
    public java.lang.Boolean mIsMapReady;

}
