/*
 * Declares the binding for a user level screen: name, level and points texts, a card, a view pager
 * and a tab layout, with login and userLevel as variables whose setters subclasses implement.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.fenveria.tsf.model.Login;
import com.fenveria.tsf.model.UserLevel;

public abstract class UserLevelBinding extends ViewDataBinding {
    public final TextView nameView;

    public final TextView levelView;

    public Login login;

    public final TextView pointsView;

    public final CardView cardView;

    public final ViewPager viewPager;

    public final TabLayout tabLayout;

    public UserLevel userLevel;

    /**
     * Views arrive in a different order from the field list (name, pager, card, level, points,
     * tabs); swapping two TextViews would still compile, so keep this order.
     */
    public UserLevelBinding(DataBindingComponent _bindingComponent, View _root,
                            TextView nameView, ViewPager viewPager, CardView cardView, TextView levelView, TextView pointsView,
                            TabLayout tabLayout) {
        super((Object) _bindingComponent, _root, 0);
        this.nameView = nameView;
        this.viewPager = viewPager;
        this.cardView = cardView;
        this.levelView = levelView;
        this.pointsView = pointsView;
        this.tabLayout = tabLayout;
    }

    public abstract void setUserLevel(UserLevel userLevel);

    public abstract void setLogin(Login login);

}
