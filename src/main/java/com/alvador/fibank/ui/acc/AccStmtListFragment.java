/*
 * Shows an account statement as a list for the account picked in the header. The data comes from
 * the bank's own balance service or, for accounts in the PSD2 account list, from PSD2 transaction
 * queries. onCreate reads the account and category arguments and asks PSD2Global for external
 * accounts, whose IBANs extend the account picker and send loadData down the PSD2 branch. Bank
 * responses arrive in RequestListener, which stores them in stmtToday or stmtCurrent and rebuilds
 * header and list, while PSD2 responses go to updatePsd2TransactionList. Both paths write the
 * shared totals openBal, closeBal, creditTrn and debitTrn, which the summary rows read when drawn.
 */
package com.alvador.fibank.ui.acc;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alvador.fibank.R;
import com.alvador.fibank.data.ebank.KeyValuePairImpl;
import com.alvador.fibank.data.query.custbal.BalCustAcc;
import com.alvador.fibank.data.query.custbal.BalCustMain;
import com.alvador.fibank.data.query.custbal.BalCustStmt;
import com.alvador.fibank.data.server.query.custbal.CustBalQueryParamsServ;
import com.alvador.fibank.rest.RestManager;
import com.alvador.fibank.rest.exception.SpiceException;
import com.alvador.fibank.rest.request.BaseRequestListener;
import com.alvador.fibank.rest.request.ebank.CustBalRequest;
import com.alvador.fibank.ui.list.ListItem;
import com.alvador.fibank.ui.psd2.PSD2Global;
import com.alvador.fibank.ui.psd2.PSD2QueryListener;
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetAccountsResponse;
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetQueryRequestResponseTransactions;
import com.alvador.fibank.ui.psd2.requestResponse.PSD2PostPaymentRequestResponse;
import com.alvador.fibank.util.FibUtilities;
import com.alvador.fibank.util.ParcelableUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Acts as its own list click listener; onItemClick opens a detail screen only for the two
 * transaction row types.
 */
public final class AccStmtListFragment extends StmtListBaseFragment implements AdapterView.OnItemClickListener {

    /**
     * Argument key holding the ordinal of a BalCustAcc.CategoryType; onCreate turns it back into a
     * constant, which then drives the title and which account categories the picker lists.
     */
    public static final String CATEGORY_TYPE_KEY = "cat_type";
    /**
     * Type tags for the two summary rows; each summary row inflates and fills its views only when
     * given its own tag.
     */
    private static final String KEY_FIRST_ITEM = "first";
    private static final String KEY_LAST_ITEM = "last";
    /**
     * Period totals shared between loading and drawing: updateListAdapter sets them from summary
     * entries, updatePsd2TransactionList sums them, and header and footer rows read them at draw
     * time, so they show the values of the latest load.
     */
    private double openBal;
    private double closeBal;
    private double creditTrn;
    private double debitTrn;
    /**
     * Category of the screen, fixed in onCreate from CATEGORY_TYPE_KEY.
     */
    private BalCustAcc.CategoryType categoryType;

    /**
     * Direction markers for PSD2 rows; updatePsd2TransactionList only assigns the first two, and a
     * row with any other value is drawn grey with a not-available label.
     */
    private static final String PSD2_CREDIT = "credit";
    private static final String PSD2_DEBIT = "debit";
    private static final String PSD2_UNKNOWN = "unknown";

    /**
     * External PSD2 accounts, filled by the accounts callback in onCreate with IBAN, currency and
     * description only; it stays null until that callback runs, and every reader checks for that.
     */
    private PSD2GetQueryRequestResponseTransactions [] psd2ExternalAccounts;
    /**
     * Runs PSD2 requests and reports to a listener; loadData swaps in a new instance for each PSD2
     * query, and onStop stops the timer of whichever instance is current.
     */
    private PSD2Global psd2Global;

    /**
     * List row for one PSD2 transaction; it is also Parcelable so the row itself can be passed as
     * the "stmt" argument to the PSD2 detail screen.
     */
    class PSDTransactionListItem implements ListItem, Parcelable {

        private String ccy;
        private String iban;
        private String transactionDate;
        private String amountPsd;
        private Boolean isCredit;
        private String trname;
        private String creditOrDebit;
        private PSD2GetQueryRequestResponseTransactions data;
        private String description;

