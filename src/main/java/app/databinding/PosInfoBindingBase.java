/*
 * Abstract binding that holds eleven text views for position details plus the current PosInfo, and
 * leaves setPosInfo to a subclass. The constructor only stores the views in the order given.
 * Because every view has the same type, a subclass such as PosInfoLayoutBindingImpl must pass them
 * in matching parameter order, since a swap would compile yet show text in the wrong view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.fenveria.tsf.model.PosInfo;

/**
 * The abstract binding of one layout: the views it holds, the variables it keeps and their
 * setters, which PosInfoLayoutBindingImpl fills in.
 */
public abstract class PosInfoBindingBase extends ViewDataBinding {
   public final android.widget.TextView floorView;
   public final android.widget.TextView indoorPosView;
   public final android.widget.TextView gpsAccView;
   public final android.widget.TextView indoorAccView;
   public final android.widget.TextView floorCView;
   public final android.widget.TextView gpsPosView;
   public final android.widget.TextView floorIdView;
   public final android.widget.TextView statusView;
   public final android.widget.TextView userPosView;
   public final android.widget.TextView bearingView;
   public final android.widget.TextView posOnPathView;
   /**
    * Protected so the subclass setter can store the value and its bind pass can read it.
    */
   protected PosInfo mPosInfo;

   protected PosInfoBindingBase(DataBindingComponent bindingComponent, View root, android.widget.TextView floorView, android.widget.TextView indoorPosView, android.widget.TextView gpsAccView, android.widget.TextView indoorAccView, android.widget.TextView floorCView, android.widget.TextView gpsPosView, android.widget.TextView floorIdView, android.widget.TextView statusView, android.widget.TextView userPosView, android.widget.TextView bearingView, android.widget.TextView posOnPathView) {
      // With 0 tracked observable fields, changes made inside a PosInfo do not trigger a rebind;
      // only calling setPosInfo again does.
      super(bindingComponent, root, 0);
      this.floorView = floorView;
      this.indoorPosView = indoorPosView;
      this.gpsAccView = gpsAccView;
      this.indoorAccView = indoorAccView;
      this.floorCView = floorCView;
      this.gpsPosView = gpsPosView;
      this.floorIdView = floorIdView;
      this.statusView = statusView;
      this.userPosView = userPosView;
      this.bearingView = bearingView;
      this.posOnPathView = posOnPathView;
   }

   public abstract void setPosInfo(PosInfo posInfo);
}
