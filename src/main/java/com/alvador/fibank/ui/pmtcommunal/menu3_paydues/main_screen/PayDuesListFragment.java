/*
 * Shows the user's pending utility dues in a paging list and opens the payment screen for a tapped
 * due. The data comes from saved instance state under "up_due" when it is there; otherwise a
 * GetPendingPaymentsRequest fetches it, and its listener stores the array and binds it.
 * bindViewsWithData builds a header row plus one row per due. It keeps upDueArrayList in step with
 * the adapter rows, so onItemClick can map a position back to its UpDue. onCreate has to run
 * before onActivityCreated, because bindViews attaches the adapter created there.
 */
package com.alvador.fibank.ui.pmtcommunal.menu3_paydues.main_screen;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alvador.fibank.R;
import com.alvador.fibank.data.utility.UpDue;
import com.alvador.fibank.rest.RestManager;
import com.alvador.fibank.rest.exception.SpiceException;
import com.alvador.fibank.rest.request.BaseRequestListener;
import com.alvador.fibank.rest.request.ebank.GetPendingPaymentsRequest;
import com.alvador.fibank.ui.FibFragment;
import com.alvador.fibank.ui.dlg.ProgressDialogFragment;
import com.alvador.fibank.ui.list.ListItem;
import com.alvador.fibank.ui.pmt.PmtTemplateListAdapter;
import com.alvador.fibank.ui.pmtcommunal.menu3_paydues.step1.PayDuesTabhostFragment;
import com.alvador.fibank.ui.widget.paginglv.PagingListView;
import com.alvador.fibank.util.FibUtilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PayDuesListFragment extends FibFragment implements AdapterView.OnItemClickListener {

    private PagingListView listView;
    private PmtTemplateListAdapter listAdapter;

    private UpDue[] upDues;
    private ArrayList<UpDue> upDueArrayList;

    @Override
    public void onStart() {
        super.onStart();
        // The refresh spinner shows only while no dues are held, that is, before a load has
        // succeeded.
        listView.setRefreshing(upDues == null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Restores the dues saved by onSaveInstanceState. Arrays.copyOf with UpDue[].class turns
        // the Parcelable[] into a typed array, which a plain array cast could not do.
        if (savedInstanceState != null && savedInstanceState.containsKey("up_due")) {
            Parcelable[] parcelable = savedInstanceState.getParcelableArray("up_due");

            if (parcelable != null) {
                upDues = Arrays.copyOf(parcelable, parcelable.length, UpDue[].class);
            }
        }

        listAdapter = new PmtTemplateListAdapter(this.getActivity());
        setHasOptionsMenu(true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the current array, which may be null, so a recreated fragment can skip the
        // request.
        outState.putParcelableArray("up_due", upDues);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.pmt_step1_templates, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindViews();

        // Restored data is bound right away; otherwise the request fills the list later when it
        // answers.
        if (upDues != null) {
            listView.setRefreshing(false);
            bindViewsWithData(upDues);
        } else {
            loadData();
        }
    }

    protected void bindViews() {
        // getView() is non-null here because onActivityCreated runs after onCreateView.
        listView = (PagingListView) this.getView().findViewById(R.id.tmpl_list);
        listView.setEmptyText(getString(R.string.pmt_comm_no_pay_dues));
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(this);
    }

    private void bindViewsWithData(UpDue[] upDues) {
        // A null or empty array only turns off the paging footer, and no header row is added.
        if (upDues != null && upDues.length > 0) {

            listView.setHasMoreItems(true);
            List<ListItem> items = new ArrayList<ListItem>(upDues.length);

            upDueArrayList = new ArrayList<UpDue>(upDues.length);

            //to row in List when click item not work
            PayDuesListItem ri = new PayDuesListItem(String.format(getString(R.string.pmts_waiting_count_label), upDues.length));
            listAdapter.add(ri);
            items.add(ri);
            upDueArrayList.add(null);

            UpDue prevItem = upDues[0];

            for (int i = 0; i < upDues.length; i++) {

                // A due is active if it is first, or if its merchant reference or merchant id
                // differs from the previous due. For example, references A, A, B give active,
                // inactive, active.
                if (i <= 0 || !prevItem.getMerchantRefNo().equals(upDues[i].getMerchantRefNo()) || !prevItem.getMerchantId().equals(upDues[i].getMerchantId())) {
                    upDues[i].setActive(true);
                } else {
                    upDues[i].setActive(false);
                }

                String companyName = upDues[i].getSubscriptionAlias();
                StringBuilder strBuilder = new StringBuilder(companyName);
                // Capitalises the first letter of the alias. An empty alias makes charAt(0) throw
                // StringIndexOutOfBoundsException.
                strBuilder.setCharAt(0, Character.toUpperCase(strBuilder.charAt(0)));
                ri = new PayDuesListItem(strBuilder.toString(),
                        upDues[i].getMerchantName(),
                        getString(R.string.amount_ccy, FibUtilities.getAccountingFormat(upDues[i].getAmount()),
                                upDues[i].getCcy()),
                        upDues[i].getDueId(),
                        upDues[i].isActive()

                );

                items.add(ri);
                upDueArrayList.add(upDues[i]);
                listAdapter.add(ri);
                listAdapter.notifyDataSetChanged();
                prevItem = upDues[i];
            }

            // Swaps in a fresh adapter that holds exactly the collected items, so the list ends up
            // with the header plus one row per due. Paging is then turned off.
            synchronized (listAdapter) {
                listAdapter = new PmtTemplateListAdapter(getActivity());
                listView.setAdapter(listAdapter);
                listAdapter.clear();
                listAdapter.addAll(items);
                listAdapter.notifyDataSetChanged();
                listView.setHasMoreItems(false);
            }
        } else {
            listView.setHasMoreItems(false);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The header's null entry is skipped. An inactive due shows a message dialog instead of
        // opening the payment screen.
        if (upDueArrayList.get(position) != null) {
            if (!upDueArrayList.get(position).isActive()) {
                ProgressDialogFragment.showLoadingProgress(this.getFragmentManager(), null, getString(R.string.pmt_comm_inactive_due),
                        ProgressDialogFragment.ProgressDialogType.UserMessage);
            } else {
                Fragment fragment = new PayDuesTabhostFragment();
                Bundle bundle = new Bundle();
                // The chosen due goes to PayDuesTabhostFragment under the same "up_due" key.
                bundle.putParcelable("up_due", upDueArrayList.get(position));
                fragment.setArguments(bundle);
                getSwitchContentListener().switchContent(fragment, true, fragment.getClass().getName());
            }
        }
    }


    //    LOAD DATA
    private void loadData() {
        RequestListener requestListener = new RequestListener(this.getActivity());
        // The request is sent with three null arguments, and its result arrives in
        // RequestListener.
        RestManager.execute(new GetPendingPaymentsRequest(null, null, null), requestListener);
    }

    private class RequestListener extends BaseRequestListener<UpDue[]> {

        public RequestListener(FragmentActivity activity) {
            super(activity, null);
        }

        @Override
        public void onRequestSuccess(UpDue[] result) {
            super.onRequestSuccess(result);
            upDues = result;
            for (UpDue due : upDues) {
                // A due with no currency defaults to BGN, so the amount text always gets a
                // currency code.
                if (due.getCcy() == null) {
                    due.setCcy("BGN");
                }
            }
            bindViewsWithData(upDues);
            listView.setRefreshing(false);
        }

        @Override
        public void onRequestFailure(SpiceException spiceException) {
            super.onRequestFailure(spiceException);
            // upDues stays null after a failure, so the next onStart shows the refresh state
            // again.
            listView.setHasMoreItems(false);
            listView.setRefreshing(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // When dues are already loaded, for example on return from the payment screen, the paging
        // footer stays off.
        if (upDues != null && upDues.length > 0)
            listView.setHasMoreItems(false);
    }

    @Override
    protected String getTitle() {
        return getString(R.string.pmt_comm_main_pay);
    }
}
