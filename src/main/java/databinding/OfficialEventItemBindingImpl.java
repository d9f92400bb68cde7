/*
 * Fills one official-event row from an event and a bitmap. setEvent and setImage store their value
 * and mark a full rebind. Because there is only one dirty bit, every pass of executeBindings
 * clears it and rewrites the title, the description into footerText and the bitmap into
 * firstImage.
 */
package databinding;

import android.graphics.Bitmap;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import app.databinding.OfficialEventItemBinding;
import com.fenveria.tsf.R;
import com.fenveria.tsf.emnu.HouseType;
import com.fenveria.tsf.model.TortaNor;

/**
 * Binding of layout/official_event_item.xml, an official event's row (TortaNorAdapter): the
 * clickable header with its title, the category tags, the picture and the description.
 */
public class OfficialEventItemBindingImpl extends OfficialEventItemBinding {
  /** Bit 0x1: a full rebind is pending. */
  public long mDirtyFlags = -1L;

  public OfficialEventItemBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // Each view is found by id under root once, here, instead of through mapBindings.
    super(bindingComponent, root, root.findViewById(R.id.official_header), root.findViewById(R.id.official_title),
        root.findViewById(R.id.official_tags), root.findViewById(R.id.official_image),
        root.findViewById(R.id.official_image2), root.findViewById(R.id.official_desc),
        root.findViewById(R.id.official_footer));
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setEvent(TortaNor event) {
    mEvent = event;
    invalidateAll();
  }

  @Override
  public void setHouseType(HouseType houseType) {
    // The house type, like the loading value below, is only stored: executeBindings reads neither,
    // so no rebind is requested.
    mHouseType = houseType;
  }

  @Override
  public void setImage(Bitmap image) {
    mImage = image;
    invalidateAll();
  }

  @Override
  public void setLoading(Boolean loading) {
    mLoading = loading;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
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
    // A null event blanks both the title and the footer text instead of throwing.
    titleView.setText(mEvent != null ? mEvent.getTitle() : null);
    footerText.setText(mEvent != null ? mEvent.getDesc() : null);
    // A null bitmap clears the picture.
    firstImage.setImageBitmap(mImage);
  }
}
