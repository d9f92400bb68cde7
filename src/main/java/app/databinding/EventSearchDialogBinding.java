/*
 * Holds the filter dialog's chosen values and shows them on its buttons. Option lists are only
 * stored and handed back through several alias getters; no view reads them. Each selection or
 * setting method stores its value and calls changed(), which sets the dirty bit, announces the
 * property id and schedules a rebind. executeBindings then rewrites every button text, the keyword
 * input, the loading view and the click listener together. The keyword is an ObservableField
 * registered as local field 0, so a change made to it elsewhere also marks the binding dirty.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.event.MultiplexCallback;

import com.fenveria.tsf.BR;
import com.fenveria.tsf.R;
import com.fenveria.tsf.emnu.HouseType;
import com.fenveria.tsf.model.EventType;

import java.util.ArrayList;

/**
 * Binding of layout/event_search_dialog.xml, the event filter dialog: a menu button and anchor per
 * filter (event type, date, area, sort, tag, sensor, search), confirm and cancel, and the keyword
 * input. Its variables are the option lists the dialog's observers fill (event types; language,
 * target, fee and form values), the choice made in each menu, the keyword field, the house type,
 * the click listener and the loading flag.
 */
public class EventSearchDialogBinding extends ViewDataBinding {
  /** Bit 0x1: a full rebind is pending. */
  public long mDirtyFlags = -1L;

  @NonNull
  public final TextView eventButton;
  @NonNull
  public final View eventAnchor;
  @NonNull
  public final TextView dateButton;
  @NonNull
  public final TextView areaButton;
  @NonNull
  public final View areaAnchor;
  @NonNull
  public final TextView sortButton;
  @NonNull
  public final View sortAnchor;
  @NonNull
  public final TextView tagButton;
  @NonNull
  public final View tagAnchor;
  @NonNull
  public final TextView sensorButton;
  @NonNull
  public final View sensorAnchor;
  @NonNull
  public final TextView searchButton;
  @NonNull
  public final View searchAnchor;
  @NonNull
  public final View confirmButton;
  @NonNull
  public final View cancelButton;
  @NonNull
  public final EditText searchInput;
  @NonNull
  public final View loadingView;

  /** Writes the keyword typed into searchInput back into the keyword field. */
  private final MultiplexCallback searchInputTextChanged = new MultiplexCallback(this, 0);

  private ArrayList<EventType> eventTypes;
  private ArrayList<String> langItems;
  private ArrayList<String> targetItems;
  private ArrayList<String> feeItems;
  private ArrayList<String> formItems;
  private EventType selectedEventType;
  private String sLang;
  private String target;
  private String fee;
  private String form;
  private String area;
  private String dateRange;
  private ObservableField<String> keyword;
  private HouseType houseType;
  private View.OnClickListener onClickListener;
  private Boolean showLoading;

