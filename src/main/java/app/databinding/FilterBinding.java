/*
 * Abstract binding for a filter row that declares five bindable variables and the setter each
 * subclass must implement; none of them is read here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenveria.tsf.emnu.HouseType;
import com.fenveria.tsf.model.PoiCategory;

public abstract class FilterBinding extends ViewDataBinding {
  public Boolean mVisible;

  public HouseType mHouseType;

  public Boolean mChecked;

  public Boolean mExpanded;

  public PoiCategory mPoiCategory;

  /**
   * Passes the local field count straight to ViewDataBinding, which sizes its observed-field
   * tracking from it.
   */
  public FilterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVisible(@Nullable Boolean visible);

  public abstract void setHouseType(@Nullable HouseType houseType);

  public abstract void setChecked(@Nullable Boolean checked);

  public abstract void setExpanded(@Nullable Boolean expanded);

  public abstract void setPoiCategory(@Nullable PoiCategory poiCategory);
}
