/*
 * Binds a tag item, made of a card and a title text, to three variables: a selected flag, a
 * visible flag and a label. Each setter stores its value, sets a dirty bit under the object's lock
 * and requests a rebind. executeBindings then sets the card's left margin from the selected flag,
 * its right margin from the visible flag and the title text from the label, each only when its own
 * bit or the full-rebind bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenveria.tsf.R;
import com.fenveria.tsf.util.AppUtils;

public final class EventSearchTagItemBindingImpl extends ImageLabelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView titleView;
    /**
     * Bits: 0x1 selected, 0x2 label, 0x4 visible, 0x8 full rebind. The -1 start value is replaced
     * with 0x8 by the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;

    static {
        // Slot 2 is located by its id and passed to the superclass as an image view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bindings, 2);
    }

    public EventSearchTagItemBindingImpl(@NonNull View root, DataBindingComponent dataBindingComponent) {
        // Three slots: 0 holds the card, 1 the title text and 2 the image.
        this(dataBindingComponent, root,
                ViewDataBinding.mapBindings(dataBindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private EventSearchTagItemBindingImpl(DataBindingComponent dataBindingComponent, @NonNull View root, Object[] bindings) {
        super(dataBindingComponent, root, (ImageView) bindings[2]);

        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);

        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);

        // Links the root view to this binding and schedules the first full pass.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void setSelected(@Nullable Boolean selected) {
        this.mSelectedFlag = selected;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public final void setVisible(@Nullable Boolean visibleFlag) {
        this.mVisibleFlag = visibleFlag;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    public final void setLabel(@Nullable String label) {
        this.mLabel = label;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(164);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long mDirtyFl = 0L;
        Boolean selectedFlag;
        String label;
        Boolean visibleFlag;
        synchronized (this) {
            mDirtyFl = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        selectedFlag = this.mSelectedFlag;
        label = this.mLabel;
        visibleFlag = this.mVisibleFlag;

        long dirtyFlags;
        boolean selectedUnbox;
        float dimSel;
        boolean visibleUnbox;
        float dimVis;

        // The selected flag, with null treated as false, chooses one of two dimension resources
        // for the left margin: 0x7f0700af when true, 0x7f0700ad when false.
        dirtyFlags = (mDirtyFl & 0x9L);
        selectedUnbox = false;
        dimSel = 0.0f;
        if (dirtyFlags != 0L) {
            selectedUnbox = ViewDataBinding.safeUnbox(selectedFlag);
            if (dirtyFlags != 0L) {
                if (selectedUnbox) {
                    mDirtyFl |= 0x20L;
                } else {
                    mDirtyFl |= 0x10L;
                }
            }
            dimSel = selectedUnbox ?
                    this.cardView.getResources().getDimension(0x7f0700af) :
                    this.cardView.getResources().getDimension(0x7f0700ad);
        }
        visibleUnbox = false;
        dimVis = 0.0f;
        // The visible flag uses the same two dimensions for the right margin, under mask 0xc.
        dirtyFlags = (mDirtyFl & 0xcL);
        if (dirtyFlags != 0L) {
            visibleUnbox = ViewDataBinding.safeUnbox(visibleFlag);
            if (dirtyFlags != 0L) {
                if (visibleUnbox) {
                    mDirtyFl |= 0x80L;
                } else {
                    mDirtyFl |= 0x40L;
                }
            }
            dimVis = visibleUnbox ?
                    this.cardView.getResources().getDimension(0x7f0700af) :
                    this.cardView.getResources().getDimension(0x7f0700ad);
        }
        // Margins go through AppUtils helpers with the float pixel size that getDimension
        // returned.
        if ((0xcL & mDirtyFl) != 0L) {
            AppUtils.setMarginRight(this.cardView, dimVis);
        }
        if ((mDirtyFl & 0x9L) != 0L) {
            AppUtils.setMarginLeft(this.cardView, dimSel);
        }
        // Label text is written under mask 0xa, and a null label is passed to the text adapter as
        // it is.
        if ((mDirtyFl & 0xaL) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, label);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x8, which every mask in executeBindings includes, so the
            // next pass refreshes margins and text.
            this.mDirtyFlags = 0x8L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 55, 164 and 82 go to setSelected, setLabel and setVisible, and any other id returns
        // false. A value of the wrong type throws ClassCastException.
        if (55 == variableId) {
            this.setSelected((Boolean) variable);
        } else if (164 == variableId) {
            this.setLabel((String) variable);
        } else if (82 != variableId) {
            return false;
        } else {
            this.setVisible((Boolean) variable);
        }
        return true;
    }
}
