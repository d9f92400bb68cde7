/*
 * Abstract binding for one event-record row: the constructor keeps six child views from the
 * inflated root, and the house type and event record variables sit in public fields that a
 * concrete subclass fills through the two abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenveria.tsf.emnu.HouseType;
import com.fenveria.tsf.model.EventRecord;

public abstract class EventRecordBinding extends ViewDataBinding {

    public final View rootView;
    public final TextView titleView;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final TextView timeView;
    public final View dividerView;
    public HouseType mHouseType;
    public EventRecord mEventRecord;

    public EventRecordBinding(DataBindingComponent bindingComponent, View root,
        View rootView, TextView titleView, ImageView leftIcon, ImageView rightIcon,
        TextView timeView, View dividerView) {
        // Zero local field ids, so no observable field triggers a rebind; updates arrive through
        // the setters.
        super((Object) bindingComponent, root, 0);
        this.rootView = rootView;
        this.titleView = titleView;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.timeView = timeView;
        this.dividerView = dividerView;
    }

    public abstract void setHouseType(HouseType houseType);

    public abstract void setEventRecord(EventRecord eventRecord);

}
