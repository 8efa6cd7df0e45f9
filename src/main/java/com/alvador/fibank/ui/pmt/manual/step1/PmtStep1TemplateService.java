/*
 * Supplies the template screen's options menu and its payment-channel filter popup. The menu item
 * opens a popup built from the string array R.array.models. Picking an entry maps its position to
 * an Enums.PayChannel, stores it in payChannel and passes it to the fragment's onFilterChanged.
 * The popup reference is kept so onStop can dismiss a popup still on screen.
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
import com.alvador.fibank.data.pmt.Enums;
import com.alvador.fibank.ui.widget.PVListPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class PmtStep1TemplateService {
    private final FragmentActivity activity;
    private final PmtStep1TemplateFragment filterListener;
    /**
     * Current filter, Undefined (all channels) until the user picks an entry.
     */
    private Enums.PayChannel payChannel;
    private PVListPopupWindow popupWindow;

    public interface PmtStep1TemplateServiceListener {
        public void onFilterChanged(Enums.PayChannel filter);
    }

    public PmtStep1TemplateService(FragmentActivity activity, PmtStep1TemplateFragment filterListener) {
        this.activity = activity;
        this.filterListener = filterListener;
        this.payChannel = Enums.PayChannel.Undefined;
    }

    public Enums.PayChannel getPayChannel() {
        return payChannel;
    }

    public void onStop() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.money_transfer, menu);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true only for the filter item, consuming it; any other item returns false so
        // other handlers can take it.
        switch (item.getItemId()) {
            case R.id.filter_money_trasfer:
                openFilter(R.id.filter_money_trasfer);
                return true;
            default:
                break;
        }
        return false;
    }

    private FragmentActivity getActivity() {
        return activity;
    }

    private void openFilter(int viewId) {
        // The popup anchors to the menu item's view, looked up in the activity by the same id.
        View view = getActivity().findViewById(viewId);
        final List<KeyValuePairImpl> items = getListActions();
        if (items == null) {
            return;
        }

        popupWindow = PVListPopupWindow.showPopupWindow(getActivity(), items, view, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long itemId) {
                // The popup's listener runs later, on a pick, and routes the choice through
                // updateListAdapterByOfficeWorkTime.
                KeyValuePairImpl item = (KeyValuePairImpl) parent.getItemAtPosition(position);
                updateListAdapterByOfficeWorkTime(item.getKey(), position);
                popupWindow = null;
            }
        });
    }

    private List<KeyValuePairImpl> getListActions() {
        // Each label serves as both key and value; the position, not the label, decides the
        // channel, so the array order must match the switch below.
        String[] filterNames = getActivity().getResources().getStringArray(R.array.models);

        final List<KeyValuePairImpl> result = new ArrayList<>();
        for (String fileName : filterNames) {
            KeyValuePairImpl item = new KeyValuePairImpl(fileName, fileName);
            result.add(item);
        }

        return result;
    }

    private void updateListAdapterByOfficeWorkTime(String key, int position) {
        // Positions 0 to 3 map in order to all channels, Internal, LocalClearing and Sepa; any
        // higher position, e.g. 4, falls through to Swift.
        switch (position) {
            case 0:
                payChannel = Enums.PayChannel.Undefined; // All
                break;
            case 1:
                payChannel = Enums.PayChannel.Internal; // Intra
                break;
            case 2:
                payChannel = Enums.PayChannel.LocalClearing; // Local CLearing
                break;
            case 3:
                payChannel = Enums.PayChannel.Sepa; // SEPA
                break;
            default:
                payChannel = Enums.PayChannel.Swift; // SWIFT
                break;
        }
        // Passes the new channel to the fragment, which rebinds its list.
        if (filterListener != null) {
            filterListener.onFilterChanged(payChannel);
        }
    }
}
