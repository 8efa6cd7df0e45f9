/*
 * Holds the currency filter for the account list and drives it from an options menu item.
 * Selecting the filter item opens a popup built from the new_transfer string array. Picking an
 * entry maps its position to a currency and reports it to the fragment through onFilterChanged.
 * The owner must call onStop so that a popup still open is dismissed.
 */
package com.alvador.fibank.ui.pmt.manual.step1;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.FragmentActivity;

import com.alvador.fibank.R;
import com.alvador.fibank.data.ebank.KeyValuePairImpl;
import com.alvador.fibank.data.query.custbal.BalCustAcc;
import com.alvador.fibank.ui.pmt.PmtAccountFragment;
import com.alvador.fibank.ui.widget.PVListPopupWindow;

import java.util.ArrayList;
import java.util.List;

public abstract class PmtStep1AccountService {

    public PmtStep1AccountService(FragmentActivity activity, PmtAccountFragment filterListener) {
        this.activity = activity;
        this.filterListener = filterListener;
        // The filter starts at ALL, so accounts in every currency are listed until the user picks
        // one.
        this.accountCurrency = BalCustAcc.AccountCurrency.ALL;
    }

    public BalCustAcc.AccountCurrency getOfficeWorkTimeType() {
        return accountCurrency;
    }

    public void onStop() {
        // Dismisses only a popup still on screen. After a pick popupWindow is null, so nothing
        // happens then.
        if(popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.money_transfer, menu);
    }

    /**
     * Returns true only for the filter item, so other menu items are left to other handlers.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();

        switch (id) {
            case R.id.filter_money_trasfer:
                openFilter(R.id.filter_money_trasfer);
                return true;

            default:
                return false;

        }
    }

    private final FragmentActivity activity;
    private final PmtAccountFragment filterListener;
    private PVListPopupWindow popupWindow;
    private BalCustAcc.AccountCurrency accountCurrency;

    private FragmentActivity getActivity() {
        return activity;
    }

    private void openFilter(int layoutId) {
        // The view found in the activity under the menu item's id anchors the popup.
        View view = getActivity().findViewById(layoutId);
        List<KeyValuePairImpl> list = getListActions();

        if(list == null) {
            return;
        }

        popupWindow = PVListPopupWindow.showPopupWindow(getActivity(), list, view, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                KeyValuePairImpl pair = (KeyValuePairImpl)parent.getItemAtPosition(position);
                updateListAdapterByOfficeWorkTime(pair.getKey(), position);

                // Cleared after a pick, so onStop only dismisses a popup that is still waiting for
                // a choice.
                popupWindow = null;
            }
        });
    }

    private List<KeyValuePairImpl> getListActions() {
        // Each array entry becomes both the key and the value of one pair.
        String[] arrWorkTime = getActivity().getResources().getStringArray(R.array.new_transfer);
        List<KeyValuePairImpl> mList = new ArrayList<>();

        for (String aArrWorkTime : arrWorkTime) {
            mList.add(new KeyValuePairImpl(aArrWorkTime, aArrWorkTime));
        }

        return mList;
    }


    private void updateListAdapterByOfficeWorkTime(String officeWorkTime, int position) {
        // The position, not the key text, decides the currency: 0 is ALL, 1 USD, 2 BGN, 3 EUR, and
        // any other position falls back to ALL. For example, picking the third entry (position 2)
        // selects BGN, so the order of the new_transfer array must match this switch.
        switch(position) {
            case 0:
                accountCurrency = BalCustAcc.AccountCurrency.ALL;
                break;
            case 1:
                accountCurrency = BalCustAcc.AccountCurrency.USD;
                break;
            case 2:
                accountCurrency = BalCustAcc.AccountCurrency.BGN;
                break;
            case 3:
                accountCurrency = BalCustAcc.AccountCurrency.EUR;
                break;
            default:
                accountCurrency = BalCustAcc.AccountCurrency.ALL;
        }

        // Only the fragment's onFilterChanged is called here. The abstract onFilterChanged of this
        // class is not invoked.
        if(filterListener != null) {
            filterListener.onFilterChanged(accountCurrency);
        }

    }

    public abstract void onFilterChanged(BalCustAcc.AccountCurrency accountCurrency);

    public interface PmtStep1AccountServiceListener {
        void onFilterChanged(BalCustAcc.AccountCurrency accountCurrency);
    }
}
