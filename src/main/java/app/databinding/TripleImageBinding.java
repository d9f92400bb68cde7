/*
 * Abstract binding for two image views, with abstract setters for a kotlin Triple of info and a
 * house type. Public nullable fields mInfoTriple and mHouseType sit beside the setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenveria.tsf.emnu.HouseType;

import kotlin.Triple;

public abstract class TripleImageBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imageA;
  @NonNull
  public final ImageView imageB;

  /**
   * Unlike the other bindings in this package, this constructor accepts a null binding component.
   */
  public TripleImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull ImageView imageA, @NonNull ImageView imageB) {
    super((Object) bindingComponent, root, 0);
    this.imageA = imageA;
    this.imageB = imageB;
  }

  /**
   * Triple is used as a raw type, so its three element types aren't checked at compile time.
   */
  public abstract void setInfoTriple(@Nullable Triple InfoTriple);

  @Nullable
  public Triple mInfoTriple;

  public abstract void setHouseType(@Nullable HouseType HouseType);

  @Nullable
  public HouseType mHouseType;
}
