/*
 * Lays out and colors one house-type row. The label text and color, the divider's color and
 * visibility, and the container's left margin follow four variables set through setExpanded,
 * setFavorite, setHouseType and setTitle. Each setter stores its value, sets one bit in dirtyFlags
 * (1, 2, 4 or 8; 16 means a full rebind) and requests a rebind. executeBindings snapshots and
 * clears the flags, then updates only the views whose inputs changed. The house type is tested in
 * a fixed chain (NTSEC, NMMST, NMNS, NMMBA, NSTM), with extra bits in a local copy of the flags
 * tracking which branch stays open; any other value, null included, ends in gray.
 */
package app.databinding;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.fenveria.tsf.R;
import com.fenveria.tsf.emnu.HouseType;
import com.fenveria.tsf.util.AppUtils;

public final class HouseTypeItemBinding extends TextItemBinding {

    public final ConstraintLayout container;
    public final View divider;
    /**
     * The setters set only bits 1 to 8, and 16 marks a full rebind. The higher bits are set only
     * on the local copy inside executeBindings.
     */
    public long dirtyFlags;

    public HouseTypeItemBinding(View view, DataBindingComponent component) {
        // mapBindings resolves 3 tagged views from the layout into an array, which the private
        // constructor reads as container (0), label (1) and divider (2).
        this(view, component, ViewDataBinding.mapBindings(component, view, 3, null, null));
    }

    private HouseTypeItemBinding(View view, DataBindingComponent component, Object[] bindings) {
        super(component, view, (TextView) bindings[1]);
        // -1 marks every bit dirty until invalidateAll at the end of the constructor narrows it to
        // 16.
        this.dirtyFlags = -1L;
        this.container = (ConstraintLayout) bindings[0];
        // The tags were needed only for the lookup by mapBindings, so they are cleared once the
        // views are held in fields.
        this.container.setTag(null);
        this.divider = (View) bindings[2];
        this.divider.setTag(null);
        this.label.setTag(null);
        this.setRootTag(view);
        // A full rebind request, since 16 falls inside every mask in executeBindings, so the first
        // pass sets the margin, colors, divider visibility and text.
        this.invalidateAll();
    }

