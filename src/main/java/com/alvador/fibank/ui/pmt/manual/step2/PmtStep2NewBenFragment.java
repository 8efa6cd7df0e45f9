/*
 * Runs the manual-payment step where the user enters a new beneficiary: the name, account and
 * customer address, plus the beneficiary bank and correspondent bank. The payment object from the
 * fragment arguments prefills the fields, and collectData writes the edited values back into it.
 * Leaving or confirming the account field sends an IBAN lookup. That result, and any follow-up
 * BIC-from-IBAN or bank-info request, fills the bank fields, locks them when the server supplied
 * values and shows or hides the SWIFT-only group. ibanInfo, ibanValidation and the payment's BIC
 * are shared between these callbacks and isDataValid, which can itself start a lookup and report
 * failure until the answer arrives. The save button validates, collects and opens a dialog whose
 * confirmation saves the beneficiary through the authorization service.
 */
package com.alvador.fibank.ui.pmt.manual.step2;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.alvador.fibank.R;
import com.alvador.fibank.data.picklist.SytyIbanInfo;
import com.alvador.fibank.data.picklist.SytyPlBen;
import com.alvador.fibank.data.pmt.Enums;
import com.alvador.fibank.data.pmt.UploadPaymentData;
import com.alvador.fibank.data.save.MessageStatus;
import com.alvador.fibank.rest.RestManager;
import com.alvador.fibank.rest.exception.SpiceException;
import com.alvador.fibank.rest.request.BaseRequestListener;
import com.alvador.fibank.rest.request.ebank.GetBankBicFromIbanRequest;
import com.alvador.fibank.rest.request.ebank.GetBankInfoRequest;
import com.alvador.fibank.rest.request.ebank.IbanInfoRequest;
import com.alvador.fibank.rest.request.ebank.SavebeneficiaryRequest;
import com.alvador.fibank.ui.FibFragment;
import com.alvador.fibank.ui.dlg.ProgressDialogFragment;
import com.alvador.fibank.ui.login.AuthorizationDlgFragment;
import com.alvador.fibank.ui.pmt.IPmtFragment;
import com.alvador.fibank.ui.pmt.PmtUtilities;
import com.alvador.fibank.ui.pmt.service.DocAuthorizationService;
import com.alvador.fibank.ui.pmt.service.OnDocAuthFailListener;
import com.alvador.fibank.ui.pmt.service.OnDocAuthSaveFailListener;
import com.alvador.fibank.ui.pmt.service.OnDocAuthSuccessListener;
import com.alvador.fibank.ui.pmt.service.SaveTemplateService;
import com.alvador.fibank.ui.widget.FloatLabelEditText;
import com.alvador.fibank.util.EnhancedFocusChangedListener;
import com.alvador.fibank.util.InputValidator;
import com.alvador.fibank.util.ValidationUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

public class PmtStep2NewBenFragment extends FibFragment implements IPmtFragment, OnDocAuthFailListener {

    /**
     * Beneficiary built by collectData and sent by the save dialog; ibanInfoIsLoaded also falls
     * back to its IBAN when the account field is empty.
     */
    private SytyPlBen benData;
    private FloatLabelEditText nameEditText, accountEditText, custAddr1EditText, custAddr2EditText, bankBicEditText, bankCorepsBankEditText;
    private FloatLabelEditText bankNameEditText, bankAddr1EditText, bankAddr2EditText, corespBankBicEditText;
    private DocAuthorizationService authorizeTemplateService;
    /**
     * Bank, address and correspondent fields that are shown or hidden together, depending on the
     * payment channel and the IBAN lookup; filled in bindViews.
     */
    private List<FloatLabelEditText> swiftFieldsToFill;
    private SaveTemplateService templateService;
    private UploadPaymentData paymentData;
    /**
     * Last IBAN lookup result from RequestListener. It is null until a lookup succeeds and is
     * reset when the account field is cleared, which makes isDataValid start a new lookup.
     */
    private SytyIbanInfo ibanInfo;
    /**
     * Copied from the payment in updateUIFromPaymentData and passed back unchanged when
     * collectData builds the beneficiary.
     */
    private String paySystem;
    /**
     * Gate checked by isDataValid. Any path that marks the account invalid sets it false, and only
     * the valid-IBAN branch of ibanInfoIsLoaded sets it true again.
     */
    private Boolean ibanValidation = true;


