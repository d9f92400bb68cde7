/*
 * Colors an icon's tint and a title's text according to house type. setHouseType stores the value,
 * sets bit 1 and requests a rebind. executeBindings then walks a chain of type tests in which each
 * test's bits are set only when the previous test failed, and the first match picks one color
 * resource for both views. The test order decides which color wins: NTSEC, then NMMST, NMNS, NMMBA
 * and NSTM, then white for any other value, null included. invalidateAll sets bit 2, which also
 * drives the whole chain.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import com.fenveria.tsf.R;

import com.fenveria.tsf.emnu.HouseType;

public final class HouseTypeViewBindingImpl extends HouseTypeViewBinding {

    /**
     * Maps six view ids to binding slots 3 through 8.
     */
    public static final SparseIntArray sViewIds;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(2131297653, 3);
        sViewIds.put(R.id.content, 4);
        sViewIds.put(R.id.guideline3, 5);
        sViewIds.put(R.id.guideline4, 6);
        sViewIds.put(R.id.dialog_revoke_user_guideline, 7);
        sViewIds.put(R.id.guideline2, 8);
    }

    // bit 1: houseType changed, bit 2: full rebind requested
    public long dirtyFlags;

    @Override
    public final void setHouseType(HouseType houseType) {
        this.mHouseType = houseType;
        synchronized (this) {
            // Bit 1 starts the whole color chain. Id 71 is the only id setVariable accepts.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The bits are snapshotted and cleared under the lock, so a setHouseType call made during
        // this pass sets fresh bits and brings another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        HouseType houseType = this.mHouseType;

        // Mask 3 means the house type changed or a full rebind was requested; without either, the
        // views are left untouched.
        long houseTypeDirty = dirtyFlags & 3L;
        boolean isNtsec;
        if (houseTypeDirty != 0L) {
            // NTSEC sets bits that no later test reads, which ends the chain. Any other value sets
            // 0x100100 to move on to the NMMST test.
            isNtsec = houseType == HouseType.NTSEC;
            if (houseTypeDirty != 0L) {
                if (isNtsec) {
                    dirtyFlags |= 0x200200L;
                } else {
                    dirtyFlags |= 0x100100L;
                }
            }
        } else {
            isNtsec = false;
        }

        boolean isNmmst;
        // A match sets 0x800 and 0x20000, which no later test reads. A miss sets 0x400 and 0x10000
        // to try NMNS next.
        if ((dirtyFlags & 0x100100L) != 0L) {
            isNmmst = houseType == HouseType.NMMST;
            if ((dirtyFlags & 0x100000L) != 0L) {
                dirtyFlags |= isNmmst ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0x100L) != 0L) {
                dirtyFlags |= isNmmst ? 0x20000L : 0x10000L;
            }
        } else {
            isNmmst = false;
        }

        boolean isNmns;
        // A match sets 0x2000 and 0x80000, which stop the chain. A miss sets 0x1000 and 0x40000 to
        // try NMMBA.
        if ((dirtyFlags & 0x10400L) != 0L) {
            isNmns = houseType == HouseType.NMNS;
            if ((dirtyFlags & 0x400L) != 0L) {
                dirtyFlags |= isNmns ? 0x2000L : 0x1000L;
            }
            if ((dirtyFlags & 0x10000L) != 0L) {
                dirtyFlags |= isNmns ? 0x80000L : 0x40000L;
            }
        } else {
            isNmns = false;
        }

        boolean isNmmba;
        // A match sets 8 and 0x80, which stop the chain. A miss sets 4 and 0x40 to try NSTM, the
        // last test.
        if ((dirtyFlags & 0x41000L) != 0L) {
            isNmmba = houseType == HouseType.NMMBA;
            if ((dirtyFlags & 0x40000L) != 0L) {
                dirtyFlags |= isNmmba ? 8L : 4L;
            }
            if ((dirtyFlags & 0x1000L) != 0L) {
                dirtyFlags |= isNmmba ? 0x80L : 0x40L;
            }
        } else {
            isNmmba = false;
        }

        int textColor;
        int tintColor;
        // NSTM gives color_de648c and any other value gives white. Bit 0x40 gates the text color
        // and bit 4 gates the tint.
        if ((dirtyFlags & 0x44L) != 0L) {
            boolean isNstm = houseType == HouseType.NSTM;
            if ((dirtyFlags & 0x40L) != 0L) {
                dirtyFlags |= isNstm ? 32L : 16L;
            }
            if ((dirtyFlags & 4L) != 0L) {
                dirtyFlags |= isNstm ? 32768L : 16384L;
            }
            if ((dirtyFlags & 0x40L) != 0L) {
                textColor = isNstm ? ViewDataBinding.getColorFromResource(this.titleView, R.color.color_de648c)
                        : ViewDataBinding.getColorFromResource(this.titleView, android.R.color.white);
            } else {
                textColor = 0;
            }
            if ((dirtyFlags & 4L) != 0L) {
                tintColor = isNstm ? ViewDataBinding.getColorFromResource(this.iconView, R.color.color_de648c)
                        : ViewDataBinding.getColorFromResource(this.iconView, android.R.color.white);
            } else {
                tintColor = 0;
            }
        } else {
            tintColor = 0;
            textColor = 0;
        }

        // The steps below run from the last test back to the first, so a match earlier in the
        // chain overwrites the later fallback. A step whose bit is set but whose type did not
        // match keeps the color from later in the chain. A clear bit resets the value to 0 only
        // when the chain stopped before that test; then a following step or the NTSEC choice
        // supplies the final color.
        if ((dirtyFlags & 0x40000L) != 0L) {
            if (isNmmba) {
                tintColor = ViewDataBinding.getColorFromResource(this.iconView, R.color.color_199fde);
            }
        } else {
            tintColor = 0;
        }
        if ((dirtyFlags & 0x1000L) != 0L) {
            if (isNmmba) {
                textColor = ViewDataBinding.getColorFromResource(this.titleView, R.color.color_199fde);
            }
        } else {
            textColor = 0;
        }
        // Example: NMNS sets 0x400 and 0x10000, so both colors become color_00b498 here. The NMMST
        // steps below have their bits set but leave the colors as they are, since NMMST did not
        // match.
        if ((dirtyFlags & 0x400L) != 0L) {
            if (isNmns) {
                textColor = ViewDataBinding.getColorFromResource(this.titleView, R.color.color_00b498);
            }
        } else {
            textColor = 0;
        }
        if ((dirtyFlags & 0x10000L) != 0L) {
            if (isNmns) {
                tintColor = ViewDataBinding.getColorFromResource(this.iconView, R.color.color_00b498);
            }
        } else {
            tintColor = 0;
        }
        if ((dirtyFlags & 0x100000L) != 0L) {
            if (isNmmst) {
                textColor = ViewDataBinding.getColorFromResource(this.titleView, R.color.color_3395b9);
            }
        } else {
            textColor = 0;
        }
        if ((dirtyFlags & 0x100L) != 0L) {
            if (isNmmst) {
                tintColor = ViewDataBinding.getColorFromResource(this.iconView, R.color.color_3395b9);
            }
        } else {
            tintColor = 0;
        }

        // NTSEC is resolved here rather than in the chain: it takes color_f6aa28, and every other
        // type keeps the color the chain left.
        long bindDirty = dirtyFlags & 3L;
        int iconTint;
        int titleColor;
        if (bindDirty != 0L) {
            iconTint = isNtsec ? ViewDataBinding.getColorFromResource(this.iconView, R.color.color_f6aa28) : tintColor;
            titleColor = isNtsec ? ViewDataBinding.getColorFromResource(this.titleView, R.color.color_f6aa28) : textColor;
        } else {
            titleColor = 0;
            iconTint = 0;
        }
        // Both views are written only when bit 1 or bit 2 was set.
        if (bindDirty != 0L) {
            // image tint lists need api 21
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.iconView.setImageTintList(Converters.convertColorToColorStateList(iconTint));
            }
            this.titleView.setTextColor(titleColor);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns true while any bit is set. The field starts at 0, so a new instance has nothing
        // pending until setHouseType or invalidateAll is called.
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 lies inside mask 3, so it runs the full chain and recolors the views from the
            // current mHouseType even without a new value.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are tracked, so this never asks for a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only id 71 is handled; any other id is ignored and returns false.
        if (71 == variableId) {
            setHouseType((HouseType) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public HouseTypeViewBindingImpl(DataBindingComponent bindingComponent, View root, ImageView iconView,
            WebView webView, TextView titleView, View buttonStart) {
        // Hands the four views to the superclass without setting any dirty bit.
        super(bindingComponent, root, iconView, webView, titleView, buttonStart);
    }
}
