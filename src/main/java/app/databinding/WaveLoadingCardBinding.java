/*
 * Binds a card that shows a wave loading view, a label card and a list, switching between them
 * from two Boolean variables. Each setter stores its value, sets one dirty bit and requests a
 * rebind. executeBindings reads and clears the bits, drives the wave view from one value and
 * passes the card and the list opposite flags through AppUtils.animateAlpha from the other.
 * invalidateAll sets only bit 8, which also writes the label text.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.fenveria.tsf.R;
import com.fenveria.tsf.ui.customize.WaveLoading;
import com.fenveria.tsf.util.AppUtils;

import java.util.ArrayList;

public final class WaveLoadingCardBinding extends MissionListFragmentBinding {
   /**
    * Starts with every bit set, but the constructor's invalidateAll replaces it with 8 alone. Bit
    * 1 comes from setLoading, bit 2 from setVisible and bit 8 from invalidateAll.
    */
   public long mDirtyFlags = -1L;
   @NonNull
   public final CardView mboundView1;

   public WaveLoadingCardBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
      // mapBindings fills a five-slot array with the root ConstraintLayout, the CardView, the
      // label TextView, the RecyclerView and the WaveLoading view, in slots 0 to 4.
      this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
   }

   private WaveLoadingCardBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
      super(root, (TextView) bindings[2], bindingComponent, (RecyclerView) bindings[3], (WaveLoading) bindings[4]);
      // Tags are cleared once the views are found; then the root is tagged with this binding and a
      // full bind is scheduled.
      this.waveView.setTag((Object)null);
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      CardView cardView = (CardView)bindings[1];
      this.mboundView1 = cardView;
      cardView.setTag((Object)null);
      this.recyclerView.setTag((Object)null);
      this.tvLabel.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   /**
    * setLoading stores into mVisible, which drives the wave view through mask 9, and notifies BR
    * id 148.
    */
   @Override
   public final void setLoading(@Nullable Boolean loading) {
      this.mVisible = loading;
      synchronized (this) {
         this.mDirtyFlags |= 1L;
      }
      this.notifyPropertyChanged(148);
      super.requestRebind();
   }

   /**
    * setVisible stores into mLoading, which chooses card or list through mask 10, and notifies BR
    * id 155.
    */
   @Override
   public final void setVisible(@Nullable Boolean visible) {
      this.mLoading = visible;
      synchronized (this) {
         this.mDirtyFlags |= 2L;
      }
      this.notifyPropertyChanged(155);
      super.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      Boolean visible = this.mVisible;
      Boolean loading = this.mLoading;
      // 9 is bit 1 plus the invalidate bit; a null value unboxes to false, so false is passed to
      // setWaveLoading.
      long visibleFlags = 9L & dirtyFlags;
      boolean waveShown = visibleFlags != 0L ? ViewDataBinding.safeUnbox(visible) : false;
      long loadingFlags = 10L & dirtyFlags;
      boolean cardShown;
      boolean listShown;
      if (loadingFlags != 0L) {
         cardShown = ViewDataBinding.safeUnbox(loading);
         // Within this branch listShown is the opposite of cardShown: mLoading true shows the card
         // and hides the list, while false or null does the reverse.
         listShown = ViewDataBinding.safeUnbox(Boolean.valueOf(!cardShown));
      } else {
         cardShown = false;
         listShown = false;
      }
      if (visibleFlags != 0L) {
         AppUtils.setWaveLoading(this.waveView, waveShown);
      }
      if (loadingFlags != 0L) {
         AppUtils.animateAlpha(this.mboundView1, cardShown, null);
         AppUtils.animateAlpha(this.recyclerView, listShown, null);
      }
      // The label is written only on a full invalidate, with loading_card_label formatted into
      // empty_format.
      if ((dirtyFlags & 8L) != 0L) {
         TextView labelText = this.tvLabel;
         TextViewBindingAdapter.setText(labelText, labelText.getResources().getString(R.string.empty_format, this.tvLabel.getResources().getString(R.string.loading_card_label)));
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.mDirtyFlags = 8L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, @NonNull Object object, int fieldId) {
      // This binding observes no fields, so there is nothing to mark.
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, @Nullable Object variable) {
      // Id 96 stores the list without setting a dirty bit or requesting a rebind. Ids other than
      // 148, 155 and 96 return false.
      if (148 == variableId) {
         this.setLoading((Boolean)variable);
      } else if (155 == variableId) {
         this.setVisible((Boolean)variable);
      } else {
         if (96 != variableId) {
            return false;
         }
         this.mItems = (ArrayList)variable;
      }
      return true;
   }
}
