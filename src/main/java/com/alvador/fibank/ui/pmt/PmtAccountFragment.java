/*
 * Shows a single-choice list of accounts to pay from and maps the checked row back to an account.
 * It lists the bank's own accounts, loaded once through RestManager, and, unless communal or
 * removePsdAccounts() says otherwise, external PSD2 accounts fetched through PSD2Global. onCreate
 * reads the payment from the arguments and starts the PSD2 request, and onStart calls loadData.
 * The RequestListener stores the response in data and calls bindViewsWithData, which filters the
 * rows by subclass hooks, linked-account rules and term-deposit rules, then refills the adapter.
 * PSD2 balances that arrive later are patched into the adapter rows, and isDataValid maps the
 * checked row back by IBAN.
 */
package com.alvador.fibank.ui.pmt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.alvador.fibank.ConfigBeans;
import com.alvador.fibank.R;
import com.alvador.fibank.data.pmt.Enums;
import com.alvador.fibank.data.pmt.UploadPaymentData;
import com.alvador.fibank.data.query.custbal.BalCustAcc;
import com.alvador.fibank.data.query.custbal.BalCustMain;
import com.alvador.fibank.data.server.query.custbal.CustBalQueryParamsServ;
import com.alvador.fibank.data.userinfo.UserInfoCustAcc;
import com.alvador.fibank.rest.RestManager;
import com.alvador.fibank.rest.request.BaseRequestListener;
import com.alvador.fibank.rest.request.ebank.GetAccountsForScreen;
import com.alvador.fibank.ui.dlg.ProgressDialogFragment;
import com.alvador.fibank.ui.pmt.manual.step1.PmtStep1AccountService;
import com.alvador.fibank.ui.psd2.PSD2Global;
import com.alvador.fibank.ui.psd2.PSD2QueryListener;
import com.alvador.fibank.ui.psd2.registration.BasePsdRegistrationFragment;
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetAccountsResponse;
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetQueryRequestResponseTransactions;
import com.alvador.fibank.ui.psd2.requestResponse.PSD2PostPaymentRequestResponse;
import com.alvador.fibank.ui.widget.ListViewWithSearch;
import com.alvador.fibank.ui.widget.paginglv.PagingListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Base class for payment fragments that let you choose an account from the allowed account categories.
 */
public abstract class PmtAccountFragment extends BasePsdRegistrationFragment implements AdapterView.OnItemClickListener, IPmtFragment, PmtStep1AccountService.PmtStep1AccountServiceListener {
    /**
     * Payment being built, read from the PMT_OBJECT_KEY argument in onCreate; every bind clears
     * and recomputes its linked-account fields.
     */
    protected UploadPaymentData paymentData;
    /**
     * Starts empty in onCreate; while empty, bindViewsWithData reads data.getAcc() and stores it
     * here, and this full list is then the source for currency filtering.
     */
    BalCustAcc[] balCustAccsList;
    /**
     * Options-menu handling is delegated to it; it is created with this fragment as its listener.
     */
    PmtStep1AccountService pmtStep1AccountService;
    /**
     * External (PSD2) rows added by the latest bind.
     */
    List<PmtAccountListItem> listPsd;
    /**
     * Account query response; it stays null until RequestListener succeeds, and while null
     * loadData requests it and the bind and selection methods exit early.
     */
    private BalCustMain data;
    private ListViewWithSearch listViewSearch;
    private PagingListView listView;
    private PmtListAdapter listAdapter;
    /**
     * IBAN queued by setSelectedAccount and checked by setSelectionByIban once the request
     * succeeds.
     */
    private String ibanToSelectAccount;
    /**
     * External accounts with balance text; it is set to null for good when removePsdAccounts()
     * returns true.
     */
    private PSD2GetAccountsResponse[] psd2ExternalAccounts;
    private PSD2Global psd2Global;
    /**
     * When true, PSD2 rows are not added; it must be set through SetCommunal before onCreate to
     * also stop the PSD2 account request.
     */
    private boolean communal = false;
    private static final String PSD_PAYMENT_AVAILABLE = "N";

    /**
     * When true, RequestListener keeps only accounts with a role id, and the term-deposit rules in
     * bindViewsWithData are skipped.
     */
    protected boolean isOrderingParty = false;

    /**
     * Read from the PMT_P2P argument; Bundle.getBoolean gives false when the key is absent.
     */
    protected boolean isP2PPayment = false;

