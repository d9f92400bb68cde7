/*
 * Abstract base for a binding over seven views: header and footer containers, a progress bar, an
 * image, a slider and two text views. It holds the bindable values as public fields and leaves
 * every setter to a subclass.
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

public abstract class SettingsBinding extends ViewDataBinding {

    /**
     * All values start null, and the Booleans are boxed, so code that reads them must allow for
     * null, as ViewDataBinding.safeUnbox does.
     */
    public Boolean selectedFlag;
    public Boolean mutedFlag;
    public Boolean loadingFlag;
    public String caption;
    public String description;
    public AudioLang audioLang;
    public View.OnClickListener clickListener;

    public final LinearLayout headerContainer;
    public final LinearLayout footerContainer;
    public final ProgressBar progressBar;
    public final ImageView imageView;
    public final Slider slider;
    public final TextView subtitleText;
    public final TextView titleText;


    public SettingsBinding(DataBindingComponent bindingComponent, View root, LinearLayout headerContainer, LinearLayout footerContainer, ProgressBar progressBar, ImageView imageView, Slider slider, TextView subtitleText, TextView titleText) {
        // The final 0 tells ViewDataBinding that no observable fields are tracked.
        super((Object) bindingComponent, root, 0);
        this.headerContainer = headerContainer;
        this.footerContainer = footerContainer;
        this.progressBar = progressBar;
        this.imageView = imageView;
        this.slider = slider;
        this.subtitleText = subtitleText;
        this.titleText = titleText;

    }

    /**
     * Each setter is abstract, so a subclass decides how it stores the value and schedules a
     * rebind.
     */
    public abstract void setAudioLang(AudioLang audioLang);
    public abstract void setDescription(String description);
    public abstract  void setCaption(String caption);
    public abstract void setMuted(Boolean muted);
    public abstract void setLoading(Boolean loading);
    public abstract void setChecked(Boolean selected);
    public abstract void setOnClickListener(@Nullable View.OnClickListener listener);

}
