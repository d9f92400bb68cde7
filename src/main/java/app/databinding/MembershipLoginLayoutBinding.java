/*
 * Declares the shared view fields and abstract setters for a membership login layout binding. The
 * constructor stores the avatar, card layout, list, divider and title views, and subclasses supply
 * how the login, the placeholder drawable and the click listener are bound.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenveria.tsf.model.Login;

public abstract class MembershipLoginLayoutBinding extends ViewDataBinding {
    /**
     * Fields for the bound variables, kept for subclasses; nothing in this class writes them.
     */
    public Login mLogin;
    public Drawable mPlaceholder;
    public final ImageView avatarView;
    public final ConstraintLayout cardLayout;
    public final RecyclerView recyclerView;
    public final View divider;
    public final TextView titleView;

    public MembershipLoginLayoutBinding(DataBindingComponent component, View view, ImageView avatarView, ConstraintLayout cardLayout,
            RecyclerView recyclerView, View divider, TextView titleView) {
        // Passes zero local observable fields, so this binding watches no observable field for
        // changes.
        super((Object) component, view, 0);
        this.avatarView = avatarView;
        this.cardLayout = cardLayout;
        this.recyclerView = recyclerView;
        this.divider = divider;
        this.titleView = titleView;
    }

    /** The member function list, which MembershipFragment fills as the pager. */
    public RecyclerView getPager() {
        return recyclerView;
    }

    public abstract void setPlaceholder(Drawable placeholder);

    public abstract void setLogin(Login login);

    public abstract void setOnClickListener(@Nullable View.OnClickListener listener);
}
