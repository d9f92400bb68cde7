/*
 * Declares the abstract binding for a player page: its constructor stores an included audio player
 * binding, a web view, three lists, a pager, six tab layouts with six section views, and the text,
 * header and fullscreen views. The event, house type, playback, time, language, favorite,
 * controller and listener variables live in public fields that subclasses fill through abstract
 * setters. A set of accessors re-exposes these under the names the screen code uses.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

import app.event.EventSearchViewModel;

public abstract class PlayerPageBinding extends ViewDataBinding {

    /**
     * Always 0, assigned in the static block below rather than inline.
     */
    public static final int NONE;

    // views
    public final AudioPlayerBinding includedBinding;
    public final WebView webView;
    public final RecyclerView photoList;
    public final TextView titleText;
    public final MaterialButton actionButton;
    public final ViewPager2 pager;
    public final RecyclerView gridList;
    public final RecyclerView listView;
    public final TextView timeText;
    public final TextView dateText;
    public final TextView priceText;
    public final TextView countText;
    public final RelativeLayout headerLayout;
    public final TabLayout tabLayoutOne;
    public final TabLayout tabLayoutTwo;
    public final TabLayout tabLayoutThree;
    public final TabLayout tabLayoutFour;
    public final TabLayout tabLayoutFive;
    public final TabLayout tabLayoutSix;
    public final TextView statusText;
    public final View sectionViewOne;
    public final View sectionViewTwo;
    public final View sectionViewThree;
    public final View sectionViewFour;
    public final View sectionViewFive;
    public final View sectionViewSix;
    public final FrameLayout fullscreenContainer;

    // variables
    public EventInfo eventInfo;
    /**
     * Every variable field starts null until a setter or a direct assignment writes it, so the
     * Boolean accessors below can return null.
     */
    public HouseType houseType;
    public Boolean playing;
    public ExoPlayer player;
    public Boolean fullscreen;
    public String startTime;
    public String endTime;
    public AudioLang audioLang;
    public Boolean favorite;
    public EventSearchViewModel controller;
    public View.OnClickListener clickListener;

    static {
        NONE = 0;
    }

    /**
     * Many parameters share a type (six TabLayouts, six Views, six TextViews), so a swapped pair
     * still compiles; callers must follow this exact order.
     */
    public PlayerPageBinding(DataBindingComponent bindingComponent, View view, AudioPlayerBinding includedBinding, WebView webView, RecyclerView photoList, TextView titleText, MaterialButton actionButton, ViewPager2 pager, RecyclerView gridList, RecyclerView listView, TextView timeText, TextView dateText, TextView priceText, TextView countText, RelativeLayout headerLayout, TabLayout tabLayoutOne, TabLayout tabLayoutTwo, TabLayout tabLayoutThree, TabLayout tabLayoutFour, TabLayout tabLayoutFive, TabLayout tabLayoutSix, TextView statusText, View sectionViewOne, View sectionViewTwo, View sectionViewThree, View sectionViewFour, View sectionViewFive, View sectionViewSix, FrameLayout fullscreenContainer) {
        // Passes 1 as the count of locally observed fields the base class tracks.
        super((Object) bindingComponent, view, 1);
        this.includedBinding = includedBinding;
        this.webView = webView;
        this.photoList = photoList;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.pager = pager;
        this.gridList = gridList;
        this.listView = listView;
        this.timeText = timeText;
        this.dateText = dateText;
        this.priceText = priceText;
        this.countText = countText;
        this.headerLayout = headerLayout;
        this.tabLayoutOne = tabLayoutOne;
        this.tabLayoutTwo = tabLayoutTwo;
        this.tabLayoutThree = tabLayoutThree;
        this.tabLayoutFour = tabLayoutFour;
        this.tabLayoutFive = tabLayoutFive;
        this.tabLayoutSix = tabLayoutSix;
        this.statusText = statusText;
        this.sectionViewOne = sectionViewOne;
        this.sectionViewTwo = sectionViewTwo;
        this.sectionViewThree = sectionViewThree;
        this.sectionViewFour = sectionViewFour;
        this.sectionViewFive = sectionViewFive;
        this.sectionViewSix = sectionViewSix;
        this.fullscreenContainer = fullscreenContainer;
    }
    /**
     * A subclass implements these; the accessors below read the public fields directly, so they
     * see a value only if the setter also stores it in that field.
     */
    public abstract void setEventInfo(EventInfo eventInfo);
    public abstract void setHouseType(HouseType houseType);
    public abstract void setPlaying(Boolean playing);
    public abstract void setStartTime(String startTime);
    public abstract void setEndTime(String endTime);
    public abstract void setAudioLang(AudioLang audioLang);
    public abstract void setFavorite(Boolean favorite);
    public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onclickListener);

    // The names the event detail screen uses; its seeking flag (BR userIsSeeking) is the field the
    // play button's click reads.
    public Boolean isPlaying() { return playing; }
    /**
     * Returns the raw favorite field, which may be null; callers that unbox it need a null check.
     */
    public Boolean isFavorite() { return favorite; }
    /**
     * Seeking and fullscreen share one field: setSeeking(true) makes fullscreen read true as well,
     * and any code writing fullscreen changes what isSeeking returns.
     */
    public Boolean isSeeking() { return fullscreen; }
    public void setSeeking(Boolean seeking) { fullscreen = seeking; }
    /**
     * Exposes the included audio player binding passed to the constructor.
     */
    public AudioPlayerBinding getPlayerControl() { return includedBinding; }
    /**
     * Tab layouts one to six map to getTabLayout1 to getTabLayout6 in order.
     */
    public TabLayout getTabLayout1() { return tabLayoutOne; }
    public TabLayout getTabLayout2() { return tabLayoutTwo; }
    public TabLayout getTabLayout3() { return tabLayoutThree; }
    public TabLayout getTabLayout4() { return tabLayoutFour; }
    public TabLayout getTabLayout5() { return tabLayoutFive; }
    public TabLayout getTabLayout6() { return tabLayoutSix; }
}
