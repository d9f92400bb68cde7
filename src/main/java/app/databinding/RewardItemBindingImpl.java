/*
 * Binds a reward card from a favorite flag and a Reward. The constructor maps a five-slot array,
 * with slots 3 and 4 found by id, clears the marker tags and calls invalidateAll. setFavorite sets
 * bit 0x1 and setReward bit 0x2, and invalidateAll sets 0x10. executeBindings takes the bits under
 * the lock. Favorite or full invalidation sets the card's top margin. Reward or full invalidation
 * sets the title text and background and the claim label and its color.
 */
package app.databinding;

import android.content.res.Resources;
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
import com.fenveria.tsf.model.Reward;
import com.fenveria.tsf.util.AppUtils;

public final class RewardItemBindingImpl extends RewardItemBinding  {

    /**
     * Gives the views reached by id their slots 3 and 4 in the bindings array; slots 0 to 2 are
     * filled from tagged views.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.reward_item_image_view, 3);
        sViewsWithIds.put(R.id.container, 4);
    }
    // views
    @NonNull
    public final CardView mboundView0;

    public RewardItemBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private RewardItemBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
            , (View) bindings[4]
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        // Sets 0x10 so the first pass runs both the favorite branch (mask 0x11) and the reward
        // branch (mask 0x12).
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 82 and 113 return true without storing anything. The cast still runs, so a value of
        // the wrong type throws ClassCastException instead of being ignored.
        if (55 == variableId) {
            setFavorite((Boolean) variable);
        }
        else if (32 == variableId) {
            setReward((Reward) variable);
        }
        else if (82 == variableId) {
            // accepted, but not used by this layout
            Boolean ignored = (Boolean) variable;
        }
        else if (113 == variableId) {
            // accepted, but not used by this layout
            Bitmap ignoredBitmap = (Bitmap) variable;
        }
        else {
            // Any other id returns false, so the caller knows this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setReward(@Nullable Reward Reward) {
        // Marks bit 0x2; the OR keeps a pending favorite bit.
        this.mReward = Reward;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public final void setFavorite(@Nullable Boolean Favorite) {
        // Marks bit 0x1; the OR keeps a pending reward bit.
        this.mFavorite = Favorite;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing under the lock means a setter racing with this pass sets bits
            // for the next pass instead of losing them.
            mDirtyFlags = 0;
        }
        Boolean favorite = mFavorite;
        Reward reward = mReward;
        float marginFavorite;

        // Example: a true favorite reads R.dimen.fab_margin, while false or null reads
        // R.dimen.zero_dp. The result is a pixel dimension passed to setMarginTop.
        if ((dirtyFlags & 0x11L) != 0) {
            boolean favoriteUnboxed = ViewDataBinding.safeUnbox(favorite);
            if ((dirtyFlags & 0x11L) != 0) {
                // These extra bits, and those set below, go only into the local copy and lie
                // outside the 0x11 and 0x12 masks, so they do not change which branches run.
                dirtyFlags |= favoriteUnboxed ? 0x400L : 0x200L;
            }
            Resources resources = mboundView0.getResources();
            marginFavorite = resources.getDimension(favoriteUnboxed ? R.dimen.fab_margin : R.dimen.zero_dp);
        } else {
            marginFavorite = 0f;
        }
        boolean rewardTitleBlank = false;
        String rewardTitle;
        int textColor;
        String stringRewardsWasclaimed;
        int titleBackground;
        if ((dirtyFlags & 0x12L) != 0) {
            boolean rewardWasClaimed;
            // A null reward counts as unclaimed with a null title, so it gets the claim label and
            // the blank-title background.
            if (reward != null) {
                rewardWasClaimed = reward.rewardWasClaimed();
                rewardTitle = reward.getM_title();
            } else {
                rewardTitle = null;
                rewardWasClaimed = false;
            }
            if ((dirtyFlags & 0x12L) != 0) {
                dirtyFlags |= rewardWasClaimed ? 0x1000L : 0x800L;
            }
            // A claimed reward gets R.color.gray_99 and R.string.reward_claimed; an unclaimed one
            // gets R.color.color_ef4a23 and R.string.reward_claim.
            textColor = ViewDataBinding.getColorFromResource(text, rewardWasClaimed ? R.color.gray_99 : R.color.color_ef4a23);
            // Only a null title counts as blank; an empty string keeps the transparent background
            // and is shown as it is.
            if (rewardTitle == null) {
                rewardTitleBlank = true;
            }
            if ((dirtyFlags & 0x12L) != 0) {
                dirtyFlags |= !rewardWasClaimed ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x12L) != 0) {
                dirtyFlags |= rewardTitleBlank ? 0x4100L : 0x2080L;
            }
            Resources resources = text.getResources();
            stringRewardsWasclaimed = resources.getString(!rewardWasClaimed ? R.string.reward_claim : R.string.reward_claimed);
            titleBackground = rewardTitleBlank ? ViewDataBinding.getColorFromResource(title, R.color.page_change_hint_light)
                    : ViewDataBinding.getColorFromResource(title, android.R.color.transparent);
        } else {
            rewardTitle = null;
            stringRewardsWasclaimed = null;
            textColor = 0;
            titleBackground = 0;
        }
        // Keeps the reward mask result so that the title fix-up and the view writes below test the
        // same bits.
        long rewardFlags = dirtyFlags & 0x12L;
        if (rewardFlags != 0) {
            // a reward without a title shows blank spaces on a colored background
            if (rewardTitleBlank) {
                rewardTitle = "              ";
            }
        } else {
            // Outside the reward branch the title is never written, so nulling it here has no
            // effect on the views.
            rewardTitle = null;
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Applied only when 0x1 or 0x10 was set; the margin is left alone after a reward-only
            // change.
            AppUtils.setMarginTop(this.mboundView0, marginFavorite);
        }
        if (rewardFlags != 0) {
            // All four reward writes run together whenever 0x2 or 0x10 was set, so title,
            // background, label and color stay in step.
            ViewBindingAdapter.setBackground(this.title, Converters.convertColorToDrawable(titleBackground));
            TextViewBindingAdapter.setText(this.title, rewardTitle);
            TextViewBindingAdapter.setText(this.text, stringRewardsWasclaimed);
            this.text.setTextColor(textColor);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
