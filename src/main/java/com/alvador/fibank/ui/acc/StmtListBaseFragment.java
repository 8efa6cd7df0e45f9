/*
 * Runs a statement screen: a header with an account spinner and a period spinner sits above a
 * paging list, and spinner choices become a date range and selected IBAN that are handed to the
 * subclass through onFilterChanged. The subclass does the loading. onStart and the interval picker
 * call refreshData, which stores loadStmtForToday and toggles the list's refreshing state. The
 * list's refresh listener is this fragment, and its onRefresh passes the stored flag to loadData.
 * Results come back through updateListView and updateHeaderView. fromDate and toDate hold the
 * current range, while lastFromDate and lastToDate hold the range shown as the last period spinner
 * item.
 */
package com.alvador.fibank.ui.acc;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alvador.fibank.ConfigBeans;
import com.alvador.fibank.R;
import com.alvador.fibank.data.ebank.KeyValuePairImpl;
import com.alvador.fibank.ui.FibFragment;
import com.alvador.fibank.ui.dlg.DatePickerFragment;
import com.alvador.fibank.ui.list.ListArrayAdapter;
import com.alvador.fibank.ui.list.ListItem;
import com.alvador.fibank.ui.widget.CustomSpinnerAdapter;
import com.alvador.fibank.ui.widget.CustomSpinnerViewTranslator;
import com.alvador.fibank.ui.widget.PVListPopupWindow;
import com.alvador.fibank.ui.widget.paginglv.PagingListView;
import com.alvador.fibank.util.FibUtilities;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Fragment used for both statement list fragment screen and account list
 * statement fragment
 */
