/*
 * Binds a push-message detail screen. Setters store each new value in a field, set a bit in
 * mDirtyFlags and request a rebind. executeBindings later snapshots and clears those bits and
 * updates only the views whose bits are set. Push content drives the visibility of the audio
 * panel, content, image and video areas and the time and title text, while the other player values
 * go to the included titleBar binding, which runs in the same pass. Bit 0x8000, set by
 * invalidateAll, forces every group to refresh.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.media3.exoplayer.ExoPlayer;

import com.fenveria.tsf.R;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.fenveria.tsf.emnu.AudioLang;
import com.fenveria.tsf.emnu.HouseType;
import com.fenveria.tsf.model.Push;
import com.fenveria.tsf.util.AppUtils;

import app.media.PlayerViewModel;
import com.google.android.youtube.player.YouTubePlayer;

public final class PushDetailFragmentBindingImpl extends PlayerPageBinding2 {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * One bit per changed input: 0x2 audio language, 0x4 title, 0x8 house type, 0x20 mPlaying,
     * 0x100 subtitle, 0x400 click listener, 0x800 mMuted, 0x1000 mFullscreen, 0x2000 push, 0x8000
     * everything.
     */
    public long mDirtyFlags;

    static {
        // Declares one included layout, audio_player_layout1, inside the view at binding index 1,
        // with its root at binding index 7, in a table sized for 10 binding indexes.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(10);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(1, new String[]{"audio_player_layout1"}, new int[]{7}, new int[]{R.layout.audio_player_layout1});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.im_push_list_item_image_view, 8);
        sViewsWithIds.put(2131296427, 9);
    }

    public PushDetailFragmentBindingImpl(DataBindingComponent dataBindingComponent, View view, AudioPanelBinding audioPanelBinding, WebView webView, ImageView imageView, TextView textView, TextView textView2, View view2, FrameLayout frameLayout) {
        super(dataBindingComponent, view, audioPanelBinding, webView, imageView, textView, textView2, view2, frameLayout);
    }

    @Override // app.databinding.PlayerPageBinding2, androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the flags under the lock means a setter that runs after this
        // snapshot keeps its bit for the next pass instead of having it wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AudioLang audioLang = this.mAudioLang;
        String title = this.mTitle;
        HouseType houseType = this.mHtType;
        Boolean favorite = this.mPlaying;
        String subtitle = this.mSubtitle;
        View.OnClickListener onClickListener = this.mClickListener;
        Boolean playing = this.mMuted;
        Boolean loading = this.mFullscreen;
        Push push = this.mPushInfo;
        String timeInfo;
        String image;
        boolean hasTitleName;
        boolean hasTimeInfo;
        int audioVisibility;
        int contentVisibility;
        int imageVisibility;
        int videoVisibility;
        // Bits 0x2000 (push) and 0x8000 (invalidate all) refresh the push views
        if ((dirtyFlags & 40960) != 0) {
            String titleName;
            String video;
            String contentInfo;
            String audio;
            // A null push is treated like one whose fields are all empty, so every push-driven
            // area below is hidden.
            if (push != null) {
                titleName = push.getTitleName();
                image = push.getImage();
                video = push.getVideo();
                contentInfo = push.getContentInfo();
                timeInfo = push.getTimeInfo();
                audio = push.getAudio();
            } else {
                titleName = null;
                image = null;
                video = null;
                contentInfo = null;
                timeInfo = null;
                audio = null;
            }
            boolean titleNameEmpty = TextUtils.isEmpty(titleName);
            boolean imageEmpty = TextUtils.isEmpty(image);
            boolean videoEmpty = TextUtils.isEmpty(video);
            boolean contentInfoEmpty = TextUtils.isEmpty(contentInfo);
            boolean timeInfoEmpty = TextUtils.isEmpty(timeInfo);
            boolean audioEmpty = TextUtils.isEmpty(audio);
            // These higher bits are set only on the local copy, and of them only 0x800000 (title
            // name present) is read again, when the title text is chosen.
            if ((dirtyFlags & 40960) != 0) {
                dirtyFlags = imageEmpty ? dirtyFlags | 2097152 : dirtyFlags | 1048576;
            }
            if ((dirtyFlags & 40960) != 0) {
                dirtyFlags = videoEmpty ? dirtyFlags | 131072L : dirtyFlags | 65536L;
            }
            if ((dirtyFlags & 40960) != 0) {
                dirtyFlags = contentInfoEmpty ? dirtyFlags | 33554432 : dirtyFlags | 16777216;
            }
            if ((dirtyFlags & 40960) != 0) {
                dirtyFlags = audioEmpty ? dirtyFlags | 134217728 : dirtyFlags | 67108864;
            }
            hasTitleName = !titleNameEmpty;
            // 8 is View.GONE and 0 is View.VISIBLE, so each area collapses whenever its push field
            // is null or empty.
            imageVisibility = imageEmpty ? 8 : 0;
            videoVisibility = videoEmpty ? 8 : 0;
            contentVisibility = contentInfoEmpty ? 8 : 0;
            hasTimeInfo = !timeInfoEmpty;
            audioVisibility = audioEmpty ? 8 : 0;
            if ((dirtyFlags & 40960) != 0) {
                if (titleNameEmpty) {
                    dirtyFlags |= 4194304;
                } else {
                    dirtyFlags |= 8388608;
                }
            }
            if ((dirtyFlags & 40960) != 0) {
                if (timeInfoEmpty) {
                    dirtyFlags |= 262144;
                } else {
                    dirtyFlags |= 524288;
                }
            }
        } else {
            // These defaults are never applied, because every view update that would use them is
            // gated on the same 0x2000 or 0x8000 mask.
            videoVisibility = 0;
            contentVisibility = 0;
            audioVisibility = 0;
            imageVisibility = 0;
            image = null;
            hasTitleName = false;
            hasTimeInfo = false;
            timeInfo = null;
        }
        String timeLabel;
        if ((dirtyFlags & 40960) != 0) {
            // When the push has no time info, the time view shows the fixed literal date pattern
            // rather than an empty string.
            timeLabel = hasTimeInfo ? timeInfo : "xxxx.xx.xx xx:xx";
        } else {
            timeLabel = null;
        }
        // The title text comes from getTitle(), but whether to use it is decided by
        // getTitleName(). For example, a push with title name A and title B shows B, while an
        // empty title name shows the fixed literal XXXXXX whatever getTitle() holds.
        String titleLabel = ((dirtyFlags & 8388608) == 0 || push == null) ? null : push.getTitle();
        if ((dirtyFlags & 40960) == 0) {
            titleLabel = null;
        } else if (!hasTitleName) {
            titleLabel = "XXXXXX";
        }
        if ((dirtyFlags & 40960) != 0) {
            // The panel root follows the audio field, so a push without audio hides the whole
            // included player bar.
            this.titleBar.getRoot().setVisibility(audioVisibility);
            this.contentView.setVisibility(contentVisibility);
            this.imageView.setVisibility(imageVisibility);
            AppUtils.loadImageUrl(this.imageView, image, null);
            TextViewBindingAdapter.setText(this.timeView, timeLabel);
            TextViewBindingAdapter.setText(this.titleView, titleLabel);
            this.videoContainer.setVisibility(videoVisibility);
        }
        // Each remaining check pairs one input bit with 0x8000, so a setter refreshes only its own
        // titleBar property while invalidateAll refreshes them all.
        if ((dirtyFlags & 32770) != 0) {
            this.titleBar.setAudioLang(audioLang);
        }
        if ((dirtyFlags & 33024) != 0) {
            this.titleBar.setSubtitle(subtitle);
        }
        if ((dirtyFlags & 32772) != 0) {
            this.titleBar.setTitle(title);
        }
        if ((dirtyFlags & 36864) != 0) {
            this.titleBar.setVisible(loading);
        }
        if ((dirtyFlags & 32776) != 0) {
            this.titleBar.setHouseType(houseType);
        }
        if ((dirtyFlags & 34816) != 0) {
            this.titleBar.setPlaying(playing);
        }
        if ((dirtyFlags & 33792) != 0) {
            this.titleBar.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 32800) != 0) {
            this.titleBar.setLoading(favorite);
        }
        // Runs the included binding now so the values just set on titleBar reach its views in this
        // same pass.
        ViewDataBinding.executeBindingsOn(this.titleBar);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.titleBar.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough here, since 0x8000 alone selects every group
            // in executeBindings; titleBar keeps separate flags and is invalidated on its own.
            this.mDirtyFlags = 32768L;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only observed field 0 is handled, and only a change to its property id 0. That case
        // records bit 0x1 and reports true; anything else returns false.
        if (localFieldId != 0) {
            return false;
        }
        boolean changed = false;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarding the owner keeps the included titleBar on the same lifecycle as this screen.
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override // app.databinding.PlayerPageBinding2
    public final void setAudioLang(AudioLang audioLang) {
        this.mAudioLang = audioLang;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override // app.databinding.PlayerPageBinding2
    public final void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override // app.databinding.PlayerPageBinding2
    public final void setHtType(HouseType houseType) {
        this.mHtType = houseType;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override // app.databinding.PlayerPageBinding2
    public final void setPlaying(Boolean value) {
        // Stored in mPlaying under bit 0x20, which executeBindings passes to
        // titleBar.setPlaying.
        this.mPlaying = value;
        // executeBindings reads mPlaying into its local favorite and, on bit 0x20 or 0x8000,
        // passes it to titleBar.setLoading.
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override // app.databinding.PlayerPageBinding2
    public final void setSubtitle(String subtitle) {
        this.mSubtitle = subtitle;
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override // app.databinding.PlayerPageBinding2
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        this.mClickListener = onClickListener;
        synchronized (this) {
            // Bit 0x400 makes executeBindings reattach the listener to titleBar only when it
            // changed or everything is invalidated.
            this.mDirtyFlags |= 1024;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    @Override // app.databinding.PlayerPageBinding2
    public final void setMuted(Boolean value) {
        // Stored in mMuted under bit 0x800, which executeBindings passes to titleBar.setMuted.
        this.mMuted = value;
        // executeBindings passes mMuted to titleBar.setPlaying when bit 0x800 or 0x8000 is set.
        synchronized (this) {
            this.mDirtyFlags |= 2048;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override // app.databinding.PlayerPageBinding2
    public final void setFullscreen(Boolean value) {
        // Stored in mFullscreen under bit 0x1000, which executeBindings passes to
        // titleBar.setFullscreen.
        this.mFullscreen = value;
        // executeBindings passes mFullscreen to titleBar.setVisible when bit 0x1000 or 0x8000 is
        // set.
        synchronized (this) {
            this.mDirtyFlags |= 4096;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override // app.databinding.PlayerPageBinding2
    public final void setPushInfo(Push push) {
        this.mPushInfo = push;
        synchronized (this) {
            // Bit 0x2000 runs the whole push block in executeBindings, recomputing every
            // push-driven visibility and text at once.
            this.mDirtyFlags |= 8192;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        if (10 == variableId) {
            setAudioLang((AudioLang) variable);
        } else if (31 == variableId) {
            setTitle((String) variable);
        } else if (71 == variableId) {
            setHtType((HouseType) variable);
        } else if (12 == variableId) {
            this.exoPlayer = (ExoPlayer) variable;
        } else if (9 == variableId) {
            setPlaying((Boolean) variable);
        } else if (179 == variableId) {
            this.mYoutubeFragment = (YouTubePlayerSupportFragment) variable;
        } else if (178 == variableId) {
            this.mediaData = (YouTubePlayer) variable;
        } else if (11 == variableId) {
            setSubtitle((String) variable);
        } else if (174 == variableId) {
            this.mMuted = (Boolean) variable;
        } else if (105 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        } else if (76 == variableId) {
            setMuted((Boolean) variable);
        } else if (66 == variableId) {
            setFullscreen((Boolean) variable);
        } else if (126 == variableId) {
            setPushInfo((Push) variable);
        } else if (177 != variableId) {
            return false;
        } else {
            this.recordData = (PlayerViewModel) variable;
        }
        return true;
    }
}
