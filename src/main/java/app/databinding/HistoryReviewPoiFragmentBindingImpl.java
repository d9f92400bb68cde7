/*
 * Binds a history list screen made of a wave loading indicator, a card that fades in or out, a
 * RecyclerView whose visibility depends on the item list, and a fixed message text. Setters store
 * a variable, set a dirty bit under the lock and request a rebind; executeBindings copies the bits
 * and updates only the affected views. Bit 1 tracks the loading field, bit 2 the empty field, bit
 * 4 the items and bit 8 a full refresh. setLoading writes the loading field, which executeBindings
 * reads into the local named empty, and setEmpty works the same way in reverse.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.fenveria.tsf.R;
import com.fenveria.tsf.ui.customize.WaveLoading;
import com.fenveria.tsf.util.AppUtils;

import java.util.ArrayList;

public final class HistoryReviewPoiFragmentBindingImpl extends HistoryReviewPoiFragmentBinding {
    public final CardView card;
    public long dirtyFlags = -1L;

    public HistoryReviewPoiFragmentBindingImpl(View root, DataBindingComponent component) {
        // All five slots are filled from layout tags; no id table is passed.
        this(root, component, ViewDataBinding.mapBindings(component, root, 5, null, null));
    }

    private HistoryReviewPoiFragmentBindingImpl(View root, DataBindingComponent component, Object[] bindings) {
        // Slot 2 is the message text, slot 3 the list and slot 4 the wave loader; slot 1, the
        // card, is kept by this class.
        super(root, (TextView) bindings[2], component, (RecyclerView) bindings[3], (WaveLoading) bindings[4]);
        this.waveLoading.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.card = (CardView) bindings[1];
        this.card.setTag(null);
        this.recyclerView.setTag(null);
        this.messageText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void setItems(ArrayList items) {
        this.items = items;
        synchronized(this) {
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public final void setLoading(Boolean empty) {
        this.loading = empty;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(148);
        super.requestRebind();
    }

    @Override
    public final void setEmpty(Boolean loading) {
        this.empty = loading;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Boolean empty = this.loading;
        Boolean loading = this.empty;
        ArrayList items = this.items;
        boolean emptyValue;
        // Mask 9 means the loading field changed or a full refresh is pending; its unboxed value,
        // with null counted as false, drives the wave loader.
        if ((9L & dirtyFlags) != 0L) {
            emptyValue = ViewDataBinding.safeUnbox(empty);
        } else {
            emptyValue = false;
        }

        // Mask 10 means the empty field changed or a full refresh is pending; its unboxed value
        // decides the card's alpha animation.
        boolean loadingValue = (10L & dirtyFlags) != 0L ? ViewDataBinding.safeUnbox(loading) : false;

        long itemsFlags = 13L & dirtyFlags;
        boolean itemsEmpty;
        if (itemsFlags != 0L) {
            // A null list counts as empty, just like a list with no elements.
            if (items != null) {
                itemsEmpty = items.isEmpty();
            } else {
                itemsEmpty = true;
            }

            if (items != null) {
                items.size();
            }

            if (itemsFlags != 0L) {
                if (itemsEmpty) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }
        } else {
            itemsEmpty = false;
        }

        boolean hideList;
        // Bit 128 is set only for a null or empty list; in that case the list is hidden unless the
        // loading field is true.
        if ((128L & dirtyFlags) != 0L) {
            emptyValue = ViewDataBinding.safeUnbox(empty);
            hideList = !emptyValue;
        } else {
            hideList = false;
        }

        long listFlags = 13L & dirtyFlags;
        int listVisibility;
        if (listFlags != 0L) {
            // A non-empty list is always shown. Example: an empty list with loading false gives 8
            // (GONE); an empty list with loading true, or any non-empty list, gives 0 (VISIBLE).
            if (!itemsEmpty) {
                hideList = false;
            }

            if (listFlags != 0L) {
                dirtyFlags |= hideList ? 32L : 16L;
            }

            if (hideList) {
                listVisibility = 8;
            } else {
                listVisibility = 0;
            }
        } else {
            listVisibility = 0;
        }

        if ((9L & dirtyFlags) != 0L) {
            AppUtils.setWaveLoading(this.waveLoading, emptyValue);
        }

        if ((10L & dirtyFlags) != 0L) {
            AppUtils.animateAlpha(this.card, loadingValue, null);
        }

        // Mask 13 includes the loading bit because the empty-list case reads the loading field.
        if ((13L & dirtyFlags) != 0L) {
            this.recyclerView.setVisibility(listVisibility);
        }

        // The message depends on no variable, so it is written only on a full refresh, by
        // formatting empty_format with the loading_card_title string.
        if ((dirtyFlags & 8L) != 0L) {
            TextView messageText = this.messageText;
            TextViewBindingAdapter.setText(messageText, messageText.getResources().getString(R.string.empty_format, this.messageText.getResources().getString(R.string.loading_card_title)));
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Only the full-refresh bit is needed, because it is part of every mask that
            // executeBindings checks.
            this.dirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Ids 148, 155 and 52 go to setLoading, setEmpty and setItems; any other id returns false.
        if (148 == variableId) {
            this.setLoading((Boolean) variable);
            handled = true;
        } else if (155 == variableId) {
            this.setEmpty((Boolean) variable);
            handled = true;
        } else if (52 == variableId) {
            this.setItems((ArrayList) variable);
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }
}
