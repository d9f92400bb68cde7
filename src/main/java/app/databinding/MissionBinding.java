/*
 * Declares the views and bound variables of a mission tile. An overlay view and two image views
 * are fixed by the constructor. The mission, loaded flag and bitmap fields stay null until the
 * abstract setters, left to a subclass, store them.
 */
package app.databinding;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenveria.tsf.model.Mission;

public abstract class MissionBinding extends ViewDataBinding {
  public final View overlayView;

  public final ImageView thumbView;

  public final ImageView iconView;

  public Mission mMission;

  public Boolean mIsLoaded;

  public Bitmap mImage;

  public MissionBinding(DataBindingComponent bindingComponent, View root,
      View overlayView, ImageView thumbView, ImageView iconView) {
    super((Object) bindingComponent, root, 0);
    this.overlayView = overlayView;
    this.thumbView = thumbView;
    this.iconView = iconView;
  }

  public abstract void setMission(Mission mission);

  public abstract void setLoaded(Boolean isLoaded);

  public abstract void setImage(Bitmap image);

}
