/*
 * Abstract binding for a mission list screen with a web view, a nested WebPageBinding header, an
 * image, a RecyclerView, an action button and two text views. Its bound variables are the mission,
 * a title, a subtitle and several flags. Their setters are abstract, so a concrete subclass
 * handles the binding. The getters simply read the fields as they stand. The constructor passes
 * one local observable-field slot to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.fenveria.tsf.model.Mission;

import java.util.ArrayList;

public abstract class MissionListBinding extends ViewDataBinding {

    public final WebView webView;
    public final android.widget.RelativeLayout rootLayout;
    /**
     * Nested binding, so the header's own views are reached through it.
     */
    public final WebPageBinding header;
    public final android.widget.ImageView imageView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.google.android.material.button.MaterialButton actionButton;
    public final android.widget.TextView titleView;
    public final android.widget.TextView subtitleView;
    public com.fenveria.tsf.model.Mission mMission;
    public java.lang.String mTitle;
    /**
     * The flags are boxed. A getter may return null, and unboxing that null would throw
     * NullPointerException.
     */
    public Boolean mShowEmpty;
    public Boolean mShowHeader;
    public Boolean mLoading;
    public java.lang.String mSubtitle;
    /**
     * mItems and mCount have plain setters, with no rebind. mItems is a raw ArrayList, so its
     * element type is not checked at compile time.
     */
    public java.util.ArrayList mItems;
    /**
     * Boxed count; it stays null while setCount has not been called.
     */
    public Integer mCount;

    public MissionListBinding(DataBindingComponent bindingComponent, android.view.View root,
        WebView webView, android.widget.RelativeLayout rootLayout, WebPageBinding header, android.widget.ImageView imageView,
        androidx.recyclerview.widget.RecyclerView recyclerView, com.google.android.material.button.MaterialButton actionButton, android.widget.TextView titleView,
        android.widget.TextView subtitleView) {
        // The 1 reserves one local observable-field slot.
        super((Object) bindingComponent, root, 1);
        this.webView = webView;
        this.rootLayout = rootLayout;
        this.header = header;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
    public abstract void setMission(com.fenveria.tsf.model.Mission Mission);

    public abstract void setTitle(java.lang.String Title);

    public abstract void setLoading(Boolean Loading);

    public abstract void setSubtitle(java.lang.String Subtitle);

    public abstract void setShowEmpty(Boolean ShowEmpty);

    public abstract void setShowHeader(Boolean ShowHeader);

    /**
     * The getters below only return the current field values; they neither start nor wait for a
     * binding pass.
     */
    public com.fenveria.tsf.model.Mission getMission() { return mMission; }

    public Boolean getLoading() { return mLoading; }

    public String getSubtitle() { return mSubtitle; }

    public Boolean getShowEmpty() { return mShowEmpty; }

    public Boolean getShowHeader() { return mShowHeader; }

    public java.util.ArrayList getItems() { return mItems; }

    public void setItems(java.util.ArrayList items) { mItems = items; }

    public Integer getCount() { return mCount; }

    public void setCount(Integer count) { mCount = count; }

    public java.lang.String getTitle() { return mTitle; }
}
