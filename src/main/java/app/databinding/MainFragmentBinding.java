/*
 * Holds the views of a screen layout: a toolbar, a content frame, two cards, a progress bar, a
 * list, and four text views. The constructor only stores references it is given and does no lookup
 * or binding; getRoot returns the constraint layout passed first, which is the view to attach.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class MainFragmentBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FrameLayout contentFrame;

  public final CardView firstCard;

  public final CardView secondCard;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final Toolbar toolbar;

  public final TextView titleView;

  public final TextView subtitleView;

  public final TextView dateView;

  public final TextView statusView;

  public MainFragmentBinding(ConstraintLayout rootView, FrameLayout contentFrame,
      CardView firstCard, CardView secondCard, ProgressBar progressBar,
      RecyclerView recyclerView, Toolbar toolbar, TextView titleView,
      TextView subtitleView, TextView dateView, TextView statusView) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.dateView = dateView;
    this.statusView = statusView;
  }

  @Override
  public final View getRoot() {
    // Returns the stored root, which is the same object on every call.
    return rootView;
  }
}
