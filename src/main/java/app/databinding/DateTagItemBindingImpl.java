/*
 * Binds one title string to a single TextView with a dirty-bit scheme. setTitle, or setVariable
 * with id 34, stores the string in text and sets bit 0x1, and invalidateAll sets bit 0x2.
 * executeBindings then takes and clears the bits under the object lock. If either bit is set, it
 * writes the title with each hyphen turned into a tilde, or a run of spaces when the title is
 * null.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class DateTagItemBindingImpl extends DateTagItemBinding  {

    // general
    public long mDirtyFlags;

        public DateTagItemBindingImpl(DataBindingComponent bindingComponent,
                View root, TextView textView) {
            super(bindingComponent, root, textView);
        }

    @Override
    public final void setTitle(@Nullable String Title) {
        this.text = Title;
        synchronized(this) {
            // ORing keeps bits already pending; only executeBindings clears them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id but 34 returns false, telling the caller this layout has no such variable.
        if (34 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigned rather than ORed: 0x2 alone suffices because executeBindings tests mask
            // 0x3, which covers both this bit and the title bit 0x1.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and resetting in one locked block means a setter that runs meanwhile leaves
            // fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String title = text;

        boolean titleNull = false;
        String titleReplaced = null;
        String displayText = null;

        // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 is non-zero, so the text
        // is rebuilt even if the title never changed.
        if ((dirtyFlags & 0x3L) != 0L) {
                if (title != null) {
                    // For example "a-b-c" becomes "a~b~c".
                    titleReplaced = title.replace("-", "~");
                }
                titleNull = titleReplaced == null;
            if((dirtyFlags & 0x3L) != 0L) {
                if(titleNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0L) {
                // placeholder spaces keep the row height when there is no title
                displayText = titleNull ? "     " : titleReplaced;
        }

        if ((dirtyFlags & 0x3L) != 0L) {
            TextViewBindingAdapter.setText(this.textView, displayText);
        }
    }

    // Variables this binding stores and reads; its base does not declare them.
    public String mTitle;
}
