/*
 * Binds a card row to five variables: a click listener, a subtitle, a title, a checked flag and an
 * opened flag. Each setter stores its value in a field inherited from ImMapOptionBinding, sets one
 * bit in mDirtyFlags under the object lock, and asks for a rebind. executeBindings then takes and
 * clears those bits in one locked step and updates only the views whose bits were set. The bits
 * are 0x1 for the listener, 0x2 for the subtitle, 0x4 for the title, 0x8 for checked, 0x10 for
 * opened and 0x20 for a full pass. Every mask tested in executeBindings includes 0x20.
 */
package app.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import com.fenveria.tsf.R;

public final class CardTextBinding extends ImMapOptionBinding  {

    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces this with 0x20
     * before any pass runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Root ConstraintLayout of the card, taken from mapBindings slot 0; executeBindings hides it
     * when the subtitle is empty.
     */
    public final ConstraintLayout rootLayout;

    public CardTextBinding(@NonNull View root, DataBindingComponent bindingComponent) {
        // The returned array has a fixed slot order: 0 root layout, 1 card, 2 title text, 3 icon.
        // The private constructor casts by these indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    // the views are looked up once and handed on from the public constructor
    private CardTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts slots 1 to 3 to the card, title and icon types; a layout with its views in another
        // order fails here with a ClassCastException.
        super(bindingComponent, root, (CardView) bindings[1], (TextView) bindings[2], (ImageView) bindings[3]);
        // The tags are cleared once mapBindings has used them to find the views.
        this.cardView.setTag(null);
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Queues the first full pass, so each view is set even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, because 0x20 alone already falls inside every
                // mask that executeBindings tests.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a setter or invalidateAll has run since the last
            // executeBindings cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Maps generated variable ids to setters. An unknown id returns false, telling the
            // caller this layout has no such variable, and a value of the wrong type fails with a
            // ClassCastException in the cast.
            if (105 == variableId) {
                setOnClickListener((View.OnClickListener) variable);
            }
            else if (109 == variableId) {
                setSubTitle((String) variable);
            }
            else if (70 == variableId) {
                setTitle((String) variable);
            }
            else if (18 == variableId) {
                setChecked((Boolean) variable);
            }
            else if (138 == variableId) {
                setOpened((Boolean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are tracked, so a field change never triggers a rebind here.
        return false;
    }


    @Override
    public final void setChecked(@Nullable Boolean Checked) {
        // Each setter keeps the same order: store the value, set its bit under the lock that
        // executeBindings also holds while taking the bits, notify the property id, then request a
        // rebind. A bit set while a pass is running survives into the next pass.
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public final void setTitle(@Nullable String Title) {
        // Bit 0x4 drives the tint color of the title and icon, so the title must be a string that
        // Color.parseColor accepts.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Override
    public final void setSubTitle(@Nullable String SubTitle) {
        this.mSubTitle = SubTitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }
    @Override
    public final void setOpened(@Nullable Boolean Opened) {
        this.mOpened = Opened;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared together; the fields are read after the lock is
            // released.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener listener = mListener;
        String subTitle = mSubTitle;
        String title = mTitle;
        Boolean checkedFlag = mChecked;
        Boolean opened = mOpened;
        boolean checked = false;
        int subTitleVisibility = 0;
        int titleColor = 0;
        Drawable cardForeground = null;
        Drawable titleBackground = null;

        // Runs for the subtitle bit 0x2 or a full pass. TextUtils.isEmpty counts both null and ""
        // as empty, so a null subtitle gives View.GONE for the whole root layout.
        if ((dirtyFlags & 0x22L) != 0) {
                // read TextUtils.isEmpty(subTitle)
                boolean subTitleEmpty = TextUtils.isEmpty(subTitle);
            if((dirtyFlags & 0x22L) != 0) {
                if(subTitleEmpty) {
                        // These higher bits record the chosen branch in the local copy only and
                        // are never written back to mDirtyFlags.
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                subTitleVisibility = subTitleEmpty ? View.GONE : View.VISIBLE;
        }
        // Runs for the title bit or a full pass, and parses the title text itself as a color. For
        // example, "#FF0000" gives 0xFFFF0000, while text Color.parseColor can't parse makes it
        // throw an IllegalArgumentException.
        if ((dirtyFlags & 0x24L) != 0) {
                // read Color.parseColor(title)
                titleColor = Color.parseColor(title);
        }
        // Mask 0x29 covers the listener, checked or full-pass bits, because the listener decision
        // below needs checked even when only the listener changed. safeUnbox turns a null Boolean
        // into false.
        if ((dirtyFlags & 0x29L) != 0) {
                // read safeUnbox(checked)
                checked = ViewDataBinding.safeUnbox(checkedFlag);
            if((dirtyFlags & 0x28L) != 0) {
                if(checked) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x29L) != 0) {
                if(checked) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // The foreground drawable is loaded only when checked; otherwise cardForeground stays
            // null and setForeground clears any earlier foreground.
            if((dirtyFlags & 0x28L) != 0 && checked) {
                    cardForeground = AppCompatResources.getDrawable(cardView.getContext(), R.drawable.ic_item_normal);
            }
        }
        // Covers the opened bit 0x10 or a full pass.
        long openedFlags = dirtyFlags & 0x30L;
        if (openedFlags != 0) {
                // read safeUnbox(opened)
                boolean openedValue = ViewDataBinding.safeUnbox(opened);
            if(openedFlags != 0) {
                if(openedValue) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // When not opened, titleBackground stays null, which removes the title background.
            if(openedValue) {
                    titleBackground = AppCompatResources.getDrawable(titleView.getContext(), R.drawable.ic_label_common);
            }
        }
        // Example: the listener is set while checked is false, so listenerFlags is 0x1, checked
        // unboxes to false and the card gets a null listener. A later setChecked(true) sets 0x8,
        // which falls inside 0x29, and applies the stored listener.
        long listenerFlags = dirtyFlags & 0x29L;
        // the card only reacts to clicks while checked
        if (listenerFlags == 0 || !checked) {
                listener = null;
        }
        if ((dirtyFlags & 0x28L) != 0) {
                this.cardView.setForeground(cardForeground);
        }
        // Runs whenever the listener or checked bit changed; a null value here removes any earlier
        // listener.
        if (listenerFlags != 0) {
                this.cardView.setOnClickListener(listener);
        }
        if ((dirtyFlags & 0x30L) != 0) {
                ViewBindingAdapter.setBackground(this.titleView, titleBackground);
        }
        // setBackgroundTintList exists only from API 21, so older builds skip tinting. The title
        // and icon get the same color.
        if ((dirtyFlags & 0x24L) != 0 && getBuildSdkInt() >= 21) {
                this.titleView.setBackgroundTintList(Converters.convertColorToColorStateList(titleColor));
                this.iconView.setBackgroundTintList(Converters.convertColorToColorStateList(titleColor));
        }
        if ((dirtyFlags & 0x22L) != 0) {
                // titleView shows the subtitle text; the title variable only supplies the tint
                // color above.
                TextViewBindingAdapter.setText(this.titleView, subTitle);
                this.rootLayout.setVisibility(subTitleVisibility);
        }
    }
}
