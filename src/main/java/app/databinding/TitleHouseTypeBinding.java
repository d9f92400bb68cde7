/*
 * Abstract binding base that holds a visibility flag, a title and a HouseType and leaves their
 * three setters to a subclass. Unlike the other holders here, it keeps no views, takes the
 * component as a plain Object and receives its local field count from the caller.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fenveria.tsf.emnu.HouseType;

public abstract class TitleHouseTypeBinding extends ViewDataBinding {
    public Boolean mVisible;
    public java.lang.String mTitle;
    public HouseType mHouseType;

    public TitleHouseTypeBinding(Object bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setVisible(Boolean Visible);
    public abstract void setTitle(java.lang.String Title);
    public abstract void setHouseType(HouseType HouseType);

}
