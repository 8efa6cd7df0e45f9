/*
 * Second step of a credit card request form: it collects how the card is delivered (by courier or
 * picked up at a branch), the city, branch, credit limit, currency and consent, then checks them
 * before moving on to step three. On the first resume it loads the request info (cities with their
 * offices, card types with currencies) from the server, and later resumes reuse the cached copy.
 * bindData turns that info into picker lists and calls bindViews to restore values already stored
 * in `data`. validateStep and onBackPressed both call collectData first, so the checks and the
 * saved state always reflect the current field contents. The courier and branch flags are changed
 * only by setCourierView and setBranchView, and validateStep reads them.
 */
package com.alvador.fibank.ui.mtel_cards.step2;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alvador.fibank.R;
import com.alvador.fibank.data.creditcards.CardReqInfo;
import com.alvador.fibank.data.ebank.KeyValuePairImpl;
import com.alvador.fibank.data.picklist.SytyPlMain;
import com.alvador.fibank.data.query.City;
import com.alvador.fibank.data.query.OfficeInfo;
import com.alvador.fibank.rest.RestManager;
import com.alvador.fibank.rest.exception.SpiceException;
import com.alvador.fibank.rest.request.BaseRequestListener;
import com.alvador.fibank.rest.request.app.GetCreditCardRequest;
import com.alvador.fibank.ui.MainActivity;
import com.alvador.fibank.ui.dlg.ProgressDialogFragment;
import com.alvador.fibank.ui.mtel_cards.CardsActivity;
import com.alvador.fibank.ui.mtel_cards.common.BaseCardStep;
import com.alvador.fibank.ui.mtel_cards.common.CreditCardRequestLimitValidator;
import com.alvador.fibank.ui.mtel_cards.common.DropDownListener;
import com.alvador.fibank.ui.mtel_cards.common.models.CreditCardForm;
import com.alvador.fibank.ui.mtel_cards.step3.CardsStep3;
import com.alvador.fibank.ui.newDesign.dashboard.home.view.fragment.HomeFragment;
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign;
import com.alvador.fibank.ui.news.StartFragment;
import com.alvador.fibank.ui.widget.DropDownBtn;
import com.alvador.fibank.ui.widget.FloatLabelEditText;
import com.alvador.fibank.util.InputValidator;
import com.alvador.fibank.util.ValidationUtils;

import java.util.ArrayList;
import java.util.List;

public class CardsStep2 extends BaseCardStep {

    private DropDownBtn townDropDown;
    private DropDownBtn branchDropDown;
    private FloatLabelEditText creditLimit;
    private FloatLabelEditText postcode;
    private FloatLabelEditText address;
    private FloatLabelEditText town;
    private DropDownBtn currencyDropDown;
    /**
     * City names for the town picker, one per entry of the cities-offices array and in the same
     * order, so a picked position indexes that array in fillBranches; keys are null.
     */
    private List<KeyValuePairImpl> towns;
    /**
     * Offices of the city picked last, with the office id as key and its name as value; rebuilt on
     * every city pick.
     */
    private List<KeyValuePairImpl> branches;
    /**
     * Currency picklist for the chosen card type; null until bindData resolves it, after which it
     * is kept for the fragment's life.
     */
    private SytyPlMain[] currencies;
    private CheckBox checkBox;
    private RadioButton courierRadioBtn;
    private RadioButton branchRadioBtn;
    private LinearLayout courierDropdowns;
    /**
     * Set together with isCourierChosen only by setCourierView and setBranchView, so at most one
     * of the two is true; validateStep relies on them.
     */
    private Boolean isBranchChosen = false;
    private Boolean isCourierChosen = false;
    /**
     * Keeps the three text validators from being attached again when bindViews runs on a later
     * resume; reset in onCreateView because new views start without watchers.
     */
    private boolean watchersAdded = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here rather than with the view, so the lists survive view recreation and
        // bindData refills towns only while the list is empty.
        towns = new ArrayList<>();
        branches = new ArrayList<>();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Request info is fetched only once; the listener shows a progress dialog and, on success,
        // stores the result and calls bindData, while later resumes bind straight from the cached
        // copy.
        if (data.reqInfo == null) {
            RequestListener reqListener = new RequestListener(getActivity());
            reqListener.showProgressDialog(true);

            RestManager.execute(new GetCreditCardRequest(data.getReqType()), reqListener);

        } else {
            bindData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cards_step2, container, false);

