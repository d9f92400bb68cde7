/*
 * Holds the views and bound variables of an audio player layout for a concrete subclass to fill
 * in. The constructor receives seven views that are already inflated and keeps each one in a final
 * field. Each m-prefixed variable field pairs with an abstract setter through which the subclass
 * takes a new value. Callers reach views through the public fields or the two Slider getters, and
 * push state in through the setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.slider.Slider;
import com.fenveria.tsf.emnu.AudioLang;
import com.fenveria.tsf.emnu.HouseType;
import com.fenveria.tsf.model.EventInfo;

public abstract class AudioPlayerBinding extends ViewDataBinding {

    // views
    @NonNull
    public final LinearLayout chineseLayout;
    @NonNull
    public final LinearLayout englishLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ImageView playButton;
    @NonNull
    public final Slider timer;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    // variables
    public AudioLang mAudioLang;
    public String mTitle;
    public String mSubtitle;
    public EventInfo mEventInfo;
    public HouseType mHouseType;
    public Boolean mExpanded;
    public Boolean mVisible;
    public View.OnClickListener mOnClickListener;

    public AudioPlayerBinding(DataBindingComponent bindingComponent, View root
        , LinearLayout chineseLayout
        , LinearLayout englishLayout
        , ProgressBar progressBar
        , ImageView playButton
        , Slider timer
        , TextView titleText
        , TextView subtitleText
    ) {
        // Passing 0 as the local field count means the base class keeps no slots for observable
        // variables in this binding.
        super((Object) bindingComponent, root, 0);
        this.chineseLayout = chineseLayout;
        this.englishLayout = englishLayout;
        this.progressBar = progressBar;
        this.playButton = playButton;
        this.timer = timer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    /**
     * Every setter accepts null; what a value does to the views is decided by the subclass that
     * implements these.
     */
    public abstract void setAudioLang(@Nullable AudioLang AudioLang);
    public abstract void setTitle(@Nullable String Title);
    public abstract void setSubtitle(@Nullable String Subtitle);
    public abstract void setEventInfo(@Nullable EventInfo EventInfo);
    public abstract void setHouseType(@Nullable HouseType HouseType);
    public abstract void setExpanded(@Nullable Boolean Expanded);
    public abstract void setVisible(@Nullable Boolean Visible);
    public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);

    /**
     * Both getters return the same timer Slider, so a listener or value set through one name is
     * seen through the other.
     */
    public Slider getTimeSlider() { return timer; }

    public Slider getSlider() { return timer; }
}
