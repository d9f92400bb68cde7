/*
 * Implements the binding for a mission detail layout that includes a house-type toolbar binding.
 * Each setter stores its value, ORs in its own dirty bit (enabled 4, house 8, loading 16, visible
 * 32, address 64, text 512, mission 1024) and requests a rebind. invalidateAll sets 2048, which
 * every mask in executeBindings contains. executeBindings turns the bits into container and button
 * visibility, button colour and enabled state, image and texts. It forwards enabled, address and
 * house to the toolbar binding, then runs that binding's pending work. The lifecycle owner,
 * invalidation and pending checks are passed on to the toolbar binding as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import com.fenveria.tsf.R;

import com.google.android.material.button.MaterialButton;
import com.fenveria.tsf.emnu.HouseType;
import com.fenveria.tsf.model.Mission;
import com.fenveria.tsf.model.NineGridData;
import com.fenveria.tsf.util.AppUtils;

import java.util.ArrayList;

public final class MissionHouseBinding extends HouseDetailBinding3 {
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        // There are nine binding slots. The root in slot 0 includes the mission_desc layout, whose
        // binding sits in slot 6, and the two ids mapped below fill slots 7 and 8.
        ViewDataBinding.IncludedLayouts includedLayouts2 = new ViewDataBinding.IncludedLayouts(9);
        includedLayouts = includedLayouts2;
        includedLayouts2.setIncludes(0, new String[]{"mission_desc"}, new int[]{6}, new int[]{R.layout.mission_desc});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.content, 7);
        sparseIntArray.put(2131297137, 8);
    }

    @Override // app.databinding.HouseDetailBinding3
    public final void setHouse(HouseType houseType) {
        this.house = houseType;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override // app.databinding.HouseDetailBinding3
    public final void setMission(Mission mission) {
        this.mission = mission;
        synchronized (this) {
            this.dirtyFlags |= 1024;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override // app.databinding.HouseDetailBinding3
    public final void setAddress(String address) {
        this.address = address;
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override // app.databinding.HouseDetailBinding3
    public final void setLoading(Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override // app.databinding.HouseDetailBinding3
    public final void setText(String text) {
        this.text = text;
        synchronized (this) {
            this.dirtyFlags |= 512;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            // Copied and cleared under the lock so that bits set by a setter during this pass
            // survive for the next one.
            this.dirtyFlags = 0;
        }
        Boolean enabledValue = this.enabled;
        HouseType houseType = this.house;
        Boolean loadingValue = this.loading;
        Boolean visibleValue = this.visible;
        String addressValue = this.address;
        String textValue = this.text;
        Mission missionValue = this.mission;
        boolean loadingUnboxed;
        boolean notLoading;
        // Mask 2072 is loading (16), house (8) or a full invalidate (2048). safeUnbox treats a
        // null Boolean as false. When loading is true, bit 4096 is added, which starts the house
        // colour chain below.
        if ((dirty & 2072) != 0) {
            loadingUnboxed = ViewDataBinding.safeUnbox(loadingValue);
            notLoading = !loadingUnboxed;
            if ((dirty & 2072) != 0) {
                dirty |= loadingUnboxed ? 4096 : 8192;
            }
        } else {
            loadingUnboxed = false;
            notLoading = false;
        }
        int containerVisibility;
        // Mask 2080 is visible or a full invalidate. True gives 0 (VISIBLE); false or null gives 8
        // (GONE).
        if ((dirty & 2080) != 0) {
            boolean visibleUnboxed = ViewDataBinding.safeUnbox(visibleValue);
            if ((dirty & 2080) != 0) {
                dirty |= visibleUnboxed ? 2097152 : 1048576;
            }
            containerVisibility = visibleUnboxed ? 0 : 8;
        } else {
            containerVisibility = 0;
        }
        String missionTitle;
        String missionImage;
        int buttonVisibility;
        // Mask 3072 is mission or a full invalidate. A null mission or a null remaining count
        // unboxes to 0, so the button is hidden unless the remaining count is at least 1.
        if ((dirty & 3072) != 0) {
            Integer remaining;
            if (missionValue != null) {
                missionTitle = missionValue.getM_title();
                missionImage = missionValue.getM_img();
                remaining = missionValue.getRw_remainng();
            } else {
                remaining = null;
                missionTitle = null;
                missionImage = null;
            }
            boolean hasRemaining = ViewDataBinding.safeUnbox(remaining) > 0;
            if ((dirty & 3072) != 0) {
                dirty |= hasRemaining ? 32768 : 16384;
            }
            buttonVisibility = hasRemaining ? 0 : 8;
        } else {
            missionTitle = null;
            missionImage = null;
            buttonVisibility = 0;
        }
        // The button colour depends on the house, checked one type after another
        boolean isNtsec;
        // Each test in the chain runs only when the previous one failed. A miss sets the next bit
        // (16777216, then 262144, 4194304, 65536), while a hit sets a different bit, so the chain
        // stops at the first match.
        if ((dirty & 4096) != 0) {
            isNtsec = houseType == HouseType.NTSEC;
            if ((dirty & 4096) != 0) {
                dirty |= isNtsec ? 33554432 : 16777216;
            }
        } else {
            isNtsec = false;
        }
        boolean isNmmst;
        if ((dirty & 16777216) != 0) {
            isNmmst = houseType == HouseType.NMMST;
            if ((dirty & 16777216) != 0) {
                dirty |= isNmmst ? 524288 : 262144;
            }
        } else {
            isNmmst = false;
        }
        boolean isNmns;
        if ((dirty & 262144) != 0) {
            isNmns = houseType == HouseType.NMNS;
            if ((dirty & 262144) != 0) {
                dirty |= isNmns ? 8388608 : 4194304;
            }
        } else {
            isNmns = false;
        }
        boolean isNmmba;
        if ((dirty & 4194304) != 0) {
            isNmmba = houseType == HouseType.NMMBA;
            if ((dirty & 4194304) != 0) {
                dirty |= isNmmba ? 131072 : 65536;
            }
        } else {
            isNmmba = false;
        }
        int houseColor;
        // Reached only when none of NTSEC, NMMST, NMNS and NMMBA matched. NSTM gets color_de648c,
        // and any other house, including null, gets color_2196f3.
        if ((dirty & 65536) != 0) {
            boolean isNstm = houseType == HouseType.NSTM;
            if ((dirty & 65536) != 0) {
                dirty |= isNstm ? 134217728 : 67108864;
            }
            houseColor = ViewDataBinding.getColorFromResource(this.button, isNstm ? R.color.color_de648c : R.color.color_2196f3);
        } else {
            houseColor = 0;
        }
        // This backward pass keeps the colour from the step where the chain stopped. Example:
        // house NMNS with loading true sets 4096, 16777216 and 262144 but not 4194304. The 4194304
        // check therefore resets houseColor to 0, the 262144 check assigns color_00b498, and the
        // two later checks leave it alone because their types did not match.
        if ((dirty & 4194304) != 0) {
            if (isNmmba) {
                houseColor = ViewDataBinding.getColorFromResource(this.button, R.color.color_199fde);
            }
        } else {
            houseColor = 0;
        }
        if ((dirty & 262144) != 0) {
            if (isNmns) {
                houseColor = ViewDataBinding.getColorFromResource(this.button, R.color.color_00b498);
            }
        } else {
            houseColor = 0;
        }
        if ((dirty & 16777216) != 0) {
            if (isNmmst) {
                houseColor = ViewDataBinding.getColorFromResource(this.button, R.color.color_3395b9);
            }
        } else {
            houseColor = 0;
        }
        if ((dirty & 4096) != 0) {
            if (isNtsec) {
                houseColor = ViewDataBinding.getColorFromResource(this.button, R.color.color_f6aa28);
            }
        } else {
            houseColor = 0;
        }
        // When loading is false or null, the button gets color_c2d0dd; when loading is true, it
        // takes houseColor. Outside mask 2072 the value is not applied.
        int buttonColor = (dirty & 2072) != 0
                ? (notLoading ? ViewDataBinding.getColorFromResource(this.button, R.color.color_c2d0dd) : houseColor)
                : 0;
        if ((dirty & 2080) != 0) {
            this.container.setVisibility(containerVisibility);
        }
        // Mask 2052 is enabled or a full invalidate; the value goes to the toolbar binding's
        // selected state.
        if ((dirty & 2052) != 0) {
            this.toolbarBinding.setSelected(enabledValue);
        }
        if ((dirty & 2112) != 0) {
            this.toolbarBinding.setLabel(addressValue);
        }
        if ((dirty & 2056) != 0) {
            this.toolbarBinding.setHouseType(houseType);
        }
        // Image, title and button visibility change together whenever the mission is set or
        // everything is invalidated. AppUtils.loadImage receives null when there is no mission.
        if ((dirty & 3072) != 0) {
            AppUtils.loadImage(this.image, missionImage, null);
            this.button.setVisibility(buttonVisibility);
            TextViewBindingAdapter.setText(this.title, missionTitle);
        }
        if ((dirty & 2072) != 0) {
            AppUtils.setButtonColor(this.button, buttonColor);
        }
        // The button is enabled exactly when loading unboxes to true; null counts as false.
        if ((dirty & 2064) != 0) {
            this.button.setEnabled(loadingUnboxed);
        }
        if ((dirty & 2560) != 0) {
            TextViewBindingAdapter.setText(this.subtitle, textValue);
        }
        // Runs the included toolbar binding's own pending updates after its setters were called
        // above, so its views reflect this pass.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }

    @Override // app.databinding.HouseDetailBinding3
    public final void setVisible(Boolean visible) {
        this.visible = visible;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }

    @Override // app.databinding.HouseDetailBinding3
    public final void setEnabled(Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(150);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The holder also counts as pending when only the included toolbar binding has work.
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 2048 alone is enough, since every mask in
            // executeBindings contains it. The toolbar binding is invalidated too, so both
            // refresh.
            this.dirtyFlags = 2048;
        }
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Local field 0 is the included toolbar binding. fieldId 0 marks the whole object changed,
        // which sets bit 1 and returns true so that a rebind follows.
        if (localFieldId != 0) {
            return false;
        }
        HouseTypeBinding4 houseTypeBinding4 = (HouseTypeBinding4) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwards the owner so the included binding observes with the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        // 102 is accepted and ignored. 26 and 103 store count and items without setting a dirty
        // bit or requesting a rebind. The remaining known ids go through the setters above, and
        // unknown ids return false.
        if (102 == variableId) {
            NineGridData nineGridData = (NineGridData) variable;
        } else if (150 == variableId) {
            setEnabled((Boolean) variable);
        } else if (71 == variableId) {
            setHouse((HouseType) variable);
        } else if (93 == variableId) {
            setLoading((Boolean) variable);
        } else if (148 == variableId) {
            setVisible((Boolean) variable);
        } else if (91 == variableId) {
            setAddress((String) variable);
        } else if (26 == variableId) {
            this.count = (Integer) variable;
        } else if (103 == variableId) {
            this.items = (ArrayList) variable;
        } else if (95 == variableId) {
            setText((String) variable);
        } else if (90 != variableId) {
            return false;
        } else {
            setMission((Mission) variable);
        }
        return true;
    }

    /**
     * No views are looked up here; the constructor hands the views it receives and the toolbar
     * binding straight to the superclass.
     */
    public MissionHouseBinding(DataBindingComponent dataBindingComponent, View view, WebView webView, RelativeLayout relativeLayout, HouseTypeBinding4 houseTypeBinding4, ImageView imageView, RecyclerView recyclerView, MaterialButton materialButton, TextView textView, TextView textView2) {
        super(dataBindingComponent, view, webView, relativeLayout, houseTypeBinding4, imageView, recyclerView, materialButton, textView, textView2);
    }
}
