/*
 * Holds the views of one layout and the variables bound to it, as an abstract base on
 * ViewDataBinding. The constructor receives already-resolved views, including the nested binding
 * of an included layout, and keeps them in final fields. A subclass supplies the setters and fills
 * the protected fields.
 */
package app.databinding;

import java.util.ArrayList;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.fenveria.tsf.model.Mission;
import com.google.android.material.button.MaterialButton;

/**
 * The abstract binding of one layout: the views it holds, the variables it keeps and their
 * setters, which MissionDetailBinding fills in.
 */
public abstract class NineGridDrawerBinding extends ViewDataBinding {
   public final WebView body;
   public final RelativeLayout header;
   /**
    * A nested binding, not a view: the included layout keeps its own loading flag and url.
    */
   public final NineGridWebBinding screenArea;
   public final ImageView call;
   public final RecyclerView recyclerView;
   public final MaterialButton button;
   public final TextView titleView;
   public final TextView subtitleView;
   /**
    * Protected so that a subclass can store setter values here and read them when it binds.
    */
   protected Mission mission;
   protected Boolean showEmpty;
   protected String subtitle;
   protected String title;
   protected Boolean showHeader;
   protected Boolean loading;
   protected Integer count;
   protected ArrayList items;

   protected NineGridDrawerBinding(DataBindingComponent bindingComponent, View root, WebView body, RelativeLayout header, NineGridWebBinding screenArea, ImageView call, RecyclerView recyclerView, MaterialButton button, TextView titleView, TextView subtitleView) {
      // The 0 is the count of observable local fields, so this binding registers none.
      super(bindingComponent, root, 0);
      this.body = body;
      this.header = header;
      this.screenArea = screenArea;
      this.call = call;
      this.recyclerView = recyclerView;
      this.button = button;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
   }

   public abstract void setMission(Mission mission);

   public abstract void setShowEmpty(Boolean showEmpty);

   public abstract void setSubtitle(String subtitle);

   public abstract void setTitle(String title);

   public abstract void setShowHeader(Boolean showHeader);

   public abstract void setLoading(Boolean loading);
}
