/*
 * Fills the address, web, phone and opening-time cards from a Poi, a hex colour string and one
 * click handler. The constructor maps the views into slots, clears their tags and schedules a full
 * bind. Setters mark bits 0x1 colour, 0x2 poi and 0x4 handler, with 0x8 meaning everything.
 * executeBindings takes and clears them under the lock, derives visibility, text, background and
 * listener values for the dirty groups only, then writes them. The colour drives icon tints and
 * label colours, the Poi drives the cards and texts, and the handler is attached only where the
 * Poi or its address exists.
 */
package app.databinding;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.fenveria.tsf.R;
import com.fenveria.tsf.model.Poi;

@SuppressWarnings("unchecked")
public final class PoiDetailBinding extends app.databinding.ImOpenDataPoiInfoBinding  {

    /**
     * Maps the four address-row layout ids to slots 21 to 24 of the 25-slot array built in the
     * constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x8 before the
     * first bind.
     */
    public long mDirtyFlags = -1L;
    /**
     * These three text views are taken from slots 14, 19 and 9 of the mapped array instead of
     * being passed to the superclass.
     */
    public final TextView telView;
    public final TextView openTimeView;
    public final TextView webView;

    static {
        sViewsWithIds.put(com.fenveria.tsf.R.id.addressCard, 21);
        sViewsWithIds.put(com.fenveria.tsf.R.id.addressRow, 22);
        sViewsWithIds.put(com.fenveria.tsf.R.id.addressTitle, 23);
        sViewsWithIds.put(com.fenveria.tsf.R.id.addressView, 24);
    }

