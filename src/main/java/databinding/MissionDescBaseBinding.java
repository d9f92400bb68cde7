package databinding;

import android.view.View;
import android.webkit.WebView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout/mission_desc.xml, the mission description bar included in the nine-grid
 * page: its close button and the description page.
 */
public abstract class MissionDescBaseBinding extends ViewDataBinding {
  @NonNull
  public final View closeButton;
  @NonNull
  public final WebView webView;

  protected MissionDescBaseBinding(DataBindingComponent bindingComponent, View root,
      View closeButton, WebView webView) {
    super(bindingComponent, root, 0);
    this.closeButton = closeButton;
    this.webView = webView;
  }
}
