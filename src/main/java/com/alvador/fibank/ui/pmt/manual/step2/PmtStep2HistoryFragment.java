/*
 * Lists beneficiaries from earlier payments made from the remitter account, fetched once with
 * BenInfoRequest of type Payment and cached in data. Entries without a customer name are left out
 * of the list. A tap only checks a row. The checked row is mapped back to a beneficiary by IBAN,
 * after null checks. isDataValid shows a message when nothing is chosen, and collectData copies
 * the choice into paymentData.
 */
package com.alvador.fibank.ui.pmt.manual.step2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.alvador.fibank.R;
import com.alvador.fibank.data.picklist.SytyPlBen;
import com.alvador.fibank.data.pmt.UploadPaymentData;
import com.alvador.fibank.rest.RestManager;
import com.alvador.fibank.rest.request.BaseRequestListener;
import com.alvador.fibank.rest.request.ebank.BenInfoRequest;
import com.alvador.fibank.ui.FibFragment;
import com.alvador.fibank.ui.dlg.ProgressDialogFragment;
import com.alvador.fibank.ui.list.ListItem;
import com.alvador.fibank.ui.pmt.IPmtFragment;
import com.alvador.fibank.ui.pmt.PmtBenListAdapter;
import com.alvador.fibank.ui.pmt.PmtBenListItem;
import com.alvador.fibank.ui.pmt.PmtUtilities;
import com.alvador.fibank.ui.widget.ListViewWithSearch;
import com.alvador.fibank.ui.widget.paginglv.PagingListView;
import com.alvador.fibank.util.FibUtilities;

import java.util.LinkedList;
import java.util.List;

public class PmtStep2HistoryFragment extends FibFragment implements AdapterView.OnItemClickListener, IPmtFragment {

    private PmtBenListAdapter listAdapter;
    private PagingListView listView;
    /**
     * Cached server array; null until the response arrives, and then it stays set for the life of
     * the fragment.
     */
    private SytyPlBen[] data;
    private UploadPaymentData paymentData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listAdapter = new PmtBenListAdapter(getActivity());
        paymentData = getArguments().getParcelable(PmtUtilities.PMT_OBJECT_KEY);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.pmt_step2_bnf_list, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindViews();
    }

    @Override
    public void onStart() {
        super.onStart();
        loadData();
    }

    private void bindViews() {
        ListViewWithSearch listContainer = (ListViewWithSearch) getView().findViewById(R.id.ben_list);
        // Sets the search field hint for this history list.
        listContainer.setHintText(getString(R.string.pmt_history_hint_text));
        listView = (PagingListView) listContainer.getListView();
        listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(this);
        // More items are expected only while nothing has been loaded.
        listView.setHasMoreItems(data == null);
    }

    private void loadData() {
        if (data != null) {
            return; // use the cached data
        }

        // The request below is built from the remitter account, so it must be set by the time this
        // step loads.
        FibUtilities.assertTrue("Remiter account must be set", getPaymentData().getRemAccount() != null);

        RequestListener listener = new RequestListener(getActivity());
        // Asks for payment-type beneficiary info for the remitter account; the result arrives in
        // RequestListener.
        RestManager.execute(new BenInfoRequest(getPaymentData().getRemAccount(), BenInfoRequest.BenInfoType.Payment),
                listener);
    }

    private void bindViewsWithData() {

        // Unlike a reload, a null array leaves the current list untouched.
        if (data == null) {
            return; // nothing to do
        }

        List<ListItem> items = new LinkedList<>();
        for (SytyPlBen ben : data) {
            // Entries with a null name are skipped, so list rows may be fewer than array entries.
            // Selection matches by IBAN, not index, so the two need not line up.
            if (ben.getCustName() != null) {
                items.add(new PmtBenListItem(ben.getCustName(), ben.getIban(), ben.getIban()));
            }
        }

        // Locks the current adapter, which is then replaced inside the block.
        synchronized (listAdapter) {
            listAdapter = new PmtBenListAdapter(getActivity());
            listView.setAdapter(listAdapter);
            listAdapter.clear();
            listAdapter.addAll(items);
            listAdapter.notifyDataSetChanged();
        }
    }

    private class RequestListener extends BaseRequestListener<SytyPlBen[]> {

        public RequestListener(FragmentActivity activity) {
            super(activity, null);
        }

        @Override
        public void onRequestSuccess(SytyPlBen[] data) {
            super.onRequestSuccess(data);
            PmtStep2HistoryFragment.this.data = data;
            bindViewsWithData();
            // The whole history comes in one response, so paging is switched off.
            listView.setHasMoreItems(false);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only checks the row and hides the keyboard; the choice is read later in isDataValid and
        // collectData.
        listView.setItemChecked(position, true);
        hideSoftKeyboard();
    }

    private SytyPlBen getSelectedBeneficiary() {
        if (data == null) {
            return null; // we need the list
        }

        int position = listView.getCheckedItemPosition();
        if (position == ListView.INVALID_POSITION) {
            return null; // invalid position
        }

        PmtBenListItem item = (PmtBenListItem) listView.getItemAtPosition(position);
        // A null item, null id, null entry or null IBAN yields null rather than a match. Example:
        // a row whose id is IBAN B returns the first array entry whose IBAN equals B.
        if (item != null && item.getId() != null) {
            for (SytyPlBen ben : data) {
                if (ben != null && ben.getIban() != null && ben.getIban().equals(item.getId())) {
                    return ben;
                }
            }
        }

        return null;
    }

    @Override
    public UploadPaymentData getPaymentData() {
        return paymentData;
    }

    @Override
    public boolean isDataValid() {

        SytyPlBen beneficiary = getSelectedBeneficiary();
        // With nothing selected, a user message is shown and the step stays invalid.
        if (beneficiary == null) { // beneficiary must be selected
            ProgressDialogFragment.showLoadingProgress(getFragmentManager(), null,
                    getString(R.string.pmt_step2_ben_not_selected),
                    ProgressDialogFragment.ProgressDialogType.UserMessage);
            return false;
        }
        return true;
    }

    @Override
    public void collectData() {
        // Meant to run after isDataValid returned true, so a beneficiary is selected here.
        SytyPlBen beneficiary = getSelectedBeneficiary();
        paymentData.setupBenInfo(beneficiary);
    }

    @Override
    protected String getTitle() {
        // The title is chosen per call from the payment type, so it follows a payment type set
        // after creation.
        if ("TCP".equalsIgnoreCase(paymentData.getPaymentType())) {
            return getString(R.string.title_currency_exchange);
        }
        return getString(R.string.pmt_title);
    }

}
