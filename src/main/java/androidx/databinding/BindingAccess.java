package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * com.fenveria.tsf.DataBinderMapperImpl builds bindings with ViewDataBinding's own steps, which are
 * protected; sitting in ViewDataBinding's package, this class hands them to the mapper.
 */
public final class BindingAccess {
   private BindingAccess() {
   }

   public static Object[] mapBindings(DataBindingComponent component, View root, int numBindings, ViewDataBinding.IncludedLayouts includes, SparseIntArray viewsWithIds) {
      return ViewDataBinding.mapBindings(component, root, numBindings, includes, viewsWithIds);
   }

   public static void setRootTag(ViewDataBinding binding, View root) {
      binding.setRootTag(root);
   }

   public static void setContainedBinding(ViewDataBinding binding, ViewDataBinding contained) {
      binding.setContainedBinding(contained);
   }
}
