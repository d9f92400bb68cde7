package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * View references for the video layout, plus one variable, mVisible, which is set through
 * setVisible.
 */
public abstract class VideoBinding extends ViewDataBinding {
  public Boolean mVisible;

  public final ImageView playButton;

  public final ImageView thumbnail;

  public final YouTubePlayerView playerView;

  public final MaterialButton fullscreenButton;

  public VideoBinding(DataBindingComponent bindingComponent, View root,
      ImageView playButton, ImageView thumbnail, YouTubePlayerView playerView,
      MaterialButton fullscreenButton) {
    // Zero observable local fields: this binding watches no observable objects.
    super((Object) bindingComponent, root, 0);
    this.playButton = playButton;
    this.thumbnail = thumbnail;
    this.playerView = playerView;
    this.fullscreenButton = fullscreenButton;
  }

  public abstract void setVisible(Boolean visible);

  public YouTubePlayerView getMarketingVideo() {
      return playerView;
  }

  public MaterialButton getCloseButton() {
      return fullscreenButton;
  }
}
