/*
 * Declares the abstract binding for a news item. It holds final references to its title, date,
 * cover image, thumbnail and overlay, plus mutable variables for the news entry, photo, house
 * type, listener and two flags, which a subclass writes through the abstract setters.
 */
package app.databinding;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenveria.tsf.emnu.HouseType;
import com.fenveria.tsf.model.News;

public abstract class NewsItemBinding extends ViewDataBinding {
  public final ImageView coverImage;

  public final TextView dateText;

  public final View overlay;

  public final TextView titleText;

  public final ImageView thumbnail;

  public Boolean bookmarked;

  public HouseType houseType;

  public Boolean shared;

  public News news;

  public Bitmap photo;

  public View.OnClickListener clickListener;

  public NewsItemBinding(DataBindingComponent _bindingComponent, View _root,
      TextView titleText, ImageView coverImage, View overlay, ImageView thumbnail,
      TextView dateText) {
    // Passes 0 as the count of locally observed fields. The parameter order differs from the field
    // order, so callers must follow the constructor.
    super((Object) _bindingComponent, _root, 0);
    this.titleText = titleText;
    this.coverImage = coverImage;
    this.overlay = overlay;
    this.thumbnail = thumbnail;
    this.dateText = dateText;
  }

  /**
   * The setters are abstract; the implementing subclass decides how each value reaches the views.
   */
  public abstract void setBookmarked(@Nullable Boolean bookmarked);

  public abstract void setHouseType(@Nullable HouseType houseType);

  public abstract void setShared(@Nullable Boolean shared);

  public abstract void setNews(@Nullable News news);

  public abstract void setPhoto(@Nullable Bitmap photo);

  public abstract void setOnClickListener(@Nullable View.OnClickListener clickListener);
}
