/*
 * Opens a styled DatePickerDialog set to a given date with a lower bound, and forwards the date
 * the user picks to the ISelectedDate listener given at construction. The dialog's own picker
 * supplies that date, not this view.
 */
package com.alvador.fibank.ui.newDesign.widgets

import android.app.DatePickerDialog
import android.content.Context
import android.util.AttributeSet
import android.widget.DatePicker

import com.alvador.fibank.R

class DatePickerWidget(context: Context?, attrs: AttributeSet?, private val listener: ISelectedDate) :
    DatePicker(
        context,
        attrs
    ) {

    interface ISelectedDate {
        /**
         * The empty default body lets implementers skip overriding. Month is zero-based, as
         * DatePickerDialog reports it.
         */
        fun getSelectedDate(year: Int, month: Int, day: Int) {}

    }

    fun setup(year: Int, month: Int, day: Int, minDate: Long) {
        val picker = DatePickerDialog(
            this.context,
            R.style.CustomCalendarDialog,
            { view: DatePicker?, year: Int, month: Int, dayOfMonth: Int ->
                listener.getSelectedDate(
                    year,
                    month,
                    dayOfMonth
                )
            },
            year,
            month,
            day
        )
        // This is set before show(), so dates earlier than minDate (epoch millis) cannot be
        // picked.
        picker.datePicker.minDate = minDate
        picker.show()
    }
}
