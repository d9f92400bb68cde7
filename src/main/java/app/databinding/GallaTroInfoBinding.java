/*
 * Binds a guide info layout with a title, four image slots and four cards whose visibility follows
 * a numeric position. Each setter stores its value, sets its own bit in mDirtyFlags, reports the
 * property change and asks for a rebind. executeBindings later reads and clears those bits under
 * the lock and updates only the views whose bits are set. Bit 0x40 is the full-refresh bit:
 * invalidateAll sets it and every mask in executeBindings includes it, so one full pass touches
 * every view. The constructor maps the inflated views, clears their tags and schedules that first
 * full pass.
 */
package app.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.fenveria.tsf.R;

import com.google.android.material.button.MaterialButton;
import com.fenveria.tsf.model.GallaTroInfo;
import com.fenveria.tsf.util.AppUtils;

public final class GallaTroInfoBinding extends app.databinding.GallaTroBinding3 {
    public static final android.util.SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits: 1 guide info, 2 thumbnail, 4 image, 8 overlay, 0x10 position, 0x20 preview, 0x40 full
     * refresh. The field starts with every bit set until the constructor's invalidateAll replaces
     * it with 0x40.
     */
    public long mDirtyFlags = -1L;
    /**
     * Image slots: slot 3 shows the image bitmap, 5 the overlay, 7 the preview and 9 the
     * thumbnail.
     */
    public final ImageView mboundView3;
    public final ImageView mboundView5;
    public final ImageView mboundView7;
    public final ImageView mboundView9;

    static {
        // Views that have ids but no binding expressions get indices 10 to 17, after the bound
        // views and root at 0 to 9, so one 18-slot array holds both kinds.
        sViewsWithIds.put(R.id.image_view, 10);
        sViewsWithIds.put(2131296482, 11);
        sViewsWithIds.put(R.id.content, 12);
        sViewsWithIds.put(2131296587, 13);
        sViewsWithIds.put(2131297610, 14);
        sViewsWithIds.put(2131297161, 15);
        sViewsWithIds.put(R.id.guideline3, 16);
        sViewsWithIds.put(R.id.guideline4, 17);
    }
    