        // UPDATE requests show a different hint text; the check ignores case.
        if("UPDATE".equalsIgnoreCase(data.getReqType())) {
            TextView hint_text = view.findViewById(R.id.hint_text);
            hint_text.setText(R.string.credit_card_info_title_update);
        }

        townDropDown = view.findViewById(R.id.city_picker);
        branchDropDown = view.findViewById(R.id.branch_picker);
        creditLimit = view.findViewById(R.id.credit_limit);
        currencyDropDown = view.findViewById(R.id.currency_picker);
        checkBox = view.findViewById(R.id.personal_data_cb);

        townDropDown.setOnClickListener(this);
        // Only non-UPDATE requests make the branch picker visible and give it a click listener,
        // matching validateStep, which asks for a branch only in that case.
        if(!"UPDATE".equalsIgnoreCase(data.getReqType())) {
            branchDropDown.setVisibility(View.VISIBLE);
            branchDropDown.setOnClickListener(this);
        }
        currencyDropDown.setOnClickListener(this);

        courierRadioBtn = view.findViewById(R.id.courier_radio_btn);
        branchRadioBtn = view.findViewById(R.id.branch_radio_btn);
        courierDropdowns = view.findViewById(R.id.courier_dropdowns);
        courierRadioBtn.setOnClickListener(this);
        branchRadioBtn.setOnClickListener(this);
        town = view.findViewById(R.id.courier_town);
        postcode = view.findViewById(R.id.courier_postcode);
        address = view.findViewById(R.id.courier_address);
        // The views were just inflated, so no watchers are attached yet.
        watchersAdded = false;

