/*
 * Concrete search-bar binding that wires a text view, an action button, a clear icon and a panel
 * to five layout variables. Each setter stores its value, sets one dirty bit (items 0x1, listener
 * 0x2, results 0x4, query 0x8, panel 0x10) and requests a rebind, while invalidateAll uses 0x20.
 * The items ObservableField is also registered as local field 0, so its own changes come back
 * through onFieldChange. executeBindings then derives helper bits above 0x20 in a local copy,
 * which it uses to decide the action button's visibility from the panel flag, the result list and
 * the current text.
 */
package app.databinding;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.fenveria.tsf.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenveria.tsf.util.AppUtils;

import app.delegate.CallbackDispatcher;

import java.util.ArrayList;

public final class SearchBarBinding extends SearchBinding2  {

    /**
     * Ids of untagged views and their slots 5 to 8 in the bindings array; slots 0 to 4 come from
     * tagged views.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        sViewIds.put(R.id.clear_icon, 5);
        sViewIds.put(R.id.view, 6);
        sViewIds.put(R.id.relative_layout, 7);
        sViewIds.put(R.id.result_list, 8);
    }
    // listeners
    public final CallbackDispatcher mCallback4 = new CallbackDispatcher(this, 23);
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    // views
    public final RelativeLayout mboundView4;

    public SearchBarBinding(View root, DataBindingComponent bindingComponent) {
        // Nine slots: the five tagged views plus the four ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewIds));
    }
    private SearchBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (MaterialButton) bindings[3]
            , (ImageView) bindings[5]
            , (TextInputEditText) bindings[2]
            , (RecyclerView) bindings[8]
            , (View) bindings[1]
            );
        // checked casts of views that no binding uses
        ProgressBar progressCircular = (ProgressBar) bindings[7];
        TextInputLayout searchInputLayout = (TextInputLayout) bindings[6];
        // Clears the layout tags that mapBindings used to locate these views.
        this.actionButton.setTag(null);
        this.ivEmpty.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView4 = (RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.backgroundView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is part of every input mask executeBindings tests, so a full invalidate
                // reapplies everything, including the text watcher that is attached only under
                // 0x20.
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
        // Ids: 78 items, 105 listener, 80 results, 70 query, 79 panel flag; any other id returns
        // false without storing anything.
        if (78 == variableId) {
            setItems((ObservableField) variable);
        }
        else if (105 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        }
        else if (80 == variableId) {
            setResults((ArrayList) variable);
        }
        else if (70 == variableId) {
            setQuery((java.lang.String) variable);
        }
        else if (79 == variableId) {
            setPanelVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setItems(ObservableField Items) {
        // updateRegistration(0, ...) observes the new ObservableField as local field 0 and drops
        // the observer on the previous one; passing null only unregisters.
        updateRegistration(0, Items);
        this.items = Items;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.onClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }
    @Override
    public final void setResults(ArrayList Results) {
        // The results list is kept in history, which executeBindings reads back as Results.
        this.history = Results;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    @Override
    public final void setQuery(java.lang.String Query) {
        this.query = Query;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Override
    public final void setPanelVisible(java.lang.Boolean PanelVisible) {
        // The panel flag is kept in loading, which executeBindings reads back as PanelVisible.
        this.loading = PanelVisible;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItems((ObservableField) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true lets ViewDataBinding schedule a rebind with bit 0x1 set; a change reported
     * for a single property id returns false and is ignored.
     */
    private boolean onChangeItems(ObservableField Items, int fieldId) {
        // field id 0 stands for a change of the whole observable
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter running meanwhile sets
        // fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField Items = items;
        View.OnClickListener OnClickListener = onClickListener;
        ArrayList Results = history;
        java.lang.String Query = query;
        java.lang.Boolean PanelVisible = loading;

        java.lang.String itemsGet = null;
        int actionButtonVisibility = 0;
        int QueryColorInt = 0;
        int panelVisibility = 0;
        boolean panelHidden = false;
        boolean showActionButton = true;
        boolean hasResults = false;
        boolean hasText = false;

        // The text is read only when items changed or on a full bind, and stays null when no
        // ObservableField is set.
        if ((dirtyFlags & 0x21L) != 0 && Items != null) {
                // read Items.get()
                itemsGet = (java.lang.String) Items.get();
        }
        // For example, "#FF0000" parses to 0xFFFF0000, while an unparseable query such as "xyz"
        // leaves 0, a fully transparent colour.
        if ((dirtyFlags & 0x28L) != 0) {
                // read Query as a color, leaving 0 when it is null or not a color
                if (Query != null) {
                    try {
                        QueryColorInt = Color.parseColor(Query);
                    } catch (IllegalArgumentException e) {
                        QueryColorInt = 0;
                    }
                }
        }
        // Mask 0x35 covers every input that feeds the action button (items, results, panel) or a
        // full bind; a null PanelVisible unboxes to false, so the panel then counts as hidden.
        if ((dirtyFlags & 0x35L) != 0) {
                boolean panelShown = ViewDataBinding.safeUnbox(PanelVisible);
            // Bits 0x100 and 0x200 record hidden or shown for this pass only; they live in the
            // local copy and never reach mDirtyFlags.
            if ((dirtyFlags & 0x30L) != 0) {
                if (panelShown) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // GONE only when the panel's own input is dirty and the flag is false. When only
                // items or results changed this yields VISIBLE, but it is not applied, since
                // mboundView4 is set only under 0x30.
                panelVisibility = ((dirtyFlags & 0x30L) != 0 && !panelShown) ? View.GONE : View.VISIBLE;
                panelHidden = !panelShown;
            // 0x800 means the panel is hidden, which enables the result and text checks below;
            // 0x400 means it is shown.
            if ((dirtyFlags & 0x35L) != 0) {
                if (panelHidden) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // The result count matters only while the panel is hidden; a null list counts as empty.
        if ((dirtyFlags & 0x800L) != 0) {
                // read Results.size() > 0
                hasResults = ((Results != null) ? Results.size() : 0) > 0;
                if (hasResults) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
        }
        // The text is read again because the first read ran only under 0x21, while this path also
        // runs when just the results or the panel changed.
        if ((dirtyFlags & 0x1000L) != 0) {
                if (Items != null) {
                    itemsGet = (java.lang.String) Items.get();
                }
                // read Items.get().length() > 0
                hasText = ((itemsGet != null) ? itemsGet.length() : 0) > 0;
        }
        // With the panel hidden, results keep the button's initial true, and with no results it
        // shows only if there is text; with the panel shown it ends up false.
        if ((dirtyFlags & 0x800L) != 0) {
                if (!hasResults) {
                    showActionButton = hasText;
                }
        }
        else {
                showActionButton = false;
        }
        // Worked case: panel false, no results and text "ab" give 0x800, then 0x1000, then hasText
        // true, so the button stays VISIBLE (0). With the panel flag true it becomes GONE whatever
        // the text.
        if ((dirtyFlags & 0x35L) != 0) {
                if (!panelHidden) {
                    showActionButton = false;
                }
                if (showActionButton) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
                if (!showActionButton) {
                    actionButtonVisibility = View.GONE;
                }
        }
        // The parsed query colour tints the action button and becomes ivEmpty's background as a
        // ColorDrawable.
        if ((dirtyFlags & 0x28L) != 0) {
            AppUtils.setButtonColor(this.actionButton, QueryColorInt);
            ViewBindingAdapter.setBackground(this.ivEmpty, Converters.convertColorToDrawable(QueryColorInt));
        }
        // Both clickable views share the one listener, and null is passed through unchanged.
        if ((dirtyFlags & 0x22L) != 0) {
            this.actionButton.setOnClickListener(OnClickListener);
            this.ivEmpty.setOnClickListener(OnClickListener);
        }
        if ((dirtyFlags & 0x35L) != 0) {
            this.actionButton.setVisibility(actionButtonVisibility);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(this.backgroundView, itemsGet);
        }
        // Runs only on a full bind, so mCallback4 is attached once as the text-change listener of
        // backgroundView rather than on every change.
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.backgroundView, null, null, null, mCallback4);
        }
        // Only the panel flag or a full bind updates the panel container.
        if ((dirtyFlags & 0x30L) != 0) {
            this.mboundView4.setVisibility(panelVisibility);
        }
    }

    // Variables this binding stores and reads; its base does not declare them.
    public java.lang.Boolean mPanelVisible;
    public ArrayList mResults;
}