    /**
     * Account classes of term deposits treated as "deposit for me".
     */
    private final String DEPOSIT_FOR_ME_3M_NP = "2D03IM";
    private final String DEPOSIT_FOR_ME_6M_NP = "2D06IM";
    private final String DEPOSIT_FOR_ME_12M_NP = "2D12IM";

    private final String DEPOSIT_FOR_ME_3M_LP = "2D03CM";
    private final String DEPOSIT_FOR_ME_6M_LP = "2D06CM";
    private final String DEPOSIT_FOR_ME_12M_LP = "2D12CM";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initialised before the PSD2 callbacks can run, because they pass this array to
        // bindViewsWithData.
        balCustAccsList = new BalCustAcc[]{};
        pmtStep1AccountService = new PmtStep1AccountService(getActivity(), this) {
            @Override
            public void onFilterChanged(BalCustAcc.AccountCurrency currency) {

            }
        };
        listAdapter = new PmtListAdapter(getActivity());
        // getArguments() must be non-null and carry the payment object, since later code
        // dereferences paymentData directly.
        paymentData = getArguments().getParcelable(PmtUtilities.PMT_OBJECT_KEY);
        isP2PPayment = getArguments().getBoolean(PmtUtilities.PMT_P2P);

        psd2Global = new PSD2Global(getActivity(), new PSD2QueryListener() {

            @Override
            public void addPSD2CustAccounts(PSD2GetAccountsResponse[] psd2CustAccountsList) {

                // Each external account starts with the n/a text as its balance until the balances
                // reply arrives.
                psd2ExternalAccounts = new PSD2GetAccountsResponse[psd2CustAccountsList.length];

                for (int a = 0; a < psd2CustAccountsList.length; a++) {

                    psd2ExternalAccounts[a] = new PSD2GetAccountsResponse();
                    psd2ExternalAccounts[a] = psd2CustAccountsList[a];
                    psd2ExternalAccounts[a].setCcy(psd2CustAccountsList[a].getCcy());
                    psd2ExternalAccounts[a].setBalances(getString(R.string.psd2_n_a));
                }

                // Rebinds so the PSD2 rows appear; if the account query hasn't returned yet,
                // bindViewsWithData exits and the rows appear with the later bind instead.
                bindViewsWithData(balCustAccsList);

                // Balances are requested only after the accounts are stored, so addPSD2Balances
                // has psd2ExternalAccounts to match against.
                psd2Global.postQueryRequestBalances();
            }

            @Override
            public void addPSD2Balances(PSD2GetAccountsResponse[] psd2CustAccountsBalancesList) {

                // If no balances came back or the external accounts were discarded, the rows keep
                // their placeholder text.
                if (psd2CustAccountsBalancesList == null || psd2ExternalAccounts == null) {
                    return;
                }

                // Balances are matched by IBAN; when several replies share an IBAN, the last one
                // with non-null balances wins.
                for (PSD2GetAccountsResponse infoCustAcc : psd2ExternalAccounts) {

                    if (infoCustAcc == null || infoCustAcc.getIban() == null) {
                        continue;
                    }

                    for (PSD2GetAccountsResponse aBalances : psd2CustAccountsBalancesList) {

                        if (infoCustAcc.getIban().equals(aBalances.getIban()) && aBalances.getBalances() != null) {

                            infoCustAcc.setBalances(aBalances.getBalances());
                        }
                    }
                }

                // Copies balances into the adapter rows that are already displayed, comparing
                // every external account with every row by IBAN.
                for (PSD2GetAccountsResponse psd2CustAcc : psd2ExternalAccounts) {

                    for (int i = 0; i < listAdapter.getCount(); i++) {

                        PmtAccountListItem infoCustAcc = (PmtAccountListItem) listAdapter.getItem(i);

                        if (infoCustAcc == null || psd2CustAcc == null || psd2CustAcc.getIban() == null) {
                            continue;
                        }

                        if (psd2CustAcc.getIban().equals(infoCustAcc.getIban())) {

                            try {
                                // For example, "1250.50" becomes 1250.5 and the row is marked
                                // ready; text that fails to parse, such as the placeholder,
                                // throws, and the row is left unchanged.
                                infoCustAcc.setBalance(Double.valueOf(psd2CustAcc.getBalances()));
                                infoCustAcc.setPsdNotRedy(false);

                            } catch (Exception e) {
                            }
                        }
                    }
                }
                // A single refresh after all rows are updated.
                listAdapter.notifyDataSetChanged();
            }

            @Override
            public void addPSD2Transactions(PSD2GetQueryRequestResponseTransactions[]  infoTrX) {

            }

            @Override
            public void addPSD2Payment(PSD2PostPaymentRequestResponse psd2GetpaymentRequestResponse) {

            }
        });

