package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.fenveria.tsf.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.fenveria.tsf.emnu.AudioLang;
import com.fenveria.tsf.emnu.HouseType;
import com.fenveria.tsf.model.EventInfo;

/**
 * Binding of layout/event_detail_fragment.xml: the views the screens use; the event detail reads
 * it as the PlayerPageBinding it implements.
 */
public class EventDetailBindingImpl extends PlayerPageBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(35);
    sIncludes.setIncludes(1, new String[]{"audio_player_layout"}, new int[]{17}, new int[]{R.layout.audio_player_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_pager2, 18);
    sViewsWithIds.put(R.id.recycler_view, 19);
    sViewsWithIds.put(R.id.web_view, 20);
    sViewsWithIds.put(R.id.inner_view, 22);
    sViewsWithIds.put(R.id.recycler_view2, 23);
    sViewsWithIds.put(R.id.inner_view2, 25);
    sViewsWithIds.put(R.id.inner_view3, 27);
    sViewsWithIds.put(R.id.inner_view6, 29);
    sViewsWithIds.put(R.id.inner_view4, 31);
    sViewsWithIds.put(R.id.inner_view5, 33);
    sViewsWithIds.put(R.id.recycler_view3, 34);
  }

  @NonNull
  public final AudioPlayerBinding audioPlayer;
  @NonNull
  public final WebView webView;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final TextView textView;
  @NonNull
  public final MaterialButton materialButton;
  @NonNull
  public final ViewPager2 viewPager2;
  @NonNull
  public final RecyclerView recyclerView2;
  @NonNull
  public final RecyclerView recyclerView3;
  @NonNull
  public final TextView textView2;
  @NonNull
  public final TextView textView3;
  @NonNull
  public final TextView textView4;
  @NonNull
  public final TextView textView5;
  @NonNull
  public final RelativeLayout relativeLayout;
  @NonNull
  public final TabLayout tabLayout;
  @NonNull
  public final TabLayout tabLayout2;
  @NonNull
  public final TabLayout tabLayout3;
  @NonNull
  public final TabLayout tabLayout4;
  @NonNull
  public final TabLayout tabLayout5;
  @NonNull
  public final TabLayout tabLayout6;
  @NonNull
  public final TextView textView6;
  @NonNull
  public final View innerView;
  @NonNull
  public final View innerView2;
  @NonNull
  public final View innerView3;
  @NonNull
  public final View innerView4;
  @NonNull
  public final View innerView5;
  @NonNull
  public final View innerView6;
  @NonNull
  public final FrameLayout frameLayout;

  /** Bit 0x1: a full rebind is pending. */
  public long mDirtyFlags;

  public EventDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull AudioPlayerBinding audioPlayer, @NonNull WebView webView, @NonNull RecyclerView recyclerView, @NonNull TextView textView, @NonNull MaterialButton materialButton, @NonNull ViewPager2 viewPager2, @NonNull RecyclerView recyclerView2, @NonNull RecyclerView recyclerView3, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull RelativeLayout relativeLayout, @NonNull TabLayout tabLayout, @NonNull TabLayout tabLayout2, @NonNull TabLayout tabLayout3, @NonNull TabLayout tabLayout4, @NonNull TabLayout tabLayout5, @NonNull TabLayout tabLayout6, @NonNull TextView textView6, @NonNull View innerView, @NonNull View innerView2, @NonNull View innerView3, @NonNull View innerView4, @NonNull View innerView5, @NonNull View innerView6, @NonNull FrameLayout frameLayout) {
    super(bindingComponent, root, audioPlayer, webView, recyclerView, textView, materialButton, viewPager2,
        recyclerView2, recyclerView3, textView2, textView3, textView4, textView5, relativeLayout, tabLayout,
        tabLayout2, tabLayout3, tabLayout4, tabLayout5, tabLayout6, textView6, innerView, innerView2, innerView3,
        innerView4, innerView5, innerView6, frameLayout);
    this.audioPlayer = audioPlayer;
    this.webView = webView;
    this.recyclerView = recyclerView;
    this.textView = textView;
    this.materialButton = materialButton;
    this.viewPager2 = viewPager2;
    this.recyclerView2 = recyclerView2;
    this.recyclerView3 = recyclerView3;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.relativeLayout = relativeLayout;
    this.tabLayout = tabLayout;
    this.tabLayout2 = tabLayout2;
    this.tabLayout3 = tabLayout3;
    this.tabLayout4 = tabLayout4;
    this.tabLayout5 = tabLayout5;
    this.tabLayout6 = tabLayout6;
    this.textView6 = textView6;
    this.innerView = innerView;
    this.innerView2 = innerView2;
    this.innerView3 = innerView3;
    this.innerView4 = innerView4;
    this.innerView5 = innerView5;
    this.innerView6 = innerView6;
    this.frameLayout = frameLayout;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    audioPlayer.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (audioPlayer.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setEventInfo(EventInfo eventInfo) { this.eventInfo = eventInfo; }

  @Override
  public void setHouseType(HouseType houseType) { this.houseType = houseType; }

  @Override
  public void setPlaying(Boolean playing) { this.playing = playing; }

  @Override
  public void setStartTime(String startTime) { this.startTime = startTime; }

  @Override
  public void setEndTime(String endTime) { this.endTime = endTime; }

  @Override
  public void setAudioLang(AudioLang audioLang) { this.audioLang = audioLang; }

  @Override
  public void setFavorite(Boolean favorite) { this.favorite = favorite; }

  @Override
  public void setOnClickListener(@Nullable View.OnClickListener onclickListener) { this.clickListener = onclickListener; }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(audioPlayer);
  }
}
