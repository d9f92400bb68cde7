/*
 * Abstract data-binding holder for an event or point-of-interest detail screen. It exposes the
 * laid-out views, including two nested bindings: an AudioPlayerBinding in toolbar and an
 * ImOpenDataPoiInfoBinding in infoPanel. It also holds the variables the layout binds. The
 * constructor finds no views itself and only stores what it is given, so the caller must pass the
 * views in the declared order. The variable fields start null and are set through abstract setters
 * that a concrete subclass implements. Three RecyclerViews, a ViewPager and a TabLayout are
 * exposed, and this class attaches no adapter to any of them.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.fenveria.tsf.emnu.AudioLang;
import com.fenveria.tsf.model.EventInfo;
import com.fenveria.tsf.model.Poi;

public abstract class EventDetailBinding8 extends ViewDataBinding {

    /**
     * toolbar is a nested binding, not a Toolbar view, so the player's own views are reached
     * through it.
     */
    public final AudioPlayerBinding toolbar;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout bodyLayout;
    public final WebView webView;
    public final android.widget.TextView dateView;
    public final android.widget.ImageView coverImage;
    public final com.google.android.material.button.MaterialButton shareButton;
    public final com.google.android.material.button.MaterialButton favoriteButton;
    public final com.google.android.material.button.MaterialButton mapButton;
    /**
     * Nested binding for the info panel; its views are reached through it in the same way.
     */
    public final ImOpenDataPoiInfoBinding infoPanel;
    /**
     * Three separate RecyclerViews; nothing here sets an adapter or layout manager on them.
     */
    public final androidx.recyclerview.widget.RecyclerView listView;
    public final androidx.recyclerview.widget.RecyclerView gridView;
    public final androidx.recyclerview.widget.RecyclerView tagList;
    public final androidx.core.widget.NestedScrollView scrollView;
    public final androidx.viewpager.widget.ViewPager viewPager;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView priceText;
    public final android.widget.TextView timeText;
    public final android.widget.TextView addressText;
    public final android.widget.TextView descriptionText;
    public final android.widget.TextView phoneText;
    public final android.widget.TextView websiteText;
    public final android.widget.TextView ratingText;
    public final android.widget.RelativeLayout contentLayout;
    public final com.google.android.material.tabs.TabLayout tabLayout;
    /**
     * Plain View fields for the five dividers; no text or image is bound to any of them in this
     * class.
     */
    public final android.view.View topDivider;
    public final android.view.View middleDivider;
    public final android.view.View bottomDivider;
    public final android.view.View leftDivider;
    public final android.view.View rightDivider;
    public final android.widget.FrameLayout mapContainer;
    /**
     * Bound variables. The Boolean fields are boxed, so each can be null as well as true or false,
     * and code that reads one must handle null before unboxing.
     */
    public Boolean mLoading;
    public String mName;
    public String mLocation;
    public String mDate;
    public Boolean mFavorite;
    public Boolean mSelected;
    public Boolean mExpanded;
    /**
     * mEvent and mPoi hold model objects and mAudioLang holds an AudioLang value; all start null.
     */
    public EventInfo mEvent;
    public Poi mPoi;
    public AudioLang mAudioLang;
    public android.view.View.OnClickListener mClickListener;
    public Boolean mVisible;

    public EventDetailBinding8(DataBindingComponent bindingComponent, android.view.View root,
        AudioPlayerBinding toolbar, ConstraintLayout headerLayout, ConstraintLayout bodyLayout,
        WebView webView, android.widget.TextView dateView, android.widget.ImageView coverImage, com.google.android.material.button.MaterialButton shareButton,
        com.google.android.material.button.MaterialButton favoriteButton, com.google.android.material.button.MaterialButton mapButton, ImOpenDataPoiInfoBinding infoPanel, androidx.recyclerview.widget.RecyclerView listView,
        androidx.recyclerview.widget.RecyclerView gridView, androidx.recyclerview.widget.RecyclerView tagList, androidx.core.widget.NestedScrollView scrollView, androidx.viewpager.widget.ViewPager viewPager,
        android.widget.TextView titleText, android.widget.TextView subtitleText, android.widget.TextView priceText, android.widget.TextView timeText,
        android.widget.TextView addressText, android.widget.TextView descriptionText, android.widget.TextView phoneText, android.widget.TextView websiteText,
        android.widget.TextView ratingText, android.widget.RelativeLayout contentLayout, com.google.android.material.tabs.TabLayout tabLayout, android.view.View topDivider,
        android.view.View middleDivider, android.view.View bottomDivider, android.view.View leftDivider, android.view.View rightDivider,
        android.widget.FrameLayout mapContainer) {
        // The 2 reserves two local observable-field slots in ViewDataBinding, where the other
        // holders here pass 0 or 1.
        super((Object) bindingComponent, root, 2);
        this.toolbar = toolbar;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.webView = webView;
        this.dateView = dateView;
        this.coverImage = coverImage;
        this.shareButton = shareButton;
        this.favoriteButton = favoriteButton;
        this.mapButton = mapButton;
        this.infoPanel = infoPanel;
        this.listView = listView;
        this.gridView = gridView;
        this.tagList = tagList;
        this.scrollView = scrollView;
        this.viewPager = viewPager;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.timeText = timeText;
        this.addressText = addressText;
        this.descriptionText = descriptionText;
        this.phoneText = phoneText;
        this.websiteText = websiteText;
        this.ratingText = ratingText;
        this.contentLayout = contentLayout;
        this.tabLayout = tabLayout;
        this.topDivider = topDivider;
        this.middleDivider = middleDivider;
        this.bottomDivider = bottomDivider;
        this.leftDivider = leftDivider;
        this.rightDivider = rightDivider;
        this.mapContainer = mapContainer;
    }
    /**
     * Every setter below is abstract and returns nothing; the m field of the same name above holds
     * the value it binds.
     */
    public abstract void setFavorite(Boolean Favorite);

    public abstract void setAudioLang(AudioLang AudioLang);

    public abstract void setName(String Name);

    public abstract void setEvent(EventInfo Event);

    public abstract void setPoi(Poi Poi);

    public abstract void setDate(String Date);

    public abstract void setLocation(String Location);

    public abstract void setExpanded(Boolean Expanded);

    public abstract void setLoading(Boolean Loading);

    public abstract void setSelected(Boolean Selected);

    public abstract void setVisible(Boolean Visible);

    /**
     * The listener may be null.
     */
    public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener ClickListener);

}
