/*
 * A wizard step that finds out which existing credit card the request is about. When MainActivity
 * hosts it, the step asks the server for the customer's cards, keeps only the credit cards and
 * lists them with CreditCardUpdateAdapter. Under any other host it shows a text field for four
 * digits instead. validateStep checks that a card was picked or that exactly four characters were
 * typed. collectData then writes the card reference, the trailing mask digits and the currency, or
 * the typed digits, into the shared CreditCardForm. onNextStep goes on to CardsStep2 when the host
 * is MainActivity and to CardsStep1 otherwise.
 */
package com.alvador.fibank.ui.mtel_cards.common.pick_card_update_step;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvador.fibank.R;
import com.alvador.fibank.data.query.CardData;
import com.alvador.fibank.data.server.query.QueryFactory;
import com.alvador.fibank.data.server.query.SypksCustQueryCardsServ;
import com.alvador.fibank.rest.RestManager;
import com.alvador.fibank.rest.request.BaseRequestListener;
import com.alvador.fibank.rest.request.ebank.CardInfoForCustRequest;
import com.alvador.fibank.ui.MainActivity;
import com.alvador.fibank.ui.dlg.ProgressDialogFragment;
import com.alvador.fibank.ui.mtel_cards.CardsActivity;
import com.alvador.fibank.ui.mtel_cards.common.BaseCardStep;
import com.alvador.fibank.ui.mtel_cards.common.models.CreditCardApplicant;
import com.alvador.fibank.ui.mtel_cards.common.models.CreditCardForm;
import com.alvador.fibank.ui.mtel_cards.common.models.CreditCardInfo;
import com.alvador.fibank.ui.mtel_cards.step1.CardsStep1;
import com.alvador.fibank.ui.mtel_cards.step2.CardsStep2;
import com.alvador.fibank.ui.newDesign.dashboard.home.view.fragment.HomeFragment;
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign;
import com.alvador.fibank.ui.news.StartFragment;
import com.alvador.fibank.ui.widget.FloatLabelEditText;

public class PickCreditCardStep extends BaseCardStep {

    /**
     * Set once in onCreate from the host activity's type. It decides which layout is visible,
     * which validation rules apply and where the card digits come from.
     */
    private boolean isLoggedIn;

    private FloatLabelEditText manualInput;
    private RecyclerView recyclerView;
    private CardData[] cardsInfo;
    private CreditCardUpdateAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments() must not be null here. The value read is only used when this step creates
        // a new form.
        String creditCardType =
                getArguments().getString("credit_card_type_key");

        isLoggedIn = getActivity() instanceof MainActivity;

        // An existing form from an earlier step is reused as it is, so its request type is not
        // overwritten.
        if (data == null) {
            data = new CreditCardForm();
            data.setCreditCardInfo(new CreditCardInfo());
            data.setCreditCardApplicant(new CreditCardApplicant());
            data.setReqType(creditCardType);

        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.pick_credit_card_step, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // bindViews runs once per created view, so the card list is fetched when the view is built.
        bindViews(view);
    }


