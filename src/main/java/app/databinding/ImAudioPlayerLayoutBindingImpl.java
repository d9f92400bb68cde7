/*
 * Binds an event row: a slider, a title and a subtitle, a selection icon, and two audio-language
 * cards. Setters store values, set one dirty bit each and schedule a rebind. executeBindings
 * snapshots and clears the bits, derives colours, drawables, elevations and visibilities only for
 * groups whose bits are set, then writes them to the views. Derived values flow between stages.
 * The zone colours taken from the EventInfo feed the icon tints chosen by the audio language, and
 * the loading flag chooses between a placeholder and the given strings. invalidateAll sets 0x100,
 * which the masks of most groups include, so a full pass recomputes them.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.slider.Slider;
import com.fenveria.tsf.R;
import com.fenveria.tsf.emnu.AudioLang;
import com.fenveria.tsf.imuse.api.bean.House;
import com.fenveria.tsf.model.EventInfo;
import com.fenveria.tsf.util.AppUtils;

import java.util.ArrayList;

public final class ImAudioPlayerLayoutBindingImpl extends EventSliderBinding {

    /**
     * Views found by id alone, without a binding expression; the guider view is placed at slot 15.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guider, 15);
    }

    /**
     * Starts as all ones; the constructor's invalidateAll replaces it with 0x100 before the first
     * pass.
     */
    public long mDirtyFlags = -1;

    @NonNull
    public final CardView cardFirst;

    @NonNull
    public final CardView cardSecond;

    @NonNull
    public final ImageView iconFirst;

    @NonNull
    public final ImageView iconSecond;

    @NonNull
    public final TextView nameFirst;

    @NonNull
    public final TextView nameSecond;

    @NonNull
    public final RelativeLayout zoneLayout;

    public ImAudioPlayerLayoutBindingImpl(@NonNull View root, @NonNull DataBindingComponent bindingComponent) {
        // mapBindings fills 16 slots and uses no included layouts. Slots 0 to 14 are the bound
        // views cast in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private ImAudioPlayerLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[5], (LinearLayout) bindings[9],
                (ProgressBar) bindings[14], (ImageView) bindings[1], (Slider) bindings[2],
                (TextView) bindings[3], (TextView) bindings[4]);
        // mapBindings found each bound view through its tag; clearing the tags leaves them free.
        // The root card at slot 0 is cleared but kept in no field.
        this.leftPanel.setTag(null);
        this.rightPanel.setTag(null);
        this.progressBar.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        this.cardFirst = (CardView) bindings[10];
        this.cardFirst.setTag(null);
        this.iconFirst = (ImageView) bindings[11];
        this.iconFirst.setTag(null);
        this.nameFirst = (TextView) bindings[12];
        this.nameFirst.setTag(null);
        this.zoneLayout = (RelativeLayout) bindings[13];
        this.zoneLayout.setTag(null);
        this.cardSecond = (CardView) bindings[6];
        this.cardSecond.setTag(null);
        this.iconSecond = (ImageView) bindings[7];
        this.iconSecond.setTag(null);
        this.nameSecond = (TextView) bindings[8];
        this.nameSecond.setTag(null);
        this.iconView.setTag(null);
        this.slider.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x100 is the full-refresh bit. The masks that open most groups in
                // executeBindings include it.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // There are no included layouts, so only this binding's own flags count.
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
        // Maps a variable id to its setter. Unknown ids return false, and a value of the wrong
        // type fails on its cast.
        if (10 == variableId) {
            setAudioLang((AudioLang) variable);
        }
        else if (31 == variableId) {
            setTitle((String) variable);
        }
        else if (69 == variableId) {
            // the house variable is not bound in this layout
            House house = (House) variable;
        }
        else if (148 == variableId) {
            setLoading((Boolean) variable);
        }
        else if (11 == variableId) {
            setSubtitle((String) variable);
        }
        else if (105 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        }
        else if (46 == variableId) {
            setEventInfo((EventInfo) variable);
        }
        else if (76 == variableId) {
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The setters share one pattern: store the value, set a bit under the lock, notify the
     * property id, request a rebind. The bits are: audio language 0x1, title 0x2, loading 0x8,
     * subtitle 0x10, listener 0x20, event info 0x40 and selection 0x80.
     */
    @Override
    public final void setAudioLang(@Nullable AudioLang audioLang) {
        this.mAudioLang = audioLang;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public final void setSubtitle(@Nullable String subtitle) {
        this.mSubtitle = subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public final void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public final void setEventInfo(@Nullable EventInfo eventInfo) {
        this.mEventInfo = eventInfo;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public final void setSelected(@Nullable Boolean selected) {
        this.mIsSelected = selected;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    @Override
    public final void setLoading(@Nullable Boolean loading) {
        this.mIsLoading = loading;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        this.mClickListener = onClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are handled, so nothing outside the setters marks this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so changes made during this pass wait for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AudioLang audioLang = mAudioLang;
        String eventTitle = mTitle;
        Boolean loading = mIsLoading;
        String eventSubtitle = mSubtitle;
        View.OnClickListener onClickListener = mClickListener;
        EventInfo eventInfo = mEventInfo;
        Boolean selected = mIsSelected;

        boolean isChineseAudioLang;
        boolean isEnglishAudioLang;
        int colorFirst;
        float elevationFirst;
        Drawable iconFirstDrawable;
        Drawable iconSecondDrawable;
        float elevationSecond;
        int colorSecond;

        // the second card stands for Chinese audio, the first for English
        if ((dirtyFlags & 0x141L) != 0) {
            // Both flags are false for null or any other language, which leaves both cards
            // transparent, flat and showing the off drawable.
            isChineseAudioLang = audioLang == AudioLang.CN;
            isEnglishAudioLang = audioLang == AudioLang.EN;
            if ((dirtyFlags & 0x101L) != 0) {
                // These ORs widen only the local copy of the flags, never mDirtyFlags, so later
                // masks can tell which branch was taken.
                dirtyFlags |= isChineseAudioLang ? 83887104L : 41943552L;
            }
            if ((dirtyFlags & 0x141L) != 0) {
                dirtyFlags |= isChineseAudioLang ? 4096L : 2048L;
            }
            if ((dirtyFlags & 0x101L) != 0) {
                dirtyFlags |= isEnglishAudioLang ? 21474902016L : 10737451008L;
            }
            if ((dirtyFlags & 0x141L) != 0) {
                dirtyFlags |= isEnglishAudioLang ? 1048576L : 524288L;
            }
            // Card visuals are built only when the language changed or on a full pass. Example:
            // with flags of 0x40 from a new EventInfo alone, 0x141 matches but 0x101 does not.
            // Both language flags are still computed for the tints, while the drawables stay null
            // and the card update below is skipped.
            if ((dirtyFlags & 0x101L) != 0) {
                if (isChineseAudioLang) {
                    colorSecond = getColorFromResource(this.cardSecond, android.R.color.white);
                } else {
                    colorSecond = getColorFromResource(this.cardSecond, android.R.color.transparent);
                }
                Context context = this.iconSecond.getContext();
                if (isChineseAudioLang) {
                    iconSecondDrawable = AppCompatResources.getDrawable(context, R.drawable.audio_lang_on);
                } else {
                    iconSecondDrawable = AppCompatResources.getDrawable(context, R.drawable.audio_lang_off);
                }
                Resources resources = this.cardSecond.getResources();
                // The active card is raised to two_dp; the other lies flat at zero_dp.
                elevationSecond = isChineseAudioLang ? resources.getDimension(R.dimen.two_dp) : resources.getDimension(R.dimen.zero_dp);
                elevationFirst = isEnglishAudioLang ? this.cardFirst.getResources().getDimension(R.dimen.two_dp) : this.cardFirst.getResources().getDimension(R.dimen.zero_dp);
                if (isEnglishAudioLang) {
                    iconFirstDrawable = AppCompatResources.getDrawable(this.iconFirst.getContext(), R.drawable.audio_lang_on);
                } else {
                    iconFirstDrawable = AppCompatResources.getDrawable(this.iconFirst.getContext(), R.drawable.audio_lang_off);
                }
                if (isEnglishAudioLang) {
                    colorFirst = getColorFromResource(this.cardFirst, android.R.color.white);
                } else {
                    colorFirst = getColorFromResource(this.cardFirst, android.R.color.transparent);
                }
            } else {
                iconFirstDrawable = null;
                iconSecondDrawable = null;
                colorFirst = 0;
                elevationSecond = 0.0F;
                colorSecond = 0;
                elevationFirst = 0.0F;
            }
        } else {
            // Defaults for a pass in which neither the language nor the event changed; the steps
            // that would use them are skipped by the same masks.
            iconFirstDrawable = null;
            iconSecondDrawable = null;
            colorFirst = 0;
            elevationSecond = 0.0F;
            colorSecond = 0;
            isChineseAudioLang = false;
            isEnglishAudioLang = false;
            elevationFirst = 0.0F;
        }

        boolean loadingUnboxed;
        int videoVisibilitySelected;
        int titleEventSelected;
        if ((dirtyFlags & 0x11aL) != 0) {
                // safeUnbox turns a null Boolean into false, so an unset loading value counts as
                // not loading.
                loadingUnboxed = ViewDataBinding.safeUnbox(loading);
                if((dirtyFlags & 0x118L) != 0) {
                        dirtyFlags |= loadingUnboxed ? 16384L : 8192L;
                }
                if((dirtyFlags & 0x108L) != 0) {
                        dirtyFlags |= loadingUnboxed ? 1074003968L : 537001984L;
                }
                if((dirtyFlags & 0x10aL) != 0) {
                        dirtyFlags |= loadingUnboxed ? 4194304L : 2097152L;
                }
                if((dirtyFlags & 0x108L) != 0) {
                        // While loading, the slider is hidden with INVISIBLE, so it keeps its
                        // space, and the progress bar and zone layout are shown. Otherwise the
                        // slider shows and the other two are GONE.
                        videoVisibilitySelected = loadingUnboxed ? View.INVISIBLE : View.VISIBLE;
                        titleEventSelected = loadingUnboxed ? View.VISIBLE : View.GONE;
                }
                else {
                        videoVisibilitySelected = 0;
                        titleEventSelected = 0;
                }
        }
        else {
                videoVisibilitySelected = 0;
                loadingUnboxed = false;
                titleEventSelected = 0;
        }

        // The event group runs on a new EventInfo or on a full pass.
        long eventInfoFlags = dirtyFlags & 0x140L;
        String zoneName;
        int zoneColor;
        ArrayList<String> eventInfoZone;
        int panelVisibility;
        int zoneDarkColor;
        if (eventInfoFlags != 0) {
                boolean eventInfoHasAudio;
                if(eventInfo != null) {
                    // hasAudio only decides which bit is ORed into the local flags.
                    eventInfoHasAudio = eventInfo.hasAudio();
                    eventInfoZone = eventInfo.getZone();
                }
                else {
                    eventInfoZone = null;
                    eventInfoHasAudio = false;
                }
                if(eventInfoFlags != 0) {
                        dirtyFlags |= eventInfoHasAudio ? 68719476736L : 34359738368L;
                }
                if (eventInfoZone != null && !eventInfoZone.isEmpty()) {
                    // Only the first zone is used. A null or empty list gives an empty name.
                    zoneName = eventInfoZone.get(0);
                }
                else {
                    // getZoneColor takes a non-null String; "" gives the default colours.
                    zoneName = "";
                }
                // Both zone colours come from the EventInfo for the chosen name. Without an
                // EventInfo they are 0, which is a fully transparent colour.
                if (eventInfo != null) {
                    zoneColor = eventInfo.getZoneColor(zoneName);
                    zoneDarkColor = eventInfo.getZoneDarkColor(zoneName);
                }
                else {
                    zoneDarkColor = 0;
                    zoneColor = 0;
                }
                // Set to GONE whenever this group runs, so each new EventInfo or full pass hides
                // both panels.
                panelVisibility = View.GONE;
        }
        else {
                zoneName = "";
                eventInfoZone = null;
                panelVisibility = 0;
                zoneDarkColor = 0;
                zoneColor = 0;
        }

        long selectedFlags = dirtyFlags & 0x180L;
        Drawable iconViewDrawable;
        if (selectedFlags != 0) {
                // A null selection unboxes to false and shows the unselected drawable.
                boolean selectedUnboxed = ViewDataBinding.safeUnbox(selected);
                if(selectedFlags != 0) {
                        dirtyFlags |= selectedUnboxed ? 268435456L : 134217728L;
                }
                if (selectedUnboxed) {
                        iconViewDrawable = AppCompatResources.getDrawable(this.iconView.getContext(), R.drawable.ic_selected);
                }
                else {
                        iconViewDrawable = AppCompatResources.getDrawable(this.iconView.getContext(), R.drawable.ic_unselected);
                }
        }
        else {
                iconViewDrawable = null;
        }

        int iconFirstTint;
        // Whichever branch the language step takes, it adds bits inside this mask, so this block
        // runs whenever that step ran.
        long dirtyFlagsBayEvent = dirtyFlags & 0x181800L;
        if (dirtyFlagsBayEvent != 0) {
                // Reads the zone list again and takes its first entry. When the list is missing or
                // empty, it falls back to the name found above.
                ArrayList<String> zoneList = eventInfo != null ? eventInfo.getZone() : eventInfoZone;
                iconFirstTint = 0;
                String zoneNameA = zoneList != null && !zoneList.isEmpty() ? zoneList.get(0) : zoneName;
                // The bits added by the language step decide whether each colour is refreshed
                // here; neither colour changes when eventInfo is null.
                if((dirtyFlags & 0x101000L) != 0 && eventInfo != null) {
                        zoneColor = eventInfo.getZoneColor(zoneNameA);
                }
                if((dirtyFlags & 0x80800L) != 0 && eventInfo != null) {
                        zoneDarkColor = eventInfo.getZoneDarkColor(zoneNameA);
                }
        }
        else {
                iconFirstTint = 0;
        }

        long dirtyFlagsBayEvent1 = dirtyFlags & 0x141L;
        int iconSecondTint;
        if (dirtyFlagsBayEvent1 != 0) {
            // The icon on the active language card takes the zone colour and the other icon takes
            // the dark zone colour. Example: with English selected, iconFirst gets zoneColor and
            // iconSecond gets zoneDarkColor; with neither selected, both get zoneDarkColor.
            iconSecondTint = isChineseAudioLang ? zoneColor : zoneDarkColor;
            iconFirstTint = isEnglishAudioLang ? zoneColor : zoneDarkColor;
        }
        else {
            iconSecondTint = 0;
        }

        long stateTimeFlags = dirtyFlags & 0x118L;
        String stateTime = null;

        if (stateTimeFlags != 0) {
            // While loading, the placeholder x:xx replaces the text; otherwise the given string is
            // shown. The same rule applies to the subtitle text below.
            if(loadingUnboxed) {
                    stateTime = "x:xx";
            }
            else {
                    stateTime = eventSubtitle;
            }
        }

        long subTitleFlags = dirtyFlags & 0x10aL;
        String subTitle = null;

        if (subTitleFlags != 0) {
            if(loadingUnboxed) {
                    subTitle = "x:xx";
            }
            else {
                    subTitle = eventTitle;
            }
        }

        if ((dirtyFlags & 0x120L) != 0) {
                // One listener serves both panels and the selection icon.
                this.leftPanel.setOnClickListener(onClickListener);
                this.rightPanel.setOnClickListener(onClickListener);
                this.iconView.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x140L) != 0) {
                this.leftPanel.setVisibility(panelVisibility);
                this.rightPanel.setVisibility(panelVisibility);
                this.nameFirst.setTextColor(zoneDarkColor);
                this.nameSecond.setTextColor(zoneDarkColor);
                // setBackgroundTintList exists only from API 21, so older devices keep their
                // default background tint.
                if (getBuildSdkInt() >= 21) {
                    this.iconView.setBackgroundTintList(Converters.convertColorToColorStateList(zoneColor));
                }
        }
        if ((dirtyFlags & 0x108L) != 0) {
                this.progressBar.setVisibility(titleEventSelected);
                this.zoneLayout.setVisibility(titleEventSelected);
                this.slider.setVisibility(videoVisibilitySelected);
        }
        // Card colour, elevation and icon are applied together, and only when the language changed
        // or a full pass triggered them.
        if ((dirtyFlags & 0x101L) != 0) {
                this.cardFirst.setCardBackgroundColor(colorFirst);
                this.cardFirst.setCardElevation(elevationFirst);
                AppUtils.setImage(this.iconFirst, iconFirstDrawable);
                this.cardSecond.setCardBackgroundColor(colorSecond);
                this.cardSecond.setCardElevation(elevationSecond);
                AppUtils.setImage(this.iconSecond, iconSecondDrawable);
        }
        // The tints follow the language flags and the zone colours; setImageTintList also needs
        // API 21.
        if (dirtyFlagsBayEvent1 != 0 && getBuildSdkInt() >= 21) {
                this.iconFirst.setImageTintList(Converters.convertColorToColorStateList(iconFirstTint));
                this.iconSecond.setImageTintList(Converters.convertColorToColorStateList(iconSecondTint));
        }
        if ((dirtyFlags & 0x180L) != 0) {
                AppUtils.setImage(this.iconView, iconViewDrawable);
        }
        // The text updates reuse the group masks taken above, so a view is written only when its
        // source string or the loading flag changed.
        if (stateTimeFlags != 0) {
                TextViewBindingAdapter.setText(this.titleView, stateTime);
        }
        if (subTitleFlags != 0) {
                TextViewBindingAdapter.setText(this.subtitleView, subTitle);
        }
    }
}
