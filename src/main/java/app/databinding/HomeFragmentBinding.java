package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.fenveria.tsf.emnu.HouseType;
import com.fenveria.tsf.model.Banner;
import com.fenveria.tsf.model.News;
import com.fenveria.tsf.ui.customize.WaveLoading;

import java.util.ArrayList;

/**
 * Holds the views and variables for the home screen. mItems and mTabItems have no setter declared
 * here.
 */
public abstract class HomeFragmentBinding extends ViewDataBinding {

    // views
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final View footerView;
    @NonNull
    public final WaveLoading loadingView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final RecyclerView secondaryList;
    @NonNull
    public final TextView headerView;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView text;
    // variables
    public ArrayList mBanners;
    public ArrayList mItems;
    public ArrayList mTabItems;
    /**
     * The Boolean variables may be null. Unboxing them in binding code needs a null default.
     */
    public Boolean mLoading;
    public Boolean mRefreshing;
    public Boolean mEmpty;
    public HouseType mHouseType;
    public String mKeyword;
    public Boolean mShowTabs;
    public View.OnClickListener mOnClickListener;

    public HomeFragmentBinding(DataBindingComponent bindingComponent, View root
        , RecyclerView listView
        , View footerView
        , WaveLoading loadingView
        , LinearLayout container
        , CardView cardView
        , RecyclerView secondaryList
        , TextView headerView
        , ViewPager2 pager
        , TextView emptyText
        , TabLayout tabLayout
        , TextView text
    ) {
        // Zero local field slots, so the lists are not observed. After changing a list's contents,
        // pass it to its setter again.
        super((Object) bindingComponent, root, 0);
        this.listView = listView;
        this.footerView = footerView;
        this.loadingView = loadingView;
        this.container = container;
        this.cardView = cardView;
        this.secondaryList = secondaryList;
        this.headerView = headerView;
        this.pager = pager;
        this.emptyText = emptyText;
        this.tabLayout = tabLayout;
        this.text = text;
    }
    public abstract void setBanners(@Nullable ArrayList Banners);
    public abstract void setLoading(@Nullable Boolean Loading);
    public abstract void setRefreshing(@Nullable Boolean Refreshing);
    public abstract void setEmpty(@Nullable Boolean Empty);
    public abstract void setHouseType(@Nullable HouseType HouseType);
    public abstract void setKeyword(@Nullable String Keyword);
    public abstract void setShowTabs(@Nullable Boolean ShowTabs);
    public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);

   public abstract void setItems(ArrayList items);

    // The names the home screen uses.
    public String getKeyword() { return mKeyword; }
    public Boolean getRefreshing() { return mRefreshing; }
    public Boolean getEmpty() { return mEmpty; }
    public HouseType getHouseType() { return mHouseType; }
    public Boolean getShowTabs() { return mShowTabs; }
    public View.OnClickListener getOnClickListener() { return mOnClickListener; }
    public ArrayList<Banner> getItems() { return mItems; }
    public void setItems(ArrayList<Banner> items) { mItems = items; }
    public ArrayList<String> getBanners() { return mBanners; }
    public ArrayList<News> getTabItems() { return mTabItems; }
    public void setTabItems(ArrayList<News> tabItems) { mTabItems = tabItems; }
    public ViewPager2 getPager() { return spinnerHouse; }
    public RecyclerView getListView() { return recyclerView; }
    public RecyclerView getSecondaryList() { return banner; }
    public TabLayout getTabLayout() { return tabBar; }
}
