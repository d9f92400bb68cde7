/*
 * Concrete binding for one push-notification list row. Each setter stores its variable, sets its
 * own bit in mDirtyFlags and asks for a rebind. executeBindings later snapshots those bits and
 * updates only the views tied to what changed. A Push supplies the title, time and opened state,
 * and the house type picks the left and right icon tints through a chain of equality tests. The
 * bitmap fills the center icon, and the selected flag enables the checkbox. invalidateAll sets a
 * bit that every mask in executeBindings contains, which forces a full refresh.
 */
package app.databinding;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.fenveria.tsf.R;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.fenveria.tsf.emnu.HouseType;
import com.fenveria.tsf.model.Push;
import com.fenveria.tsf.util.AppUtils;

public final class PushListItemBindingImpl extends PushItemBinding2  {

    /**
     * Bits: 0x1 selected flag, 0x2 push, 0x4 house type, 0x8 bitmap, 0x10 everything. The field is
     * read and written only under synchronized(this), and it is cleared when executeBindings takes
     * its snapshot.
     */
    public long mDirtyFlags;

    public PushListItemBindingImpl(DataBindingComponent bindingComponent, View root,
            ImageView leftIcon,
            ImageView centerIcon,
            ImageView rightIcon,
            MaterialCheckBox checkBox,
            TextView timeView,
            TextView detailText) {
        super(bindingComponent, root, leftIcon, centerIcon, rightIcon, checkBox, timeView, detailText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, so earlier bits are dropped. That loses nothing,
                // because 0x10 is in every test mask (0x11, 0x12, 0x14, 0x18) and all views are
                // rebound anyway.
                mDirtyFlags = 0x10L;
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
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (40 == variableId) {
            setSelectedFlag((java.lang.Boolean) variable);
        }
        else if (32 == variableId) {
            setPush((com.fenveria.tsf.model.Push) variable);
        }
        else if (71 == variableId) {
            setHouseType((com.fenveria.tsf.emnu.HouseType) variable);
        }
        else if (113 == variableId) {
            setIconBitmap((android.graphics.Bitmap) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setSelectedFlag(java.lang.Boolean selectedFlag) {
        this.mSelectedFlag = selectedFlag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public final void setPush(com.fenveria.tsf.model.Push push) {
        this.mPush = push;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public final void setHouseType(com.fenveria.tsf.emnu.HouseType houseType) {
        this.mHouseType = houseType;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public final void setIconBitmap(android.graphics.Bitmap iconBitmap) {
        this.mIconBitmap = iconBitmap;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Take and clear the pending bits under the lock. A setter running during this pass sets
        // its bit again and schedules another pass instead of being lost. Extra bits ORed into the
        // local copy below are branch markers that never reach mDirtyFlags.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean selectedFlag = mSelectedFlag;
        Push push = mPush;
        HouseType houseType = mHouseType;
        Bitmap iconBitmap = mIconBitmap;
        boolean androidxDatabindingViewDataBindingSafeUnboxSelectedFlag;
        // safeUnbox maps a null selected flag to false, which disables the checkbox at the end.
        if ((dirtyFlags & 0x11L) != 0) {
            // read ViewDataBinding.safeUnbox(selectedFlag)
            androidxDatabindingViewDataBindingSafeUnboxSelectedFlag = ViewDataBinding.safeUnbox(selectedFlag);
        } else {
            androidxDatabindingViewDataBindingSafeUnboxSelectedFlag = false;
        }
        long pushDirtyFlags = dirtyFlags & 0x12L;
        String pushTitleName;
        String pushTimeInfo;
        boolean titleNameNull;
        int rightIconVisibility;
        boolean timeInfoNull;
        int titleBackgroundColor;
        int timeTextColor;
        int timeBackgroundColor;
        int titleTextColor;
        // Push fields are read only when the push or everything changed. Otherwise the locals get
        // placeholders that are never applied, because the view updates share the same 0x12 test.
        if (pushDirtyFlags != 0) {
            boolean pushOpened;
            if (push != null) {
                // read push.titleName
                pushTitleName = push.getTitleName();
                // read push.opened
                pushOpened = push.getOpened();
                // read push.timeInfo
                pushTimeInfo = push.getTimeInfo();
            } else {
                // A null push is treated as an unopened push with no title and no time.
                pushTimeInfo = null;
                pushTitleName = null;
                pushOpened = false;
            }
            if (pushDirtyFlags != 0) {
                dirtyFlags |= pushOpened ? 17179869184L : 8589934592L;
            }
            boolean hasTitleName = pushTitleName != null;
            titleNameNull = pushTitleName == null;
            // read pushOpened ? View.INVISIBLE : View.VISIBLE
            rightIconVisibility = pushOpened ? View.INVISIBLE : View.VISIBLE;
            boolean hasTimeInfo = pushTimeInfo != null;
            timeInfoNull = pushTimeInfo == null;
            if ((dirtyFlags & 0x12L) != 0) {
                dirtyFlags |= hasTitleName ? 343597383680L : 171798691840L;
            }
            if ((dirtyFlags & 0x12L) != 0) {
                dirtyFlags |= titleNameNull ? 1073741824L : 536870912L;
            }
            if ((dirtyFlags & 0x12L) != 0) {
                dirtyFlags |= hasTimeInfo ? 268436480L : 134218240L;
            }
            if ((dirtyFlags & 0x12L) != 0) {
                dirtyFlags |= timeInfoNull ? 4096L : 2048L;
            }
            // A missing title or time swaps colors: the text becomes transparent on a
            // page_change_hint_light background, so the padded blank shows as a placeholder bar.
            // Example: a present title with a null time gives gray_33 text on a transparent
            // background in detailText, while the time view shows spaces on
            // page_change_hint_light.
            titleBackgroundColor = hasTitleName ? ViewDataBinding.getColorFromResource(detailText, android.R.color.transparent)
                    : ViewDataBinding.getColorFromResource(detailText, R.color.page_change_hint_light);
            titleTextColor = hasTitleName ? ViewDataBinding.getColorFromResource(detailText, R.color.gray_33)
                    : ViewDataBinding.getColorFromResource(detailText, android.R.color.transparent);
            timeTextColor = hasTimeInfo ? ViewDataBinding.getColorFromResource(timeView, R.color.gray_99)
                    : ViewDataBinding.getColorFromResource(timeView, android.R.color.transparent);
            timeBackgroundColor = hasTimeInfo ? ViewDataBinding.getColorFromResource(timeView, android.R.color.transparent)
                    : ViewDataBinding.getColorFromResource(timeView, R.color.page_change_hint_light);
        } else {
            pushTimeInfo = null;
            pushTitleName = null;
            timeTextColor = 0;
            timeBackgroundColor = 0;
            titleBackgroundColor = 0;
            titleTextColor = 0;
            rightIconVisibility = 0;
            titleNameNull = false;
            timeInfoNull = false;
        }
        long houseTypeDirtyFlags = dirtyFlags & 0x14L;
        boolean androidHouseTypeNTSEC;
        // House type colors come from a chain of tests in the order NTSEC, NMMST, NMNS, NMMBA,
        // NSTM. Each test runs only if every earlier one failed, and its outcome sets bits that
        // gate the next test and mark which color branch applies. A null or unlisted type fails
        // all five and ends on color_2196f3 for the left icon and color_0d4264 for the right.
        if (houseTypeDirtyFlags != 0) {
            // read com.fenveria.tsf.emnu.HouseType.NTSEC == houseType
            androidHouseTypeNTSEC = houseType == HouseType.NTSEC;
            if (houseTypeDirtyFlags != 0) {
                if (androidHouseTypeNTSEC) {
                    dirtyFlags |= 0x4004000L;
                } else {
                    dirtyFlags |= 0x2002000L;
                }
            }
        } else {
            androidHouseTypeNTSEC = false;
        }
        boolean androidHouseTypeNMMST;
        if ((dirtyFlags & 0x2002000L) != 0) {
            // read com.fenveria.tsf.emnu.HouseType.NMMST == houseType
            androidHouseTypeNMMST = houseType == HouseType.NMMST;
            if ((dirtyFlags & 0x2000000L) != 0) {
                if (androidHouseTypeNMMST) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x2000L) != 0) {
                if (androidHouseTypeNMMST) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
        } else {
            androidHouseTypeNMMST = false;
        }
        // missing title or time is shown as blank padding
        String titleTextValue;
        String timeTextValue;
        if ((dirtyFlags & 0x12L) != 0) {
            titleTextValue = titleNameNull ? "                     " : pushTitleName;
            timeTextValue = timeInfoNull ? "              " : pushTimeInfo;
        } else {
            timeTextValue = null;
            titleTextValue = null;
        }
        boolean androidHouseTypeNMNS;
        if ((dirtyFlags & 0x220000L) != 0) {
            // read com.fenveria.tsf.emnu.HouseType.NMNS == houseType
            androidHouseTypeNMNS = houseType == HouseType.NMNS;
            if ((dirtyFlags & 0x20000L) != 0) {
                if (androidHouseTypeNMNS) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x200000L) != 0) {
                if (androidHouseTypeNMNS) {
                    dirtyFlags |= 0x100000000L;
                } else {
                    dirtyFlags |= 0x80000000L;
                }
            }
        } else {
            androidHouseTypeNMNS = false;
        }
        boolean androidHouseTypeNMMBA;
        if ((dirtyFlags & 0x80000080L) != 0) {
            // read com.fenveria.tsf.emnu.HouseType.NMMBA == houseType
            androidHouseTypeNMMBA = houseType == HouseType.NMMBA;
            if ((dirtyFlags & 0x80L) != 0) {
                if (androidHouseTypeNMMBA) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x80000000L) != 0) {
                if (androidHouseTypeNMMBA) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
        } else {
            androidHouseTypeNMMBA = false;
        }
        int leftIconColor;
        int rightIconColor;
        // Last link of the chain, reached only when the type is none of the four earlier ones;
        // 0x8000 gates the left color and 0x800000 the right.
        if ((dirtyFlags & 0x808000L) != 0) {
            // read com.fenveria.tsf.emnu.HouseType.NSTM == houseType
            boolean androidHouseTypeNSTM = houseType == HouseType.NSTM;
            if ((dirtyFlags & 0x8000L) != 0) {
                dirtyFlags |= androidHouseTypeNSTM ? 64L : 32L;
            }
            if ((dirtyFlags & 0x800000L) != 0) {
                dirtyFlags |= androidHouseTypeNSTM ? 1048576L : 524288L;
            }
            if ((dirtyFlags & 0x8000L) != 0) {
                leftIconColor = ViewDataBinding.getColorFromResource(leftIcon, androidHouseTypeNSTM ? R.color.color_bf3c67 : R.color.color_2196f3);
            } else {
                leftIconColor = 0;
            }
            if ((dirtyFlags & 0x800000L) != 0) {
                if (androidHouseTypeNSTM) {
                    rightIconColor = ViewDataBinding.getColorFromResource(rightIcon, R.color.color_de648c);
                } else {
                    rightIconColor = ViewDataBinding.getColorFromResource(rightIcon, R.color.color_0d4264);
                }
            } else {
                rightIconColor = 0;
            }
        } else {
            rightIconColor = 0;
            leftIconColor = 0;
        }
        // Walk back up the chain for the left color. Each block overwrites with its own color when
        // its type matched, keeps the value when its test failed, and resets to 0 when its test
        // was never reached. Example: NMNS leaves 0x80 clear (reset to 0), sets 0x20000
        // (color_086c5c), then sets 0x2000000 with NMMST false, so color_086c5c stays.
        if ((dirtyFlags & 0x80L) != 0) {
            if (androidHouseTypeNMMBA) {
                leftIconColor = ViewDataBinding.getColorFromResource(leftIcon, R.color.color_057fcb);
            }
        } else {
            leftIconColor = 0;
        }
        // The right color follows the same pattern. It holds the NMMBA color or the NSTM result
        // only when the NMNS test ran and failed, and 0 otherwise, later replaced if NMNS or NMMST
        // matched.
        int rightIconTint = (dirtyFlags & 0x80000000L) != 0
                ? androidHouseTypeNMMBA ? ViewDataBinding.getColorFromResource(rightIcon, R.color.color_199fde) : rightIconColor : 0;
        if ((dirtyFlags & 0x20000L) != 0) {
            if (androidHouseTypeNMNS) {
                leftIconColor = ViewDataBinding.getColorFromResource(leftIcon, R.color.color_086c5c);
            }
        } else {
            leftIconColor = 0;
        }
        if ((dirtyFlags & 0x200000L) != 0) {
            if (androidHouseTypeNMNS) {
                rightIconTint = ViewDataBinding.getColorFromResource(rightIcon, R.color.color_00b498);
            }
        } else {
            rightIconTint = 0;
        }
        if ((dirtyFlags & 0x2000000L) != 0) {
            if (androidHouseTypeNMMST) {
                leftIconColor = ViewDataBinding.getColorFromResource(leftIcon, R.color.color_0a3c6c);
            }
        } else {
            leftIconColor = 0;
        }
        if ((dirtyFlags & 0x2000L) != 0) {
            if (androidHouseTypeNMMST) {
                rightIconTint = ViewDataBinding.getColorFromResource(rightIcon, R.color.color_3395b9);
            }
        } else {
            rightIconTint = 0;
        }
        // NTSEC heads the chain, so it overrides both tints, and every other type keeps the color
        // resolved above. When neither the house type nor everything is dirty, both tints are 0
        // but are not applied.
        long tintDirtyFlags = dirtyFlags & 0x14L;
        int leftIconTint;
        if (tintDirtyFlags != 0) {
            if (androidHouseTypeNTSEC) {
                rightIconTint = ViewDataBinding.getColorFromResource(rightIcon, R.color.color_f6aa28);
            }
            leftIconTint = androidHouseTypeNTSEC ? ViewDataBinding.getColorFromResource(leftIcon, R.color.color_dd6d1b) : leftIconColor;
        } else {
            rightIconTint = 0;
            leftIconTint = 0;
        }
        // setImageTintList exists only from API 21, so older devices skip tinting, and a push-only
        // change leaves the tint as it was.
        if (tintDirtyFlags != 0 && ViewDataBinding.getBuildSdkInt() >= 21) {
            this.leftIcon.setImageTintList(Converters.convertColorToColorStateList(leftIconTint));
            this.rightIcon.setImageTintList(Converters.convertColorToColorStateList(rightIconTint));
        }
        if ((0x18L & dirtyFlags) != 0) {
            AppUtils.setImageBitmap(this.centerIcon, iconBitmap);
        }
        // Push-derived views update together under one mask, so visibility, text and both color
        // pairs always come from the same Push snapshot.
        if ((0x12L & dirtyFlags) != 0) {
            this.rightIcon.setVisibility(rightIconVisibility);
            ViewBindingAdapter.setBackground(this.timeView, Converters.convertColorToDrawable(timeBackgroundColor));
            TextViewBindingAdapter.setText(this.timeView, timeTextValue);
            this.timeView.setTextColor(timeTextColor);
            ViewBindingAdapter.setBackground(this.detailText, Converters.convertColorToDrawable(titleBackgroundColor));
            TextViewBindingAdapter.setText(this.detailText, titleTextValue);
            this.detailText.setTextColor(titleTextColor);
        }
        // The selected flag controls whether the checkbox is enabled, not whether it is checked.
        if ((dirtyFlags & 0x11L) != 0) {
            this.checkBox.setEnabled(androidxDatabindingViewDataBindingSafeUnboxSelectedFlag);
        }
    }
}
