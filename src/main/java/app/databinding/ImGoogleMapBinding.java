/*
 * Abstract binding base for a layout with a title, two material buttons, a content area, a
 * finger-drawing view and two rows of five nested include bindings, one row of option items and
 * one of counter items. The constructor only stores the views it is handed. The layout-variable
 * fields start null and are meant to be filled by a subclass through the abstract setters at the
 * end.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.fenveria.tsf.model.MarketingContent;
import com.fenveria.tsf.ui.customize.FingerDrawView;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class ImGoogleMapBinding extends ViewDataBinding {
    public final MaterialButton cfBtn;
    public final MaterialButton cnBtn;
    public final LinearLayout contentLayout;
    public final FingerDrawView fdView;
    public final View footer;
    public final View divider;
    /**
     * Nested bindings of included layouts, one per step; each carries its own views and variables.
     */
    public final ImMapOptionBinding mStep1;
    public final ImMapOptionBinding mStep2;
    public final ImMapOptionBinding mStep3;
    public final ImMapOptionBinding mStep4;
    public final ImMapOptionBinding mStep5;
    public final LinearLayout mTabs;
    /**
     * The five counter includes that sit inside the mTabs row.
     */
    public final ImMapCounterBinding mTabs1;
    public final ImMapCounterBinding mTabs2;
    public final ImMapCounterBinding mTabs3;
    public final ImMapCounterBinding mTabs4;
    public final ImMapCounterBinding mTabs5;
    public final View tabsDivider;
    public final TextView tvTitle;

    /**
     * Raw-typed holders for the layout variables; they start null and have no element or key
     * types, so readers must cast what they take out.
     */
    public HashMap mExtras;
    public String mLabel;
    public View.OnClickListener mClickListener;
    public MarketingContent mContent;
    public ArrayList mItems;
    public Integer mPosition;
    public Integer mTotal;

    public ImGoogleMapBinding(DataBindingComponent component, View view,
                              FingerDrawView fdView, MaterialButton cfBtn, View footer, View divider,
                              LinearLayout contentLayout,
                              ImMapOptionBinding mStep1, ImMapOptionBinding mStep2,
                              ImMapOptionBinding mStep3, ImMapOptionBinding mStep4,
                              ImMapOptionBinding mStep5,
                              MaterialButton cnBtn, TextView tvTitle, LinearLayout mTabs,
                              ImMapCounterBinding mTabs1, ImMapCounterBinding mTabs2,
                              ImMapCounterBinding mTabs3, ImMapCounterBinding mTabs4,
                              ImMapCounterBinding mTabs5, View tabsDivider) {
        // The 10 tells ViewDataBinding how many observable local fields this binding may register,
        // so updateRegistration ids for this layout run from 0 to 9.
        super((Object) component, view, 10);
        this.cfBtn = cfBtn;
        this.cnBtn = cnBtn;
        this.contentLayout = contentLayout;
        this.fdView = fdView;
        this.footer = footer;
        this.divider = divider;
        this.mStep1 = mStep1;
        this.mStep2 = mStep2;
        this.mStep3 = mStep3;
        this.mStep4 = mStep4;
        this.mStep5 = mStep5;
        this.mTabs = mTabs;
        this.mTabs1 = mTabs1;
        this.mTabs2 = mTabs2;
        this.mTabs3 = mTabs3;
        this.mTabs4 = mTabs4;
        this.mTabs5 = mTabs5;
        this.tabsDivider = tabsDivider;
        this.tvTitle = tvTitle;
    }

    /**
     * One abstract setter per layout variable, each paired with a field above, for example
     * setTotal with mTotal and setOnClickListener with mClickListener; storing the value is left
     * to the implementing subclass.
     */
    public abstract void setExtras(HashMap extras);
    public abstract void setLabel(String label);
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
    public abstract void setContent(MarketingContent content);
    public abstract void setItems(ArrayList items);
    public abstract void setPosition(Integer position);
    public abstract void setTotal(Integer total);
}
