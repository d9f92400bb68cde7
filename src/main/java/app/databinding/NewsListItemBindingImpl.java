/*
 * Binds a news card: six setters store a news item, a house type, an image, a click listener and
 * favorite and visible flags, each marking its own dirty bit and requesting a rebind.
 * executeBindings takes and clears those bits, then recomputes only the view values whose inputs
 * changed: date and title text, text and thumbnail tint by house type, the card's click listener,
 * elevation and side margins, and the image with its container. Bit 0x40, set by invalidateAll, is
 * part of every mask, so it refreshes every view. setVariable routes numeric variable ids to the
 * same setters.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenveria.tsf.R;
import com.fenveria.tsf.emnu.HouseType;
import com.fenveria.tsf.model.News;
import com.fenveria.tsf.util.AppUtils;

public final class NewsListItemBindingImpl extends NewsListItemBinding {

    // values
    public long dirtyFlags = -1L;

    // views
    public final CardView cardView;

    public NewsListItemBindingImpl(View view, DataBindingComponent bindingComponent) {
        // Index 0 of the mapped array is the card root; indexes 1 to 5 go to the superclass
        // constructor.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, null));
    }

    // The six tagged views are mapped once and handed on to the superclass.
    private NewsListItemBindingImpl(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view,
                (TextView) bindings[4],
                (ImageView) bindings[1],
                (View) bindings[2],
                (ImageView) bindings[3],
                (TextView) bindings[5]);
        // Clearing the layout tags on each bound view and then tagging the root links the root to
        // this binding; invalidateAll then schedules the first full bind.
        priceView.setTag(null);
        // The root card is kept here rather than passed to the superclass.
        cardView = (CardView) bindings[0];
        cardView.setTag(null);
        iconView.setTag(null);
        container.setTag(null);
        thumbView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Stores the item, marks bit 0x1, announces property id 100 (the id setVariable maps here) and
     * asks for a rebind; the other setters follow the same pattern with bits 0x2 to 0x20 in order
     * and their own ids. Higher bits are set only inside executeBindings to choose branches.
     */
    @Override
    public final void setNews(@Nullable News news) {
        this.mNews = news;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    @Override
    public final void setHouseType(@Nullable HouseType houseType) {
        this.mHouseType = houseType;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public final void setImage(@Nullable Bitmap image) {
        this.mImage = image;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    /**
     * The listener marks bit 0x8, which only the 0x49 mask includes, so changing it alone rebinds
     * just the card's click handler.
     */
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener onclickListener) {
        this.mClickListener = onclickListener;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    @Override
    public final void setFavorite(@Nullable Boolean favorite) {
        this.mFavorite = favorite;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public final void setVisible(@Nullable Boolean visible) {
        this.mVisible = visible;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    /**
     * Copying the bits and zeroing them under the lock lets setters called during binding mark
     * fresh bits for the next pass instead of being lost.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Reads each variable once so the rest of the pass works on these locals.
        News news = this.mNews;
        HouseType houseType = this.mHouseType;
        Bitmap image = this.mImage;
        View.OnClickListener clickListener = this.mClickListener;
        Boolean favorite = this.mFavorite;
        Boolean visible = this.mVisible;
        // Starts at 1 and is cleared only when the house type cascade reaches the NSTM test with
        // another type.
        int isNstm = 1;
        int thumbTint = 0;
        String createTime;
        String title;
        int createTimeMissing;
        int titleMissing;
        int hasNews;
        // News and listener share mask 0x49 because the listener is attached only when a news item
        // is present.
        if ((dirtyFlags & 0x49L) != 0L) {
            long newsFlags = dirtyFlags & 0x41L;
            if (newsFlags != 0L) {
                // A null item gives null time and title, which the fallback text further down then
                // replaces.
                if (news != null) {
                    createTime = news.getCreateTime();
                    title = news.getTitle();
                } else {
                    createTime = null;
                    title = null;
                }
                if (createTime == null) {
                    createTimeMissing = 1;
                } else {
                    createTimeMissing = 0;
                }
                if (title == null) {
                    titleMissing = 1;
                } else {
                    titleMissing = 0;
                }
                if (newsFlags != 0L) {
                    dirtyFlags |= createTimeMissing != 0 ? 1048576L : 524288L;
                }
                if ((dirtyFlags & 0x41L) != 0L) {
                    dirtyFlags |= titleMissing != 0 ? 16777216L : 8388608L;
                }
            } else {
                createTime = null;
                title = null;
                createTimeMissing = 0;
                titleMissing = 0;
            }
            if (news != null) {
                hasNews = 1;
            } else {
                hasNews = 0;
            }
            if ((dirtyFlags & 0x49L) != 0L) {
                dirtyFlags |= hasNews != 0 ? 1099511627776L : 549755813888L;
            }
        } else {
            createTime = null;
            title = null;
            hasNews = 0;
            createTimeMissing = 0;
            titleMissing = 0;
        }
        // House type colors come from a cascade: NTSEC first, then NMMST, NMNS, NMMBA and NSTM,
        // each test run only when the previous one missed, signalled by the scratch bits the miss
        // set. For NMNS: not NTSEC adds 0x80200000, not NMMST adds 0x800 and 0x8000, NMNS matches,
        // so the 0x8000 and 0x800 blocks pick color_086c5c for both text and tint.
        long houseTypeFlags = dirtyFlags & 0x42L;
        int isNtsec;
        if (houseTypeFlags != 0L) {
            if (houseType == HouseType.NTSEC) {
                isNtsec = 1;
            } else {
                isNtsec = 0;
            }
            if (houseTypeFlags != 0L) {
                if (isNtsec != 0) {
                    // A match stops the cascade: 0x80200000 stays clear, so the later type tests
                    // are skipped and the NTSEC color is applied directly further down.
                    dirtyFlags |= 0x100400000L;
                } else {
                    dirtyFlags |= 0x80200000L;
                }
            }
        } else {
            isNtsec = 0;
        }
        long imageFlags = dirtyFlags & 0x44L;
        int placeholderVisibility;
        // The container is shown (0, VISIBLE) when there is no image and gone (8, GONE) once a
        // bitmap is set.
        if (imageFlags != 0L) {
            int imageMissing;
            if (image == null) {
                imageMissing = 1;
            } else {
                imageMissing = 0;
            }
            if (imageFlags != 0L) {
                dirtyFlags |= imageMissing != 0 ? 1073741824L : 536870912L;
            }
            if (imageMissing == 0) {
                placeholderVisibility = 8;
            } else {
                placeholderVisibility = 0;
            }
        } else {
            placeholderVisibility = 0;
        }
        long favoriteFlags = dirtyFlags & 0x50L;
        float marginRight;
        float marginLeft;
        if (favoriteFlags != 0L) {
            // safeUnbox turns a null flag into false, so a null favorite gets the non-favorite
            // margins.
            boolean isFavorite = ViewDataBinding.safeUnbox(favorite);
            if (favoriteFlags != 0L) {
                dirtyFlags |= isFavorite ? 262144L : 131072L;
            }
            Resources resources = cardView.getResources();
            // The margins swap: a favorite card gets fab_margin on the right and eight_dp on the
            // left, a non-favorite card the reverse.
            marginRight = isFavorite ? resources.getDimension(R.dimen.fab_margin) : resources.getDimension(R.dimen.eight_dp);
            if ((dirtyFlags & 0x50L) != 0L) {
                dirtyFlags |= !isFavorite ? 16384L : 8192L;
            }
            marginLeft = !isFavorite ? cardView.getResources().getDimension(R.dimen.fab_margin)
                    : cardView.getResources().getDimension(R.dimen.eight_dp);
        } else {
            marginLeft = 0.0F;
            marginRight = 0.0F;
        }
        long visibleFlags = dirtyFlags & 0x60L;
        float elevation;
        if (visibleFlags != 0L) {
            // Visible cards get the list_bottom_padding dimension as elevation, others zero_dp;
            // null counts as not visible.
            boolean isVisible = ViewDataBinding.safeUnbox(visible);
            if (visibleFlags != 0L) {
                dirtyFlags |= isVisible ? 17179869184L : 8589934592L;
            }
            elevation = cardView.getResources().getDimension(isVisible ? R.dimen.list_bottom_padding : R.dimen.zero_dp);
        } else {
            elevation = 0.0F;
        }
        int isNmmst;
        // Runs only when NTSEC missed; a miss sets 0x800 and 0x8000 to continue to NMNS, a match
        // sets 0x1000 and 0x10000, which no later test reads.
        if ((dirtyFlags & 0x80200000L) != 0L) {
            if (houseType == HouseType.NMMST) {
                isNmmst = 1;
            } else {
                isNmmst = 0;
            }
            if ((dirtyFlags & 0x80000000L) != 0L) {
                if (isNmmst != 0) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x200000L) != 0L) {
                if (isNmmst != 0) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
        } else {
            isNmmst = 0;
        }
        // Missing values, including both when the item is null, are replaced with fixed fallback
        // text.
        if ((dirtyFlags & 0x41L) != 0L) {
            if (createTimeMissing != 0) {
                createTime = "0000-00-00";
            }
            if (titleMissing != 0) {
                title = "XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX";
            }
        } else {
            // Without bit 0x41 the text is not written, so these nulls are not applied to the
            // views.
            createTime = null;
            title = null;
        }
        // Drops the listener when the item is null, so a card without news gets no click handler.
        if ((dirtyFlags & 0x49L) == 0L || hasNews == 0) {
            clickListener = null;
        }
        int isNmns;
        // Reached only after NMMST missed; a miss here sets 0x8000000 and 0x800000000 to continue
        // to NMMBA.
        if ((dirtyFlags & 0x8800L) != 0L) {
            if (houseType == HouseType.NMNS) {
                isNmns = 1;
            } else {
                isNmns = 0;
            }
            if ((dirtyFlags & 0x8000L) != 0L) {
                if (isNmns != 0) {
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            }
            if ((dirtyFlags & 0x800L) != 0L) {
                if (isNmns != 0) {
                    dirtyFlags |= 0x1000000000L;
                } else {
                    dirtyFlags |= 0x800000000L;
                }
            }
        } else {
            isNmns = 0;
        }
        int isNmmba;
        // Reached only after NMNS missed; a miss sets 0x80 and 0x200 to continue to the final NSTM
        // test.
        if ((dirtyFlags & 0x808000000L) != 0L) {
            if (houseType == HouseType.NMMBA) {
                isNmmba = 1;
            } else {
                isNmmba = 0;
            }
            if ((dirtyFlags & 0x8000000L) != 0L) {
                if (isNmmba != 0) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x800000000L) != 0L) {
                if (isNmmba != 0) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        } else {
            isNmmba = 0;
        }
        int dateColor;
        int nstmThumbColor;
        // Last step: NSTM gets color_bf3c67 for date text and tint, while any other value,
        // including null, falls back to gray_33.
        if ((dirtyFlags & 0x280L) != 0L) {
            if (houseType != HouseType.NSTM) {
                isNstm = 0;
            }
            if ((dirtyFlags & 0x200L) != 0L) {
                dirtyFlags |= isNstm != 0 ? 67108864L : 33554432L;
            }
            if ((dirtyFlags & 0x80L) != 0L) {
                dirtyFlags |= isNstm != 0 ? 274877906944L : 137438953472L;
            }
            if ((dirtyFlags & 0x200L) != 0L) {
                nstmThumbColor = ViewDataBinding.getColorFromResource(thumbView, isNstm == 0 ? R.color.gray_33 : R.color.color_bf3c67);
            } else {
                nstmThumbColor = 0;
            }
            if ((dirtyFlags & 0x80L) != 0L) {
                if (isNstm != 0) {
                    dateColor = ViewDataBinding.getColorFromResource(priceView, R.color.color_bf3c67);
                } else {
                    dateColor = ViewDataBinding.getColorFromResource(priceView, R.color.gray_33);
                }
            } else {
                dateColor = 0;
            }
        } else {
            dateColor = 0;
            nstmThumbColor = 0;
        }
        // Each block below replaces a color only when its own type matched; when its scratch bit
        // is clear the step was skipped by an earlier match, and the color is zeroed until that
        // earlier type's color is applied further down.
        if ((dirtyFlags & 0x8000000L) != 0L) {
            if (isNmmba != 0) {
                dateColor = ViewDataBinding.getColorFromResource(priceView, R.color.color_057fcb);
            }
        } else {
            dateColor = 0;
        }
        int thumbColor = (dirtyFlags & 0x800000000L) != 0L
                ? isNmmba != 0 ? ViewDataBinding.getColorFromResource(thumbView, R.color.color_057fcb) : nstmThumbColor : 0;
        if ((dirtyFlags & 0x8000L) != 0L) {
            if (isNmns != 0) {
                dateColor = ViewDataBinding.getColorFromResource(priceView, R.color.color_086c5c);
            }
        } else {
            dateColor = 0;
        }
        if ((dirtyFlags & 0x800L) != 0L) {
            if (isNmns != 0) {
                thumbColor = ViewDataBinding.getColorFromResource(thumbView, R.color.color_086c5c);
            }
        } else {
            thumbColor = 0;
        }
        if ((dirtyFlags & 0x80000000L) != 0L) {
            if (isNmmst != 0) {
                thumbColor = ViewDataBinding.getColorFromResource(thumbView, R.color.color_0a3c6c);
            }
        } else {
            thumbColor = 0;
        }
        if ((dirtyFlags & 0x200000L) != 0L) {
            if (isNmmst != 0) {
                dateColor = ViewDataBinding.getColorFromResource(priceView, R.color.color_0a3c6c);
            }
        } else {
            dateColor = 0;
        }
        // NTSEC overrides the cascade result with color_dd6d1b for both the text and the tint.
        long colorFlags = dirtyFlags & 0x42L;
        int textColor;
        if (colorFlags != 0L) {
            textColor = isNtsec != 0 ? ViewDataBinding.getColorFromResource(priceView, R.color.color_dd6d1b) : dateColor;
            thumbTint = isNtsec != 0 ? ViewDataBinding.getColorFromResource(thumbView, R.color.color_dd6d1b) : thumbColor;
        } else {
            textColor = 0;
        }
        if ((0x41L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(priceView, createTime);
            TextViewBindingAdapter.setText(titleView, title);
        }
        if (colorFlags != 0L) {
            priceView.setTextColor(textColor);
            // setImageTintList exists from API 21, so older devices keep the default tint.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                thumbView.setImageTintList(Converters.convertColorToColorStateList(thumbTint));
            }
        }
        if ((0x49L & dirtyFlags) != 0L) {
            cardView.setOnClickListener(clickListener);
        }
        if ((0x60L & dirtyFlags) != 0L) {
            AppUtils.setElevation(cardView, elevation);
        }
        if ((dirtyFlags & 0x50L) != 0L) {
            AppUtils.setMarginLeft(cardView, marginLeft);
            AppUtils.setMarginRight(cardView, marginRight);
        }
        // The bitmap and the container visibility change together under mask 0x44, so the
        // container always matches the image state.
        if ((dirtyFlags & 0x44L) != 0L) {
            AppUtils.setImageBitmap(iconView, image);
            container.setVisibility(placeholderVisibility);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x40 is included in every mask in executeBindings, so the next pass recomputes
                // and reapplies every value; for example 0x40 & 0x41 and 0x40 & 0x60 are both
                // nonzero.
                dirtyFlags = 0x40;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True between any setter or invalidateAll and the next executeBindings, which zeroes
            // the bits.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids match those each setter announces; an unknown id returns false, and a value of the
        // wrong type for a known id throws ClassCastException from the cast.
        boolean variableSet = true;
        if (100 == variableId) {
            setNews((com.fenveria.tsf.model.News) variable);
        }
        else if (71 == variableId) {
            setHouseType((com.fenveria.tsf.emnu.HouseType) variable);
        }
        else if (113 == variableId) {
            setImage((android.graphics.Bitmap) variable);
        }
        else if (105 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (41 == variableId) {
            setFavorite((java.lang.Boolean) variable);
        }
        else if (142 == variableId) {
            setVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
