/*
 * Binds a theme record and a house type onto one list item: the theme sets the title text, the
 * date text and their backgrounds, and whether the date, badge and footer views are shown, while
 * the house type picks the icon tint. Each setter stores its value, raises a dirty bit under the
 * object lock and asks for a rebind. executeBindings later takes and clears those bits and updates
 * only the views whose bits are set. Bit 0x2 marks the theme, 0x8 the house type and 0x10 a full
 * refresh, and higher bits record which branch of a value was chosen during the pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.fenveria.tsf.R;
import com.fenveria.tsf.emnu.HouseType;
import com.fenveria.tsf.model.ThemeRecord;

public final class ThemeItemBindingImpl extends ThemeHouseBinding  {

    /**
     * Pairs the container and barrier view ids with binding indexes 6 and 7; neither view has a
     * bound expression in this class.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 6);
        sViewsWithIds.put(R.id.history_review_theme_item_barrier, 7);
    }

    /**
     * Marks bit 0x2 so the next pass recomputes the title and date views, and reports property id
     * 32 to observers. A null theme is allowed and binds as if title and date were null and
     * showDate were false.
     */
    @Override
    public void setTheme(@Nullable ThemeRecord Theme) {
        this.mTheme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    /**
     * Same sequence as setTheme but with bit 0x8 and property id 71; only the icon tint reads this
     * value.
     */
    @Override
    public void setHouseType(@Nullable HouseType HouseType) {
        this.mHouseType = HouseType;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    public ThemeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, View container, TextView titleText, ImageView iconView, ImageView badgeView, TextView priceText, View footerView) {
        super(bindingComponent, root, container, titleText, iconView, badgeView, priceText, footerView);
    }

    /**
     * Replaces all pending bits with 0x10, which falls inside both the 0x12 theme mask and the
     * 0x18 house mask, so the next pass rewrites every bound view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids 32 and 71 go to the typed setters, ids 55 and 82 report success without touching any
     * view, and any other id returns false. A value of the wrong type for a handled id fails at
     * its cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (55 == variableId) {
            // accepted but not bound in this layout
            Boolean selected = (Boolean) variable;
        }
        else if (32 == variableId) {
            setTheme((ThemeRecord) variable);
        }
        else if (82 == variableId) {
            // accepted but not bound in this layout
            Boolean buttonVisibility = (Boolean) variable;
        }
        else if (71 == variableId) {
            setHouseType((HouseType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No observable fields are watched, so a field change never triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are copied and cleared under the lock, so a setter that runs during this pass
        // raises its bit again and gets a later pass of its own.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeRecord theme = mTheme;
        HouseType houseType = mHouseType;
        String themeDate = null;
        String themeTitle = null;
        boolean themeShowDate = false;
        boolean themeDateNotNull = false;
        boolean themeDateNull = false;
        boolean themeTitleNotNull = false;
        boolean themeTitleNull = false;
        int dateVisibility = 0;
        int dateBackgroundColor = 0;
        int titleBackgroundColor = 0;
        boolean houseTypeNtsec = false;
        boolean houseTypeNmmst = false;
        boolean houseTypeNmns = false;
        boolean houseTypeNmmba = false;
        boolean houseTypeNstm = false;
        String dateTextValue = null;
        String titleTextValue = null;
        int houseColor = 0;
        int houseIconTint = 0;

        // Theme values are read only for bit 0x2 or 0x10. A null text gets the
        // page_change_hint_light background instead of a transparent one; for example, a record
        // with a title but no date gives the title a transparent background and the date the
        // highlight color.
        if ((dirtyFlags & 0x12L) != 0) {
            if (theme != null) {
                themeDate = theme.getDate();
                themeTitle = theme.getTitle();
                themeShowDate = theme.getShowDate();
            }
            if ((dirtyFlags & 0x12L) != 0) {
                if (themeShowDate) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            themeDateNotNull = themeDate != null;
            themeDateNull = themeDate == null;
            themeTitleNotNull = themeTitle != null;
            themeTitleNull = themeTitle == null;
            // showDate alone decides visibility, and GONE hides the date, badge and footer views
            // together.
            dateVisibility = themeShowDate ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 0x12L) != 0) {
                if (themeDateNotNull) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x12L) != 0) {
                if (themeDateNull) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x12L) != 0) {
                if (themeTitleNotNull) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x12L) != 0) {
                if (themeTitleNull) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            dateBackgroundColor = themeDateNotNull ? ViewDataBinding.getColorFromResource(priceText, android.R.color.transparent) : ViewDataBinding.getColorFromResource(priceText, R.color.page_change_hint_light);
            titleBackgroundColor = themeTitleNotNull ? ViewDataBinding.getColorFromResource(titleText, android.R.color.transparent) : ViewDataBinding.getColorFromResource(titleText, R.color.page_change_hint_light);
        }
        // the house icon tint is picked by checking the house type step by step
        if ((dirtyFlags & 0x18L) != 0) {
            houseTypeNtsec = houseType == HouseType.NTSEC;
            if ((dirtyFlags & 0x18L) != 0) {
                if (houseTypeNtsec) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        }
        // Each later type test runs only when the one before it failed, as marked by its else bit:
        // 0x800 means not NTSEC, 0x20 not NMMST, 0x800000 not NMNS and 0x80000 not NMMBA.
        if ((dirtyFlags & 0x800L) != 0) {
            houseTypeNmmst = houseType == HouseType.NMMST;
            if ((dirtyFlags & 0x800L) != 0) {
                if (houseTypeNmmst) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Null texts are replaced by fixed runs of spaces rather than bound as null.
            dateTextValue = themeDateNull ? "                  " : themeDate;
            titleTextValue = themeTitleNull ? "                      " : themeTitle;
        }
        if ((dirtyFlags & 0x20L) != 0) {
            houseTypeNmns = houseType == HouseType.NMNS;
            if ((dirtyFlags & 0x20L) != 0) {
                if (houseTypeNmns) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
        }
        if ((dirtyFlags & 0x800000L) != 0) {
            houseTypeNmmba = houseType == HouseType.NMMBA;
            if ((dirtyFlags & 0x800000L) != 0) {
                if (houseTypeNmmba) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
        }
        if ((dirtyFlags & 0x80000L) != 0) {
            houseTypeNstm = houseType == HouseType.NSTM;
            if ((dirtyFlags & 0x80000L) != 0) {
                if (houseTypeNstm) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            // Reached only when no earlier type matched; NSTM gets color_bf3c67 and any other
            // value, null included, falls back to gray_33.
            houseColor = ViewDataBinding.getColorFromResource(iconView, houseTypeNstm ? R.color.color_bf3c67 : R.color.gray_33);
        } else {
            houseColor = 0;
        }
        // Each block below keeps the color when its chain bit is set, overrides it on a match and
        // resets it to 0 when the chain stopped earlier. For NMNS, 0x800000 is never set, so the
        // color becomes 0; the 0x20 block then picks color_086c5c, and the 0x800 block keeps it
        // because NMMST was false.
        if ((dirtyFlags & 0x800000L) != 0) {
            if (houseTypeNmmba) {
                houseColor = ViewDataBinding.getColorFromResource(iconView, R.color.color_057fcb);
            }
        } else {
            houseColor = 0;
        }
        if ((dirtyFlags & 0x20L) != 0) {
            if (houseTypeNmns) {
                houseColor = ViewDataBinding.getColorFromResource(iconView, R.color.color_086c5c);
            }
        } else {
            houseColor = 0;
        }
        if ((dirtyFlags & 0x800L) != 0) {
            if (houseTypeNmmst) {
                houseColor = ViewDataBinding.getColorFromResource(iconView, R.color.color_0a3c6c);
            }
        } else {
            houseColor = 0;
        }
        // For NTSEC the chain leaves houseColor at 0, so that type takes color_dd6d1b directly.
        if ((dirtyFlags & 0x18L) != 0) {
            houseIconTint = houseTypeNtsec ? ViewDataBinding.getColorFromResource(iconView, R.color.color_dd6d1b) : houseColor;
        }
        // A change to the house type alone leaves the texts, backgrounds and visibilities
        // untouched.
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.priceText, dateTextValue);
            ViewBindingAdapter.setBackground(this.priceText, Converters.convertColorToDrawable(dateBackgroundColor));
            this.priceText.setVisibility(dateVisibility);
            this.badgeView.setVisibility(dateVisibility);
            TextViewBindingAdapter.setText(this.titleText, titleTextValue);
            ViewBindingAdapter.setBackground(this.titleText, Converters.convertColorToDrawable(titleBackgroundColor));
            this.footerView.setVisibility(dateVisibility);
        }
        // setImageTintList exists only from API 21, so older devices keep the icon untinted.
        if ((dirtyFlags & 0x18L) != 0 && ViewDataBinding.getBuildSdkInt() >= 21) {
            this.iconView.setImageTintList(Converters.convertColorToColorStateList(houseIconTint));
        }
    }

    // dirty flag
    public long mDirtyFlags;
}
