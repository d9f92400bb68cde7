package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a single-textView item. The 0 passed to super means no observable fields are watched.
 * Subclasses supply setTitle.
 */
public abstract class DateTagItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView textView;

    @Nullable
    public String text;

    public DateTagItemBinding(@NonNull DataBindingComponent bindingComponent,
        @NonNull View root, TextView textView) {
        super((Object) bindingComponent, root, 0);
        this.textView = textView;
    }

    public abstract void setTitle(@Nullable String title);

}
