package com.alvador.fibank.ui.nfc.registration;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alvador.fibank.R;
import com.alvador.fibank.data.nfc.UploadNfcData;
import com.alvador.fibank.data.query.CardData;
import com.alvador.fibank.data.server.query.QueryFactory;
import com.alvador.fibank.data.server.query.SypksCustQueryCardsServ;
import com.alvador.fibank.databinding.NfcPmtAccRadioItemBinding;
import com.alvador.fibank.databinding.NfcRegisterChooseAccountBinding;
import com.alvador.fibank.rest.RestManager;
import com.alvador.fibank.rest.request.BaseRequestListener;
import com.alvador.fibank.rest.request.ebank.CardInfoForCustRequest;
import com.alvador.fibank.ui.FibFragment;
import com.alvador.fibank.util.BtnUtils;
import com.alvador.fibank.util.FibUtilities;

import java.util.ArrayList;

/**
 * Registration step that lists the customer's cards that may be used for mobile payments
 * (mobileCard "Y"). The chosen card's ref (the registration data's IBAN, as the summary and the
 * wallet name its cards), number, holder, type and trademark go into the registration data, and
 * Next leads to the summary.
 */
public class NfcStep2ChooseAccountFragment extends FibFragment {
    private static final String MOBILE_CARD = "Y";

    private UploadNfcData nfcData;
    private NfcRegisterChooseAccountBinding binding;
    private CardsAdapter adapter;
    private CardData selectedCard;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        nfcData = getArguments().getParcelable(NfcRegUtilities.NFC_PMT_OBJECT_KEY);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = NfcRegisterChooseAccountBinding.inflate(inflater, container, false);
        binding.progressBar.setRate(0.5f);
        binding.progressBar.setText(getString(R.string.nfc_progress_bar_text));

        adapter = new CardsAdapter(getActivity());
        ListView listView = binding.accList.getListView();
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            selectedCard = adapter.getItem(position);
            BtnUtils.showHideAcceptButton(binding.next, true);
        });

        BtnUtils.showHideAcceptButton(binding.next, false);
        binding.next.setOnClickListener(v -> {
            collectData();
            goToNextScreen();
        });

        RestManager.execute(new CardInfoForCustRequest(), new CardsRequestListener(getActivity()));
        return binding.getRoot();
    }

    private void collectData() {
        nfcData.setIbanNumber(selectedCard.getCardRef());
        nfcData.setCardDescr(selectedCard.getCardMask());
        nfcData.setCustomerName(selectedCard.getNameOnCard());
        nfcData.setCardType(selectedCard.getCardTypeString());
        nfcData.setTrademark(selectedCard.getTrademark());
    }

    private void goToNextScreen() {
        Fragment nextFragment = new NfcStep4SummaryFragment();
        Bundle args = new Bundle();
        args.putParcelable(NfcRegUtilities.NFC_PMT_OBJECT_KEY, nfcData);
        nextFragment.setArguments(args);
        getSwitchContentListener().switchContent(nextFragment, true, nextFragment.getClass().getName());
    }

    @Override
    protected String getTitle() {
        return getString(R.string.nfc_registration_title);
    }

    private class CardsRequestListener extends BaseRequestListener<SypksCustQueryCardsServ[]> {

        CardsRequestListener(FragmentActivity activity) {
            super(activity, null);
        }

        @Override
        public void onRequestSuccess(SypksCustQueryCardsServ[] result) {
            super.onRequestSuccess(result);
            adapter.clear();
            for (CardData card : QueryFactory.create(result)) {
                if (MOBILE_CARD.equals(card.getMobileCard())) {
                    adapter.add(card);
                }
            }
        }
    }

    private static class CardsAdapter extends ArrayAdapter<CardData> {

        CardsAdapter(Context context) {
            super(context, 0, new ArrayList<>());
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            NfcPmtAccRadioItemBinding row = convertView == null
                    ? NfcPmtAccRadioItemBinding.inflate(LayoutInflater.from(getContext()), parent, false)
                    : NfcPmtAccRadioItemBinding.bind(convertView);
            CardData card = getItem(position);
            row.cardData.setText(card.getCardDescr());
            row.accNum.setText(card.getCardMask());
            row.balance.setText(card.getAcyAvlBalance() == null ? ""
                    : FibUtilities.getAccountingFormat(card.getAcyAvlBalance()) + " " + card.getAccountCcy());
            row.cardImage.setImageResource(card.getCardImage());
            return row.getRoot();
        }
    }
}
