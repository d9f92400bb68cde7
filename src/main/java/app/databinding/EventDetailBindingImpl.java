/*
 * Binds one event's details onto a fixed set of views and an included audio player. The typed
 * setters store each value in fields of PlayerPageBinding and call dirty(), which sets the single
 * dirty bit and asks for a rebind. executeBindings then reads every stored value at once and
 * rewrites all views, whatever changed. The audio player is a child binding: it is invalidated and
 * polled together with this one, receives its values during the pass, and is executed at the end
 * of that pass. No observable field is watched, so a value reaches the screen only through a
 * setter or invalidateAll.
 */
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.fenveria.tsf.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.fenveria.tsf.emnu.AudioLang;
import com.fenveria.tsf.emnu.HouseType;
import com.fenveria.tsf.model.EventInfo;
import com.fenveria.tsf.util.AppUtils;

/**
 * Binding of layout/event_detail_fragment.xml: the views the screens use; the event detail reads
 * it as the PlayerPageBinding it implements.
 */
public class EventDetailBindingImpl extends PlayerPageBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    // There are 35 binding slots; the include of audio_player_layout sits inside the view at slot
    // 1, and its binding takes slot 17.
    sIncludes = new ViewDataBinding.IncludedLayouts(35);
    sIncludes.setIncludes(1, new String[]{"audio_player_layout"}, new int[]{17}, new int[]{R.layout.audio_player_layout});
    // Maps view ids to the binding slots the library stores those views in when it scans the
    // layout.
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
    // The base class receives every view; this class also keeps its own final references, which
    // the code below reads.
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
    // The child is invalidated as well, so a full rebind also refreshes the player.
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
    // Pending work in the included player counts too, so anything waiting for bindings to settle
    // also waits for the child.
    if (audioPlayer.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setEventInfo(EventInfo eventInfo) { this.eventInfo = eventInfo; dirty(); }

  @Override
  public void setHouseType(HouseType houseType) { this.houseType = houseType; dirty(); }

  @Override
  public void setPlaying(Boolean playing) { this.playing = playing; dirty(); }

  @Override
  public void setStartTime(String startTime) { this.startTime = startTime; dirty(); }

  @Override
  public void setEndTime(String endTime) { this.endTime = endTime; dirty(); }

  @Override
  public void setAudioLang(AudioLang audioLang) { this.audioLang = audioLang; dirty(); }

  @Override
  public void setFavorite(Boolean favorite) { this.favorite = favorite; dirty(); }

  @Override
  public void setOnClickListener(@Nullable View.OnClickListener onclickListener) { this.clickListener = onclickListener; dirty(); }

  /**
   * Every setter shares this: one bit covers everything, so any single change rebinds all views. A
   * plain assignment is enough because 0x1 is the only bit used.
   */
  private void dirty() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every id, so a generic setVariable call changes nothing here; values go in
    // only through the typed setters.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable is registered, so there is nothing to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The bit is cleared before the values are read, so a setter called during this pass sets it
      // again and schedules another pass instead of being lost.
      mDirtyFlags = 0;
    }
    // As the home event detail binds its layout (HomeEventDetailFragmentBindingImpl): texts of the event, rows shown
    // only when filled, the house's tab strip, the link button and the audio player with the listener.
    EventInfo info = eventInfo;
    // Takes the first zone only, or null when there is no event or its zone list is empty;
    // getZone() is required to return a list.
    String zone = info != null && !info.getZone().isEmpty() ? info.getZone().get(0) : null;
    boolean hasLink = info != null && info.getLink() != null;
    // The player is hidden when there is no event or the event has no audio, yet it still receives
    // all the values below.
    audioPlayer.getRoot().setVisibility(info != null && info.hasAudio() ? View.VISIBLE : View.GONE);
    audioPlayer.setEventInfo(info);
    audioPlayer.setHouseType(houseType);
    audioPlayer.setAudioLang(audioLang);
    audioPlayer.setTitle(endTime);
    audioPlayer.setSubtitle(startTime);
    audioPlayer.setVisible(playing);
    audioPlayer.setExpanded(favorite);
    audioPlayer.setOnClickListener(clickListener);
    TextViewBindingAdapter.setText(textView, zone);
    // The color is set only when a zone is present; with no zone the text is cleared but keeps the
    // color from an earlier pass.
    if (zone != null) {
      textView.setTextColor(info.getZoneDarkColor(zone));
    }
    // Exactly one image gives textView a top margin of eight_dp and hides relativeLayout; with 0
    // or 2 images the margin is zero_dp and relativeLayout shows. No event counts as 0 images.
    int images = info != null ? info.getImage().size() : 0;
    AppUtils.setMarginTop(textView, textView.getResources().getDimension(images == 1 ? R.dimen.eight_dp : R.dimen.zero_dp));
    relativeLayout.setVisibility(images != 1 ? View.VISIBLE : View.GONE);
    TextViewBindingAdapter.setText(textView6, info != null ? info.getTitle() : null);
    frameLayout.setVisibility(info != null && info.hasVideo() ? View.VISIBLE : View.GONE);
    showFilled(textView5, info != null ? info.getTarget() : null);
    showFilled(textView2, info != null ? info.getFee() : null);
    showFilled(textView4, info != null ? info.getForm() : null);
    showFilled(textView3, info != null ? info.getLang_service() : null);
    TextViewBindingAdapter.setText(materialButton, info != null ? info.getLink_title() : null);
    // With no link the button is hidden and its listener removed, so a listener set for an earlier
    // event cannot fire.
    materialButton.setVisibility(hasLink ? View.VISIBLE : View.GONE);
    materialButton.setOnClickListener(hasLink ? clickListener : null);
    // At most one tab strip is visible, the one matching houseType; a null type, or one that
    // matches none of the six, hides them all.
    tabLayout.setVisibility(houseType == HouseType.NMMBA ? View.VISIBLE : View.GONE);
    tabLayout2.setVisibility(houseType == HouseType.NMMST ? View.VISIBLE : View.GONE);
    tabLayout3.setVisibility(houseType == HouseType.NMNS ? View.VISIBLE : View.GONE);
    tabLayout4.setVisibility(houseType == HouseType.NSTM ? View.VISIBLE : View.GONE);
    tabLayout5.setVisibility(houseType == HouseType.NTSEC ? View.VISIBLE : View.GONE);
    tabLayout6.setVisibility(houseType == HouseType.TSF ? View.VISIBLE : View.GONE);
    // Runs the child's pending bindings now, after all its setters above, so the player shows this
    // pass's values in the same frame.
    executeBindingsOn(audioPlayer);
  }

  /** A row's text, shown only when it holds more than blanks. */
  private static void showFilled(TextView view, String text) {
    TextViewBindingAdapter.setText(view, text);
    // For example, "  " trims to empty and hides the row, and null hides it too; the text is set
    // either way.
    view.setVisibility(text != null && !text.trim().isEmpty() ? View.VISIBLE : View.GONE);
  }
}
