/*
 * Binds an audio-language picker row to its views. Each setter stores a value, ORs a bit into
 * dirtyFlags, notifies its property id and requests a rebind; executeBindings later runs only the
 * view-update steps whose bits are set. The language highlights one of two cards, the checked flag
 * swaps the slider for a progress bar, the loading flag picks the image drawable and the muted
 * flag shows or hides header and footer. Caption and description fill the two text views.
 * dirtyFlags is shared by setters and the binding pass and is only read or written under the
 * instance lock; bit 0x100 forces every step.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenveria.tsf.R;
import com.google.android.material.slider.Slider;
import com.fenveria.tsf.emnu.AudioLang;
import com.fenveria.tsf.imuse.api.bean.House;
import com.fenveria.tsf.util.AppUtils;

public final class AudioLangBindingImpl extends SettingsBinding {

    /**
     * Maps one view id to slot 13 of the 14-slot array that the public constructor fills with
     * mapBindings.
     */
    public static final SparseIntArray sViewIds;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(2131296426, 13);
    }

    /**
     * Pending-update bits. audioLang sets 1, caption 2, checked 8, description 0x10, click
     * listener 0x20, loading 0x40 and muted 0x80, and 0x100 means rebind everything. The -1 start
     * value is replaced by 0x100 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;
    public final ImageView rightIcon;
    public final RelativeLayout bottomBar;
    public final CardView leftCard;
    public final ImageView leftIcon;
    public final CardView rightCard;

    /**
     * mapBindings walks the root and collects its views into a 14-slot array, which the private
     * constructor then unpacks by index.
     */
    public AudioLangBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewIds));
    }

    /**
     * Slot 0 is the root CardView. Slots 5, 8, 12, 1, 2, 3 and 4 go to the superclass fields, and
     * slots 6, 7, 9, 10 and 11 go to the cards, icons and bottom bar kept here. Each view's tag is
     * cleared once mapBindings has used it to place the view.
     */
    private AudioLangBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[5], (LinearLayout) bindings[8],
                (ProgressBar) bindings[12], (ImageView) bindings[1], (Slider) bindings[2],
                (TextView) bindings[3], (TextView) bindings[4]);
        headerContainer.setTag(null);
        footerContainer.setTag(null);
        progressBar.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        rightIcon = (ImageView) bindings[10];
        rightIcon.setTag(null);
        bottomBar = (RelativeLayout) bindings[11];
        bottomBar.setTag(null);
        leftCard = (CardView) bindings[6];
        leftCard.setTag(null);
        leftIcon = (ImageView) bindings[7];
        leftIcon.setTag(null);
        rightCard = (CardView) bindings[9];
        rightCard.setTag(null);
        imageView.setTag(null);
        slider.setTag(null);
        subtitleText.setTag(null);
        titleText.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs last because the pass it schedules reads every field assigned above.
        invalidateAll();
    }

    @Override
    public final void setAudioLang(AudioLang audioLang) {
        this.audioLang = audioLang;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // Id 10 is the same id that setVariable routes here. requestRebind only schedules
        // executeBindings; the views change on that later pass.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public final void setDescription(String subtitle) {
        // Stored as description, which is shown in subtitleText.
        this.description = subtitle;
        synchronized (this) {
            // Bit 0x10 makes the next pass rewrite subtitleText. Id 11 matches the setVariable
            // branch for this setter.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final void setCaption(String title) {
        // Stored as caption, which is shown in titleText.
        this.caption = title;
        synchronized (this) {
            // Bit 2 makes the next pass rewrite titleText. Id 31 matches setVariable.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public final void setMuted(Boolean showActions) {
        // Stored as mutedFlag, which drives the header and footer visibility.
        this.mutedFlag = showActions;
        synchronized (this) {
            // Bit 0x80 selects the header and footer visibility step. Id 66 is the last id
            // setVariable checks.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public final void setLoading(Boolean highlighted) {
        // Stored as loadingFlag, which chooses the imageView drawable.
        this.loadingFlag = highlighted;
        synchronized (this) {
            // Bit 0x40 selects the imageView drawable step. Id 76 matches setVariable.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    /**
     * Runs each update step whose mask overlaps the snapshot of dirty bits. Every mask contains
     * 0x100, so after invalidateAll every step runs once.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The bits are snapshotted and cleared under the lock. A setter that runs during this pass
        // sets its bit on the cleared field, and its own requestRebind brings another pass, so the
        // change is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Each field is read once into a local, so every view touched by one step sees the same
        // value.
        AudioLang audioLang = this.audioLang;
        String title = this.caption;
        Boolean enabledFlag = this.selectedFlag;
        String subtitle = this.description;
        View.OnClickListener clickListener = this.clickListener;
        Boolean highlighted = this.loadingFlag;
        Boolean showActions = this.mutedFlag;

        // Mask 0x101 means the audioLang changed or a full rebind was requested.
        long audioLangDirty = dirtyFlags & 0x101L;
        int leftCardColor;
        Drawable leftIconDrawable;
        int rightIconTint;
        int leftIconTint;
        Drawable rightIconDrawable;
        float leftCardElevation;
        float rightCardElevation;
        int rightCardColor;
        if (audioLangDirty != 0L) {
            // A null or other audioLang makes both flags false, so both cards get the unselected
            // look: transparent, zero_dp elevation, audio_lang_off and color_2196f3 tint.
            boolean isCn = audioLang == AudioLang.CN;
            boolean isEn = audioLang == AudioLang.EN;
            if (audioLangDirty != 0L) {
                // Records the chosen branch only in the local copy of the flags; the field itself
                // was already cleared.
                dirtyFlags |= isCn ? 22021120L : 11010560L;
            }
            if ((dirtyFlags & 0x101L) != 0L) {
                dirtyFlags |= isEn ? 4295053312L : 2147526656L;
            }
            // the selected language card is white and raised, the other one flat and transparent
            leftCardColor = isCn ? ViewDataBinding.getColorFromResource(leftCard, android.R.color.white)
                    : ViewDataBinding.getColorFromResource(leftCard, android.R.color.transparent);
            // Selected icons are tinted color_0d4264 and unselected ones color_2196f3. The right
            // card applies the same rule with EN in place of CN.
            if (isCn) {
                leftIconTint = ViewDataBinding.getColorFromResource(leftIcon, R.color.color_0d4264);
            } else {
                leftIconTint = ViewDataBinding.getColorFromResource(leftIcon, R.color.color_2196f3);
            }
            Context context = leftIcon.getContext();
            leftIconDrawable = isCn ? AppCompatResources.getDrawable(context, R.drawable.audio_lang_on)
                    : AppCompatResources.getDrawable(context, R.drawable.audio_lang_off);
            leftCardElevation = isCn ? leftCard.getResources().getDimension(R.dimen.two_dp)
                    : leftCard.getResources().getDimension(R.dimen.zero_dp);
            rightIconTint = isEn ? ViewDataBinding.getColorFromResource(rightIcon, R.color.color_0d4264)
                    : ViewDataBinding.getColorFromResource(rightIcon, R.color.color_2196f3);
            if (isEn) {
                rightCardColor = ViewDataBinding.getColorFromResource(rightCard, android.R.color.white);
            } else {
                rightCardColor = ViewDataBinding.getColorFromResource(rightCard, android.R.color.transparent);
            }
            if (isEn) {
                rightCardElevation = rightCard.getResources().getDimension(R.dimen.two_dp);
            } else {
                rightCardElevation = rightCard.getResources().getDimension(R.dimen.zero_dp);
            }
            rightIconDrawable = AppCompatResources.getDrawable(rightIcon.getContext(),
                    isEn ? R.drawable.audio_lang_on : R.drawable.audio_lang_off);
        } else {
            // These are placeholders. The apply step near the end checks the same 0x101 mask, so
            // these values never reach a view.
            rightCardElevation = 0.0F;
            leftIconDrawable = null;
            rightIconDrawable = null;
            rightCardColor = 0;
            rightIconTint = 0;
            leftCardColor = 0;
            leftCardElevation = 0.0F;
            leftIconTint = 0;
        }

        long enabledFlagDirty = dirtyFlags & 0x108L;
        int sliderVisibility;
        int progressVisibility;
        if (enabledFlagDirty != 0L) {
            // safeUnbox turns null into false, so an unset checked flag shows the slider and hides
            // the progress bar.
            boolean enabled = ViewDataBinding.safeUnbox(enabledFlag);
            if (enabledFlagDirty != 0L) {
                dirtyFlags |= enabled ? 268697600L : 134348800L;
            }
            // Example: setChecked(true) makes the slider INVISIBLE, keeping its space, and the
            // progress bar VISIBLE. false makes the slider VISIBLE and the progress bar GONE.
            sliderVisibility = enabled ? View.INVISIBLE : View.VISIBLE;
            progressVisibility = enabled ? View.VISIBLE : View.GONE;
        } else {
            progressVisibility = 0;
            sliderVisibility = 0;
        }

        long highlightedDirty = dirtyFlags & 0x140L;
        Drawable imageDrawable;
        if (highlightedDirty != 0L) {
            // Null counts as false and gives ic_unselected.
            boolean isHighlighted = ViewDataBinding.safeUnbox(highlighted);
            if (highlightedDirty != 0L) {
                dirtyFlags |= isHighlighted ? 67108864L : 33554432L;
            }
            if (isHighlighted) {
                imageDrawable = AppCompatResources.getDrawable(imageView.getContext(), R.drawable.ic_selected);
            } else {
                imageDrawable = AppCompatResources.getDrawable(imageView.getContext(), R.drawable.ic_unselected);
            }
        } else {
            imageDrawable = null;
        }

        long showActionsDirty = dirtyFlags & 0x180L;
        int containerVisibility;
        if (showActionsDirty != 0L) {
            // Example: setMuted(true) makes both header and footer VISIBLE, while false or null
            // makes both GONE.
            boolean show = ViewDataBinding.safeUnbox(showActions);
            if (showActionsDirty != 0L) {
                dirtyFlags |= show ? 1073741824L : 536870912L;
            }
            containerVisibility = show ? View.VISIBLE : View.GONE;
        } else {
            containerVisibility = 0;
        }

        // One listener serves header, footer and imageView, so passing null through
        // setOnClickListener removes it from all three.
        if ((dirtyFlags & 0x120L) != 0L) {
            headerContainer.setOnClickListener(clickListener);
            footerContainer.setOnClickListener(clickListener);
            imageView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x180L) != 0L) {
            headerContainer.setVisibility(containerVisibility);
            footerContainer.setVisibility(containerVisibility);
        }
        if ((dirtyFlags & 0x108L) != 0L) {
            // bottomBar follows the progress bar's visibility, not the slider's.
            progressBar.setVisibility(progressVisibility);
            bottomBar.setVisibility(progressVisibility);
            slider.setVisibility(sliderVisibility);
        }
        // Both cards are updated in the same step. After a pass, exactly one card looks selected,
        // or neither when audioLang is neither CN nor EN.
        if ((dirtyFlags & 0x101L) != 0L) {
            AppUtils.setImage(rightIcon, rightIconDrawable);
            leftCard.setCardBackgroundColor(leftCardColor);
            leftCard.setCardElevation(leftCardElevation);
            AppUtils.setImage(leftIcon, leftIconDrawable);
            rightCard.setCardBackgroundColor(rightCardColor);
            rightCard.setCardElevation(rightCardElevation);
            // image tint lists need api 21
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                rightIcon.setImageTintList(Converters.convertColorToColorStateList(rightIconTint));
                leftIcon.setImageTintList(Converters.convertColorToColorStateList(leftIconTint));
            }
        }
        if ((dirtyFlags & 0x140L) != 0L) {
            AppUtils.setImage(imageView, imageDrawable);
        }
        // Runs only when the description changed (0x10) or on a full rebind; caption uses bit 2
        // the same way below.
        if ((dirtyFlags & 0x110L) != 0L) {
            TextViewBindingAdapter.setText(subtitleText, subtitle);
        }
        if ((dirtyFlags & 0x102L) != 0L) {
            TextViewBindingAdapter.setText(titleText, title);
        }
    }

    @Override
    public final void setChecked(Boolean enabledFlag) {
        // The value is stored as selectedFlag. Bit 8 selects the slider and progress step, and id
        // 148 matches setVariable.
        this.selectedFlag = enabledFlag;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports pending work while any bit is set, which includes the time right after
        // construction.
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the bits rather than ORing them. Because every step's mask includes 0x100,
            // the next pass refreshes all views from the current fields.
            dirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields or objects are registered, so field changes never mark anything
        // dirty.
        return false;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener clickListener) {
        // Bit 0x20 selects the click-listener step. Id 105 matches setVariable.
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Sends each variable id to its setter and returns true for the eight ids handled here,
        // false for any other. A value of the wrong type throws ClassCastException at the cast.
        if (10 == variableId) {
            setAudioLang((AudioLang) variable);
        } else if (31 == variableId) {
            setCaption((String) variable);
        } else if (69 == variableId) {
            // the house variable is accepted but not bound to any view
            House house = (House) variable;
        } else if (148 == variableId) {
            setChecked((Boolean) variable);
        } else if (11 == variableId) {
            setDescription((String) variable);
        } else if (105 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        } else if (76 == variableId) {
            setLoading((Boolean) variable);
        } else {
            if (66 != variableId) {
                return false;
            }
            setMuted((Boolean) variable);
        }
        return true;
    }
}
