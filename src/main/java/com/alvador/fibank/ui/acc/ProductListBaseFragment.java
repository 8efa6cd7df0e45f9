/*
 * Abstract list screen for the user's products. Subclasses supply data loading, the row layout and
 * view holder, the filter entries and currency filtering. This base class builds a ListView with a
 * totals header, a toolbar filter popup and per-row logos. onCreate creates the adapter before
 * onCreateView attaches it to the list. onStart makes the menu visible, calls loadData and then
 * refreshes the header from totalAmountInLcy, so a total set synchronously by loadData appears at
 * once. Picking a filter entry passes that entry's key to updateListByCcy.
 */
package com.alvador.fibank.ui.acc;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alvador.fibank.ConfigBeans;
import com.alvador.fibank.R;
import com.alvador.fibank.data.ebank.KeyValuePairImpl;
import com.alvador.fibank.data.query.custbal.BalCustAcc;
import com.alvador.fibank.ui.psd2.PSD2Global;
import com.alvador.fibank.ui.psd2.registration.BasePsdRegistrationFragment;
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetAccountsResponse;
import com.alvador.fibank.ui.widget.ListPopupAdapter;
import com.alvador.fibank.ui.widget.PVListPopupWindow;
import com.alvador.fibank.util.FibUtilities;

import java.util.List;

/**
 * base class for lists of products held by the user
 */
