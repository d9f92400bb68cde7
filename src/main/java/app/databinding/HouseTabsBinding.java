/*
 * Abstract binding that holds a header view, a ViewPager and six TabLayouts, with an abstract
 * setter and a field for the house type. The constructor gives ViewDataBinding a count of 0
 * observable local fields, so nothing in this layout is watched for changes.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.fenveria.tsf.emnu.HouseType;

public abstract class HouseTabsBinding extends ViewDataBinding {
    public final View header;
    public final ViewPager viewPager;
    public final TabLayout firstTab;
    public final TabLayout secondTab;
    public final TabLayout thirdTab;
    public final TabLayout fourthTab;
    public final TabLayout fifthTab;
    public final TabLayout sixthTab;


    public HouseTabsBinding(DataBindingComponent _bindingComponent, View _root
            , View header, ViewPager viewPager, TabLayout firstTab, TabLayout secondTab
            , TabLayout thirdTab, TabLayout fourthTab, TabLayout fifthTab, TabLayout sixthTab
    ) {
        super((Object) _bindingComponent, _root, 0);
        this.header = header;
        this.viewPager = viewPager;
        this.firstTab = firstTab;
        this.secondTab = secondTab;
        this.thirdTab = thirdTab;
        this.fourthTab = fourthTab;
        this.fifthTab = fifthTab;
        this.sixthTab = sixthTab;

    }

    public abstract void setHouseType(HouseType houseType);

    public HouseType mHouseType;



    /**
     * Returns the field as stored, which is null until something assigns it.
     */
    public HouseType getHouseType() { return mHouseType; }
}
