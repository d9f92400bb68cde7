/*
 * Holds typed references to the views of the featured event layout, so callers skip repeated
 * lookups. bind looks up each required child by id under the given root in a fixed order and
 * builds the binding only when all six are found. The root it was given is what getRoot returns.
 */
package viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenveria.tsf.R;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of layout/featured_event.xml, the hub's featured event page: the event list in a
 * scroll view, the empty text, the loading layout, the load-more text and the more button.
 */
public final class FeaturedEventBinding implements ViewBinding {
  /**
   * This is the View given to bind, cast to LinearLayout, and it is reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RelativeLayout progressLayout;

  @NonNull
  public final TextView loadMoreText;

  @NonNull
  public final MaterialButton moreButton;

  /**
   * Stores the views as given. Only bind checks that they exist.
   */
  public FeaturedEventBinding(@NonNull LinearLayout rootView, @NonNull ScrollView scrollView,
      @NonNull RecyclerView recyclerView, @NonNull TextView emptyText,
      @NonNull RelativeLayout progressLayout, @NonNull TextView loadMoreText,
      @NonNull MaterialButton moreButton) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
    this.progressLayout = progressLayout;
    this.loadMoreText = loadMoreText;
    this.moreButton = moreButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a LinearLayout, or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static FeaturedEventBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so on a miss the exception below names the first view not
    // found. The nested checks stop at that first miss.
    int id = R.id.scroll_view;
    ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
    if (scrollView != null) {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView != null) {
        id = R.id.empty_text;
        TextView emptyText = ViewBindings.findChildViewById(rootView, id);
        if (emptyText != null) {
          id = R.id.progress_layout;
          RelativeLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
          if (progressLayout != null) {
            id = R.id.load_more_text;
            TextView loadMoreText = ViewBindings.findChildViewById(rootView, id);
            if (loadMoreText != null) {
              id = R.id.more_button;
              MaterialButton moreButton = ViewBindings.findChildViewById(rootView, id);
              if (moreButton != null) {
                return new FeaturedEventBinding((LinearLayout) rootView, scrollView, recyclerView,
                    emptyText, progressLayout, loadMoreText, moreButton);
              }
            }
          }
        }
      }
    }
    // This runs only when a lookup returned null. getResourceName turns the id into its resource
    // name, so the message names more_button when only that view is absent.
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
