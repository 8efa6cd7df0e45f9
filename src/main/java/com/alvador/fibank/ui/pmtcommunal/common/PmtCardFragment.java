/*
 * Base screen that fetches the client's debit cards and lets the user check one in a single-choice
 * searchable list. onCreate makes the adapter, onActivityCreated binds the list, and onStart
 * requests the cards unless they are already held. The request listener stores the cards, fills
 * the list and applies any card ref set earlier through setSelectedCard. Subclasses supply the
 * layout and read the checked card through getSelectedAccount.
 */
package com.alvador.fibank.ui.pmtcommunal.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.alvador.fibank.R;
import com.alvador.fibank.data.query.CardData;
import com.alvador.fibank.rest.RestManager;
import com.alvador.fibank.rest.request.BaseRequestListener;
import com.alvador.fibank.rest.request.ebank.GetCardsInfoDebit;
import com.alvador.fibank.ui.FibFragment;
import com.alvador.fibank.ui.pmt.PmtAccountListItem;
import com.alvador.fibank.ui.pmt.PmtListAdapter;
import com.alvador.fibank.ui.widget.ListViewWithSearch;
import com.alvador.fibank.ui.widget.paginglv.PagingListView;

import java.util.ArrayList;
import java.util.List;

public abstract class PmtCardFragment extends FibFragment implements AdapterView.OnItemClickListener {

    private PagingListView listView;

    /**
     * Cards from the last successful request; null means not yet loaded, which loadData and the
     * list binding both check.
     */
    private CardData[] data;

    /**
     * Card ref waiting to be checked once the list is filled.
     */
    private String selectedCardRef;

    private PmtListAdapter listAdapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listAdapter = new PmtListAdapter(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    protected abstract int getLayoutId();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindViews();
    }

    @Override
    public void onStart() {
        super.onStart();
        loadData();
    }

    protected void bindViews() {
        ListViewWithSearch listViewWithSearch = getView().findViewById(R.id.acc_list);
        listViewWithSearch.setHintText(getString(R.string.pmt_card_hint_text));
        listView = (PagingListView) listViewWithSearch.getListView();
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(this);
        // Keeps the list in its more-items state only while no cards are held.
        listView.setHasMoreItems(data == null);
    }

    /**
     * Called from every onStart, but fetches only once per instance because the stored cards
     * short-circuit later calls.
     */
    protected void loadData() {
        // already loaded
        if (data != null) return;
        RequestListener listener = new RequestListener(getActivity());
        RestManager.execute(new GetCardsInfoDebit(), listener);
    }


    private void bindViewsWithData() {
        // if no data - do nothing
        if (data == null) return;
        List<PmtAccountListItem> displayData = new ArrayList<>(data.length);
        for (CardData card : data) {
            // Each row's title is the mask plus the currency, e.g. ****1234 and EUR give "****1234
            // EUR". The card ref is kept on the row to map it back to its card.
            displayData.add(new PmtAccountListItem(card.getCardMask() + " " + card.getAccountCcy(),
                    card.getAccountCcy(), card.getIbanAcNo(), card.getIbanAcNo(), card.getCardRef(), true));
        }
        synchronized (listAdapter) {
            // A fresh adapter replaces the old one. Notifications are off while it is cleared and
            // filled, then a single notifyDataSetChanged redraws the list once.
            listAdapter = new PmtListAdapter(getActivity());
            listView.setAdapter(listAdapter);
            listAdapter.setNotifyOnChange(false);
            listAdapter.clear();
            listAdapter.addAll(displayData);
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Checking the tapped row is what records the selection that getSelectedAccount reads.
        listView.setItemChecked(position, true);
        hideSoftKeyboard();
    }

    protected void setSelectedCard(String cardRef) {
        selectedCardRef = cardRef;
    }

    /**
     * Returns null when the cards are not loaded, no row is checked, or no card has the row's ref;
     * otherwise returns the first card whose ref matches.
     */
    protected CardData getSelectedAccount() {
        if (data == null) return null;

        int itemPosition = listView.getCheckedItemPosition();
        if (itemPosition == AdapterView.INVALID_POSITION) return null;

        PmtAccountListItem item = (PmtAccountListItem) listView.getItemAtPosition(itemPosition);
        for (CardData acc : data) {
            if (acc.getCardRef().equals(item.getCardRef()))
                return acc;
        }
        return null;
    }

    private void setSelectionByCardRef() {
        // Stops at the first row with the pending ref, checking and scrolling to it; with no
        // match, the list keeps its current check.
        if (selectedCardRef == null || data == null || data.length <= 0) return;

        for (int i = 0; i < listAdapter.getCount(); i++) {
            PmtAccountListItem currentItem = (PmtAccountListItem) listView.getItemAtPosition(i);
            if (currentItem.getCardRef().equals(selectedCardRef)) {
                listView.setItemChecked(i, true);
                listView.smoothScrollToPosition(i);
                break;
            }
        }
    }

    private class RequestListener extends BaseRequestListener<CardData[]> {

        public RequestListener(FragmentActivity activity) {
            super(activity, null);
        }

        @Override
        public void onRequestSuccess(CardData[] result) {
            super.onRequestSuccess(result);
            // The cards must be stored and the rows built before the pending selection can find
            // its row.
            data = result;
            bindViewsWithData();
            listView.setHasMoreItems(false);
            setSelectionByCardRef();
        }

    }
}