    private final TextWatcher accountEmptyTextWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {
            // Clearing the account undoes what a lookup did: the SWIFT group is hidden, the cached
            // result is dropped and the payment's BIC is nulled, so isIbanInfoLoaded reports false
            // again.
            if (sequence.toString().isEmpty()) {
                setFieldsVisibility(swiftFieldsToFill, View.GONE);
                ibanInfo = null;
                paymentData.setBenBic(null); // if this isn't set to null, we won't load iban info after user enters something
            }
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The payment must arrive in the arguments under PMT_OBJECT_KEY; every other method reads
        // or writes this object, so a missing argument bundle fails here.
        paymentData = getArguments().getParcelable(PmtUtilities.PMT_OBJECT_KEY);
        // The save-template dialog reports back through the listener from
        // getSaveTemplateDlgistener, which is where the beneficiary is actually sent for saving.
        templateService = new SaveTemplateService(getChildFragmentManager(), getSaveTemplateDlgistener());

        // Success, authorization failure and save failure all end the same way: the server message
        // is shown in a user-message progress dialog.
        authorizeTemplateService = new DocAuthorizationService(getChildFragmentManager(), getActivity(), "SAVE_BEN");
        authorizeTemplateService.setAuthSuccessListener(new OnDocAuthSuccessListener() {
            @Override
            public void onAuthorizationSuccess(final MessageStatus messageStatus, String signRequestId) {
                ProgressDialogFragment.showLoadingProgress(getFragmentManager(), null, messageStatus.getMessage(), ProgressDialogFragment.ProgressDialogType.UserMessage);
            }
        });
        authorizeTemplateService.onCreate(savedInstanceState, "new_ben_tmpl_das");
        authorizeTemplateService.setAuthFailListener(this);
        authorizeTemplateService.setSaveFailListener(new OnDocAuthSaveFailListener() {
            @Override
            public void onSaveFail(MessageStatus messageStatus) {
                ProgressDialogFragment.showLoadingProgress(getFragmentManager(), null, messageStatus.getMessage(), ProgressDialogFragment.ProgressDialogType.UserMessage);
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pmt_step2_new_bnf, container, false);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        templateService.onActivityCreated(savedInstanceState);
        // Views are bound here rather than in onCreateView because bindViews reads them through
        // getView(), which is only set after onCreateView returns.
        bindViews();
    }


    @Override
    public void onStart() {
        super.onStart();
        authorizeTemplateService.onStart();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The authorization service writes its state into the same bundle that onCreate later
        // hands back to it, before the base class saves.
        authorizeTemplateService.onSaveInstanceState(outState);

        super.onSaveInstanceState(outState);
    }


    private void bindViews() {
        View view = getView();

        nameEditText = (FloatLabelEditText) view.findViewById(R.id.name);
        accountEditText = (FloatLabelEditText) view.findViewById(R.id.acc_num);
        custAddr1EditText = (FloatLabelEditText) view.findViewById(R.id.bnf_adrs_1);
        custAddr2EditText = (FloatLabelEditText) view.findViewById(R.id.bnf_adrs_2);
        bankBicEditText = (FloatLabelEditText) view.findViewById(R.id.bank_bic_code);
        bankNameEditText = (FloatLabelEditText) view.findViewById(R.id.bank_name);
        bankAddr1EditText = (FloatLabelEditText) view.findViewById(R.id.bank_adrs_1);
        bankAddr2EditText = (FloatLabelEditText) view.findViewById(R.id.bank_adrs_2);
        bankCorepsBankEditText = (FloatLabelEditText) view.findViewById(R.id.corespondent_bank_name);
        corespBankBicEditText = (FloatLabelEditText) view.findViewById(R.id.corespondent_bank_bic);

        accountEditText.addTextChangedListener(accountEmptyTextWatcher);

        // do not allow white spaces in iban
        InputFilter ibanFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Each typed or pasted chunk is rebuilt character by character. Pasting "AB12 34"
                // inserts "AB1234", and a chunk made only of spaces becomes an empty string and
                // inserts nothing.
                String s = "";
                for (int pos = start; pos < end; pos++) {
                    char ch = source.charAt(pos);
                    if (!Character.isWhitespace(ch)) {
                        s += ch;
                    }
                }
                return s;
            }
        };

        accountEditText.setFilter(accountEditText.getEditText(), ibanFilter);

        // Each field gets its own validator instance. Both BIC fields use the stricter BIC rule
        // and the account field uses the account rule; all other fields share the rule in
        // validateInput.
        nameEditText.addTextChangedListener(new NewBenDefaultValidator(nameEditText));
        accountEditText.addTextChangedListener(new BankAccountValidator(accountEditText));

        custAddr1EditText.addTextChangedListener(new NewBenDefaultValidator(custAddr1EditText));
        custAddr2EditText.addTextChangedListener(new NewBenDefaultValidator(custAddr2EditText));
        bankBicEditText.addTextChangedListener(new BankBicValidator(bankBicEditText));
        bankNameEditText.addTextChangedListener(new NewBenDefaultValidator(bankNameEditText));
        bankAddr1EditText.addTextChangedListener(new NewBenDefaultValidator(bankAddr1EditText));
        bankAddr2EditText.addTextChangedListener(new NewBenDefaultValidator(bankAddr2EditText));
        bankCorepsBankEditText.addTextChangedListener(new NewBenDefaultValidator(bankCorepsBankEditText));
        corespBankBicEditText.addTextChangedListener(new BankBicValidator(corespBankBicEditText));


        // load bank info when focus is changed
        bankBicEditText.addOnFocusChangeListener(new EnhancedFocusChangedListener() {
            @Override
            public void onContentChanged() {
                // Each time onContentChanged fires, the current BIC is sent for bank info. The
                // listener is bound to this field's EditText, so the reply fills the beneficiary
                // bank name and address lines.
                String BIC = bankBicEditText.getText();

                BicListener listener = new BicListener(getActivity(), bankBicEditText.getEditText());
                RestManager.execute(new GetBankInfoRequest(BIC), listener);
            }
        });

        // load correspondent bank info when focus is changed
        corespBankBicEditText.addOnFocusChangeListener(new EnhancedFocusChangedListener() {
            @Override
            public void onContentChanged() {
                // Same request as for the bank BIC, but the listener is bound to the correspondent
                // field, so the reply fills only the correspondent bank name.
                String BIC = corespBankBicEditText.getText();

                BicListener listener = new BicListener(getActivity(), corespBankBicEditText.getEditText());
                RestManager.execute(new GetBankInfoRequest(BIC), listener);
            }
        });

        // handle the entered account when focus is changed
        accountEditText.addOnFocusChangeListener(new EnhancedFocusChangedListener() {
            @Override
            public void onContentChanged() {
                onAccountEntered();
            }
        });

        // Keyboard actions on the account field run the same handling as the focus change, so the
        // lookup also starts without leaving the field.
        accountEditText
                .getEditText()
                .setOnEditorActionListener(getEditorActionListener());

        swiftFieldsToFill = new LinkedList<>();
        swiftFieldsToFill.add(bankBicEditText);
        swiftFieldsToFill.add(bankNameEditText);
        swiftFieldsToFill.add(custAddr1EditText);
        swiftFieldsToFill.add(custAddr2EditText);
        swiftFieldsToFill.add(bankAddr1EditText);
        swiftFieldsToFill.add(bankAddr2EditText);
        swiftFieldsToFill.add(bankCorepsBankEditText);
        swiftFieldsToFill.add(corespBankBicEditText);


        // A payment already on the SWIFT channel shows the group. Otherwise the group stays hidden
        // until a lookup result exists; if this instance kept an earlier result while its view was
        // rebuilt, that result is applied again.
        if ("SWIFT".equals(paymentData.getPayChannel())) {
            setFieldsVisibility(swiftFieldsToFill, View.VISIBLE);

        } else {

            if (ibanInfo == null) {
                setFieldsVisibility(swiftFieldsToFill, View.GONE);
            } else {
                ibanInfoIsLoaded(ibanInfo);
            }
        }

        view.findViewById(R.id.pmt_save_ben).setOnClickListener(getSaveBenButtonClickListner());

        // Runs last, after every listener is attached and the visibility is set.
        updateUIFromPaymentData();
    }


