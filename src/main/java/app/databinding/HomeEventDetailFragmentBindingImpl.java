/*
 * Data-binding implementation that pushes an EventInfo, a HouseType and player settings into an
 * event detail layout, which includes an audio player layout. Each setter stores its value, sets
 * one bit in dirtyFlags under the object's lock, notifies observers and requests a rebind.
 * executeBindings later takes and clears those bits, works out texts, colors, a margin and View
 * visibilities, and writes only the view groups whose bits are set. Player-related values go to
 * the included playerControls binding, which is bound at the end of every pass. invalidateAll sets
 * bit 0x1000, which is part of every group's mask, so the next pass rewrites everything.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.fenveria.tsf.emnu.HouseType;
import com.fenveria.tsf.model.EventInfo;
import com.fenveria.tsf.util.AppUtils;

import app.event.TaggedViewModel;

import java.util.ArrayList;

/**
 * The views named below (playerControls, countView, linkButton and the rest) are inherited from
 * PlayerActivityBinding, whose constructor receives them cast from the bindings array by index.
 */
public final class HomeEventDetailFragmentBindingImpl extends PlayerActivityBinding {
   /**
    * The layout has 39 binding slots in total, and mapBindings fills one slot per index. Indexes 0
    * to 21 are views with tags, index 22 is the included player layout, and indexes 23 to 38 are
    * views found by id.
    */
   public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(39);

   /**
    * Maps view ids to the slots 23 to 38 so that mapBindings can place views that have an id but
    * no binding tag.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();

   /**
    * Pending-change bits: 0x2 subtitle, 0x4 house type, 0x10 simulateOn, 0x20 title, 0x80 click
    * listener, 0x100 event info, 0x200 audio language, 0x400 showHeader, 0x1000 everything. The -1
    * start value is overwritten by invalidateAll in the constructor.
    */
   public long dirtyFlags = -1L;

   // Included audio player layout and the view ids mapped to their binding indexes
   static {
      // Slot 2, the ConstraintLayout, hosts the include. Its binding lands in slot 22 and is
      // passed to the base class as the AudioPlayerBinding.
      sIncludes.setIncludes(2, new String[]{"audio_player_layout"}, new int[]{22}, new int[]{R.layout.audio_player_layout});
      sViewsWithIds.put(R.id.im_event_detail_fragment_toolbar, 23);
      sViewsWithIds.put(R.id.im_event_detail_fragment_unused_text_view, 24);
      sViewsWithIds.put(R.id.help_container, 25);
      sViewsWithIds.put(R.id.exo_track_selection_view, 26);
      sViewsWithIds.put(androidx.transition.R.id.content, 27);
      sViewsWithIds.put(R.id.unused_text_view, 28);
      sViewsWithIds.put(R.id.center, 29);
      sViewsWithIds.put(R.id.favorite_companies, 30);
      sViewsWithIds.put(R.id.company_name_key, 31);
      sViewsWithIds.put(R.id.separator1, 32);
      sViewsWithIds.put(R.id.divider_view, 33);
      sViewsWithIds.put(R.id.separator2, 34);
      sViewsWithIds.put(R.id.item_value, 35);
      sViewsWithIds.put(R.id.separator3, 36);
      sViewsWithIds.put(R.id.history_recycler_view, 37);
      sViewsWithIds.put(R.id.webview, 38);
   }

   public HomeEventDetailFragmentBindingImpl(View view, DataBindingComponent component) {
      this(component, view, ViewDataBinding.mapBindings(component, view, 39, sIncludes, sViewsWithIds));
   }

   private HomeEventDetailFragmentBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
      // Slot 0 (root FrameLayout) and slot 2 (ConstraintLayout) are not passed to the base class;
      // they are only cast below so their tags can be cleared.
      super(component, view, (AudioPlayerBinding)bindings[22], (FrameLayout)bindings[1], (WebView)bindings[27], (RecyclerView)bindings[26], (TextView)bindings[10], (MaterialButton)bindings[17], (ViewPager2)bindings[25], (RecyclerView)bindings[30], (RecyclerView)bindings[37], (TextView)bindings[20], (TextView)bindings[16], (TextView)bindings[35], (TextView)bindings[21], (TextView)bindings[18], (TextView)bindings[19], (TextView)bindings[13], (TextView)bindings[14], (TextView)bindings[15], (RelativeLayout)bindings[3], (TabLayout)bindings[7], (TabLayout)bindings[5], (TabLayout)bindings[6], (TabLayout)bindings[8], (TabLayout)bindings[4], (TabLayout)bindings[9], (TextView)bindings[11], (View)bindings[29], (View)bindings[31], (View)bindings[32], (View)bindings[34], (View)bindings[36], (View)bindings[33], (FrameLayout)bindings[12], (WebView)bindings[38]);
      // Registers the included binding as a child of this one so it is tied to this binding's
      // rebinds.
      setContainedBinding(playerControls);
      // The layout's binding tags were needed only to find the views during mapBindings, so each
      // tagged view's tag is cleared here.
      headerLayout.setTag(null);
      countView.setTag(null);
      linkButton.setTag(null);
      ((FrameLayout)bindings[0]).setTag(null);
      ((ConstraintLayout)bindings[2]).setTag(null);
      langServiceLabel.setTag(null);
      feeView.setTag(null);
      langServiceView.setTag(null);
      formLabel.setTag(null);
      formView.setTag(null);
      durationView.setTag(null);
      descriptionView.setTag(null);
      wctv.setTag(null);
      indicatorLayout.setTag(null);
      nmmbaTabs.setTag(null);
      nmmstTabs.setTag(null);
      nmnsTabs.setTag(null);
      region.setTag(null);
      ntsecTabs.setTag(null);
      ratingView.setTag(null);
      hintView.setTag(null);
      videoView.setTag(null);
      setRootTag(view);
      // Sets the all-groups bit and schedules the first full pass, so every view gets a value
      // before the first frame.
      invalidateAll();
   }

   @Override
   public final void setSimulateOn(Boolean simulateOn) {
      // The value is stored before its bit is set, so any pass that sees the bit also reads the
      // new value.
      this.simulateOn = simulateOn;
      synchronized (this) {
         dirtyFlags |= 0x10L;
      }
      // Notifies observers of this variable's id, then requestRebind schedules executeBindings
      // rather than running it at once.
      notifyPropertyChanged(9);
      super.requestRebind();
   }

   @Override
   public final void setAudioLang(AudioLang audioLang) {
      // Bit 0x200 makes the next pass forward the language to playerControls only.
      this.mAudioLang = audioLang;
      synchronized (this) {
         dirtyFlags |= 0x200L;
      }
      notifyPropertyChanged(10);
      super.requestRebind();
   }

   @Override
   public final void setTitle(String title) {
      // Bit 0x20 causes only playerControls.setTitle to run in the next pass, not a rewrite of the
      // event views.
      this.mTitle = title;
      synchronized (this) {
         dirtyFlags |= 0x20L;
      }
      notifyPropertyChanged(11);
      super.requestRebind();
   }

   @Override
   public final void setSubtitle(String subtitle) {
      this.mSubtitle = subtitle;
      synchronized (this) {
         dirtyFlags |= 2L;
      }
      notifyPropertyChanged(31);
      super.requestRebind();
   }

   @Override
   public final void setEventInfo(EventInfo eventInfo) {
      // Bit 0x100 selects the largest group: all event texts, visibilities, the zone color, the
      // margin and the link listener.
      this.mEventInfo = eventInfo;
      synchronized (this) {
         dirtyFlags |= 0x100L;
      }
      notifyPropertyChanged(46);
      super.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized (this) {
         // Takes the pending bits and clears them under the lock in one step. A setter that runs
         // while this pass executes sets a fresh bit and causes another pass instead of being
         // lost.
         flags = dirtyFlags;
         dirtyFlags = 0L;
      }
      // The fields are read after the bits are cleared, so a value changed from here on is covered
      // by its newly set bit.
      String subtitle = this.mSubtitle;
      HouseType houseType = this.mHouseType;
      Boolean simulateOn = this.simulateOn;
      String playerTitle = this.mTitle;
      View.OnClickListener clickListener = mOnClickListener;
      EventInfo eventInfo = this.mEventInfo;
      AudioLang audioLang = this.mAudioLang;
      Boolean showHeader = this.showHeader;
      int hiddenVisibility = 8;
      // Mask 0x1004 is the house-type bit 0x4 or the all-groups bit 0x1000.
      long houseTypeDirty = flags & 0x1004L;
      int isNtsec;
      int isNmmst;
      int tsfVisibility;
      int ntsecVisibility;
      int nstmVisibility;
      int nmmbaVisibility;
      int nmmstVisibility;
      int nmnsVisibility;
      int isNmns;
      int isNmmba;
      // Each house type becomes a 0/1 flag. A null house type leaves all six at 0.
      if (houseTypeDirty != 0L) {
         if (houseType == HouseType.NMMBA) {
            isNmmba = 1;
         } else {
            isNmmba = 0;
         }
         int isNstm;
         if (houseType == HouseType.NSTM) {
            isNstm = 1;
         } else {
            isNstm = 0;
         }
         if (houseType == HouseType.NTSEC) {
            isNtsec = 1;
         } else {
            isNtsec = 0;
         }
         if (houseType == HouseType.NMMST) {
            isNmmst = 1;
         } else {
            isNmmst = 0;
         }
         int isTsf;
         if (houseType == HouseType.TSF) {
            isTsf = 1;
         } else {
            isTsf = 0;
         }
         if (houseType == HouseType.NMNS) {
            isNmns = 1;
         } else {
            isNmns = 0;
         }
         if (houseTypeDirty != 0L) {
            // These branches set extra bits in the local copy of flags only. Later steps test
            // those bits (0x20000000, 0x200000000, 0x800000000000000, 0x8000000000) to decide
            // whether to recompute a flag or a color.
            if (isNmmba != 0) {
               flags |= 0x100000L;
            } else {
               flags |= 0x80000L;
            }
         }
         if ((flags & 0x20000000L) != 0L) {
            if (isNmmba != 0) {
               flags |= 0x400000000L;
            } else {
               flags |= 0x200000000L;
            }
         }
         if ((flags & 0x200000000L) != 0L) {
            if (isNstm != 0) {
               flags |= 0x4000L;
            } else {
               flags |= 0x2000L;
            }
         }
         if ((flags & 0x1004L) != 0L) {
            if (isNstm != 0) {
               flags |= 0x40000000000L;
            } else {
               flags |= 0x20000000000L;
            }
         }
         if ((flags & 0x1004L) != 0L) {
            flags |= isNtsec != 0 ? 282574488338432L : 141287244169216L;
         }
         if ((flags & 0x1004L) != 0L) {
            flags |= isNmmst != 0 ? 72057594037927936L : 36028797018963968L;
         }
         if ((flags & 0x8000000000L) != 0L) {
            if (isNmmst != 0) {
               flags |= 0x1000000000000000L;
            } else {
               flags |= 0x800000000000000L;
            }
         }
         if ((flags & 0x1004L) != 0L) {
            flags |= isTsf != 0 ? 65536L : 32768L;
         }
         if ((flags & 0x800000000000000L) != 0L) {
            if (isNmns != 0) {
               flags |= 0x40000000L;
            } else {
               flags |= 0x20000000L;
            }
         }
         if ((flags & 0x1004L) != 0L) {
            if (isNmns != 0) {
               flags |= 0x100000000L;
            } else {
               flags |= 0x80000000L;
            }
         }
         // 0 is View.VISIBLE and 8 is View.GONE. For example, houseType NTSEC gives
         // ntsecVisibility 0 and 8 for the other five groups.
         nmmbaVisibility = isNmmba != 0 ? 0 : 8;
         if (isNstm != 0) {
            nstmVisibility = 0;
         } else {
            nstmVisibility = 8;
         }
         ntsecVisibility = isNtsec != 0 ? 0 : 8;
         nmmstVisibility = isNmmst != 0 ? 0 : 8;
         if (isTsf != 0) {
            tsfVisibility = 0;
         } else {
            tsfVisibility = 8;
         }
         nmnsVisibility = isNmns != 0 ? 0 : 8;
      } else {
         // These zeros are never applied, because the house-type views are written only when
         // houseTypeChanged is non-zero.
         isNmmst = 0;
         tsfVisibility = 0;
         nmmbaVisibility = 0;
         nmmstVisibility = 0;
         nmnsVisibility = 0;
         nstmVisibility = 0;
         isNtsec = 0;
         ntsecVisibility = 0;
         isNmns = 0;
         isNmmba = 0;
      }
      View.OnClickListener nullListener = null;
      int zoneColor;
      String zoneName;
      int hasFee;
      int hasTarget;
      int hasLangService;
      int hasForm;
      int hasLink;
      int videoVisibility;
      String title;
      int linkVisibility;
      int indicatorVisibility;
      int audioVisibility;
      String langService;
      String linkTitle;
      float dimension;
      String fee;
      String target;
      String form;
      // Mask 0x1180 covers the event-info bit 0x100, the click-listener bit 0x80 and the
      // all-groups bit. The listener counts here because the link listener depends on the event's
      // link.
      if ((flags & 0x1180L) != 0L) {
         long eventInfoDirty = flags & 0x1100L;
         if (eventInfoDirty != 0L) {
            ArrayList<String> image;
            boolean hasAudio;
            boolean hasVideo;
            ArrayList<String> zone;
            // A null EventInfo leaves every text null and both media flags false, so audio and
            // video are hidden.
            if (eventInfo != null) {
               form = eventInfo.getForm();
               image = eventInfo.getImage();
               langService = eventInfo.getLang_service();
               hasAudio = eventInfo.hasAudio();
               target = eventInfo.getTarget();
               zone = eventInfo.getZone();
               linkTitle = eventInfo.getLink_title();
               hasVideo = eventInfo.hasVideo();
               title = eventInfo.getTitle();
               fee = eventInfo.getFee();
            } else {
               zone = null;
               form = null;
               image = null;
               langService = null;
               target = null;
               linkTitle = null;
               title = null;
               fee = null;
               hasAudio = false;
               hasVideo = false;
            }
            if (eventInfoDirty != 0L) {
               flags |= hasAudio ? 262144L : 131072L;
            }
            if ((flags & 0x1100L) != 0L) {
               flags |= hasVideo ? 4611686018427387904L : 2305843009213693952L;
            }
            if (form != null) {
               hasForm = 1;
            } else {
               hasForm = 0;
            }
            if (langService != null) {
               hasLangService = 1;
            } else {
               hasLangService = 0;
            }
            audioVisibility = hasAudio ? 0 : 8;
            if (target != null) {
               hasTarget = 1;
            } else {
               hasTarget = 0;
            }
            videoVisibility = hasVideo ? 0 : 8;
            if (fee != null) {
               hasFee = 1;
            } else {
               hasFee = 0;
            }
            if ((flags & 0x1100L) != 0L) {
               if (hasForm != 0) {
                  flags |= 0x100000000000L;
               } else {
                  flags |= 0x80000000000L;
               }
            }
            if ((flags & 0x1100L) != 0L) {
               if (hasLangService != 0) {
                  flags |= 0x4000000000000L;
               } else {
                  flags |= 0x2000000000000L;
               }
            }
            if ((flags & 0x1100L) != 0L) {
               if (hasTarget != 0) {
                  flags |= 0x1000000000L;
               } else {
                  flags |= 0x800000000L;
               }
            }
            if ((flags & 0x1100L) != 0L) {
               if (hasFee != 0) {
                  flags |= 0x10000000L;
               } else {
                  flags |= 0x8000000L;
               }
            }
            int imageCount;
            // A null image list counts as zero images.
            if (image != null) {
               imageCount = image.size();
            } else {
               imageCount = 0;
            }
            if (zone != null && !zone.isEmpty()) {
               // An empty zone list is treated like a missing one. Only the first zone is shown
               // and used for the color.
               zoneName = zone.get(0);
            } else {
               zoneName = null;
            }
            int singleImage;
            // singleImage and multipleImages are always opposites. With 1 image, countView gets
            // the eight_dp top margin and the indicator is GONE. With 0 or 3 images, it gets
            // zero_dp and the indicator is VISIBLE.
            if (imageCount == 1) {
               singleImage = 1;
            } else {
               singleImage = 0;
            }
            int multipleImages;
            if (imageCount != 1) {
               multipleImages = 1;
            } else {
               multipleImages = 0;
            }
            if ((flags & 0x1100L) != 0L) {
               flags |= singleImage != 0 ? 70368744177664L : 35184372088832L;
            }
            if ((flags & 0x1100L) != 0L) {
               flags |= multipleImages != 0 ? 274877906944L : 137438953472L;
            }
            // The color comes from the event for the first zone's name, with an empty name passed
            // when there is no zone. It is 0 when there is no event.
            zoneColor = eventInfo != null ? eventInfo.getZoneDarkColor(zoneName != null ? zoneName : "") : 0;
            Resources resources;
            int dimenId;
            if (singleImage != 0) {
               resources = countView.getResources();
               dimenId = R.dimen.eight_dp;
            } else {
               resources = countView.getResources();
               dimenId = R.dimen.zero_dp;
            }
            // getDimension returns the size converted to pixels as a float, which is then passed
            // to AppUtils.setMarginTop.
            dimension = resources.getDimension(dimenId);
            indicatorVisibility = multipleImages != 0 ? 0 : 8;
         } else {
            // Only the click-listener bit is set here. These defaults are not written to views,
            // because the text and visibility block needs bit 0x100 or 0x1000.
            zoneName = null;
            form = null;
            langService = null;
            target = null;
            linkTitle = null;
            title = null;
            fee = null;
            indicatorVisibility = 0;
            zoneColor = 0;
            dimension = 0.0F;
            hasForm = 0;
            audioVisibility = 0;
            videoVisibility = 0;
            hasLangService = 0;
            hasTarget = 0;
            hasFee = 0;
         }
         // The link check runs even when only the listener changed, because linkListener below
         // needs it in that case too.
         if ((eventInfo != null ? eventInfo.getLink() : null) != null) {
            hasLink = 1;
         } else {
            hasLink = 0;
         }
         if ((flags & 0x1100L) != 0L) {
            flags |= hasLink != 0 ? 4194304L : 2097152L;
         }
         if ((flags & 0x1180L) != 0L) {
            flags |= hasLink != 0 ? 288230376151711744L : 144115188075855872L;
         }
         if ((flags & 0x1100L) != 0L) {
            // The link button is shown only when the event has a non-null link.
            linkVisibility = hasLink != 0 ? 0 : 8;
         } else {
            linkVisibility = 0;
         }
      } else {
         fee = null;
         target = null;
         langService = null;
         linkTitle = null;
         form = null;
         zoneName = null;
         title = null;
         audioVisibility = 0;
         dimension = 0.0F;
         zoneColor = 0;
         hasForm = 0;
         indicatorVisibility = 0;
         hasLangService = 0;
         hasTarget = 0;
         hasFee = 0;
         hasLink = 0;
         videoVisibility = 0;
         linkVisibility = 0;
      }
      // Non-blank checks: a string counts as blank when it holds only whitespace code points
      int feeNotBlank;
      // Bit 0x10000000 is set above only when the fee is non-null and event info changed. For
      // example, fee "  " walks two whitespace chars, reaches the length and is blank, giving
      // GONE. Fee " 50" stops at '5', is not blank, giving VISIBLE.
      if ((flags & 0x10000000L) != 0L) {
         int feeBlank;
         feeCheck: {
            if (fee != null) {
               int length = fee.length();
               int index = 0;
               while (true) {
                  if (index >= length) {
                     feeBlank = 1;
                     break feeCheck;
                  }
                  int codePoint = fee.codePointAt(index);
                  if (!Character.isWhitespace(codePoint)) {
                     break;
                  }
                  // charCount advances by 2 for a supplementary code point stored as a surrogate
                  // pair, so the index never lands in the middle of a pair.
                  index = Character.charCount(codePoint) + index;
               }
            }
            // A null string falls through to "not blank" here. The hasFee check further down then
            // forces it hidden anyway.
            feeBlank = 0;
         }
         // XOR with 1 flips the 0/1 blank flag into a 0/1 not-blank flag.
         feeNotBlank = feeBlank ^ 1;
      } else {
         feeNotBlank = 0;
      }
      long nmnsDirty = flags & 0x800000000000000L;
      // Bit 0x800000000000000 is set earlier when the house type is not NMMST. In that case isNmns
      // is worked out again for the link-color steps below.
      if (nmnsDirty != 0L) {
         if (houseType == HouseType.NMNS) {
            isNmns = 1;
         } else {
            isNmns = 0;
         }
         if (nmnsDirty != 0L) {
            if (isNmns != 0) {
               flags |= 0x40000000L;
            } else {
               flags |= 0x20000000L;
            }
         }
         if ((flags & 0x1004L) != 0L) {
            if (isNmns != 0) {
               flags |= 0x100000000L;
            } else {
               flags |= 0x80000000L;
            }
         }
      }
      int targetNotBlank;
      // Same blank test as for the fee, applied to the target text. Its bit 0x1000000000 is set
      // only when the target is non-null.
      if ((flags & 0x1000000000L) != 0L) {
         int targetBlank;
         targetCheck: {
            if (target != null) {
               int length = target.length();
               int index = 0;
               while (true) {
                  if (index >= length) {
                     targetBlank = 1;
                     break targetCheck;
                  }
                  int codePoint = target.codePointAt(index);
                  if (!Character.isWhitespace(codePoint)) {
                     break;
                  }
                  index = Character.charCount(codePoint) + index;
               }
            }
            targetBlank = 0;
         }
         targetNotBlank = targetBlank ^ 1;
      } else {
         targetNotBlank = 0;
      }
      int langServiceNotBlank;
      // Same blank test for the language-service text, which is gated on its own non-null bit.
      if ((flags & 0x4000000000000L) != 0L) {
         int langServiceBlank;
         langServiceCheck: {
            if (langService != null) {
               int length = langService.length();
               int index = 0;
               while (true) {
                  if (index >= length) {
                     langServiceBlank = 1;
                     break langServiceCheck;
                  }
                  int codePoint = langService.codePointAt(index);
                  if (!Character.isWhitespace(codePoint)) {
                     break;
                  }
                  index = Character.charCount(codePoint) + index;
               }
            }
            langServiceBlank = 0;
         }
         langServiceNotBlank = langServiceBlank ^ 1;
      } else {
         langServiceNotBlank = 0;
      }
      int formNotBlank;
      // Same blank test for the form text.
      if ((flags & 0x100000000000L) != 0L) {
         int formBlank;
         formCheck: {
            if (form != null) {
               int length = form.length();
               int index = 0;
               while (true) {
                  if (index >= length) {
                     formBlank = 1;
                     break formCheck;
                  }
                  int codePoint = form.codePointAt(index);
                  if (!Character.isWhitespace(codePoint)) {
                     break;
                  }
                  index = Character.charCount(codePoint) + index;
               }
            }
            formBlank = 0;
         }
         formNotBlank = formBlank ^ 1;
      } else {
         formNotBlank = 0;
      }
      long eventInfoFlags = flags & 0x1100L;
      int feeVisibility;
      int langServiceVisibility;
      int formVisibility;
      int targetVisibility;
      if (eventInfoFlags != 0L) {
         // A null field always ends hidden, whatever the blank test left in its not-blank flag.
         if (hasFee == 0) {
            feeNotBlank = 0;
         }
         if (hasTarget == 0) {
            targetNotBlank = 0;
         }
         if (hasForm == 0) {
            formNotBlank = 0;
         }
         if (hasLangService == 0) {
            langServiceNotBlank = 0;
         }
         if (eventInfoFlags != 0L) {
            flags |= feeNotBlank != 0 ? 18014398509481984L : 9007199254740992L;
         }
         if ((flags & 0x1100L) != 0L) {
            flags |= targetNotBlank != 0 ? 4503599627370496L : 2251799813685248L;
         }
         if ((flags & 0x1100L) != 0L) {
            flags |= formNotBlank != 0 ? 16777216L : 8388608L;
         }
         if ((flags & 0x1100L) != 0L) {
            flags |= langServiceNotBlank != 0 ? 67108864L : 33554432L;
         }
         formVisibility = formNotBlank != 0 ? 0 : 8;
         feeVisibility = feeNotBlank != 0 ? 0 : 8;
         targetVisibility = targetNotBlank != 0 ? 0 : 8;
         // Each label shares its value's visibility, so a hidden value also hides its label.
         langServiceVisibility = langServiceNotBlank != 0 ? 0 : hiddenVisibility;
      } else {
         formVisibility = 0;
         langServiceVisibility = 0;
         feeVisibility = 0;
         targetVisibility = 0;
      }
      // The button gets the shared click listener only when the event has a link; otherwise it
      // gets null and is not clickable.
      View.OnClickListener linkListener = (flags & 0x1180L) != 0L && hasLink != 0 ? clickListener : nullListener;
      if ((flags & 0x20000000L) != 0L) {
         // Recomputes the NMMBA flag for the link-color step when its derived bit was set earlier
         // in this pass.
         if (houseType == HouseType.NMMBA) {
            isNmmba = 1;
         } else {
            isNmmba = 0;
         }
         if ((flags & 0x1004L) != 0L) {
            if (isNmmba != 0) {
               flags |= 0x100000L;
            } else {
               flags |= 0x80000L;
            }
         }
         if ((flags & 0x20000000L) != 0L) {
            if (isNmmba != 0) {
               flags |= 0x400000000L;
            } else {
               flags |= 0x200000000L;
            }
         }
      }
      // Link color by house type, resolved from the innermost fallback outwards
      long nstmDirty = flags & 0x200000000L;
      int colorFromResource;
      if (nstmDirty != 0L) {
         int isNstm;
         if (houseType == HouseType.NSTM) {
            isNstm = 1;
         } else {
            isNstm = 0;
         }
         if (nstmDirty != 0L) {
            if (isNstm != 0) {
               flags |= 0x4000L;
            } else {
               flags |= 0x2000L;
            }
         }
         if ((flags & 0x1004L) != 0L) {
            if (isNstm != 0) {
               flags |= 0x40000000000L;
            } else {
               flags |= 0x20000000000L;
            }
         }
         if (isNstm != 0) {
            // getColorFromResource resolves the color resource through linkButton's context.
            colorFromResource = ViewDataBinding.getColorFromResource(linkButton, R.color.color_de648c);
         } else {
            colorFromResource = ViewDataBinding.getColorFromResource(linkButton, R.color.color_2196f3);
         }
      } else {
         colorFromResource = 0;
      }
      if ((flags & 0x20000000L) != 0L) {
         if (isNmmba != 0) {
            colorFromResource = ViewDataBinding.getColorFromResource(linkButton, R.color.color_199fde);
         }
      } else {
         colorFromResource = 0;
      }
      if ((flags & 0x800000000000000L) != 0L) {
         if (isNmns != 0) {
            colorFromResource = ViewDataBinding.getColorFromResource(linkButton, R.color.color_00b498);
         }
      } else {
         colorFromResource = 0;
      }
      if ((flags & 0x8000000000L) != 0L) {
         if (isNmmst != 0) {
            colorFromResource = ViewDataBinding.getColorFromResource(linkButton, R.color.color_3395b9);
         }
      } else {
         colorFromResource = 0;
      }
      long houseTypeChanged = flags & 0x1004L;
      // NTSEC uses its color directly; the other house types take whatever colorFromResource holds
      // after the steps above. The value is only applied when the house type or the all-groups bit
      // changed.
      int linkTextColor = houseTypeChanged != 0L ? isNtsec != 0 ? ViewDataBinding.getColorFromResource(linkButton, R.color.color_f6aa28) : colorFromResource : 0;
      if ((flags & 0x1100L) != 0L) {
         // Shows or hides the whole included player layout based on whether the event has audio,
         // and hands it the same event.
         playerControls.getRoot().setVisibility(audioVisibility);
         playerControls.setEventInfo(eventInfo);
         TextViewBindingAdapter.setText(countView, zoneName);
         countView.setTextColor(zoneColor);
         AppUtils.setMarginTop(countView, dimension);
         TextViewBindingAdapter.setText(linkButton, linkTitle);
         linkButton.setVisibility(linkVisibility);
         langServiceLabel.setVisibility(langServiceVisibility);
         TextViewBindingAdapter.setText(feeView, fee);
         feeView.setVisibility(feeVisibility);
         TextViewBindingAdapter.setText(langServiceView, langService);
         langServiceView.setVisibility(langServiceVisibility);
         formLabel.setVisibility(formVisibility);
         TextViewBindingAdapter.setText(formView, form);
         formView.setVisibility(formVisibility);
         // durationView and descriptionView share the target visibility, and wctv shares the fee
         // visibility.
         durationView.setVisibility(targetVisibility);
         TextViewBindingAdapter.setText(descriptionView, target);
         descriptionView.setVisibility(targetVisibility);
         wctv.setVisibility(feeVisibility);
         indicatorLayout.setVisibility(indicatorVisibility);
         TextViewBindingAdapter.setText(hintView, title);
         videoView.setVisibility(videoVisibility);
      }
      // Each player value is forwarded under its own bit, so changing one value does not resend
      // the others.
      if ((0x1200L & flags) != 0L) {
         playerControls.setAudioLang(audioLang);
      }
      if ((0x1020L & flags) != 0L) {
         playerControls.setTitle(playerTitle);
      }
      if ((0x1002L & flags) != 0L) {
         playerControls.setSubtitle(subtitle);
      }
      if (houseTypeChanged != 0L) {
         // Only in this block are the six house-specific views and the link color written. Exactly
         // one of them is visible for a known house type, and none is visible for null.
         playerControls.setHouseType(houseType);
         AppUtils.setButtonColor(linkButton, linkTextColor);
         nmmbaTabs.setVisibility(nmmbaVisibility);
         nmmstTabs.setVisibility(nmmstVisibility);
         nmnsTabs.setVisibility(nmnsVisibility);
         region.setVisibility(nstmVisibility);
         ntsecTabs.setVisibility(ntsecVisibility);
         ratingView.setVisibility(tsfVisibility);
      }
      if ((0x1400L & flags) != 0L) {
         // The showHeader value is passed on as the player's expanded state.
         playerControls.setExpanded(showHeader);
      }
      if ((0x1080L & flags) != 0L) {
         // The same listener serves the player controls and the header; the link button gets its
         // filtered copy below.
         playerControls.setOnClickListener(clickListener);
         headerLayout.setOnClickListener(clickListener);
      }
      if ((0x1010L & flags) != 0L) {
         // Variable id 9 is simulateOn, passed to the included binding under the same id.
         playerControls.setVariable(9, simulateOn);
      }
      if ((flags & 0x1180L) != 0L) {
         linkButton.setOnClickListener(linkListener);
      }
      // Runs the included binding's pending pass now, after all its variables were set above, so
      // both bindings update in the same frame.
      ViewDataBinding.executeBindingsOn(playerControls);
   }

   @Override
   public final void setHouseType(HouseType houseType) {
      this.mHouseType = houseType;
      synchronized (this) {
         // Bit 0x4 takes part in mask 0x1004, which triggers the house-type block of
         // executeBindings.
         dirtyFlags |= 4L;
      }
      notifyPropertyChanged(71);
      super.requestRebind();
   }

   // Variable id 76 is this layout's showHeader; the base names it expanded.
   @Override
   public final void setExpanded(Boolean expanded) {
      setShowHeader(expanded);
   }

   // No expression here reads it: stored only.
   @Override
   public final void setVisible(Boolean visible) {
      this.mVisible = visible;
   }

   @Override
   public final void setShowHeader(Boolean showHeader) {
      this.showHeader = showHeader;
      synchronized (this) {
         // Bit 0x400 feeds only the setExpanded call on playerControls.
         dirtyFlags |= 0x400L;
      }
      notifyPropertyChanged(76);
      super.requestRebind();
   }

   @Override
   public final boolean hasPendingBindings() {
      // Reads the bits under the same lock the setters use.
      synchronized (this) {
         if (dirtyFlags != 0L) {
            return true;
         }
      }
      // Pending work in the included binding counts as pending for this one too.
      if (playerControls.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Replaces any other pending bits instead of adding to them. Nothing is lost, because
         // every group's mask includes 0x1000.
         dirtyFlags = 4096L;
      }
      // The included layout is invalidated as well, so a full refresh also covers the player
      // views.
      playerControls.invalidateAll();
      requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      // Only observable slot 0 is handled. Any other slot reports no change.
      if (localFieldId != 0) {
         return false;
      }
      if (fieldId == 0) {
         synchronized (this) {
            // A change on field id 0 sets bit 0x1 and reports the change so the framework
            // schedules a rebind.
            dirtyFlags |= 1L;
            changed = true;
         }
      }
      return changed;
   }

   @Override
   public final void setLifecycleOwner(LifecycleOwner owner) {
      super.setLifecycleOwner(owner);
      // Passes the owner on so the included binding observes with the same lifecycle as this one.
      playerControls.setLifecycleOwner(owner);
   }

   @Override
   public void setOnClickListener(@Nullable View.OnClickListener listener) {
      mOnClickListener = listener;
      synchronized (this) {
         // Bit 0x80 also re-runs the link check, because the link button's listener depends on
         // both the listener and the event.
         dirtyFlags |= 0x80L;
      }
      notifyPropertyChanged(105);
      super.requestRebind();
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // Dispatches by variable id. Ids with a setter go through the dirty-bit path. Ids 12, 174
      // and 177 are assigned directly, without setting a bit or requesting a rebind.
      if (31 == variableId) {
         setSubtitle((String) variable);
      } else if (71 == variableId) {
         setHouseType((HouseType) variable);
      } else if (12 == variableId) {
         mPlayerView = (ExoPlayer) variable;
      } else if (9 == variableId) {
         setSimulateOn((Boolean) variable);
      } else if (11 == variableId) {
         setTitle((String) variable);
      } else if (174 == variableId) {
         showExpand = (Boolean) variable;
      } else if (105 == variableId) {
         setOnClickListener((View.OnClickListener) variable);
      } else if (46 == variableId) {
         setEventInfo((EventInfo) variable);
      } else if (10 == variableId) {
         setAudioLang((AudioLang) variable);
      } else if (76 == variableId) {
         setShowHeader((Boolean) variable);
      } else {
         // An unknown id returns false, which tells the caller this layout has no such variable.
         if (177 != variableId) {
            return false;
         }
         mPresenter = (TaggedViewModel) variable;
      }
      return true;
   }
}
