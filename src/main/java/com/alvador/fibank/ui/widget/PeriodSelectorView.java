/*
 * A spinner for choosing a date range: today, this week, this month, a custom range picked in two
 * date dialogs, or a last item that shows an earlier range and restores it when chosen. A
 * selection takes the server date from the session manager, updates fromDate and toDate, rewrites
 * the last spinner item's text and reports the range to the listener with the start moved to
 * midnight. The host must call onCreate with a FragmentManager before the picker can show its
 * dialogs; onStop clears the manager again. The first onItemSelected callback, which the spinner
 * delivers for its initial selection, is ignored.
 */
package com.alvador.fibank.ui.widget;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.fragment.app.FragmentManager;

import com.alvador.fibank.ConfigBeans;
import com.alvador.fibank.R;
import com.alvador.fibank.data.ebank.KeyValuePairImpl;
import com.alvador.fibank.ui.dlg.DatePickerFragment;
import com.alvador.fibank.util.FibUtilities;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.time.DateUtils;

public class PeriodSelectorView extends LinearLayout implements AdapterView.OnItemSelectedListener {

    /**
     * These are spinner positions. The first entries come from the stmt_period_filter array in
     * order, and the range item is appended after them, so SPINNER_SELECTION_LAST names that item
     * only when the array holds exactly four entries.
     */
    public static final int SPINNER_SELECTION_TODAY = 0;
    public static final int SPINNER_SELECTION_WEEK = 1;
    public static final int SPINNER_SELECTION_MONTH = 2;
    public static final int SPINNER_SELECTION_PICKER = 3;
    public static final int SPINNER_SELECTION_LAST = 4;
    private static final String DIALOG_PICKER_TAG = "datePicker";
    private final Context mContext;
    private Date fromDate;
    private Date toDate;
    private Spinner periodSpinner;
    private CustomSpinnerAdapter periodAdapter;
    private OnPeriodSelectedListener periodSelectedListener;
    private boolean spinnerInit = false;
    /**
     * XML-inflated instances start at the today position; only the date constructor sets another.
     */
    private int spinnerInitSelection = SPINNER_SELECTION_TODAY;
    private AttributeSet mAttrs;
    private FragmentManager fragmentManager;
    private Date lastFromDate;
    private Date lastToDate;

    public interface OnPeriodSelectedListener {
        void onPeriodSelected(PeriodSelectorView view, Date from, Date to);
    }

    public PeriodSelectorView(Context context, Date from, Date to, int spinnerInitSelection) {
        super(context);
        mContext = context;
        this.fromDate = from;
        this.toDate = to;
        // The range item starts with this range, so choosing it first gives this range back.
        this.lastFromDate = from;
        this.lastToDate = to;
        this.spinnerInitSelection = spinnerInitSelection;
        initializeView();
    }

