/*
 * Abstract base binding for a media player screen. It holds seven views, including an included
 * AudioPanelBinding, and public fields for player objects, push data, title text, state flags and
 * a click listener. Subclasses implement the abstract setters. The accessors at the end expose the
 * same m-prefixed fields under other names: setPush and setHouseType go through the abstract
 * setters, while setExoPlayer, setRecordData, setYoutubeFragment and setSeeking only assign a
 * field. The constructor passes 1 as the local field count.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.media3.exoplayer.ExoPlayer;

import app.media.PlayerViewModel;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.fenveria.tsf.emnu.AudioLang;
import com.fenveria.tsf.emnu.HouseType;
import com.fenveria.tsf.model.Push;

public abstract class PlayerPageBinding2 extends ViewDataBinding  {

    /**
     * Assigned in the static block, so it equals 0 but is not a compile-time constant and cannot
     * serve as a switch case label.
     */
    public static final int NONE;
    @Nullable
    public PlayerViewModel mPlayerViewModel;
    @Nullable
    public Push mPushInfo;
    @Nullable
    public YouTubePlayer mPlaybackHandle;
    @Nullable
    public YouTubePlayerSupportFragment mYoutubeFragment;
    @Nullable
    public ExoPlayer mExoPlayer;
    @Nullable
    public Boolean mPlaying;
    @Nullable
    public Boolean mFullscreen;
    @Nullable
    public String mTitle;
    @Nullable
    public String mSubtitle;
    @Nullable
    public AudioLang mAudioLang;
    @Nullable
    public Boolean mMuted;
    @Nullable
    public Boolean mIsLoading;
    @Nullable
    public View.OnClickListener mClickListener;
    @Nullable
    public HouseType mHtType;
    /**
     * A nested binding for an included layout, not a plain view.
     */
    @NonNull
    public final AudioPanelBinding titleBar;
    @NonNull
    public final WebView contentView;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.TextView timeView;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final View overlay2;
    @NonNull
    public final android.widget.FrameLayout videoContainer;

    static {
        NONE = 0;
    }

    public PlayerPageBinding2(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root
        , @NonNull AudioPanelBinding titleBar, @NonNull WebView contentView, @NonNull android.widget.ImageView imageView, @NonNull android.widget.TextView timeView, @NonNull android.widget.TextView titleView, @NonNull View overlay2, @NonNull android.widget.FrameLayout videoContainer) {
        // Local field count 1 reserves one observed field slot.
        super((Object) _bindingComponent, _root, 1);
        this.titleBar = titleBar;
        this.contentView = contentView;
        this.imageView = imageView;
        this.timeView = timeView;
        this.titleView = titleView;
        this.overlay2 = overlay2;
        this.videoContainer = videoContainer;
    }

    public abstract void setPlaying(@Nullable Boolean Playing);

    public abstract void setAudioLang(@Nullable AudioLang AudioLang);

    public abstract void setTitle(@Nullable String Title);

    public abstract void setSubtitle(@Nullable String Subtitle);

    public abstract void setFullscreen(@Nullable Boolean Fullscreen);

    public abstract void setHtType(@Nullable HouseType HtType);

    public abstract void setMuted(@Nullable Boolean Muted);

    public abstract void setPushInfo(@Nullable Push PushInfo);

    public abstract void setOnClickListener(@Nullable View.OnClickListener ClickListener);


  public ExoPlayer getExoPlayer() {
    return mExoPlayer;
  }

   /**
    * These protected fields are separate from the m-prefixed ones; no accessor in this class reads
    * or writes them.
    */
   protected ExoPlayer exoPlayer;
   protected YouTubePlayerSupportFragment youtubeFragment;
   protected YouTubePlayer mediaData;
   protected Boolean isMuted;
   protected PlayerViewModel recordData;

  // The names the push detail screen and its lifecycle observer use.
  public Boolean mSeeking;

  /**
   * Plain assignment: it sets no dirty bit and sends no notification.
   */
  public void setExoPlayer(ExoPlayer exoPlayer) { mExoPlayer = exoPlayer; }
  public Push getPush() { return mPushInfo; }
  /**
   * Delegates to the abstract setPushInfo, so whatever the subclass does on that setter applies.
   */
  public void setPush(Push push) { setPushInfo(push); }
  public HouseType getHouseType() { return mHtType; }
  public void setHouseType(HouseType houseType) { setHtType(houseType); }
  public PlayerViewModel getRecordData() { return mPlayerViewModel; }
  /**
   * Uses mPlayerViewModel, not the protected recordData field.
   */
  public void setRecordData(PlayerViewModel recordData) { mPlayerViewModel = recordData; }
  public YouTubePlayerSupportFragment getYoutubeFragment() { return mYoutubeFragment; }
  public void setYoutubeFragment(YouTubePlayerSupportFragment youtubeFragment) { mYoutubeFragment = youtubeFragment; }
  /**
   * Returns mPlaybackHandle; this class has no setter for it.
   */
  public YouTubePlayer getMediaData() { return mPlaybackHandle; }
  public View.OnClickListener getOnClickListener() { return mClickListener; }
  public Boolean getSeeking() { return mSeeking; }
  /**
   * mSeeking is a plain field with no dirty bit, so changing it does not rebind.
   */
  public void setSeeking(Boolean seeking) { mSeeking = seeking; }
  public Boolean getMuted() { return mMuted; }
  public Boolean getPlaying() { return mPlaying; }
  public Boolean getFullscreen() { return mFullscreen; }
  public AudioLang getAudioLang() { return mAudioLang; }
  public AudioPanelBinding getTitleBar() { return titleBar; }
}
