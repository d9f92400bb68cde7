/*
 * Binds an event's details and several screen-level variables onto a detail layout and onto an
 * included EventSliderBinding held in header. Each setter stores its value, sets its bit in
 * mDirtyFlags under the object lock, notifies observers and requests a rebind. executeBindings
 * then snapshots and clears those bits, derives texts, a margin and visibilities from the
 * EventInfo, and updates only the groups whose bits are set. The header is handled as a child:
 * invalidation, pending checks, the lifecycle owner and a final executeBindingsOn call all reach
 * it, and several variables are forwarded to it instead of being applied here. Bit 0x1000, set by
 * invalidateAll, is in every mask executeBindings tests, so it forces a full pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.fenveria.tsf.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.fenveria.tsf.emnu.AudioLang;
import com.fenveria.tsf.imuse.api.bean.House;
import com.fenveria.tsf.imuse.ui.view.EventDetailViewModel;
import com.fenveria.tsf.model.EventInfo;
import com.fenveria.tsf.util.AppUtils;

import java.util.ArrayList;

public final class EventDetailBinding extends DetailBinding {
    /**
     * Describes one included layout in the 34-slot view array: the view at index 2 hosts
     * im_audio_player_layout, and that layout's binding takes slot 16.
     */
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(34);
        sIncludes.setIncludes(2
                , new String[]{"im_audio_player_layout"}
                , new int[]{16}
                , new int[]{R.layout.im_audio_player_layout});
        // Maps view resource ids to their slots, 17 to 33, in the same array so these views get
        // fixed positions while the layout is bound.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.im_event_detail_fragment_toolbar, 17);
        sViewsWithIds.put(R.id.im_event_detail_fragment_unused_text_view, 18);
        sViewsWithIds.put(R.id.help_container, 19);
        sViewsWithIds.put(R.id.tab_layout, 20);
        sViewsWithIds.put(R.id.exo_track_selection_view, 21);
        sViewsWithIds.put(androidx.transition.R.id.content, 22);
        sViewsWithIds.put(R.id.unused_text_view, 23);
        sViewsWithIds.put(R.id.center, 24);
        sViewsWithIds.put(R.id.favorite_companies, 25);
        sViewsWithIds.put(R.id.company_name_key, 26);
        sViewsWithIds.put(R.id.separator1, 27);
        sViewsWithIds.put(R.id.divider_view, 28);
        sViewsWithIds.put(R.id.separator2, 29);
        sViewsWithIds.put(R.id.item_value, 30);
        sViewsWithIds.put(R.id.separator3, 31);
        sViewsWithIds.put(R.id.history_recycler_view, 32);
        sViewsWithIds.put(R.id.webview, 33);
    }

    /**
     * Pending-change bits: 0x1 header changed, 0x2 subtitle, 0x4 house, 0x10 loading, 0x20 title,
     * 0x80 click listener, 0x100 event info, 0x200 audio language, 0x400 visible, 0x1000
     * everything. The higher bits seen in executeBindings go only into its local copy. This field
     * is read and written only inside synchronized (this).
     */
    public long mDirtyFlags;

    /**
     * Forwards the root and every bound view to DetailBinding in the order received, so the
     * argument order has to match that constructor.
     */
    public EventDetailBinding(DataBindingComponent bindingComponent, View root
            , EventSliderBinding header, FrameLayout container, WebView player
            , RecyclerView relatedRv, Toolbar toolbar, TextView titleTv
            , MaterialButton actionButton, ViewPager2 photoVp
            , RecyclerView photoRv, RecyclerView summaryRv
            , TabLayout tabLayout, TextView dateTv, TextView timeTv
            , TextView addressTv, TextView personTv, TextView contactTv
            , TextView administrationTv, TextView classificationTv
            , TextView competentAuthorityTv, TextView categoryTv
            , RelativeLayout infoLayout, TextView content
            , View leftDivider, View rightDivider, View topDivider
            , View bottom, View spacerTop, View detailLayout
            , FrameLayout overlayLayout
            , WebView webView) {
        super(bindingComponent, root, header, container, player, relatedRv, toolbar, titleTv, actionButton
                , photoVp, photoRv, summaryRv, tabLayout, dateTv, timeTv, addressTv, personTv
                , contactTv, administrationTv, classificationTv, competentAuthorityTv, categoryTv
                , infoLayout, content, leftDivider, rightDivider, topDivider, bottom
                , spacerTop, detailLayout, overlayLayout, webView);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because 0x1000 is already in every mask executeBindings
            // tests and makes any other pending bit redundant.
            mDirtyFlags = 0x1000L;
        }
        // The header is invalidated as well, because its bindings are run from this binding's
        // executeBindings through executeBindingsOn.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // A rebind counts as pending if either this binding or the included header still has
            // unrun changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Dispatches on the variable id, and a value of the wrong type throws ClassCastException
        // at the cast. Ids 12, 174 and 177 are stored directly, with no dirty bit or notification.
        // An unknown id returns false so the caller knows the variable was not taken.
        boolean variableSet = true;
        if (31 == variableId) {
            setSubtitle((String) variable);
        } else if (69 == variableId) {
            setHouse((House) variable);
        } else if (12 == variableId) {
            mPlayer = (ExoPlayer) variable;
        } else if (9 == variableId) {
            setLoading((Boolean) variable);
        } else if (11 == variableId) {
            setTitle((String) variable);
        } else if (174 == variableId) {
            mEnabled = (Boolean) variable;
        } else if (105 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        } else if (46 == variableId) {
            setEventInfo((EventInfo) variable);
        } else if (10 == variableId) {
            setAudioLang((AudioLang) variable);
        } else if (76 == variableId) {
            setVisible((Boolean) variable);
        } else if (177 == variableId) {
            playerControls = (EventDetailViewModel) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Each setter keeps the same order: store the field, set its bit under the lock, notify with
     * the same id setVariable uses, then request a rebind. Here the bit is 0x10, which
     * executeBindings tests with mask 0x1010 before forwarding loading to the header.
     */
    @Override
    public final void setLoading(Boolean Loading) {
        this.mLoading = Loading;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public final void setTitle(String Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final void setSubtitle(String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public final void setHouse(House House) {
        this.mHouse = House;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    /**
     * Bit 0x80 resends the listener to header and container (mask 0x1080). Through mask 0x1180, it
     * also decides again whether actionButton gets the listener.
     */
    @Override
    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.mClickListener = OnClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    /**
     * Bit 0x100 drives every text and visibility taken from EventInfo, since those groups in
     * executeBindings test 0x1100.
     */
    @Override
    public final void setEventInfo(EventInfo EventInfo) {
        this.mEventInfo = EventInfo;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public final void setAudioLang(AudioLang AudioLang) {
        this.mAudioLang = AudioLang;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Applied as the header's selected state in executeBindings, under mask 0x1400.
     */
    @Override
    public final void setVisible(Boolean Visible) {
        this.mVisible = Visible;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHeader((EventSliderBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 from the header sets bit 0x1 and returns true, which tells the caller a
     * rebind is needed. Every other field id is ignored.
     */
    private boolean onChangeHeader(EventSliderBinding Header, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Registers the owner on this binding first and then on the header, so both follow the same
     * lifecycle.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        header.setLifecycleOwner(owner);
    }

    // True for an empty or all-whitespace string, false for null
    private static boolean isBlank(String text) {
        if (text == null) {
            return false;
        }
        // Walks the string by code point, advancing by Character.charCount so a surrogate pair is
        // tested as one character. For example, a tab followed by a space gives true, while a
        // space followed by a letter returns false on reaching the letter.
        int length = text.length();
        int index = 0;
        while (index < length) {
            int codePoint = text.codePointAt(index);
            if (!Character.isWhitespace(codePoint)) {
                return false;
            }
            index += Character.charCount(codePoint);
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a setter that runs during this pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Working from local copies keeps the whole pass consistent even if a field is replaced
        // while it runs.
        String subtitle = mSubtitle;
        Boolean loading = mLoading;
        String title = mTitle;
        View.OnClickListener clickListener = mClickListener;
        EventInfo eventInfo = mEventInfo;
        AudioLang audioLang = mAudioLang;
        Boolean visible = mVisible;
        String form;
        boolean hasForm;
        boolean hasLangService;
        boolean hasTarget;
        boolean hasFee;
        String zoneText;
        boolean hasLink;
        int linkVisibility;
        String linkTitle;
        float zoneMargin;
        String langService;
        String fee;
        int videoVisibility;
        int audioVisibility;
        String eventTitle;
        int photoLayoutVisibility;
        String target;
        // Enters when event info, the click listener or a full invalidation is pending, because
        // the link-related values depend on both the event and the listener.
        if ((dirtyFlags & 0x1180L) != 0L) {
            long eventInfoFlags = dirtyFlags & 0x1100L;
            if (eventInfoFlags != 0L) {
                ArrayList<String> image;
                boolean hasAudio;
                boolean hasVideo;
                ArrayList<String> zone;
                // A null EventInfo gives null strings and false audio and video flags, which later
                // hide the header root, the overlay, the action button and every detail row.
                if (eventInfo != null) {
                    form = eventInfo.getForm();
                    image = eventInfo.getImage();
                    langService = eventInfo.getLang_service();
                    hasAudio = eventInfo.hasAudio();
                    target = eventInfo.getTarget();
                    zone = eventInfo.getZone();
                    linkTitle = eventInfo.getLink_title();
                    hasVideo = eventInfo.hasVideo();
                    eventTitle = eventInfo.getTitle();
                    fee = eventInfo.getFee();
                } else {
                    zone = null;
                    form = null;
                    image = null;
                    langService = null;
                    target = null;
                    linkTitle = null;
                    eventTitle = null;
                    fee = null;
                    hasAudio = false;
                    hasVideo = false;
                }
                // The ORed high bits record which side of each condition was taken. Later checks
                // read 0x400000 (fee present), 0x1000000 (target present), 0x10000000 (form
                // present) and 0x100000000 (language service present).
                if (eventInfoFlags != 0L) {
                    dirtyFlags |= hasAudio ? 16384L : 8192L;
                }
                if ((dirtyFlags & 0x1100L) != 0L) {
                    dirtyFlags |= hasVideo ? 1099511627776L : 549755813888L;
                }
                hasForm = form != null;
                hasLangService = langService != null;
                audioVisibility = hasAudio ? View.VISIBLE : View.GONE;
                hasTarget = target != null;
                videoVisibility = hasVideo ? View.VISIBLE : View.GONE;
                hasFee = fee != null;
                if ((dirtyFlags & 0x1100L) != 0L) {
                    dirtyFlags |= hasForm ? 0x10000000L : 0x8000000L;
                }
                if ((dirtyFlags & 0x1100L) != 0L) {
                    dirtyFlags |= hasLangService ? 0x100000000L : 0x80000000L;
                }
                if ((dirtyFlags & 0x1100L) != 0L) {
                    dirtyFlags |= hasTarget ? 0x1000000L : 0x800000L;
                }
                if ((dirtyFlags & 0x1100L) != 0L) {
                    dirtyFlags |= hasFee ? 0x400000L : 0x200000L;
                }
                // A null image list counts as zero images. The zone text is the first zone entry,
                // or null when the list is null or empty.
                int imageCount = image != null ? image.size() : 0;
                zoneText = zone != null && !zone.isEmpty() ? zone.get(0) : null;
                // Exactly one image gives titleTv an eight_dp top margin and hides infoLayout. Any
                // other count, including 0, gives zero_dp and shows infoLayout, so 0 images and 3
                // images both leave it visible.
                boolean singleImage = imageCount == 1;
                boolean multipleImages = imageCount != 1;
                if ((dirtyFlags & 0x1100L) != 0L) {
                    dirtyFlags |= singleImage ? 1073741824L : 536870912L;
                }
                if ((dirtyFlags & 0x1100L) != 0L) {
                    dirtyFlags |= multipleImages ? 67108864L : 33554432L;
                }
                zoneMargin = singleImage ? titleTv.getResources().getDimension(R.dimen.eight_dp)
                        : titleTv.getResources().getDimension(R.dimen.zero_dp);
                photoLayoutVisibility = multipleImages ? View.VISIBLE : View.GONE;
            } else {
                // Reached when only the click listener changed. These defaults are never applied,
                // because every view update below needs 0x1100.
                zoneText = null;
                form = null;
                langService = null;
                target = null;
                linkTitle = null;
                eventTitle = null;
                fee = null;
                zoneMargin = 0.0F;
                photoLayoutVisibility = 0;
                hasForm = false;
                audioVisibility = 0;
                videoVisibility = 0;
                hasLangService = false;
                hasTarget = false;
                hasFee = false;
            }
            // Recomputed on every entry, including listener-only changes, because it decides
            // whether actionButton receives the listener.
            hasLink = (eventInfo != null ? eventInfo.getLink() : null) != null;
            if ((dirtyFlags & 0x1100L) != 0L) {
                dirtyFlags |= hasLink ? 65536L : 32768L;
            }
            if ((dirtyFlags & 0x1180L) != 0L) {
                dirtyFlags |= hasLink ? 274877906944L : 137438953472L;
            }
            // GONE only when event info was refreshed and has no link. On a listener-only pass the
            // value is VISIBLE but is not applied.
            linkVisibility = (dirtyFlags & 0x1100L) != 0L && !hasLink ? View.GONE : View.VISIBLE;
        } else {
            // Neither event info nor the listener is pending. These defaults only keep the locals
            // assigned, and every block that would read them is skipped.
            linkTitle = null;
            langService = null;
            fee = null;
            eventTitle = null;
            target = null;
            zoneText = null;
            form = null;
            photoLayoutVisibility = 0;
            zoneMargin = 0.0F;
            audioVisibility = 0;
            hasLink = false;
            linkVisibility = 0;
            hasForm = false;
            videoVisibility = 0;
            hasLangService = false;
            hasTarget = false;
            hasFee = false;
        }
        // A row shows only when its present bit was set in this pass, meaning the value is
        // non-null, and the value is not blank. Because isBlank returns false for null, the bit
        // check is what excludes null. For example, a fee of two spaces sets hasFee, but isBlank
        // is true, so timeTv and categoryTv are hidden.
        boolean feeFilled = (dirtyFlags & 0x400000L) != 0L && !isBlank(fee);
        boolean targetFilled = (dirtyFlags & 0x1000000L) != 0L && !isBlank(target);
        boolean langServiceFilled = (dirtyFlags & 0x100000000L) != 0L && !isBlank(langService);
        boolean formFilled = (dirtyFlags & 0x10000000L) != 0L && !isBlank(form);
        long detailFlags = dirtyFlags & 0x1100L;
        int feeVisibility;
        int formVisibility;
        int langServiceVisibility;
        int targetVisibility;
        if (detailFlags != 0L) {
            if (!hasFee) {
                feeFilled = false;
            }
            if (!hasTarget) {
                targetFilled = false;
            }
            if (!hasForm) {
                formFilled = false;
            }
            if (!hasLangService) {
                langServiceFilled = false;
            }
            if (detailFlags != 0L) {
                dirtyFlags |= feeFilled ? 68719476736L : 34359738368L;
            }
            if ((dirtyFlags & 0x1100L) != 0L) {
                dirtyFlags |= targetFilled ? 17179869184L : 8589934592L;
            }
            if ((dirtyFlags & 0x1100L) != 0L) {
                dirtyFlags |= formFilled ? 262144L : 131072L;
            }
            if ((dirtyFlags & 0x1100L) != 0L) {
                dirtyFlags |= langServiceFilled ? 1048576L : 524288L;
            }
            feeVisibility = feeFilled ? View.VISIBLE : View.GONE;
            targetVisibility = targetFilled ? View.VISIBLE : View.GONE;
            formVisibility = formFilled ? View.VISIBLE : View.GONE;
            langServiceVisibility = langServiceFilled ? View.VISIBLE : View.GONE;
        } else {
            langServiceVisibility = 0;
            feeVisibility = 0;
            formVisibility = 0;
            targetVisibility = 0;
        }
        long linkFlags = dirtyFlags & 0x1180L;
        // actionButton gets the shared click listener only when the event has a link. Otherwise it
        // is set to null, so the button of an event without a link does nothing on click.
        View.OnClickListener linkListener = linkFlags != 0L && hasLink ? clickListener : null;
        if ((dirtyFlags & 0x1100L) != 0L) {
            // The header root is shown only when the event has audio. infoLayout and overlayLayout
            // follow the image count and the video flag computed above.
            header.getRoot().setVisibility(audioVisibility);
            header.setEventInfo(eventInfo);
            TextViewBindingAdapter.setText(titleTv, zoneText);
            AppUtils.setMarginTop(titleTv, zoneMargin);
            TextViewBindingAdapter.setText(actionButton, linkTitle);
            actionButton.setVisibility(linkVisibility);
            add.setVisibility(langServiceVisibility);
            // timeTv shows the fee and shares feeVisibility with categoryTv. In the same way,
            // personTv follows the language service, contactTv and administrationTv follow the
            // form, and classificationTv and competentAuthorityTv follow the target.
            TextViewBindingAdapter.setText(timeTv, fee);
            timeTv.setVisibility(feeVisibility);
            TextViewBindingAdapter.setText(personTv, langService);
            personTv.setVisibility(langServiceVisibility);
            contactTv.setVisibility(formVisibility);
            TextViewBindingAdapter.setText(administrationTv, form);
            administrationTv.setVisibility(formVisibility);
            classificationTv.setVisibility(targetVisibility);
            TextViewBindingAdapter.setText(competentAuthorityTv, target);
            competentAuthorityTv.setVisibility(targetVisibility);
            categoryTv.setVisibility(feeVisibility);
            infoLayout.setVisibility(photoLayoutVisibility);
            TextViewBindingAdapter.setText(content, eventTitle);
            overlayLayout.setVisibility(videoVisibility);
        }
        // Screen-level variables are forwarded to the header, each when its own bit or a full
        // invalidation is pending. The visible variable becomes the header's selected state.
        if ((0x1200L & dirtyFlags) != 0L) {
            header.setAudioLang(audioLang);
        }
        if ((0x1020L & dirtyFlags) != 0L) {
            header.setTitle(title);
        }
        if ((0x1002L & dirtyFlags) != 0L) {
            header.setSubtitle(subtitle);
        }
        if ((0x1400L & dirtyFlags) != 0L) {
            header.setSelected(visible);
        }
        if ((0x1080L & dirtyFlags) != 0L) {
            // The same listener goes to the header and to container, under the same condition.
            header.setOnClickListener(clickListener);
            container.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x1010L) != 0L) {
            header.setLoading(loading);
        }
        // Runs whenever the link state may have changed, including to clear a listener set
        // earlier.
        if (linkFlags != 0L) {
            actionButton.setOnClickListener(linkListener);
        }
        // Runs the header's pending bindings right away, so the values forwarded above take effect
        // in this same pass.
        ViewDataBinding.executeBindingsOn(header);
    }
}