        /**
         * creditOrDebit must be non-null because isCredit is computed with equals on it; the
         * caller here always passes one of the direction markers.
         */
        PSDTransactionListItem(final PSD2GetQueryRequestResponseTransactions data, final String ccy, final String iban, String trName,
                               String amountPsd, String transactionDate, String creditOrDebit, String description) {
            this.data = data;
            this.ccy = ccy;
            this.iban = iban;
            this.trname = trName;
            this.amountPsd = amountPsd;
            this.transactionDate = transactionDate;
            this.creditOrDebit = creditOrDebit;
            isCredit = creditOrDebit.equals(PSD2_CREDIT);
            this.description = description;
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them: currency, IBAN, date,
         * amount, direction, credit flag, name; changing one side without the other shifts every
         * later field.
         */
        private PSDTransactionListItem(Parcel in) {
            ccy = ParcelableUtils.readString(in);
            iban = ParcelableUtils.readString(in);
            transactionDate = ParcelableUtils.readString(in);
            amountPsd = ParcelableUtils.readString(in);
            creditOrDebit = ParcelableUtils.readString(in);
            isCredit = ParcelableUtils.readBoolean(in);
            trname = ParcelableUtils.readString(in);
        }

        public PSD2GetQueryRequestResponseTransactions getData() { return data; }

        public String getIban() {
            return iban;
        }

        public Boolean getCredit() {
            return isCredit;
        }

        public void setCredit(Boolean credit) {
            isCredit = credit;
        }

        public String getCcy() {
            return ccy;
        }

        public void setCcy(String ccy) {
            this.ccy = ccy;
        }

        public void setIban(String iban) {
            this.iban = iban;
        }

        public String getTrname() {
            return trname;
        }

        public void setTrname(String trname) {
            this.trname = trname;
        }

        public String getTransactionDate() {
            return transactionDate;
        }

        public void setTransactionDate(String transactionDate) {
            this.transactionDate = transactionDate;
        }

        public String getAmountPsd() {
            return amountPsd;
        }

        public void setAmountPsd(String amountPsd) {
            this.amountPsd = amountPsd;
        }

        public String getCreditOrDebit() {
            return creditOrDebit;
        }

        public void setCreditOrDebit(String creditOrDebit) { this.creditOrDebit = creditOrDebit; }

        /**
         * Every PSD2 row reports the same empty id.
         */
        @Override
        public String getId() {
            return "";
        }

        @Override
        public int getViewType() {
            return RowType.LIST_TRN_ITEM.ordinal();
        }

        /**
         * Reuses the recycled row when one is given, otherwise inflates the statement item layout
         * shared with bank rows.
         */
        @Override
        public View getView(int pos, View convertView, ViewGroup parent, LayoutInflater inflater) {
            View rowView = convertView;
            if (rowView == null) {
                rowView = inflater.inflate(R.layout.accounts_stmt_item, parent, false);
            }
            populateViews(rowView, pos);
            return rowView;
        }

        private void populateViews(View rowView, int pos) {
            TextView periodView = rowView.findViewById(R.id.stmt_period);
            TextView monthView = rowView.findViewById(R.id.stmt_month);
            View squareView = rowView.findViewById(R.id.stmt_square);
            TextView dayView = rowView.findViewById(R.id.stmt_day);
            TextView summaView = rowView.findViewById(R.id.stmt_summa);
            TextView creditOrDebit = rowView.findViewById(R.id.credit_debit);
            TextView descView = rowView.findViewById(R.id.trn_desc);

            // Only the row at adapter position 0 shows the period caption; other rows hide it, so
            // a recycled view that once sat at position 0 stops showing it.
            if (pos == 0) {
                periodView.setText(getString(R.string.trn_from_to,
                        FibUtilities.dateToShortDate(getFromDate()),
                        FibUtilities.dateToShortDate(getToDate())));
                periodView.setVisibility(View.VISIBLE);
            } else {
                periodView.setVisibility(View.GONE);
            }

            // The date string is parsed with pattern yyyy-MM-dd, so value and booking dates must
            // arrive in that form; the month and day labels are read from the resulting calendar.
            Calendar c =
                    FibUtilities.getCalendar(
                            FibUtilities.parseDate(getTransactionDate(), "yyyy-MM-dd")
                    );
            monthView.setText(FibUtilities.dateToShortMonth(c));
            dayView.setText(FibUtilities.dateToDayOfMonth(c));
            descView.setText(getTrname());
            // The amount string is parsed with Double.parseDouble at draw time, so a non-numeric
            // amount throws here. A debit is negated for display: "25.50" marked debit is
            // formatted from -25.5 in red, while the same amount marked credit stays 25.5 in
            // green.
            if (getCreditOrDebit().equals(PSD2_CREDIT)) {
                summaView.setText(
                        getString(
                                R.string.amount_ccy,
                                FibUtilities.getAccountingFormatWithPrefix(Double.parseDouble(amountPsd)),
                                getCcy()
                        )
                );
                squareView.setBackgroundColor(getResources().getColor(R.color.acc_otchet_sqr_green));
                summaView.setTextColor(getResources().getColor(R.color.text_green));
                creditOrDebit.setText(R.string.trn_credit);

            } else if (getCreditOrDebit().equals(PSD2_DEBIT)) {
                summaView.setText(
                        getString(
                                R.string.amount_ccy,
                                FibUtilities.getAccountingFormatWithPrefix(Double.parseDouble(amountPsd) * (-1)),
                                getCcy()
                        )
                );
                squareView.setBackgroundColor(getResources().getColor(R.color.acc_otchet_sqr_red));
                summaView.setTextColor(getResources().getColor(R.color.text_red));
                creditOrDebit.setText(R.string.trn_debit_list);

            } else {
                // Any other marker shows the amount unsigned, with grey square and grey text.
                summaView.setText(
                        getString(
                                R.string.amount_ccy,
                                FibUtilities.getAccountingFormatWithPrefix(Double.parseDouble(amountPsd)),
                                getCcy()
                        )
                );
                squareView.setBackgroundColor(getResources().getColor(R.color.bckgr_grey));
                summaView.setTextColor(getResources().getColor(R.color.bckgr_grey));
                creditOrDebit.setText(R.string.rate_negotiation_details_na);
            }
        }

        /**
         * Creator that rebuilds rows through the Parcel constructor.
         */
        public final Parcelable.Creator<PSDTransactionListItem> CREATOR =
                new Parcelable.Creator<PSDTransactionListItem>() {
                    public PSDTransactionListItem createFromParcel(Parcel in) {
                        return new PSDTransactionListItem(in);
                    }

                    public PSDTransactionListItem[] newArray(int size) {
                        return new PSDTransactionListItem[size];
                    }
                };

        /**
         * Writes seven values in the order the Parcel constructor reads them; isCredit is unboxed,
         * so it must be non-null when the row is written.
         */
        @Override
        public void writeToParcel(Parcel out, int i) {
            ParcelableUtils.write(out, ccy);
            ParcelableUtils.write(out, iban);
            ParcelableUtils.write(out, transactionDate);
            ParcelableUtils.write(out, amountPsd);
            ParcelableUtils.write(out, creditOrDebit);
            ParcelableUtils.write(out, isCredit.booleanValue());
            ParcelableUtils.write(out, trname);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * List row for one bank statement entry of type Transaction; keeps the entry and the account's
     * currency and IBAN so a tap can pass them to the detail screen.
     */
    private class TransactionListItem implements ListItem {

        private final BalCustStmt data;
        private final String ccy;
        private final String iban;

        public TransactionListItem(final BalCustStmt data, final String ccy, final String iban) {
            this.data = data;
            this.ccy = ccy;
            this.iban = iban;
        }

        public BalCustStmt getData() {
            return data;
        }

        public String getIban() {
            return iban;
        }

        @Override
        public String getId() {
            // The id is the entry's serial number as text.
            return String.valueOf(data.getAcEntrySrNo());
        }

        @Override
        public int getViewType() {
            return RowType.LIST_TRN_ITEM.ordinal();
        }

        @Override
        public View getView(int pos, View convertView, ViewGroup parent, LayoutInflater inflater) {
            View rowView = convertView;
            if (rowView == null) {
                rowView = inflater.inflate(R.layout.accounts_stmt_item, parent, false);
            }
            populateViews(rowView, pos);
            return rowView;
        }

        private void populateViews(View rowView, int pos) {
            TextView periodView = rowView.findViewById(R.id.stmt_period);
            TextView monthView = rowView.findViewById(R.id.stmt_month);
            View squareView = rowView.findViewById(R.id.stmt_square);
            TextView dayView = rowView.findViewById(R.id.stmt_day);
            TextView summaView = rowView.findViewById(R.id.stmt_summa);
            TextView creditOrDebit = rowView.findViewById(R.id.credit_debit);
            TextView descView = rowView.findViewById(R.id.trn_desc);

            if (pos == 0) {
                periodView.setText(getString(R.string.trn_from_to,
                        FibUtilities.dateToShortDate(getFromDate()),
                        FibUtilities.dateToShortDate(getToDate())));
                periodView.setVisibility(View.VISIBLE);
            } else {
                periodView.setVisibility(View.GONE);
            }

            Calendar c =
                    FibUtilities.getCalendar(
                            data.getDateTime()
                    );
            monthView.setText(FibUtilities.dateToShortMonth(c));
            dayView.setText(FibUtilities.dateToDayOfMonth(c));
            // The displayed sign comes entirely from getAmountUI; isCredit below only picks colour
            // and label.
            summaView.setText(
                    getString(
                            R.string.amount_ccy,
                            FibUtilities.getAccountingFormatWithPrefix(data.getAmountUI()),
                            ccy
                    )
            );

            descView.setText(data.getTrname());

            // Credit entries get a green square and text, every other entry red.
            if (data.isCredit()) {
                squareView.setBackgroundColor(getResources().getColor(R.color.acc_otchet_sqr_green));
                summaView.setTextColor(getResources().getColor(R.color.text_green));
                creditOrDebit.setText(R.string.trn_credit);
            } else {
                squareView.setBackgroundColor(getResources().getColor(R.color.acc_otchet_sqr_red));
                summaView.setTextColor(getResources().getColor(R.color.text_red));
                creditOrDebit.setText(R.string.trn_debit_list);
            }
        }
    }

    /**
     * Summary row showing the shared opening balance, the account's year-to-date credit and debit
     * turnovers, and the period caption.
     */
    private class HeaderTransactionDetailsItem implements ListItem {

        private final String currency;
        private final String type;
        private final BalCustAcc custAcc;

        public HeaderTransactionDetailsItem(final String type, BalCustAcc custAcc) {
            this.currency = custAcc.getCcy();
            this.type = type;
            this.custAcc = custAcc;
        }

        @Override
        public String getId() {
            return "HeaderTransactionDetailsItem";
        }

        @Override
        public int getViewType() {
            return RowType.LIST_DESC_ITEM.ordinal();
        }

        @Override
        public View getView(int pos, View convertView, ViewGroup parent, LayoutInflater inflater) {
            // Only a first-tagged header inflates a fresh layout, ignoring convertView; any other
            // tag returns convertView as given, possibly null, and fills nothing.
            View rowView = convertView;
            if (type.equals(KEY_FIRST_ITEM)) {
                rowView = inflater.inflate(R.layout.accounts_stmt_info_header_item, parent, false);
            }
           populateViews(rowView);
            return rowView;
        }

        private void populateViews(View rowView) {
            if (type.equals(KEY_FIRST_ITEM)) {
                TextView periodView = rowView.findViewById(R.id.stmt_period);
                TextView totalIncome = rowView.findViewById(R.id.sum_acc_total_income);
                TextView totalExpense = rowView.findViewById(R.id.sum_acc_total_expense);
                TextView totalOpenBalance = rowView.findViewById(R.id.sum_acc_open_balance);
                // The opening balance is read from the shared openBal field rather than from
                // custAcc, so it reflects the last updateListAdapter pass.
                totalOpenBalance.setText(getString(R.string.amount_ccy,
                        FibUtilities.getAccountingFormatWithPrefix(openBal), currency));
                totalIncome
                    .setText(
                        getString(
                                R.string.amount_ccy,
                            FibUtilities.getAccountingFormatWithPrefix(custAcc.getAcyYtdToverCr()),
                                currency
                        )
                    );
                // The debit turnover is shown negated, for example 150 shows as -150; zero is
                // passed as 0.0 because -1 * 0.0 in Java is negative zero.
                totalExpense
                    .setText(
                        getString(
                                R.string.amount_ccy,
                            FibUtilities.getAccountingFormatWithPrefix(custAcc.getAcyYtdToverDr() != 0 ? -1 * custAcc.getAcyYtdToverDr() : 0.0),
                                currency
                        )
                    );
                periodView.setText(getString(R.string.trn_from_to,
                        FibUtilities.dateToShortDate(getFromDate()),
                        FibUtilities.dateToShortDate(getToDate())));
                rowView.setOnClickListener(null);

            }
        }

    }

    /**
     * Summary row showing the shared period credit and debit totals and closing balance; with
     * isPSD2 the closing-balance views are hidden.
     */
    private class FooterTransactionDetailsItem implements ListItem {

        private final String currency;
        private final String type;
        private final BalCustAcc custAcc;
        private boolean isPSD2 = false;

        public FooterTransactionDetailsItem(final String type, BalCustAcc custAcc, Boolean isPSD2) {
            this.currency = custAcc.getCcy();
            this.type = type;
            this.custAcc = custAcc;
            this.isPSD2 = isPSD2;
        }

        @Override
        public String getId() {
            return "FooterTransactionDetailsItem";
        }

        @Override
        public int getViewType() {
            return RowType.LIST_DESC_ITEM.ordinal();
        }

        @Override
        public View getView(int pos, View convertView, ViewGroup parent, LayoutInflater inflater) {
            View rowView = convertView;
            // Same rule as the header: only a last-tagged footer inflates its layout, any other
            // tag returns convertView unfilled.
            if (type.equals(KEY_LAST_ITEM)) {
                rowView = inflater.inflate(R.layout.accounts_stmt_info_footer_item, parent, false);
            }

            populateViews(rowView);
            return rowView;
        }

        private void populateViews(View rowView) {
            if (type.equals(KEY_LAST_ITEM)) {
                TextView totalIncome = rowView.findViewById(R.id.sum_acc_period_income);
                TextView totalExpense = rowView.findViewById(R.id.sum_acc_period_exp);
                TextView closeBalance = rowView.findViewById(R.id.sum_acc_cls_balance);
                // PSD2 statements carry no closing balance
                if (isPSD2) {
                    closeBalance.setVisibility(View.GONE);
                    rowView.findViewById(R.id.stmt_acc_cls_balance).setVisibility(View.GONE);
                    rowView.findViewById(R.id.sqr_bottom).setVisibility(View.GONE);
                }
                // The closing balance text is set even when its views are hidden.
                closeBalance.setText(
                        getString(
                                R.string.amount_ccy,
                                FibUtilities.getAccountingFormatWithPrefix(closeBal),
                                currency
                        )
                );
                totalIncome.setText(
                        getString(
                                R.string.amount_ccy,
                                FibUtilities.getAccountingFormatWithPrefix(creditTrn),
                                currency
                        )
                );
                // On the PSD2 path debitTrn is already negative here, since
                // updatePsd2TransactionList flips its sign after summing; on the bank path the
                // DebitTurnover amount is shown as received.
                totalExpense.setText(
                        getString(
                                R.string.amount_ccy,
                                FibUtilities.getAccountingFormatWithPrefix(debitTrn),
                                currency
                        )
                );
                rowView.setOnClickListener(null);
            }

        }
    }


    /**
     * The fragment must be created with arguments holding a BalCustAcc under "info" and the
     * category ordinal under CATEGORY_TYPE_KEY.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        info = (BalCustAcc) getArguments().get("info");

        // This first PSD2Global uses only the accounts callback, copying each external account's
        // IBAN, currency and description into a new request object so updateHeaderView and
        // loadData can match IBANs later.
        psd2Global = new PSD2Global(getActivity(), new PSD2QueryListener() {
            @Override
            public void addPSD2CustAccounts(PSD2GetAccountsResponse[] externalCustAcc) {
                psd2ExternalAccounts = new PSD2GetQueryRequestResponseTransactions[externalCustAcc.length];
                for (int i = 0; i < externalCustAcc.length; i++) {
                    psd2ExternalAccounts[i] = new PSD2GetQueryRequestResponseTransactions();
                    psd2ExternalAccounts[i].setIban(externalCustAcc[i].getIban());
                    psd2ExternalAccounts[i].setCcy(externalCustAcc[i].getCcy());
                    psd2ExternalAccounts[i].setDescription(externalCustAcc[i].getDescription());
                }
            }

            @Override
            public void addPSD2Balances(PSD2GetAccountsResponse[] accBalances) {

            }

            @Override
            public void addPSD2Transactions(PSD2GetQueryRequestResponseTransactions[] gerQueryTransactions) {

            }

            @Override
            public void addPSD2Payment(PSD2PostPaymentRequestResponse postPaymentResponse) {

            }
        });

        // Starts the external-account request; until its callback runs every account is treated as
        // a bank account.
        psd2Global.getPSD2CustAccounts();

        // getInt returns 0 when the key is absent, which selects the first CategoryType constant;
        // an ordinal past the end of the enum throws ArrayIndexOutOfBoundsException.
        int categoryTypeOrdinal = getArguments().getInt(CATEGORY_TYPE_KEY);
        categoryType = BalCustAcc.CategoryType.values()[categoryTypeOrdinal];
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Inflates the actions menu only when the filter item is missing, so repeated prepares
        // don't add duplicate items.
        if (menu.findItem(R.id.action_fitler) == null) {
            onCreateOptionsMenu(menu, new MenuInflater(getContext()));
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.acc_card_list_actions, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The filter item opens the filter with its own id; every other item goes to the
            // superclass.
            case R.id.action_fitler:
                openFilter(item.getItemId());
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Shows this fragment's menu items while it is started; onStop hides them again.
        setMenuVisibility(true);
    }

    @Override
    public void onStop() {
        // Stops the timer of the current PSD2Global, which may be a later instance created by
        // loadData rather than the one from onCreate.
        if (psd2Global != null) {
            psd2Global.stopTimer();
        }
        setMenuVisibility(false);
        super.onStop();
    }

    /**
     * Picks the categories the account picker lists: a term deposit or investment screen lists
     * only its own category, and every other category lists current accounts together with credit
     * cards.
     */
    private BalCustAcc.CategoryType[] getCategoryTypeList() {
        BalCustAcc.CategoryType[] types;

        switch (categoryType) {
            case TermDeposit:
                types = new BalCustAcc.CategoryType[]{
                        categoryType
                };
                break;
            case Invest:
                types = new BalCustAcc.CategoryType[]{
                        BalCustAcc.CategoryType.Invest
                };
                break;
            default:
                types = new BalCustAcc.CategoryType[]{
                        BalCustAcc.CategoryType.CurrAccount,
                        BalCustAcc.CategoryType.CreditCard
                };
            }

            return types;
        }

    /**
     * Rebuilds the list from the already loaded statement without a request, keeping only
     * Transaction entries of the chosen direction; summary entries, header and footer are left
     * out. The account is looked up from the selected product in stmtToday or stmtCurrent, and
     * nothing changes when it is not found.
     */
    @Override
    protected void updateListAdapterByTypeOfPayment(String iban, int debitCreditType) {
        BalCustAcc acc = getCurrentAccount(getSelectedProduct());
        if (acc == null) return;
        List<ListItem> items = new ArrayList<>();

        boolean showTransaction;
        for (BalCustStmt stmt : acc.getStmt()) {
            if (stmt.getTrnTypeEnum() != BalCustStmt.TrnType.Transaction) {
                continue;
            }
            // 0 - all, 1 - credit only, 2 - debit only
            switch (debitCreditType) {
                // Example: with debitCreditType 1 a credit entry is kept and a debit entry
                // skipped; any code other than 0, 1 or 2 leaves the list empty.
                case 0:
                    showTransaction = true;
                    break;
                case 1:
                    showTransaction = stmt.isCredit();
                    break;
                case 2:
                    showTransaction = !stmt.isCredit();
                    break;
                default:
                    showTransaction = false;
            }

            if (showTransaction) {
                items.add(new TransactionListItem(stmt, acc.getCcy(), acc.getIban()));
            }
        }

        // Reversed so entries appear in the opposite of the statement's order, the same as in
        // updateListAdapter.
        Collections.reverse(items);
        updateListView(items);
    }

    /**
     * Always refreshes the picker from today's statement, whichever statement is passed, then
     * fills the list from the passed statement's account for the selected IBAN.
     */
    private void bindViewsWithData(BalCustMain data) {
        updateHeaderView(stmtToday);
        BalCustAcc acc = data.getAccByIban(getSelectedProduct());
        updateListAdapter(acc);
    }

    /**
     * Builds picker entries keyed by IBAN with "IBAN currency" as the label, from bank accounts of
     * the listed categories plus, when any are known, the external accounts.
     */
    private void updateHeaderView(BalCustMain data) {
        List accounts = new ArrayList<>();

        List<BalCustAcc> accList = data.getAccList(getCategoryTypeList());

        if (psd2ExternalAccounts != null && psd2ExternalAccounts.length > 0) {
            for (BalCustAcc acc : accList) {
                accounts.add(new KeyValuePairImpl(acc.getIban(), acc.getIban() + " " + acc.getCcy()));
            }

            // external PSD2 accounts are not offered in the deposit list
            if (!getTitle().equals(getString(R.string.deposit_list_title))) {
                // External accounts are left out when the title equals the deposit list title.
                for (PSD2GetQueryRequestResponseTransactions psdAcc : psd2ExternalAccounts) {
                    accounts.add(new KeyValuePairImpl(psdAcc.getIban(), psdAcc.getIban() + " " + psdAcc.getCcy()));
                }
            }
        } else {
            for (BalCustAcc acc : accList) {
                accounts.add(new KeyValuePairImpl(acc.getIban(), acc.getIban() + " " + acc.getCcy()));
            }
        }
        super.updateHeaderView(accounts);
    }

    /**
     * Walks the statement once: summary entries set the shared totals and Transaction entries
     * become rows. The header goes in at the first step, so an empty statement yields only the
     * footer, and a total with no matching entry keeps its previous value.
     */
    private void updateListAdapter(BalCustAcc info) {
        if (info == null) {
            return;
        }
        List<BalCustStmt> stmtList = info.getStmt();
        List<ListItem> items = new ArrayList<>();

        for (int i = 0; i < stmtList.size(); i++) {
            // Example: an OpeningBalance entry of 1000 sets openBal to 1000 and adds no row; other
            // types are ignored here apart from the Transaction check below.
            switch (stmtList.get(i).getTrnTypeEnum()) {
                case OpeningBalance:
                    openBal = stmtList.get(i).getDrCrAmount();
                    break;
                case Closing:
                    closeBal = stmtList.get(i).getDrCrAmount();
                    break;
                case DebitTurnover:
                    debitTrn = stmtList.get(i).getDrCrAmount();
                    break;
                case CreditTurnover:
                    creditTrn = stmtList.get(i).getDrCrAmount();
                    break;
            }
            if (i == 0) {
                items.add(new HeaderTransactionDetailsItem(KEY_FIRST_ITEM, info));
            }

            if (stmtList.get(i).getTrnTypeEnum() == BalCustStmt.TrnType.Transaction) {
                items.add(new TransactionListItem(stmtList.get(i), info.getCcy(), info.getIban()));
            }
        }
        // The footer is added with isPSD2 false, so its closing balance stays visible.
        items.add(new FooterTransactionDetailsItem(KEY_LAST_ITEM, info, false));

        // Reversing turns [header, t1, t2, footer] into [footer, t2, t1, header], so the footer
        // row comes first and the header last.
        Collections.reverse(items);
        updateListView(items);
    }

    /**
     * Chooses between a today request, a today request chained to a period request, a period
     * request, or a PSD2 query for external accounts.
     */
    @Override
    protected void loadData(boolean forToday) {

        // When today's statement is already held, a today load sends no request; the listener
        // created here is not used for one.
        if (stmtToday != null && forToday) {
            new RequestListener(getActivity()).setIsForToday(forToday);
            return;
        }

        final RequestListener listener = new RequestListener(getActivity());
        final CustBalQueryParamsServ params;

        if (forToday) {
            params = new CustBalQueryParamsServ(CustBalQueryParamsServ.StmtType.Transaction);
            listener.setIsForToday(true);
        } else if (!forToday && stmtToday == null) {
            params = new CustBalQueryParamsServ(CustBalQueryParamsServ.StmtType.Transaction);
            listener.setIsForToday(true);
            listener.setShouldLoadForPeriod(true);
        } else {
            // The period request uses the selected IBAN, the filter's from and to dates, both
            // directions and transaction statements.
            params = new CustBalQueryParamsServ(getSelectedProduct(), getFromDate(), getToDate(),
                    CustBalQueryParamsServ.DrCrIndicator.All, CustBalQueryParamsServ.StmtType.Transaction);
            listener.setIsForToday(false);
        }

        boolean isPSD2 = false;

        // The selected product counts as PSD2 when it matches the IBAN of any known external
        // account; the bank params built above are then not sent.
        if (psd2ExternalAccounts != null && psd2ExternalAccounts.length > 0) {
            for (int i = 0; i < psd2ExternalAccounts.length; i++) {

                if (getSelectedProduct().equals(psd2ExternalAccounts[i].getIban())) {
                    isPSD2 = true;
                }
            }
        }

        if (isPSD2) {
            // A fresh PSD2Global replaces the current one for this query; only its transactions
            // callback does anything.
            psd2Global = new PSD2Global(getActivity(), new PSD2QueryListener() {
                         @Override
                         public void addPSD2CustAccounts(PSD2GetAccountsResponse[] externalCustAcc) {

                         }

                         @Override
                         public void addPSD2Balances(PSD2GetAccountsResponse[] accBalances) {

                         }

                         @Override
                         public void addPSD2Transactions(PSD2GetQueryRequestResponseTransactions[] listOfgerQueryTransactions) {
                             // Copies each external account's description onto returned
                             // transactions with the same IBAN; transactions without an IBAN are
                             // left unchanged.
                             for( int i = 0 ; i < listOfgerQueryTransactions.length; i++) {
                                 for( int j = 0 ; j < psd2ExternalAccounts.length; j++) {
                                     if (listOfgerQueryTransactions[i].getIban() != null && listOfgerQueryTransactions[i].getIban().equals(psd2ExternalAccounts[j].getIban())) {
                                         listOfgerQueryTransactions[i].setDescription(psd2ExternalAccounts[j].getDescription());
                                     }
                                 }
                             }
                             AccStmtListFragment.this.updatePsd2TransactionList(getSelectedProduct(), listOfgerQueryTransactions);
                         }

                         @Override
                         public void addPSD2Payment(PSD2PostPaymentRequestResponse postPaymentResponse) {

                         }
                     }
            );

            // PSD2 transactions can only be queried for a period of up to 90 days
            long diffInMillis = getToDate().getTime() - getFromDate().getTime();
            // convert truncates toward zero: a span of 90 days and 23 hours counts as 90 and is
            // queried, while 91 full days show the dialog and send no query.
            long days = TimeUnit.DAYS.convert(diffInMillis, TimeUnit.MILLISECONDS);
            if (days <= 90) {
                psd2Global.postQueryRequestTransactions(
                        FibUtilities.dateToShortDate(getFromDate()),
                        FibUtilities.dateToShortDate(getToDate()),
                        getSelectedProduct());
            } else {

                ShowDialog(getString(R.string.psd2_period_invalid));
            }

        } else {
            RestManager.execute(new CustBalRequest(params), listener);
        }

    }

        /**
         * Shows a message whose OK button dismisses it and stops the refresh indicator; the
         * fragment's view must exist, since the dialog is built on its context.
         */
        private void ShowDialog(String s){

            AlertDialog alertDialog = new AlertDialog.Builder(getView().getContext()).create();
            alertDialog.setMessage(s);
            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            stopRefreshing();
                        }
                    });
            alertDialog.show();
        }

