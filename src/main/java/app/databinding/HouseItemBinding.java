/*
 * Binds one audio panel row. A language choice lights one of two cards, a house type picks the
 * progress bar's tint, and a loading flag swaps the volume slider for the progress bar; the
 * playing, visibility, click and text variables update the rest. Each setter stores its value, ORs
 * a bit into dirtyFlags under the lock, notifies the matching property id and requests a rebind.
 * executeBindings then takes a snapshot of the flags, clears them, and refreshes only the views
 * whose masks match, with bit 256 forcing all of them. Within a pass, higher bits are ORed into
 * the local copy to record which branch a condition took, and the house-type colour chain reads
 * those bits to decide which colour survives.
 */
package app.databinding;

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
import com.fenveria.tsf.emnu.HouseType;
import com.fenveria.tsf.util.AppUtils;

public final class HouseItemBinding extends AudioPanelBinding {
   /**
    * Only one view, in slot 13, is found by id; the other views come from their binding tags.
    */
   public static final SparseIntArray TAG_IDS = new SparseIntArray();
   // One dirty bit per bound variable; 0x100 requests a full rebind.
   public long dirtyFlags = -1L;
   /**
    * Lit with a white background and two_dp elevation when the language is CN.
    */
   public final CardView leftCard;
   /**
    * Shares the progress bar's visibility, so it appears only while loading.
    */
   public final RelativeLayout mboundView0;
   /**
    * Shows audio_lang_on when the language is EN.
    */
   public final ImageView thumbnail;
   /**
    * Shows audio_lang_on when the language is CN.
    */
   public final ImageView iconView2;
   /**
    * Lit with a white background and two_dp elevation when the language is EN.
    */
   public final CardView rightCard;

   static {
      TAG_IDS.put(2131296426, 13);
   }

   public HouseItemBinding(View view, DataBindingComponent component) {
      // mapBindings fills 14 slots, with the root card in slot 0.
      this(component, view, ViewDataBinding.mapBindings(component, view, 14, null, TAG_IDS));
   }

