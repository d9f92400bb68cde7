/*
 * Binds one schedule list item to a HouseType, a Boolean selected flag and an EventSchedule.
 * Setters store the value, set a bit (0x1 house type, 0x2 selected, 0x4 schedule; invalidateAll
 * uses 0x8) and request a rebind. executeBindings then clears both flag words under the lock and
 * updates three independent groups: the schedule texts and expiry look, the root margin, and the
 * house-type colors. For each color property the type is tested in priority order: NTSEC, NMMST,
 * NMNS, NMMBA, then NSTM or a default. A mismatch at one type sets a bit that opens the next
 * type's test for that property.
 */
package app.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.fenveria.tsf.R;
import com.fenveria.tsf.emnu.HouseType;
import com.fenveria.tsf.model.EventSchedule;
import com.fenveria.tsf.ui.customize.PointDividerView;
import com.fenveria.tsf.util.AppUtils;

public final class ScheduleItemBinding extends EventScheduleBinding3  {

    /**
     * Two words of bits are kept because the color chain needs more flags than one long holds.
     * Both start all-set and are reset by invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;
    public long mDirtyFlags_1 = -1L;
    public final ConstraintLayout mboundView0;
    public final TextView mboundView11;
    public final ImageView mboundView8;
    public final TextView mboundView9;

    public ScheduleItemBinding(View view, DataBindingComponent component) {
        // No id map is passed, so all twelve slots are filled from views found by their layout
        // tags.
        this(component, view, ViewDataBinding.mapBindings(component, view, 12, null, null));
    }

    private ScheduleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (CardView) bindings[1]
            , (PointDividerView) bindings[10]
            , (CardView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (View) bindings[2]
            );
        this.cardOne.setTag(null);
        this.dividerView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView8 = (ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.cardTwo.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.timeText.setTag(null);
        this.priceText.setTag(null);
        this.footerView.setTag(null);
        // The first bind refreshes every group because invalidateAll sets 0x8, which lies inside
        // the masks 0x9, 0xa and 0xc.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The second word only holds chain bits that executeBindings derives again from
                // the first word. Clearing it here therefore loses nothing, and 0x8 alone is
                // enough to restart the whole chain.
                mDirtyFlags = 0x8L;
                mDirtyFlags_1 = 0x0L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value in either word counts as a pending bind.
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 71, 55 and 135 route to the house type, the selected flag and the schedule. Id 55 is
        // stored inline with bit 0x2, since this class has no setter for it. Any other id returns
        // false, and a wrong object type throws ClassCastException.
        if (71 == variableId) {
            setHouseType((HouseType) variable);
        }
        else if (55 == variableId) {
            this.mSelected = (Boolean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(55);
            super.requestRebind();
        }
        else if (135 == variableId) {
            setEventSchedule((EventSchedule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setHouseType(HouseType HouseType) {
        this.mHouseType = HouseType;
        synchronized(this) {
            // Bit 0x1, tested through mask 0x9, starts the color chain; schedule text and margin
            // are not touched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public final void setEventSchedule(EventSchedule EventSchedule) {
        this.mEventSchedule = EventSchedule;
        synchronized(this) {
            // Bit 0x4, tested through mask 0xc, refreshes the texts and expiry styling only.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(135);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, so rebinding depends only on the setters and
        // invalidateAll.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        long dirtyFlags_1;
        // Both words are copied and cleared in one locked step, so a setter running during the
        // bind schedules a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0L;
        }
        HouseType houseType = mHouseType;
        Boolean selected = mSelected;
        EventSchedule eventSchedule = mEventSchedule;

        // houseType == NTSEC
        long houseTypeDirty = dirtyFlags & 9L;
        boolean isNtsec;
        // NTSEC is tested first and seeds the chain. On a mismatch, 0x410010004000000 in the first
        // word and 0x5001 in the second are set, one bit per color property, and these open the
        // NMMST block. On a match those bits stay clear, so all lower-priority blocks stay off. A
        // null houseType matches no type and so runs the full chain.
        if (houseTypeDirty != 0L) {
            isNtsec = houseType == HouseType.NTSEC;
            if (houseTypeDirty != 0L) {
                if (isNtsec) {
                    dirtyFlags |= 0x820020008000000L;
                    dirtyFlags_1 |= 0xa002L;
                } else {
                    dirtyFlags |= 0x410010004000000L;
                    dirtyFlags_1 |= 0x5001L;
                }
            }
        } else {
            isNtsec = false;
        }

        // margin of the root layout depends on the selection
        long selectedDirty = dirtyFlags & 0xaL;
        float dimension;
        // Selected items use R.dimen.fab_margin and unselected ones R.dimen.zero_dp; a null
        // selected unboxes to false. The result is applied by AppUtils.setMargin only when mask
        // 0xa is dirty.
        if (selectedDirty != 0L) {
            boolean selectedValue = ViewDataBinding.safeUnbox(selected);
            if (selectedDirty != 0L) {
                dirtyFlags |= selectedValue ? 144115188075855872L : 72057594037927936L;
            }
            Resources resources;
            int dimenId;
            if (selectedValue) {
                resources = mboundView0.getResources();
                dimenId = R.dimen.fab_margin;
            } else {
                resources = mboundView0.getResources();
                dimenId = R.dimen.zero_dp;
            }
            dimension = resources.getDimension(dimenId);
        } else {
            dimension = 0.0F;
        }

        long scheduleDirty = dirtyFlags & 0xcL;
        float alpha;
        boolean expire;
        String dateString;
        Drawable expireForeground;
        int memoVisibility;
        String memoString;
        String addrString;
        String timeString;
        if (scheduleDirty != 0L) {
            String addr;
            String date;
            String memo;
            String time;
            // A null schedule counts as not expired, and all its text fields are null.
            if (eventSchedule != null) {
                addr = eventSchedule.getAddr();
                expire = eventSchedule.isExpire();
                date = eventSchedule.getDate();
                memo = eventSchedule.getMemo();
                time = eventSchedule.getTime();
            } else {
                time = null;
                addr = null;
                expire = false;
                date = null;
                memo = null;
            }
            if (scheduleDirty != 0L) {
                if (expire) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            addrString = timeText.getResources().getString(R.string.schedule_address_format, addr);
            // Expired items are drawn at alpha 0.2 and get no foreground; current items stay fully
            // opaque and get the ic_item_normal foreground.
            alpha = expire ? 0.2F : 1.0F;
            dateString = titleText.getResources().getString(R.string.schedule_date_format, date);
            // TextUtils.isEmpty is true for a null or empty memo, and that case later hides
            // priceText with visibility 8 (View.GONE).
            boolean memoEmpty = TextUtils.isEmpty(memo);
            memoString = priceText.getResources().getString(R.string.schedule_memo_format, memo);
            timeString = subtitleText.getResources().getString(R.string.schedule_time_format, time);
            if ((dirtyFlags & 0xcL) != 0L) {
                dirtyFlags |= !expire ? 2147483648L : 1073741824L;
            }
            dirtyFlags = (dirtyFlags & 0xcL) != 0L ? dirtyFlags | (memoEmpty ? 34359738368L : 17179869184L) : dirtyFlags;
            expireForeground = !expire ? AppCompatResources.getDrawable(cardTwo.getContext(), R.drawable.ic_item_normal) : null;
            memoVisibility = memoEmpty ? 8 : 0;
        } else {
            timeString = null;
            addrString = null;
            memoString = null;
            expireForeground = null;
            alpha = 0.0F;
            expire = false;
            dateString = null;
            memoVisibility = 0;
        }

        // houseType == NMMST
        boolean isNmmst;
        // The NMMST block runs only if an NTSEC mismatch bit is present. Each property bit then
        // forks: a match ends that property's chain, and a mismatch sets the bit that opens the
        // same property's NMNS test. Footer example: second-word bit 0x1 becomes 0x400000000000 on
        // a mismatch, which NMNS reads below.
        if ((dirtyFlags & 0x410010004000000L) == 0L && (dirtyFlags_1 & 0x5001L) == 0L) {
            isNmmst = false;
        } else {
            isNmmst = houseType == HouseType.NMMST;
            if ((dirtyFlags_1 & 0x1000L) != 0L) {
                if (isNmmst) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x10000000000000L) != 0L) {
                if (isNmmst) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x4000000L) != 0L) {
                if (isNmmst) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0x10000000000L) != 0L) {
                if (isNmmst) {
                    dirtyFlags |= 0x80000000000L;
                } else {
                    dirtyFlags |= 0x40000000000L;
                }
            }
            if ((dirtyFlags_1 & 1L) != 0L) {
                if (isNmmst) {
                    dirtyFlags |= 0x800000000000L;
                } else {
                    dirtyFlags |= 0x400000000000L;
                }
            }
            if ((dirtyFlags_1 & 0x4000L) != 0L) {
                if (isNmmst) {
                    dirtyFlags |= 0x2000000000000L;
                } else {
                    dirtyFlags |= 0x1000000000000L;
                }
            }
            if ((dirtyFlags & 0x400000000000000L) != 0L) {
                if (isNmmst) {
                    dirtyFlags_1 |= 0x80L;
                } else {
                    dirtyFlags_1 |= 0x40L;
                }
            }
        }

        // houseType == NMNS
        boolean isNmns;
        // NMNS repeats the fork for properties NMMST rejected. Continuing the footer:
        // 0x400000000000 becomes 0x10000000 on a mismatch, which opens the NMMBA footer test.
        if ((dirtyFlags & 0x1440000040110L) == 0L && (dirtyFlags_1 & 0x40L) == 0L) {
            isNmns = false;
        } else {
            isNmns = houseType == HouseType.NMNS;
            if ((dirtyFlags & 0x40000L) != 0L) {
                if (isNmns) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags_1 & 0x40L) != 0L) {
                if (isNmns) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
            if ((dirtyFlags & 0x400000000000L) != 0L) {
                if (isNmns) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
            if ((dirtyFlags & 0x100L) != 0L) {
                if (isNmns) {
                    dirtyFlags |= 0x8000000000000L;
                } else {
                    dirtyFlags |= 0x4000000000000L;
                }
            }
            if ((dirtyFlags & 0x1000000000000L) != 0L) {
                if (isNmns) {
                    dirtyFlags |= 0x2000000000000000L;
                } else {
                    dirtyFlags |= 0x1000000000000000L;
                }
            }
            if ((dirtyFlags & 0x10L) != 0L) {
                if (isNmns) {
                    dirtyFlags |= 0x8000000000000000L;
                } else {
                    dirtyFlags |= 0x4000000000000000L;
                }
            }
            if ((dirtyFlags & 0x40000000000L) != 0L) {
                if (isNmns) {
                    dirtyFlags_1 |= 0x20000L;
                } else {
                    dirtyFlags_1 |= 0x10000L;
                }
            }
        }

        // houseType == NMMBA
        boolean isNmmba;
        // NMMBA repeats the fork. Continuing the footer: 0x10000000 becomes 0x1000 on a mismatch,
        // which is the footerDirty bit of the NSTM step.
        if ((dirtyFlags & 0x5004000011000400L) == 0L && (dirtyFlags_1 & 0x10000L) == 0L) {
            isNmmba = false;
        } else {
            isNmmba = houseType == HouseType.NMMBA;
            if ((dirtyFlags & 0x1000000L) != 0L) {
                if (isNmmba) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x10000000L) != 0L) {
                if (isNmmba) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x1000000000000000L) != 0L) {
                if (isNmmba) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
            if ((dirtyFlags & 0x400L) != 0L) {
                if (isNmmba) {
                    dirtyFlags |= 0x80000000000000L;
                } else {
                    dirtyFlags |= 0x40000000000000L;
                }
            }
            if ((dirtyFlags_1 & 0x10000L) != 0L) {
                if (isNmmba) {
                    dirtyFlags_1 |= 8L;
                } else {
                    dirtyFlags_1 |= 4L;
                }
            }
            if ((dirtyFlags & 0x4000000000000L) != 0L) {
                if (isNmmba) {
                    dirtyFlags_1 |= 0x20L;
                } else {
                    dirtyFlags_1 |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x4000000000000000L) != 0L) {
                if (isNmmba) {
                    dirtyFlags_1 |= 0x200L;
                } else {
                    dirtyFlags_1 |= 0x100L;
                }
            }
        }

        // houseType == NSTM, the fallback colors of the chain
        int iconTint;
        int footerColor;
        int cardOneColor;
        int captionColor;
        int labelColor;
        Drawable nstmLabelBackground;
        int cardTwoColor;
        // Final link of the chain. Each property that reaches here gets an NSTM resource, or a
        // default for any other type, including null: color_2196f3 for the caption and icon, white
        // for the footer, and the schedule_label_nmmst drawable for the label. Properties whose
        // chain ended earlier have no bit here and stay 0.
        if ((dirtyFlags & 0x40000000401040L) == 0L && (dirtyFlags_1 & 0x114L) == 0L) {
            nstmLabelBackground = null;
            cardTwoColor = 0;
            iconTint = 0;
            footerColor = 0;
            cardOneColor = 0;
            captionColor = 0;
            labelColor = 0;
        } else {
            boolean isNstm = houseType == HouseType.NSTM;
            if ((dirtyFlags & 0x40000000000000L) != 0L) {
                if (isNstm) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x400000L) != 0L) {
                dirtyFlags |= isNstm ? 2097152L : 1048576L;
            }
            if ((dirtyFlags_1 & 0x10L) != 0L) {
                dirtyFlags |= isNstm ? 8589934592L : 4294967296L;
            }
            if ((dirtyFlags_1 & 4L) != 0L) {
                dirtyFlags |= isNstm ? 137438953472L : 68719476736L;
            }
            if ((dirtyFlags_1 & 0x100L) != 0L) {
                dirtyFlags |= isNstm ? 549755813888L : 274877906944L;
            }
            if ((dirtyFlags & 0x40L) != 0L) {
                dirtyFlags |= isNstm ? 35184372088832L : 17592186044416L;
            }
            long footerDirty = dirtyFlags & 0x1000L;
            if (footerDirty != 0L) {
                if (isNstm) {
                    dirtyFlags_1 |= 0x800L;
                } else {
                    dirtyFlags_1 |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x40000000000000L) != 0L) {
                captionColor = ViewDataBinding.getColorFromResource(mboundView9, isNstm ? R.color.color_de648c : R.color.color_2196f3);
            } else {
                captionColor = 0;
            }
            if ((dirtyFlags & 0x400000L) != 0L) {
                if (isNstm) {
                    labelColor = ViewDataBinding.getColorFromResource(mboundView11, R.color.color_bf3c67);
                } else {
                    labelColor = ViewDataBinding.getColorFromResource(mboundView11, R.color.color_0d4264);
                }
            } else {
                labelColor = 0;
            }
            if ((dirtyFlags_1 & 0x10L) != 0L) {
                if (isNstm) {
                    cardOneColor = ViewDataBinding.getColorFromResource(cardOne, R.color.color_20ed4478);
                } else {
                    cardOneColor = ViewDataBinding.getColorFromResource(cardOne, R.color.color_202196f3);
                }
            } else {
                cardOneColor = 0;
            }
            if ((dirtyFlags_1 & 4L) != 0L) {
                iconTint = ViewDataBinding.getColorFromResource(mboundView8, isNstm ? R.color.color_de648c : R.color.color_2196f3);
            } else {
                iconTint = 0;
            }
            if ((dirtyFlags_1 & 0x100L) != 0L) {
                if (isNstm) {
                    nstmLabelBackground = AppCompatResources.getDrawable(mboundView11.getContext(), R.drawable.schedule_label_nstm);
                } else {
                    nstmLabelBackground = AppCompatResources.getDrawable(mboundView11.getContext(), R.drawable.schedule_label_nmmst);
                }
            } else {
                nstmLabelBackground = null;
            }
            if ((dirtyFlags & 0x40L) != 0L) {
                cardTwoColor = ViewDataBinding.getColorFromResource(cardTwo, isNstm ? R.color.color_20ed4478 : R.color.color_202196f3);
            } else {
                cardTwoColor = 0;
            }
            if (footerDirty != 0L) {
                footerColor = ViewDataBinding.getColorFromResource(footerView, isNstm ? R.color.color_de648c : android.R.color.white);
            } else {
                footerColor = 0;
            }
        }

        // The override steps below run from NMMBA up to NMMST. Each step keeps the value from the
        // step before unless its own type matches. If that property's bit for the step is absent,
        // the step writes 0, meaning the chain ended at a higher-priority type that sets the value
        // later.
        if ((dirtyFlags & 0x1000000L) != 0L) {
            if (isNmmba) {
                cardTwoColor = ViewDataBinding.getColorFromResource(cardTwo, R.color.color_20199fde);
            }
        } else {
            cardTwoColor = 0;
        }
        if ((dirtyFlags & 0x10000000L) != 0L) {
            if (isNmmba) {
                footerColor = ViewDataBinding.getColorFromResource(footerView, R.color.color_199fde);
            }
        } else {
            footerColor = 0;
        }
        if ((dirtyFlags & 0x1000000000000000L) != 0L) {
            if (isNmmba) {
                labelColor = ViewDataBinding.getColorFromResource(mboundView11, R.color.color_057fcb);
            }
        } else {
            labelColor = 0;
        }
        if ((dirtyFlags & 0x400L) != 0L) {
            if (isNmmba) {
                captionColor = ViewDataBinding.getColorFromResource(mboundView9, R.color.color_199fde);
            }
        } else {
            captionColor = 0;
        }
        if ((dirtyFlags_1 & 0x10000L) != 0L) {
            if (isNmmba) {
                iconTint = ViewDataBinding.getColorFromResource(mboundView8, R.color.color_199fde);
            }
        } else {
            iconTint = 0;
        }
        if ((dirtyFlags & 0x4000000000000L) != 0L) {
            if (isNmmba) {
                cardOneColor = ViewDataBinding.getColorFromResource(cardOne, R.color.color_20199fde);
            }
        } else {
            cardOneColor = 0;
        }
        // Label background: the NMMBA drawable on a match, otherwise the drawable chosen in the
        // NSTM step.
        Drawable nmmbaLabelBackground = (dirtyFlags & 0x4000000000000000L) != 0L
                ? isNmmba ? AppCompatResources.getDrawable(mboundView11.getContext(), R.drawable.schedule_label_nmmba) : nstmLabelBackground : null;

        if ((dirtyFlags & 0x40000L) != 0L) {
            if (isNmns) {
                captionColor = ViewDataBinding.getColorFromResource(mboundView9, R.color.color_00b498);
            }
        } else {
            captionColor = 0;
        }
        // cardTwo background: color_2000b498 for NMNS, otherwise the value carried up from the
        // NMMBA step, or 0 when the chain ended above NMNS.
        int cardTwoBackground = (dirtyFlags_1 & 0x40L) != 0L
                ? isNmns ? ViewDataBinding.getColorFromResource(cardTwo, R.color.color_2000b498) : cardTwoColor : 0;
        // Footer example for NMNS: 0x400000000000 is set and isNmns is true, so footerColor
        // becomes color_00b498. The earlier NMMBA step lacked bit 0x10000000 and had left it 0.
        if ((dirtyFlags & 0x400000000000L) != 0L) {
            if (isNmns) {
                footerColor = ViewDataBinding.getColorFromResource(footerView, R.color.color_00b498);
            }
        } else {
            footerColor = 0;
        }
        int cardOneBackground = (dirtyFlags & 0x100L) != 0L
                ? isNmns ? ViewDataBinding.getColorFromResource(cardOne, R.color.color_2000b498) : cardOneColor : 0;
        if ((dirtyFlags & 0x1000000000000L) != 0L) {
            if (isNmns) {
                labelColor = ViewDataBinding.getColorFromResource(mboundView11, R.color.color_086c5c);
            }
        } else {
            labelColor = 0;
        }
        Drawable labelBackground = (dirtyFlags & 0x10L) != 0L
                ? isNmns ? AppCompatResources.getDrawable(mboundView11.getContext(), R.drawable.schedule_label_nmns) : nmmbaLabelBackground : null;
        if ((dirtyFlags & 0x40000000000L) != 0L) {
            if (isNmns) {
                iconTint = ViewDataBinding.getColorFromResource(mboundView8, R.color.color_00b498);
            }
        } else {
            iconTint = 0;
        }

        // The NMMST overrides come last before NTSEC, so they take precedence over the three lower
        // types for every property.
        if ((dirtyFlags_1 & 0x1000L) != 0L) {
            if (isNmmst) {
                labelBackground = AppCompatResources.getDrawable(mboundView11.getContext(), R.drawable.schedule_label_nmmst);
            }
        } else {
            labelBackground = null;
        }
        if ((dirtyFlags & 0x10000000000000L) != 0L) {
            if (isNmmst) {
                cardOneBackground = ViewDataBinding.getColorFromResource(cardOne, R.color.color_203395b9);
            }
        } else {
            cardOneBackground = 0;
        }
        if ((dirtyFlags & 0x4000000L) != 0L) {
            if (isNmmst) {
                captionColor = ViewDataBinding.getColorFromResource(mboundView9, R.color.color_3395b9);
            }
        } else {
            captionColor = 0;
        }
        if ((dirtyFlags & 0x10000000000L) != 0L) {
            if (isNmmst) {
                iconTint = ViewDataBinding.getColorFromResource(mboundView8, R.color.color_3395b9);
            }
        } else {
            iconTint = 0;
        }
        if ((dirtyFlags_1 & 1L) != 0L) {
            if (isNmmst) {
                footerColor = ViewDataBinding.getColorFromResource(footerView, R.color.color_3395b9);
            }
        } else {
            footerColor = 0;
        }
        if ((dirtyFlags_1 & 0x4000L) != 0L) {
            if (isNmmst) {
                labelColor = ViewDataBinding.getColorFromResource(mboundView11, R.color.color_0a3c6c);
            }
        } else {
            labelColor = 0;
        }
        if ((dirtyFlags & 0x400000000000000L) != 0L) {
            if (isNmmst) {
                cardTwoBackground = ViewDataBinding.getColorFromResource(cardTwo, R.color.color_203395b9);
            }
        } else {
            cardTwoBackground = 0;
        }

        long houseTypeBindDirty = dirtyFlags & 9L;
        int captionTextColor;
        int footerBackgroundColor;
        int labelTextColor;
        int iconTintColor;
        // On a match, the NTSEC resources replace the chain results. Colors are written only when
        // mask 0x9 is dirty, so a schedule-only or selection-only change leaves them as they are.
        if (houseTypeBindDirty != 0L) {
            captionTextColor = isNtsec ? ViewDataBinding.getColorFromResource(mboundView9, R.color.color_f6aa28) : captionColor;
            iconTintColor = isNtsec ? ViewDataBinding.getColorFromResource(mboundView8, R.color.color_f6aa28) : iconTint;
            if (isNtsec) {
                cardOneBackground = ViewDataBinding.getColorFromResource(cardOne, R.color.color_20f6aa28);
            }
            if (isNtsec) {
                cardTwoBackground = ViewDataBinding.getColorFromResource(cardTwo, R.color.color_20f6aa28);
            }
            footerBackgroundColor = isNtsec ? ViewDataBinding.getColorFromResource(footerView, R.color.color_f6aa28) : footerColor;
            if (isNtsec) {
                labelBackground = AppCompatResources.getDrawable(mboundView11.getContext(), R.drawable.schedule_label_ntsec);
            }
            labelTextColor = isNtsec ? ViewDataBinding.getColorFromResource(mboundView11, R.color.color_dd6d1b) : labelColor;
        } else {
            footerBackgroundColor = 0;
            captionTextColor = 0;
            labelBackground = null;
            labelTextColor = 0;
            cardTwoBackground = 0;
            cardOneBackground = 0;
            iconTintColor = 0;
        }

        // View.setAlpha exists only from API 11, so the alpha is applied only at that level and
        // above.
        if ((dirtyFlags & 0xcL) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                cardOne.setAlpha(alpha);
                dividerView.setAlpha(alpha);
                cardTwo.setAlpha(alpha);
            }
            AppUtils.setExpired(mboundView11, expire, null);
            cardTwo.setForeground(expireForeground);
            TextViewBindingAdapter.setText(titleText, dateString);
            TextViewBindingAdapter.setText(subtitleText, timeString);
            TextViewBindingAdapter.setText(timeText, addrString);
            TextViewBindingAdapter.setText(priceText, memoString);
            priceText.setVisibility(memoVisibility);
        }
        // Each color property goes to its view: the two card backgrounds, the label background and
        // text color, the caption text color, the footer background (converted to a drawable) and
        // the icon tint.
        if (houseTypeBindDirty != 0L) {
            cardOne.setCardBackgroundColor(cardOneBackground);
            ViewBindingAdapter.setBackground(mboundView11, labelBackground);
            mboundView11.setTextColor(labelTextColor);
            mboundView9.setTextColor(captionTextColor);
            cardTwo.setCardBackgroundColor(cardTwoBackground);
            ViewBindingAdapter.setBackground(footerView, Converters.convertColorToDrawable(footerBackgroundColor));
            // setImageTintList exists only from API 21, so older devices keep the icon untinted.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                mboundView8.setImageTintList(Converters.convertColorToColorStateList(iconTintColor));
            }
        }
        // The margin is written only when the selected bit or the full-invalidate bit is dirty.
        if ((dirtyFlags & 0xaL) != 0L) {
            AppUtils.setMargin(mboundView0, dimension);
        }
    }
}
