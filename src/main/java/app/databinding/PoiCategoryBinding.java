/*
 * Binds a selectable category chip made of a MaterialCardView and a label. executeBindings sets
 * the card's left and right margins from two flags, the label text from the category name, and the
 * card background and text colours from the selection flag and a colour string. Setters store a
 * value, set a dirty bit under the lock and request a rebind: bit 1 is the enabled field, 2 the
 * label, 4 the category, 8 the selected field, 16 the visible field and 32 a full refresh.
 * setSelected writes the enabled field, setVisible writes the selected field and setEnabled writes
 * the visible field, so trace changes by field rather than by setter name.
 */
package app.databinding;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenveria.tsf.R;
import com.google.android.material.card.MaterialCardView;
import com.fenveria.tsf.model.PoiCategory;
import com.fenveria.tsf.util.AppUtils;

public final class PoiCategoryBinding extends ImTypePoiItemBinding {
    public final MaterialCardView card;
    public long dirtyFlags = -1L;
    public final TextView label2;

    public PoiCategoryBinding(View root, DataBindingComponent component) {
        // Two slots are filled from layout tags: the card at index 0 and the label at index 1.
        this(root, component, ViewDataBinding.mapBindings(component, root, 2, null, null));
    }

    private PoiCategoryBinding(View root, DataBindingComponent component, Object[] bindings) {
        super(component, root, 0);
        this.card = (MaterialCardView) bindings[0];
        this.card.setTag(null);
        this.label2 = (TextView) bindings[1];
        this.label2.setTag(null);
        this.setRootTag(root);
        // Marks only bit 32, so the first pass binds every view.
        this.invalidateAll();
    }

    @Override
    public final void setSelected(Boolean enabled) {
        this.enabled = enabled;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public final void setLabel(String label) {
        this.label = label;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    public final void setEnabled(Boolean visible) {
        this.visible = visible;
        synchronized(this) {
            this.dirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    public final void setVisible(Boolean selected) {
        this.selected = selected;
        synchronized(this) {
            this.dirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(138);
        super.requestRebind();
    }

    @Override
    public final void setCategory(PoiCategory category) {
        this.category = category;
        synchronized(this) {
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(172);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Boolean enabled = this.enabled;
        String label = this.label;
        PoiCategory category = this.category;
        Boolean selected = this.selected;
        Boolean visible = this.visible;

        long leftFlags = dirtyFlags & 33L;
        float marginLeft;
        if (leftFlags != 0L) {
            // Mask 33 means the enabled field changed or a full refresh is pending; true picks
            // fab_margin for the left margin, while false or null picks eight_dp.
            boolean enabledValue = ViewDataBinding.safeUnbox(enabled);
            if (leftFlags != 0L) {
                dirtyFlags |= enabledValue ? 128L : 64L;
            }

            marginLeft = enabledValue ? this.card.getResources().getDimension(R.dimen.fab_margin)
                    : this.card.getResources().getDimension(R.dimen.eight_dp);
        } else {
            marginLeft = 0.0F;
        }

        // Mask 36 means the category changed or a full refresh is pending; a null category gives
        // null text.
        String categoryName = (dirtyFlags & 36L) != 0L && category != null ? category.getCategoryName() : null;

        long colorFlags = dirtyFlags & 42L;
        boolean selectedValue;
        boolean notSelected;
        if (colorFlags != 0L) {
            // Mask 42 covers the label, the selected field and a full refresh, and a null flag
            // unboxes to false. Exactly one of bits 1024 and 4096 ends up set here, so the label
            // is parsed on every colour update.
            selectedValue = ViewDataBinding.safeUnbox(selected);
            if (colorFlags != 0L) {
                dirtyFlags |= selectedValue ? 2048L : 1024L;
            }

            notSelected = !selectedValue;
            if ((dirtyFlags & 42L) != 0L) {
                dirtyFlags |= !selectedValue ? 8192L : 4096L;
            }
        } else {
            selectedValue = false;
            notSelected = false;
        }

        long rightFlags = dirtyFlags & 48L;
        float marginRight;
        if (rightFlags != 0L) {
            // Mask 48 means the visible field changed or a full refresh is pending; the right
            // margin is chosen the same way as the left.
            boolean visibleValue = ViewDataBinding.safeUnbox(visible);
            if (rightFlags != 0L) {
                dirtyFlags |= visibleValue ? 512L : 256L;
            }

            marginRight = visibleValue ? this.card.getResources().getDimension(R.dimen.fab_margin)
                    : this.card.getResources().getDimension(R.dimen.eight_dp);
        } else {
            marginRight = 0.0F;
        }

        int parsedColor;
        if ((0x1400L & dirtyFlags) != 0L) {
            // Color.parseColor throws IllegalArgumentException when the label is not a colour it
            // can parse.
            parsedColor = Color.parseColor(label);
        } else {
            parsedColor = 0;
        }

        long colorUpdateFlags = dirtyFlags & 42L;
        int textColor;
        if (colorUpdateFlags != 0L) {
            // Example with label "#FF0000": when selected, the card is red and the text white;
            // when not selected, the card is white and the text red.
            textColor = selectedValue ? ViewDataBinding.getColorFromResource(this.label2, android.R.color.white) : parsedColor;
            if (notSelected) {
                parsedColor = ViewDataBinding.getColorFromResource(this.card, android.R.color.white);
            }
        } else {
            // Without a colour update both values are zeroed, but they are applied only under the
            // same mask, so nothing is written.
            parsedColor = 0;
            textColor = 0;
        }

        if (colorUpdateFlags != 0L) {
            this.card.setCardBackgroundColor(parsedColor);
            this.label2.setTextColor(textColor);
        }

        if ((dirtyFlags & 48L) != 0L) {
            AppUtils.setMarginRight(this.card, marginRight);
        }

        if ((dirtyFlags & 33L) != 0L) {
            AppUtils.setMarginLeft(this.card, marginLeft);
        }

        if ((dirtyFlags & 36L) != 0L) {
            TextViewBindingAdapter.setText(this.label2, categoryName);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 32 belongs to every mask, so a full refresh rebinds all views.
            this.dirtyFlags = 32L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Ids 55, 70, 172, 138 and 82 go to their setters; any other id returns false.
        if (55 == variableId) {
            this.setSelected((Boolean) variable);
            handled = true;
        } else if (70 == variableId) {
            this.setLabel((String) variable);
            handled = true;
        } else if (172 == variableId) {
            this.setCategory((PoiCategory) variable);
            handled = true;
        } else if (138 == variableId) {
            this.setVisible((Boolean) variable);
            handled = true;
        } else if (82 == variableId) {
            this.setEnabled((Boolean) variable);
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }
}
