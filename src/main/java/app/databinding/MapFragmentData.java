/*
 * Pushes a map screen's state into its root layout and six included layouts through Android data
 * binding. Callers set variables through typed setters or through setVariable. Each typed setter
 * stores the value, ORs one bit into mDirtyFlags under the object lock, notifies property
 * observers and asks for a rebind. executeBindings then takes and clears the flags, hands each
 * changed value to the include bindings or to a view's visibility, and finally runs those
 * includes' own pending bindings. invalidateAll sets one bit that every mask in executeBindings
 * contains, which forces a full push. A second group of setters only stores a value, forwards to
 * another setter, or both.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.media3.exoplayer.ExoPlayer;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.fenveria.tsf.emnu.AudioLang;
import com.fenveria.tsf.emnu.HouseType;
import com.fenveria.tsf.model.EventInfo;
import com.fenveria.tsf.model.Floor;
import com.fenveria.tsf.model.Marketing;
import com.fenveria.tsf.model.MarketingContent;
import com.fenveria.tsf.model.NineGrid;
import com.fenveria.tsf.model.Poi;
import com.fenveria.tsf.model.PoiCategory;
import com.fenveria.tsf.util.AppUtils;
import app.map.MapViewModel;

import java.util.ArrayList;
import java.util.HashMap;

public final class MapFragmentData extends MapFragmentBinding  {

    /**
     * Describes the layouts included under the root, which is index 0. Each include name is paired
     * with its binding slot (2 to 7) and its layout resource. The size 9 makes slots 0 to 8
     * addressable.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    /**
     * Maps the container view id to slot 8, next to the include slots declared above, so the
     * container view gets a slot of its own.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The three arrays are parallel: the n-th name, the n-th slot and the n-th layout id
        // describe one include. Reordering one array without the others would pair an include with
        // the wrong slot or layout.
        sIncludes.setIncludes(0, 
            new String[] {"map_fragment_content", "marketing_video_dialog", "true_or_false_dialog", "selection_dialog", "drag_and_match", "mission_desc"},
            new int[] {2, 3, 4, 5, 6, 7},
            new int[] {com.fenveria.tsf.R.layout.map_fragment_content, com.fenveria.tsf.R.layout.marketing_video_dialog, com.fenveria.tsf.R.layout.true_or_false_dialog, com.fenveria.tsf.R.layout.selection_dialog, com.fenveria.tsf.R.layout.drag_and_match, com.fenveria.tsf.R.layout.mission_desc});
        sViewsWithIds.put(com.fenveria.tsf.R.id.container, 8);
    }

    /**
     * Bit set of variables changed since the last executeBindings pass. Each typed setter owns one
     * bit (for example setTitle 0x800, setHouseType 0x8000), and 0x2000000000000000L means refresh
     * everything. It is read and written only inside synchronized(this).
     */
    public long mDirtyFlags;
    /**
     * Second flag word, kept alongside mDirtyFlags. executeBindings and invalidateAll clear it
     * together with mDirtyFlags, and hasPendingBindings treats a nonzero value as pending work.
     */
    public long mDirtyFlags_1;

    /**
     * Hands the binding component, the root view, the include bindings and the plain views to the
     * base constructor unchanged and in the same order. Nothing else is set here, so both flag
     * words start at zero until a setter or invalidateAll marks something.
     */
    public MapFragmentData(@Nullable DataBindingComponent bindingComponent, View root, MarketingBinding marketing
        , MapView map, MapHomeBinding mapHome, RelativeLayout previewLayout, VideoBinding video
        , HouseTypeBinding4 webView, HouseTypeRadioBinding2 roomType, TrueOrFalseDialogBinding houseType) {
        super(bindingComponent, root, marketing
            , map, mapHome, previewLayout, video
            , webView, roomType, houseType);
    }

    @Override
    public final void executeBindings() {
        // Takes a snapshot of the flags and clears them in one locked step. A setter that runs on
        // another thread during this pass sets its bit again and gets a later pass of its own, so
        // its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlags_1 = 0;
        }
        // Copies every variable into a local first, so the whole pass works from one set of values
        // even if a setter replaces a field partway through.
        View.OnClickListener dragMatchOnClickListener = mDragClickListener;
        AudioLang audioLang = mAudioLang;
        String title = mTitle;
        Integer zoomLevel = mZoomLevel;
        Boolean showWebView = mShowWebView;
        // The local houseType holds the HouseType value, while this.houseTypeBinding2 is the included
        // binding; the same split applies to marketing and this.marketingBinding.
        HouseType houseType = mHouseType;
        Integer rotation = mRotation;
        Boolean isLoading = mIsLoading;
        Boolean isNavigating = mIsNavigating;
        ArrayList poiList = mPoiList;
        Boolean isMuted = mIsMuted;
        Marketing marketing = mMarketing;
        Boolean isExpanded = mIsExpanded;
        Floor floor = mFloor;
        Boolean isFavorited = mIsFavorited;
        EventInfo eventInfo = mEventInfo;
        Boolean showPreview = mShowPreview;
        HashMap poiIndex = mPoiIndex;
        Boolean isSearching = mIsSearching;
        String label = mLabel;
        String description = mDescription;
        Boolean showSearch = mShowSearch;
        Poi selectedPoi = mSelectedPoi;
        NineGrid nineGrid = mNineGrid;
        Boolean showVideo = mShowVideo;
        Boolean showMarker = mShowMarker;
        View.OnClickListener onClickListener = mClickListener;
        Boolean showMarketing = mShowMarketing;
        Boolean showRoomType = mShowRoomType;
        Boolean showList = mShowList;
        Boolean isOffline = mIsOffline;
        ArrayList optionList = mOptionList;
        Integer position = mPosition;
        Boolean isScrolling = mIsScrolling;
        Boolean isSelected = mIsSelected;
        Boolean showHouseType = mShowHouseType;
        Boolean isReady = mIsReady;
        // mDetailState is the field that setDetailState writes, and it goes to mapHome as its view
        // state further down.
        MapViewModel viewModel = mDetailState;
        String code = mCode;
        // Each derived value is computed only under the same mask that later pushes it, so these
        // defaults are never pushed by a skipped block. A previewVisibility of 0 equals
        // View.VISIBLE.
        MarketingContent marketingContent = null;
        ArrayList topicOptions = null;
        int previewVisibility = 0;

        // Walks from marketing to marketing_content to topic_options with a null check at each
        // step, so a null Marketing or missing content yields null instead of an exception. For
        // example, setMarketing(null) sets 0x800000, and the next pass hands null to both
        // setContent and setTypes.
        if ((dirtyFlags & 0x2000000000800000L) != 0) {
            if (marketing != null) {
                // read marketing.marketing_content
                marketingContent = marketing.getMarketing_content();
            }

            if (marketingContent != null) {
                // read marketing.marketing_content.topic_options
                topicOptions = marketingContent.getTopic_options();
            }
        }
        // safeUnbox turns a null Boolean into false, so an unset showPreview hides mapContainer
        // instead of throwing on unboxing.
        if ((dirtyFlags & 0x2000000010000000L) != 0) {
            // read safeUnbox(showPreview)
            boolean showPreviewValue = ViewDataBinding.safeUnbox(showPreview);
            if((dirtyFlags & 0x2000000010000000L) != 0) {
                if(showPreviewValue) {
                        dirtyFlags |= 0x8000000000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000000000L;
                }
            }
                // read safeUnbox(showPreview) ? View.VISIBLE : View.GONE
                previewVisibility = (showPreviewValue) ? View.VISIBLE : View.GONE;
        }

        // AppUtils.setVisible receives the raw Boolean, so how a null showMarketing is treated is
        // up to that helper.
        if ((dirtyFlags & 0x2000040000000000L) != 0) {
            AppUtils.setVisible(this.marketingBinding.getRoot(), showMarketing);
        }
        if ((dirtyFlags & 0x2000000020000000L) != 0) {
            // The poiIndex map reaches the marketing include as its params, driven by
            // setPoiIndex's bit 0x20000000.
            this.marketingBinding.setParams(poiIndex);
        }
        // One houseType value fans out to five includes in a single block, so one setHouseType
        // call keeps all of them in step. radioBinding receives it as its selected type rather
        // than as a house type.
        if ((dirtyFlags & 0x2000000000008000L) != 0) {
            this.marketingBinding.setHouseType(houseType);
            this.mapHomeBinding.setHouseType(houseType);
            this.houseTypeBinding4.setHouseType(houseType);
            this.radioBinding.setSelectedType(houseType);
            this.houseTypeBinding2.setHouseType(houseType);
        }
        // Uses the content and topic options derived at the top of the pass under this same mask.
        // The content goes to the marketing include and the options become the radio group's
        // types.
        if ((dirtyFlags & 0x2000000000800000L) != 0) {
            this.marketingBinding.setContent(marketingContent);
            this.radioBinding.setTypes(topicOptions);
        }
        if ((dirtyFlags & 0x2000000000000080L) != 0) {
            // The drag-match listener is handed to the marketing include under the name
            // OnClickListener. This is separate from mClickListener, which goes to mapHome.
            this.marketingBinding.setOnClickListener(dragMatchOnClickListener);
        }
        // optionList, position and rotation reach the marketing include as its items, start index
        // and end index. Each has its own bit (0x1000000000000, 0x2000000000000, 0x10000), so any
        // one can change without re-pushing the others.
        if ((dirtyFlags & 0x2001000000000000L) != 0) {
            this.marketingBinding.setItems(optionList);
        }
        if ((dirtyFlags & 0x2002000000000000L) != 0) {
            this.marketingBinding.setStartIndex(position);
        }
        if ((dirtyFlags & 0x2000000000010000L) != 0) {
            this.marketingBinding.setEndIndex(rotation);
        }
        // From here through the setExpanded block, each value goes to mapHomeBinding under its own
        // mask. A pass with only setTitle's bit 0x800 set runs just the setTitle block; after
        // invalidateAll every block runs because each mask also holds 0x2000000000000000L.
        if ((dirtyFlags & 0x2000000000040000L) != 0) {
            this.mapHomeBinding.setLoading(isLoading);
        }
        if ((dirtyFlags & 0x2000000000000200L) != 0) {
            this.mapHomeBinding.setAudioLang(audioLang);
        }
        if ((dirtyFlags & 0x2000000080000000L) != 0) {
            this.mapHomeBinding.setLabel(label);
        }
        if ((dirtyFlags & 0x2000000008000000L) != 0) {
            this.mapHomeBinding.setEventInfo(eventInfo);
        }
        if ((dirtyFlags & 0x2000000002000000L) != 0) {
            this.mapHomeBinding.setFloor(floor);
        }
        if ((dirtyFlags & 0x2000001000000000L) != 0) {
            this.mapHomeBinding.setPoi(selectedPoi);
        }
        if ((dirtyFlags & 0x2000000000000800L) != 0) {
            this.mapHomeBinding.setTitle(title);
        }
        if ((dirtyFlags & 0x2000000040000000L) != 0) {
            this.mapHomeBinding.setIsSearching(isSearching);
        }
        if ((dirtyFlags & 0x2000000000080000L) != 0) {
            this.mapHomeBinding.setIsNavigating(isNavigating);
        }
        if ((dirtyFlags & 0x2000800000000000L) != 0) {
            this.mapHomeBinding.setIsOffline(isOffline);
        }
        if ((dirtyFlags & 0x2010000000000000L) != 0) {
            this.mapHomeBinding.setIsScrolling(isScrolling);
        }
        if ((dirtyFlags & 0x2000000000200000L) != 0) {
            this.mapHomeBinding.setMarkers(poiList);
        }
        if ((dirtyFlags & 0x2000000004000000L) != 0) {
            this.mapHomeBinding.setFavorite(isFavorited);
        }
        if ((dirtyFlags & 0x2000000000001000L) != 0) {
            this.mapHomeBinding.setZoomLevel(zoomLevel);
        }
        if ((dirtyFlags & 0x2000002000000000L) != 0) {
            this.mapHomeBinding.setGrid(nineGrid);
        }
        if ((dirtyFlags & 0x2000020000000000L) != 0) {
            this.mapHomeBinding.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x2080000000000000L) != 0) {
            this.mapHomeBinding.setIsReady(isReady);
        }
        if ((dirtyFlags & 0x2400000000000000L) != 0) {
            this.mapHomeBinding.setCode(code);
        }
        if ((dirtyFlags & 0x2020000000000000L) != 0) {
            this.mapHomeBinding.setIsSelected(isSelected);
        }
        if ((dirtyFlags & 0x2000200000000000L) != 0) {
            this.mapHomeBinding.setShowList(showList);
        }
        if ((dirtyFlags & 0x2000000800000000L) != 0) {
            this.mapHomeBinding.setShowSearch(showSearch);
        }
        if ((dirtyFlags & 0x2000010000000000L) != 0) {
            this.mapHomeBinding.setShowMarker(showMarker);
        }
        // The MapViewModel stored by setDetailState (bit 0x100000000000000) becomes mapHome's view
        // state.
        if ((dirtyFlags & 0x2100000000000000L) != 0) {
            this.mapHomeBinding.setViewState(viewModel);
        }
        if ((dirtyFlags & 0x2000000001000000L) != 0) {
            this.mapHomeBinding.setExpanded(isExpanded);
        }
        // Applies the previewVisibility computed earlier under this same mask, so the two always
        // agree within one pass.
        if ((dirtyFlags & 0x2000000010000000L) != 0) {
            this.mapContainer.setVisibility(previewVisibility);
        }
        // showVideo only toggles the video include's root view. isMuted is handed to that include
        // separately, through its setVisible, under bit 0x400000.
        if ((dirtyFlags & 0x2000008000000000L) != 0) {
            AppUtils.setVisible(this.videoBinding.getRoot(), showVideo);
        }
        if ((dirtyFlags & 0x2000000000400000L) != 0) {
            this.videoBinding.setVisible(isMuted);
        }
        if ((dirtyFlags & 0x2000000000004000L) != 0) {
            AppUtils.setVisible(this.houseTypeBinding4.getRoot(), showWebView);
        }
        if ((dirtyFlags & 0x2000000100000000L) != 0) {
            this.houseTypeBinding4.setLabel(description);
        }
        if ((dirtyFlags & 0x2000100000000000L) != 0) {
            AppUtils.setVisible(this.radioBinding.getRoot(), showRoomType);
        }
        if ((dirtyFlags & 0x2040000000000000L) != 0) {
            AppUtils.setVisible(this.houseTypeBinding2.getRoot(), showHouseType);
        }
        // Runs each include's own pending bindings after every value has been pushed to it above,
        // so those values reach the include's views in this same pass.
        executeBindingsOn(mapHomeBinding);
        executeBindingsOn(videoBinding);
        executeBindingsOn(this.houseTypeBinding2);
        executeBindingsOn(radioBinding);
        executeBindingsOn(this.marketingBinding);
        executeBindingsOn(houseTypeBinding4);
    }

    /**
     * Called when an observed object in slot localFieldId reports a change. Slots 0 to 5 are
     * marketing, houseType, mapHome, webView, roomType and video, and they map to bits 0x1 through
     * 0x20. Only field id 0 marks the slot dirty and returns true; any other field id, or an
     * unknown slot, returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMarketing(fieldId);
            case 1 :
                return onChangeHouseType(fieldId);
            case 2 :
                return onChangeMapHome(fieldId);
            case 3 :
                return onChangeWebView(fieldId);
            case 4 :
                return onChangeRoomType(fieldId);
            case 5 :
                // video binding changed
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    /**
     * Each onChange helper sets its slot's low bit under the lock and returns true only for field
     * id 0. While such a bit is set, hasPendingBindings reports pending work.
     */
    public final boolean onChangeMarketing(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMapHome(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeWebView(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeRoomType(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHouseType(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Routes a variable id to where it is stored. Ids handled by a typed setter also mark a bit,
     * notify observers and request a rebind. Ids assigned straight to a field (such as 25, 158,
     * 23, 49, 12) only store the value and trigger no pass. An unknown id returns false, and a
     * value of the wrong type fails at its cast with ClassCastException.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (25 == variableId) {
            mCategoryIndex = (HashMap) variable;
        }
        else if (39 == variableId) {
            // Id 39 goes through setDragMatchOnClickListener, which stores into
            // mDragClickListener, the field that executeBindings reads for the marketing include.
            setDragMatchOnClickListener((View.OnClickListener) variable);
        }
        else if (158 == variableId) {
            mShowMap = (Boolean) variable;
        }
        else if (10 == variableId) {
            setAudioLang((AudioLang) variable);
        }
        else if (23 == variableId) {
            mPageIndex = (Integer) variable;
        }
        else if (31 == variableId) {
            setTitle((String) variable);
        }
        else if (99 == variableId) {
            setZoomLevel((Integer) variable);
        }
        else if (49 == variableId) {
            mTopics = (ArrayList) variable;
        }
        else if (150 == variableId) {
            setShowWebView((Boolean) variable);
        }
        else if (71 == variableId) {
            setHouseType((HouseType) variable);
        }
        else if (140 == variableId) {
            setRotation((Integer) variable);
        }
        else if (12 == variableId) {
            mVideoPlayer = (ExoPlayer) variable;
        }
        else if (9 == variableId) {
            setIsLoading((Boolean) variable);
        }
        else if (75 == variableId) {
            setIsNavigating((Boolean) variable);
        }
        else if (44 == variableId) {
            mMarketingList = (ArrayList) variable;
        }
        else if (80 == variableId) {
            setPoiList((ArrayList) variable);
        }
        else if (92 == variableId) {
            setIsMuted((Boolean) variable);
        }
        else if (87 == variableId) {
            setMarketing((Marketing) variable);
        }
        else if (36 == variableId) {
            setIsExpanded((Boolean) variable);
        }
        else if (22 == variableId) {
            setFloor((Floor) variable);
        }
        else if (94 == variableId) {
            setIsFavorited((Boolean) variable);
        }
        else if (21 == variableId) {
            setEventInfo((EventInfo) variable);
        }
        else if (148 == variableId) {
            setShowPreview((Boolean) variable);
        }
        else if (38 == variableId) {
            setPoiIndex((HashMap) variable);
        }
        else if (60 == variableId) {
            setIsSearching((Boolean) variable);
        }
        else if (11 == variableId) {
            setLabel((String) variable);
        }
        else if (91 == variableId) {
            setDescription((String) variable);
        }
        else if (146 == variableId) {
            mShowFilter = (Boolean) variable;
        }
        else if (85 == variableId) {
            mGoogleMap = (GoogleMap) variable;
        }
        else if (144 == variableId) {
            setShowSearch((Boolean) variable);
        }
        else if (27 == variableId) {
            setSelectedPoi((Poi) variable);
        }
        else if (103 == variableId) {
            setNineGrid((NineGrid) variable);
        }
        else if (173 == variableId) {
            mWidth = (Integer) variable;
        }
        else if (152 == variableId) {
            setShowVideo((Boolean) variable);
        }
        else if (174 == variableId) {
            setShowMarker((Boolean) variable);
        }
        else if (105 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        }
        else if (151 == variableId) {
            setShowMarketing((Boolean) variable);
        }
        else if (17 == variableId) {
            mSheetBehavior = (BottomSheetBehavior) variable;
        }
        else if (153 == variableId) {
            setShowRoomType((Boolean) variable);
        }
        else if (143 == variableId) {
            setShowList((Boolean) variable);
        }
        else if (24 == variableId) {
            mCategoryList = (ArrayList) variable;
        }
        else if (76 == variableId) {
            setIsOffline((Boolean) variable);
        }
        else if (110 == variableId) {
            setOptionList((ArrayList) variable);
        }
        else if (139 == variableId) {
            setPosition((Integer) variable);
        }
        else if (48 == variableId) {
            mBadgeList = (ArrayList) variable;
        }
        else if (45 == variableId) {
            mTagList = (ArrayList) variable;
        }
        else if (79 == variableId) {
            setIsScrolling((Boolean) variable);
        }
        else if (133 == variableId) {
            setIsSelected((Boolean) variable);
        }
        else if (154 == variableId) {
            setShowHouseType((Boolean) variable);
        }
        else if (128 == variableId) {
            setIsReady((Boolean) variable);
        }
        else if (177 == variableId) {
            setDetailState((MapViewModel) variable);
        }
        else if (28 == variableId) {
            mFloorList = (ArrayList) variable;
        }
        else if (130 == variableId) {
            setCode((String) variable);
        }
        else if (30 == variableId) {
            mPoiCategory = (PoiCategory) variable;
        }
        else if (59 == variableId) {
            mRoomList = (ArrayList) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every typed setter below follows the same pattern: store the field, OR its own bit into
     * mDirtyFlags under the lock, notify observers with the variable's id, then requestRebind so
     * executeBindings runs later. Several setter calls made before that pass share one pass
     * because their bits accumulate.
     */
    @Override
    public void setDragMatchOnClickListener(@Nullable View.OnClickListener DragMatchOnClickListener) {
        this.mDragClickListener = DragMatchOnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    /**
     * This listener is for mapHome. Its bit 0x20000000000 is tested in executeBindings as
     * 0x2000020000000000L, which is the bit plus the full-refresh bit.
     */
    @Override
    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.mClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20000000000L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }
    @Override
    public final void setIsLoading(@Nullable Boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public final void setAudioLang(@Nullable AudioLang AudioLang) {
        this.mAudioLang = AudioLang;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public final void setLabel(@Nullable String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x80000000L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public final void setEventInfo(@Nullable EventInfo EventInfo) {
        this.mEventInfo = EventInfo;
        synchronized(this) {
            mDirtyFlags |= 0x8000000L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public final void setFloor(@Nullable Floor Floor) {
        this.mFloor = Floor;
        synchronized(this) {
            mDirtyFlags |= 0x2000000L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public final void setSelectedPoi(@Nullable Poi SelectedPoi) {
        this.mSelectedPoi = SelectedPoi;
        synchronized(this) {
            mDirtyFlags |= 0x1000000000L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public final void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public final void setIsExpanded(@Nullable Boolean IsExpanded) {
        this.mIsExpanded = IsExpanded;
        synchronized(this) {
            mDirtyFlags |= 0x1000000L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    /**
     * Bit 0x20000000 routes this map to the marketing include's params, not to mapHome.
     */
    @Override
    public final void setPoiIndex(@Nullable HashMap PoiIndex) {
        this.mPoiIndex = PoiIndex;
        synchronized(this) {
            mDirtyFlags |= 0x20000000L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public final void setIsSearching(@Nullable Boolean IsSearching) {
        this.mIsSearching = IsSearching;
        synchronized(this) {
            mDirtyFlags |= 0x40000000L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    /**
     * Bit 0x8000 drives the block in executeBindings that pushes the type to five includes at
     * once.
     */
    @Override
    public final void setHouseType(@Nullable HouseType HouseType) {
        this.mHouseType = HouseType;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public final void setIsNavigating(@Nullable Boolean IsNavigating) {
        this.mIsNavigating = IsNavigating;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    @Override
    public final void setIsOffline(@Nullable Boolean IsOffline) {
        this.mIsOffline = IsOffline;
        synchronized(this) {
            mDirtyFlags |= 0x800000000000L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    @Override
    public final void setIsScrolling(@Nullable Boolean IsScrolling) {
        this.mIsScrolling = IsScrolling;
        synchronized(this) {
            mDirtyFlags |= 0x10000000000000L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    @Override
    public final void setPoiList(@Nullable ArrayList PoiList) {
        this.mPoiList = PoiList;
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    /**
     * Bit 0x800000 triggers both the content and topic derivation and the pushes to the marketing
     * include and the radio group.
     */
    @Override
    public final void setMarketing(@Nullable Marketing Marketing) {
        this.mMarketing = Marketing;
        synchronized(this) {
            mDirtyFlags |= 0x800000L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    @Override
    public final void setDescription(@Nullable String Description) {
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x100000000L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    @Override
    public final void setIsMuted(@Nullable Boolean IsMuted) {
        this.mIsMuted = IsMuted;
        synchronized(this) {
            mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    @Override
    public final void setIsFavorited(@Nullable Boolean IsFavorited) {
        this.mIsFavorited = IsFavorited;
        synchronized(this) {
            mDirtyFlags |= 0x4000000L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    @Override
    public final void setZoomLevel(@Nullable Integer ZoomLevel) {
        this.mZoomLevel = ZoomLevel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }
    @Override
    public final void setNineGrid(@Nullable NineGrid NineGrid) {
        this.mNineGrid = NineGrid;
        synchronized(this) {
            mDirtyFlags |= 0x2000000000L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    @Override
    public final void setOptionList(@Nullable ArrayList OptionList) {
        this.mOptionList = OptionList;
        synchronized(this) {
            mDirtyFlags |= 0x1000000000000L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }
    @Override
    public final void setIsReady(@Nullable Boolean IsReady) {
        this.mIsReady = IsReady;
        synchronized(this) {
            mDirtyFlags |= 0x80000000000000L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }
    @Override
    public final void setCode(@Nullable String Code) {
        this.mCode = Code;
        synchronized(this) {
            mDirtyFlags |= 0x400000000000000L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }
    @Override
    public final void setIsSelected(@Nullable Boolean IsSelected) {
        // Sets its own bit 0x20000000000000 here and then, through setShowHouseType, bit
        // 0x40000000000000. One call therefore marks two variables and sends two notifications,
        // for ids 133 and then 154.
        this.mIsSelected = IsSelected;
        synchronized(this) {
            mDirtyFlags |= 0x20000000000000L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
        // The map shows and clears a true-or-false topic by this flag; its panel reads showHouseType.
        setShowHouseType(IsSelected);
    }
    @Override
    public final void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2000000000000L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }
    @Override
    public final void setRotation(@Nullable Integer Rotation) {
        this.mRotation = Rotation;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }
    @Override
    public final void setShowList(@Nullable Boolean ShowList) {
        this.mShowList = ShowList;
        synchronized(this) {
            mDirtyFlags |= 0x200000000000L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }
    @Override
    public final void setShowSearch(@Nullable Boolean ShowSearch) {
        this.mShowSearch = ShowSearch;
        synchronized(this) {
            mDirtyFlags |= 0x800000000L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }
    /**
     * Bit 0x10000000 both computes previewVisibility and applies it to mapContainer in the same
     * pass.
     */
    @Override
    public final void setShowPreview(@Nullable Boolean ShowPreview) {
        this.mShowPreview = ShowPreview;
        synchronized(this) {
            mDirtyFlags |= 0x10000000L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }
    @Override
    public final void setShowWebView(@Nullable Boolean ShowWebView) {
        this.mShowWebView = ShowWebView;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(150);
        super.requestRebind();
    }
    @Override
    public final void setShowMarketing(@Nullable Boolean ShowMarketing) {
        this.mShowMarketing = ShowMarketing;
        synchronized(this) {
            mDirtyFlags |= 0x40000000000L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }
    @Override
    public final void setShowVideo(@Nullable Boolean ShowVideo) {
        this.mShowVideo = ShowVideo;
        synchronized(this) {
            mDirtyFlags |= 0x8000000000L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }
    @Override
    public final void setShowRoomType(@Nullable Boolean ShowRoomType) {
        this.mShowRoomType = ShowRoomType;
        synchronized(this) {
            mDirtyFlags |= 0x100000000000L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }
    @Override
    public final void setShowHouseType(@Nullable Boolean ShowHouseType) {
        this.mShowHouseType = ShowHouseType;
        synchronized(this) {
            mDirtyFlags |= 0x40000000000000L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }
    @Override
    public final void setShowMarker(@Nullable Boolean ShowMarker) {
        this.mShowMarker = ShowMarker;
        synchronized(this) {
            mDirtyFlags |= 0x10000000000L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }
    /**
     * The parameter lands in mDetailState under variable id 177 and bit 0x100000000000000. That
     * field is what executeBindings passes to mapHome.
     */
    @Override
    public final void setDetailState(@Nullable MapViewModel ViewModel) {
        this.mDetailState = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100000000000000L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    // The base's searching is the search page's flag: the search button opens the page by it, and
    // a map tap, a floor or a place shown closes it (isSearching, a separate flag, ends a search).
    @Override
    public final void setSearching(@Nullable Boolean value) {
        setShowSearch(value);
    }
    // The base declares these variables under a second setter name; both reach the same field.
    @Override
    public final void setFavorited(@Nullable Boolean value) {
        setIsFavorited(value);
    }
    @Override
    public final void setOffline(@Nullable Boolean value) {
        setIsOffline(value);
    }
    @Override
    public final void setExpanded(@Nullable Boolean value) {
        setIsExpanded(value);
    }
    @Override
    public final void setSelected(@Nullable Boolean value) {
        setIsSelected(value);
    }
    @Override
    public final void setNavigating(@Nullable Boolean value) {
        setIsNavigating(value);
    }
    @Override
    public final void setMuted(@Nullable Boolean value) {
        setIsMuted(value);
    }
    @Override
    public final void setReady(@Nullable Boolean value) {
        setIsReady(value);
    }
    @Override
    public final void setScrolling(@Nullable Boolean value) {
        setIsScrolling(value);
    }
    @Override
    public final void setLoading(@Nullable Boolean value) {
        setIsLoading(value);
    }
    // Variables no expression reads: stored only, like the fields setVariable assigns directly (the
    // topic and mission page flags also show or hide their panel).
    @Override
    public final void setPageIndex(@Nullable Integer value) {
        // Like the other store-only setters from here on, this sets no bit, sends no notification
        // and requests no rebind, so nothing on screen changes until some other variable triggers
        // a pass.
        mPageIndex = value;
    }
    @Override
    public final void setPromoted(@Nullable Boolean value) {
        mIsPromoted = value;
        // The map shows and clears the mission page by this flag; its panel reads showWebView.
        setShowWebView(value);
    }
    @Override
    public final void setVisible(@Nullable Boolean value) {
        mIsVisible = value;
        // The map shows and clears a video topic by this flag; its panel reads showVideo.
        setShowVideo(value);
    }
    @Override
    public final void setEnabled(@Nullable Boolean value) {
        mIsEnabled = value;
        // The map shows and clears a selection topic by this flag; its panel reads showRoomType.
        setShowRoomType(value);
    }
    @Override
    public final void setRouting(@Nullable Boolean value) {
        mIsRouting = value;
    }
    @Override
    public final void setAutoPlay(@Nullable Boolean value) {
        mAutoPlay = value;
    }
    @Override
    public final void setBusy(@Nullable Boolean value) {
        mIsBusy = value;
    }
    @Override
    public final void setCategoryList(@Nullable ArrayList value) {
        mCategoryList = value;
    }
    @Override
    public final void setRefreshing(@Nullable Boolean value) {
        mIsRefreshing = value;
    }
    @Override
    public final void setHasVideo(@Nullable Boolean value) {
        mHasVideo = value;
    }
    @Override
    public final void setDirty(@Nullable Boolean value) {
        mIsDirty = value;
    }
    @Override
    public final void setAddress(@Nullable String value) {
        mAddress = value;
    }
    /**
     * Forwards the owner to all six includes after the base, so lifecycle-aware expressions inside
     * each include observe the same owner as the root layout.
     */
    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mapHomeBinding.setLifecycleOwner(lifecycleOwner);
        videoBinding.setLifecycleOwner(lifecycleOwner);
        houseTypeBinding2.setLifecycleOwner(lifecycleOwner);
        radioBinding.setLifecycleOwner(lifecycleOwner);
        marketingBinding.setLifecycleOwner(lifecycleOwner);
        houseTypeBinding4.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Own flags are checked under the lock; the includes are asked afterwards, outside it. The
     * first true ends the check, so a change waiting only inside an include still counts as
     * pending.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        if (mapHomeBinding.hasPendingBindings()) {
            return true;
        }
        if (videoBinding.hasPendingBindings()) {
            return true;
        }
        if (houseTypeBinding2.hasPendingBindings()) {
            return true;
        }
        if (radioBinding.hasPendingBindings()) {
            return true;
        }
        if (marketingBinding.hasPendingBindings()) {
            return true;
        }
        if (houseTypeBinding4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns rather than ORs, because the single bit 0x2000000000000000L is part of every mask in
     * executeBindings and covers any bits it replaces. The includes are invalidated before
     * requestRebind, so the pass that follows refreshes them as well.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000000000000000L;
                mDirtyFlags_1 = 0x0L;
        }
        mapHomeBinding.invalidateAll();
        videoBinding.invalidateAll();
        houseTypeBinding2.invalidateAll();
        radioBinding.invalidateAll();
        marketingBinding.invalidateAll();
        houseTypeBinding4.invalidateAll();
        requestRebind();
    }

    // Variables this binding stores and reads; its base does not declare them.
    public String mDescription;
    public View.OnClickListener mDragMatchOnClickListener;
    /**
     * Pushed to the marketing include as its items whenever setOptionList sets bit
     * 0x1000000000000.
     */
    public ArrayList mOptionList;
    /**
     * Pushed to the marketing include as its start index; rotation supplies the matching end
     * index.
     */
    public Integer mPosition;
    /**
     * Written by setShowHouseType, either directly or through setIsSelected. It controls whether
     * houseTypeBinding2's root is visible.
     */
    public Boolean mShowHouseType;
    public Boolean mShowList;
    public Boolean mShowMarker;
    public Boolean mShowMarketing;
    /**
     * A null value counts as false through safeUnbox, which sets mapContainer to GONE.
     */
    public Boolean mShowPreview;
    /**
     * Written through setShowRoomType or setEnabled. It controls whether radioBinding's root is
     * visible.
     */
    public Boolean mShowRoomType;
    /**
     * Written through setShowSearch or setSearching, and pushed to mapHome as its search flag.
     */
    public Boolean mShowSearch;
    /**
     * Written through setShowVideo or setVisible. It controls whether videoBinding's root is
     * visible.
     */
    public Boolean mShowVideo;
    /**
     * Written through setShowWebView or setPromoted. It controls whether houseTypeBinding4's root
     * is visible.
     */
    public Boolean mShowWebView;
    public MapViewModel mViewModel;
}