        return view;
    }

    @Override
    public void bindViews(View root) {
        super.bindViews(root);

        // Passing a null list with the stored value restores the city and branch chosen earlier,
        // or shows the prompt text.
        setDropDownText(townDropDown, null, data.getCreditCardInfo().getCity(), R.string.choose_city);
        setDropDownText(branchDropDown, null, data.getCreditCardInfo().getBranch(), R.string.choose_branch);
        // The currency picker is hidden for UPDATE requests, and validateStep skips the currency
        // check for them too.
        if(!"UPDATE".equalsIgnoreCase(data.getReqType())) {
            setDropDownText(currencyDropDown, getPickList(currencies),
                    data.getCreditCardInfo().getCurrency(), R.string.choose_currency);
        } else {
            currencyDropDown.setVisibility(View.GONE);
        }
        // Restores the delivery layout from the radio buttons before the stored delivery choice is
        // applied below.
        if (courierRadioBtn.isChecked()) {
            setCourierView();
        } else if (branchRadioBtn.isChecked()) {
            setBranchView();
        }

        creditLimit.setText(shouldFillField(data.getCreditCardInfo().getLimit()));


        town.setText(data.getCreditCardInfo().getOccupiedArea());
        postcode.setText(data.getCreditCardInfo().getPostcode());
        address.setText(data.getCreditCardInfo().getAddress());
        town.setText(data.getCreditCardInfo().getOccupiedArea());

        // "C" = delivery by courier, "B" = pick up at a branch
        if (data.getCreditCardInfo().getWayOfGettingCard() == "C") {
            setCourierView();
        } else if (data.getCreditCardInfo().getWayOfGettingCard() == "B") {
            setBranchView();
        }


        // Lets links inside the consent checkbox label respond to taps.
        checkBox.setMovementMethod(LinkMovementMethod.getInstance());

        if (!watchersAdded) {
            town.addTextChangedListener(new CardsStep2TownValidator(town));
            postcode.addTextChangedListener(new CardsStep2PostcodeValidator(postcode));
            address.addTextChangedListener(new CardsStep2AddressValidator(address));
            watchersAdded = true;
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        hideSoftKeyboard();

        // Picking a city clears the stored branch and its label, because the branch list belongs
        // to one city, then rebuilds it from the picked position.
        if (view.getId() == townDropDown.getId()) {
            showDropDown(R.string.choose_city, towns, new DropDownListener() {
                @Override
                public void onItemSelected(int position, String id, String value) {
                    data.getCreditCardInfo().setCity(value);
                    townDropDown.setText(getString(R.string.choose_city) + " " + value);

                    branchDropDown.setText(getString(R.string.choose_branch));
                    data.getCreditCardInfo().setBranch(null);
                    fillBranches(position);
                }
            });
        }

        // The branch picker opens only after a city pick has filled the branch list; otherwise the
        // user is asked to choose a city first.
        if (view.getId() == branchDropDown.getId() && branches != null && branches.size() != 0) {
            showDropDown(R.string.choose_branch, branches, new DropDownListener() {
                @Override
                public void onItemSelected(int position, String id, String value) {
                    data.getCreditCardInfo().setBranchId(id);
                    data.getCreditCardInfo().setBranch(value);

                    branchDropDown.setText(getString(R.string.choose_branch) + " " + value);
                }
            });
        } else if (view.getId() == branchDropDown.getId()) {
            showUserMessage(R.string.please_choose_city);
        }

        if (!"UPDATE".equalsIgnoreCase(data.getReqType())) {
            if (view.getId() == currencyDropDown.getId()) {
                showDropDown(R.string.choose_currency, getPickList(currencies), new DropDownListener() {
                    @Override
                    public void onItemSelected(int position, String id, String value) {
                        data.getCreditCardInfo().setCurrency(value);
                        currencyDropDown.setText(getString(R.string.choose_currency) + " " + value);

                    }
                });
            }
        }

        // Runs after every click, so tapping either radio button shows or hides the courier fields
        // and updates the delivery flags.
        if (courierRadioBtn.isChecked()) {
            setCourierView();
        } else if (branchRadioBtn.isChecked()) {
            setBranchView();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only the base binding runs here; this class's bindViews runs from bindData once the
        // request info is available.
        super.bindViews(view);

        setupProgressBar(R.string.card_req_progr_bar_progress);
    }

    @Override
    public boolean onBackPressed() {
        // Stores the entered values in `data` before leaving, so they can be restored when the
        // step is shown again.
        collectData();
        return super.onBackPressed();
    }

    /**
     * Sets both radio buttons directly so exactly one is checked and the flags match it.
     */
    private void setCourierView() {
        this.isCourierChosen = true;
        this.isBranchChosen = false;
        courierRadioBtn.setChecked(true);
        branchRadioBtn.setChecked(false);
        courierDropdowns.setVisibility(View.VISIBLE);
    }

    private void setBranchView() {
        this.isCourierChosen = false;
        this.isBranchChosen = true;
        courierRadioBtn.setChecked(false);
        branchRadioBtn.setChecked(true);
        courierDropdowns.setVisibility(View.GONE);
    }

    @Override
    public String validateStep() {
        // Returns null when every check passes, otherwise the message of the first check that
        // fails. Courier details come first: empty town, postcode or address, then a town or
        // address shorter than three characters (for example "Sf" gives the town length error).
        // Then come city, branch, limit, currency and consent.
        collectData();

        String error = null;

        if (!isCourierChosen && !isBranchChosen) {
            error = getString(R.string.way_of_getting_card_error);
        } else {
            if (isCourierChosen) {
                if (isFieldEmpty(data.getCreditCardInfo().getOccupiedArea()))
                    error = getString(R.string.offices_town_error);
                else if (isFieldEmpty(data.getCreditCardInfo().getPostcode()))
                    error = getString(R.string.offices_postcode_error);
                else if (isFieldEmpty(data.getCreditCardInfo().getAddress()))
                    error = getString(R.string.offices_address_error);
                else if (data.getCreditCardInfo().getOccupiedArea().length() < 3)
                    error = getString(R.string.offices_town_length_error);
                else if (data.getCreditCardInfo().getAddress().length() < 3)
                    error = getString(R.string.offices_address_length_error);
            }
            if (error != null)
                return error;
            // A city is required for either delivery choice.
            if (isFieldEmpty(data.getCreditCardInfo().getCity()))
                error = getString(R.string.please_choose_city);
            else if (!"UPDATE".equalsIgnoreCase(data.getReqType())
                    && isFieldEmpty(data.getCreditCardInfo().getBranch()))
                error = getString(R.string.please_choose_branch);
            else if (data.getCreditCardInfo().getLimit() == 0)
                error = getString(R.string.please_enter_credit_card_limit);
            else if (!"UPDATE".equalsIgnoreCase(data.getReqType())
                    && isFieldEmpty(data.getCreditCardInfo().getCurrency()))
                error = getString(R.string.pmt_summary_error_no_ccy);
            else if (!checkBox.isChecked())
                error = getString(R.string.please_agree_to_terms);
            else if (data.getCardRequestType() == CreditCardForm.CardRequestType.NCC) {
                CreditCardRequestLimitValidator.ValidationResult validationResult =
                        new CreditCardRequestLimitValidator()
                                .validateLimit(data.getCreditCardInfo(), getContext());
                if (!validationResult.isValid()) {
                    error = validationResult.getError();
                }
            }
        }
        return error;
    }

    /**
     * Live check for one courier field that returns null when the text is acceptable; empty text
     * always passes. Town must be Cyrillic with spaces, address Cyrillic with dashes and dots, and
     * the postcode message is formatted with 4 as its length argument.
     */
    private String validateInput(String value, FloatLabelEditText field) {
        String error = null;
        if ((value.length() != 0) && field == town && !ValidationUtils.isCyrillicWithSpace(value)) {
            error = getString(R.string.error_use_cyrillic);
        } else if ((value.length() != 0 && field == postcode && ValidationUtils.isPostCodeReg(value))) {
            error = getString(R.string.field_lenght_error_msg, 4);
        } else if ((value.length() != 0 && field == address && !ValidationUtils.isCyrillicWithDashAndDots(value))) {
            error = getString(R.string.error_use_cyrillic);
        }
        return error;
    }

    @Override
    protected void collectData() {
        super.collectData();

        // An empty limit field leaves the stored limit unchanged; text that Double.parseDouble
        // cannot read throws NumberFormatException.
        if (!creditLimit.getText().isEmpty()) {
            data.getCreditCardInfo().setLimit(Double.parseDouble(creditLimit.getText()));
        }

        // Courier fields are copied only while courier is checked, so choosing branch keeps any
        // courier values stored earlier.
        if (courierRadioBtn.isChecked()) {
            data.getCreditCardInfo().setOccupiedArea(town.getText());
            data.getCreditCardInfo().setAddress(address.getText());
            data.getCreditCardInfo().setPostcode(postcode.getText());
        }

        // Any state other than courier checked, including neither button checked, records "B".
        if (courierRadioBtn.isChecked()) {
            data.getCreditCardInfo().setWayOfGettingCard("C");
        } else {
            data.getCreditCardInfo().setWayOfGettingCard("B");
        }

    }

    @Override
    public void onNextStep() {
        switchStep(new CardsStep3());
    }

    /**
     * Appends one town per city, so bindData calls it only while towns is empty to avoid
     * duplicates.
     */
    private void fillOffices(City[] citiesOffices) {
        for (int i = 0, length = citiesOffices.length; i < length; i++) {
            towns.add(new KeyValuePairImpl(null, data.reqInfo.getCitiesOffices()[i].getCityName()));
        }
    }

    /**
     * Clears first so the list holds only the offices of the city at index item.
     */
    private void fillBranches(int item) {
        branches.clear();
        for (OfficeInfo offices : data.reqInfo.getCitiesOffices()[item].getOffices()) {
            branches.add(new KeyValuePairImpl(offices.getId(), offices.getName()));
        }
    }

    /**
     * Each of the three validator classes wires one field's text watcher to the shared
     * validateInput, passing its own field, so the rules for town, postcode and address live in
     * one method.
     */
    private class CardsStep2TownValidator extends InputValidator {
        public CardsStep2TownValidator(FloatLabelEditText editText) {
            super(editText);
        }

        @Override
        public String validateInput(String text) {
            return CardsStep2.this.validateInput(text, CardsStep2.this.town);
        }
    }

    private class CardsStep2PostcodeValidator extends InputValidator {
        public CardsStep2PostcodeValidator(FloatLabelEditText editText) {
            super(editText);
        }

        @Override
        public String validateInput(String text) {
            return CardsStep2.this.validateInput(text, CardsStep2.this.postcode);
        }
    }

    private class CardsStep2AddressValidator extends InputValidator {
        public CardsStep2AddressValidator(FloatLabelEditText editText) {
            super(editText);
        }

        @Override
        public String validateInput(String text) {
            return CardsStep2.this.validateInput(text, CardsStep2.this.address);
        }
    }

    private void bindData() {
        // The order of the towns must match the cities-offices array, since fillBranches indexes
        // that array by picker position.
        if (towns.size() == 0) {
            fillOffices(data.reqInfo.getCitiesOffices());
        }
        if (currencies == null) {
            // Every card type is scanned, and the last one whose type matches the stored card type
            // supplies the currencies; if none matches, the default currencies are used.
            for (int i = 0; i < data.reqInfo.getCardTypes().length; i++) {
                if (data.reqInfo.getCardTypes()[i].getCardType().equals(data.getCreditCardInfo().getType())) {
                    currencies = data.reqInfo.getCardTypes()[i].getCurrencies();
                }
            }
            if (currencies == null) {
                currencies = data.reqInfo.getDefaultCurrencies();
            }
        }
        // Runs both after the request succeeds and on later resumes, so the fields are refreshed
        // from `data` each time.
        bindViews(getView());
    }

    private class RequestListener extends BaseRequestListener<CardReqInfo> {

        public RequestListener(FragmentActivity activity) {
            super(activity, null);
        }

        @Override
        public void onRequestSuccess(CardReqInfo reqInfo) {
            super.onRequestSuccess(reqInfo);
            // Caches the result so that onResume skips the request from now on.
            data.reqInfo = reqInfo;
            bindData();
        }

        @Override
        public void onRequestFailure(SpiceException ex) {
            super.onRequestFailure(ex);

            // Shows the general error message, and its button leaves the flow according to the
            // host: it finishes CardsActivity, or switches the new-design or old main activity to
            // its home or start fragment.
            ProgressDialogFragment.showLoadingProgress(CardsStep2.this.getFragmentManager(), null,
                    CardsStep2.this.getString(R.string.general_error_message),
                    ProgressDialogFragment.ProgressDialogType.UserMessage, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (CardsStep2.this.getActivity() instanceof CardsActivity) {
                                CardsStep2.this.getActivity().finish();
                            }
                            if (CardsStep2.this.getActivity() instanceof MainActivityNewDesign) {
                                ((MainActivityNewDesign) CardsStep2.this.getActivity()).switchContent(new HomeFragment());
                            }
                            if (CardsStep2.this.getActivity() instanceof MainActivity) {
                                ((MainActivity) CardsStep2.this.getActivity()).switchContent(new StartFragment());
                            }
                        }
                    }, false, true
            );
        }
    }
}
