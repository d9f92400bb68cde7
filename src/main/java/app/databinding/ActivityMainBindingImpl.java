/*
 * Connects the main drawer layout to its data. The public constructor collects the inflated views
 * into six slots, three of which are included layouts, and passes them to the superclass. Each
 * setter stores its value, sets its own bit in mDirtyFlags under a lock on this, notifies property
 * listeners and schedules a rebind. executeBindings later takes and clears those bits and pushes
 * only the changed values into the three child bindings and two of their root visibilities. It
 * then runs the children's bindings in the same pass. invalidateAll, the lifecycle owner and the
 * pending check are each forwarded to the same three children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.navigation.NavigationView;
import com.fenveria.tsf.R;
import com.fenveria.tsf.emnu.HouseType;
import com.fenveria.tsf.model.PosInfo;
import com.fenveria.tsf.util.AppUtils;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityMainBindingImpl extends MainDrawerBinding {

    /**
     * Lists the layouts included under the root and the slot each of their bindings takes; it is
     * filled in the static block at the end.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Views that are found by id alone, without a binding expression, mapped to their slot; here
     * only the navigation view, at slot 5.
     */
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final IconTextBinding mapIntroDialog;

    /**
     * Holds one bit per value changed since the last pass. It starts as all ones, but the
     * constructor's invalidateAll replaces it with 0x1000 before any pass runs.
     */
    public long mDirtyFlags = -1L;

    public ActivityMainBindingImpl(@NonNull final View root, @NonNull final DataBindingComponent bindingComponent) {
        // mapBindings walks root and returns 6 entries laid out by sIncludes and sViewsWithIds:
        // slot 0 is the drawer, 1 the gif view, 2 to 4 the included layouts and 5 the navigation
        // view.
        this(bindingComponent, root, ActivityMainBindingImpl.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppBarMainBinding) bindings[3], (DrawerLayout) bindings[0],
                (GifImageView) bindings[1], (NavigationView) bindings[5], (PageHouseBinding) bindings[2]);
        // setContainedBinding links each child binding to this one, so a rebind requested by a
        // child is routed through this binding.
        setContainedBinding(this.navHeader);
        // mapBindings found the drawer and the gif view through their tags; clearing the tags
        // afterwards leaves them free for other use.
        this.drawerLayout.setTag(null);
        this.gifView.setTag(null);
        this.mapIntroDialog = (IconTextBinding) bindings[4];
        setContainedBinding(this.mapIntroDialog);
        setContainedBinding(this.footerBinding);
        this.setRootTag(root);
        // Marks everything dirty, so the first pass writes every value.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1000 is the full-refresh bit. Every mask in executeBindings includes it, so
                // every branch runs.
                mDirtyFlags = 0x1000L;
        }
        // The children are invalidated after the lock is released; each child keeps its own flags.
        footerBinding.invalidateAll();
        navHeader.invalidateAll();
        mapIntroDialog.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding or any child has unapplied changes. The lock is held only
            // for the own-flag test, and the children are asked only when that test finds nothing.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        if (navHeader.hasPendingBindings()) {
            return true;
        }
        if (mapIntroDialog.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        // Passed on to the children so that data observed in the included layouts follows the same
        // lifecycle.
        super.setLifecycleOwner(owner);
        footerBinding.setLifecycleOwner(owner);
        navHeader.setLifecycleOwner(owner);
        mapIntroDialog.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches a generic variable id to its typed setter. An id not handled here returns
        // false, so the caller can tell the variable doesn't belong to this layout. A value of the
        // wrong type fails on its cast with ClassCastException.
        boolean variableSet = true;
        if (157 == variableId) {
            setError((Boolean) variable);
        }
        else if (107 == variableId) {
            setDrawerOpen((Boolean) variable);
        }
        else if (149 == variableId) {
            setLoading((Boolean) variable);
        }
        else if (171 == variableId) {
            setSubtitle((String) variable);
        }
        else if (122 == variableId) {
            // posInfo has no typed setter here, so the same steps run inline: store the value, set
            // bit 0x40, notify listeners, request a rebind.
            this.posInfo = (PosInfo) variable;
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(122);
            super.requestRebind();
        }
        else if (170 == variableId) {
            setTitle((String) variable);
        }
        else if (108 == variableId) {
            setNavVisible((Boolean) variable);
        }
        else if (159 == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (105 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        }
        else if (71 == variableId) {
            this.houseType = (HouseType) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter follows one pattern: store the value, set its own bit under the lock, notify
     * listeners of the property id, then request a rebind. Here error sets 0x4, which
     * executeBindings tests with 0x1004.
     */
    @Override
    public final void setError(@Nullable Boolean Error) {
        this.error = Error;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }
    @Override
    public final void setDrawerOpen(@Nullable Boolean DrawerOpen) {
        this.drawerOpen = DrawerOpen;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }
    @Override
    public final void setLoading(@Nullable Boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }
    @Override
    public final void setSubtitle(@Nullable String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(171);
        super.requestRebind();
    }
    @Override
    public final void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }
    @Override
    public final void setNavVisible(@Nullable Boolean NavVisible) {
        this.navVisible = NavVisible;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }
    @Override
    public final void setEnabled(@Nullable Boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.onClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    // local field 0 is the included page house binding, 1 the app bar binding
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Both cases set a bit and return true only when fieldId is 0, which makes the framework
        // schedule a rebind. Any other field id or local field returns false and is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangePageHouse(fieldId);
            case 1 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    /**
     * Sets bit 0x1 for a change reported with fieldId 0, the id for a whole-object change; other
     * ids return false.
     */
    public final boolean onChangePageHouse(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A setter that runs during this pass then
        // sets fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Values are read into locals once, so every branch uses the same snapshot.
        Boolean error = this.error;
        Boolean drawerOpen = this.drawerOpen;
        Boolean loading = this.loading;
        String subtitle = this.subtitle;
        PosInfo posInfo = this.posInfo;
        String title = this.title;
        Boolean navVisible = this.navVisible;
        Boolean enabled = this.enabled;
        View.OnClickListener onClickListener = this.onClickListener;

        if ((dirtyFlags & 0x1000L) != 0) {
                dirtyFlags |= 0x2000L;
        }
        // Each mask is 0x1000 plus one setter's bit. Example: after only a posInfo change the
        // flags are 0x40, so 0x40 & 0x1040 is non-zero and navHeader gets the new value while the
        // other branches are skipped.
        if ((dirtyFlags & 0x1040L) != 0) {
                this.navHeader.setPosInfo(posInfo);
        }
        if ((dirtyFlags & 0x1200L) != 0) {
                this.navHeader.setLoaded(enabled);
        }
        if ((dirtyFlags & 0x1020L) != 0) {
                this.navHeader.setTitle(subtitle);
        }
        if ((dirtyFlags & 0x1080L) != 0) {
                this.navHeader.setSubtitle(title);
        }
        // One listener is handed to all three children.
        if ((dirtyFlags & 0x1400L) != 0) {
                this.navHeader.setOnClickListener(onClickListener);
                this.mapIntroDialog.setOnClickListener(onClickListener);
                this.footerBinding.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x1004L) != 0) {
                this.navHeader.setVisible(error);
        }
        if ((dirtyFlags & 0x1010L) != 0) {
                AppUtils.setVisible(this.mapIntroDialog.getRoot(), loading);
        }
        if ((dirtyFlags & 0x1000L) != 0) {
                // Only the full-refresh bit reaches this branch. The gif view is therefore hidden
                // on the first pass and after each invalidateAll, never by a setter.
                this.gifView.setVisibility(View.GONE);
        }
        if ((dirtyFlags & 0x1100L) != 0) {
                AppUtils.setVisible(this.footerBinding.getRoot(), navVisible);
        }
        if ((dirtyFlags & 0x1008L) != 0) {
                this.footerBinding.setIsLoading(drawerOpen);
        }

        // Runs the children's pending bindings now, so the values pushed above take effect in this
        // same pass.
        executeBindingsOn(footerBinding);
        executeBindingsOn(navHeader);
        executeBindingsOn(mapIntroDialog);
    }

    static {
        // Six slots in all. The includes hang off the root at slot 0 and take slots 2, 3 and 4, in
        // the order of the layout names.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"page_house", "app_bar_main", "map_intro_dialog"},
            new int[] {2, 3, 4},
            new int[] {R.layout.page_house,R.layout.app_bar_main,R.layout.map_intro_dialog});
        
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_view, 5);
    }
}
