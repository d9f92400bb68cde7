/*
 * Holds the player screen's views, a nested AudioPlayerBinding for the playback controls, and the
 * variables for presenter, event, house type, player, title and flags. The constructor stores
 * every view, then points a second set of final fields at views it has already stored. As a result
 * several views can be reached under two names. Variables come in two kinds: abstract setters a
 * subclass implements, and concrete accessors that only read or write a field. The base class gets
 * one local field slot.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.fenveria.tsf.emnu.AudioLang;
import com.fenveria.tsf.emnu.HouseType;
import com.fenveria.tsf.model.EventInfo;

import app.event.TaggedViewModel;

public abstract class PlayerActivityBinding extends ViewDataBinding {

            public static final int INITIAL_INDEX = 0;
    // views
    @NonNull
    public final View center;
    @NonNull
    public final TabLayout nmmbaTabs;
    @NonNull
    public final TabLayout nmmstTabs;
    @NonNull
    public final View companyNameKey;
    @NonNull
    public final TextView countView;
    /**
     * Not a separate view: the constructor points this at the same object as itemValue.
     */
    public final TextView nameView;
    @NonNull
    public final AudioPlayerBinding playerControls;
    @NonNull
    public final FrameLayout headerLayout;
    @NonNull
    public final RecyclerView exoTrackSelectionView;
    @NonNull
    public final WebView eYes;
    @NonNull
    public final RecyclerView favoriteCompanies;
    @NonNull
    public final TextView langServiceLabel;
    @NonNull
    public final MaterialButton linkButton;
    @NonNull
    public final ViewPager2 helpContainer;
    @NonNull
    public final RecyclerView historyRecyclerView;
    @NonNull
    public final TextView feeView;
    @NonNull
    public final TextView itemValue;
    @NonNull
    public final TextView langServiceView;
    @NonNull
    public final TextView formLabel;
    @NonNull
    public final TextView formView;
    @NonNull
    public final TextView durationView;
    @NonNull
    public final TextView descriptionView;
    @NonNull
    public final RelativeLayout indicatorLayout;
    @NonNull
    public final TabLayout nmnsTabs;
    @NonNull
    public final TabLayout region;
    @NonNull
    public final TextView wctv;
    @NonNull
    public final TabLayout ntsecTabs;
    @NonNull
    public final View separator1;
    @NonNull
    public final View separator2;
    @NonNull
    public final View separator3;
    @NonNull
    public final View separator4;
    @NonNull
    public final TabLayout ratingView;
    @NonNull
    public final TextView hintView;
    @NonNull
    public final FrameLayout videoView;
    @NonNull
    public final WebView webview;
    // variables
    public TaggedViewModel mPresenter;
    public HouseType mHouseType;
    public EventInfo mEventInfo;
    /**
     * Despite the name this holds an ExoPlayer, not a view; getPlayer and setPlayer read and write
     * it.
     */
    public ExoPlayer mPlayerView;
    public Boolean mExpanded;
    public Boolean mVisible;
    public String mTitle;
    public String mSubtitle;
    public AudioLang mAudioLang;
    public Boolean mPlaying;
    public View.OnClickListener mOnClickListener;

    public PlayerActivityBinding(DataBindingComponent bindingComponent, View root
        , AudioPlayerBinding playerControls
        , FrameLayout headerLayout
        , WebView eYes
        , RecyclerView exoTrackSelectionView
        , TextView countView
        , MaterialButton linkButton
        , ViewPager2 helpContainer
        , RecyclerView favoriteCompanies
        , RecyclerView historyRecyclerView
        , TextView langServiceLabel
        , TextView feeView
        , TextView itemValue
        , TextView langServiceView
        , TextView formLabel
        , TextView formView
        , TextView durationView
        , TextView descriptionView
        , TextView wctv
        , RelativeLayout indicatorLayout
        , TabLayout nmmbaTabs
        , TabLayout nmmstTabs
        , TabLayout nmnsTabs
        , TabLayout region
        , TabLayout ntsecTabs
        , TabLayout ratingView
        , TextView hintView
        , View center
        , View companyNameKey
        , View separator1
        , View separator2
        , View separator3
        , View separator4
        , FrameLayout videoView
        , WebView webview
    ) {
        super((Object) bindingComponent, root, 1);
        this.playerControls = playerControls;
        this.headerLayout = headerLayout;
        this.eYes = eYes;
        this.exoTrackSelectionView = exoTrackSelectionView;
        this.countView = countView;
        this.linkButton = linkButton;
        this.helpContainer = helpContainer;
        this.favoriteCompanies = favoriteCompanies;
        this.historyRecyclerView = historyRecyclerView;
        this.langServiceLabel = langServiceLabel;
        this.feeView = feeView;
        this.itemValue = itemValue;
        this.langServiceView = langServiceView;
        this.formLabel = formLabel;
        this.formView = formView;
        this.durationView = durationView;
        this.descriptionView = descriptionView;
        this.wctv = wctv;
        this.indicatorLayout = indicatorLayout;
        this.nmmbaTabs = nmmbaTabs;
        this.nmmstTabs = nmmstTabs;
        this.nmnsTabs = nmnsTabs;
        this.region = region;
        this.ntsecTabs = ntsecTabs;
        this.ratingView = ratingView;
        this.hintView = hintView;
        this.center = center;
        this.companyNameKey = companyNameKey;
        this.separator1 = separator1;
        this.separator2 = separator2;
        this.separator3 = separator3;
        this.separator4 = separator4;
        this.videoView = videoView;
        this.webview = webview;
        // Aliases: webView is eYes, recyclerView is exoTrackSelectionView, pager is helpContainer,
        // listView is favoriteCompanies, gridView is historyRecyclerView, nameView is itemValue
        // and zoom is webview. A change made through either name affects one view.
        this.webView = eYes;
        this.recyclerView = exoTrackSelectionView;
        this.pager = helpContainer;
        this.listView = favoriteCompanies;
        this.gridView = historyRecyclerView;
        this.nameView = itemValue;
        this.zoom = webview;
    }
    public abstract void setExpanded(@Nullable Boolean Expanded);
    public abstract void setAudioLang(@Nullable AudioLang AudioLang);
    public abstract void setTitle(@Nullable String Title);
    public abstract void setSubtitle(@Nullable String Subtitle);
    public abstract void setEventInfo(@Nullable EventInfo EventInfo);
    public abstract void setHouseType(@Nullable HouseType HouseType);
    public abstract void setVisible(@Nullable Boolean Visible);
    public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);
    /**
     * These concrete accessors only read or write their field and call nothing else, unlike the
     * abstract setters above.
     */
    public TaggedViewModel getPresenter() { return mPresenter; }
    public void setPresenter(TaggedViewModel presenter) { mPresenter = presenter; }
    public HouseType getHouseType() { return mHouseType; }
    public EventInfo getEventInfo() { return mEventInfo; }
    public ExoPlayer getPlayer() { return mPlayerView; }
    public void setPlayer(ExoPlayer player) { mPlayerView = player; }
  public Boolean getVisible() { return mVisible; }
  /**
   * setPlaying only stores the flag; isPlaying returns it, and it is null until set.
   */
  public void setPlaying(Boolean playing) { mPlaying = playing; }

   /**
    * These protected flags start null. setSimulateOn and setShowHeader are abstract, so whether
    * the fields are updated depends on the subclass.
    */
   protected Boolean simulateOn;
   protected Boolean showHeader;
   protected Boolean showExpand;
   public abstract void setSimulateOn(Boolean simulateOn);
   public abstract void setShowHeader(Boolean showHeader);

    public final WebView webView, zoom;
    public final RecyclerView recyclerView, listView, gridView;
    public final ViewPager2 pager;
    public AudioLang audioLang;
    public String title;
    public String subtitle;
    public HouseType houseType;
    public View.OnClickListener onClickListener;

    /**
     * Returns countView; there is no separate title view in this class.
     */
    public TextView getTitleView() { return countView; }
    public Boolean isPlaying() { return mPlaying; }
    /**
     * setMuted goes through the abstract setSimulateOn, while isMuted reads the simulateOn field
     * directly. A mute shows up in isMuted only if the subclass stores the value in that field.
     */
    public Boolean isMuted() { return simulateOn; }
    public void setMuted(Boolean muted) { setSimulateOn(muted); }
   /**
    * showExpand has a plain getter and setter with no abstract hook, so setting it only changes
    * the field.
    */
   public Boolean getShowExpand() { return showExpand; }
   public void setShowExpand(Boolean showExpand) { this.showExpand = showExpand; }
  // The only view besides the player controls that takes the click listener: the back button.
  public FrameLayout getBackButton() { return headerLayout; }
}