    public PeriodSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mAttrs = attrs;
        initializeView();
    }

    public PeriodSelectorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        mAttrs = attrs;
        initializeView();
    }

    /**
     * The start is returned with hour, minute and second set to zero, while the end is returned as
     * stored.
     */
    public Date getFromDate() {
        return setDefaultDateTime(fromDate);
    }

    public Date getToDate() {
        return toDate;
    }

    public void setPeriodSelectedListener(OnPeriodSelectedListener listener) {
        periodSelectedListener = listener;
    }

    /**
     * Without this call the picker opens no dialog. When state is restored, any picker dialog
     * found under the tag is dismissed instead of being shown again; dismissAllowingStateLoss
     * avoids an exception if state has already been saved.
     */
    public void onCreate(Bundle savedInstanceState, FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;

        if (savedInstanceState != null) {
            DatePickerFragment dialog = (DatePickerFragment) fragmentManager
                    .findFragmentByTag(DIALOG_PICKER_TAG);
            if (dialog != null) {
                dialog.dismissAllowingStateLoss();
            }
        }
    }

    /**
     * Until onCreate supplies a manager again, choosing the picker item opens no dialog and leaves
     * the dates unchanged.
     */
    public void onStop() {
        fragmentManager = null;
    }

    private void initializeView() {
        if (mContext == null) return;

        LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.grey_pannel_with_dropdown, this, true);

        periodSpinner = (Spinner) findViewById(R.id.spinner);
        setPeriodAdapter();
        periodSpinner.setAdapter(periodAdapter);
        periodSpinner.setSelection(spinnerInitSelection);
        periodSpinner.setOnItemSelectedListener(this);
    }

    /**
     * Items are keyed "0", "1", … in array order, followed by a range item keyed and labelled with
     * the current range. The translator ignores the item it is given and always returns the
     * current fromDate–toDate text.
     */
    private void setPeriodAdapter() {
        List<KeyValuePairImpl> items = new ArrayList<>();
        int i = 0;
        for (String s : getResources().getStringArray(R.array.stmt_period_filter)) {
            items.add(new KeyValuePairImpl(String.valueOf(i++), s));
        }

        items.add(new KeyValuePairImpl(getPeriodText(), getPeriodText()));

        periodAdapter = new CustomSpinnerAdapter(mContext, items);

        CustomSpinnerViewTranslator translator = new CustomSpinnerViewTranslator() {
            @Override
            public String getText(KeyValuePairImpl kvp) {
                return getPeriodText();
            }
        };

        periodAdapter.setViewTextTranslator(translator);
    }

    private String getPeriodText() {
        return getPeriodText(fromDate, toDate);
    }

    private String getPeriodText(Date from, Date to) {
        return FibUtilities.dateToShortDate(from) + " - " + FibUtilities.dateToShortDate(to);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long l) {
        // Skipping this first callback keeps view setup from overwriting the dates or notifying
        // the listener.
        if (!spinnerInit) {
            spinnerInit = true;
            return;
        }

        // The range in effect before this selection is kept for the picker and for the range item.
        // Choosing the range item itself restores that kept range, so it is not overwritten then.
        if (position != SPINNER_SELECTION_LAST) {
            lastFromDate = fromDate;
            lastToDate = toDate;
        }

        // Today, week and month ranges are measured from the server's date rather than the device
        // clock.
        Date serverDate = ConfigBeans.getInstance().getSessionManager().getServerDate();

        switch (position) {
            case SPINNER_SELECTION_TODAY:
                fromDate = toDate = serverDate;
                break;
            case SPINNER_SELECTION_WEEK:
                toDate = serverDate;
                fromDate = FibUtilities.beginningOfWeek(serverDate);
                break;
            case SPINNER_SELECTION_MONTH:
                toDate = serverDate;
                fromDate = FibUtilities.beginningOfMonth(serverDate);
                break;
            case SPINNER_SELECTION_PICKER:
                // Returns before the range item is updated or the listener is told; the end-date
                // dialog's callback does both once both dates are chosen.
                showIntervalPicker();
                return;
            case SPINNER_SELECTION_LAST:
                fromDate = lastFromDate;
                toDate = lastToDate;
                break;
            default:
                break;
        }

        // Example: with 1–5 in effect, choosing today sets both ends to the server date and the
        // range item now reads 1–5; choosing that item then restores 1–5 and its text stays the
        // same.
        updateSpinnerPeriodItems(lastFromDate, lastToDate);

        if (periodSelectedListener != null)
            periodSelectedListener.onPeriodSelected(this, setDefaultDateTime(fromDate), toDate);
    }

    private void updateSpinnerPeriodItems(Date from, Date to) {
        // The old last item is replaced by a new one keyed "", so the range item always stays at
        // the last position.
        periodAdapter.remove(periodAdapter.getItem(periodAdapter.getCount() - 1));
        String text = getPeriodText(from, to);
        periodAdapter.add(new KeyValuePairImpl("", text));
        periodAdapter.notifyDataSetChanged();
    }

    private void showIntervalPicker() {
        lastFromDate = fromDate;
        lastToDate = toDate;

        final DatePickerFragment newFragmentFrom = new DatePickerFragment();
        newFragmentFrom.setPositiveMsg(mContext.getString(R.string.continue_step));
        newFragmentFrom.setNegativeMsg(mContext.getString(R.string.cancel));
        newFragmentFrom.setTitleType(DatePickerFragment.TitleType.From);
        newFragmentFrom.setListener(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                Calendar curr = FibUtilities.getCurrCallendar();
                // set(year, month, day) changes only those fields, so the picked date keeps the
                // time of day that getCurrCallendar held; DatePicker's month is zero-based like
                // Calendar's.
                curr.set(year, monthOfYear, dayOfMonth);

                fromDate = curr.getTime();

                final DatePickerFragment newFragmentTill = new DatePickerFragment();
                newFragmentTill.setTitleType(DatePickerFragment.TitleType.FromTo);
                newFragmentTill.setPositiveMsg(mContext.getString(R.string.apply));
                newFragmentTill.setNegativeMsg(mContext.getString(R.string.cancel));
                // The end dialog cannot go earlier than the chosen start date.
                newFragmentTill.setMinDate(fromDate.getTime());
                newFragmentTill.setListener(new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        Calendar curr = FibUtilities.getCurrCallendar();
                        curr.set(year, monthOfYear, dayOfMonth);

                        toDate = curr.getTime();
                        // The range item now shows the picked range, so choosing it later gives
                        // this range back.
                        lastFromDate = fromDate;
                        lastToDate = toDate;
                        updateSpinnerPeriodItems(fromDate, toDate);

                        if (periodSelectedListener != null)
                            periodSelectedListener.onPeriodSelected(PeriodSelectorView.this, setDefaultDateTime(fromDate), toDate);
                    }
                });

                // If onStop cleared the manager before the start date was set, only fromDate
                // changes and the listener is not called.
                if (fragmentManager != null)
                    newFragmentTill.show(fragmentManager, DIALOG_PICKER_TAG);
            }
        });

        if (fragmentManager != null)
            newFragmentFrom.show(fragmentManager, DIALOG_PICKER_TAG);
    }

    /**
     * Copies the date into a Calendar and zeroes hour, minute and second; for example, 14:35:20 on
     * a day becomes 00:00:00 of that same day.
     */
    private Date setDefaultDateTime(Date date) {
        Calendar calendar = DateUtils.toCalendar(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        return calendar.getTime();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
