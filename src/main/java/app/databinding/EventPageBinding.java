/*
 * Binds a bitmap and an event to a detail screen whose views come from the superclass. Each setter
 * stores its value, sets one dirty bit, notifies listeners and requests a rebind; executeBindings
 * later takes and clears the bits under the object lock and updates only the views those bits
 * cover. Bit 0x1 tracks the image, 0x2 the event and 0x4 a full refresh. The event drives the
 * action button label and the title, and the image goes to favoriteIcon.
 */
package app.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.fenveria.tsf.R;
import com.google.android.material.button.MaterialButton;
import com.fenveria.tsf.model.TortaNor;
import com.fenveria.tsf.util.AppUtils;

public final class EventPageBinding extends ActivityImOfficialEventDetailBinding  {

    /**
     * Filled once in the static block when the class loads, pairing each layout view id with a
     * slot number.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.frame_layout, 5);
        sViewsWithIds.put(R.id.subtitle_view, 6);
        sViewsWithIds.put(R.id.first_image, 7);
        sViewsWithIds.put(R.id.second_list, 8);
        sViewsWithIds.put(R.id.divider_view, 9);
        sViewsWithIds.put(R.id.first_list, 10);
        sViewsWithIds.put(R.id.unused_constraint_layout, 11);
    }

    /**
     * The constructor leaves mDirtyFlags at 0, so hasPendingBindings reports false until a setter
     * or invalidateAll runs.
     */
    public EventPageBinding(DataBindingComponent bindingComponent, View root, FrameLayout layout,
            RecyclerView firstList, RecyclerView secondList, MaterialButton actionButton, ImageView firstImage,
            ImageView favoriteIcon, TextView titleView, Toolbar toolbar, TextView secondText, View dividerView) {
        super(bindingComponent, root, layout, firstList, secondList, actionButton, firstImage, favoriteIcon,
                titleView, toolbar, secondText, dividerView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning 4 instead of OR-ing replaces any pending bits, since the full-refresh
                // bit is already inside both masks that executeBindings tests (0x6 and 0x5).
                mDirtyFlags = 4L;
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller knows no slot took the value; a value of the
        // wrong type for id 72 or 42 throws ClassCastException.
        if (72 == variableId) {
            setImage((Bitmap) variable);
        }
        else if (42 == variableId) {
            setEvent((TortaNor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setImage(Bitmap Image) {
        this.mImage = Image;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public final void setEvent(TortaNor Event) {
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setter running during the bind
        // sets a fresh bit and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Bitmap image = this.mImage;
        TortaNor event = this.mEvent;
        String eventActionLabel = null;
        String eventTitle = null;

        // Example: after setEvent alone the flags are 0x2, so 0x2 & 0x6 is nonzero and both texts
        // are rebuilt, while 0x2 & 0x5 is zero and the image is left alone. A null event keeps
        // expire false, giving the go label and a null title.
        if ((dirtyFlags & 0x6L) != 0) {
                boolean eventExpire = false;
                if (event != null) {
                    eventExpire = event.getExpire();
                    eventTitle = event.getTitle();
                }

                if (eventExpire) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }

                eventActionLabel = this.actionButton.getResources().getString(eventExpire ? R.string.event_action_ended : R.string.event_action_go);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, eventActionLabel);
            TextViewBindingAdapter.setText(this.titleView, eventTitle);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            AppUtils.setImageBitmap(this.favoriteIcon, image);
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
