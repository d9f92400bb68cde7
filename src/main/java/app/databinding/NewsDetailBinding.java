/*
 * Binds a News item and a HouseType to a news detail screen. Each setter stores its value in the
 * base class, raises a bit in dirtyFlags, notifies the property id and requests a rebind.
 * executeBindings later takes and clears those bits, recomputes only the values whose inputs
 * changed and writes them to the views. The news drives the title, the creation time, the top
 * margin of the time view and the image indicator. The house type chooses which of six house views
 * is shown and one accent color for the title, the time text and the icon tint.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.fenveria.tsf.R;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.fenveria.tsf.emnu.HouseType;
import com.fenveria.tsf.model.News;
import com.fenveria.tsf.util.AppUtils;

import java.util.ArrayList;

public final class NewsDetailBinding extends NewsDetailBaseBinding {
    /**
     * Pairs three layout ids with binding indices 11 to 13; none of these views receives a value
     * in executeBindings.
     */
    public static final SparseIntArray sViewIdMap;
    /**
     * Bit 1 marks the news as changed, bit 2 the house type and bit 4 everything after
     * invalidateAll. The masks 5 and 6 in executeBindings therefore mean news-or-all and
     * house-type-or-all.
     */
    public long dirtyFlags;
    static {
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.news_detail_fragment_constraint_layout, 11);
        sViewIdMap.put(R.id.help_container, 12);
        sViewIdMap.put(R.id.content, 13);
    }
    
    public NewsDetailBinding(DataBindingComponent bindingComponent, View root, WebView webView, ConstraintLayout constraintLayout, TextView textView, ViewPager2 viewPager, ImageView imageView, RelativeLayout relativeLayout, TabLayout tabLayout, TabLayout tabLayout1, TabLayout tabLayout2, TabLayout tabLayout3, TabLayout tabLayout4, TabLayout tabLayout5, TextView textView2) {
        super(bindingComponent, root, webView, constraintLayout, textView, viewPager, imageView, relativeLayout, tabLayout, tabLayout1, tabLayout2, tabLayout3, tabLayout4, tabLayout5, textView2);
    }
    
    /**
     * The flag update is locked because executeBindings reads and clears dirtyFlags under the same
     * monitor. 71 is the id that setVariable also routes to this setter.
     */
    @Override
    public final void setHouseType(HouseType type) {
        super.houseType = type;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    
    /**
     * Follows the same pattern as setHouseType with bit 1 and property id 100, so only the
     * news-driven views are recomputed unless other bits are pending.
     */
    @Override
    public final void setNews(News news) {
        super.news = news;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }
    
    /**
     * Works on a local copy of the flags. The extra bits ORed into dirty below only steer which
     * branches run in this call and are never written back to dirtyFlags.
     */
    @Override
    public final void executeBindings() {
        long dirty;
        // The flags are read and zeroed in one locked step, so a setter that runs during this
        // method leaves a fresh bit for a later pass instead of being lost.
        synchronized(this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        News news = super.news;
        HouseType houseType = super.houseType;
        ArrayList<String> images = null;
        String createTime = null;
        String title = null;
        float timeMarginTop = 0.0F;
        int indicatorVisibility = 0;
        // When news is null, its derived values stay null, and the null image list leads to the
        // multiple-image layout.
        if (((5 & dirty) != 0)) {
            if (news != null) {
                createTime = news.getCreateTime();
                images = news.getImage();
                title = news.getTitle();
            }
            // A null image list counts as zero images, so only exactly one image counts as single.
            // With 1 image the indicator is GONE (8) and the time view gets the eight_dp margin;
            // with 0 or 3 images the indicator is VISIBLE (0) and the margin is zero_dp.
            boolean multipleImages = (images != null ? images.size() : 0) != 1;
            if (((5 & dirty) != 0)) {
                if (multipleImages) {
                    dirty |= 274877972480L;
                } else {
                    dirty |= 137438986240L;
                }
            }
            indicatorVisibility = multipleImages ? 0 : 8;
            Resources resources;
            // getDimension returns the dimension in pixels as a float, and that float is what
            // AppUtils.setMarginTop receives.
            if (multipleImages) {
                resources = NewsDetailBinding.this.timeView.getResources();
                timeMarginTop = resources.getDimension(R.dimen.zero_dp);
            } else {
                resources = NewsDetailBinding.this.timeView.getResources();
                timeMarginTop = resources.getDimension(R.dimen.eight_dp);
            }
        }
        boolean isNmmba = false;
        boolean isNmns = false;
        boolean isNtsec = false;
        boolean isNmmst = false;
        int tsfVisibility = 0;
        int nstmVisibility = 0;
        int nmmbaVisibility = 0;
        int nmmstVisibility = 0;
        int nmnsVisibility = 0;
        int ntsecVisibility = 0;
        // Each flag is true for one HouseType only, so at most one of the six house views becomes
        // VISIBLE. A null type, or a type outside these six, hides them all.
        if (((6 & dirty) != 0)) {
            isNmmba = houseType == HouseType.NMMBA;
            boolean isTsf = houseType == HouseType.TSF;
            isNmns = houseType == HouseType.NMNS;
            boolean isNstm = houseType == HouseType.NSTM;
            isNtsec = houseType == HouseType.NTSEC;
            isNmmst = houseType == HouseType.NMMST;
            if (((6 & dirty) != 0)) {
                if (isNmmba) {
                    dirty |= 0x4000L;
                } else {
                    dirty |= 0x2000L;
                }
            }
            if (((0x80000000000L & dirty) != 0)) {
                if (isNmmba) {
                    dirty |= 0x40000L;
                } else {
                    dirty |= 0x20000L;
                }
            }
            if (((0x20000000000L & dirty) != 0)) {
                if (isNmmba) {
                    dirty |= 0x10000000L;
                } else {
                    dirty |= 0x8000000L;
                }
            }
            if (((0x2000000L & dirty) != 0)) {
                if (isNmmba) {
                    dirty |= 0x100000000L;
                } else {
                    dirty |= 0x80000000L;
                }
            }
            if (((6 & dirty) != 0)) {
                if (isTsf) {
                    dirty |= 16L;
                } else {
                    dirty |= 8L;
                }
            }
            if (((0x200000000L & dirty) != 0)) {
                if (isNmns) {
                    dirty |= 0x4000000L;
                } else {
                    dirty |= 0x2000000L;
                }
            }
            if (((0x200000L & dirty) != 0)) {
                if (isNmns) {
                    dirty |= 0x40000000000L;
                } else {
                    dirty |= 0x20000000000L;
                }
            }
            if (((0x80000L & dirty) != 0)) {
                if (isNmns) {
                    dirty |= 0x100000000000L;
                } else {
                    dirty |= 0x80000000000L;
                }
            }
            if (((6 & dirty) != 0)) {
                if (isNmns) {
                    dirty |= 0x1000000000000L;
                } else {
                    dirty |= 0x800000000000L;
                }
            }
            if (((6 & dirty) != 0)) {
                if (isNstm) {
                    dirty |= 0x40L;
                } else {
                    dirty |= 0x20L;
                }
            }
            if (((0x8000000L & dirty) != 0)) {
                if (isNstm) {
                    dirty |= 0x100L;
                } else {
                    dirty |= 0x80L;
                }
            }
            if (((0x80000000L & dirty) != 0)) {
                if (isNstm) {
                    dirty |= 0x400L;
                } else {
                    dirty |= 0x200L;
                }
            }
            if (((0x20000L & dirty) != 0)) {
                if (isNstm) {
                    dirty |= 0x10000000000L;
                } else {
                    dirty |= 0x8000000000L;
                }
            }
            // This test is the root of a priority chain for the accent color. NTSEC is tested
            // first, and each not-this-type bit enables the next test, in the order NMMST, NMNS,
            // NMMBA, NSTM. Any other type ends on color_0d4264. Each step uses three bits so the
            // time, title and icon colors are gated separately.
            if (((6 & dirty) != 0)) {
                if (isNtsec) {
                    dirty |= 70438537400320L;
                } else {
                    dirty |= 35219268700160L;
                }
            }
            // Worked trace for NMMBA. Not NTSEC sets 0x200000000000, 0x20000000 and 0x800000000,
            // and not NMMST then sets 0x80000, 0x200000 and 0x200000000. After this block, not
            // NMNS sets 0x80000000000, 0x20000000000 and 0x2000000. The NMMBA tests then pick
            // color_057fcb for the time, the title and the icon.
            if (((0x200000000000L & dirty) != 0)) {
                if (isNmmst) {
                    dirty |= 0x100000L;
                } else {
                    dirty |= 0x80000L;
                }
            }
            if (((0x20000000L & dirty) != 0)) {
                if (isNmmst) {
                    dirty |= 0x400000L;
                } else {
                    dirty |= 0x200000L;
                }
            }
            if (((6 & dirty) != 0)) {
                if (isNmmst) {
                    dirty |= 16777216L;
                } else {
                    dirty |= 8388608L;
                }
            }
            if (((0x800000000L & dirty) != 0)) {
                if (isNmmst) {
                    dirty |= 0x400000000L;
                } else {
                    dirty |= 0x200000000L;
                }
            }
            // View.VISIBLE is 0 and View.GONE is 8, so only the view for the current type is
            // shown.
            tsfVisibility = isTsf ? 0 : 8;
            nstmVisibility = isNstm ? 0 : 8;
            nmmbaVisibility = isNmmba ? 0 : 8;
            nmmstVisibility = isNmmst ? 0 : 8;
            nmnsVisibility = isNmns ? 0 : 8;
            ntsecVisibility = isNtsec ? 0 : 8;
        }
        // In the block above, the NMNS tests ran before the NMMST tests raised their gating bits,
        // so they had no effect there. They are run again here, each only when one of its gating
        // bits is now present.
        if (((0x200280000L & dirty) != 0)) {
            isNmns = houseType == HouseType.NMNS;
            if (((0x200000000L & dirty) != 0)) {
                if (isNmns) {
                    dirty |= 0x4000000L;
                } else {
                    dirty |= 0x2000000L;
                }
            }
            if (((0x200000L & dirty) != 0)) {
                if (isNmns) {
                    dirty |= 0x40000000000L;
                } else {
                    dirty |= 0x20000000000L;
                }
            }
            if (((0x80000L & dirty) != 0)) {
                if (isNmns) {
                    dirty |= 0x100000000000L;
                } else {
                    dirty |= 0x80000000000L;
                }
            }
            if (((6 & dirty) != 0)) {
                if (isNmns) {
                    dirty |= 0x1000000000000L;
                } else {
                    dirty |= 0x800000000000L;
                }
            }
        }
        // Reached only when the NMNS tests found another type. The NMMBA tests now raise the bits
        // that lead to the NSTM step.
        if (((0xa0002000000L & dirty) != 0)) {
            isNmmba = houseType == HouseType.NMMBA;
            if (((6 & dirty) != 0)) {
                if (isNmmba) {
                    dirty |= 0x4000L;
                } else {
                    dirty |= 0x2000L;
                }
            }
            if (((0x80000000000L & dirty) != 0)) {
                if (isNmmba) {
                    dirty |= 0x40000L;
                } else {
                    dirty |= 0x20000L;
                }
            }
            if (((0x20000000000L & dirty) != 0)) {
                if (isNmmba) {
                    dirty |= 0x10000000L;
                } else {
                    dirty |= 0x8000000L;
                }
            }
            if (((0x2000000L & dirty) != 0)) {
                if (isNmmba) {
                    dirty |= 0x100000000L;
                } else {
                    dirty |= 0x80000000L;
                }
            }
        }
        int iconColor;
        int timeColor;
        int nstmTitleColor;
        // This is the last step of the chain, reached when the type is none of NTSEC, NMMST, NMNS
        // or NMMBA. NSTM gets color_bf3c67, and every other type, null included, gets
        // color_0d4264. When this step is not reached, all three colors start at 0 and are filled
        // by the later assignments.
        if (((0x88020000L & dirty) != 0)) {
            boolean isNstm = houseType == HouseType.NSTM;
            if (((6 & dirty) != 0)) {
                if (isNstm) {
                    dirty |= 0x40L;
                } else {
                    dirty |= 0x20L;
                }
            }
            if (((0x8000000L & dirty) != 0)) {
                if (isNstm) {
                    dirty |= 0x100L;
                } else {
                    dirty |= 0x80L;
                }
            }
            if (((0x80000000L & dirty) != 0)) {
                if (isNstm) {
                    dirty |= 0x400L;
                } else {
                    dirty |= 0x200L;
                }
            }
            if (((0x20000L & dirty) != 0)) {
                if (isNstm) {
                    dirty |= 0x10000000000L;
                } else {
                    dirty |= 0x8000000000L;
                }
            }
            int nstmColorRes = R.color.color_bf3c67;
            if (((0x8000000L & dirty) != 0)) {
                if (isNstm) {
                    nstmTitleColor = ViewDataBinding.getColorFromResource(NewsDetailBinding.this.titleView, R.color.color_bf3c67);
                } else {
                    nstmTitleColor = ViewDataBinding.getColorFromResource(NewsDetailBinding.this.titleView, R.color.color_0d4264);
                }
            } else {
                nstmTitleColor = 0;
            }
            if (((0x80000000L & dirty) != 0)) {
                iconColor = ViewDataBinding.getColorFromResource(NewsDetailBinding.this.iconView, !isNstm ? R.color.color_0d4264 : nstmColorRes);
            } else {
                iconColor = 0;
            }
            if (((0x20000L & dirty) != 0)) {
                if (isNstm) {
                    timeColor = ViewDataBinding.getColorFromResource(NewsDetailBinding.this.timeView, R.color.color_bf3c67);
                } else {
                    timeColor = ViewDataBinding.getColorFromResource(NewsDetailBinding.this.timeView, R.color.color_0d4264);
                }
            } else {
                timeColor = 0;
            }
        } else {
            timeColor = 0;
            nstmTitleColor = 0;
            iconColor = 0;
        }
        // Colors are assigned from the deepest chain step outward, so a type with higher priority
        // overwrites one with lower priority. A cleared gating bit resets its color to 0, and the
        // step further up the chain then sets it. Example for NMMST: bits 0x80000000000, 0x2000000
        // and 0x80000 are all clear, so every color is zeroed until the 0x200000000000, 0x20000000
        // and 0x800000000 tests assign color_0a3c6c.
        if (((0x80000000000L & dirty) != 0)) {
            if (isNmmba) {
                timeColor = ViewDataBinding.getColorFromResource(NewsDetailBinding.this.timeView, R.color.color_057fcb);
            }
        } else {
            timeColor = 0;
        }
        int titleColor = ((0x20000000000L & dirty) != 0)
                ? isNmmba ? ViewDataBinding.getColorFromResource(NewsDetailBinding.this.titleView, R.color.color_057fcb) : nstmTitleColor : 0;
        if (((0x2000000L & dirty) != 0)) {
            if (isNmmba) {
                iconColor = ViewDataBinding.getColorFromResource(NewsDetailBinding.this.iconView, R.color.color_057fcb);
            }
        } else {
            iconColor = 0;
        }
        if (((0x200000000L & dirty) != 0)) {
            if (isNmns) {
                iconColor = ViewDataBinding.getColorFromResource(NewsDetailBinding.this.iconView, R.color.color_086c5c);
            }
        } else {
            iconColor = 0;
        }
        if (((0x200000L & dirty) != 0)) {
            if (isNmns) {
                titleColor = ViewDataBinding.getColorFromResource(NewsDetailBinding.this.titleView, R.color.color_086c5c);
            }
        } else {
            titleColor = 0;
        }
        if (((0x80000L & dirty) != 0)) {
            if (isNmns) {
                timeColor = ViewDataBinding.getColorFromResource(NewsDetailBinding.this.timeView, R.color.color_086c5c);
            }
        } else {
            timeColor = 0;
        }
        if (((0x200000000000L & dirty) != 0)) {
            if (isNmmst) {
                timeColor = ViewDataBinding.getColorFromResource(NewsDetailBinding.this.timeView, R.color.color_0a3c6c);
            }
        } else {
            timeColor = 0;
        }
        if (((0x20000000L & dirty) != 0)) {
            if (isNmmst) {
                titleColor = ViewDataBinding.getColorFromResource(NewsDetailBinding.this.titleView, R.color.color_0a3c6c);
            }
        } else {
            titleColor = 0;
        }
        if (((0x800000000L & dirty) != 0)) {
            if (isNmmst) {
                iconColor = ViewDataBinding.getColorFromResource(NewsDetailBinding.this.iconView, R.color.color_0a3c6c);
            }
        } else {
            iconColor = 0;
        }
        // NTSEC is applied last and replaces all three colors with color_dd6d1b; every other type
        // uses the result of the chain.
        long houseTypeDirty = 6L & dirty;
        int iconTintColor;
        int titleTextColor;
        int timeTextColor;
        if (houseTypeDirty != 0) {
            titleTextColor = isNtsec ? ViewDataBinding.getColorFromResource(NewsDetailBinding.this.titleView, R.color.color_dd6d1b) : titleColor;
            iconTintColor = isNtsec ? ViewDataBinding.getColorFromResource(NewsDetailBinding.this.iconView, R.color.color_dd6d1b) : iconColor;
            timeTextColor = isNtsec ? ViewDataBinding.getColorFromResource(NewsDetailBinding.this.timeView, R.color.color_dd6d1b) : timeColor;
        } else {
            titleTextColor = 0;
            timeTextColor = 0;
            iconTintColor = 0;
        }
        // Runs on a house type change or after invalidateAll, so a news-only change leaves the
        // colors and the house views untouched.
        if (houseTypeDirty != 0) {
            NewsDetailBinding.this.timeView.setTextColor(timeTextColor);
            NewsDetailBinding.this.nmmbaView.setVisibility(nmmbaVisibility);
            NewsDetailBinding.this.nmmstView.setVisibility(nmmstVisibility);
            NewsDetailBinding.this.nmnsView.setVisibility(nmnsVisibility);
            NewsDetailBinding.this.nstmView.setVisibility(nstmVisibility);
            NewsDetailBinding.this.ntsecView.setVisibility(ntsecVisibility);
            NewsDetailBinding.this.tsfView.setVisibility(tsfVisibility);
            NewsDetailBinding.this.titleView.setTextColor(titleTextColor);
            // setImageTintList exists from API 21, so on older devices the icon is not tinted. The
            // color int is wrapped into a single-color ColorStateList.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                NewsDetailBinding.this.iconView.setImageTintList(Converters.convertColorToColorStateList(iconTintColor));
            }
        }
        // Written on a news change or after invalidateAll; when news is null, null text is passed
        // to the title and time views.
        if (((5 & dirty) != 0)) {
            AppUtils.setMarginTop(NewsDetailBinding.this.timeView, timeMarginTop);
            TextViewBindingAdapter.setText(NewsDetailBinding.this.timeView, createTime);
            NewsDetailBinding.this.imageIndicatorLayout.setVisibility(indicatorVisibility);
            TextViewBindingAdapter.setText(NewsDetailBinding.this.titleView, title);
        }
    }
    
    /**
     * Pending means any bit is still set, including one added by a setter after the last
     * executeBindings.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Replaces the flags with bit 4 instead of ORing it in. Bit 4 is inside both masks 5 and 6, so
     * the next pass recomputes the news and house type values together.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 4;
        }
        super.requestRebind();
    }
    
    /**
     * No observable fields are registered, so there is no field change to handle.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    /**
     * Routes 100 to setNews and 71 to setHouseType and returns false for any other id. A value of
     * the wrong class fails its cast with a ClassCastException.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handledValue = true;
        boolean handled;
        if (100 == variableId) {
            this.setNews((News) variable);
            handled = handledValue;
        } else if (71 == variableId) {
            this.setHouseType((HouseType) variable);
            handled = handledValue;
        } else {
            handled = false;
        }
        return handled;
    }
}
