/*
 * Binds a drag-and-match screen of five left cards and five right counters, whose text comes from
 * the content's two option maps through the index pairs held in items. Each setter stores its
 * value, sets one dirty bit under the object lock and requests a rebind. executeBindings then
 * takes and clears all bits in one step and rewrites only the views whose masks meet them. The
 * params map records matches from left number to right number, which drives the free marks and the
 * secondary button's enabled state. The house type picks the button tint and is handed to every
 * child binding, whose own bindings run at the end of each pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fenveria.tsf.R;
import com.google.android.material.button.MaterialButton;
import com.fenveria.tsf.emnu.HouseType;
import com.fenveria.tsf.model.MarketingContent;
import com.fenveria.tsf.ui.customize.FingerDrawView;
import com.fenveria.tsf.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Pair;

/**
 * Declares none of the m-prefixed state it binds; those fields and the view references come from
 * MarketingBinding, and this class adds the dirty-bit bookkeeping and the bind logic over them.
 */
public final class DragAndMatchBinding extends MarketingBinding  {

    /**
     * Describes 24 bound views; the static block registers which of them are included child
     * layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(24);
    /**
     * Maps ids of views that take no binding expressions to their view indices; filled once in the
     * static block.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * One bit per source of change: 1 to 512 for the ten child fields reported through
     * onFieldChange, 1024 house type, 2048 end index, 4096 click handler, 8192 start index, 16384
     * content, 32768 params, 65536 items and 131072 for invalidateAll. Higher bits are set only on
     * the local copy inside executeBindings. Touched only inside synchronized(this).
     */
    public long mDirtyFlags;

