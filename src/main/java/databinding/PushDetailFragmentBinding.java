/*
 * Binds the push detail screen, which nests an included audio panel binding. Invalidating, the
 * pending check and each bind pass all reach that child: invalidateAll also invalidates
 * audioPlayer, and hasPendingBindings is true if either binding has work. executeBindings clears
 * its own flag, then runs the child's pass through executeBindingsOn.
 */
package databinding;

import app.databinding.AudioPanelBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.fenveria.tsf.R;

/**
 * Binding of layout/push_detail_fragment.xml: the views the screens use.
 */
public class PushDetailFragmentBinding extends ViewDataBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    // The include table has room for 10 views.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    // The view in slot 1 includes audio_player_layout1, whose binding takes slot 7.
    sIncludes.setIncludes(1, new String[]{"audio_player_layout1"}, new int[]{7}, new int[]{R.layout.audio_player_layout1});
    sViewsWithIds = new SparseIntArray();
    // inner_view gets slot 8, just past the included panel's slot.
    sViewsWithIds.put(R.id.inner_view, 8);
  }

  @NonNull
  public final AudioPanelBinding audioPlayer;
  @NonNull
  public final WebView webView;
  @NonNull
  public final ImageView imageView;
  @NonNull
  public final TextView textView;
  @NonNull
  public final TextView textView2;
  @NonNull
  public final View innerView;
  @NonNull
  public final FrameLayout frameLayout;

  /** Bit 0x1: a full rebind is pending. */
  public long mDirtyFlags;

  public PushDetailFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull AudioPanelBinding audioPlayer, @NonNull WebView webView, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull View innerView, @NonNull FrameLayout frameLayout) {
    // Views and the child binding are only stored; nothing is invalidated, so both flags start
    // clear.
    super(bindingComponent, root, 0);
    this.audioPlayer = audioPlayer;
    this.webView = webView;
    this.imageView = imageView;
    this.textView = textView;
    this.textView2 = textView2;
    this.innerView = innerView;
    this.frameLayout = frameLayout;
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
    // Invalidating the child here means a full rebind of this page also marks the audio panel as
    // pending.
    audioPlayer.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The child's own pending work counts, so a change inside the panel keeps this binding
    // reported as pending.
    if (audioPlayer.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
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
    // Runs the included panel's bindings in the same pass, after this binding's own flag is
    // cleared.
    executeBindingsOn(audioPlayer);
  }
}
