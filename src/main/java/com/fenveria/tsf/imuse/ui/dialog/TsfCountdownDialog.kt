/*
 * Shows an event notice with its date range and a countdown in months, days, hours and minutes
 * until the start date. onViewCreated binds the view fields, colours each label's first letter,
 * copies title, content and link text from the arguments, then parses the dates on an IO coroutine
 * and posts the results back to the views on the main dispatcher. The startTime and endTime
 * arguments are expected as yyyy-MM-dd; an unparsable date blanks the range, and an unparsable or
 * past start shows all zeros.
 */
package com.fenveria.tsf.imuse.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController

import com.fenveria.tsf.imuse.R

import app.event.DialogButtonListener

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class TsfCountdownDialog : DialogFragment() {

    /**
     * View references filled in onViewCreated; they are nullable, so every write goes through ?.
     * and a missing id is skipped instead of crashing.
     */
    var titleView: TextView? = null
    var contentView: TextView? = null
    var dateView: TextView? = null
    var monthCountView: TextView? = null
    var dayCountView: TextView? = null
    var hoursCountView: TextView? = null
    var minutesCountView: TextView? = null
    var monthLabelView: TextView? = null
    var dayLabelView: TextView? = null
    var hoursLabelView: TextView? = null
    var minutesLabelView: TextView? = null
    var startUrlTitleView: TextView? = null
    var closeLayout: ConstraintLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, android.R.style.Theme_Light_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return LayoutInflater.from(context).inflate(R.layout.dialog_tsf_countdown, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        titleView = view.findViewById(R.id.tv_title)
        contentView = view.findViewById(R.id.tv_content)
        dateView = view.findViewById(R.id.tv_date)
        monthCountView = view.findViewById(R.id.tv_month)
        dayCountView = view.findViewById(R.id.tv_day)
        hoursCountView = view.findViewById(R.id.tv_hours)
        minutesCountView = view.findViewById(R.id.tv_minutes)
        monthLabelView = view.findViewById(R.id.tv_month_label)
        dayLabelView = view.findViewById(R.id.tv_day_label)
        hoursLabelView = view.findViewById(R.id.tv_hours_label)
        minutesLabelView = view.findViewById(R.id.tv_minutes_label)
        startUrlTitleView = view.findViewById(R.id.tv_start_url_title)
        closeLayout = view.findViewById(R.id.btn_close)

        // The font tag colours only the first letter of each unit label.
        monthLabelView?.text =
            HtmlCompat.fromHtml("<font color='#e32936'>M</font>onth", HtmlCompat.FROM_HTML_MODE_LEGACY)
        dayLabelView?.text =
            HtmlCompat.fromHtml("<font color='#e32936'>D</font>ay", HtmlCompat.FROM_HTML_MODE_LEGACY)
        hoursLabelView?.text =
            HtmlCompat.fromHtml("<font color='#e32936'>H</font>ours", HtmlCompat.FROM_HTML_MODE_LEGACY)
        minutesLabelView?.text =
            HtmlCompat.fromHtml("<font color='#e32936'>M</font>inutes", HtmlCompat.FROM_HTML_MODE_LEGACY)

        titleView?.text = arguments?.getString("title")
        contentView?.text = arguments?.getString("content")
        startUrlTitleView?.text = arguments?.getString("startUrlTitle")

        GlobalScope.launch(Dispatchers.IO) {
            // Stays empty if either date fails to parse, so the date view is cleared rather than
            // left with its layout text.
            var dateRange = ""

            try {
                val startTimeString = arguments?.getString("startTime")
                val endTimeString = arguments?.getString("endTime")

                val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                // A null or malformed string throws here, and the catch leaves dateRange empty.
                val startDate: Date = dateFormat.parse(startTimeString)
                val endDate: Date = dateFormat.parse(endTimeString)
                // Reuses the parser as the formatter; EEE adds the locale's short day name in
                // parentheses.
                dateFormat.applyPattern("yyyy/MM/dd(EEE)")
                // Drop the week marker from localized day names
                var formattedStartTime = dateFormat.format(startDate).replace("\u9031", "")
                val formattedEndTime = dateFormat.format(endDate).replace("\u9031", "")
                dateRange = "${getString(R.string.config_tsf_start_date)}${formattedStartTime} \uff5e $formattedEndTime"
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Zero means no usable start time, which falls through to the all-zero countdown
            // below.
            var startTimeMill: Long = 0
            try {
                var startTimeString = arguments?.getString("startTime")
                var startTime: Date? = null
                var dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                if (startTimeString != null) {
                    startTime = dateFormat.parse(startTimeString)
                    startTimeMill = startTime.time
                }
            } catch (e: Exception) {
            }

            // A month is counted as 30 days
            val countdownTime = if (startTimeMill > System.currentTimeMillis()) {
                // Remaining milliseconds; the clock is read again here, so it can be a few
                // milliseconds later than the check above.
                val countdownDuration = startTimeMill - System.currentTimeMillis()
                // Int constants are enough up to a day, since 1000*60*60*24 is 86,400,000.
                val minutes = (countdownDuration / (1000 * 60)) % 60
                val hours = (countdownDuration / (1000 * 60 * 60)) % 24
                val days = (countdownDuration / (1000 * 60 * 60 * 24)) % 30
                // The 1000L keeps this in Long: 1000*60*60*24*30 is 2,592,000,000, past
                // Int.MAX_VALUE of 2,147,483,647. Example: 45 days 3 hours 20 minutes ahead gives
                // months 1, days 15, hours 3 and minutes 20, shown as 01, 15, 03, 20.
                val months = countdownDuration / (1000L * 60 * 60 * 24 * 30)
                CountdownTime(
                    String.format("%02d", months),
                    String.format("%02d", days),
                    String.format("%02d", hours),
                    String.format("%02d", minutes),
                )
            } else {
                CountdownTime(
                    "00",
                    "00",
                    "00",
                    "00",
                )
            }

            // Views may only be touched on the main thread, so the results are handed to
            // Dispatchers.Main.
            GlobalScope.launch(Dispatchers.Main) {
                dateView?.text = dateRange
                monthCountView?.text = countdownTime.months
                dayCountView?.text = countdownTime.days
                hoursCountView?.text = countdownTime.hours
                minutesCountView?.text = countdownTime.minutes
            }
        }

        // Falls back to a fixed address when startUrl is not supplied.
        val startUrl = arguments?.getString("startUrl") ?: "https://event.example/"
        startUrlTitleView?.setOnClickListener(DialogButtonListener(1, startUrl, this))
        closeLayout?.setOnClickListener {
            // Closing pops this dialog off the navigation back stack.
            findNavController().navigateUp()
        }
    }

    fun setClickListener(listener: View.OnClickListener) {
    }
}
