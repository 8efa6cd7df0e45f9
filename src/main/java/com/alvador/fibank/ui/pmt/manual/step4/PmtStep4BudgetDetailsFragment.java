/*
 * Drives step four of a manual payment: it collects the liable person's name and one identifier
 * (EGN, PIF or UIC), a payment system, an execution date and, where shown, a payment type, and
 * writes them into the UploadPaymentData received in its arguments. onCreate reads that object and
 * the server date. onActivityCreated fires an asynchronous payment-type request for the remitter
 * account and then binds the views. onStart copies any values already stored in the payment object
 * back into the fields. On Next, isDataValid and collectData run in that order before the same
 * object is passed to the step five summary fragment.
 */
package com.alvador.fibank.ui.pmt.manual.step4;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alvador.fibank.ConfigBeans;
import com.alvador.fibank.R;
import com.alvador.fibank.data.ebank.KeyValuePairImpl;
import com.alvador.fibank.data.picklist.SytyIbanInfo;
import com.alvador.fibank.data.picklist.SytyPlBen;
import com.alvador.fibank.data.picklist.SytyPlPaymentMain;
import com.alvador.fibank.data.pmt.Enums;
import com.alvador.fibank.data.pmt.UploadPaymentData;
import com.alvador.fibank.rest.RestManager;
import com.alvador.fibank.rest.exception.SpiceException;
import com.alvador.fibank.rest.request.BaseRequestListener;
import com.alvador.fibank.rest.request.ebank.GetPaymentTypeRequest;
import com.alvador.fibank.ui.FibFragment;
import com.alvador.fibank.ui.budget.PaymentTypeResponseModel;
import com.alvador.fibank.ui.dlg.DatePickerFragment;
import com.alvador.fibank.ui.dlg.ProgressDialogFragment;
import com.alvador.fibank.ui.mtel_cards.common.DropDownListener;
import com.alvador.fibank.ui.pmt.IPmtFragment;
import com.alvador.fibank.ui.pmt.PmtUtilities;
import com.alvador.fibank.ui.pmt.manual.step5.PmtStep5SummaryFragment;
import com.alvador.fibank.ui.widget.CustomSpinnerAdapter;
import com.alvador.fibank.ui.widget.CustomSpinnerViewTranslator;
import com.alvador.fibank.ui.widget.DropDownBtn;
import com.alvador.fibank.ui.widget.FloatLabelEditText;
import com.alvador.fibank.ui.widget.ProgressHorizontalBar;
import com.alvador.fibank.ui.widget.RefreshLayout;
import com.alvador.fibank.util.FibUtilities;
import com.alvador.fibank.util.InputValidator;
import com.alvador.fibank.util.ValidationUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PmtStep4BudgetDetailsFragment extends FibFragment
        implements DatePickerDialog.OnDateSetListener,
        TextWatcher,
        AdapterView.OnItemSelectedListener,
        SwipeRefreshLayout.OnRefreshListener,
        IPmtFragment,View.OnFocusChangeListener {

    // region CLASS VARIABLES
    private static final String DIALOG_TAG = "datePicker";

    /**
     * Opens a dialog of payment types, but only if bindViews attached its click listener, which
     * happens when shouldShowPaymentType is true for the remitter account.
     */
    private DropDownBtn paymentTypeDropDown;
    private FloatLabelEditText pmtLiablePersonNameEditText;
    /**
     * EGN, PIF and UIC each have a pattern validator and this fragment's text watcher; collectData
     * stores just one of them.
     */
    private FloatLabelEditText pmtLiablePersonEgnEditText;
    private FloatLabelEditText pmtLiablePersonPifEditText;
    private FloatLabelEditText pmtLiablePersonUicEditText;

    private DropDownBtn executionDateButton;
    /**
     * Starts as the server date in onCreate and is replaced by onDateSet or by the stored payment
     * data; collectData copies it into paymentData.
     */
    private Date dateOfExecution;

    private CustomSpinnerAdapter pmtSystemAdapter;
    private Spinner pmtSystemSpinner;

    private TextView pmtTypeEditText;

    /**
     * Display labels for the payment-type dialog, built by setPmtTypeSpinnerData; the list below
     * holds the codes.
     */
    private List<KeyValuePairImpl> pmtType;
    /**
     * Parallel to pmtType: showDropDown takes the label at an index and the code at the same
     * index, so both lists must stay the same length and order.
     */
    private List<KeyValuePairImpl> pmtTypeCode;
    private final static String SOFT_INPUT_MODE = "soft_input_mode";
    /**
     * The window's soft input mode from before this screen changed it; onPause restores it and
     * onSaveInstanceState keeps it across recreation.
     */
    private int softInputMode;
    private RefreshLayout refreshLayout;
    /**
     * Shared with the other steps and changed in place by onItemSelected, showDropDown and
     * collectData; getPaymentData returns this same instance.
     */
    protected UploadPaymentData paymentData;
    // endregion

    // region Activity related methods

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pmtType = new ArrayList<>();
        pmtTypeCode = new ArrayList<>();

        // If the arguments hold no parcelable under this key, paymentData is null and the
        // getRemAccount call in onActivityCreated throws.
        paymentData = getArguments().getParcelable(PmtUtilities.PMT_OBJECT_KEY);
        // The default execution date comes from the session's server date, not the device clock,
        // which keeps it consistent with the picker's minimum date.
        dateOfExecution = ConfigBeans.getInstance().getSessionManager().getServerDate();

        if (savedInstanceState != null) {
            softInputMode = savedInstanceState.getInt(SOFT_INPUT_MODE);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // After recreation the child fragment manager restores a date picker that was open under
        // DIALOG_TAG. Its listener must point at this new instance, or the picked date would never
        // reach onDateSet.
        if (savedInstanceState != null) {
            DatePickerFragment datePickerFragment = (DatePickerFragment) getChildFragmentManager().findFragmentByTag(DIALOG_TAG);
            if (datePickerFragment != null) {
                datePickerFragment.setListener(PmtStep4BudgetDetailsFragment.this);
            }
        }

        return inflater.inflate(R.layout.pmt_step4_liable_person_details, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Read before the call below changes the mode, so onPause can put the previous value back.
        softInputMode = getActivity().getWindow().getAttributes().softInputMode;

        // The result arrives later in PmtTypeRequestListener. Until then the type lists are empty,
        // and showDropDown returns without opening a dialog.
        getPaymentType(paymentData.getRemAccount());
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Runs here because bindViews reads getView(), which exists only after onCreateView.
        bindViews();
    }

    @Override
    public void onStart() {
        super.onStart();

        // isDataLoaded returns true, so this calls dataIsLoaded. That works because bindViews has
        // already filled the pay-system adapter that updateUIFromPaymentData searches.
        if (!isDataLoaded())
            refreshLayout.setRefreshing(true);
        else
            dataIsLoaded();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Gives the window back the mode captured in onActivityCreated, so the next screen is not
        // left with the keyboard forced hidden.
        getActivity().getWindow().setSoftInputMode(softInputMode);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stored so onCreate can read it back after the fragment is recreated.
        outState.putInt(SOFT_INPUT_MODE, softInputMode);
        super.onSaveInstanceState(outState);
    }

    // endregion

    // region ViewBinding

    private void bindViews() {
        View view = getView();

        ProgressHorizontalBar liableProgressBar = (ProgressHorizontalBar) view.findViewById(R.id.liable_person_base_details_progress_bg);
        // Fills the step progress bar to three quarters.
        liableProgressBar.setRate(0.75f);

        paymentTypeDropDown = (DropDownBtn) view.findViewById(R.id.pmt_type_dropdown);
        // The listener below receives the code, not the label, because showDropDown passes the
        // value from the code list. Picking "\nA - B - C\n" therefore shows "A" on the button.
        if (paymentData.shouldShowPaymentType(paymentData.getRemAccount())) {
            paymentTypeDropDown.setVisibility(View.VISIBLE);
            paymentTypeDropDown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDropDown(R.string.pmt_step3_default_pmt_type_list,
                            pmtType, pmtTypeCode,
                            new DropDownListener() {
                                @Override
                                public void onItemSelected(int itemIndex, String key, String value) {
                                    paymentTypeDropDown.setText(value);
                                }
                            });
                }
            });
            setDropDownText(paymentTypeDropDown);
        }

        View liablePersonContainer = view.findViewById(R.id.liable_person_container);

        // This is the same view as paymentTypeDropDown. For a budget remittance it is made visible
        // even when the block above skipped it, and then it has no click listener.
        View pmtTypeView = view.findViewById(R.id.pmt_type_dropdown);

        if (paymentData.isRemBudget()) {
            pmtTypeView.setVisibility(View.VISIBLE);
        }

        // The adapter starts empty; setPmtSystemSpinner fills it with the two pay-system entries.
        pmtSystemAdapter = makeAdapter(R.string.pmt_step4_pmt_system_type_pick_list);

        // This fragment is the spinner's selection listener, so choosing an entry writes its value
        // into paymentData's pay system.
        pmtSystemSpinner = makeSpinner(pmtSystemAdapter, R.id.pmt_pmt_system, view);

        refreshLayout = (RefreshLayout) view.findViewById(R.id.pmt_create_budget_payment_refresh_layout);
        refreshLayout.setOnRefreshListener(this);

        if (!isDataLoaded())
            refreshLayout.setRefreshing(true);

        Button budgetNextButton = (Button) view.findViewById(R.id.pmt_step4_next_button);
        budgetNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isDataValid shows its own message for the first failure, so the button just
                // stops here.
                if (!isDataValid())
                    return;
                collectData();

                hideSoftKeyboard();

                Bundle b = new Bundle();
                // The same payment object goes forward, carrying everything gathered on the
                // earlier steps plus this step's values.
                b.putParcelable(PmtUtilities.PMT_OBJECT_KEY, getPaymentData());
                Fragment targetFragment = new PmtStep5SummaryFragment();

                targetFragment.setArguments(b);
                // Inside this anonymous listener, this.getClass() is the listener class, so its
                // name, not the fragment's, is what switchContent receives.
                getSwitchContentListener().switchContent(targetFragment, true, this.getClass().getName());
            }

        });

        pmtLiablePersonNameEditText = (FloatLabelEditText) liablePersonContainer.findViewById(R.id.liable_name);
        pmtLiablePersonEgnEditText = (FloatLabelEditText) liablePersonContainer.findViewById(R.id.liable_egn);
        pmtLiablePersonPifEditText = (FloatLabelEditText) liablePersonContainer.findViewById(R.id.liable_pif);
        pmtLiablePersonUicEditText = (FloatLabelEditText) liablePersonContainer.findViewById(R.id.liable_uic);


        // A customer of type "I" gets name and EGN prefilled; any other type gets name and UIC
        // from the bulstat. onStart overwrites these if the payment object already holds
        // liable-person data.
        if (ConfigBeans.getInstance().getSessionManager().getCurrentCust().getCustomerType().equals("I")) {
            pmtLiablePersonNameEditText.setText(ConfigBeans.getInstance().getSessionManager().getCurrentCust().getFullNameCyrillic());
            pmtLiablePersonEgnEditText.setText(ConfigBeans.getInstance().getSessionManager().getCurrentCust().getEgn());
        } else {
            pmtLiablePersonNameEditText.setText(ConfigBeans.getInstance().getSessionManager().getCurrentCust().getFullNameCyrillic());
            pmtLiablePersonUicEditText.setText(ConfigBeans.getInstance().getSessionManager().getCurrentCust().getBulstat());
        }

        pmtTypeEditText = ((TextView) view.findViewById(R.id.transfer_type));
        // fromToBudget supplies a string resource id for the transfer-direction label.
        pmtTypeEditText.setText(getString(paymentData.fromToBudget()));

        // Watchers are added only after the prefill above, so prefilled text does not run the
        // validators or the clearing logic in onTextChanged.
        pmtLiablePersonNameEditText.addTextChangedListener(new Step4DefaultValidator(pmtLiablePersonNameEditText));
        pmtLiablePersonEgnEditText.addTextChangedListener(new Step4DefaultValidator(pmtLiablePersonEgnEditText));
        pmtLiablePersonPifEditText.addTextChangedListener(new Step4DefaultValidator(pmtLiablePersonPifEditText));
        pmtLiablePersonUicEditText.addTextChangedListener(new Step4DefaultValidator(pmtLiablePersonUicEditText));

        // The name field is left out because only the three identifiers exclude each other.
        pmtLiablePersonEgnEditText.addTextChangedListener(this);
        pmtLiablePersonPifEditText.addTextChangedListener(this);
        pmtLiablePersonUicEditText.addTextChangedListener(this);

        // onFocusChange in this class has an empty body.
        pmtLiablePersonEgnEditText.addOnFocusChangeListener(this);
        pmtLiablePersonPifEditText.addOnFocusChangeListener(this);
        pmtLiablePersonUicEditText.addOnFocusChangeListener(this);

        executionDateButton = (DropDownBtn) view.findViewById(R.id.pmt_budget_execution_date);
        executionDateButton.setText(FibUtilities.dateToShortDate(dateOfExecution));

        executionDateButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                DatePickerFragment datePickerFragment = new DatePickerFragment();
                datePickerFragment.setListener(PmtStep4BudgetDetailsFragment.this);
                // Dates before the server date cannot be picked; the dialog opens on the currently
                // chosen date.
                datePickerFragment.setMinDate(ConfigBeans.getInstance().getSessionManager().getServerDate().getTime());

                if (dateOfExecution != null)
                    datePickerFragment.setInitDate(dateOfExecution.getTime());

                // The tag is what onCreateView uses to find and reconnect this dialog after
                // recreation.
                datePickerFragment.show(getChildFragmentManager(), DIALOG_TAG);
            }
        });

        // Filling the spinner here, before onStart, lets updateUIFromPaymentData find and select
        // the stored pay system.
        setPmtSystemSpinner();
    }

    // Only one of EGN, PIF and UIC may be filled in: typing into one clears the others
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only the focused field can clear the others. Clearing PIF from here re-enters this
        // method while EGN still has focus, so the change does not cascade.
        // updateUIFromPaymentData can set all three at once without losing any, as long as none of
        // them has focus. Example: EGN focused with "8" typed and PIF holding "123" leaves PIF
        // empty.
        if(pmtLiablePersonEgnEditText.hasFocus() && !pmtLiablePersonEgnEditText.getText().equals("")){
            if(!pmtLiablePersonPifEditText.getText().equals("")){
                pmtLiablePersonPifEditText.setText("");
            }
            if(!pmtLiablePersonUicEditText.getText().equals("")){
                pmtLiablePersonUicEditText.setText("");
            }
        }
        if(pmtLiablePersonPifEditText.hasFocus() && !pmtLiablePersonPifEditText.getText().equals("")){
            if(!pmtLiablePersonEgnEditText.getText().equals("")){
                pmtLiablePersonEgnEditText.setText("");
            }
            if(!pmtLiablePersonUicEditText.getText().equals("")){
                pmtLiablePersonUicEditText.setText("");
            }
        }
        if(pmtLiablePersonUicEditText.hasFocus() && !pmtLiablePersonUicEditText.getText().equals("")){
            if(!pmtLiablePersonPifEditText.getText().equals("")){
                pmtLiablePersonPifEditText.setText("");
            }
            if(!pmtLiablePersonEgnEditText.getText().equals("")){
                pmtLiablePersonEgnEditText.setText("");
            }
        }
    }

    /**
     * Replaces the contents with exactly two entries with null keys, in a fixed order: BISERA at
     * index 0 and RINGS at index 1.
     */
    private void setPmtSystemSpinner() {
            if (isDataLoaded()) {
                pmtSystemAdapter.clear();
                pmtSystemAdapter.add(new KeyValuePairImpl(null, Enums.PAY_SYSTEM_BISERA));
                pmtSystemAdapter.add(new KeyValuePairImpl(null, Enums.PAY_SYSTEM_RINGS));
                pmtSystemAdapter.notifyDataSetChanged();
            }
    }

    /**
     * Binds the adapter and routes selections to onItemSelected, which handles only the pay-system
     * spinner id.
     */
    private Spinner makeSpinner(CustomSpinnerAdapter spinnerAdapter, int resourceId, View view) {
        Spinner lspinner = (Spinner) view.findViewById(resourceId);
        lspinner.setAdapter(spinnerAdapter);
        lspinner.setOnItemSelectedListener(this);
        return lspinner;
    }

    // Creates a spinner adapter that formats each item with the given string resource
    private CustomSpinnerAdapter makeAdapter(final int spinnerString) {
        final CustomSpinnerAdapter adapter = new CustomSpinnerAdapter(getActivity(), new ArrayList<KeyValuePairImpl>());
        adapter.setViewTextTranslator(new CustomSpinnerViewTranslator() {

            @Override
            public String getText(KeyValuePairImpl item) {
                // The string resource is a format with one argument, filled with the item's value.
                return getString(spinnerString, item.getValue());
            }
        });
        return adapter;
    }

    /**
     * Returns null for valid input, or the not-allowed-symbol message otherwise. The first
     * character must be a Latin or Cyrillic letter or a digit. Later characters may also be spaces
     * or the listed punctuation. "Иван Петров" passes, while " Ivan" and the empty string fail
     * because the first character class needs one match.
     */
    private String validateInput(String input) {
        String pattern = "^[A-Za-zА-Яа-я0-9][A-Za-zА-Яа-я0-9!'`\"#%&\\(\\)\\*\\+,-\\.\\/:;=\\?\\@{} ]{0,}$";

        if (!ValidationUtils.match(input, pattern)) {
            return getString(R.string.basis_note_not_allowed_symbol);
        }
        return null;
    }

    // endregion

    // region Business Logic

    private class Step4DefaultValidator extends InputValidator {


        /**
         * Builds on InputValidator with the value 35 and the outer class's pattern check.
         */
        public Step4DefaultValidator(FloatLabelEditText editText) {
            super(editText, 35);
        }

        @Override
        public String validateInput(String input) {
            return PmtStep4BudgetDetailsFragment.this.validateInput(input);
        }
    }

    private void dataIsLoaded() {
        updateUIFromPaymentData();
    }

    private void updateUIFromPaymentData() {
        // data and paymentData are the same object, since getPaymentData returns the field.
        UploadPaymentData data = getPaymentData();

        if (data == null) {
            return;
        }

        // Returns early until both the liable person and the pay system are stored, as they are
        // after collectData has run on an earlier Next. On a first visit the prefilled fields are
        // kept.
        if (data.getBudjLiablePerson() == null || getPaymentData().getPaySystem() == null) {
            return;
        }

        pmtLiablePersonNameEditText.setText(data.getBudjLiablePerson());
        pmtLiablePersonEgnEditText.setText(data.getBudjLiableEgn());
        pmtLiablePersonPifEditText.setText(data.getBudjLiableLnc());
        pmtLiablePersonUicEditText.setText(data.getBudjLiableBulstat());
        executionDateButton.setText(FibUtilities.dateToShortDate(paymentData.getDateOfExecution()));
        // Restores the stored date to the field as well, so the next collectData writes the same
        // date back.
        dateOfExecution = paymentData.getDateOfExecution();

        for (int i = 0; i < pmtSystemAdapter.getCount(); i++) {
            // Picks the first entry whose value contains the stored pay system. With the RINGS
            // value stored, index 0 fails and index 1 is selected.
            if (pmtSystemAdapter.getItem(i).getValue() != null
                    && pmtSystemAdapter.getItem(i).getValue().contains(getPaymentData().getPaySystem())) {
                pmtSystemSpinner.setSelection(i);
                break;
            }
        }

        paymentData.setPaySystem(data.getPaySystem());
    }

    @Override
    public void collectData() {
        // The name is always stored, but an identifier field that is empty leaves the value
        // already stored for it untouched.
        paymentData.setBudjLiablePerson(pmtLiablePersonNameEditText.getText());

        // Checked in the order EGN, PIF, UIC, and each non-empty one blanks the other two. If EGN
        // and UIC both had text, UIC is what remains stored.
        if (pmtLiablePersonEgnEditText.getText() != null && !pmtLiablePersonEgnEditText.getText().isEmpty()) {
            paymentData.setBudjLiableEgn(pmtLiablePersonEgnEditText.getText());
            paymentData.setBudjLiableLnc("");
            paymentData.setBudjLiableBulstat("");
        }
        if (pmtLiablePersonPifEditText.getText() != null && !pmtLiablePersonPifEditText.getText().isEmpty()) {
            paymentData.setBudjLiableLnc(pmtLiablePersonPifEditText.getText());
            paymentData.setBudjLiableEgn("");
            paymentData.setBudjLiableBulstat("");
        }
        if (pmtLiablePersonUicEditText.getText() != null && !pmtLiablePersonUicEditText.getText().isEmpty()) {
            paymentData.setBudjLiableBulstat(pmtLiablePersonUicEditText.getText());
            paymentData.setBudjLiableEgn("");
            paymentData.setBudjLiableLnc("");
        }
        paymentData.setDateOfExecution(dateOfExecution);
        // Only a budget remittance keeps a payment type; any other clears the one chosen in the
        // dialog.
        if (!paymentData.isRemBudget())
            paymentData.setBudjPaymentType(null);
    }

    @Override
    public boolean isDataValid() {
        // Checks run in a fixed order, and the first failure shows its message as a UserMessage
        // dialog and returns false.
        if (pmtLiablePersonNameEditText.getText() == null || pmtLiablePersonNameEditText.getText().length() <= 0) {
            ProgressDialogFragment.showLoadingProgress(getFragmentManager(), null, getString(R.string.pmt_step4_liable_person_name_not_enetred), ProgressDialogFragment.ProgressDialogType.UserMessage);
            return false;
        }

        // The non-short-circuit & evaluates all three lengths; the result is the same as with &&.
        // It fails only when every identifier is empty.
        if ((pmtLiablePersonEgnEditText.getText().length() <= 0) & (pmtLiablePersonPifEditText.getText().length() <= 0) & ((pmtLiablePersonUicEditText.getText().length() <= 0))) {
            ProgressDialogFragment.showLoadingProgress(getFragmentManager(), null, getString(R.string.pmt_step4_liable_person_info_not_enetred), ProgressDialogFragment.ProgressDialogType.UserMessage);
            return false;
        }

        if (pmtLiablePersonEgnEditText.getText().length() > 0 && !ValidationUtils.isValidEgn(pmtLiablePersonEgnEditText.getText())) {
            ProgressDialogFragment.showLoadingProgress(getFragmentManager(), null, getString(R.string.pmt_step4_liable_person_invalid_egn), ProgressDialogFragment.ProgressDialogType.UserMessage);
            return false;
        }

        if (pmtLiablePersonPifEditText.getText().length() > 0 && !ValidationUtils.isValidLnc(pmtLiablePersonPifEditText.getText())) {
            ProgressDialogFragment.showLoadingProgress(getFragmentManager(), null, getString(R.string.pmt_step4_liable_person_invalid_pif), ProgressDialogFragment.ProgressDialogType.UserMessage);
            return false;
        }

        if (pmtLiablePersonUicEditText.getText().length() > 0 && !ValidationUtils.isValidUic(pmtLiablePersonUicEditText.getText())) {
            ProgressDialogFragment.showLoadingProgress(getFragmentManager(), null, getString(R.string.pmt_step4_liable_person_invalid_uic), ProgressDialogFragment.ProgressDialogType.UserMessage);
            return false;
        }

        // The pay system must be set, non-empty and different from the placeholder string. It is
        // written by onItemSelected when the spinner changes.
        if (paymentData.getPaySystem() == null || paymentData.getPaySystem().equals(getString(R.string.pmt_step3_default_pay_system_list)) || paymentData.getPaySystem().length() <= 0) {
            ProgressDialogFragment.showLoadingProgress(getFragmentManager(), null, getString(R.string.pmt_step4_pmt_system_not_enterd), ProgressDialogFragment.ProgressDialogType.UserMessage);
            return false;
        }

        if (dateOfExecution == null) {
            ProgressDialogFragment.showLoadingProgress(getFragmentManager(), null, getString(R.string.pmt_step4_pmt_date_of_execution_not_enterd), ProgressDialogFragment.ProgressDialogType.UserMessage);
            return false;
        }

        return true;
    }

    @Override
    public UploadPaymentData getPaymentData() {
        return paymentData;
    }
    // endregion

    // region UI Event Handlers
    private void setPmtTypeSpinnerData(PaymentTypeResponseModel[] responseModel) {
        // Rebuilds both lists together so their indices match. Type "A", name "B" and category "C"
        // give the label "\nA - B - C\n" and the code "A". A null array or a null field throws.
        if (isDataLoaded()) {

            pmtType.clear();
            pmtTypeCode.clear();

            for (PaymentTypeResponseModel free_pmt_type : responseModel) {
                pmtType.add(new KeyValuePairImpl(null, "\n".concat(free_pmt_type.getPaymentType().concat(" - ")
                        .concat(free_pmt_type.getTypeName().concat(" - ")
                        .concat(free_pmt_type.getCategoryName().concat("\n"))))));
                pmtTypeCode.add(new KeyValuePairImpl(null, free_pmt_type.getPaymentType()));
            }
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Calendar.getInstance keeps the current time of day and only the date fields are
        // replaced. monthOfYear is zero-based like Calendar's, so 5 March arrives as month 2.
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, monthOfYear, dayOfMonth);
        dateOfExecution = calendar.getTime();
        executionDateButton.setText(FibUtilities.dateToShortDate(dateOfExecution));
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Pull-to-refresh triggers no reload here.
     */
    @Override
    public void onRefresh() {

    }

    /**
     * Stores the allowed pay channels, then refreshes the fields, rebuilds the pay-system entries
     * and stops the refresh indicator. All of this is done while holding the fragment's monitor.
     */
    public void onRequestSuccess(KeyValuePairImpl[] result) {
        synchronized (this) {
              getPaymentData().setAllowedPayChannelList(KeyValuePairImpl.toList(result));

            if (isDataLoaded()) {
                dataIsLoaded();
                setPmtSystemSpinner();
                refreshLayout.setRefreshing(false);
            }
        }
    }

    /**
     * Same sequence as above, after storing the payment defaults into the payment object.
     */
    public void onRequestSuccess(SytyPlPaymentMain result) {
            getPaymentData().setPmtDefaults(result);

            if (isDataLoaded()) {
                dataIsLoaded();
                setPmtSystemSpinner();
                refreshLayout.setRefreshing(false);
            }

    }

    /**
     * Performs the same refresh sequence as the overloads above.
     */
    public void onRequestSuccess(SytyIbanInfo result) {

        if (isDataLoaded()) {
            dataIsLoaded();
            setPmtSystemSpinner();
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Performs the same refresh sequence as the overloads above.
     */
    public void onRequestSuccess(SytyPlBen result) {

        if (isDataLoaded()) {
            dataIsLoaded();
            setPmtSystemSpinner();
            refreshLayout.setRefreshing(false);
        }
    }
    // endregion

    protected void setDropDownText(DropDownBtn paymentTypeDropDown) {
        // Shows the placeholder prompt until a type is picked.
        paymentTypeDropDown.setText(getString(R.string.pmt_step3_default_pmt_type_list));
    }

    public void showDropDown(int titleResource, final List<KeyValuePairImpl> list, final List<KeyValuePairImpl> keyValuePairList,
                             final DropDownListener listener) {

        // A null or empty list opens no dialog, as happens before the payment-type request returns
        // or after it fails.
        if (list == null || list.size() == 0) {
            return;
        }

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(titleResource));

        CharSequence[] items = new CharSequence[list.size()];
        for (int i = 0; i < list.size(); i++) {
            items[i] = list.get(i).getValue();
        }

        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // The listener gets the index, the label entry's key (null as built in
                // setPmtTypeSpinnerData) and the code at the same index.
                listener.onItemSelected(item, list.get(item).getKey(),
                        keyValuePairList.get(item).getValue());
                // The chosen code goes into the payment object even if the listener does nothing
                // with it.
                paymentData.setBudjPaymentType(keyValuePairList.get(item).getValue());
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private class PmtTypeRequestListener extends BaseRequestListener<PaymentTypeResponseModel[]> {

        public PmtTypeRequestListener() {
            // The base listener receives the host activity and null.
            super(PmtStep4BudgetDetailsFragment.this.getActivity(), null);
        }

        @Override
        public void onRequestSuccess(PaymentTypeResponseModel[] result) {
            super.onRequestSuccess(result);
            // Fills the label and code lists; this path does not clear the refresh indicator.
            setPmtTypeSpinnerData(result);
        }

        @Override
        public void onRequestFailure(SpiceException error) {
            super.onRequestFailure(error);
            // On failure the indicator stops and the type lists stay empty, so the dropdown will
            // not open.
            refreshLayout.setRefreshing(false);
        }
    }

    private void getPaymentType(String rem_account) {
        // Runs asynchronously; the result goes to PmtTypeRequestListener.
        RestManager.execute(new GetPaymentTypeRequest(rem_account), new PmtTypeRequestListener());
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        KeyValuePairImpl objectAtPosition = (KeyValuePairImpl) parent.getItemAtPosition(position);

        // Only the pay-system spinner updates payment data. Picking index 1 stores
        // PAY_SYSTEM_RINGS as the pay system.
        if (parent.getId() == R.id.pmt_pmt_system) {
            paymentData.setPaySystem(objectAtPosition.getValue());
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Returns true, so every branch guarded by this check runs as if the data were loaded.
     */
    private boolean isDataLoaded() {
        return true;
    }

    /**
     * Registered on the three identifier fields in bindViews, but the body is empty.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {

    }
}
