/*
 * Holds the views and bound variables of one event card layout. A subclass fills the variable
 * fields through the abstract setters and pushes them to the views, while callers reach the
 * clickable views through the three getters. The seven view fields are fixed once by the
 * constructor, and the variable fields start null until a setter runs.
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
import com.fenveria.tsf.model.EventInfo;

public abstract class EventSliderBinding extends ViewDataBinding {
  public final LinearLayout leftPanel;

  public final LinearLayout rightPanel;

  public final ProgressBar progressBar;

  public final ImageView iconView;

  public final Slider slider;

  public final TextView titleView;

  public final TextView subtitleView;

  /**
   * Bound variables: each stays null until its setter is called, and mIsLoading and mIsSelected
   * are boxed, so null is possible for them too.
   */
  public AudioLang mAudioLang;

  public String mTitle;

  public String mSubtitle;

  public EventInfo mEventInfo;

  public Boolean mIsLoading;

  public Boolean mIsSelected;

  public View.OnClickListener mClickListener;

  public EventSliderBinding(DataBindingComponent bindingComponent, View root,
      LinearLayout leftPanel, LinearLayout rightPanel, ProgressBar progressBar, ImageView iconView,
      Slider slider, TextView titleView, TextView subtitleView) {
    // The trailing 0 is the count of observable fields ViewDataBinding watches for this layout, so
    // no field-change callbacks are registered here.
    super((Object) bindingComponent, root, 0);
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.progressBar = progressBar;
    this.iconView = iconView;
    this.slider = slider;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setAudioLang(AudioLang audioLang);

  public abstract void setTitle(String title);

  public abstract void setSubtitle(String subtitle);

  public abstract void setEventInfo(EventInfo eventInfo);

  public abstract void setLoading(Boolean isLoading);

  public abstract void setSelected(Boolean isSelected);

  public abstract void setOnClickListener(@Nullable View.OnClickListener clickListener);
  // The clickable views: the icon plays, the left panel (Chinese card) and the right panel (English card) pick the language.
  public ImageView getPlayButton() { return iconView; }
  public LinearLayout getChineseButton() { return leftPanel; }
  public LinearLayout getEnglishButton() { return rightPanel; }
}
