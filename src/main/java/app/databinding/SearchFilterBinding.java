/*
 * Holds direct references to a search filter layout's views: a container, a chip group, a text
 * input, an icon and a recycler view under a ConstraintLayout root. Nothing is bound or observed;
 * it only keeps what the constructor receives.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;

public final class SearchFilterBinding implements ViewBinding {
    public final int rootIndex;
    public final ConstraintLayout rootLayout;
    public final FrameLayout container;
    public final ChipGroup chipGroup;
    public final TextInputEditText searchInput;
    public final ImageView icon;
    public final RecyclerView recyclerView;

    /**
     * rootIndex is passed last although it is the first field; callers give the views first.
     */
    public SearchFilterBinding(ConstraintLayout rootLayout1,
                               FrameLayout container,
                               ChipGroup chipGroup,
                               TextInputEditText searchInput,
                               ImageView icon,
                               RecyclerView recyclerView,
                               int rootIndex) {
        this.rootIndex = rootIndex;
        this.rootLayout = rootLayout1;
        this.container = container;
        this.chipGroup = chipGroup;
        this.searchInput = searchInput;
        this.icon = icon;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        // Both branches return rootLayout, so rootIndex never changes the view returned.
        switch (rootIndex) {
            case 0: {
                return rootLayout;
            }
            default:
                return rootLayout;
        }
    }
}
