/*
 * Dialog that lets the user pick a month and year for a card. Callers configure it before it is
 * shown: setInitialYear and setInitialMonth preset the picker, and setOnDateChosenListener
 * registers the callback. When the view is created, bindViews applies the presets, blocks dates
 * before the current moment, hides the day column and wires the buttons. OK dismisses the dialog
 * and reports the picker's month and year to the listener, while Cancel only dismisses.
 */
package com.alvador.fibank.ui.widget

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.DatePicker
import android.widget.NumberPicker
import androidx.fragment.app.DialogFragment
import com.alvador.fibank.R
import java.util.Calendar

class CardDatePickerFragment: DialogFragment() {

    private var onDateChosenListener: OnDateChosenListener? = null

    /**
     * These are stored as strings and parsed with Integer.parseInt in bindViews, so they must hold
     * plain integers; a non-numeric value throws NumberFormatException.
     */
    private var initialYear: String? = null
    private var initialMonth: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is set on the hosting activity, not on this dialog.
        activity?.let {
            it.setTheme(R.style.Theme_AppCompat_Light_Dialog_MinWidth)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.card_date_picker_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
    }

    fun setOnDateChosenListener(listener:  OnDateChosenListener) {
        onDateChosenListener = listener
    }

    fun setInitialYear(year: String?) {
        this.initialYear = year
    }

    fun setInitialMonth(month: String?) {
        this.initialMonth = month
    }

    private fun bindViews() {
        val date = Calendar.getInstance()
        // Presets apply only when both values are set. The month goes unchanged into
        // DatePicker.init, which counts months from zero, so "0" means January.
        if (initialYear != null && initialMonth != null)
            requireView().findViewById<DatePicker>(R.id.card_date_picker)
            .init(Integer.parseInt(initialYear!!), Integer.parseInt(initialMonth!!), 0, null)
        // Subtracting 10000 ms from the current time places the minimum just before now, so the
        // current date stays selectable while earlier dates are blocked.
        requireView().findViewById<DatePicker>(R.id.card_date_picker).minDate = date.timeInMillis - 10000
        // Hide the system day column so only month and year can be picked
        val dayId = Resources.getSystem().getIdentifier(
            IDENTIFIER_DAY, IDENTIFIER_ID, IDENTIFIER_PACKAGE)
        // The day id is resolved from the platform resources at run time. Hiding works only if the
        // system DatePicker layout holds a NumberPicker with that id.
        requireView().findViewById<DatePicker>(R.id.card_date_picker).findViewById<NumberPicker>(dayId).visibility = View.GONE
        requireView().findViewById<Button>(R.id.cancel_btn).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<Button>(R.id.ok_btn).setOnClickListener {
            dismiss()
            // Passes the DatePicker's zero-based month first and the year second, matching the
            // order of onDateChosen.
            onDateChosenListener?.onDateChosen(
                requireView().findViewById<DatePicker>(R.id.card_date_picker).month,
                requireView().findViewById<DatePicker>(R.id.card_date_picker).year)
        }
    }

    companion object {
        const val IDENTIFIER_DAY = "day"
        const val IDENTIFIER_ID = "id"
        const val IDENTIFIER_PACKAGE = "android"
        const val CARD_DATE_PICKER_FRAGMENT_TAG = "card_date_picker_fragment_tag"
    }

    interface OnDateChosenListener {
        fun onDateChosen(month: Int, year: Int)
    }
}
