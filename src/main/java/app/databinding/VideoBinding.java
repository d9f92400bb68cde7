/*
 * Holds the four views of a video card plus a Boolean visibility value for a data-binding
 * subclass. The abstract setter is left to that subclass, and two getters expose the player view
 * and the button under other names.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public abstract class VideoBinding extends ViewDataBinding {
  public Boolean mVisible;

  public final ImageView playButton;

  public final ImageView ivPreview;

  public final YouTubePlayerView playerView;

  public final MaterialButton materialButton;

  public VideoBinding(DataBindingComponent bindingComponent, View root,
      ImageView playButton, ImageView ivPreview, YouTubePlayerView playerView,
      MaterialButton materialButton) {
    // The 0 declares no observed local fields, unlike the detail binding's 1.
    super((Object) bindingComponent, root, 0);
    this.playButton = playButton;
    this.ivPreview = ivPreview;
    this.playerView = playerView;
    this.materialButton = materialButton;
  }

  public abstract void setVisible(Boolean visible);

  public YouTubePlayerView getMarketingVideo() {
      return playerView;
  }

  public MaterialButton getCloseButton() {
      return materialButton;
  }

}
