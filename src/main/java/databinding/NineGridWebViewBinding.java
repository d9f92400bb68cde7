/*
 * Concrete binding for the nine-grid web view page on top of MissionListBinding: the caller's
 * views and the included im_mission_desc binding go to the base and into this class's own final
 * fields. The mission, title, subtitle and showHeader setters store the value and call
 * invalidateAll, which also invalidates the included binding; loading and showEmpty are stored
 * without a rebind. executeBindings fills the two texts, passes the title as the included page's
 * url and showHeader as its loaded flag, then runs that binding.
 */
package databinding;

import app.databinding.WebPageBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.fenveria.tsf.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of layout/fragment_im_nine_grid.xml: the views the screens use; the concrete
 * MissionListBinding, the type the hub's nine-grid page binds it as. As the page's first-commit
 * binding (MissionDetailBinding) does, the mission's title and the count go to the page's texts, the
 * step's title and the panel flag (showHeader) to the description panel (im_mission_desc).
 */
public class NineGridWebViewBinding extends app.databinding.MissionListBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    // Nine slots, with im_mission_desc included at slot 6 under the root.
    sIncludes.setIncludes(0, new String[] {"im_mission_desc"}, new int[] {6}, new int[] {R.layout.im_mission_desc});
    sViewsWithIds = new SparseIntArray();
    // Slots 7 and 8 hold the web view and the recycler view.
    sViewsWithIds.put(R.id.web_view, 7);
    sViewsWithIds.put(R.id.recycler_view, 8);
  }

  @NonNull
  public final WebView webView;
  @NonNull
  public final RelativeLayout relativeLayout;
  @NonNull
  public final WebPageBinding missionDesc;
  @NonNull
  public final ImageView imageView;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final MaterialButton materialButton;
  @NonNull
  public final TextView textView;
  @NonNull
  public final TextView textView2;

  /** Bit 0x1: a full rebind is pending. */
  public long mDirtyFlags;

  public NineGridWebViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull WebView webView, @NonNull RelativeLayout relativeLayout, @NonNull WebPageBinding missionDesc, @NonNull ImageView imageView, @NonNull RecyclerView recyclerView, @NonNull MaterialButton materialButton, @NonNull TextView textView, @NonNull TextView textView2) {
    // The same view references go to the base and, below, into this class's own fields.
    super(bindingComponent, root, webView, relativeLayout, missionDesc, imageView, recyclerView, materialButton, textView, textView2);
    this.webView = webView;
    this.relativeLayout = relativeLayout;
    this.missionDesc = missionDesc;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.materialButton = materialButton;
    this.textView = textView;
    this.textView2 = textView2;
  }

  /**
   * This setter and the title, subtitle and showHeader setters each mark a full rebind of the page
   * and the included binding.
   */
  @Override
  public void setMission(@Nullable com.fenveria.tsf.model.Mission mission) { mMission = mission; invalidateAll(); }

  @Override
  public void setTitle(@Nullable String title) { mTitle = title; invalidateAll(); }

  /**
   * Stored without requesting a rebind.
   */
  @Override
  public void setLoading(@Nullable Boolean loading) { mLoading = loading; }

  @Override
  public void setSubtitle(@Nullable String subtitle) { mSubtitle = subtitle; invalidateAll(); }

  @Override
  public void setShowEmpty(@Nullable Boolean showEmpty) { mShowEmpty = showEmpty; }

  @Override
  public void setShowHeader(@Nullable Boolean showHeader) { mShowHeader = showHeader; invalidateAll(); }

  @Override
  public void setRootTag(View root) {
    super.setRootTag(root);
  }

  @Override
  public void setContainedBinding(@Nullable ViewDataBinding binding) {
    super.setContainedBinding(binding);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Marks the included page binding dirty too, so both rebind together.
    missionDesc.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The page also reports pending while only the included binding has work.
    if (missionDesc.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable id is accepted; values come only through the typed setters.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // A null mission writes null, clearing the first text.
    textView.setText(mMission == null ? null : mMission.getM_title());
    textView2.setText(mSubtitle);
    // Both values reach the included binding before executeBindingsOn runs its pending work, so
    // that work sees them in this same pass.
    missionDesc.setUrl(mTitle);
    missionDesc.setIsLoaded(mShowHeader);
    executeBindingsOn(missionDesc);
  }
}
