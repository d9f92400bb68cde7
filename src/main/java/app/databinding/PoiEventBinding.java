/*
 * Binds an event or point-of-interest bottom sheet. Typed setters store each variable, set its bit
 * in mDirtyFlags and request a rebind; executeBindings later takes and clears the flags under the
 * lock and updates only the views whose masks match. On the way it derives values: visibilities
 * from null or empty event fields, button texts and tints from the expanded flag, and the title
 * from the event or the poi name. It also ORs extra high bits into its local flags to record which
 * branch was taken. The two included bindings, audio player and info panel, get their inputs from
 * this one and are invalidated, checked for pending work, given the lifecycle owner and executed
 * along with it.
 */
package app.databinding;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenveria.tsf.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.fenveria.tsf.emnu.AudioLang;
import com.fenveria.tsf.model.EventInfo;
import com.fenveria.tsf.model.EventSchedule;
import com.fenveria.tsf.model.Floor;
import com.fenveria.tsf.model.Poi;
import com.fenveria.tsf.util.AppUtils;

import java.util.ArrayList;

public final class PoiEventBinding extends ImPoiBottomSheetBinding {

    /**
     * Table of the 33 view slots this binding is built from, filled in by the static block below.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(33);
    public static final SparseIntArray sViewsWithIds;
    // each set bit marks a variable or derived value that has to be rebound
    public long mDirtyFlags;

    static {
        // Layout index 1 includes the info panel layout at slot 29 and index 2 the audio player
        // layout at slot 28; sViewsWithIds maps three more view ids to slots 30 to 32.
        sIncludes.setIncludes(1, new String[]{"im_open_data_poi_info"}, new int[]{29}, new int[]{R.layout.im_open_data_poi_info});
        sIncludes.setIncludes(2, new String[]{"audio_player_layout"}, new int[]{28}, new int[]{R.layout.audio_player_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tag_list, 30);
        sViewsWithIds.put(R.id.image_tabs, 31);
        sViewsWithIds.put(R.id.im_poi_bottom_sheet_barrier, 32);
    }

    public PoiEventBinding(DataBindingComponent bindingComponent, View root, AudioPlayerBinding audioPlayer,
            ConstraintLayout rootLayout, ConstraintLayout contentLayout, WebView webView, TextView floorText,
            ImageView poiImage, MaterialButton linkButton, MaterialButton favoriteButton, MaterialButton mapButton,
            ImOpenDataPoiInfoBinding infoPanel, RecyclerView tagList, RecyclerView scheduleList, RecyclerView sdgList,
            NestedScrollView scrollView, ViewPager viewPager, TextView langServiceLabel, TextView feeText,
            TextView sdgLabel, TextView langServiceText, TextView titleText, TextView scheduleLabel,
            TextView targetLabel, TextView targetText, TextView feeLabel, RelativeLayout imageIndicator,
            TabLayout imageTabs, View scheduleDivider, View targetDivider, View feeDivider, View langServiceDivider,
            View sdgDivider, FrameLayout videoContainer) {
        super(bindingComponent, root, audioPlayer, rootLayout, contentLayout, webView, floorText, poiImage,
                linkButton, favoriteButton, mapButton, infoPanel, tagList, scheduleList, sdgList, scrollView,
                viewPager, langServiceLabel, feeText, sdgLabel, langServiceText, titleText, scheduleLabel,
                targetLabel, targetText, feeLabel, imageIndicator, imageTabs, scheduleDivider, targetDivider,
                feeDivider, langServiceDivider, sdgDivider, videoContainer);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x10000 is the all bit: every block mask in executeBindings includes it, so one pass
            // rewrites every view, and assigning instead of ORing only drops single-variable bits
            // it already covers.
            mDirtyFlags = 65536L;
        }
        // The included bindings keep their own flags, so they have to be invalidated here as well
        // or their views would keep their old values.
        audioPlayer.invalidateAll();
        infoPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are read under the same lock the setters use; the two included bindings
            // are asked afterwards, so pending work in either child also counts as pending here.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (audioPlayer.hasPendingBindings()) {
            return true;
        }
        if (infoPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Maps variable ids to the typed setters. A value of the wrong type throws
        // ClassCastException at its cast, and an id not handled here returns false so the caller
        // can tell that this layout has no such variable.
        if (31 == variableId) {
            setDate((String) variable);
        } else if (9 == variableId) {
            setFavorite((Boolean) variable);
        } else if (75 == variableId) {
            setExpanded((Boolean) variable);
        } else if (70 == variableId) {
            setColor((String) variable);
        } else if (21 == variableId) {
            setEvent((EventInfo) variable);
        } else if (11 == variableId) {
            setName((String) variable);
        } else if (174 == variableId) {
            Boolean ignoredFlag = (Boolean) variable;
        } else if (105 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        } else if (128 == variableId) {
            setSelected((Boolean) variable);
        } else if (10 == variableId) {
            setAudioLang((AudioLang) variable);
        } else if (22 == variableId) {
            Floor ignoredFloor = (Floor) variable;
        } else if (94 == variableId) {
            setVisible((Boolean) variable);
        } else if (27 == variableId) {
            setPoi((Poi) variable);
        } else {
            if (76 != variableId) {
                return false;
            }
            setLoading((Boolean) variable);
        }
        return true;
    }

    @Override
    public final void setDate(String date) {
        // Every setter here follows the same steps: it stores the value, ORs the variable's bit
        // into mDirtyFlags under the lock, notifies with the same id setVariable uses, then
        // schedules executeBindings. The bits are date 0x4, favorite 0x8, expanded 0x10, color
        // 0x20, event 0x40, name 0x80, listener 0x200, selected 0x400, audio language 0x800,
        // visible 0x2000, poi 0x4000 and loading 0x8000.
        this.mDate = date;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public final void setFavorite(Boolean favorite) {
        this.mFavorite = favorite;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public final void setExpanded(Boolean expanded) {
        // Bit 0x10 falls under masks 0x10030 and 0x10010, so it changes both buttons' texts and
        // tints.
        this.mExpanded = expanded;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public final void setColor(String color) {
        // Bit 0x20 falls under masks 0x10030 and 0x10020: the link button tint, the info panel
        // colour and the button tints.
        this.mColor = color;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    public final void setEvent(EventInfo event) {
        this.mEvent = event;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public final void setName(String name) {
        this.mName = name;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final void setLoading(Boolean loading) {
        // Loading is passed on as the audio player's expanded variable, under mask 0x18000.
        this.mLoading = loading;
        synchronized (this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        // One listener serves many views: executeBindings hands it to the audio player, both
        // buttons and the info panel, and to the link button only while the event has a link.
        this.mOnClickListener = onClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    @Override
    public final void setVisible(Boolean visible) {
        // Bit 0x2000 falls under masks 0x16000 and 0x16400, so it affects the favorite button and
        // poi image visibility only.
        this.mVisible = visible;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    public final void setAudioLang(AudioLang audioLang) {
        this.mAudioLang = audioLang;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public final void setSelected(Boolean selected) {
        // Bit 0x400 falls only under mask 0x16400, the poi image visibility block.
        this.mSelected = selected;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }

    @Override
    public final void setPoi(Poi poi) {
        this.mPoi = poi;
        synchronized (this) {
            // Bit 0x4000 falls under the title, floor text, info panel, favorite button and image
            // masks, so a new poi reaches all of them.
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public final boolean onChangeAudioPlayer(int fieldId) {
        // Only field id 0 counts; it sets bit 0x1, which no view block tests, so it just makes
        // this binding pending and lets the closing executeBindingsOn calls run.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the audio player and 1 the info panel; a field id of 0 from the panel
        // sets bit 0x2, and any other local field returns false so no rebind is asked for.
        if (localFieldId != 0) {
            boolean changed = false;
            if (localFieldId != 1) {
                return false;
            }
            ImOpenDataPoiInfoBinding infoPanelBinding = (ImOpenDataPoiInfoBinding) object;
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        AudioPlayerBinding audioPlayerBinding = (AudioPlayerBinding) object;
        return onChangeAudioPlayer(fieldId);
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passed down so that both included bindings observe with the same owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        audioPlayer.setLifecycleOwner(lifecycleOwner);
        infoPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock means a setter that runs during this pass
        // sets its bit again and gets a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String date = mDate;
        Boolean favorite = mFavorite;
        Boolean expanded = mExpanded;
        String color = mColor;
        EventInfo event = mEvent;
        String name = mName;
        View.OnClickListener onClickListener = mOnClickListener;
        Boolean selected = mSelected;
        AudioLang audioLang = mAudioLang;
        Boolean visible = mVisible;
        Poi poi = mPoi;
        Boolean loading = mLoading;
        // Bits above 0x10000 in the local copy are never stored back; later blocks test them to
        // learn which branch was taken. For example, not expanded sets 0x4100000, which the
        // buttonColor line tests.
        long expandedDirty = dirtyFlags & 0x10030L;
        boolean notExpanded;
        String favoriteButtonText;
        String mapButtonText;
        if (expandedDirty != 0L) {
            // safeUnbox turns a null expanded into false, so a null shows the add-favorite and
            // show-map texts with the parsed colour tint.
            boolean expandedValue = ViewDataBinding.safeUnbox(expanded);
            notExpanded = !expandedValue;
            if (expandedDirty != 0L) {
                if (!expandedValue) {
                    dirtyFlags |= 0x4100000L;
                } else {
                    dirtyFlags |= 0x2080000L;
                }
            }
            if ((dirtyFlags & 0x10010L) != 0L) {
                dirtyFlags |= !expandedValue ? 18014398513676288L : 9007199256838144L;
            }
            if ((dirtyFlags & 0x10010L) != 0L) {
                if (!expandedValue) {
                    favoriteButtonText = favoriteButton.getResources().getString(R.string.favorite_add);
                } else {
                    favoriteButtonText = favoriteButton.getResources().getString(R.string.legend_show);
                }
                mapButtonText = !expandedValue ? mapButton.getResources().getString(R.string.map_button_show)
                        : mapButton.getResources().getString(R.string.legend_show);
            } else {
                favoriteButtonText = null;
                mapButtonText = null;
            }
        } else {
            favoriteButtonText = null;
            mapButtonText = null;
            notExpanded = false;
        }
        // Parsed only when colour or the all bit is dirty, else 0. Color.parseColor throws
        // IllegalArgumentException on a string it cannot read, so the colour must be valid before
        // any full rebind.
        int parsedColor = (dirtyFlags & 0x10020L) != 0L ? Color.parseColor(color) : 0;
        boolean hasEvent;
        String title;
        boolean titleIsNull;
        boolean hasLink;
        String langService;
        int videoVisibility;
        int audioVisibility;
        String fee;
        String target;
        String linkTitle;
        int linkVisibility;
        int eventVisibility;
        int scheduleVisibility;
        int sdgVisibility;
        int langServiceVisibility;
        int feeVisibility;
        int targetVisibility;
        // Runs when event, poi, listener or the all bit changed; only the nested event block reads
        // the event's fields, and a null event leaves them all empty so every event section ends
        // up GONE.
        if ((dirtyFlags & 0x14240L) != 0L) {
            long eventDirty = dirtyFlags & 0x10040L;
            if (eventDirty != 0L) {
                ArrayList<EventSchedule> schedule;
                ArrayList<Integer> sdg;
                boolean hasVideo;
                boolean hasAudio;
                if (event != null) {
                    schedule = event.getSchedule();
                    sdg = event.getSdg();
                    langService = event.getLang_service();
                    hasVideo = event.hasVideo();
                    hasAudio = event.hasAudio();
                    fee = event.getFee();
                    target = event.getTarget();
                    linkTitle = event.getLink_title();
                } else {
                    schedule = null;
                    sdg = null;
                    langService = null;
                    hasVideo = false;
                    hasAudio = false;
                    fee = null;
                    target = null;
                    linkTitle = null;
                }
                if (eventDirty != 0L) {
                    dirtyFlags |= hasVideo ? 1125899906842624L : 562949953421312L;
                }
                if ((dirtyFlags & 0x10040L) != 0L) {
                    dirtyFlags |= hasAudio ? 4294967296L : 2147483648L;
                }
                hasEvent = event != null;
                if ((dirtyFlags & 0x10040L) != 0L) {
                    // hasEvent true also sets 0x10000000, the bit that later allows the image
                    // count to be read, so the image indicator is only worked out when there is an
                    // event.
                    dirtyFlags |= hasEvent ? 1152921504875282432L : 576460752437641216L;
                }
                // Schedule and sdg rows show only for non-empty lists, while fee, target and
                // language service show for any non-null string, so an empty fee string still
                // leaves its row visible.
                int scheduleSize = schedule != null ? schedule.size() : 0;
                int sdgSize = sdg != null ? sdg.size() : 0;
                boolean hasLangService = langService != null;
                if (hasVideo) {
                    videoVisibility = View.VISIBLE;
                } else {
                    videoVisibility = View.GONE;
                }
                if (hasAudio) {
                    audioVisibility = View.VISIBLE;
                } else {
                    audioVisibility = View.GONE;
                }
                boolean hasFee = fee != null;
                boolean hasTarget = target != null;
                if (hasEvent) {
                    eventVisibility = View.VISIBLE;
                } else {
                    eventVisibility = View.GONE;
                }
                if ((dirtyFlags & 0x10040L) != 0L) {
                    dirtyFlags |= hasLangService ? 70368744177664L : 35184372088832L;
                }
                if ((dirtyFlags & 0x10040L) != 0L) {
                    dirtyFlags |= hasFee ? 1099511627776L : 549755813888L;
                }
                if ((dirtyFlags & 0x10040L) != 0L) {
                    dirtyFlags |= hasTarget ? 72057594037927936L : 36028797018963968L;
                }
                boolean hasSchedule = scheduleSize > 0;
                boolean hasSdg = sdgSize > 0;
                if (hasLangService) {
                    langServiceVisibility = View.VISIBLE;
                } else {
                    langServiceVisibility = View.GONE;
                }
                if (hasFee) {
                    feeVisibility = View.VISIBLE;
                } else {
                    feeVisibility = View.GONE;
                }
                if (hasTarget) {
                    targetVisibility = View.VISIBLE;
                } else {
                    targetVisibility = View.GONE;
                }
                if ((dirtyFlags & 0x10040L) != 0L) {
                    dirtyFlags |= hasSchedule ? 288230376151711744L : 144115188075855872L;
                }
                if ((dirtyFlags & 0x10040L) != 0L) {
                    dirtyFlags |= hasSdg ? 16777216L : 8388608L;
                }
                if (hasSchedule) {
                    scheduleVisibility = View.VISIBLE;
                } else {
                    scheduleVisibility = View.GONE;
                }
                if (hasSdg) {
                    sdgVisibility = View.VISIBLE;
                } else {
                    sdgVisibility = View.GONE;
                }
            } else {
                // These zeros are never applied: the views that use them are written only under
                // mask 0x10040, the same test that failed here.
                scheduleVisibility = 0;
                sdgVisibility = 0;
                hasEvent = false;
                langService = null;
                videoVisibility = 0;
                audioVisibility = 0;
                fee = null;
                target = null;
                linkTitle = null;
                langServiceVisibility = 0;
                feeVisibility = 0;
                targetVisibility = 0;
                eventVisibility = 0;
            }
            // A null title sets 0x40000000, the bit that lets poiName read the poi's name, so that
            // name is fetched only when the title is missing.
            long titleDirty = dirtyFlags & 0x14040L;
            if (titleDirty != 0L) {
                if (event != null) {
                    title = event.getTitle();
                } else {
                    title = null;
                }
                titleIsNull = title == null;
                if (titleDirty != 0L) {
                    if (titleIsNull) {
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
            } else {
                title = null;
                titleIsNull = false;
            }
            long linkDirty = dirtyFlags & 0x10240L;
            // hasLink depends only on the event but is also needed on a listener change, because
            // the link button's listener becomes null when there is no link; its visibility is
            // only worked out when the event is dirty.
            if (linkDirty != 0L) {
                hasLink = (event != null ? event.getLink() : null) != null;
                if (linkDirty != 0L) {
                    dirtyFlags |= hasLink ? 281474976710656L : 140737488355328L;
                }
                if ((dirtyFlags & 0x10040L) != 0L) {
                    dirtyFlags |= hasLink ? 4503599627370496L : 2251799813685248L;
                }
                if ((dirtyFlags & 0x10040L) != 0L) {
                    linkVisibility = hasLink ? View.VISIBLE : View.GONE;
                } else {
                    linkVisibility = 0;
                }
            } else {
                hasLink = false;
                linkVisibility = 0;
            }
        } else {
            hasEvent = false;
            title = null;
            titleIsNull = false;
            hasLink = false;
            scheduleVisibility = 0;
            sdgVisibility = 0;
            langService = null;
            videoVisibility = 0;
            audioVisibility = 0;
            fee = null;
            target = null;
            linkTitle = null;
            langServiceVisibility = 0;
            feeVisibility = 0;
            targetVisibility = 0;
            eventVisibility = 0;
            linkVisibility = 0;
        }
        boolean hasContent;
        boolean noContent;
        String floorName;
        if ((dirtyFlags & 0x16400L) != 0L) {
            // A null poi counts as no content. With content, 0x800000000 lets selected be unboxed
            // below; without it, 0x1000000000 is set and noContent later forces the image hidden.
            if (poi != null) {
                hasContent = poi.hasContent();
            } else {
                hasContent = false;
            }
            if ((dirtyFlags & 0x16000L) != 0L) {
                if (hasContent) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            noContent = !hasContent;
            if ((dirtyFlags & 0x16400L) != 0L) {
                if (!hasContent) {
                    dirtyFlags |= 0x1000000000L;
                } else {
                    dirtyFlags |= 0x800000000L;
                }
            }
            // The floor name is read only on a poi or full rebind, matching the floor text block's
            // mask.
            if ((dirtyFlags & 0x14000L) != 0L && poi != null) {
                floorName = poi.getFloorName();
            } else {
                floorName = null;
            }
        } else {
            hasContent = false;
            noContent = false;
            floorName = null;
        }
        // When not expanded, 0x4100000 is set and the colour is parsed here even if only expanded
        // changed, because the button tints need it; otherwise parsedColor is reused.
        int buttonColor = (dirtyFlags & 0x4100000L) != 0L ? Color.parseColor(color) : parsedColor;
        long imageDirty = dirtyFlags & 0x10000000L;
        int multipleImagesVisibility;
        if (imageDirty != 0L) {
            ArrayList<String> image;
            if (event != null) {
                image = event.getImage();
            } else {
                image = null;
            }
            int imageCount;
            if (image != null) {
                imageCount = image.size();
            } else {
                imageCount = 0;
            }
            // The indicator is hidden only when the event holds exactly one image: three images
            // give VISIBLE, one gives GONE.
            boolean multipleImages = imageCount != 1;
            if (imageDirty != 0L) {
                dirtyFlags |= multipleImages ? 17179869184L : 8589934592L;
            }
            if (!multipleImages) {
                multipleImagesVisibility = View.GONE;
            } else {
                multipleImagesVisibility = View.VISIBLE;
            }
        } else {
            multipleImagesVisibility = 0;
        }
        boolean selectedValue;
        if ((dirtyFlags & 0x800000000L) != 0L) {
            selectedValue = ViewDataBinding.safeUnbox(selected);
        } else {
            selectedValue = false;
        }
        boolean visibleValue;
        boolean notVisible;
        if ((dirtyFlags & 0x40000L) != 0L) {
            visibleValue = ViewDataBinding.safeUnbox(visible);
            notVisible = !visibleValue;
        } else {
            visibleValue = false;
            notVisible = false;
        }
        String poiName = (dirtyFlags & 0x40000000L) != 0L && poi != null ? poi.getName() : null;
        long contentDirty = dirtyFlags & 0x16000L;
        int favoriteButtonVisibility;
        // notVisible is !visible only for a poi with content and is forced false otherwise, so the
        // favorite button is VISIBLE only when the poi has content and visible is false or null.
        if (contentDirty != 0L) {
            if (!hasContent) {
                notVisible = false;
            }
            if (contentDirty != 0L) {
                dirtyFlags |= notVisible ? 274877906944L : 137438953472L;
            }
            favoriteButtonVisibility = notVisible ? View.VISIBLE : View.GONE;
        } else {
            favoriteButtonVisibility = 0;
        }
        int mapButtonColor;
        int favoriteButtonColor;
        // Not expanded: both buttons take the parsed colour; expanded: both take the color_ef0000
        // resource.
        if ((dirtyFlags & 0x10030L) != 0L) {
            if (notExpanded) {
                favoriteButtonColor = buttonColor;
            } else {
                favoriteButtonColor = ViewDataBinding.getColorFromResource(favoriteButton, R.color.color_ef0000);
            }
            if (notExpanded) {
                mapButtonColor = buttonColor;
            } else {
                mapButtonColor = ViewDataBinding.getColorFromResource(mapButton, R.color.color_ef0000);
            }
        } else {
            mapButtonColor = 0;
            favoriteButtonColor = 0;
        }
        int imageIndicatorVisibility;
        if ((dirtyFlags & 0x10040L) != 0L) {
            // With no event the indicator is GONE whatever the image count.
            imageIndicatorVisibility = hasEvent ? multipleImagesVisibility : View.GONE;
        } else {
            imageIndicatorVisibility = 0;
        }
        // falls back to the poi name when the event has no title
        String displayTitle = (dirtyFlags & 0x14040L) != 0L ? titleIsNull ? poiName : title : null;
        long imageStateDirty = dirtyFlags & 0x16400L;
        // selectedValue ends as noContent or selected; true sets 0x40000000000, false sets
        // 0x20000000000, which makes visible be unboxed just below.
        if (imageStateDirty != 0L) {
            if (noContent) {
                selectedValue = true;
            }
            if (imageStateDirty != 0L) {
                if (selectedValue) {
                    dirtyFlags |= 0x40000000000L;
                } else {
                    dirtyFlags |= 0x20000000000L;
                }
            }
        } else {
            selectedValue = false;
        }
        View.OnClickListener linkClickListener;
        if ((dirtyFlags & 0x10240L) != 0L) {
            // Without a link the button gets a null listener, so a stale listener does not remain
            // attached.
            linkClickListener = hasLink ? onClickListener : null;
        } else {
            linkClickListener = null;
        }
        if ((dirtyFlags & 0x20000000000L) != 0L) {
            visibleValue = ViewDataBinding.safeUnbox(visible);
        }
        // The poi image ends INVISIBLE, keeping its space, when the poi has no content, selected
        // is true or visible is true; for example content, selected false and visible null give
        // VISIBLE.
        long imageVisibilityDirty = dirtyFlags & 0x16400L;
        int imageVisibility;
        if (imageVisibilityDirty != 0L) {
            if (selectedValue) {
                visibleValue = true;
            }
            if (imageVisibilityDirty != 0L) {
                dirtyFlags |= visibleValue ? 17592186044416L : 8796093022208L;
            }
            imageVisibility = visibleValue ? View.INVISIBLE : View.VISIBLE;
        } else {
            imageVisibility = 0;
        }
        // Apply phase: each view is written only when its mask matches, so one variable leaves the
        // rest untouched; setName alone (0x80) only updates the audio player's title.
        if ((dirtyFlags & 0x10040L) != 0L) {
            audioPlayer.getRoot().setVisibility(audioVisibility);
            audioPlayer.setEventInfo(event);
            webView.setVisibility(eventVisibility);
            TextViewBindingAdapter.setText(linkButton, linkTitle);
            linkButton.setVisibility(linkVisibility);
            scheduleList.setVisibility(scheduleVisibility);
            sdgList.setVisibility(sdgVisibility);
            viewPager.setVisibility(eventVisibility);
            langServiceLabel.setVisibility(langServiceVisibility);
            TextViewBindingAdapter.setText(feeText, fee);
            feeText.setVisibility(feeVisibility);
            sdgLabel.setVisibility(sdgVisibility);
            TextViewBindingAdapter.setText(langServiceText, langService);
            langServiceText.setVisibility(langServiceVisibility);
            scheduleLabel.setVisibility(scheduleVisibility);
            targetLabel.setVisibility(targetVisibility);
            TextViewBindingAdapter.setText(targetText, target);
            targetText.setVisibility(targetVisibility);
            feeLabel.setVisibility(feeVisibility);
            imageIndicator.setVisibility(imageIndicatorVisibility);
            scheduleDivider.setVisibility(scheduleVisibility);
            targetDivider.setVisibility(targetVisibility);
            feeDivider.setVisibility(feeVisibility);
            langServiceDivider.setVisibility(langServiceVisibility);
            sdgDivider.setVisibility(sdgVisibility);
            videoContainer.setVisibility(videoVisibility);
        }
        if ((0x10800L & dirtyFlags) != 0L) {
            audioPlayer.setAudioLang(audioLang);
        }
        if ((0x10080L & dirtyFlags) != 0L) {
            audioPlayer.setTitle(name);
        }
        if ((0x10004L & dirtyFlags) != 0L) {
            audioPlayer.setSubtitle(date);
        }
        if ((0x18000L & dirtyFlags) != 0L) {
            audioPlayer.setExpanded(loading);
        }
        if ((0x10200L & dirtyFlags) != 0L) {
            audioPlayer.setOnClickListener(onClickListener);
            favoriteButton.setOnClickListener(onClickListener);
            mapButton.setOnClickListener(onClickListener);
            infoPanel.setOnClickListener(onClickListener);
        }
        if ((0x10008L & dirtyFlags) != 0L) {
            // Favorite reaches the audio player through setVariable under id 9, the same id this
            // binding uses for it.
            audioPlayer.setVariable(9, favorite);
        }
        if ((dirtyFlags & 0x14000L) != 0L) {
            TextViewBindingAdapter.setText(floorText, floorName);
            // The poi goes to the info panel together with the floor text, both under mask
            // 0x14000.
            infoPanel.setPoi(poi);
        }
        if ((dirtyFlags & 0x16400L) != 0L) {
            poiImage.setVisibility(imageVisibility);
        }
        if ((dirtyFlags & 0x10020L) != 0L) {
            // The link button is tinted with buttonColor, and the info panel gets the raw colour
            // string to handle itself.
            AppUtils.setTint(linkButton, buttonColor);
            infoPanel.setColorHex(color);
        }
        if ((dirtyFlags & 0x10240L) != 0L) {
            linkButton.setOnClickListener(linkClickListener);
        }
        if ((dirtyFlags & 0x10030L) != 0L) {
            AppUtils.setTint(favoriteButton, favoriteButtonColor);
            AppUtils.setTint(mapButton, mapButtonColor);
        }
        if ((dirtyFlags & 0x10010L) != 0L) {
            TextViewBindingAdapter.setText(favoriteButton, favoriteButtonText);
            TextViewBindingAdapter.setText(mapButton, mapButtonText);
        }
        if ((dirtyFlags & 0x16000L) != 0L) {
            favoriteButton.setVisibility(favoriteButtonVisibility);
        }
        if ((dirtyFlags & 0x14040L) != 0L) {
            TextViewBindingAdapter.setText(titleText, displayTitle);
        }
        // The children run last, after their variables were set above, so they bind the new values
        // in this same pass.
        ViewDataBinding.executeBindingsOn(audioPlayer);
        ViewDataBinding.executeBindingsOn(infoPanel);
    }

    // Variables this binding stores and reads; its base does not declare them.
    public String mColor;
    /**
     * These fields are written by the setters outside the lock and read once by executeBindings,
     * so a value set during a pass is bound by the next pass through its bit.
     */
    public String mDate;
    public EventInfo mEvent;
    public Boolean mExpanded;
    public Boolean mFavorite;
    public String mName;
    public View.OnClickListener mOnClickListener;
    public Poi mPoi;
    public Boolean mSelected;
}
