/*
 * Gives a house detail layout typed access to its views: a check box, a web view, the save and
 * cancel buttons, and the title, divider and footer views. It also holds the house type and
 * enabled variables, which a concrete subclass applies through the two abstract setters.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.fenveria.tsf.emnu.HouseType;

public abstract class HouseDetail5Binding extends ViewDataBinding {
  public HouseType houseType;

  public Boolean enabled;

  public HouseDetail5Binding(DataBindingComponent _bindingComponent, View _root,
      CheckBox checkBox, MaterialButton saveButton, WebView webView,
      MaterialButton cancelButton, TextView titleText, View divider, View footer) {
    // The count of zero means this binding reserves no slots for watching observable objects
    // itself.
    super((Object) _bindingComponent, _root, 0);
    this.checkBox = checkBox;
    this.saveButton = saveButton;
    this.webView = webView;
    this.cancelButton = cancelButton;
    this.titleText = titleText;
    this.divider = divider;
    this.footer = footer;
  }

  public final CheckBox checkBox;

  public final MaterialButton saveButton;

  public final WebView webView;

  public final MaterialButton cancelButton;

  public final TextView titleText;

  public final View divider;

  public final View footer;

  public abstract void setHouseType(HouseType houseType);

  public abstract void setEnabled(Boolean enabled);
}
