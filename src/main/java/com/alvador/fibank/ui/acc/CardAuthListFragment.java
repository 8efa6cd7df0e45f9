/*
 * Shows the card authorizations for a chosen period as a list and opens a detail screen for the
 * tapped entry. Loading takes two steps: the card list is fetched first, and only then are
 * authorizations requested for one card and date range. The authorizations are sorted and wrapped
 * as list rows, and the cards become header entries. Tapping an entry with installments enabled
 * first fetches installment info into that entry's data; other entries open their detail screen at
 * once. The tapped row is kept in a field so the async response can update it.
 */
package com.alvador.fibank.ui.acc;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alvador.fibank.R;
import com.alvador.fibank.data.ebank.KeyValuePairImpl;
import com.alvador.fibank.data.query.CardAuthData;
import com.alvador.fibank.data.query.CardData;
import com.alvador.fibank.data.server.query.CardAuthDateQueryParamsServ;
import com.alvador.fibank.rest.RestManager;
import com.alvador.fibank.rest.exception.SpiceException;
import com.alvador.fibank.rest.request.BaseRequestListener;
import com.alvador.fibank.rest.request.ebank.CardAuthDateRequest;
import com.alvador.fibank.rest.request.ebank.GetFilteredCardsRequest;
import com.alvador.fibank.rest.request.ebank.installments.GetInstallInfo;
import com.alvador.fibank.ui.list.ListItem;
import com.alvador.fibank.util.FibUtilities;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class CardAuthListFragment extends StmtListBaseFragment implements AdapterView.OnItemClickListener {
    /**
     * List row for one authorization; it reads the enclosing fragment's dates and resources when
     * it draws itself.
     */
    private class CardAuthListItem implements ListItem {
        private final CardAuthData data;

        public CardAuthListItem(CardAuthData data) {
            this.data = data;
        }

        public CardAuthData getData() {
            return data;
        }

        @Override
        public String getId() {
            // The message id identifies the row; the same id is sent when installment info is
            // requested for it.
            return data.getMsgId().toString();
        }

        @Override
        public int getViewType() {
            return RowType.LIST_AUTH_ITEM.ordinal();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent, LayoutInflater inflater) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.accounts_stmt_item, parent, false);
            }
            // Fills the view every time, so a recycled convertView never keeps the previous row's
            // values.
            populateViews(convertView, position);
            return convertView;
        }

        private void populateViews(View view, int position) {
            TextView stmtPeriod = (TextView) view.findViewById(R.id.stmt_period);
            TextView monthView = (TextView) view.findViewById(R.id.stmt_month);
            View dashView = view.findViewById(R.id.stmt_dash);
            TextView dayView = (TextView) view.findViewById(R.id.stmt_day);
            TextView trAmountView = (TextView) view.findViewById(R.id.accounts_trAmntUI);
            TextView creditDebitTextView = (TextView) view.findViewById(R.id.credit_debit);
            TextView trnDescTextView = (TextView) view.findViewById(R.id.trn_desc);
            // Only the first row shows the from–to period label, so it works as a heading above
            // the list; other rows hide it with GONE so it takes no space.
            if (position == 0) {
                stmtPeriod.setText(getString(R.string.card_auth_from_to, FibUtilities.dateToShortDate(getFromDate()), FibUtilities.dateToShortDate(getToDate())));
                stmtPeriod.setVisibility(View.VISIBLE);
            } else {
                stmtPeriod.setVisibility(View.GONE);
            }
            Calendar cal = FibUtilities.getCalendar(data.getTrDate12());
            monthView.setText(FibUtilities.dateToShortMonth(cal));
            dayView.setText(FibUtilities.dateToDayOfMonth(cal));
            trAmountView.setText(getString(R.string.amount_ccy, FibUtilities.getAccountingFormat(data.getTrAmUI()), data.getTrCcy()));
            // Falls back to the terminal name, capitalized, when the operation has no description.
            trnDescTextView.setText(data.getOperationDesc() != null ? data.getOperationDesc() : FibUtilities.capitalizeWordFully(data.getTermNameLoc()));
            // Credit rows get a green dash and amount and the credit label; all others are treated
            // as debit and shown in red.
            if (data.isCredit()) {
                dashView.setBackgroundColor(getResources().getColor(R.color.acc_otchet_sqr_green));
                trAmountView.setTextColor(getResources().getColor(R.color.text_green));
                creditDebitTextView.setText(R.string.trn_credit);
            } else {
                dashView.setBackgroundColor(getResources().getColor(R.color.acc_otchet_sqr_red));
                trAmountView.setTextColor(getResources().getColor(R.color.text_red));
                creditDebitTextView.setText(R.string.trn_debit);
            }
        }
    }

    /**
     * Handles installment info for the row stored in cardAuth at tap time; it reads that field
     * when the response arrives, not when the request is sent.
     */
    private class InstallInfoListener extends BaseRequestListener<CardAuthData> {

        public InstallInfoListener(FragmentActivity activity) {
            super(activity, null);
        }

        @Override
        public void onRequestSuccess(CardAuthData response) {
            super.onRequestSuccess(response);
            // Copies the installment and state fields onto the existing row data, so the other
            // values loaded with the list stay as they were.
            cardAuth.getData().setTrxState(response.getTrxState());
            cardAuth.getData().setTrxStateDesc(response.getTrxStateDesc());
            cardAuth.getData().setTrxStateType(response.getTrxStateType());
            cardAuth.getData().setRequestDate(response.getRequestDate());
            cardAuth.getData().setOperationDesc(response.getOperationDesc());
            cardAuth.getData().setInstlPlan(response.getInstlPlan());
            cardAuth.getData().setIccaRequest(response.getIccaRequest());
            cardAuth.getData().setInstallmentPeriodId(response.getInstallmentPeriodId());
            cardAuth.getData().setTotalAmnt(response.getTotalAmnt());
            cardAuth.getData().setInstlCondset(response.getInstlCondset());

            Bundle args = new Bundle();
            // This extra key sets the detail screen apart from the plain path in onItemClick,
            // which sends no such key.
            args.putString("INSTALLMENT", "INSTALLMENT");
            args.putParcelable("card_auth", cardAuth.getData());
            args.putParcelable("card", CardData.getCard(cardList, cardAuth.getData().getCardRefH()));
            CardAuthDetailFragment fragment = new CardAuthDetailFragment();
            fragment.setArguments(args);
            getSwitchContentListener().switchContent(fragment, true, null);
            // Dismisses the loader shown by getStatus, once navigation has been requested.
            dismissLoader();
        }
    }

    private class RequestListener extends BaseRequestListener<CardAuthData[]> {
        public RequestListener(FragmentActivity activity) {
            super(activity, null);
        }

        @Override
        public void onRequestSuccess(CardAuthData[] response) {
            super.onRequestSuccess(response);
            // Replacing stmt is what makes isStartDataLoaded true once cardList is also set.
            stmt = response;
            CardAuthData.sortStatement(stmt);
            bindViewsWithData();
            stopRefreshing();
        }

        @Override
        public void onRequestFailure(SpiceException spiceException) {
            super.onRequestFailure(spiceException);
            stopRefreshing();
        }
    }

    /**
     * Row tapped most recently; InstallInfoListener depends on it, so it must stay set until the
     * installment response arrives.
     */
    CardAuthListItem cardAuth;
    private CardData cardData;
    private CardAuthData[] stmt;
    private CardData[] cardList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setCardData();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        if (item instanceof CardAuthListItem) {
            cardAuth = (CardAuthListItem) item;
            Bundle args = new Bundle();
            // A null flag or any value other than "Y" takes the direct path to the detail screen.
            if (cardAuth.getData().getInsEnabled() != null && cardAuth.getData().getInsEnabled().equals("Y")) {
                getStatus(cardAuth.getId());
            } else {
                args.putParcelable("card_auth", cardAuth.getData());
                // The card is looked up in the loaded card list by the authorization's card
                // reference.
                args.putParcelable("card", CardData.getCard(cardList, cardAuth.getData().getCardRefH()));
                CardAuthDetailFragment fragment = new CardAuthDetailFragment();
                fragment.setArguments(args);
                getSwitchContentListener().switchContent(fragment, true, null);
            }
        }
    }

    @Override
    protected boolean isStartDataLoaded() {
        // Both lists must be loaded; with only the cards present, loadData still requests the
        // authorizations.
        return cardList != null && stmt != null;
    }

    @Override
    protected void onFilterChanged(Date fromDate, Date toDate, String iban) {
        // Any change of dates or card forces a load with isLoadedFromStart false, which refetches
        // the authorizations.
        refreshData(false);
    }

    @Override
    protected void updateListAdapterByTypeOfPayment(String transactionTypeFilter, int itemsCount) {

    }

    @Override
    protected void loadData(boolean isLoadedFromStart) {
        // A load from start with both lists present does nothing except end the refresh indicator.
        if (isStartDataLoaded() && isLoadedFromStart) {
            stopRefreshing();
            return;
        }

        // Cards come first; the authorization request needs a card reference and the header needs
        // the list.
        if (cardList == null) {
            CardRequestListener listener = new CardRequestListener(getActivity());
            RestManager.execute(new GetFilteredCardsRequest(), listener);
        } else if (stmt == null || !isLoadedFromStart) {
            // Picks the card reference: the selected product, else the card passed in the
            // arguments, else the first loaded card. For example, with no selection, no argument
            // card and two cards loaded, the first card's reference is used.
            String accountRef = getSelectedProduct();
            if (accountRef == null && cardData != null) {
                accountRef = cardData.getCardRef();
            } else if (accountRef == null && cardList != null && cardList.length > 0) {
                accountRef = cardList[0].getCardRef();
            }
            RequestListener listener = new RequestListener(getActivity());
            CardAuthDateQueryParamsServ params = new CardAuthDateQueryParamsServ(accountRef, getFromDate(), getToDate());
            RestManager.execute(new CardAuthDateRequest(params), listener);
        } else {
            stopRefreshing();
        }
    }

    private void bindViewsWithData() {
        updateHeaderView(cardList);
        updateListAdapter(stmt);
    }

    private void setCardData() {
        if (getArguments() != null && getArguments().containsKey("card_data")) {
            cardData = (CardData) getArguments().get("card_data");
        }
    }

    private void updateListAdapter(CardAuthData[] statement) {
        // A null array leaves the current list unchanged instead of clearing it.
        if (statement == null) {
            return;
        }
        List<ListItem> items = new ArrayList<ListItem>();
        // Keeps the order of the sorted array, so position 0 is the first sorted authorization and
        // gets the period heading.
        for (int i = 0; i < statement.length; i++) {
            items.add(new CardAuthListItem(statement[i]));
        }
        updateListView(items);
    }

    private void updateHeaderView(CardData[] sources) {
        if (sources == null) {
            return;
        }

        List<KeyValuePairImpl> items = new ArrayList<>();
        // Each header entry pairs a card reference, as the key, with the card mask as the label.
        for (CardData source : sources) {
            items.add(new KeyValuePairImpl(source.getCardRef(), this.getAccountFilterText(source)));
        }
        super.updateHeaderView(items);
    }

    private void getStatus(String msgId) {
        InstallInfoListener requestListener = new InstallInfoListener(getActivity());
        // The dialog stays up until InstallInfoListener dismisses the loader after a successful
        // response.
        requestListener.showProgressDialog(true);
        RestManager.execute(new GetInstallInfo(msgId), requestListener);
    }

    @Override
    protected String getAccountFilterText() {
        return getAccountFilterText(cardData);
    }

    private String getAccountFilterText(CardData data) {
        return data.getCardMask();
    }

    @Override
    protected String getSelectedIban() {
        // Without a card from the arguments, no reference is reported, even though loadData may
        // still fall back to the first loaded card.
        return cardData == null ? null : cardData.getCardRef();
    }

    @Override
    protected String getEmptyListText() {
        return getString(R.string.card_auth_list_no_data);
    }

    @Override
    protected String getTitle() {
        // Statement types other than the two checked get a null title.
        if (getStatementType() == StatementType.AccountListStmt) {
            return getString(R.string.card_list_title);
        } else if (getStatementType() == StatementType.AccountStmt) {
            return getString(R.string.card_open_frgm_title);
        }
        return null;
    }

    private class CardRequestListener extends BaseRequestListener<CardData[]> {

        public CardRequestListener(final Context ctx) {
            super(getActivity(), null);
        }

        @Override
        public void onRequestSuccess(CardData[] response) {
            // Stores the cards before deciding whether to go on, so the next loadData call takes
            // the authorization branch.
            super.onRequestSuccess(response, false);
            cardList = response;
            // in case the cards list is empty, stop refreshing the data
            if (cardList == null || cardList.length == 0) {
                stopRefreshing();
            } else {
                // if there are any cards, refresh the data for this list
                refreshData(false);
            }
        }

        @Override
        public void onRequestFailure(SpiceException spiceException) {
            super.onRequestFailure(spiceException);
            // A failed card request only ends the refresh; cardList stays null, so the next load
            // asks for the cards again.
            stopRefreshing();
        }
    }
}
