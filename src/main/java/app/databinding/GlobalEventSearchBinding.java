/*
 * Holds the views and variables of a search form and names them again for the screen that uses it.
 * The constructor stores each view once in a final field. Values come in only through the abstract
 * setters, which a subclass implements. The second half of the class maps search terms such as
 * category, sort or location onto those setters and fields and onto the matching cards and labels.
 * One loading flag and one pair are kept here outside the binding variables.
 */
package app.databinding;

import androidx.core.util.Pair;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.event.SharedViewModel;
import com.fenveria.tsf.model.EventType;
import com.google.android.material.card.MaterialCardView;


/**
 * The abstract binding of one layout: the views it holds, the variables it keeps and their
 * setters, which DetailFormBinding fills in.
 */
public abstract class GlobalEventSearchBinding extends ViewDataBinding {
   /**
    * Every view field is final and is set once by the constructor. The cards and their text labels
    * are paired again under search-screen names in the getters below.
    */
   public final android.widget.TextView modeView;
   public final com.google.android.material.card.MaterialCardView firstCard;
   public final com.google.android.material.card.MaterialCardView secondCard;
   public final android.widget.TextView eventTypeView;
   public final com.google.android.material.card.MaterialCardView thirdCard;
   public final android.widget.TextView summaryView;
   public final com.google.android.material.card.MaterialCardView fourthCard;
   public final android.widget.TextView detailView;
   public final com.google.android.material.card.MaterialCardView fifthCard;
   /**
    * The seventeen image views keep their numbered names. Nothing in this class reads them, and
    * their constructor order (29 to 37, then 25, 23, 27, 21, 22, 24, 26, 28) is not numeric.
    */
   public final android.widget.ImageView imageView29;
   public final android.widget.ImageView imageView30;
   public final android.widget.ImageView imageView31;
   public final android.widget.ImageView imageView32;
   public final android.widget.ImageView imageView33;
   public final android.widget.ImageView imageView34;
   public final android.widget.ImageView imageView35;
   public final android.widget.ImageView imageView36;
   public final android.widget.ImageView imageView37;
   public final android.widget.ImageView imageView25;
   public final android.widget.ImageView imageView23;
   public final android.widget.ImageView imageView27;
   public final android.widget.ImageView imageView21;
   public final android.widget.ImageView imageView22;
   public final android.widget.ImageView imageView24;
   public final android.widget.ImageView imageView26;
   public final android.widget.ImageView imageView28;
   public final android.widget.TextView headingView;
   public final com.google.android.material.card.MaterialCardView sixthCard;
   public final android.widget.TextView subjectView;
   public final com.google.android.material.card.MaterialCardView seventhCard;
   public final com.google.android.material.button.MaterialButton actionButton;
   public final android.widget.TextView footerView;
   public final com.google.android.material.card.MaterialCardView eighthCard;
   /**
    * This class assigns none of these variables, so each one holds null until something else
    * stores into it.
    */
   protected java.lang.String mHeading;
   protected java.lang.String mSummary;
   protected java.lang.String mTitle;
   protected java.lang.String mMode;
   protected android.view.View.OnClickListener mOnClickListener;
   protected java.lang.String mSubject;
   protected java.lang.String mDetail;
   protected com.fenveria.tsf.model.EventType mEventType;
   protected java.lang.Boolean mVisible;
   protected java.lang.String mFooter;
   protected SharedViewModel mobservableText;

   /**
    * The arguments are copied field by field in one fixed order. Many of them share a type, so a
    * caller that swaps two cards or two image views still compiles but wires the wrong views.
    */
   protected GlobalEventSearchBinding(DataBindingComponent bindingComponent, View root, android.widget.TextView modeView, com.google.android.material.card.MaterialCardView firstCard, com.google.android.material.card.MaterialCardView secondCard, android.widget.TextView eventTypeView, com.google.android.material.card.MaterialCardView thirdCard, android.widget.TextView summaryView, com.google.android.material.card.MaterialCardView fourthCard, android.widget.TextView detailView, com.google.android.material.card.MaterialCardView fifthCard, android.widget.ImageView imageView29, android.widget.ImageView imageView30, android.widget.ImageView imageView31, android.widget.ImageView imageView32, android.widget.ImageView imageView33, android.widget.ImageView imageView34, android.widget.ImageView imageView35, android.widget.ImageView imageView36, android.widget.ImageView imageView37, android.widget.ImageView imageView25, android.widget.ImageView imageView23, android.widget.ImageView imageView27, android.widget.ImageView imageView21, android.widget.ImageView imageView22, android.widget.ImageView imageView24, android.widget.ImageView imageView26, android.widget.ImageView imageView28, android.widget.TextView headingView, com.google.android.material.card.MaterialCardView sixthCard, android.widget.TextView subjectView, com.google.android.material.card.MaterialCardView seventhCard, com.google.android.material.button.MaterialButton actionButton, android.widget.TextView footerView, com.google.android.material.card.MaterialCardView eighthCard) {
      // One observed field: the search text the layout binds both ways (DetailFormBinding slot 0).
      super(bindingComponent, root, 1);
      this.modeView = modeView;
      this.firstCard = firstCard;
      this.secondCard = secondCard;
      this.eventTypeView = eventTypeView;
      this.thirdCard = thirdCard;
      this.summaryView = summaryView;
      this.fourthCard = fourthCard;
      this.detailView = detailView;
      this.fifthCard = fifthCard;
      this.imageView29 = imageView29;
      this.imageView30 = imageView30;
      this.imageView31 = imageView31;
      this.imageView32 = imageView32;
      this.imageView33 = imageView33;
      this.imageView34 = imageView34;
      this.imageView35 = imageView35;
      this.imageView36 = imageView36;
      this.imageView37 = imageView37;
      this.imageView25 = imageView25;
      this.imageView23 = imageView23;
      this.imageView27 = imageView27;
      this.imageView21 = imageView21;
      this.imageView22 = imageView22;
      this.imageView24 = imageView24;
      this.imageView26 = imageView26;
      this.imageView28 = imageView28;
      this.headingView = headingView;
      this.sixthCard = sixthCard;
      this.subjectView = subjectView;
      this.seventhCard = seventhCard;
      this.actionButton = actionButton;
      this.footerView = footerView;
      this.eighthCard = eighthCard;
   }

