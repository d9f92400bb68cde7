/*
 * Abstract data-binding base for an event schedule item. The constructor stores two cards, a
 * divider, four text views and a footer view given by the subclass, and it declares setters for
 * the house type and the event schedule. An implementation binds those values, held in the
 * m-prefixed fields, onto these views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenveria.tsf.emnu.HouseType;
import com.fenveria.tsf.model.EventSchedule;
import com.fenveria.tsf.ui.customize.PointDividerView;

public abstract class EventScheduleBinding3 extends ViewDataBinding {

    public Boolean mSelected;

    public HouseType mHouseType;

    public EventSchedule mEventSchedule;

    public final CardView cardOne;

    public final PointDividerView dividerView;

    public final CardView cardTwo;

    public final TextView priceText;

    public final TextView subtitleText;

    public final TextView timeText;

    public final TextView titleText;

    public final View footerView;

    public EventScheduleBinding3(DataBindingComponent bindingComponent, View root, CardView cardOne,
            PointDividerView dividerView, CardView cardTwo, TextView priceText, TextView subtitleText,
            TextView timeText, TextView titleText, View footerView) {
        // Passing 0 to ViewDataBinding means no observable fields are tracked, so only explicit
        // setters and rebinds update the views.
        super((Object) bindingComponent, root, 0);
        this.cardOne = cardOne;
        this.dividerView = dividerView;
        this.cardTwo = cardTwo;
        this.priceText = priceText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.titleText = titleText;
        this.footerView = footerView;
    }

    public abstract void setHouseType(HouseType houseType);

    public abstract void setEventSchedule(EventSchedule eventSchedule);
}
