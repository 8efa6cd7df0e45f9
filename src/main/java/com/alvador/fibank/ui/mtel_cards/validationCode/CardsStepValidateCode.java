/*
 * Runs the validation-code step of the card application flow. The code typed into one field is
 * checked against the server, and on success the flow moves on to the first card step with the
 * same card type. onCreate builds a fresh CreditCardForm from the card type in the fragment
 * arguments, and bindViews wires the field to this fragment as a TextWatcher. onClick sends the
 * check request, and the nested listener writes the accepted code into the applicant and switches
 * step. Both the watcher and the listener depend on the form created in onCreate.
 */
package com.alvador.fibank.ui.mtel_cards.validationCode;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.alvador.fibank.R;
import com.alvador.fibank.data.save.MessageStatus;
import com.alvador.fibank.rest.RestManager;
import com.alvador.fibank.rest.exception.SpiceException;
import com.alvador.fibank.rest.request.BaseRequestListener;
import com.alvador.fibank.rest.request.app.CheckValidationCodeRequest;
import com.alvador.fibank.ui.mtel_cards.common.BaseCardStep;
import com.alvador.fibank.ui.mtel_cards.common.models.CreditCardApplicant;
import com.alvador.fibank.ui.mtel_cards.common.models.CreditCardForm;
import com.alvador.fibank.ui.mtel_cards.common.models.CreditCardInfo;
import com.alvador.fibank.ui.mtel_cards.step1.CardsStep1;
import com.alvador.fibank.ui.widget.FloatLabelEditText;

public class CardsStepValidateCode extends BaseCardStep implements TextWatcher {

    private String cardType;
    private FloatLabelEditText validationCodeField;
    private String validationCode;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments() must be non-null and carry this key; the same value is passed on to
        // CardsStep1 on success.
        cardType = getArguments().getString("credit_card_type_key");

        stepCount = 4;

        // A new form is built each time the fragment is created, so earlier entries are dropped;
        // the card type is stored both as the request type and as the card's master type.
        data = new CreditCardForm();
        data.setCreditCardInfo(new CreditCardInfo());
        data.setCreditCardApplicant(new CreditCardApplicant());
        data.setReqType(cardType);
        data.getCreditCardInfo().setCardTypeMaster(cardType);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.cards_validate_code, container, false);
        bindViews(v);
        return v;
    }

    @Override
    public void bindViews(View v) {
        super.bindViews(v);
        setupProgressBar(R.string.card_req_progr_bar_progress);

        validationCodeField = v.findViewById(R.id.validation_code_field);
        // Registers this fragment so that afterTextChanged copies edits into the form.
        validationCodeField.getEditText().addTextChangedListener(this);
    }

    @Override
    public void onClick(View v) {
        // Empty input only shows a message and no request is sent.
        if (validationCodeField.getText().isEmpty()) {
            showUserMessage(R.string.please_enter_validation_code);
        } else {
            // Kept in a field so the listener can store the exact value that was submitted, even
            // if the field is edited while the request runs.
            validationCode = validationCodeField.getText();
            RequestListener requestListener = new RequestListener(getActivity());
            // The progress dialog is shown before the request is executed.
            requestListener.showProgressDialog(true);
            RestManager.execute(new CheckValidationCodeRequest(validationCode), requestListener);
        }

    }

    @Override
    public void onNextStep() {

    }

    @Override
    public String validateStep() {
        return null;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only text for which checkField returns true is copied, so the form keeps the last
        // accepted value rather than every keystroke.
        if (checkField(validationCodeField, s)) {
            data.setValidationCode(s.toString());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    private class RequestListener extends BaseRequestListener<MessageStatus> {
        public RequestListener(FragmentActivity context) {
            // The second argument is null here, while the news listeners pass their class name.
            super(context, null);
        }

        @Override
        public void onRequestSuccess(MessageStatus messageStatus) {
            super.onRequestSuccess(messageStatus);

            // The code becomes the applicant's activation code only after the server accepts it;
            // afterTextChanged separately sets it as the form's validation code.
            data.getCreditCardApplicant().setActivationCode(validationCode);

            // The step counter is advanced before the keyboard is hidden and switchStep runs.
            currentStep++;
            hideSoftKeyboard();

            switchStep(new CardsStep1(), "credit_card_type_key", cardType);
        }

        @Override
        public void onRequestFailure(SpiceException spiceException) {
            super.onRequestFailure(spiceException);
            // Every failure ends in the same validation-code error message, after the base
            // handling.
            showUserMessage(R.string.error_validation_code);
        }

    }
}