public abstract class ProductListBaseFragment extends BasePsdRegistrationFragment implements AdapterView.OnItemClickListener {
    /**
     * Kept in a field so onStop can dismiss a popup that is still open; it is set back to null
     * after an entry is picked.
     */
    private PVListPopupWindow listPopupWindow;
    private TextView tvTotalTitle;
    private TextView tvTotalSum;
    private TextView tvTotalDate;
    private View headerView;
    protected ListView listView;
    protected ListAdapter listAdapter;
    /**
     * A null total hides the header, so a subclass must set this before updateHeaderView runs for
     * the sum to appear.
     */
    protected Double totalAmountInLcy;
    private ImageButton fabBtn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The adapter must exist before onCreateView, because bindViews hands it to the ListView.
        listAdapter = new ListAdapter(getActivity());
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.accounts_list, container, false);

        bindViews(layout, inflater);

        return layout;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Menu visibility follows start and stop, so the filter action only shows while this
        // fragment is started.
        setMenuVisibility(true);

        loadData();

        // A null currency makes the header label the total with the default "BGN" code.
        updateHeaderView(null);
    }

    @Override
    public void onStop() {
        setMenuVisibility(false);

        // A popup left open would outlive the stopped screen, so it is closed here.
        if (listPopupWindow != null && listPopupWindow.isShowing()) {
            listPopupWindow.dismiss();
        }

        super.onStop();
    }

    protected abstract void updateListByCcy(String ccy);

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuInflater inflater = new MenuInflater(getContext());

        // Inflates the list actions into the menu when they are not already present.
        if (menu.findItem(R.id.action_fitler) == null) {
            onCreateOptionsMenu(menu, inflater);
        }

        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.acc_card_list_actions, menu);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the filter action is consumed here; every other item falls through to the
        // superclass.
        switch (item.getItemId()) {
            case R.id.action_fitler:
                openFilter(R.id.action_fitler);
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    protected abstract IViewHolder getViewHolder(View convertView);

    protected abstract int getListItemResourceId();

    protected abstract List<KeyValuePairImpl> getListActions();

    /**
     * called when the filter button inside toolbar is clicked
     *
     * @param id resource id of the button
     */
    private void openFilter(int id) {
        // The popup is anchored to the toolbar button, looked up in the activity's view tree by
        // the same id as the menu item.
        View button = getActivity().findViewById(id);
        List<KeyValuePairImpl> array = getListActions();

        // A subclass that returns null offers no filter, so no popup is built.
        if (array == null) {
            return;
        }

        ListPopupAdapter adapter = new ListPopupAdapter(getActivity(), array);
        listPopupWindow = new PVListPopupWindow(getActivity());
        listPopupWindow.setAdapter(adapter);
        listPopupWindow.setAnchorView(button);
        listPopupWindow.setWidthInDp(148);
        listPopupWindow.setModal(true);
        
        listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The key of the chosen entry is used as the currency code; the field is cleared
                // so that onStop does not act on a closed popup.
                KeyValuePairImpl item = (KeyValuePairImpl)parent.getItemAtPosition(position);
                updateListByCcy(item.getKey());
                listPopupWindow.dismiss();
                listPopupWindow = null;
            }
        });
        listPopupWindow.show();
    }

    protected abstract void loadData();

    private void bindViews(final View v, LayoutInflater inflater) {
        listView = (ListView) v.findViewById(R.id.account_list);

        // The header is inflated with the list as parent so it gets list layout params, but it is
        // not attached; addHeaderView attaches it instead.
        headerView = inflater.inflate(R.layout.accounts_total_container, listView, false);
        tvTotalTitle = (TextView) headerView.findViewById(R.id.total_title);
        tvTotalSum = (TextView) headerView.findViewById(R.id.total_sum);
        tvTotalDate = (TextView) headerView.findViewById(R.id.total_date);
        fabBtn = (ImageButton) v.findViewById(R.id.fab_btn);

        // Older platform versions require header views to be added before setAdapter. The header
        // also takes position 0, so the positions given to onItemClick are offset by one from the
        // adapter's indices.
        listView.addHeaderView(headerView);
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(this);
    }

    protected final void setTotalBalanceTitle(String title) {
        tvTotalTitle.setText(title);
    }

    /**
     * Formats the stored total and the server session date into the header. For example, a total
     * of 1234.5 and a null ccy show the accounting-formatted sum labelled "BGN". The top-item
     * shadow is always hidden here.
     */
    protected void updateHeaderView(String ccy) {
        Double val = totalAmountInLcy;

        if (val != null) {
            String formatted = FibUtilities.getAccountingFormat(val);
            tvTotalSum.setText(getString(R.string.acc_total_sum, formatted, ccy == null ? "BGN": ccy));
            headerView.setVisibility(View.VISIBLE);
        } else {
            headerView.setVisibility(View.INVISIBLE);
        }

        tvTotalDate.setText(getString(R.string.acc_total_date, FibUtilities.dateToShortDate(ConfigBeans.getInstance().getSessionManager().getServerDate())));
        View v = headerView.findViewById(R.id.first_list_item_shadow);
        v.setVisibility(View.GONE);
    }
    /**
     * Same refresh, but it leaves the first-item shadow visible by undoing the hiding done in
     * updateHeaderView.
     */
    void updateHeaderViewWithBottomShadow(String ccy)
    {
        updateHeaderView(ccy);
        View v = headerView.findViewById(R.id.first_list_item_shadow);
        v.setVisibility(View.VISIBLE);
    }
    /**
     * The resource id 0 passed to the superclass is never used for inflation, because getView
     * inflates getListItemResourceId itself.
     */
    protected class ListAdapter extends ArrayAdapter<Object> {

        public ListAdapter(Context context) {
            super(context, 0);
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            // Check if an existing view is being reused, otherwise inflate the view
            IViewHolder viewHolder;
            // A new row gets its view holder stored as the tag; a recycled row reuses that tag, so
            // the holder and layout always stay paired.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(getListItemResourceId(), parent, false);
                viewHolder = getViewHolder(convertView);
                convertView.setTag(viewHolder);
            }
            else {
                viewHolder = (IViewHolder) convertView.getTag();
            }

            viewHolder.populateViews(getItem(position));

            // Not every row layout has a bank_logo view, so a missing one is skipped.
            ImageView logo = (ImageView)convertView.findViewById(R.id.bank_logo);
            if (logo != null) {
                logo.setImageResource(getLogo(getItem(position)));
            }

            return convertView;
        }
    }
    /**
     * Picks a fixed drawable for BalCustAcc items, or the PSD2Global logo for PSD2 accounts that
     * have an ASPSP id; any other case returns 0.
     */
    private int getLogo(final Object item) {
        if (item instanceof BalCustAcc) {
            return R.drawable.ic_logo_loader_6;
        }
        // PSD2
        if (item instanceof PSD2GetAccountsResponse) {
            final PSD2GetAccountsResponse psd2account = (PSD2GetAccountsResponse)item;
            if (psd2account.getAspspId() != null) {
                return new PSD2Global().getLogo(psd2account.getAspspId ());
            }
        }
        return 0;
    }

    /**
     * Implemented by subclasses to fill one row from an adapter item; one instance lives in each
     * row's tag.
     */
    protected interface IViewHolder {
        void populateViews(Object o);
    }
}
