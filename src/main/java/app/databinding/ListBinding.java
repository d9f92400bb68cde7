/*
 * Implements the binding for a toolbar list screen with two bound lists. setFavorites and setItems
 * store a list, mark a dirty bit (2 or 4) and request a rebind. executeBindings then reads the
 * bits: it derives the button's alpha, enabled state and text colour from the favourites list, and
 * the root's visibility from the items list. invalidateAll sets bit 16, which both masks include,
 * so a full rebind refreshes every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenveria.tsf.R;
import com.google.android.material.button.MaterialButton;
import com.fenveria.tsf.imuse.ui.drawer.PushViewModel;

import java.util.ArrayList;

public final class ListBinding extends ToolbarListBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Maps each listed view id to its slot, 3 to 11, in the bindings array.
        viewIdMap.put(R.id.toolbar, 3);
        viewIdMap.put(R.id.frame_layout, 4);
        viewIdMap.put(R.id.subtitle_view, 5);
        viewIdMap.put(R.id.unused_text_view, 6);
        viewIdMap.put(R.id.activity_im_notification_recycler_view, 7);
        viewIdMap.put(R.id.relative_layout, 8);
        viewIdMap.put(R.id.progress_bar, 9);
        viewIdMap.put(R.id.view2, 10);
        viewIdMap.put(R.id.unused_constraint_layout, 11);
    }

    @Override // app.databinding.ToolbarListBinding
    public final void setItems(ArrayList items) {
        this.items = items;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        // 126 is the same id that setVariable routes to setItems; property listeners are told of
        // the change before the rebind is requested.
        notifyPropertyChanged(126);
        super.requestRebind();
    }

    @Override // app.databinding.ToolbarListBinding
    public final void setFavorites(ArrayList favorites) {
        this.favorites = favorites;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setter running during this
            // pass sets fresh bits for the next pass instead of having them lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ArrayList favoritesValue = this.favorites;
        ArrayList itemsValue = this.items;
        boolean itemsEmpty = true;
        int emptyVisibility = 0;
        float alpha;
        boolean hasFavorites;
        int textColor;
        // Mask 18 is bit 2 (favorites) or bit 16 (invalidateAll). A null list counts as empty, so
        // the button is disabled, fully opaque and given the fixed fallback colour. A non-empty
        // list enables it at 0.85 alpha with white text.
        if ((dirty & 18) != 0) {
            boolean favoritesEmpty;
            if (favoritesValue != null) {
                favoritesEmpty = favoritesValue.isEmpty();
            } else {
                favoritesEmpty = true;
            }
            if (favoritesValue != null) {
                favoritesValue.size();
            }
            if ((dirty & 18) != 0) {
                dirty |= favoritesEmpty ? 256 : 128;
            }
            alpha = favoritesEmpty ? 1.0f : 0.85f;
            hasFavorites = !favoritesEmpty;
            if ((dirty & 18) != 0) {
                dirty |= !favoritesEmpty ? 5120 : 2560;
            }
            textColor = !favoritesEmpty ? ViewDataBinding.getColorFromResource(this.button, android.R.color.white) : -2130706433;
        } else {
            alpha = 0.0f;
            textColor = 0;
            hasFavorites = false;
        }
        // Mask 20 is bit 4 (items) or bit 16. itemsEmpty starts true, so null items leave
        // emptyVisibility at 0 (VISIBLE), and any element switches it to 8 (GONE). For example,
        // setItems with a three-element list sets the root to GONE.
        if ((dirty & 20) != 0) {
            if (itemsValue != null) {
                itemsEmpty = itemsValue.isEmpty();
            }
            if (itemsValue != null) {
                itemsValue.size();
            }
            if ((dirty & 20) != 0) {
                dirty |= !itemsEmpty ? 64 : 32;
            }
            if (!itemsEmpty) {
                emptyVisibility = 8;
            }
        }
        if ((dirty & 18) != 0) {
            // View.setAlpha exists only from API level 11, hence the check.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.button.setAlpha(alpha);
            }
            this.button.setEnabled(hasFavorites);
            this.button.setTextColor(textColor);
        }
        if ((dirty & 20) != 0) {
            this.root.setVisibility(emptyVisibility);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // 16 is the bit that both masks in executeBindings test, so the next pass refreshes
            // the button and the root even if no setter ran.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        // 40 stores expanded without setting a dirty bit, so no rebind follows. 177 is accepted
        // and ignored. Unknown ids return false.
        if (40 == variableId) {
            this.expanded = (Boolean) variable;
        } else if (127 == variableId) {
            setFavorites((ArrayList) variable);
        } else if (126 == variableId) {
            setItems((ArrayList) variable);
        } else if (177 != variableId) {
            return false;
        } else {
            PushViewModel viewModel = (PushViewModel) variable;
        }
        return true;
    }

    public ListBinding(DataBindingComponent dataBindingComponent, View view, FrameLayout frameLayout, MaterialButton materialButton, RelativeLayout relativeLayout, View view2, ConstraintLayout constraintLayout, RecyclerView recyclerView, Toolbar toolbar, TextView textView) {
        super(dataBindingComponent, view, frameLayout, materialButton, relativeLayout, view2, constraintLayout, recyclerView, toolbar, textView);
    }
}
