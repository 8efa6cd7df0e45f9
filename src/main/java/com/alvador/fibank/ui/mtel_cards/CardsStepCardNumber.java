/*
 * Asks for a card number in a card request flow. On creation it builds a fresh form and fetches
 * request info for the card type from the server, storing the result in the form. Next is allowed
 * once the field is non-empty. The number is then copied into the form, and CardsStep2 is shown
 * through the base class, which passes the form on. A failed fetch shows an error message whose
 * button leaves the flow in a way that depends on the hosting activity.
 */
package com.alvador.fibank.ui.mtel_cards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.alvador.fibank.R;
import com.alvador.fibank.data.creditcards.CardReqInfo;
import com.alvador.fibank.rest.RestManager;
import com.alvador.fibank.rest.exception.SpiceException;
import com.alvador.fibank.rest.request.BaseRequestListener;
import com.alvador.fibank.rest.request.app.GetCreditCardRequest;
import com.alvador.fibank.ui.MainActivity;
import com.alvador.fibank.ui.dlg.ProgressDialogFragment;
import com.alvador.fibank.ui.mtel_cards.common.BaseCardStep;
import com.alvador.fibank.ui.mtel_cards.common.models.CreditCardApplicant;
import com.alvador.fibank.ui.mtel_cards.common.models.CreditCardForm;
import com.alvador.fibank.ui.mtel_cards.common.models.CreditCardInfo;
import com.alvador.fibank.ui.mtel_cards.step2.CardsStep2;
import com.alvador.fibank.ui.newDesign.dashboard.home.view.fragment.HomeFragment;
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign;
import com.alvador.fibank.ui.news.StartFragment;
import com.alvador.fibank.ui.widget.FloatLabelEditText;
import com.alvador.fibank.util.InputValidator;

public class CardsStepCardNumber extends BaseCardStep {

    private String cardType;

    private FloatLabelEditText cardNumberEt;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // super.onCreate has already read the arguments; the type, step count and form set here
        // replace what it restored, so any form passed in the arguments is discarded.
        cardType = getArguments().getString("credit_card_type_key");
        // onResume in the base class resets this again from STEP_COUNT_KEY when that argument is
        // present.
        stepCount = CREDIT_CARD_MTEL_STEP_COUNT;
        data = new CreditCardForm();
        data.setCreditCardInfo(new CreditCardInfo());
        data.setCreditCardApplicant(new CreditCardApplicant());

        // The request is sent whenever the form has no request info, including after recreation.
        if (data.reqInfo == null) {
            RequestListener requestListener = new RequestListener(getActivity());
            requestListener.showProgressDialog(true);

            RestManager.execute(new GetCreditCardRequest(cardType), requestListener);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.cards_card_number, container, false);
        bindViews(v);

        return v;
    }

    @Override
    public void bindViews(View v) {
        super.bindViews(v);
        // Must follow super.bindViews, which looks up the progress bar this call writes to.
        setupProgressBar(R.string.card_req_progr_bar_progress);

        cardNumberEt = (FloatLabelEditText) v.findViewById(R.id.card_number_et);
        cardNumberEt.addTextChangedListener(new CardNumberValidator(cardNumberEt));
    }

    @Override
    public String validateStep() {

        // Only emptiness is checked here; any further input rules come from the
        // CardNumberValidator attached in bindViews.
        if (cardNumberEt.getText().isEmpty()) {
            return getString(R.string.please_enter_card_number);
        }

        return null;
    }

    @Override
    protected void collectData() {
        super.collectData();

        // The same entered text is stored both as the card number and as the applicant's
        // activation code.
        data.getCreditCardInfo().setNumber(cardNumberEt.getText());
        data.getCreditCardApplicant().setActivationCode(cardNumberEt.getText());
    }

    @Override
    public void onNextStep() {
        // Runs after the base class has incremented currentStep, so CardsStep2 receives the next
        // step index along with the form.
        switchStep(new CardsStep2());
    }

    private class RequestListener extends BaseRequestListener<CardReqInfo> {

        public RequestListener(FragmentActivity activity) {
            super(activity, null);
        }

        @Override
        public void onRequestSuccess(CardReqInfo cardReqInfo) {
            super.onRequestSuccess(cardReqInfo);
            // Stored in the form that switchStep later places into the next step's arguments.
            CardsStepCardNumber.this.data.reqInfo = cardReqInfo;
        }

        @Override
        public void onRequestFailure(SpiceException exception) {
            super.onRequestFailure(exception);

            ProgressDialogFragment.showLoadingProgress(CardsStepCardNumber.this.getFragmentManager(), null,
                    CardsStepCardNumber.this.getString(R.string.general_error_message),
                    ProgressDialogFragment.ProgressDialogType.UserMessage,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Leaves the flow according to the host: CardsActivity is closed,
                            // while the two main activities swap their content for a start or home
                            // fragment.
                            if(CardsStepCardNumber.this.getActivity() instanceof CardsActivity) {
                                CardsStepCardNumber.this.getActivity().finish();
                            }
                            if (CardsStepCardNumber.this.getActivity() instanceof MainActivity) {
                                ((MainActivity) CardsStepCardNumber.this.getActivity()).switchContent(new StartFragment());
                            }
                            if (CardsStepCardNumber.this.getActivity() instanceof MainActivityNewDesign) {
                                ((MainActivityNewDesign) CardsStepCardNumber.this.getActivity()).switchContent(new HomeFragment());
                            }
                        }
                    }, false, true
            );
        }
    }

    /**
     * Attaches InputValidator to the card number field with the value 16.
     */
    private class CardNumberValidator extends InputValidator {
        public CardNumberValidator(FloatLabelEditText editText) {
            super(editText, 16);
        }
    }
}
