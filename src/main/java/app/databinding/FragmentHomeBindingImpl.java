/*
 * Binds the home screen layout to a set of variables. Each setter stores its value, ORs one bit
 * into mDirtyFlags under the object's lock, notifies observers using the same id that setVariable
 * accepts, and requests a rebind. executeBindings takes a snapshot of those bits and clears them.
 * For each group whose bit is set, it works out visibilities, elevations and colors and applies
 * them to the views mapped in the constructor. Bit 0x400 means a full rebind and is part of every
 * group's mask, while the higher bits live only inside one executeBindings call, recording which
 * branch each test took.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.fenveria.tsf.R;
import com.google.android.material.tabs.TabLayout;
import com.fenveria.tsf.emnu.HouseType;
import com.fenveria.tsf.ui.customize.WaveLoading;
import com.fenveria.tsf.util.AppUtils;

import java.util.ArrayList;

/**
 * Subclass of HomeFragmentBinding, which holds eleven of the mapped views; this class keeps two
 * more, plus the dirty-bit bookkeeping.
 */
public final class FragmentHomeBindingImpl extends HomeFragmentBinding  {

    /**
     * Maps view ids of untagged layout views to slots in the bindings array: the raw numeric id
     * goes to slot 13 and R.id.barrier to slot 14, after tagged views fill slots 0 to 12.
     */
    public static final SparseIntArray viewIdIndex;
    /**
     * Per-variable bits: 0x1 items, 0x4 houseType, 0x8 empty, 0x10 refreshing, 0x20 click
     * listener, 0x40 keyword, 0x80 loading, 0x100 showTabs, 0x400 everything; -1 starts with every
     * bit set until the constructor's invalidateAll replaces it with 0x400.
     */
    public long mDirtyFlags = -1;
    /**
     * Receives its image tint from the house-type color chain in executeBindings.
     */
    public final ImageView iconView;
    /**
     * Receives its text color from the same house-type chain as iconView.
     */
    public final TextView titleView;
    static
    {
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(2131296980, 13);
        viewIdIndex.put(R.id.barrier, 14);
    }

