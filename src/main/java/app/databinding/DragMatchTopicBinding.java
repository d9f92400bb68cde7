/*
 * Binds a screen that pairs five left options with five right options: ten included card bindings,
 * cardItemBinding to cardItemBinding5 fed from the content's left options and cardItemBinding6 to
 * cardItemBinding10 from its right options, plus a confirm and a reset button. Each setter stores
 * its variable, sets one dirty bit under the object lock, notifies its BR id and requests a
 * rebind. executeBindings then takes and clears the bits, derives only the values whose masks were
 * hit, pushes them into the buttons and child bindings, and flushes each child. Position decides
 * which left card is opened and count which right card; extras decides which cards show as checked
 * and whether confirm is enabled.
 */
package app.databinding;

import android.graphics.Color;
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
import com.fenveria.tsf.model.MarketingContent;
import com.fenveria.tsf.ui.customize.FingerDrawView;
import com.fenveria.tsf.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Pair;

public final class DragMatchTopicBinding extends MarketingDetailBinding {
   /**
    * Table for the 24-slot view array: layout slot 1 holds five included right-item layouts at
    * slots 5 to 9, and slot 2 holds five left-item layouts at slots 10 to 14.
    */
   public static final IncludedLayouts sIncludes = new IncludedLayouts(24);
   public static final SparseIntArray sViewsWithIds;
   /**
    * Bits 1 to 512 are set through onFieldChange by the ten included card bindings. Bits 1024 to
    * 65536 are set by setCount, setLabel, setOnClickListener, setPosition, setContent, setExtras
    * and setItems, in that order. Bit 131072 is set by invalidateAll. The field is read and
    * written only inside synchronized(this).
    */
   public long mDirtyFlags;

