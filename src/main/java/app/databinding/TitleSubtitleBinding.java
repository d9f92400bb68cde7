/*
 * Abstract binding for a title and subtitle pair. The constructor stores the two TextViews and
 * tracks no local observable fields. The abstract setTitle and setSubtitle are where a subclass
 * binds mTitle and mSubtitle to those views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TitleSubtitleBinding extends ViewDataBinding {

    public final android.widget.TextView titleView;
    public final android.widget.TextView subtitleView;
    /**
     * Both strings start null.
     */
    public java.lang.String mTitle;
    public java.lang.String mSubtitle;

    public TitleSubtitleBinding(DataBindingComponent bindingComponent, android.view.View root,
        android.widget.TextView titleView, android.widget.TextView subtitleView) {
        super((Object) bindingComponent, root, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
    public abstract void setTitle(java.lang.String Title);

    public abstract void setSubtitle(java.lang.String Subtitle);

}
