/*
 * Abstract binding for a push list page that holds its button, empty-state layout, header view,
 * animation layout and list, plus six variables. The setters take two routes: setMenu, setEditMode
 * and setViewModel pass numeric ids through setVariable, while setSelected and setPushList call
 * the abstract setItemList and setFilterList. The getters return the stored fields directly, so
 * they reflect a value only after a subclass setter or setVariable has stored it.
 */
package app.databinding;

import android.view.Menu;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.fenveria.tsf.emnu.HouseType;
import com.fenveria.tsf.model.Push;

import app.media.LayoutViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the views and variables of the push list page (push_fragment). HouseMenuBinding binds them:
 * the delete button follows the selection (mItemList), the empty layout follows the pushes
 * (mFilterList).
 */
public abstract class PushBinding3 extends ViewDataBinding {
    @NonNull
    public final MaterialButton button;
    @NonNull
    public final RelativeLayout layout;
    @NonNull
    public final View headerLayout;
    @NonNull
    public final ConstraintLayout animationLayout;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Plain public fields: assigning one directly skips the dirty-bit and rebind path that the
     * setters go through.
     */
    public Menu mMenu;
    public Boolean mEnabledFlag;
    public ArrayList<Push> mItemList;
    public HouseType mHouseType;
    public ArrayList<Push> mFilterList;
    public LayoutViewModel mLayoutViewModel;
    /** The newest push of each type, one slot per type index; no view binds it. */
    public ArrayList getFilterList() { return mFilterList; }

    protected PushBinding3(DataBindingComponent bindingComponent, View root, MaterialButton button,
            RelativeLayout layout, View headerLayout, ConstraintLayout animationLayout, RecyclerView recyclerView) {
        super((Object) bindingComponent, root, 0);
        this.button = button;
        this.layout = layout;
        this.headerLayout = headerLayout;
        this.animationLayout = animationLayout;
        this.recyclerView = recyclerView;
    }

    public abstract void setHouseType(@Nullable HouseType houseType);

    public abstract void setFilterList(@Nullable ArrayList filterList);

    public abstract void setItemList(@Nullable ArrayList itemList);

    public MaterialButton getFab() { return button; }

    public RelativeLayout getEmptyView() { return layout; }

    public HouseType getHouseType() { return mHouseType; }

    public Menu getMenu() { return mMenu; }

    /**
     * Routes through setVariable with id 3, so it takes effect only if the subclass's setVariable
     * handles that id, and the returned boolean is ignored here; the same holds for ids 40 and 177
     * below.
     */
    public void setMenu(Menu menu) { setVariable(3, menu); }

    public Boolean getEditMode() { return mEnabledFlag; }

    public void setEditMode(Boolean editMode) { setVariable(40, editMode); }

    public ArrayList<Push> getSelected() { return mItemList; }

    /**
     * setSelected and setPushList are aliases of setItemList and setFilterList, so both names
     * reach the same subclass setter and the same dirty handling.
     */
    public void setSelected(ArrayList<Push> selected) { setItemList(selected); }

    public ArrayList<Push> getPushList() { return mFilterList; }

    public void setPushList(ArrayList<Push> pushList) { setFilterList(pushList); }

    public LayoutViewModel getViewModel() { return mLayoutViewModel; }

    public void setViewModel(LayoutViewModel viewModel) { setVariable(177, viewModel); }

    public View getProgressView() { return headerLayout; }
}
