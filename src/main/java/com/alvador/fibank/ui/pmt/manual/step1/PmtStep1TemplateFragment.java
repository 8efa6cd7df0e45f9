/*
 * Lists a customer's saved payment templates and turns a tapped template into a prefilled payment
 * summary. On start it requests the payment defaults and the template list, unless templates are
 * already cached in templateList. The template listener converts the server objects, caches them
 * and fills the paging list. A tap stores the template id and requests the customer's accounts.
 * When they arrive, the matching template takes remitter and beneficiary details from accounts
 * with the same IBAN and goes to the step-five summary screen, after which the cache is cleared so
 * the next start reloads. Menu handling and the channel filter go through PmtStep1TemplateService,
 * which calls back onFilterChanged.
 */
package com.alvador.fibank.ui.pmt.manual.step1;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alvador.fibank.R;
import com.alvador.fibank.data.picklist.SytyPlPayChannel;
import com.alvador.fibank.data.picklist.SytyPlPaymentMain;
import com.alvador.fibank.data.pmt.Enums;
import com.alvador.fibank.data.pmt.UploadPaymentData;
import com.alvador.fibank.data.query.custbal.BalCustAcc;
import com.alvador.fibank.data.query.custbal.BalCustMain;
import com.alvador.fibank.data.server.UploadPaymentDataServ;
import com.alvador.fibank.data.server.query.custbal.CustBalQueryParamsServ;
import com.alvador.fibank.rest.RestManager;
import com.alvador.fibank.rest.exception.SpiceException;
import com.alvador.fibank.rest.request.BaseRequestListener;
import com.alvador.fibank.rest.request.ebank.GetAccountsForScreen;
import com.alvador.fibank.rest.request.ebank.PaymentMainLoadRequest;
import com.alvador.fibank.rest.request.ebank.PaymentTemplateRequestPmt;
import com.alvador.fibank.ui.FibFragment;
import com.alvador.fibank.ui.pmt.PmtTemplateListAdapter;
import com.alvador.fibank.ui.pmt.PmtTemplateListItem;
import com.alvador.fibank.ui.pmt.PmtUtilities;
import com.alvador.fibank.ui.pmt.manual.step5.PmtStep5SummaryFragment;
import com.alvador.fibank.ui.widget.PVListPopupWindow;
import com.alvador.fibank.ui.widget.paginglv.PagingListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PmtStep1TemplateFragment extends FibFragment implements AdapterView.OnItemClickListener, PmtStep1TemplateService.PmtStep1TemplateServiceListener {

    /**
     * Bundle key under which the tapped template id survives recreation, so a later accounts
     * response can still be matched to its template.
     */
    private static final String SELECTED_PMT_DATA_KEY = "sel_pmt_data";

    private PmtTemplateListAdapter listAdapter;
    private PagingListView listView;

    private List<UploadPaymentData> templateList;
    private PVListPopupWindow popupWindow;

    /**
     * Id of the template last tapped; the accounts listener compares it against templateList
     * ignoring case.
     */
    private String selectedPtmDataId;
    /**
     * Payment type from the arguments, "PY" when absent; only "TCP" changes behaviour, selecting
     * the template request filter, the account scope and the title.
     */
    private String paymentType = "PY";
    private List<SytyPlPayChannel> payChannelList;
    private PmtStep1TemplateService pmtStep1TemplateService;

    private static final String ARG_KEY_PAYMENT_TYPE = "payment_type";

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        if(getArguments() != null) {
            paymentType = getArguments().getString(ARG_KEY_PAYMENT_TYPE, "PY");
        }

        if (savedState != null) {
            selectedPtmDataId = savedState.getString(SELECTED_PMT_DATA_KEY);
        }
        listAdapter = new PmtTemplateListAdapter(getActivity());
        // The service gets this fragment as its filter listener, so a channel picked from the menu
        // comes back through onFilterChanged.
        pmtStep1TemplateService = new PmtStep1TemplateService(getActivity(), this);
        // Without this the options menu callbacks are not invoked and the filter item never
        // appears.
        setHasOptionsMenu(true);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.pmt_step1_templates, container, false);
    }


    /**
     * Set up views.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        bindViews(savedInstanceState);
    }


    /**
     * Load resources and data for the view..
     */
    @Override
    public void onStart() {
        super.onStart();

        // Runs on every start: with templates cached it only shows the menu, otherwise it issues
        // both requests again.
        loadTemplates();
    }


    /**
     * Perform necessary cleanups of resources.
     */
    @Override
    public void onStop() {
        // The menu stays hidden after returning until loadTemplates or bindViewsWithData shows it
        // again.
        setMenuVisibility(false);
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        super.onStop();
    }

    /**
     * Save view's current state.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString(SELECTED_PMT_DATA_KEY, selectedPtmDataId);
        super.onSaveInstanceState(outState);
    }


    /**
     * Set up views.
     */
    protected void bindViews(Bundle savedInstanceState) {
        View view = getView();

        hideSoftKeyboard();

        // remove header
        View header = view.findViewById(R.id.pmt_tmpl_header);
        header.setVisibility(View.GONE);
        listView = (PagingListView) view.findViewById(R.id.tmpl_list);
        listView.setEmptyText(getString(R.string.pmt_step1_from_tmpl_no_templates));
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(this);
        // The list reports more items pending only while no templates are cached; both template
        // listener callbacks set it to false when the request ends.
        listView.setHasMoreItems(templateList == null);
    }

    private void loadTemplates() {
        if (templateList != null) {
            setMenuVisibility(true);
        } else {
            // The menu stays hidden while loading, so the filter cannot be opened before
            // templateList exists.
            setMenuVisibility(false);
            // The defaults response only fills payChannelList; it runs alongside the template
            // request and nothing here waits for it.
            RestManager.execute(new PaymentMainLoadRequest(), new PmtDefaultsRequestListener());
            // Only "TCP" passes the payment type to the template request; any other type, e.g.
            // "PY", sends null for both arguments.
            if ("TCP".equalsIgnoreCase(paymentType)) {
                RestManager.execute(new PaymentTemplateRequestPmt(null, paymentType), new TemplateRequestListener());
            } else {
                RestManager.execute(new PaymentTemplateRequestPmt(null, null), new TemplateRequestListener());

            }
        }
    }

    private void bindViewsWithData(UploadPaymentData[] tplData) {

        // Returns before any template response has arrived, leaving the list untouched.
        if (templateList == null) {
            return;
        }
//      fill in data
        List<PmtTemplateListItem> newList = new ArrayList<PmtTemplateListItem>(tplData.length);
        for (UploadPaymentData item : tplData) {
            if (item != null) {
                newList.add(new PmtTemplateListItem(item.getTemplateName(), item.getBenAccount(), item.getAmount(), item.getCcy(), item.getId()));
            }
        }
        // A fresh adapter replaces the old one on every bind, so earlier rows never mix with new
        // ones; the lock is taken on the adapter being replaced.
        synchronized (listAdapter) {
        	listAdapter = new PmtTemplateListAdapter(getActivity());
            listView.setAdapter(listAdapter);
        	listAdapter.clear();
            listAdapter.addAll(newList);
            listAdapter.notifyDataSetChanged();
        }

        // Checks the full cached list, not the array just bound, so a filter that matches nothing
        // still keeps the menu visible.
        if (templateList != null && templateList.size() > 0) {
        	setMenuVisibility(true);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The tapped row is matched back to its full UploadPaymentData by id, ignoring case; with
        // no match nothing happens.
        PmtTemplateListItem selected = (PmtTemplateListItem) adapterView.getItemAtPosition(position);
        hideSoftKeyboard();
        for (UploadPaymentData data : templateList) {
            if (data != null && data.getId().equalsIgnoreCase(selected.getId())) { // found the item id.
                selectedPtmDataId = data.getId();
                loadCustBalMainData();
                break;
            }
        }
    }


    // ========================================================================
    // inner classes
    // ========================================================================

    /**
     * Called when templates data has been retrieved.
     */
    private class TemplateRequestListener extends BaseRequestListener<UploadPaymentDataServ[]> {

        public TemplateRequestListener() {
            super(PmtStep1TemplateFragment.this.getActivity(), null);
        }

        @Override
        public void onRequestSuccess(UploadPaymentDataServ[] templateDataServArray) {
            // A null or empty response leaves templateList null, so the empty text shows and the
            // next start requests again.
            if (templateDataServArray != null && templateDataServArray.length > 0) {
                UploadPaymentData[] result = new UploadPaymentData[templateDataServArray.length];

                for (int x = 0; x < templateDataServArray.length; x++) { // Parse the server object to actual object.
                    result[x] = new UploadPaymentData(templateDataServArray[x]);
                }
                // Holds the full, unfiltered set that filtering and tap handling both work from.
                templateList = Arrays.asList(result);
                bindViewsWithData(templateList.toArray(new UploadPaymentData[templateList.size()]));
                listAdapter.notifyDataSetChanged();
            }
            listView.setHasMoreItems(false);
        }
        @Override
        public void onRequestFailure(SpiceException spiceException) {
            super.onRequestFailure(spiceException);
            listView.setHasMoreItems(false);
        }
    }

    private class PmtDefaultsRequestListener extends BaseRequestListener<SytyPlPaymentMain> {

        public PmtDefaultsRequestListener() {
            super(PmtStep1TemplateFragment.this.getActivity(), PmtStep1TemplateFragment.class.getName());
        }

        @Override
        public void onRequestSuccess(SytyPlPaymentMain sytyPlPaymentMain) {
            if (sytyPlPaymentMain == null) {
                return;
            }
          payChannelList = sytyPlPaymentMain.getPayChannel();
        }
    }

    /**
     * Called when the customer accounts have been retrieved.
     */
    private class BalCustMainRequestListener extends BaseRequestListener<BalCustMain> {
        public BalCustMainRequestListener(FragmentActivity activity) {
            super(activity, null);
        }

        @Override
        public void onRequestSuccess(BalCustMain balCustMain) {
            super.onRequestSuccess(balCustMain);
            if (balCustMain == null) {
                return;
            }
            if (templateList == null) {
                return;
            }
            for (UploadPaymentData data : templateList) {
                if (data != null && data.getId().equalsIgnoreCase(selectedPtmDataId)) {
                    // Accounts are looked up by the template's remitter IBAN; with no match the
                    // template goes to the summary unchanged, and this path returns before the
                    // reset at the end, so the cache remains.
                    BalCustAcc balCustAcc = balCustMain.getAccByIban(data.getRemAccount());
                    if (balCustAcc == null) {
                        openPmtSummary(data);
                        return;
                    }
                    data.setupRemitterInfo(balCustAcc);
                     // Beneficiary details are added only when the beneficiary IBAN is also one of
                     // the customer's accounts; otherwise the template keeps its own beneficiary
                     // fields.
                     balCustAcc = balCustMain.getAccByIban(data.getBenAccount());
                    if (balCustAcc!=null){
                        data.setupBenInfo(balCustAcc);
                    }
                    openPmtSummary(data);
                    break;
                }
            }
            // Clearing the cache and the rows after opening the summary makes the next onStart
            // issue fresh template requests.
            templateList = null;
            listAdapter.clear();
            listAdapter.notifyDataSetChanged();
        }
    }

    private void openPmtSummary(UploadPaymentData data) {
        Bundle b = new Bundle();
        b.putParcelable(PmtUtilities.PMT_OBJECT_KEY, data);
        // Tells the summary screen the payment comes from a template.
        b.putString("sum_type", "sum_template");

        hideSoftKeyboard();
        Fragment frg = new PmtStep5SummaryFragment();
        frg.setArguments(b);
        getSwitchContentListener().switchContent(frg, true, getClass().getName());
    }

    protected void loadCustBalMainData() {
        BalCustMainRequestListener listener = new BalCustMainRequestListener(getActivity());
        // The progress dialog is shown before the request is issued, so the wait is visible at
        // once.
        listener.showProgressDialog();
        // Account scope is "PAYMENTS_WIZARD_F" by default and "TRADE_CURRENCY" for "TCP"; since
        // case is ignored, "tcp" also selects the trade scope.
        String accountFor = "PAYMENTS_WIZARD_F";
        if ("TCP".equalsIgnoreCase(paymentType)) {
            accountFor = "TRADE_CURRENCY";
        }
        RestManager.execute(new GetAccountsForScreen(new CustBalQueryParamsServ(CustBalQueryParamsServ.StmtType.Transaction), accountFor), listener);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        pmtStep1TemplateService.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return pmtStep1TemplateService.onOptionsItemSelected(item);
    }

    @Override
    protected String getTitle() {
        if ("TCP".equalsIgnoreCase(paymentType)) {
            return getString(R.string.title_currency_exchange);
        }
        return getString(R.string.pmt_title);
    }

    @Override
    public void onFilterChanged(Enums.PayChannel channel) {
        // Filters the full cached list each time rather than the rows on screen, so choosing Sepa
        // and then Swift does not stack the two filters.
        UploadPaymentData[] uploadPaymentData = UploadPaymentData.filterByChannel(templateList.toArray(new UploadPaymentData[templateList.size()]), channel);
        updateView(uploadPaymentData);
    }

    private void updateView(UploadPaymentData[] uploadPaymentData) {
        // A null filter result keeps the current rows.
        if (uploadPaymentData == null){
            return;
        }
        bindViewsWithData(uploadPaymentData);
    }
}
