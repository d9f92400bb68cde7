package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.media3.exoplayer.ExoPlayer;

import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.fenveria.tsf.R;
import com.fenveria.tsf.emnu.AudioLang;
import com.fenveria.tsf.imuse.api.bean.House;
import com.fenveria.tsf.model.Push;
import com.fenveria.tsf.util.AppUtils;

import com.google.android.youtube.player.YouTubePlayer;

/**
 * Binds a Push to the detail screen and forwards player state to the included contentBinding. Each
 * setter sets one bit in mDirtyFlags, and executeBindings applies only the parts whose bits are
 * set.
 */
public final class PushDetailBinding extends PushPlayerBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 contentBinding changed, 0x2 to 0x2000 one per setter, 0x4000 invalidateAll. Bits
     * from 0x8000 up are only set in the local copy inside executeBindings.
     */
    public long mDirtyFlags;

    static {
        // Slot 7 is the included audio player layout under the view at index 1, and sViewsWithIds
        // maps the plain ids to slots 8 to 13.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1
                , new String[]{"im_audio_player_layout1"}
                , new int[]{7}
                , new int[]{R.layout.im_audio_player_layout1});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.footer_ad_content_layout, 8);
        sViewsWithIds.put(R.id.push_detail_content, 9);
        sViewsWithIds.put(R.id.push_detail_webview, 10);
        sViewsWithIds.put(R.id.push_back_imageview, 11);
        sViewsWithIds.put(R.id.push_share_imageview, 12);
        sViewsWithIds.put(R.id.video_viewpager, 13);
    }

    public PushDetailBinding(DataBindingComponent bindingComponent, View root, SettingsBinding contentBinding, FrameLayout playerView, WebView contentWebView, ImageView backImageView, ImageView shareImageView, TextView fullscreenDateTextview, TextView fullscreenTitleTextview, Toolbar fullscreenToolbar, TextView footerContent, View playerOverlayView, FrameLayout contentLayout) {
        super(bindingComponent, root, contentBinding, playerView, contentWebView, backImageView, shareImageView, fullscreenDateTextview, fullscreenTitleTextview, fullscreenToolbar, footerContent, playerOverlayView, contentLayout);
    }

    @Override
    public final void setAudioLang(@Nullable AudioLang audioLang) {
        this.audioLang = audioLang;
        // The bit is set under the lock because executeBindings reads and clears the flags under
        // the same lock. A rebind requested after that point still sees it.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // The property id is the same number setVariable uses for this setter.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public final void setTitle(@Nullable String title) {
        this.url = title;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public final void setHouse(@Nullable House house) {
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    public final void setPlaying(@Nullable Boolean playing) {
        this.mIsPlaying = playing;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public final void setUrl(@Nullable String url) {
        this.title = url;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    @Override
    public final void setFullscreen(@Nullable Boolean fullscreen) {
        this.mIsReady = fullscreen;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public final void setMuted(@Nullable Boolean muted) {
        this.mIsFullscreen = muted;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public final void setPush(@Nullable Push push) {
        this.push = push;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Changes not yet applied inside the included binding also count as pending here.
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Every mask tested in executeBindings contains 0x4000, so this forces every view and
            // every forwarded value to be rebound. The included binding is invalidated too.
            mDirtyFlags = 0x4000L;
        }
        contentBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Local field 0 is the included contentBinding. Any other id reports no change.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeContentBinding((SettingsBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeContentBinding(SettingsBinding contentBinding, int fieldId) {
        // Returning true reports the change as handled. The 0x1 bit keeps hasPendingBindings true
        // until the next executeBindings clears it.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        contentBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Returns false for an id this layout does not declare. A value of the wrong type throws
     * ClassCastException.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            setAudioLang((AudioLang) variable);
        } else if (31 == variableId) {
            setTitle((String) variable);
        } else if (69 == variableId) {
            setHouse((House) variable);
        } else if (12 == variableId) {
            // Stored directly, with no dirty bit and no rebind request.
            player = (ExoPlayer) variable;
        } else if (9 == variableId) {
            setPlaying((Boolean) variable);
        } else if (179 == variableId) {
            // only the type is checked, the value is not kept
            YouTubePlayerSupportFragment youtubePlayFragment = (YouTubePlayerSupportFragment) variable;
        } else if (178 == variableId) {
            // only the type is checked, the value is not kept
            YouTubePlayer playHandle = (YouTubePlayer) variable;
        } else if (11 == variableId) {
            setUrl((String) variable);
        } else if (174 == variableId) {
            // Stored directly, with no dirty bit and no rebind request.
            isMuted = (Boolean) variable;
        } else if (105 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        } else if (76 == variableId) {
            setFullscreen((Boolean) variable);
        } else if (66 == variableId) {
            setMuted((Boolean) variable);
        } else if (126 == variableId) {
            setPush((Push) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared in one locked step. A setter that runs during this pass
        // marks a new rebind and is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once so that every view in this pass sees the same values.
        AudioLang audioLang = this.audioLang;
        String url = this.url;
        Boolean playing = this.mIsPlaying;
        String title = this.title;
        View.OnClickListener onClickListener = this.mOnClickListener;
        Boolean fullscreen = this.mIsReady;
        Boolean muted = this.mIsFullscreen;
        Push push = this.push;
        String date;
        boolean hasTitle;
        String pushImage;
        boolean hasDate;
        int videoVisibility;
        int contentVisibility;
        int imageVisibility;
        int audioVisibility;
        // 0x6000 means push changed (0x2000) or a full invalidate (0x4000). The push fields are
        // re-read only then.
        if ((dirtyFlags & 0x6000L) != 0) {
            String pushTitle;
            String video;
            String pushContent;
            String pushAudio;
            // A null push acts like one with every field empty: all sections are GONE and both
            // placeholders are shown.
            if (push != null) {
                pushTitle = push.getTitleName();
                pushImage = push.getImage();
                video = push.getVideo();
                pushContent = push.getContentInfo();
                date = push.getTimeInfo();
                pushAudio = push.getAudio();
            } else {
                pushTitle = null;
                pushImage = null;
                video = null;
                pushContent = null;
                date = null;
                pushAudio = null;
            }
            boolean emptyTitle = TextUtils.isEmpty(pushTitle);
            boolean emptyImage = TextUtils.isEmpty(pushImage);
            boolean emptyVideo = TextUtils.isEmpty(video);
            boolean emptyContent = TextUtils.isEmpty(pushContent);
            boolean emptyDate = TextUtils.isEmpty(date);
            boolean emptyAudio = TextUtils.isEmpty(pushAudio);
            // These bits record the outcome of each empty check. They exist only in the local
            // copy.
            if ((dirtyFlags & 0x6000L) != 0) {
                dirtyFlags |= emptyImage ? 0x100000L : 0x80000L;
            }
            if ((dirtyFlags & 0x6000L) != 0) {
                dirtyFlags |= emptyVideo ? 0x10000L : 0x8000L;
            }
            if ((dirtyFlags & 0x6000L) != 0) {
                dirtyFlags |= emptyContent ? 0x1000000L : 0x800000L;
            }
            if ((dirtyFlags & 0x6000L) != 0) {
                dirtyFlags |= emptyAudio ? 0x4000000L : 0x2000000L;
            }
            hasTitle = !emptyTitle;
            // A section is visible only when its field is neither null nor "".
            imageVisibility = emptyImage ? View.GONE : View.VISIBLE;
            videoVisibility = emptyVideo ? View.GONE : View.VISIBLE;
            contentVisibility = emptyContent ? View.GONE : View.VISIBLE;
            hasDate = !emptyDate;
            audioVisibility = emptyAudio ? View.GONE : View.VISIBLE;
            // 0x400000 marks a non-empty title and decides below whether push.getTitle() is read.
            if ((dirtyFlags & 0x6000L) != 0) {
                if (hasTitle) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x6000L) != 0) {
                dirtyFlags |= hasDate ? 0x40000L : 0x20000L;
            }
        } else {
            // These defaults are never applied to views, because every view write below also needs
            // 0x6000.
            videoVisibility = 0;
            contentVisibility = 0;
            audioVisibility = 0;
            imageVisibility = 0;
            pushImage = null;
            hasTitle = false;
            date = null;
            hasDate = false;
        }
        String dateText;
        if ((dirtyFlags & 0x6000L) != 0) {
            // Fixed placeholder shown when the date is null or empty.
            dateText = hasDate ? date : "xxxx.xx.xx xx:xx";
        } else {
            dateText = null;
        }
        // The emptiness check used getTitleName(), but the text shown comes from getTitle(). If
        // that check found it empty, the placeholder replaces it.
        String titleText = (dirtyFlags & 0x400000L) != 0 && push != null ? push.getTitle() : null;
        if ((dirtyFlags & 0x6000L) != 0) {
            if (!hasTitle) {
                titleText = "XXXXXX";
            }
        } else {
            titleText = null;
        }
        // Audio player root follows audio, web view follows content, back image follows image, and
        // contentLayout follows video.
        if ((0x6000L & dirtyFlags) != 0) {
            contentBinding.getRoot().setVisibility(audioVisibility);
            contentWebView.setVisibility(contentVisibility);
            backImageView.setVisibility(imageVisibility);
            // The image is reloaded on every push change, even when pushImage is null.
            AppUtils.loadImage(backImageView, pushImage, null);
            TextViewBindingAdapter.setText(fullscreenDateTextview, dateText);
            TextViewBindingAdapter.setText(fullscreenTitleTextview, titleText);
            contentLayout.setVisibility(videoVisibility);
        }
        // Each forwarded value is sent on its own setter's bit or on 0x4000.
        if ((0x4002L & dirtyFlags) != 0) {
            contentBinding.setAudioLang(audioLang);
        }
        if ((0x4100L & dirtyFlags) != 0) {
            contentBinding.setDescription(title);
        }
        if ((0x4004L & dirtyFlags) != 0) {
            contentBinding.setCaption(url);
        }
        if ((0x5000L & dirtyFlags) != 0) {
            contentBinding.setMuted(muted);
        }
        if ((0x4800L & dirtyFlags) != 0) {
            contentBinding.setLoading(fullscreen);
        }
        if ((0x4400L & dirtyFlags) != 0) {
            contentBinding.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x4020L) != 0) {
            contentBinding.setChecked(playing);
        }
        // Runs the included binding's pending work in this same pass, so its views match this
        // binding's state.
        ViewDataBinding.executeBindingsOn(contentBinding);
    }
}
