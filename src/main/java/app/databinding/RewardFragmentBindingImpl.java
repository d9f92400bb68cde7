/*
 * Implements the binding for a reward layout. The public constructor finds the views through
 * mapBindings and calls invalidateAll. setFlag and setReward each store a value, set bit 1 or 2
 * and request a rebind. executeBindings uses the flag for the container's visibility, and the
 * reward for the button's text, colour and enabled state plus the image and title.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.fenveria.tsf.R;

import com.google.android.material.button.MaterialButton;
import com.fenveria.tsf.model.Reward;
import com.fenveria.tsf.util.AppUtils;

public final class RewardFragmentBindingImpl extends RewardBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 4 before any
     * binding pass.
     */
    public long dirtyFlags = -1L;
    public final RelativeLayout containerLayout;

    static {
        viewIdMap.put(R.id.content, 5);
        viewIdMap.put(R.id.relative_layout, 6);
    }

    public RewardFragmentBindingImpl(View view, DataBindingComponent dataBindingComponent) {
        // mapBindings walks the view tree into a 7-slot array: tagged views go in by their tag
        // index, and content and relative_layout go in by the map above.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, null, viewIdMap));
    }

    private RewardFragmentBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (MaterialButton) bindings[3], (WebView) bindings[5], (ImageView) bindings[1], (TextView) bindings[2]);
        ProgressBar progressBar = (ProgressBar) bindings[6];
        // Removes the tags that marked these views for mapBindings.
        this.button.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.containerLayout = (RelativeLayout) bindings[4];
        this.containerLayout.setTag(null);
        this.image.setTag(null);
        this.label.setTag(null);
        // Attaches this binding to the root view so it can be found from the view; invalidateAll
        // then schedules the first full pass.
        setRootTag(view);
        invalidateAll();
    }

    @Override // app.databinding.RewardBinding
    public final void setReward(Reward reward) {
        this.reward = reward;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }

    @Override // app.databinding.RewardBinding
    public final void setFlag(Boolean flag) {
        this.flag = flag;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean flagValue = this.flag;
        Reward rewardValue = this.reward;
        // Mask 5 is flag (1) or a full invalidate (4), and a null flag unboxes to false.
        // containerVisibility is computed on every pass but applied only under the same mask: true
        // gives 0 (VISIBLE), otherwise 8 (GONE).
        boolean flagUnboxed = (dirty & 5) != 0 ? ViewDataBinding.safeUnbox(flagValue) : false;
        if ((dirty & 5) != 0) {
            dirty |= flagUnboxed ? 256 : 128;
        }
        int containerVisibility = flagUnboxed ? 0 : 8;
        String rewardImage;
        String rewardTitle;
        String buttonText;
        int buttonColor;
        boolean buttonEnabled;
        // Mask 6 is reward (2) or a full invalidate. A null reward counts as unclaimed, so the
        // button is enabled with the reward_claim text and color_ef4a23, while image and title are
        // cleared to null. A claimed reward disables the button and shows reward_claimed with
        // gray_99.
        if ((dirty & 6) != 0) {
            boolean claimed;
            if (rewardValue != null) {
                rewardTitle = rewardValue.getM_title();
                claimed = rewardValue.rewardWasClaimed();
                rewardImage = rewardValue.getRw_img();
            } else {
                claimed = false;
                rewardImage = null;
                rewardTitle = null;
            }
            buttonEnabled = !claimed;
            if ((dirty & 6) != 0) {
                if (!claimed) {
                    dirty |= 80;
                } else {
                    dirty |= 40;
                }
            }
            if (!claimed) {
                buttonText = this.button.getResources().getString(R.string.reward_claim);
            } else {
                buttonText = this.button.getResources().getString(R.string.reward_claimed);
            }
            buttonColor = ViewDataBinding.getColorFromResource(this.button, !claimed ? R.color.color_ef4a23 : R.color.gray_99);
        } else {
            rewardTitle = null;
            rewardImage = null;
            buttonText = null;
            buttonColor = 0;
            buttonEnabled = false;
        }
        // All five reward-driven updates run together, so a reward change refreshes the button,
        // image and label at once.
        if ((dirty & 6) != 0) {
            AppUtils.setButtonColor(this.button, buttonColor);
            this.button.setEnabled(buttonEnabled);
            TextViewBindingAdapter.setText(this.button, buttonText);
            AppUtils.loadImage(this.image, rewardImage, null);
            TextViewBindingAdapter.setText(this.label, rewardTitle);
        }
        if ((5 & dirty) != 0) {
            this.containerLayout.setVisibility(containerVisibility);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // 4 is the bit both masks test, so after invalidateAll the next pass refreshes the
            // container and every reward view.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        // 148 reaches setFlag and 131 reaches setReward; any other id returns false and is left
        // unhandled.
        if (148 == variableId) {
            setFlag((Boolean) variable);
        } else if (131 != variableId) {
            return false;
        } else {
            setReward((Reward) variable);
        }
        return true;
    }
}
