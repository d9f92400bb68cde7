/*
 * Binds a reward screen to two variables, a Boolean favorite and a Reward, and pushes them onto an
 * action button, an image, a title text and a container layout. Each setter stores its value, sets
 * a bit in mDirtyFlags (0x1 for favorite, 0x2 for reward) and requests a rebind. invalidateAll
 * uses 0x4. executeBindings later takes and clears the flags under the object lock and updates
 * only the view groups whose bits are set. The constructor calls invalidateAll last, so the first
 * pass refreshes every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.fenveria.tsf.R;

import com.google.android.material.button.MaterialButton;
import com.fenveria.tsf.model.Reward;
import com.fenveria.tsf.util.AppUtils;

public final class FragmentImRewardBindingImpl extends FragmentImRewardBinding {

    /**
     * Maps R.id.content and R.id.relative_layout to slots 5 and 6 of the seven-slot array that
     * mapBindings fills; the constructor reads slot 5 as the WebView.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.content, 5);
        sViewsWithIds.put(R.id.relative_layout, 6);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x4, a bit
     * that both view groups in executeBindings test.
     */
    public long mDirtyFlags = -1L;
    public final RelativeLayout mboundView4;

    public FragmentImRewardBindingImpl(View root, DataBindingComponent bindingComponent) {
        // mapBindings walks the root view and fills a seven-entry array, placing tagged views by
        // index and the two ids above at 5 and 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FragmentImRewardBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root
            , (MaterialButton) bindings[3]
            , (WebView) bindings[5]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.actionButton.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.mboundView4 = (RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.imageView.setTag(null);
        this.titleText.setTag(null);
        // setRootTag links the root view to this binding; invalidateAll must come after the fields
        // are assigned so the scheduled bind finds every view set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Overwrites any pending bits with 0x4 alone. 0x4 lies inside both masks 0x5 and 0x6, so
        // the next pass refreshes the container and the button group.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters and executeBindings use, so a bit set by
        // a setter on another thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 148 routes to setFavorite and 131 to setReward; any other id returns false.
        // The casts throw ClassCastException if the object has a different type.
        if (148 == variableId) {
            setFavorite((Boolean) variable);
        }
        else if (131 == variableId) {
            setReward((Reward) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setFavorite(Boolean Favorite) {
        this.mFavorite = Favorite;
        synchronized(this) {
            // Bit 0x1 is tested through mask 0x5 in executeBindings, so it refreshes only the
            // container visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }

    @Override
    public final void setReward(Reward Reward) {
        this.mReward = Reward;
        synchronized(this) {
            // Bit 0x2 is tested through mask 0x6, so it refreshes the button, image and title but
            // not the container.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, so rebinding here comes only from the setters and
        // invalidateAll.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and clearing in one locked step means a setter that runs during the bind marks a
        // fresh pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean favorite = mFavorite;
        Reward reward = mReward;

        // Example: setFavorite(false) leaves 0x1. Then 0x1 & 0x5 = 1, so favoriteVisibility
        // becomes 8 (View.GONE), and 0x1 & 0x6 = 0 skips the reward block. A null favorite unboxes
        // to false and also hides the container.
        long favoriteDirty = dirtyFlags & 0x5L;
        int favoriteVisibility;
        if (favoriteDirty != 0L) {
            boolean favoriteValue = ViewDataBinding.safeUnbox(favorite);
            if (favoriteDirty != 0L) {
                dirtyFlags |= favoriteValue ? 256L : 128L;
            }
            favoriteVisibility = !favoriteValue ? 8 : 0;
        } else {
            favoriteVisibility = 0;
        }

        long rewardDirty = dirtyFlags & 0x6L;
        String rwImg;
        String mTitle;
        boolean buttonEnabled;
        String buttonText;
        int buttonColor;
        if (rewardDirty != 0L) {
            boolean claimed = false;
            // A null reward yields a null title and image and counts as not claimed, so the button
            // still shows the claim text and stays enabled.
            if (reward != null) {
                mTitle = reward.getM_title();
                claimed = reward.rewardWasClaimed();
                rwImg = reward.getRw_img();
            } else {
                rwImg = null;
                mTitle = null;
            }
            buttonEnabled = !claimed;
            if (rewardDirty != 0L) {
                dirtyFlags |= !claimed ? 80L : 40L;
            }
            // A claimed reward gets the reward_claimed text, the gray_99 tint and a disabled
            // button. Otherwise it gets reward_claim and the color_ef4a23 tint.
            buttonText = !claimed ? actionButton.getResources().getString(R.string.reward_claim) : actionButton.getResources().getString(R.string.reward_claimed);
            buttonColor = ViewDataBinding.getColorFromResource(actionButton, !claimed ? R.color.color_ef4a23 : R.color.gray_99);
        } else {
            rwImg = null;
            buttonText = null;
            mTitle = null;
            buttonEnabled = false;
            buttonColor = 0;
        }

        // The button, image and title are written together, only when the reward bit or the
        // full-invalidate bit is present.
        if ((dirtyFlags & 0x6L) != 0) {
            AppUtils.setBackgroundTint(actionButton, buttonColor);
            actionButton.setEnabled(buttonEnabled);
            TextViewBindingAdapter.setText(actionButton, buttonText);
            AppUtils.loadImage(imageView, rwImg, null);
            TextViewBindingAdapter.setText(titleText, mTitle);
        }
        // The container visibility is written only when the favorite bit or the full-invalidate
        // bit is present.
        if ((dirtyFlags & 0x5L) != 0) {
            mboundView4.setVisibility(favoriteVisibility);
        }
    }
}
