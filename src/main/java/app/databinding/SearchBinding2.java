/*
 * Abstract binding for a search screen. Its final fields hold an action button, a clear icon, a
 * text input, a result list and an empty view. Its nullable values are set by a concrete subclass
 * through the five abstract setters. Callers change state through those setters and reach the
 * views through the public fields or the two getters at the end.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;

public abstract class SearchBinding2 extends ViewDataBinding {

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final ImageView ivEmpty;

    @NonNull
    public final TextInputEditText backgroundView;

    @NonNull
    public final RecyclerView resultList;

    @NonNull
    public final View emptyView;

    @Nullable
    public ObservableField items;

    @Nullable
    public View.OnClickListener onClickListener;

    @Nullable
    public Boolean loading;

    @Nullable
    public String query;

    @Nullable
    public ArrayList history;

    public SearchBinding2(@NonNull DataBindingComponent bindingComponent,
        @NonNull View root, MaterialButton actionButton, ImageView ivEmpty,
        TextInputEditText backgroundView, RecyclerView resultList, View emptyView) {
        // The 1 sets how many observable local fields the subclass can track through listeners.
        super((Object) bindingComponent, root, 1);
        this.actionButton = actionButton;
        this.ivEmpty = ivEmpty;
        this.backgroundView = backgroundView;
        this.resultList = resultList;
        this.emptyView = emptyView;
    }

    /**
     * Takes a raw ObservableField, so the element type is not checked here.
     */
    public abstract void setItems(@Nullable ObservableField items);

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    public abstract void setPanelVisible(@Nullable Boolean loading);

    public abstract void setQuery(@Nullable String query);

    public abstract void setResults(@Nullable ArrayList history);


    /**
     * Returns the ivEmpty image view as the clear icon; it is the same object as the public field.
     */
    public ImageView getClearIcon() {
        return ivEmpty;
    }

    public TextInputEditText getSearchInput() {
        return backgroundView;
    }
}
