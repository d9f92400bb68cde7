package databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import app.databinding.HouseTypeBinding4;
import com.google.android.material.button.MaterialButton;

/**
 * Base binding of layout/mission_desc.xml, the mission description bar included in the nine-grid
 * pages and the map: the page, its action button and title, and the close button.
 */
public abstract class MissionDescBaseBinding extends HouseTypeBinding4 {
  @NonNull
  public final View closeButton;

  protected MissionDescBaseBinding(DataBindingComponent bindingComponent, View root,
      View closeButton, WebView webView, MaterialButton actionButton, TextView titleView) {
    super(bindingComponent, root, webView, actionButton, titleView);
    this.closeButton = closeButton;
  }
}
