/*
 * Declares an abstract data binding for a panel of four info rows, each with a card, an icon, a
 * label and a click area, plus an address text view, four plain views and three bound values. The
 * views are fixed at construction, while the colour, the Poi and the click handler arrive through
 * abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.fenveria.tsf.model.Poi;

/**
 * The abstract binding of one layout: the views it holds, the variables it keeps and their
 * setters, which PoiDetailBinding fills in.
 */
public abstract class ImOpenDataPoiInfoBinding extends ViewDataBinding {
   public final CardView addressCard;
   public final CardView webCard;
   public final CardView telCard;
   public final CardView openTimeCard;
   public final ImageView addressIcon;
   public final ImageView webIcon;
   public final ImageView telIcon;
   public final ImageView openTimeIcon;
   public final View addressClickArea;
   public final View openTimeClickArea;
   public final View telClickArea;
   public final TextView addressLabel;
   public final TextView webLabel;
   public final TextView telLabel;
   public final TextView openTimeLabel;
   public final TextView addressView;
   public final View view21;
   public final View view22;
   public final View view23;
   public final View view24;
   public final View webClickArea;
   protected String mColorHex;
   protected Poi mPoi;
   protected View.OnClickListener mClickHandler;

   /**
    * The click areas come as address, open time and tel, with web last after the plain views,
    * which is not the card order. Every click area is a plain View, so swapped arguments still
    * compile.
    */
   protected ImOpenDataPoiInfoBinding(DataBindingComponent bindingComponent, View root, CardView addressCard, CardView webCard, CardView telCard, CardView openTimeCard, ImageView addressIcon, ImageView webIcon, ImageView telIcon, ImageView openTimeIcon, View addressClickArea, View openTimeClickArea, View telClickArea, TextView addressLabel, TextView webLabel, TextView telLabel, TextView openTimeLabel, TextView addressView, View view21, View view22, View view23, View view24, View webClickArea) {
      // With 0 as the local field count, edits made inside a bound Poi after binding are not
      // observed.
      super(bindingComponent, root, 0);
      this.addressCard = addressCard;
      this.webCard = webCard;
      this.telCard = telCard;
      this.openTimeCard = openTimeCard;
      this.addressIcon = addressIcon;
      this.webIcon = webIcon;
      this.telIcon = telIcon;
      this.openTimeIcon = openTimeIcon;
      this.addressClickArea = addressClickArea;
      this.openTimeClickArea = openTimeClickArea;
      this.telClickArea = telClickArea;
      this.addressLabel = addressLabel;
      this.webLabel = webLabel;
      this.telLabel = telLabel;
      this.openTimeLabel = openTimeLabel;
      this.addressView = addressView;
      this.view21 = view21;
      this.view22 = view22;
      this.view23 = view23;
      this.view24 = view24;
      this.webClickArea = webClickArea;
   }

   public abstract void setColorHex(String ColorHex);

   public abstract void setPoi(Poi Poi);

   public abstract void setOnClickListener(View.OnClickListener ClickHandler);

   /**
    * btnNavigateIcon and btnEventLink are neither final nor set by the constructor, so they hold
    * null until some code assigns them.
    */
   public View btnNavigateIcon;
   public View btnEventLink;
}
