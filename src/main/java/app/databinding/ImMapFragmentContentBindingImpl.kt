/*
 * Keeps the map screen's views in step with about two dozen bound variables, using one dirty-bit
 * mask so that each rebind touches only the views whose inputs changed. Each setter stores its
 * value, sets its own bit in mDirtyFlags and asks for a rebind. executeBindings then takes and
 * clears the mask, works out colors, strings, drawables and visibilities, and applies each group
 * only where the group's mask matches. The two included bindings, metroDetail and search, get
 * forwarded values, lifecycle owner and invalidation, and run their own bindings at the end of
 * each pass. onFieldChange turns changes from registered observables into the same dirty bits.
 */
package app.databinding

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.ToggleButton

import androidx.annotation.Nullable
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.Converters
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.fenveria.tsf.R
import com.fenveria.tsf.emnu.AudioLang
import com.fenveria.tsf.imuse.ui.tab.HomeViewModel
import com.fenveria.tsf.model.EventInfo
import com.fenveria.tsf.model.Floor
import com.fenveria.tsf.model.NineGrid
import com.fenveria.tsf.model.Poi
import com.fenveria.tsf.util.AppUtils

class ImMapFragmentContentBindingImpl(
    bindingComponent: DataBindingComponent?, root: View?,
    imageView10: ImageView?, clVisitEvent: ConstraintLayout?,
    clVisitCoordinator: CoordinatorLayout?,
    legendButton: ToggleButton?,
    pathList: RecyclerView?,
    sortLabelView: TextView?,
    bottomSheet: EventDetailBinding8?, imageView9: ImageView?,
    fab3: FloatingActionButton?, sortLayout: ConstraintLayout?,
    sortTitle: TextView?,
    fab: FloatingActionButton?, keyLayout: ConstraintLayout?,
    poiList: RecyclerView?,
    overlay: View?,
    poiSearch: SearchBinding2?, sortText: TextView?,
    indoorSearch: View?
) : NavigationFragmentBinding(
    bindingComponent,
    root,
    imageView10,
    clVisitEvent,
    clVisitCoordinator,
    legendButton,
    pathList,
    sortLabelView,
    bottomSheet,
    imageView9,
    fab3,
    sortLayout,
    sortTitle,
    fab,
    keyLayout,
    poiList,
    overlay,
    poiSearch,
    sortText,
    indoorSearch
) {
    /**
     * Bit set of pending changes, read and written only inside synchronized(this). Bit 0x20000000
     * comes only from invalidateAll, and every mask tested in executeBindings includes it, so a
     * full invalidation refreshes every view group.
     */
    var mDirtyFlags: Long = 0

    /**
     * Every setter in this class works the same way: store the value, OR its own bit into
     * mDirtyFlags under the lock, report the change, then request a rebind. Here the bit is 0x40,
     * which executeBindings tests with 0x20000040 before forwarding the value to
     * metroDetail.setFavorite.
     */
    override fun setMapEnabled(mapEnabled: Boolean?) {
        this.mMapEnabled = mapEnabled
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        notifyPropertyChanged(9)
        super.requestRebind()
    }

    override fun setAudioLang(audioLang: AudioLang?) {
        this.mAudioLang = audioLang
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(10)
        super.requestRebind()
    }

    override fun setWaypoint(displayName: String?) {
        this.mWaypoint = displayName
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8000L
        }
        notifyPropertyChanged(11)
        super.requestRebind()
    }

    override fun setEventInfo(event: EventInfo?) {
        this.mEventInfo = event
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2000L
        }
        notifyPropertyChanged(21)
        super.requestRebind()
    }

    override fun setFloor(floor: Floor?) {
        this.mFloor = floor
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x800L
        }
        notifyPropertyChanged(22)
        super.requestRebind()
    }

    /**
     * The mask is taken and cleared in one locked step, so a setter that runs during this pass
     * marks its bit again for the next pass and is not lost. Each field is then read once into a
     * local so that one pass works on a single set of values.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val audioLang = mAudioLang
        val description = mDescription
        val zoomLevel = mZoomLevel
        val mapEnabled = mMapEnabled
        val bottomSheetState = mBottomSheetState
        val pathPoints = mPathPoints
        val floorLabel = mFloorLabel
        val routeActive = mRouteActive
        val floor = mFloor
        val locked = mLocked
        val eventInfo = mEventInfo
        val poiName = mWaypoint
        val showMenu = mShowMenu
        val poi = mPoi
        val nineGrid = mNineGrid
        val clickListener = mOnClickListener
        val showFloors = mShowFloors
        val mapLegendEnabled = mMapLegendEnabled
        val showSearch = mShowSearch
        val showFab = mShowFAB
        val loading = mBusy
        val mapTabController = mPresenter
        val searchText = mSearchHint
        // safeUnbox turns a null zoom level into 0, and that value goes to
        // mHomeImgGps.setImageResource.
        val zoomImage = if ((dirtyFlags and 0x20000020L) != 0L) ViewDataBinding.safeUnbox(zoomLevel) else 0
        val floorColor: Int
        // Precondition: whenever bit 0x200 or a full invalidation is pending, floorLabel must be a
        // color string that Color.parseColor accepts, such as "#RRGGBB". Otherwise parseColor
        // throws. The one parsed color is used for tints and for the navigationInfo background.
        if ((dirtyFlags and 0x20000200L) != 0L) {
            floorColor = Color.parseColor(floorLabel)
        } else {
            floorColor = 0
        }
        val routeFlags = dirtyFlags and 0x20000400L
        val legendText: String?
        val legendColor: Int
        // A null routeActive counts as false. For example, true gives the legend_hide text on a
        // lime_green background, and false or null gives legend_show on color_eb0600. Both values
        // are applied to expand under the same mask.
        if (routeFlags != 0L) {
            val active = ViewDataBinding.safeUnbox(routeActive)
            if (routeFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (active) 10737418240L else 5368709120L)
            }
            if (active) {
                legendText = expand.resources.getString(R.string.legend_hide)
            } else {
                legendText = expand.resources.getString(R.string.legend_show)
            }
            legendColor = ViewDataBinding.getColorFromResource(expand, if (active) R.color.lime_green else R.color.color_eb0600)
        } else {
            legendColor = 0
            legendText = null
        }
        // floor.name is read only when the floor bit is set and floor is non-null. A null floor
        // clears the listEmpty text.
        val floorName = if ((dirtyFlags and 0x20000800L) != 0L && floor != null) floor.name else null
        // A null showMenu counts as false when listEmpty's visibility is set.
        val menuVisible = if ((dirtyFlags and 0x20010000L) != 0L) ViewDataBinding.safeUnbox(showMenu) else false
        val gridFlags = dirtyFlags and 0x20040000L
        val gridTitle: String?
        val gridVisibility: Int
        // A null nineGrid yields a null title and GONE, so navigationInfo is hidden. Any non-null
        // grid makes it VISIBLE with ng_title as its text.
        if (gridFlags != 0L) {
            val hasGrid = nineGrid != null
            if (gridFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (hasGrid) 34359738368L else 17179869184L)
            }
            gridTitle = nineGrid?.ng_title
            gridVisibility = if (hasGrid) View.VISIBLE else View.GONE
        } else {
            gridTitle = null
            gridVisibility = 0
        }
        // A null showFloors counts as false when list's visibility is set.
        val floorsVisible = if ((dirtyFlags and 0x20400000L) != 0L) ViewDataBinding.safeUnbox(showFloors) else false
        // A null showFab counts as false. true picks ic_collapse and false picks ic_expand, and
        // the drawable is loaded from openRegion's context.
        val fabFlags = dirtyFlags and 0x22000000L
        val fabDrawable: Drawable?
        if (fabFlags != 0L) {
            val fabShown = ViewDataBinding.safeUnbox(showFab)
            if (fabFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (fabShown) 137438953472L else 68719476736L)
            }
            if (fabShown) {
                fabDrawable = AppCompatResources.getDrawable(this.openRegion.context, R.drawable.ic_collapse)
            } else {
                fabDrawable = AppCompatResources.getDrawable(this.openRegion.context, R.drawable.ic_expand)
            }
        } else {
            fabDrawable = null
        }
        // Bit 0x4000000 comes from setBusy. Bit 0x4 comes from the registered title observable and
        // bit 0x8000000 from setPresenter, so the search items are refreshed when either changes.
        val loadingFlags = dirtyFlags and 0x24000000L
        val searchFlags = dirtyFlags and 0x28000004L
        var searchQuery: ObservableField<String>? = null
        // updateRegistration(2, …) runs even when searchQuery is null, so the registration in slot
        // 2 always follows the current presenter. A later change to that field reaches
        // onFieldChange as local id 2.
        if (searchFlags != 0L) {
            if (mapTabController != null) {
                searchQuery = mapTabController.title.value
            }
            updateRegistration(2, searchQuery)
            if (searchQuery != null) {
                searchQuery.get()
            }
        }
        val searchTextFlags = dirtyFlags and 0x30000000L
        // One listener is shared by six views and is set only when setOnClickListener marked bit
        // 0x100000 or on a full invalidation.
        if ((dirtyFlags and 0x20100000L) != 0L) {
            button.setOnClickListener(clickListener)
            listEmpty.setOnClickListener(clickListener)
            metroDetail.setOnClickListener(clickListener)
            this.mapInfo.setOnClickListener(clickListener)
            this.openRegion.setOnClickListener(clickListener)
            search.setOnClickListener(clickListener)
        }
        if ((dirtyFlags and 0x20000400L) != 0L) {
            ViewBindingAdapter.setBackground(expand, Converters.convertColorToDrawable(legendColor))
            TextViewBindingAdapter.setText(expand, legendText)
        }
        if ((dirtyFlags and 0x20400000L) != 0L) {
            AppUtils.setVisible(list, floorsVisible, null)
        }
        if ((dirtyFlags and 0x20000200L) != 0L) {
            // Tint lists need API 21, and below that the tints are skipped. The navigationInfo
            // background and the floor label passed to both included bindings are still applied.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                listEmpty.setBackgroundTintList(Converters.convertColorToColorStateList(floorColor))
                this.mHomeImgGps.setImageTintList(Converters.convertColorToColorStateList(floorColor))
                this.mapInfo.setImageTintList(Converters.convertColorToColorStateList(floorColor))
                this.openRegion.setImageTintList(Converters.convertColorToColorStateList(floorColor))
            }
            metroDetail.setLocation(floorLabel)
            ViewBindingAdapter.setBackground(navigationInfo, Converters.convertColorToDrawable(floorColor))
            search.setQuery(floorLabel)
        }
        if ((dirtyFlags and 0x20000800L) != 0L) {
            TextViewBindingAdapter.setText(listEmpty, floorName)
        }
        if ((dirtyFlags and 0x20010000L) != 0L) {
            AppUtils.setVisible(listEmpty, menuVisible, null)
        }
        // The calls below pass values straight through to the included metroDetail binding, each
        // under its own bit. metroDetail runs them when executeBindingsOn is called at the end of
        // this method.
        if ((0x20000040L and dirtyFlags) != 0L) {
            metroDetail.setFavorite(mapEnabled)
        }
        if ((0x20000008L and dirtyFlags) != 0L) {
            metroDetail.setAudioLang(audioLang)
        }
        if ((0x20008000L and dirtyFlags) != 0L) {
            metroDetail.setName(poiName)
        }
        if ((0x20002000L and dirtyFlags) != 0L) {
            metroDetail.setEvent(eventInfo)
        }
        if ((0x20020000L and dirtyFlags) != 0L) {
            metroDetail.setPoi(poi)
        }
        if ((0x20000010L and dirtyFlags) != 0L) {
            metroDetail.setDate(description)
        }
        if ((0x20000080L and dirtyFlags) != 0L) {
            metroDetail.setExpanded(bottomSheetState)
        }
        if ((0x20800000L and dirtyFlags) != 0L) {
            metroDetail.setLoading(mapLegendEnabled)
        }
        if (loadingFlags != 0L) {
            metroDetail.setSelected(loading)
        }
        if ((0x20001000L and dirtyFlags) != 0L) {
            metroDetail.setVisible(locked)
        }
        if ((dirtyFlags and 0x20000020L) != 0L) {
            this.mHomeImgGps.setImageResource(zoomImage)
        }
        if ((dirtyFlags and 0x20040000L) != 0L) {
            TextViewBindingAdapter.setText(navigationInfo, gridTitle)
            navigationInfo.setVisibility(gridVisibility)
        }
        if ((dirtyFlags and 0x22000000L) != 0L) {
            AppUtils.setImage(this.openRegion, fabDrawable)
        }
        // searchQuery is the ObservableField itself, not its current string, so search receives
        // the field and can read it itself.
        if (searchFlags != 0L) {
            search.setItems(searchQuery)
        }
        if ((0x21000000L and dirtyFlags) != 0L) {
            search.setPanelVisible(showSearch)
        }
        if ((dirtyFlags and 0x20000100L) != 0L) {
            search.setResults(pathPoints)
        }
        if (searchTextFlags != 0L) {
            TextViewBindingAdapter.setText(textView19, searchText)
        }
        // These two calls run on every pass, whatever the mask, so pending work inside the
        // included bindings is flushed along with this one.
        ViewDataBinding.executeBindingsOn(metroDetail)
        ViewDataBinding.executeBindingsOn(search)
    }

    override fun setPoi(poi: Poi?) {
        this.mPoi = poi
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20000L
        }
        notifyPropertyChanged(27)
        super.requestRebind()
    }

    override fun setDescription(description: String?) {
        this.mDescription = description
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(31)
        super.requestRebind()
    }

    override fun setRouteActive(routeActive: Boolean?) {
        this.mRouteActive = routeActive
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x400L
        }
        notifyPropertyChanged(36)
        super.requestRebind()
    }

    /**
     * The binding counts as pending if its own mask is non-zero or if either included binding has
     * pending work. Its own mask is checked first, under the lock.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (metroDetail.hasPendingBindings()) {
            return true
        }
        if (search.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun setFloorLabel(floorLabel: String?) {
        this.mFloorLabel = floorLabel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x200L
        }
        notifyPropertyChanged(70)
        super.requestRebind()
    }

    /**
     * Assigning, not ORing, drops all single bits, because 0x20000000 alone matches every mask.
     * The included bindings are invalidated as well, so the whole screen is redrawn on the next
     * rebind.
     */
    public override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20000000
        }
        metroDetail.invalidateAll()
        search.invalidateAll()
        requestRebind()
    }

    override fun setBottomSheetState(bottomSheetState: Boolean?) {
        this.mBottomSheetState = bottomSheetState
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        notifyPropertyChanged(75)
        super.requestRebind()
    }

    override fun setMapLegendEnabled(mapLegendEnabled: Boolean?) {
        this.mMapLegendEnabled = mapLegendEnabled
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x800000L
        }
        notifyPropertyChanged(76)
        super.requestRebind()
    }

    override fun setShowSearch(showSearch: Boolean?) {
        this.mShowSearch = showSearch
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1000000L
        }
        notifyPropertyChanged(79)
        super.requestRebind()
    }

    override fun setPathPoints(pathPoints: ArrayList<*>?) {
        this.mPathPoints = pathPoints
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100L
        }
        notifyPropertyChanged(80)
        super.requestRebind()
    }

    override fun setLocked(locked: Boolean?) {
        this.mLocked = locked
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1000L
        }
        notifyPropertyChanged(94)
        super.requestRebind()
    }

    override fun setZoomLevel(zoomLevel: Int?) {
        this.mZoomLevel = zoomLevel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(99)
        super.requestRebind()
    }

    /**
     * Dispatches on the local slot the observable was registered under. Slots 0 and 1 go to the
     * helpers below, and slot 2 is the presenter's title field. Only fieldId 0 counts as a change,
     * and the return value tells the framework whether a rebind is needed.
     */
    public override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        when (localFieldId) {
            0 -> {
                `object` as EventDetailBinding8?
                return onChangePoiSearchState(fieldId)
            }
            1 -> {
                `object` as SearchBinding2?
                return onChangePoiSearchResult(fieldId)
            }
            // Bit 0x4 is part of searchFlags, so a change to the title field alone makes the next
            // pass refresh search.setItems.
            2 -> {
                `object` as ObservableField<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 0x4
                    }
                    return true
                }
                return false
            }
        }
        return false
    }

    override fun setNineGrid(ninegrid: NineGrid?) {
        this.mNineGrid = ninegrid
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40000L
        }
        notifyPropertyChanged(103)
        super.requestRebind()
    }

    override fun setBusy(loading: Boolean?) {
        this.mBusy = loading
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4000000L
        }
        notifyPropertyChanged(128)
        super.requestRebind()
    }

    override fun setSearchHint(searchText: String?) {
        this.mSearchHint = searchText
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10000000L
        }
        notifyPropertyChanged(130)
        super.requestRebind()
    }

    override fun setShowFAB(showFab: Boolean?) {
        this.mShowFAB = showFab
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2000000L
        }
        notifyPropertyChanged(133)
        super.requestRebind()
    }

    /**
     * The owner is passed to both included bindings, so any LiveData they observe follows the same
     * lifecycle as this one.
     */
    override fun setLifecycleOwner(owner: LifecycleOwner?) {
        super.setLifecycleOwner(owner)
        metroDetail.setLifecycleOwner(owner)
        search.setLifecycleOwner(owner)
    }

    override fun setOnClickListener(@Nullable listener: View.OnClickListener?) {
        this.mOnClickListener = listener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100000L
        }
        notifyPropertyChanged(105)
        super.requestRebind()
    }

    /**
     * Maps a variable id to its typed setter and returns false for ids this layout does not know.
     * The `as` casts accept null but throw ClassCastException when a value of the wrong type is
     * passed for a known id.
     */
    override fun setVariable(
        variableId: Int,
        variable: Any?
    ): Boolean {
        var variableSet = true
        if (10 == variableId) {
            setAudioLang(variable as AudioLang?)
        } else if (31 == variableId) {
            setDescription(variable as String?)
        } else if (99 == variableId) {
            setZoomLevel(variable as Int?)
        } else if (9 == variableId) {
            setMapEnabled(variable as Boolean?)
        } else if (75 == variableId) {
            setBottomSheetState(variable as Boolean?)
        } else if (80 == variableId) {
            setPathPoints(variable as ArrayList<*>?)
        } else if (70 == variableId) {
            setFloorLabel(variable as String?)
        } else if (36 == variableId) {
            setRouteActive(variable as Boolean?)
        } else if (22 == variableId) {
            setFloor(variable as Floor?)
        } else if (94 == variableId) {
            setLocked(variable as Boolean?)
        } else if (21 == variableId) {
            setEventInfo(variable as EventInfo?)
        } else if (60 == variableId) {
            // Accepted, but not used by this layout.
            variable as Boolean?
        } else if (11 == variableId) {
            setWaypoint(variable as String?)
        } else if (144 == variableId) {
            setShowMenu(variable as Boolean?)
        } else if (27 == variableId) {
            setPoi(variable as Poi?)
        } else if (103 == variableId) {
            setNineGrid(variable as NineGrid?)
        } else if (174 == variableId) {
            setShowRegion(variable as Boolean?)
        } else if (105 == variableId) {
            setOnClickListener(variable as View.OnClickListener?)
        } else if (120 == variableId) {
            // Accepted, but not used by this layout.
            variable as Boolean?
        } else if (143 == variableId) {
            setShowFloors(variable as Boolean?)
        } else if (76 == variableId) {
            setMapLegendEnabled(variable as Boolean?)
        } else if (79 == variableId) {
            setShowSearch(variable as Boolean?)
        } else if (133 == variableId) {
            setShowFAB(variable as Boolean?)
        } else if (128 == variableId) {
            setBusy(variable as Boolean?)
        } else if (177 == variableId) {
            setPresenter(variable as HomeViewModel?)
        } else if (130 == variableId) {
            setSearchHint(variable as String?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setShowFloors(showFloors: Boolean?) {
        this.mShowFloors = showFloors
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x400000L
        }
        notifyPropertyChanged(143)
        super.requestRebind()
    }

    override fun setShowMenu(showMenu: Boolean?) {
        this.mShowMenu = showMenu
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10000L
        }
        notifyPropertyChanged(144)
        super.requestRebind()
    }

    // Only marks the binding dirty; the value itself is not kept.
    override fun setShowRegion(showLegend: Boolean?) {
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80000L
        }
        notifyPropertyChanged(174)
        super.requestRebind()
    }

    override fun setPresenter(mapTabController: HomeViewModel?) {
        this.mPresenter = mapTabController
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8000000L
        }
        notifyPropertyChanged(177)
        super.requestRebind()
    }

    /**
     * Called for observable slot 0. It sets bit 0x1 only when fieldId is 0 and reports whether
     * anything was marked.
     */
    fun onChangePoiSearchState(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x1
            }
            return true
        }
        return false
    }

    /**
     * Called for observable slot 1. It does the same with bit 0x2.
     */
    fun onChangePoiSearchResult(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x2
            }
            return true
        }
        return false
    }

    companion object {
        /**
         * Include table for the 19 binding slots. im_poi_search_layout goes into slot 12, inside
         * the view at slot 0, and im_poi_bottom_sheet into slot 11, inside the view at slot 1.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts
        /**
         * Maps view ids that have no binding expressions to their fixed slots, 13 to 18, so
         * mapBindings can place them in the view array.
         */
        private val sViewsWithIds: SparseIntArray

        /** Maps the layout's views into its 19 slots with this binding's include and id tables. */
        @JvmStatic
        fun bindViews(component: DataBindingComponent?, root: View): Array<Any?> =
            androidx.databinding.BindingAccess.mapBindings(component, root, 19, sIncludes, sViewsWithIds)

        init {
            sIncludes = ViewDataBinding.IncludedLayouts(19)
            sIncludes.setIncludes(0, arrayOf("im_poi_search_layout"), intArrayOf(12),
                intArrayOf(R.layout.im_poi_search_layout)
            )
            sIncludes.setIncludes(1, arrayOf("im_poi_bottom_sheet"), intArrayOf(11),
                intArrayOf(R.layout.im_poi_bottom_sheet)
            )
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.legend_image, 13)
            sViewsWithIds.put(R.id.sort_title, 14)
            sViewsWithIds.put(R.id.fab, 15)
            sViewsWithIds.put(R.id.cl_visit_coordinator, 16)
            sViewsWithIds.put(R.id.cl_visit_event, 17)
            sViewsWithIds.put(R.id.overlay, 18)
        }
    }
}
