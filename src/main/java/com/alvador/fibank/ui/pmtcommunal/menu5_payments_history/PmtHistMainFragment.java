/*
 * Shows communal payment history for a date range and lets the user narrow the rows by payment
 * status. onCreate builds the period spinner entries and requests the status picklist. When the
 * picklist arrives and no history is held, the history request runs for fromDate to toDate. Each
 * response is stored in paymentHistories, and bindViewsWithData turns it into PmtHistListItem rows
 * while filling shownHistories in the same order, so a clicked position maps back to its record.
 * Picking a period recomputes the range and reloads. The history, the filter list and the chosen
 * status key are saved, so a recreated fragment can rebuild its list without a new request.
 */
package com.alvador.fibank.ui.pmtcommunal.menu5_payments_history;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alvador.fibank.R;
import com.alvador.fibank.data.ebank.KeyValuePairImpl;
import com.alvador.fibank.data.picklist.SytyPlMain;
import com.alvador.fibank.data.utility.UpPaymentHistory;
import com.alvador.fibank.rest.RestManager;
import com.alvador.fibank.rest.exception.SpiceException;
import com.alvador.fibank.rest.request.BaseRequestListener;
import com.alvador.fibank.rest.request.ebank.GetPaymentHistoryRequest;
import com.alvador.fibank.rest.request.ebank.GetPicklistRequest;
import com.alvador.fibank.ui.FibFragment;
import com.alvador.fibank.ui.dlg.DatePickerFragment;
import com.alvador.fibank.ui.list.ListItem;
import com.alvador.fibank.ui.pmt.PmtTemplateListAdapter;
import com.alvador.fibank.ui.widget.CustomSpinnerAdapter;
import com.alvador.fibank.ui.widget.CustomSpinnerViewTranslator;
import com.alvador.fibank.ui.widget.PVListPopupWindow;
import com.alvador.fibank.ui.widget.paginglv.PagingListView;
import com.alvador.fibank.util.FibUtilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class PmtHistMainFragment extends FibFragment implements AdapterView.OnItemClickListener,
        AdapterView.OnItemSelectedListener {

    private Spinner filterPeriod;
    private PmtTemplateListAdapter listAdapter;
    private PagingListView listView;
    private CustomSpinnerAdapter filterPeriodAdapter;

    private static final String FILTERS_KEY = "filters_key";
    private static final String PICKLIST_FILTER_KEY = "PL_UTILITY_SUB_STATUS_TYPE";
    private static final String PAYMENTS_HISTORY_KEY = "history_key";
    private static final String ALL_FILTER = "all";

    /**
     * Spinner position handled last. It is -1 until bindViews sets it to the position it selects,
     * so onItemSelected ignores the event that this setSelection fires.
     */
    private int lastPeriodPosition = -1;
    private ArrayList<KeyValuePairImpl> menuItemsList;
    /**
     * Full result of the last non-empty response, or null before any arrives or when the list came
     * back empty. Status filtering always starts from this full set.
     */
    private UpPaymentHistory[] paymentHistories;
    private String lastFilterOption = ALL_FILTER;
    /**
     * Records in the order their rows were added, so onItemClick can index it by row position.
     */
    private final List<UpPaymentHistory> shownHistories = new ArrayList<>();

    private Date fromDate;
    private Date toDate;
    /**
     * Range in effect before the latest change. The trailing spinner entry is labelled with it,
     * and choosing that entry brings it back.
     */
    private Date lastFromDate;
    private Date lastToDate;
    private static final String LAST_CHOSEN_FILTER = "last_chosen_filter";
    private static final String DIALOG_PICKER_TAG = "datePicker";
    private static final String FILTER_PERIOD_ID_LAST = "last";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onCreateOptionsMenu is called and adds the filter action.
        setHasOptionsMenu(true);
        listAdapter = new PmtTemplateListAdapter(getActivity());
        Date today = FibUtilities.getCurrTime();
        fromDate = FibUtilities.beginningOfMonth(today);
        toDate = today;
        lastFromDate = fromDate;
        lastToDate = toDate;

        // Array entries get the keys 0, 1, 2 and so on by position. Positions 0 to 3 are handled
        // in onItemSelected, and one more entry showing the current range is added after them.
        List<KeyValuePairImpl> periodFilterList = new ArrayList<>();
        int i = 0;
        for (String type : getResources().getStringArray(R.array.stmt_period_filter))
            periodFilterList.add(new KeyValuePairImpl(String.valueOf(i++), type));

        periodFilterList.add(new KeyValuePairImpl(getPeriodText(), getPeriodText()));

        filterPeriodAdapter= new CustomSpinnerAdapter(getActivity(), periodFilterList);
        // The translator ignores the entry it is given and always returns the current fromDate to
        // toDate text.
        filterPeriodAdapter.setViewTextTranslator(new CustomSpinnerViewTranslator() {
            @Override
            public String getText(KeyValuePairImpl obj) {
                return getPeriodText();
            }
        });

        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(PAYMENTS_HISTORY_KEY)) {
                Parcelable[] allParcel = savedInstanceState.getParcelableArray(PAYMENTS_HISTORY_KEY);
                // The bundle returns a plain Parcelable[], so it is copied into a typed
                // UpPaymentHistory[] before use.
                if (allParcel != null)
                    paymentHistories = Arrays.copyOf(allParcel, allParcel.length, UpPaymentHistory[].class);
            }
            if (savedInstanceState.containsKey(FILTERS_KEY))
                menuItemsList = savedInstanceState.getParcelableArrayList(FILTERS_KEY);
            if (savedInstanceState.containsKey(LAST_CHOSEN_FILTER))
                lastFilterOption = savedInstanceState.getString(LAST_CHOSEN_FILTER);
        }

        // The picklist is requested only when none was restored. Its success handler then starts
        // the first history load.
        if (menuItemsList == null)
            loadFilterPicklist();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // A null history or filter list is saved as null. onCreate then leaves that field null,
        // which triggers a new request.
        savedInstanceState.putParcelableArray(PAYMENTS_HISTORY_KEY, paymentHistories);
        savedInstanceState.putParcelableArrayList(FILTERS_KEY, menuItemsList);
        savedInstanceState.putString(LAST_CHOSEN_FILTER, lastFilterOption);
    }

    @Override
    public void onStart() {
        super.onStart();
        setMenuVisibility(true);
        // The indicator is only turned on when no data was restored, and stays on until a
        // response arrives.
        if (paymentHistories == null)
            listView.setRefreshing(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        setMenuVisibility(true);
        // Because the whole history arrives in one response, a list that already holds rows has
        // nothing left to page in.
        if (paymentHistories != null && paymentHistories.length > 0)
            listView.setHasMoreItems(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.pmt_comm_history_list, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindViews();

        // Restored history is shown at once and then narrowed with the saved status key, so no
        // request is sent.
        if (paymentHistories != null) {
            bindViewsWithData(paymentHistories);
            listView.setRefreshing(false);
            filterData(lastFilterOption);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.pmt_doc_list_actions, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The filter action opens the status popup anchored to its own menu view. Any other item
        // goes to the superclass.
        if (item.getItemId() == R.id.action_fitler)
            filterData(R.id.action_fitler);
        else
            return super.onOptionsItemSelected(item);

        return true;
    }

    protected void bindViews() {
        View v = getView();
        listView = (PagingListView)v.findViewById(R.id.tmpl_list);
        listView.setEmptyText(getString(R.string.empty_list_info_text));
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(this);

        // On the first bind filterPeriod is still null, so position 2 (current month) is chosen,
        // matching the range set in onCreate. A later bind keeps the spinner's current position.
        int defaultPeriodIdx = (filterPeriod == null) ? 2 : filterPeriod.getSelectedItemPosition();
        // Recording the position here makes onItemSelected skip the event fired by setSelection
        // below, so no second request is sent.
        lastPeriodPosition = defaultPeriodIdx;

        View spinner = v.findViewById(R.id.comm_history_period);
        filterPeriod = (Spinner) spinner.findViewById(R.id.spinner);
        filterPeriod.setAdapter(filterPeriodAdapter);
        filterPeriod.setSelection(defaultPeriodIdx);
        filterPeriod.setOnItemSelectedListener(this);
    }

    private void bindViewsWithData(UpPaymentHistory[] allHistories) {
        // The adapter and shownHistories are emptied first so rows and click targets never mix old
        // and new data. With null or empty input both stay empty.
        listAdapter.clear();
        listAdapter.notifyDataSetChanged();
        shownHistories.clear();

        if (allHistories == null || allHistories.length <= 0) {
            listView.setHasMoreItems(false);
            return;
        }

        listView.setHasMoreItems(true);
        String subscriptionAlias;

        List<ListItem> listData = new ArrayList<>(allHistories.length);
        for (UpPaymentHistory history : allHistories) {
            if (history != null) {
                // A payment of type ONCE takes the merchant name as its title, and any other type
                // takes the subscription alias.
                if (history.getPaymentType().equals("ONCE"))
                    subscriptionAlias = history.getMerchantName();
                else
                    subscriptionAlias = history.getSubscriptionAlias();

                listData.add(new PmtHistListItem(subscriptionAlias, history.getPayAccountDesc(),
                        history.getStatusDesc(), history.getAmount(), history.getCcy(),
                        history.getPaymentId(), history.getPaymentDate()));
                // Added at the same time as the row, so row i and entry i are the same record.
                // Null records are skipped in both lists.
                shownHistories.add(history);
            }
        }
        synchronized (listAdapter) {
            listAdapter = new PmtTemplateListAdapter(getActivity());
            listView.setAdapter(listAdapter);

            listAdapter.clear();
            listAdapter.addAll(listData);
            listAdapter.notifyDataSetChanged();

            // The list is marked complete once all rows are added, because nothing further is
            // fetched by paging.
            listView.setHasMoreItems(false);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The clicked record is found through the position-aligned shownHistories and passed to
        // the preview under the key history_acc.
        Fragment f = new PmtHistPreview();
        Bundle bundle = new Bundle();
        bundle.putParcelable("history_acc", shownHistories.get(i));
        f.setArguments(bundle);
        getSwitchContentListener().switchContent(f, true, f.getClass().getName());
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Spinner spinner = (Spinner)parent;
        KeyValuePairImpl pair = (KeyValuePairImpl)parent.getItemAtPosition(position);
        // The range in effect becomes lastFromDate/lastToDate, and the range before it is kept in
        // locals. This lets the trailing entry show the range being left and lets the "last" entry
        // restore the older one.
        Date previousFromDate = lastFromDate;
        Date previousToDate = lastToDate;
        lastFromDate = fromDate;
        lastToDate = toDate;

        if (spinner.equals(filterPeriod)) {
            // Choosing the same preset again is ignored, but position 3 always reopens the custom
            // period dialogs.
            if (position == lastPeriodPosition && position != 3)
                return;

            lastPeriodPosition = position;
            Date today = FibUtilities.getCurrTime();

            switch (position) {
                case 0: // Today
                    fromDate = beginningOfToday();
                    toDate = today;
                    break;
                case 1: // Current week
                    fromDate = FibUtilities.beginningOfWeek(today);
                    toDate = today;
                    break;
                case 2: // Current month
                    fromDate = FibUtilities.beginningOfMonth(today);
                    toDate = today;
                    break;
                case 3: // Period
                    // Loading is left to the second date dialog, which relabels the spinner and
                    // loads once the end date is picked.
                    showIntervalPicker();
                    return;
            }

            // The trailing entry has the key "last" after any relabel, and choosing it restores
            // the previous range. Example: from month, picking today labels the trailing entry
            // with the month range; choosing that entry sets the range back to the month and
            // relabels it with today's range.
            if (pair.getKey().equals(FILTER_PERIOD_ID_LAST)) {
                fromDate = previousFromDate;
                toDate = previousToDate;
            }

            updateSpinnerPeriodItems(lastFromDate, lastToDate);
            loadData();
        }
    }

    /**
     * Hour, minute and second are set to zero on today's date in the default time zone. The
     * millisecond field keeps its current value.
     */
    private Date beginningOfToday() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        return cal.getTime();
    }

    private void showIntervalPicker() {
        // The range in effect is recorded before the dialogs change fromDate, so the relabelled
        // trailing entry shows it.
        lastFromDate = fromDate;
        lastToDate = toDate;

        DatePickerFragment datePicker = new DatePickerFragment();
        datePicker.setPositiveMsg(getString(R.string.continue_step));
        datePicker.setNegativeMsg(getString(R.string.cancel));
        datePicker.setTitleType(DatePickerFragment.TitleType.From);
        datePicker.setListener(new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker arg0, int year, int month, int day) {
                Calendar cal = FibUtilities.getCurrCallendar();
                // The start date is 00:00:00 of the picked day. fromDate is set here, before the
                // end date is picked.
                cal.set(year, month, day);
                cal.set(Calendar.HOUR_OF_DAY, 0);
                cal.set(Calendar.MINUTE, 0);
                cal.set(Calendar.SECOND, 0);

                fromDate = cal.getTime();

                DatePickerFragment datePicker = new DatePickerFragment();
                datePicker.setTitleType(DatePickerFragment.TitleType.FromTo);
                datePicker.setPositiveMsg(getString(R.string.apply));
                datePicker.setNegativeMsg(getString(R.string.cancel));
                // The end dialog starts at the chosen start date, so the range cannot end before
                // it begins.
                datePicker.setMinDate(fromDate.getTime());
                datePicker.setListener(new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker arg0, int year, int month, int day) {
                        Calendar cal = FibUtilities.getCurrCallendar();
                        cal.set(year, month, day);
                        // 23:59:59 brings in the whole end day. Example: picking the 5th as both
                        // start and end covers 00:00:00 to 23:59:59 of the 5th.
                        cal.set(Calendar.HOUR_OF_DAY, 23);
                        cal.set(Calendar.MINUTE, 59);
                        cal.set(Calendar.SECOND, 59);
                        toDate = cal.getTime();
                        updateSpinnerPeriodItems(lastFromDate, lastToDate);
                        loadData();
                    }
                });
                datePicker.show(getChildFragmentManager(), DIALOG_PICKER_TAG);

            }
        });

        datePicker.show(getChildFragmentManager(), DIALOG_PICKER_TAG);
    }

    protected void filterData(int id) {
        // The popup anchors to the action's view in the activity. While the picklist has not
        // loaded, nothing opens.
        View filterIcon = getActivity().findViewById(id);
        if (menuItemsList != null)
            PVListPopupWindow.showPopupWindow(getActivity(), menuItemsList, filterIcon, 250, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    KeyValuePairImpl pair = (KeyValuePairImpl)parent.getItemAtPosition(position);
                    String filterKey = pair.getKey();
                    lastFilterOption = filterKey;
                    filterData(filterKey);
                }
            });
    }

    private void filterData(String filterKey) {

        // A record passes when the picklist entry with the chosen key has a value equal to the
        // record's status description; ALL_FILTER passes every record. Example: if key k maps to
        // value V, only records with status V remain.
        List<UpPaymentHistory> list = new LinkedList<>();
        if (paymentHistories != null) {
            for (UpPaymentHistory history : paymentHistories) {
                String filterValue = history.getStatusDesc();

                // For any key other than ALL_FILTER, menuItemsList must already be loaded.
                if (!filterKey.equals(ALL_FILTER)) {
                    for (int i = 0; i < menuItemsList.size(); i++) {
                        if (filterKey.equals(menuItemsList.get(i).getKey()) && filterValue.equals(menuItemsList.get(i).getValue())) {
                            list.add(history);
                            break;
                        }
                    }
                } else
                    list.add(history);
            }

            int size = list.size();
            UpPaymentHistory[] filteredArray = new UpPaymentHistory[size];
            list.toArray(filteredArray);

            // An empty result is passed as null, which leaves the list empty. With no history held
            // at all, the list is left as it is.
            if(size > 0)
                bindViewsWithData(filteredArray);
            else
                bindViewsWithData(null);

        }
    }

    /**
     * Nothing is done here, so the current range and list remain.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    private void updateSpinnerPeriodItems(Date dateFrom, Date dateTo) {
        // The trailing entry is replaced by one keyed "last" that shows the given range, so the
        // adapter must hold at least one entry.
        filterPeriodAdapter.remove((KeyValuePairImpl)filterPeriodAdapter.getItem(filterPeriodAdapter.getCount()-1));
        filterPeriodAdapter.add(new KeyValuePairImpl(FILTER_PERIOD_ID_LAST, getPeriodText(dateFrom, dateTo)));
        filterPeriodAdapter.notifyDataSetChanged();
    }

    /**
     * This form formats the current fromDate and toDate.
     */
    private String getPeriodText() {
        return getPeriodText(fromDate, toDate);
    }

    private String getPeriodText(Date dateFrom, Date dateTo) {
        return  FibUtilities.dateToShortDate(dateFrom) + " - " + FibUtilities.dateToShortDate(dateTo);
    }

    private void loadFilterPicklist() {
        PmtHistMainFragment.PicklistRequestListener listener = new PmtHistMainFragment.PicklistRequestListener(getActivity());
        GetPicklistRequest req = new GetPicklistRequest(PICKLIST_FILTER_KEY);
        RestManager.execute(req, listener);
    }

    private void loadData() {
        RequestListener listener = new PmtHistMainFragment.RequestListener(getActivity());
        // Each call sends a new request for the current range, and its listener rebinds the list
        // with the result.
        GetPaymentHistoryRequest req = new GetPaymentHistoryRequest(fromDate, toDate);
        RestManager.execute(req, listener);
    }

    private class RequestListener extends BaseRequestListener<UpPaymentHistory[]> {
        public RequestListener(FragmentActivity activity) {
            super(activity, null);
        }

        @Override
        public void onRequestSuccess(UpPaymentHistory[] response) {
            super.onRequestSuccess(response);

            // A null response changes nothing. An empty one is stored as null, so saved state
            // holds no rows and onStart shows the refreshing indicator again.
            if(response != null) {
                paymentHistories = response;

                if(paymentHistories.length == 0)
                    paymentHistories = null;

                // New results are shown without a status filter. lastFilterOption is applied again
                // only when the fragment is rebuilt from saved state.
                bindViewsWithData(paymentHistories);
                listView.setRefreshing(false);
            }
        }

        @Override
        public void onRequestFailure(SpiceException ex) {
            super.onRequestFailure(ex);
            // Paging stops on failure, and the refreshing indicator is cleared.
            listView.setHasMoreItems(false);
            listView.setRefreshing(false);
        }
    }

    @Override
    protected String getTitle() {
        return getString(R.string.pmt_comm_pmt_hist_title);
    }

    private class PicklistRequestListener extends BaseRequestListener<SytyPlMain[]> {
        public PicklistRequestListener(FragmentActivity activity) {
            super(activity, null);
        }

        @Override
        public void onRequestSuccess(SytyPlMain[] response) {
            super.onRequestSuccess(response);
            // Only the first picklist's values are used. Without them the filter list stays null,
            // the status popup does not open, and no history load starts from here.
            if(response != null && response.length > 0 && response[0].getVals() != null){
                menuItemsList = new ArrayList<>();
                // The all entry comes first, so it heads the popup and maps to ALL_FILTER.
                menuItemsList.add(new KeyValuePairImpl(ALL_FILTER, getString(R.string.action_filter_all)));
                for (int i=0; i< response[0].getVals().size(); i++) {
                    String key = response[0].getVals().get(i).getKey();
                    String value = response[0].getVals().get(i).getValue();
                    menuItemsList.add(new KeyValuePairImpl(key, value));
                }

                // History is loaded only once the picklist is in, and only if none was restored.
                if (paymentHistories == null)
                    loadData();
            }
        }
    }
}
