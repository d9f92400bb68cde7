/*
 * Keeps a list row's variables and, on each rebind, writes them onto the root view, which must be
 * a TextView. Each typed setter stores its value and calls changed(). executeBindings then clears
 * the flag and rewrites the text, the selected state and the click listener in full, whichever
 * variable changed.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fenveria.tsf.emnu.HouseType;

import kotlin.Pair;

/**
 * Binding of layout/filter_list_item.xml (a floor row of the guide map): the row shows the
 * floor's name (first of priceRange), is marked selected while active and reports taps to its
 * click listener.
 */
public final class HouseFilterBindingImpl extends HouseFilterBinding {
    /**
     * Starts at -1, so the binding counts as pending even before the constructor's invalidateAll
     * sets it to 1.
     */
    private long dirtyFlags = -1L;

    public HouseFilterBindingImpl(@Nullable DataBindingComponent component, View root) {
        super(component, root, 0);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flag to 1 instead of OR-ing bits, because any change redraws everything. No
     * property-change notification is sent, only a rebind request.
     */
    private void changed() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override public void setActive(Boolean active) { this.active = active; changed(); }
    @Override public void setHouseType(HouseType houseType) { this.houseType = houseType; changed(); }
    @Override public void setPriceRange(Pair priceRange) { this.priceRange = priceRange; changed(); }
    @Override public void setOnClickListener(@Nullable View.OnClickListener listener) { this.clickListener = listener; changed(); }
    @Override public void setSelected(Boolean selected) { this.mSelected = selected; changed(); }

    @Override
    public void invalidateAll() {
        changed();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Always false, so this row's variables can be set only through the typed setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // For example, priceRange (3, x) shows "3" and a null priceRange clears the text. An
        // active of null or false leaves the row unselected.
        TextView row = (TextView) getRoot();
        row.setText(priceRange != null ? String.valueOf(priceRange.getFirst()) : null);
        row.setSelected(Boolean.TRUE.equals(active));
        row.setOnClickListener(clickListener);
    }
}