    @Override
    public final void setItems(@Nullable ArrayList items)
    {
        // The field is written before the bit is set, so a bind triggered by the bit always sees
        // the new list; executeBindings only reads its size.
        this.mItems = items;
        synchronized (this)
        {
            this.mDirtyFlags |= 0x1;
        }
        // Id 14 matches the branch in setVariable that routes back to this setter.
        this.notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final void setLoading(@Nullable Boolean loading)
    {
        // Bit 0x80 drives the elevation of pager and tabLayout.
        this.mLoading = loading;
        synchronized (this)
        {
            this.mDirtyFlags |= 0x80L;
        }
        this.notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public final void setRefreshing(@Nullable Boolean refreshing)
    {
        // Bit 0x10 drives the elevation of listView and emptyText.
        this.mRefreshing = refreshing;
        synchronized (this)
        {
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public final void setHouseType(@Nullable HouseType houseType)
    {
        // Bit 0x4 starts the whole house-type color chain in executeBindings.
        this.mHouseType = houseType;
        synchronized (this)
        {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public final void setEmpty(@Nullable Boolean empty)
    {
        // Bit 0x8 drives the elevation of cardView, secondaryList and footerView.
        this.mEmpty = empty;
        synchronized (this)
        {
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    public final void setKeyword(@Nullable String keyword)
    {
        // Bit 0x40 drives both the text and the visibility of headerView.
        this.mKeyword = keyword;
        synchronized (this)
        {
            this.mDirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(104);
        super.requestRebind();
    }

    @Override
    public final void setShowTabs(@Nullable Boolean showTabs)
    {
        // Bit 0x100 decides whether loadingView is shown.
        this.mShowTabs = showTabs;
        synchronized (this)
        {
            this.mDirtyFlags |= 0x100L;
        }
        this.notifyPropertyChanged(148);
        super.requestRebind();
    }

    public FragmentHomeBindingImpl(View view, DataBindingComponent component)
    {
        // mapBindings walks the inflated view tree and fills an array of 15 slots, using layout
        // binding tags plus viewIdIndex.
        this(component, view, ViewDataBinding.mapBindings(component, view, 15, null, viewIdIndex));
    }

    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // The slot indices here must match the slots mapBindings assigned; a wrong index would
        // fail the cast with ClassCastException.
        super(bindingComponent, root, (RecyclerView) bindings[5], (View) bindings[13], (WaveLoading) bindings[12], (LinearLayout) bindings[8], (CardView) bindings[7], (RecyclerView) bindings[11], (TextView) bindings[3], (ViewPager2) bindings[1], (TextView) bindings[6], (TabLayout) bindings[2], (TextView) bindings[4]);
        // The barrier is only held locally and no binding touches it.
        Barrier barrier = (Barrier) bindings[14];
        // Clearing the binding tags that mapBindings read leaves the views with no leftover tag
        // values.
        this.secondaryList.setTag(null);
        this.loadingView.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        this.iconView = (ImageView) bindings[10];
        this.iconView.setTag(null);
        this.titleView = (TextView) bindings[9];
        this.titleView.setTag(null);
        this.container.setTag(null);
        this.cardView.setTag(null);
        this.listView.setTag(null);
        this.headerView.setTag(null);
        this.pager.setTag(null);
        this.footerView.setTag(null);
        this.tabLayout.setTag(null);
        this.emptyText.setTag(null);
        // setRootTag links this binding to the root view, so the binding can later be found from
        // that view.
        this.setRootTag(root);
        // Schedules the first full bind, so every view receives a value even if no setter is ever
        // called.
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (this)
        {
            // Any set bit, including 0x400 from invalidateAll, means executeBindings still has
            // work to do.
            if (this.mDirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll()
    {
        synchronized (this)
        {
            // Plain assignment is enough, because every group mask in executeBindings includes
            // 0x400.
            this.mDirtyFlags = 1024;
        }
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // No observable fields are registered, so changes inside a bound object (such as adding to
        // the items list) do not trigger a rebind; only the setters do.
        return false;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener)
    {
        // Bit 0x20 re-attaches this listener to cardView; passing null removes the listener from
        // cardView on the next bind.
        this.mOnClickListener = OnClickListener;
        synchronized (this)
        {
            this.mDirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(105);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)
    {
        // Returns false for unknown ids, so the caller can tell the variable does not belong to
        // this layout.
        boolean variableSet = true;
        if (14 == variableId)
        {
            setItems((java.util.ArrayList)variable);
        }
        else if (100 == variableId)
        {
            // Only stores the list; no dirty bit is set and no rebind is requested for it.
            this.mTabItems = (java.util.ArrayList)variable;
        }
        else if (71 == variableId)
        {
            setHouseType((com.fenveria.tsf.emnu.HouseType)variable);
        }
        else if (101 == variableId)
        {
            setEmpty((java.lang.Boolean)variable);
        }
        else if (68 == variableId)
        {
            setRefreshing((java.lang.Boolean)variable);
        }
        else if (105 == variableId)
        {
            setOnClickListener((android.view.View.OnClickListener)variable);
        }
        else if (104 == variableId)
        {
            setKeyword((java.lang.String)variable);
        }
        else if (15 == variableId)
        {
            setLoading((java.lang.Boolean)variable);
        }
        else if (148 == variableId)
        {
            setShowTabs((java.lang.Boolean)variable);
        }
        else if (67 == variableId)
        {
            // setBanners only assigns the field, so this id also causes no rebind.
            setBanners((java.util.ArrayList)variable);
        }
        else
        {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings()
    {
        long dirtyFlags = 0;
        synchronized (this)
        {
            // Taking a snapshot and clearing under the lock means that a setter running during the
            // bind sets fresh bits for the next pass instead of being wiped out.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The fields are read after the lock is released, so each group works on one consistent
        // snapshot of values taken here.
        ArrayList items = this.mItems;
        HouseType houseType = this.mHouseType;
        Boolean empty = this.mEmpty;
        Boolean refreshing = this.mRefreshing;
        android.view.View.OnClickListener clickListener = this.mOnClickListener;
        String keyword = this.mKeyword;
        Boolean loading = this.mLoading;
        Boolean showTabs = this.mShowTabs;


        // Example: with three items, count is 3, hasMultipleItems is true and the tabs are
        // VISIBLE; a null list or one item gives count 0 or 1 and GONE.
        long itemsDirty = dirtyFlags & 0x401;
        int tabVisibility = 0;
        if (itemsDirty != 0) {
            int count = items != null ? items.size() : 0;
            boolean hasMultipleItems = count > 1;
            if (itemsDirty != 0) {
                if (hasMultipleItems) {
                    dirtyFlags |= 0x10000000000000L;
                } else {
                    dirtyFlags |= 0x8000000000000L;
                }
            }

            tabVisibility = hasMultipleItems ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        long houseTypeDirty = dirtyFlags & 0x404;
        boolean flag2Nstm = false;
        if (houseTypeDirty != 0) {

            // An NTSEC house type picks the f6aa28 color set directly; any other value sends the
            // chain down to the NMMST test.
            flag2Nstm = houseType == HouseType.NTSEC;
            if (houseTypeDirty != 0) {
                if (flag2Nstm) {
                    dirtyFlags |= 0x400100004000000L;
                } else {
                    dirtyFlags |= 0x200080002000000L;
                }
            }
        }

        long emptyDirty = dirtyFlags & 0x408;
        float flag3EmptyDim = 0f;
        float elevation = 0f;
        float flage4EmptyDim = 0f;
        if (emptyDirty != 0) {
            // safeUnbox turns a null Boolean into false, so a null empty flag gets the zero_dp
            // elevation.
            boolean isEmpty = ViewDataBinding.safeUnbox(empty);
            if (emptyDirty != 0) {
                if (isEmpty) {
                    dirtyFlags |= 0x8020080000L;
                } else {
                    dirtyFlags |= 0x10040100000L;
                }
            }

            // Example: empty true raises the three views to one_dp, and false flattens them to
            // zero_dp.
            elevation = isEmpty ? secondaryList.getResources().getDimension(R.dimen.one_dp) : secondaryList.getResources().getDimension(R.dimen.zero_dp);
            flag3EmptyDim = isEmpty ? cardView.getResources().getDimension(R.dimen.one_dp) : cardView.getResources().getDimension(R.dimen.zero_dp);
            flage4EmptyDim = isEmpty ? footerView.getResources().getDimension(R.dimen.one_dp) : footerView.getResources().getDimension(R.dimen.zero_dp);
        }

        long refreshingDirty = dirtyFlags & 0x410;
        float flag5EmptyDim = 0f;
        float flag6EmptyDim = 0f;
        if (refreshingDirty != 0) {

            boolean refreshingflag5Unbox = ViewDataBinding.safeUnbox(refreshing);
            if (refreshingDirty != 0) {
                if (refreshingflag5Unbox) {
                    dirtyFlags |= 0x802000L;
                } else {
                    dirtyFlags |= 0x1004000L;
                }
            }

            flag5EmptyDim = refreshingflag5Unbox ? listView.getResources().getDimension(R.dimen.one_dp) : listView.getResources().getDimension(R.dimen.zero_dp);
            flag6EmptyDim = refreshingflag5Unbox ? emptyText.getResources().getDimension(R.dimen.one_dp) : emptyText.getResources().getDimension(R.dimen.zero_dp);
        }

        long keywordDirty = dirtyFlags & 0x440;
        int flag7TextViewGone = 0;
        if (keywordDirty != 0) {
            // Only null hides the header, so an empty string still makes headerView VISIBLE.
            boolean hasKeyword = keyword != null;
            if (keywordDirty != 0) {
                if (hasKeyword) {
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            }

            flag7TextViewGone = hasKeyword ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        long loadingDirty = dirtyFlags & 0x480;
        float flag8SecDim = 0f;
        float flag9SecDim = 0f;
        if (loadingDirty != 0) {

            // Despite the local name, this is the unboxed loading flag; a null value gives
            // zero_dp.
            boolean latestNewsLoading = ViewDataBinding.safeUnbox(loading);
            if (loadingDirty != 0) {
                if (latestNewsLoading) {
                    dirtyFlags |= 0x20002000000000L;
                } else {
                    dirtyFlags |= 0x40004000000000L;
                }
            }

            flag8SecDim = latestNewsLoading ? tabLayout.getResources().getDimension(R.dimen.one_dp) : tabLayout.getResources().getDimension(R.dimen.zero_dp);
            flag9SecDim = latestNewsLoading ? pager.getResources().getDimension(R.dimen.one_dp) : pager.getResources().getDimension(R.dimen.zero_dp);
        }

        long rippleDirty = dirtyFlags & 0x400;
        boolean tabRippleB = false;
        if (rippleDirty != 0) {

            // The resource boolean is read here only to record the branch; the ripple color is
            // read again at the end.
            tabRippleB = tabLayout.getResources().getBoolean(R.bool.enableAnim);
            if (rippleDirty != 0) {
                if (tabRippleB) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
        }
        // Only evaluated when showTabs changed or on a full rebind; otherwise the value is unused.
        boolean showTabsValue = (dirtyFlags & 0x500L) != 0 ? ViewDataBinding.safeUnbox(showTabs) : false;

        boolean nmmstFlag10loading = false;
        // Entered when the NTSEC test failed; a true result sets the terminal bits, and a false
        // result passes control on to the NMNS test.
        if ((dirtyFlags & 0x200080002000000L) != 0) {
            nmmstFlag10loading = houseType == HouseType.NMMST;
            if ((dirtyFlags & 0x200000000000000L) != 0) {
                if (nmmstFlag10loading) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x80000000000L) != 0) {
                if (nmmstFlag10loading) {
                    dirtyFlags |= 0x400000000000L;
                } else {
                    dirtyFlags |= 0x200000000000L;
                }
            }
            if ((dirtyFlags & 0x2000000L) != 0) {
                if (nmmstFlag10loading) {
                    dirtyFlags |= 0x100000000000000L;
                } else {
                    dirtyFlags |= 0x80000000000000L;
                }
            }
        }
        boolean nmnsflag11 = false;
        // Entered for the three bits set when the type was not NMMST; a false result hands on to
        // NMMBA.
        if ((dirtyFlags & 0x80200000020000L) != 0) {
            nmnsflag11 = houseType == HouseType.NMNS;
            if ((dirtyFlags & 0x20000L) != 0) {
                if (nmnsflag11) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x80000000000000L) != 0) {
                if (nmnsflag11) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x200000000000L) != 0) {
                if (nmnsflag11) {
                    dirtyFlags |= 0x1000000000L;
                } else {
                    dirtyFlags |= 0x800000000L;
                }
            }
        }
        boolean nmbaflag12 = false;
        // A false NMMBA result sets the three bits that make the NSTM block below run.
        if ((dirtyFlags & 0x800200800L) != 0) {
            nmbaflag12 = houseType == HouseType.NMMBA;
            if ((dirtyFlags & 0x800000000L) != 0) {
                if (nmbaflag12) {
                    dirtyFlags |= 0x40000000000L;
                } else {
                    dirtyFlags |= 0x20000000000L;
                }
            }
            if ((dirtyFlags & 0x200000L) != 0) {
                if (nmbaflag12) {
                    dirtyFlags |= 0x1000000000000L;
                } else {
                    dirtyFlags |= 0x800000000000L;
                }
            }
            if ((dirtyFlags & 0x800L) != 0) {
                if (nmbaflag12) {
                    dirtyFlags |= 0x4000000000000L;
                } else {
                    dirtyFlags |= 0x2000000000000L;
                }
            }
        }
        // Icon tint, container background and title colors, chosen by house type
        int nstmflag13EmptyclrStmBg = 0;
        int nstmflag14EmptyiconColor = 0;
        int nstmflag15EmptytitleColor = 0;
        if ((dirtyFlags & 0x2820000000000L) != 0) {
            // The last test in the chain; any type that matched none of the earlier ones, null
            // included, ends here and gets white.
            boolean isNstm = houseType == HouseType.NSTM;
            if ((dirtyFlags & 0x800000000000L) != 0) {
                if (isNstm) {
                    dirtyFlags |= 0x100000000L;
                } else {
                    dirtyFlags |= 0x80000000L;
                }
            }
            if ((dirtyFlags & 0x2000000000000L) != 0) {
                if (isNstm) {
                    dirtyFlags |= 0x400000000L;
                } else {
                    dirtyFlags |= 0x200000000L;
                }
            }
            if ((dirtyFlags & 0x20000000000L) != 0) {
                if (isNstm) {
                    dirtyFlags |= 0x1000000000000000L;
                } else {
                    dirtyFlags |= 0x800000000000000L;
                }
            }
            // Each color is computed only if its bit from the failed NMMBA test is set, otherwise
            // 0.
            nstmflag14EmptyiconColor = (dirtyFlags & 0x800000000000L) != 0 ? (isNstm ? ViewDataBinding.getColorFromResource(container, R.color.color_20ed4478) : ViewDataBinding.getColorFromResource(container, android.R.color.white)) : 0;
            nstmflag15EmptytitleColor = (dirtyFlags & 0x2000000000000L) != 0 ? (isNstm ? ViewDataBinding.getColorFromResource(titleView, R.color.color_de648c) : ViewDataBinding.getColorFromResource(titleView,android.R.color.white)) : 0;
            nstmflag13EmptyclrStmBg = (dirtyFlags & 0x20000000000L) != 0 ? (isNstm ? ViewDataBinding.getColorFromResource(iconView, R.color.color_de648c) : ViewDataBinding.getColorFromResource(iconView, android.R.color.white)) : 0;
        }
        // The override blocks run from the innermost test out to the outermost, so the most
        // specific match wins. Example for NMNS: the NMMBA bits are unset and zero the colors, the
        // NMNS bits then set 00b498 and 2000b498, and the NMMST bits keep them.
        if ((dirtyFlags & 0x800000000L) != 0) {
            if (nmbaflag12) {
                nstmflag13EmptyclrStmBg = ViewDataBinding.getColorFromResource(iconView, R.color.color_199fde);
            }
        } else {
            // A color is zeroed when its bit is missing, because that color's branch of the chain
            // was not taken.
            nstmflag13EmptyclrStmBg = 0;
        }
        if ((dirtyFlags & 0x200000L) != 0) {
            if (nmbaflag12) {
                nstmflag14EmptyiconColor = ViewDataBinding.getColorFromResource(container, R.color.color_20199fde);
            }
        } else {
            nstmflag14EmptyiconColor = 0;
        }
        if ((dirtyFlags & 0x800L) != 0) {
            if (nmbaflag12) {
                nstmflag15EmptytitleColor = ViewDataBinding.getColorFromResource(titleView, R.color.color_199fde);
            }
        } else {
            nstmflag15EmptytitleColor = 0;
        }
        if ((dirtyFlags & 0x20000L) != 0) {
            if (nmnsflag11) {
                nstmflag15EmptytitleColor = ViewDataBinding.getColorFromResource(titleView, R.color.color_00b498);
            }
        } else {
            nstmflag15EmptytitleColor = 0;
        }
        if ((dirtyFlags & 0x80000000000000L) != 0) {
            if (nmnsflag11) {
                nstmflag14EmptyiconColor = ViewDataBinding.getColorFromResource(container, R.color.color_2000b498);
            }
        } else {
            nstmflag14EmptyiconColor = 0;
        }
        if ((dirtyFlags & 0x200000000000L) != 0) {
            if (nmnsflag11) {
                nstmflag13EmptyclrStmBg = ViewDataBinding.getColorFromResource(iconView, R.color.color_00b498);
            }
        } else {
            nstmflag13EmptyclrStmBg = 0;
        }
        // The NMMST checks run last, so an NMMST type ends with the 3395b9 colors no matter what
        // ran before.
        if ((dirtyFlags & 0x200000000000000L) != 0) {
            if (nmmstFlag10loading) {
                nstmflag15EmptytitleColor = ViewDataBinding.getColorFromResource(titleView, R.color.color_3395b9);
            }
        } else {
            nstmflag15EmptytitleColor = 0;
        }
        if ((dirtyFlags & 0x80000000000L) != 0) {
            if (nmmstFlag10loading) {
                nstmflag13EmptyclrStmBg = ViewDataBinding.getColorFromResource(iconView, R.color.color_3395b9);
            }
        } else {
            nstmflag13EmptyclrStmBg = 0;
        }
        if ((dirtyFlags & 0x2000000L) != 0) {
            if (nmmstFlag10loading) {
                nstmflag14EmptyiconColor = ViewDataBinding.getColorFromResource(container, R.color.color_203395b9);
            }
        } else {
            nstmflag14EmptyiconColor = 0;
        }

        long houseTypeColorsDirty = dirtyFlags & 0x404;
        int flag19flag17Unbox = 0;
        int flag16flag17Unbox = 0;
        int flag18flag17Unbox = 0;
        if (houseTypeColorsDirty != 0) {

            // NTSEC takes priority over everything the chain produced; otherwise the chain's
            // container, icon and title colors are used.
            flag16flag17Unbox = flag2Nstm ? ViewDataBinding.getColorFromResource(container, R.color.color_20f6aa28) : nstmflag14EmptyiconColor;
            flag18flag17Unbox = flag2Nstm ? ViewDataBinding.getColorFromResource(iconView, R.color.color_f6aa28) : nstmflag13EmptyclrStmBg;
            flag19flag17Unbox = flag2Nstm ? ViewDataBinding.getColorFromResource(titleView, R.color.color_f6aa28) : nstmflag15EmptytitleColor;
        }

        if ((dirtyFlags & 0x410L) != 0) {
            // View.setElevation exists only from API 21, so older devices skip the elevation
            // change.
            if (getBuildSdkInt() >= 21) {
                listView.setElevation(flag5EmptyDim);
                emptyText.setElevation(flag6EmptyDim);
            }
        }
        if ((dirtyFlags & 0x500L) != 0) {
            // Passes the unboxed showTabs value, false when null, to AppUtils.setVisible for
            // loadingView.
            AppUtils.setVisible(loadingView, showTabsValue);
        }
        if (houseTypeColorsDirty != 0) {
            // api target 21
            if (getBuildSdkInt() >= 21) {
                // Tint lists need API 21, but the title color below is applied on every API level.
                iconView.setImageTintList(Converters.convertColorToColorStateList(flag18flag17Unbox));
                container.setBackgroundTintList(Converters.convertColorToColorStateList(flag16flag17Unbox));
            }
            this.titleView.setTextColor(flag19flag17Unbox);
        }
        if ((dirtyFlags & 0x420) != 0) {
            // Bit 0x20 or a full rebind re-attaches the listener.
            this.cardView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x408) != 0) {
            if (getBuildSdkInt() >= 21) {
                cardView.setElevation(flag3EmptyDim);
                secondaryList.setElevation(elevation);
                footerView.setElevation(flage4EmptyDim);
            }
        }
        if ((dirtyFlags & 0x440) != 0) {
            // TextViewBindingAdapter.setText is used here, while visibility follows whether the
            // keyword is null.
            TextViewBindingAdapter.setText(headerView, keyword);
            headerView.setVisibility(flag7TextViewGone);
        }
        if ((dirtyFlags & 0x480) != 0) {
            if (getBuildSdkInt() >= 21) {
                pager.setElevation(flag9SecDim);
                tabLayout.setElevation(flag8SecDim);
            }
        }
        if ((dirtyFlags & 0x401) != 0) {
            // Uses the VISIBLE or GONE value derived from the item count.
            tabLayout.setVisibility(tabVisibility);
        }
        if ((dirtyFlags & 0x400) != 0) {
            // Runs only on a full rebind, since no setter sets 0x400. The enableAnim resource
            // picks background_block as the ripple color, or transparent otherwise.
            tabLayout.setTabRippleColor(Converters.convertColorToColorStateList(tabLayout.getResources().getBoolean(R.bool.enableAnim) ? getColorFromResource(tabLayout, R.color.background_block) : getColorFromResource(tabLayout, android.R.color.transparent)));
        }
    }

    @Override
    public final void setBanners(@Nullable ArrayList banners)
    {
        // No dirty bit is set and no rebind is requested, so new banners reach the views only when
        // something else triggers a rebind.
        this.mBanners = banners;
    }
}
