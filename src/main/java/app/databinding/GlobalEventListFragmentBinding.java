/*
 * Declares the binding for a list screen with two RecyclerViews, an empty-state text, a
 * WaveLoading view and a divider, alongside public fields for list items, selected items, string
 * extras, a loading flag and a position. The constructor keeps each view in a final field after
 * handing the root to ViewDataBinding, and the abstract setters leave change tracking and
 * rebinding to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenveria.tsf.ui.customize.WaveLoading;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class GlobalEventListFragmentBinding extends ViewDataBinding {
    public ArrayList mItems;
    public ArrayList mSelectedItems;
    public HashMap<String, String> mExtras;
    public Boolean mLoading;
    public Integer mPosition;
    public final TextView mEmptyView;
    public final RecyclerView mRecyclerView;
    public final WaveLoading mLoadingView;
    public final RecyclerView mSecondList;
    public final View mDivider;

    public GlobalEventListFragmentBinding(DataBindingComponent dataBindingComponent, View view, TextView textView, RecyclerView recyclerView, WaveLoading waveLoading, RecyclerView recyclerView2, View view2) {
        super((Object) dataBindingComponent, view, 0);
        this.mEmptyView = textView;
        this.mRecyclerView = recyclerView;
        this.mLoadingView = waveLoading;
        this.mSecondList = recyclerView2;
        this.mDivider = view2;
    }

    public abstract void setPosition(Integer num);

    public abstract void setExtras(HashMap hashMap);

    public abstract void setLoading(Boolean bool);
    /**
     * Returns the mLoading field as it stands, which may be null.
     */
    public Boolean getLoading() { return mLoading; }
}