   private HouseItemBinding(DataBindingComponent component, View view, Object[] bindings) {
      super(component, view, (LinearLayout)bindings[5], (LinearLayout)bindings[8], (ProgressBar)bindings[12], (ImageView)bindings[1], (Slider)bindings[2], (TextView)bindings[3], (TextView)bindings[4]);
      // Clears the binding tags that mapBindings read on each bound view and on the root card.
      this.firstLayout.setTag((Object)null);
      this.secondLayout.setTag((Object)null);
      this.progressBar.setTag((Object)null);
      ((CardView)bindings[0]).setTag((Object)null);
      this.thumbnail = (ImageView)bindings[10];
      this.thumbnail.setTag((Object)null);
      this.mboundView0 = (RelativeLayout)bindings[11];
      this.mboundView0.setTag((Object)null);
      this.leftCard = (CardView)bindings[6];
      this.leftCard.setTag((Object)null);
      this.iconView2 = (ImageView)bindings[7];
      this.iconView2.setTag((Object)null);
      this.rightCard = (CardView)bindings[9];
      this.rightCard.setTag((Object)null);
      this.iconView.setTag((Object)null);
      this.volumeSlider.setTag((Object)null);
      this.titleView.setTag((Object)null);
      this.subtitleView.setTag((Object)null);
      this.setRootTag(view);
      // Sets the full-rebind bit, so the first pass fills every view.
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirty;
      // The flags are read and cleared under the lock, so a concurrent setter's bit carries over
      // to the next pass.
      synchronized(this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      AudioLang audioLanguage = this.mAudioLang;
      String title = this.mTitle;
      HouseType houseType = this.mHouseType;
      Boolean loading = this.mLoading;
      String subtitle = this.mSubtitle;
      View.OnClickListener clickListener = this.mListener;
      Boolean iconToggled = this.mPlaying;
      Boolean layoutsVisible = this.mVisible;
      // Assigned only when the house type is dirty, and read only in that case.
      int progressTint = 0;
      long languageDirty = dirty & 257L;
      int thumbnailTint;
      Drawable thumbnailDrawable;
      float leftCardElevation;
      int leftCardColor;
      int iconView2Tint;
      float rightCardElevation;
      int rightCardColor;
      Drawable iconView2Drawable;
      // Mask 257 is the language bit 1 plus 256; a language other than CN or EN, including null,
      // leaves both cards transparent and flat with audio_lang_off.
      if (languageDirty != 0L) {
         boolean chinese = audioLanguage == AudioLang.CN;
         boolean english = audioLanguage == AudioLang.EN;
         if (languageDirty != 0L) {
            if (chinese) {
               dirty |= 1409287168L;
            } else {
               dirty |= 704643584L;
            }
         }

         if ((dirty & 257L) != 0L) {
            if (english) {
               dirty |= 4398046842880L;
            } else {
               dirty |= 2199023421440L;
            }
         }

         // With CN, the left card gets white, two_dp elevation, and audio_lang_on tinted
         // color_0d4264 on iconView2; otherwise it gets transparent, zero_dp, and audio_lang_off
         // tinted color_2196f3.
         if (chinese) {
            leftCardColor = ViewDataBinding.getColorFromResource(this.leftCard, android.R.color.white);
         } else {
            leftCardColor = ViewDataBinding.getColorFromResource(this.leftCard, android.R.color.transparent);
         }

         if (chinese) {
            iconView2Tint = ViewDataBinding.getColorFromResource(this.iconView2, R.color.color_0d4264);
         } else {
            iconView2Tint = ViewDataBinding.getColorFromResource(this.iconView2, R.color.color_2196f3);
         }

         iconView2Drawable = AppCompatResources.getDrawable(this.iconView2.getContext(), chinese ? R.drawable.audio_lang_on : R.drawable.audio_lang_off);
         if (chinese) {
            leftCardElevation = this.leftCard.getResources().getDimension(R.dimen.two_dp);
         } else {
            leftCardElevation = this.leftCard.getResources().getDimension(R.dimen.zero_dp);
         }

         // EN lights the thumbnail and the right card in the same way.
         if (english) {
            thumbnailTint = ViewDataBinding.getColorFromResource(this.thumbnail, R.color.color_0d4264);
         } else {
            thumbnailTint = ViewDataBinding.getColorFromResource(this.thumbnail, R.color.color_2196f3);
         }

         rightCardColor = ViewDataBinding.getColorFromResource(this.rightCard, english ? android.R.color.white : android.R.color.transparent);
         if (english) {
            rightCardElevation = this.rightCard.getResources().getDimension(R.dimen.two_dp);
         } else {
            rightCardElevation = this.rightCard.getResources().getDimension(R.dimen.zero_dp);
         }

         int thumbnailDrawableId;
         if (english) {
            thumbnailDrawableId = R.drawable.audio_lang_on;
         } else {
            thumbnailDrawableId = R.drawable.audio_lang_off;
         }

         thumbnailDrawable = AppCompatResources.getDrawable(this.thumbnail.getContext(), thumbnailDrawableId);
      } else {
         // These zero defaults reach no view, because the only block that uses them runs under the
         // same mask.
         rightCardElevation = 0.0F;
         thumbnailDrawable = null;
         rightCardColor = 0;
         iconView2Tint = 0;
         leftCardElevation = 0.0F;
         leftCardColor = 0;
         iconView2Drawable = null;
         thumbnailTint = 0;
      }

      // Mask 260 is the house type bit 4 plus 256; bit 2097152 is set only when the type isn't
      // NTSEC, and that bit starts the colour chain below.
      long houseDirty = dirty & 260L;
      boolean ntsec;
      if (houseDirty != 0L) {
         ntsec = houseType == HouseType.NTSEC;
         if (houseDirty != 0L) {
            if (ntsec) {
               dirty |= 4194304L;
            } else {
               dirty |= 2097152L;
            }
         }
      } else {
         ntsec = false;
      }

      long loadingDirty = dirty & 264L;
      int sliderVisibility;
      int progressVisibility;
      if (loadingDirty != 0L) {
         boolean isLoading = ViewDataBinding.safeUnbox(loading);
         if (loadingDirty != 0L) {
            if (isLoading) {
               dirty |= 17196646400L;
            } else {
               dirty |= 8598323200L;
            }
         }

         // View constants: VISIBLE is 0, INVISIBLE 4, GONE 8. While loading, the slider stays
         // invisible but keeps its space and the progress bar shows; otherwise the progress bar is
         // gone and the slider shows.
         sliderVisibility = isLoading ? 4 : 0;
         progressVisibility = isLoading ? 0 : 8;
      } else {
         progressVisibility = 0;
         sliderVisibility = 0;
      }

      long iconDirty = dirty & 320L;
      Drawable iconDrawable;
      if (iconDirty != 0L) {
         // A null playing flag unboxes to false and shows ic_unselected.
         boolean toggled = ViewDataBinding.safeUnbox(iconToggled);
         if (iconDirty != 0L) {
            if (toggled) {
               dirty |= 4294967296L;
            } else {
               dirty |= 2147483648L;
            }
         }

         if (toggled) {
            iconDrawable = AppCompatResources.getDrawable(this.iconView.getContext(), R.drawable.ic_selected);
         } else {
            iconDrawable = AppCompatResources.getDrawable(this.iconView.getContext(), R.drawable.ic_unselected);
         }
      } else {
         iconDrawable = null;
      }

      long layoutsDirty = dirty & 384L;
      int layoutsVisibility;
      if (layoutsDirty != 0L) {
         boolean visible = ViewDataBinding.safeUnbox(layoutsVisible);
         if (layoutsDirty != 0L) {
            if (visible) {
               dirty |= 68719476736L;
            } else {
               dirty |= 34359738368L;
            }
         }

         // Hidden layouts use GONE, so they take no space in the row.
         layoutsVisibility = visible ? 0 : 8;
      } else {
         layoutsVisibility = 0;
      }

      // Each step of the chain runs only if the step before set its "not matched" bit. For NMNS,
      // 2097152 (not NTSEC) and 137438953472 (not NMMST) get set, then 1099511627776, so
      // 549755813888 stays clear and the NMMBA and NSTM steps are skipped.
      long nmmstDirty = dirty & 2097152L;
      boolean nmmst;
      if (nmmstDirty != 0L) {
         nmmst = houseType == HouseType.NMMST;
         if (nmmstDirty != 0L) {
            if (nmmst) {
               dirty |= 274877906944L;
            } else {
               dirty |= 137438953472L;
            }
         }
      } else {
         nmmst = false;
      }

      long nmnsDirty = dirty & 137438953472L;
      boolean nmns;
      if (nmnsDirty != 0L) {
         nmns = houseType == HouseType.NMNS;
         if (nmnsDirty != 0L) {
            if (nmns) {
               dirty |= 1099511627776L;
            } else {
               dirty |= 549755813888L;
            }
         }
      } else {
         nmns = false;
      }

      long nmmbaDirty = dirty & 549755813888L;
      boolean nmmba;
      if (nmmbaDirty != 0L) {
         nmmba = houseType == HouseType.NMMBA;
         if (nmmbaDirty != 0L) {
            if (nmmba) {
               dirty |= 16384L;
            } else {
               dirty |= 8192L;
            }
         }
      } else {
         nmmba = false;
      }

      long nstmDirty = dirty & 8192L;
      int houseColor;
      if (nstmDirty != 0L) {
         boolean nstm = houseType == HouseType.NSTM;
         if (nstmDirty != 0L) {
            if (nstm) {
               dirty |= 1048576L;
            } else {
               dirty |= 524288L;
            }
         }

         // Reached only when no earlier type matched: NSTM gives color_de648c and any remaining
         // type gives color_2196f3.
         houseColor = ViewDataBinding.getColorFromResource(this.progressBar, nstm ? R.color.color_de648c : R.color.color_2196f3);
      } else {
         houseColor = 0;
      }

      // Each block sets houseColor if its type matched, and resets it to 0 when its "not matched"
      // bit is clear. Trace for NMNS: houseColor is 0 after the NSTM step, stays 0 here, becomes
      // color_00b498 in the next block, and is kept in the NMMST block because 2097152 is set.
      if ((dirty & 549755813888L) != 0L) {
         if (nmmba) {
            houseColor = ViewDataBinding.getColorFromResource(this.progressBar, R.color.color_199fde);
         }
      } else {
         houseColor = 0;
      }

      if ((dirty & 137438953472L) != 0L) {
         if (nmns) {
            houseColor = ViewDataBinding.getColorFromResource(this.progressBar, R.color.color_00b498);
         }
      } else {
         houseColor = 0;
      }

      if ((dirty & 2097152L) != 0L) {
         if (nmmst) {
            houseColor = ViewDataBinding.getColorFromResource(this.progressBar, R.color.color_3395b9);
         }
      } else {
         houseColor = 0;
      }

      long tintDirty = dirty & 260L;
      if (tintDirty != 0L) {
         // NTSEC takes color_f6aa28 directly, so the zero that the last block left in houseColor
         // for NTSEC doesn't matter.
         progressTint = ntsec ? ViewDataBinding.getColorFromResource(this.progressBar, R.color.color_f6aa28) : houseColor;
      }

      if ((dirty & 288L) != 0L) {
         // Mask 288 is the listener bit 32 plus 256; one listener serves both layouts and the
         // icon.
         this.firstLayout.setOnClickListener(clickListener);
         this.secondLayout.setOnClickListener(clickListener);
         this.iconView.setOnClickListener(clickListener);
      }

      if ((dirty & 384L) != 0L) {
         this.firstLayout.setVisibility(layoutsVisibility);
         this.secondLayout.setVisibility(layoutsVisibility);
      }

      // setIndeterminateTintList and setImageTintList exist only from API 21, so older devices
      // keep their default tints.
      if (tintDirty != 0L && ViewDataBinding.getBuildSdkInt() >= 21) {
         this.progressBar.setIndeterminateTintList(Converters.convertColorToColorStateList(progressTint));
      }

      if ((dirty & 264L) != 0L) {
         // The progress bar and mboundView0 share one visibility, and the slider takes the
         // opposite.
         this.progressBar.setVisibility(progressVisibility);
         this.mboundView0.setVisibility(progressVisibility);
         this.volumeSlider.setVisibility(sliderVisibility);
      }

      if ((dirty & 257L) != 0L) {
         // The card colours, elevations and icons are applied together, so exactly one card is lit
         // for CN or EN and none for any other value.
         AppUtils.setImage(this.thumbnail, thumbnailDrawable);
         this.leftCard.setCardBackgroundColor(leftCardColor);
         this.leftCard.setCardElevation(leftCardElevation);
         AppUtils.setImage(this.iconView2, iconView2Drawable);
         this.rightCard.setCardBackgroundColor(rightCardColor);
         this.rightCard.setCardElevation(rightCardElevation);
         if (ViewDataBinding.getBuildSdkInt() >= 21) {
            this.thumbnail.setImageTintList(Converters.convertColorToColorStateList(thumbnailTint));
            this.iconView2.setImageTintList(Converters.convertColorToColorStateList(iconView2Tint));
         }
      }

      if ((dirty & 320L) != 0L) {
         AppUtils.setImage(this.iconView, iconDrawable);
      }

      // titleView shows the value given to setSubtitle, which is stored in mSubtitle.
      if ((dirty & 272L) != 0L) {
         TextViewBindingAdapter.setText(this.titleView, subtitle);
      }

      // subtitleView shows the value given to setTitle, which is stored in mTitle.
      if ((dirty & 258L) != 0L) {
         TextViewBindingAdapter.setText(this.subtitleView, title);
      }

   }

   @Override
   public final boolean hasPendingBindings() {
      // Any remaining bit, including the 256 set by invalidateAll, means the views are out of
      // date.
      synchronized(this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Overwrites instead of ORing: 256 alone is enough, because every mask in executeBindings
         // includes it.
         this.dirtyFlags = 256L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int fieldId, Object object, int propertyId) {
      // No observable fields are registered, so field changes don't trigger a rebind.
      return false;
   }

   @Override
   public final void setAudioLang(AudioLang audioLanguage) {
      // Like the setters that follow, it stores the value, ORs its bit under the lock and notifies
      // the same id that setVariable dispatches on, and only then requests a rebind.
      this.mAudioLang = audioLanguage;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(10);
      super.requestRebind();
   }

   @Override
   public final void setVisible(Boolean layoutsVisible) {
      this.mVisible = layoutsVisible;
      synchronized(this) {
         this.dirtyFlags |= 128L;
      }

      this.notifyPropertyChanged(66);
      super.requestRebind();
   }

   @Override
   public final void setPlaying(Boolean iconToggled) {
      this.mPlaying = iconToggled;
      synchronized(this) {
         this.dirtyFlags |= 64L;
      }

      this.notifyPropertyChanged(76);
      super.requestRebind();
   }

   @Override
   public final void setLoading(Boolean loading) {
      this.mLoading = loading;
      synchronized(this) {
         this.dirtyFlags |= 8L;
      }

      this.notifyPropertyChanged(148);
      super.requestRebind();
   }

   @Override
   public final void setHouseType(HouseType houseType) {
      this.mHouseType = houseType;
      synchronized(this) {
         this.dirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(71);
      super.requestRebind();
   }

   @Override
   public void setOnClickListener(@Nullable View.OnClickListener clickListener) {
      // Bit 32 feeds mask 288, so the next pass re-attaches this listener to both layouts and the
      // icon.
      this.mListener = clickListener;
      synchronized(this) {
         this.dirtyFlags |= 32L;
      }

      this.notifyPropertyChanged(105);
      super.requestRebind();
   }

   @Override
   public final void setTitle(String title) {
      this.mTitle = title;
      synchronized(this) {
         this.dirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(31);
      super.requestRebind();
   }

   @Override
   public final void setSubtitle(String subtitle) {
      this.mSubtitle = subtitle;
      synchronized(this) {
         this.dirtyFlags |= 16L;
      }

      this.notifyPropertyChanged(11);
      super.requestRebind();
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      // Routes each known id through its setter, so the dirty bit and notification happen; any
      // other id returns false.
      if (10 == variableId) {
         this.setAudioLang((AudioLang)value);
      } else if (31 == variableId) {
         this.setTitle((String)value);
      } else if (71 == variableId) {
         this.setHouseType((HouseType)value);
      } else if (148 == variableId) {
         this.setLoading((Boolean)value);
      } else if (11 == variableId) {
         this.setSubtitle((String)value);
      } else if (105 == variableId) {
         this.setOnClickListener((View.OnClickListener)value);
      } else if (76 == variableId) {
         this.setPlaying((Boolean)value);
      } else {
         if (66 != variableId) {
            return false;
         }

         this.setVisible((Boolean)value);
      }

      return true;
   }
}
