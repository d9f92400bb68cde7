/*
 * Binds a card item's views to five variables: a click listener, a primary text, a secondary text
 * and two Boolean flags. Each setter stores its value, sets one bit in mDirtyFlags under the
 * object's lock and requests a rebind. executeBindings then takes and clears those bits,
 * recomputes only the values whose masks match, and writes them to the card, label, icon and root
 * layout. The secondary text drives the label text and whether the root is shown, the primary text
 * is parsed as a tint colour, and the flag set through setVisible controls both the card
 * foreground and whether the click listener is attached.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ViewBindingAdapter;
import com.fenveria.tsf.R;

/**
 * cardView, labelView, iconView and the variable fields are not declared here, so they come from
 * CardItemBinding2.
 */
public final class CardItemBindingImpl extends CardItemBinding2  {

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CardItemBindingImpl(View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Collects four views from the root into an array; the private constructor below uses slot
        // 0 as the root layout and slots 1 to 3 as the card, label and icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private CardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        // The tags are cleared after the views are taken from the array. setRootTag then links the
        // root to this binding, and invalidateAll schedules a first pass that writes every view.
        this.labelView.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // This assignment replaces the bits rather than adding to them. Every mask tested in
        // executeBindings includes 0x20, so one pass refreshes every view.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // The check uses the same lock as the setters. Any nonzero value means a bind is pending,
        // including the all-ones starting value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Sends each variable id to its setter. An unknown id changes nothing and returns false. A
        // value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (105 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (109 == variableId) {
            setSecondaryText((java.lang.String) variable);
        }
        else if (70 == variableId) {
            setPrimaryText((java.lang.String) variable);
        }
        else if (18 == variableId) {
            setVisible((java.lang.Boolean) variable);
        }
        else if (138 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.clickListener = OnClickListener;
        synchronized(this) {
            // Bit 0x1 falls only inside the 0x29 mask, so a new listener re-runs the listener step
            // and leaves the texts, tint and backgrounds alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }
    @Override
    public final void setSecondaryText(@Nullable java.lang.String SecondaryText) {
        this.secondaryText = SecondaryText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }
    @Override
    public final void setPrimaryText(@Nullable java.lang.String Text) {
        this.primaryText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Override
    public final void setVisible(@Nullable java.lang.Boolean Visible) {
        // setVisible writes enabledFlag, which executeBindings reads into Enabled1 for the
        // foreground and the listener. setEnabled below writes visibleFlag, which controls only
        // the label background.
        this.enabledFlag = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public final void setEnabled(@Nullable java.lang.Boolean Enabled) {
        this.visibleFlag = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a setter called during this pass sets
        // fresh bits and schedules another bind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = clickListener;
        java.lang.String SecondaryText = secondaryText;
        java.lang.String Text = primaryText;
        java.lang.Boolean Visible = enabledFlag;
        java.lang.Boolean Enabled = visibleFlag;
        int visibleViewVISIBLEGONE = 0;
        boolean isEmptyText = false;
        int property_color_labelViewRColors1 = 0;
        boolean hasLabelColor = false;
        boolean Enabled1 = false;
        android.graphics.drawable.Drawable property_background_cardViewRDrawableIcItemNormalProperty_background_cardViewRDrawableIcItemDisabled = null;
        boolean BooleanSafeUnboxProperty_background_labelViewRDrawableIcLabelCommonProperty_background_labelViewRDrawableIcLabelDisabled = false;
        android.graphics.drawable.Drawable property_background_labelViewRDrawableIcLabelCommon = null;

            // Mask 0x22 means the secondary text changed or a full rebind is due. For example,
            // null or "" makes isEmptyText true and the root becomes GONE, while "Open" keeps it
            // VISIBLE.
            if ((dirtyFlags & 0x22L) != 0) {

                        isEmptyText = android.text.TextUtils.isEmpty(SecondaryText);
                if((dirtyFlags & 0x22L) != 0) {
                    if(isEmptyText) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                        // Hide the whole item when there is no secondary text
                        visibleViewVISIBLEGONE = ((isEmptyText) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Mask 0x24 covers the primary text and full rebinds. Null or empty text skips
            // parsing, so hasLabelColor stays false and the tint is removed.
            if ((dirtyFlags & 0x24L) != 0) {

                        // primaryText must be a colour string that parseColor accepts; anything
                        // else leaves the tint cleared. For example, "#FF0000" becomes 0xFFFF0000,
                        // which tints both label and icon.
                        if (!android.text.TextUtils.isEmpty(Text)) {
                            try {
                                property_color_labelViewRColors1 = android.graphics.Color.parseColor(Text);
                                hasLabelColor = true;
                            } catch (IllegalArgumentException e) {
                                hasLabelColor = false;
                            }
                        }
            }
            // Mask 0x29 covers the listener, enabledFlag and full rebinds, and safeUnbox turns a
            // null flag into false. For example, setVisible(true) sets bit 0x8, so the card gets
            // ic_item_normal as its foreground and the listener is attached. With false or null,
            // the drawable stays null, so the foreground is cleared and the listener is detached.
            if ((dirtyFlags & 0x29L) != 0) {

                        Enabled1 = androidx.databinding.ViewDataBinding.safeUnbox(Visible);
                if((dirtyFlags & 0x28L) != 0) {
                    if(Enabled1) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x29L) != 0) {
                    if(Enabled1) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                        if ((dirtyFlags & 0x28L) != 0 && Enabled1) {
                            property_background_cardViewRDrawableIcItemNormalProperty_background_cardViewRDrawableIcItemDisabled = AppCompatResources.getDrawable(cardView.getContext(), R.drawable.ic_item_normal);
                        }
            }
            // Mask 0x30 covers visibleFlag and full rebinds. A true value gives the label the
            // ic_label_common background; false or null leaves it null.
            if ((dirtyFlags & 0x30L) != 0) {

                        BooleanSafeUnboxProperty_background_labelViewRDrawableIcLabelCommonProperty_background_labelViewRDrawableIcLabelDisabled = androidx.databinding.ViewDataBinding.safeUnbox(Enabled);
                if((dirtyFlags & 0x30L) != 0) {
                    if(BooleanSafeUnboxProperty_background_labelViewRDrawableIcLabelCommonProperty_background_labelViewRDrawableIcLabelDisabled) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                        if (BooleanSafeUnboxProperty_background_labelViewRDrawableIcLabelCommonProperty_background_labelViewRDrawableIcLabelDisabled) {
                            property_background_labelViewRDrawableIcLabelCommon = AppCompatResources.getDrawable(labelView.getContext(), R.drawable.ic_label_common);
                        }
            }
        // The click listener is only attached while the flag is set
        if ((dirtyFlags & 0x29L) == 0 || !Enabled1) {
            onClickListener = null;
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.cardView.setForeground(property_background_cardViewRDrawableIcItemNormalProperty_background_cardViewRDrawableIcItemDisabled);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // The current flag still applies when only the listener changed. A listener set while
            // the flag is false is kept in clickListener but not attached until a later pass finds
            // the flag true.
            this.cardView.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            ViewBindingAdapter.setBackground(this.labelView, property_background_labelViewRDrawableIcLabelCommon);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // Background tint lists need API 21, so older devices never get the primary-text
            // colour.
            if (getBuildSdkInt() >= 21) {
                // Label and icon both get the same single-colour state list, or null when the text
                // was empty or did not parse.
                this.labelView.setBackgroundTintList(hasLabelColor ? androidx.databinding.adapters.Converters.convertColorToColorStateList(property_color_labelViewRColors1) : null);
                this.iconView.setBackgroundTintList(hasLabelColor ? androidx.databinding.adapters.Converters.convertColorToColorStateList(property_color_labelViewRColors1) : null);
            }
        }
        if ((dirtyFlags & 0x22L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, SecondaryText);
            this.rootLayout.setVisibility(visibleViewVISIBLEGONE);
        }
    }
    // Dirty bits: 0x1 listener, 0x2 secondary text, 0x4 primary text, 0x8 enabledFlag, 0x10 visibleFlag, 0x20 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