    /**
     * Hands every view and child binding straight to the superclass; the dirty bits start at zero
     * until a setter or invalidateAll sets them.
     */
    public DragAndMatchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @Nullable FingerDrawView draw, @Nullable MaterialButton primaryButton, @Nullable View firstView, @Nullable View secondView, @Nullable LinearLayout firstLayout, @Nullable HouseCardBinding itemOne, @Nullable HouseCardBinding itemTwo, @Nullable HouseCardBinding itemThree, @Nullable HouseCardBinding itemFour, @Nullable HouseCardBinding itemFive, @Nullable MaterialButton secondaryButton, @Nullable TextView textView, @Nullable LinearLayout secondLayout, @Nullable DragAndMatchRightItemBinding counterOne, @Nullable DragAndMatchRightItemBinding counterTwo, @Nullable DragAndMatchRightItemBinding counterThree, @Nullable DragAndMatchRightItemBinding counterFour, @Nullable DragAndMatchRightItemBinding counterFive, @Nullable View thirdView) {
        super(bindingComponent, root, draw, primaryButton, firstView, secondView, firstLayout, itemOne, itemTwo, itemThree, itemFour, itemFive, secondaryButton, textView, secondLayout, counterOne, counterTwo, counterThree, counterFour, counterFive, thirdView);
    }

    /**
     * Each setter keeps one order: store the field, set its bit under the lock, notify with an id
     * equal to the one setVariable accepts for it (0x26 is 38), then request a rebind. The field
     * is written before the bit so the pass the rebind leads to reads the new value.
     */
    @Override
    public final void setParams(@Nullable HashMap params) {
        this.mParams = params;
        synchronized(this) {
            this.mDirtyFlags |= 32768L;
        }
        this.notifyPropertyChanged(0x26);
        super.requestRebind();
    }

    /**
     * Sets bit 1024; every house-type step in executeBindings tests mask 0x20400, which is this
     * bit plus the invalidateAll bit.
     */
    @Override
    public final void setHouseType(@Nullable HouseType houseType) {
        this.mHouseType = houseType;
        synchronized(this) {
            this.mDirtyFlags |= 1024L;
        }
        this.notifyPropertyChanged(0x47);
        super.requestRebind();
    }

    /**
     * Sets bit 16384, which lies in the masks for the option count (0x2c000), the option text
     * (0x34000) and the option maps (0x3c000), so new content refreshes text and button enablement
     * together.
     */
    @Override
    public final void setContent(@Nullable MarketingContent content) {
        this.mContent = content;
        synchronized(this) {
            this.mDirtyFlags |= 16384L;
        }
        this.notifyPropertyChanged(0x56);
        super.requestRebind();
    }

    /**
     * Sets bit 65536. Items is read as kotlin Pairs of Integer keys, first into the left options
     * and second into the right options; when non-null it must hold at least five entries, because
     * indices 0 to 4 are read directly.
     */
    @Override
    public final void setItems(@Nullable ArrayList items) {
        this.mItems = items;
        synchronized(this) {
            this.mDirtyFlags |= 65536L;
        }
        this.notifyPropertyChanged(0x6E);
        super.requestRebind();
    }

    /**
     * Sets bit 8192; the 1-based start index highlights one left card, so 3 highlights itemThree,
     * and null or a value outside 1 to 5 highlights none.
     */
    @Override
    public final void setStartIndex(@Nullable Integer startIndex) {
        this.mStartIndex = startIndex;
        synchronized(this) {
            this.mDirtyFlags |= 8192L;
        }
        this.notifyPropertyChanged(0x8B);
        super.requestRebind();
    }

    /**
     * Each block tests the local flags against the bits that feed it plus 0x20000 from
     * invalidateAll, computes its values, and otherwise keeps defaults of false, null or 0. The
     * view writes below test the same masks, so a default is never written to a view.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and clearing in one locked step means a setter that runs while views are being
        // written leaves its bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Fields are read once into locals so the whole pass works from one consistent set of
        // values.
        HouseType houseType = this.mHouseType;
        Integer endIndex = this.mEndIndex;
        View.OnClickListener clickHandler = this.mClickHandler;
        Integer startIndex = this.mStartIndex;
        MarketingContent content = this.mContent;
        HashMap params = this.mParams;
        ArrayList items = this.mItems;
        // The tint comes from a chain of equality tests, each run only when the one before failed.
        // Each outcome is recorded as a high bit in the local flags, here 0x8000000 for NTSEC and
        // 0x4000000 otherwise, and later steps test those bits to decide whether to run.
        long houseTypeDirty = dirtyFlags & 0x20400L;
        boolean isNtsec;
        if(houseTypeDirty != 0L) {
            isNtsec = houseType == HouseType.NTSEC;
            if(houseTypeDirty != 0L) {
                if(isNtsec) {
                    dirtyFlags |= 0x8000000L;
                }
                else {
                    dirtyFlags |= 0x4000000L;
                }
            }
        }
        else {
            isNtsec = false;
        }

        boolean endIsOne;
        boolean endIsTwo;
        boolean endIsThree;
        boolean endIsFour;
        boolean endIsFive;
        if((dirtyFlags & 0x20800L) != 0L) {
            // safeUnbox turns a null index into 0, which matches none of 1 to 5, so no counter
            // becomes favorite.
            int safeUnbox = ViewDataBinding.safeUnbox(endIndex);
            endIsFour = safeUnbox == 4;
            endIsTwo = safeUnbox == 2;
            endIsFive = safeUnbox == 5;
            endIsThree = safeUnbox == 3;
            endIsOne = safeUnbox == 1;
        }
        else {
            endIsOne = false;
            endIsThree = false;
            endIsFour = false;
            endIsTwo = false;
            endIsFive = false;
        }

        boolean startIsOne;
        boolean startIsTwo;
        boolean startIsThree;
        boolean startIsFour;
        boolean startIsFive;
        // Same 1-based rule for the start index, which drives the left cards' highlight.
        if((dirtyFlags & 0x22000L) != 0L) {
            int safeUnbox = ViewDataBinding.safeUnbox(startIndex);
            startIsFive = safeUnbox == 5;
            startIsThree = safeUnbox == 3;
            startIsFour = safeUnbox == 4;
            startIsOne = safeUnbox == 1;
            startIsTwo = safeUnbox == 2;
        }
        else {
            startIsTwo = false;
            startIsOne = false;
            startIsFive = false;
            startIsThree = false;
            startIsFour = false;
        }

        HashMap<Integer, String> rightOptions;
        HashMap<Integer, String> leftOptions;
        int leftOptionCount;
        // A null content gives null maps, which leads to null text and a left option count of 0.
        if((dirtyFlags & 0x3c000L) != 0L) {
            if(content != null) {
                leftOptions = content.getTopic_left_options();
            }
            else {
                leftOptions = null;
            }
            // The left option count is the target for allMatched, so it is needed only when
            // content or params changed.
            leftOptionCount = (dirtyFlags & 0x2c000L) != 0L && leftOptions != null ? leftOptions.size() : 0;
            // Right options are fetched only when text must be refreshed, that is when content or
            // items changed.
            if((dirtyFlags & 0x34000L) != 0L && content != null) {
                rightOptions = content.getTopic_right_options();
            }
            else {
                rightOptions = null;
            }
        }
        else {
            leftOptions = null;
            rightOptions = null;
            leftOptionCount = 0;
        }

        // Left items are keyed in params, right items are its values; a free item can still be matched
        boolean keyOneFree;
        boolean keyTwoFree;
        boolean keyThreeFree;
        boolean keyFourFree;
        boolean keyFiveFree;
        boolean valueOneFree;
        boolean valueTwoFree;
        boolean valueThreeFree;
        boolean valueFourFree;
        boolean valueFiveFree;
        boolean allMatched;
        // A card is free when its number is not a key in params, and a counter is free when its
        // number is not among the values. Example: params {1=3, 2=5} leaves keys 3, 4, 5 and
        // values 1, 2, 4 free. A null params marks all ten as free. Lookups box to Integer, so
        // entries stored as another numeric type are not found.
        if((dirtyFlags & 0x2c000L) != 0L) {
            if((dirtyFlags & 0x28000L) != 0L) {
                boolean hasKeyOne;
                boolean hasKeyTwo;
                boolean hasKeyThree;
                boolean hasKeyFour;
                boolean hasKeyFive;
                boolean hasValueOne;
                boolean hasValueTwo;
                boolean hasValueThree;
                boolean hasValueFour;
                boolean hasValueFive;
                if(params != null) {
                    hasKeyTwo = params.containsKey(2);
                    hasValueFive = params.containsValue(5);
                    hasKeyFour = params.containsKey(4);
                    hasValueTwo = params.containsValue(2);
                    hasKeyOne = params.containsKey(1);
                    hasValueFour = params.containsValue(4);
                    hasKeyFive = params.containsKey(5);
                    hasValueThree = params.containsValue(3);
                    hasValueOne = params.containsValue(1);
                    hasKeyThree = params.containsKey(3);
                }
                else {
                    hasKeyTwo = false;
                    hasKeyFive = false;
                    hasKeyThree = false;
                    hasValueFive = false;
                    hasKeyFour = false;
                    hasValueTwo = false;
                    hasKeyOne = false;
                    hasValueFour = false;
                    hasValueThree = false;
                    hasValueOne = false;
                }
                keyTwoFree = !hasKeyTwo;
                valueFiveFree = !hasValueFive;
                keyFourFree = !hasKeyFour;
                valueTwoFree = !hasValueTwo;
                keyOneFree = !hasKeyOne;
                valueFourFree = !hasValueFour;
                keyFiveFree = !hasKeyFive;
                valueThreeFree = !hasValueThree;
                valueOneFree = !hasValueOne;
                keyThreeFree = !hasKeyThree;
            }
            else {
                keyTwoFree = false;
                keyFiveFree = false;
                keyThreeFree = false;
                valueFiveFree = false;
                keyFourFree = false;
                valueTwoFree = false;
                keyOneFree = false;
                valueFourFree = false;
                valueThreeFree = false;
                valueOneFree = false;
            }
            // Enabled when the match count equals the left option count; 5 left options need 5
            // params entries. With null params and null content both sides are 0, so the button is
            // enabled.
            allMatched = (params != null ? params.size() : 0) == leftOptionCount;
        }
        else {
            keyTwoFree = false;
            allMatched = false;
            keyFiveFree = false;
            keyThreeFree = false;
            valueFiveFree = false;
            keyFourFree = false;
            valueTwoFree = false;
            keyOneFree = false;
            valueFourFree = false;
            valueThreeFree = false;
            valueOneFree = false;
        }

        String rightOne;
        String rightTwo;
        String rightThree;
        String rightFour;
        String rightFive;
        String leftOne;
        String leftTwo;
        String leftThree;
        String leftFour;
        String leftFive;
        if((dirtyFlags & 0x34000L) != 0L) {
            Pair pairOne;
            Pair pairTwo;
            Pair pairThree;
            Pair pairFour;
            Pair pairFive;
            // Pair i supplies the left key (first) for card i and the right key (second) for
            // counter i; a null list leaves all ten texts null, and a list shorter than five
            // throws IndexOutOfBoundsException here.
            if(items != null) {
                pairFive = (Pair) items.get(4);
                pairFour = (Pair) items.get(3);
                pairTwo = (Pair) items.get(1);
                pairThree = (Pair) items.get(2);
                pairOne = (Pair) items.get(0);
            }
            else {
                pairOne = null;
                pairTwo = null;
                pairFour = null;
                pairThree = null;
                pairFive = null;
            }

            Integer secondFive;
            Integer firstFive;
            if(pairFive != null) {
                secondFive = (Integer) pairFive.getSecond();
                firstFive = (Integer) pairFive.getFirst();
            }
            else {
                firstFive = null;
                secondFive = null;
            }

            Integer secondFour;
            Integer firstFour;
            if(pairFour != null) {
                firstFour = (Integer) pairFour.getFirst();
                secondFour = (Integer) pairFour.getSecond();
            }
            else {
                secondFour = null;
                firstFour = null;
            }

            Integer secondTwo;
            Integer firstTwo;
            if(pairTwo != null) {
                secondTwo = (Integer) pairTwo.getSecond();
                firstTwo = (Integer) pairTwo.getFirst();
            }
            else {
                secondTwo = null;
                firstTwo = null;
            }

            Integer secondThree;
            Integer firstThree;
            if(pairThree != null) {
                firstThree = (Integer) pairThree.getFirst();
                secondThree = (Integer) pairThree.getSecond();
            }
            else {
                secondThree = null;
                firstThree = null;
            }

            Integer firstOne;
            Integer secondOne;
            if(pairOne != null) {
                secondOne = (Integer) pairOne.getSecond();
                firstOne = (Integer) pairOne.getFirst();
            }
            else {
                firstOne = null;
                secondOne = null;
            }

            // A key absent from the map gives null text, for example a second value of 7 when
            // right options are keyed 1 to 5.
            if(rightOptions != null) {
                rightFive = rightOptions.get(secondFive);
                rightFour = rightOptions.get(secondFour);
                rightTwo = rightOptions.get(secondTwo);
                rightThree = rightOptions.get(secondThree);
                rightOne = rightOptions.get(secondOne);
            }
            else {
                rightTwo = null;
                rightThree = null;
                rightFour = null;
                rightOne = null;
                rightFive = null;
            }

            if(leftOptions != null) {
                leftFive = leftOptions.get(firstFive);
                leftFour = leftOptions.get(firstFour);
                leftTwo = leftOptions.get(firstTwo);
                leftThree = leftOptions.get(firstThree);
                leftOne = leftOptions.get(firstOne);
            }
            else {
                leftThree = null;
                leftOne = null;
                leftFive = null;
                leftFour = null;
                leftTwo = null;
            }
        }
        else {
            rightTwo = null;
            rightThree = null;
            rightFour = null;
            leftThree = null;
            leftOne = null;
            rightOne = null;
            leftFive = null;
            rightFive = null;
            leftFour = null;
            leftTwo = null;
        }

        // Button tint depends on the house type
        long notNtsecFlag = dirtyFlags & 0x4000000L;
        // Runs only when the house type is not NTSEC; sets 0x80000 for NMMST, otherwise 0x40000 so
        // the NMNS test runs.
        boolean isNmmst;
        if(notNtsecFlag != 0L) {
            isNmmst = houseType == HouseType.NMMST;
            if(notNtsecFlag != 0L) {
                if(isNmmst) {
                    dirtyFlags |= 0x80000L;
                }
                else {
                    dirtyFlags |= 0x40000L;
                }
            }
        }
        else {
            isNmmst = false;
        }

        // Runs only after the NMMST test failed; 0x800000 marks NMNS, 0x400000 lets the NMMBA test
        // run.
        long notNmmstFlag = dirtyFlags & 0x40000L;
        boolean isNmns;
        if(notNmmstFlag != 0L) {
            isNmns = houseType == HouseType.NMNS;
            if(notNmmstFlag != 0L) {
                if(isNmns) {
                    dirtyFlags |= 0x800000L;
                }
                else {
                    dirtyFlags |= 0x400000L;
                }
            }
        }
        else {
            isNmns = false;
        }

        // Runs only after the NMNS test failed; 0x2000000 marks NMMBA, 0x1000000 lets the last
        // test run.
        long notNmnsFlag = dirtyFlags & 0x400000L;
        boolean isNmmba;
        if(notNmnsFlag != 0L) {
            isNmmba = houseType == HouseType.NMMBA;
            if(notNmnsFlag != 0L) {
                if(isNmmba) {
                    dirtyFlags |= 0x2000000L;
                }
                else {
                    dirtyFlags |= 0x1000000L;
                }
            }
        }
        else {
            isNmmba = false;
        }

        // Last link: NSTM and every remaining house type, null included, resolve here to one of
        // two colors read against the secondary button.
        long notNmmbaFlag = dirtyFlags & 0x1000000L;
        int colorFromResource;
        if(notNmmbaFlag != 0L) {
            boolean isNstm = houseType == HouseType.NSTM;
            if(notNmmbaFlag != 0L) {
                dirtyFlags |= isNstm ? 2097152L : 1048576L;
            }
            colorFromResource = ViewDataBinding.getColorFromResource(this.secondaryButton, isNstm ? R.color.color_de648c : R.color.color_2196f3);
        }
        else {
            colorFromResource = 0;
        }

        // The steps below walk back up the chain: each sets the color only when its own test
        // matched, and resets it to 0 when its branch bit is clear. For NMNS the NMMBA and last
        // steps leave 0, the 0x40000 step sets the NMNS color, and the NMMST and NTSEC steps keep
        // it because their tests were false.
        if((dirtyFlags & 0x400000L) != 0L) {
            if(isNmmba) {
                colorFromResource = ViewDataBinding.getColorFromResource(this.secondaryButton, R.color.color_199fde);
            }
        }
        else {
            colorFromResource = 0;
        }

        if((dirtyFlags & 0x40000L) != 0L) {
            if(isNmns) {
                colorFromResource = ViewDataBinding.getColorFromResource(this.secondaryButton, R.color.color_00b498);
            }
        }
        else {
            colorFromResource = 0;
        }

        if((dirtyFlags & 0x4000000L) != 0L) {
            if(isNmmst) {
                colorFromResource = ViewDataBinding.getColorFromResource(this.secondaryButton, R.color.color_3395b9);
            }
        }
        else {
            colorFromResource = 0;
        }

        // For NTSEC only this step sets a color, since every earlier branch bit stayed clear. When
        // the house type did not change the color ends at 0, but it is then not applied below.
        long houseTypeFlags = 0x20400L & dirtyFlags;
        if(houseTypeFlags != 0L) {
            if(isNtsec) {
                colorFromResource = ViewDataBinding.getColorFromResource(this.secondaryButton, R.color.color_f6aa28);
            }
        }
        else {
            colorFromResource = 0;
        }

        // One handler is given to both buttons and all ten child bindings.
        if((0x21000L & dirtyFlags) != 0L) {
            this.primaryButton.setOnClickListener(clickHandler);
            this.itemOne.setOnClickListener(clickHandler);
            this.itemTwo.setOnClickListener(clickHandler);
            this.itemThree.setOnClickListener(clickHandler);
            this.itemFour.setOnClickListener(clickHandler);
            this.itemFive.setOnClickListener(clickHandler);
            this.secondaryButton.setOnClickListener(clickHandler);
            this.counterOne.setOnClickListener(clickHandler);
            this.counterTwo.setOnClickListener(clickHandler);
            this.counterThree.setOnClickListener(clickHandler);
            this.counterFour.setOnClickListener(clickHandler);
            this.counterFive.setOnClickListener(clickHandler);
        }

        if(houseTypeFlags != 0L) {
            this.itemOne.setHouseType(houseType);
            this.itemTwo.setHouseType(houseType);
            this.itemThree.setHouseType(houseType);
            this.itemFour.setHouseType(houseType);
            this.itemFive.setHouseType(houseType);
            // The tint is applied in the same block as the house type, so the two always change
            // together.
            AppUtils.setButtonColor(this.secondaryButton, colorFromResource);
            this.counterOne.setHouseType(houseType);
            this.counterTwo.setHouseType(houseType);
            this.counterThree.setHouseType(houseType);
            this.counterFour.setHouseType(houseType);
            this.counterFive.setHouseType(houseType);
        }

        // Left text goes to the cards' subtitles and right text to the counters' titles, both in
        // items order.
        if((dirtyFlags & 0x34000L) != 0L) {
            this.itemOne.setSubtitle(leftOne);
            this.itemTwo.setSubtitle(leftTwo);
            this.itemThree.setSubtitle(leftThree);
            this.itemFour.setSubtitle(leftFour);
            this.itemFive.setSubtitle(leftFive);
            this.counterOne.setTitle(rightOne);
            this.counterTwo.setTitle(rightTwo);
            this.counterThree.setTitle(rightThree);
            this.counterFour.setTitle(rightFour);
            this.counterFive.setTitle(rightFive);
        }

        // Exactly one card is highlighted when the start index is 1 to 5, none otherwise.
        if((dirtyFlags & 0x22000L) != 0L) {
            this.itemOne.setHighlighted(startIsOne);
            this.itemTwo.setHighlighted(startIsTwo);
            this.itemThree.setHighlighted(startIsThree);
            this.itemFour.setHighlighted(startIsFour);
            this.itemFive.setHighlighted(startIsFive);
        }

        // A card's selected flag is true while it has no match and turns false once its number is
        // a key in params; counters follow the same rule with the values.
        if((dirtyFlags & 0x28000L) != 0L) {
            this.itemOne.setSelected(keyOneFree);
            this.itemTwo.setSelected(keyTwoFree);
            this.itemThree.setSelected(keyThreeFree);
            this.itemFour.setSelected(keyFourFree);
            this.itemFive.setSelected(keyFiveFree);
            this.counterOne.setHighlighted(valueOneFree);
            this.counterTwo.setHighlighted(valueTwoFree);
            this.counterThree.setHighlighted(valueThreeFree);
            this.counterFour.setHighlighted(valueFourFree);
            this.counterFive.setHighlighted(valueFiveFree);
        }

        // Set together with allMatched's inputs, so the button tracks both the match count and the
        // option count.
        if((dirtyFlags & 0x2c000L) != 0L) {
            this.secondaryButton.setEnabled(allMatched);
        }

        // The end index marks one counter as favorite by the same 1-based rule.
        if((dirtyFlags & 0x20800L) != 0L) {
            this.counterOne.setFavorite(endIsOne);
            this.counterTwo.setFavorite(endIsTwo);
            this.counterThree.setFavorite(endIsThree);
            this.counterFour.setFavorite(endIsFour);
            this.counterFive.setFavorite(endIsFive);
        }

        // Child bindings run right after their variables were set, so their views hold the new
        // values by the end of this pass.
        ViewDataBinding.executeBindingsOn(this.counterOne);
        ViewDataBinding.executeBindingsOn(this.counterTwo);
        ViewDataBinding.executeBindingsOn(this.counterThree);
        ViewDataBinding.executeBindingsOn(this.counterFour);
        ViewDataBinding.executeBindingsOn(this.counterFive);
        ViewDataBinding.executeBindingsOn(this.itemOne);
        ViewDataBinding.executeBindingsOn(this.itemTwo);
        ViewDataBinding.executeBindingsOn(this.itemThree);
        ViewDataBinding.executeBindingsOn(this.itemFour);
        ViewDataBinding.executeBindingsOn(this.itemFive);
    }

    /**
     * Sets bit 2048; notify id 0x8C equals the 140 accepted by setVariable.
     */
    @Override
    public final void setEndIndex(@Nullable Integer endIndex) {
        this.mEndIndex = endIndex;
        synchronized(this) {
            this.mDirtyFlags |= 2048L;
        }
        this.notifyPropertyChanged(0x8C);
        super.requestRebind();
    }

    /**
     * Sets bit 32 and returns true only when field id 0 is reported; any other field id is ignored
     * and returns false. The other onChange handlers follow the same rule with their own bit.
     */
    public final boolean onChangeRightItemStatus(int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 32L;
                return true;
            }
        }

        return false;
    }

    public final boolean onChangeLeftItemStatus(int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 64L;
                return true;
            }
        }

        return false;
    }

    /**
     * True when this binding has bits set or any of its ten children has pending work; children
     * are asked in turn and the first true ends the check.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0) {
                return true;
            }
        }

        if(this.counterOne.hasPendingBindings()) {
            return true;
        }

        if(this.counterTwo.hasPendingBindings()) {
            return true;
        }

        if(this.counterThree.hasPendingBindings()) {
            return true;
        }

        if(this.counterFour.hasPendingBindings()) {
            return true;
        }

        if(this.counterFive.hasPendingBindings()) {
            return true;
        }

        if(this.itemOne.hasPendingBindings()) {
            return true;
        }

        if(this.itemTwo.hasPendingBindings()) {
            return true;
        }

        if(this.itemThree.hasPendingBindings()) {
            return true;
        }

        if(this.itemFour.hasPendingBindings()) {
            return true;
        }

        if(this.itemFive.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    public final boolean onChangeRightItemOption(int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        }

        return false;
    }

    static {
        // The view at index 1 holds five right-item layouts included at view indices 5 to 9, and
        // the view at index 2 holds five left-item layouts at 10 to 14.
        sIncludes.setIncludes(1, new String[]{"drag_and_match_right_item", "drag_and_match_right_item", "drag_and_match_right_item", "drag_and_match_right_item", "drag_and_match_right_item"}, new int[]{5, 6, 7, 8, 9}, new int[]{R.layout.drag_and_match_right_item, R.layout.drag_and_match_right_item, R.layout.drag_and_match_right_item, R.layout.drag_and_match_right_item, R.layout.drag_and_match_right_item});
        sIncludes.setIncludes(2, new String[]{"drag_and_match_left_item", "drag_and_match_left_item", "drag_and_match_left_item", "drag_and_match_left_item", "drag_and_match_left_item"}, new int[]{10, 11, 12, 13, 14}, new int[]{R.layout.drag_and_match_left_item, R.layout.drag_and_match_left_item, R.layout.drag_and_match_left_item, R.layout.drag_and_match_left_item, R.layout.drag_and_match_left_item});
        // Indices 15 to 23 complete the 24 views declared for sIncludes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nested_scroll_view, 15);
        sViewsWithIds.put(R.id.drag_and_match_guideline, 16);
        sViewsWithIds.put(R.id.drag_and_match_guideline2, 17);
        sViewsWithIds.put(R.id.text_view, 18);
        sViewsWithIds.put(R.id.third_view, 19);
        sViewsWithIds.put(R.id.draw, 20);
        sViewsWithIds.put(R.id.first_view, 21);
        sViewsWithIds.put(R.id.second_view, 22);
        sViewsWithIds.put(R.id.barrier, 23);
    }

    public final boolean onChangeLeftItemLabel(int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 128L;
                return true;
            }
        }

        return false;
    }

    /**
     * Replaces all bits with 0x20000, which lies in every mask executeBindings tests, so the next
     * pass recomputes and rewrites every view; children are invalidated as well before a single
     * rebind is requested.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 131072;
        }

        this.counterOne.invalidateAll();
        this.counterTwo.invalidateAll();
        this.counterThree.invalidateAll();
        this.counterFour.invalidateAll();
        this.counterFive.invalidateAll();
        this.itemOne.invalidateAll();
        this.itemTwo.invalidateAll();
        this.itemThree.invalidateAll();
        this.itemFour.invalidateAll();
        this.itemFive.invalidateAll();
        this.requestRebind();
    }

    public final boolean onChangeRightItemLabel(int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        }

        return false;
    }

    public final boolean onChangeLeftItemOption(int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x100L;
                return true;
            }
        }

        return false;
    }

    public final boolean onChangeTopicRightAnswer(int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }

        return false;
    }

    public final boolean onChangeTopicLeftAnswer(int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }

        return false;
    }

    public final boolean onChangeTopicContent(int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }

        return false;
    }

    /**
     * Routes a change from local field 0 to 9 to the handler that sets its bit, which doubles with
     * each id from 1 up to 512; the return value reports whether a bit was set, and an unknown id
     * returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result;
        boolean changed = false;
        switch(localFieldId) {
            case 0: {
                DragAndMatchRightItemBinding binding = (DragAndMatchRightItemBinding)object;
                result = this.onChangeTopicLeftAnswer(fieldId);
                break;
            }
            case 1: {
                DragAndMatchRightItemBinding binding = (DragAndMatchRightItemBinding)object;
                result = this.onChangeTopicContent(fieldId);
                break;
            }
            case 2: {
                DragAndMatchRightItemBinding binding = (DragAndMatchRightItemBinding)object;
                result = this.onChangeTopicRightAnswer(fieldId);
                break;
            }
            case 3: {
                HouseCardBinding binding = (HouseCardBinding)object;
                result = this.onChangeRightItemOption(fieldId);
                break;
            }
            case 4: {
                HouseCardBinding binding = (HouseCardBinding)object;
                result = this.onChangeRightItemLabel(fieldId);
                break;
            }
            case 5: {
                HouseCardBinding binding = (HouseCardBinding)object;
                result = this.onChangeRightItemStatus(fieldId);
                break;
            }
            case 6: {
                HouseCardBinding binding = (HouseCardBinding)object;
                result = this.onChangeLeftItemStatus(fieldId);
                break;
            }
            case 7: {
                DragAndMatchRightItemBinding binding = (DragAndMatchRightItemBinding)object;
                result = this.onChangeLeftItemLabel(fieldId);
                break;
            }
            case 8: {
                DragAndMatchRightItemBinding binding = (DragAndMatchRightItemBinding)object;
                result = this.onChangeLeftItemOption(fieldId);
                break;
            }
            case 9: {
                HouseCardBinding binding = (HouseCardBinding)object;
                // Local field 9 is handled inline with the same field-id-0 rule and bit 512.
                if(fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 512L;
                        changed = true;
                    }
                }

                result = changed;
                break;
            }
            default: {
                result = false;
            }
        }

        return result;
    }

    /**
     * Passes the owner to all ten children so they follow the same lifecycle as this binding.
     */
    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.counterOne.setLifecycleOwner(owner);
        this.counterTwo.setLifecycleOwner(owner);
        this.counterThree.setLifecycleOwner(owner);
        this.counterFour.setLifecycleOwner(owner);
        this.counterFive.setLifecycleOwner(owner);
        this.itemOne.setLifecycleOwner(owner);
        this.itemTwo.setLifecycleOwner(owner);
        this.itemThree.setLifecycleOwner(owner);
        this.itemFour.setLifecycleOwner(owner);
        this.itemFive.setLifecycleOwner(owner);
    }

    /**
     * Sets bit 4096; the handler reaches the views only in the next pass, not here.
     */
    @Override
    public void setOnClickListener(@Nullable View.OnClickListener clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized(this) {
            this.mDirtyFlags |= 4096L;
        }

        this.notifyPropertyChanged(0x69);
        super.requestRebind();
    }

    /**
     * Dispatches a variable id to its setter and returns true when the id is known; a value of the
     * wrong type fails its cast with ClassCastException.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        if(71 == variableId) {
            this.setHouseType(((HouseType)variable));
        }
        else if(140 == variableId) {
            this.setEndIndex(((Integer)variable));
        }
        else if(105 == variableId) {
            this.setOnClickListener(((View.OnClickListener)variable));
        }
        else if(139 == variableId) {
            this.setStartIndex(((Integer)variable));
        }
        else if(86 == variableId) {
            this.setContent(((MarketingContent)variable));
        }
        else if(38 == variableId) {
            this.setParams(((HashMap)variable));
        }
        else {
            // An unknown id returns false before any state changes.
            if(110 != variableId) {
                return false;
            }

            this.setItems(((ArrayList)variable));
        }

        return true;
    }
}
