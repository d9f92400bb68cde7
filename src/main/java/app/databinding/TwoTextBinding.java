/*
 * Binds a title and a subtitle string to two text views: each setter stores its value, marks a bit
 * in mDirtyFlags and requests a rebind, and executeBindings writes only the text views whose bits
 * are set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TwoTextBinding extends TitleSubtitleBinding {

    /**
     * Bit 0x1 is the subtitle, 0x2 the title and 0x4 the all bit set by invalidateAll.
     */
    public long mDirtyFlags;

    public TwoTextBinding(DataBindingComponent bindingComponent, View root, TextView titleView,
            TextView subtitleView) {
        super(bindingComponent, root, titleView, subtitleView);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting 0x4 alone is enough, because both masks in executeBindings, 5 and 6, include
            // it.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending exactly when any bit is set; there are no included bindings to ask.
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 119 goes to the subtitle and 47 to the title; any other id returns false, and a
        // non-String value throws ClassCastException.
        if (119 == variableId) {
            setSubtitle((String) variable);
        } else {
            if (47 != variableId) {
                return false;
            }
            setTitle((String) variable);
        }
        return true;
    }

    @Override
    public final void setSubtitle(String subtitle) {
        this.mSubtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public final void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change report never triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Clearing under the lock lets a setter that runs during this pass mark its bit again
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String subtitle = this.mSubtitle;
        String title = this.mTitle;
        // 5 is subtitle plus all and 6 is title plus all; setTitle alone leaves 0x2, so only
        // titleView is written and the subtitle text stays as it was.
        long subtitleDirty = 5L & dirtyFlags;
        if ((dirtyFlags & 6L) != 0L) {
            TextViewBindingAdapter.setText(titleView, title);
        }
        if (subtitleDirty != 0L) {
            TextViewBindingAdapter.setText(subtitleView, subtitle);
        }
    }
}
