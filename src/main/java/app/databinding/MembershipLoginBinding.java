/*
 * Binds the membership login screen, which wraps two included child bindings, menuBar and drawer,
 * inside a frame. Setters store a value, mark one dirty bit and request a rebind. executeBindings
 * turns flag into the frame's visibility and pushes icon, login and the click listener down into
 * the children, then runs the children's own pending bindings. invalidateAll, setLifecycleOwner
 * and hasPendingBindings each forward to both children, which keeps the parent and its includes in
 * step.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.Menu;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.presenter.LoginViewModel;

import com.fenveria.tsf.R;
import com.fenveria.tsf.model.Login;

public final class MembershipLoginBinding extends MembershipBinding {
    /**
     * In the layout tables, the root (index 0) includes the logout layout at binding index 2 and
     * the login layout at index 3. The view with id container sits at index 4, out of 5 slots.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"membership_logout_layout", "membership_login_layout"},
            new int[] {2, 3},
            new int[] {R.layout.membership_logout_layout, R.layout.membership_login_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 4);
    }

    /**
     * The dirty bits are 0x1 menuBar changed, 0x2 local field 1 changed, 0x4 flag, 0x10 icon, 0x20
     * login, 0x40 click listener, 0x80 presenter, 0x100 context and 0x200 everything.
     */
    public long mDirtyFlags;

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are asked after this binding's own flags, so a pending change in either
        // include also counts as pending here.
        if (menuBar.hasPendingBindings()) {
            return true;
        }
        if (drawer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public MembershipLoginBinding(DataBindingComponent bindingComponent,
            View root, ConstraintLayout container,
            RelativeLayout frame, MembershipLoginLayoutBinding drawer,
            ActionBarBinding menuBar, View login) {
        super(bindingComponent, root, container, frame, drawer, menuBar, login);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        // The children are invalidated too, or their views would keep old values after a full
        // rebind of the parent.
        menuBar.invalidateAll();
        drawer.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Passing the owner on lets the included layouts observe LiveData with the same lifecycle.
        menuBar.setLifecycleOwner(owner);
        drawer.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (148 == variableId) {
            setFlag((Boolean) variable);
        }
        else if (89 == variableId) {
            // The menu is stored directly, with no dirty bit, notification or rebind request.
            this.mMenu = (Menu) variable;
        }
        else if (13 == variableId) {
            setIcon((Drawable) variable);
        }
        else if (84 == variableId) {
            setLogin((Login) variable);
        }
        else if (105 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        }
        else if (177 == variableId) {
            setPresenter((LoginViewModel) variable);
        }
        else if (19 == variableId) {
            setContext((Context) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setFlag(Boolean flag) {
        this.mFlag = flag;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }
    @Override
    public final void setIcon(Drawable icon) {
        this.mIcon = icon;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public final void setLogin(Login login) {
        this.mLogin = login;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }
    @Override
    public final void setPresenter(LoginViewModel presenter) {
        this.mPresenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public final void setContext(Context context) {
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is menuBar, and local field 1 marks 0x2. Only fieldId 0, which data
        // binding uses for a change of all properties, counts; other ids return false and cause no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeMenuBar(fieldId);
            case 1 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    public final boolean onChangeMenuBar(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are read and reset under the lock, so setters that race with this pass leave
        // their bits for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean flag1 = mFlag;
        int androidxDatabindingViewDataBindingSafeUnboxFlag1VISIBLEGONE = 0;
        android.graphics.drawable.Drawable icon = mIcon;
        com.fenveria.tsf.model.Login login = mLogin;
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        boolean androidxDatabindingViewDataBindingSafeUnboxFlag = false;

        // For example, a null flag unboxes to false, sets branch bit 0x400 and hides the frame
        // with GONE, while true shows it with VISIBLE.
        if ((dirtyFlags & 0x204L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(flag)
            androidxDatabindingViewDataBindingSafeUnboxFlag = androidx.databinding.ViewDataBinding.safeUnbox(flag1);
            if((dirtyFlags & 0x204L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxFlag) {
                        // Branch bits 0x400 and 0x800 exist only in the local copy.
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(flag) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxFlag1VISIBLEGONE = androidxDatabindingViewDataBindingSafeUnboxFlag ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x204L) != 0) {
            // This runs on a full rebind or a flag change, never for other variables.
            this.frame.setVisibility(androidxDatabindingViewDataBindingSafeUnboxFlag1VISIBLEGONE);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            this.drawer.setPlaceholder(icon);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            this.drawer.setLogin(login);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            // One listener serves both included layouts.
            this.drawer.setOnClickListener(onClickListener);
            this.menuBar.setOnClickListener(onClickListener);
        }
        // The children run after the parent has handed them new values, so they bind those values
        // in this same pass.
        executeBindingsOn(menuBar);
        executeBindingsOn(drawer);
    }

}