        if (!communal)
            psd2Global.getPSD2CustAccounts();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getLayoutId() must inflate a layout containing a ListViewWithSearch with id acc_list,
        // which bindViews looks up.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here because bindViews needs getView(), which exists only after onCreateView.
        bindViews();
    }

    @Override
    public void onStart() {
        super.onStart();
        setMenuVisibility(true);
        // Called on every start, but loadData sends a request only while data is null.
        loadData();
    }


    protected void SetCommunal(Boolean communal) {

        this.communal = communal;
    }


    /**
     * Returns the id of the row to check after each bind; null leaves the selection as it is.
     */
    protected abstract String getAccountFromPaymentData();

    /**
     * Only accounts whose category type appears in this array are listed; an empty array lists no
     * bank accounts, though PSD2 rows still appear.
     */
    protected abstract BalCustAcc.CategoryType[] allowedCategories();


    protected abstract int getLayoutId();


    /**
     * An IBAN to hide, compared ignoring case; a non-null value is also one of the conditions for
     * the linked-account mode in bindViewsWithData.
     */
    protected String excludeAccountFromList() {
        return null;
    }

    /**
     * A currency to hide, compared ignoring case, for both bank and PSD2 rows; null hides nothing.
     */
    protected String excludeCurrencyFromList() {
        return null;
    }

    protected void bindViews() {

        View view = getView();
        listViewSearch = (ListViewWithSearch) view.findViewById(R.id.acc_list);
        listView = (PagingListView) listViewSearch.getListView();
        listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(this);
        // Marks the paging list as still expecting items until the data arrives; RequestListener
        // clears this flag.
        listView.setHasMoreItems(data == null);
        listView.setAdapter(listAdapter);
    }

    protected void loadData() {
        if (data == null) {
            RequestListener listener = new RequestListener(getActivity());

            String requestScreenMdwName = "";
            // For example, mode CURRENCY_EXCHANGE, or payment type "tcp" in any case, selects
            // TRADE_CURRENCY; every other payment selects PAYMENTS_WIZARD_F.
            if (paymentData.getPaymentMode() != Enums.PaymentMode.CURRENCY_EXCHANGE && !"TCP".equalsIgnoreCase(paymentData.getPaymentType())) {
                requestScreenMdwName = "PAYMENTS_WIZARD_F";

            } else {
                requestScreenMdwName = "TRADE_CURRENCY";
            }

            RestManager.execute(new GetAccountsForScreen(new CustBalQueryParamsServ(CustBalQueryParamsServ.StmtType.Transaction),requestScreenMdwName), listener);
        }
    }



    /**
     * Rebuilds every adapter row; the argument is ignored on the first bind, when balCustAccsList
     * is still empty, and replaces data.getAcc() on later ones.
     */
    private void bindViewsWithData(BalCustAcc[] sortedAccounts) {

        if (data == null) {
            return;
        }

        List<BalCustAcc> mList = data.getAcc();


        if (mList == null) return;

        if (balCustAccsList.length == 0) {
            balCustAccsList = mList.toArray(new BalCustAcc[mList.size()]);
        } else {
            mList = Arrays.asList(sortedAccounts);
        }

        String excludedAccount = excludeAccountFromList();
        String excludedCurrency = excludeCurrencyFromList();

        List<PmtAccountListItem> items = null;
        List<PmtAccountListItem> listPsdCopy;
        // subclass returns true, external accounts are dropped for the rest of the fragment's
        // life, which also makes addPSD2Balances return early.
        if (removePsdAccounts())
            psd2ExternalAccounts = null;

        if (psd2ExternalAccounts != null && psd2ExternalAccounts.length > 0) {

            if (listPsd != null) {

                listPsdCopy = new ArrayList<>(listPsd.size());
                listPsdCopy.addAll(listPsd);
                items = new ArrayList<PmtAccountListItem>(mList.size() + psd2ExternalAccounts.length + listPsd.size());
                // listPsd is reallocated on every bind, so it keeps only the rows added by this
                // call.
                listPsd = new ArrayList<PmtAccountListItem>(psd2ExternalAccounts.length + listPsdCopy.size());

            } else {

                items = new ArrayList<PmtAccountListItem>(mList.size() + psd2ExternalAccounts.length);
                listPsd = new ArrayList<PmtAccountListItem>(psd2ExternalAccounts.length);
            }
        } else {

            items = new ArrayList<PmtAccountListItem>(mList.size());
        }
        // Both fields are reset so their values from a previous bind don't carry over.
        paymentData.setViaLinkedAccToXau(null);
        paymentData.setLinkedAccToXau(null);

        // First pass: if an account flagged viaLinkedAcc "Y" is linked to the payment's custAcNo,
        // or to the beneficiary account without its first two characters, the payment gets that
        // flag.
        for (BalCustAcc mAccount : mList) {
            if (mAccount.getViaLinkedAcc() != null && mAccount.getViaLinkedAcc().equals("Y")) {
                if (mAccount.getLinkedAcc().equals(paymentData.getCustAcNo()) || (paymentData.getBenAccount() != null && mAccount.getLinkedAcc() != null && (mAccount.getLinkedAcc().equals(paymentData.getBenAccount().substring(2))))) {
                    paymentData.setViaLinkedAccToXau(mAccount.getViaLinkedAcc());
                }
            }
        }
        for (BalCustAcc account : mList) {

            if (account.getIban() == null) {
                continue;
            }
            if (excludedAccount != null && account.getIban().equalsIgnoreCase(excludedAccount)) {
                continue;
            }
            if (excludedCurrency != null && excludedCurrency.equalsIgnoreCase(account.getCcy())) {
                continue;
            }

            // Because && binds tighter than ||, this runs for a payment with viaLinkedAcc "Y", a
            // linked account and an excluded account, or for an XAU payment with a linked account
            // and an excluded account.
            if (paymentData.getViaLinkedAcc() != null && paymentData.getLinkedAcc() != null && paymentData.getViaLinkedAcc().equals("Y") && excludedAccount != null ||
                    (paymentData.getCcy() != null && paymentData.getCcy().equals("XAU") && paymentData.getLinkedAcc() != null && excludedAccount != null)) {
                // Only the account whose custAcNo equals the payment's linked account passes, and,
                // when both linked values are present, whose linked account matches the
                // beneficiary account without its first two characters.
                if (!paymentData.getLinkedAcc().equals(account.getCustAcNo()) || (paymentData.getBenAccount() != null && account.getLinkedAcc() != null && !account.getLinkedAcc().equals(paymentData.getBenAccount().substring(2))))
                {
                    continue;
                }
                // In this mode the search box is hidden and the single matching IBAN is queued for
                // selection.
                listViewSearch.showSearchView(false);
                setSelectedAccount(account.getIban());
            }else if(paymentData.getLinkedAcc() == null && paymentData.getViaLinkedAccToXau() == null){
                if(paymentData.getRemAccount() != null  && account.getViaLinkedAcc() != null && account.getViaLinkedAcc().equals("Y") && account.getCcy().equals("XAU"))
                { continue; }
            }

            boolean found = false;
            for (BalCustAcc.CategoryType categoryType : allowedCategories()) {
                if (categoryType == account.getCategoryType()) {
                    found = true;
                    break;
                }
            }

            if (found) {

                PmtAccountListItem item = new PmtAccountListItem(account.getAcDesc(), account.getDescription(), account.getCcy(), account.getIban(), account.getAcyBalance(), account.getIban(), communal, account.getCustAcNo());

                // Term deposit with a linked account: listed only if it is linked to the payment's
                // custAcNo and isDepositForMe is true. Without a linked account: listed only if
                // isDepositForMe is false. For example, class "2D06IM" is listed when linked to
                // custAcNo and hidden when unlinked.
                if (!isOrderingParty) {

                    if (account.getCategoryType().equals(BalCustAcc.CategoryType.TermDeposit)) {

                        String linkedAccount = account.getLinkedAcc();

                        if (linkedAccount != null && !linkedAccount.isEmpty()) {

                            if (linkedAccount.equals(paymentData.getCustAcNo()) && isDepositForMe(account))
                                items.add(item);

                        } else if(!isDepositForMe(account)) {

                            items.add(item);
                        }

                    } else {
                        items.add(item);
                    }
                } else {

                    items.add(item);
                }
            }
        }


        // PSD2 rows share the IBAN and currency exclusions but skip the category, linked-account
        // and deposit rules; each is labelled with its IBAN, a space and its currency.
        if (psd2ExternalAccounts != null && psd2ExternalAccounts.length > 0) {

            for (PSD2GetAccountsResponse psd2CustAcc : psd2ExternalAccounts) {

                if (psd2CustAcc.getIban() == null) {
                    continue;
                }
                if (excludedAccount != null && psd2CustAcc.getIban().equalsIgnoreCase(excludedAccount)) {
                    continue;
                }
                if (excludedCurrency != null && excludedCurrency.equalsIgnoreCase(psd2CustAcc.getCcy())) {
                    continue;
                }

                PmtAccountListItem item = new PmtAccountListItem(psd2CustAcc.getIban().concat(" ")
                        .concat(psd2CustAcc.getCcy()), psd2CustAcc.getDescription(), psd2CustAcc.getCcy(),
                        psd2CustAcc.getIban(), psd2CustAcc.getBalances(), psd2CustAcc.getIban(),
                        psd2CustAcc.getAspspId(), communal, psd2CustAcc.getPaymentsAvailable(), psd2CustAcc.getAspspName());

                if (!communal) {

                    items.add(item);
                    listPsd.add(item);
                }
            }
        }

        // The rows are replaced with notifications off, followed by a single refresh, so the list
        // redraws once.
        synchronized (listAdapter) {
            listAdapter.setNotifyOnChange(false);
            listAdapter.clear();
            listAdapter.addAll(items);
            listAdapter.setNotifyOnChange(true);
            listAdapter.notifyDataSetChanged();
        }

        // Checks the payment's account again now that the rows have been replaced.
        updateUIFromPaymentData();
    }


    /**
     * Override in specific cases
     *
     * @return true if exclude PSD
     */
    public Boolean removePsdAccounts() {
        return false;
    }

    /**
     * The first row whose id equals the payment's account is checked; if none matches, the current
     * check is kept.
     */
    private void updateUIFromPaymentData() {
        String currentAccNumber = getAccountFromPaymentData();
        if (currentAccNumber == null) {
            return;
        }

        // set selection
        for (int i = 0; i < listAdapter.getCount(); i++) {
            PmtAccountListItem item = (PmtAccountListItem) listAdapter.getItem(i);
            if (item.getId().equals(currentAccNumber)) {
                listView.setItemChecked(i, true);
                break;
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The selection lives only in the list view's checked position, which the getSelected
        // methods read.
        listView.setItemChecked(position, true);
        hideSoftKeyboard();
    }

    /**
     * Maps the checked row to a bank account by searching data.getAcc() for its IBAN; a PSD2 row
     * gives null unless a bank account shares its IBAN.
     */
    protected BalCustAcc getSelectedAccount() {
        if (data == null) {
            return null;
        }

        int position = listView.getCheckedItemPosition();
        if (position == ListView.INVALID_POSITION) {
            return null;
        }

        PmtAccountListItem listItem = (PmtAccountListItem) listView.getItemAtPosition(position);


        // find selected item
        for (BalCustAcc account : data.getAcc()) {
            if (listItem.getIban().equals(account.getIban())) {
                return account;
            }
        }
        return null;
    }

    /**
     * Same IBAN lookup as getSelectedAccount, done over the external accounts.
     */
    protected PSD2GetAccountsResponse getSelectedPsd2Account() {

        if (psd2ExternalAccounts == null) {
            return null;
        }

        int position = listView.getCheckedItemPosition();

        if (position == ListView.INVALID_POSITION) {

            return null;
        }

        PmtAccountListItem listItem = (PmtAccountListItem) listView.getItemAtPosition(position);

        // find selected item
        if (psd2ExternalAccounts != null) {
            for (PSD2GetAccountsResponse account : psd2ExternalAccounts) {
                if (listItem.getIban().equals(account.getIban())) {
                    return account;
                }
            }
        }
        return null;
    }

    /**
     * Only records the IBAN; setSelectionByIban applies it after the account request succeeds.
     */
    protected void setSelectedAccount(String iban) {
        ibanToSelectAccount = iban;
    }

    @Override
    public boolean isDataValid() {
        BalCustAcc selectedAccount = getSelectedAccount();
        PSD2GetAccountsResponse selectedPSD2Account = getSelectedPsd2Account();

        // Either kind of account counts as a selection; with neither, a user message is shown and
        // validation fails.
        if (selectedAccount == null && selectedPSD2Account == null) {
            ProgressDialogFragment.showLoadingProgress(getFragmentManager(), null, getString(R.string.pmt_step1_acc_not_selected), ProgressDialogFragment.ProgressDialogType.UserMessage);
            return false;


        }

        return true;
    }

    @Override
    public UploadPaymentData getPaymentData() {
        return paymentData;
    }

    /**
     * Checks the first row whose IBAN equals the queued one and scrolls the list to it.
     */
    private void setSelectionByIban() {
        if (ibanToSelectAccount == null || data == null || data.getAcc() == null || data.getAcc().size() <= 0) {

            return;
        }

        for (int i = 0; i < listAdapter.getCount(); i++) {
            PmtAccountListItem item = (PmtAccountListItem) listView.getItemAtPosition(i);

            if (item.getIban().equals(ibanToSelectAccount)) {

                listView.setItemChecked(i, true);
                listView.smoothScrollToPosition(i);


                break;
            }

        }
    }

    /**
     * Handles the account query reply; the order matters, because the queued selection can only be
     * applied once the rows have been bound.
     */
    private class RequestListener extends BaseRequestListener<BalCustMain> {

        public RequestListener(final FragmentActivity activity) {
            super(activity, null);
        }

        @Override
        public void onRequestSuccess(final BalCustMain balCustMain) {
            super.onRequestSuccess(balCustMain);

            data = balCustMain;


            if (isOrderingParty) {
                ArrayList<BalCustAcc> accountsCopy = new ArrayList<>();
                // For an ordering party the data's own list is replaced, so getSelectedAccount
                // also searches only accounts with a role id.
                for (BalCustAcc balCustAcc : balCustMain.getAcc()) {

                    if (balCustAcc.getRoleId() != null)
                        accountsCopy.add(balCustAcc);

                }

                data.setAcc(accountsCopy);
            }

            // Null is passed because the first bind reads data.getAcc(); setSelectedAccount calls
            // made during this bind are applied just below.
            bindViewsWithData(null);
            listView.setHasMoreItems(false);
            setSelectionByIban();
        }
    }


    @Override
    public void onFilterChanged(BalCustAcc.AccountCurrency currency) {

        // Filters the full stored list by currency and rebinds with the subset, so the exclusion
        // and category rules run again on it.
        updateView(BalCustAcc.filterByCurrency(balCustAccsList, currency));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        pmtStep1AccountService.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return pmtStep1AccountService.onOptionsItemSelected(item);
    }


    private void updateView(BalCustAcc[] balCustAccsList) {
        // A null filter result leaves the list unchanged.
        if (balCustAccsList == null) {
            return;
        }
        bindViewsWithData(balCustAccsList);
    }

    private boolean isCreditAccountMine() {
        if (getArguments() != null && getArguments().containsKey(PmtUtilities.PMT_OBJECT_KEY)) {
            UploadPaymentData pmtData = getArguments().getParcelable(PmtUtilities.PMT_OBJECT_KEY);
            if (pmtData != null) {
                UserInfoCustAcc[] accounts = ConfigBeans.getInstance().getSessionManager().getCurrentCust().getAccount();
                for (UserInfoCustAcc account : accounts) {
                    if (account.getIbanAcNo().equalsIgnoreCase(pmtData.getBenAccount())) {
                        return true;
                    }
                }
            }

        }
        return false;
    }

    /**
     * True only when the account class exactly matches one of the six constants above; the
     * comparison is case-sensitive.
     */
    private Boolean isDepositForMe(BalCustAcc mAccount) {
        return mAccount.getAccountClass().equals(DEPOSIT_FOR_ME_3M_NP) ||
                mAccount.getAccountClass().equals(DEPOSIT_FOR_ME_6M_NP) ||
                mAccount.getAccountClass().equals(DEPOSIT_FOR_ME_12M_NP) ||
                mAccount.getAccountClass().equals(DEPOSIT_FOR_ME_3M_LP) ||
                mAccount.getAccountClass().equals(DEPOSIT_FOR_ME_6M_LP) ||
                mAccount.getAccountClass().equals(DEPOSIT_FOR_ME_12M_LP);
    }
}
