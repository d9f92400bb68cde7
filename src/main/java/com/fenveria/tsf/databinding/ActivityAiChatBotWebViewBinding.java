package com.fenveria.tsf.databinding;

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
 * View binding of layout/activity_ai_chat_bot_webview.xml: the back button, the progress bar and the
 * chat page, under the names the activity reads.
 */
public final class ActivityAiChatBotWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout readyQueue;

  @NonNull
  public final ProgressBar runningQueue;

  @NonNull
  public final WebView secondary;

  public ActivityAiChatBotWebViewBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout readyQueue, @NonNull ProgressBar runningQueue, @NonNull WebView secondary) {
    this.rootView = rootView;
    this.readyQueue = readyQueue;
    this.runningQueue = runningQueue;
    this.secondary = secondary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiChatBotWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.activity_ai_chat_bot_webview, null, false);
    int id = R.id.btn_back;
    FrameLayout readyQueue = ViewBindings.findChildViewById(view, id);
    if (readyQueue == null) {
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    id = R.id.progress_bar;
    ProgressBar runningQueue = ViewBindings.findChildViewById(view, id);
    if (runningQueue == null) {
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    id = R.id.webview;
    WebView secondary = ViewBindings.findChildViewById(view, id);
    if (secondary == null) {
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    return new ActivityAiChatBotWebViewBinding((ConstraintLayout) view, readyQueue, runningQueue, secondary);
  }
}
