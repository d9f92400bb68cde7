/*
 * Abstract data-binding base for a main content layout. It keeps the bottom navigation view given
 * by a subclass constructor and declares setters for a position info object, an enabled flag and a
 * click listener, which an implementing subclass must provide.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.fenveria.tsf.model.PosInfo;

public abstract class ContentMainBinding extends ViewDataBinding {

    public PosInfo mPosInfo;

    public Boolean mEnabledFlag;

    public final BottomNavigationView navigationView;

    public ContentMainBinding(DataBindingComponent bindingComponent, View root, BottomNavigationView navigationView) {
        super((Object) bindingComponent, root, 0);
        this.navigationView = navigationView;
    }

    public abstract void setPosInfo(PosInfo posInfo);

    public abstract void setEnabledFlag(Boolean enabledFlag);

    public abstract void setOnClickListener(@Nullable View.OnClickListener listener);
}
