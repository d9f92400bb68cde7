/*
 * Declares the abstract binding for a screen with a toolbar, a web view, a list and top and bottom
 * frames. It has two Boolean variables, loading and refreshing, whose setters a subclass must
 * implement.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ToolbarWebBinding extends ViewDataBinding {
  public final FrameLayout bottomFrame;

  public final RecyclerView recyclerView;

  public final Toolbar toolbar;

  public final FrameLayout topFrame;

  public final WebView contentLayout;

  public Boolean isLoading;

  public Boolean isRefreshing;

  /**
   * The parameter order differs from the field order. Callers must pass bottomFrame, topFrame,
   * contentLayout, toolbar, recyclerView.
   */
  public ToolbarWebBinding(DataBindingComponent _bindingComponent, View _root,
      FrameLayout bottomFrame, FrameLayout topFrame, WebView contentLayout, Toolbar toolbar,
      RecyclerView recyclerView) {
    super((Object) _bindingComponent, _root, 0);
    this.bottomFrame = bottomFrame;
    this.topFrame = topFrame;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
  }

  public abstract void setLoading(Boolean isLoading);

  public abstract void setRefreshing(Boolean isRefreshing);
}
