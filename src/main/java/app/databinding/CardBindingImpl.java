/*
 * Binds a card item's label text and its left and right margins to three variables: checked, title
 * and selected. Each setter stores its value, raises one bit in mDirtyFlags, notifies the property
 * id and requests a rebind. executeBindings then takes and clears the bits under the object lock
 * and refreshes only the views whose bit, or the 0x8 all-bits flag, is set. The views are passed
 * in ready-made by the caller rather than looked up from the root.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.fenveria.tsf.R;

public final class CardBindingImpl extends EventSearchTagItemHomeBinding {

    /**
     * Maps the bindings view id to index 2 of the binding view array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bindings, 2);
    }
    /**
     * Pending-change bits: 0x1 checked, 0x2 title, 0x4 selected, 0x8 everything. It starts at 0
     * because the constructor does not call invalidateAll, so nothing is pending until a setter or
     * invalidateAll runs.
     */
    public long mDirtyFlags;

    public CardBindingImpl(DataBindingComponent bindingComponent, View root, CardView cardView, TextView labelView,
            ImageView rightIcon) {
        super(bindingComponent, root, cardView, labelView, rightIcon);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assignment replaces the bits rather than ORing them in, because the 0x8 bit
                // alone matches every mask tested in executeBindings (0x9, 0xc and 0xa).
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (55 == variableId) {
            setChecked((Boolean) variable);
        }
        else if (164 == variableId) {
            setTitle((String) variable);
        }
        else if (82 == variableId) {
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setChecked(Boolean Checked) {
        // The value is stored before its dirty bit is raised and the rebind is requested, so the
        // next executeBindings reads the new value.
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Override
    public final void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }
    @Override
    public final void setSelected(Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and reset under the lock, so a change arriving during the pass
        // raises fresh bits for the next pass instead of being cleared unseen.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean checked = mChecked;
        String title = mTitle;
        Boolean selected = mSelected;
        float marginRight = 0f;
        float marginLeft = 0f;

        // Mask 0x9 is checked or all. For example, after setChecked(true) alone the flags are 0x1,
        // so only the left margin is recomputed. Both 0x1 & 0xc and 0x1 & 0xa are zero, which
        // leaves the right margin and the label alone.
        if ((dirtyFlags & 0x9L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset checked gets the four_dp
            // margin.
            boolean checkedBoolean0 = ViewDataBinding.safeUnbox(checked);
            if((dirtyFlags & 0x9L) != 0) {
                if(checkedBoolean0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if (checkedBoolean0) {
                    marginLeft = getRoot().getResources().getDimension(R.dimen.fab_margin);
            } else {
                    marginLeft = getRoot().getResources().getDimension(R.dimen.four_dp);
            }
        }
        // The right margin follows the same pattern, keyed on selected with mask 0xc (selected or
        // all).
        if ((dirtyFlags & 0xcL) != 0) {
            boolean selectedBoolean0 = ViewDataBinding.safeUnbox(selected);
            if((dirtyFlags & 0xcL) != 0) {
                if(selectedBoolean0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if (selectedBoolean0) {
                    marginRight = getRoot().getResources().getDimension(R.dimen.fab_margin);
            } else {
                    marginRight = getRoot().getResources().getDimension(R.dimen.four_dp);
            }
        }
        // Both margins are resolved before either is applied to the root view, and each is written
        // only when its own bit was dirty.
        if ((dirtyFlags & 0xcL) != 0) {
            com.fenveria.tsf.util.AppUtils.setMarginRight(getRoot(), marginRight);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            com.fenveria.tsf.util.AppUtils.setMarginLeft(getRoot(), marginLeft);
        }
        // Mask 0xa is title or all; a null title is handed straight to the text adapter.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.labelView, title);
        }
    }
}