    @java.lang.Override()
    public void setGuideInfo(@org.jetbrains.annotations.Nullable()
    com.fenveria.tsf.model.GallaTroInfo GuideInfo) {
        // The value is stored before the bit is set under the lock, so a pass that sees bit 1 also
        // sees this value or a newer one.
        this.mGuideInfo = GuideInfo;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // 7 is the variable id that setVariable also routes here; requestRebind schedules
        // executeBindings rather than running it now, so several setters called in a row share one
        // pass.
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    
    @java.lang.Override()
    public void setImageBitmap(@org.jetbrains.annotations.Nullable()
    android.graphics.Bitmap ImageBitmap) {
        this.mImageBitmap = ImageBitmap;
        synchronized (this) {
            // Bit 4 drives the background tint and the bitmap of slot 3.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }
    
    @java.lang.Override()
    public void setOverlay(@org.jetbrains.annotations.Nullable()
    android.graphics.Bitmap Overlay) {
        this.mOverlayBitmap = Overlay;
        synchronized (this) {
            // Bit 8 drives the background tint and the bitmap of slot 5.
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    
    @java.lang.Override()
    public void setPosition(@org.jetbrains.annotations.Nullable()
    java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized (this) {
            // Bit 0x10 drives the visibility of all four cards.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }
    
    @java.lang.Override()
    public void setPreview(@org.jetbrains.annotations.Nullable()
    android.graphics.Bitmap Preview) {
        this.mPreviewBitmap = Preview;
        synchronized (this) {
            // Bit 0x20 drives the background tint and the bitmap of slot 7.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }
    
    @java.lang.Override()
    public void setThumbnail(@org.jetbrains.annotations.Nullable()
    android.graphics.Bitmap Thumbnail) {
        this.mThumbnail = Thumbnail;
        synchronized (this) {
            // Bit 2 drives the background tint and the bitmap of slot 9; 117 is the id that
            // setVariable matches for it.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    
    @java.lang.Override()
    public final void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared in one locked step, so a setter that runs during the rest
        // of this pass sets its bit again and gets a pass of its own instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        GallaTroInfo guideInfo = this.mGuideInfo;
        Bitmap thumbnail = this.mThumbnail;
        Bitmap imageBitmap = this.mImageBitmap;
        Bitmap overlay = this.mOverlayBitmap;
        Integer position = this.mPosition;
        Bitmap preview = this.mPreviewBitmap;
        // The title is read only when bit 1 or 0x40 is set; a null guideInfo gives null text.
        String arTitle = (dirtyFlags & 0x41L) != 0L && guideInfo != null ? guideInfo.getArTitle() : null;
        long thumbnailChanged = dirtyFlags & 0x42L;
        int thumbnailTint;
        if (thumbnailChanged != 0L) {
            boolean thumbnailMissing = thumbnail == null;
            if (thumbnailChanged != 0L) {
                dirtyFlags |= thumbnailMissing ? 262144L : 131072L;
            }
            // A missing thumbnail gets the light hint colour as its background tint, so the
            // placeholder shows; a present one gets a transparent tint, so only the bitmap is
            // seen.
            thumbnailTint = thumbnailMissing ? ViewDataBinding.getColorFromResource(this.mboundView9, R.color.page_change_hint_light)
                    : ViewDataBinding.getColorFromResource(this.mboundView9, android.R.color.transparent);
        } else {
            // Zero is never applied, because the tint is only set below when the same mask 0x42 is
            // non-zero.
            thumbnailTint = 0;
        }
        long imageChanged = dirtyFlags & 0x44L;
        int imageTint;
        if (imageChanged != 0L) {
            boolean imageMissing = imageBitmap == null;
            if (imageChanged != 0L) {
                dirtyFlags |= imageMissing ? 4194304L : 2097152L;
            }
            ImageView imageView = this.mboundView3;
            imageTint = imageMissing ? ViewDataBinding.getColorFromResource(imageView, R.color.page_change_hint_light)
                    : ViewDataBinding.getColorFromResource(imageView, android.R.color.transparent);
        } else {
            // This zero is likewise only a placeholder, since slot 3 is updated only under mask
            // 0x44.
            imageTint = 0;
        }
        long overlayChanged = dirtyFlags & 0x48L;
        int overlayTint;
        if (overlayChanged != 0L) {
            boolean overlayMissing = overlay == null;
            if (overlayChanged != 0L) {
                dirtyFlags |= overlayMissing ? 1024L : 512L;
            }
            ImageView overlayView = this.mboundView5;
            overlayTint = overlayMissing ? ViewDataBinding.getColorFromResource(overlayView, R.color.page_change_hint_light)
                    : ViewDataBinding.getColorFromResource(overlayView, android.R.color.transparent);
        } else {
            overlayTint = 0;
        }
        long positionChanged = dirtyFlags & 0x50L;
        int card3Visibility;
        int card4Visibility;
        int card2Visibility;
        int card1Visibility;
        if (positionChanged != 0L) {
            // safeUnbox turns a null position into 0, so null hides all four cards. Example:
            // position 2 shows the map and photo cards and leaves the route and summary cards
            // INVISIBLE.
            int safePosition = ViewDataBinding.safeUnbox(position);
            boolean showCard2 = safePosition > 1;
            boolean showCard3 = safePosition > 2;
            boolean showCard4 = safePosition > 3;
            boolean showCard1 = safePosition > 0;
            if (positionChanged != 0L) {
                dirtyFlags |= showCard2 ? 4096L : 2048L;
            }
            if ((dirtyFlags & 0x50L) != 0L) {
                dirtyFlags |= showCard3 ? 65536L : 32768L;
            }
            if ((dirtyFlags & 0x50L) != 0L) {
                dirtyFlags |= showCard4 ? 16384L : 8192L;
            }
            if ((dirtyFlags & 0x50L) != 0L) {
                dirtyFlags |= showCard1 ? 1048576L : 524288L;
            }
            // cards are shown one by one as the position grows
            card3Visibility = showCard3 ? View.VISIBLE : View.INVISIBLE;
            // INVISIBLE rather than GONE keeps each hidden card's space in the layout.
            card4Visibility = showCard4 ? View.VISIBLE : View.INVISIBLE;
            card2Visibility = showCard2 ? View.VISIBLE : View.INVISIBLE;
            card1Visibility = showCard1 ? View.VISIBLE : View.INVISIBLE;
        } else {
            // These zeros equal View.VISIBLE but are never applied, because the cards are updated
            // only under the same mask 0x50.
            card2Visibility = 0;
            card3Visibility = 0;
            card4Visibility = 0;
            card1Visibility = 0;
        }
        long previewChanged = dirtyFlags & 0x60L;
        int previewTint;
        if (previewChanged != 0L) {
            boolean previewMissing = preview == null;
            if (previewChanged != 0L) {
                dirtyFlags |= previewMissing ? 256L : 128L;
            }
            // The choice between the hint colour and transparent is the same as for the other
            // slots; only the lookup is written as a single call.
            previewTint = ViewDataBinding.getColorFromResource(this.mboundView7,
                    previewMissing ? R.color.page_change_hint_light : android.R.color.transparent);
        } else {
            previewTint = 0;
        }
        if ((dirtyFlags & 0x50L) != 0L) {
            // The map, photo, route and summary cards go with thresholds above 0, 1, 2 and 3 in
            // that order.
            mCardMap.setVisibility(card1Visibility);
            mCardPhoto.setVisibility(card2Visibility);
            mCardRoute.setVisibility(card3Visibility);
            mCardSummary.setVisibility(card4Visibility);
        }
        // Placeholder backgrounds are set only on a full refresh; a single bitmap change keeps the
        // background and updates only its tint.
        if ((0x40L & dirtyFlags) != 0L) {
            View view3 = this.mboundView3;
            view3.setBackground(AppCompatResources.getDrawable(view3.getContext(), R.drawable.ic_no_fun_card));
            View view5 = this.mboundView5;
            view5.setBackground(AppCompatResources.getDrawable(view5.getContext(), R.drawable.ic_no_fun_card));
            View view7 = this.mboundView7;
            view7.setBackground(AppCompatResources.getDrawable(view7.getContext(), R.drawable.ic_no_fun_card));
            View view9 = this.mboundView9;
            view9.setBackground(AppCompatResources.getDrawable(view9.getContext(), R.drawable.ic_no_fun_card));
        }
        if ((dirtyFlags & 0x44L) != 0L) {
            // Background tint lists need API 21, so on older builds only the bitmap is bound.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.mboundView3.setBackgroundTintList(Converters.convertColorToColorStateList(imageTint));
            }
            // This is called with null as well when the image is missing; the tint set above
            // already marks that case.
            AppUtils.bindImageBitmap(this.mboundView3, imageBitmap);
        }
        if ((dirtyFlags & 0x48L) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.mboundView5.setBackgroundTintList(Converters.convertColorToColorStateList(overlayTint));
            }
            AppUtils.bindImageBitmap(this.mboundView5, overlay);
        }
        if ((dirtyFlags & 0x60L) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.mboundView7.setBackgroundTintList(Converters.convertColorToColorStateList(previewTint));
            }
            AppUtils.bindImageBitmap(this.mboundView7, preview);
        }
        if ((0x42L & dirtyFlags) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.mboundView9.setBackgroundTintList(Converters.convertColorToColorStateList(thumbnailTint));
            }
            AppUtils.bindImageBitmap(this.mboundView9, thumbnail);
        }
        if ((dirtyFlags & 0x41L) != 0L) {
            // The text is set even when arTitle is null.
            TextViewBindingAdapter.setText(mTitleView, arTitle);
        }
    }
    
    @java.lang.Override()
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set, including 0x40 after invalidateAll, means a pass is pending.
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }
    
    @java.lang.Override()
    public final boolean onFieldChange(int localFieldId, @org.jetbrains.annotations.NotNull()
    java.lang.Object object, int fieldId) {
        // No observable objects are registered here, so no field change ever marks this binding
        // dirty.
        return false;
    }
    
    @java.lang.Override()
    public boolean setVariable(int variableId, @org.jetbrains.annotations.NotNull()
    java.lang.Object variable) {
        // Routes a generic variable id to its typed setter. A value of the wrong type throws
        // ClassCastException at the cast, and an unknown id returns false.
        if (7 == variableId) {
            setGuideInfo((GallaTroInfo) variable);
        } else if (117 == variableId) {
            setThumbnail((Bitmap) variable);
        } else if (114 == variableId) {
            setImageBitmap((Bitmap) variable);
        } else if (115 == variableId) {
            setOverlay((Bitmap) variable);
        } else if (118 == variableId) {
            setPosition((Integer) variable);
        } else {
            if (116 != variableId) {
                return false;
            }
            setPreview((Bitmap) variable);
        }
        return true;
    }
    
    @java.lang.Override()
    public void invalidateAll() {
        synchronized (this) {
            // The flags are replaced rather than ORed: 0x40 alone is enough because every mask in
            // executeBindings includes it.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }
    
    public GallaTroInfoBinding(@org.jetbrains.annotations.NotNull()
    android.view.View root, @org.jetbrains.annotations.Nullable()
    androidx.databinding.DataBindingComponent bindingComponent) {
        // 18 slots: 0 to 9 hold the root and the bound views, and 10 to 17 come from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    
    private GallaTroInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // The base class receives the cards, the image view, the web view, the button and both
        // text views; slots 3, 5, 7 and 9 are kept in this class's own fields.
        super(bindingComponent, root, (CardView) bindings[2], (CardView) bindings[4], (CardView) bindings[6],
                (CardView) bindings[8], (ImageView) bindings[10], (WebView) bindings[12],
                (MaterialButton) bindings[15], (TextView) bindings[1], (TextView) bindings[14]);
        // Clears the tags that binding inflation set on the bound views once mapping has found
        // them.
        mCardMap.setTag(null);
        mCardPhoto.setTag(null);
        mCardRoute.setTag(null);
        mCardSummary.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        mboundView3 = (ImageView) bindings[3];
        mboundView3.setTag(null);
        mboundView5 = (ImageView) bindings[5];
        mboundView5.setTag(null);
        mboundView7 = (ImageView) bindings[7];
        mboundView7.setTag(null);
        mboundView9 = (ImageView) bindings[9];
        mboundView9.setTag(null);
        mTitleView.setTag(null);
        // setRootTag links the root to this binding, and invalidateAll then schedules the first
        // full pass.
        setRootTag(root);
        invalidateAll();
    }
}
