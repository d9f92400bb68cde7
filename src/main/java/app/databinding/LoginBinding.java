/*
 * Base binding for a login screen. It keeps the root, container and divider views and the bindings
 * of a nested membership layout and an action bar. It also exposes public fields for the icon,
 * view model, login data, menu, flag and click listener, and subclasses implement the abstract
 * setters.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.presenter.LoginViewModel;
import com.fenveria.tsf.model.Login;

public abstract class LoginBinding extends ViewDataBinding {
    public final ConstraintLayout root;
    public final RelativeLayout container;
    public final MembershipLoginLayoutBinding drawer;
    public final ActionBarBinding menuBar;
    public final View divider;
    public Drawable icon;
    public LoginViewModel presenter;
    public Login login;
    public Menu menu;
    public Boolean flag;
    public View.OnClickListener clickListener;
    public static final int DEFAULT_VALUE;

    public LoginBinding(DataBindingComponent component, View rootView, ConstraintLayout root, RelativeLayout container, MembershipLoginLayoutBinding drawer, ActionBarBinding menuBar, View divider) {
        // Reserves two local observed-field slots with the base binding.
        super((Object) component, rootView, 2);
        this.root = root;
        this.container = container;
        this.drawer = drawer;
        this.menuBar = menuBar;
        this.divider = divider;
    }

    public abstract void setIcon(Drawable icon);

    /**
     * Unlike the other setters, setContext has no matching field in this class.
     */
    public abstract void setContext(Context context);

    public abstract void setLogin(Login login);

    public abstract void setFlag(Boolean flag);

    public abstract void setPresenter(LoginViewModel presenter);

    public abstract void setOnClickListener(@Nullable View.OnClickListener clickListener);

    static {
        // DEFAULT_VALUE is set to 0 when the class loads.
        DEFAULT_VALUE = 0;
    }
}
