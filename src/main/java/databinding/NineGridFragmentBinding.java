/*
 * Binds the nine-grid page: the caller passes in its views and the included mission description
 * binding. Each typed setter stores its value and calls changed, which sets the pending bit and
 * requests a rebind; setVariable routes only the house and mission ids to those setters.
 * executeBindings writes the mission title and progress text to the two texts, shows or hides the
 * included bar by the enabled flag, then runs the bar's own bindings. invalidateAll and
 * hasPendingBindings cover the included bar too.
 */
package databinding;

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
import com.fenveria.tsf.BR;
import com.fenveria.tsf.R;
import com.fenveria.tsf.emnu.HouseType;
import com.fenveria.tsf.model.Mission;
import com.fenveria.tsf.util.AppUtils;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;

/**
 * Binding of layout/nine_grid_fragment.xml: the views the screens use. As the page's first-commit
 * binding (MissionHouseBinding) does, the mission's title and the progress text go to the page's
 * texts; the step panel (mission_desc) shows while enabled, as the map shows that panel.
 */
public class NineGridFragmentBinding extends ViewDataBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    // Nine binding slots, with mission_desc included at slot 6 under the root at index 0.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(0, new String[] {"mission_desc"}, new int[] {6},
        new int[] {R.layout.mission_desc});
    sViewsWithIds = new SparseIntArray();
    // The web view and recycler view take slots 7 and 8, after the include at 6.
    sViewsWithIds.put(R.id.web_view, 7);
    sViewsWithIds.put(R.id.recycler_view, 8);
  }

  @NonNull
  public final WebView webView;
  @NonNull
  public final RelativeLayout relativeLayout;
  @NonNull
  public final MissionDescBaseBinding missionDesc;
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

  // variables of the nine-grid page: the house, the mission, its grid items with their count and
  // progress text, whether the step panel is open and whether the page is shown
  private HouseType mHouse;
  private Mission mMission;
  private ArrayList<Object> mItems;
  private Integer mCount;
  private String mText;
  private Boolean mEnabled;
  private Boolean mVisible;

  public NineGridFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull WebView webView, @NonNull RelativeLayout relativeLayout, @NonNull MissionDescBaseBinding missionDesc, @NonNull ImageView imageView, @NonNull RecyclerView recyclerView, @NonNull MaterialButton materialButton, @NonNull TextView textView, @NonNull TextView textView2) {
    super(bindingComponent, root, 0);
    this.webView = webView;
    this.relativeLayout = relativeLayout;
    this.missionDesc = missionDesc;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.materialButton = materialButton;
    this.textView = textView;
    this.textView2 = textView2;
  }

  public HouseType getHouse() {
    return mHouse;
  }

  public void setHouse(HouseType house) {
    // Every setter sets the same single bit, so several setters in a row still leave the flags at
    // 0x1, not a count.
    mHouse = house;
    changed();
  }

  public Mission getMission() {
    return mMission;
  }

  public void setMission(Mission mission) {
    mMission = mission;
    changed();
  }

  public ArrayList<Object> getItems() {
    return mItems;
  }

  public void setItems(ArrayList<Object> items) {
    mItems = items;
    changed();
  }

  public Integer getCount() {
    return mCount;
  }

  public void setCount(Integer count) {
    mCount = count;
    changed();
  }

  public String getText() {
    return mText;
  }

  public void setText(String text) {
    mText = text;
    changed();
  }

  public Boolean getEnabled() {
    return mEnabled;
  }

  public void setEnabled(Boolean enabled) {
    mEnabled = enabled;
    changed();
  }

  public Boolean getVisible() {
    return mVisible;
  }

  public void setVisible(Boolean visible) {
    mVisible = visible;
    changed();
  }

  /** The grid list, the included description bar and the submit button, as the page reads them. */
  public RecyclerView getRecycler() {
    return recyclerView;
  }

  public MissionDescBaseBinding getToolbarBinding() {
    return missionDesc;
  }

  public MaterialButton getButton() {
    return materialButton;
  }

  private void changed() {
    synchronized(this) {
      // OR keeps a bit already set; with one bit in use the result is 0x1 either way, for example
      // 0 | 1 = 1 and 1 | 1 = 1.
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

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
    // The included bar is invalidated as well, so a full rebind of the page also rebinds the bar.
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
    // Checked outside the lock, so the page counts as pending when its own bit is clear but the
    // bar still has work.
    if (missionDesc.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only the house and mission ids are handled; any other id returns false, so the caller knows
    // the value was not applied.
    if (BR.house == variableId) {
      setHouse((HouseType) variable);
    } else if (BR.mission == variableId) {
      setMission((Mission) variable);
    } else {
      return false;
    }
    return true;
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
    // A null mission writes null, which clears the title rather than leaving the old text.
    textView.setText(mMission == null ? null : mMission.getM_title());
    textView2.setText(mText);
    // Visibility is set before executeBindingsOn, so the bar's own pending work runs with its root
    // already shown or hidden.
    AppUtils.setVisible(missionDesc.getRoot(), mEnabled);
    // Runs the included binding's pending work inside this pass instead of waiting for its own
    // scheduled rebind.
    executeBindingsOn(missionDesc);
  }
}
