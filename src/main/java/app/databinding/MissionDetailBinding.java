/*
 * Binds a mission detail screen: header visibility, a mission's title and image, a button driven
 * by the remaining reward count, a subtitle, and an included layout binding held in screenArea.
 * Setters store a value, set one dirty bit, notify the property id and request a rebind.
 * executeBindings takes and clears the bits, updates each view whose mask matches, and then runs
 * the included binding's own pass. invalidateAll and hasPendingBindings also reach into
 * screenArea, and setLifecycleOwner passes the owner on to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import com.fenveria.tsf.R;

import com.google.android.material.button.MaterialButton;
import com.fenveria.tsf.model.Mission;
import com.fenveria.tsf.model.NineGridData;
import com.fenveria.tsf.util.AppUtils;

import java.util.ArrayList;

public final class MissionDetailBinding extends NineGridDrawerBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    public static final SparseIntArray VIEW_INDEXES;

    /**
     * Bits: 1 included binding changed, 2 showEmpty, 4 title, 64 loading, 128 showHeader, 256
     * subtitle, 512 mission, 1024 rebind everything. The constructor sets none of them, so the
     * value starts at 0.
     */
    public long dirtyFlags;


    public MissionDetailBinding(DataBindingComponent bindingComponent, View root, WebView body,
                             RelativeLayout header, NineGridWebBinding screenArea, ImageView call,
                             RecyclerView recyclerView, MaterialButton button, TextView titleView, TextView subtitleView) {
        super(bindingComponent, root, body, header, screenArea, call, recyclerView, button,
                titleView, subtitleView);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean showEmpty = this.showEmpty;
        String title = this.title;
        Boolean loading = this.loading;
        Boolean showHeader = this.showHeader;
        String subtitle = this.subtitle;
        Mission mission = this.mission;
        int headerVisibility = 0;
        int buttonVisibility = 0;
        String missionTitle = null;
        String missionImage = null;

        // Mask 1026 is showEmpty bit 2 plus 1024. True shows the header with View.VISIBLE; false
        // or null hides it with View.GONE.
        if ((dirtyFlags & 1026) != 0) {
            boolean showEmptyValue = ViewDataBinding.safeUnbox(showEmpty);
            if ((dirtyFlags & 1026) != 0) {
                if (showEmptyValue) {
                    dirtyFlags |= 16384;
                } else {
                    dirtyFlags |= 8192;
                }
            }
            headerVisibility = showEmptyValue ? View.VISIBLE : View.GONE;
        }

        // Mask 1152 is showHeader bit 128 plus 1024. The block that applies this value checks the
        // same mask, so the false default is never applied on its own.
        boolean buttonEnabled = (dirtyFlags & 1152) != 0 ? ViewDataBinding.safeUnbox(showHeader) : false;

        // Mask 1536 is mission bit 512 plus 1024. A null mission leaves the title, image and
        // remaining count null, and a null count unboxes to 0. For example, a count of 3 shows the
        // button, while 0, a negative count or null gives View.GONE.
        if ((dirtyFlags & 1536) != 0) {
            Integer rewardRemaining = null;
            if (mission != null) {
                missionTitle = mission.getM_title();
                missionImage = mission.getM_img();
                rewardRemaining = mission.getRw_remainng();
            }

            boolean hasRemaining = ViewDataBinding.safeUnbox(rewardRemaining) > 0;
            if ((dirtyFlags & 1536) != 0) {
                if (hasRemaining) {
                    dirtyFlags |= 4096;
                } else {
                    dirtyFlags |= 2048;
                }
            }
            buttonVisibility = hasRemaining ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 1026) != 0) {
            this.header.setVisibility(headerVisibility);
        }

        // Mask 1088 is loading bit 64 plus 1024. Mask 1028 is title bit 4 plus 1024, and the title
        // goes to the included binding's setUrl.
        if ((dirtyFlags & 1088) != 0) {
            this.screenArea.setLoading(loading);
        }

        if ((dirtyFlags & 1028) != 0) {
            this.screenArea.setUrl(title);
        }

        // One mask drives the image, the button visibility and the title text, so all three follow
        // the same mission value.
        if ((dirtyFlags & 1536) != 0) {
            AppUtils.loadImage(this.call, missionImage,
                    null);
            this.button.setVisibility(buttonVisibility);
            TextViewBindingAdapter.setText(this.titleView, missionTitle);
        }
        if ((dirtyFlags & 1152) != 0) {
            this.button.setEnabled(buttonEnabled);
        }
        // Mask 1280 is subtitle bit 256 plus 1024.
        if ((dirtyFlags & 1280) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        // Runs on every pass, after setLoading and setUrl above, so the included binding's own
        // pass sees those values.
        ViewDataBinding.executeBindingsOn(this.screenArea);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, because 1024 is in every mask. The included binding is
            // invalidated as well, so it also has pending work.
            dirtyFlags = 1024;
        }
        screenArea.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding has
        // no bits set.
        if (screenArea.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Local field 0 is the only tracked field, and any other id returns false. A change with
        // fieldId 0 sets bit 1 and reports true; other field ids report false.
        if (localFieldId != 0) {
            return false;
        }
        NineGridWebBinding webBinding = (NineGridWebBinding) object;
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 26 and 103 assign count and items directly, with no dirty bit, notification or
        // rebind. A value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (148 == variableId) {
            setShowEmpty((Boolean) variable);
        } else if (91 == variableId) {
            setTitle((String) variable);
        } else if (26 == variableId) {
            count = (Integer) variable;
        } else if (103 == variableId) {
            items = ((ArrayList) variable);
        } else if (102 == variableId) {
            NineGridData data = (NineGridData) variable;
        } else if (150 == variableId) {
            setLoading((Boolean) variable);
        } else if (93 == variableId) {
            setShowHeader((Boolean) variable);
        } else if (95 == variableId) {
            setSubtitle((String) variable);
        } else if (90 == variableId) {
            setMission((Mission) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        screenArea.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setMission(@Nullable Mission mission) {
        this.mission = mission;
        synchronized (this) {
            dirtyFlags |= 512;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    public final void setShowEmpty(@Nullable Boolean showEmpty) {
        this.showEmpty = showEmpty;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }

    @Override
    public final void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            dirtyFlags |= 256;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public final void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    @Override
    public final void setShowHeader(@Nullable Boolean showHeader) {
        this.showHeader = showHeader;
        synchronized (this) {
            dirtyFlags |= 128;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    public final void setLoading(@Nullable Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            dirtyFlags |= 64;
        }
        notifyPropertyChanged(150);
        super.requestRebind();
    }

    static {
        // The root at index 0 includes im_mission_desc at binding slot 6, out of 9 slots in total.
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(9);
        INCLUDED_LAYOUTS.setIncludes(0, new String[]{"im_mission_desc"},
                new int[]{6}, new int[]{R.layout.im_mission_desc});
        // Views without binding tags go to slots 7 and 8; the second one is looked up by a literal
        // resource id.
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(R.id.content, 7);
        VIEW_INDEXES.put(2131297137, 8);
    }

}
