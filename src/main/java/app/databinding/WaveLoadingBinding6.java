/*
 * Declares a list binding with a recycler view, a WaveLoading indicator and an empty text, with
 * showEmpty and showLoading as variables; items has no setter here.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenveria.tsf.ui.customize.WaveLoading;

import java.util.ArrayList;

public abstract class WaveLoadingBinding6 extends ViewDataBinding {
  public final TextView emptyView;

  public final RecyclerView recyclerView;

  public final WaveLoading loading;

  public Boolean showEmpty;

  public Boolean showLoading;

  public ArrayList items;

  /**
   * The root comes first and the binding component third, unlike the other bindings' constructors;
   * callers must follow this order.
   */
  public WaveLoadingBinding6(View _root, TextView emptyView,
      DataBindingComponent _bindingComponent, RecyclerView recyclerView,
      WaveLoading loading) {
    super((Object) _bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
    this.loading = loading;
    this.emptyView = emptyView;
  }

  public abstract void setShowEmpty(Boolean showEmpty);

  public abstract void setShowLoading(Boolean showLoading);

}