    public PoiDetailBinding(View root, DataBindingComponent bindingComponent) {
        // mapBindings fills a 25-entry array from root, placing the views found by id at slots 21
        // to 24 as listed in sViewsWithIds.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }

    // The views have to be mapped before the base binding can be constructed.
    private PoiDetailBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout, and slots 21 to 24 are passed as plain Views. The
        // order of arguments here must match the superclass constructor's parameters.
        super(bindingComponent, root, (CardView) bindings[1], (CardView) bindings[6], (CardView) bindings[11],
                (CardView) bindings[16], (ImageView) bindings[2], (ImageView) bindings[7], (ImageView) bindings[12],
                (ImageView) bindings[17], (View) bindings[5], (View) bindings[20], (View) bindings[15],
                (TextView) bindings[3], (TextView) bindings[8], (TextView) bindings[13], (TextView) bindings[18],
                (TextView) bindings[4], (View) bindings[21], (View) bindings[22], (View) bindings[23],
                (View) bindings[24], (View) bindings[10]);
        this.addressCard.setTag(null);
        this.webCard.setTag(null);
        this.telCard.setTag(null);
        this.openTimeCard.setTag(null);
        this.addressIcon.setTag(null);
        this.webIcon.setTag(null);
        this.telIcon.setTag(null);
        this.openTimeIcon.setTag(null);
        this.addressClickArea.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.telView = (TextView) bindings[14];
        this.telView.setTag(null);
        this.openTimeView = (TextView) bindings[19];
        this.openTimeView.setTag(null);
        this.webView = (TextView) bindings[9];
        this.webView.setTag(null);
        this.openTimeClickArea.setTag(null);
        this.telClickArea.setTag(null);
        this.addressLabel.setTag(null);
        this.webLabel.setTag(null);
        this.telLabel.setTag(null);
        this.openTimeLabel.setTag(null);
        this.addressView.setTag(null);
        this.webClickArea.setTag(null);
        // invalidateAll runs last, once every field is assigned, so the first bind sees all views
        // and applies every group.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough, because each group check in executeBindings (masks 9, 0xe
                // and 0xa) includes it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 70, 27 and 105 match the ids each setter reports. Any other id returns false, and a
        // value of the wrong type fails the cast.
        if (70 == variableId) {
            setColorHex((String) variable);
        }
        else if (27 == variableId) {
            setPoi((Poi) variable);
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
    public final void setColorHex(String ColorHex) {
        this.mColorHex = ColorHex;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Override
    public final void setPoi(Poi Poi) {
        this.mPoi = Poi;
        synchronized(this) {
            // A Poi change marks 0x2, which feeds both the text and visibility group (0xa) and the
            // listener group (0xe), since the listener choice depends on whether the Poi and its
            // address exist.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // A handler change alone (0x4) recomputes only the listeners; card texts and
            // visibility are left as they are.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Read and cleared in one locked step, so a setter racing with this pass sets a fresh
            // bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String colorHex = mColorHex;
        Poi poi = mPoi;
        View.OnClickListener clickHandler = mClickHandler;
        int colorHexInt;
        if ((dirtyFlags & 9L) != 0L) {
            // This runs for a colour change or a full bind. colorHex must be a string
            // Color.parseColor accepts, such as #RRGGBB, or it throws IllegalArgumentException.
            colorHexInt = Color.parseColor(colorHex);
        } else {
            colorHexInt = 0;
        }
        int addressNotNull;
        String web;
        int telNull;
        int webNull;
        String address;
        int addressNull;
        int webBackground;
        int telBackground;
        int poiNotNull;
        int addressBackground;
        String opentime;
        int openTimeNull;
        int openTimeVisibility;
        int webVisibility;
        int addressVisibility;
        String tel;
        int openTimeBackground;
        int telVisibility;
        // Mask 0xe covers poi, handler and full binds. Inside it, 0xa narrows the Poi-derived
        // texts and visibility to poi or full binds.
        if ((dirtyFlags & 0xeL) != 0L) {
            addressNotNull = 1;
            long poiDirty = dirtyFlags & 0xaL;
            if (poiDirty != 0L) {
                boolean hasOpenTime;
                boolean hasWeb;
                boolean hasAddr;
                boolean hasTel;
                // A null Poi is treated as having nothing: all four has flags are false and all
                // strings null, so every card is later hidden.
                if (poi != null) {
                    opentime = poi.getOpentime();
                    tel = poi.getTel();
                    hasOpenTime = poi.hasOpenTime();
                    hasWeb = poi.hasWeb();
                    web = poi.getWeb();
                    hasAddr = poi.hasAddr();
                    hasTel = poi.hasTel();
                } else {
                    opentime = null;
                    tel = null;
                    web = null;
                    hasOpenTime = false;
                    hasWeb = false;
                    hasAddr = false;
                    hasTel = false;
                }
                if (poiDirty != 0L) {
                    // The large constants OR-ed into the local dirtyFlags here and below record
                    // which side of each condition was taken. Every mask that decides work below
                    // stays within the low four bits.
                    dirtyFlags |= hasOpenTime ? 512L : 256L;
                }
                if ((dirtyFlags & 0xaL) != 0L) {
                    dirtyFlags |= hasWeb ? 536870912L : 268435456L;
                }
                if ((dirtyFlags & 0xaL) != 0L) {
                    dirtyFlags |= hasAddr ? 8388608L : 4194304L;
                }
                if ((dirtyFlags & 0xaL) != 0L) {
                    dirtyFlags |= hasTel ? 2147483648L : 1073741824L;
                }
                // The Null markers choose a placeholder text later when the value itself is null,
                // even though its card can still be shown by its has flag.
                if (opentime == null) {
                    openTimeNull = 1;
                } else {
                    openTimeNull = 0;
                }
                if (tel == null) {
                    telNull = 1;
                } else {
                    telNull = 0;
                }
                // Each card is VISIBLE only when its has flag is true and GONE otherwise; tel
                // starts GONE and is switched on by hasTel.
                telVisibility = View.GONE;
                if (hasOpenTime) {
                    openTimeVisibility = View.VISIBLE;
                } else {
                    openTimeVisibility = View.GONE;
                }
                if (hasWeb) {
                    webVisibility = View.VISIBLE;
                } else {
                    webVisibility = View.GONE;
                }
                if (web == null) {
                    webNull = 1;
                } else {
                    webNull = 0;
                }
                if (hasAddr) {
                    addressVisibility = View.VISIBLE;
                } else {
                    addressVisibility = View.GONE;
                }
                if (hasTel) {
                    telVisibility = View.VISIBLE;
                }
                if ((dirtyFlags & 0xaL) != 0L) {
                    dirtyFlags |= openTimeNull != 0 ? 2048L : 1024L;
                }
                if ((dirtyFlags & 0xaL) != 0L) {
                    dirtyFlags |= telNull != 0 ? 2097152L : 1048576L;
                }
                if ((dirtyFlags & 0xaL) != 0L) {
                    dirtyFlags |= webNull != 0 ? 131072L : 65536L;
                }
            } else {
                opentime = null;
                tel = null;
                web = null;
                openTimeNull = 0;
                openTimeVisibility = 0;
                webVisibility = 0;
                addressVisibility = 0;
                telNull = 0;
                telVisibility = 0;
                webNull = 0;
            }
            if (poi != null) {
                address = poi.getAddress();
            } else {
                address = null;
            }
            // poiNotNull and address are recomputed on every 0xe pass, including a handler-only
            // change, because the listener choice below needs them.
            if (poi != null) {
                poiNotNull = 1;
            } else {
                poiNotNull = 0;
            }
            if ((dirtyFlags & 0xeL) != 0L) {
                dirtyFlags |= poiNotNull != 0 ? 32L : 16L;
            }
            if ((dirtyFlags & 0xaL) != 0L) {
                dirtyFlags |= poiNotNull != 0 ? 34078848L : 17039424L;
            }
            long backgroundDirty = dirtyFlags & 0xaL;
            if (backgroundDirty != 0L) {
                if (address == null) {
                    addressNull = 1;
                } else {
                    addressNull = 0;
                }
                // With a Poi, the web, phone and opening-time texts get a transparent background;
                // without one, they get the page_change_hint_light colour.
                webBackground = poiNotNull != 0
                        ? ViewDataBinding.getColorFromResource(webView, android.R.color.transparent)
                        : ViewDataBinding.getColorFromResource(webView, R.color.page_change_hint_light);
                if (poiNotNull != 0) {
                    telBackground = ViewDataBinding.getColorFromResource(telView, android.R.color.transparent);
                } else {
                    telBackground = ViewDataBinding.getColorFromResource(telView, R.color.page_change_hint_light);
                }
                openTimeBackground = poiNotNull != 0
                        ? ViewDataBinding.getColorFromResource(openTimeView, android.R.color.transparent)
                        : ViewDataBinding.getColorFromResource(openTimeView, R.color.page_change_hint_light);
                if (backgroundDirty != 0L) {
                    dirtyFlags |= addressNull != 0 ? 32768L : 16384L;
                }
            } else {
                telBackground = 0;
                openTimeBackground = 0;
                webBackground = 0;
                addressNull = 0;
            }
            // addressNotNull starts at 1 and drops to 0 only for a null address, which also covers
            // a null Poi.
            if (address == null) {
                addressNotNull = 0;
            }
            if ((dirtyFlags & 0xeL) != 0L) {
                dirtyFlags |= addressNotNull != 0 ? 8192L : 4096L;
            }
            if ((dirtyFlags & 0xaL) != 0L) {
                dirtyFlags |= addressNotNull != 0 ? 134217728L : 67108864L;
            }
            if ((dirtyFlags & 0xaL) != 0L) {
                // The address background follows the address itself rather than the Poi: a Poi
                // with a null address still gets the hint colour.
                addressBackground = addressNotNull != 0
                        ? ViewDataBinding.getColorFromResource(addressView, android.R.color.transparent)
                        : ViewDataBinding.getColorFromResource(addressView, R.color.page_change_hint_light);
            } else {
                addressBackground = 0;
            }
        } else {
            opentime = null;
            tel = null;
            web = null;
            address = null;
            webVisibility = 0;
            telVisibility = 0;
            openTimeVisibility = 0;
            poiNotNull = 0;
            telBackground = 0;
            openTimeNull = 0;
            addressVisibility = 0;
            openTimeBackground = 0;
            webBackground = 0;
            addressNotNull = 0;
            telNull = 0;
            webNull = 0;
            addressNull = 0;
            addressBackground = 0;
        }
        long textDirty = dirtyFlags & 0xaL;
        String openTimeText;
        String addressText;
        String telText;
        String webText;
        if (textDirty != 0L) {
            // Null values are replaced by a fixed blank placeholder. For example, a Poi whose
            // getTel returns null puts the placeholder in telView over a transparent background,
            // while a null Poi puts it over the hint colour.
            openTimeText = openTimeNull != 0 ? "                                 " : opentime;
            addressText = addressNull != 0 ? "                                 " : address;
            telText = telNull != 0 ? "                                 " : tel;
            webText = webNull != 0 ? "                                 " : web;
        } else {
            webText = null;
            telText = null;
            openTimeText = null;
            addressText = null;
        }
        long listenerDirty = 0xeL & dirtyFlags;
        View.OnClickListener poiClickHandler;
        View.OnClickListener addressClickHandler;
        if (listenerDirty != 0L) {
            // The handler reaches the web, phone and opening-time areas only when a Poi is set,
            // and the address area only when the Poi's address is non-null. Otherwise null
            // replaces any earlier listener.
            poiClickHandler = poiNotNull != 0 ? clickHandler : null;
            addressClickHandler = addressNotNull == 0 ? null : clickHandler;
        } else {
            addressClickHandler = null;
            poiClickHandler = null;
        }
        if (textDirty != 0L) {
            // Visibility, text and background are written together only for poi or full binds, so
            // a colour-only change leaves them as they are.
            this.addressCard.setVisibility(addressVisibility);
            this.webCard.setVisibility(webVisibility);
            this.telCard.setVisibility(telVisibility);
            this.openTimeCard.setVisibility(openTimeVisibility);
            ViewBindingAdapter.setBackground(this.telView, Converters.convertColorToDrawable(telBackground));
            TextViewBindingAdapter.setText(this.telView, telText);
            ViewBindingAdapter.setBackground(this.openTimeView, Converters.convertColorToDrawable(openTimeBackground));
            TextViewBindingAdapter.setText(this.openTimeView, openTimeText);
            ViewBindingAdapter.setBackground(this.webView, Converters.convertColorToDrawable(webBackground));
            TextViewBindingAdapter.setText(this.webView, webText);
            ViewBindingAdapter.setBackground(this.addressView, Converters.convertColorToDrawable(addressBackground));
            TextViewBindingAdapter.setText(this.addressView, addressText);
        }
        if ((dirtyFlags & 9L) != 0L) {
            // setImageTintList exists from API 21, so older builds keep the icons' current tint
            // while the labels are still recoloured.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.addressIcon.setImageTintList(Converters.convertColorToColorStateList(colorHexInt));
                this.webIcon.setImageTintList(Converters.convertColorToColorStateList(colorHexInt));
                this.telIcon.setImageTintList(Converters.convertColorToColorStateList(colorHexInt));
                this.openTimeIcon.setImageTintList(Converters.convertColorToColorStateList(colorHexInt));
            }
            this.addressLabel.setTextColor(colorHexInt);
            this.webLabel.setTextColor(colorHexInt);
            this.telLabel.setTextColor(colorHexInt);
            this.openTimeLabel.setTextColor(colorHexInt);
        }
        if (listenerDirty != 0L) {
            this.addressClickArea.setOnClickListener(addressClickHandler);
            this.openTimeClickArea.setOnClickListener(poiClickHandler);
            this.telClickArea.setOnClickListener(poiClickHandler);
            this.webClickArea.setOnClickListener(poiClickHandler);
        }
    }
}
