/*
 * Runs the third step of a card application form, which collects the applicant's names, personal
 * number, contact details, identity document and three addresses, and then moves on to CardsStep4.
 * onCreateView only looks up the widgets. Each onResume calls bindViews, which wires the listeners
 * and fills the widgets from data.getCreditCardApplicant(), falling back to the signed-in
 * customer's details where applicant fields are still null. collectData copies widget values back
 * into the shared applicant object, while the drop-down and date-picker callbacks write their
 * picks into it directly. validateStep returns the first error message in form order, or null when
 * the step may proceed.
 */
package com.alvador.fibank.ui.mtel_cards.step3;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;

import com.alvador.fibank.ConfigBeans;
import com.alvador.fibank.R;
import com.alvador.fibank.data.userinfo.UserInfoCust;
import com.alvador.fibank.ui.dlg.DatePickerFragment;
import com.alvador.fibank.ui.mtel_cards.common.BaseCardStep;
import com.alvador.fibank.ui.mtel_cards.common.DropDownListener;
import com.alvador.fibank.ui.mtel_cards.step4.CardsStep4;
import com.alvador.fibank.ui.widget.DropDownBtn;
import com.alvador.fibank.ui.widget.FloatLabelEditText;
import com.alvador.fibank.util.FibUtilities;
import com.alvador.fibank.util.InputValidator;
import com.alvador.fibank.util.ValidationUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * Uses the inherited data object and the BaseCardStep helpers it calls (checkField, showDropDown,
 * setDropDownText, getPickList, isFieldEmpty). This class supplies the field wiring, prefill and
 * per-step rules.
 */
public class CardsStep3 extends BaseCardStep {
    private FloatLabelEditText firstNameField, secondNameField, lastNameField, egnField, mobileNumberField,
            emailNumberField, currentAddressField,correspondenceAddressField, permanentAddressField,
            numberYearsOnAddressField, namesOnCardField, keywordField, idNumberField;
    /**
     * Each flag holds the last ValidationUtils result for its field. The focus-loss listeners set
     * them to drive inline errors, and validateStep recomputes them, so submitting does not depend
     * on whether a field ever lost focus.
     */
    private boolean isPhoneValid, isEMailValid, isEgnValid;
    /**
     * Guards the one-time listener block in bindViews, which runs on every resume. onCreateView
     * resets it because a freshly inflated view has new widgets without listeners.
     */
    private boolean inputListenersAdded;
    private DropDownBtn issuedByDropDownBtn, datePickerFrom, citizenshipDropDown;
    /**
     * The correspondence address can copy the permanent one. The current address can copy either
     * the correspondence or the permanent one, and the listeners keep those two boxes mutually
     * exclusive.
     */
    private CheckBox correspondenceMatchesPermanentCb, currentMatchesCorrespondenceCb, currentMatchesPermanentCb;

    /**
     * Last date chosen in the picker. It is also written to the applicant at the same moment.
     */
    private Date fromDate;
    /**
     * Citizenship key that this step does not accept. Picking it calls shouldVisitOffice and
     * leaves the stored id type unchanged.
     */
    private static final String ID_OTHER_COUNTRY = "CARD_REQ_ID_OTHER";

    /**
     * Fragment-manager tag under which the issue-date dialog is shown.
     */
    private static final String DATE_PICKER_TAG = "date_picker_tag";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        View view = inflater.inflate(R.layout.cards_step3, container, false);

