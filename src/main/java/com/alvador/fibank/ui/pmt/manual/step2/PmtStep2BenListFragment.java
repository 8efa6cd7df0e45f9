/*
 * Shows the customer's saved favourite beneficiaries, loaded once through PaymentMainLoadRequest
 * and cached in data, so the user can pick the payee for this step. A tap checks a row. A long
 * press also opens an action mode whose delete item sends the beneficiary's MessageStatus through
 * DocAuthorizationService with a CANCEL event. Either outcome of that authorization calls
 * onRefresh, which clears the cache, empties the list and fetches it again. The checked row is
 * mapped back to a favourite by IBAN, and the wizard calls isDataValid before collectData copies
 * it into paymentData.
 */
package com.alvador.fibank.ui.pmt.manual.step2;

import android.os.Bundle;
import android.view.ActionMode;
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

import com.alvador.fibank.R;
import com.alvador.fibank.data.picklist.SytyPlBen;
import com.alvador.fibank.data.picklist.SytyPlPaymentMain;
import com.alvador.fibank.data.pmt.UploadPaymentData;
import com.alvador.fibank.data.processws.AuthorizationData;
import com.alvador.fibank.data.save.MessageStatus;
import com.alvador.fibank.rest.RestManager;
import com.alvador.fibank.rest.request.BaseRequestListener;
import com.alvador.fibank.rest.request.ebank.PaymentMainLoadRequest;
import com.alvador.fibank.ui.FibFragment;
import com.alvador.fibank.ui.dlg.ProgressDialogFragment;
import com.alvador.fibank.ui.list.ListItem;
import com.alvador.fibank.ui.pmt.IPmtFragment;
import com.alvador.fibank.ui.pmt.PmtBenListAdapter;
import com.alvador.fibank.ui.pmt.PmtBenListItem;
import com.alvador.fibank.ui.pmt.PmtUtilities;
import com.alvador.fibank.ui.pmt.service.DocAuthorizationService;
import com.alvador.fibank.ui.pmt.service.OnDocAuthFailListener;
import com.alvador.fibank.ui.pmt.service.OnDocAuthSuccessListener;
import com.alvador.fibank.ui.widget.ListViewWithSearch;
import com.alvador.fibank.ui.widget.paginglv.PagingListView;

import java.util.LinkedList;
import java.util.List;

public class PmtStep2BenListFragment extends FibFragment implements AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener, IPmtFragment {

    /**
     * Replaced by a new adapter on every rebind, so any reference to it held elsewhere goes stale
     * after a reload.
     */
    private PmtBenListAdapter listAdapter;
    private DocAuthorizationService docDeleteService;
    /**
     * Non-null only while the contextual action mode is shown; onDestroyActionMode sets it back to
     * null.
     */
    private ActionMode actionMode;
    private PagingListView listView;
    /**
     * Cached server response; null means not loaded yet or cleared by onRefresh. It drives
     * loadData and setHasMoreItems.
     */
    private SytyPlPaymentMain data;
    private UploadPaymentData paymentData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listAdapter = new PmtBenListAdapter(getActivity());
        // The payment object arrives in the fragment arguments under PMT_OBJECT_KEY, so arguments
        // must be set before the fragment is created.
        paymentData = getArguments().getParcelable(PmtUtilities.PMT_OBJECT_KEY);

