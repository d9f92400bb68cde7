/*
 * Tints an icon from a colour string. setText stores the string, sets dirty bit 0x1, notifies and
 * requests a rebind; executeBindings then parses it and applies the result as the icon's image
 * tint list. invalidateAll sets bit 0x2, which the shared 0x3 mask also matches, so either path
 * reapplies the tint.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import com.fenveria.tsf.R;

public final class TintColorBinding extends ImPoiIconOfficialGuideBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.binding_component, 2);
        sViewsWithIds.put(R.id.im_poi_icon_official_guide_guideline, 3);
        sViewsWithIds.put(R.id.im_poi_icon_official_guide_guideline2, 4);
    }

    public TintColorBinding(View root, ImageView icon, TextView label, DataBindingComponent bindingComponent) {
        super(root, icon, label, bindingComponent);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are handled here, so field changes never request a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only id 70 is accepted; other ids return false.
            if (70 == variableId) {
                setText((String) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public final void setText(String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags under the lock lets a setText that runs during this
            // pass schedule another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = this.mText;
        // With a null text the tint stays 0, which is fully transparent, and that colour is still
        // applied.
        int textTint = 0;

        // text must be a colour string that parseColor accepts, e.g. "#FF0000" gives 0xFFFF0000.
        // Any other non-null value throws during binding.
        if ((dirtyFlags & 0x3L) != 0) {
                // read Color.parseColor(text)
                if (text != null) {
                    textTint = android.graphics.Color.parseColor(text);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // setImageTintList needs API 21, so older builds get no tint change.
            if (getBuildSdkInt() >= 21) {

                // convertColorToColorStateList wraps the single int as a ColorStateList used for
                // every state.
                icon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(textTint));
            }
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): null
    flag mapping end*/
}
