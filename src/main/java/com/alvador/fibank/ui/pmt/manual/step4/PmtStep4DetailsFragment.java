/*
 * Runs the fourth step of a manual payment. It shows and checks the payment detail lines, the
 * SWIFT beneficiary name and address, and the optional category and purpose codes. It lets the
 * user pick pay channel, pay system, SWIFT execution and charge options and an execution date,
 * writes all of it into the shared UploadPaymentData, and opens the step-five summary. On each
 * start it checks whether payment defaults, channels and bank info are already in the payment
 * object; if not, it starts the refresh indicator. onRefresh sends REST requests whose listeners
 * store their part, re-check completeness and, once everything is present, fill the UI and stop
 * the indicator. The window soft-input mode is replaced when the activity is created and restored
 * on pause.
 */
package com.alvador.fibank.ui.pmt.manual.step4;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.alvador.fibank.rest.request.ebank.GetBankInfoRequest;
import com.alvador.fibank.rest.request.ebank.IbanInfoRequest;
import com.alvador.fibank.rest.request.ebank.PayChannelRequest;
import com.alvador.fibank.rest.request.ebank.PaymentMainLoadRequest;
import com.alvador.fibank.ui.FibFragment;
import com.alvador.fibank.ui.dlg.DatePickerFragment;
import com.alvador.fibank.ui.dlg.ProgressDialogFragment;
import com.alvador.fibank.ui.pmt.IPmtFragment;
import com.alvador.fibank.ui.pmt.PmtUtilities;
import com.alvador.fibank.ui.pmt.manual.step5.PmtStep5SummaryFragment;
import com.alvador.fibank.ui.widget.DropDownBtn;
import com.alvador.fibank.ui.widget.FloatLabelEditText;
import com.alvador.fibank.ui.widget.PmtRadioListListener;
import com.alvador.fibank.ui.widget.PmtRadioListView;
import com.alvador.fibank.ui.widget.ProgressHorizontalBar;
import com.alvador.fibank.ui.widget.RefreshLayout;
import com.alvador.fibank.util.FibUtilities;
import com.alvador.fibank.util.InputValidator;
import com.alvador.fibank.util.ValidationUtils;

import java.util.Calendar;
import java.util.Date;

