/*
 * Drives the fourth step of a card application form, which covers education, employment service,
 * marital status and spouse, children, income, residence, and real estate and car ownership.
 * onCreateView inflates the layout, finds the widgets and wires the click and check listeners.
 * onResume then calls bindViews, which fills the widgets from the applicant held in the shared
 * data object and adds the focus validators once. Dropdown picks and checkbox toggles write into
 * the applicant at once, but typed text is copied only by collectData, which runs on back and at
 * the start of validateStep. validateStep returns the first error message or null, and onNextStep
 * moves on to step 5 or step 6.
 */
package com.alvador.fibank.ui.mtel_cards.step4;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.mtel_cards.common.BaseCardStep;
import com.alvador.fibank.ui.mtel_cards.common.DropDownListener;
import com.alvador.fibank.ui.mtel_cards.step5.CardsStep5;
import com.alvador.fibank.ui.mtel_cards.step6.CardsStep6;
import com.alvador.fibank.ui.widget.DropDownBtn;
import com.alvador.fibank.ui.widget.FloatLabelEditText;

public class CardsStep4 extends BaseCardStep implements CompoundButton.OnCheckedChangeListener {

    /**
     * Pick-list id that counts as married. It is compared with the id chosen in the marital status
     * dropdown, and that match alone decides whether the spouse fields are shown, kept and
     * required.
     */
    private static final String MARRIED_STATUS = "CARD_REQ_MARITAL_STATUS_MARRIED";

    private DropDownBtn educationDropDown;
    private FloatLabelEditText employee;
    private FloatLabelEditText service;
    private FloatLabelEditText wholeService;
    private DropDownBtn maritalStatusDropDown;
    private FloatLabelEditText spouseNameField;
    private FloatLabelEditText spouseEgnField;
    private FloatLabelEditText childCountField;
    private FloatLabelEditText childUnder18CountField;
    private FloatLabelEditText monthlyIncome;
    private DropDownBtn incomeSourceDropDown;
    private DropDownBtn incomeTypeDropDown;
    private DropDownBtn livingPlaceDropDown;

    private CheckBox realEstateCheckbox;
    private FloatLabelEditText apartments;
    private FloatLabelEditText houses;
    private FloatLabelEditText yards;

    private CheckBox carCheckbox;
    private FloatLabelEditText cars;
    /**
     * Guards against adding the four focus listeners again on every onResume. It is reset in
     * onCreateView because each new inflation creates fresh widgets that have no listeners yet.
     */
    private boolean focusListenersAdded;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated but not filled here. Values are bound in onResume through
        // bindViews, so the widgets show the applicant's current data each time the step comes
        // back to the foreground.
        View view = inflater.inflate(R.layout.cards_step4, container, false);

        educationDropDown = view.findViewById(R.id.education_dropdown);
        employee = view.findViewById(R.id.employer);
        service = view.findViewById(R.id.service);
        wholeService = view.findViewById(R.id.total_service);
        maritalStatusDropDown = view.findViewById(R.id.marital_status);
        spouseNameField = view.findViewById(R.id.spouse_name);
        spouseEgnField = view.findViewById(R.id.spouse_egn);
        childCountField = view.findViewById(R.id.child_count);
        childUnder18CountField = view.findViewById(R.id.child_under_18_count);
        monthlyIncome = view.findViewById(R.id.monthly_income);
        incomeSourceDropDown = view.findViewById(R.id.main_income_source);
        incomeTypeDropDown = view.findViewById(R.id.income_type);
        livingPlaceDropDown = view.findViewById(R.id.living_place);

        realEstateCheckbox = view.findViewById(R.id.have_real_estate_checkbox);
        apartments = view.findViewById(R.id.apartments);
        houses = view.findViewById(R.id.houses);
        yards = view.findViewById(R.id.yard);

        carCheckbox = view.findViewById(R.id.have_car_checkbox);
        cars = view.findViewById(R.id.cars);

