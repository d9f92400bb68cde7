/*
 * Binds a list screen's loading and empty states to its views. The Boolean loading flag drives the
 * wave loading indicator, the empty flag fades the list and an empty-state card, and the empty
 * text is filled from string resources. Each setter stores its value, sets its dirty bit and
 * requests a rebind. executeBindings later takes a snapshot of those bits and updates only the
 * affected views; bit 8, set by invalidateAll, stands for every variable.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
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

public final class ArGuideFragmentBindingImpl extends LoadingListBinding {
  /**
   * -1 marks every bit as pending until the constructor's invalidateAll replaces it with 8.
   */
  public long mDirtyFlags = -1L;
  
  public final CardView mboundView1;
  
  public ArGuideFragmentBindingImpl(View view, DataBindingComponent bindingComponent) {
    this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, null));
  }
  
  private ArGuideFragmentBindingImpl(View view, DataBindingComponent bindingComponent, Object[] bindings) {
    // bindings holds the five views that mapBindings found by their layout tags; slots 2 to 4 go
    // to the base class, and slot 1 is kept here as the empty-state card.
    super(view, (TextView)bindings[2], bindingComponent, (RecyclerView)bindings[3], (WaveLoading)bindings[4]);
    this.recyclerView.setTag(null);
    this.waveLoading.setTag(null);
    ((ConstraintLayout)bindings[0]).setTag(null);
    this.mboundView1 = (CardView)bindings[1];
    this.mboundView1.setTag(null);
    this.emptyView.setTag(null);
    setRootTag(view);
    invalidateAll();
  }
  
  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    Boolean loadingFlag = this.mLoading;
    Boolean emptyFlag = this.mEmpty;
    // Mask 9 is the loading bit 1 plus the full-rebind bit 8, so loading is refreshed after
    // setLoading or invalidateAll; safeUnbox turns a null flag into false.
    long loadingDirty = 9L & dirtyFlags;
    boolean loadingShown = loadingDirty != 0L ? ViewDataBinding.safeUnbox(loadingFlag) : false;
    long emptyDirty = 0xcL & dirtyFlags;
    boolean emptyShown;
    boolean listShown;
    if (emptyDirty != 0L) {
      emptyShown = ViewDataBinding.safeUnbox(emptyFlag);
      // The list is the inverse of the empty card: with empty true the card fades in and the list
      // fades out, and a null empty flag shows the list.
      listShown = ViewDataBinding.safeUnbox(Boolean.valueOf(!emptyShown));
    } else {
      emptyShown = false;
      listShown = false;
    } 
    if (emptyDirty != 0L) {
      AppUtils.animateAlpha(this.recyclerView, listShown, null);
      AppUtils.animateAlpha((View)this.mboundView1, emptyShown, null);
    } 
    if (loadingDirty != 0L)
      AppUtils.setWaveLoading(this.waveLoading, loadingShown); 
    // Only bit 8 sets this text, so it is written on the first bind and after invalidateAll, but
    // not when loading or empty change.
    if ((dirtyFlags & 0x8L) != 0L)
      TextViewBindingAdapter.setText(this.emptyView, this.emptyView.getResources().getString(R.string.empty_format, this.emptyView.getResources().getString(R.string.fun_ar)));
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 8L;
    } 
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (148 == variableId) {
      setLoading((Boolean)variable);
    } else if (6 == variableId) {
      // The items list is stored without setting a dirty bit or requesting a rebind.
      this.mItems = (ArrayList)variable;
    } else {
      if (155 != variableId)
        return false; 
      setEmpty((Boolean)variable);
    } 
    return true;
  }
  
  @Override
  public void setEmpty(@Nullable Boolean value) {
    this.mEmpty = value;
    synchronized (this) {
      this.mDirtyFlags |= 0x4L;
    } 
    notifyPropertyChanged(155);
    super.requestRebind();
  }
  
  @Override
  public void setLoading(@Nullable Boolean value) {
    this.mLoading = value;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    } 
    notifyPropertyChanged(148);
    super.requestRebind();
  }
}