public abstract class StmtListBaseFragment extends FibFragment implements
        AdapterView.OnItemSelectedListener, AdapterView.OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Type of statement based on statement type
     */
    public enum StatementType {
        /**
         * Account statement. Single account is selected, there is no drop down
         * menu for selecting account.
         */
        AccountStmt,
        /**
         * Account list statement. There will be a drop down menu for selecting
         * from all accounts or one specific account
         */
        AccountListStmt
    }

    /**
     * Arguments key holding a StatementType, read in onCreate.
     */
    public static final String STMT_TYPE_KEY = "stmt_type";

    /**
     * Static, so every instance shares it. When true, the next selection of period position 3 does
     * not open the interval picker. Every period selection resets it to false.
     */
    public static boolean dismissDatePicker;

    public static final String CATEGORY_TYPE_KEY = "cat_type";

    /**
     * Read from arguments in onCreate, falling back to AccountListStmt when absent, so it is never
     * null after onCreate.
     */
    private StatementType statementType;

    private View headerView;

    private Spinner filterPeriod;

    protected Spinner filterAccList;

    private TextView accName;

    private CustomSpinnerAdapter filterAccListAdapter;

    private CustomSpinnerAdapter filterPeriodAdapter;

    private PVListPopupWindow popupWindow;

    private StatementAdapter listAdapter;

    private PagingListView listView;

    /**
     * Key given to the last period spinner item once updateSpinnerPeriodItems has replaced it.
     * Selecting an item with this key restores the range saved before the previous change.
     */
    private static final String FILTER_PERIOD_ID_LAST = "last";

    private static final String DIALOG_PICKER_TAG = "datePicker";

    private Date fromDate;

    private Date toDate;

    /**
     * Range the current one replaced. Its text is the label of the last period spinner item.
     */
    private Date lastFromDate;

    private Date lastToDate;

    private int lastPeriodPosition = -1;

    /**
     * Stored by refreshData and passed to loadData on each refresh.
     */
    private boolean loadStmtForToday;
    /**
     * Selected account/product IBAN
     */
    protected String selectedAccountIBAN;

    /**
     * List row type
     */
    protected enum RowType {
        /**
         * Row containing statement item information
         */
        LIST_TRN_ITEM,
        /**
         * The number of RowType values (three) sets the number of row view types in
         * StatementAdapter.
         */
        LIST_AUTH_ITEM,
        LIST_DESC_ITEM
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both missing arguments and a missing key lead to the AccountListStmt default below.
        if (getArguments() != null) {
            statementType = (StatementType) getArguments().getSerializable(
                    STMT_TYPE_KEY);
        }
        if (statementType == null) {
            statementType = StatementType.AccountListStmt;
        }

        // All four dates start at the server date, so the first period is a single day and its
        // text reads the same date on both sides of the dash.
        Date currDate = ConfigBeans.getInstance().getSessionManager()
                .getServerDate();
        fromDate = currDate;
        toDate = currDate;
        lastFromDate = currDate;
        lastToDate = currDate;
        listAdapter = new StatementAdapter(getActivity());

        // Starts empty and is filled by updateHeaderView once the subclass has accounts.
        ArrayList<KeyValuePairImpl> pairArrayList = new ArrayList<KeyValuePairImpl>();
        filterAccListAdapter = new CustomSpinnerAdapter(getActivity(),
                pairArrayList);

        List<KeyValuePairImpl> list = new ArrayList<KeyValuePairImpl>();
        String[] selectionFilters = getResources().getStringArray(
                R.array.stmt_period_filter);
        // Keys are the indices as strings ("0", "1", ...), matching the positions handled by the
        // switch in onItemSelected.
        int i = 0;
        for (String filter : selectionFilters) {
            list.add(new KeyValuePairImpl(String.valueOf(i), filter));
            i++;
        }
        // Extra last item, keyed and labelled with the current range text.
        // updateSpinnerPeriodItems later swaps it for an item keyed FILTER_PERIOD_ID_LAST.
        list.add(new KeyValuePairImpl(getPeriodText(), getPeriodText()));
        filterPeriodAdapter = new CustomSpinnerAdapter(getActivity(), list);
        // The translator ignores the item it is given and returns the current fromDate–toDate
        // text, so the range shown follows the dates, not the item label.
        filterPeriodAdapter
                .setViewTextTranslator(new CustomSpinnerViewTranslator() {
                    @Override
                    public String getText(KeyValuePairImpl item) {
                        return StmtListBaseFragment.this.getPeriodText();
                    }
                });
        // After recreation, a date picker restored by the child fragment manager is dismissed, so
        // the interval flow only starts from a fresh selection.
        if (savedInstanceState != null) {
            DatePickerFragment datePicker = (DatePickerFragment) getChildFragmentManager()
                    .findFragmentByTag(DIALOG_PICKER_TAG);
            if (null != datePicker) {
                datePicker.dismissAllowingStateLoss();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.accounts_stmt, container, false);
        bindViews(v, inflater);
        return v;
    }

    @Override
    public void onStop() {
        // Dismisses the action popup so it does not stay open over a stopped fragment.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Starts a refresh marked as today, but without clearing the list, so existing rows stay
        // visible during reload.
        isStartDataLoaded();
        refreshData(true, false);
    }

    @Override
    public void onRefresh() {
        loadData(loadStmtForToday);
    }

    protected void openFilter(int stmtListSort) {

        // stmtListSort is a view id looked up in the activity and used as the popup anchor.
        View anchorView = getActivity().findViewById(stmtListSort);
        List<KeyValuePairImpl> fibBeans = getListActions();
        if (fibBeans == null) {
            return;
        }
        popupWindow = PVListPopupWindow.showPopupWindow(getActivity(),
                fibBeans, anchorView, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        KeyValuePairImpl sf = (KeyValuePairImpl) parent
                                .getItemAtPosition(position);
                        // Passes the chosen action's key and its position to the subclass, then
                        // drops the popup reference because the popup has been used.
                        updateListAdapterByTypeOfPayment(sf.getKey(), position);
                        popupWindow = null;
                    }

                });
    }

    protected abstract void updateListAdapterByTypeOfPayment(String setFilter,
                                                             int resultId);

    /**
     * Builds the popup actions from a string array, using each string as both key and value.
     */
    private List<KeyValuePairImpl> getListActions() {
        String[] selectionFilters = getResources().getStringArray(
                R.array.stmt_action_menu);
        List<KeyValuePairImpl> list = new ArrayList<KeyValuePairImpl>();

        for (String filter : selectionFilters) {
            list.add(new KeyValuePairImpl(filter, filter));
        }

        return list;
    }

    protected void bindViews(View v, LayoutInflater inflater) {
        listView = (PagingListView) v.findViewById(R.id.acc_stmt_list);
        // On a repeat call (view recreated while the fragment instance lives), positions are read
        // from the old spinners before the fields are replaced, so the selections carry over. On
        // the first call both fields are null and position 0 is used.
        int currentFilterPosition = filterAccList == null ? 0
                : filterAccList.getSelectedItemPosition();
        int currentPeriodPosition = filterPeriod == null ? 0
                : filterPeriod.getSelectedItemPosition();
        lastPeriodPosition = currentPeriodPosition;

        headerView = inflater.inflate(R.layout.accounts_stmt_header,
                listView, false);
        View accountFilter = headerView.findViewById(R.id.stmt_acc_list);
        filterAccList = (Spinner) accountFilter.findViewById(R.id.spinner);
        filterAccList.setAdapter(filterAccListAdapter);

        filterAccList.setSelection(currentFilterPosition);
        filterAccList.setOnItemSelectedListener(this);

        accName = (TextView) headerView.findViewById(R.id.name_acc);
        View periodFilter = headerView.findViewById(R.id.stmt_period);
        filterPeriod = (Spinner) periodFilter.findViewById(R.id.spinner);
        filterPeriod.setAdapter(filterPeriodAdapter);
        filterPeriod.setSelection(currentPeriodPosition);
        filterPeriod.setOnItemSelectedListener(this);
        // An account list statement hides the single account name. An account statement hides the
        // account spinner and shows the subclass's account text instead.
        if (statementType == StatementType.AccountListStmt) {
            accName.setVisibility(View.GONE);
        } else if (statementType == StatementType.AccountStmt) {
            filterAccList.setVisibility(View.GONE);
            accName.setText(getAccountFilterText());
        }
        // The header is added before setAdapter so it scrolls as the first row of the list.
        listView.addHeaderView(headerView);
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(this);
        listView.setEmptyText(getEmptyListText());
        listView.setHasMoreItems(false);
        listView.setOnRefreshListener(this);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View v, int pos,
                               long arg3) {
        // Shared by both spinners; the branch is chosen by comparing the parent with each field.
        Spinner spinner = (Spinner) parent;
        KeyValuePairImpl selection = (KeyValuePairImpl) parent
                .getItemAtPosition(pos);
        // The range saved as last is kept in prev* so that choosing the "last" item can restore
        // it, and the current range becomes the new last before a new range is computed.
        Date prevFromDate = lastFromDate;
        Date prevToDate = lastToDate;
        lastFromDate = fromDate;
        lastToDate = toDate;
        if (spinner.equals(filterAccList)) {
            // Reselecting the same account changes nothing and fires no filter change.
            if (selection.getKey().equals(selectedAccountIBAN)) {
                return;
            }
            // The first account selection, made while no IBAN is set, is only recorded and does
            // not call onFilterChanged.
            if (selectedAccountIBAN == null) {
                selectedAccountIBAN = selection.getKey();
                return;
            } else {
                selectedAccountIBAN = selection.getKey();
            }
        } else if (spinner.equals(filterPeriod)) {
            lastPeriodPosition = pos;
            Date currDate = ConfigBeans.getInstance().getSessionManager()
                    .getServerDate();
            // Positions follow the order of the stmt_period_filter array. Any position beyond 3 is
            // the appended last item, which falls to default and leaves the dates unchanged.
            switch (pos) {
                case 0: // Today
                    toDate = currDate;
                    fromDate = currDate;
                    break;
                case 1: // Week
                    toDate = currDate;
                    fromDate = FibUtilities.beginningOfWeek(currDate);
                    break;
                case 2: // Month
                    toDate = currDate;
                    fromDate = FibUtilities.beginningOfMonth(currDate);
                    break;
                case 3: // Define interval
                    // Returns without onFilterChanged. The picker's final callback sets the range
                    // and calls refreshData itself.
                    if (!dismissDatePicker) {
                        showIntervalPicker();
                    }
                    dismissDatePicker = false;
                    return;
                default: // Previously chosen interval
                    break;
            }

            dismissDatePicker = false;
            // Example: range A–A, then Week is chosen, so last becomes A–A, the range becomes W–A,
            // and the last item reads "A - A". Choosing that item restores A–A and relabels it "W
            // - A", so the two ranges alternate. Before the first relabel the item's key is the
            // period text, so nothing is restored.
            if (selection.getKey().equals(FILTER_PERIOD_ID_LAST)) {
                fromDate = prevFromDate;
                toDate = prevToDate;
            }
            // The last item's label becomes the range just left.
            updateSpinnerPeriodItems(lastFromDate, lastToDate);
        }

        onFilterChanged(fromDate, toDate, selectedAccountIBAN);
    }


    @Override
    public void onNothingSelected(AdapterView<?> v) {
        // Nothing to do here
    }

    private String getPeriodText() {
        return getPeriodText(fromDate, toDate);
    }

    /**
     * Both dates are formatted by FibUtilities.dateToShortDate and joined with " - ".
     */
    private String getPeriodText(Date fromDate, Date toDate) {
        return FibUtilities.dateToShortDate(fromDate) + " - "
                + FibUtilities.dateToShortDate(toDate);
    }

    /**
     * Replaces the adapter's last item. The adapter always holds at least the item appended in
     * onCreate, so getCount() - 1 is at least 0.
     */
    private void updateSpinnerPeriodItems(Date fromDate, Date toDate) {
        KeyValuePairImpl oldSelection = (KeyValuePairImpl) filterPeriodAdapter
                .getItem(filterPeriodAdapter.getCount() - 1);
        filterPeriodAdapter.remove(oldSelection);
        filterPeriodAdapter.add(new KeyValuePairImpl(FILTER_PERIOD_ID_LAST,
                getPeriodText(fromDate, toDate)));
        filterPeriodAdapter.notifyDataSetChanged();
    }

    protected boolean isPeriodToday() {
        return isPeriodToday(getFromDate(), getToDate());
    }

    /**
     * True only when both ends fall on the server's current day, as judged by
     * FibUtilities.isSameDay.
     */
    protected boolean isPeriodToday(Date fromDate, Date toDate) {
        Date currDate = ConfigBeans.getInstance().getSessionManager()
                .getServerDate();
        return FibUtilities.isSameDay(currDate, toDate)
                && FibUtilities.isSameDay(currDate, fromDate);
    }

    /**
     * Two steps: the first dialog picks the start date, and its callback opens a second dialog for
     * the end date. Only applying the second dialog changes the range, so cancelling either one
     * leaves the dates as they were.
     */
    private void showIntervalPicker() {
        // Saves the current range before any date is picked, so the last item can show it after
        // the new range is applied.
        lastFromDate = fromDate;
        lastToDate = toDate;
        DatePickerFragment picker = new DatePickerFragment();
        picker.setPositiveMsg(getString(R.string.continue_step));
        picker.setNegativeMsg(getString(R.string.cancel));
        picker.setTitleType(DatePickerFragment.TitleType.From);
        picker.setListener(new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // Calendar.set(year, month, day) changes only the date fields; the time fields
                // keep whatever the calendar from getCurrCallendar held.
                Calendar fromCal = FibUtilities.getCurrCallendar();
                fromCal.set(year, monthOfYear, dayOfMonth);
                final Date pickedFromDate = fromCal.getTime();
                DatePickerFragment fromDialog = new DatePickerFragment();
                fromDialog.setTitleType(DatePickerFragment.TitleType.FromTo);
                fromDialog.setPositiveMsg(getString(R.string.apply));
                fromDialog.setNegativeMsg(getString(R.string.cancel));
                // The end date cannot be chosen earlier than the picked start date.
                fromDialog.setMinDate(pickedFromDate.getTime());
                fromDialog.setListener(new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        Calendar toCal = FibUtilities.getCurrCallendar();
                        toCal.set(year, monthOfYear, dayOfMonth);
                        fromDate = pickedFromDate;
                        toDate = toCal.getTime();
                        updateSpinnerPeriodItems(lastFromDate, lastToDate);
                        loadStmtForToday = false;
                        // Clears the list and marks the new range as not today before the refresh
                        // starts.
                        refreshData(false);
                    }
                });
                fromDialog
                        .show(getChildFragmentManager(), DIALOG_PICKER_TAG);
            }
        });

        picker.show(getChildFragmentManager(), DIALOG_PICKER_TAG);
    }

    protected String getSelectedProduct() {
        return selectedAccountIBAN;
    }

    protected Date getFromDate() {
        return fromDate;
    }

    protected Date getToDate() {
        return toDate;
    }

    /**
     * Do initialization and refresh data for this fragment.
     *
     * @param loadStmtForToday true if begin and end stmt date should be set at current date
     */
    protected final void refreshData(boolean loadStmtForToday) {
        // Unlike the private overload, this one always clears the list.
        refreshData(loadStmtForToday, true);
    }

    /**
     * Do initialization and refresh data for this fragment. The list
     * is set and made rotating.
     *
     * @param loadStmtForToday true if begin and end stmt date should be set at current date
     * @param clearList        true if should clear list contents
     */
    private final void refreshData(boolean loadStmtForToday, boolean clearList) {
        // Saved so that onRefresh hands the same flag to loadData.
        this.loadStmtForToday = loadStmtForToday;
        if (clearList) {
            listAdapter.clear();
            listAdapter.notifyDataSetChanged();
        }
        // Setting false then true restarts the refreshing state even when the list is already
        // refreshing.
        listView.setRefreshing(false);
        listView.setRefreshing(true);
    }

    /**
     * Stop rotating of the list
     */
    protected final void stopRefreshing() {
        listView.setRefreshing(false);
    }


    /**
     * Update listView adapter with the list information
     *
     * @param list items to show
     */
    protected void updateListView(List<ListItem> list) {
        // An empty result shows the subclass's empty text, and any items clear it.
        if (list.size() > 0) {
            listView.setEmptyText("");
        } else {
            listView.setEmptyText(getEmptyListText());
        }
        listAdapter.clear();
        // Notifications are paused during addAll so the list is told of the change once, after all
        // items are in.
        listAdapter.setNotifyOnChange(false);
        listAdapter.addAll(list);
        listAdapter.setNotifyOnChange(true);
        listAdapter.notifyDataSetChanged();
    }

    // Methods related with child specific functionality

    /**
     * Get account text in the header
     *
     * @return account description
     */
    protected abstract String getAccountFilterText();

    /**
     * Get empty list message to be displayed in listView if there are no any
     * data
     *
     * @return empty list text message
     */
    protected abstract String getEmptyListText();

    /**
     * Used by updateHeaderView as the IBAN for an account statement.
     */
    protected abstract String getSelectedIban();

    /**
     * Called at the start of onStart, before the refresh begins.
     */
    protected abstract boolean isStartDataLoaded();

    /**
     * Called from onRefresh with the flag last stored by refreshData.
     */
    protected abstract void loadData(boolean loadStmtForToday);

    /**
     * Called after a spinner change with the current range and selected IBAN. It is not called for
     * position 3 or for an unchanged account.
     */
    protected abstract void onFilterChanged(Date fromDate, Date toDate,
                                            String accountOrCardIban);

    // Other classes
    private class StatementAdapter extends ListArrayAdapter {

        /**
         * Passes the count of RowType values to ListArrayAdapter.
         */
        public StatementAdapter(Context context) {
            super(context, RowType.values().length);
        }
    }

    /**
     * Get statement type
     *
     * @return statement type for this fragment
     */
    protected StatementType getStatementType() {
        return statementType;
    }

    protected void updateHeaderView(List<KeyValuePairImpl> accountList) {
        // For an account list statement, the spinner entries are replaced, and the first account's
        // key becomes the selection only if none is set. An empty list leaves the IBAN null.
        if (statementType == StatementType.AccountListStmt) {
            filterAccListAdapter.clear();
            filterAccListAdapter.addAll(accountList);
            filterAccListAdapter.notifyDataSetChanged();
            if (selectedAccountIBAN == null) {
                selectedAccountIBAN = accountList.size() > 0 ? accountList
                        .get(0).getKey() : null;
            }
        } else {
            // For an account statement, accountList is ignored and the IBAN comes from the
            // subclass.
            selectedAccountIBAN = getSelectedIban();
        }
    }
}
