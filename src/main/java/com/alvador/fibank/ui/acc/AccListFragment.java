/*
 * Lists one category of the customer's bank products (current accounts with credit cards, term
 * deposits or investments), with a header total and a per-currency filter, and on the
 * current-account screen it also appends linked accounts from other banks. onCreate reads the
 * category index and optional push-notification extras, and onStart builds a PSD2Global whose
 * listener fills in the linked accounts. loadData sends one CustBalRequest; RequestListener stores
 * the result in data, binds the list, asks PSD2Global for linked accounts, and may jump to a
 * detail screen named by a push notification. The adapter therefore holds both BalCustAcc and
 * PSD2GetAccountsResponse items, and ViewHolder, onItemClick and goToPaymentScreen all branch on
 * the item's runtime type. Payments from a term deposit need a confirmation dialog first, and a
 * linked account marked as having no payments available offers to request a payment consent
 * instead.
 */
package com.alvador.fibank.ui.acc;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alvador.fibank.ConfigBeans;
import com.alvador.fibank.R;
import com.alvador.fibank.data.ebank.KeyValuePairImpl;
import com.alvador.fibank.data.pmt.UploadPaymentData;
import com.alvador.fibank.data.query.custbal.BalCustAcc;
import com.alvador.fibank.data.query.custbal.BalCustAcc.CategoryType;
import com.alvador.fibank.data.query.custbal.BalCustMain;
import com.alvador.fibank.data.server.query.custbal.CustBalQueryParamsServ;
import com.alvador.fibank.data.userinfo.UserInfoCust;
import com.alvador.fibank.rest.RestManager;
import com.alvador.fibank.rest.request.BaseRequestListener;
import com.alvador.fibank.rest.request.ebank.CustBalRequest;
import com.alvador.fibank.ui.dlg.AlertDialogFragment;
import com.alvador.fibank.ui.open_close_account_deposit.open.ChooseAccountDepositFragment;
import com.alvador.fibank.ui.pmt.PmtUtilities;
import com.alvador.fibank.ui.pmt.manual.step2.PmtStep2TabhostFragment;
import com.alvador.fibank.ui.psd2.PSD2Global;
import com.alvador.fibank.ui.psd2.PSD2QueryListener;
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetAccountsResponse;
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetQueryRequestResponseTransactions;
import com.alvador.fibank.ui.psd2.requestResponse.PSD2PostPaymentRequestResponse;
import com.alvador.fibank.util.FibUtilities;

import java.util.List;

public class AccListFragment extends ProductListBaseFragment {
    private final static String PSD_PAYMENT_AVAILABLE = "N";
    /**
     * Argument key for the CategoryType ordinal. onCreate reads it, and the detail-screen paths
     * write it for AccDetailTabhostFragment so that screen sees the same category.
     */
    public static final String CATEGORY_TYPE_KEY = "cat_type";
    /**
     * One tag shared by the deposit-payment confirmation and the PSD2 payment-consent dialog.
     */
    private final static String ALERT_DIALOG_TAG = "alert_dlg";

    /**
     * Linked accounts from the latest account callback. The balance callback writes balances into
     * these same objects and then refreshes the adapter that was given them.
     */
    PSD2GetAccountsResponse[] accountsLocal;
    /**
     * Bank balance response. Once it is non-null, loadData sends no new request, and the currency
     * actions read their totals and lists from it.
     */
    private BalCustMain data;
    private CategoryType categoryType;
    /**
     * Set after the push notification has opened its detail screen, so a later successful response
     * does not open it again.
     */
    private boolean isLoadedFromPush;
    private String messageIdFromPushNotif;
    private String ibanFromPushNotif;
    /**
     * Term deposit waiting for the user to confirm the payment dialog; the dialog's positive
     * button reads it when pressed.
     */
    BalCustAcc pmtItemFromDeposit;
    private PSD2Global psd2Global;
    String accountOrDeposit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bundle.getInt returns 0 for a missing key, so an absent category falls back to the first
        // CategoryType constant; an index past the last constant makes values() throw.
        final int catTypeIndex = getArguments().getInt(CATEGORY_TYPE_KEY);

