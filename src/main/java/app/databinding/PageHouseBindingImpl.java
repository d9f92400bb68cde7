/*
 * Concrete binding for a page layout in which nine tagged views share one click listener and the
 * mboundView9 container fades with a loading flag. Each setter records its variable in mDirtyFlags
 * (listener 0x1, loading 0x2) and requests a rebind, while invalidateAll sets 0x4. executeBindings
 * then takes and clears the flags under the lock and touches only the views tied to the bits that
 * were set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenveria.tsf.R;
import com.fenveria.tsf.util.AppUtils;

public final class PageHouseBindingImpl extends PageHouseBinding  {

    /**
     * Maps view ids that carry no binding tag to their slots, so mapBindings places them at
     * indices 11 to 30, next to the tagged views at 0 to 10.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        sViewIds.put(2131296741, 11);
        sViewIds.put(2131296585, 12);
        sViewIds.put(2131296769, 13);
        sViewIds.put(2131296780, 14);
        sViewIds.put(2131296789, 15);
        sViewIds.put(2131296795, 16);
        sViewIds.put(R.id.drag_and_match_guideline, 17);
        sViewIds.put(2131296800, 18);
        sViewIds.put(2131296805, 19);
        sViewIds.put(2131296807, 20);
        sViewIds.put(2131296808, 21);
        sViewIds.put(2131296770, 22);
        sViewIds.put(R.id.recent_me_button, 23);
        sViewIds.put(R.id.view_2d6, 24);
        sViewIds.put(2131297546, 25);
        sViewIds.put(2131297544, 26);
        sViewIds.put(2131296962, 27);
        sViewIds.put(R.id.date_range_text, 28);
        sViewIds.put(R.id.view_20a, 29);
        sViewIds.put(R.id.view_20b, 30);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    // views
    public final ConstraintLayout mboundView9;

    public PageHouseBindingImpl(View root, DataBindingComponent bindingComponent) {
        // mapBindings walks the view tree once and fills an array of 31 slots: tagged views land
        // at their tag index and the ids above at their mapped index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, null, sViewIds));
    }
    /**
     * Each slot is cast to the type the base constructor expects, so a layout whose view at a slot
     * has another type fails here with a ClassCastException.
     */
    private PageHouseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[8]
            , (ImageView) bindings[10]
            , (LinearLayout) bindings[2]
            , (ImageView) bindings[1]
            , (View) bindings[6]
            , (View) bindings[4]
            , (View) bindings[5]
            , (View) bindings[7]
            , (View) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[23]
            );
        // checked casts of views that no binding uses
        ConstraintLayout bubbleLayout = (ConstraintLayout) bindings[12];
        FrameLayout actionLayout = (FrameLayout) bindings[11];
        Guideline guideline1 = (Guideline) bindings[13];
        Guideline guideline2 = (Guideline) bindings[22];
        Guideline guideline3 = (Guideline) bindings[29];
        Guideline guideline4 = (Guideline) bindings[30];
        Guideline guideline5 = (Guideline) bindings[14];
        Guideline guideline6 = (Guideline) bindings[15];
        Guideline guideline7 = (Guideline) bindings[16];
        Guideline guideline8 = (Guideline) bindings[17];
        Guideline guideline9 = (Guideline) bindings[18];
        Guideline guideline10 = (Guideline) bindings[19];
        Guideline guideline11 = (Guideline) bindings[20];
        Guideline guideline12 = (Guideline) bindings[21];
        LinearLayout headerLayout = (LinearLayout) bindings[27];
        ConstraintLayout messageLayout = (ConstraintLayout) bindings[24];
        WebView messageView = (WebView) bindings[26];
        TextView titleView = (TextView) bindings[25];
        TextView debugView = (TextView) bindings[28];
        // Clears the layout tags that mapBindings used to locate these views.
        this.titleText.setTag(null);
        this.iconView.setTag(null);
        this.contentLayout.setTag(null);
        this.imageButton.setTag(null);
        this.bodyView.setTag(null);
        this.footerView.setTag(null);
        this.headerView.setTag(null);
        this.overlayView.setTag(null);
        this.dividerView.setTag(null);
        this.rootLayout.setTag(null);
        this.mboundView9 = (ConstraintLayout) bindings[9];
        this.mboundView9.setTag(null);
        // setRootTag stores this binding on the root view so it can be looked up from that view
        // later; invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (105 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        }
        else if (107 == variableId) {
            setIsLoading((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.mClickListener = OnClickListener;
        synchronized(this) {
            // Bit 0x1 marks the listener as changed; notifyPropertyChanged informs observers of
            // this binding, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }
    @Override
    public final void setIsLoading(java.lang.Boolean isLoading) {
        this.mIsLoading = isLoading;
        synchronized(this) {
            // Bit 0x2 marks the loading flag as changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter running meanwhile sets
        // fresh bits for the next pass rather than losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = mClickListener;
        java.lang.Boolean isLoading = mIsLoading;

        boolean boolean_isLoading = false;

        // Mask 0x6 is the loading bit or a full invalidate; safeUnbox turns a null Boolean into
        // false.
        if ((dirtyFlags & 0x6L) != 0) {


                // read isLoading
                boolean_isLoading = ViewDataBinding.safeUnbox(isLoading);
        }
        // Mask 0x5 is the listener bit or a full invalidate, so setIsLoading alone leaves the
        // listeners as they are: with dirtyFlags 0x2, 0x2 & 0x5 is 0. A null listener is passed
        // through unchanged.
        if ((dirtyFlags & 0x5L) != 0) {
            this.titleText.setOnClickListener(onClickListener);
            this.iconView.setOnClickListener(onClickListener);
            this.contentLayout.setOnClickListener(onClickListener);
            this.imageButton.setOnClickListener(onClickListener);
            this.bodyView.setOnClickListener(onClickListener);
            this.footerView.setOnClickListener(onClickListener);
            this.headerView.setOnClickListener(onClickListener);
            this.overlayView.setOnClickListener(onClickListener);
            this.dividerView.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Fades mboundView9 according to the loading flag; for example, after
            // setIsLoading(null) it is called with false.
            AppUtils.animateAlpha(this.mboundView9, boolean_isLoading, null);
        }
    }
}
