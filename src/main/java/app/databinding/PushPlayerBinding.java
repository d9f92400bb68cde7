/*
 * Declares a push content screen with a WebView, a player container, a toolbar, a nested
 * SettingsBinding and bound values such as the push, URL, title, mute and fullscreen state.
 * Abstract setters go through a concrete subclass. setPlayer and setHasAudio only assign their
 * fields, and the getters read the fields back directly. The base class is told to track one local
 * observable field.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.media3.exoplayer.ExoPlayer;

import com.fenveria.tsf.emnu.AudioLang;
import com.fenveria.tsf.imuse.api.bean.House;
import com.fenveria.tsf.model.Push;

public abstract class PushPlayerBinding extends ViewDataBinding {

   /**
    * Fixed at 0 in the static block.
    */
   public static final int defaultFlag;
   public Push mPush;
   public ExoPlayer mPlayer;
   public Boolean mIsPlaying;
   public Boolean mIsReady;
   public String mUrl;
   public String mTitle;
   public AudioLang mAudioLang;
   /**
    * Boxed Booleans, so getIsPlaying, getIsReady and getIsMuted return null until the fields are
    * assigned.
    */
   public Boolean mIsMuted;
   public Boolean mIsFullscreen;
   public View.OnClickListener mOnClickListener;
   /**
    * Binding of an included layout, stored as given.
    */
   public final SettingsBinding contentBinding;
   public final FrameLayout playerContainer;
   public final WebView contentWebView;
   public final ImageView backImageView;
   public final ImageView shareIcon;
   public final TextView fullscreenDateTextview;
   public final TextView fullscreenTitleTextview;
   public final Toolbar toolbar;
   public final TextView footerView;
   public final View overlayView;
   public final FrameLayout contentLayout;


   static {
      defaultFlag = 0;
   }

   public PushPlayerBinding(DataBindingComponent bindingComponent, View root, SettingsBinding contentBinding, FrameLayout playerContainer, WebView contentWebView, ImageView backImageView, ImageView shareIcon, TextView fullscreenDateTextview, TextView fullscreenTitleTextview, Toolbar toolbar, TextView footerView, View overlayView, FrameLayout contentLayout) {
      // One local observable field is registered with the base class.
      super((Object) bindingComponent, root, 1);
      this.contentBinding = contentBinding;
      this.playerContainer = playerContainer;
      this.contentWebView = contentWebView;
      this.backImageView = backImageView;
      this.shareIcon = shareIcon;
      this.fullscreenDateTextview = fullscreenDateTextview;
      this.fullscreenTitleTextview = fullscreenTitleTextview;
      this.toolbar = toolbar;
      this.footerView = footerView;
      this.overlayView = overlayView;
      this.contentLayout = contentLayout;
   }

   /**
    * Takes a Boolean, while getIsPlaying reads mIsPlaying directly.
    */
   public abstract void setPlaying(Boolean playing);

   public abstract void setAudioLang(AudioLang audioLang);

   public abstract void setUrl(String url);

   public abstract void setTitle(String title);

   public abstract void setMuted(Boolean muted);

   /**
    * Takes a House, and no House field is declared in this class.
    */
   public abstract void setHouse(House house);

   public abstract void setFullscreen(Boolean fullscreen);

   public abstract void setPush(Push push);

   public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

   /**
    * Plain assignment with no rebind; getPlayer returns null until this runs.
    */
   public void setPlayer(ExoPlayer player) { mPlayer = player; }

   public ExoPlayer getPlayer() { return mPlayer; }

   public Push getPush() { return mPush; }

   public Boolean getIsPlaying() { return mIsPlaying; }

   public Boolean getIsReady() { return mIsReady; }

   public Boolean getIsMuted() { return mIsMuted; }

   public String getUrl() { return mUrl; }

   public String getTitle() { return mTitle; }

   protected Boolean isMuted;

   public Boolean mHasAudio;

   public void setHasAudio(Boolean hasAudio) { mHasAudio = hasAudio; }
}
