/*
 * Binds two RecyclerViews to two item lists. setVariable stores id 16 as primaryItems and id 124
 * as secondaryItems. It does not mark anything dirty or request a rebind, and executeBindings only
 * clears the flags, so this class never pushes the lists to the views itself. invalidateAll sets
 * flag 4 and asks for a rebind, which then just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.fenveria.tsf.R;
import java.util.ArrayList;

public final class RecyclerPairBinding extends RecyclerListBinding {

   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags;


   static {
      // Maps three layout view ids to binding slots 1 to 3. The static block fills it once.
      sViewsWithIds.put(R.id.primary_list, 1);
      sViewsWithIds.put(R.id.secondary_list, 2);
      sViewsWithIds.put(R.id.beacon_scan_fragment_guideline, 3);
   }

   public RecyclerPairBinding(DataBindingComponent bindingComponent, View root, RecyclerView primaryList, RecyclerView secondaryList) {
      super(bindingComponent, root, primaryList, secondaryList);
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // The casts are unchecked, so a value that is not an ArrayList throws ClassCastException.
      // Any id other than 16 or 124 returns false.
      if(16 == variableId) {
         this.primaryItems = (ArrayList)variable;
      } else {
         if(124 != variableId) {
            return false;
         }
         this.secondaryItems = (ArrayList)variable;
      }

      return true;
   }

   @Override
   public final void executeBindings() {
      // The only binding work is resetting the flags, which makes hasPendingBindings false again.
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // 4 is the only bit used, so hasPendingBindings stays true until the next
         // executeBindings.
         this.mDirtyFlags = 4L;
      }

      super.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