        // The fragment is the single click listener for all five dropdowns. onClick tells them
        // apart by view id.
        educationDropDown.setOnClickListener(this);
        maritalStatusDropDown.setOnClickListener(this);
        incomeSourceDropDown.setOnClickListener(this);
        incomeTypeDropDown.setOnClickListener(this);
        livingPlaceDropDown.setOnClickListener(this);
        // Both checkboxes share onCheckedChanged, which shows or hides the fields that belong to
        // each one.
        realEstateCheckbox.setOnCheckedChangeListener(this);
        carCheckbox.setOnCheckedChangeListener(this);
        // This view is new, so the focus listeners must be attached again on the next bindViews.
        focusListenersAdded = false;

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // getView returns the view made in onCreateView, so every field found there is set before
        // binding.
        bindViews(getView());
    }

    @Override
    public void bindViews(View view) {
        super.bindViews(view);
        setupProgressBar(R.string.card_req_progr_bar_progress);

        // Text fields are restored from the applicant first. The spouse fields get their stored
        // values here, and the marital status check below may then empty them.
        employee.setText(data.getCreditCardApplicant().getEmployer());
        service.setText(data.getCreditCardApplicant().getCurrentService());
        wholeService.setText(data.getCreditCardApplicant().getTotalService());

        spouseNameField.setText(data.getCreditCardApplicant().getSpouseName());
        spouseEgnField.setText(data.getCreditCardApplicant().getSpouseEgn());

        childCountField.setText(data.getCreditCardApplicant().getChildren());
        childUnder18CountField.setText(data.getCreditCardApplicant().getUnderageChildren());

        monthlyIncome.setText(data.getCreditCardApplicant().getIncomeMontly());

        apartments.setText(data.getCreditCardApplicant().getApartments());
        houses.setText(data.getCreditCardApplicant().getHouses());
        yards.setText(data.getCreditCardApplicant().getYards());

        cars.setText(data.getCreditCardApplicant().getCarYear());

        // When the stored status is not the married id, this hides both spouse fields, empties
        // their text and sets spouse name and id to null in the applicant, undoing the two lines
        // above.
        shouldSetupMariedFields(data.getCreditCardApplicant().getMaritalStatus());

        if (!focusListenersAdded) {
            focusListenersAdded = true;
            // Each validator runs only when its field loses focus. The error goes on the field
            // just left. When the pair is valid, the errors on both fields are cleared, so a
            // message left earlier on the partner field goes away too. For example, leaving
            // service with 5 while total service holds 3 puts the wrong-service error on service.
            service.addOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        String message = validateService(service.getText(), wholeService.getText());
                        if (message != null) {
                            service.getEditText().setError(message);
                        } else {
                            service.getEditText().setError(null);
                            wholeService.getEditText().setError(null);
                        }
                    }
                }
            });

            // Mirrors the service listener but marks total service, since that is the field the
            // user just left.
            wholeService.addOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        String message = validateService(service.getText(), wholeService.getText());
                        if (message != null) {
                            wholeService.getEditText().setError(message);
                        } else {
                            service.getEditText().setError(null);
                            wholeService.getEditText().setError(null);
                        }
                    }
                }
            });

            // Children and underage children are checked as a pair the same way as the two service
            // fields.
            childCountField.addOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        String message = validateChildrenAge(childCountField.getText(), childUnder18CountField.getText());
                        if (message != null) {
                            childCountField.getEditText().setError(message);
                        } else {
                            childCountField.getEditText().setError(null);
                            childUnder18CountField.getEditText().setError(null);
                        }
                    }
                }
            });

            // Puts the error on the underage field when it is the one losing focus. For example, 2
            // children and 3 underage gives the wrong-number error here.
            childUnder18CountField.addOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        String message = validateChildrenAge(childCountField.getText(), childUnder18CountField.getText());
                        if (message != null) {
                            childUnder18CountField.getEditText().setError(message);
                        } else {
                            childCountField.getEditText().setError(null);
                            childUnder18CountField.getEditText().setError(null);
                        }
                    }
                }
            });
        }

        // The inherited setDropDownText restores each dropdown label from the stored pick-list id
        // and the prompt string. Education, income source, income obtainment and residence are
        // therefore stored only as ids.
        setDropDownText(educationDropDown, getPickList(data.reqInfo.getEducation()), data.getCreditCardApplicant().getEducation(), R.string.choose_education);
        setDropDownText(maritalStatusDropDown, getPickList(data.reqInfo.getMaritalStatus()), data.getCreditCardApplicant().getMaritalStatus(), R.string.choose_marital_status);
        setDropDownText(incomeSourceDropDown, getPickList(data.reqInfo.getIncomeSource()), data.getCreditCardApplicant().getIncomeSource(), R.string.choose_main_sour_of_income);
        setDropDownText(incomeTypeDropDown, getPickList(data.reqInfo.getIncomeType()), data.getCreditCardApplicant().getIncomeObtainment(), R.string.choose_route_income);
        setDropDownText(livingPlaceDropDown, getPickList(data.reqInfo.getLivingPlace()), data.getCreditCardApplicant().getResidence(), R.string.choose_place_to_live);

        // CompoundButton.setChecked calls onCheckedChanged only when the state changes. Restoring
        // an unchecked state over a checked box therefore hides the ownership fields and clears
        // their stored values.
        realEstateCheckbox.setChecked(data.getCreditCardApplicant().isOwnsRealEstate());
        carCheckbox.setChecked(data.getCreditCardApplicant().isOwnsCar());
    }

    @Override
    public void onClick(View v) {
        // The base click handling runs first, and the keyboard is hidden so it does not cover the
        // dropdown list.
        super.onClick(v);
        hideSoftKeyboard();

        // Independent ifs rather than else-ifs. Only one branch matches because each id belongs to
        // one dropdown.
        if (v.getId() == educationDropDown.getId()) {
            showDropDown(R.string.choose_education, getPickList(data.reqInfo.getEducation()), new DropDownListener() {
                @Override
                public void onItemSelected(int index, String id, String text) {
                    // The pick-list id, not the shown text, is what goes into the applicant. The
                    // label becomes the prompt, a space, then the item text, the same form the
                    // restored labels take.
                    data.getCreditCardApplicant().setEducation(id);
                    educationDropDown.setText(getString(R.string.choose_education) + " " + text);
                }
            });
        }
        if (v.getId() == maritalStatusDropDown.getId()) {
            showDropDown(R.string.choose_marital_status, getPickList(data.reqInfo.getMaritalStatus()), new DropDownListener() {
                @Override
                public void onItemSelected(int index, String id, String text) {
                    data.getCreditCardApplicant().setMaritalStatus(id);
                    maritalStatusDropDown.setText(getString(R.string.choose_marital_status) + " " + text);

                    // Choosing a status shows or hides the spouse fields at once. Choosing
                    // anything other than married also wipes any spouse data already entered.
                    shouldSetupMariedFields(id);
                }
            });
        }
        if (v.getId() == incomeSourceDropDown.getId()) {
            showDropDown(R.string.choose_main_sour_of_income, getPickList(data.reqInfo.getIncomeSource()), new DropDownListener() {
                @Override
                public void onItemSelected(int index, String id, String text) {
                    data.getCreditCardApplicant().setIncomeSource(id);
                    incomeSourceDropDown.setText(getString(R.string.choose_main_sour_of_income) + " " + text);
                }
            });
        }
        if (v.getId() == incomeTypeDropDown.getId()) {
            showDropDown(R.string.choose_route_income, getPickList(data.reqInfo.getIncomeType()), new DropDownListener() {
                @Override
                public void onItemSelected(int index, String id, String text) {
                    data.getCreditCardApplicant().setIncomeObtainment(id);
                    incomeTypeDropDown.setText(getString(R.string.choose_route_income) + " " + text);
                }
            });
        }
        if (v.getId() == livingPlaceDropDown.getId()) {
            showDropDown(R.string.choose_place_to_live, getPickList(data.reqInfo.getLivingPlace()), new DropDownListener() {
                @Override
                public void onItemSelected(int index, String id, String text) {
                    data.getCreditCardApplicant().setResidence(id);
                    livingPlaceDropDown.setText(getString(R.string.choose_place_to_live) + " " + text);
                }
            });
        }
    }

    /**
     * Toggles the spouse fields by comparing the status code with MARRIED_STATUS. It is called
     * with equals on the constant, so a null code counts as not married and gives no error.
     */
    private void shouldSetupMariedFields(String maritalStatusCode) {
        if (MARRIED_STATUS.equals(maritalStatusCode)) {
            spouseNameField.setVisibility(View.VISIBLE);
            spouseEgnField.setVisibility(View.VISIBLE);
        } else {
            spouseNameField.setVisibility(View.GONE);
            spouseEgnField.setVisibility(View.GONE);

            spouseNameField.setText("");
            spouseEgnField.setText("");
            data.getCreditCardApplicant().setSpouseName(null);
            data.getCreditCardApplicant().setSpouseEgn(null);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Copies the typed values into the applicant before leaving, so going back and returning
        // to this step restores them in bindViews.
        collectData();
        return super.onBackPressed();
    }

    @Override
    public String validateStep() {
        // Text fields reach the applicant only through collectData, so it must run before any
        // check reads them.
        collectData();

        // Checks run in form order and return the first failure, so the user sees one message at a
        // time, for the top-most problem.
        if (isFieldEmpty(data.getCreditCardApplicant().getEducation())) {
            return getString(R.string.please_enter_education);
        }
        if (isFieldEmpty(data.getCreditCardApplicant().getEmployer())) {
            return getString(R.string.please_enter_employer);
        }
        if (isFieldEmpty(data.getCreditCardApplicant().getCurrentService())) {
            return getString(R.string.please_enter_current_service);
        }
        if (isFieldEmpty(data.getCreditCardApplicant().getTotalService())) {
            return getString(R.string.please_enter_total_service);
        }
        // Both service values are known to be non-empty here because of the two checks above.
        // Unlike the focus validator, this is the check that blocks the step. For example, total 3
        // and current 5 gives 3 < 5 and returns the wrong-service message.
        int serviceNumber = Integer.parseInt(data.getCreditCardApplicant().getTotalService());
        int currentServiceNumber = Integer.parseInt(data.getCreditCardApplicant().getCurrentService());
        if (serviceNumber < currentServiceNumber) {
            return getString(R.string.error_wrong_service);
        }
        if (isFieldEmpty(data.getCreditCardApplicant().getMaritalStatus())) {
            return getString(R.string.please_enter_marital_status);
        }
        // Spouse name and id are required only for the married status. For other statuses
        // collectData has just set them to empty strings.
        if (data.getCreditCardApplicant().getMaritalStatus().equals(MARRIED_STATUS)) {
            if (isFieldEmpty(data.getCreditCardApplicant().getSpouseName())) {
                return getString(R.string.please_enter_spouse_name);
            }
            if (isFieldEmpty(data.getCreditCardApplicant().getSpouseEgn())) {
                return getString(R.string.please_enter_spouse_egn);
            }
        }
        if (isFieldEmpty(data.getCreditCardApplicant().getChildren())) {
            return getString(R.string.please_enter_children);
        }
        if (isFieldEmpty(data.getCreditCardApplicant().getUnderageChildren())) {
            return getString(R.string.please_enter_underage_children);
        }
        // Parsed only after both counts pass the empty checks. For example, 1 child and 2 underage
        // gives 1 < 2 and returns the wrong-number message.
        int childrenWithAge = Integer.parseInt(data.getCreditCardApplicant().getChildren());
        int underage18Children = Integer.parseInt(data.getCreditCardApplicant().getUnderageChildren());
        if (childrenWithAge < underage18Children) {
            return getString(R.string.error_wrong_number_child);
        }
        if (isFieldEmpty(data.getCreditCardApplicant().getIncomeMontly())) {
            return getString(R.string.please_enter_income_monthly);
        }
        if (isFieldEmpty(data.getCreditCardApplicant().getIncomeSource())) {
            return getString(R.string.please_enter_income_source);
        }
        if (isFieldEmpty(data.getCreditCardApplicant().getIncomeObtainment())) {
            return getString(R.string.please_enter_income_obtainment);
        }
        if (isFieldEmpty(data.getCreditCardApplicant().getResidence())) {
            return getString(R.string.please_enter_residence);
        }
        // The ownership details are required only while their checkbox is ticked. Unticking clears
        // them in onCheckedChanged, so they are never half filled.
        if (realEstateCheckbox.isChecked()) {
            if (isFieldEmpty(data.getCreditCardApplicant().getApartments())) {
                return getString(R.string.please_enter_apartments);
            }
            if (isFieldEmpty(data.getCreditCardApplicant().getHouses())) {
                return getString(R.string.please_enter_houses);
            }
            if (isFieldEmpty(data.getCreditCardApplicant().getYards())) {
                return getString(R.string.please_enter_yards);
            }
        }
        if (carCheckbox.isChecked()) {
            if (isFieldEmpty(data.getCreditCardApplicant().getCarYear())) {
                return getString(R.string.please_enter_car_year);
            }
        }
        // A null result means the step is complete.
        return null;
    }

    @Override
    protected void collectData() {
        // Base fields are collected first, then this step's text fields are copied into the
        // applicant. Dropdown ids are not copied here because their listeners already stored them.
        super.collectData();

        data.getCreditCardApplicant().setEmployer(employee.getText());
        data.getCreditCardApplicant().setCurrentService(service.getText());
        data.getCreditCardApplicant().setTotalService(wholeService.getText());
        data.getCreditCardApplicant().setUnderageChildren(childUnder18CountField.getText());
        data.getCreditCardApplicant().setIncomeMontly(monthlyIncome.getText());
        data.getCreditCardApplicant().setApartments(apartments.getText());
        data.getCreditCardApplicant().setHouses(houses.getText());
        data.getCreditCardApplicant().setYards(yards.getText());
        data.getCreditCardApplicant().setCarYear(cars.getText());

        // The null check comes first because marital status may still be unset. When the applicant
        // is not married, spouse values are stored as empty strings, whereas
        // shouldSetupMariedFields stores null for them.
        if (data.getCreditCardApplicant().getMaritalStatus() != null && data.getCreditCardApplicant().getMaritalStatus().equals(MARRIED_STATUS)) {
            data.getCreditCardApplicant().setSpouseName(spouseNameField.getText());
            data.getCreditCardApplicant().setSpouseEgn(spouseEgnField.getText());
        } else {
            data.getCreditCardApplicant().setSpouseName("");
            data.getCreditCardApplicant().setSpouseEgn("");
        }

        // The checkbox states are copied as well, so the applicant matches the widgets even if no
        // toggle event fired.
        data.getCreditCardApplicant().setChildren(childCountField.getText());
        data.getCreditCardApplicant().setOwnsRealEstate(realEstateCheckbox.isChecked());
        data.getCreditCardApplicant().setOwnsCar(carCheckbox.isChecked());
    }

    @Override
    public void onNextStep() {
        // When the inherited shouldShowDocStep flag is set, stepCount is incremented and step 5
        // follows. Otherwise step 6 comes next and step 5 is skipped without changing stepCount.
        if (shouldShowDocStep) {
            stepCount++;
            switchStep(new CardsStep5());
        } else {
            switchStep(new CardsStep6());
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The clicked button is matched by id, so one handler serves both checkboxes.
        if (buttonView.getId() == realEstateCheckbox.getId()) {
            // Reads the box's own state rather than the isChecked argument, which gives the same
            // value during this callback.
            if (realEstateCheckbox.isChecked()) {
                apartments.setVisibility(View.VISIBLE);
                houses.setVisibility(View.VISIBLE);
                yards.setVisibility(View.VISIBLE);
                data.getCreditCardApplicant().setOwnsRealEstate(true);
            } else {
                // Unticking hides the three real-estate fields and also empties their text and
                // nulls their stored values. Ticking again therefore starts from blank fields, and
                // validateStep cannot see stale counts.
                apartments.setVisibility(View.GONE);
                houses.setVisibility(View.GONE);
                yards.setVisibility(View.GONE);
                data.getCreditCardApplicant().setOwnsRealEstate(false);

                apartments.setText("");
                houses.setText("");
                yards.setText("");
                data.getCreditCardApplicant().setApartments(null);
                data.getCreditCardApplicant().setHouses(null);
                data.getCreditCardApplicant().setYards(null);
            }
        }
        if (buttonView.getId() == carCheckbox.getId()) {
            // Handled the same way for the car year field. The stored year becomes null when the
            // box is unticked.
            if (carCheckbox.isChecked()) {
                cars.setVisibility(View.VISIBLE);
                data.getCreditCardApplicant().setOwnsCar(true);
            } else {
                cars.setVisibility(View.GONE);
                data.getCreditCardApplicant().setOwnsCar(false);

                cars.setText("");
                data.getCreditCardApplicant().setCarYear(null);
            }
        }
    }

    // Current service may not exceed total service; only checked when both are filled in.
    private String validateService(String serviceValue, String totalServiceValue) {
        // An empty or null value on either side skips the comparison, so a half-filled pair shows
        // no error until both are entered.
        if (serviceValue != null && !serviceValue.isEmpty()) {
            if (totalServiceValue != null && !totalServiceValue.isEmpty()) {
                // Integer.parseInt throws NumberFormatException for text that is not a whole
                // number. For example, service 4 with total 10 returns null.
                int serviceNumber = Integer.parseInt(serviceValue);
                int totalServiceNumber = Integer.parseInt(totalServiceValue);
                if (serviceNumber > totalServiceNumber) {
                    return getString(R.string.error_wrong_service);
                }
            }
        }
        return null;
    }

    // Underage children may not outnumber all children; only checked when both are filled in.
    private String validateChildrenAge(String childrenValue, String underage18Value) {
        // Underage may equal the total. For example, 3 children and 3 underage passes, and only a
        // larger underage count returns the message.
        if (childrenValue != null && !childrenValue.isEmpty()) {
            if (underage18Value != null && !underage18Value.isEmpty()) {
                int childrenNumber = Integer.parseInt(childrenValue);
                int underage18Number = Integer.parseInt(underage18Value);
                if (childrenNumber < underage18Number) {
                    return getString(R.string.error_wrong_number_child);
                }
            }
        }
        return null;
    }
}
