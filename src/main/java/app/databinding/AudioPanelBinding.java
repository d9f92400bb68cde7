/*
 * Declares the data-binding holder for an audio panel layout. It keeps the panel's two linear
 * layouts, progress bar, icon, slider and two text views as final fields, and holds public
 * variable fields whose setters subclasses implement. The constructor only stores the views it is
 * handed; nothing here reads the variables or updates a view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.slider.Slider;
import com.fenveria.tsf.emnu.AudioLang;
import com.fenveria.tsf.emnu.HouseType;

public abstract class AudioPanelBinding extends ViewDataBinding {
    public AudioLang mAudioLang;
    public Boolean mLoading;
    public Boolean mPlaying;
    public Boolean mVisible;
    public View.OnClickListener mListener;
    public HouseType mHouseType;
    public String mTitle;
    public String mSubtitle;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final ProgressBar progressBar;
    public final ImageView iconView;
    /**
     * The field named volumeSlider holds the Slider passed as slider. The text views are titleView
     * and subtitleView.
     */
    public final Slider volumeSlider;
    public final TextView titleView;
    public final TextView subtitleView;

    public abstract void setAudioLang(AudioLang audioLang);

    public abstract void setLoading(Boolean loading);

    public abstract void setPlaying(Boolean playing);

    public abstract void setVisible(Boolean visible);

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    public abstract void setHouseType(HouseType houseType);

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);

    /**
     * Passing 0 as the local field count means this holder observes no observable fields itself.
     * The views are stored in parameter order: parent becomes firstLayout, progress becomes
     * secondLayout and status becomes iconView.
     */
    public AudioPanelBinding(DataBindingComponent dataBindingComponent, View view, LinearLayout parent, LinearLayout progress, ProgressBar progressBar, ImageView status, Slider slider, TextView titlelabel, TextView subtitleLabel) {
        super((Object) dataBindingComponent, view, 0);
        this.firstLayout = parent;
        this.secondLayout = progress;
        this.progressBar = progressBar;
        this.iconView = status;
        this.volumeSlider = slider;
        this.titleView = titlelabel;
        this.subtitleView = subtitleLabel;
    }


    /**
     * Returns the same Slider object as volumeSlider, so both names reach one view.
     */
    public Slider getAddSlider() { return volumeSlider; }
}