public class PmtStep4DetailsFragment extends FibFragment implements SwipeRefreshLayout.OnRefreshListener,
        IPmtFragment, PmtRadioListListener, DatePickerDialog.OnDateSetListener {

    /**
     * Payment object carried through the flow: read from the arguments, changed by the request
     * listeners, onCheckedChanged and collectData, and handed to step five under the same key.
     */
    protected UploadPaymentData paymentData;
    private RefreshLayout refreshLayout;
    private TextView payChannelDesc;
    private DropDownBtn executionDateButton;
    private PmtRadioListView payChannelList;
    private PmtRadioListView paySystemList;
    private PmtRadioListView swiftExecutionList;
    private PmtRadioListView swiftChargeWhom;
    private LinearLayout executionDateLayout;
    /**
     * Starts as the server date, is replaced by onDateSet, and is copied into the payment data
     * only in collectData.
     */
    private Date dateOfExecution;

    private FloatLabelEditText benName;
    private FloatLabelEditText benAddr1;
    private FloatLabelEditText benAddr2;
    private FloatLabelEditText pmtDetail1EditText;
    private FloatLabelEditText pmtDetail2EditText;
    private FloatLabelEditText pmtDetail3EditText;
    private FloatLabelEditText pmtDetail4EditText;
    private FloatLabelEditText category;
    private FloatLabelEditText purpose;
    private CheckBox additionalInfo;
    private RelativeLayout blinkAddMoreNotes;
    private RelativeLayout blinkRemoveMoreNotes;
    private LinearLayout firstContainer;
    private Button addBlinkRow;
    private Button deleteBlinkRow;
    /**
     * Tracks whether the optional third detail line is open in the add/remove note block used for
     * INST_PAYMENT on LOCAL_CL; paymentDet4Shown does the same for the fourth line.
     */
    private Boolean paymentDet3Shown = false;
    private Boolean paymentDet4Shown = false;
    private static final String SOFT_INPUT_MODE = "soft_input_mode";
    /**
     * Window soft-input mode taken before this screen changes it, so onPause can put it back; it
     * is also kept in the saved state bundle.
     */
    private int softInputMode;

    private static final String DIALOG_TAG = "datePicker";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must hold the payment parcelable under PMT_OBJECT_KEY; every other method
        // reads paymentData without a null check.
        paymentData = getArguments().getParcelable(PmtUtilities.PMT_OBJECT_KEY);

        // Init dates
        dateOfExecution = ConfigBeans.getInstance().getSessionManager().getServerDate();

        if (savedInstanceState != null) {
            // This restored value is overwritten in onActivityCreated, which reads the window's
            // current mode before setting its own.
            softInputMode = savedInstanceState.getInt(SOFT_INPUT_MODE);
        }
    }

    @Override
    protected String getTitle() {

        // The constant comes first, so a null payment type gets the generic title. Only the type
        // "TCP", in any letter case, gets the currency-exchange title.
        if ("TCP".equalsIgnoreCase(paymentData.getPaymentType())) {
            return getString(R.string.title_currency_exchange);
        }

        return getString(R.string.pmt_title);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // After recreation the child fragment manager may bring back an open date picker; this
            // fragment is set as its listener again so a picked date still reaches onDateSet.
            DatePickerFragment frag = (DatePickerFragment) getChildFragmentManager().
                    findFragmentByTag(DIALOG_TAG);
            if (frag != null) {
                frag.setListener(this);
            }
        }
        return inflater.inflate(R.layout.pmt_step4_details, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Must be read before setSoftInputMode below, or onPause would restore this screen's own
        // mode.
        softInputMode = getActivity().getWindow().getAttributes().softInputMode;

        // Resize the layout for the soft-keyboard and keep the keyboard hidden on entry;
        // the previous mode is restored in onPause()
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // bindViews calls getView(), so it can only run after onCreateView has returned the
        // inflated layout.
        bindViews();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The data may already be loaded when the user comes back to this screen,
        // so the check is done on every start instead of only on creation
        if (!isDataLoaded()) {
            // Missing data: only the refresh indicator is turned on here. The loading requests are
            // sent from onRefresh.
            refreshLayout.setRefreshing(true);
        } else {
            // Everything is already in the payment object, for example when coming back from step
            // five, so the UI is filled without any request.
            dataIsLoaded();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        getActivity().getWindow().setSoftInputMode(softInputMode);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(SOFT_INPUT_MODE, softInputMode);
        super.onSaveInstanceState(outState);
    }

    private void bindViews() {
        View view = getView();

        ProgressHorizontalBar progressBar = (ProgressHorizontalBar) view.findViewById(R.id.progress_bar);
        // Fills the step progress bar to three quarters.
        progressBar.setRate(0.75f);

        View basisContainer = view.findViewById(R.id.pmt_basis_container);
        View swiftDetailsContainer = view.findViewById(R.id.pmt_swift_details_container);

        benName = swiftDetailsContainer.findViewById(R.id.ben_name);
        benAddr1 = swiftDetailsContainer.findViewById(R.id.ben_address_1);
        benAddr2 = swiftDetailsContainer.findViewById(R.id.ben_address_2);

        // For SWIFT each beneficiary field is hidden when its stored value already passes
        // isValidSwift, and shown with a validator otherwise. For example, a stored name with
        // Cyrillic letters fails the check, so the name field stays visible and must be filled in
        // Latin characters.
        if (isSwift()){

            swiftDetailsContainer.setVisibility(View.VISIBLE);

            if (isValidSwift(paymentData.getBenCustomer1())){

                benName.setVisibility(View.GONE); // don't add validator
            }
            else if (isValidSwift(paymentData.getBenCustomer1Latin())){

                // The Latin name is put into the hidden field because collectData copies non-empty
                // text from a hidden field back into BenCustomer1. The stored name is then
                // replaced by its Latin form.
                benName.setText(paymentData.getBenCustomer1Latin());
                benName.setVisibility(View.GONE); // don't add validator
            }
            else {

                benName.addTextChangedListener(new Step4DefaultValidator(benName));
            }

            if (isValidSwift(paymentData.getBenCustomer2())){

                benAddr1.setVisibility(View.GONE); // don't add validator
            }
            else {

                benAddr1.addTextChangedListener(new Step4DefaultValidator(benAddr1));
            }

            if (isValidSwift(paymentData.getBenCustomer3())){

                benAddr2.setVisibility(View.GONE); // don't add validator
            }
            else {

                benAddr2.addTextChangedListener(new Step4DefaultValidator(benAddr2));
            }

            // With all three fields hidden there is nothing left to enter, so the whole SWIFT
            // details block is hidden.
            if (benName.getVisibility() == View.GONE &&
                    benAddr1.getVisibility() == View.GONE &&
                    benAddr2.getVisibility() == View.GONE){

                swiftDetailsContainer.setVisibility(View.GONE);
            }
        }

        refreshLayout = (RefreshLayout) view.findViewById(R.id.progress_swipe_refresh_layout);
        refreshLayout.setOnRefreshListener(this);

        Button nextButton = (Button) view.findViewById(R.id.button_next);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order matters: validation first, and the payment object is written only after it
                // passes. The summary fragment then receives the object under the key this
                // fragment read it from.
                if (!isDataValid()){
                    return;
                }

                collectData();
                hideSoftKeyboard();
                Bundle b = new Bundle();
                b.putParcelable(PmtUtilities.PMT_OBJECT_KEY, getPaymentData());
                Fragment nextFragment = new PmtStep5SummaryFragment();
                nextFragment.setArguments(b);
                getSwitchContentListener().
                        switchContent(nextFragment, true,
                                getClass().getName());
            }
        });

        pmtDetail1EditText = (FloatLabelEditText) basisContainer.findViewById(R.id.pmt_detail1);
        pmtDetail2EditText = (FloatLabelEditText) basisContainer.findViewById(R.id.pmt_detail2);
        pmtDetail3EditText = (FloatLabelEditText) basisContainer.findViewById(R.id.pmt_detail3);
        pmtDetail4EditText = (FloatLabelEditText) basisContainer.findViewById(R.id.pmt_detail4);
        additionalInfo = (CheckBox) basisContainer.findViewById(R.id.additional_info_checkbox);
        blinkAddMoreNotes = (RelativeLayout) basisContainer.findViewById(R.id.add_more_blink_notes);
        blinkRemoveMoreNotes = (RelativeLayout) basisContainer.findViewById(R.id.remove_more_blink_notes);
        firstContainer = (LinearLayout) basisContainer.findViewById(R.id.first_container);
        addBlinkRow = (Button) basisContainer.findViewById(R.id.pmt_add_new_row_bt);
        deleteBlinkRow = (Button) basisContainer.findViewById(R.id.delete_row);
        category = (FloatLabelEditText) basisContainer.findViewById(R.id.category);
        purpose = (FloatLabelEditText) basisContainer.findViewById(R.id.purpose);

        pmtDetail1EditText.addTextChangedListener(new Step4DefaultValidator(pmtDetail1EditText));
        pmtDetail2EditText.addTextChangedListener(new Step4DefaultValidator(pmtDetail2EditText));

        if (isSwift()){

            pmtDetail3EditText.setVisibility(View.VISIBLE);
            pmtDetail4EditText.setVisibility(View.VISIBLE);
            // The additional-info checkbox appears only when the execution type maps to
            // EXECUTION_TOM, the currency is EUR and IsCountryInEu equals "1"; a null EU flag
            // keeps it hidden.
            if (Enums.getExecutionDate(getPaymentData().getExecutionTypeEnum()).equalsIgnoreCase(Enums.EXECUTION_TOM)
                    && paymentData.getCcy().equalsIgnoreCase("EUR")
                    && paymentData.getIsCountryInEu() != null && paymentData.getIsCountryInEu().equals("1")){
                additionalInfo.setVisibility(View.VISIBLE);
            }
            // Unchecking only hides category and purpose and leaves their text in place.
            // collectData ignores that text while the box is unchecked.
            additionalInfo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        category.setVisibility(View.VISIBLE);
                        purpose.setVisibility(View.VISIBLE);
                        category.addTextChangedListener(new Step4CategoryValidator(category));
                        purpose.addTextChangedListener(new Step4CategoryValidator(purpose));
                    } else {
                        category.setVisibility(View.GONE);
                        purpose.setVisibility(View.GONE);
                    }
                }
            });
            pmtDetail3EditText.addTextChangedListener(new Step4DefaultValidator(pmtDetail3EditText));
            pmtDetail4EditText.addTextChangedListener(new Step4DefaultValidator(pmtDetail4EditText));
        }

        payChannelDesc = (TextView) view.findViewById(R.id.pmt_info_description);

        executionDateButton = (DropDownBtn) view.findViewById(R.id.select_date);

        // With this account flag the date cannot be changed: the button is disabled and drawn at
        // half opacity.
        if (paymentData.getIsRemPsd2Acount()){
            executionDateButton.setAlpha(0.5f);
            executionDateButton.setEnabled(false);
        }

        executionDateButton.setText(FibUtilities.dateToShortDate(dateOfExecution));

        executionDateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerFragment datePickerFragment = new DatePickerFragment();
                datePickerFragment.setListener(PmtStep4DetailsFragment.this);
                // Dates before the server date cannot be picked. The picker opens on the current
                // selection when there is one.
                datePickerFragment.setMinDate(ConfigBeans.getInstance().getSessionManager().getServerDate().getTime());

                if (dateOfExecution != null) {
                    datePickerFragment.setInitDate(dateOfExecution.getTime());
                }

                // The tag lets onCreateView find this dialog again after recreation.
                datePickerFragment.show(getChildFragmentManager(), DIALOG_TAG);
            }
        });
        executionDateLayout = (LinearLayout) view.findViewById(R.id.executionDateLayout);

        payChannelList = (PmtRadioListView) view.findViewById(R.id.pmt_channel_list);
        paySystemList = (PmtRadioListView) view.findViewById(R.id.pmt_system_list);
        swiftExecutionList = (PmtRadioListView) view.findViewById(R.id.pmt_swift_execution);
        swiftChargeWhom = (PmtRadioListView) view.findViewById(R.id.pmt_swift_charge_whom);

        // The same flag locks pay system, charge and execution choices. The pay channel list is
        // not disabled here.
        if (paymentData.getIsRemPsd2Acount()){
            paySystemList.disableRadioButton();
            swiftChargeWhom.disableRadioButton();
            swiftExecutionList.disableRadioButton();
        }
    }

    private boolean isSwift(){

        // Comparing from the constant side means a null pay channel is simply treated as not
        // SWIFT.
        return "SWIFT".equals(paymentData.getPayChannel());
    }

    private boolean isValidSwift(String str){
        // Allowed: Latin letters, digits, space and / - ? : ( ) . , +. Null and empty strings
        // return false, so an empty stored beneficiary value keeps its field visible.
        final String swiftRegex = "^[A-Za-z0-9\\/\\-\\?\\:\\(\\)\\.,\\+ ]*$";

        return str != null && str.length() > 0
                && str.matches(swiftRegex);
    }

    private void blinkAddNotes() {

         /*
        We check if paymentDet3Shown = true to check if add new pmtDetail3 EditText is shown
            if not we check if paymentDet4Shown = true to check if add new pmtDetail4 EditText is shown
            if yes we display only remove option
            if no we display both remove and add options
         If we go back and forth through flow if we had add one of the editTexts or both we populate them
         */

        if (paymentData.getPaymentDet3() != null) {
            // A stored value reopens the line when the user returns to this step. collectData
            // stores empty lines as null, so an opened but empty line is not reopened.
            paymentDet3Shown = true;
            pmtDetail3EditText.setText(paymentData.getPaymentDet3());
        }

        if (paymentData.getPaymentDet4() != null) {
            paymentDet4Shown = true;
            pmtDetail4EditText.setText(paymentData.getPaymentDet4());
        }

        if (paymentDet3Shown) {
            pmtDetail3EditText.setVisibility(View.VISIBLE);
        }

        if (paymentDet4Shown) {
            pmtDetail4EditText.setVisibility(View.VISIBLE);
        }

        // Padding is set to zero while the note block is shown; hideBlinkNotes puts back a
        // 16-pixel bottom padding.
        firstContainer.setPadding(0, 0, 0, 0);
        if (paymentDet3Shown) {
            if (paymentDet4Shown) {
                blinkRemoveMoreNotes.setVisibility(View.VISIBLE);
            } else {
                blinkRemoveMoreNotes.setVisibility(View.VISIBLE);
                blinkAddMoreNotes.setVisibility(View.VISIBLE);
            }
        } else {
            blinkAddMoreNotes.setVisibility(View.VISIBLE);
        }

        addBlinkRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If both lines are already open nothing happens; by then the add button has been
                // hidden.
                if (!paymentDet3Shown) {
                    pmtDetail3EditText.setVisibility(View.VISIBLE);
                    paymentDet3Shown = true;
                    blinkRemoveMoreNotes.setVisibility(View.VISIBLE);
                    blinkAddMoreNotes.setVisibility(View.VISIBLE);
                } else if (!paymentDet4Shown) {
                    pmtDetail4EditText.setVisibility(View.VISIBLE);
                    paymentDet4Shown = true;
                    blinkRemoveMoreNotes.setVisibility(View.VISIBLE);
                    blinkAddMoreNotes.setVisibility(View.GONE);
                }
            }
        });

        deleteBlinkRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (paymentDet4Shown) {
                    pmtDetail4EditText.setVisibility(View.GONE);
                    paymentDet4Shown = false;
                    pmtDetail4EditText.setText("");
                    paymentData.setPaymentDet4(null);
                    blinkRemoveMoreNotes.setVisibility(View.VISIBLE);
                    blinkAddMoreNotes.setVisibility(View.VISIBLE);
                } else {
                    pmtDetail3EditText.setVisibility(View.GONE);
                    paymentDet3Shown = false;
                    pmtDetail3EditText.setText("");
                    paymentData.setPaymentDet3(null);
                    // No optional line is left, so only add remains.
                    blinkRemoveMoreNotes.setVisibility(View.GONE);
                    blinkAddMoreNotes.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void hideBlinkNotes() {
        blinkAddMoreNotes.setVisibility(View.GONE);
        blinkRemoveMoreNotes.setVisibility(View.GONE);
        pmtDetail3EditText.setVisibility(View.GONE);
        pmtDetail4EditText.setVisibility(View.GONE);
        pmtDetail3EditText.setText("");
        pmtDetail4EditText.setText("");
        paymentData.setPaymentDet3(null);
        paymentData.setPaymentDet4(null);
        firstContainer.setPadding(0, 0, 0, 16);
    }

    /**
     * Text watcher for the 35-limit fields; the check itself is the outer validateInput, so it
     * follows the current channel.
     */
    private class Step4DefaultValidator extends InputValidator {

        public Step4DefaultValidator(FloatLabelEditText editText) {
            super(editText, 35);
        }

        @Override
        public String validateInput(String str) {
            return PmtStep4DetailsFragment.this.validateInput(str);
        }
    }

    /**
     * Returns an error message, or null when the text is accepted. For SWIFT the Cyrillic test
     * runs first: Cyrillic letters would also fail the SWIFT character set, and this gives them a
     * more specific message. Other channels need a first character that is a Latin or Cyrillic
     * letter or a digit, then a wider symbol set. " abc" fails because of the leading space, and
     * an empty string does not match because the pattern needs one character.
     */
    private String validateInput(String str) {

        if (isSwift()) {
            if (ValidationUtils.contains(str, "([\u0430-\u044f\u0410-\u042f]+)")) {
                return getString(R.string.pmt_foreign_ccy_cyrillic);
            }
            if (!ValidationUtils.match(str, "^[A-Za-z0-9\\/\\-\\?\\:\\(\\)\\.,\\+ ]*$")) {
                return getString(R.string.basis_note_not_allowed_symbol);
            }
        } else if (!ValidationUtils.match(str,
                "^[A-Za-z\u0410-\u042f\u0430-\u044f0-9][A-Za-z\u0410-\u042f\u0430-\u044f0-9!'`\"#%&\\(\\)\\*\\+,-\\.\\/:;=\\?\\@{} ]{0,}$")) {
            return getString(R.string.basis_note_not_allowed_symbol);
        }

        return null;
    }

    /**
     * Text watcher for category and purpose, passing 4 to InputValidator and checking through
     * validateAdditionalInfoInput.
     */
    private class Step4CategoryValidator extends InputValidator {

        public Step4CategoryValidator(FloatLabelEditText editText) {
            super(editText, 4);
        }

        @Override
        public String validateInput(String str) {
            return PmtStep4DetailsFragment.this.validateAdditionalInfoInput(str);
        }
    }

    private String validateAdditionalInfoInput(String str) {
        // Empty text and non-SWIFT channels are accepted. Otherwise the anchored pattern requires
        // Latin letters and digits only: "AB12" passes and "AB-1" gets an error.
        if (isSwift() && str.length() != 0) {
            if (!ValidationUtils.contains(str, "^[A-Za-z0-9]+$")) {
                return getString(R.string.sepa_pmt_cyrillic);
            }
        }
        return null;
    }

    /**
     * Returns false after showing a message dialog when the box is checked and the text is not
     * exactly four characters; "ABC" fails. With the box unchecked any length passes.
     */
    private boolean validatePurposeOrCategoryLength(String str, Boolean isCategory) {

        String dialogError;

        if (isCategory) {
            dialogError = getString(R.string.sepa_pmt_category_length);
        } else {
            dialogError = getString(R.string.sepa_pmt_purpose_length);
        }

        if (str.length() != 4 && additionalInfo.isChecked()) {
            ProgressDialogFragment.showLoadingProgress(getFragmentManager(), null,
                    dialogError,
                    ProgressDialogFragment.ProgressDialogType.UserMessage);
            return false;
        }

        return true;
    }

    /**
     * Runs from onStart and again from any listener that finds the data complete, so it may run
     * more than once. The channel list is set up only when an allowed list exists.
     */
    private void dataIsLoaded() {
        updateUIFromPaymentData();
        payChannelDesc.setText(paymentData.getPayChannelDesc());
        if (getPaymentData().getAllowedPayChannelList() != null) {
            setPaymentChannelList();
        }
        setPaymentSystemList();
        setAdditionalData();
    }

    private void setPaymentChannelList() {
        // Internal payments show neither channel nor system choice, and the channel list gets no
        // listener.
        if (getPaymentData().getPayChannelTypeEnum() == Enums.PayChannel.Internal) {
            payChannelList.setVisibility(View.GONE);
            paySystemList.setVisibility(View.GONE);
            return;
        } else {
            payChannelList.setVisibility(View.VISIBLE);
        }

        payChannelList.setOnCheckedChangedListener(this);
        payChannelList.setup(getString(R.string.pmt_step4_pay_channel),
                getPaymentData().getAllowedPayChannelList(),
                Enums.getPayChannelType(getPaymentData().getPayChannelTypeEnum()));
    }

    private void setPaymentSystemList() {

        // Falls back to the default pay system when none has been chosen yet.
        if (paymentData.getPaySystem() == null) {
            paymentData.setPaySystem(paymentData.getDefaultPaySystemString());
        } else {
            paymentData.setPaySystemType(paymentData.getPaySystemType());
        }

        // The system choice is shown only for LOCAL_CL. Without a listener, under the account
        // flag, taps are not reported to onCheckedChanged.
        if ("LOCAL_CL".equals(getPaymentData().getPayChannel())) {
            paySystemList.setVisibility(View.VISIBLE);

            if (!paymentData.getIsRemPsd2Acount()) {
                paySystemList.setOnCheckedChangedListener(this);
            }

            paySystemList.setup(getString(R.string.pmt_step4_pay_system),
                    getPaymentData().getPaySysytemList(getPaymentData().getPayChannel()),
                    Enums.getPaySystemType(getPaymentData().getPaySystemType()));
        }
    }

    private void setAdditionalData() {

        // SWIFT Payment Execution Option
        if ("SWIFT".equals(paymentData.getPayChannel())) {
            // Both SWIFT lists are preselected from the values already in the payment data.
            swiftExecutionList.setVisibility(View.VISIBLE);
            swiftExecutionList.setOnCheckedChangedListener(this);
            swiftExecutionList.setup(getString(R.string.pmt_step4_value_date),
                    getPaymentData().getExecutionTypeList(),
                    Enums.getExecutionDate(getPaymentData().getExecutionTypeEnum()));

            // SWIFT Charge Option
            swiftChargeWhom.setVisibility(View.VISIBLE);
            swiftChargeWhom.setOnCheckedChangedListener(this);
            swiftChargeWhom.setup(getString(R.string.pmt_step4_charge_whom),
                    getPaymentData().getChargeWhomList(),
                    Enums.getChargeWhom(getPaymentData().getChargeWhomType()));

            // Hide execution date for SWIFT
            executionDateLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh() {
        // Each load method checks its own condition, so only missing parts are requested. Bank
        // info needs a BIC: if the BIC is missing, loadBankInfo does nothing now and the BIC
        // listener calls it again after storing one.
        loadPmtDefaults();
        loadAllowedPmtChannels();
        loadBankBic();
        loadBankInfo();
    }

    private void loadBankBic() {
        // A null pay channel also passes the "INT" test, so the beneficiary account is looked up
        // whenever the BIC is missing.
        if (!"INT".equals(getPaymentData().getPayChannel())
                && getPaymentData().getBenBic() == null) {
            RestManager.execute(
                    new IbanInfoRequest(getPaymentData().getBenAccount()),
                    new BankBicRequestListener());
        }
    }

    private void loadBankInfo() {
        // Skipped while the BIC is unknown or the bank info is already present.
        if (!"INT".equals(getPaymentData().getPayChannel())
                && !bankInfoLoaded() && getPaymentData().getBenBic() != null) {
            RestManager.execute(
                    new GetBankInfoRequest(getPaymentData().getBenBic()),
                    new BankInfoRequestListener());
        }
    }

    private void loadPmtDefaults() {
        if (getPaymentData().getPmtDefaults() == null) {
            RestManager.execute(new PaymentMainLoadRequest(),
                    new PmtDefaultsRequestListener());
        }
    }

    private void loadAllowedPmtChannels() {
        // Allowed channels for the remitter and beneficiary accounts are fetched only while no
        // channel has been chosen.
        if (getPaymentData().getPayChannel() == null) {
            RestManager.execute(new PayChannelRequest(getPaymentData().getRemAccount(),
                    getPaymentData().getBenAccount()),
                    new PayChannelRequestListener());
        }
    }

    private boolean isDataLoaded() {
        String bic = getPaymentData().getBenBic();
        // Bank info counts only for SWIFT. A non-SWIFT payment with defaults and a chosen channel
        // is complete even without bank details.
        boolean iban = isSwift() ? bankInfoLoaded() : true;
        boolean pmtDefaults = getPaymentData().getPmtDefaults() != null;
        // A chosen channel or a non-empty allowed-channel list satisfies this part.
        boolean pmtChannels = (getPaymentData().getPayChannel() != null
                || (getPaymentData().getAllowedPayChannelList() != null
                && getPaymentData().getAllowedPayChannelList().size() > 0));
        return pmtDefaults && pmtChannels && iban;
    }

    private boolean bankInfoLoaded() {
        // Only an empty-string BenBank2 means not loaded. A null BenBank2 counts as loaded,
        // because equals on the constant returns false for null.
        return ! "".equals(getPaymentData().getBenBank2());
    }

    private void updateUIFromPaymentData() {
        UploadPaymentData data = getPaymentData();
        if (data != null) {
            pmtDetail1EditText.setText(data.getPaymentDet1());
            pmtDetail2EditText.setText(data.getPaymentDet2());

            if (isSwift()){
                pmtDetail3EditText.setText(data.getPaymentDet3());
                pmtDetail4EditText.setText(data.getPaymentDet4());
                // Ticking the box also fires its change listener, which shows the category and
                // purpose fields.
                if (data.getCategory() != null || data.getPurpose() != null) {
                    category.setText(data.getCategory());
                    purpose.setText(data.getPurpose());
                    additionalInfo.setChecked(true);
                }
            }
        }
    }

    /**
     * No failure override here, so failures go only to BaseRequestListener and the indicator is
     * not stopped by this class.
     */
    private class BankBicRequestListener extends BaseRequestListener<SytyIbanInfo> {

        public BankBicRequestListener() {
            super(PmtStep4DetailsFragment.this.getActivity(), null);
        }

        @Override
        public void onRequestSuccess(SytyIbanInfo data) {
            // The BIC has to be stored before loadBankInfo, whose guard needs it.
            getPaymentData().setBenBic(data.getBicCode());
            getPaymentData().setBenBank1(data.getBankName());
            loadBankInfo();
            if (isDataLoaded()) {
                dataIsLoaded();
                refreshLayout.setRefreshing(false);
            }
        }
    }

        private class BankInfoRequestListener extends BaseRequestListener<SytyPlBen> {

        public BankInfoRequestListener() {
            super(PmtStep4DetailsFragment.this.getActivity(), PmtStep4DetailsFragment.class.getName());
        }

        @Override
        public void onRequestSuccess(SytyPlBen data) {
            // Replaces the bank name set by the BIC lookup and fills BenBank2, which
            // bankInfoLoaded checks.
            getPaymentData().setBenBank1(data.getBankName());
            getPaymentData().setBenBank2(data.getBankAddress1());
            getPaymentData().setBenBank3(data.getBankAddress2());
            if (isDataLoaded()) {
                dataIsLoaded();
                refreshLayout.setRefreshing(false);
            }
        }

        @Override
        public void onRequestFailure(SpiceException exception) {
            super.onRequestFailure(exception);
            // Stops the indicator so the screen does not stay in the loading state; the UI is not
            // filled.
            refreshLayout.setRefreshing(false);
        }
    }

    private class PayChannelRequestListener extends BaseRequestListener<KeyValuePairImpl[]> {

        public PayChannelRequestListener() {
            super(PmtStep4DetailsFragment.this.getActivity(), null);
        }

        @Override
        public void onRequestSuccess(KeyValuePairImpl[] result) {
            synchronized (this) {
                // The raw array is turned into a list before storing, since the channel radio list
                // and isDataLoaded read it as a list.
                getPaymentData().setAllowedPayChannelList(KeyValuePairImpl.toList(result));
                if (isDataLoaded()) {
                    dataIsLoaded();
                    refreshLayout.setRefreshing(false);
                }
            }
        }

        @Override
        public void onRequestFailure(SpiceException exception) {
            super.onRequestFailure(exception);
            refreshLayout.setRefreshing(false);
        }
    }

    private class PmtDefaultsRequestListener extends BaseRequestListener<SytyPlPaymentMain> {

        public PmtDefaultsRequestListener() {
            super(PmtStep4DetailsFragment.this.getActivity(), PmtStep4DetailsFragment.class.getName());
        }

        @Override
        public void onRequestSuccess(SytyPlPaymentMain data) {
            // A null response stores nothing, so the defaults part of isDataLoaded stays false.
            if (data != null) {
                getPaymentData().setPmtDefaults(data);
            }
            if (isDataLoaded()) {
                dataIsLoaded();
                refreshLayout.setRefreshing(false);
            }
        }
        @Override
        public void onRequestFailure(SpiceException exception) {
            super.onRequestFailure(exception);
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public boolean isDataValid(){

        if (isSwift()){

            if(pmtDetail1EditText.getText().isEmpty()){
                ProgressDialogFragment.showLoadingProgress(getFragmentManager(), null,
                        getString(R.string.pmt_step4_trn_detail_not_enetred),
                        ProgressDialogFragment.ProgressDialogType.UserMessage);
                return false;
            }
            if (benName.getVisibility() == View.VISIBLE && benName.getText().isEmpty()){
                ProgressDialogFragment.showLoadingProgress(getFragmentManager(), null,
                        getString(R.string.pmt_step_2_ben_name_required),
                        ProgressDialogFragment.ProgressDialogType.UserMessage);
                return false;
            }
            if (benAddr1.getVisibility() == View.VISIBLE && benAddr1.getText().isEmpty()){
                ProgressDialogFragment.showLoadingProgress(getFragmentManager(), null,
                        getString(R.string.pmt_step_2_ben_addr_required),
                        ProgressDialogFragment.ProgressDialogType.UserMessage);
                return false;
            }
            if (!validatePurposeOrCategoryLength(category.getText(), true)) {
                return false;
            }
            if (!validatePurposeOrCategoryLength(purpose.getText(), false)) {
                return false;
            }
        } else {
            if (pmtDetail1EditText.getText().length() <= 0) {
                ProgressDialogFragment.showLoadingProgress(getFragmentManager(), null,
                        getString(R.string.pmt_step4_trn_detail_not_enetred),
                        ProgressDialogFragment.ProgressDialogType.UserMessage);
                return false;
            }
        }
        return true;
    }

    private static String textOrNull(FloatLabelEditText editText) {
        // Empty fields become null, so optional values are stored as absent rather than as empty
        // text.
        return editText.getText().isEmpty() ? null : editText.getText();
    }

    @Override
    public void collectData(){
        paymentData.setPaymentDet1(pmtDetail1EditText.getText());
        paymentData.setPaymentDet2(textOrNull(pmtDetail2EditText));
        paymentData.setPaymentDet3(textOrNull(pmtDetail3EditText));
        paymentData.setPaymentDet4(textOrNull(pmtDetail4EditText));

        // A hidden field with text, such as the copied Latin name, is still written back. A hidden
        // empty field leaves the stored beneficiary value unchanged. isShown is also false when
        // the enclosing SWIFT block is hidden.
        if (benName.isShown() || !benName.getText().isEmpty()) {
            paymentData.setBenCustomer1(textOrNull(benName));
        }

        if (benAddr1.isShown() || !benAddr1.getText().isEmpty()) {
            paymentData.setBenCustomer2(textOrNull(benAddr1));
        }

        if (benAddr2.isShown() || !benAddr2.getText().isEmpty()) {
            paymentData.setBenCustomer3(textOrNull(benAddr2));
        }

        if  (category != null && !category.getText().isEmpty() && additionalInfo.isChecked()){
            // Codes are stored in upper case, so "ab12" becomes "AB12".
            paymentData.setCategory(category.getText().toUpperCase());
        }else {
            category = null;
            paymentData.setCategory(null);
        }

        if  (purpose != null && !purpose.getText().isEmpty() && additionalInfo.isChecked()){
            paymentData.setPurpose(purpose.getText().toUpperCase());
        }else {
            category = null;
            paymentData.setPurpose(null);
        }

        // For SWIFT the date row is hidden, so this stores the server date unless a date was
        // picked before.
        paymentData.setDateOfExecution(dateOfExecution);
    }

    @Override
    public UploadPaymentData getPaymentData() {
        return paymentData;
    }

    @Override
    public void onCheckedChanged(final PmtRadioListView listView, final KeyValuePairImpl keyValuePair) {

        //Pay Channel Selection
        if (payChannelList.equals(listView)) {
            paymentData.setPayChannel(keyValuePair.getKey());
            setPaymentSystemList();
        }

        //Payment System
        else if (paySystemList.equals(listView)){
            paymentData.setPaySystem(keyValuePair.getKey());
            // The optional note lines appear only for INST_PAYMENT on LOCAL_CL. Any other system
            // hides them and clears their stored values.
            if (paymentData.getPaySystem().equals("INST_PAYMENT") && paymentData.getPayChannel().equals("LOCAL_CL")) {
                blinkAddNotes();
            } else {
                hideBlinkNotes();
            }

        } else if (swiftExecutionList.equals(listView)) {
            paymentData.setExecutionType(keyValuePair.getKey());

        } else if (swiftChargeWhom.equals(listView)) {
            paymentData.setChargeWhom(keyValuePair.getKey());

        }
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // DatePicker and Calendar both number months from zero, so month is passed through
        // unchanged. The time of day stays that of the moment the date was picked.
        Calendar cal = Calendar.getInstance();
        cal.set(year, month, day);
        dateOfExecution = cal.getTime();
        executionDateButton.setText(FibUtilities.dateToShortDate(dateOfExecution));
    }
}