    @Override
    public void onAuthorizationFail(MessageStatus document) {
        // Shows the server's message for the failed authorization in a user-message dialog.
        ProgressDialogFragment.showLoadingProgress(getFragmentManager(), null, document.getMessage(), ProgressDialogFragment.ProgressDialogType.UserMessage, null);
    }


    private void setFieldsVisibility(final List<FloatLabelEditText> editTextList, final int visibility) {
        for (FloatLabelEditText bf : editTextList) {
            bf.setVisibility(visibility);
        }
    }

    private TextView.OnEditorActionListener getEditorActionListener() {
        return new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done, next, search and previous start the account handling and are consumed. Any
                // other action returns false, so the editor handles it as usual.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_DONE:
                    case EditorInfo.IME_ACTION_NEXT:
                    case EditorInfo.IME_ACTION_SEARCH:
                    case EditorInfo.IME_ACTION_PREVIOUS:
                        onAccountEntered();
                        return true;
                    default:
                        break;
                }
                return false;
            }
        };
    }


    private void onAccountEntered() {

        String iban = accountEditText.getText();
        if (iban.length() == 0) {
            //we lost focus but we have no text let's not continue
            return;
        }
        // An account containing "INTERNAL" is stored on the payment as typed and flagged invalid
        // without any request. ibanValidation stays false until a later lookup takes the valid
        // branch.
        if (accountEditText.getText().contains("INTERNAL")) {
            paymentData.setBenAccount(iban);
            accountEditText.getEditText().setError(getString(R.string.pmt_step2_new_ben_invalid_iban));
            ibanValidation = false;
            return;
        }

        // Otherwise the keyboard is hidden and the lookup runs; loadIbanInfo may skip it if the
        // same account was already resolved.
        hideSoftKeyboard();
        loadIbanInfo(iban);
    }

    /**
     * Method that asks for IBAN information and when it is received it calls ibanInfoIsLoaded method
     */
    private void loadIbanInfo(String iban) {
        // A request is skipped only when the account equals the payment's stored account and a BIC
        // is already set. The prefilled account with its BIC, refocused without edits, sends
        // nothing; changing one character sends a new lookup. The value is upper-cased before
        // sending.
        if (!iban.equals(paymentData.getBenAccount()) || !isIbanInfoLoaded()) {
            RequestListener requestListener = new RequestListener();
            RestManager.execute(new IbanInfoRequest(iban.toUpperCase()), requestListener);
        }
    }

    /**
     * Method that asks for BIC code if we did not get it from IBAN info
     */
    private void loadBankBicFromIban(String iban) {
        // Same skip rule as loadIbanInfo; the reply goes to BankBicRequestListener, which
        // completes the bank fields.
        if (!iban.equals(paymentData.getBenAccount()) || !isIbanInfoLoaded()) {
            BankBicRequestListener requestListener = new BankBicRequestListener(getActivity());
            RestManager.execute(new GetBankBicFromIbanRequest(iban.toUpperCase()), requestListener);
        }
    }

    private boolean isIbanInfoLoaded() {
        // A non-null BIC on the payment is taken to mean no lookup is needed; the account watcher
        // nulls it when the field is cleared.
        return paymentData.getBenBic() != null;
    }

    private void ibanInfoIsLoaded(SytyIbanInfo ibanInfo) {
        String benIban = accountEditText.getText();
        // When the account field is empty, the IBAN of the last collected beneficiary is checked
        // instead.
        if (benIban.isEmpty() && benData != null && benData.getIban() != null && !benData.getIban().isEmpty()) {
            benIban = benData.getIban();
        }
        // Checks run in order. A "BG" account must be exactly 22 characters, so "BG12" is rejected
        // here, and an "INTERNAL" account is rejected. A 22-character account whose BIC is "ERROR"
        // in any case is rejected, and otherwise the server's validity flag decides. Every
        // rejection sets the account error and clears ibanValidation.
        if ((benIban.startsWith("BG") && benIban.length() != 22) ||
                benIban.contains("INTERNAL")) {
            paymentData.setBenAccount(benIban);
            accountEditText.getEditText().setError(getString(R.string.pmt_step2_new_ben_invalid_iban));
            ibanValidation = false;
        } else if (benIban.length() == 22 && ibanInfo.getBicCode().equalsIgnoreCase("ERROR")) {
            paymentData.setBenAccount(benIban);
            accountEditText.getEditText().setError(getString(R.string.pmt_step2_new_ben_invalid_iban));
            ibanValidation = false;
        } else if (ibanInfo.getValidIban() && !benIban.contains("INTERNAL")) {
            ibanValidation = true;
            // A usable BIC locks and fills the BIC and bank name fields, and fills the first
            // address line only when an address came back. A null or "ERROR" BIC unlocks both
            // fields for manual entry.
            if (ibanInfo.getBicCode() != null && !ibanInfo.getBicCode().equals("ERROR")) {
                bankBicEditText.setEditable(false);
                bankNameEditText.setEditable(false);
                bankBicEditText.setText(ibanInfo.getBicCode());
                bankNameEditText.setText(ibanInfo.getBankName());
                if (ibanInfo.getBankAddress() != null)
                    bankAddr1EditText.setText(ibanInfo.getBankAddress());
            } else {
                bankBicEditText.setEditable(true);
                bankNameEditText.setEditable(true);
            }

            // The SWIFT group is shown if either the payment or the lookup result names the SWIFT
            // channel.
            if ("SWIFT".equals(paymentData.getPayChannel()) || "SWIFT".equals(ibanInfo.getPaymentChannel())) {
                setFieldsVisibility(swiftFieldsToFill, View.VISIBLE);
            } else {
                setFieldsVisibility(swiftFieldsToFill, View.GONE);
            }
        } else {
            accountEditText.getEditText().setError(getString(R.string.pmt_step2_new_ben_invalid_iban));
            ibanValidation = false;
        }
    }

    private void updateUIFromPaymentData() {

        // The payment's beneficiary values map onto the fields. Customer 1 to 3 are the name and
        // two address lines, and bank 1 to 3 are the bank name and two address lines. BIC, account
        // and the correspondent bank and BIC are also copied.
        if (getPaymentData() != null) {
            accountEditText.setText(getPaymentData().getBenAccount());
            bankAddr1EditText.setText(getPaymentData().getBenBank2());
            bankAddr2EditText.setText(getPaymentData().getBenBank3());
            bankBicEditText.setText(getPaymentData().getBenBic());
            bankNameEditText.setText(getPaymentData().getBenBank1());
            bankCorepsBankEditText.setText(getPaymentData().getCorespodentBank());
            corespBankBicEditText.setText(getPaymentData().getCorespodentBic());
            custAddr1EditText.setText(getPaymentData().getBenCustomer2());
            custAddr2EditText.setText(getPaymentData().getBenCustomer3());
            nameEditText.setText(getPaymentData().getBenCustomer1());
            paySystem = getPaymentData().getPaySystem();
        }

    }

    @Override
    public void collectData() {

        // Reads every field as it stands now, so it can only run after bindViews; paySystem and
        // three payment flags are passed through from the payment.
        benData = new SytyPlBen(
                bankAddr1EditText.getText(),
                bankAddr2EditText.getText(),
                bankBicEditText.getText(),
                bankNameEditText.getText(),
                null,
                bankCorepsBankEditText.getText(),
                corespBankBicEditText.getText(),
                custAddr1EditText.getText(),
                custAddr2EditText.getText(),
                nameEditText.getText(),
                null,
                null,
                null,
                accountEditText.getText(),
                null,
                null,
                null,
                paySystem, paymentData.getIsCountryInEu(),
                paymentData.getViaLinkedAcc(), paymentData.getLinkedAcc());

        // The beneficiary is written into the payment; if the payment then reports a budget
        // beneficiary, the payment type is switched to "BP".
        paymentData.setupBenInfo(benData);
        if (paymentData.isBenBudget())
            paymentData.setPaymentType("BP");
    }

    @Override
    public boolean isDataValid() {
        // Repeats the "INTERNAL" rejection from onAccountEntered, because the account may have
        // been typed without its focus ever changing.
        if (accountEditText.getText().contains("INTERNAL")) {
            paymentData.setBenAccount(accountEditText.getText());
            accountEditText.getEditText().setError(getString(R.string.pmt_step2_new_ben_invalid_iban));
            ibanValidation = false;
        }
        // With an account typed but no lookup yet, this starts one and reports invalid. The answer
        // arrives later in RequestListener, so the user must try again once the fields are filled.
        if (ibanInfo == null && !isIbanInfoLoaded() && accountEditText.getText().length() > 0) {
            loadIbanInfo(accountEditText.getText());
            return false;
        }
        // Any earlier rejection of the account stops validation before the empty-field checks.
        if (!ibanValidation) {
            return false;
        }

        List<FloatLabelEditText> checkList = new LinkedList<>();
        // Parallel to checkList: the i-th message belongs to the i-th field, so every add to one
        // list needs the matching add to the other, in the same order.
        List<Integer> errorMsgIdList = new LinkedList<>(); // List of errors respectively for each check list member

        // add general fields as required
        checkList.add(nameEditText);
        checkList.add(accountEditText);
        errorMsgIdList.add(R.string.pmt_step_2_ben_name_required);
        errorMsgIdList.add(R.string.pmt_step_2_ben_acc_required);

        // if is swift check all the fields
        if (ibanInfo != null && ibanInfo.getAccTypeEnum() == SytyIbanInfo.AccType.Swift) {
            // The BIC becomes required only when the account passes isValidIban and the lookup
            // gave no usable BIC. A valid IBAN with BIC "ERROR" requires the BIC field; one with a
            // real BIC, or an account failing the IBAN check, does not.
            if (!ValidationUtils.isValidIban(accountEditText.getText()) ||
                    (ibanInfo.getBicCode() != null && !Objects.equals(ibanInfo.getBicCode(), "ERROR"))) {
                checkList.remove(bankBicEditText);
                if (errorMsgIdList.contains(R.string.pmt_step_2_ben_bank_bic_required)) {
                    errorMsgIdList.remove(R.string.pmt_step_2_ben_bank_bic_required);
                }

            } else {
                checkList.add(bankBicEditText);
                errorMsgIdList.add(R.string.pmt_step_2_ben_bank_bic_required);
            }

            checkList.add(custAddr1EditText);
            checkList.add(bankAddr1EditText);
            checkList.add(bankNameEditText);
            errorMsgIdList.add(R.string.pmt_step_2_ben_addr_required);
            errorMsgIdList.add(R.string.pmt_step_2_ben_bank_addr_required);
            errorMsgIdList.add(R.string.pmt_step_2_ben_bank_required);
        }

        boolean isDataValid = true;

        int counter = 0;
        // for all the fields in the check list set error if empty
        for (FloatLabelEditText fl : checkList) {
            // Every listed field is checked, so all empty ones get their error at once, and filled
            // ones have any previous error cleared.
            if (fl.getText().length() == 0) {
                fl.getEditText().setError(getString(errorMsgIdList.get(counter)));
                isDataValid = false;
            } else
                fl.getEditText().setError(null);

            counter++;
        }

        return isDataValid;
    }


    private String validateInput(String input) {
        String errorMsg = null;
        // In SWIFT mode the only rule is no Cyrillic letters (U+0410 to U+044F). Otherwise the
        // text must start with a Latin or Cyrillic letter or digit and continue with letters,
        // digits, spaces or the listed punctuation. "-Main St" passes in SWIFT mode but fails
        // otherwise on its first character; null means the input is accepted.
        if (isSwift()) {
            if (ValidationUtils.contains(input, "([\u0430-\u044f\u0410-\u042f]+)")) {
                errorMsg = getString(R.string.pmt_foreign_ccy_cyrillic);
            }
        } else if (!ValidationUtils.match(input,
                "^[A-Za-z\u0410-\u042f\u0430-\u044f0-9][A-Za-z\u0410-\u042f\u0430-\u044f0-9!'`\"#%&\\(\\)\\*\\+,-\\.\\/:;=\\?\\@{} ]{0,}$")) {
            errorMsg = getString(R.string.basis_note_not_allowed_symbol);
        }
        return errorMsg;
    }

    private boolean isSwift() {
        // SWIFT mode is read from the payment's channel, which RequestListener overwrites with the
        // channel from the lookup.
        return "SWIFT".equals(paymentData.getPayChannel());
    }

    @Override
    public UploadPaymentData getPaymentData() {
        return paymentData;
    }

    private AuthorizationDlgFragment.
            AuthorizationFragmentListener getSaveTemplateDlgistener() {

        // The dialog's password argument is used as the template name. The beneficiary is
        // collected here if the save button did not already do it, then sent for saving and
        // authorization.
        return new AuthorizationDlgFragment.AuthorizationFragmentListener() {
            @Override
            public void onAuthorizeClick(DialogFragment dialog, String password,
                                         String posAuthCode, String TOTPCodeBfsSms, Enums.UserAuthRule orgenAuthRule) {

                if (benData == null) {
                    collectData();
                }

                benData.setTemplateName(password);
                authorizeTemplateService.saveAndAuthorizeDocument(new SavebeneficiaryRequest(benData));
            }

            @Override
            public void onCancelAuthorizeClick(DialogFragment dialog) {

            }
        };
    }

    private View.OnClickListener getSaveBenButtonClickListner() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flags an "INTERNAL" account before validation, so isDataValid then stops at the
                // ibanValidation gate.
                if (accountEditText.getText().contains("INTERNAL")) {
                    paymentData.setBenAccount(accountEditText.getText());
                    accountEditText.getEditText().setError(getString(R.string.pmt_step2_new_ben_invalid_iban));
                    ibanValidation = false;
                }
                // Only valid data is collected and the dialog opened; the confirmation comes back
                // in the listener from getSaveTemplateDlgistener.
                if (isDataValid()) {

                    collectData();
                    templateService.showDialogWithoutTmplName();
                }

            }
        };
    }

    @Override
    protected String getTitle() {
        // A "TCP" payment type, in any case, gets the currency exchange title; every other type
        // gets the general payment title.
        if ("TCP".equalsIgnoreCase(paymentData.getPaymentType())) {
            return getString(R.string.title_currency_exchange);
        }
        return getString(R.string.pmt_title);
    }

    /**
     * TextWatcher class used for data validation
     */
    private class NewBenDefaultValidator extends InputValidator {
        /**
         * Shared rule for the name, address and bank text fields. The check itself lives in the
         * fragment's validateInput, so it follows the current SWIFT mode.
         */
        public NewBenDefaultValidator(FloatLabelEditText editText) {
            super(editText, 35);
        }

        @Override
        public String validateInput(String input) {
            return PmtStep2NewBenFragment.this.validateInput(input);
        }
    }

    private class BankBicValidator extends InputValidator {
        public BankBicValidator(FloatLabelEditText editText) {
            super(editText, 11);
        }

        @Override
        public String validateInput(String input) {
            // Only upper-case letters and digits pass, so "deutdeff" or a BIC containing a space
            // is rejected.
            if (!ValidationUtils.match(input, "^[A-Z0-9]+$")) {
                return PmtStep2NewBenFragment.this.getString(R.string.basis_note_not_allowed_symbol);
            }
            return null;
        }
    }

    /**
     * Request listener used to handle the BIC request made from an IBAN.
     */
    private class BankBicRequestListener extends BaseRequestListener<SytyIbanInfo> {

        public BankBicRequestListener(FragmentActivity activity) {
            super(activity, null);
        }

        @Override
        public void dismissLoader() {
            // Hide any loading and progress indicators.
            super.dismissLoader();
        }

        @Override
        public void onRequestSuccess(SytyIbanInfo result) {
            super.onRequestSuccess(result);

            // The address is dropped so ibanInfoIsLoaded does not write it; the bank-info request
            // below fills the address lines instead.
            result.setBankAddress(null);

            // set additional iban info
            PmtStep2NewBenFragment.this.ibanInfoIsLoaded(result);

            // With a real BIC, bank info is fetched and applied through the bank BIC field, which
            // fills the name and both address lines. The BIC is dereferenced here, so the reply
            // must carry one.
            if (!result.getBicCode().equals("ERROR")) {

                // received info is with no address fill it using BIC code
                GetBankInfoRequest infoRequest = new GetBankInfoRequest(result.getBicCode());

                BicListener requestListener = new BicListener(PmtStep2NewBenFragment.this.getActivity(), bankBicEditText.getEditText());
                RestManager.execute(infoRequest, requestListener);
            }
        }
    }

    /**
     * Request listener used to handle the bank info request for an entered BIC.
     */
    private class BicListener extends BaseRequestListener<SytyPlBen> {

        /**
         * The EditText whose BIC was looked up; it is compared against the two BIC fields to
         * decide which bank block the reply fills.
         */
        private final EditText editText;

        BicListener(FragmentActivity nActivity, EditText text) {
            super(nActivity, null);
            editText = text;
        }

        @Override
        public void onRequestSuccess(SytyPlBen result) {
            super.onRequestSuccess(result);

            if ((result != null) && (editText != null)) {
                // Each bank value that came back is filled and locked; each missing one is cleared
                // and unlocked for typing.
                if (editText.equals(bankBicEditText.getEditText())) {
                    // update bank name
                    if (result.getBankName() != null) {
                        bankNameEditText.setEditableNew(false);
                        bankNameEditText.setText(result.getBankName());
                    } else {
                        bankNameEditText.setText("");
                        bankNameEditText.setEditableNew(true);
                    }

                    // update bank address 1
                    if (result.getBankAddress1() != null) {
                        bankAddr1EditText.setEditableNew(false);
                        bankAddr1EditText.setText(result.getBankAddress1());
                    } else {
                        bankAddr1EditText.setText("");
                        bankAddr1EditText.setEditableNew(true);
                    }

                    // update bank address 2
                    if (result.getBankAddress2() != null) {
                        bankAddr2EditText.setEditableNew(false);
                        bankAddr2EditText.setText(result.getBankAddress2());
                    } else {
                        bankAddr2EditText.setText("");
                        bankAddr2EditText.setEditableNew(true);
                    }
                }
                if (editText.equals(corespBankBicEditText.getEditText())) {
                    // update bank name
                    if (result.getBankName() != null) {
                        bankCorepsBankEditText.setEditableNew(false);
                        bankCorepsBankEditText.setText(result.getBankName());
                    } else {
                        bankCorepsBankEditText.setText("");
                        bankCorepsBankEditText.setEditableNew(true);
                    }
                }
            }
            // Re-runs validation so field errors reflect the filled values; because isDataValid
            // can start an IBAN lookup, this may also trigger one.
            PmtStep2NewBenFragment.this.isDataValid();
        }

        /**
         * The override does not call super, so a failed bank-info request changes nothing on
         * screen.
         */
        @Override
        public void onRequestFailure(SpiceException spiceException) {
        }
    }

    /**
     * Request listener used to handle iban information.
     */
    private class RequestListener extends BaseRequestListener<SytyIbanInfo> {

        public RequestListener() {
            super(PmtStep2NewBenFragment.this.getActivity(), null);
        }

        @Override
        public void dismissLoader() {
            // Hide any loading and progress indicators.
            super.dismissLoader();
        }

        @Override
        public void onRequestSuccess(SytyIbanInfo result) {
            super.onRequestSuccess(result);

            // set the received info
            ibanInfo = result;
            // The result's channel replaces the payment's, so isSwift and the SWIFT group follow
            // the lookup.
            if (paymentData != null) {
                paymentData.setPayChannel(ibanInfo.getPaymentChannel());
            }

            // Both bank address lines are emptied and unlocked first, so addresses from an earlier
            // account never carry over to a new lookup.
            bankAddr1EditText.setEditableNew(true);
            bankAddr1EditText.setText("");
            bankAddr2EditText.setEditableNew(true);
            bankAddr2EditText.setText("");

            // With a BIC, the result is applied at once. Without one, a second request derives the
            // BIC from the account text as it is now.
            if (ibanInfo.getBicCode() != null) {

                // set additional iban info
                PmtStep2NewBenFragment.this.ibanInfoIsLoaded(ibanInfo);
            } else {

                // ask for bic code from iban
                PmtStep2NewBenFragment.this.loadBankBicFromIban(accountEditText.getText());
            }
        }
    }

    /**
     * TextWatcher class used for data validation
     */
    private class BankAccountValidator extends InputValidator {
        public BankAccountValidator(FloatLabelEditText editText) {
            super(editText, 34);
        }

        @Override
        public String validateInput(String input) {
            // The account must start with a letter or digit and continue with letters, digits,
            // hyphens or spaces; "-AB12" is rejected on its first character.
            if (!ValidationUtils.match(input, "^[A-Za-z0-9][A-Za-z0-9\\-\\ ]{0,34}")) {
                return PmtStep2NewBenFragment.this.getString(R.string.basis_note_not_allowed_symbol);
            }
            return null;
        }
    }


}