    /**
     * Builds the PSD2 list and the period totals. An empty response clears the list and stops the
     * refresh without resetting the totals.
     */
    private void updatePsd2TransactionList(String iban, PSD2GetQueryRequestResponseTransactions[] listOfgerQueryTransactions) {
        // A null IBAN leaves both the list and the refresh state untouched.
        if (iban == null) {
            return;
        }

        // Carries only the currency to the footer; its year-to-date turnovers are zeroed but the
        // footer does not read them.
        BalCustAcc infoToSet = new BalCustAcc();

        List<ListItem> items = new ArrayList<>();

        if (listOfgerQueryTransactions.length > 0) {
            // Totals are reset only for a non-empty response; openBal and closeBal stay zero on
            // this path.
            openBal = 0.00;
            closeBal = 0.00;
            debitTrn = 0.00;
            creditTrn = 0.00;
            infoToSet.setAcyYtdToverCr(0.00);
            infoToSet.setAcyYtdToverDr(0.00);

            boolean isProcessed = false;

            for (PSD2GetQueryRequestResponseTransactions trn : listOfgerQueryTransactions) {

                // Only transactions for the selected IBAN that have a transactions value and an
                // amount become rows; others are skipped without touching the totals.
                if (getSelectedProduct().equals(trn.getIban()) && trn.getTransactions() != null
                        && trn.getAmount() != null) {

                    String transactionDate = "";
                    // The value date is preferred, with the booking date used when it is missing;
                    // the row later parses it as yyyy-MM-dd.
                    if (trn.getValueDate() != null) {
                        transactionDate = trn.getValueDate();
                    } else {
                        transactionDate = trn.getBookingDate();
                    }

                    String creditOrDebit = "";

                    // direction is derived from whether the account is the creditor or the debtor
                    if (trn.getCreditorAccount() != null) {

                        // Example: a creditor account equal to the transaction's IBAN with amount
                        // "100.00" counts as credit and adds 100 to creditTrn; any other creditor
                        // makes the amount a debit.
                        if (!trn.getCreditorAccount().equals(trn.getIban())) {
                            debitTrn += Double.parseDouble(trn.getAmount());
                            creditOrDebit = PSD2_DEBIT;
                        } else {
                            creditTrn += Double.parseDouble(trn.getAmount());
                            creditOrDebit = PSD2_CREDIT;
                        }

                    } else if (trn.getDebtorAccount() != null) {

                        // With no creditor, the account being the debtor means debit and any other
                        // debtor means credit; with neither side present, the amount is counted as
                        // debit.
                        if (trn.getDebtorAccount().equals(trn.getIban())) {
                            debitTrn += Double.parseDouble(trn.getAmount());
                            creditOrDebit = PSD2_DEBIT;
                        } else {
                            creditTrn += Double.parseDouble(trn.getAmount());
                            creditOrDebit = PSD2_CREDIT;
                        }

                    } else {
                        debitTrn += Double.parseDouble(trn.getAmount());
                        creditOrDebit = PSD2_DEBIT;
                    }

                    items.add(new PSDTransactionListItem(trn, trn.getCcy(),trn.getIban(),
                            trn.getRemittanceInformationUnstructured(), trn.getAmount(), transactionDate, creditOrDebit, trn.getDescription()));
                }
                // Set on every iteration, matched or not, so after the loop over a non-empty array
                // it is true.
                isProcessed = true;
            }

            if (isProcessed) {
                // Debits are summed as positive amounts and flipped once here: debits of 40 and 10
                // give debitTrn -50, which the footer shows.
                debitTrn = debitTrn * (-1);

                // The footer is added only when the first transaction in the response has a
                // transactions value and an amount, and it takes that transaction's currency.
                if (listOfgerQueryTransactions[0].getTransactions() != null && listOfgerQueryTransactions[0].getAmount() != null) {
                    infoToSet.setCcy(listOfgerQueryTransactions[0].getCcy());
                    items.add(new FooterTransactionDetailsItem(KEY_LAST_ITEM, infoToSet, true));
                }

                updateListView(items);
                stopRefreshing();
            }
        } else {
            // An empty response shows an empty list and stops refreshing.
            updateListView(items);
            stopRefreshing();
        }
    }

