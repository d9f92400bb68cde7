package app.event

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

/**
 * Hands the date range confirmed in a picker to the wrapped function; kind tells the pickers apart.
 */
class DateRangeAdapterListener(val kind: Int, val function: Function1<Any?, Any?>) :
    MaterialPickerOnPositiveButtonClickListener<Any?> {
    override fun onPositiveButtonClick(selection: Any?) {
        function(selection)
    }
}
