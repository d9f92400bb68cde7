package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The abstract binding of layout/im_mission_desc.xml, which MissionDetailBinding includes as its
 * screen area: it keeps the loading flag and the url handed to it.
 */
public abstract class NineGridWebBinding extends ViewDataBinding {
   protected Boolean mLoading;
   protected String mUrl;

   protected NineGridWebBinding(DataBindingComponent bindingComponent, View root) {
      super(bindingComponent, root, 0);
   }

   public abstract void setLoading(Boolean loading);

   public abstract void setUrl(String url);
}
