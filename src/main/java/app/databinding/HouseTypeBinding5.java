/*
 * Declares a binding for a title and a content TextView, with title, content and HouseType
 * variables; HouseTypeBindingImpl implements the setters and picks the title color.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenveria.tsf.emnu.HouseType;

public abstract class HouseTypeBinding5 extends ViewDataBinding {
  public final TextView contentView;

  /**
   * Null is allowed here; it matches no HouseType and ends with the gray default title color.
   */
  public HouseType houseType;

  public final TextView titleView;

  public String contentText;

  public String titleText;

  public HouseTypeBinding5(DataBindingComponent _bindingComponent, View _root,
      TextView titleView, TextView contentView) {
    super((Object) _bindingComponent, _root, 0);
    this.titleView = titleView;
    this.contentView = contentView;
  }

  public abstract void setTitle(String title);

  public abstract void setHouseType(HouseType houseType);

  public abstract void setContent(String content);

}
