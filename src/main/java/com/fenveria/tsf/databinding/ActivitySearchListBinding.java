/*
 * Binds the views of layout activity_area_hall_select. inflate builds the layout with no parent,
 * looks up the title, back button and recycler_view children by id, and wraps them with the root
 * ConstraintLayout. Each of the three lookups throws a NullPointerException naming the missing
 * resource, so a binding made by inflate holds all three views. getSecond looks up empty_view on
 * each call instead of keeping it in a field.
 */
package com.fenveria.tsf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenveria.tsf.R;

/**
 * View binding of layout/activity_area_hall_select.xml: the title, the back button and the hall list.
 */
public final class ActivitySearchListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout btnBack;

  @NonNull
  public final RecyclerView ready;

  public ActivitySearchListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title, @NonNull FrameLayout btnBack, @NonNull RecyclerView ready) {
    this.rootView = rootView;
    this.title = title;
    this.btnBack = btnBack;
    this.ready = ready;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the view is not attached anywhere, so the caller
    // adds getRoot to its own container.
    View view = inflater.inflate(R.layout.activity_area_hall_select, null, false);
    // id is reused across the lookups so each error message names the view that was missing.
    int id = R.id.title;
    TextView title = ViewBindings.findChildViewById(view, id);
    if (title == null) {
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    id = R.id.btn_back;
    FrameLayout btnBack = ViewBindings.findChildViewById(view, id);
    if (btnBack == null) {
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    id = R.id.recycler_view;
    RecyclerView ready = ViewBindings.findChildViewById(view, id);
    if (ready == null) {
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    // The cast takes the layout's root element to be a ConstraintLayout; any other root throws
    // ClassCastException.
    return new ActivitySearchListBinding((ConstraintLayout) view, title, btnBack, ready);
  }

  @NonNull
  public View getSecond() {
    // Searched under the root on every call rather than stored when the binding is built.
    return rootView.findViewById(R.id.empty_view);
  }
}
