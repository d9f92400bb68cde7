/*
 * Binds an audio player card with Chinese and English language choices. Eight setters each store a
 * value, mark one dirty bit, notify the property id and request a rebind. executeBindings then
 * takes and clears those bits, works out colours, drawables, visibilities and text only for the
 * outputs whose inputs changed, and pushes them to the views. The selected language card is
 * highlighted, the event's first zone supplies the accent colours, and the progress bar tint
 * follows the house type. The constructor must map the views before clearing their tags and
 * calling invalidateAll, so that the first pass binds every view.
 */
package app.databinding;

import android.content.Context;
import android.content.res.Resources;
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
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.slider.Slider;
import com.fenveria.tsf.R;
import com.fenveria.tsf.emnu.AudioLang;
import com.fenveria.tsf.emnu.HouseType;
import com.fenveria.tsf.model.EventInfo;
import com.fenveria.tsf.util.AppUtils;

import java.util.ArrayList;

public final class EventCardBinding extends AudioPlayerBinding  {

    /**
     * Gives the slide_guide view a fixed slot, index 15, in the array that mapBindings fills;
     * views with binding tags take the other slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.slide_guide, 15);
    }
    // dirty bits of the bound variables; 0x100 requests a full rebind
    public long mDirtyFlags = -1L;
    // views
    public final CardView englishCard;
    public final ImageView englishIcon;
    public final TextView englishText;
    public final RelativeLayout progressLayout;
    public final CardView chineseCard;
    public final ImageView chineseIcon;
    public final TextView chineseText;

    public EventCardBinding(View root, DataBindingComponent bindingComponent) {
        // Locates the layout's views into an array of 16 slots (0 to 15) before any field can be
        // assigned.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private EventCardBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The views for slots 5, 9, 14, 1, 2, 3 and 4 go to the parent constructor, which owns
        // chineseLayout, englishLayout, progressBar, playButton, timer, titleText and subtitleText
        // used below.
        super(bindingComponent, root, (LinearLayout) bindings[5], (LinearLayout) bindings[9],
                (ProgressBar) bindings[14], (ImageView) bindings[1], (Slider) bindings[2],
                (TextView) bindings[3], (TextView) bindings[4]);
        // The barrier is read from its fixed slot 15 but kept only as a local.
        Barrier barrier = (Barrier) bindings[15];
        // Clears the layout tags that mapBindings used to find each view, so that those tags no
        // longer hold binding markers.
        chineseLayout.setTag(null);
        englishLayout.setTag(null);
        progressBar.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        this.englishCard = (CardView) bindings[10];
        this.englishCard.setTag(null);
        this.englishIcon = (ImageView) bindings[11];
        this.englishIcon.setTag(null);
        this.englishText = (TextView) bindings[12];
        this.englishText.setTag(null);
        this.progressLayout = (RelativeLayout) bindings[13];
        this.progressLayout.setTag(null);
        this.chineseCard = (CardView) bindings[6];
        this.chineseCard.setTag(null);
        this.chineseIcon = (ImageView) bindings[7];
        this.chineseIcon.setTag(null);
        this.chineseText = (TextView) bindings[8];
        this.chineseText.setTag(null);
        playButton.setTag(null);
        timer.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        // Links the root view to this binding; this must come after the views are found.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so no view keeps its layout
        // default.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This replaces the initial -1 with only the full-rebind bit; every mask in
                // executeBindings includes 0x100, so each output is recomputed on the next pass.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, even only the full-rebind bit, counts as pending.
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Routes a variable id to its typed setter; a value of the wrong type throws
        // ClassCastException from the cast.
        boolean variableSet = true;
            if (10 == variableId) {
                setAudioLang((AudioLang) variable);
            }
            else if (31 == variableId) {
                setSubtitle((String) variable);
            }
            else if (71 == variableId) {
                setHouseType((HouseType) variable);
            }
            else if (148 == variableId) {
                setVisible((Boolean) variable);
            }
            else if (11 == variableId) {
                setTitle((String) variable);
            }
            else if (105 == variableId) {
                setOnClickListener((View.OnClickListener) variable);
            }
            else if (46 == variableId) {
                setEventInfo((EventInfo) variable);
            }
            else if (76 == variableId) {
                setExpanded((Boolean) variable);
            }
            else {
                // Unknown ids leave every field untouched and report false to the caller.
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Every setter follows the same order: store the field, OR in its own bit under the lock,
     * notify, then request a rebind. Bits: language 0x1, subtitle 0x2, house type 0x4, visible
     * 0x8, title 0x10, click listener 0x20, event info 0x40, expanded 0x80.
     */
    @Override
    public final void setAudioLang(AudioLang audioLang) {
        this.mAudioLang = audioLang;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public final void setSubtitle(String subtitle) {
        this.mSubtitle = subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public final void setHouseType(HouseType houseType) {
        this.mHouseType = houseType;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public final void setTitle(String title) {
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public final void setEventInfo(EventInfo eventInfo) {
        this.mEventInfo = eventInfo;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public final void setExpanded(Boolean expanded) {
        this.mExpanded = expanded;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    @Override
    public final void setVisible(Boolean visible) {
        this.mVisible = visible;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Takes and zeroes the bits under the lock, so a setter called during this pass sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AudioLang audioLang = mAudioLang;
        String subtitle = mSubtitle;
        HouseType houseType = mHouseType;
        Boolean visible = mVisible;
        String title = mTitle;
        View.OnClickListener onClickListener = mOnClickListener;
        EventInfo eventInfo = mEventInfo;
        Boolean expanded = mExpanded;
        boolean isChinese;
        boolean isEnglish;
        float englishElevation;
        int englishCardColor;
        Drawable chineseDrawable;
        float chineseElevation;
        int chineseCardColor;
        Drawable englishDrawable;
        // 0x141 covers language, event info and a full rebind; the icon tints depend on all three.
        if ((dirtyFlags & 0x141L) != 0L) {
            isChinese = audioLang == AudioLang.CN;
            isEnglish = audioLang == AudioLang.EN;
            if ((dirtyFlags & 0x101L) != 0L) {
                // Extra bits are ORed into the local copy only, depending on the branch; later
                // blocks test them to decide which values to recompute.
                dirtyFlags |= isChinese ? 5368710144L : 2684355072L;
            }
            if ((dirtyFlags & 0x141L) != 0L) {
                dirtyFlags |= isChinese ? 4096L : 2048L;
            }
            if ((dirtyFlags & 0x101L) != 0L) {
                dirtyFlags |= isEnglish ? 4672925466624L : 2336462733312L;
            }
            if ((dirtyFlags & 0x141L) != 0L) {
                dirtyFlags |= isEnglish ? 67108864L : 33554432L;
            }
            if ((dirtyFlags & 0x101L) != 0L) {
                // The selected language gets a white card, a 2dp elevation and the audio_lang_on
                // icon. The other language gets a transparent card, 0dp and the audio_lang_off
                // icon.
                if (isChinese) {
                    chineseCardColor = ViewDataBinding.getColorFromResource(chineseCard, android.R.color.white);
                } else {
                    chineseCardColor = ViewDataBinding.getColorFromResource(chineseCard, android.R.color.transparent);
                }
                Context context = chineseIcon.getContext();
                if (isChinese) {
                    chineseDrawable = AppCompatResources.getDrawable(context, R.drawable.audio_lang_on);
                } else {
                    chineseDrawable = AppCompatResources.getDrawable(context, R.drawable.audio_lang_off);
                }
                Resources resources = chineseCard.getResources();
                chineseElevation = isChinese ? resources.getDimension(R.dimen.two_dp) : resources.getDimension(R.dimen.zero_dp);
                if (isEnglish) {
                    englishElevation = englishCard.getResources().getDimension(R.dimen.two_dp);
                } else {
                    englishElevation = englishCard.getResources().getDimension(R.dimen.zero_dp);
                }
                englishDrawable = AppCompatResources.getDrawable(englishIcon.getContext(), isEnglish ? R.drawable.audio_lang_on : R.drawable.audio_lang_off);
                if (isEnglish) {
                    englishCardColor = ViewDataBinding.getColorFromResource(englishCard, android.R.color.white);
                } else {
                    englishCardColor = ViewDataBinding.getColorFromResource(englishCard, android.R.color.transparent);
                }
            } else {
                englishDrawable = null;
                chineseDrawable = null;
                englishCardColor = 0;
                chineseCardColor = 0;
                englishElevation = 0.0F;
                chineseElevation = 0.0F;
            }
        } else {
            englishDrawable = null;
            chineseDrawable = null;
            isEnglish = false;
            englishCardColor = 0;
            chineseCardColor = 0;
            englishElevation = 0.0F;
            isChinese = false;
            chineseElevation = 0.0F;
        }
        // House type tint chain: NTSEC is tested first. Each "not this house" result sets the bit
        // that makes the next test run: NMMST, then NMNS, then NMMBA, then NSTM.
        long ntsecFlags = dirtyFlags & 0x104L;
        boolean isNtsec;
        if (ntsecFlags != 0L) {
            isNtsec = houseType == HouseType.NTSEC;
            if (ntsecFlags != 0L) {
                if (isNtsec) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
        } else {
            isNtsec = false;
        }
        boolean isVisible;
        int progressVisibility;
        int sliderVisibility;
        if ((dirtyFlags & 0x11aL) != 0L) {
            // A null visible flag unboxes to false.
            isVisible = ViewDataBinding.safeUnbox(visible);
            if ((dirtyFlags & 0x118L) != 0L) {
                dirtyFlags |= isVisible ? 16384L : 8192L;
            }
            if ((dirtyFlags & 0x108L) != 0L) {
                dirtyFlags |= isVisible ? 68736253952L : 34368126976L;
            }
            if ((dirtyFlags & 0x10aL) != 0L) {
                dirtyFlags |= isVisible ? 268435456L : 134217728L;
            }
            if ((dirtyFlags & 0x108L) != 0L) {
                // When visible, the progress views are VISIBLE (0) and the timer is INVISIBLE (4).
                // Otherwise the progress views are GONE (8) and the timer is VISIBLE.
                progressVisibility = isVisible ? 0 : 8;
                sliderVisibility = isVisible ? 4 : 0;
            } else {
                progressVisibility = 0;
                sliderVisibility = 0;
            }
        } else {
            isVisible = false;
            progressVisibility = 0;
            sliderVisibility = 0;
        }
        long eventInfoFlags = dirtyFlags & 0x140L;
        int zoneColor;
        int languageVisibility;
        ArrayList<String> eventInfoZone;
        String firstZone;
        int zoneDarkColor;
        // With no event info, hasAudio is false and the zone list is null.
        if (eventInfoFlags != 0L) {
            boolean hasAudio;
            if (eventInfo != null) {
                hasAudio = eventInfo.hasAudio();
                eventInfoZone = eventInfo.getZone();
            } else {
                eventInfoZone = null;
                hasAudio = false;
            }
            if (eventInfoFlags != 0L) {
                dirtyFlags |= hasAudio ? 70368744177664L : 35184372088832L;
            }
            if (eventInfoZone != null && !eventInfoZone.isEmpty()) {
                // Only the first zone picks the colours. An empty zone list gives no zone.
                firstZone = eventInfoZone.get(0);
            } else {
                // getZoneColor takes a non-null String; "" gives the default colours.
                firstZone = "";
            }
            // A null event gives zero colours, which later become fully transparent tints.
            if (eventInfo != null) {
                zoneColor = eventInfo.getZoneColor(firstZone);
                zoneDarkColor = eventInfo.getZoneDarkColor(firstZone);
                // languageVisibility is 8 (View.GONE) in both branches, so whenever event info is
                // rebound, both language layouts are hidden.
                languageVisibility = 8;
            } else {
                languageVisibility = 8;
                zoneColor = 0;
                zoneDarkColor = 0;
            }
        } else {
            eventInfoZone = null;
            firstZone = "";
            languageVisibility = 0;
            zoneColor = 0;
            zoneDarkColor = 0;
        }
        long expandedFlags = dirtyFlags & 0x180L;
        Drawable playDrawable;
        if (expandedFlags != 0L) {
            // A null expanded flag counts as false, so the button shows ic_unselected.
            boolean isExpanded = ViewDataBinding.safeUnbox(expanded);
            if (expandedFlags != 0L) {
                dirtyFlags |= isExpanded ? 17179869184L : 8589934592L;
            }
            Context context;
            int drawableId;
            if (isExpanded) {
                context = playButton.getContext();
                drawableId = R.drawable.ic_selected;
            } else {
                context = playButton.getContext();
                drawableId = R.drawable.ic_unselected;
            }
            playDrawable = AppCompatResources.getDrawable(context, drawableId);
        } else {
            playDrawable = null;
        }
        // Runs only when the NTSEC test above failed and set 0x200000.
        long nmmstFlags = dirtyFlags & 0x200000L;
        boolean isNmmst;
        if (nmmstFlags != 0L) {
            isNmmst = houseType == HouseType.NMMST;
            if (nmmstFlags != 0L) {
                if (isNmmst) {
                    dirtyFlags |= 0x10000000000L;
                } else {
                    dirtyFlags |= 0x8000000000L;
                }
            }
        } else {
            isNmmst = false;
        }
        // When only the language changed, eventInfoFlags was zero and both colours are still 0.
        // This block reloads the first zone from the event, so the icon tints use real colours.
        // Bits 0x1000 and 0x4000000 call for zoneColor, and 0x800 and 0x2000000 call for
        // zoneDarkColor.
        if ((dirtyFlags & 0x6001800L) != 0L) {
            if (eventInfo != null) {
                eventInfoZone = eventInfo.getZone();
            }
            if (eventInfoZone != null && !eventInfoZone.isEmpty()) {
                firstZone = eventInfoZone.get(0);
            }
            if ((dirtyFlags & 0x4001000L) != 0L && eventInfo != null) {
                zoneColor = eventInfo.getZoneColor(firstZone);
            }
            if ((dirtyFlags & 0x2000800L) != 0L && eventInfo != null) {
                zoneDarkColor = eventInfo.getZoneDarkColor(firstZone);
            }
        }
        int chineseIconTint;
        int englishIconTint;
        if ((dirtyFlags & 0x141L) != 0L) {
            // The chosen language's icon takes the zone colour and the other takes the dark
            // variant. Example: with CN, the Chinese icon gets zoneColor and the English icon gets
            // zoneDarkColor.
            chineseIconTint = isChinese ? zoneColor : zoneDarkColor;
            englishIconTint = isEnglish ? zoneColor : zoneDarkColor;
        } else {
            englishIconTint = 0;
            chineseIconTint = 0;
        }
        // While visible, both texts show the literal "x:xx" instead of the title and subtitle. A
        // null result is only produced when the text is not dirty, and then it is not applied.
        String visibleTitle = (dirtyFlags & 0x118L) != 0L ? isVisible ? "x:xx" : title : null;
        String visibleSubtitle = (dirtyFlags & 0x10aL) != 0L ? isVisible ? "x:xx" : subtitle : null;
        // Runs only when the NMMST test failed and set 0x8000000000.
        long nmnsFlags = dirtyFlags & 0x8000000000L;
        boolean isNmns;
        if (nmnsFlags != 0L) {
            isNmns = houseType == HouseType.NMNS;
            if (nmnsFlags != 0L) {
                if (isNmns) {
                    dirtyFlags |= 0x100000000000L;
                } else {
                    dirtyFlags |= 0x80000000000L;
                }
            }
        } else {
            isNmns = false;
        }
        long nmmbaFlags = dirtyFlags & 0x80000000000L;
        boolean isNmmba;
        if (nmmbaFlags != 0L) {
            isNmmba = houseType == HouseType.NMMBA;
            if (nmmbaFlags != 0L) {
                if (isNmmba) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
        } else {
            isNmmba = false;
        }
        long nstmFlags = dirtyFlags & 0x8000L;
        int nstmProgressColor;
        if (nstmFlags != 0L) {
            boolean isNstm = houseType == HouseType.NSTM;
            if (nstmFlags != 0L) {
                dirtyFlags |= isNstm ? 262144L : 131072L;
            }
            // The last test in the chain: NSTM gets color_de648c, and any house reaching here that
            // is not NSTM gets color_2196f3.
            nstmProgressColor = ViewDataBinding.getColorFromResource(progressBar, isNstm ? R.color.color_de648c : R.color.color_2196f3);
        } else {
            nstmProgressColor = 0;
        }
        // NMMBA overrides the NSTM result. When this bit is clear (the NMNS test passed or never
        // ran), the value is reset to 0 so that it is not used.
        if ((dirtyFlags & 0x80000000000L) != 0L) {
            if (isNmmba) {
                nstmProgressColor = ViewDataBinding.getColorFromResource(progressBar, R.color.color_199fde);
            }
        } else {
            nstmProgressColor = 0;
        }
        int houseProgressColor = (dirtyFlags & 0x8000000000L) != 0L
                ? isNmns ? ViewDataBinding.getColorFromResource(progressBar, R.color.color_00b498) : nstmProgressColor : 0;
        if ((dirtyFlags & 0x200000L) != 0L) {
            if (isNmmst) {
                houseProgressColor = ViewDataBinding.getColorFromResource(progressBar, R.color.color_3395b9);
            }
        } else {
            houseProgressColor = 0;
        }
        long progressTintFlags = dirtyFlags & 0x104L;
        // NTSEC overrides all other houses with color_f6aa28. The tint is 0 when neither the house
        // type nor a full rebind is dirty, and then it is not applied.
        int progressTint = progressTintFlags != 0L
                ? isNtsec ? ViewDataBinding.getColorFromResource(progressBar, R.color.color_f6aa28) : houseProgressColor : 0;

        if ((dirtyFlags & 0x120L) != 0L) {
            // One listener serves both language layouts and the play button, so the listener must
            // tell them apart by the view it receives.
            chineseLayout.setOnClickListener(onClickListener);
            englishLayout.setOnClickListener(onClickListener);
            playButton.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x140L) != 0L) {
            chineseLayout.setVisibility(languageVisibility);
            englishLayout.setVisibility(languageVisibility);
            englishText.setTextColor(zoneDarkColor);
            chineseText.setTextColor(zoneDarkColor);
            // Tint lists are set only on API 21 or higher; below that, the play button keeps its
            // default tint.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                playButton.setBackgroundTintList(Converters.convertColorToColorStateList(zoneColor));
            }
        }
        if (progressTintFlags != 0L && ViewDataBinding.getBuildSdkInt() >= 21) {
            progressBar.setIndeterminateTintList(Converters.convertColorToColorStateList(progressTint));
        }
        if ((dirtyFlags & 0x108L) != 0L) {
            // The progress bar and its layout share one visibility, and the timer takes the
            // opposite.
            progressBar.setVisibility(progressVisibility);
            progressLayout.setVisibility(progressVisibility);
            timer.setVisibility(sliderVisibility);
        }
        // Card colours, elevations and icons depend only on the language bit or a full rebind.
        if ((dirtyFlags & 0x101L) != 0L) {
            englishCard.setCardBackgroundColor(englishCardColor);
            englishCard.setCardElevation(englishElevation);
            AppUtils.setImageDrawable(englishIcon, englishDrawable);
            chineseCard.setCardBackgroundColor(chineseCardColor);
            chineseCard.setCardElevation(chineseElevation);
            AppUtils.setImageDrawable(chineseIcon, chineseDrawable);
        }
        if ((dirtyFlags & 0x141L) != 0L && ViewDataBinding.getBuildSdkInt() >= 21) {
            englishIcon.setImageTintList(Converters.convertColorToColorStateList(englishIconTint));
            chineseIcon.setImageTintList(Converters.convertColorToColorStateList(chineseIconTint));
        }
        if ((dirtyFlags & 0x180L) != 0L) {
            // Applied on each change of expanded, including a change to null, which shows
            // ic_unselected.
            AppUtils.setImageDrawable(playButton, playDrawable);
        }
        if ((dirtyFlags & 0x118L) != 0L) {
            TextViewBindingAdapter.setText(titleText, visibleTitle);
        }
        if ((dirtyFlags & 0x10aL) != 0L) {
            TextViewBindingAdapter.setText(subtitleText, visibleSubtitle);
        }
    }
}