        // Deleting a favourite is run as a document authorization under the "SAVE_BEN" name with
        // the CANCEL event.
        docDeleteService = new DocAuthorizationService(getChildFragmentManager(), getActivity(), "SAVE_BEN");
        docDeleteService.setAuthEvent(AuthorizationData.Event.CANCEL);
        // Success and failure both reload, so the list matches the server either way.
        docDeleteService.setAuthSuccessListener(new OnDocAuthSuccessListener() {
            @Override
            public void onAuthorizationSuccess(MessageStatus status, String activationCode) {
                onRefresh();
            }
        });
        docDeleteService.setAuthFailListener(new OnDocAuthFailListener() {
            @Override
            public void onAuthorizationFail(MessageStatus status) {
                onRefresh();
            }
        });
        // Lets the service restore its state from the saved bundle under the key "doc_del_das".
        docDeleteService.onCreate(savedInstanceState, "doc_del_das");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.pmt_step2_bnf_list, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // bindViews calls getView(), so it must run after onCreateView has inflated the layout.
        bindViews();
    }

    @Override
    public void onStart() {
        super.onStart();
        docDeleteService.onStart();
        // Does nothing when data is cached, so coming back to the fragment does not fetch again.
        loadData();
    }

    @Override
    public void onStop() {
        if (actionMode != null) {
            // Finishing the mode calls onDestroyActionMode, which clears actionMode before the
            // fragment stops.
            actionMode.finish(); // destroy action mode
        }
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        docDeleteService.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    private void onRefresh() {
        // Clearing data first is what makes bindViewsWithData empty the list and loadData send a
        // new request.
        data = null;
        bindViewsWithData();
        // Marks the list as expecting more items until the response arrives and sets this back to
        // false.
        listView.setHasMoreItems(true);
        loadData();
    }

    private void bindViews() {
        ListViewWithSearch listContainer = (ListViewWithSearch) getView().findViewById(R.id.ben_list);
        listView = (PagingListView) listContainer.getListView();
        listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);
        // More items are expected only while nothing has been loaded.
        listView.setHasMoreItems(data == null);
    }

    private void loadData() {
        if (data != null) {
            return; // use the cached data
        }
        RequestListener listener = new RequestListener(getActivity());
        RestManager.execute(new PaymentMainLoadRequest(), listener);
    }

    private void bindViewsWithData() {

        // call is to clear the ui
        if (data == null) {
            // A fresh, empty adapter is installed instead of clearing the old one, which also
            // drops the checked row.
            listAdapter = new PmtBenListAdapter(getActivity()); // re-creating instance
            listView.setAdapter(listAdapter);
            listAdapter.clear();
            listAdapter.notifyDataSetChanged();
            return; // nothing to do for null
        }

        List<ListItem> items = new LinkedList<>();
        // Each favourite becomes a row of name and IBAN, with the IBAN reused as the id that
        // getSelectedBeneficiary matches on.
        for (SytyPlBen ben : data.getFavBen()) {
            items.add(new PmtBenListItem(ben.getCustName(), ben.getIban(), ben.getIban()));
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

    private class RequestListener extends BaseRequestListener<SytyPlPaymentMain> {

        public RequestListener(FragmentActivity activity) {
            super(activity, null);
        }

        @Override
        public void onRequestSuccess(SytyPlPaymentMain data) {
            super.onRequestSuccess(data);
            PmtStep2BenListFragment.this.data = data;
            bindViewsWithData();
            // The whole list comes in one response, so paging is switched off.
            listView.setHasMoreItems(false);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Checks the row explicitly; the title only changes if an action mode is already open.
        listView.setItemChecked(position, true);
        setActionModeTitle(position);
        hideSoftKeyboard();
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        listView.setItemChecked(position, true);
        // With an action mode already open, only its title follows the new row, and false is
        // returned.
        if (actionMode != null) {
            setActionModeTitle(position);
            return false;
        }

        // Opens the contextual mode on the activity; the callback resets the field when the mode
        // ends.
        actionMode = getActivity().startActionMode(acctionModeCallback);
        setActionModeTitle(position);
        return true; // action mode activated
    }

    private void setActionModeTitle(int position) {
        if (actionMode == null) {
            return;
        }

        // The item is looked up in the adapter by list position, and its toString() becomes the
        // title.
        ListItem item = listAdapter.getItem(position);
        if (item != null) {
            actionMode.setTitle(item.toString());
        }
    }

    private final ActionMode.Callback acctionModeCallback = new ActionMode.Callback() {

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            MenuInflater menuInflater = mode.getMenuInflater();
            menuInflater.inflate(R.menu.ben_list_action_mode_menu, menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // False tells the framework the menu was not changed.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            // Delete starts authorization only if a beneficiary is resolved, but the action mode
            // is closed in both cases.
            if (item.getItemId() == R.id.menu_delete) {
                SytyPlBen beneficiary = getSelectedBeneficiary();
                if (beneficiary != null) {
                    docDeleteService.authorizeDocument(beneficiary.getMessageStatus());
                }
                mode.finish();
                return true;
            }

            return false; // could not handle the action item
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            actionMode = null;
        }
    };

    /**
     * Returns null when data is not loaded, no row is checked, or no favourite has that IBAN.
     * Example: a row built from a favourite with IBAN A has id A, so the loop returns the first
     * favourite whose IBAN equals A, and the earliest wins when IBANs repeat.
     */
    private SytyPlBen getSelectedBeneficiary() {
        if (data == null) {
            return null; // we need the list
        }

        int position = listView.getCheckedItemPosition();
        if (position == ListView.INVALID_POSITION) {
            return null; // invalid position
        }

        // getItemAtPosition reads through the current adapter, so the position must belong to it.
        PmtBenListItem item = (PmtBenListItem) listView.getItemAtPosition(position);
        for (SytyPlBen ben : data.getFavBen()) {
            if (ben.getIban().equals(item.getId())) {
                return ben;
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
        if (beneficiary == null) { // beneficiary must be selected
            // The missing-selection message is shown through ProgressDialogFragment as a
            // UserMessage dialog.
            ProgressDialogFragment.showLoadingProgress(getFragmentManager(), null,
                    getString(R.string.pmt_step2_ben_not_selected),
                    ProgressDialogFragment.ProgressDialogType.UserMessage);
            return false;
        }
        return true;
    }

    @Override
    public void collectData() {
        // Meant to run after isDataValid returned true, so a beneficiary is selected at this
        // point.
        SytyPlBen beneficiary = getSelectedBeneficiary();
        paymentData.setupBenInfo(beneficiary);
    }

    @Override
    protected String getTitle() {
        if ("TCP".equalsIgnoreCase(paymentData.getPaymentType())) {
            return getString(R.string.title_currency_exchange);
        }
        return getString(R.string.pmt_title);
    }
}