        firstNameField = (FloatLabelEditText)view.findViewById(R.id.name);
        secondNameField = (FloatLabelEditText)view.findViewById(R.id.second_name);
        lastNameField = (FloatLabelEditText)view.findViewById(R.id.last_name);
        egnField = (FloatLabelEditText)view.findViewById(R.id.egn);
        mobileNumberField = (FloatLabelEditText)view.findViewById(R.id.mobile_number);
        emailNumberField = (FloatLabelEditText)view.findViewById(R.id.email);
        citizenshipDropDown = (DropDownBtn)view.findViewById(R.id.id_type);
        idNumberField = (FloatLabelEditText)view.findViewById(R.id.id_number);
        issuedByDropDownBtn = (DropDownBtn)view.findViewById(R.id.issued_by);
        permanentAddressField = (FloatLabelEditText)view.findViewById(R.id.permanent_address);
        correspondenceAddressField = (FloatLabelEditText)view.findViewById(R.id.correspondence_address);
        correspondenceMatchesPermanentCb = (CheckBox)view.findViewById(R.id.matches_permanent1);
        currentAddressField = (FloatLabelEditText)view.findViewById(R.id.current_address);
        currentMatchesCorrespondenceCb = (CheckBox)view.findViewById(R.id.matches_correspondence);
        currentMatchesPermanentCb = (CheckBox)view.findViewById(R.id.matches_permanent2);
        numberYearsOnAddressField = (FloatLabelEditText)view.findViewById(R.id.years_on_address);
        namesOnCardField = (FloatLabelEditText)view.findViewById(R.id.names_on_card);
        keywordField = (FloatLabelEditText)view.findViewById(R.id.keyword);
        datePickerFrom = view.findViewById(R.id.date_picker_from);
        inputListenersAdded = false;

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-binding on every resume re-shows the applicant data each time the step becomes
        // visible. This relies on getView() being non-null once onCreateView has returned.
        bindViews(getView());
    }

    @Override
    public void bindViews(View v) {
        super.bindViews(v);
        setupProgressBar(R.string.card_req_progr_bar_progress);

        // Emptying the correspondence address unticks "current matches correspondence", so that
        // box cannot stay ticked with an empty source.
        correspondenceAddressField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length() <= 0) {
                    currentMatchesCorrespondenceCb.setChecked(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Emptying the permanent address unticks both boxes that copy from it.
        permanentAddressField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length() <= 0) {
                    correspondenceMatchesPermanentCb.setChecked(false);
                    currentMatchesPermanentCb.setChecked(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Saves the permanent address into the applicant on every edit, but only when
                // checkField accepts the text. The value is therefore stored even before
                // collectData runs.
                if (checkField(permanentAddressField, editable)) {
                    data.getCreditCardApplicant().setPermanentAddress(editable.toString());
                }
            }
        });

        correspondenceMatchesPermanentCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean check) {
                // The copy is a one-time snapshot. Later edits to the permanent address do not
                // flow into the locked correspondence field; only emptying it has an effect,
                // because that unticks the box.
                if (check) {
                    correspondenceAddressField.setEditable(false);
                    correspondenceAddressField.setText(permanentAddressField.getText());
                } else {
                    correspondenceAddressField.setEditable(true);
                    // Unticking clears the copied text instead of leaving the old copy editable.
                    correspondenceAddressField.setText("");
                }
            }
        });
        currentMatchesPermanentCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean check) {
                if (check) {
                    // Unticking the other box must come first. Its listener makes the current
                    // field editable and clears it, and the next two lines then lock the field and
                    // copy the permanent address. In the reverse order the field would end up
                    // empty and editable.
                    currentMatchesCorrespondenceCb.setChecked(false);
                    currentAddressField.setEditable(false);
                    currentAddressField.setText(permanentAddressField.getText());
                } else {
                    currentAddressField.setEditable(true);
                    currentAddressField.setText("");
                }
            }
        });
        currentMatchesCorrespondenceCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean check) {
                if (check) {
                    // Mirrors the permanent-address box: unticking the other box runs its
                    // clear-and-unlock branch first, then this branch locks the field and copies
                    // the correspondence address.
                    currentMatchesPermanentCb.setChecked(false);
                    currentAddressField.setEditable(false);
                    currentAddressField.setText(correspondenceAddressField.getText());
                } else {
                    currentAddressField.setEditable(true);
                    currentAddressField.setText("");
                }
            }
        });


        // All three clicks go to onClick, which tells them apart by view id.
        issuedByDropDownBtn.setOnClickListener(this);
        datePickerFrom.setOnClickListener(this);
        citizenshipDropDown.setOnClickListener(this);

        firstNameField.setText(data.getCreditCardApplicant().getFirstName());
        secondNameField.setText(data.getCreditCardApplicant().getSecondName());
        lastNameField.setText(data.getCreditCardApplicant().getLastName());
        egnField.setText(data.getCreditCardApplicant().getEgn());
        mobileNumberField.setText(data.getCreditCardApplicant().getMobile());
        emailNumberField.setText(data.getCreditCardApplicant().getEmail());
        idNumberField.setText(data.getCreditCardApplicant().getIdNumber());

        if (data.getCreditCardApplicant().getIdIssuedBy() != null) {
            issuedByDropDownBtn.setText(data.getCreditCardApplicant().getIdIssuedBy());
        }

        permanentAddressField.setText(data.getCreditCardApplicant().getPermanentAddress());
        numberYearsOnAddressField.setText(data.getCreditCardApplicant().getNumberYearsOnAddress());
        namesOnCardField.setText(data.getCreditCardApplicant().getNameToPrintOnCard());
        keywordField.setText(data.getCreditCardApplicant().getKeyWord());
        // Restoring a box state fires its listener only when the state changes, and that listener
        // may copy or clear address text. The stored correspondence and current addresses are
        // therefore set afterwards, overwriting whatever the listeners wrote, and editability is
        // derived from the restored box states.
        correspondenceMatchesPermanentCb.setChecked(data.getCreditCardApplicant().isCorrespondenceMatchesPermanent());
        currentMatchesCorrespondenceCb.setChecked(data.getCreditCardApplicant().isCurrentMatchesCorrespondence());
        currentMatchesPermanentCb.setChecked(data.getCreditCardApplicant().isCurrentMatchesPermanent());
        correspondenceAddressField.setEditable(!correspondenceMatchesPermanentCb.isChecked());
        correspondenceAddressField.setText(data.getCreditCardApplicant().getCorrespondenceAddress());
        currentAddressField.setEditable(!currentMatchesCorrespondenceCb.isChecked() && !currentMatchesPermanentCb.isChecked());
        currentAddressField.setText(data.getCreditCardApplicant().getCurrentAddress());

        // Profile data fills only applicant fields that are still null, so values already
        // collected by collectData are kept.
        if(ConfigBeans.getInstance().getSessionManager().getCurrentCust()!=null){
            UserInfoCust currentCust = ConfigBeans.getInstance().getSessionManager().getCurrentCust();
            // Splitting on single spaces turns "A B C" into three parts for first, second and last
            // name. With "A B", fullname[2] throws after the first two names are set, so only the
            // last name stays unfilled.
            String[] fullname = currentCust.getFullNameCyrillic().split(" ");
            // the full name may have fewer than three parts
            try {
                if (data.getCreditCardApplicant().getFirstName() == null) {
                    firstNameField.setText(fullname[0]);
                }
                if (data.getCreditCardApplicant().getSecondName() == null) {
                    secondNameField.setText(fullname[1]);
                }

                if (data.getCreditCardApplicant().getLastName() == null) {
                    lastNameField.setText(fullname[2]);
                }
            }catch (Exception ignored){

            }
            // These sit outside the try, so address, id number and EGN are still prefilled when
            // the name split fails.
            if  (data.getCreditCardApplicant().getPermanentAddress() == null) {
                    permanentAddressField.setText(currentCust.getAddress());
                }
            if(data.getCreditCardApplicant().getIdNumber() == null) {
                    idNumberField.setText(currentCust.getIdentNo());
                }
            if(data.getCreditCardApplicant().getEgn() == null) {
                    egnField.setText(currentCust.getEgn());
                }
        }



        // setDropDownText is given the identity pick list, the stored id type and the text to use
        // when no type is chosen.
        setDropDownText(citizenshipDropDown, getPickList(data.reqInfo.getIdentity()), data.getCreditCardApplicant().getIdType(),
                R.string.choose_citizenship);

        Date fromSelectedDate = data.getCreditCardApplicant().getIdIssueDate();

        // The issue date is shown only once one is set; otherwise the button keeps its layout
        // text.
        if(fromSelectedDate != null)
            datePickerFrom.setText(getString(R.string.card_open_date_open) + ": " + FibUtilities.dateToShortDate(fromSelectedDate));

        // This replaces the text set a few lines above. The label is the hint string directly
        // followed by the city, the same format the drop-down callback writes; with no city only
        // the hint shows.
        if (data.getCreditCardApplicant().getIdIssuedBy() != null)
            issuedByDropDownBtn.setText(getString(R.string.hint_issued_by) + data.getCreditCardApplicant().getIdIssuedBy());
        else
            issuedByDropDownBtn.setText(getString(R.string.hint_issued_by));

        if (!inputListenersAdded) {
            inputListenersAdded = true;
            // Names are checked for Cyrillic, the card name and keyword for Latin letters. Each
            // validator reports errors while the user types.
            firstNameField.addTextChangedListener(new CyrillicValidator(firstNameField));
            secondNameField.addTextChangedListener(new CyrillicValidator(secondNameField));
            lastNameField.addTextChangedListener(new CyrillicValidator(lastNameField));


            namesOnCardField.addTextChangedListener(new NameOnCardValidator(namesOnCardField));
            keywordField.addTextChangedListener(new KeywordValidator(keywordField));

            // Checks run only when focus leaves the field, so the error appears after the user
            // moves on. A valid value clears a previous error by setting it to null.
            mobileNumberField.addOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        String phone = mobileNumberField.getText();
                        isPhoneValid = ValidationUtils.isValidPhone(phone);
                        if(!isPhoneValid) {
                            mobileNumberField.getEditText().setError(getString(R.string.error_invalid_phone));
                        } else {
                            mobileNumberField.getEditText().setError(null);
                        }
                    }
                }
            });

            emailNumberField.addOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        String email = emailNumberField.getText();
                        isEMailValid = ValidationUtils.isValidEMail(email);
                        if(!isEMailValid) {
                            emailNumberField.getEditText().setError(getString(R.string.error_invalid_email));
                        } else {
                            emailNumberField.getEditText().setError(null);
                        }
                    }
                }
            });

            egnField.addOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        String egn = egnField.getText();
                        isEgnValid = ValidationUtils.isEGNValid(egn);
                        if(!isEgnValid) {
                            egnField.getEditText().setError(getString(R.string.error_invalid_egn));
                        } else {
                            egnField.getEditText().setError(null);
                        }
                    }
                }
            });
        }

    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The keyboard is hidden before any picker or dialog opens. The id checks are separate ifs
        // rather than else-if, so each one is tested on every click.
        hideSoftKeyboard();
        if (v.getId() == issuedByDropDownBtn.getId()) {
            showDropDown(R.string.choose_city, getPickList(data.reqInfo.getMvrCities()),
                    new DropDownListener() {
                        @Override
                        public void onItemSelected(int pos, String key, String value) {
                            issuedByDropDownBtn.setText(getString(R.string.hint_issued_by) + value);
                            // Stores the displayed city value rather than its key, and the label
                            // shows the same value.
                            data.getCreditCardApplicant().setIdIssuedBy(value);
                        }
                    });
        }

        if (v.getId() == citizenshipDropDown.getId()) {
            showDropDown(R.string.choose_citizenship, getPickList(data.reqInfo.getIdentity()),
                    new DropDownListener() {
                        @Override
                        public void onItemSelected(int pos, String key, String value) {
                            // For every other key, the key is stored as the id type and the value
                            // is shown on the button.
                            if (ID_OTHER_COUNTRY.equals(key)) {
                                shouldVisitOffice();
                            } else {
                                data.getCreditCardApplicant().setIdType(key);
                                citizenshipDropDown.setText(getString(R.string.choose_citizenship) + " " + value);
                            }
                        }
                    });
        }
        if (v.getId() == datePickerFrom.getId()) {
            DatePickerFragment dlg = new DatePickerFragment();
            dlg.setPositiveMsg(getContext().getString(R.string.continue_step));
            dlg.setNegativeMsg(getContext().getString(R.string.cancel));
            dlg.setTitleType(DatePickerFragment.TitleType.From);
            dlg.setListener(new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view,
                                      int year, int month, int dayOfMonth) {
                    // DatePickerDialog months are zero-based like Calendar's, so March 5 arrives
                    // as month 2 and is passed through unchanged. set(year, month, day) leaves the
                    // time-of-day fields as the calendar returned them.
                    Calendar cal = FibUtilities.getCurrCallendar();
                    cal.set(year, month, dayOfMonth);
                    fromDate = cal.getTime();
                    data.getCreditCardApplicant().setIdIssueDate(fromDate);
                    datePickerFrom.setText(getString(R.string.card_open_date_open) + ": " + FibUtilities.dateToShortDate(fromDate));
                }
            });
            // getFragmentManager() is null when the fragment is not attached, and in that case no
            // dialog is shown.
            if (getFragmentManager() != null) {
                dlg.show(getFragmentManager(), DATE_PICKER_TAG);
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        // Saves the widget values first so that edits are kept when the user comes back to this
        // step.
        collectData();
        return super.onBackPressed();
    }

    @Override
    public String validateStep() {
        // collectData runs first so that every check below sees the current widget contents rather
        // than older stored values.
        collectData();
        isPhoneValid = ValidationUtils.isValidPhone(mobileNumberField.getText());
        isEMailValid = ValidationUtils.isValidEMail(emailNumberField.getText());
        isEgnValid = ValidationUtils.isEGNValid(egnField.getText());

        // The checks run in form order and the first failure wins. With an empty first name and an
        // invalid email, only please_enter_name is returned.
        if(isFieldEmpty(data.getCreditCardApplicant().getFirstName())){
            return getString(R.string.please_enter_name);
        }
        if(isFieldEmpty(data.getCreditCardApplicant().getSecondName())){
            return getString(R.string.please_enter_surname);
        }
        if(isFieldEmpty(data.getCreditCardApplicant().getLastName())){
            return getString(R.string.please_enter_lastname);
        }
        if(isFieldEmpty(data.getCreditCardApplicant().getEgn())){
            return getString(R.string.please_enter_egn);
        }
        if(!isEgnValid){
            return getString(R.string.error_invalid_egn);
        }
        if(isFieldEmpty(data.getCreditCardApplicant().getMobile())){
            return getString(R.string.please_enter_mobile_phone);
        }
        if(!isPhoneValid){
            return getString(R.string.error_invalid_phone);
        }
        if(isFieldEmpty(data.getCreditCardApplicant().getEmail())){
            return getString(R.string.please_enter_email);
        }
        if(!isEMailValid){
            return getString(R.string.error_invalid_email);
        }
        if(isFieldEmpty(data.getCreditCardApplicant().getIdType())){
            return getString(R.string.please_enter_citizenship);
        }
        if(isFieldEmpty(data.getCreditCardApplicant().getIdNumber())){
            return getString(R.string.please_enter_number_of_doc);
        }
        if(isFieldEmpty(data.getCreditCardApplicant().getIdIssuedBy())){
            return getString(R.string.please_enter_issued_by);
        }
        if(isFieldEmpty(data.getCreditCardApplicant().getPermanentAddress())){
            return getString(R.string.please_enter_permanent_addr);
        }
        if(isFieldEmpty(data.getCreditCardApplicant().getCorrespondenceAddress())){
            return getString(R.string.please_enter_mailing_addr);
        }
        if(isFieldEmpty(data.getCreditCardApplicant().getCurrentAddress())){
            return getString(R.string.please_enter_current_addr);
        }
        if(isFieldEmpty(data.getCreditCardApplicant().getNumberYearsOnAddress())){
            return getString(R.string.please_enter_years_on_address);
        }
        if(isFieldEmpty(data.getCreditCardApplicant().getNameToPrintOnCard())){
            return getString(R.string.please_enter_names);
        }
        // Allows only ASCII letters and spaces: "AB CD" passes, while "AB-CD" fails on the hyphen.
        // The empty string would match, but the emptiness check above has already rejected it.
        if(!data.getCreditCardApplicant().getNameToPrintOnCard().matches("^[a-zA-Z ]*$")){
            return getString(R.string.name_on_card_latin_error);
        }
        // A 20-character name passes and a 21-character one fails. NameOnCardValidator passes the
        // same number 20 to its base class.
        if(data.getCreditCardApplicant().getNameToPrintOnCard().length() > 20) {
            return getString(R.string.name_on_card_length_error);
        }
        if(isFieldEmpty(data.getCreditCardApplicant().getKeyWord())){
            return getString(R.string.please_enter_keyword);
        }

        // Null tells the caller that the step has no error.
        return null;
    }

    /**
     * Copies every text field and checkbox into the applicant. The id type, issued-by city and
     * issue date are not read here because their callbacks already stored them.
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    protected void collectData() {
        super.collectData();
        data.getCreditCardApplicant().setFirstName(firstNameField.getText());
        data.getCreditCardApplicant().setSecondName(secondNameField.getText());
        data.getCreditCardApplicant().setLastName(lastNameField.getText());
        data.getCreditCardApplicant().setEgn(egnField.getText());
        data.getCreditCardApplicant().setMobile(mobileNumberField.getText());
        data.getCreditCardApplicant().setEmail(emailNumberField.getText());
        data.getCreditCardApplicant().setIdNumber(idNumberField.getText());
        data.getCreditCardApplicant().setPermanentAddress(permanentAddressField.getText());
        data.getCreditCardApplicant().setCorrespondenceAddress(correspondenceAddressField.getText());
        data.getCreditCardApplicant().setCurrentAddress(currentAddressField.getText());
        data.getCreditCardApplicant().setNumberYearsOnAddress(numberYearsOnAddressField.getText());
        data.getCreditCardApplicant().setNameToPrintOnCard(namesOnCardField.getText());
        data.getCreditCardApplicant().setKeyWord(keywordField.getText());
        data.getCreditCardApplicant().setCorrespondenceMatchesPermanent(correspondenceMatchesPermanentCb.isChecked());
        data.getCreditCardApplicant().setCurrentMatchesCorrespondence(currentMatchesCorrespondenceCb.isChecked());
        data.getCreditCardApplicant().setCurrentMatchesPermanent(currentMatchesPermanentCb.isChecked());
    }

    @Override
    public void onNextStep() {
        // Moves to the next step by handing a new CardsStep4 to switchStep.
        switchStep(new CardsStep4());
    }

    /**
     * Inner, non-static class so that validateInput can call the fragment's getString. An empty
     * text yields no error here; validateStep reports missing values instead.
     */
    private class NameOnCardValidator extends InputValidator {
        public NameOnCardValidator(FloatLabelEditText editText) {
            super(editText, 20);
        }

        @Override
        public String validateInput(String text) {
            if (!text.isEmpty() && !ValidationUtils.isLatinSpace(text)) {
                return getString(R.string.pmt_foreign_ccy_cyrillic);
            }
            return null;
        }
    }

    /**
     * Like NameOnCardValidator, but it uses ValidationUtils.isLatin instead of isLatinSpace and
     * passes 17 to InputValidator.
     */
    private class KeywordValidator extends InputValidator {
        public KeywordValidator(FloatLabelEditText editText) {
            super(editText, 17);
        }

        @Override
        public String validateInput(String text) {
            if (!text.isEmpty() && !ValidationUtils.isLatin(text)) {
                return getString(R.string.pmt_foreign_ccy_cyrillic);
            }
            return null;
        }
    }


    /**
     * Used for the three name fields and built with the single-argument InputValidator
     * constructor. Non-empty text that isCyrillic rejects returns the pmt_foreign_ccy_english
     * message.
     */
    private class CyrillicValidator extends InputValidator {
        public CyrillicValidator(FloatLabelEditText editText) {
            super(editText);
        }

        @Override
        public String validateInput(String text) {
            if (!text.isEmpty() && !ValidationUtils.isCyrillic(text)) {
                return getString(R.string.pmt_foreign_ccy_english);
            }
            return null;
        }
    }


}