   /**
    * The aliases further down call these setters instead of writing the fields, so whatever a
    * subclass does on a change also runs for them.
    */
   public abstract void setHeading(java.lang.String Heading);

   public abstract void setSummary(java.lang.String Summary);

   public abstract void setTitle(java.lang.String Title);

   public abstract void setMode(java.lang.String Mode);

   public abstract void setOnClickListener(android.view.View.OnClickListener OnClickListener);

   public abstract void setSubject(java.lang.String Subject);

   public abstract void setDetail(java.lang.String Detail);

   public abstract void setEventType(com.fenveria.tsf.model.EventType EventType);

   public abstract void setVisible(java.lang.Boolean visible);

   public abstract void setFooter(java.lang.String Footer);

   public abstract void setObservableText(SharedViewModel ObservableText);

   /**
    * mPairValue is a raw Pair with no setter here, and this class never assigns it, so getRange
    * returns null unless a subclass stores a pair. The cast to Pair<Long, Long> is unchecked, so a
    * pair of other types fails only when an element is read as Long.
    */
   protected Pair mPairValue;

   // The names the search screen uses.
   protected boolean mIsLoading;

   /**
    * mIsLoading is a plain field and starts false. setLoading stores it without a rebind or a
    * notify, so the change reaches no view by itself.
    */
   public boolean isLoading() { return mIsLoading; }

   public void setLoading(boolean loading) { mIsLoading = loading; }

   public SharedViewModel getSharedViewModel() { return mobservableText; }

   /**
    * The value is forwarded to the abstract setObservableText, while the getter reads
    * mobservableText directly.
    */
   public void setSharedViewModel(SharedViewModel sharedViewModel) { setObservableText(sharedViewModel); }

   // The search screen's names: each card with its label, and the variables its filters set.
   public MaterialCardView getTypeCard() { return thirdCard; }
   /**
    * Each getter returns an existing final view under a second name. The date card has no label
    * getter.
    */
   public TextView getTypeLabel() { return eventTypeView; }
   public MaterialCardView getWeekCard() { return firstCard; }
   public TextView getWeekLabel() { return modeView; }
   public MaterialCardView getDateCard() { return secondCard; }
   public MaterialCardView getAreaCard() { return sixthCard; }
   public TextView getAreaLabel() { return headingView; }
   public MaterialCardView getSearchCard() { return seventhCard; }
   public TextView getSearchLabel() { return subjectView; }
   public MaterialCardView getSortCard() { return fifthCard; }
   public TextView getSortLabel() { return detailView; }
   public MaterialCardView getFilterCard() { return fourthCard; }
   public TextView getFilterLabel() { return summaryView; }
   public MaterialCardView getLocationCard() { return eighthCard; }
   public TextView getLocationLabel() { return footerView; }
   public com.google.android.material.button.MaterialButton getSearchButton() { return actionButton; }
   /**
    * The variable getters read the protected fields directly, while each setter alias forwards to
    * its abstract setter: category to subject, dateType to mode, eventAreaCode to heading,
    * location to footer, queryCategory to summary and sortType to detail. Each field shares its
    * name with one card's label view, for example subjectView for the search label and mSubject
    * for the category.
    */
   public EventType getEventType() { return mEventType; }
   public Pair<Long, Long> getRange() { return mPairValue; }
   public String getCategory() { return mSubject; }
   public void setCategory(String category) { setSubject(category); }
   public String getDateType() { return mMode; }
   public void setDateType(String dateType) { setMode(dateType); }
   public String getEventAreaCode() { return mHeading; }
   public void setEventAreaCode(String eventAreaCode) { setHeading(eventAreaCode); }
   public String getLocation() { return mFooter; }
   public void setLocation(String location) { setFooter(location); }
   public String getQueryCategory() { return mSummary; }
   public void setQueryCategory(String queryCategory) { setSummary(queryCategory); }
   /**
    * Example: setSortType("x") calls setDetail("x"). getSortType returns mDetail, so it gives "x"
    * back only if the subclass's setDetail stored it there.
    */
   public String getSortType() { return mDetail; }
   public void setSortType(String sortType) { setDetail(sortType); }
}