  public EventSearchDialogBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // Reserves one local observable slot, used by the keyword field registered in setKeyword.
    super(bindingComponent, root, 1);
    // The scan result is discarded and each view is looked up by id below, so every one of these
    // ids must exist in the layout for the non-null fields to hold.
    ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);
    eventButton = root.findViewById(R.id.event_button);
    eventAnchor = root.findViewById(R.id.event_anchor);
    dateButton = root.findViewById(R.id.date_button);
    areaButton = root.findViewById(R.id.area_button);
    areaAnchor = root.findViewById(R.id.area_anchor);
    sortButton = root.findViewById(R.id.sort_button);
    sortAnchor = root.findViewById(R.id.sort_anchor);
    tagButton = root.findViewById(R.id.tag_button);
    tagAnchor = root.findViewById(R.id.tag_anchor);
    sensorButton = root.findViewById(R.id.sensor_button);
    sensorAnchor = root.findViewById(R.id.sensor_anchor);
    searchButton = root.findViewById(R.id.search_button);
    searchAnchor = root.findViewById(R.id.search_anchor);
    confirmButton = root.findViewById(R.id.confirm_button);
    cancelButton = root.findViewById(R.id.cancel_button);
    searchInput = root.findViewById(R.id.search_input);
    loadingView = root.findViewById(R.id.loading_view);
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /** Event types for the event type menu. */
  public ArrayList<EventType> getEventTypes() {
    return eventTypes;
  }

  public ArrayList<EventType> getEventTypeOptions() {
    return eventTypes;
  }

  public void setEventTypeOptions(ArrayList<EventType> eventTypes) {
    // Stores the list only; no dirty bit or change notice follows, since the pass reads none of
    // the option lists.
    this.eventTypes = eventTypes;
  }

  /** Language services: the search menu's items. */
  public ArrayList<String> getFirstFilterOptions() {
    return langItems;
  }

  public void setFirstFilterOptions(ArrayList<String> items) {
    langItems = items;
  }

  public ArrayList<String> getTitles() {
    // These are aliases of the same list: getFirstFilterOptions, getTitles and getSearchItems all
    // return langItems, just as the targets, fees and forms each have three getters.
    return langItems;
  }

  public ArrayList<String> getSearchItems() {
    return langItems;
  }

  /** Targets: the tag menu's items. */
  public ArrayList<String> getSecondFilterOptions() {
    return targetItems;
  }

  public void setSecondFilterOptions(ArrayList<String> items) {
    targetItems = items;
  }

  public ArrayList<String> getTargets() {
    return targetItems;
  }

  public ArrayList<String> getTagItems() {
    return targetItems;
  }

  /** Fees: the sort menu's items. */
  public ArrayList<String> getThirdFilterOptions() {
    return feeItems;
  }

  public void setThirdFilterOptions(ArrayList<String> items) {
    feeItems = items;
  }

  public ArrayList<String> getFees() {
    return feeItems;
  }

  public ArrayList<String> getSortItems() {
    return feeItems;
  }

  /** Forms: the sensor menu's items. */
  public ArrayList<String> getFourthFilterOptions() {
    return formItems;
  }

  public void setFourthFilterOptions(ArrayList<String> items) {
    formItems = items;
  }

  public ArrayList<String> getForms() {
    return formItems;
  }

  public ArrayList<String> getSensorItems() {
    return formItems;
  }

  public EventType getSelectedEventType() {
    return selectedEventType;
  }

  public void selectEventType(EventType eventType) {
    // The pass shows the type's category on eventButton, but only while a type is selected.
    selectedEventType = eventType;
    changed(BR.eventType);
  }

  public String getSLang() {
    return sLang;
  }

  public void selectSearch(String value) {
    // The search menu's choice is held as sLang and shown on searchButton; likewise tag maps to
    // target, sort to fee and sensor to form.
    sLang = value;
    changed(BR.s_lang);
  }

  public String getTarget() {
    return target;
  }

  public void selectTag(String value) {
    target = value;
    changed(BR.target);
  }

  public String getFee() {
    return fee;
  }

  public void selectSort(String value) {
    fee = value;
    changed(BR.fee);
  }

  public String getForm() {
    return form;
  }

  public void selectSensor(String value) {
    form = value;
    changed(BR.form);
  }

  public String getArea() {
    return area;
  }

  public void selectArea(String value) {
    area = value;
    changed(BR.area);
  }

  public String getDateRange() {
    return dateRange;
  }

  public void setDateRange(String value) {
    dateRange = value;
    changed(BR.dateRange);
  }

  public ObservableField<String> getTextField() {
    return keyword;
  }

  public void setKeyword(ObservableField<String> keyword) {
    // Registers the new field in slot 0 before storing it, which drops the watch on any earlier
    // field; from then on, a change inside the field reaches onFieldChange with slot 0. A null
    // field clears the registration.
    updateRegistration(0, keyword);
    this.keyword = keyword;
    changed(BR.keyword);
  }

  public void setUiState(HouseType houseType) {
    this.houseType = houseType;
    changed(BR.houseType);
  }

  public void setOnClickListener(View.OnClickListener listener) {
    onClickListener = listener;
    changed(BR.onClickListener);
  }

  /** Shows the loading view while the dialog's options are still being collected. */
  public void setShowFilter(Boolean loading) {
    showLoading = loading;
    changed(BR.showLoading);
  }

  public void onResult(Boolean loading) {
    // Has the same effect as setShowFilter.
    setShowFilter(loading);
  }

  private void changed(int fieldId) {
    synchronized(this) {
      // OR keeps the bit if it is already set; the single bit still means the whole dialog
      // rebinds.
      mDirtyFlags |= 0x1L;
    }
    // Property observers hear the given id before the rebind is requested.
    notifyPropertyChanged(fieldId);
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts five ids; the other selections and the keyword are refused here and must go through
    // their own methods. A value of the wrong type throws ClassCastException at the cast.
    if (BR.houseType == variableId) {
      setUiState((HouseType) variable);
    } else if (BR.onClickListener == variableId) {
      setOnClickListener((View.OnClickListener) variable);
    } else if (BR.showLoading == variableId) {
      setShowFilter((Boolean) variable);
    } else if (BR.dateRange == variableId) {
      setDateRange((String) variable);
    } else if (BR.area == variableId) {
      selectArea((String) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the keyword field; returning true lets the library schedule a rebind, so the input
    // shows the new text.
    if (localFieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // All nine views get the same listener; a null listener removes it from all of them.
    View[] clickable = {eventButton, dateButton, areaButton, sortButton, tagButton, sensorButton,
        searchButton, confirmButton, cancelButton};
    for (View view : clickable) {
      view.setOnClickListener(onClickListener);
    }
    // Without a selection, eventButton keeps whatever text it had; the other buttons are set even
    // to null, which empties them.
    if (selectedEventType != null) {
      TextViewBindingAdapter.setText(eventButton, selectedEventType.getCategory());
    }
    TextViewBindingAdapter.setText(dateButton, dateRange);
    TextViewBindingAdapter.setText(areaButton, area);
    TextViewBindingAdapter.setText(searchButton, sLang);
    TextViewBindingAdapter.setText(tagButton, target);
    TextViewBindingAdapter.setText(sortButton, fee);
    TextViewBindingAdapter.setText(sensorButton, form);
    // The library setter skips text equal to what the input already shows, so writing the keyword
    // back while typing does not reset the cursor.
    TextViewBindingAdapter.setText(searchInput, keyword != null ? keyword.get() : null);
    // Each pass attaches the watcher again; its last argument is called when the text changes, so
    // searchInputTextChanged hears every edit.
    TextViewBindingAdapter.setTextWatcher(searchInput, null, null, null, searchInputTextChanged);
    // safeUnbox turns null into false, so an unset flag hides the loading view.
    loadingView.setVisibility(ViewDataBinding.safeUnbox(showLoading) ? View.VISIBLE : View.GONE);
  }
}
