/*
 * Binds an event row. An open flag hides or shows a point divider, a count becomes the primary
 * text, and a title is formatted into the tertiary text. The event's own title fills the secondary
 * text, and a house type picks one tint shared by both icons and the tertiary text. Setters store
 * the value, set one dirty bit and request a rebind. executeBindings takes and clears the bits
 * under the lock, then sets extra bits on its local copy to steer through the house type checks,
 * and writes only the views whose inputs changed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenveria.tsf.R;
import com.fenveria.tsf.emnu.HouseType;
import com.fenveria.tsf.model.EventInfo;
import com.fenveria.tsf.ui.customize.PointDividerView;

public final class OfficialEventDetailItemBindingImpl extends OfficialEventDetailItemBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.indicatorView, 7);
    }
    /**
     * Dirty bits are 0x1 open flag, 0x2 house type, 0x4 count, 0x8 title, 0x20 event info and 0x40
     * full invalidation; higher bits exist only on executeBindings' local copy. The field starts
     * at zero and the constructor does not call invalidateAll, so nothing is bound until a setter
     * or invalidateAll runs.
     */
    public long mDirtyFlags;

    /**
     * Takes each child view directly and hands it to the parent; no tags are cleared and no root
     * tag is set here.
     */
    public OfficialEventDetailItemBindingImpl(DataBindingComponent bindingComponent, View root, View indicatorView,
            PointDividerView pointDivider, ImageView primaryIcon, ImageView secondaryIcon, TextView primaryText,
            TextView secondaryText, TextView tertiaryText) {
        super(bindingComponent, root, indicatorView, pointDivider, primaryIcon, secondaryIcon, primaryText,
                secondaryText, tertiaryText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns the full-invalidation bit, which every mask in executeBindings includes.
                mDirtyFlags = 0x40L;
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by variable id; unknown ids return false, and a value of the wrong type fails
        // in the cast.
        boolean variableSet = true;
        if (82 == variableId) {
            setIsOpen((Boolean) variable);
        }
        else if (71 == variableId) {
            setHouseType((HouseType) variable);
        }
        else if (121 == variableId) {
            setCount((Integer) variable);
        }
        else if (57 == variableId) {
            setTitle((String) variable);
        }
        else if (105 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        }
        else if (46 == variableId) {
            setEventInfo((EventInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setIsOpen(@Nullable Boolean isOpen) {
        this.mIsOpen = isOpen;
        synchronized(this) {
            // The open flag reaches only the divider visibility, through mask 0x41.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    @Override
    public final void setHouseType(@Nullable HouseType houseType) {
        this.mHouseType = houseType;
        synchronized(this) {
            // The house type bit feeds every colour decision in executeBindings, through mask
            // 0x42.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public final void setCount(@Nullable Integer count) {
        this.mCount = count;
        synchronized(this) {
            // The count reaches the primary text through mask 0x44.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }
    @Override
    public final void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized(this) {
            // The title reaches the tertiary text through mask 0x48, after formatting.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable View.OnClickListener clickListener) {
    }
    @Override
    public final void setEventInfo(@Nullable EventInfo eventInfo) {
        this.mEventInfo = eventInfo;
        synchronized(this) {
            // The event info reaches the secondary text through mask 0x60.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never schedules a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and clearing under the lock means a setter called during this pass marks bits for
        // the next pass rather than losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isOpen = this.mIsOpen;
        HouseType houseType = this.mHouseType;
        Integer count = this.mCount;
        String title = this.mTitle;
        EventInfo eventInfo = this.mEventInfo;
        long isOpenDirty = dirtyFlags & 0x41L;
        int dividerVisibility;
        if (isOpenDirty != 0) {
            // Null unboxes to false, so a missing flag leaves the divider VISIBLE; only true hides
            // it with GONE.
            boolean isOpenUnboxed = ViewDataBinding.safeUnbox(isOpen);
            if (isOpenDirty != 0) {
                dirtyFlags |= isOpenUnboxed ? 0x400L : 0x200L;
            }
            if (isOpenUnboxed) {
                dividerVisibility = View.GONE;
            } else {
                dividerVisibility = View.VISIBLE;
            }
        } else {
            dividerVisibility = 0;
        }
        long houseTypeDirty = dirtyFlags & 0x42L;
        boolean isNtsec;
        if (houseTypeDirty != 0) {
            // Enum constants are compared by reference, and null matches none of them here or in
            // the checks below. A null house type therefore falls through every check to the
            // platform white.
            isNtsec = houseType == HouseType.NTSEC;
            if (houseTypeDirty != 0) {
                if (isNtsec) {
                    // For NTSEC none of the NMMST opening bits is set, so the chain below is
                    // skipped and only the final NTSEC override colours the views. Any other type
                    // sets the three bits 0x2000000000, 0x800000000 and 0x800000 that open the
                    // NMMST block.
                    dirtyFlags |= 0x5001000000L;
                } else {
                    dirtyFlags |= 0x2800800000L;
                }
            }
        } else {
            isNtsec = false;
        }
        // The count string is built only when its bit or the full bit is set. Otherwise it is
        // null, and that null is never applied, because the primary text write uses the same mask.
        String countString = (dirtyFlags & 0x44L) != 0 ? android.support.v4.media.StringJoins.join("", count) : null;
        // The title is passed as the format argument of the location_format string resource, read
        // through the tertiary text's resources.
        String titleString = (dirtyFlags & 0x48L) != 0 ? this.tertiaryText.getResources().getString(R.string.location_format, title) : null;
        // A null EventInfo clears the secondary text. A change inside the EventInfo object reaches
        // the view only when setEventInfo or invalidateAll sets the 0x60 bits again.
        String eventTitle = (dirtyFlags & 0x60L) != 0 && eventInfo != null ? eventInfo.getTitle() : null;
        // each house type below picks its own tint, the later checks overriding the earlier ones
        boolean isNmmst;
        // Each block tests one house type, and when the test fails it sets the bits that open the
        // next block: NMMST, then NMNS, then NMMBA, then NSTM. For NMNS, the failed NMMST test
        // sets 0x800, 0x2000 and 0x80000, which opens the NMNS block. The match there sets
        // 0x100000000, 0x40000000 and 0x10000000, bits that no later block tests, so the NMMBA and
        // NSTM blocks are skipped.
        if ((dirtyFlags & 0x2800800000L) != 0) {
            isNmmst = houseType == HouseType.NMMST;
            if ((dirtyFlags & 0x2000000000L) != 0) {
                dirtyFlags |= isNmmst ? 0x1000L : 0x800L;
            }
            if ((dirtyFlags & 0x800000L) != 0) {
                dirtyFlags |= isNmmst ? 0x4000L : 0x2000L;
            }
            if ((dirtyFlags & 0x800000000L) != 0) {
                dirtyFlags |= isNmmst ? 0x100000L : 0x80000L;
            }
        } else {
            isNmmst = false;
        }
        boolean isNmns;
        if ((dirtyFlags & 0x82800L) != 0) {
            isNmns = houseType == HouseType.NMNS;
            if ((dirtyFlags & 0x80000L) != 0) {
                dirtyFlags |= isNmns ? 0x10000000L : 0x8000000L;
            }
            if ((dirtyFlags & 0x2000L) != 0) {
                dirtyFlags |= isNmns ? 0x40000000L : 0x20000000L;
            }
            if ((dirtyFlags & 0x800L) != 0) {
                dirtyFlags |= isNmns ? 0x100000000L : 0x80000000L;
            }
        } else {
            isNmns = false;
        }
        boolean isNmmba;
        if ((dirtyFlags & 0xa8000000L) != 0) {
            isNmmba = houseType == HouseType.NMMBA;
            if ((dirtyFlags & 0x8000000L) != 0) {
                dirtyFlags |= isNmmba ? 0x10000L : 0x8000L;
            }
            if ((dirtyFlags & 0x20000000L) != 0) {
                dirtyFlags |= isNmmba ? 0x4000000L : 0x2000000L;
            }
            if ((dirtyFlags & 0x80000000L) != 0) {
                dirtyFlags |= isNmmba ? 0x400000000L : 0x200000000L;
            }
        } else {
            isNmmba = false;
        }
        int secondaryIconTint;
        int houseTextColor;
        int primaryIconTint;
        // NSTM is the last type tested. A match picks color_de648c for all three targets; any
        // other type reaching this block, null included, gets the platform white.
        if ((dirtyFlags & 0x202008000L) != 0) {
            boolean isNstm = houseType == HouseType.NSTM;
            if ((dirtyFlags & 0x8000L) != 0) {
                dirtyFlags |= isNstm ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x2000000L) != 0) {
                dirtyFlags |= isNstm ? 0x40000L : 0x20000L;
            }
            if ((dirtyFlags & 0x200000000L) != 0) {
                dirtyFlags |= isNstm ? 0x400000L : 0x200000L;
            }
            if ((dirtyFlags & 0x8000L) != 0) {
                ImageView secondaryIcon = this.secondaryIcon;
                secondaryIconTint = isNstm ? ViewDataBinding.getColorFromResource(secondaryIcon, R.color.color_de648c)
                        : ViewDataBinding.getColorFromResource(secondaryIcon, android.R.color.white);
            } else {
                secondaryIconTint = 0;
            }
            if ((dirtyFlags & 0x2000000L) != 0) {
                ImageView primaryIcon = this.primaryIcon;
                primaryIconTint = isNstm ? ViewDataBinding.getColorFromResource(primaryIcon, R.color.color_de648c)
                        : ViewDataBinding.getColorFromResource(primaryIcon, android.R.color.white);
            } else {
                primaryIconTint = 0;
            }
            if ((dirtyFlags & 0x200000000L) != 0) {
                TextView tertiaryText = this.tertiaryText;
                houseTextColor = isNstm ? ViewDataBinding.getColorFromResource(tertiaryText, R.color.color_de648c)
                        : ViewDataBinding.getColorFromResource(tertiaryText, android.R.color.white);
            } else {
                houseTextColor = 0;
            }
        } else {
            primaryIconTint = 0;
            houseTextColor = 0;
            secondaryIconTint = 0;
        }
        // Worked example for NMMBA. The NSTM block never ran, so all three values start at zero.
        // Bit 0x8000000 was set when the NMNS test failed, so NMMBA writes color_199fde here. The
        // NMNS and NMMST checks then find their flags false and keep that value, and the final
        // check passes houseTextColor through because the type is not NTSEC.
        if ((dirtyFlags & 0x8000000L) != 0) {
            if (isNmmba) {
                secondaryIconTint = ViewDataBinding.getColorFromResource(this.secondaryIcon, R.color.color_199fde);
            }
        } else {
            secondaryIconTint = 0;
        }
        if ((dirtyFlags & 0x20000000L) != 0) {
            if (isNmmba) {
                primaryIconTint = ViewDataBinding.getColorFromResource(this.primaryIcon, R.color.color_199fde);
            }
        } else {
            primaryIconTint = 0;
        }
        if ((dirtyFlags & 0x80000000L) != 0) {
            if (isNmmba) {
                houseTextColor = ViewDataBinding.getColorFromResource(this.tertiaryText, R.color.color_199fde);
            }
        } else {
            houseTextColor = 0;
        }
        if ((dirtyFlags & 0x80000L) != 0) {
            if (isNmns) {
                secondaryIconTint = ViewDataBinding.getColorFromResource(this.secondaryIcon, R.color.color_00b498);
            }
        } else {
            secondaryIconTint = 0;
        }
        if ((dirtyFlags & 0x2000L) != 0) {
            if (isNmns) {
                primaryIconTint = ViewDataBinding.getColorFromResource(this.primaryIcon, R.color.color_00b498);
            }
        } else {
            primaryIconTint = 0;
        }
        if ((dirtyFlags & 0x800L) != 0) {
            if (isNmns) {
                houseTextColor = ViewDataBinding.getColorFromResource(this.tertiaryText, R.color.color_00b498);
            }
        } else {
            houseTextColor = 0;
        }
        if ((dirtyFlags & 0x2000000000L) != 0) {
            if (isNmmst) {
                houseTextColor = ViewDataBinding.getColorFromResource(this.tertiaryText, R.color.color_3395b9);
            }
        } else {
            houseTextColor = 0;
        }
        if ((dirtyFlags & 0x800000L) != 0) {
            if (isNmmst) {
                primaryIconTint = ViewDataBinding.getColorFromResource(this.primaryIcon, R.color.color_3395b9);
            }
        } else {
            primaryIconTint = 0;
        }
        if ((dirtyFlags & 0x800000000L) != 0) {
            if (isNmmst) {
                secondaryIconTint = ViewDataBinding.getColorFromResource(this.secondaryIcon, R.color.color_3395b9);
            }
        } else {
            secondaryIconTint = 0;
        }
        // Mask 0x42 ties all colour output to the house type and full-invalidation bits; when
        // neither is set, the zeros computed here are never applied.
        long colorsDirty = dirtyFlags & 0x42L;
        int tertiaryTextColor;
        if (colorsDirty != 0) {
            if (isNtsec) {
                primaryIconTint = ViewDataBinding.getColorFromResource(this.primaryIcon, R.color.color_f6aa28);
            }
            if (isNtsec) {
                secondaryIconTint = ViewDataBinding.getColorFromResource(this.secondaryIcon, R.color.color_f6aa28);
            }
            // Only NTSEC takes its colour directly; every other type uses the houseTextColor
            // worked out above.
            tertiaryTextColor = isNtsec ? ViewDataBinding.getColorFromResource(this.tertiaryText, R.color.color_f6aa28) : houseTextColor;
        } else {
            tertiaryTextColor = 0;
            primaryIconTint = 0;
            secondaryIconTint = 0;
        }
        if ((dirtyFlags & 0x41L) != 0) {
            this.pointDivider.setVisibility(dividerVisibility);
        }
        if (colorsDirty != 0) {
            // setImageTintList exists from API 21, so on older platforms the icons keep their
            // current tint while the text colour still changes.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.primaryIcon.setImageTintList(Converters.convertColorToColorStateList(primaryIconTint));
                this.secondaryIcon.setImageTintList(Converters.convertColorToColorStateList(secondaryIconTint));
            }
            this.tertiaryText.setTextColor(tertiaryTextColor);
        }
        // Each remaining write uses the same mask as the value it writes, so a null computed for a
        // clean input is never pushed to a view.
        if ((0x44L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.primaryText, countString);
        }
        if ((0x60L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.secondaryText, eventTitle);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            TextViewBindingAdapter.setText(this.tertiaryText, titleString);
        }
    }
}
