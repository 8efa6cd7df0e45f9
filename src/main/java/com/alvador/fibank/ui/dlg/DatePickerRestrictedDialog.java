/*
 * Date-picker dialog that keeps the user inside a year/month/day range by snapping any picked date
 * outside it back to the nearest bound. setMinDate and setMaxDate replace the built-in default
 * bounds with the calendar date of the given epoch milliseconds, read in the device's time zone.
 * getDatePicker returns the picker seen in the latest change callback.
 */
package com.alvador.fibank.ui.dlg;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import java.util.Calendar;

public class DatePickerRestrictedDialog extends DatePickerDialog {

    private int maxYear = 2025;
    /**
     * Months are zero-based as in Calendar, so 0 through 11 span the whole year.
     */
    private int maxMonth = 11;
    private int maxDay = 31;
    private int minYear = 2009;
    private int minMonth = 0;
    private int minDay = 1;
    private DatePicker datePicker = null;

    public DatePickerRestrictedDialog(Context context,
                                      OnDateSetListener listener,
                                      int year, int monthOfYear, int dayOfMonth) {
        super(context, listener, year, monthOfYear, dayOfMonth);
    }

    @Override
    public void onDateChanged(final DatePicker view, final int year, final int month, final int day) {
        super.onDateChanged(view, year, month, day);

        // Compares year, then month, then day, so it orders whole dates: with a maximum of year Y,
        // month 5, day 15, a pick of Y, month 5, day 20 or of Y, month 6, day 1 is snapped back to
        // Y, month 5, day 15.
        if (year > maxYear ||
            (month > maxMonth && year == maxYear) ||
            (day > maxDay && year == maxYear && month == maxMonth)) {

            view.updateDate(maxYear, maxMonth, maxDay);

        } else if (year < minYear ||
                  (month < minMonth && year == minYear) ||
                  (day < minDay && year == minYear && month == minMonth)) {

            // The minimum is checked only when the maximum was not exceeded, so one change
            // triggers at most one snap.
            view.updateDate(minYear, minMonth, minDay);
        }
        // The picker is only captured on a date change. Until the first change, getDatePicker
        // returns the dialog's own picker.
        datePicker = view;
    }

    public void setMaxDate(long maxTimeInMillis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(maxTimeInMillis);
        maxDay = c.get(Calendar.DAY_OF_MONTH);
        maxMonth = c.get(Calendar.MONTH);
        maxYear = c.get(Calendar.YEAR);
    }

    public void setMinDate(long minTimeInMillis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(minTimeInMillis);
        minDay = c.get(Calendar.DAY_OF_MONTH);
        minMonth = c.get(Calendar.MONTH);
        minYear = c.get(Calendar.YEAR);
    }

    @Override
    public DatePicker getDatePicker() {
        return datePicker != null ? datePicker : super.getDatePicker();
    }
}