    /**
     * The passed dates and IBAN are not read here; loadData reads the range and account through
     * getFromDate, getToDate and getSelectedProduct.
     */
    @Override
    protected void onFilterChanged(Date from, Date to, String iban) {
        refreshData(false);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        // Header and footer rows match neither branch, so tapping them does nothing.
        Object trn = parent.getItemAtPosition(pos);

        if (trn instanceof TransactionListItem) {

            TrnDetailFragment trnDetailFragment = new TrnDetailFragment();
            TransactionListItem trnPos = (TransactionListItem) trn;
            final Bundle pendingData = new Bundle();
            BalCustStmt data = trnPos.getData();
            String iban = trnPos.getIban();
            // The bank entry goes as a Parcelable under "stmt" and the IBAN under "iban", and the
            // detail screen is opened with true passed to switchContent.
            pendingData.putParcelable("stmt", data);
            pendingData.putString("iban", iban);
            trnDetailFragment.setArguments(pendingData);
            getSwitchContentListener().switchContent(trnDetailFragment, true, null);

        } else if (trn instanceof PSDTransactionListItem) {

            Psd2TrnDetailFragment psd2TrnDetailFragment = new Psd2TrnDetailFragment();
            PSDTransactionListItem trnPos = (PSDTransactionListItem) trn;
            final Bundle pendingData = new Bundle();

            String iban = trnPos.getIban();
            // The PSD2 row itself is the Parcelable under "stmt", so the detail screen receives
            // the seven values writeToParcel writes.
            pendingData.putParcelable("stmt", trnPos);
            pendingData.putString("iban", iban);
            psd2TrnDetailFragment.setArguments(pendingData);
            getSwitchContentListener().switchContent(psd2TrnDetailFragment, true, null);

        }


    }