   static {
      sIncludes.setIncludes(1, new String[]{"im_drag_and_match_right_item", "im_drag_and_match_right_item", "im_drag_and_match_right_item", "im_drag_and_match_right_item", "im_drag_and_match_right_item"}, new int[]{5, 6, 7, 8, 9}, new int[]{R.layout.im_drag_and_match_right_item, R.layout.im_drag_and_match_right_item, R.layout.im_drag_and_match_right_item, R.layout.im_drag_and_match_right_item, R.layout.im_drag_and_match_right_item});
      sIncludes.setIncludes(2, new String[]{"im_drag_and_match_left_item", "im_drag_and_match_left_item", "im_drag_and_match_left_item", "im_drag_and_match_left_item", "im_drag_and_match_left_item"}, new int[]{10, 11, 12, 13, 14}, new int[]{R.layout.im_drag_and_match_left_item, R.layout.im_drag_and_match_left_item, R.layout.im_drag_and_match_left_item, R.layout.im_drag_and_match_left_item, R.layout.im_drag_and_match_left_item});
      // Plain views with ids take slots 15 to 23, after the included layouts.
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

   /**
    * Passes every view and included binding straight to MarketingDetailBinding; this constructor
    * sets no dirty bit itself, so nothing binds until a setter, invalidateAll or a child change
    * sets one.
    */
   public DragMatchTopicBinding(@Nullable DataBindingComponent component, @NonNull View root, @NonNull FingerDrawView drawView, @NonNull MaterialButton confirmButton, @NonNull View dividerBottom, @NonNull View dividerTop, @NonNull LinearLayout fingerDrawLeftLayout, @NonNull CardItemBinding cardItemBinding, @NonNull CardItemBinding cardItemBinding2, @NonNull CardItemBinding cardItemBinding3, @NonNull CardItemBinding cardItemBinding4, @NonNull CardItemBinding cardItemBinding5, @NonNull MaterialButton resetButton, @NonNull TextView title, @NonNull LinearLayout topicLayout, @NonNull CardItemBinding cardItemBinding6, @NonNull CardItemBinding cardItemBinding7, @NonNull CardItemBinding cardItemBinding8, @NonNull CardItemBinding cardItemBinding9, @NonNull CardItemBinding cardItemBinding10, @NonNull View viewLine) {
      super(component, root, drawView, confirmButton, dividerBottom, dividerTop, fingerDrawLeftLayout, cardItemBinding, cardItemBinding2, cardItemBinding3, cardItemBinding4, cardItemBinding5, resetButton, title, topicLayout, cardItemBinding6, cardItemBinding7, cardItemBinding8, cardItemBinding9, cardItemBinding10, viewLine);
   }

   /**
    * Every setter follows this pattern: store the value, OR its bit under the lock so
    * executeBindings can read and clear all bits in one step, notify the BR id (140 here) and
    * request a rebind. count selects which of the five right-option cards is opened.
    */
   @Override
   public final void setCount(@Nullable Integer count) {
      this.count = count;
      synchronized (this) {
         this.mDirtyFlags |= 1024L;
      }
      notifyPropertyChanged(140);
      super.requestRebind();
   }

   /**
    * The label serves twice: as the title of all ten cards and, once parsed by Color.parseColor,
    * as the reset button color.
    */
   @Override
   public final void setLabel(@Nullable String label) {
      this.label = label;
      synchronized (this) {
         this.mDirtyFlags |= 2048L;
      }
      notifyPropertyChanged(70);
      super.requestRebind();
   }

   /**
    * One listener is installed on all ten cards and on both buttons, so it has to tell its sources
    * apart itself.
    */
   @Override
   public void setOnClickListener(@Nullable View.OnClickListener clickListener) {
      this.clickListener = clickListener;
      synchronized (this) {
         this.mDirtyFlags |= 4096L;
      }
      notifyPropertyChanged(105);
      super.requestRebind();
   }

   /**
    * position selects which of the five left-option cards is opened.
    */
   @Override
   public final void setPosition(@Nullable Integer position) {
      this.position = position;
      synchronized (this) {
         this.mDirtyFlags |= 8192L;
      }
      notifyPropertyChanged(139);
      super.requestRebind();
   }

   /**
    * content supplies both option maps and, through the left map's size, the number of pairs
    * needed to enable confirm.
    */
   @Override
   public final void setContent(@Nullable MarketingContent content) {
      this.content = content;
      synchronized (this) {
         this.mDirtyFlags |= 16384L;
      }
      notifyPropertyChanged(86);
      super.requestRebind();
   }

   /**
    * extras holds the current pairs: its keys are checked against left cards 1 to 5 and its values
    * against right cards 1 to 5, both as boxed Integers.
    */
   @Override
   public final void setExtras(@Nullable HashMap extras) {
      this.extras = extras;
      synchronized (this) {
         this.mDirtyFlags |= 32768L;
      }
      notifyPropertyChanged(38);
      super.requestRebind();
   }

   /**
    * items lists five (left key, right key) Pairs that choose which option text each card shows.
    */
   @Override
   public final void setItems(@Nullable ArrayList items) {
      this.items = items;
      synchronized (this) {
         this.mDirtyFlags |= 65536L;
      }
      notifyPropertyChanged(110);
      super.requestRebind();
   }

   /**
    * Takes and clears the dirty bits, copies the variables to locals, and recomputes only the
    * groups whose mask shares a bit with them. It then writes the results into the buttons and
    * child bindings. Last, it runs each child's pending bindings so their views change in this
    * same pass.
    */
   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      Integer count = this.count;
      String label = this.label;
      View.OnClickListener clickListener = this.clickListener;
      Integer position = this.position;
      MarketingContent content = this.content;
      HashMap extras = this.extras;
      ArrayList items = this.items;

      // 132096 is 1024 plus 131072: count changed or everything was invalidated. The same scheme
      // gives 133120 for label, 135168 for the listener and 139264 for position, so a full
      // invalidate recomputes each group.
      long countFlags = dirtyFlags & 132096L;
      boolean tabOneOpened;
      boolean tabTwoOpened;
      boolean tabThreeOpened;
      boolean tabFourOpened;
      boolean tabFiveOpened;
      // Example: count 3 makes only tabThreeOpened true, so cardItemBinding8 opens. A null count
      // unboxes to 0, and 0 or anything above 5 opens no right card.
      if (countFlags != 0L) {
         int countValue = ViewDataBinding.safeUnbox(count);
         tabFourOpened = countValue == 4;
         tabTwoOpened = countValue == 2;
         tabFiveOpened = countValue == 5;
         tabThreeOpened = countValue == 3;
         tabOneOpened = countValue == 1;
      } else {
         tabOneOpened = false;
         tabFourOpened = false;
         tabTwoOpened = false;
         tabThreeOpened = false;
         tabFiveOpened = false;
      }

      long labelFlags = dirtyFlags & 133120L;
      int color;
      if (labelFlags != 0L) {
         // Whenever this group runs, including the first pass after invalidateAll, label must be a
         // string Color.parseColor accepts, such as "#FF8800"; otherwise that call throws.
         color = Color.parseColor(label);
      } else {
         color = 0;
      }

      long listenerFlags = dirtyFlags & 135168L;
      long positionFlags = dirtyFlags & 139264L;
      boolean stepOneOpened;
      boolean stepTwoOpened;
      boolean stepThreeOpened;
      boolean stepFourOpened;
      boolean stepFiveOpened;
      // Example: position 1 opens only cardItemBinding. A null position unboxes to 0 and opens
      // none of the left cards.
      if (positionFlags != 0L) {
         int positionValue = ViewDataBinding.safeUnbox(position);
         stepFiveOpened = positionValue == 5;
         stepThreeOpened = positionValue == 3;
         stepFourOpened = positionValue == 4;
         stepOneOpened = positionValue == 1;
         stepTwoOpened = positionValue == 2;
      } else {
         stepTwoOpened = false;
         stepFiveOpened = false;
         stepThreeOpened = false;
         stepFourOpened = false;
         stepOneOpened = false;
      }

      HashMap<Integer, String> rightOptions;
      HashMap<Integer, String> leftOptions;
      int leftOptionCount;
      // 245760 covers content, extras, items and a full invalidate. Inside it, 180224 (content or
      // extras) gates the left-option count and 212992 (content or items) gates the right map. So
      // leftOptions is read whenever any of the three changed, but rightOptions only when content
      // or items did.
      if ((dirtyFlags & 245760L) != 0L) {
         if (content != null) {
            leftOptions = content.getTopic_left_options();
         } else {
            leftOptions = null;
         }
         // With no content, or content whose left map is null, the count stays 0.
         leftOptionCount = (dirtyFlags & 180224L) != 0L && leftOptions != null ? leftOptions.size() : 0;
         if ((dirtyFlags & 212992L) != 0L && content != null) {
            rightOptions = content.getTopic_right_options();
         } else {
            rightOptions = null;
         }
      } else {
         rightOptions = null;
         leftOptions = null;
         leftOptionCount = 0;
      }

      long matchFlags = dirtyFlags & 180224L;
      boolean stepOneChecked;
      boolean stepTwoChecked;
      boolean stepThreeChecked;
      boolean stepFourChecked;
      boolean stepFiveChecked;
      boolean tabOneChecked;
      boolean tabTwoChecked;
      boolean tabThreeChecked;
      boolean tabFourChecked;
      boolean tabFiveChecked;
      boolean allMatched;
      // Runs when content or extras changed. allMatched compares sizes only. Example: with four
      // left options, extras {1=2, 2=1, 3=4, 4=3} has size 4 and enables confirm, while three
      // entries leave it disabled. With no content and null or empty extras, both sides are 0 and
      // confirm is enabled.
      if (matchFlags != 0L) {
         if ((dirtyFlags & 163840L) != 0L) {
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
            // A null extras leaves every hasKey and hasValue false, so all ten cards end up
            // checked.
            if (extras != null) {
               // The int literals are autoboxed to Integer, so only Integer keys and values in
               // extras can match.
               hasKeyTwo = extras.containsKey(2);
               hasValueFive = extras.containsValue(5);
               hasKeyFour = extras.containsKey(4);
               hasValueTwo = extras.containsValue(2);
               hasKeyOne = extras.containsKey(1);
               hasValueFour = extras.containsValue(4);
               hasKeyFive = extras.containsKey(5);
               hasValueThree = extras.containsValue(3);
               hasValueOne = extras.containsValue(1);
               hasKeyThree = extras.containsKey(3);
            } else {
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
            // A card is checked when its number is not yet used in a pair. Example: extras {2=5}
            // makes stepTwoChecked and tabFiveChecked false, unchecking cardItemBinding2 and
            // cardItemBinding10, while the other eight stay checked.
            stepTwoChecked = !hasKeyTwo;
            tabFiveChecked = !hasValueFive;
            stepFourChecked = !hasKeyFour;
            tabTwoChecked = !hasValueTwo;
            stepOneChecked = !hasKeyOne;
            tabFourChecked = !hasValueFour;
            stepFiveChecked = !hasKeyFive;
            tabThreeChecked = !hasValueThree;
            tabOneChecked = !hasValueOne;
            stepThreeChecked = !hasKeyThree;
         } else {
            stepTwoChecked = false;
            stepFiveChecked = false;
            stepThreeChecked = false;
            tabFiveChecked = false;
            stepFourChecked = false;
            tabTwoChecked = false;
            stepOneChecked = false;
            tabFourChecked = false;
            tabThreeChecked = false;
            tabOneChecked = false;
         }
         // the button is enabled once every left option has an entry in extras
         allMatched = (extras != null ? extras.size() : 0) == leftOptionCount;
      } else {
         allMatched = false;
         stepTwoChecked = false;
         stepFiveChecked = false;
         stepThreeChecked = false;
         tabFiveChecked = false;
         stepFourChecked = false;
         tabTwoChecked = false;
         stepOneChecked = false;
         tabFourChecked = false;
         tabThreeChecked = false;
         tabOneChecked = false;
      }

      long optionsFlags = dirtyFlags & 212992L;
      String stepOneText;
      String stepTwoText;
      String stepThreeText;
      String stepFourText;
      String stepFiveText;
      String tabOneText;
      String tabTwoText;
      String tabThreeText;
      String tabFourText;
      String tabFiveText;
      if (optionsFlags != 0L) {
         Pair pair0;
         Pair pair1;
         Pair pair2;
         Pair pair3;
         Pair pair4;
         if (items != null) {
            // A non-null items must hold at least five entries, or ArrayList.get throws. Each
            // entry must be a kotlin Pair of Integers, or null, or the casts throw.
            pair4 = (Pair) items.get(4);
            pair3 = (Pair) items.get(3);
            pair1 = (Pair) items.get(1);
            pair2 = (Pair) items.get(2);
            pair0 = (Pair) items.get(0);
         } else {
            pair4 = null;
            pair0 = null;
            pair3 = null;
            pair2 = null;
            pair1 = null;
         }
         Integer leftKey4;
         Integer rightKey4;
         // A null pair leaves both keys null. HashMap.get(null) then returns null unless the map
         // has a null key, so that card gets a null subtitle.
         if (pair4 != null) {
            rightKey4 = (Integer) pair4.getSecond();
            leftKey4 = (Integer) pair4.getFirst();
         } else {
            leftKey4 = null;
            rightKey4 = null;
         }
         Integer leftKey3;
         Integer rightKey3;
         if (pair3 != null) {
            leftKey3 = (Integer) pair3.getFirst();
            rightKey3 = (Integer) pair3.getSecond();
         } else {
            leftKey3 = null;
            rightKey3 = null;
         }
         Integer rightKey1;
         Integer leftKey1;
         if (pair1 != null) {
            rightKey1 = (Integer) pair1.getSecond();
            leftKey1 = (Integer) pair1.getFirst();
         } else {
            rightKey1 = null;
            leftKey1 = null;
         }
         Integer rightKey2;
         Integer leftKey2;
         if (pair2 != null) {
            leftKey2 = (Integer) pair2.getFirst();
            rightKey2 = (Integer) pair2.getSecond();
         } else {
            rightKey2 = null;
            leftKey2 = null;
         }
         Integer leftKey0;
         Integer rightKey0;
         if (pair0 != null) {
            rightKey0 = (Integer) pair0.getSecond();
            leftKey0 = (Integer) pair0.getFirst();
         } else {
            rightKey0 = null;
            leftKey0 = null;
         }
         // Entry i of items fills step i+1 from the left options and tab i+1 from the right. For
         // example, items[0] = (3, 7) shows left option 3 under cardItemBinding and right option 7 under
         // cardItemBinding6.
         if (rightOptions != null) {
            tabFiveText = rightOptions.get(rightKey4);
            tabFourText = rightOptions.get(rightKey3);
            tabTwoText = rightOptions.get(rightKey1);
            tabThreeText = rightOptions.get(rightKey2);
            tabOneText = rightOptions.get(rightKey0);
         } else {
            tabTwoText = null;
            tabOneText = null;
            tabThreeText = null;
            tabFiveText = null;
            tabFourText = null;
         }
         if (leftOptions != null) {
            stepFiveText = leftOptions.get(leftKey4);
            stepFourText = leftOptions.get(leftKey3);
            stepTwoText = leftOptions.get(leftKey1);
            stepThreeText = leftOptions.get(leftKey2);
            stepOneText = leftOptions.get(leftKey0);
         } else {
            stepFourText = null;
            stepTwoText = null;
            stepThreeText = null;
            stepOneText = null;
            stepFiveText = null;
         }
      } else {
         stepFourText = null;
         stepTwoText = null;
         stepFiveText = null;
         tabOneText = null;
         tabTwoText = null;
         stepThreeText = null;
         tabThreeText = null;
         stepOneText = null;
         tabFiveText = null;
         tabFourText = null;
      }

      // Confirm, reset and all ten cards share the listener set by setOnClickListener.
      if (listenerFlags != 0L) {
         this.confirmButton.setOnClickListener(clickListener);
         this.cardItemBinding.setOnClickListener(clickListener);
         this.cardItemBinding2.setOnClickListener(clickListener);
         this.cardItemBinding3.setOnClickListener(clickListener);
         this.cardItemBinding4.setOnClickListener(clickListener);
         this.cardItemBinding5.setOnClickListener(clickListener);
         this.resetButton.setOnClickListener(clickListener);
         this.cardItemBinding6.setOnClickListener(clickListener);
         this.cardItemBinding7.setOnClickListener(clickListener);
         this.cardItemBinding8.setOnClickListener(clickListener);
         this.cardItemBinding9.setOnClickListener(clickListener);
         this.cardItemBinding10.setOnClickListener(clickListener);
      }

      if (labelFlags != 0L) {
         this.cardItemBinding.setTitle(label);
         this.cardItemBinding2.setTitle(label);
         this.cardItemBinding3.setTitle(label);
         this.cardItemBinding4.setTitle(label);
         this.cardItemBinding5.setTitle(label);
         // The reset button gets the parsed color, while the cards get the raw label string.
         AppUtils.setButtonColor(this.resetButton, color);
         this.cardItemBinding6.setTitle(label);
         this.cardItemBinding7.setTitle(label);
         this.cardItemBinding8.setTitle(label);
         this.cardItemBinding9.setTitle(label);
         this.cardItemBinding10.setTitle(label);
      }

      if (optionsFlags != 0L) {
         this.cardItemBinding.setSubtitle(stepOneText);
         this.cardItemBinding2.setSubtitle(stepTwoText);
         this.cardItemBinding3.setSubtitle(stepThreeText);
         this.cardItemBinding4.setSubtitle(stepFourText);
         this.cardItemBinding5.setSubtitle(stepFiveText);
         this.cardItemBinding6.setSubtitle(tabOneText);
         this.cardItemBinding7.setSubtitle(tabTwoText);
         this.cardItemBinding8.setSubtitle(tabThreeText);
         this.cardItemBinding9.setSubtitle(tabFourText);
         this.cardItemBinding10.setSubtitle(tabFiveText);
      }

      if (positionFlags != 0L) {
         this.cardItemBinding.setOpened(stepOneOpened);
         this.cardItemBinding2.setOpened(stepTwoOpened);
         this.cardItemBinding3.setOpened(stepThreeOpened);
         this.cardItemBinding4.setOpened(stepFourOpened);
         this.cardItemBinding5.setOpened(stepFiveOpened);
      }

      // Checked states are pushed only when extras changed or on a full invalidate. When only
      // content changed, the false values from the branch above are not applied.
      if ((dirtyFlags & 163840L) != 0L) {
         this.cardItemBinding.setChecked(stepOneChecked);
         this.cardItemBinding2.setChecked(stepTwoChecked);
         this.cardItemBinding3.setChecked(stepThreeChecked);
         this.cardItemBinding4.setChecked(stepFourChecked);
         this.cardItemBinding5.setChecked(stepFiveChecked);
         this.cardItemBinding6.setChecked(tabOneChecked);
         this.cardItemBinding7.setChecked(tabTwoChecked);
         this.cardItemBinding8.setChecked(tabThreeChecked);
         this.cardItemBinding9.setChecked(tabFourChecked);
         this.cardItemBinding10.setChecked(tabFiveChecked);
      }

      if (matchFlags != 0L) {
         this.confirmButton.setEnabled(allMatched);
      }

      if (countFlags != 0L) {
         this.cardItemBinding6.setOpened(tabOneOpened);
         this.cardItemBinding7.setOpened(tabTwoOpened);
         this.cardItemBinding8.setOpened(tabThreeOpened);
         this.cardItemBinding9.setOpened(tabFourOpened);
         this.cardItemBinding10.setOpened(tabFiveOpened);
      }

      // Children are flushed after their variables are set, so the new titles, subtitles and
      // states reach their views now rather than waiting for each child's own rebind.
      executeBindingsOn(this.cardItemBinding6);
      executeBindingsOn(this.cardItemBinding7);
      executeBindingsOn(this.cardItemBinding8);
      executeBindingsOn(this.cardItemBinding9);
      executeBindingsOn(this.cardItemBinding10);
      executeBindingsOn(this.cardItemBinding);
      executeBindingsOn(this.cardItemBinding2);
      executeBindingsOn(this.cardItemBinding3);
      executeBindingsOn(this.cardItemBinding4);
      executeBindingsOn(this.cardItemBinding5);
   }

   /**
    * Reports pending work if this binding has any dirty bit, the child-change bits included, or if
    * any of the ten children still has pending bindings.
    */
   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }
      if (this.cardItemBinding6.hasPendingBindings()) {
         return true;
      }
      if (this.cardItemBinding7.hasPendingBindings()) {
         return true;
      }
      if (this.cardItemBinding8.hasPendingBindings()) {
         return true;
      }
      if (this.cardItemBinding9.hasPendingBindings()) {
         return true;
      }
      if (this.cardItemBinding10.hasPendingBindings()) {
         return true;
      }
      if (this.cardItemBinding.hasPendingBindings()) {
         return true;
      }
      if (this.cardItemBinding2.hasPendingBindings()) {
         return true;
      }
      if (this.cardItemBinding3.hasPendingBindings()) {
         return true;
      }
      if (this.cardItemBinding4.hasPendingBindings()) {
         return true;
      }
      if (this.cardItemBinding5.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   /**
    * Assigns 131072 rather than ORing it, which drops any single bits. Every mask in
    * executeBindings includes 131072, so the next pass recomputes everything. The children are
    * invalidated too before the rebind is requested.
    */
   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.mDirtyFlags = 131072L;
      }
      this.cardItemBinding6.invalidateAll();
      this.cardItemBinding7.invalidateAll();
      this.cardItemBinding8.invalidateAll();
      this.cardItemBinding9.invalidateAll();
      this.cardItemBinding10.invalidateAll();
      this.cardItemBinding.invalidateAll();
      this.cardItemBinding2.invalidateAll();
      this.cardItemBinding3.invalidateAll();
      this.cardItemBinding4.invalidateAll();
      this.cardItemBinding5.invalidateAll();
      this.requestRebind();
   }

   /**
    * localFieldId 0 to 9 identify the included card bindings. Each case ORs one low bit (1 to 512)
    * when fieldId is 0 and returns true; otherwise it returns false. A wrongly typed object throws
    * ClassCastException at the cast. Those low bits make hasPendingBindings true, but no mask in
    * executeBindings tests them, and that pass clears them.
    */
   @Override
   public final boolean onFieldChange(int localFieldId, @NonNull Object object, int fieldId) {
      boolean changed = false;
      switch (localFieldId) {
         case 0: {
            CardItemBinding2 binding = (CardItemBinding2) object;
            return onEighthItemChanged(fieldId);
         }
         case 1: {
            CardItemBinding2 binding = (CardItemBinding2) object;
            return onNinthItemChanged(fieldId);
         }
         case 2: {
            CardItemBinding2 binding = (CardItemBinding2) object;
            return onSeventhItemChanged(fieldId);
         }
         case 3: {
            CardItemBinding binding = (CardItemBinding) object;
            return onThirdItemChanged(fieldId);
         }
         case 4: {
            CardItemBinding binding = (CardItemBinding) object;
            return onFourthItemChanged(fieldId);
         }
         case 5: {
            CardItemBinding binding = (CardItemBinding) object;
            return onFirstItemChanged(fieldId);
         }
         case 6: {
            CardItemBinding binding = (CardItemBinding) object;
            return onSecondItemChanged(fieldId);
         }
         case 7: {
            CardItemBinding2 binding = (CardItemBinding2) object;
            return onSixthItemChanged(fieldId);
         }
         case 8: {
            CardItemBinding2 binding = (CardItemBinding2) object;
            return onFifthItemChanged(fieldId);
         }
         case 9: {
            CardItemBinding binding = (CardItemBinding) object;
            if (fieldId == 0) {
               synchronized (this) {
                  this.mDirtyFlags |= 512L;
                  changed = true;
               }
            }
            return changed;
         }
         default:
            return false;
      }
   }

   /**
    * The owner is forwarded to all ten children as well as to this binding.
    */
   @Override
   public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      this.cardItemBinding6.setLifecycleOwner(lifecycleOwner);
      this.cardItemBinding7.setLifecycleOwner(lifecycleOwner);
      this.cardItemBinding8.setLifecycleOwner(lifecycleOwner);
      this.cardItemBinding9.setLifecycleOwner(lifecycleOwner);
      this.cardItemBinding10.setLifecycleOwner(lifecycleOwner);
      this.cardItemBinding.setLifecycleOwner(lifecycleOwner);
      this.cardItemBinding2.setLifecycleOwner(lifecycleOwner);
      this.cardItemBinding3.setLifecycleOwner(lifecycleOwner);
      this.cardItemBinding4.setLifecycleOwner(lifecycleOwner);
      this.cardItemBinding5.setLifecycleOwner(lifecycleOwner);
   }

   /**
    * Maps BR ids 140, 70, 105, 139, 86, 38 and 110 to their setters. An unknown id returns false
    * and changes nothing, and a value of the wrong type throws at its cast.
    */
   @Override
   public final boolean setVariable(int variableId, @Nullable Object variable) {
      if (140 == variableId) {
         setCount((Integer) variable);
      } else if (70 == variableId) {
         setLabel((String) variable);
      } else if (105 == variableId) {
         setOnClickListener((View.OnClickListener) variable);
      } else if (139 == variableId) {
         setPosition((Integer) variable);
      } else if (86 == variableId) {
         setContent((MarketingContent) variable);
      } else if (38 == variableId) {
         setExtras((HashMap) variable);
      } else {
         if (110 != variableId) {
            return false;
         }
         setItems((ArrayList) variable);
      }
      return true;
   }

   // fieldId 0 means the whole included binding changed
   public final boolean onFirstItemChanged(int fieldId) {
      // Each handler sets one bit: first 32, second 64, third 8, fourth 16, fifth 256, sixth 128,
      // seventh 4, eighth 1, ninth 2. The tenth child uses 512 inline in onFieldChange.
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 32L;
            return true;
         }
      }
      return false;
   }

   public final boolean onSecondItemChanged(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 64L;
            return true;
         }
      }
      return false;
   }

   public final boolean onThirdItemChanged(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 8L;
            return true;
         }
      }
      return false;
   }

   public final boolean onFourthItemChanged(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 16L;
            return true;
         }
      }
      return false;
   }

   public final boolean onFifthItemChanged(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 256L;
            return true;
         }
      }
      return false;
   }

   public final boolean onSixthItemChanged(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 128L;
            return true;
         }
      }
      return false;
   }

   public final boolean onSeventhItemChanged(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 4L;
            return true;
         }
      }
      return false;
   }

   public final boolean onEighthItemChanged(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 1L;
            return true;
         }
      }
      return false;
   }

   public final boolean onNinthItemChanged(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 2L;
            return true;
         }
      }
      return false;
   }
}
