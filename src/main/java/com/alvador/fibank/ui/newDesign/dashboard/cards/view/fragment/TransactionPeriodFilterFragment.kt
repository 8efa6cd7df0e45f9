/*
 * Lets the user pick a start and end date for a card's transaction list and hands the range to the
 * fragment given in the constructor. Two inline DatePickers share one slot: tapping the start or
 * end label shows one and hides the other, and the week and month radio buttons write their preset
 * only into whichever picker is visible. fromDate and toDate hold the picked values as text, and
 * the end picker's minimum date is derived by parsing fromDate. Apply sends the two label texts
 * and the card reference as arguments to the target fragment and switches to it through
 * MainActivityNewDesign.
 */
package com.alvador.fibank.ui.newDesign.dashboard.cards.view.fragment

import android.app.DatePickerDialog.OnDateSetListener
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.databinding.ActivityPeriodFilterFortransactionBinding
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * fragment is the destination opened on Apply; the same instance is reused, so its arguments are
 * overwritten each time Apply runs.
 */
class TransactionPeriodFilterFragment(var fragment: Fragment) : FibFragment() {

    private var dateSetListener: OnDateSetListener? = null
    private val cal = Calendar.getInstance()
    /**
     * Chooses which value dateSetListener writes: 1 means the start date, any other value the end
     * date.
     */
    private var dateFlag = 0

    /**
     * Both start as the session's server date text and are later replaced by yyyy-MM-dd text,
     * unpadded y-M-d text or ISO date-time text, depending on which control set them last.
     */
    private lateinit var fromDate: String
    private lateinit var toDate: String

    /**
     * Forwarded unchanged on Apply; it stays empty when the fragment has no arguments.
     */
    private var currentCardRef: String = ""

    private lateinit var mBinding: ActivityPeriodFilterFortransactionBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without the container; every later requireView() lookup resolves inside this
        // root.
        mBinding = ActivityPeriodFilterFortransactionBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fromDate = ConfigBeans.getInstance().sessionManager.serverDate.toString()
        toDate = ConfigBeans.getInstance().sessionManager.serverDate.toString()

        // When arguments exist but lack the key, the string template turns the null into the text
        // "null".
        if (arguments != null) currentCardRef = "${requireArguments().getString("currentCardRef")}"


        val postFormatter: DateFormat = SimpleDateFormat("yyyy")

        val postFormatter1: DateFormat = SimpleDateFormat("MM")
        val postFormatter2 = SimpleDateFormat("dd")

        // Both labels open on today's date, zero-padded, e.g. 5 March 2024 shows as 2024-03-05.
        val inputDD = postFormatter2.format(cal.getTime())
        val inputMM = postFormatter1.format(cal.getTime())
        val inputYYYY = postFormatter.format(cal.getTime())

        requireView().findViewById<TextView>(R.id.tvfromdate).setText(inputYYYY + '-'+ inputMM+'-'+inputDD)

        val postFormatter3 = SimpleDateFormat("dd")

        val postFormatter4: DateFormat = SimpleDateFormat("MM")

        val postFormatter5: DateFormat = SimpleDateFormat("yyyy")

        val outputDD = postFormatter3.format(cal.getTime())
        val outputMM = postFormatter4.format(cal.getTime())
        val outputYYYY = postFormatter5.format(cal.getTime())


