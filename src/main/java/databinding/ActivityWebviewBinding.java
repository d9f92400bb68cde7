/*
 * Holds the web page layout's root and three child views, and builds itself from an inflated
 * layout, failing when any required child is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenveria.tsf.R;

/**
 * View binding of the web page screens (stamp web view, AI chat bot): the back button, the
 * progress bar and the page, under the names the screens read; kind tells which screen laid them
 * out.
 */
public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout readyQueue;

  @NonNull
  public final ProgressBar runningQueue;

  @NonNull
  public final WebView secondary;

  /**
   * Set by the constructor; inflate always passes 0.
   */
  public final int kind;

  public ActivityWebviewBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout readyQueue,
      @NonNull ProgressBar runningQueue, @NonNull WebView secondary, int kind) {
    this.rootView = rootView;
    this.readyQueue = readyQueue;
    this.runningQueue = runningQueue;
    this.secondary = secondary;
    this.kind = kind;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** Inflates layout/activity_ai_chat_bot_webview.xml. */
  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and left unattached, so the caller must add getRoot() to its own
    // window or container.
    View view = inflater.inflate(R.layout.activity_ai_chat_bot_webview, null, false);
    // id always names the view being looked up, so when a lookup returns null the exception
    // reports that view; e.g. a missing progress_bar ends the chain with id equal to
    // R.id.progress_bar.
    int id = R.id.btn_back;
    FrameLayout back = ViewBindings.findChildViewById(view, id);
    if (back != null) {
      id = R.id.progress_bar;
      ProgressBar progress = ViewBindings.findChildViewById(view, id);
      if (progress != null) {
        id = R.id.webview;
        WebView page = ViewBindings.findChildViewById(view, id);
        if (page != null) {
          // The root is cast to ConstraintLayout, so the layout's top element must be one.
          return new ActivityWebviewBinding((ConstraintLayout) view, back, progress, page, 0);
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
  }
}
