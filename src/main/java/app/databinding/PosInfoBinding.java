/*
 * Binds a main app bar layout with a title, a subtitle, a logo include and a bottom-bar include
 * that receives position info and an enabled flag. Setters store a value, set a bit in mDirtyFlags
 * and request a rebind. executeBindings clears the bits under the lock and pushes changed values
 * to the text views and includes. It then always runs both included bindings, so their own pending
 * work finishes in the same pass. Bit 0x200 is the full-refresh bit found in every mask, and
 * pending state and the lifecycle owner are shared with both includes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenveria.tsf.R;
import com.fenveria.tsf.model.PosInfo;
import com.fenveria.tsf.util.AppUtils;

public final class PosInfoBinding extends AppBarMainBinding {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    public static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Bits: 1 content_main change, 2 zoom_pic_dialog change, 4 visible, 0x10 title, 0x20 position
     * info, 0x40 subtitle, 0x80 loaded, 0x200 full refresh. The field starts at 0 and the
     * constructor sets nothing, so no pass is pending until a setter or invalidateAll runs.
     */
    public long mDirtyFlags;

    static {
        // For the view at index 0, the content_main and zoom_pic_dialog layouts are registered as
        // included bindings at indices 3 and 4.
        sIncludes.setIncludes(0, new String[]{"content_main", "zoom_pic_dialog"}, new int[]{3, 4},
                new int[]{R.layout.content_main, R.layout.zoom_pic_dialog});
        sViewsWithIds = new SparseIntArray();
        // Views with ids but no expressions get indices 5 to 7.
        sViewsWithIds.put(R.id.app_bar_layout, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(com.fenveria.tsf.R.id.tab_layout, 7);
    }
    
    @java.lang.Override()
    public void setOnClickListener(@org.jetbrains.annotations.Nullable()
    android.view.View.OnClickListener VofOnClickListener) {
    }
    
    @java.lang.Override()
    public void setLoaded(@org.jetbrains.annotations.Nullable()
    java.lang.Boolean Loaded) {
        this.mLoaded = Loaded;
        synchronized (this) {
            // Bit 0x80 drives the enabled flag of bottomBar.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }
    
    @java.lang.Override()
    public void setPosInfo(@org.jetbrains.annotations.Nullable()
    com.fenveria.tsf.model.PosInfo PosInfo) {
        this.mPosInfo = PosInfo;
        synchronized (this) {
            // Bit 0x20 drives the position info of bottomBar.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    
    @java.lang.Override()
    public void setSubtitle(@org.jetbrains.annotations.Nullable()
    java.lang.String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized (this) {
            // Bit 0x40 drives both the subtitle text and its visibility.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }
    
    @java.lang.Override()
    public void setTitle(@org.jetbrains.annotations.Nullable()
    java.lang.String Title) {
        this.mTitle = Title;
        synchronized (this) {
            // Bit 0x10 drives the title text.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(171);
        super.requestRebind();
    }
    
    @java.lang.Override()
    public void setVisible(@org.jetbrains.annotations.Nullable()
    java.lang.Boolean Visible) {
        this.mVisible = Visible;
        synchronized (this) {
            // Bit 4 drives the visibility of the logo include's root view.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }
    
    @java.lang.Override()
    public final void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared in one locked step, so a setter racing this pass keeps its
        // bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Boolean visible = this.mVisible;
        String title = this.mTitle;
        PosInfo posInfo = this.mPosInfo;
        String subtitle = this.mSubtitle;
        Boolean loaded = this.mLoaded;
        // Each mask pairs one variable bit with 0x200, so a full refresh reapplies all five
        // values.
        long visibleChanged = 0x204L & dirtyFlags;
        long titleChanged = 0x210L & dirtyFlags;
        long posInfoChanged = 0x220L & dirtyFlags;
        // hasSubtitle is true only when the subtitle bit is set and the text is non-null; for a
        // null subtitle the text is cleared and false is passed to bindVisibility.
        boolean hasSubtitle = false;
        long subtitleChanged = 0x240L & dirtyFlags;
        if (subtitleChanged != 0L && subtitle != null) {
            hasSubtitle = true;
        }
        long loadedChanged = dirtyFlags & 0x280L;
        if (posInfoChanged != 0L) {
            // Values are pushed into the includes before executeBindingsOn below, so the includes
            // apply them in this same pass.
            bottomBar.setPosInfo(posInfo);
        }
        if (loadedChanged != 0L) {
            bottomBar.setEnabledFlag(loaded);
        }
        if (subtitleChanged != 0L) {
            TextViewBindingAdapter.setText(subtitleView, subtitle);
            AppUtils.bindVisibility(subtitleView, hasSubtitle, null);
        }
        if (titleChanged != 0L) {
            TextViewBindingAdapter.setText(titleView, title);
        }
        if (visibleChanged != 0L) {
            AppUtils.bindVisible(logoBinding.getRoot(), visible);
        }
        // These two calls run on every pass, even when no local bit was set.
        ViewDataBinding.executeBindingsOn(bottomBar);
        ViewDataBinding.executeBindingsOn(logoBinding);
    }

    /**
     * Returning true lets the binding library request a rebind. Bit 1 is tested by no mask in
     * executeBindings, so the pass it starts only clears the bit and runs the includes.
     */
    public final boolean onChangeContentMain(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }
    
    @java.lang.Override()
    public boolean hasPendingBindings() {
        // Own bits are checked first, then each include, so a change pending in either include
        // also counts as pending here.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (bottomBar.hasPendingBindings()) {
            return true;
        }
        if (logoBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @java.lang.Override()
    public final boolean onFieldChange(int localFieldId, @org.jetbrains.annotations.NotNull()
    java.lang.Object object, int fieldId) {
        // Local field 0 goes to onChangeContentMain and 1 sets bit 2; any other id reports no
        // change.
        if (localFieldId != 0) {
            boolean changed = false;
            if (localFieldId != 1) {
                return false;
            }
            // zoom pic dialog include
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        return onChangeContentMain(fieldId);
    }
    
    @java.lang.Override()
    public boolean setVariable(int variableId, @org.jetbrains.annotations.NotNull()
    java.lang.Object variable) {
        // Routes a generic variable id to its typed setter. A value of the wrong type throws
        // ClassCastException, and an unknown id returns false.
        if (157 == variableId) {
            setVisible((Boolean) variable);
        } else if (149 == variableId) {
            // accepted but not bound in this layout
        } else if (171 == variableId) {
            setTitle((String) variable);
        } else if (122 == variableId) {
            setPosInfo((PosInfo) variable);
        } else if (170 == variableId) {
            setSubtitle((String) variable);
        } else if (159 == variableId) {
            setLoaded((Boolean) variable);
        } else {
            if (105 != variableId) {
                return false;
            }
            setOnClickListener((View.OnClickListener) variable);
        }
        return true;
    }
    
    @java.lang.Override()
    public void setLifecycleOwner(@org.jetbrains.annotations.Nullable()
    androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is also passed to both includes, so they observe with the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        bottomBar.setLifecycleOwner(lifecycleOwner);
        logoBinding.setLifecycleOwner(lifecycleOwner);
    }
    
    @java.lang.Override()
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x200 is set; each include is then invalidated so it redoes everything as well,
            // and one pass is scheduled.
            mDirtyFlags = 512L;
        }
        bottomBar.invalidateAll();
        logoBinding.invalidateAll();
        requestRebind();
    }
    
    public PosInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, app.databinding.ContentMainBinding bottomBar, android.widget.TextView subtitleView, android.widget.TextView titleView, app.databinding.WebViewBinding logoBinding, androidx.appcompat.widget.Toolbar toolbar, com.google.android.material.tabs.TabLayout tabLayout) {
        // Includes and views arrive already mapped; this constructor neither clears tags nor calls
        // invalidateAll.
        super(bindingComponent, root, bottomBar, subtitleView, titleView, logoBinding, toolbar, tabLayout);
    }
}