    /**
     * Returns the account from today's statement when isPeriodToday holds and from the period
     * statement otherwise; null when that statement has not loaded or lacks the IBAN.
     */
    private BalCustAcc getCurrentAccount(String iban) {
        boolean isToday = isPeriodToday();
        if (isToday) {
            return stmtToday != null ? stmtToday.getAccByIban(iban) : null;
        }

        return stmtCurrent != null ? stmtCurrent.getAccByIban(iban) : null;
    }

    /**
     * True once the first today response has been stored.
     */
    @Override
    protected boolean isStartDataLoaded() {
        return stmtToday != null;
    }

    /**
     * Filter text and selected IBAN both come from the "info" argument fixed in onCreate, not from
     * the picker's current choice.
     */
    @Override
    protected String getAccountFilterText() {
        return info.getIban() + " " + info.getCcy();
    }

    @Override
    protected String getSelectedIban() {
        return info.getIban();
    }

    @Override
    protected String getEmptyListText() {
        return getString(R.string.acc_statement_list_no_data);
    }

    /**
     * Picks a title by statement type, then category; any statement type other than the two
     * handled gives null. updateHeaderView compares this title with the deposit list title, so
     * changing these choices changes which accounts the picker offers.
     */
    @Override
    protected String getTitle() {
        switch (getStatementType()) {
            case AccountListStmt:
                switch (categoryType) {
                    case TermDeposit:
                        return getString(R.string.deposit_list_title);
                    case Invest:
                        return getString(R.string.investments_list_title);
                    default:
                        return getString(R.string.acc_list_title);
                }
            case AccountStmt:
                switch (categoryType) {
                    case TermDeposit:
                        return getString(R.string.deposit_open_title);
                    case Invest:
                        return getString(R.string.investment_open_title);
                    default:
                        return getString(R.string.acc_open_title);
                }
        }
        return null;
    }

