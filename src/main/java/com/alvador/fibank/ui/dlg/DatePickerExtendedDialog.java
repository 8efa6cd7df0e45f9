/*
 * Date-picker dialog that passes each date change on to an extra listener after the base dialog
 * has handled it; the five-argument constructor passes null, so it then behaves like a plain
 * DatePickerDialog.
 */
package com.alvador.fibank.ui.dlg;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

public class DatePickerExtendedDialog extends DatePickerDialog {

    private final DatePicker.OnDateChangedListener       dateChangedListener;

    public DatePickerExtendedDialog(Context context, OnDateSetListener callBack, int year, int month, int dayOfMonth, DatePicker.OnDateChangedListener dateChangedListener) {
        super(context, callBack, year, month, dayOfMonth);
        this.dateChangedListener = dateChangedListener;
    }

    public DatePickerExtendedDialog(Context context, OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
        this(context, callBack, year, monthOfYear, dayOfMonth, null);
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int month, int day) {
        super.onDateChanged(view, year, month, day);

        // Without an extra listener the change is handled by the base dialog alone.
        if (dateChangedListener != null) {
            dateChangedListener.onDateChanged(view, year, month, day);
        }
    }

}
