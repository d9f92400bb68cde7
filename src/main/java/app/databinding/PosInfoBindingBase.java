package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenveria.tsf.model.PosInfo;

/**
 * Base of the position info panel's binding: its text views, in the generated order (by name),
 * and the PosInfo they show.
 */
public abstract class PosInfoBindingBase extends ViewDataBinding {
    public final TextView bearingView;
    public final TextView floorCView;
    public final TextView floorIdView;
    public final TextView floorView;
    public final TextView gpsAccView;
    public final TextView gpsPosView;
    public final TextView indoorAccView;
    public final TextView indoorPosView;
    public final TextView posOnPathView;
    public final TextView statusView;
    public final TextView userPosView;
    public PosInfo mPosInfo;

    protected PosInfoBindingBase(DataBindingComponent bindingComponent, View root, TextView bearingView,
            TextView floorCView, TextView floorIdView, TextView floorView, TextView gpsAccView,
            TextView gpsPosView, TextView indoorAccView, TextView indoorPosView, TextView posOnPathView,
            TextView statusView, TextView userPosView) {
        super((Object) bindingComponent, root, 0);
        this.bearingView = bearingView;
        this.floorCView = floorCView;
        this.floorIdView = floorIdView;
        this.floorView = floorView;
        this.gpsAccView = gpsAccView;
        this.gpsPosView = gpsPosView;
        this.indoorAccView = indoorAccView;
        this.indoorPosView = indoorPosView;
        this.posOnPathView = posOnPathView;
        this.statusView = statusView;
        this.userPosView = userPosView;
    }

    public abstract void setPosInfo(PosInfo posInfo);
}
