/*
 * Binds one variable, a HouseType, onto a two-option radio dialog. It sets the confirm button
 * colour, each option's text colour and, on API 21 and up, each radio button's tint. setHouseType
 * and invalidateAll only mark bits in mDirtyFlags and request a rebind, and executeBindings later
 * takes and clears those bits under the lock and recomputes the colours. Each of the three views
 * gets its colour by testing the house type in a fixed order: NTSEC, NMMST, NMNS, NMMBA, NSTM. Any
 * other value, null included, falls back to color_2196f3.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;

import com.google.android.material.button.MaterialButton;
import com.fenveria.tsf.R;
import com.fenveria.tsf.emnu.HouseType;
import com.fenveria.tsf.util.AppUtils;

public final class HouseTypeRadioBinding extends TrueOrFalseDialogBinding  {

    /**
     * Maps three layout ids to slot indexes 4, 5 and 6 of a view bindings array.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radioGroup, 4);
        sViewsWithIds.put(R.id.secondOption, 5);
        sViewsWithIds.put(R.id.divider, 6);
    }

    public HouseTypeRadioBinding(DataBindingComponent bindingComponent, View root, MaterialButton button,
            RadioButton firstButton, TextView textView, RadioGroup group, View divider, RadioButton secondButton) {
        super(bindingComponent, root, button, firstButton, textView, group, divider, secondButton);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the invalidate-all bit, and every house type mask in executeBindings
                // includes it through 0x3, so this forces a full recolour even when houseType did
                // not change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means setHouseType or invalidateAll ran since the last executeBindings,
            // which is the only place the flags go back to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 71 is the only variable this layout binds, and any other id returns false so the
        // caller knows it was not taken. A value that is not a HouseType fails the cast with
        // ClassCastException, while null passes the cast.
        if (71 == variableId) {
            setHouseType((HouseType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setHouseType(HouseType HouseType) {
        this.houseType = HouseType;
        synchronized(this) {
            // Only the flag is marked here; the views change when executeBindings runs after
            // requestRebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
        }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the flags in one locked step means a setter that runs during the
        // rest of this method marks a fresh bit and triggers another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HouseType houseType = this.houseType;

        // read houseType == HouseType.NTSEC
        long houseTypeDirtyFlags = dirtyFlags & 0x3L;
        boolean isNTSECHouseType;
        // Each branch of the cascade below marks, per view, which later test is still needed.
        // NTSEC sets 0x80200080. Any other value sets 0x40100040, whose bits 0x40000000, 0x100000
        // and 0x40 stand for the first option, the confirm button and the second option, and these
        // gate the NMMST test.
        if (houseTypeDirtyFlags != 0) {
            isNTSECHouseType = houseType == HouseType.NTSEC;
            if (houseTypeDirtyFlags != 0) {
                if (isNTSECHouseType) {
                    dirtyFlags |= 0x80200080L;
                } else {
                    dirtyFlags |= 0x40100040L;
                }
            }
        } else {
            isNTSECHouseType = false;
        }

        // read houseType == HouseType.NMMST
        boolean isNMMSTHouseType;
        // Runs only when NTSEC failed. A non-NMMST result sets 0x4000, 0x400 and 0x1000 for the
        // first option, confirm button and second option, and these bits gate the NMNS test.
        if ((dirtyFlags & 0x40100040L) != 0) {
            isNMMSTHouseType = houseType == HouseType.NMMST;
            if ((dirtyFlags & 0x100000L) != 0) {
                if (isNMMSTHouseType) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x40L) != 0) {
                if (isNMMSTHouseType) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x40000000L) != 0) {
                if (isNMMSTHouseType) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
        } else {
            isNMMSTHouseType = false;
        }

        // read houseType == HouseType.NMNS
        boolean isNMNSHouseType;
        // Example: houseType NMNS after setHouseType gives 0x1, then 0x40100040 and 0x5400 are set
        // and this test matches. None of 0x4, 0x10 or 0x4000000 gets set, so the NMMBA and NSTM
        // tests are skipped. Later only the NMNS branches assign color_00b498 to all three views.
        if ((0x5400L & dirtyFlags) != 0) {
            isNMNSHouseType = houseType == HouseType.NMNS;
            if ((dirtyFlags & 0x400L) != 0) {
                if (isNMNSHouseType) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x1000L) != 0) {
                if (isNMNSHouseType) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x4000L) != 0) {
                if (isNMNSHouseType) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
            }
        } else {
            isNMNSHouseType = false;
        }

        // read houseType == HouseType.NMMBA
        boolean isNMMBAHouseType;
        // Reached for a view only when NMNS failed for it. A miss sets 0x400000, 0x100 and
        // 0x1000000 for the first option, confirm button and second option, so the NSTM test picks
        // between color_de648c and the color_2196f3 fallback.
        if ((dirtyFlags & 0x4000014L) != 0) {
            isNMMBAHouseType = houseType == HouseType.NMMBA;
            if ((dirtyFlags & 0x4L) != 0) {
                if (isNMMBAHouseType) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x4000000L) != 0) {
                if (isNMMBAHouseType) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
            if ((dirtyFlags & 0x10L) != 0) {
                if (isNMMBAHouseType) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
        } else {
            isNMMBAHouseType = false;
        }

        // read houseType == HouseType.NSTM
        int textColorValueClickNext;
        int textColorValueSecondOption;
        int textColorValueFirstOption;
        if ((dirtyFlags & 0x1400100L) != 0) {
            boolean isNSTMHouseType = houseType == HouseType.NSTM;
            if ((dirtyFlags & 0x400000L) != 0) {
                dirtyFlags |= isNSTMHouseType ? 131072L : 65536L;
            }
            if ((dirtyFlags & 0x100L) != 0) {
                dirtyFlags |= isNSTMHouseType ? 524288L : 262144L;
            }
            if ((dirtyFlags & 0x1000000L) != 0) {
                dirtyFlags |= isNSTMHouseType ? 536870912L : 268435456L;
            }
            if ((dirtyFlags & 0x400000L) != 0) {
                textColorValueFirstOption = isNSTMHouseType ? getColorFromResource(firstOption, R.color.color_de648c)
                        : getColorFromResource(firstOption, R.color.color_2196f3);
            } else {
                textColorValueFirstOption = 0;
            }
            if ((dirtyFlags & 0x100L) != 0) {
                textColorValueClickNext = isNSTMHouseType ? getColorFromResource(confirmButton, R.color.color_de648c)
                        : getColorFromResource(confirmButton, R.color.color_2196f3);
            } else {
                textColorValueClickNext = 0;
            }
            textColorValueSecondOption = (dirtyFlags & 0x1000000L) != 0
                    ? (isNSTMHouseType ? getColorFromResource(secondOption, R.color.color_de648c)
                    : getColorFromResource(secondOption, R.color.color_2196f3)) : 0;
        } else {
            textColorValueSecondOption = 0;
            textColorValueFirstOption = 0;
            textColorValueClickNext = 0;
        }

        // Colours are now resolved from the innermost test outward. Each block overwrites the
        // value only when its house type matched, and resets it to 0 when its gate bit is clear. A
        // cleared gate means an earlier test in the chain matched, and a later block supplies that
        // colour.
        if ((dirtyFlags & 0x4L) != 0) {
            if (isNMMBAHouseType) {
                textColorValueClickNext = getColorFromResource(confirmButton, R.color.color_199fde);
            }
        } else {
            textColorValueClickNext = 0;
        }
        if ((dirtyFlags & 0x4000000L) != 0) {
            if (isNMMBAHouseType) {
                textColorValueFirstOption = getColorFromResource(firstOption, R.color.color_199fde);
            }
        } else {
            textColorValueFirstOption = 0;
        }
        if ((dirtyFlags & 0x10L) != 0) {
            if (isNMMBAHouseType) {
                textColorValueSecondOption = getColorFromResource(secondOption, R.color.color_199fde);
            }
        } else {
            textColorValueSecondOption = 0;
        }
        if ((dirtyFlags & 0x400L) != 0) {
            if (isNMNSHouseType) {
                textColorValueClickNext = getColorFromResource(confirmButton, R.color.color_00b498);
            }
        } else {
            textColorValueClickNext = 0;
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            if (isNMNSHouseType) {
                textColorValueSecondOption = getColorFromResource(secondOption, R.color.color_00b498);
            }
        } else {
            textColorValueSecondOption = 0;
        }
        if ((dirtyFlags & 0x4000L) != 0) {
            if (isNMNSHouseType) {
                textColorValueFirstOption = getColorFromResource(firstOption, R.color.color_00b498);
            }
        } else {
            textColorValueFirstOption = 0;
        }
        // 0x100000 is set for every house type except NTSEC, so a non-NMMST value keeps the colour
        // chosen by the deeper tests here.
        if ((dirtyFlags & 0x100000L) != 0) {
            if (isNMMSTHouseType) {
                textColorValueClickNext = getColorFromResource(confirmButton, R.color.color_3395b9);
            }
        } else {
            textColorValueClickNext = 0;
        }
        if ((dirtyFlags & 0x40L) != 0) {
            if (isNMMSTHouseType) {
                textColorValueSecondOption = getColorFromResource(secondOption, R.color.color_3395b9);
            }
        } else {
            textColorValueSecondOption = 0;
        }
        if ((0x40000000L & dirtyFlags) != 0) {
            if (isNMMSTHouseType) {
                textColorValueFirstOption = getColorFromResource(firstOption, R.color.color_3395b9);
            }
        } else {
            textColorValueFirstOption = 0;
        }

        // NTSEC is applied last and wins with color_f6aa28; for any other value the cascade result
        // passes through unchanged.
        long bindingDirtyFlags = dirtyFlags & 0x3L;
        int clickNextColor;
        int secondOptionColor;
        if (bindingDirtyFlags != 0) {
            secondOptionColor = isNTSECHouseType ? getColorFromResource(secondOption, R.color.color_f6aa28)
                    : textColorValueSecondOption;
            clickNextColor = isNTSECHouseType ? getColorFromResource(confirmButton, R.color.color_f6aa28)
                    : textColorValueClickNext;
            if (isNTSECHouseType) {
                textColorValueFirstOption = getColorFromResource(firstOption, R.color.color_f6aa28);
            }
        } else {
            secondOptionColor = 0;
            textColorValueFirstOption = 0;
            clickNextColor = 0;
        }
        // Views are written only when the house type bits were dirty, so a rebind with no relevant
        // change leaves their colours as they were.
        if (bindingDirtyFlags != 0) {
            AppUtils.setButtonColor(this.confirmButton, clickNextColor);
            this.firstOption.setTextColor(textColorValueFirstOption);
            this.secondOption.setTextColor(secondOptionColor);
            // setButtonTintList exists only from API 21, so older devices get the text colour
            // without a tinted radio circle.
            if (getBuildSdkInt() >= 21) {
                this.firstOption.setButtonTintList(Converters.convertColorToColorStateList(textColorValueFirstOption));
                this.secondOption.setButtonTintList(Converters.convertColorToColorStateList(secondOptionColor));
            }
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
