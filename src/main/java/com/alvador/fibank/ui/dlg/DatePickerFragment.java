/*
 * Dialog fragment that lets the user pick a date within optional bounds and hands the result to a
 * caller-supplied OnDateSetListener. Callers set the listener, bounds, initial date, button
 * labels, target id and title style through setters before showing it. onCreateDialog builds the
 * dialog from those fields, or from values saved in onSaveInstanceState when the fragment is
 * recreated. The positive button reports the picker's current date, the negative button calls the
 * optional cancel listener, and onDateChanged rewrites the title as the user scrolls when a From
 * or FromTo title style is set.
 */
package com.alvador.fibank.ui.dlg;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import com.alvador.fibank.R;
import com.alvador.fibank.util.FibUtilities;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Date;

public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener, DatePicker.OnDateChangedListener {
    private static final String MIN_DATE_KEY = "minDate";
    private static final String MAX_DATE_KEY = "maxDate";
    private static final String VIEW_ID_KEY = "viewId";
    private static final String POSITIVE_MSG = "pos_msg";
    private static final String NEGATIVE_MSG = "neg_msg";
    private static final String YEAR_KEY = "year";
    private static final String MONTH_KEY = "month";
    private static final String DAY_KEY = "day";

    private DatePickerDialog.OnDateSetListener listener;
    private OnDateCancelListener cancelListener;
    /**
     * A zero minimum or maximum leaves that side unbounded; nonzero values are epoch milliseconds.
     */
    private long minDate = 0;
    private long maxDate = 0;
    /**
     * Copied onto the DatePicker before the result is delivered, so one listener serving several
     * fields can tell which field the date is for.
     */
    private int id = 0;
    /**
     * Epoch milliseconds of the date shown first; zero or less opens on today.
     */
    private long initDate = 0;
    private String positiveMsg;
    private String negativeMsg;
    private TitleType titleType  = TitleType.Default;

    public void setListener(DatePickerDialog.OnDateSetListener listener) {
        this.listener = listener;
    }

    public void setCancelListener(OnDateCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setMinDate(long minDate) {
        this.minDate = minDate;
    }

    public void setMaxDate(long maxDate) {
        this.maxDate = maxDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInitDate(long initDate) {
        this.initDate = initDate;
    }

    public void setPositiveMsg(String positiveMsg) {
        this.positiveMsg = positiveMsg;
    }

    public void setNegativeMsg(String negativeMsg) {
        this.negativeMsg = negativeMsg;
    }

    public void setTitleType(TitleType titleType) {
        this.titleType = titleType;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar c = Calendar.getInstance();
        if (initDate > 0) {
            c.setTimeInMillis(initDate);
        }
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        // On recreation the saved values override the setters and the initial date, so the dialog
        // reopens on the date the user had scrolled to.
        if (savedInstanceState != null) {
            minDate       = savedInstanceState.getLong(MIN_DATE_KEY);
            maxDate       = savedInstanceState.getLong(MAX_DATE_KEY);
            id            = savedInstanceState.getInt(VIEW_ID_KEY);
            negativeMsg   = savedInstanceState.getString(NEGATIVE_MSG);
            positiveMsg   = savedInstanceState.getString(POSITIVE_MSG);
            year          = savedInstanceState.getInt(YEAR_KEY);
            month         = savedInstanceState.getInt(MONTH_KEY);
            day           = savedInstanceState.getInt(DAY_KEY);
        }

        DatePickerDialog dialog;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // This fragment is passed both as the set listener and as the change listener, which
            // is what lets onDateChanged update the title.
            dialog = new DatePickerExtendedDialog (getActivity(), this, year, month, day , this);

            if (minDate != 0) {
                dialog.getDatePicker().setMinDate(minDate);
            }
            if (maxDate != 0) {
                dialog.getDatePicker().setMaxDate(maxDate);
            }
        } else {
            // Without bounds a plain dialog is enough; otherwise DatePickerRestrictedDialog snaps
            // the picked date back into the range itself.
            if (minDate == 0 && maxDate == 0) {
                dialog = new DatePickerDialog(getActivity(), this, year, month, day);
            } else {
                dialog = new DatePickerRestrictedDialog(getActivity(), this, year, month, day);

                if (minDate != 0) {
                    ((DatePickerRestrictedDialog)dialog).setMinDate(minDate);
                }
                if (maxDate != 0) {
                    ((DatePickerRestrictedDialog)dialog).setMaxDate(maxDate);
                }
            }
        }

        // Unset labels fall back to the platform OK and Cancel strings; storing them in the fields
        // means they are saved with the rest of the state.
        if (positiveMsg == null) {
            positiveMsg = getString(android.R.string.ok);
        }
        if (negativeMsg == null) {
            negativeMsg = getString(android.R.string.cancel);
        }
        dialog.setButton(DatePickerDialog.BUTTON_POSITIVE, positiveMsg, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
                ((DatePickerDialog) arg0).getDatePicker().setId(id);
                // The listener must be set before the user confirms, because it is called here
                // without a null check.
                listener.onDateSet(((DatePickerDialog) arg0).getDatePicker(), ((DatePickerDialog) arg0).getDatePicker().getYear(),
                                                                               ((DatePickerDialog) arg0).getDatePicker().getMonth(),
                                                                               ((DatePickerDialog) arg0).getDatePicker().getDayOfMonth());
            }
        });

        dialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, negativeMsg, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
                // The cancel listener is optional; without one Cancel just closes the dialog.
                if (cancelListener != null) {
                    cancelListener.onDateCancel(arg0);
                }
            }
        });

        return dialog;
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);


        bundle.putLong(MIN_DATE_KEY, minDate);
        bundle.putLong(MAX_DATE_KEY, maxDate);
        bundle.putInt(VIEW_ID_KEY, id);
        bundle.putString(NEGATIVE_MSG, negativeMsg);
        bundle.putString(POSITIVE_MSG, positiveMsg);

        DatePicker dp = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            dp = ((DatePickerDialog) getDialog()).getDatePicker();
        } else {
            // Older platforms give no getter for the picker, so it is read from the dialog's
            // private field by reflection; if that fails the date is left out of the bundle.
            try {
                Field f = DatePickerDialog.class.getDeclaredField("mDatePicker");
                f.setAccessible(true);
                dp = (DatePicker) f.get(getDialog());
            } catch (Exception ex) {
            }
        }
        if (dp != null) {
            bundle.putInt(YEAR_KEY, dp.getYear());
            bundle.putInt(MONTH_KEY, dp.getMonth());
            bundle.putInt(DAY_KEY, dp.getDayOfMonth());
        }
    }

    @Override
    public void onDateChanged(DatePicker datePicker, int year, int month, int day) {
        // Date changes can arrive while the fragment is detached or before the dialog exists, when
        // there is no title to update.
        if (getActivity() == null || getDialog() == null) {
            return;
        }

        Calendar c = Calendar.getInstance();
        // set keeps the current time of day; only the date part reaches the title.
        c.set(year, month, day);
        // Default leaves the title untouched; FromTo shows the fixed minimum as the start of the
        // range and the picked date as its end.
        switch (titleType) {
            case From:
                getDialog().setTitle(getActivity().getString(R.string.date_from, FibUtilities.dateToShortDate(c.getTime())));
                break;
            case FromTo:
                getDialog().setTitle(getActivity().getString(R.string.date_from_to,
                                                              FibUtilities.dateToShortDate(new Date(minDate)),
                                                              FibUtilities.dateToShortDate(c.getTime())));
                break;
        }
    }

    @Override
    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
        // The selected date is delivered by the positive button handler
    }

    public enum TitleType {
        Default,
        From,
        FromTo;
    }
}
