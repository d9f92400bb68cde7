/*
 * Binds a single label TextView to a title, a house type and a visible flag. Setters store a
 * value, set one dirty bit under the lock and request a rebind. executeBindings clears the bits,
 * sets the text when the title changed, and sets the text color when the visible flag or the house
 * type changed. The color comes from a chain of checks that tries one house type after another,
 * using high bits of the local flag copy to record which branch was taken.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenveria.tsf.R;
import com.fenveria.tsf.emnu.HouseType;

public final class HouseTypeLabelBinding extends TitleHouseTypeBinding {
    /**
     * Bits: 1 visible, 2 title, 4 house type, 8 rebind everything. Starting at -1 keeps
     * hasPendingBindings true until invalidateAll sets 8.
     */
    public long dirtyFlags = -1L;
    public final TextView labelView;


    public HouseTypeLabelBinding(View view, DataBindingComponent dataBindingComponent) {
        // The trailing 0 means no observable fields are tracked, matching onFieldChange, which
        // handles no field id.
        super(dataBindingComponent, view, 0);
        Object[] mapBindings =
                ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, null);
        ConstraintLayout constraintLayout = (ConstraintLayout) mapBindings[0];
        TextView textView = (TextView) mapBindings[1];
        this.labelView = textView;
        constraintLayout.setTag(null);
        textView.setTag(null);
        setRootTag(view);

        invalidateAll();
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public final void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }


    @Override
    public final void setHouseType(HouseType houseType) {
        this.mHouseType = houseType;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public final void setVisible(Boolean visible) {
        this.mVisible = visible;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }




    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean visible = this.mVisible;
        String title = this.mTitle;
        HouseType houseType = this.mHouseType;
        int labelColor =  0;
        boolean visibility = true;
        int colorFromResource = 0;

        // Mask 13 is visible bit 1, house-type bit 4 and full-rebind bit 8. Bit 128 is set only
        // when the flag unboxes to true, so a null or false flag skips every house-type check
        // below.
        if ((dirtyFlags&13L) != 0) {
            visibility = ViewDataBinding.safeUnbox(visible);
            if((dirtyFlags & 13L)!=0){
                if(visibility) {
                    dirtyFlags |= 128L;
                }
                else {
                    dirtyFlags |= 64L;
                }
            }
        }



        // Each check runs only if the previous one failed, in the order NTSEC, NMMST, NMNS, NMMBA,
        // NSTM. Each miss sets the bit that enables the next test, and a null house type matches
        // none of them.
        boolean isNTSEC = false;
        isNTSEC = (dirtyFlags & 128L) != 0 && houseType == HouseType.NTSEC;
        if((dirtyFlags & 128L)!=0){
            if(isNTSEC) {
                dirtyFlags|=512;
            }
            else {
                dirtyFlags|=256;
            }
        }
        boolean isMMTST = false;
        isMMTST = (dirtyFlags & 256L) != 0 && houseType == HouseType.NMMST;
        if((dirtyFlags & 256) !=0){
            if(isMMTST) {
                dirtyFlags|=2048;
            }
            else {
                dirtyFlags|=1024;
            }
        }

        boolean isNMNS = false;
        isNMNS = (dirtyFlags & 1024L) != 0 && houseType == HouseType.NMNS;
        if((dirtyFlags & 1024) !=0){
            if(isNMNS) {
                dirtyFlags|=32768;
            }
            else {
                dirtyFlags|=16384;
            }
        }

        boolean isNMMBA = false;
        isNMMBA = (dirtyFlags & 16384L) != 0 && houseType == HouseType.NMMBA;
        if((dirtyFlags & 16384) !=0){
            if(isNMMBA) {
                dirtyFlags|=8192;
            }
            else {
                dirtyFlags|=4096;
            }
        }

        boolean isSTHM = false;
        isSTHM = (dirtyFlags & 4096L) != 0 && houseType == HouseType.NSTM;
        // The last step picks its color directly: NSTM gets color_bf3c67, and any type not matched
        // earlier gets gray_33.
        if((dirtyFlags & 4096) != 0) {
            if(isSTHM){
                dirtyFlags|= 32;
            }
            else {
                dirtyFlags|= 16;
            }
            colorFromResource = isSTHM ? ViewDataBinding.getColorFromResource(this.labelView, R.color.color_bf3c67):ViewDataBinding.getColorFromResource(this.labelView, R.color.gray_33);
        }


        // These blocks overwrite colorFromResource for the type that matched earlier in the chain.
        // For example, visible true with NMMBA sets bits 128, 256, 1024 and 16384 but not 4096, so
        // only this block assigns a color, color_057fcb.
        if ((dirtyFlags&16384L) != 0) {

            if(isNMMBA) {
                colorFromResource = ViewDataBinding.getColorFromResource(this.labelView, R.color.color_057fcb);
            }

        }

        if ((dirtyFlags&1024L) != 0) {

            if(isNMNS) {
                colorFromResource = ViewDataBinding.getColorFromResource(this.labelView, R.color.color_086c5c);
            }

        }


        if ((dirtyFlags&256L) != 0) {

            if(isMMTST) {
                colorFromResource = ViewDataBinding.getColorFromResource(this.labelView, R.color.color_0a3c6c);
            }

        }
        if ((dirtyFlags&128L) != 0) {

            if(isNTSEC) {
                colorFromResource = ViewDataBinding.getColorFromResource(this.labelView, R.color.color_dd6d1b);
            }

        }
        // A false or null visible flag forces gray_33 whatever the house type.
        if ((dirtyFlags&13L) != 0) {

            if(visibility) {
                labelColor = colorFromResource;
            }
            else {
                labelColor = ViewDataBinding.getColorFromResource(this.labelView, R.color.gray_33);
            }

        }


        // Mask 10 is title bit 2 plus 8, so a house-type change alone leaves the text untouched.
        if ((dirtyFlags & 10L) != 0) {

            TextViewBindingAdapter.setText(this.labelView, title);

        }

        if ((dirtyFlags & 13L) != 0) {
            this.labelView.setTextColor(labelColor);

        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with 8, which every mask includes.
            dirtyFlags = 8;
        }
        requestRebind();
    }





    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        // Ids 106, 47 and 71 go to the matching setter; any other id returns false.
        switch (variableId) {
            case 106:
            {
                   setVisible((Boolean) value);
                   return true;
            }
            case 47:
            {

                setTitle((String) value);
                return true;
            }
            case 71:
            {
                setHouseType((HouseType) value);
                return true;
            }
            default:


                return false;
        }

    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
               return false;
        }
    }

}
