/*
 * Concrete binding for a badge item with a root ConstraintLayout and a name text. The root's left
 * and right margins follow a selected flag and an enabled flag. The name shows the subtitle, or a
 * placeholder of spaces on a tinted background when there is none. Setters store a value, set one
 * dirty bit (selected 0x1, enabled 0x2, subtitle 0x8) and request a rebind, while invalidateAll
 * uses 0x20; executeBindings applies only the parts whose bits are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.fenveria.tsf.emnu.HouseType;
import com.fenveria.tsf.util.AppUtils;

public final class StatusBadgeBinding extends FunShortcutItemBinding  {

    /**
     * Untagged view ids mapped to slots 2 and 3; R.id.layout resolves from the constraintlayout
     * library R imported above, while the icon id comes from the app R.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        sViewIds.put(R.id.layout, 2);
        sViewIds.put(com.fenveria.tsf.R.id.icon, 3);
    }
    // views
    public final ConstraintLayout mboundView0;

    public StatusBadgeBinding(View root, DataBindingComponent bindingComponent) {
        // Four slots: root at 0, name at 1, and the two ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewIds));
    }
    private StatusBadgeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives the root first and the binding component last, with the icon from slot
        // 3 and the name text from slot 1.
        super(root
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            , bindingComponent
            );
        // checked cast of a view that no binding uses
        ConstraintLayout layout = (ConstraintLayout) bindings[2];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the layout tags that mapBindings used to locate these views.
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is part of every mask in executeBindings, so a full invalidate
                // reapplies both margins and the subtitle. The constructor's call runs after the
                // all-ones field initializer, so the flags end at 0x20.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (55 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (82 == variableId) {
            setEnabledState((java.lang.Boolean) variable);
        }
        else if (71 == variableId) {
            // houseType is assigned directly, with no dirty bit, notification or rebind, and
            // executeBindings does not read it.
            this.houseType = (HouseType) variable;
        }
        else if (64 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (63 == variableId) {
            // accepted, but this layout does not use the value
            java.lang.Integer visibleState = (java.lang.Integer) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setSelected(java.lang.Boolean Selected) {
        this.selected = Selected;
        // Bit 0x1 marks the selected flag, which drives the left margin.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Override
    public final void setEnabledState(java.lang.Boolean EnabledState) {
        this.enabled = EnabledState;
        // Bit 0x2 marks the enabled flag, which drives the right margin.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    @Override
    public final void setSubtitle(java.lang.String Subtitle) {
        this.subtitle = Subtitle;
        // Bit 0x8 marks the subtitle, which drives the name text and its background.
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter running meanwhile sets
        // fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean Selected = selected;
        java.lang.Boolean EnabledState = enabled;
        java.lang.String Subtitle = subtitle;

        float subtitlePaddingLeft = 0;
        float subtitlePaddingRight = 0;
        boolean SubtitleEmpty = false;
        int subtitleTextColor = 0;
        boolean subtitleIsNotEmpty = false;
        java.lang.String subtitleNameSubtitle = null;

        // The selected flag picks the left margin: true uses the fab_margin dimension, while false
        // or null uses eight_dp; bits 0x40 and 0x80 stay in the local copy.
        if ((dirtyFlags & 0x21L) != 0) {
                boolean selectedValue = ViewDataBinding.safeUnbox(Selected);
                if (selectedValue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
                // read Selected ? larger dimension : smaller dimension
                subtitlePaddingLeft = ((selectedValue) ? (mboundView0.getResources().getDimension(com.fenveria.tsf.R.dimen.fab_margin)) : (mboundView0.getResources().getDimension(com.fenveria.tsf.R.dimen.eight_dp)));
        }
        // The same choice drives the right margin from the enabled flag, again with null treated
        // as false.
        if ((dirtyFlags & 0x22L) != 0) {
                boolean enabledValue = ViewDataBinding.safeUnbox(EnabledState);
                if (enabledValue) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
                // read EnabledState ? larger dimension : smaller dimension
                subtitlePaddingRight = ((enabledValue) ? (mboundView0.getResources().getDimension(com.fenveria.tsf.R.dimen.fab_margin)) : (mboundView0.getResources().getDimension(com.fenveria.tsf.R.dimen.eight_dp)));
        }
        // Both null tests come from the one Subtitle value, so they are opposite. For example, a
        // null subtitle gives the run of spaces on the page_change_hint_light colour, while "Gate"
        // shows "Gate" on a transparent background.
        if ((dirtyFlags & 0x28L) != 0) {


                // read Subtitle == null
                SubtitleEmpty = (Subtitle) == (null);
                // read Subtitle != null
                subtitleIsNotEmpty = (Subtitle) != (null);
            if((dirtyFlags & 0x28L) != 0) {
                if(SubtitleEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x28L) != 0) {
                if(subtitleIsNotEmpty) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

                // read Subtitle != null ? @android:color/transparent : placeholder color
                subtitleTextColor = ViewDataBinding.getColorFromResource(name, ((subtitleIsNotEmpty) ? (android.R.color.transparent) : (com.fenveria.tsf.R.color.page_change_hint_light)));
                // read Subtitle == null ? "           " : Subtitle
                subtitleNameSubtitle = ((SubtitleEmpty) ? ("           ") : (Subtitle));
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // getDimension returns a pixel size as a float, which the AppUtils margin helpers
            // receive unchanged.
            AppUtils.setMarginRight(this.mboundView0, subtitlePaddingRight);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            AppUtils.setMarginLeft(this.mboundView0, subtitlePaddingLeft);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // The resource colour becomes the name's background as a ColorDrawable, not its text
            // colour.
            ViewBindingAdapter.setBackground(this.name, Converters.convertColorToDrawable(subtitleTextColor));
            TextViewBindingAdapter.setText(this.name, subtitleNameSubtitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
