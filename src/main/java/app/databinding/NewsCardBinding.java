/*
 * Binds a news card from six variables. News fills the two texts, the title-dependent background
 * and whether the click listener is attached. bookmarked and shared set the card's left and right
 * margins, houseType picks the title colour and thumbnail tint, and photo drives the cover image
 * and overlay. Each setter stores its value, sets one bit in mDirtyFlags (0x1 bookmarked, 0x2
 * news, 0x4 shared, 0x8 houseType, 0x10 photo, 0x20 listener) and requests a rebind.
 * executeBindings then derives values and writes views only for groups whose bits are set. Bit
 * 0x40, set by invalidateAll, is in every group mask.
 */
package app.databinding;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.fenveria.tsf.R;
import com.fenveria.tsf.emnu.HouseType;
import com.fenveria.tsf.model.News;
import com.fenveria.tsf.util.AppUtils;

public final class NewsCardBinding extends NewsItemBinding  {

    // views
    public final CardView mboundView0;

    public NewsCardBinding(View root, DataBindingComponent bindingComponent) {
        // mapBindings collects the layout's bound views into a six-slot array, passing no include
        // table and no id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }
    private NewsCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4, 1, 2, 3 and 5 are handed to the superclass constructor in that order, and slot
        // 0 is kept here as the root card.
        super(bindingComponent, root
            , (TextView) bindings[4]
            , (ImageView) bindings[1]
            , (View) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[5]
            );
        // Tags are reset to null once the views are captured, setRootTag links this binding to the
        // root view, and invalidateAll schedules the first full bind.
        this.titleText.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.coverImage.setTag(null);
        this.overlay.setTag(null);
        this.thumbnail.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x40, which every group mask in executeBindings contains, so the
                // next pass rewrites all views. The constructor's call also replaces the all-ones
                // start value of mDirtyFlags.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known id routes to its setter and returns true, and an unknown id returns false. A
        // value of the wrong type throws ClassCastException at the cast, while null is passed
        // through.
        if (55 == variableId) {
            setBookmarked((Boolean) variable);
        }
        else if (100 == variableId) {
            setNews((News) variable);
        }
        else if (82 == variableId) {
            setShared((Boolean) variable);
        }
        else if (71 == variableId) {
            setHouseType((HouseType) variable);
        }
        else if (113 == variableId) {
            setPhoto((Bitmap) variable);
        }
        else if (105 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setBookmarked(@Nullable Boolean Bookmarked) {
        this.bookmarked = Bookmarked;
        // Every setter follows the same order: store the value, set its bit under the lock, notify
        // listeners of that property id, then request a rebind. The views themselves change only
        // in executeBindings.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Override
    public final void setNews(@Nullable News News) {
        this.news = News;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }
    @Override
    public final void setShared(@Nullable Boolean Shared) {
        this.shared = Shared;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    @Override
    public final void setHouseType(@Nullable HouseType HouseType) {
        this.houseType = HouseType;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public final void setPhoto(@Nullable Bitmap Photo) {
        this.photo = Photo;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.clickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the bits together means setters that run later in this pass
            // start a new rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean bookmarked = this.bookmarked;
        News news = this.news;
        Boolean shared = this.shared;
        HouseType houseType = this.houseType;
        Bitmap photo = this.photo;
        View.OnClickListener onClickListener = clickListener;
        // Starts as fab_margin and is swapped to eight_dp only when shared is false; it feeds the
        // right margin.
        int sharedDimenId = R.dimen.fab_margin;

        // read bookmarked ? dimension : other dimension
        long bookmarkedDirtyFlags = dirtyFlags & 0x41L;
        float marginLeftDimension;
        // safeUnbox turns a null bookmarked into false, so a missing value gives the eight_dp left
        // margin and true gives fab_margin.
        if (bookmarkedDirtyFlags != 0) {
            boolean bookmarkedBoolean = safeUnbox(bookmarked);
            if (bookmarkedDirtyFlags != 0) {
                dirtyFlags |= bookmarkedBoolean ? 67108864L : 33554432L;
            }
            marginLeftDimension = bookmarkedBoolean ? mboundView0.getResources().getDimension(R.dimen.fab_margin)
                    : mboundView0.getResources().getDimension(R.dimen.eight_dp);
        } else {
            marginLeftDimension = 0.0F;
        }

        String newsCreateTime;
        String newsTitle;
        boolean newsCreateTimeIsNull;
        boolean newsTitleIsNull;
        int titleBackgroundColor;
        boolean newsNotNull;
        // 0x62 covers news, listener and invalidate. The texts and background are read only under
        // 0x42, while the news != null check serves both the texts and the click listener.
        if ((dirtyFlags & 0x62L) != 0) {
            long newsDirtyFlags = dirtyFlags & 0x42L;
            if (newsDirtyFlags != 0) {
                if (news != null) {
                    // read news.createTime
                    newsCreateTime = news.getCreateTime();
                    // read news.title
                    newsTitle = news.getTitle();
                } else {
                    // A null News is treated as having neither a create time nor a title.
                    newsCreateTime = null;
                    newsTitle = null;
                }
                newsCreateTimeIsNull = newsCreateTime == null;
                newsTitleIsNull = newsTitle == null;
                boolean newsTitleNotNull = newsTitle != null;
                if (newsDirtyFlags != 0) {
                    dirtyFlags |= newsCreateTimeIsNull ? 262144L : 131072L;
                }
                if ((dirtyFlags & 0x42L) != 0) {
                    dirtyFlags |= newsTitleIsNull ? 4398046511104L : 2199023255552L;
                }
                if ((dirtyFlags & 0x42L) != 0) {
                    dirtyFlags |= newsTitleNotNull ? 4194304L : 2097152L;
                }
                // read news.title != null ? @android:color/transparent : color
                titleBackgroundColor = getColorFromResource(dateText,
                        newsTitleNotNull ? android.R.color.transparent : R.color.page_change_hint_light);
            } else {
                newsCreateTime = null;
                newsTitle = null;
                titleBackgroundColor = 0;
                newsCreateTimeIsNull = false;
                newsTitleIsNull = false;
            }
            // read news != null
            newsNotNull = news != null;
            if ((dirtyFlags & 0x62L) != 0) {
                dirtyFlags |= newsNotNull ? 1099511627776L : 549755813888L;
            }
        } else {
            newsCreateTime = null;
            newsTitle = null;
            newsNotNull = false;
            titleBackgroundColor = 0;
            newsCreateTimeIsNull = false;
            newsTitleIsNull = false;
        }

        // read shared ? dimension : other dimension
        long sharedDirtyFlags = dirtyFlags & 0x44L;
        float marginRightDimension;
        if (sharedDirtyFlags != 0) {
            // A null shared unboxes to false, giving the eight_dp right margin; true keeps
            // fab_margin.
            boolean sharedBoolean = safeUnbox(shared);
            if (sharedDirtyFlags != 0) {
                dirtyFlags |= sharedBoolean ? 68719476736L : 34359738368L;
            }
            Resources resources;
            if (sharedBoolean) {
                resources = mboundView0.getResources();
            } else {
                resources = mboundView0.getResources();
                sharedDimenId = R.dimen.eight_dp;
            }
            marginRightDimension = resources.getDimension(sharedDimenId);
        } else {
            marginRightDimension = 0.0F;
        }

        // read houseType == HouseType.NTSEC
        long houseTypeDirtyFlags = dirtyFlags & 0x48L;
        boolean isNtsec;
        // NTSEC sets 0x100100000. Any other value sets 0x80080000, whose bits 0x80000000 and
        // 0x80000 stand for the thumbnail tint and the title colour, and these gate the NMMST
        // test.
        if (houseTypeDirtyFlags != 0) {
            isNtsec = houseType == HouseType.NTSEC;
            if (houseTypeDirtyFlags != 0) {
                if (isNtsec) {
                    dirtyFlags |= 0x100100000L;
                } else {
                    dirtyFlags |= 0x80080000L;
                }
            }
        } else {
            isNtsec = false;
        }

        // read photo == null
        long photoDirtyFlags = dirtyFlags & 0x50L;
        int coverImageVisibility;
        int overlayVisibility;
        if (photoDirtyFlags != 0) {
            // Example: a null photo makes coverImage GONE and overlay VISIBLE, and a non-null
            // photo gives coverImage VISIBLE and overlay GONE, so exactly one of the two shows.
            boolean photoIsNull = photo == null;
            if (photoDirtyFlags != 0) {
                dirtyFlags |= photoIsNull ? 1073742080L : 536871040L;
            }
            overlayVisibility = View.GONE;
            coverImageVisibility = photoIsNull ? View.GONE : View.VISIBLE;
            if (photoIsNull) {
                overlayVisibility = View.VISIBLE;
            }
        } else {
            overlayVisibility = 0;
            coverImageVisibility = 0;
        }

        // read houseType == HouseType.NMMST
        boolean isNmmst;
        // Runs only for non-NTSEC values. A miss sets 0x2000 for the thumbnail and 0x8000 for the
        // title, gating the NMNS test.
        if ((dirtyFlags & 0x80080000L) != 0) {
            isNmmst = houseType == HouseType.NMMST;
            if ((dirtyFlags & 0x80000000L) != 0) {
                if (isNmmst) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x80000L) != 0) {
                if (isNmmst) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
        } else {
            isNmmst = false;
        }

        String createTimeText;
        String titleValue;
        if ((dirtyFlags & 0x42L) != 0) {
            // A missing create time shows the fixed placeholder and a missing title shows a run of
            // spaces; with news null both placeholders apply.
            createTimeText = newsCreateTimeIsNull ? "0000-00-00" : newsCreateTime;
            titleValue = newsTitleIsNull ? "                                         " : newsTitle;
        } else {
            titleValue = null;
            createTimeText = null;
        }
        // the card is only clickable when it shows a news item
        View.OnClickListener cardClickListener = (dirtyFlags & 0x62L) != 0
                ? (newsNotNull ? onClickListener : null) : null;

        // read houseType == HouseType.NMNS
        boolean isNmns;
        // Reached only when NMMST failed. A miss sets 0x8000000 (title) and 0x200000000
        // (thumbnail) for the NMMBA test.
        if ((dirtyFlags & 0xa000L) != 0) {
            isNmns = houseType == HouseType.NMNS;
            if ((dirtyFlags & 0x8000L) != 0) {
                if (isNmns) {
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            }
            if ((dirtyFlags & 0x2000L) != 0) {
                if (isNmns) {
                    dirtyFlags |= 0x400000000L;
                } else {
                    dirtyFlags |= 0x200000000L;
                }
            }
        } else {
            isNmns = false;
        }

        // read houseType == HouseType.NMMBA
        boolean isNmmba;
        // A miss here sets 0x200 (title) and 0x800 (thumbnail), leaving NSTM to choose between
        // color_bf3c67 and the gray_33 fallback.
        if ((dirtyFlags & 0x208000000L) != 0) {
            isNmmba = houseType == HouseType.NMMBA;
            if ((dirtyFlags & 0x8000000L) != 0) {
                if (isNmmba) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x200000000L) != 0) {
                if (isNmmba) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        } else {
            isNmmba = false;
        }

        // read houseType == HouseType.NSTM
        int titleTextColor;
        int nstmThumbnailTint;
        if ((dirtyFlags & 0xa00L) != 0) {
            boolean isNstm = houseType == HouseType.NSTM;
            if ((dirtyFlags & 0x800L) != 0) {
                dirtyFlags |= isNstm ? 16777216L : 8388608L;
            }
            if ((dirtyFlags & 0x200L) != 0) {
                dirtyFlags |= isNstm ? 274877906944L : 137438953472L;
            }
            if ((dirtyFlags & 0x800L) != 0) {
                nstmThumbnailTint = getColorFromResource(thumbnail, isNstm ? R.color.color_bf3c67 : R.color.gray_33);
            } else {
                nstmThumbnailTint = 0;
            }
            if ((dirtyFlags & 0x200L) != 0) {
                if (isNstm) {
                    titleTextColor = getColorFromResource(titleText, R.color.color_bf3c67);
                } else {
                    titleTextColor = getColorFromResource(titleText, R.color.gray_33);
                }
            } else {
                titleTextColor = 0;
            }
        } else {
            titleTextColor = 0;
            nstmThumbnailTint = 0;
        }

        // Colours are resolved from the innermost test outward. Each block replaces the colour
        // only when its house type matched, and writes 0 when its gate is clear. A clear gate
        // means an earlier test matched, and a later block supplies the colour.
        if ((dirtyFlags & 0x8000000L) != 0) {
            if (isNmmba) {
                titleTextColor = getColorFromResource(titleText, R.color.color_057fcb);
            }
        } else {
            titleTextColor = 0;
        }
        // Example: houseType NMNS gives 0x80080000, then 0x8000 and 0x2000, and NMNS matches, so
        // NMMBA and NSTM are skipped. This line yields 0, and the NMNS blocks below set
        // color_086c5c for both title and thumbnail.
        int thumbnailTint = (dirtyFlags & 0x200000000L) != 0
                ? (isNmmba ? getColorFromResource(thumbnail, R.color.color_057fcb) : nstmThumbnailTint) : 0;
        if ((dirtyFlags & 0x8000L) != 0) {
            if (isNmns) {
                titleTextColor = getColorFromResource(titleText, R.color.color_086c5c);
            }
        } else {
            titleTextColor = 0;
        }
        if ((dirtyFlags & 0x2000L) != 0) {
            if (isNmns) {
                thumbnailTint = getColorFromResource(thumbnail, R.color.color_086c5c);
            }
        } else {
            thumbnailTint = 0;
        }
        if ((dirtyFlags & 0x80000000L) != 0) {
            if (isNmmst) {
                thumbnailTint = getColorFromResource(thumbnail, R.color.color_0a3c6c);
            }
        } else {
            thumbnailTint = 0;
        }
        if ((dirtyFlags & 0x80000L) != 0) {
            if (isNmmst) {
                titleTextColor = getColorFromResource(titleText, R.color.color_0a3c6c);
            }
        } else {
            titleTextColor = 0;
        }

        // NTSEC is checked last and overrides both colours with color_dd6d1b. For any other value,
        // null included, the cascade result is used.
        long houseTypeBindingFlags = dirtyFlags & 0x48L;
        int houseTypeColor;
        int houseTypeTint = 0;
        if (houseTypeBindingFlags != 0) {
            houseTypeColor = isNtsec ? getColorFromResource(titleText, R.color.color_dd6d1b) : titleTextColor;
            houseTypeTint = isNtsec ? getColorFromResource(thumbnail, R.color.color_dd6d1b) : thumbnailTint;
        } else {
            houseTypeColor = 0;
        }

        // The create time goes into titleText, and the title with its background colour goes into
        // dateText.
        if ((dirtyFlags & 0x42L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, createTimeText);
            ViewBindingAdapter.setBackground(this.dateText, Converters.convertColorToDrawable(titleBackgroundColor));
            TextViewBindingAdapter.setText(this.dateText, titleValue);
        }
        if (houseTypeBindingFlags != 0) {
            this.titleText.setTextColor(houseTypeColor);
            // setImageTintList needs API 21, so on older devices this binding leaves the thumbnail
            // untinted.
            if (getBuildSdkInt() >= 21) {
                this.thumbnail.setImageTintList(Converters.convertColorToColorStateList(houseTypeTint));
            }
        }
        // Re-applied when either the news or the listener changes, since both decide the card's
        // listener.
        if ((dirtyFlags & 0x62L) != 0) {
            this.mboundView0.setOnClickListener(cardClickListener);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            AppUtils.setMarginRight(this.mboundView0, marginRightDimension);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            AppUtils.setMarginLeft(this.mboundView0, marginLeftDimension);
        }
        // Visibility and the bitmap are written together whenever photo changes, so a null photo
        // is passed to AppUtils.setImageBitmap as well.
        if ((dirtyFlags & 0x50L) != 0) {
            this.coverImage.setVisibility(coverImageVisibility);
            AppUtils.setImageBitmap(this.coverImage, photo);
            this.overlay.setVisibility(overlayVisibility);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
