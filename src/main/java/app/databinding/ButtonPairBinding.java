/*
 * Wires one click listener onto a pair of buttons through the data binding rebind cycle.
 * setVariable sends variable id 105 to setOnClickListener, which stores the listener, sets dirty
 * bit 1, notifies observers of property 105 and asks for a rebind. executeBindings later takes and
 * clears the flags under the same lock and gives both buttons the listener. invalidateAll sets bit
 * 2 so that a full rebind applies the listener again. mDirtyFlags is the state these methods
 * share, and every read or write of it happens inside synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.fenveria.tsf.R;
import com.google.android.material.button.MaterialButton;

public final class ButtonPairBinding extends ActionBarBinding {

   /**
    * Maps layout view ids to binding slot indexes 3 through 10. The static block fills it once,
    * before any instance exists.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Pending-change bits: 1 is set by setOnClickListener and 2 by invalidateAll. Zero means
    * nothing is pending.
    */
   public long mDirtyFlags;


   static {
      sViewsWithIds.put(2131297675, 3);
      sViewsWithIds.put(2131297646, 4);
      sViewsWithIds.put(2131296419, 5);
      sViewsWithIds.put(2131296782, 6);
      sViewsWithIds.put(R.id.view_20a, 7);
      sViewsWithIds.put(2131297689, 8);
      sViewsWithIds.put(2131296305, 9);
      sViewsWithIds.put(R.id.view_20b, 10);
   }

   public ButtonPairBinding(DataBindingComponent bindingComponent, View root, MaterialButton primaryButton, MaterialButton secondaryButton, ConstraintLayout contentLayout, View leftDivider, View rightDivider) {
      super(bindingComponent, root, primaryButton, secondaryButton, contentLayout, leftDivider, rightDivider);
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // Any id other than 105 leaves handled false, which tells the caller that this layout does
      // not own the variable.
      boolean handled = true;
      if(105 == variableId) {
         this.setOnClickListener((View.OnClickListener)variable);
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
      this.mClickListener = onClickListener;
      // The flag write is locked because executeBindings reads and clears the same field under the
      // same monitor.
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(105);
      // Only schedules executeBindings; the buttons are not touched here.
      super.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      // Reading and zeroing in one locked step means a setter that runs afterwards sets a fresh
      // bit and triggers another pass, so its change is not lost.
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      View.OnClickListener onClickListener = this.mClickListener;

      // Mask 3 matches either bit. After invalidateAll the flags are 2, and 2 & 3 = 2, so both
      // buttons get the current listener, which may be null and then clears their click handling.
      if((dirtyFlags & 3L) != 0L) {
         this.primaryButton.setOnClickListener(onClickListener);
         this.secondaryButton.setOnClickListener(onClickListener);
      }

   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // This assigns instead of ORing, so a pending bit 1 is replaced by 2; mask 3 still
         // matches, so the listener is applied anyway.
         this.mDirtyFlags = 2L;
      }

      super.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable fields are registered, so there is never a field change to handle.
      return false;
   }
}