    @Override
    public void bindViews(View view) {
        super.bindViews(view);

        setupProgressBar(R.string.card_req_progr_bar_progress);

        View manualInputLayout = view.findViewById(R.id.manual_input);
        // Exactly one of the two layouts is visible: the manual-input layout when not logged in
        // and the card list when logged in.
        manualInputLayout.setVisibility(isLoggedIn  ? View.GONE : View.VISIBLE);

        View cardPickLayout = view.findViewById(R.id.card_pick);
        cardPickLayout.setVisibility(isLoggedIn ? View.VISIBLE : View.GONE);

        if(isLoggedIn) {
            recyclerView = view.findViewById(R.id.recycler_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setHasFixedSize(true);



            // The progress dialog is shown before the request is sent, and dismissLoader in the
            // success callback hides it again.
            RequestListener requestListener = new RequestListener(getActivity());
            requestListener.showProgressDialog();
            // The adapter is only created when the response arrives. Until then adapter stays
            // null, and validateStep treats that the same as no card being picked.
            RestManager.execute(new CardInfoForCustRequest(), requestListener);

        } else {
            manualInput = view.findViewById(R.id.card_digits);
            manualInput.getEditText().addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // Keep only the last four digits
                    if(s.toString().length() > 4) {
                        // Input longer than four characters is cut to four; for example, typing a
                        // fifth digit after "1234" leaves "1234". The call to setText fires this
                        // callback again, but the text is then four characters long and the check
                        // fails. The cursor is moved to the end because setText would otherwise
                        // reset it.
                        manualInput.setText(s.toString().substring(0,4));
                        manualInput.getEditText().setSelection(manualInput.getText().length());
                    }

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }



    @Override
    public boolean onBackPressed() {

        // Saves the current choice into the form before leaving, so the choice is still there if
        // the user comes back to this step.
        collectData();

        return super.onBackPressed();
    }

    @Override
    public String validateStep() {

        // When logged in, the step fails if the card list never loaded (for example, because no
        // credit cards were found) or if no row was tapped.
        if(isLoggedIn && (adapter == null || adapter.getSelectedItemPos() == CreditCardUpdateAdapter.CARD_NOT_SELECTED )) {
            return getString(R.string.pmt_comm_card_not_selected );
        }

        // This check and the length check below return the same message, so any input that is not
        // exactly four characters long fails.
        if(!isLoggedIn && manualInput.getText().isEmpty()) {
            return getString(R.string.please_enter_last_four_digits);
        }

        if(!isLoggedIn && manualInput.getText().length() != 4) {
            return getString(R.string.please_enter_last_four_digits);
        }

        return null;
    }

    @Override
    protected void collectData() {

        super.collectData();

        // cardsInfo is still null if the request has not returned or if no credit cards were
        // found; in that case nothing is copied.
        if(isLoggedIn && cardsInfo != null) {

            // Leaving early keeps whatever values the form already holds.
            if(adapter.getSelectedItemPos() == CreditCardUpdateAdapter.CARD_NOT_SELECTED ) return;

            // Adapter positions index straight into cardsInfo, because the adapter was built from
            // this same array.
            CardData cardData = cardsInfo[adapter.getSelectedItemPos()];
            data.getCreditCardInfo().setCardRef(cardData.getCardRef());
            // Keeps only the part of the mask after the last '*'; for example, "1234********5678"
            // becomes "5678". If the mask has no '*', lastIndexOf returns -1 and the whole mask is
            // kept.
            data.getCreditCardInfo().setCardMask(cardData.getCardMask().substring(cardData.getCardMask().lastIndexOf("*") + 1));
            data.getCreditCardInfo().setCurrency(cardData.getAccountCcy());

        }

        if(!isLoggedIn) {

            // The typed digits go into the same mask field that the logged-in path fills with the
            // trailing mask digits.
            data.getCreditCardInfo().setCardMask(manualInput.getText());
        }

    }

    @Override
    public void onNextStep() {
        // Uses the same host-activity test that set isLoggedIn in onCreate.
        if (getActivity() instanceof MainActivity) {
            switchStep(new CardsStep2());
        } else {
            switchStep(new CardsStep1());
        }
    }

    private class RequestListener extends BaseRequestListener<SypksCustQueryCardsServ[]> {

        public RequestListener(FragmentActivity activity) {
            super(activity, null);
        }

        @Override
        public void onRequestSuccess(SypksCustQueryCardsServ[] sypksCustQueryCardsServs) {
            super.onRequestSuccess(sypksCustQueryCardsServs, false);

            CardData[] cards = QueryFactory.create(sypksCustQueryCardsServs);

            // Uses two passes: the first counts the credit cards so the array can be sized
            // exactly, and the second fills it in server order. For example, [Debit, Credit,
            // Credit] gives a count of 2 and a cardsInfo array holding the second and third cards.
            // Each card's type must be non-null, otherwise the call to equals throws.
            int creditCardsCount = 0;
            for (CardData card : cards) {
                if (card.getCardType().equals(CardData.CardType.Credit)) {
                    creditCardsCount++;
                }
            }

            // With no credit cards, no adapter is created and validation could never pass.
            // Instead, a message is shown whose button leaves this flow in a way that depends on
            // the host activity.
            if (creditCardsCount > 0) {
                cardsInfo = new CardData[creditCardsCount];
                int cardInfoIndex = 0;
                for (CardData card : cards) {
                    if (card.getCardType().equals(CardData.CardType.Credit)) {
                        cardsInfo[cardInfoIndex++] = card;
                    }
                }

                adapter = new CreditCardUpdateAdapter(getContext(), cardsInfo);
                recyclerView.setAdapter(adapter);

            } else {
                ProgressDialogFragment.showLoadingProgress(
                        getFragmentManager(),
                        null,
                        getString(R.string.no_credit_cards_found),
                        ProgressDialogFragment.ProgressDialogType.UserMessage,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // These three host checks are separate if statements, so every
                                // check that matches runs its own exit action.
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

            // Runs in both branches, after the list or the message has been set up.
            dismissLoader();
        }
    }

}
