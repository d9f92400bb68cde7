/*
 * Binds a filter card, a MaterialCardView with a title TextView, from five variables. The visible
 * and checked flags set the card's right and left margins, and the category supplies the title
 * text. The expanded flag and house type together decide the card and title colors. Each setter
 * stores its value, sets a dirty bit and requests a rebind. executeBindings takes the bits and,
 * for each view property, recomputes it only when one of the bits it depends on is set.
 * Intermediate results are tracked as extra bits on a local copy of the flags.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenveria.tsf.R;
import com.google.android.material.card.MaterialCardView;
import com.fenveria.tsf.emnu.HouseType;
import com.fenveria.tsf.model.PoiCategory;
import com.fenveria.tsf.util.AppUtils;

public final class HouseTypeCardBinding extends FilterBinding {

    /**
     * Root card at binding slot 0; its background color and margins are bound.
     */
    public final MaterialCardView mboundView0;
    /**
     * Title at slot 1; its text and text color are bound.
     */
    public final TextView mboundView1;

    /**
     * The initial value is replaced by 32 when the constructor calls invalidateAll. The bits are
     * 0x1 visible, 0x2 checked, 0x4 house type, 0x8 category, 0x10 expanded and 0x20 full rebind.
     */
    public long mDirtyFlags = -1L;

    public HouseTypeCardBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        // Finds the two tagged views under the root and returns them in a two-slot array; no
        // include or id tables are used.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null);
        this.mboundView0 = (MaterialCardView) bindings[0];
        // Clears the tag that marked this view for binding lookup once the view has been captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Forces a first pass that binds every property, since no variable has been set yet.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each recognised id is routed to its setter so that the dirty bit and change notification
     * happen there.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (55 == variableId) {
            setVisible((java.lang.Boolean) variable);
        } else if (82 == variableId) {
            setChecked((java.lang.Boolean) variable);
        } else if (71 == variableId) {
            setHouseType((com.fenveria.tsf.emnu.HouseType) variable);
        } else if (172 == variableId) {
            setPoiCategory((com.fenveria.tsf.model.PoiCategory) variable);
        } else if (138 == variableId) {
            setExpanded((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setVisible(@Nullable java.lang.Boolean Visible) {
        this.mVisible = Visible;
        synchronized (this) {
            // Only the visible bit is set, so the next pass recomputes only the right margin.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public final void setChecked(@Nullable java.lang.Boolean Checked) {
        this.mChecked = Checked;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    public final void setHouseType(@Nullable com.fenveria.tsf.emnu.HouseType HouseType) {
        this.mHouseType = HouseType;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public final void setPoiCategory(@Nullable com.fenveria.tsf.model.PoiCategory PoiCategory) {
        this.mPoiCategory = PoiCategory;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }

    @Override
    public final void setExpanded(@Nullable java.lang.Boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean visible = mVisible;
        java.lang.Boolean checked = mChecked;
        HouseType houseType = mHouseType;
        PoiCategory poiCategory = mPoiCategory;
        java.lang.Boolean Expanded = mExpanded;

        float visibleMargin;
        // Mask 0x21 means the visible flag changed or a full rebind is pending.
        if ((dirtyFlags & 0x21L) != 0) {
            boolean boolVisible = ViewDataBinding.safeUnbox(visible);
            if ((dirtyFlags & 0x21L) != 0) {
                // The added bits mark which branch was taken; they live only in the local copy and
                // never return to mDirtyFlags.
                dirtyFlags |= boolVisible ? 0x80000L : 0x40000L;
            }
            // Visible uses the fab_margin dimension and not visible, or null, uses eight_dp; the
            // value becomes the card's right margin below.
            visibleMargin = boolVisible ? mboundView0.getResources().getDimension(R.dimen.fab_margin)
                    : mboundView0.getResources().getDimension(R.dimen.eight_dp);
        } else {
            visibleMargin = 0.0F;
        }

        float checkedMargin;
        if ((dirtyFlags & 0x22L) != 0) {
            boolean boolChecked = ViewDataBinding.safeUnbox(checked);
            if ((dirtyFlags & 0x22L) != 0) {
                dirtyFlags |= boolChecked ? 0x8000000L : 0x4000000L;
            }
            checkedMargin = boolChecked ? mboundView0.getResources().getDimension(R.dimen.fab_margin)
                    : mboundView0.getResources().getDimension(R.dimen.eight_dp);
        } else {
            checkedMargin = 0.0F;
        }

        // The title becomes null when there is no category.
        java.lang.String poiCategoryCategoryName = (dirtyFlags & 0x28L) != 0 && poiCategory != null
                ? poiCategory.getCategoryName() : null;

        boolean boolExpanded;
        boolean notExpanded;
        // The colors depend on both the house type (0x4) and the expanded flag (0x10). Bit
        // 0x100000 marks the not-expanded case, where the house text color is needed. Bit
        // 0x10000000 marks the expanded case, where the house card color is needed.
        if ((dirtyFlags & 0x34L) != 0) {
            boolExpanded = ViewDataBinding.safeUnbox(Expanded);
            if ((dirtyFlags & 0x34L) != 0) {
                dirtyFlags |= boolExpanded ? 0x200000L : 0x100000L;
            }
            notExpanded = !boolExpanded;
            if ((dirtyFlags & 0x34L) != 0) {
                dirtyFlags |= notExpanded ? 0x20000000L : 0x10000000L;
            }
        } else {
            boolExpanded = false;
            notExpanded = false;
        }

        // Starts an if-else chain over house types in the order NTSEC, NMMST, NMNS, NMMBA, NSTM.
        // It runs separately for the card path and the text path. Each failed test sets the bit
        // that lets the next type be checked on that path.
        boolean isNtsec = false;
        if ((dirtyFlags & 0x10100000L) != 0) {
            isNtsec = houseType == HouseType.NTSEC;
            if ((dirtyFlags & 0x100000L) != 0) {
                dirtyFlags |= isNtsec ? 0x2000000L : 0x1000000L;
            }
            if ((dirtyFlags & 0x10000000L) != 0) {
                dirtyFlags |= isNtsec ? 0x80000000L : 0x40000000L;
            }
        }

        boolean isNmmst = false;
        if ((dirtyFlags & 0x41000000L) != 0) {
            isNmmst = houseType == HouseType.NMMST;
            if ((dirtyFlags & 0x40000000L) != 0) {
                dirtyFlags |= isNmmst ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0x1000000L) != 0) {
                dirtyFlags |= isNmmst ? 0x20000L : 0x10000L;
            }
        }

        boolean isNmns = false;
        if ((dirtyFlags & 0x10100L) != 0) {
            isNmns = houseType == HouseType.NMNS;
            if ((dirtyFlags & 0x100L) != 0) {
                dirtyFlags |= isNmns ? 0x8000L : 0x4000L;
            }
            if ((dirtyFlags & 0x10000L) != 0) {
                dirtyFlags |= isNmns ? 0x800000L : 0x400000L;
            }
        }

        boolean isNmmba = false;
        if ((dirtyFlags & 0x404000L) != 0) {
            isNmmba = houseType == HouseType.NMMBA;
            if ((dirtyFlags & 0x4000L) != 0) {
                dirtyFlags |= isNmmba ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0x400000L) != 0) {
                dirtyFlags |= isNmmba ? 0x2000L : 0x1000L;
            }
        }

        // The end of the chain: NSTM gets its own pink shades, and any other value, including
        // null, falls back to white.
        int houseCardColor = 0;
        int houseTextColor = 0;
        if ((dirtyFlags & 0x1400L) != 0) {
            boolean isNstm = houseType == HouseType.NSTM;
            if ((dirtyFlags & 0x400L) != 0) {
                dirtyFlags |= isNstm ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0x1000L) != 0) {
                dirtyFlags |= isNstm ? 0x200000000L : 0x100000000L;
            }
            if ((dirtyFlags & 0x400L) != 0) {
                houseCardColor = isNstm ? ViewDataBinding.getColorFromResource(mboundView0, R.color.color_de648c)
                        : ViewDataBinding.getColorFromResource(mboundView0, android.R.color.white);
            }
            if ((dirtyFlags & 0x1000L) != 0) {
                houseTextColor = isNstm ? ViewDataBinding.getColorFromResource(mboundView1, R.color.color_bf3c67)
                        : ViewDataBinding.getColorFromResource(mboundView1, android.R.color.white);
            }
        }

        // Resolves the chain from its innermost step outward. Each step overwrites the color when
        // its type matches. When a step's bit is unset, the color is reset to zero, which is
        // harmless because an unset bit means that step was not reached.
        if ((dirtyFlags & 0x4000L) != 0) {
            if (isNmmba) {
                houseCardColor = ViewDataBinding.getColorFromResource(mboundView0, R.color.color_199fde);
            }
        } else {
            houseCardColor = 0;
        }
        if ((dirtyFlags & 0x400000L) != 0) {
            if (isNmmba) {
                houseTextColor = ViewDataBinding.getColorFromResource(mboundView1, R.color.color_057fcb);
            }
        } else {
            houseTextColor = 0;
        }
        if ((dirtyFlags & 0x100L) != 0) {
            if (isNmns) {
                houseCardColor = ViewDataBinding.getColorFromResource(mboundView0, R.color.color_00b498);
            }
        } else {
            houseCardColor = 0;
        }
        if ((dirtyFlags & 0x10000L) != 0) {
            if (isNmns) {
                houseTextColor = ViewDataBinding.getColorFromResource(mboundView1, R.color.color_086c5c);
            }
        } else {
            houseTextColor = 0;
        }
        if ((dirtyFlags & 0x40000000L) != 0) {
            if (isNmmst) {
                houseCardColor = ViewDataBinding.getColorFromResource(mboundView0, R.color.color_3395b9);
            }
        } else {
            houseCardColor = 0;
        }
        if ((dirtyFlags & 0x1000000L) != 0) {
            if (isNmmst) {
                houseTextColor = ViewDataBinding.getColorFromResource(mboundView1, R.color.color_0a3c6c);
            }
        } else {
            houseTextColor = 0;
        }
        if ((dirtyFlags & 0x100000L) != 0) {
            if (isNtsec) {
                houseTextColor = ViewDataBinding.getColorFromResource(mboundView1, R.color.color_dd6d1b);
            }
        } else {
            houseTextColor = 0;
        }
        if ((dirtyFlags & 0x10000000L) != 0) {
            if (isNtsec) {
                houseCardColor = ViewDataBinding.getColorFromResource(mboundView0, R.color.color_f6aa28);
            }
        } else {
            houseCardColor = 0;
        }

        // When expanded the card takes the house color and the title turns white; otherwise the reverse
        int cardBackgroundColor = 0;
        int titleTextColor = 0;
        // Trace for expanded true and NMMST: the flags gain 0x10000000, then 0x40000000, then
        // 0x200. Only the NMMST card step runs, so the card gets color_3395b9 and the title is
        // white.
        if ((dirtyFlags & 0x34L) != 0) {
            titleTextColor = boolExpanded
                    ? ViewDataBinding.getColorFromResource(mboundView1, android.R.color.white) : houseTextColor;
            cardBackgroundColor = notExpanded
                    ? ViewDataBinding.getColorFromResource(mboundView0, android.R.color.white) : houseCardColor;
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.mboundView0.setCardBackgroundColor(cardBackgroundColor);
            this.mboundView1.setTextColor(titleTextColor);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // The checked flag drives the left margin, using the same two dimensions as the right
            // margin.
            AppUtils.setMarginLeft(this.mboundView0, checkedMargin);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            AppUtils.setMarginRight(this.mboundView0, visibleMargin);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // Null text is passed through when the category is missing.
            TextViewBindingAdapter.setText(this.mboundView1, poiCategoryCategoryName);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Returns false because nothing here is observed; the superclass was given zero observable
        // fields.
        return false;
    }
}
