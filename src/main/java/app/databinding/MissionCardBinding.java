/*
 * Binds a Mission, a loaded flag and a Bitmap to a card whose views are found by mapBindings. The
 * public constructor maps the root into five slots and gives slots 4, 2 and 1 to the base class,
 * keeping 0 and 3 itself. It then clears tags and calls invalidateAll, so the first
 * executeBindings pass fills every view. Each setter sets one bit (loaded 0x1, mission 0x2, image
 * 0x8), and invalidateAll sets 0x10. executeBindings recomputes the top margin, the title text and
 * background with thumbnail visibility, and the icon bitmap, each only when its own bit or 0x10 is
 * set.
 */
package app.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.fenveria.tsf.R;
import com.fenveria.tsf.model.Mission;
import com.fenveria.tsf.util.AppUtils;

public final class MissionCardBinding extends MissionBinding  {

    /**
     * Makes mapBindings put the R.id.container view in slot 4, which the constructor passes to the
     * base.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.container, 4);
    }
    // general
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final CardView mboundView0;
    @NonNull
    public final TextView mboundView3;

    public MissionCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private MissionCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (View) bindings[4], (ImageView) bindings[2], (ImageView) bindings[1]);
        // Tags that mapBindings used to locate views are cleared once the views are captured.
        this.thumbView.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.iconView.setTag(null);
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public final void setMission(@Nullable Mission Mission) {
        this.mMission = Mission;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public final void setLoaded(@Nullable Boolean IsLoaded) {
        this.mIsLoaded = IsLoaded;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public final void setImage(@Nullable Bitmap Image) {
        this.mImage = Image;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A value of the wrong type throws ClassCastException at the cast; any unlisted id returns
        // false.
        if (55 == variableId) {
            setLoaded((Boolean) variable);
        }
        else if (32 == variableId) {
            setMission((Mission) variable);
        }
        else if (82 == variableId) {
            // accepted but not bound in this layout
            Boolean show = (Boolean) variable;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
            // 0x10 lies in all three masks 0x11, 0x12 and 0x18, so it refreshes every group.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean isLoaded = mIsLoaded;
        Mission mission = mMission;
        Bitmap image = mImage;

        float elevation;
        // Example: setLoaded(true) alone leaves flags 0x1, and 0x1 & 0x11 is non-zero, so the
        // margin becomes fab_margin while groups 0x12 and 0x18 are skipped.
        if ((dirtyFlags & 0x11L) != 0L) {
            boolean isLoadedValue = ViewDataBinding.safeUnbox(isLoaded);
            if((dirtyFlags & 0x11L) != 0L) {
                dirtyFlags |= isLoadedValue ? 0x40L : 0x20L;
            }
            elevation = mboundView0.getResources().getDimension(isLoadedValue ? R.dimen.fab_margin : R.dimen.zero_dp);
        } else {
            elevation = 0.0F;
        }

        int titleBackgroundColor;
        int thumbVisibility;
        boolean missionNull;
        if ((dirtyFlags & 0x12L) != 0L) {
            String missionGrid_now = null;
            if (mission != null) {
                missionGrid_now = mission.getGrid_now();
            }
            missionNull = mission == null;
            if((dirtyFlags & 0x12L) != 0L) {
                // The 0x80 bit set here for a present mission is what later lets the title be
                // read.
                dirtyFlags |= missionNull ? 0x1100L : 0x880L;
            }
            boolean missionGrid_nowIsZero = false;
            if (missionGrid_now != null) {
                // Only the exact string "0" shows the thumbnail; null or any other value, such as
                // "00", hides it.
                missionGrid_nowIsZero = missionGrid_now.equals("0");
            }
            if((dirtyFlags & 0x12L) != 0L) {
                dirtyFlags |= missionGrid_nowIsZero ? 0x400L : 0x200L;
            }
            // A null mission gets the page_change_hint color behind a title of spaces; a present
            // mission gets a transparent background.
            titleBackgroundColor = ViewDataBinding.getColorFromResource(mboundView3,
                    missionNull ? R.color.page_change_hint : android.R.color.transparent);
            thumbVisibility = missionGrid_nowIsZero ? View.VISIBLE : View.GONE;
        } else {
            // These defaults never reach a view, because the writes below use the same 0x12 mask.
            thumbVisibility = 0;
            missionNull = false;
            titleBackgroundColor = 0;
        }

        // the title is only read when a mission is present
        String missionM_title = (dirtyFlags & 0x80L) != 0L && mission != null ? mission.getM_title() : null;
        String titleText = (dirtyFlags & 0x12L) != 0L ? missionNull ? "              " : missionM_title : null;

        if ((dirtyFlags & 0x12L) != 0L) {
            this.thumbView.setVisibility(thumbVisibility);
            ViewBindingAdapter.setBackground(this.mboundView3, Converters.convertColorToDrawable(titleBackgroundColor));
            TextViewBindingAdapter.setText(this.mboundView3, titleText);
        }
        if ((dirtyFlags & 0x11L) != 0L) {
            AppUtils.setMarginTop(this.mboundView0, elevation);
        }
        if ((dirtyFlags & 0x18L) != 0L) {
            // Mask 0x18 is the image bit 0x8 plus the invalidate bit 0x10.
            AppUtils.setImageBitmap(this.iconView, image);
        }
    }
}
