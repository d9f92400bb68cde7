/*
 * Maps the inflated sheet into an array of slots, takes the included audio player out of it, and
 * hands the views to the base constructor. Each setter stores its value, sets one dirty bit and
 * requests a rebind. executeBindings takes and clears the bits under the lock, refreshes only the
 * views whose inputs changed, and then runs the pending bindings of both included layouts.
 * invalidateAll marks a full rebind here and in both included bindings, so the first pass fills
 * every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.fenveria.tsf.R;
import com.fenveria.tsf.model.EventInfo;
import com.fenveria.tsf.model.Poi;

/**
 * Binding of layout/poi_bottom_sheet.xml as the map content's POI sheet. The audio controls come
 * from the included audio player; the click listener goes to it and to the sheet's buttons. The
 * title is the event's, else the place's name (as the hub's sheet, PoiEventBinding, shows it), then
 * the place's floor, address, website, phone and opening hours, each hidden while the place has none.
 */
public class MapPanelBindingImpl extends MapPanelBinding {
    /**
     * 46 is the number of slots mapBindings fills, so every index used below must stay under 46.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(46);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Both layouts are included inside the view in slot 1 and land in slots 34 and 35. The
        // private constructors cast those slots to the two binding types.
        sIncludes.setIncludes(1, new String[]{"audio_player_layout", "open_data_poi_info"}, new int[]{34, 35},
                new int[]{R.layout.audio_player_layout, R.layout.open_data_poi_info});
        // Views found only by id get slots 36 and 38 to 45. Changing an index here means changing
        // the matching cast in the constructor.
        sViewsWithIds.put(R.id.recycler_view, 36);
        sViewsWithIds.put(R.id.navigate_icon, 38);
        sViewsWithIds.put(R.id.address_button, 39);
        sViewsWithIds.put(R.id.web_button, 40);
        sViewsWithIds.put(R.id.tel_button, 41);
        sViewsWithIds.put(R.id.address_text, 42);
        sViewsWithIds.put(R.id.web_text, 43);
        sViewsWithIds.put(R.id.tel_text, 44);
        sViewsWithIds.put(R.id.open_time_text, 45);
    }

    public final AudioPlayerBinding audioPlayer;
    public final OpenDataPoiInfoBinding openDataPoiInfo;
    public final TextView titleText, floorText, addressText, webText, telText, openTimeText;
    /** Bits: full rebind 0x1, listener 0x2, poi 0x4, event 0x8. */
    public long mDirtyFlags;

    /**
     * mapBindings walks the root's view tree and fills the slot array that the private
     * constructors unpack.
     */
    public MapPanelBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }

    private MapPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The audio binding is pulled out in its own step so its views can be passed straight into
        // the super call, which has to be the first statement.
        this(bindingComponent, root, bindings, (AudioPlayerBinding) bindings[34]);
    }

    private MapPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings,
            AudioPlayerBinding audio) {
        // The root doubles as bottomSheet. Slot 36 becomes sdgRecycler, and the audio binding
        // supplies five views: timer as audioSlider, subtitleText as timeView, playButton, and the
        // two language layouts as the language buttons.
        super(bindingComponent, root, root, (NestedScrollView) bindings[0], (ViewPager) bindings[7],
                (TabLayout) bindings[9], (TabLayout) bindings[10], (TabLayout) bindings[11], (TabLayout) bindings[12],
                (TabLayout) bindings[13], (TabLayout) bindings[14], (RecyclerView) bindings[19],
                (RecyclerView) bindings[32], (RecyclerView) bindings[36], (WebView) bindings[16], audio.timer,
                audio.subtitleText, audio.playButton, audio.chineseLayout, audio.englishLayout, (View) bindings[26],
                (View) bindings[38], (View) bindings[6], (View) bindings[39], (View) bindings[40],
                (View) bindings[41]);
        this.audioPlayer = audio;
        this.openDataPoiInfo = (OpenDataPoiInfoBinding) bindings[35];
        this.titleText = (TextView) bindings[4];
        this.floorText = (TextView) bindings[5];
        this.addressText = (TextView) bindings[42];
        this.webText = (TextView) bindings[43];
        this.telText = (TextView) bindings[44];
        this.openTimeText = (TextView) bindings[45];
        // Registering the included bindings makes a rebind requested by either of them go through
        // this binding.
        setContainedBinding(audioPlayer);
        setContainedBinding(openDataPoiInfo);
        // Clears the tag that mapBindings read from the root, then sets the binding tag so
        // DataBindingUtil can find this binding from the view.
        root.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings fills every view even if no
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, because bit 0x1 already selects every group in executeBindings,
        // so any other pending bits would be redundant.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        audioPlayer.invalidateAll();
        openDataPoiInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in either included layout also counts, since executeBindings runs it.
        return audioPlayer.hasPendingBindings() || openDataPoiInfo.hasPendingBindings();
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setPoi(Poi poi) {
        mPoi = poi;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public void setEventInfo(EventInfo eventInfo) {
        mEventInfo = eventInfo;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each matching id routes to its typed setter and returns true. Any other id returns
        // false, telling the caller that the variable does not belong to this layout.
        if (105 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        } else if (27 == variableId) {
            setPoi((Poi) variable);
        } else if (21 == variableId) {
            setEventInfo((EventInfo) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so no field change ever needs handling.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared together under the lock. A setter called while views are
        // being bound therefore marks a fresh pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Mask 0x3 means a full rebind or a listener change. The same listener goes to the audio
        // player and to six sheet views, and a null listener removes it from all of them.
        if ((dirtyFlags & 0x3L) != 0L) {
            audioPlayer.setOnClickListener(mOnClickListener);
            navigateButton.setOnClickListener(mOnClickListener);
            navigateIcon.setOnClickListener(mOnClickListener);
            eventLinkButton.setOnClickListener(mOnClickListener);
            addressButton.setOnClickListener(mOnClickListener);
            webButton.setOnClickListener(mOnClickListener);
            telButton.setOnClickListener(mOnClickListener);
        }
        // Mask 0xD means full, poi or event, since the title reads both. For an event titled A at
        // a place named B, the title is A. With no event, or an event whose title is null, it is
        // B; with neither, it is null.
        if ((dirtyFlags & 0xDL) != 0L) {
            String title = mEventInfo != null ? mEventInfo.getTitle() : null;
            TextViewBindingAdapter.setText(titleText, title != null ? title : mPoi != null ? mPoi.getName() : null);
        }
        // Mask 0x5 means full or poi: these views read only the place, so an event change leaves
        // them untouched.
        if ((dirtyFlags & 0x5L) != 0L) {
            show(floorText, mPoi != null ? mPoi.getFloorName() : null);
            show(addressText, mPoi != null ? mPoi.getAddress() : null);
            show(webText, mPoi != null ? mPoi.getWeb() : null);
            show(telText, mPoi != null ? mPoi.getTel() : null);
            show(openTimeText, mPoi != null ? mPoi.getOpentime() : null);
        }
        // Both included layouts bind in this same pass, including the listener just handed to the
        // audio player.
        ViewDataBinding.executeBindingsOn(audioPlayer);
        ViewDataBinding.executeBindingsOn(openDataPoiInfo);
    }

    private static void show(TextView view, String text) {
        TextViewBindingAdapter.setText(view, text);
        // GONE rather than INVISIBLE, so a missing field takes no space. An empty string is not
        // null, so it stays visible as a blank line.
        view.setVisibility(text != null ? View.VISIBLE : View.GONE);
    }
}