    @Override
    public final void setExpanded(Boolean expanded) {
        // The same pattern holds for all four setters: store the value, set its bit under the
        // lock, notify property listeners with the variable id, then schedule a pass.
        this.mExpanded = expanded;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public final void setFavorite(Boolean favorite) {
        this.mFavorite = favorite;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    public final void setHouseType(HouseType houseType) {
        this.mHouseType = houseType;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public final void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean expanded = this.mExpanded;
        Boolean favorite = this.mFavorite;
        HouseType houseType = this.mHouseType;
        String title = this.mTitle;
        // 0x11 is bit 1 (expanded) plus bit 16 (full rebind); each later mask pairs a variable bit
        // with 16 in the same way.
        long expandedFlags = dirtyFlags & 0x11L;
        float marginLeft;
        if (expandedFlags != 0L) {
            boolean isExpanded = ViewDataBinding.safeUnbox(expanded);
            if (expandedFlags != 0L) {
                dirtyFlags |= isExpanded ? 16384L : 8192L;
            }
            Resources resources;
            int dimenId;
            // An expanded row gets the zero_dp dimension as its left margin, and a collapsed row
            // gets eight_dp. safeUnbox turns null into false, so a null value counts as collapsed.
            if (isExpanded) {
                resources = this.container.getResources();
                dimenId = R.dimen.zero_dp;
            } else {
                resources = this.container.getResources();
                dimenId = R.dimen.eight_dp;
            }
            marginLeft = resources.getDimension(dimenId);
        } else {
            marginLeft = 0.0F;
        }
        long favoriteFlags = dirtyFlags & 0x12L;
        int dividerVisibility;
        if (favoriteFlags != 0L) {
            boolean isFavorite = ViewDataBinding.safeUnbox(favorite);
            if (favoriteFlags != 0L) {
                dirtyFlags |= isFavorite ? 64L : 32L;
            }
            // 8 is View.GONE and 0 is View.VISIBLE. A favorite row hides its divider, and a null
            // favorite counts as false and shows it.
            dividerVisibility = isFavorite ? 8 : 0;
        } else {
            dividerVisibility = 0;
        }
        // Each house type is checked only when the previous ones did not match.
        long houseTypeFlags = dirtyFlags & 0x14L;
        boolean isNtsec;
        // A non-NTSEC result opens two paths: 0x8000000 for the divider color and 0x200000 for the
        // label color. A match sets bits that no later block tests, so the whole chain is skipped.
        if (houseTypeFlags != 0L) {
            isNtsec = houseType == HouseType.NTSEC;
            if (houseTypeFlags != 0L) {
                dirtyFlags |= isNtsec ? 0x10400000L : 0x8200000L;
            }
        } else {
            isNtsec = false;
        }
        boolean isNmmst;
        // On a miss, NMMST passes 0x8000 (divider) and 0x2000000 (label) on to the NMNS check.
        if ((dirtyFlags & 0x8200000L) != 0L) {
            isNmmst = houseType == HouseType.NMMST;
            if ((dirtyFlags & 0x8000000L) != 0L) {
                dirtyFlags |= isNmmst ? 0x10000L : 0x8000L;
            }
            if ((dirtyFlags & 0x200000L) != 0L) {
                dirtyFlags |= isNmmst ? 0x4000000L : 0x2000000L;
            }
        } else {
            isNmmst = false;
        }
        boolean isNmns;
        if ((dirtyFlags & 0x2008000L) != 0L) {
            isNmns = houseType == HouseType.NMNS;
            if ((dirtyFlags & 0x8000L) != 0L) {
                dirtyFlags |= isNmns ? 0x100000L : 0x80000L;
            }
            if ((dirtyFlags & 0x2000000L) != 0L) {
                dirtyFlags |= isNmns ? 0x1000000L : 0x800000L;
            }
        } else {
            isNmns = false;
        }
        boolean isNmmba;
        // A miss on NMMBA sets 0x200 and 0x20000, which lead to the last test, against NSTM.
        if ((dirtyFlags & 0x880000L) != 0L) {
            isNmmba = houseType == HouseType.NMMBA;
            if ((dirtyFlags & 0x80000L) != 0L) {
                dirtyFlags |= isNmmba ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x800000L) != 0L) {
                dirtyFlags |= isNmmba ? 0x40000L : 0x20000L;
            }
        } else {
            isNmmba = false;
        }
        int labelColor;
        int dividerColor;
        // NSTM gets color_bf3c67 and everything that reaches this block without matching gets
        // gray_33. That makes gray the result for a null or unlisted house type.
        if ((dirtyFlags & 0x20200L) != 0L) {
            boolean isNstm = houseType == HouseType.NSTM;
            if ((dirtyFlags & 0x20000L) != 0L) {
                dirtyFlags |= isNstm ? 256L : 128L;
            }
            if ((dirtyFlags & 0x200L) != 0L) {
                dirtyFlags |= isNstm ? 4096L : 2048L;
            }
            if ((dirtyFlags & 0x20000L) != 0L) {
                TextView label = this.label;
                labelColor = isNstm ? ViewDataBinding.getColorFromResource(label, R.color.color_bf3c67)
                        : ViewDataBinding.getColorFromResource(label, R.color.gray_33);
            } else {
                labelColor = 0;
            }
            dividerColor = (dirtyFlags & 0x200L) != 0L
                    ? isNstm ? ViewDataBinding.getColorFromResource(this.divider, R.color.color_bf3c67)
                    : ViewDataBinding.getColorFromResource(this.divider, R.color.gray_33) : 0;
        } else {
            dividerColor = 0;
            labelColor = 0;
        }
        // The next six blocks run in order. A block whose bit is unset zeroes its color, and a
        // block whose bit is set keeps the earlier color unless its type matches. Trace for NMNS:
        // the NMMBA and NSTM bits stay unset, so both colors fall to 0. The 0x8000 and 0x2000000
        // blocks then set color_086c5c, and the NMMST blocks, whose bits are set, keep it.
        if ((dirtyFlags & 0x80000L) != 0L) {
            if (isNmmba) {
                dividerColor = ViewDataBinding.getColorFromResource(this.divider, R.color.color_057fcb);
            }
        } else {
            dividerColor = 0;
        }
        if ((dirtyFlags & 0x800000L) != 0L) {
            if (isNmmba) {
                labelColor = ViewDataBinding.getColorFromResource(this.label, R.color.color_057fcb);
            }
        } else {
            labelColor = 0;
        }
        if ((dirtyFlags & 0x8000L) != 0L) {
            if (isNmns) {
                dividerColor = ViewDataBinding.getColorFromResource(this.divider, R.color.color_086c5c);
            }
        } else {
            dividerColor = 0;
        }
        if ((dirtyFlags & 0x2000000L) != 0L) {
            if (isNmns) {
                labelColor = ViewDataBinding.getColorFromResource(this.label, R.color.color_086c5c);
            }
        } else {
            labelColor = 0;
        }
        if ((dirtyFlags & 0x8000000L) != 0L) {
            if (isNmmst) {
                dividerColor = ViewDataBinding.getColorFromResource(this.divider, R.color.color_0a3c6c);
            }
        } else {
            dividerColor = 0;
        }
        if ((dirtyFlags & 0x200000L) != 0L) {
            if (isNmmst) {
                labelColor = ViewDataBinding.getColorFromResource(this.label, R.color.color_0a3c6c);
            }
        } else {
            labelColor = 0;
        }
        // 0x14 is the house-type bit plus a full rebind. NTSEC takes color_dd6d1b here for both
        // views, and every other type uses the colors left by the chain.
        long colorFlags = 0x14L & dirtyFlags;
        int textColor;
        int backgroundColor;
        if (colorFlags != 0L) {
            textColor = isNtsec ? ViewDataBinding.getColorFromResource(this.label, R.color.color_dd6d1b) : labelColor;
            backgroundColor = isNtsec ? ViewDataBinding.getColorFromResource(this.divider, R.color.color_dd6d1b) : dividerColor;
        } else {
            textColor = 0;
            backgroundColor = 0;
        }
        if ((0x11L & dirtyFlags) != 0L) {
            AppUtils.setMarginLeft(this.container, marginLeft);
        }
        if (colorFlags != 0L) {
            // The divider takes the color as a ColorDrawable background and the label as its text
            // color. Both change only on a house-type change or a full rebind, so a title-only
            // change keeps the old colors.
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(backgroundColor));
            this.label.setTextColor(textColor);
        }
        if ((0x12L & dirtyFlags) != 0L) {
            this.divider.setVisibility(dividerVisibility);
        }
        // 0x18 is the title bit plus a full rebind. A null title is passed on to
        // TextViewBindingAdapter.setText as it is.
        if ((dirtyFlags & 0x18L) != 0L) {
            TextViewBindingAdapter.setText(this.label, title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This replaces any pending bits with 16, which every mask in executeBindings
            // includes.
            this.dirtyFlags = 16L;
        }
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int n, Object object, int n2) {
        return false;
    }

    @Override
    public final boolean setVariable(int n, Object object) {
        // Variable ids 55, 82, 71 and 164 map to their setters, and the cast throws
        // ClassCastException if a value has the wrong type. Any other id returns false.
        if (55 == n) {
            this.setExpanded((Boolean) object);
            return true;
        }
        if (82 == n) {
            this.setFavorite((Boolean) object);
            return true;
        }
        if (71 == n) {
            this.setHouseType((HouseType) object);
            return true;
        }
        if (164 != n) return false;
        this.setTitle((String) object);
        return true;
    }
}
