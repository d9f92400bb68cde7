/*
 * Binds a scrolling form layout to eleven data variables: strings, an event type, a Boolean, a
 * click listener and a view model whose observable text feeds the search input. Each setter stores
 * its value, ORs one bit into mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the lock and refreshes only the views whose bits are set. Null strings
 * fall back to string resources, and the mode and subject codes are compared against fixed
 * literals to pick a label. invalidateAll sets bit 0x2000, which forces every view to refresh and
 * attaches the search input's text watcher.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.delegate.ComponentDelegate;
import app.event.SharedViewModel;
import com.fenveria.tsf.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.fenveria.tsf.model.EventType;
import com.fenveria.tsf.util.AppUtils;

public final class DetailFormBinding extends GlobalEventSearchBinding {
  /**
   * Maps view ids that have no binding expressions to their slots, 20 through 37, in the 38-entry
   * bindings array. mapBindings uses it to place those views.
   */
  public static final SparseIntArray sViewsWithIds;

  /**
   * Passed as the last argument of setTextWatcher on the search input, the slot for the
   * text-changed inverse listener. It is attached only on a full rebind (bit 0x2000).
   */
  public final ComponentDelegate textWatcher = new ComponentDelegate(this, 26); // androidx.databinding.InverseBindingListener

  /**
   * Bits: 0x1 observable text content, 0x2 heading, 0x4 summary, 0x8 title, 0x10 mode, 0x40
   * listener, 0x80 subject, 0x100 detail, 0x200 event type, 0x400 visible, 0x800 footer, 0x1000
   * view model, 0x2000 full rebind. Higher bits appear only in the local copy inside
   * executeBindings.
   */
  public long mDirtyFlags = -1L;

  public final TextInputEditText searchInput;

  public final RelativeLayout optionsContainer;

  public final TextView titleLabel;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.card_view_497, 20);
    sViewsWithIds.put(R.id.clear_icon, 21);
    sViewsWithIds.put(2131296884, 22);
    sViewsWithIds.put(2131296878, 23);
    sViewsWithIds.put(2131296885, 24);
    sViewsWithIds.put(2131296877, 25);
    sViewsWithIds.put(2131296886, 26);
    sViewsWithIds.put(2131296879, 27);
    sViewsWithIds.put(2131296887, 28);
    sViewsWithIds.put(2131296850, 29);
    sViewsWithIds.put(2131296851, 30);
    sViewsWithIds.put(2131296852, 31);
    sViewsWithIds.put(2131296853, 32);
    sViewsWithIds.put(2131296854, 33);
    sViewsWithIds.put(2131296855, 34);
    sViewsWithIds.put(2131296856, 35);
    sViewsWithIds.put(2131296857, 36);
    sViewsWithIds.put(2131296858, 37);
  }

  public DetailFormBinding(View root, @Nullable DataBindingComponent bindingComponent) {
    // Slot count 38 covers the bound views (0 to 19) plus the id-mapped views (20 to 37).
    this(bindingComponent, root, mapBindings(bindingComponent, root, 38, null, sViewsWithIds));
  }
  /**
   * Casts each slot to its view type and passes the views to the base in its parameter order. A
   * slot holding a different view type fails here with ClassCastException.
   */
  private DetailFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
      , (android.widget.TextView) bindings[9]
      , (com.google.android.material.card.MaterialCardView) bindings[8]
      , (com.google.android.material.card.MaterialCardView) bindings[6]
      , (android.widget.TextView) bindings[5]
      , (com.google.android.material.card.MaterialCardView) bindings[4]
      , (android.widget.TextView) bindings[15]
      , (com.google.android.material.card.MaterialCardView) bindings[14]
      , (android.widget.TextView) bindings[17]
      , (com.google.android.material.card.MaterialCardView) bindings[16]
      , (android.widget.ImageView) bindings[29]
      , (android.widget.ImageView) bindings[30]
      , (android.widget.ImageView) bindings[31]
      , (android.widget.ImageView) bindings[32]
      , (android.widget.ImageView) bindings[33]
      , (android.widget.ImageView) bindings[34]
      , (android.widget.ImageView) bindings[35]
      , (android.widget.ImageView) bindings[36]
      , (android.widget.ImageView) bindings[37]
      , (android.widget.ImageView) bindings[25]
      , (android.widget.ImageView) bindings[23]
      , (android.widget.ImageView) bindings[27]
      , (android.widget.ImageView) bindings[21]
      , (android.widget.ImageView) bindings[22]
      , (android.widget.ImageView) bindings[24]
      , (android.widget.ImageView) bindings[26]
      , (android.widget.ImageView) bindings[28]
      , (android.widget.TextView) bindings[11]
      , (com.google.android.material.card.MaterialCardView) bindings[10]
      , (android.widget.TextView) bindings[3]
      , (com.google.android.material.card.MaterialCardView) bindings[2]
      , (com.google.android.material.button.MaterialButton) bindings[18]
      , (android.widget.TextView) bindings[13]
      , (com.google.android.material.card.MaterialCardView) bindings[12]
      );
    // view 20 is mapped and type-checked but not handed to the base binding
    MaterialCardView unusedCard = (MaterialCardView) bindings[20];
    // Clears the tags that mapBindings read to locate each bound view, so a view's tag does not
    // keep that layout marker.
    this.modeView.setTag(null);
    this.firstCard.setTag(null);
    this.secondCard.setTag(null);
    this.eventTypeView.setTag(null);
    this.thirdCard.setTag(null);
    this.summaryView.setTag(null);
    this.fourthCard.setTag(null);
    this.detailView.setTag(null);
    this.fifthCard.setTag(null);
    this.headingView.setTag(null);
    this.sixthCard.setTag(null);
    ((ScrollView) bindings[0]).setTag(null);
    this.searchInput = (com.google.android.material.textfield.TextInputEditText) bindings[1];
    this.searchInput.setTag(null);
    this.optionsContainer = (android.widget.RelativeLayout) bindings[19];
    this.optionsContainer.setTag(null);
    this.titleLabel = (android.widget.TextView) bindings[7];
    this.titleLabel.setTag(null);
    this.subjectView.setTag(null);
    this.seventhCard.setTag(null);
    this.actionButton.setTag(null);
    this.footerView.setTag(null);
    this.eighthCard.setTag(null);
    // Links the root view to this binding.
    setRootTag(root);
    // Schedules the first full binding pass once all view fields are assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Assigns the flags rather than ORing them. Earlier bits are not needed, because every
            // first-level test in executeBindings includes 0x2000.
            mDirtyFlags = 0x2000L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Routes a variable id to its setter and returns false for unknown ids. A value of the wrong
    // type throws ClassCastException from the cast.
    if (134 == variableId) {
      setHeading((java.lang.String) variable);
    }
    else if (53 == variableId) {
      setSummary((java.lang.String) variable);
    }
    else if (33 == variableId) {
      setTitle((java.lang.String) variable);
    }
    else if (8 == variableId) {
      setMode((java.lang.String) variable);
    }
    else if (35 == variableId) {
      // Only stores the pair. No dirty bit is set and no rebind is requested, and executeBindings
      // never reads it.
      this.mPairValue = (Pair) variable;
    }
    else if (105 == variableId) {
      setOnClickListener((android.view.View.OnClickListener) variable);
    }
    else if (180 == variableId) {
      setSubject((java.lang.String) variable);
    }
    else if (61 == variableId) {
      setDetail((java.lang.String) variable);
    }
    else if (50 == variableId) {
      setEventType((com.fenveria.tsf.model.EventType) variable);
    }
    else if (148 == variableId) {
      setVisible((java.lang.Boolean) variable);
    }
    else if (165 == variableId) {
      setFooter((java.lang.String) variable);
    }
    else if (177 == variableId) {
      setObservableText((SharedViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHeading(@Nullable java.lang.String Heading) {
    // Same pattern as every setter below: store the value, set its bit under the lock so
    // executeBindings sees it, notify observers of the property id, then schedule a rebind.
    this.mHeading = Heading;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(134);
    super.requestRebind();
  }
  @Override
  public void setSummary(@Nullable java.lang.String Summary) {
    this.mSummary = Summary;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(53);
    super.requestRebind();
  }
  @Override
  public void setTitle(@Nullable java.lang.String Title) {
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(33);
    super.requestRebind();
  }
  @Override
  public void setMode(@Nullable java.lang.String Mode) {
    this.mMode = Mode;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
    this.mOnClickListener = OnClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(105);
    super.requestRebind();
  }
  @Override
  public void setSubject(@Nullable java.lang.String Subject) {
    this.mSubject = Subject;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(180);
    super.requestRebind();
  }
  @Override
  public void setDetail(@Nullable java.lang.String Detail) {
    this.mDetail = Detail;
    synchronized(this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(61);
    super.requestRebind();
  }
  @Override
  public void setEventType(@Nullable com.fenveria.tsf.model.EventType EventType) {
    this.mEventType = EventType;
    synchronized(this) {
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(50);
    super.requestRebind();
  }
  @Override
  public void setVisible(@Nullable java.lang.Boolean visible) {
    this.mVisible = visible;
    synchronized(this) {
      mDirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(148);
    super.requestRebind();
  }
  @Override
  public void setFooter(@Nullable java.lang.String Footer) {
    this.mFooter = Footer;
    synchronized(this) {
      mDirtyFlags |= 0x800L;
    }
    notifyPropertyChanged(165);
    super.requestRebind();
  }
  @Override
  public void setObservableText(@Nullable SharedViewModel ObservableText) {
    // Bit 0x1000 shares the mask 0x3001 with bit 0x1, so a new view model re-registers the
    // observable and rereads its text.
    this.mobservableText = ObservableText;
    synchronized(this) {
      mDirtyFlags |= 0x1000L;
    }
    notifyPropertyChanged(177);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the ObservableField registered in executeBindings, is tracked. Returning
    // true asks the base to rebind.
    if (localFieldId != 0) {
      return false;
    }
    ObservableField textField = (ObservableField) object;
    // field id 0 stands for any property of the observable
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock. A setter that runs while views are updating then marks a
    // fresh pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Reads every variable once, so a setter running mid-pass cannot mix old and new values in one
    // update.
    java.lang.String heading = mHeading;
    java.lang.String summary = mSummary;
    java.lang.String title = mTitle;
    java.lang.String mode = mMode;
    android.view.View.OnClickListener onClickListener = mOnClickListener;
    java.lang.String subject = mSubject;
    java.lang.String detail = mDetail;
    com.fenveria.tsf.model.EventType eventType = mEventType;
    java.lang.Boolean visible = mVisible;
    java.lang.String footer = mFooter;
    SharedViewModel observableText = mobservableText;

    boolean headingNull = false;
    // Each first-level test fires on the variable's own bit or 0x2000. It records null or non-null
    // in a spare high bit of the local copy, and that bit gates the later steps. For example,
    // heading null sets 0x800000, and non-null sets 0x400000.
    if ((dirtyFlags & 0x2002L) != 0) {
      headingNull = heading == null;
      dirtyFlags |= headingNull ? 0x800000L : 0x400000L;
    }
    boolean summaryNull = false;
    if ((dirtyFlags & 0x2004L) != 0) {
      summaryNull = summary == null;
      dirtyFlags |= summaryNull ? 0x80000000L : 0x40000000L;
    }
    boolean titleNull = false;
    if ((dirtyFlags & 0x2008L) != 0) {
      titleNull = title == null;
      dirtyFlags |= titleNull ? 0x2000000L : 0x1000000L;
    }
    boolean modeNull = false;
    if ((dirtyFlags & 0x2010L) != 0) {
      modeNull = mode == null;
      dirtyFlags |= modeNull ? 0x800000000000L : 0x400000000000L;
    }
    boolean subjectNull = false;
    if ((dirtyFlags & 0x2080L) != 0) {
      subjectNull = subject == null;
      dirtyFlags |= subjectNull ? 0x200000L : 0x100000L;
    }
    boolean detailNull = false;
    if ((dirtyFlags & 0x2100L) != 0) {
      detailNull = detail == null;
      dirtyFlags |= detailNull ? 0x20000000000000L : 0x10000000000000L;
    }
    boolean eventTypeNull = false;
    if ((dirtyFlags & 0x2200L) != 0) {
      eventTypeNull = eventType == null;
      dirtyFlags |= eventTypeNull ? 0x8000L : 0x4000L;
    }
    boolean visibleValue = false;
    int optionsVisibility = 0;
    if ((dirtyFlags & 0x2400L) != 0) {
      // safeUnbox turns a null Boolean into false, so a missing flag hides the options container
      // as INVISIBLE.
      visibleValue = ViewDataBinding.safeUnbox(visible);
      dirtyFlags |= visibleValue ? 0x20000000000L : 0x10000000000L;
      optionsVisibility = visibleValue ? View.VISIBLE : View.INVISIBLE;
    }
    boolean footerNull = false;
    if ((dirtyFlags & 0x2800L) != 0) {
      footerNull = footer == null;
      dirtyFlags |= footerNull ? 0x8000000000L : 0x4000000000L;
    }
    java.lang.String searchText = null;
    if ((dirtyFlags & 0x3001L) != 0) {
      ObservableField textField = observableText != null ? observableText.getText() : null;
      // Registers the current ObservableField as local field 0 so onFieldChange hears its changes.
      // A null view model or null field registers null, and the search text becomes null.
      updateRegistration(0, textField);
      if (textField != null) {
        searchText = (java.lang.String) textField.get();
      }
    }
    // A null heading is replaced by a resource string. The else branch only clears the local,
    // since the matching setText is skipped under the same mask.
    if ((dirtyFlags & 0x2002L) != 0) {
      if (headingNull) {
        heading = headingView.getResources().getString(R.string.end_date);
      }
    } else {
      heading = null;
    }
    if ((dirtyFlags & 0x2008L) != 0) {
      if (titleNull) {
        title = titleLabel.getResources().getString(R.string.title_none);
      }
    } else {
      title = null;
    }
    boolean modeIsN = false;
    // Mode is resolved as a chain in which each failed match enables the next test: non-null, then
    // "n", "c", "s", "e", "i". If none match, the label comes from filter_all.
    if ((dirtyFlags & 0x400000000000L) != 0) {
      modeIsN = mode != null && mode.equals("n");
      dirtyFlags |= modeIsN ? 0x800000000L : 0x400000000L;
    }
    if ((dirtyFlags & 0x2004L) != 0) {
      if (summaryNull) {
        summary = summaryView.getResources().getString(R.string.start_date);
      }
    } else {
      summary = null;
    }
    if ((dirtyFlags & 0x2800L) != 0) {
      if (footerNull) {
        footer = footerView.getResources().getString(R.string.place);
      }
    } else {
      footer = null;
    }
    boolean subjectEmpty = false;
    if ((dirtyFlags & 0x100000L) != 0) {
      subjectEmpty = subject != null && subject.equals("");
      dirtyFlags |= subjectEmpty ? 0x200000000L : 0x100000000L;
    }
    // The category is read only when the non-null bit 0x4000 is set. A null event type is given
    // its resource string below.
    java.lang.String eventTypeText = (dirtyFlags & 0x4000L) != 0 && eventType != null ? eventType.getCategory() : null;
    if ((dirtyFlags & 0x2100L) != 0) {
      if (detailNull) {
        detail = detailView.getResources().getString(R.string.detail_none);
      }
    } else {
      detail = null;
    }
    if ((dirtyFlags & 0x2200L) != 0) {
      if (eventTypeNull) {
        eventTypeText = eventTypeView.getResources().getString(R.string.event_type_none);
      }
    } else {
      eventTypeText = null;
    }
    boolean modeIsC = false;
    if ((dirtyFlags & 0x400000000L) != 0) {
      modeIsC = mode != null && mode.equals("c");
      dirtyFlags |= modeIsC ? 0x8000000L : 0x4000000L;
    }
    boolean subjectIsNmns = false;
    if ((dirtyFlags & 0x100000000L) != 0) {
      subjectIsNmns = subject != null && subject.equals("nmns");
      dirtyFlags |= subjectIsNmns ? 0x80000000000L : 0x40000000000L;
    }
    boolean modeIsS = false;
    if ((dirtyFlags & 0x4000000L) != 0) {
      modeIsS = mode != null && mode.equals("s");
      dirtyFlags |= modeIsS ? 0x200000000000000L : 0x100000000000000L;
    }
    boolean subjectIsNmmst = false;
    if ((dirtyFlags & 0x40000000000L) != 0) {
      subjectIsNmmst = subject != null && subject.equals("nmmst");
      dirtyFlags |= subjectIsNmmst ? 0x2000000000000L : 0x1000000000000L;
    }
    boolean modeIsE = false;
    if ((dirtyFlags & 0x100000000000000L) != 0) {
      modeIsE = mode != null && mode.equals("e");
      dirtyFlags |= modeIsE ? 0x20000L : 0x10000L;
    }
    boolean subjectIsNstm = false;
    if ((dirtyFlags & 0x1000000000000L) != 0) {
      subjectIsNstm = subject != null && subject.equals("nstm");
      dirtyFlags |= subjectIsNstm ? 0x2000000000L : 0x1000000000L;
    }
    boolean subjectIsNtsec = false;
    if ((dirtyFlags & 0x1000000000L) != 0) {
      subjectIsNtsec = subject != null && subject.equals("ntsec");
      dirtyFlags |= subjectIsNtsec ? 0x200000000000L : 0x100000000000L;
    }
    java.lang.String modeText = null;
    // This is the deepest level of the mode chain, reached only when mode is non-null and matched
    // none of "n", "c", "s" or "e".
    if ((dirtyFlags & 0x10000L) != 0) {
      boolean modeIsI = mode != null && mode.equals("i");
      dirtyFlags |= modeIsI ? 0x800000000000000L : 0x400000000000000L;
      modeText = modeIsI ? modeView.getResources().getString(R.string.mode_i) : modeView.getResources().getString(R.string.filter_all);
    }
    // The label blocks run from the deepest level up to the shallowest, and each overwrites
    // modeText only when its own match held. Trace for mode "s": the chain sets 0x4000000 and then
    // 0x200000000000000. The block for 0x100000000000000 clears modeText. The 0x4000000 block
    // writes mode_s, and the shallower blocks keep it because their matches failed.
    if ((dirtyFlags & 0x100000000000000L) != 0) {
      if (modeIsE) {
        modeText = modeView.getResources().getString(R.string.mode_e);
      }
    } else {
      modeText = null;
    }
    if ((dirtyFlags & 0x4000000L) != 0) {
      if (modeIsS) {
        modeText = modeView.getResources().getString(R.string.mode_s);
      }
    } else {
      modeText = null;
    }
    if ((dirtyFlags & 0x400000000L) != 0) {
      if (modeIsC) {
        modeText = modeView.getResources().getString(R.string.mode_c);
      }
    } else {
      modeText = null;
    }
    if ((dirtyFlags & 0x400000000000L) != 0) {
      if (modeIsN) {
        modeText = modeView.getResources().getString(R.string.mode_n);
      }
    } else {
      modeText = null;
    }
    if ((dirtyFlags & 0x2010L) != 0) {
      if (modeNull) {
        modeText = modeView.getResources().getString(R.string.mode_none);
      }
    } else {
      modeText = null;
    }
    // Subject follows the same chain pattern: null, "", "nmns", "nmmst", "nstm", "ntsec", "nmmba",
    // "colleges", "spoffice", "base". Each failed match sets the bit that enables the next
    // comparison.
    boolean subjectIsNmmba = false;
    if ((dirtyFlags & 0x100000000000L) != 0) {
      subjectIsNmmba = subject != null && subject.equals("nmmba");
      dirtyFlags |= subjectIsNmmba ? 0x8000000000000L : 0x4000000000000L;
    }
    boolean subjectIsColleges = false;
    if ((dirtyFlags & 0x4000000000000L) != 0) {
      subjectIsColleges = subject != null && subject.equals("colleges");
      dirtyFlags |= subjectIsColleges ? 0x80000L : 0x40000L;
    }
    boolean subjectIsSpoffice = false;
    if ((dirtyFlags & 0x40000L) != 0) {
      subjectIsSpoffice = subject != null && subject.equals("spoffice");
      dirtyFlags |= subjectIsSpoffice ? 0x20000000L : 0x10000000L;
    }
    java.lang.String subjectText = null;
    // This is the deepest level. A subject that matched nothing earlier gets subject_base for
    // "base" and subject_other for anything else.
    if ((dirtyFlags & 0x10000000L) != 0) {
      boolean subjectIsBase = subject != null && subject.equals("base");
      dirtyFlags |= subjectIsBase ? 0x80000000000000L : 0x40000000000000L;
      subjectText = subjectIsBase ? subjectView.getResources().getString(R.string.subject_base) : subjectView.getResources().getString(R.string.subject_other);
    }
    // As with mode, these blocks go from deepest to shallowest. A match writes its label, and an
    // unreached level resets to null before a shallower match can write. For example, "" reaches
    // only 0x100000, and the filter_all block sets the label.
    if ((dirtyFlags & 0x40000L) != 0) {
      if (subjectIsSpoffice) {
        subjectText = subjectView.getResources().getString(R.string.subject_spoffice);
      }
    } else {
      subjectText = null;
    }
    if ((dirtyFlags & 0x4000000000000L) != 0) {
      if (subjectIsColleges) {
        subjectText = subjectView.getResources().getString(R.string.subject_colleges);
      }
    } else {
      subjectText = null;
    }
    if ((dirtyFlags & 0x100000000000L) != 0) {
      if (subjectIsNmmba) {
        subjectText = subjectView.getResources().getString(R.string.subject_nmmba);
      }
    } else {
      subjectText = null;
    }
    if ((dirtyFlags & 0x1000000000L) != 0) {
      if (subjectIsNtsec) {
        subjectText = subjectView.getResources().getString(R.string.subject_ntsec);
      }
    } else {
      subjectText = null;
    }
    if ((dirtyFlags & 0x1000000000000L) != 0) {
      if (subjectIsNstm) {
        subjectText = subjectView.getResources().getString(R.string.subject_nstm);
      }
    } else {
      subjectText = null;
    }
    if ((dirtyFlags & 0x40000000000L) != 0) {
      if (subjectIsNmmst) {
        subjectText = subjectView.getResources().getString(R.string.subject_nmmst);
      }
    } else {
      subjectText = null;
    }
    if ((dirtyFlags & 0x100000000L) != 0) {
      if (subjectIsNmns) {
        subjectText = subjectView.getResources().getString(R.string.subject_nmns);
      }
    } else {
      subjectText = null;
    }
    if ((dirtyFlags & 0x100000L) != 0) {
      if (subjectEmpty) {
        subjectText = subjectView.getResources().getString(R.string.filter_all);
      }
    } else {
      subjectText = null;
    }
    long subjectDirty = dirtyFlags & 0x2080L;
    // A null subject ends up with subject_other, the same label as an unknown non-empty code.
    if (subjectDirty != 0) {
      if (subjectNull) {
        subjectText = subjectView.getResources().getString(R.string.subject_other);
      }
    } else {
      subjectText = null;
    }

    if ((dirtyFlags & 0x2010L) != 0) {
      TextViewBindingAdapter.setText(this.modeView, modeText);
    }
    // One listener serves all eight cards and the action button. A null listener detaches it from
    // each of them.
    if ((dirtyFlags & 0x2040L) != 0) {
      this.firstCard.setOnClickListener(onClickListener);
      this.secondCard.setOnClickListener(onClickListener);
      this.thirdCard.setOnClickListener(onClickListener);
      this.fourthCard.setOnClickListener(onClickListener);
      this.fifthCard.setOnClickListener(onClickListener);
      this.sixthCard.setOnClickListener(onClickListener);
      this.seventhCard.setOnClickListener(onClickListener);
      this.actionButton.setOnClickListener(onClickListener);
      this.eighthCard.setOnClickListener(onClickListener);
    }
    if ((dirtyFlags & 0x2200L) != 0) {
      TextViewBindingAdapter.setText(this.eventTypeView, eventTypeText);
    }
    if ((dirtyFlags & 0x2004L) != 0) {
      TextViewBindingAdapter.setText(this.summaryView, summary);
    }
    if ((dirtyFlags & 0x2100L) != 0) {
      TextViewBindingAdapter.setText(this.detailView, detail);
    }
    if ((dirtyFlags & 0x2002L) != 0) {
      TextViewBindingAdapter.setText(this.headingView, heading);
    }
    if ((dirtyFlags & 0x3001L) != 0) {
      TextViewBindingAdapter.setText(this.searchInput, searchText);
    }
    // Only a full rebind attaches the watcher. Later text changes from bit 0x1 or 0x1000 reset the
    // text without re-adding it.
    if ((dirtyFlags & 0x2000L) != 0) {
      TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, textWatcher);
    }
    // The visibility is set directly first, then the view and the flag are passed to
    // AppUtils.animateVisibility.
    if ((dirtyFlags & 0x2400L) != 0) {
      this.optionsContainer.setVisibility(optionsVisibility);
      AppUtils.animateVisibility(this.optionsContainer, visibleValue, null);
    }
    if ((dirtyFlags & 0x2008L) != 0) {
      TextViewBindingAdapter.setText(this.titleLabel, title);
    }
    if (subjectDirty != 0) {
      TextViewBindingAdapter.setText(this.subjectView, subjectText);
    }
    if ((dirtyFlags & 0x2800L) != 0) {
      TextViewBindingAdapter.setText(this.footerView, footer);
    }
  }

    // Variables this binding stores and reads; its base does not declare them.
    public java.lang.String mDetail;
    public com.fenveria.tsf.model.EventType mEventType;
    public java.lang.String mFooter;
    public java.lang.String mHeading;
    public java.lang.String mMode;
    public android.view.View.OnClickListener mOnClickListener;
    /**
     * It is written only by setVariable id 35 and setPairValue, and it is never read while binding
     * views.
     */
    public Pair mPairValue;
    public java.lang.String mSubject;
    public java.lang.String mSummary;
    public java.lang.String mTitle;
    public java.lang.Boolean mVisible;

    /**
     * These getters return the stored values as last set. They do not return the resource
     * fallbacks shown in the views.
     */
    public java.lang.String getHeading() { return mHeading; }
    public java.lang.String getSummary() { return mSummary; }
    public java.lang.String getTitle() { return mTitle; }
    public java.lang.String getMode() { return mMode; }
    public java.lang.String getSubject() { return mSubject; }
    public java.lang.String getDetail() { return mDetail; }
    public java.lang.String getFooter() { return mFooter; }
    public com.fenveria.tsf.model.EventType getEventType() { return mEventType; }
    public Pair getPairValue() { return mPairValue; }
    /**
     * Unlike the other setters, this stores the value without a dirty bit, a property notification
     * or a rebind.
     */
    public void setPairValue(Pair pairValue) { mPairValue = pairValue; }
}
