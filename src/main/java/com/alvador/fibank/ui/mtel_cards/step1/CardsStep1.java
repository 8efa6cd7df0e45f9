/*
 * The first step of a new card request. It shows the card products for the requested type, and a
 * tap on one stores the product's name and type in the shared form and moves straight on to
 * CardsStep2. The server response is kept in data.reqInfo, so rebuilding the view can recreate the
 * list without asking again. The request is only sent on a fresh creation. If it fails, a message
 * is shown whose button leaves the flow.
 */
package com.alvador.fibank.ui.mtel_cards.step1;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvador.fibank.R;
import com.alvador.fibank.data.creditcards.CardReqInfo;
import com.alvador.fibank.data.server.query.TypCardReqType;
import com.alvador.fibank.rest.RestManager;
import com.alvador.fibank.rest.exception.SpiceException;
import com.alvador.fibank.rest.request.BaseRequestListener;
import com.alvador.fibank.rest.request.app.GetCreditCardRequest;
import com.alvador.fibank.ui.MainActivity;
import com.alvador.fibank.ui.dlg.ProgressDialogFragment;
import com.alvador.fibank.ui.mtel_cards.CardsActivity;
import com.alvador.fibank.ui.mtel_cards.common.BaseCardStep;
import com.alvador.fibank.ui.mtel_cards.common.OnCardClickListener;
import com.alvador.fibank.ui.mtel_cards.common.models.CreditCardApplicant;
import com.alvador.fibank.ui.mtel_cards.common.models.CreditCardForm;
import com.alvador.fibank.ui.mtel_cards.common.models.CreditCardInfo;
import com.alvador.fibank.ui.mtel_cards.step2.CardsStep2;
import com.alvador.fibank.ui.newDesign.dashboard.home.view.fragment.HomeFragment;
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign;
import com.alvador.fibank.ui.news.StartFragment;

public class CardsStep1 extends BaseCardStep implements OnCardClickListener {
    private RecyclerView recyclerView;
    private CardAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The type comes from the fragment arguments only when a new form is created; an existing
        // form supplies the request type it already stored.
        String cardType = null;
        if (data == null) {
            data = new CreditCardForm();
            data.setCreditCardInfo(new CreditCardInfo());
            data.setCreditCardApplicant(new CreditCardApplicant());
            cardType =
                    getArguments().getString("credit_card_type_key");
        } else {
            cardType = data.getReqType();
        }

        // A null type leaves the request type and the master card type in the form unchanged.
        if (cardType != null) {
            data.setReqType(cardType);
            data.getCreditCardInfo().setCardTypeMaster(cardType);
        }

        // No request is sent when the fragment is recreated from saved state, so the list only
        // appears if data.reqInfo is already set when bindViews runs.
        if (savedInstanceState == null) {

            RequestListener requestListener = new RequestListener(getActivity());
            requestListener.showProgressDialog(true);
            // cardType may still be null here if the argument was missing.
            RestManager.execute(new GetCreditCardRequest(cardType), requestListener);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.cards_step1, container, false);
        // bindViews runs here, usually before the response has arrived, so data.reqInfo may still
        // be null; in that case the RequestListener builds the adapter itself.
        bindViews(v);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Called each time the step comes back to the foreground.
        setupProgressBar(R.string.card_req_progr_bar_progress);
    }

    @Override
    public void bindViews(View view) {
        super.bindViews(view);

        // The Next button is hidden because tapping a card is what moves the flow forward.
        setNextButtonVisibility(false);

        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        if(data.reqInfo != null) {
            adapter = new CardAdapter(getContext(), data.reqInfo.getCardTypes());
            adapter.setOnCreditCardClickListener(this);
            recyclerView.setAdapter(adapter);


            // Restores the highlight for a type stored by an earlier tap. No match gives
            // NO_POSITION, which equals CARD_NOT_SELECTED (-1), so nothing gets selected.
            int pos = adapter.getSelectedItemPosByType(data.getCreditCardInfo().getType());

            if (pos != CardAdapter.CARD_NOT_SELECTED) {
                adapter.setSelectedItem(pos);
            }

            // Needed because setSelectedItem does not notify the list itself.
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public String validateStep() {
        // Passes only after a row has been tapped or selected again from the stored type.
        if (adapter.getSelectedItemPos() != CardAdapter.CARD_NOT_SELECTED) {
            return null;
        } else {
            return getString(R.string.choose_card_type);
        }
    }

    @Override
    public void onNextStep() {
            switchStep(new CardsStep2());
    }

    @Override
    public void onCreditCardClick(TypCardReqType type) {
        // Copies the tapped product's name and type into the form, increases currentStep and moves
        // to the next step at once, so no separate Next press is needed.
        data.getCreditCardInfo().setName(type.getCardName());
        data.getCreditCardInfo().setType(type.getCardType());
        currentStep++;
        onNextStep();
    }

    private class RequestListener extends BaseRequestListener<CardReqInfo> {

        public RequestListener(FragmentActivity activity) {
            super(activity, null);
        }

        @Override
        public void onRequestSuccess(CardReqInfo cardReqInfo) {
            super.onRequestSuccess(cardReqInfo);

            // Stores the response in the form so a later bindViews can rebuild the list without a
            // new request.
            data.reqInfo = cardReqInfo;


            // Builds a fresh list with nothing selected, unlike bindViews, which restores the
            // stored type.
            adapter = new CardAdapter(getContext(), data.reqInfo.getCardTypes());
            adapter.setOnCreditCardClickListener(CardsStep1.this);
            recyclerView.setAdapter(adapter);

            adapter.notifyDataSetChanged();
        }

        @Override
        public void onRequestFailure(SpiceException error) {
            super.onRequestFailure(error);
            // Shows a general error message whose button exits the flow according to the host
            // activity, the same way PickCreditCardStep handles the case where no credit cards are
            // found.
            ProgressDialogFragment.showLoadingProgress(
                    getFragmentManager(),
                    null,
                    getString(R.string.general_error_message),
                    ProgressDialogFragment.ProgressDialogType.UserMessage,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (getActivity() instanceof CardsActivity) {
                                getActivity().finish();
                            }

                            if (getActivity() instanceof MainActivityNewDesign) {
                                ((MainActivityNewDesign) getActivity()).switchContent(new HomeFragment());
                            }

                            if (getActivity() instanceof MainActivity) {
                                ((MainActivity) getActivity()).switchContent(new StartFragment());
                            }
                        }
                    },
                    false,
                    true
            );
        }
    }
}
