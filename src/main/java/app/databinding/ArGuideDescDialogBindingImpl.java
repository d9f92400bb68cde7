/*
 * Binds a guide dialog layout to seven variables: a house type, four bitmaps, a guide info object
 * and an index. Each setter stores its value in the superclass field, sets one bit in mDirtyFlags
 * under the object's lock, notifies its property id and asks for a rebind. executeBindings later
 * takes and clears those bits, and it updates only the views whose inputs changed. The house type
 * picks one of six color sets for the action button, the content background and the title text.
 * Each bitmap fills one of four image views and tints that view's background by whether the bitmap
 * is null, and the index decides how many of four cards show.
 */
package app.databinding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import com.fenveria.tsf.R;

import com.google.android.material.button.MaterialButton;
import com.fenveria.tsf.emnu.HouseType;
import com.fenveria.tsf.model.GallaTroInfo;
import com.fenveria.tsf.util.AppUtils;

/**
 * Dirty bits used across this class: 0x1 house type, 0x2 main image, 0x4 thumb image, 0x8 QR
 * image, 0x10 guide info, 0x20 share image, 0x40 index and 0x80 for a full rebind. Every mask
 * tested in executeBindings includes 0x80, so a full rebind refreshes every view.
 */
public final class ArGuideDescDialogBindingImpl extends GallaTroBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView fourthImage;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final ImageView thirdImage;
    /**
     * Starts at -1, but the constructor's invalidateAll call replaces it with 0x80 before any
     * binding runs. It is read and written only inside synchronized (this) blocks.
     */
    public long mDirtyFlags = -1L;

    static {
        // Maps view ids to binding slots 13 to 17. Slot 13 is later cast to the image view and
        // slot 15 to the web view that are passed to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_view, 13);
        sViewsWithIds.put(2131296482, 14);
        sViewsWithIds.put(R.id.content, 15);
        sViewsWithIds.put(R.id.guideline3, 16);
        sViewsWithIds.put(R.id.guideline4, 17);
    }

    public ArGuideDescDialogBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks the root view into an 18-slot array and places the views listed in
        // sViewsWithIds at their mapped slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ArGuideDescDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The superclass receives the views it exposes as fields, taken from fixed slots. A slot
        // holding a view of another type fails its cast with ClassCastException.
        super(bindingComponent, root,
                (CardView) bindings[4],
                (CardView) bindings[6],
                (CardView) bindings[8],
                (CardView) bindings[10],
                (ImageView) bindings[13],
                (ConstraintLayout) bindings[2],
                (WebView) bindings[15],
                (MaterialButton) bindings[12],
                (TextView) bindings[3],
                (TextView) bindings[1]);
        // Clears the tag on each bound view once mapBindings has placed it. This covers the
        // superclass views, the root layout and the four images below.
        this.cardMain.setTag(null);
        this.cardInfo.setTag(null);
        this.cardMap.setTag(null);
        this.cardShare.setTag(null);
        this.contentLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The images in slots 11, 5, 7 and 9 show the share, main, thumb and QR bitmaps
        // respectively in executeBindings.
        this.firstImage = (ImageView) bindings[11];
        this.firstImage.setTag(null);
        this.secondImage = (ImageView) bindings[5];
        this.secondImage.setTag(null);
        this.thirdImage = (ImageView) bindings[7];
        this.thirdImage.setTag(null);
        this.fourthImage = (ImageView) bindings[9];
        this.fourthImage.setTag(null);
        this.actionButton.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then schedules the
        // first full pass with bit 0x80.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void setGuideInfo(@Nullable GallaTroInfo guideInfo) {
        // Each setter follows the same order: store the value, set its dirty bit under the lock,
        // notify the property id, then request a rebind so executeBindings picks up the bit. Guide
        // info uses bit 0x10 and property id 7.
        this.mGuideInfo = guideInfo;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public final void setHouseType(@Nullable HouseType type) {
        // House type uses bit 0x1 and property id 71, and setVariable routes that same id back to
        // this setter.
        this.mHouseType = type;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public final void setMainImage(@Nullable Bitmap mainImage) {
        this.mMainImage = mainImage;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    public final void setThumbImage(@Nullable Bitmap thumbImage) {
        this.mThumbImage = thumbImage;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(115);
        super.requestRebind();
    }

    @Override
    public final void setQrImage(@Nullable Bitmap qrImage) {
        this.mQrImage = qrImage;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Reads the dirty bits and derives colors, visibility and text from the current variables,
        // then writes only to views whose masks match. Bits above 0x80 are set only in the local
        // flags copy. They record which branch of a condition was taken, so later checks can test
        // one bit instead of recomputing the condition.
        long flags = 0L;
        HouseType houseType;
        Bitmap mainImage;
        Bitmap thumbImage;
        Bitmap qrImage;
        GallaTroInfo guideInfo;
        Bitmap shareImage;
        Integer integer;
        // Taking and zeroing the bits in one locked block means a setter that runs afterwards
        // marks its bit for the next pass instead of losing it.
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        houseType = this.mHouseType;
        mainImage = this.mMainImage;
        thumbImage = this.mThumbImage;
        qrImage = this.mQrImage;
        guideInfo = this.mGuideInfo;
        shareImage = this.mShareImage;
        integer = this.mIndex;

        long dirtyFlags;
        boolean castFlags;
        boolean objectNull;
        int objectNullI;
        boolean objectNull1;
        int objectNullI1;
        boolean castFlags2;
        int objectNullI2;
        int objectNullI3;
        String argsTitle;
        int objectNullI4;
        boolean castFlags4;
        int i2;
        boolean indexCount;
        boolean intToInt;
        int int1;
        int int2;
        boolean isNMMST;
        boolean isNMNS;
        boolean isNMMBA;
        int viewVisible;
        int viewInvisible;
        int lv;
        int infoColor2;

        // House type check, run when bit 0x1 or 0x80 is set. NTSEC sets its own branch bits. Any
        // other value, null included, sets 0x40000000000, 0x1000000 and 0x100000, which start the
        // NMMST tests below.
        dirtyFlags = (flags & 0x81L);
        castFlags = false;
        if (dirtyFlags != 0L) {
            castFlags = (houseType == HouseType.NTSEC);
            if (dirtyFlags != 0L) {
                if (castFlags) {
                    flags |= 0x80002200000L;
                } else {
                    flags |= 0x40001100000L;
                }
            }
        }
        objectNull = false;
        objectNullI = 0;
        // Main image: a null bitmap gives the second image's background the page_change_hint_light
        // color, and a non-null one gives it the other color resource. The tint is applied further
        // down, together with the bitmap.
        dirtyFlags = (flags & 0x82L);
        if (dirtyFlags != 0L) {
            objectNull = (mainImage == null);
            if (dirtyFlags != 0L) {
                if (objectNull) {
                    flags |= 0x200L;
                } else {
                    flags |= 0x100L;
                }
            }
            if (objectNull) {
                objectNullI = ViewDataBinding.getColorFromResource(this.secondImage, R.color.page_change_hint_light);
            } else {
                objectNullI = ViewDataBinding.getColorFromResource(this.secondImage, 17170445);
            }
        }
        objectNull1 = false;
        objectNullI1 = 0;
        dirtyFlags = (flags & 0x84L);
        if (dirtyFlags != 0L) {
            // Same rule for the thumb image on the third image view, under bit 0x4.
            objectNull1 = (thumbImage == null);
            if (dirtyFlags != 0L) {
                if (objectNull1) {
                    flags |= 0x8000000000000L;
                } else {
                    flags |= 0x4000000000000L;
                }
            }
            if (objectNull1) {
                objectNullI1 = ViewDataBinding.getColorFromResource(this.thirdImage, R.color.page_change_hint_light);
            } else {
                objectNullI1 = ViewDataBinding.getColorFromResource(this.thirdImage, 17170445);
            }
        }
        castFlags2 = false;
        objectNullI2 = 0;
        dirtyFlags = (flags & 0x88L);
        if (dirtyFlags != 0L) {
            // Same rule for the QR image on the fourth image view, under bit 0x8.
            castFlags2 = (qrImage == null);
            if (dirtyFlags != 0L) {
                if (castFlags2) {
                    flags |= 0x20000000000L;
                } else {
                    flags |= 0x10000000000L;
                }
            }
            if (castFlags2) {
                objectNullI2 = ViewDataBinding.getColorFromResource(this.fourthImage, R.color.page_change_hint_light);
            } else {
                objectNullI2 = ViewDataBinding.getColorFromResource(this.fourthImage, 17170445);
            }
        }
        // Subtitle text comes from getArTitle on the guide info, and a null guide info gives null
        // text.
        dirtyFlags = (flags & 0x90L);
        if (dirtyFlags != 0L) {
            if (guideInfo != null) {
                argsTitle = guideInfo.getArTitle();
            } else {
                argsTitle = null;
            }
        } else {
            argsTitle = null;
        }
        objectNull1 = false;
        objectNullI3 = 0;
        dirtyFlags = (flags & 0xa0L);
        if (dirtyFlags != 0L) {
            // Same rule for the share image on the first image view, under bit 0x20.
            objectNull1 = (shareImage == null);
            if (dirtyFlags != 0L) {
                if (objectNull1) {
                    flags |= 0x800000000L;
                } else {
                    flags |= 0x400000000L;
                }
            }
            if (objectNull1) {
                objectNullI3 = ViewDataBinding.getColorFromResource(this.firstImage, R.color.page_change_hint_light);
            } else {
                objectNullI3 = ViewDataBinding.getColorFromResource(this.firstImage, 17170445);
            }
        }
        objectNull1 = false;
        objectNullI4 = 0;
        castFlags4 = false;
        i2 = 0;
        int1 = 0;
        int2 = 0;
        dirtyFlags = (flags & 0xc0L);
        if (dirtyFlags != 0L) {
            // Index thresholds, with null unboxed to 0: above 0 shows cardMain, above 1 cardInfo,
            // above 2 cardMap and above 3 cardShare. For index 2, cardMain and cardInfo get 0,
            // while cardMap and cardShare get 4.
            objectNull1 = (ViewDataBinding.safeUnbox(integer) > 2);
            castFlags4 = (ViewDataBinding.safeUnbox(integer) > 1);
            indexCount = (ViewDataBinding.safeUnbox(integer) > 3);
            intToInt = (ViewDataBinding.safeUnbox(integer) > 0);

            if (dirtyFlags != 0L) {
                if (objectNull1) {
                    flags |= 0x200000000000L;
                } else {
                    flags |= 0x100000000000L;
                }
            }
            if ((flags & 0xc0L) != 0L) {
                if (castFlags4) {
                    flags |= 0x2000L;
                } else {
                    flags |= 0x1000L;
                }
            }
            if ((flags & 0xc0L) != 0L) {
                if (indexCount) {
                    flags |= 0x8000L;
                } else {
                    flags |= 0x4000L;
                }
            }
            if ((flags & 0xc0L) != 0L) {
                if (intToInt) {
                    flags |= 0x80000000L;
                } else {
                    flags |= 0x40000000L;
                }
            }
            // 0 is View.VISIBLE and 4 is View.INVISIBLE, so hidden cards still take up their
            // layout space.
            i2 = objectNull1 ? 0 : 4;
            objectNullI4 = castFlags4 ? 0 : 4;
            int1 = indexCount ? 0 : 4;
            int2 = intToInt ? 0 : 4;
        }
        viewVisible = 0;
        viewInvisible = 0;
        lv = 0;
        infoColor2 = 0;

        isNMMST = false;
        // House type colors form a chain in which each stage runs only if the previous type did
        // not match, as marked by the false-branch bits that stage set. The order is NTSEC, NMMST,
        // NMNS, NMMBA, NSTM, then a default set.
        dirtyFlags = (flags & 0x40001100000L);
        if (dirtyFlags != 0L) {
            isNMMST = (houseType == HouseType.NMMST);
            if ((flags & 0x40000000000L) != 0L) {
                if (isNMMST) {
                    flags |= 0x800L;
                } else {
                    flags |= 0x400L;
                }
            }
            if ((flags & 0x100000L) != 0L) {
                if (isNMMST) {
                    flags |= 0x20000000L;
                } else {
                    flags |= 0x10000000L;
                }
            }
            if ((flags & 0x1000000L) != 0L) {
                if (isNMMST) {
                    flags |= 0x2000000000L;
                } else {
                    flags |= 0x1000000000L;
                }
            }
        }
        isNMNS = false;
        // Runs when NMMST did not match and tests the three bits that stage set on its false
        // branch.
        dirtyFlags = (flags & 0x1010000400L);
        if (dirtyFlags != 0L) {
            isNMNS = (houseType == HouseType.NMNS);
            if ((flags & 0x400L) != 0L) {
                if (isNMNS) {
                    flags |= 0x800000L;
                } else {
                    flags |= 0x400000L;
                }
            }
            if ((flags & 0x1000000000L) != 0L) {
                if (isNMNS) {
                    flags |= 0x200000000L;
                } else {
                    flags |= 0x100000000L;
                }
            }
            if ((flags & 0x10000000L) != 0L) {
                if (isNMNS) {
                    flags |= 0x8000000000L;
                } else {
                    flags |= 0x4000000000L;
                }
            }
        }
        isNMMBA = false;
        // Runs when NMNS did not match, following the same pattern for NMMBA.
        dirtyFlags = (flags & 0x4100400000L);
        if (dirtyFlags != 0L) {
            isNMMBA = (houseType == HouseType.NMMBA);
            if ((flags & 0x400000L) != 0L) {
                if (isNMMBA) {
                    flags |= 0x8000000L;
                } else {
                    flags |= 0x4000000L;
                }
            }
            if ((flags & 0x100000000L) != 0L) {
                if (isNMMBA) {
                    flags |= 0x800000000000L;
                } else {
                    flags |= 0x400000000000L;
                }
            }
            if ((flags & 0x4000000000L) != 0L) {
                if (isNMMBA) {
                    flags |= 0x2000000000000L;
                } else {
                    flags |= 0x1000000000000L;
                }
            }
        }
        // Last stage: NSTM gets its colors here. Any other value, null included, gets color_2196f3
        // for the button, color_202196f3 for the background and gray_33 for the title.
        dirtyFlags = (flags & 0x1400004000000L);
        if (dirtyFlags != 0L) {
            boolean isNSTM = (houseType == HouseType.NSTM);
            if ((flags & 0x4000000L) != 0L) {
                if (isNSTM) {
                    flags |= 0x20000L;
                } else {
                    flags |= 0x10000L;
                }
            }
            if ((flags & 0x400000000000L) != 0L) {
                if (isNSTM) {
                    flags |= 0x80000L;
                } else {
                    flags |= 0x40000L;
                }
            }
            if ((flags & 0x1000000000000L) != 0L) {
                if (isNSTM) {
                    flags |= 0x20000000000000L;
                } else {
                    flags |= 0x10000000000000L;
                }
            }
            if ((flags & 0x4000000L) != 0L) {
                viewVisible = isNSTM ? ViewDataBinding.getColorFromResource(this.actionButton, R.color.color_de648c) :
                        ViewDataBinding.getColorFromResource(this.actionButton, R.color.color_2196f3);
            }
            if ((flags & 0x400000000000L) != 0L) {
                if (isNSTM) {
                    viewInvisible = ViewDataBinding.getColorFromResource(this.contentLayout, R.color.color_20ed4478);
                } else {
                    viewInvisible = ViewDataBinding.getColorFromResource(this.contentLayout, R.color.color_202196f3);
                }
            }
            if ((flags & 0x1000000000000L) != 0L) {
                if (isNSTM) {
                    infoColor2 = ViewDataBinding.getColorFromResource(this.titleText, R.color.color_bf3c67);
                } else {
                    infoColor2 = ViewDataBinding.getColorFromResource(this.titleText, R.color.gray_33);
                }
            }
        }
        // Each check below resets its value to 0 when its branch bit is clear. If the bit is set
        // but that type does not match, the current value stays. Once a stage fails, the chain
        // sets every later stage's bits, so the matching stage's color survives the remaining
        // checks.
        if ((flags & 0x400000L) != 0L) {
            if (isNMMBA) {
                viewVisible = ViewDataBinding.getColorFromResource(this.actionButton, R.color.color_199fde);
            }
        } else {
            viewVisible = 0;
        }
        if ((flags & 0x100000000L) != 0L) {
            if (isNMMBA) {
                viewInvisible = ViewDataBinding.getColorFromResource(this.contentLayout, R.color.color_20199fde);
            }
        } else {
            viewInvisible = 0;
        }
        if ((flags & 0x4000000000L) != 0L) {
            if (isNMMBA) {
                infoColor2 = ViewDataBinding.getColorFromResource(this.titleText, R.color.color_057fcb);
            }
        } else {
            infoColor2 = 0;
        }
        if ((flags & 0x400L) != 0L) {
            if (isNMNS) {
                viewVisible = ViewDataBinding.getColorFromResource(this.actionButton, R.color.color_00b498);
            }
        } else {
            viewVisible = 0;
        }
        if ((flags & 0x1000000000L) != 0L) {
            if (isNMNS) {
                viewInvisible = ViewDataBinding.getColorFromResource(this.contentLayout, R.color.color_2000b498);
            }
        } else {
            viewInvisible = 0;
        }
        if ((flags & 0x10000000L) != 0L) {
            if (isNMNS) {
                infoColor2 = ViewDataBinding.getColorFromResource(this.titleText, R.color.color_086c5c);
            }
        } else {
            infoColor2 = 0;
        }
        // Trace for NMMST: the NMNS, NMMBA and NSTM stages never run, so the six earlier checks
        // reset all three values to 0. These three checks then set color_3395b9, color_0a3c6c and
        // color_203395b9.
        if ((flags & 0x40000000000L) != 0L) {
            if (isNMMST) {
                viewVisible = ViewDataBinding.getColorFromResource(this.actionButton, R.color.color_3395b9);
            }
        } else {
            viewVisible = 0;
        }
        if ((flags & 0x100000L) != 0L) {
            if (isNMMST) {
                infoColor2 = ViewDataBinding.getColorFromResource(this.titleText, R.color.color_0a3c6c);
            }
        } else {
            infoColor2 = 0;
        }
        if ((flags & 0x1000000L) != 0L) {
            if (isNMMST) {
                viewInvisible = ViewDataBinding.getColorFromResource(this.contentLayout, R.color.color_203395b9);
            }
        } else {
            viewInvisible = 0;
        }
        // NTSEC is applied last and overrides the chain: the title gets color_dd6d1b, the
        // background color_20f6aa28 and the button color_f6aa28. For other types, lv takes the
        // background chosen by the chain.
        dirtyFlags = (flags & 0x81L);
        if (dirtyFlags != 0L) {
            if (castFlags) {
                infoColor2 = ViewDataBinding.getColorFromResource(this.titleText, R.color.color_dd6d1b);
            }
            lv = castFlags ? ViewDataBinding.getColorFromResource(this.contentLayout, R.color.color_20f6aa28) : viewInvisible;
            viewVisible = castFlags ? ViewDataBinding.getColorFromResource(this.actionButton, R.color.color_f6aa28) : viewVisible;
        } else {
            viewVisible = 0;
            infoColor2 = 0;
            lv = 0;
        }
        // Card visibility is written only when the index or a full rebind is pending.
        dirtyFlags = (flags & 0xc0L);
        if (dirtyFlags != 0L) {
            this.cardMain.setVisibility(int2);
            this.cardInfo.setVisibility(objectNullI4);
            this.cardMap.setVisibility(i2);
            this.cardShare.setVisibility(int1);
        }
        // Colors are written only when the house type or a full rebind is pending. The background
        // becomes a color drawable, and the button color goes through AppUtils.setButtonColor.
        if ((flags & 0x81L) != 0L) {
            ViewBindingAdapter.setBackground(this.contentLayout, Converters.convertColorToDrawable(lv));
            AppUtils.setButtonColor(this.actionButton, viewVisible);
            this.titleText.setTextColor(infoColor2);
        }
        // Only a full rebind sets the ic_no_fun_card background on the four images; later passes
        // change only their tint and bitmap.
        if ((flags & 0x80L) != 0L) {
            Context context = this.firstImage.getContext();
            Drawable d1 = AppCompatResources.getDrawable(context, R.drawable.ic_no_fun_card);
            this.firstImage.setBackground(d1);
            context = this.secondImage.getContext();
            d1 = AppCompatResources.getDrawable(context, R.drawable.ic_no_fun_card);
            this.secondImage.setBackground(d1);
            context = this.thirdImage.getContext();
            d1 = AppCompatResources.getDrawable(context, R.drawable.ic_no_fun_card);
            this.thirdImage.setBackground(d1);
            context = this.fourthImage.getContext();
            d1 = AppCompatResources.getDrawable(context, R.drawable.ic_no_fun_card);
            this.fourthImage.setBackground(d1);
        }
        if ((flags & 0xa0L) != 0L) {
            // setBackgroundTintList exists from API 21, so on older builds only the bitmap is set.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                ColorStateList csl = Converters.convertColorToColorStateList(objectNullI3);
                this.firstImage.setBackgroundTintList(csl);
            }
            AppUtils.setImageBitmap(this.firstImage, shareImage);
        }
        if ((flags & 0x82L) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                ColorStateList csl = Converters.convertColorToColorStateList(objectNullI);
                this.secondImage.setBackgroundTintList(csl);
            }
            AppUtils.setImageBitmap(this.secondImage, mainImage);
        }
        if ((flags & 0x84L) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                ColorStateList csl = Converters.convertColorToColorStateList(objectNullI1);
                this.thirdImage.setBackgroundTintList(csl);
            }
            AppUtils.setImageBitmap(this.thirdImage, thumbImage);
        }
        if ((flags & 0x88L) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                ColorStateList csl = Converters.convertColorToColorStateList(objectNullI2);
                this.fourthImage.setBackgroundTintList(csl);
            }
            AppUtils.setImageBitmap(this.fourthImage, qrImage);
        }
        // The guide info title goes to the subtitle text view, not the title text view.
        if ((flags & 0x90L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, argsTitle);
        }
    }

    @Override
    public final void setShareImage(@Nullable Bitmap shareImage) {
        // Share image uses bit 0x20 and property id 117.
        this.mShareImage = shareImage;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    public final void setIndex(@Nullable Integer index) {
        // Index uses bit 0x40 and property id 118.
        this.mIndex = index;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(118);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        // Replaces all pending bits with 0x80 rather than adding to them. Because every mask in
        // executeBindings includes 0x80, the next pass still covers every variable.
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        if (71 == variableId) {
            this.setHouseType((HouseType) variable);
        } else if (114 == variableId) {
            this.setMainImage((Bitmap) variable);
        } else if (115 == variableId) {
            this.setThumbImage((Bitmap) variable);
        } else if (116 == variableId) {
            this.setQrImage((Bitmap) variable);
        } else if (7 == variableId) {
            this.setGuideInfo((GallaTroInfo) variable);
        } else if (117 == variableId) {
            this.setShareImage((Bitmap) variable);
        } else if (118 != variableId) {
            return false;
        } else {
            this.setIndex((Integer) variable);
        }
        return true;
    }
}
