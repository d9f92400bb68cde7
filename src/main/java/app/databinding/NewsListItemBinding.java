/*
 * Base binding for a news list entry with a title, a price, an icon, a thumbnail and a container
 * view. Concrete subclasses implement the abstract setters for the news, a bitmap image, the house
 * type, the visibility and favorite flags and a click listener, and store each value in the
 * matching field.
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

public abstract class NewsListItemBinding extends ViewDataBinding {
  public final TextView titleView;

  public final ImageView iconView;

  public final View container;

  public final ImageView thumbView;

  public final TextView priceView;

  public News mNews;

  public Bitmap mImage;

  public HouseType mHouseType;

  public Boolean mVisible;

  public Boolean mFavorite;

  public View.OnClickListener mClickListener;

  public NewsListItemBinding(DataBindingComponent _bindingComponent, View _root,
      TextView titleView, ImageView iconView, View container, ImageView thumbView,
      TextView priceView) {
    super((Object) _bindingComponent, _root, 0);
    this.titleView = titleView;
    this.iconView = iconView;
    this.container = container;
    this.thumbView = thumbView;
    this.priceView = priceView;
  }

  public abstract void setNews(News news);

  public abstract void setImage(Bitmap image);

  public abstract void setHouseType(HouseType houseType);

  public abstract void setVisible(Boolean visible);

  public abstract void setFavorite(Boolean favorite);

  public abstract void setOnClickListener(@Nullable View.OnClickListener clickListener);

  /**
   * Returns the stored field directly, with no rebind and no copy.
   */
  public News getNews() { return mNews; }
}
