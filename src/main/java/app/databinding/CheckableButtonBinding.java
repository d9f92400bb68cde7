/*
 * Binds one Boolean, the checked flag, to the cancel button. When the flag is true the button is
 * fully opaque and enabled; otherwise it is drawn at 0.3 alpha and disabled. setChecked marks bit
 * 0x1 and requests a rebind, and executeBindings clears the bits and applies the result when bit
 * 0x1 or the full-rebind bit 0x4 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.fenveria.tsf.R;

import com.google.android.material.button.MaterialButton;
import com.fenveria.tsf.emnu.HouseType;

public final class CheckableButtonBinding extends CheckBoxBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 is the checked flag and 0x4 is a full rebind. The field starts at 0 and is touched
     * only under the object's lock.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.text_view2, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(androidx.transition.R.id.content, 5);
        sViewsWithIds.put(R.id.sw, 6);
        sViewsWithIds.put(R.id.confirm_button, 7);
        sViewsWithIds.put(R.id.guideline3, 8);
        sViewsWithIds.put(R.id.guideline4, 9);
        sViewsWithIds.put(R.id.dialog_revoke_user_guideline, 10);
        sViewsWithIds.put(R.id.guideline2, 11);
    }

    public CheckableButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull CheckBox sw, @NonNull MaterialButton confirmButton, @NonNull MaterialButton cancelButton, @NonNull View divider) {
        super(bindingComponent, root, sw, confirmButton, cancelButton, divider);
    }

    @Override
    public final void setChecked(@Nullable Boolean flag) {
        this.mCheckedFlag = flag;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0L;
        Boolean checkedFlag;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        checkedFlag = this.mCheckedFlag;

        long p = 0L;
        boolean castFlags = false;
        float alpha = 0.0f;
        boolean objectNullBool = false;

        // A null flag unboxes to false, so both a missing value and false give alpha 0.3 and a
        // disabled button.
        p = (dirtyFlags & 0x5L);
        if (p != 0L) {
            castFlags = ViewDataBinding.safeUnbox(checkedFlag);
            if (p != 0L) {
                if (castFlags) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            alpha = castFlags ? 1.0f : 0.3f;
            objectNullBool = ViewDataBinding.safeUnbox(checkedFlag);
        }
        if ((dirtyFlags & 0x5L) != 0L) {
            // setAlpha is guarded by API 11, while setEnabled runs on every build.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.cancelButton.setAlpha(alpha);
            }
            this.cancelButton.setEnabled(objectNullBool);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets 0x4 alone, which lies inside the 0x5 mask, so the next pass reapplies the
            // checked state.
            mDirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 4 goes to setChecked, and every id other than 4 and 71 returns false. A non-Boolean
        // for id 4 or a non-HouseType for id 71 throws ClassCastException at the cast.
        if (4 == variableId) {
            this.setChecked((Boolean) variable);
        } else if (71 != variableId) {
            return false;
        } else {
            // the house type is accepted but not bound in this layout
            HouseType type = (HouseType) variable;
        }
        return true;
    }
}
