/*
 * Drives a loading card layout from three variables: a wave animation, a card that fades in or
 * out, a list whose visibility depends on its items, and a fixed title. setLoading stores into
 * mEmpty, setEmpty stores into mLoading, and setItems stores into mItems. Each setter sets its own
 * bit in dirtyFlags (1, 4 or 2; 8 means a full rebind) and requests a rebind. executeBindings
 * snapshots and clears the flags, then touches only the views whose inputs changed.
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

public final class LoadingCardBinding extends HistoryReviewGuideFragmentBinding {

    public final CardView card;
    public long dirtyFlags;

    public LoadingCardBinding(View view, DataBindingComponent dataBindingComponent) {
        // mapBindings resolves 5 tagged views, which the private constructor reads as the root
        // layout (0), card (1), title (2), list (3) and wave view (4).
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, null));
    }

    private LoadingCardBinding(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        super(view, (TextView) bindings[2], dataBindingComponent, (RecyclerView) bindings[3], (WaveLoading) bindings[4]);
        // -1 marks everything dirty until invalidateAll narrows it to 8, so the first pass sets
        // the wave, card, list visibility and title.
        this.dirtyFlags = -1L;
        this.waveLoading.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.card = (CardView) bindings[1];
        this.card.setTag(null);
        this.recyclerView.setTag(null);
        this.titleView.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void setLoading(Boolean bl) {
        // The Boolean passed here is stored in mEmpty. executeBindings reads mEmpty both for the
        // wave animation and to decide whether an empty list stays visible.
        this.mEmpty = bl;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }

    @Override
    public final void setEmpty(Boolean bl) {
        // The Boolean passed here is stored in mLoading, which is read only to show or hide the
        // card.
        this.mLoading = bl;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    public final void setItems(ArrayList arrayList) {
        this.mItems = arrayList;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean empty = this.mEmpty;
        ArrayList items = this.mItems;
        Boolean loading = this.mLoading;
        boolean showWave;
        // Mask 9 is bit 1 plus the full-rebind bit; a null value unboxes to false.
        if ((dirtyFlags & 9L) != 0L) {
            showWave = ViewDataBinding.safeUnbox(empty);
        } else {
            showWave = false;
        }
        long itemsFlags = dirtyFlags & 0xbL;
        boolean itemsEmpty;
        // A null list counts as empty.
        if (itemsFlags != 0L) {
            if (items != null) {
                itemsEmpty = items.isEmpty();
            } else {
                itemsEmpty = true;
            }
            if (items != null) {
                items.size();
            }
            if (itemsFlags != 0L) {
                dirtyFlags |= itemsEmpty ? 0x80L : 0x40L;
            }
        } else {
            itemsEmpty = false;
        }
        boolean showCard = (dirtyFlags & 0xcL) != 0L ? ViewDataBinding.safeUnbox(loading) : false;
        boolean hideList;
        // 0x80 is set only when the list is empty; the list is then hidden exactly when mEmpty is
        // false or null. Example: with no items, an mEmpty of true leaves the list visible, while
        // an mEmpty of null hides it.
        if ((dirtyFlags & 0x80L) != 0L) {
            showWave = ViewDataBinding.safeUnbox(empty);
            hideList = !showWave;
        } else {
            hideList = false;
        }
        long listFlags = dirtyFlags & 0xbL;
        int listVisibility;
        if (listFlags != 0L) {
            // The list is hidden only when it is empty and nothing is loading.
            if (!itemsEmpty) {
                hideList = false;
            }
            if (listFlags != 0L) {
                dirtyFlags |= hideList ? 32L : 16L;
            }
            // 8 is View.GONE and 0 is View.VISIBLE.
            listVisibility = hideList ? 8 : 0;
        } else {
            listVisibility = 0;
        }
        if ((dirtyFlags & 9L) != 0L) {
            AppUtils.setWaveLoading(this.waveLoading, showWave);
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            // Runs when mLoading changes or on a full rebind, passing null as the third argument.
            AppUtils.animateAlpha(this.card, showCard, null);
        }
        if ((dirtyFlags & 0xbL) != 0L) {
            this.recyclerView.setVisibility(listVisibility);
        }
        // Only bit 8 writes the title, so it is set on the first pass and after invalidateAll and
        // never changes with the variables. The text is the empty_format string filled with
        // loading_card_title.
        if ((dirtyFlags & 8L) != 0L) {
            TextView titleView = this.titleView;
            TextViewBindingAdapter.setText(titleView,
                    titleView.getResources().getString(R.string.empty_format, this.titleView.getResources().getString(R.string.loading_card_title)));
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int n, Object object, int n2) {
        return false;
    }

    @Override
    public final boolean setVariable(int n, Object object) {
        // Ids 148, 168 and 155 go to setLoading, setItems and setEmpty; any other id returns
        // false.
        if (148 == n) {
            this.setLoading((Boolean) object);
            return true;
        }
        if (168 == n) {
            this.setItems((ArrayList) object);
            return true;
        }
        if (155 == n) {
            this.setEmpty((Boolean) object);
            return true;
        }
        return false;
    }
}