        // Both extras are null unless the screen was opened from a push notification;
        // RequestListener acts on them only when both are present.
        messageIdFromPushNotif = getArguments().getString("messageId");
        ibanFromPushNotif = getArguments().getString("iban");

        categoryType = CategoryType.values()[catTypeIndex];
    }

    @Override
    public void onStart() {
        super.onStart();
        // Built on each start, since onStop cancels its timer. The linked accounts are asked for
        // once the bank's own accounts are listed (RequestListener), then their balances.
        psd2Global = new PSD2Global(getActivity(), new PSD2QueryListener() {
            @Override
            public void addPSD2CustAccounts(PSD2GetAccountsResponse[] psd2CustAccountsList) {
                // Rows are appended before balances are requested, so the balance callback finds
                // accountsLocal already filled.
                accountsLocal = psd2CustAccountsList;
                addPSD2ToListView(accountsLocal);
                psd2Global.postQueryRequestBalances();
            }

            @Override
            public void addPSD2Balances(PSD2GetAccountsResponse[] psd2CustAccountsBalancesList) {
                // Each linked account is compared with every balance entry by IBAN. With 2
                // accounts and 3 entries that is 6 comparisons, and null entries are skipped. An
                // account with no matching entry keeps its earlier values.
                for (PSD2GetAccountsResponse infoCustAcc : accountsLocal) {
                    for (PSD2GetAccountsResponse aBalances : psd2CustAccountsBalancesList) {
                        if (aBalances != null && infoCustAcc.getIban().equals(aBalances.getIban())) {
                            infoCustAcc.setBalances(aBalances.getBalances());
                            infoCustAcc.setAuthorisedBalances(aBalances.getAuthorisedBalances());
                        }
                    }
                }
                // The matched objects are already in the adapter, so only a refresh is needed to
                // show the new balances.
                listAdapter.notifyDataSetChanged();
            }

            @Override
            public void addPSD2Transactions(PSD2GetQueryRequestResponseTransactions[] infoTrX) {

            }

            @Override
            public void addPSD2Payment(PSD2PostPaymentRequestResponse psd2GetpaymentRequestResponse) {

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        ImageButton ccyButton = v.findViewById(R.id.ccy_button);
        // INVISIBLE rather than GONE keeps the button's space in the layout.
        ccyButton.setVisibility(View.INVISIBLE);

        return v;
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        boolean isCorporate;

        // With no current customer, the user is treated as non-corporate and the add item is
        // hidden further down.
        UserInfoCust currentCust = ConfigBeans.getInstance().getSessionManager().getCurrentCust();

        if (currentCust != null) {
            final String custType = currentCust.getCustomerType();
            // A customer type of "c" or "C" counts as corporate.
            isCorporate = custType.equalsIgnoreCase("C");
        } else {
            isCorporate = false;
        }

        if (categoryType == CategoryType.CurrAccount && !isCorporate) {
            inflater.inflate(R.menu.psd2_add_account, menu);
        } else {
            inflater.inflate(R.menu.psd2_add_account, menu);
        }
        MenuItem addAccount = menu.findItem(R.id.add_accont);

        // The add item needs a current customer who has active banking and may open accounts or
        // deposits.
        if (currentCust == null
                || !currentCust.isActiveBanking()
                || !currentCust.isAbleToOpenAccountDeposit()) {
            addAccount.setVisible(false);
        }

        // The investment screen also needs permission to open investments; the customer is read
        // from the session manager again for each check.
        if (categoryType == CategoryType.Invest && currentCust != null
            && (!ConfigBeans.getInstance().getSessionManager().getCurrentCust().isActiveBanking()
                || !ConfigBeans.getInstance().getSessionManager().getCurrentCust().isAbleToOpenAccountDeposit()
                || !ConfigBeans.getInstance().getSessionManager().getCurrentCust().isAbleToOpenInvestment())) {
            addAccount.setVisible(false);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.add_accont:

                // Maps the screen category to the string ChooseAccountDepositFragment receives:
                // CurrAccount gives "account", Invest gives "invest", and any other category gives
                // "deposit".
                if(categoryType == CategoryType.CurrAccount){
                    accountOrDeposit = "account";
                }else if(categoryType == CategoryType.Invest){
                    accountOrDeposit = "invest";
                }else{
                    accountOrDeposit = "deposit";
                }

                ChooseAccountDepositFragment fragment = new ChooseAccountDepositFragment(accountOrDeposit);
                getSwitchContentListener().switchContent(fragment , true, getClass().getName());

                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStop() {
        // Stops PSD2Global's timer while the fragment is not started; onStart builds a new
        // PSD2Global next time.
        if (psd2Global != null) {
            psd2Global.stopTimer();
        }
        super.onStop();
    }


    /**
     * Picks the categories whose items and totals this screen shows: Invest and TermDeposit each
     * show only themselves, and any other category shows current accounts together with credit
     * cards.
     */
    private CategoryType[] getCategoryTypeList() {
        CategoryType[] list;

        switch (categoryType) {
            case Invest:
                list = new CategoryType[] { CategoryType.Invest };
                break;
            case TermDeposit:
                list = new CategoryType[] { categoryType };
                break;
            default:
                list = new CategoryType[] { CategoryType.CurrAccount, CategoryType.CreditCard };
        }
        return list;
    }

    private void bindViewsWithData(BalCustMain data) {
        // A null currency totals across all currencies, and a null header currency matches the
        // unfiltered view.
        totalAmountInLcy = data.getTotalBalance(getCategoryTypeList(), null);
        updateHeaderView(null);
        updateListView(data.getAccList(getCategoryTypeList()));
    }

    private void updateListView(List<BalCustAcc> list) {
        // Sorts the list in place before it is copied into the adapter.
        BalCustMain.sortAccounts(list);

        // With automatic notification off, clear and addAll do not each trigger a redraw; one
        // notifyDataSetChanged at the end redraws once. Clearing also removes any PSD2 rows added
        // earlier.
        listAdapter.setNotifyOnChange(false);
        listAdapter.clear();
        listAdapter.addAll();
        listAdapter.addAll(list);

        listAdapter.setNotifyOnChange(true);
        listAdapter.notifyDataSetChanged();
    }

    private void addPSD2ToListView(PSD2GetAccountsResponse[] psd2GetAccountsResponses){
        // Linked accounts go after the bank rows and are not sorted with them.
        listAdapter.addAll(psd2GetAccountsResponses);

        listAdapter.setNotifyOnChange(true);
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Bank products open the detail tabs with the category ordinal and the item under "info".
        // Linked PSD2 accounts have no detail screen and only show an informational dialog.
        if(parent.getItemAtPosition(position) instanceof BalCustAcc){
            BalCustAcc info = (BalCustAcc) parent.getItemAtPosition(position);
            Fragment fragment = new AccDetailTabhostFragment();
            Bundle args = new Bundle();
            args.putInt(CATEGORY_TYPE_KEY, categoryType.ordinal());
            args.putParcelable("info", info);

            fragment.setArguments(args);

            AccListFragment.this.getSwitchContentListener().switchContent(fragment, true, null);

        }else if(parent.getItemAtPosition(position) instanceof PSD2GetAccountsResponse){
            final AlertDialog builder = new AlertDialog.Builder(getView().getContext()).create();

            builder.setMessage(getView().getContext().getString(R.string.psd2_account_message));

            builder.setButton(AlertDialog.BUTTON_NEUTRAL, getView().getContext().getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    builder.dismiss();
                }
            });

            builder.show();
        }
    }

    @Override
    protected IViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    protected void loadData() {
        // Only the first call sends a request; RequestListener sets data when the response
        // arrives.
        if (data != null) { // data was already loaded
            return;
        }
        RequestListener listener = new RequestListener(getActivity());
        // The progress dialog is shown before the request starts, so it is already up if the
        // response comes back quickly.
        listener.showProgressDialog();

        CustBalQueryParamsServ queryParams = new CustBalQueryParamsServ(CustBalQueryParamsServ.StmtType.Transaction);
        RestManager.execute(new CustBalRequest(queryParams), listener);
    }

    @Override
    protected List<KeyValuePairImpl> getListActions() {
        // Returns null until the balances arrive; after that, the currencies of the items in this
        // screen's categories.
        return data == null ? null : data.getCcyList(getCategoryTypeList(), getActivity());
    }

    @Override
    protected void updateListByCcy(String ccy) {
        // Needs data to be loaded. For "EUR", the total, header and list are all limited to EUR.
        // For null or "all" in any letter case, the header shows no currency, but the value is
        // still passed unchanged to the total and list lookups.
        totalAmountInLcy = data.getTotalBalance(getCategoryTypeList(), ccy);

        String headerCcy = ccy;
        if (ccy == null || ccy.equalsIgnoreCase("all")) {
            headerCcy = null;
        }
        updateHeaderView(headerCcy);
        updateListView(data.getAccListByCcy(getCategoryTypeList(), ccy));
    }

    @Override
    protected String getTitle() {
        // Any category without its own case, including CreditCard, gets the account list title.
        // RequestListener compares this title with the deposit title.
        switch(categoryType){
            case Invest:
                return getString(R.string.investments_list_title);
            case TermDeposit:
                return getString(R.string.deposit_list_title);
            case CurrAccount:
            default:
                return getString(R.string.acc_list_title);
        }
    }

    /**
     * The local data shadows the field and only holds the payment draft. Input that is neither
     * item type, including a null pmtItemFromDeposit, opens the payment screen with no remitter
     * filled in.
     */
    private void goToPaymentScreen(Object info) {
        UploadPaymentData data = new UploadPaymentData();
        if(info instanceof BalCustAcc) {
            data.setupRemitterInfo((BalCustAcc) info);
        } else if(info instanceof PSD2GetAccountsResponse){
            data.setupRemitterInfo((PSD2GetAccountsResponse) info);
            //check if payments are available for this account
            if(((PSD2GetAccountsResponse) info).getPaymentsAvailable() != null && ((PSD2GetAccountsResponse) info).getPaymentsAvailable() != null &&
            ((PSD2GetAccountsResponse) info).getPaymentsAvailable().equals("N")){
                showPsdPmtMsg((PSD2GetAccountsResponse) info);
                return;
            }
        }

        Fragment fragment = new PmtStep2TabhostFragment();
        Bundle args = new Bundle();
        args.putParcelable(PmtUtilities.PMT_OBJECT_KEY, data);
        fragment.setArguments(args);

        getSwitchContentListener().switchContent(fragment, true, null);
    }

    private void showPsdPmtMsg(PSD2GetAccountsResponse item){
        AlertDialogFragment alertFragment = new AlertDialogFragment();
        alertFragment.setMessage(getString(R.string.psd2_no_payment_consent_msg));
        alertFragment.setListener(new AlertDialogFragment.AlertDialogFragmentListener() {
            @Override
            public void onDialogPositiveClick(AlertDialogFragment dialog, Bundle bundle) {
                // request a payment (PIS) consent from the account's bank
                getRedirectUrl(item.getAspspName(), item.getAspspId(), null, "PIS",
                        toOpen -> {
                    openBrowserAndReturnToHomePage(toOpen);
                    return null;
                }, errMsg -> {
                    displayErrorDialog(errMsg);
                    return null;
                });
            }

            @Override
            public void onDialogCancelClick(AlertDialogFragment dialog, Bundle bundle) {

            }
        });
        // The child fragment manager ties the dialog to this fragment's lifecycle.
        alertFragment.show(getChildFragmentManager(), ALERT_DIALOG_TAG);
    }

    private AlertDialogFragment.AlertDialogFragmentListener createAlertListener() {
        return new AlertDialogFragment.AlertDialogFragmentListener() {
            @Override
            public void onDialogPositiveClick(AlertDialogFragment dialog, Bundle bundle) {
                // The field is read when the button is pressed. The deposit click handler sets it
                // right after show(), which is before the user can press anything.
                goToPaymentScreen(pmtItemFromDeposit);
            }

            @Override
            public void onDialogCancelClick(AlertDialogFragment dialog, Bundle bundle) {
                // canceled, nothing to do
            }
        };
    }

    @Override
    protected int getListItemResourceId() {
        return R.layout.accounts_list_item;
    }

    /**
     * Holds the views of one list row. The constructor hides fields according to the screen's
     * category, and each populate method then sets visibility for the item type it draws.
     */
    private class ViewHolder implements IViewHolder {
        private final TextView accountName;
        private final ImageButton btnMenu;
        private final ImageButton btnMakePmnt;
        private final TextView accType;
        private final TextView accIban;
        private final TextView accBal;
        private final TextView accCreditLimit;
        private final TextView accCurrentBal;
        private final TextView accruedInterest;
        private final TextView dueFees;
        private final TextView dueFeesTitle;
        private final TextView accruedInterestTitle;
        private final View dividerLine;
        private final TextView accCreditLimitTitle;

        public ViewHolder(View v) {
            v.setBackgroundColor(Color.WHITE);

            accountName = v.findViewById(R.id.account_name);
            btnMenu = v.findViewById(R.id.btn_menu);
            btnMakePmnt = v.findViewById(R.id.btn_make_pmnt);
            accType = v.findViewById(R.id.account_type);
            accIban = v.findViewById(R.id.account_iban);
            accBal = v.findViewById(R.id.account_bal);
            accCreditLimit = v.findViewById(R.id.credit_limit);
            accCurrentBal = v.findViewById(R.id.curr_bal);
            accruedInterest = v.findViewById(R.id.accrued_interest);
            dueFees = v.findViewById(R.id.due_fee);
            dueFeesTitle = v.findViewById(R.id.account_due_fee);
            accruedInterestTitle = v.findViewById(R.id.account_interest_desc);
            dividerLine = v.findViewById(R.id.divider_line);
            accCreditLimitTitle = v.findViewById(R.id.credit_limit_desc);
            // Deposits and investments have no credit limit, and current accounts hide accrued
            // interest. The bank populate method sets credit-limit visibility again for each item.
            if(categoryType == CategoryType.TermDeposit || categoryType == CategoryType.Invest){
                accCreditLimit.setVisibility(View.GONE);
                accCreditLimitTitle.setVisibility(View.GONE);
            }else if(categoryType == CategoryType.CurrAccount){
                accruedInterest.setVisibility(View.GONE);
                accruedInterestTitle.setVisibility(View.GONE);
            }
        }

        @Override
        public void populateViews(Object obj) {
            // Items of any other type leave the row unchanged.
            if (obj instanceof BalCustAcc) {
                populateViews((BalCustAcc) obj);
            } else if (obj instanceof PSD2GetAccountsResponse) {
                populateViews((PSD2GetAccountsResponse) obj);
            }

        }
        public void populateViews(BalCustAcc item) {

            String acDesc = item.getAcDesc();
            String iban = item.getIban();

            accountName.setText(acDesc);
            accType.setText(item.getDescription());
            accIban.setText(getString(R.string.acc_iban, item.getIban()));

            accBal.setText(getString(R.string.amount_ccy, FibUtilities.getAccountingFormat(item.getAcyAvlBal()), item.getCcy()));

            btnMenu.setOnClickListener(popupMenuListener);

            // Active banking counts only when there is a current customer.
            boolean activeBanking = false;
            if(ConfigBeans.getInstance().getSessionManager().getCurrentCust() != null
                    && ConfigBeans.getInstance().getSessionManager().getCurrentCust().isActiveBanking()){
                activeBanking = true;
            }
            // The payment button shows only for current-account and term-deposit items, and only
            // with active banking. A term deposit asks for confirmation before the payment screen
            // opens.
            if (item.getCategoryType() == CategoryType.CurrAccount || item.getCategoryType() == CategoryType.TermDeposit) {
                if (activeBanking) {
                    btnMakePmnt.setVisibility(View.VISIBLE);
                    btnMakePmnt.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Cleared first so an earlier deposit is not carried over, and set
                            // again only on the deposit path, once the dialog has been shown.
                            pmtItemFromDeposit = null;
                            if (item.getCategoryType() == CategoryType.TermDeposit) {
                                AlertDialogFragment alertFragment = new AlertDialogFragment();
                                alertFragment.setMessage(getString(R.string.pmt_step1_from_acc_deposit));
                                alertFragment.setListener(createAlertListener());
                                alertFragment.show(getChildFragmentManager(), ALERT_DIALOG_TAG);

                                pmtItemFromDeposit = item;
                            } else {
                                goToPaymentScreen(item);
                            }
                        }
                    });
                } else {
                    btnMakePmnt.setVisibility(View.INVISIBLE);
                }
            } else {
                btnMakePmnt.setVisibility(View.INVISIBLE);
            }

            // Gold accounts (ISO code XAU) and every item on the investment screen never show the
            // payment button, whatever was set above.
            if (item.getCcy().equalsIgnoreCase("XAU") || categoryType == CategoryType.Invest){
                btnMakePmnt.setVisibility(View.INVISIBLE);
            }

            // These amounts are filled in even when their views are hidden, so changing visibility
            // alone is enough to show them.
            accCreditLimit.setText(getString(R.string.amount_ccy, FibUtilities.getAccountingFormat(item.getTodLimit()), item.getCcy()));
            accCurrentBal.setText(getString(R.string.amount_ccy, FibUtilities.getAccountingFormat(item.getAcyCurrBalance()), item.getCcy()));
            accruedInterest.setText(getString(R.string.amount_ccy, FibUtilities.getAccountingFormat(item.getAcyAccruedCrIc()), item.getCcy()));

            if(categoryType == CategoryType.TermDeposit || categoryType == CategoryType.Invest){
                accCreditLimit.setVisibility(View.GONE);
                accCreditLimitTitle.setVisibility(View.GONE);
            }else{
                accCreditLimit.setVisibility(View.VISIBLE);
                accCreditLimitTitle.setVisibility(View.VISIBLE);
            }

            // Due fees show only when non-zero; 0.0 hides both the amount and its title.
            if (item.getDrIntDue() != 0) {
                dueFees.setText(getString(R.string.amount_ccy, FibUtilities.getAccountingFormat(item.getDrIntDue()), item.getCcy()));
                dueFees.setVisibility(View.VISIBLE);
                dueFeesTitle.setVisibility(View.VISIBLE);
            } else {
                dueFees.setVisibility(View.GONE);
                dueFeesTitle.setVisibility(View.GONE);
            }
        }

        /**
         * A linked account shows its IBAN as the name, and its payment button depends only on
         * active banking, not on category. A balance string such as "1234.5" is parsed and
         * formatted, while a null or non-numeric string throws and shows the not-available text
         * with the currency.
         */
        public void populateViews(final PSD2GetAccountsResponse pmtItem) {
            accountName.setText(pmtItem.getIban());
            accType.setText(pmtItem.getDescription());
            accIban.setText(getString(R.string.acc_iban, pmtItem.getIban()));
            UserInfoCust psdCust = ConfigBeans.getInstance().getSessionManager().getCurrentCust();
            btnMakePmnt.setVisibility(psdCust != null && psdCust.isActiveBanking() ? View.VISIBLE : View.INVISIBLE);
            btnMakePmnt.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    goToPaymentScreen(pmtItem);
                }
            });

            try {
                accBal.setText(getString(R.string.amount_ccy, FibUtilities.getAccountingFormat(Double.parseDouble(pmtItem.getBalances())), pmtItem.getCcy()));
            } catch (Exception e) {
                accBal.setText(getString(R.string.amount_ccy, getString(R.string.psd2_n_a), pmtItem.getCcy()));
            }

            try {
                accCurrentBal.setText(getString(R.string.amount_ccy, FibUtilities.getAccountingFormat(Double.parseDouble(pmtItem.getAuthorisedBalances())), pmtItem.getCcy()));
            } catch (Exception e){
                accCurrentBal.setText(getString(R.string.amount_ccy, getString(R.string.psd2_n_a), pmtItem.getCcy()));
            }

            // Linked accounts supply no interest, credit limit or fee values, so those rows are
            // hidden.
            accruedInterest.setVisibility(View.GONE);
            accruedInterestTitle.setVisibility(View.GONE);

            accCreditLimit.setVisibility(View.GONE);
            accCreditLimitTitle.setVisibility(View.GONE);

            dueFees.setVisibility(View.GONE);
            dueFeesTitle.setVisibility(View.GONE);
        }

        /**
         * Opens the row's popup menu. Its handler returns true, marking the click as handled, only
         * for the payment and statement items.
         */
        private final View.OnClickListener popupMenuListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popup = new PopupMenu(getActivity(), v);

                popup.getMenuInflater().inflate(R.menu.acc_card_list_item_menu, popup.getMenu());

                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

                    public boolean onMenuItemClick(MenuItem item) {
                        final int itemId = item.getItemId();

                        return (itemId == R.id.payment || itemId == R.id.statement);
                    }
                });
                popup.show();
            }
        };

    }


    public class RequestListener extends BaseRequestListener<BalCustMain> {

        public RequestListener(FragmentActivity activity) {
            super(activity, null);

        }

        @Override
        public void onRequestSuccess(BalCustMain data) {
            super.onRequestSuccess(data);

            // Stored before binding, so loadData and the currency actions see the loaded data.
            AccListFragment.this.data = data;

            bindViewsWithData(data);
            // Linked accounts are fetched only on the current-account screen, after the bank rows
            // are bound, so they are appended after them.
            if (categoryType == CategoryType.CurrAccount) {
                psd2Global.getPSD2CustAccounts();
            }
            boolean isDeposit = getTitle().equals(getString(R.string.deposit_list_title));

            // Opens a notified account's details only when both extras are present, the message id
            // is "1005" or "1006", and this has not already happened. If the IBAN is not found,
            // the flag stays false and a later response may still open it.
            if (ibanFromPushNotif != null && messageIdFromPushNotif != null &&
                    (messageIdFromPushNotif.equals("1006") || messageIdFromPushNotif.equals("1005")) && !isLoadedFromPush) {
                BalCustAcc balCustAcc = data.getAccByIban(ibanFromPushNotif);
                if (balCustAcc != null) {
                    Fragment fragment = new AccDetailTabhostFragment();
                    Bundle args = new Bundle();
                    args.putInt(CATEGORY_TYPE_KEY, categoryType.ordinal());
                    args.putParcelable("info", balCustAcc);

                    if (messageIdFromPushNotif != null) {
                        args.putString("messageId", messageIdFromPushNotif);
                    }

                    fragment.setArguments(args);

                    getSwitchContentListener().switchContent(fragment, true, null);
                    isLoadedFromPush = true;
                }
            }
        }

    }

}
