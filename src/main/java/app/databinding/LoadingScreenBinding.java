/*
 * Binds a loading screen layout with a loading flag, an empty flag and a static title. The
 * constructor maps the inflated hierarchy into an eight-slot array and hands the views to the
 * ListScreenBinding constructor. It then clears the marker tags and calls invalidateAll to
 * schedule a first full pass. Setters store the value, set a dirty bit, notify the property id and
 * request a rebind. executeBindings then takes and clears the bits under the lock and updates only
 * the views whose bits were set. Bit 0x1 is loading, 0x2 is empty and 0x8 is the full
 * invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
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

public final class LoadingScreenBinding extends ListScreenBinding  {

    /**
     * Gives the views reached by id, rather than by a binding tag, their slots 5 to 7 in the
     * bindings array.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.frame_layout, 6);
        sViewsWithIds.put(R.id.subtitle_view, 7);
    }
    // views
    @NonNull
    public final CardView mboundView1;

    public LoadingScreenBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 8 sizes the bindings array so that every slot from 0 to 7 read by the private
        // constructor exists.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private LoadingScreenBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(root
            , (FrameLayout) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (Toolbar) bindings[5]
            , bindingComponent
            , (RecyclerView) bindings[3]
            , (WaveLoading) bindings[4]);
        // The tags were only markers for mapBindings; clearing them leaves each view's tag free
        // once its slot is filled.
        this.emptyText.setTag(null);
        this.text.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Sets the 0x8 bit so the first executeBindings also writes the title, which no setter
        // ever marks.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 0x8 is part of every mask in executeBindings (0x9,
                // 0xa and 0x8), so every branch runs on the next pass whatever bits were set
                // before.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, that is, when a setter or invalidateAll has run since the
            // last executeBindings cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 148 and 155 go through the setters that mark dirty bits. An id not listed returns
        // false, telling the caller that this layout has no such variable.
        if (148 == variableId) {
            setLoading((Boolean) variable);
        }
        else if (155 == variableId) {
            setEmpty((Boolean) variable);
        }
        else if (42 == variableId) {
            // Id 42 only stores the list. executeBindings never reads mItems, so no dirty bit is
            // set for it.
            mItems = (ArrayList) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setLoading(@Nullable Boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            // The OR keeps bits that other setters set before the pending pass runs.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners under 148, the same id that setVariable routes to this setter.
        notifyPropertyChanged(148);
        super.requestRebind();
    }
    @Override
    public final void setEmpty(@Nullable Boolean Empty) {
        this.mEmpty = Empty;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable local fields to react to, so a field change never triggers a
        // rebind here.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and zeroing the flags inside the lock means a setter called during this pass
            // sets fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean loading = mLoading;
        Boolean empty = mEmpty;
        // A null loading value unboxes to false. When neither 0x1 nor 0x8 is set, the value is
        // never used.
        boolean loadingJavaLangBooleanFalseJavaLangBooleanUnboxed = (dirtyFlags & 0x9L) != 0 ? ViewDataBinding.safeUnbox(loading) : false;
        boolean emptyJavaLangBooleanFalseJavaLangBooleanUnboxed;
        boolean emptyEmptyXLogicalNegation;

        // Example: setEmpty(true) sets 0x2, so empty is true and its negation false. emptyText
        // gets false and mboundView1 gets true. A null Empty unboxes to false, which flips both.
        if ((dirtyFlags & 0xaL) != 0) {
                emptyJavaLangBooleanFalseJavaLangBooleanUnboxed = ViewDataBinding.safeUnbox(empty);
                // The negation is boxed and unboxed again; the result is just the opposite of
                // empty.
                emptyEmptyXLogicalNegation = ViewDataBinding.safeUnbox(Boolean.valueOf(!emptyJavaLangBooleanFalseJavaLangBooleanUnboxed));
        } else {
                emptyJavaLangBooleanFalseJavaLangBooleanUnboxed = false;
                emptyEmptyXLogicalNegation = false;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            AppUtils.animateAlpha(this.emptyText, emptyEmptyXLogicalNegation, null);
            AppUtils.animateAlpha(this.mboundView1, emptyJavaLangBooleanFalseJavaLangBooleanUnboxed, null);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            AppUtils.setWaveLoading(this.text, loadingJavaLangBooleanFalseJavaLangBooleanUnboxed);
        }
        // Runs only on a full invalidation, because the title comes from resources and depends on
        // no variable.
        if ((dirtyFlags & 0x8L) != 0) {
            TextView text = this.titleText;
            // The loading label string is formatted into the R.string.empty_format pattern before
            // it is set.
            TextViewBindingAdapter.setText(text, text.getResources().getString(R.string.empty_format, this.titleText.getResources().getString(R.string.loading_screen_label)));
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
