/*
 * Holds the views of one screen in either of two shapes, chosen by constructor. Variant 1 keeps
 * the real widgets found by inflate: a button, two web views, a pager and a tab layout. Variant 0
 * takes MultiTypeHolder objects and plain views in their place. Fields that differ between the
 * shapes are typed Object or View, and the typed getters cast them back, so a getter succeeds only
 * when the stored object has that type. inflate is the only builder shown: it inflates
 * im_news_detail_fragment, looks up each required child by id in a fixed order and throws on the
 * first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.fenveria.tsf.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import app.db.MultiTypeHolder;

public final class MainPagerBinding implements ViewBinding {

    // selects which layout variant this binding was built for
    public final int variant;
    public final ConstraintLayout rootView;
    public final FrameLayout backgroundImage;
    /**
     * Object because variant 1 stores a MaterialButton and variant 0 a MultiTypeHolder; read it
     * through getButtonView.
     */
    public final Object btnBuy;
    /**
     * A WebView in variant 1 and a MultiTypeHolder in variant 0; getWebView casts it.
     */
    public final Object content;
    public final TextView divider;
    /**
     * A ViewPager2 in variant 1 and a MultiTypeHolder in variant 0, with no typed getter here.
     */
    public final Object pager;
    public final View imageView;
    public final View tabLayout;
    /**
     * A RelativeLayout in variant 1 and a TextView in variant 0, hence the View type.
     */
    public final View titleBlock;
    public final TextView titleText;
    public final Toolbar toolbar;
    public final TextView subtitleText;
    /**
     * A WebView in variant 1 and a TextView in variant 0; getZoom casts it to WebView.
     */
    public final View footerView;

    /**
     * Used by inflate; it marks the instance as variant 1.
     */
    public MainPagerBinding(ConstraintLayout rootView, FrameLayout backgroundImage, MaterialButton btnBuy,
                             WebView content, TextView divider, ViewPager2 pager, ImageView imageView,
                             TabLayout tabLayout, RelativeLayout titleBlock, TextView titleText, Toolbar toolbar,
                             TextView subtitleText, WebView footerView) {
        this.variant = 1;
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.btnBuy = btnBuy;
        this.content = content;
        this.divider = divider;
        this.pager = pager;
        this.imageView = imageView;
        this.tabLayout = tabLayout;
        this.titleBlock = titleBlock;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.subtitleText = subtitleText;
        this.footerView = footerView;
    }
    /**
     * The argument order differs from the variant 1 constructor: imageView and tabLayout come
     * right after btnBuy, and titleBlock comes near the end. Positional calls must follow this
     * signature.
     */
    public MainPagerBinding(ConstraintLayout rootView, FrameLayout backgroundImage, MultiTypeHolder btnBuy,
                             View imageView, View tabLayout, MultiTypeHolder content, MultiTypeHolder pager,
                             Toolbar toolbar, TextView divider, TextView titleText, TextView subtitleText,
                             TextView titleBlock, TextView footerView) {
        this.variant = 0;
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.btnBuy = btnBuy;
        this.imageView = imageView;
        this.tabLayout = tabLayout;
        this.content = content;
        this.pager = pager;
        this.toolbar = toolbar;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.titleBlock = titleBlock;
        this.footerView = footerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Both branches return rootView, so the variant never changes the root.
        switch (this.variant) {
            case 0 : {
                return rootView;
            }
            default: {
                return rootView;
            }
        }
    }
    public static MainPagerBinding inflate(LayoutInflater layoutInflater, ViewGroup root) {
        // attachToParent is false: root only supplies layout params, and the caller adds the view
        // itself.
        View view = layoutInflater.inflate(R.layout.im_news_detail_fragment, root, false);
        // id always holds the id of the lookup in progress, so the exception after the nested
        // checks names exactly the view that was missing.
        int id;
        id = R.id.frame_layout;
        FrameLayout backgroundImage = ((FrameLayout) ViewBindings.findChildViewById(view, id));
        if (backgroundImage != null) {
            id = R.id.material_button_0c9;
            MaterialButton btnBuy = ((MaterialButton) ViewBindings.findChildViewById(view, id));
            if (btnBuy != null) {
                id = R.id.content;
                WebView content = ((WebView) ViewBindings.findChildViewById(view, id));
                if (content != null) {
                    id = R.id.news_detail_fragment_constraint_layout;
                    // The lookup must succeed, but the view is not stored in the binding.
                    ConstraintLayout topLayout = ((ConstraintLayout) ViewBindings.findChildViewById(view, id));
                    if (topLayout != null) {
                        id = R.id.text_view_158;
                        TextView divider = ((TextView) ViewBindings.findChildViewById(view, id));
                        if (divider != null) {
                            id = R.id.help_container;
                            ViewPager2 pager = ((ViewPager2) ViewBindings.findChildViewById(view, id));
                            if (pager != null) {
                                id = R.id.mark_as_read_button;
                                ImageView imageView = ((ImageView) ViewBindings.findChildViewById(view, id));
                                if (imageView != null) {
                                    id = R.id.tab_layout;
                                    TabLayout tabLayout = ((TabLayout) ViewBindings.findChildViewById(view, id));
                                    if (tabLayout != null) {
                                        id = R.id.relative_layout_4e9;
                                        RelativeLayout titleBlock = ((RelativeLayout) ViewBindings.findChildViewById(view, id));
                                        if (titleBlock != null) {
                                            // The title id comes from the androidx.media resource
                                            // class, not the app's own R.
                                            id = androidx.media.R.id.title;
                                            TextView titleText = ((TextView) ViewBindings.findChildViewById(view, id));
                                            if (titleText != null) {
                                                id = R.id.toolbar;
                                                Toolbar toolbar = ((Toolbar) ViewBindings.findChildViewById(view, id));
                                                if (toolbar != null) {
                                                    id = R.id.subtitle_view;
                                                    TextView subtitleText = ((TextView) ViewBindings.findChildViewById(view, id));
                                                    if (subtitleText != null) {
                                                        id = R.id.webview;
                                                        WebView footerView = ((WebView) ViewBindings.findChildViewById(view, id));
                                                        if (footerView != null) {
                                                            // The inflated root is cast to ConstraintLayout, so
                                                            // the layout's top-level view must be one.
                                                            return new MainPagerBinding((ConstraintLayout) view,
                                                                                        backgroundImage,
                                                                                        btnBuy,
                                                                                        content,
                                                                                        divider,
                                                                                        pager,
                                                                                        imageView,
                                                                                        tabLayout,
                                                                                        titleBlock,
                                                                                        titleText,
                                                                                        toolbar,
                                                                                        subtitleText,
                                                                                        footerView);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName gives the name in
        // package:type/entry form.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the divider TextView found under text_view_158, not footerView.
     */
    public TextView getFooterText() {
        return divider;
    }

    public FrameLayout getFrameLayout() {
        return backgroundImage;
    }

    /**
     * Casts the imageView field, which inflate fills from mark_as_read_button.
     */
    public ImageView getDividerView() {
        return (ImageView) imageView;
    }

    public MaterialButton getButtonView() {
        return (MaterialButton) btnBuy;
    }

    public WebView getWebView() {
        return (WebView) content;
    }

    /**
     * Returns footerView, which variant 1 fills from R.id.webview.
     */
    public WebView getZoom() {
        return (WebView) footerView;
    }

    public TabLayout getTabsView() {
        return (TabLayout) tabLayout;
    }

    /**
     * Returns titleBlock as a plain View, so it works for either variant without a cast.
     */
    public View getRootLayout() {
        return titleBlock;
    }
}
