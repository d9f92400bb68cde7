/*
 * Binds a souvenir detail screen with an image, a row of actions, and buy and share buttons whose
 * colour depends on the house type. Setters and setVariable store a value, set a bit in
 * mDirtyFlags and request a rebind. executeBindings snapshots and clears the bits, then updates
 * only the views tied to set bits. The house type is resolved through a chain of derived bits in
 * which each enum check runs only when the previous one failed, and bit 0x20 from invalidateAll
 * forces every group to run.
 */
package app.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.fenveria.tsf.R;

import com.google.android.material.button.MaterialButton;
import com.fenveria.tsf.emnu.HouseType;
import com.fenveria.tsf.model.Souvenir;
import com.fenveria.tsf.util.AppUtils;

public final class SouvenirFragmentBindingImpl extends SouvenirDetailBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x20. The bits
     * are 0x2 house type, 0x4 image, 0x8 loading, 0x10 click listener and 0x20 everything.
     */
    public long mDirtyFlags = -1L;
    public final RelativeLayout mboundView4;

    static {
        sViewsWithIds.put(2131297121, 5);
        sViewsWithIds.put(2131297487, 6);
        sViewsWithIds.put(R.id.content, 7);
    }

    public SouvenirFragmentBindingImpl(View view, DataBindingComponent dataBindingComponent) {
        // mapBindings collects the 8 indexed views of the layout into an array, using
        // sViewsWithIds for those found by id.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, null, sViewsWithIds));
    }

    private SouvenirFragmentBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Array index 7 is the WebView with R.id.content, 1 the image, 3 and 2 the two buttons, 0
        // the root ConstraintLayout and 4 the action row. Indexes 5 and 6 are mapped but not kept.
        super(dataBindingComponent, view, (WebView) bindings[7], (ImageView) bindings[1], (MaterialButton) bindings[3], (MaterialButton) bindings[2]);
        // Clearing the tags removes the markers the layout used to locate bound views, and the
        // final invalidateAll makes the first pass apply every value.
        this.imageView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView4 = (RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.buyButton.setTag(null);
        this.shareButton.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        HouseType houseType = this.houseType;
        Bitmap bitmap = this.mImage;
        Boolean loading = this.mIsLoading;
        View.OnClickListener onClickListener = this.mClickListener;
        // The button colours depend on the house type; each check only runs when its flag bit was set
        boolean isNtsec;
        // For NTSEC, bits 0x2000 and 0x200 are added, so none of the later enum checks runs and
        // the final step picks color_f6aa28 for both buttons. Any other type adds 0x1100 and moves
        // on to the NMMST check.
        if ((dirtyFlags & 34) != 0) {
            isNtsec = houseType == HouseType.NTSEC;
            if ((dirtyFlags & 34) != 0) {
                dirtyFlags = isNtsec ? dirtyFlags | 8704 : dirtyFlags | 4352;
            }
        } else {
            isNtsec = false;
        }
        boolean showActions;
        int actionsVisibility;
        if ((dirtyFlags & 40) != 0) {
            // safeUnbox turns a null flag into false, so with no loading value the action row is
            // made INVISIBLE (4) and keeps its space; true makes it VISIBLE.
            showActions = ViewDataBinding.safeUnbox(loading);
            if ((dirtyFlags & 40) != 0) {
                if (showActions) {
                    dirtyFlags |= 33554432;
                } else {
                    dirtyFlags |= 16777216;
                }
            }
            actionsVisibility = showActions ? 0 : 4;
        } else {
            showActions = false;
            actionsVisibility = 0;
        }
        boolean isNmmst;
        // This check is reached only for a non-NTSEC type. NMMST adds 0x80 and 0x200000, which
        // skips the later checks; any other type adds 0x40 and 0x100000 to continue.
        if ((dirtyFlags & 4352) != 0) {
            isNmmst = houseType == HouseType.NMMST;
            if ((dirtyFlags & 256) != 0) {
                if (isNmmst) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            if ((dirtyFlags & 4096) != 0) {
                if (isNmmst) {
                    dirtyFlags |= 2097152;
                } else {
                    dirtyFlags |= 1048576;
                }
            }
        } else {
            isNmmst = false;
        }
        boolean isNmns;
        // Likewise, NMNS adds 0x800000 and 0x80000 and stops here, while other types add 0x400000
        // and 0x40000 for the NMMBA check.
        if ((dirtyFlags & 1048640) != 0) {
            isNmns = houseType == HouseType.NMNS;
            if ((dirtyFlags & 1048576) != 0) {
                if (isNmns) {
                    dirtyFlags |= 524288;
                } else {
                    dirtyFlags |= 262144;
                }
            }
            if ((dirtyFlags & 64) != 0) {
                if (isNmns) {
                    dirtyFlags |= 8388608;
                } else {
                    dirtyFlags |= 4194304;
                }
            }
        } else {
            isNmns = false;
        }
        boolean isNmmba;
        // NMMBA adds 0x8000000 and 0x800 and stops here; other types add 0x4000000 and 0x400,
        // which lead to the NSTM choice below.
        if ((dirtyFlags & 4456448) != 0) {
            isNmmba = houseType == HouseType.NMMBA;
            if ((dirtyFlags & 4194304) != 0) {
                if (isNmmba) {
                    dirtyFlags |= 2048;
                } else {
                    dirtyFlags |= 1024;
                }
            }
            if ((dirtyFlags & 262144) != 0) {
                if (isNmmba) {
                    dirtyFlags |= 134217728;
                } else {
                    dirtyFlags |= 67108864;
                }
            }
        } else {
            isNmmba = false;
        }
        int buyColor;
        int shareColor;
        // This is the last branch of the chain: NSTM colours both buttons with color_de648c, and
        // every remaining type gets color_2196f3.
        if ((dirtyFlags & 67109888) != 0) {
            boolean isNstm;
            if (houseType == HouseType.NSTM) {
                isNstm = true;
            } else {
                isNstm = false;
            }
            if ((dirtyFlags & 67108864) != 0) {
                if (isNstm) {
                    dirtyFlags |= 32768;
                } else {
                    dirtyFlags |= 16384;
                }
            }
            if ((dirtyFlags & 1024) != 0) {
                if (isNstm) {
                    dirtyFlags |= 131072;
                } else {
                    dirtyFlags |= 65536;
                }
            }
            if ((dirtyFlags & 67108864) != 0) {
                buyColor = isNstm ? ViewDataBinding.getColorFromResource(this.buyButton, R.color.color_de648c)
                        : ViewDataBinding.getColorFromResource(this.buyButton, R.color.color_2196f3);
            } else {
                buyColor = 0;
            }
            if ((dirtyFlags & 1024) != 0) {
                shareColor = isNstm ? ViewDataBinding.getColorFromResource(this.shareButton, R.color.color_de648c)
                        : ViewDataBinding.getColorFromResource(this.shareButton, R.color.color_2196f3);
            } else {
                shareColor = 0;
            }
        } else {
            shareColor = 0;
            buyColor = 0;
        }
        // These checks run in chain order. Each one overwrites the colour when its type matches,
        // keeps the value when its bit is set but the type differs, or resets it to 0 when its bit
        // is absent. For NMNS, the 0x400000 and 0x40000 steps reset both colours to 0, then the
        // 0x100000 and 0x40 steps set color_00b498.
        if ((dirtyFlags & 4194304) != 0) {
            if (isNmmba) {
                shareColor = ViewDataBinding.getColorFromResource(this.shareButton, R.color.color_199fde);
            }
        } else {
            shareColor = 0;
        }
        if ((dirtyFlags & 262144) != 0) {
            if (isNmmba) {
                buyColor = ViewDataBinding.getColorFromResource(this.buyButton, R.color.color_199fde);
            }
        } else {
            buyColor = 0;
        }
        if ((dirtyFlags & 1048576) != 0) {
            if (isNmns) {
                buyColor = ViewDataBinding.getColorFromResource(this.buyButton, R.color.color_00b498);
            }
        } else {
            buyColor = 0;
        }
        if ((dirtyFlags & 64) != 0) {
            if (isNmns) {
                shareColor = ViewDataBinding.getColorFromResource(this.shareButton, R.color.color_00b498);
            }
        } else {
            shareColor = 0;
        }
        if ((dirtyFlags & 256) != 0) {
            if (isNmmst) {
                shareColor = ViewDataBinding.getColorFromResource(this.shareButton, R.color.color_3395b9);
            }
        } else {
            shareColor = 0;
        }
        if ((dirtyFlags & 4096) != 0) {
            if (isNmmst) {
                buyColor = ViewDataBinding.getColorFromResource(this.buyButton, R.color.color_3395b9);
            }
        } else {
            buyColor = 0;
        }
        int buyButtonColor;
        int shareButtonColor;
        // NTSEC overrides whatever the chain left; other types use the chained colour. Without a
        // type change both stay 0, but they are then not applied.
        if ((dirtyFlags & 34) != 0) {
            shareButtonColor = isNtsec ? ViewDataBinding.getColorFromResource(this.shareButton, R.color.color_f6aa28) : shareColor;
            buyButtonColor = isNtsec ? ViewDataBinding.getColorFromResource(this.buyButton, R.color.color_f6aa28) : buyColor;
        } else {
            buyButtonColor = 0;
            shareButtonColor = 0;
        }
        if ((dirtyFlags & 36) != 0) {
            // Runs only for a new bitmap or a full invalidation, so changing the house type alone
            // does not reload the image.
            AppUtils.loadImage(this.imageView, bitmap);
        }
        if ((dirtyFlags & 40) != 0) {
            this.mboundView4.setVisibility(actionsVisibility);
            // The action row gets both its visibility and the same unboxed flag through AppUtils.
            AppUtils.setSouvenirActionsLoad(this.mboundView4, showActions, null);
        }
        if ((dirtyFlags & 34) != 0) {
            AppUtils.setButtonColor(this.buyButton, buyButtonColor);
            AppUtils.setButtonColor(this.shareButton, shareButtonColor);
        }
        if ((dirtyFlags & 48) != 0) {
            // The same listener is attached to both buttons, so a click on either reaches one
            // handler.
            this.buyButton.setOnClickListener(onClickListener);
            this.shareButton.setOnClickListener(onClickListener);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 0x20 is enough, since that one bit selects every group in executeBindings.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, as this binding records no observed fields.
        return false;
    }

    @Override // app.databinding.SouvenirDetailBinding
    public final void setImage(Bitmap bitmap) {
        this.mImage = bitmap;
        // Bit 0x4 triggers only the image load; the house type colours and the loading state are
        // not recomputed.
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override // app.databinding.SouvenirDetailBinding
    public final void setIsLoading(Boolean value) {
        this.mIsLoading = value;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }

    @Override // app.databinding.SouvenirDetailBinding
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        this.mClickListener = onClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        // Id 32 only stores the souvenir, with no dirty bit or rebind, and executeBindings never
        // reads it. Id 71 sets the house type and bit 0x2 inline. Unknown ids return false.
        if (32 == variableId) {
            this.mSouvenir = (Souvenir) variable;
        } else if (71 == variableId) {
            this.houseType = (HouseType) variable;
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            notifyPropertyChanged(71);
            super.requestRebind();
        } else if (113 == variableId) {
            setImage((Bitmap) variable);
        } else if (148 == variableId) {
            setIsLoading((Boolean) variable);
        } else if (105 != variableId) {
            return false;
        } else {
            setOnClickListener((View.OnClickListener) variable);
        }
        return true;
    }
}