        requireView().findViewById<TextView>(R.id.tvenddate).setText(outputYYYY + '-'+ outputMM+'-'+outputDD)
//////////////////////////  DATE PICKER   ////////////////////////////
        dateSetListener = OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            cal[Calendar.YEAR] = year
            cal[Calendar.MONTH] = monthOfYear
            cal[Calendar.DAY_OF_MONTH] = dayOfMonth
            val myFormat = "yyyy-MM-dd"
            val sdf = SimpleDateFormat(myFormat, Locale.getDefault())
            // Formats with yyyy-MM-dd, so a picked 5 March 2024 becomes 2024-03-05 in the chosen
            // label and field.
            if (dateFlag == 1) {
                fromDate = sdf.format(cal.getTime())
                requireView().findViewById<TextView>(R.id.tvfromdate).setText(fromDate)
            } else {
                toDate = sdf.format(cal.getTime())
                requireView().findViewById<TextView>(R.id.tvenddate).setText(toDate)
            }
        }
        requireView().findViewById<RadioButton>(R.id.rb_thisweek).setOnClickListener {
            requireView().findViewById<RadioButton>(R.id.rb_thisweek).isChecked = true
            requireView().findViewById<RadioButton>(R.id.rb_thismonth).isChecked = false

            val calWeek = Calendar.getInstance()
            // Moves to Monday inside the current week as the locale defines it; where weeks begin
            // on Sunday, Sunday 10 March 2024 gives Monday 11 March.
            calWeek[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
            val mondayDate = calWeek.getTime()


            val postFormatter: DateFormat = SimpleDateFormat("yyyy")
            val postFormatter1: DateFormat = SimpleDateFormat("MM")
            val postFormatter2 = SimpleDateFormat("dd")

            val inputDD = postFormatter2.format(mondayDate)
            val inputMM = postFormatter1.format(mondayDate)
            val inputYYYY = postFormatter.format(mondayDate)


            // Only the visible picker gets the preset, and the month is lowered by one because
            // DatePicker months are zero-based.
            if (requireView().findViewById<DatePicker>(R.id.date_picker_from_date).visibility == View.VISIBLE) {

                requireView().findViewById<DatePicker>(R.id.date_picker_from_date).updateDate(inputYYYY.toInt(), inputMM.toInt()-1, inputDD.toInt())

                requireView().findViewById<TextView>(R.id.tvfromdate).setText(inputYYYY + '-'+ inputMM+'-'+inputDD)
                fromDate = inputYYYY + '-'+ inputMM+'-'+inputDD
            } else if (requireView().findViewById<DatePicker>(R.id.date_picker_to_date).visibility == View.VISIBLE) {

                requireView().findViewById<DatePicker>(R.id.date_picker_to_date).updateDate(inputYYYY.toInt(), inputMM.toInt()-1, inputDD.toInt())

                requireView().findViewById<TextView>(R.id.tvenddate).setText(inputYYYY + '-'+ inputMM+'-'+inputDD)

                toDate = inputYYYY + '-'+ inputMM+'-'+inputDD
            }
        }
        requireView().findViewById<RadioButton>(R.id.rb_thismonth).setOnClickListener {
            requireView().findViewById<RadioButton>(R.id.rb_thisweek).isChecked = false
            requireView().findViewById<RadioButton>(R.id.rb_thismonth).isChecked = true
            // toDate first takes the ISO text of now, e.g. 2024-03-15T10:20:30.123; only the
            // end-picker branch below replaces it.
            val today = LocalDateTime.now().toString()
            toDate = today

            val postFormatter1: DateFormat = SimpleDateFormat("MM")

            val postFormatter: DateFormat = SimpleDateFormat("yyyy")


            val date = Date()

            val inputMM = postFormatter1.format(date)
            val inputYYYY = postFormatter.format(date)


            if (requireView().findViewById<DatePicker>(R.id.date_picker_from_date).visibility == View.VISIBLE) {

                // Jumps to the first of the current month; March 2024 gives label and value
                // 2024-03-01.
                requireView().findViewById<DatePicker>(R.id.date_picker_from_date).updateDate(inputYYYY.toInt(),inputMM.toInt() - 1,  1)

                requireView().findViewById<TextView>(R.id.tvfromdate).setText(inputYYYY + '-'+ inputMM+'-'+'0'+'1')
                fromDate = inputYYYY + '-'+ inputMM+'-'+'0'+'1'
            } else if (requireView().findViewById<DatePicker>(R.id.date_picker_to_date).visibility == View.VISIBLE) {

                requireView().findViewById<DatePicker>(R.id.date_picker_to_date).updateDate(inputYYYY.toInt(),inputMM.toInt() - 1,  1)
                requireView().findViewById<TextView>(R.id.tvenddate).setText(inputYYYY + '-'+ inputMM+'-'+'0'+'1')

                toDate = inputYYYY + '-'+ inputMM+'-'+'0'+'1'
            }
        }


        // Re-initialising the start picker replaces the day-padding listener from the initial
        // setup with one that pads nothing, so a pick of 5 March then shows 2024-3-5.
        requireView().findViewById<TextView>(R.id.tvfromdate).setOnClickListener {


            requireView().findViewById<DatePicker>(R.id.date_picker_from_date).setVisibility(View.VISIBLE)
            requireView().findViewById<DatePicker>(R.id.date_picker_to_date).setVisibility(View.GONE)
            val calendar = Calendar.getInstance()
            requireView().findViewById<DatePicker>(R.id.date_picker_from_date).init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)) { view, year, monthOfYear, dayOfMonth ->
                fromDate = "" + year + "-" + (monthOfYear + 1) + "-" + dayOfMonth
                requireView().findViewById<TextView>(R.id.tvfromdate).setText("" +year + "-" + (monthOfYear + 1) + "-" +dayOfMonth)
            }
        }

        // Initial state: the start picker is shown with today's date, and its listener pads only
        // the day, so 5 March displays 2024-3-05 while fromDate holds 2024-3-5.
        requireView().findViewById<DatePicker>(R.id.date_picker_from_date).setVisibility(View.VISIBLE)
        requireView().findViewById<DatePicker>(R.id.date_picker_to_date).setVisibility(View.GONE)
        val calendar = Calendar.getInstance()
        requireView().findViewById<DatePicker>(R.id.date_picker_from_date).init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)) { view, year, monthOfYear, dayOfMonth ->
            fromDate = "" + year + "-" + (monthOfYear + 1) + "-" + dayOfMonth
            if(dayOfMonth.toString().length < 2) {
                requireView().findViewById<TextView>(R.id.tvfromdate).setText("" + year + "-" + (monthOfYear + 1) + "-" + '0'+dayOfMonth)
            } else {
                requireView().findViewById<TextView>(R.id.tvfromdate).setText("" +year + "-" + (monthOfYear + 1) + "-" +dayOfMonth)
            }
        }

        requireView().findViewById<TextView>(R.id.tvenddate).setOnClickListener {

            requireView().findViewById<DatePicker>(R.id.date_picker_from_date).setVisibility(View.GONE)
            requireView().findViewById<DatePicker>(R.id.date_picker_to_date).setVisibility(View.VISIBLE)
            // Logs the start value that is about to be parsed for the end picker's minimum.
            Log.e("devlog",fromDate)
            val calendar = Calendar.getInstance()
            var d1: Date? = null
            // the start date is parsed first as a server date string, then as a picked date
            try {
                val sdf = SimpleDateFormat("EEE Mth dd 't' hh:mm:ss 'z' yyyy")
                d1= sdf.parse(fromDate.replace("GMT","UTC"))
            } catch (dex: Exception) {
                Log.e("devlog",dex.toString())
                d1 = null
            }
            // The second parse replaces d1 only when it succeeds; when it fails, d1 keeps the
            // result of the first attempt.
            try {

                val sdf = SimpleDateFormat("yyyy-M-dd")
                d1= sdf.parse(fromDate)
            } catch (dex: Exception) {  }

            // Stops the end picker from offering dates before the start; one of the two parses
            // must succeed, or the !! throws.
            requireView().findViewById<DatePicker>(R.id.date_picker_to_date).setMinDate(d1!!.time)

            // The end picker always reopens on today, and its listener pads the day but not the
            // month, e.g. 2024-3-07.
            requireView().findViewById<DatePicker>(R.id.date_picker_to_date).init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)) { view, year, monthOfYear, dayOfMonth ->
                toDate = "" + year + "-" + (monthOfYear + 1) + "-" + dayOfMonth
                if(dayOfMonth.toString().length < 2) {
                    requireView().findViewById<TextView>(R.id.tvenddate).setText("" + year + "-" + (monthOfYear + 1) + "-" + '0'+dayOfMonth)
                } else {
                    requireView().findViewById<TextView>(R.id.tvenddate).setText("" +year + "-" + (monthOfYear + 1) + "-" +dayOfMonth)
                }
            }
        }

        requireView().findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            // Leaves through the activity's back handling without sending anything to the target
            // fragment.
            requireActivity().onBackPressed()
        }

        requireView().findViewById<TextView>(R.id.tvApply).setOnClickListener {
              // Apply does nothing unless the host activity is MainActivityNewDesign.
              if (activity is MainActivityNewDesign) {
                  val destFragment = fragment
                  val bundle = Bundle()
                  // The label texts are sent rather than fromDate and toDate, so the format passed
                  // is whatever was last displayed, padded or not.
                  bundle.putString("FROMDATE",  "${requireView().findViewById<TextView>(R.id.tvfromdate).text.toString()}")
                  bundle.putString("TODATE",  "${requireView().findViewById<TextView>(R.id.tvenddate).text.toString()}")
                  bundle.putString("currentCardRef",  currentCardRef)
                  // Replaces any arguments the target fragment already had before switching to it.
                  destFragment.arguments = bundle

                  (activity as MainActivityNewDesign).switchContent(destFragment, true, destFragment.javaClass.name)
              }
        }
    }
}
