/*
 * Abstract data-binding base for a content screen that holds final references to a view pager, a
 * card, two text views and six tab layouts, all handed in by a concrete subclass's constructor. It
 * also exposes three public variable fields, for house type, login and user level, whose setters
 * every subclass must implement. The views are fixed at construction, while the variables change
 * through those setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.fenveria.tsf.emnu.HouseType;
import com.fenveria.tsf.model.Login;
import com.fenveria.tsf.model.UserLevel;

public abstract class ContentBinding extends ViewDataBinding {
    public HouseType mHouseType;
    public Login mLogin;
    public UserLevel mUserLevel;
    public final ViewPager viewPager;
    public final CardView cardView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TabLayout tabFloor;
    public final TabLayout tabCategory;
    public final TabLayout tabLanguage;
    public final TabLayout tabAudience;
    public final TabLayout tabSchedule;
    public final TabLayout tabMap;

    public ContentBinding(DataBindingComponent bindingComponent, View root, ViewPager viewPager, CardView cardView,
            TextView titleText, TextView subtitleText, TabLayout tabFloor, TabLayout tabCategory,
            TabLayout tabLanguage, TabLayout tabAudience, TabLayout tabSchedule, TabLayout tabMap) {
        // The 0 tells ViewDataBinding that this binding has no local observable fields, so the
        // base registers no field to watch.
        super((Object) bindingComponent, root, 0);
        this.viewPager = viewPager;
        this.cardView = cardView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.tabFloor = tabFloor;
        this.tabCategory = tabCategory;
        this.tabLanguage = tabLanguage;
        this.tabAudience = tabAudience;
        this.tabSchedule = tabSchedule;
        this.tabMap = tabMap;
    }

    /**
     * The three setters are left to a concrete subclass, which decides how the public m-fields and
     * the views follow a new value.
     */
    public abstract void setHouseType(HouseType houseType);

    public abstract void setLogin(Login login);

    public abstract void setUserLevel(UserLevel userLevel);
}
