/*
 * Binds a count and an active flag onto a card: the count becomes the label text, and the active
 * flag picks the card, layout-tint and label colours and shows or hides the value text. Setters
 * and setVariable store a value, set its bit in mDirtyFlags under the instance lock and request a
 * rebind. executeBindings later takes and clears those bits and updates only the views whose bits
 * are set. invalidateAll sets the full-rebind bit, so the next pass applies every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.fenveria.tsf.R;

public final class BadgeBinding extends StatusTextBinding {
    /**
     * Lists views that have an id but no binding expression; the container gets slot 4 of the
     * array that mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Bit 0x10 requests a full rebind; bit 0x1 marks the count, bit 0x2 the active state.
    public long mDirtyFlags = -1L;
    public final CardView mboundView0;
    public final ConstraintLayout mboundView1;

    static {
        sViewsWithIds.put(R.id.container, 4);
    }

    public BadgeBinding(View view, DataBindingComponent component) {
        // mapBindings collects the layout's views into an array of five slots, and the private
        // constructor then picks its views out of that array.
        this(view, component, ViewDataBinding.mapBindings(component, view, 5, null, sViewsWithIds));
    }

    private BadgeBinding(View view, DataBindingComponent component, Object[] bindings) {
        // Slots 2 and 3 hold the two text views and slot 4 holds the container, in the order the
        // superclass constructor takes them.
        super(component, view, (View) bindings[4], (TextView) bindings[2], (TextView) bindings[3]);
        // A bound view's layout tag is only needed by mapBindings, so it is cleared once the view
        // has been captured.
        labelText.setTag(null);
        mboundView0 = (CardView) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (ConstraintLayout) bindings[1];
        mboundView1.setTag(null);
        valueText.setTag(null);
        setRootTag(view);
        // Marks everything dirty, so the first executeBindings applies both the count and the
        // active state even if no setter is ever called.
        invalidateAll();
    }

    /**
     * Sets only bit 0x2, so just the colour and visibility views are refreshed; the property id 37
     * is the same one that setVariable routes here.
     */
    public final void setActive(Boolean active) {
        this.mSelected = active;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are read and zeroed under the lock, so a setter that runs during this pass
        // sets its bit again for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Integer count = this.count;
        Boolean selected = this.mSelected;
        // The text is built only when the count bit or the full-rebind bit is set; otherwise it
        // stays null and the label text is left untouched below.
        String countText = (dirtyFlags & 0x11L) != 0L ? android.support.v4.media.StringJoins.join("", count) : null;
        int labelColor = 0;
        long selectedDirty = dirtyFlags & 0x12L;
        int cardColor;
        int layoutTint;
        int valueVisibility;
        if (selectedDirty != 0L) {
            // A null active value unboxes to false, so the card shows the inactive colours and the
            // value text is GONE.
            boolean isSelected = ViewDataBinding.safeUnbox(selected);
            if (selectedDirty != 0L) {
                // These branch bits go only into the local copy, and none of them is among the
                // bits tested further down.
                dirtyFlags |= isSelected ? 5440L : 2720L;
            }
            cardColor = ViewDataBinding.getColorFromResource(mboundView0, isSelected ? R.color.color_fae77d : R.color.color_c2d0dd);
            layoutTint = ViewDataBinding.getColorFromResource(mboundView1, isSelected ? R.color.color_fff8d0 : R.color.color_d8e5f2);
            int textColor = ViewDataBinding.getColorFromResource(labelText, isSelected ? R.color.color_ef4a23 : R.color.color_e9c5e2);
            // For active = true the value text is VISIBLE and each colour comes from the first
            // resource of its pair; for false it is GONE and the second resource is used.
            valueVisibility = isSelected ? View.VISIBLE : View.GONE;
            labelColor = textColor;
        } else {
            valueVisibility = 0;
            cardColor = 0;
            layoutTint = 0;
        }
        if ((0x11L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(labelText, countText);
        }
        if ((dirtyFlags & 0x12L) != 0L) {
            labelText.setTextColor(labelColor);
            mboundView0.setCardBackgroundColor(cardColor);
            valueText.setVisibility(valueVisibility);
            // Background tint lists exist only from API 21, so on older devices the layout keeps
            // its untinted background.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                mboundView1.setBackgroundTintList(Converters.convertColorToColorStateList(layoutTint));
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1, means a binding pass is still owed.
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assignment replaces the flags rather than ORing into them; 0x10 alone matches
            // both the 0x11 and the 0x12 tests in executeBindings.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked, so field changes never cause a rebind; updates arrive
        // only through the setters.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 123 stores the count and marks bit 0x1, and id 37 goes through setActive. Ids 161 and
        // 147 are cast and dropped, and any other id returns false so the caller knows this
        // binding does not take it. A value of the wrong type throws ClassCastException at the
        // cast.
        if (123 == variableId) {
            count = (Integer) variable;
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(123);
            super.requestRebind();
        } else if (37 == variableId) {
            setActive((Boolean) variable);
        } else if (161 == variableId) {
            // Accepted from the layout but not bound in this view.
            Boolean unused = (Boolean) variable;
        } else {
            if (147 != variableId) {
                return false;
            }
            Boolean unused = (Boolean) variable;
        }
        return true;
    }
}
