package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.fenveria.tsf.R;
import com.fenveria.tsf.emnu.AudioLang;
import com.fenveria.tsf.model.EventInfo;
import com.fenveria.tsf.model.Poi;

/**
 * Binding of layout/im_poi_bottom_sheet.xml as the map content's bottom sheet: the audio player
 * (toolbar) and info panel includes get the sheet's values, and the listener goes to the buttons.
 */
public class EventDetailBinding8Impl extends EventDetailBinding8 {
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(33);
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(1, new String[]{"im_open_data_poi_info"}, new int[]{29},
                new int[]{R.layout.im_open_data_poi_info});
        sIncludes.setIncludes(2, new String[]{"audio_player_layout"}, new int[]{28},
                new int[]{R.layout.audio_player_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tag_list, 30);
        sViewsWithIds.put(R.id.image_tabs, 31);
        sViewsWithIds.put(R.id.im_poi_bottom_sheet_barrier, 32);
    }

    /** One bit per variable, 0x1000 for a full rebind. */
    public long mDirtyFlags;

    public EventDetailBinding8Impl(DataBindingComponent bindingComponent, View root, AudioPlayerBinding toolbar,
            ConstraintLayout headerLayout, ConstraintLayout bodyLayout, WebView webView, TextView dateView,
            ImageView coverImage, MaterialButton shareButton, MaterialButton favoriteButton, MaterialButton mapButton,
            AudioPlayerBinding2 infoPanel, RecyclerView listView, RecyclerView gridView, RecyclerView tagList,
            NestedScrollView scrollView, ViewPager viewPager, TextView titleText, TextView subtitleText,
            TextView priceText, TextView timeText, TextView addressText, TextView descriptionText,
            TextView phoneText, TextView websiteText, TextView ratingText, RelativeLayout contentLayout,
            TabLayout tabLayout, View topDivider, View middleDivider, View bottomDivider, View leftDivider,
            View rightDivider, FrameLayout mapContainer) {
        super(bindingComponent, root, toolbar, headerLayout, bodyLayout, webView, dateView, coverImage, shareButton,
                favoriteButton, mapButton, infoPanel, listView, gridView, tagList, scrollView, viewPager, titleText,
                subtitleText, priceText, timeText, addressText, descriptionText, phoneText, websiteText, ratingText,
                contentLayout, tabLayout, topDivider, middleDivider, bottomDivider, leftDivider, rightDivider,
                mapContainer);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1000L;
        }
        toolbar.invalidateAll();
        infoPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return toolbar.hasPendingBindings() || infoPanel.hasPendingBindings();
    }

    private void mark(long bit, int variableId) {
        synchronized (this) {
            mDirtyFlags |= bit;
        }
        notifyPropertyChanged(variableId);
        super.requestRebind();
    }

    @Override
    public void setDate(String date) { this.mDate = date; mark(0x1L, 31); }

    @Override
    public void setFavorite(Boolean favorite) { this.mFavorite = favorite; mark(0x2L, 9); }

    @Override
    public void setExpanded(Boolean expanded) { this.mExpanded = expanded; mark(0x4L, 75); }

    @Override
    public void setLocation(String location) { this.mLocation = location; mark(0x8L, 70); }

    @Override
    public void setEvent(EventInfo event) { this.mEvent = event; mark(0x10L, 21); }

    @Override
    public void setName(String name) { this.mName = name; mark(0x20L, 11); }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener listener) { this.mClickListener = listener; mark(0x40L, 105); }

    @Override
    public void setSelected(Boolean selected) { this.mSelected = selected; mark(0x80L, 128); }

    @Override
    public void setAudioLang(AudioLang audioLang) { this.mAudioLang = audioLang; mark(0x100L, 10); }

    @Override
    public void setVisible(Boolean visible) { this.mVisible = visible; mark(0x200L, 94); }

    @Override
    public void setPoi(Poi poi) { this.mPoi = poi; mark(0x400L, 27); }

    @Override
    public void setLoading(Boolean loading) { this.mLoading = loading; mark(0x800L, 76); }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (31 == variableId) {
            setDate((String) variable);
        } else if (9 == variableId) {
            setFavorite((Boolean) variable);
        } else if (75 == variableId) {
            setExpanded((Boolean) variable);
        } else if (70 == variableId) {
            setLocation((String) variable);
        } else if (21 == variableId) {
            setEvent((EventInfo) variable);
        } else if (11 == variableId) {
            setName((String) variable);
        } else if (105 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        } else if (128 == variableId) {
            setSelected((Boolean) variable);
        } else if (10 == variableId) {
            setAudioLang((AudioLang) variable);
        } else if (94 == variableId) {
            setVisible((Boolean) variable);
        } else if (27 == variableId) {
            setPoi((Poi) variable);
        } else if (76 == variableId) {
            setLoading((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        infoPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x1010L) != 0L) {
            toolbar.setEventInfo(mEvent);
        }
        if ((dirtyFlags & 0x1100L) != 0L) {
            toolbar.setAudioLang(mAudioLang);
        }
        if ((dirtyFlags & 0x1020L) != 0L) {
            toolbar.setTitle(mName);
        }
        if ((dirtyFlags & 0x1001L) != 0L) {
            toolbar.setSubtitle(mDate);
        }
        if ((dirtyFlags & 0x1800L) != 0L) {
            toolbar.setExpanded(mLoading);
        }
        if ((dirtyFlags & 0x1002L) != 0L) {
            toolbar.setVariable(9, mFavorite);
        }
        if ((dirtyFlags & 0x1040L) != 0L) {
            toolbar.setOnClickListener(mClickListener);
            favoriteButton.setOnClickListener(mClickListener);
            mapButton.setOnClickListener(mClickListener);
            infoPanel.setOnClickListener(mClickListener);
        }
        if ((dirtyFlags & 0x1400L) != 0L) {
            infoPanel.setPoi(mPoi);
        }
        if ((dirtyFlags & 0x1008L) != 0L) {
            infoPanel.setColorHex(mLocation);
        }
        ViewDataBinding.executeBindingsOn(toolbar);
        ViewDataBinding.executeBindingsOn(infoPanel);
    }
}