    /**
     * Receives bank statement responses; its two flags, set before the request is sent, decide
     * where the result is stored and what follows.
     */
    private class RequestListener extends BaseRequestListener<BalCustMain> {
        private boolean isForToday = false;
        private boolean shouldLoadForPeriod = false;

        public RequestListener(FragmentActivity activity) {
            super(activity, null);
        }

        public void setIsForToday(boolean value) {
            this.isForToday = value;
        }

        public void setShouldLoadForPeriod(boolean value) {
            this.shouldLoadForPeriod = value;
        }

        @Override
        public void onRequestSuccess(BalCustMain data) {
            super.onRequestSuccess(data);
            // A null response only stops the refresh indicator; stored statements stay as they
            // were.
            if (data == null) {
                stopRefreshing();
                return;
            }
            if (isForToday) {
                stmtToday = data;
                // In the chained case the picker is refreshed from today's data and the period
                // request follows; refreshing stops only when that second response arrives.
                if (shouldLoadForPeriod) {
                    updateHeaderView(stmtToday);
                    loadData(false);
                } else {
                    bindViewsWithData(stmtToday);
                    stopRefreshing();
                }
            } else {
                // A period response replaces stmtCurrent and redraws the list from it.
                stmtCurrent = data;
                bindViewsWithData(stmtCurrent);
                stopRefreshing();
            }
        }

        @Override
        public void onRequestFailure(SpiceException ex) {
            // A failure only stops the refresh indicator, leaving the list and stored statements
            // unchanged.
            super.onRequestFailure(ex);
            stopRefreshing();
        }
    }

    /**
     * stmtToday holds the latest today-only statement and also feeds the account picker;
     * stmtCurrent holds the last period statement. Both start null and are written only by
     * RequestListener.
     */
    private BalCustMain stmtToday;
    private BalCustMain stmtCurrent;
    /**
     * Account passed in through the arguments in onCreate; supplies the filter text and selected
     * IBAN.
     */
    private BalCustAcc info;
}
