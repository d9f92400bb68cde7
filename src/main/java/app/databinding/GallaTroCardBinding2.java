/*
 * Binds a guide info object, a visible flag and four bitmaps onto a card with four pattern cards
 * and four image views. The visible flag sets the card's top margin. The guide info's pattern list
 * decides how many pattern cards are shown, and its title fills the title text. Each bitmap goes
 * into its image view, whose background is tinted with a hint colour when the bitmap is null.
 * Every setter stores its value, ORs its own bit into mDirtyFlags under the lock and requests a
 * rebind; executeBindings then takes and clears the flags and touches only the views whose bits
 * are set. The full-rebind bit 0x80 is part of every mask, so invalidateAll refreshes everything
 * and also installs the placeholder backgrounds.
 */
package app.databinding;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.fenveria.tsf.R;
import com.fenveria.tsf.model.GallaTroInfo;
import com.fenveria.tsf.model.ArPattern;
import com.fenveria.tsf.util.AppUtils;

import java.util.ArrayList;

public final class GallaTroCardBinding2 extends GallaTroCardBinding {
    /**
     * Lists views that have an id but no binding expression: title_text, container and one more id
     * given as a raw number take slots 10 to 12 of the mapped array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Bit 0x80 requests a full rebind; the lower bits mark single variables as changed.
    public long mDirtyFlags = -1L;
    public final CardView rootCard;
    public final ImageView coverImage;
    public final ImageView iconImage;
    public final ImageView thumbImage;
    public final ImageView overlayImage;

    static {
        sViewsWithIds.put(R.id.title_text, 10);
        sViewsWithIds.put(R.id.container, 11);
        sViewsWithIds.put(2131296432, 12);
    }

    public GallaTroCardBinding2(View view, DataBindingComponent component) {
        // Thirteen slots cover the ten tagged views in slots 0 to 9 and the three id-only views in
        // slots 10 to 12.
        this(view, component, ViewDataBinding.mapBindings(component, view, 13, null, sViewsWithIds));
    }

    private GallaTroCardBinding2(View view, DataBindingComponent component, Object[] bindings) {
        // The pattern cards sit at the even slots 2 to 8 and the image views at the odd slots 3 to
        // 9.
        super(component, view, (View) bindings[11], (CardView) bindings[2], (CardView) bindings[4],
                (CardView) bindings[6], (CardView) bindings[8], (TextView) bindings[10], (TextView) bindings[1]);
        firstPatternCard.setTag(null);
        secondPatternCard.setTag(null);
        thirdPatternCard.setTag(null);
        fourthPatternCard.setTag(null);
        rootCard = (CardView) bindings[0];
        rootCard.setTag(null);
        coverImage = (ImageView) bindings[3];
        coverImage.setTag(null);
        iconImage = (ImageView) bindings[5];
        iconImage.setTag(null);
        thumbImage = (ImageView) bindings[7];
        thumbImage.setTag(null);
        overlayImage = (ImageView) bindings[9];
        overlayImage.setTag(null);
        titleText.setTag(null);
        setRootTag(view);
        // Starts the first pass with every view marked dirty.
        invalidateAll();
    }

    @Override
    public final void setGuideInfo(GallaTroInfo guideInfo) {
        // Bit 0x8 drives both the pattern-card visibilities and the title's text and background.
        this.mGuideInfo = guideInfo;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public final void setVisible(Boolean visible) {
        // Bit 0x1 affects only the top margin of the root card.
        this.mVisible = visible;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public final void setCoverBitmap(Bitmap coverBitmap) {
        // Bit 0x10 refreshes the cover image and its tint; the icon (0x20), thumb (0x40) and
        // overlay (0x2) setters follow the same pattern.
        this.mCoverBitmap = coverBitmap;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    public final void setIconBitmap(Bitmap iconBitmap) {
        this.mIconBitmap = iconBitmap;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    @Override
    public final void setThumbBitmap(Bitmap thumbBitmap) {
        this.mThumbBitmap = thumbBitmap;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are read and zeroed under the lock, so a setter racing this pass re-marks its
        // bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean visible = this.mVisible;
        Bitmap overlayBitmap = this.mOverlayBitmap;
        GallaTroInfo guideInfo = this.mGuideInfo;
        Bitmap coverBitmap = this.mCoverBitmap;
        Bitmap iconBitmap = this.mIconBitmap;
        Bitmap thumbBitmap = this.mThumbBitmap;
        long visibleDirty = dirtyFlags & 0x81L;
        float cardMargin;
        if (visibleDirty != 0L) {
            // Null counts as not visible; a visible card gets the fab_margin dimension as its top
            // margin and a hidden one gets zero_dp.
            boolean isVisible = ViewDataBinding.safeUnbox(visible);
            if (visibleDirty != 0L) {
                // This and every other branch bit ORed below lies above 0xFF, so none of them
                // changes the outcome of the mask tests that follow.
                dirtyFlags |= isVisible ? 8192L : 4096L;
            }
            Resources resources;
            int dimenId;
            if (isVisible) {
                resources = rootCard.getResources();
                dimenId = R.dimen.fab_margin;
            } else {
                resources = rootCard.getResources();
                dimenId = R.dimen.zero_dp;
            }
            // getDimension returns a pixel value for the current display as a float, and that is
            // what setMarginTop receives.
            cardMargin = resources.getDimension(dimenId);
        } else {
            cardMargin = 0.0F;
        }
        int emptyColorId = R.color.page_change_hint_light;
        long overlayDirty = dirtyFlags & 0x82L;
        int overlayTint;
        if (overlayDirty != 0L) {
            // A missing overlay bitmap tints the background with the hint colour so the
            // placeholder shows through; a present bitmap gets a transparent tint.
            boolean overlayMissing = overlayBitmap == null;
            if (overlayDirty != 0L) {
                dirtyFlags |= overlayMissing ? 33554432L : 16777216L;
            }
            overlayTint = overlayMissing ? ViewDataBinding.getColorFromResource(overlayImage, R.color.page_change_hint_light)
                    : ViewDataBinding.getColorFromResource(overlayImage, android.R.color.transparent);
        } else {
            overlayTint = 0;
        }
        long guideInfoDirty = dirtyFlags & 0x88L;
        String arTitle;
        boolean titleMissing;
        int titleBackground;
        int fourthVisibility;
        int thirdVisibility;
        int firstVisibility;
        int secondVisibility;
        if (guideInfoDirty != 0L) {
            ArrayList<ArPattern> arPatterns;
            // A null guide info is treated like one with no title and no patterns.
            if (guideInfo != null) {
                arPatterns = guideInfo.getAr_patterns();
                arTitle = guideInfo.getArTitle();
            } else {
                arTitle = null;
                arPatterns = null;
            }
            int size;
            if (arPatterns != null) {
                size = arPatterns.size();
            } else {
                size = 0;
            }
            boolean hasTitle = arTitle != null;
            titleMissing = arTitle == null;
            if (guideInfoDirty != 0L) {
                dirtyFlags |= hasTitle ? 2097152L : 1048576L;
            }
            if ((dirtyFlags & 0x88L) != 0L) {
                dirtyFlags |= titleMissing ? 8388608L : 4194304L;
            }
            // For example, three patterns give size 3, so the first three cards are VISIBLE and
            // the fourth is INVISIBLE. INVISIBLE, rather than GONE, keeps an empty card's space in
            // the layout.
            boolean hasFirst = size > 0;
            boolean hasFourth = size > 3;
            boolean hasThird = size > 2;
            boolean hasSecond = size > 1;
            // A present title gets a transparent background; a missing one gets the hint colour,
            // paired with the blank placeholder text below.
            titleBackground = hasTitle ? ViewDataBinding.getColorFromResource(titleText, android.R.color.transparent)
                    : ViewDataBinding.getColorFromResource(titleText, R.color.page_change_hint_light);
            if ((dirtyFlags & 0x88L) != 0L) {
                dirtyFlags |= hasFirst ? 2048L : 1024L;
            }
            if ((dirtyFlags & 0x88L) != 0L) {
                dirtyFlags |= hasFourth ? 131072L : 65536L;
            }
            if ((dirtyFlags & 0x88L) != 0L) {
                dirtyFlags |= hasThird ? 536870912L : 268435456L;
            }
            if ((dirtyFlags & 0x88L) != 0L) {
                dirtyFlags |= hasSecond ? 524288L : 262144L;
            }
            fourthVisibility = hasFourth ? View.VISIBLE : View.INVISIBLE;
            thirdVisibility = hasThird ? View.VISIBLE : View.INVISIBLE;
            firstVisibility = hasFirst ? View.VISIBLE : View.INVISIBLE;
            secondVisibility = hasSecond ? View.VISIBLE : View.INVISIBLE;
        } else {
            arTitle = null;
            fourthVisibility = 0;
            thirdVisibility = 0;
            titleBackground = 0;
            firstVisibility = 0;
            titleMissing = false;
            secondVisibility = 0;
        }
        long coverDirty = dirtyFlags & 0x90L;
        int coverTint;
        if (coverDirty != 0L) {
            boolean coverMissing = coverBitmap == null;
            if (coverDirty != 0L) {
                dirtyFlags |= coverMissing ? 134217728L : 67108864L;
            }
            // The cover follows the same rule as the overlay: the hint colour behind a null
            // bitmap, transparent otherwise.
            coverTint = ViewDataBinding.getColorFromResource(coverImage,
                    !coverMissing ? android.R.color.transparent : emptyColorId);
        } else {
            coverTint = 0;
        }
        long iconDirty = dirtyFlags & 0xa0L;
        int iconTint;
        if (iconDirty != 0L) {
            boolean iconMissing = iconBitmap == null;
            if (iconDirty != 0L) {
                dirtyFlags |= iconMissing ? 32768L : 16384L;
            }
            if (iconMissing) {
                iconTint = ViewDataBinding.getColorFromResource(iconImage, R.color.page_change_hint_light);
            } else {
                iconTint = ViewDataBinding.getColorFromResource(iconImage, android.R.color.transparent);
            }
        } else {
            iconTint = 0;
        }
        long thumbDirty = dirtyFlags & 0xc0L;
        int thumbTint;
        if (thumbDirty != 0L) {
            boolean thumbMissing = thumbBitmap == null;
            if (thumbDirty != 0L) {
                dirtyFlags |= thumbMissing ? 512L : 256L;
            }
            ImageView thumbView;
            int colorId;
            if (thumbMissing) {
                thumbView = thumbImage;
                colorId = R.color.page_change_hint_light;
            } else {
                thumbView = thumbImage;
                colorId = android.R.color.transparent;
            }
            thumbTint = ViewDataBinding.getColorFromResource(thumbView, colorId);
        } else {
            thumbTint = 0;
        }
        // This uses the guide info bit, so the title text and the pattern-card visibilities are
        // always applied in the same pass.
        long titleDirty = dirtyFlags & 0x88L;
        // A blank placeholder keeps the title row's height when there is no title.
        String titleValue = titleDirty != 0L ? titleMissing ? "                  " : arTitle : null;
        if (titleDirty != 0L) {
            firstPatternCard.setVisibility(firstVisibility);
            secondPatternCard.setVisibility(secondVisibility);
            thirdPatternCard.setVisibility(thirdVisibility);
            fourthPatternCard.setVisibility(fourthVisibility);
            // The colour int is turned into a ColorDrawable and set as the title's background.
            ViewBindingAdapter.setBackground(titleText, Converters.convertColorToDrawable(titleBackground));
            TextViewBindingAdapter.setText(titleText, titleValue);
        }
        if ((0x81L & dirtyFlags) != 0L) {
            // Applied only when the visible bit or the full-rebind bit is set; in any other pass
            // cardMargin is left at 0 and not used.
            AppUtils.setMarginTop(rootCard, cardMargin);
        }
        // The placeholder backgrounds are set only on a full rebind; after that, bitmap changes
        // only retint them and leave the drawable in place.
        if ((0x80L & dirtyFlags) != 0L) {
            View cover = coverImage;
            cover.setBackground(AppCompatResources.getDrawable(cover.getContext(), R.drawable.ic_no_fun_card));
            View icon = iconImage;
            icon.setBackground(AppCompatResources.getDrawable(icon.getContext(), R.drawable.ic_no_fun_card));
            View thumb = thumbImage;
            thumb.setBackground(AppCompatResources.getDrawable(thumb.getContext(), R.drawable.ic_no_fun_card));
            View overlay = overlayImage;
            overlay.setBackground(AppCompatResources.getDrawable(overlay.getContext(), R.drawable.ic_no_fun_card));
        }
        if ((dirtyFlags & 0x90L) != 0L) {
            // Tint lists need API 21; below that, the placeholder background is shown untinted
            // whether or not a bitmap is present.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                coverImage.setBackgroundTintList(Converters.convertColorToColorStateList(coverTint));
            }
            // The bitmap is passed to AppUtils.setImageBitmap as it is, null included.
            AppUtils.setImageBitmap(coverImage, coverBitmap);
        }
        if ((dirtyFlags & 0xa0L) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                iconImage.setBackgroundTintList(Converters.convertColorToColorStateList(iconTint));
            }
            AppUtils.setImageBitmap(iconImage, iconBitmap);
        }
        if ((dirtyFlags & 0xc0L) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                thumbImage.setBackgroundTintList(Converters.convertColorToColorStateList(thumbTint));
            }
            AppUtils.setImageBitmap(thumbImage, thumbBitmap);
        }
        if ((dirtyFlags & 0x82L) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                overlayImage.setBackgroundTintList(Converters.convertColorToColorStateList(overlayTint));
            }
            AppUtils.setImageBitmap(overlayImage, overlayBitmap);
        }
    }

    @Override
    public final void setOverlayBitmap(Bitmap overlayBitmap) {
        this.mOverlayBitmap = overlayBitmap;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the -1 from construction, means a binding pass is still owed.
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x80 alone satisfies every mask tested in executeBindings, because each mask
            // includes that bit.
            mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is watched, so only the setters trigger rebinds.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Routes each layout variable id to its setter; id 82 is cast and dropped, and an unknown
        // id returns false. A value of the wrong type throws ClassCastException at the cast.
        if (55 == variableId) {
            setVisible((Boolean) variable);
        } else if (117 == variableId) {
            setOverlayBitmap((Bitmap) variable);
        } else if (82 == variableId) {
            // Accepted from the layout but not bound in this view.
            Boolean unused = (Boolean) variable;
        } else if (32 == variableId) {
            setGuideInfo((GallaTroInfo) variable);
        } else if (114 == variableId) {
            setCoverBitmap((Bitmap) variable);
        } else if (115 == variableId) {
            setIconBitmap((Bitmap) variable);
        } else {
            if (116 != variableId) {
                return false;
            }
            setThumbBitmap((Bitmap) variable);
        }
        return true;
    }
}
