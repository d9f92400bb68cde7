/*
 * Each setter stores its value, ORs one dirty bit in under the lock and requests a rebind.
 * executeBindings later takes and clears all bits in one step and updates only the views whose
 * bits are set. The name and avatar are redrawn together, while the click listener is reset on its
 * own.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenveria.tsf.model.Login;

/**
 * Binds membership_login_layout: the user's name, the avatar (the placeholder until the avatar
 * loads) and the card's click listener. Bits: 0x1 placeholder, 0x2 login, 0x4 listener, 0x8 full.
 */
public final class LoginLayoutBinding extends MembershipLoginLayoutBinding {
    /**
     * Starts at -1, with every bit set, so the first executeBindings binds all views and
     * hasPendingBindings is true before it runs.
     */
    public long mDirtyFlags = -1L;
    public View.OnClickListener mClickListener;

    public LoginLayoutBinding(DataBindingComponent component, View view, ImageView avatarView,
            ConstraintLayout cardLayout, RecyclerView recyclerView, View divider, TextView titleView) {
        super(component, view, avatarView, cardLayout, recyclerView, divider, titleView);
    }

    @Override
    public void setPlaceholder(Drawable placeholder) {
        mPlaceholder = placeholder;
        synchronized (this) { mDirtyFlags |= 0x1L; }
        requestRebind();
    }

    @Override
    public void setLogin(Login login) {
        mLogin = login;
        synchronized (this) { mDirtyFlags |= 0x2L; }
        requestRebind();
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener listener) {
        mClickListener = listener;
        synchronized (this) { mDirtyFlags |= 0x4L; }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only login and onClickListener are routed here. The placeholder has no variable id in
        // this method, so it is set only through setPlaceholder, and any other id returns false.
        if (variableId == com.fenveria.tsf.BR.login) setLogin((Login) variable);
        else if (variableId == com.fenveria.tsf.BR.onClickListener) setOnClickListener((View.OnClickListener) variable);
        else return false;
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) { mDirtyFlags = 0x8L; }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) { return mDirtyFlags != 0; }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under one lock means a setter that runs during the view updates
            // below leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // 0xB is placeholder, login and full. Setting only the login gives 0x2, and 0x2 & 0xB =
        // 0x2, so the name and avatar refresh; 0x2 & 0xC = 0, so the listener is left alone.
        if ((dirtyFlags & 0xBL) != 0) {
            titleView.setText(mLogin != null ? mLogin.getUser_name() : null);
            Glide.with(avatarView).load(mLogin != null ? mLogin.getAvatarUrl() : (String) null)
                    .placeholder(mPlaceholder).into(avatarView);
        }
        // 0xC is listener and full, so invalidateAll (0x8) reassigns the listener too.
        if ((dirtyFlags & 0xCL) != 0) {
            cardLayout.setOnClickListener(mClickListener);
        }
    }
}
