/*
 * View binding that serves two different layouts through one set of fields. Each constructor sets
 * variant to 0 or 1 and fills every field from its own views. Fields whose widget type differs
 * between the layouts are declared as plain View, so callers must check variant before casting
 * them to a specific type. getRoot returns rootLayout for both variants.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.android.volley.toolbox.NetworkImageView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public final class PageLayoutBinding implements ViewBinding {
    // which of the two layouts this binding was built from
    public final int variant;
    public final ConstraintLayout rootLayout;
    public final FrameLayout frameLayout;
    public final View buttonView;
    /**
     * Holds a Group in variant 1. groupTwo through groupFive follow the same rule.
     */
    public final View groupOne;
    public final View groupTwo;
    public final View groupThree;
    /**
     * Holds a NetworkImageView in variant 0 and a ViewPager2 in variant 1.
     */
    public final View mainView;
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final ImageView iconThree;
    public final ImageView iconFour;
    /**
     * Holds a ProgressBar in variant 0 and a TabLayout in variant 1.
     */
    public final View indicatorView;
    public final Toolbar toolbar;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    public final TextView labelFive;
    public final TextView labelSix;
    public final TextView labelSeven;
    public final TextView labelEight;
    public final TextView labelNine;
    /**
     * Holds a TextView in variant 0 and a RelativeLayout in variant 1.
     */
    public final View extraView;
    public final View groupFour;
    public final View groupFive;
    /**
     * Holds an ImageView in variant 1 and whatever View was passed in variant 0; panelTwo follows
     * the same rule.
     */
    public final View panelOne;
    public final View panelTwo;

    /**
     * Variant 0 constructor. Both constructors take 27 parameters in different orders, so Java
     * picks one by the argument types. For example, a NetworkImageView as the seventh argument can
     * only match this one, because variant 1 expects a Group in that position.
     */
    public PageLayoutBinding(ConstraintLayout rootLayout, FrameLayout frameLayout, View buttonView, View groupOne,
            View groupTwo, View groupThree, NetworkImageView mainImage, ImageView iconOne, ImageView iconTwo,
            ImageView iconThree, ImageView iconFour, ProgressBar progressBar, Toolbar toolbar, TextView labelOne,
            TextView labelTwo, TextView labelThree, TextView labelFour, TextView labelFive, TextView labelSix,
            TextView labelSeven, TextView labelEight, TextView labelNine, TextView extraText, View groupFour,
            View groupFive, View panelOne, View panelTwo) {
        variant = 0;
        this.rootLayout = rootLayout;
        this.frameLayout = frameLayout;
        this.buttonView = buttonView;
        this.groupOne = groupOne;
        this.groupTwo = groupTwo;
        this.groupThree = groupThree;
        this.mainView = mainImage;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        indicatorView = progressBar;
        this.toolbar = toolbar;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.labelNine = labelNine;
        extraView = extraText;
        this.groupFour = groupFour;
        this.groupFive = groupFive;
        this.panelOne = panelOne;
        this.panelTwo = panelTwo;
    }

    @Override
    public final View getRoot() {
        // Both cases return rootLayout, so variant does not affect the root.
        switch (variant) {
            case 0:
                return rootLayout;
            default:
                return rootLayout;
        }
    }

    /**
     * Variant 1 constructor. It stores the more specific widgets (MaterialButton, Group,
     * ViewPager2, TabLayout) in the View-typed fields, so reading them back needs a cast guarded
     * by variant being 1.
     */
    public PageLayoutBinding(ConstraintLayout rootLayout, FrameLayout frameLayout, MaterialButton buttonView,
            Group groupOne, Group groupTwo, Group groupThree, Group groupFour, Group groupFive, ImageView iconOne,
            ImageView iconTwo, ImageView iconThree, ImageView iconFour, ImageView panelOne, ImageView panelTwo,
            ViewPager2 pager, TabLayout tabLayout, RelativeLayout extraLayout, Toolbar toolbar, TextView labelOne,
            TextView labelTwo, TextView labelThree, TextView labelFour, TextView labelFive, TextView labelSix,
            TextView labelSeven, TextView labelEight, TextView labelNine) {
        variant = 1;
        this.rootLayout = rootLayout;
        this.frameLayout = frameLayout;
        this.buttonView = buttonView;
        this.groupOne = groupOne;
        this.groupTwo = groupTwo;
        this.groupThree = groupThree;
        this.groupFour = groupFour;
        this.groupFive = groupFive;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.panelOne = panelOne;
        this.panelTwo = panelTwo;
        // Example: with variant 1, casting mainView to ViewPager2 succeeds. With variant 0 the
        // same cast throws ClassCastException, because mainView holds a NetworkImageView.
        this.mainView = pager;
        indicatorView = tabLayout;
        extraView = extraLayout;
        this.toolbar = toolbar;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.labelNine = labelNine;
    }
}
