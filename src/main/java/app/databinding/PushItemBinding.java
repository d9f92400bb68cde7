/*
 * Binds a Push record, a checked flag and a bitmap to a list-item layout. The setters set dirty
 * bits 0x1 (checked), 0x2 (push) and 0x4 (image), and invalidateAll sets 0x8, which the masks 0x9,
 * 0xa and 0xc all include. executeBindings reads the push's title name, opened state and time
 * info. From these it chooses visibility, text and colors for the title, the subtitle and the
 * bottom image, puts the bitmap into the top image, and sets the checkbox's enabled state. A null
 * push is treated like one with no title, no time and opened false.
 */
package app.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.fenveria.tsf.R;
import com.fenveria.tsf.model.Push;
import com.fenveria.tsf.util.AppUtils;

public final class PushItemBinding extends ImPushListItemBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Three more image views are mapped to slots 6 to 8.
        sViewsWithIds.put(R.id.leftImage, 6);
        sViewsWithIds.put(R.id.rightImage, 7);
        sViewsWithIds.put(R.id.bottomImage, 8);
    }

    /**
     * Bits above 0x8 are set only on the local copy inside executeBindings.
     */
    public long mDirtyFlags;

    public PushItemBinding(DataBindingComponent bindingComponent, View root,
            ImageView bottomImage, ImageView leftImage, ImageView rightImage, ImageView topImage,
            MaterialCheckBox selectCheckBox, TextView subtitleView, TextView timeView, TextView titleView) {
        super(bindingComponent, root, bottomImage, leftImage, rightImage, topImage, selectCheckBox, subtitleView, timeView, titleView);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean checked = mChecked;
        Push push = mPush;
        Bitmap image = mImage;
        boolean checkedBoolean = false;
        boolean titleNull = false;
        String titleName = null;
        int bottomImageVisibility = 0;
        int subtitleBackgroundColor = 0;
        int subtitleTextColor = 0;
        int titleTextColor = 0;
        int titleBackgroundColor = 0;

        // A null checked value unboxes to false.
        if ((dirtyFlags & 0x9L) != 0) {
                // read checked
                checkedBoolean = ViewDataBinding.safeUnbox(checked);
        }

        // With push null, titleName and timeInfo stay null and opened stays false, so every branch
        // below takes its missing-data side.
        if ((dirtyFlags & 0xaL) != 0) {
                boolean opened = false;
                String timeInfo = null;
                if(push != null) {
                    titleName = push.getTitleName();
                    opened = push.getOpened();
                    timeInfo = push.getTimeInfo();
                }

                // Sets branch bit 0x800 for opened and 0x400 for unopened; nothing later reads
                // them.
                if(opened) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }

                boolean hasTitle = titleName != null;
                // read push.getTitleName() == null
                titleNull = titleName == null;
                // read push.getOpened() ? View.INVISIBLE : View.VISIBLE
                bottomImageVisibility = ((opened) ? (View.INVISIBLE) : (View.VISIBLE));
                // read push.getTimeInfo() != null
                boolean hasTime = timeInfo != null;

                if(hasTitle) {
                        dirtyFlags |= 0xa000L;
                }
                else {
                        dirtyFlags |= 0x5000L;
                }
                if(titleNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
                if(hasTime) {
                        dirtyFlags |= 0xa0L;
                }
                else {
                        dirtyFlags |= 0x50L;
                }

                // With a title, the subtitle gets a transparent background and gray_33 text;
                // without one, it gets the page_change_hint_light background and transparent text,
                // so the padding shows as a blank bar.
                subtitleBackgroundColor = ((hasTitle)
                        ? (ViewDataBinding.getColorFromResource(this.subtitleView, android.R.color.transparent))
                        : (ViewDataBinding.getColorFromResource(this.subtitleView, R.color.page_change_hint_light)));
                subtitleTextColor = ((hasTitle)
                        ? (ViewDataBinding.getColorFromResource(this.subtitleView, R.color.gray_33))
                        : (ViewDataBinding.getColorFromResource(this.subtitleView, android.R.color.transparent)));
                // The title view's colors follow timeInfo, not the title: with a time it gets
                // color_292627 text on transparent; with none, transparent text on the hint
                // background.
                titleTextColor = ((hasTime)
                        ? (ViewDataBinding.getColorFromResource(this.titleView, R.color.color_292627))
                        : (ViewDataBinding.getColorFromResource(this.titleView, android.R.color.transparent)));
                titleBackgroundColor = ((hasTime)
                        ? (ViewDataBinding.getColorFromResource(this.titleView, android.R.color.transparent))
                        : (ViewDataBinding.getColorFromResource(this.titleView, R.color.page_change_hint_light)));
        }

        // a missing title name is shown as blank padding
        String subtitleText = ((dirtyFlags & 0xaL) != 0)
                ? ((titleNull) ? ("                     ") : (titleName))
                : null;

        if ((dirtyFlags & 0xcL) != 0) {
                // 0xc means an image change or a full invalidate; a checked or push change leaves
                // the top image as it is.
                AppUtils.setImageBitmap(this.topImage, image);
        }
        // All push-derived view state is written together, so a push change never leaves the title
        // and subtitle colors out of step.
        if ((dirtyFlags & 0xaL) != 0) {
                this.bottomImage.setVisibility(bottomImageVisibility);
                ViewBindingAdapter.setBackground(this.titleView, Converters.convertColorToDrawable(titleBackgroundColor));
                this.titleView.setTextColor(titleTextColor);
                ViewBindingAdapter.setBackground(this.subtitleView, Converters.convertColorToDrawable(subtitleBackgroundColor));
                TextViewBindingAdapter.setText(this.subtitleView, subtitleText);
                this.subtitleView.setTextColor(subtitleTextColor);
        }
        if ((dirtyFlags & 0x9L) != 0) {
                // The checkbox's enabled state, not its checked state, follows the variable; null
                // disables it.
                this.selectCheckBox.setEnabled(checkedBoolean);
        }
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

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 40, 32 and 113 are the checked, push and image variables, matching the ids each
        // setter passes to notifyPropertyChanged.
        if (40 == variableId) {
            setChecked((Boolean) variable);
        }
        else if (32 == variableId) {
            setPush((Push) variable);
        }
        else if (113 == variableId) {
            setImage((Bitmap) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setChecked(Boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public final void setPush(Push Push) {
        this.mPush = Push;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public final void setImage(Bitmap image) {
        this.mImage = image;
        synchronized(this) {
            // 0x4 is tested only through the 0xc mask, so a new image rebinds just the top image.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
