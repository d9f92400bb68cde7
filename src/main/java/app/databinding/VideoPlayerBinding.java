/*
 * Binds one Boolean variable onto a video card layout, choosing the preview image and the button
 * caption from it. setVisible stores the value, sets bit 0x1 and requests a rebind, while
 * invalidateAll sets 0x2. executeBindings snapshots and clears the bits and, when either bit is
 * set, updates ivPreview and materialButton together. The layout has no nested observable fields,
 * so onFieldChange reports no change for any input.
 */
package app.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenveria.tsf.R;
import com.google.android.material.button.MaterialButton;
import com.fenveria.tsf.util.AppUtils;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class VideoPlayerBinding extends VideoBinding {

    /**
     * Maps three view ids to slots 3 to 5 of the bound-views array, and no included layouts are
     * declared.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_play, 3);
        sViewsWithIds.put(R.id.card_view, 4);
        sViewsWithIds.put(R.id.youtube_player_view, 5);
    }

    public VideoPlayerBinding(DataBindingComponent bindingComponent, View root
            , ImageView ivPlay, ImageView ivPreview
            , YouTubePlayerView youtubePlayerView
            , MaterialButton materialButton) {
        super(bindingComponent, root, ivPlay, ivPreview, youtubePlayerView, materialButton);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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

    /**
     * Only id 92 is accepted, the same id setVisible notifies with. Any other id returns false.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (92 == variableId) {
            setVisible((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The parameter is named AutoPlay, but the value is stored in mVisible, which is the field
     * executeBindings reads.
     */
    @Override
    public final void setVisible(Boolean AutoPlay) {
        this.mVisible = AutoPlay;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean autoPlay = mVisible;
        long autoPlayFlags = dirtyFlags & 3L;
        Drawable previewDrawable;
        String buttonText;
        if (autoPlayFlags != 0L) {
            // safeUnbox turns a null Boolean into false, so null selects the disabled drawable and
            // the button_empty string.
            boolean autoPlayValue = ViewDataBinding.safeUnbox(autoPlay);
            if (autoPlayFlags != 0L) {
                dirtyFlags |= autoPlayValue ? 40L : 20L;
            }
            // true chooses ic_nav_forward and the ok string, and false chooses
            // ic_nav_forward_disabled and button_empty.
            previewDrawable = AppCompatResources.getDrawable(ivPreview.getContext(), autoPlayValue ? R.drawable.ic_nav_forward : R.drawable.ic_nav_forward_disabled);
            Resources resources;
            int textId;
            if (autoPlayValue) {
                resources = materialButton.getResources();
                textId = R.string.ok;
            } else {
                resources = materialButton.getResources();
                textId = R.string.button_empty;
            }
            buttonText = resources.getString(textId);
        } else {
            previewDrawable = null;
            buttonText = null;
        }
        // The image and the caption are updated under the same condition, so they always come from
        // the same value.
        if ((dirtyFlags & 3L) != 0L) {
            AppUtils.setImage(ivPreview, previewDrawable);
            TextViewBindingAdapter.setText(materialButton, buttonText);
        }
    }

    /**
     * Bits: 0x1 means the visible value changed and 0x2 means full invalidation. Mask 3 in
     * executeBindings covers both, and the field is read and written only under synchronized
     * (this).
     */
    public long mDirtyFlags;

    // Variables this binding stores and reads; its base does not declare them.
    public Boolean mAutoPlay;
}
