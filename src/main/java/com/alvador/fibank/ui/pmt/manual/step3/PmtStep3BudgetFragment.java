/*
 * A single row, with a maximum of four, of a manual budget payment form. The fragment reads the
 * shared payment object from its arguments and shows the row's reasons, document type, document
 * and period dates, payment type and amount. After validation it writes those values back into the
 * row's budget entry. The row index comes from the payment's row position and chooses both the
 * layout and the heading. Adding a row pushes a new instance of this fragment with the next index,
 * while deleting a row trims the stored entries and pops back. Two REST requests fill the
 * payment-type list and the document-type spinner. Choices that are not read from view text go
 * first into a per-row scratch entry and reach the payment only in collectData, which callers run
 * after isDataValid passes.
 */
package com.alvador.fibank.ui.pmt.manual.step3;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alvador.fibank.ConfigBeans;
import com.alvador.fibank.R;
import com.alvador.fibank.data.ebank.KeyValuePairImpl;
import com.alvador.fibank.data.picklist.SytyPlMain;
import com.alvador.fibank.data.pmt.Enums;
import com.alvador.fibank.data.pmt.TypUplPayBudjTbl;
import com.alvador.fibank.data.pmt.UploadPaymentData;
import com.alvador.fibank.rest.RestManager;
import com.alvador.fibank.rest.exception.SpiceException;
import com.alvador.fibank.rest.request.BaseRequestListener;
import com.alvador.fibank.rest.request.ebank.GetDocTypeRequest;
import com.alvador.fibank.rest.request.ebank.GetPaymentTypeRequest;
import com.alvador.fibank.ui.BackPressedListener;
import com.alvador.fibank.ui.FibFragment;
import com.alvador.fibank.ui.budget.PaymentTypeResponseModel;
import com.alvador.fibank.ui.dlg.DatePickerFragment;
import com.alvador.fibank.ui.dlg.ProgressDialogFragment;
import com.alvador.fibank.ui.mtel_cards.common.DropDownListener;
import com.alvador.fibank.ui.pmt.IPmtFragment;
import com.alvador.fibank.ui.pmt.PmtUtilities;
import com.alvador.fibank.ui.pmt.manual.step4.PmtStep4BudgetDetailsFragment;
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

/**
 * Acts as its own listener for refresh, back press, clicks, picked dates and amount focus changes,
 * so each of those callbacks must tell its sources apart by id or by the state it keeps.
 */
public class PmtStep3BudgetFragment extends FibFragment implements SwipeRefreshLayout.OnRefreshListener,
		IPmtFragment, BackPressedListener, View.OnClickListener, DatePickerDialog.OnDateSetListener,
		View.OnFocusChangeListener {

	/**
	 * One tag is shared by all three date pickers, which lets onCreateView find a picker that the
	 * child fragment manager restored and hook it back to this fragment.
	 */
	private static final String DIALOG_TAG = "datePicker";
	/**
	 * Bundle key under which the window's soft input mode is saved across recreation.
	 */
	private static final String SOFT_INPUT_MODE = "soft_input_mode";

	private RefreshLayout refreshLayout;
	private TextView budgetPmtRow;
	private Button addNewRow;
	private View addNewRowIcon;
	private FloatLabelEditText pmtDetail1EditText;
	private FloatLabelEditText pmtDetail2EditText;
	private FloatLabelEditText pmtDocNumberEditText;
	private Spinner docTypeSpinner;
	private DropDownBtn docDatePickerFrom;
	private DropDownBtn peroidFromDatePickerFrom;
	private DropDownBtn peroidToDatePickerFrom;
	private FloatLabelEditText amountEditText;
	private TextView ccyRow;
	private CustomSpinnerAdapter docTypeAdapter;
	private DropDownBtn paymentTypeDropDown;
	/**
	 * Parallel to pmtTypeCode: the same index names the same payment type, with display text here
	 * and the bare code there.
	 */
	private List<KeyValuePairImpl> pmtType;
	private List<KeyValuePairImpl> pmtTypeCode;
	/**
	 * Hidden together with view_pmt and the drop-down when the payment type does not apply to the
	 * beneficiary account.
	 */
	private View pmt_type_disable;
	private View view_pmt;
	private TextView referenceTv;

	/**
	 * Shared payment object that moves from step to step through fragment arguments; every row
	 * writes into its own budget entry of it.
	 */
	private UploadPaymentData paymentData;
	/**
	 * A null date means the field was never picked or was cleared, and validation treats it as not
	 * entered.
	 */
	private Date docDateOfExecution;
	private Date periodFromDateOfExecution;
	private Date periodToDateOfExecution;
	/**
	 * Says which field the next picked date belongs to: 1 for the document date, 2 for the period
	 * start, 3 for the period end. It is set when a picker opens and read in onDateSet.
	 */
	private int datePickerID;
	/**
	 * Zero-based row index, from 0 to 3, that indexes both the payment's budget entries and
	 * budjInfoTemp.
	 */
	private int rowNumber;
	/**
	 * Window soft input mode in force before this fragment changed it, restored in onPause.
	 */
	private int softInputMode;
	private Button deleteNewRow;
	private View deleteNewRowIcon;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The arguments must hold the payment under PMT_OBJECT_KEY; the next line dereferences it
		// with no null check.
		paymentData = getArguments().getParcelable(PmtUtilities.PMT_OBJECT_KEY);
		rowNumber = paymentData.getRowPosition();
		// Starts this row with an empty scratch entry; the stored payment code and document type
		// reach it again only through updateUIFromPaymentData and the spinner's selection.
		budjInfoTemp[rowNumber] = new TypUplPayBudjTbl();

		// Saves the current entries, re-initializes the payment with a size of four, then puts
		// each saved entry back at its own index, so the earlier rows' data survives the re-init.
		budjInfoCopy = paymentData.getBudjInfo();
		paymentData.initBudjInfo(4);
		for (int row = 0; row < budjInfoCopy.length; row++) {
			paymentData.setBudjInfo(budjInfoCopy[row], row);
		}
		pmtType = new ArrayList<>();
		pmtTypeCode = new ArrayList<>();
		if (savedInstanceState != null) {
			// Reads the mode saved before recreation; onActivityCreated then reads the window's
			// current mode again.
			softInputMode = savedInstanceState.getInt(SOFT_INPUT_MODE);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			// A picker restored after recreation is a new object, so this fragment is set on it
			// again as the date listener.
			final DatePickerFragment datePickerFragment = (DatePickerFragment) getChildFragmentManager().findFragmentByTag(DIALOG_TAG);
			if (datePickerFragment != null) {
				datePickerFragment.setListener(this);
			}
		}
		// The row index picks one of four layouts; index 0 and any value other than 1 to 3 use the
		// first-row layout.
		switch (rowNumber){
			case 1:
				return inflater.inflate(R.layout.pmt_step3_budget_row2, container, false);
			case 2:
				return inflater.inflate(R.layout.pmt_step3_budget_row3, container, false);
			case 3:
				return inflater.inflate(R.layout.pmt_step3_budget_row4, container, false);
			default :
				return inflater.inflate(R.layout.pmt_step3_budget_row1, container, false);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Captured before the next lines replace it, so that onPause can put it back.
		softInputMode = getActivity().getWindow().getAttributes().softInputMode;
		// Asynchronous; PmtTypeRequestListener fills the payment-type list once the response
		// arrives.
		getPaymentType(paymentData.getBenAccount());
		getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		// Needs the view from onCreateView and creates docTypeAdapter, which the document-type
		// response later fills.
		bindViews(rowNumber);
		getDocType();
	}
	@Override
	public void onResume() {
		super.onResume();
		// Leaves the back stack when the payment holds too few entries for this row; for example,
		// row index 2 needs at least three entries.
		if (paymentData.getBudjInfo().length < rowNumber + 1 ) {
			getActivity().getSupportFragmentManager().popBackStack();
		}
	}
	@Override
	public void onStart() {
		super.onStart();
		// isDataLoaded is true here, so the else branch copies the stored row into the views; a
		// subclass that returns false shows the refresh indicator instead.
		if (!isDataLoaded()) {
			refreshLayout.setRefreshing(true);
		} else {
			dataIsLoaded();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Restores the mode captured in onActivityCreated, so other screens keep their own
		// keyboard behaviour.
		getActivity().getWindow().setSoftInputMode(softInputMode);
	}

	@Override
	public void onSaveInstanceState(final Bundle outState) {
		outState.putInt(SOFT_INPUT_MODE, softInputMode);
		super.onSaveInstanceState(outState);
	}

	@Override
	public boolean onBackPressed() {
		// On rows after the first, an incomplete stored entry makes this method ask before leaving
		// and consume the press (true); otherwise false lets the host handle back. Note that
		// isRowFull reads the stored entry, not the on-screen fields.
		if (rowNumber !=0 && !isRowFull()) {
			showWarningDialog();
			return true;
		}
		return false;
	}

	private void showWarningDialog() {

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		// The message takes the one-based row number; for example, row index 2 shows as row 3.
		builder.setMessage(String.format(getString(R.string.row_will_be_lost_msg),rowNumber + 1));
		builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// OK drops this row and later ones and pops back; Cancel only closes the dialog.
				goToPreviousRow();
				dialog.dismiss();
			}
		});
		builder.setNegativeButton(R.string.cancel, null);
		builder.create();

		builder.show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// Validates and collects into the payment without moving to another screen.
			case R.id.step_next_btn:
				hideSoftKeyboard();
				if (isDataValid())
					collectData();
				break;
			case R.id.deletebutget:
				// Clears the shown reference and the payment's rate code, then disables the
				// clicked view.
				referenceTv.setText(null);
				paymentData.setRateCode(null);
				v.setEnabled(false);
				break;

		}
	}


	@Override
	public void onDateSet(final DatePicker view, final int year, final int month, final int dayOfMonth) {
		// Only year, month and day are set; for the document date the hour, minute and second
		// stay those of the moment of picking, while the period dates start at midnight. The
		// month is zero-based, as Calendar uses it.
		Calendar docDate = Calendar.getInstance();
		docDate.set(year, month, dayOfMonth);
		Calendar periodFrom = Calendar.getInstance();
		periodFrom.clear();
		periodFrom.set(year, month, dayOfMonth);
		Calendar periodTo = Calendar.getInstance();
		periodTo.clear();
		periodTo.set(year, month, dayOfMonth);
				// All three pickers share this callback, so datePickerID decides which date and
				// button change; other values are ignored.
				switch (datePickerID){
			case 1:
				docDateOfExecution = docDate.getTime();
				docDatePickerFrom.setText(FibUtilities.dateToShortDate(docDateOfExecution));
				break;
			case 2:
				periodFromDateOfExecution = periodFrom.getTime();
				peroidFromDatePickerFrom.setText(FibUtilities.dateToShortDate(periodFromDateOfExecution));
				break;
			case 3:
				periodToDateOfExecution = periodTo.getTime();
				peroidToDatePickerFrom.setText(FibUtilities.dateToShortDate(periodToDateOfExecution));
				break;
		}
	}

	/**
	 * values and valuesCode must be parallel, with valuesCode at least as long, because a tap at
	 * index i reads both lists.
	 */
	public void showDropDown(final int titleId, final List<KeyValuePairImpl> values,
							 final List<KeyValuePairImpl> valuesCode, final DropDownListener listener) {
		// With a null or empty list, for example before payment types have loaded, no dialog
		// appears.
		if (values == null || values.size() == 0) {
			return;
		}
		final AlertDialog.Builder dlg = new AlertDialog.Builder(getActivity());
		dlg.setTitle(getString(titleId));
		CharSequence[] items = new CharSequence[values.size()];
		for (int i=0; i<values.size(); i++) {
			items[i] = values.get(i).getValue();
		}
		dlg.setItems(items, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(final DialogInterface dialog, final int i) {
				// The listener receives the bare code as its value; for the payment-type drop-down
				// that code becomes the button text instead of the long label.
				listener.onItemSelected(i, values.get(i).getKey(), valuesCode.get(i).getValue());
				// The choice is kept in the scratch entry, where isDataValid checks it and
				// collectData later copies it into the payment.
				budjInfoTemp[rowNumber].setPaymentCode(valuesCode.get(i).getValue());
			}
		});

		final AlertDialog d = dlg.create();
		d.show();
	}

	/**
	 * The parameter shadows the field of the same name and carries the same value.
	 */
	private void bindViews(int rowNumber) {
		View view = getView();
		switch (rowNumber){
			case 1:
				addRowContent(view, R.string.pmt_budget_pmt_row2);
				break;
			case 2:
				addRowContent(view, R.string.pmt_budget_pmt_row3);
				break;
			case 3:
				addRowContent(view, R.string.pmt_budget_pmt_row4);
				break;
			default :
				addRowContent(view, R.string.pmt_budget_pmt_row1);
		}
		// Customers on the new screen do not see the row heading, document type or period;
		// collectData and isDataValid skip those fields for them as well.
		if (ConfigBeans.getInstance().getSessionManager().getCurrentCust().isNewBudgetPaymentScreen()) {
			view.findViewById(R.id.pmt_budget_row_number_tv).setVisibility(View.GONE);
			view.findViewById(R.id.pmt_budget_doc_type_card_view).setVisibility(View.GONE);
			view.findViewById(R.id.pmt_period_card_view).setVisibility(View.GONE);
		}
		ProgressHorizontalBar phb = view.findViewById(R.id.progressBar);
		// The progress bar shows 0.67 for a TCP payment and 0.5 otherwise.
		if (paymentData != null && "TCP".equalsIgnoreCase(paymentData.getPaymentType())) {
			phb.setRate(0.67F);
		} else {
			phb.setRate(0.5F);
		}

		refreshLayout = (RefreshLayout) view.findViewById(R.id.refresh_layout);
		refreshLayout.setOnRefreshListener(this);
		if (!isDataLoaded()) {
			refreshLayout.setRefreshing(true);
		}

		// Only TCP payments show the buy/sell section.
		if ("TCP".equalsIgnoreCase(paymentData.getPaymentType())) {
			view.findViewById(R.id.buy_sell_container).setVisibility(View.VISIBLE);
		}
		view.findViewById(R.id.step_next_btn).setOnClickListener(this);
		referenceTv = view.findViewById(R.id.reference);
		addNewRow = (Button)view.findViewById(R.id.pmt_add_new_row_bt);
		addNewRowIcon = view.findViewById(R.id.pmt_add_new_row_bt_layout);
		// A new row opens only after this row validates and is collected, so the next fragment
		// receives the filled entry.
		addNewRow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(!isDataValid()){
					return;
				}
				collectData();
				goToNextRow();
			}
		});
		view.findViewById(R.id.pmt_next_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				goToNextScreen();
			}
		});
		deleteNewRow = (Button)view.findViewById(R.id.delete_row);
		deleteNewRowIcon = view.findViewById(R.id.delete_row_layout);
		// Shown by default, then hidden below where row rules or account type rule it out.
		deleteNewRow.setVisibility(View.VISIBLE);
		deleteNewRowIcon.setVisibility(View.VISIBLE);
		deleteNewRow.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				goToPreviousRow();
			}
		});
		// Adding and deleting rows only applies when the beneficiary or the remitter account is a
		// multiline budget account.
		if(!ValidationUtils.isBudgetMultiline(paymentData.getBenAccount())
				&& !ValidationUtils.isBudgetMultiline(paymentData.getRemAccount())){
			addNewRow.setVisibility(View.GONE);
			addNewRowIcon.setVisibility(View.GONE);
			deleteNewRow.setVisibility(View.GONE);
			deleteNewRowIcon.setVisibility(View.GONE);
		}else{
			// Add is offered on rows 0 to 2 and only when the payment's row number equals its row
			// position. On row index 3 it is hidden, since four rows is the limit.
			if(rowNumber!=3) {
				if (paymentData.getRowNumber() == paymentData.getRowPosition()) {
					addNewRow.setVisibility(View.VISIBLE);
					addNewRowIcon.setVisibility(View.VISIBLE);
				} else {
					addNewRow.setVisibility(View.GONE);
					addNewRowIcon.setVisibility(View.GONE);
				}
			}else{
				addNewRow.setVisibility(View.GONE);
				addNewRowIcon.setVisibility(View.GONE);
			}
			// Delete is offered on every row except the first, under the same row number and
			// position condition as add.
			if(rowNumber!=0){
				if (paymentData.getRowNumber() == paymentData.getRowPosition()) {
					deleteNewRow.setVisibility(View.VISIBLE);
					deleteNewRowIcon.setVisibility(View.VISIBLE);
				} else {
					deleteNewRow.setVisibility(View.GONE);
					deleteNewRowIcon.setVisibility(View.GONE);
				}
			}else{
				deleteNewRow.setVisibility(View.GONE);
				deleteNewRowIcon.setVisibility(View.GONE);
			}
		}

		// Runs last, so it hides add even where the checks above showed it.
		if(ConfigBeans.getInstance().getSessionManager().getCurrentCust().isNewBudgetPaymentScreen()) {
			addNewRow.setVisibility(View.GONE);
			addNewRowIcon.setVisibility(View.GONE);
		}
	}

	private Spinner makeSpinner(final CustomSpinnerAdapter adapter, final int viewIds, View view) {
		Spinner spinner = view.findViewById(viewIds);
		spinner.setAdapter(adapter);
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				KeyValuePairImpl item = (KeyValuePairImpl) parent.getItemAtPosition(position);
				// Each selection, including the placeholder at index 0, writes the item value into
				// the scratch entry; isDataValid rejects the placeholder text.
				budjInfoTemp[rowNumber].setDocType(item.getValue());
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		return spinner;
	}

	/**
	 * Returns the two reason fields and the document number field, in that order, and adds a
	 * DetailsValidator to both reason fields on every call.
	 */
	private FloatLabelEditText[] makeRow(View root) {
		FloatLabelEditText[] aFloatEditTexts = new FloatLabelEditText[3];

		View reasons = root.findViewById(R.id.pmt_butget_reasons); // Reasons
		View docType = root.findViewById(R.id.pmt_butget_doc_type_number);
		aFloatEditTexts[0] = (FloatLabelEditText) reasons.findViewById(R.id.reason);
		aFloatEditTexts[1] = (FloatLabelEditText) reasons.findViewById(R.id.reason_details);
		aFloatEditTexts[2] = (FloatLabelEditText) docType.findViewById(R.id.pmt_budget_doc_number);
		aFloatEditTexts[0].addTextChangedListener(new DetailsValidator(aFloatEditTexts[0]));
		aFloatEditTexts[1].addTextChangedListener(new DetailsValidator(aFloatEditTexts[1]));

		return aFloatEditTexts;
	}

	private void goToNextScreen() {
		// Steps run in order: validate, collect, reformat the shown amount, hide the keyboard,
		// switch. collectData parses the amount text before formatAmount changes it.
		if (!isDataValid()) {
			return;
		}
		collectData();
		formatAmount(amountEditText.getEditText());
		hideSoftKeyboard();
		goToDetailsStep();
	}

	/**
	 * top4 is the string resource for the row heading.
	 */
	private void addRowContent(final View root, int top4) {
		budgetPmtRow = (TextView) root.findViewById(R.id.pmt_budget_row_number_tv);
		budgetPmtRow.setText(top4);
		// makeRow runs three times here, so each reason field ends up with three DetailsValidator
		// listeners.
		pmtDetail1EditText = makeRow(root)[0];
		pmtDetail2EditText = makeRow(root)[1];
		pmtDocNumberEditText = makeRow(root)[2];
		view_pmt = root.findViewById(R.id.pmt_budget_row_pmt_type);
		pmt_type_disable = root.findViewById(R.id.type_pmt_tv);
		ccyRow = (TextView) root.findViewById(R.id.budget_currency);
		ccyRow.setText(R.string.pmt_step3_currency_pick_list);
		// Spinner items are shown through this template, with each item's value as its format
		// argument.
		docTypeAdapter = makeAdapter(R.string.pmt_step3_doc_type_pick_list);
		docTypeSpinner = makeSpinner(docTypeAdapter, R.id.doc_type, root);
		docDatePickerFrom = (DropDownBtn) root.findViewById(R.id.date_start);
		peroidFromDatePickerFrom = (DropDownBtn) root.findViewById(R.id.from_date);
		peroidToDatePickerFrom = (DropDownBtn) root.findViewById(R.id.to_date);
		paymentTypeDropDown = (DropDownBtn) root.findViewById(R.id.pmt_type_dropdown);

		// Each clear button puts the placeholder text back and nulls its date, which validation
		// then reads as not entered.
		root.findViewById(R.id.clear_doc_date_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				docDatePickerFrom.setText(getString(R.string.pmt_step3_doc_date_pick_list));
				docDateOfExecution = null;
			}
		});

		root.findViewById(R.id.clear_from_date_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				peroidFromDatePickerFrom.setText(getString(R.string.pmt_step3_period_from_date_pick_list));
				periodFromDateOfExecution= null;
			}
		});
		root.findViewById(R.id.clear_to_date_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				peroidToDatePickerFrom.setText(getString(R.string.pmt_step3_period_to_date_pick_list));
				periodToDateOfExecution= null;
			}
		});

		paymentTypeDropDown.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				// Opens the loaded payment types; the list is empty until the response arrives, or
				// when the type is hidden.
				showDropDown(R.string.pmt_step3_default_pmt_type_list, pmtType, pmtTypeCode, new DropDownListener() {
					@Override
					public void onItemSelected(final int position, final String key, final String value) {
						paymentTypeDropDown.setText(value);
					}
				});
			}
		});

		// Overridable so that a subclass can show a different initial text.
		setDropDownText(paymentTypeDropDown);
		// Placeholder only; onStart replaces it with the stored date when there is one.
		docDatePickerFrom.setText(getString(R.string.pmt_step3_doc_date_pick_list));
		docDatePickerFrom.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DatePickerFragment datePickerFragment = new DatePickerFragment();
				datePickerFragment.setListener(PmtStep3BudgetFragment.this);
				// Opens the picker at the date already chosen, if any.
				if (docDateOfExecution != null) {
					datePickerFragment.setInitDate(docDateOfExecution.getTime());
				}
				datePickerFragment.show(getChildFragmentManager(), DIALOG_TAG);
				// Set after show, which works because the date arrives only later, when the user
				// picks.
				datePickerID = 1;
			}
		});

		peroidFromDatePickerFrom.setText(getString(R.string.pmt_step3_period_from_date_pick_list));
		peroidFromDatePickerFrom.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DatePickerFragment datePickerFragment = new DatePickerFragment();
				datePickerFragment.setListener(PmtStep3BudgetFragment.this);
				if (periodFromDateOfExecution != null) {
					datePickerFragment.setInitDate(periodFromDateOfExecution.getTime());
				}
				datePickerFragment.show(getChildFragmentManager(), DIALOG_TAG);
				datePickerID = 2;
			}
		});

		peroidToDatePickerFrom.setText(getString(R.string.pmt_step3_period_to_date_pick_list));
		peroidToDatePickerFrom.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DatePickerFragment datePickerFragment = new DatePickerFragment();
				datePickerFragment.setListener(PmtStep3BudgetFragment.this);
				if (periodToDateOfExecution != null) {
					datePickerFragment.setInitDate(periodToDateOfExecution.getTime());
				}
				datePickerFragment.show(getChildFragmentManager(), DIALOG_TAG);
				datePickerID = 3;
			}
		});

		amountEditText = (FloatLabelEditText) root.findViewById(R.id.amount_edit_text);
		// Focus changes reformat the amount through onFocusChange.
		amountEditText.addOnFocusChangeListener(this);
		// Rejects further input once the amount already has two decimal digits
		amountEditText.setFilter(amountEditText.getEditText(), new InputFilter() {
			@Override
			public CharSequence filter(final CharSequence source, final int start, final int end,
									   final Spanned dest, final int dstart, final int dend) {
				// The split looks at the current text, and the insert position decides which side
				// of the point is edited. For "12.5" the tokens are ["12","5"] and input is
				// accepted; for "12.50" a character typed after the point is dropped, while one
				// typed before it is accepted. Deletions still work, since their replacement is
				// already empty.
				String [] tokens = dest.toString().split("\\.");
				if (tokens.length == 2 && tokens[1].length() >= 2 && dstart > dest.toString().indexOf('.')) {
					return "";
				}
				return null;
			}
		});
		// Passes 14 to InputValidator and adds no check of its own.
		amountEditText.addTextChangedListener(new AmountValidator(amountEditText));
		amountEditText.setOnClickListener(this);
	}



	protected void setDropDownText(DropDownBtn paymentTypeDropDown) {
		paymentTypeDropDown.setText(getString(R.string.pmt_step3_default_pmt_type_list));
	}

	private CustomSpinnerAdapter makeAdapter(final int stringId) {
		CustomSpinnerAdapter adapter = new CustomSpinnerAdapter(getActivity(), new ArrayList<KeyValuePairImpl>());
		adapter.setViewTextTranslator(new CustomSpinnerViewTranslator() {
			@Override
			public String getText(final KeyValuePairImpl keyValue) {
				// getString with an argument formats the template around the item value.
				return getString(stringId, keyValue.getValue());
			}
		});
		return adapter;
	}

	private void goToDetailsStep() {
		Bundle bundle = new Bundle();
		// The same payment object travels on to the details step.
		bundle.putParcelable(PmtUtilities.PMT_OBJECT_KEY, getPaymentData());
		final Fragment targetFragment = new PmtStep4BudgetDetailsFragment();
		targetFragment.setArguments(bundle);
		getSwitchContentListener().switchContent(targetFragment, true, PmtStep4BudgetDetailsFragment.class.getName());
	}

	private void goToNextRow() {
		Bundle bundle = new Bundle();
		// Sets both row number and position to the next index; the new fragment reads the position
		// as its rowNumber, and bindViews then treats it as the last row. For example, from row 0
		// both become 1.
		paymentData.setRowNumber(rowNumber+1);
		paymentData.setRowPosition(rowNumber+1);
		bundle.putParcelable(PmtUtilities.PMT_OBJECT_KEY, getPaymentData());
		final Fragment targetFragment = new PmtStep3BudgetFragment();
		targetFragment.setArguments(bundle);
		getSwitchContentListener().switchContent(targetFragment, true, PmtStep3BudgetFragment.class.getName());
	}

	private void goToPreviousRow() {
		Bundle bundle = new Bundle();
		// Both move back one, so the earlier fragment sees itself as the last row once more.
		paymentData.setRowNumber(rowNumber-1);
		paymentData.setRowPosition(rowNumber-1);
		bundle.putParcelable(PmtUtilities.PMT_OBJECT_KEY, getPaymentData());

		// Keeps only entries 0 through the new row number; for example, leaving row 2 keeps
		// entries 0 and 1 and drops the rest.
		budjInfoCopy = paymentData.getBudjInfo();
		paymentData.initBudjInfo(4);
		for (int row = 0; row <= (paymentData.getRowNumber()); row++) {
			paymentData.setBudjInfo(budjInfoCopy[row], row);
		}
		// Returns to the fragment instance of the previous row, which stays on the back stack.
		getActivity().getSupportFragmentManager().popBackStack();
	}

	@Override
	public void onRefresh() {

	}
	private void goToSummaryStep() {
		Bundle bundle = new Bundle();
		bundle.putParcelable(PmtUtilities.PMT_OBJECT_KEY, getPaymentData());
		final Fragment targetFragment = new PmtStep5SummaryFragment();
		targetFragment.setArguments(bundle);
		getSwitchContentListener().switchContent(targetFragment, true, PmtStep5SummaryFragment.class.getName());
	}
	/**
	 * Constructed in onActivityCreated, so getActivity is already set when the base constructor
	 * receives it.
	 */
	private class PmtTypeRequestListener extends BaseRequestListener<PaymentTypeResponseModel[]> {
		public PmtTypeRequestListener() {
			super(getActivity(), null);
		}

		@Override
		public void onRequestSuccess(final PaymentTypeResponseModel[] responseModel) {
			super.onRequestSuccess(responseModel);
			setPmtTypeSpinnerData(responseModel);
		}

		@Override
		public void onRequestFailure(final SpiceException spiceException) {
			super.onRequestFailure(spiceException);
			// Stops the refresh indicator so that the screen does not stay busy after an error.
			refreshLayout.setRefreshing(false);
		}
	}

	private class DocTypeRequestListener extends BaseRequestListener<SytyPlMain[]> {
		public DocTypeRequestListener() {
			super(getActivity(), null);
		}

		@Override
		public void onRequestSuccess(final SytyPlMain[] result) {
			super.onRequestSuccess(result);
			setDocTypeSpinnerData(result);
			// Once the spinner is filled, reselects the stored document type. The stored value is
			// a single character from collectData, so the first item, in adapter order with the
			// placeholder included, whose value contains it wins.
			if (getPaymentData() != null && getPaymentData().getBudjInfo() != null && getPaymentData().getBudjInfo().length >= rowNumber + 1
					&& getPaymentData().getBudjInfo(rowNumber).getDocType() != null) {
				for (int docType = 0; docType < docTypeAdapter.getCount(); docType++) {
					if (docTypeAdapter.getItem(docType).getValue() != null
							&& docTypeAdapter.getItem(docType).getValue().contains(getPaymentData().getBudjInfo(rowNumber).getDocType())) {
						docTypeSpinner.setSelection(docType);
						break;
					}
				}
			}
		}

		@Override
		public void onRequestFailure(final SpiceException spiceException) {
			super.onRequestFailure(spiceException);
			refreshLayout.setRefreshing(false);
		}
	}

	private void setPmtTypeSpinnerData(PaymentTypeResponseModel[] result) {
		// The list is only built when the beneficiary account needs a payment type; otherwise the
		// three type views are hidden and isDataValid skips the check.
		if (paymentData.shouldShowPaymentType(paymentData.getBenAccount())) {
			pmtType.clear();
			pmtTypeCode.clear();
			for (PaymentTypeResponseModel paymentType : result) {
				// Each label reads as the code, type name and category name joined by " - ", with
				// a line break on both sides.
				pmtType.add(new KeyValuePairImpl(null, "\n".concat(paymentType.getPaymentType().concat(" - ").concat(paymentType.getTypeName().concat(" - ").concat(paymentType.getCategoryName().concat("\n"))))));
				pmtTypeCode.add(new KeyValuePairImpl(null, paymentType.getPaymentType()));
			}
		} else {
			view_pmt.setVisibility(View.GONE);
			pmt_type_disable.setVisibility(View.GONE);
			paymentTypeDropDown.findViewById(R.id.pmt_type_dropdown).setVisibility(View.GONE);
		}
	}

	/**
	 * Asynchronous; the response goes to PmtTypeRequestListener.
	 */
	private void getPaymentType(String account) {
		GetPaymentTypeRequest request = new GetPaymentTypeRequest(account);
		RestManager.execute(request, new PmtTypeRequestListener());
	}
	private void getDocType() {
		GetDocTypeRequest request = new GetDocTypeRequest();
		RestManager.execute(request, new DocTypeRequestListener());
	}

	/**
	 * Always true here; onStart and bindViews use it to decide whether to show the refresh
	 * indicator.
	 */
	protected boolean isDataLoaded() {
		return true;
	}

	@Override
	public void onFocusChange(final View view, final boolean focused) {
		// Formats on both gaining and losing focus; text that is not numeric stays as typed.
		formatAmount((EditText) view);
	}

	private void setDocTypeSpinnerData(SytyPlMain[] result) {
		// Rebuilds the list: the placeholder goes at index 0, then every value of each returned
		// list in order.
		docTypeAdapter.clear();
		docTypeAdapter.add(new KeyValuePairImpl(null, getString(R.string.pmt_step3_default_doc_type_list)));
		for (SytyPlMain codeList : result) {
			docTypeAdapter.addAll(codeList.getVals());
		}
		docTypeAdapter.notifyDataSetChanged();
	}

	private void dataIsLoaded() {
		updateUIFromPaymentData();
	}

	private void updateUIFromPaymentData() {
		// The local variable shadows the field but holds the same object, since getPaymentData
		// returns the field.
		UploadPaymentData paymentData = getPaymentData();
		if (getPaymentData() != null && paymentData.getBudjInfo() != null) {
			// Only a row that exists in the payment is shown; otherwise the views keep their
			// placeholders.
			if(paymentData.getBudjInfo().length >= rowNumber + 1){
				if(paymentData.getBudjInfo(rowNumber).getPaymentDet1() != null) {
					pmtDetail1EditText.setText(paymentData.getBudjInfo(rowNumber).getPaymentDet1());
				}
				if(paymentData.getBudjInfo(rowNumber).getPaymentDet2() != null) {
					pmtDetail2EditText.setText(paymentData.getBudjInfo(rowNumber).getPaymentDet2());
				}
				if(paymentData.getBudjInfo(rowNumber).getDocNumber() != null) {
					pmtDocNumberEditText.setText(paymentData.getBudjInfo(rowNumber).getDocNumber());
				}
				// Each date shows the placeholder when null and the short form when set, and a set
				// date is copied into the field that validation and collectData read.
				if(this.paymentData.getBudjInfo(rowNumber).getDocDate() == null) {
					docDatePickerFrom.setText(getString(R.string.pmt_step3_doc_date_pick_list));
				} else {
					docDatePickerFrom.setText(FibUtilities.dateToShortDate(this.paymentData.getBudjInfo(rowNumber).getDocDate()));
				}
				if(this.paymentData.getBudjInfo(rowNumber).getDocDate() != null){
					docDateOfExecution = this.paymentData.getBudjInfo(rowNumber).getDocDate();
				}
				if(this.paymentData.getBudjInfo(rowNumber).getFromDate() == null) {
					peroidFromDatePickerFrom.setText(getString(R.string.pmt_step3_period_from_date_pick_list));
				} else {
					peroidFromDatePickerFrom.setText(FibUtilities.dateToShortDate(this.paymentData.getBudjInfo(rowNumber).getFromDate()));
				}
				if(this.paymentData.getBudjInfo(rowNumber).getFromDate() != null){
					periodFromDateOfExecution = this.paymentData.getBudjInfo(rowNumber).getFromDate();
				}
				if(this.paymentData.getBudjInfo(rowNumber).getToDate() == null) {
					peroidToDatePickerFrom.setText(getString(R.string.pmt_step3_period_to_date_pick_list));
				} else {
					peroidToDatePickerFrom.setText(FibUtilities.dateToShortDate(this.paymentData.getBudjInfo(rowNumber).getToDate()));
				}
				if(this.paymentData.getBudjInfo(rowNumber).getToDate() != null){
					periodToDateOfExecution = this.paymentData.getBudjInfo(rowNumber).getToDate();
				}
				// Copying the stored code into the scratch entry lets the row pass validation
				// without the user picking the type again.
				if(paymentData.getBudjInfo(rowNumber).getPaymentCode() != null) {
					budjInfoTemp[rowNumber].setPaymentCode(paymentData.getBudjInfo(rowNumber).getPaymentCode());
					paymentTypeDropDown.setText(paymentData.getBudjInfo(rowNumber).getPaymentCode());
				}
				// Only a positive stored amount is shown, so a null or zero amount leaves the
				// field unchanged.
				if((getPaymentData().getBudjInfo(rowNumber).getAmount() != null) && (getPaymentData().getBudjInfo(rowNumber).getAmount()>0 )) {
					amountEditText.setText(FibUtilities.getInputNumberFormat(getPaymentData().getBudjInfo(rowNumber).getAmount()));
				}
			}
		}
	}

	/**
	 * Scratch entry per row for choices not read from view text (payment code and document type),
	 * with four slots indexed by rowNumber.
	 */
	private final TypUplPayBudjTbl budjInfoTemp[] = new TypUplPayBudjTbl[4];
	/**
	 * Holds the entries while the payment's budget array is re-initialized in onCreate and
	 * goToPreviousRow.
	 */
	private TypUplPayBudjTbl budjInfoCopy[] = new TypUplPayBudjTbl[4];

	@Override
	public void collectData() {


		// Every budget row sets the same fixed type, currency and local clearing channel on the
		// payment.
		paymentData.setPaymentType("BP");
		paymentData.setCcy("BGN");
		paymentData.setPayChannelType(Enums.PayChannel.LocalClearing);
		paymentData.setPayChannel("LOCAL_CL");
		paymentData.getBudjInfo(rowNumber).setPaymentCode(budjInfoTemp[rowNumber].getPaymentCode());
		// Parses the raw amount text; validateData has already required it to be numeric, and a
		// text that fails to parse throws NumberFormatException.
		paymentData.getBudjInfo(this.rowNumber).setAmount(Double.parseDouble(amountEditText.getText()));

		if(!ConfigBeans.getInstance().getSessionManager().getCurrentCust().isNewBudgetPaymentScreen()) {
			// Only the first character of the chosen document type is stored; a value that starts
			// with "9" is stored as "9".
			paymentData.getBudjInfo(this.rowNumber).setDocType(budjInfoTemp[rowNumber].getDocType().substring(0, 1));
			paymentData.getBudjInfo(this.rowNumber).setDocNumber(pmtDocNumberEditText.getText());
			// Dates are stored as picked and may be null when validation allowed them to be
			// missing.
			paymentData.getBudjInfo(this.rowNumber).setDocDate(docDateOfExecution);
			paymentData.getBudjInfo(this.rowNumber).setFromDate(periodFromDateOfExecution);
			paymentData.getBudjInfo(this.rowNumber).setToDate(periodToDateOfExecution);
		}
		paymentData.getBudjInfo(this.rowNumber).setPaymentDet1(pmtDetail1EditText.getText());
		// An empty second reason is not written, so any value already stored there stays.
		if(!pmtDetail2EditText.getText().isEmpty()) {
			paymentData.getBudjInfo(this.rowNumber).setPaymentDet2(pmtDetail2EditText.getText());
		}

	}

	@Override
	public boolean isDataValid() {
		// Each check shows its own user message and returns at the first failure, so their order
		// decides which message the user sees.
		if (paymentData.shouldShowPaymentType(paymentData.getBenAccount())) {
			// A missing, empty or placeholder payment code fails whenever the type applies to the
			// beneficiary account.
			if (budjInfoTemp[rowNumber].getPaymentCode() == null || budjInfoTemp[rowNumber].getPaymentCode().equals(getString(R.string.pmt_step3_default_pmt_type_list)) || budjInfoTemp[rowNumber].getPaymentCode().length() <= 0) {
				ProgressDialogFragment.showLoadingProgress(getFragmentManager(), null, getString(R.string.pmt_step3_pmt_type_not_eneterd),
						ProgressDialogFragment.ProgressDialogType.UserMessage);
				return false;
			}
		}
		if (pmtDetail1EditText.getText() == null || pmtDetail1EditText.getText().length() <= 0) {
			ProgressDialogFragment.showLoadingProgress(getFragmentManager(), null, getString(R.string.pmt_step4_trn_detail_not_enetred),
					ProgressDialogFragment.ProgressDialogType.UserMessage);
			return false;
		} else if (!validateInputDet(pmtDetail1EditText.getText())) {
			return false;
		}
		if(!ConfigBeans.getInstance().getSessionManager().getCurrentCust().isNewBudgetPaymentScreen()) {
			// A document type is required on the old screen, and the placeholder text does not
			// count as one.
			if (budjInfoTemp[rowNumber].getDocType() == null || budjInfoTemp[rowNumber].getDocType().equals(getString(R.string.pmt_step3_default_doc_type_list)) || budjInfoTemp[rowNumber].getDocType().length() <= 0) {
				ProgressDialogFragment.showLoadingProgress(getFragmentManager(), null, getString(R.string.pmt_step3_pmt_doc_type_not_enterd),
						ProgressDialogFragment.ProgressDialogType.UserMessage);
				return false;
			}
			// Period dates are checked when they are mandatory for the type's first character and
			// account and one is missing, or when the type starts with "9" and exactly one of them
			// is set.
			if (ValidationUtils.isPeriodMandatory(budjInfoTemp[rowNumber].getDocType().substring(0, 1), paymentData.getBenAccount())
					&& (periodFromDateOfExecution == null || periodToDateOfExecution == null) ||
					budjInfoTemp[rowNumber].getDocType().startsWith("9")
							&& (periodFromDateOfExecution == null && periodToDateOfExecution != null
							|| periodFromDateOfExecution != null && periodToDateOfExecution == null)) {

				if (periodFromDateOfExecution == null) {
					ProgressDialogFragment.showLoadingProgress(getFragmentManager(), null, getString(R.string.pmt_step3_pmt_from_date_not_enterd),
							ProgressDialogFragment.ProgressDialogType.UserMessage);
					return false;
				}
				if (periodToDateOfExecution == null) {
					ProgressDialogFragment.showLoadingProgress(getFragmentManager(), null, getString(R.string.pmt_step3_pmt_to_date_not_enterd),
							ProgressDialogFragment.ProgressDialogType.UserMessage);
					return false;
				}
				// after is strict, so equal start and end dates pass.
				if (periodFromDateOfExecution.after(periodToDateOfExecution)) {
					ProgressDialogFragment.showLoadingProgress(getFragmentManager(), null, getString(R.string.pmt_step3_pmt_from_to_date_invalid),
							ProgressDialogFragment.ProgressDialogType.UserMessage);
					return false;
				}
			}

			// Whenever both dates are set, start must not be later than end, even when the period
			// is optional.
			if (periodToDateOfExecution != null && periodFromDateOfExecution != null) {
				if (periodFromDateOfExecution.after(periodToDateOfExecution)) {
					ProgressDialogFragment.showLoadingProgress(getFragmentManager(), null, getString(R.string.pmt_step3_pmt_from_to_date_invalid),
							ProgressDialogFragment.ProgressDialogType.UserMessage);
					return false;
				}
			}

			// Document date and number must be both present or both absent, and both are required
			// when the type's first character makes them mandatory. For example, a date with an
			// empty number fails.
			if (ValidationUtils.isDocDateNumberMandatory(budjInfoTemp[rowNumber].getDocType().substring(0, 1))
					&& (docDateOfExecution == null || pmtDocNumberEditText.getText() == null || pmtDocNumberEditText.getText().equals(""))
					|| (docDateOfExecution != null && (pmtDocNumberEditText.getText() == null || pmtDocNumberEditText.getText().equals("")))
					|| (docDateOfExecution == null && pmtDocNumberEditText.getText() != null && !pmtDocNumberEditText.getText().equals(""))) {
				ProgressDialogFragment.showLoadingProgress(getFragmentManager(), null, getString(R.string.pmt_step3_pmt_doc_date_number_not_entered),
						ProgressDialogFragment.ProgressDialogType.UserMessage);
				return false;
			}
			// A non-empty number must also pass the format check in ValidationUtils.
			if (pmtDocNumberEditText.getText() != null && !pmtDocNumberEditText.getText().equals("")) {
				if (!ValidationUtils.validateDocNumber(pmtDocNumberEditText.getText())) {
					ProgressDialogFragment.showLoadingProgress(getFragmentManager(), null, getString(R.string.pmt_step3_pmt_doc_number_not_valid),
							ProgressDialogFragment.ProgressDialogType.UserMessage);
					return false;
				}
			}
		}
		// The amount is checked last, for every customer.
		if (!validateData()) {
			return false;
		}
		return true;

	}


	/**
	 * Uses the same rules as isDataValid but reads the stored entry, shows no messages and does
	 * not check the amount or text formats. Unlike isDataValid, it checks the document type for
	 * every customer.
	 */
	public boolean isRowFull() {
		TypUplPayBudjTbl check=paymentData.getBudjInfo(rowNumber);
		if(check==null){
			return false;
		}
		if (paymentData.shouldShowPaymentType(paymentData.getBenAccount())) {
			if (paymentData.getBudjInfo(rowNumber).getPaymentCode() == null ||
					paymentData.getBudjInfo(rowNumber).getPaymentCode().equals(getString(R.string.pmt_step3_default_pmt_type_list))
					|| paymentData.getBudjInfo(rowNumber).getPaymentCode().length() <= 0) {
				return false;
			}
		}
		if (paymentData.getBudjInfo(rowNumber).getPaymentDet1() != null && paymentData.getBudjInfo(rowNumber).getPaymentDet1().length() > 0) {
			if(paymentData.getBudjInfo(rowNumber).getDocType() != null
					&& !paymentData.getBudjInfo(rowNumber).getDocType().equals(getString(R.string.pmt_step3_default_doc_type_list))
					&& paymentData.getBudjInfo(rowNumber).getDocType().length() > 0) {
				if (ValidationUtils.isPeriodMandatory(paymentData.getBudjInfo(rowNumber).getDocType().substring(0, 1), paymentData.getBenAccount())
						&& (paymentData.getBudjInfo(rowNumber).getFromDate() == null || paymentData.getBudjInfo(rowNumber).getToDate() == null) ||
						paymentData.getBudjInfo(rowNumber).getDocType().startsWith("9") &&
								(paymentData.getBudjInfo(rowNumber).getFromDate() == null && paymentData.getBudjInfo(rowNumber).getToDate() != null ||
								paymentData.getBudjInfo(rowNumber).getFromDate() != null && paymentData.getBudjInfo(rowNumber).getToDate() == null)) {
					if (paymentData.getBudjInfo(rowNumber).getFromDate() == null) {
						return false;
					}
					if (paymentData.getBudjInfo(rowNumber).getToDate() == null) {
						return false;
					}
					if (paymentData.getBudjInfo(rowNumber).getFromDate().after(paymentData.getBudjInfo(rowNumber).getToDate())) {
						return false;
					}
				}
				if (ValidationUtils.isDocDateNumberMandatory(paymentData.getBudjInfo(rowNumber).getDocType().substring(0, 1)) &&
						(paymentData.getBudjInfo(rowNumber).getDocDate() == null || paymentData.getBudjInfo(rowNumber).getDocNumber() == null
								|| paymentData.getBudjInfo(rowNumber).getDocNumber().equals(""))
						|| (paymentData.getBudjInfo(rowNumber).getDocDate() != null
								&& (paymentData.getBudjInfo(rowNumber).getDocNumber() == null || paymentData.getBudjInfo(rowNumber).getDocNumber().equals("")))
						|| (paymentData.getBudjInfo(rowNumber).getDocDate() == null && paymentData.getBudjInfo(rowNumber).getDocNumber() != null
								&& !paymentData.getBudjInfo(rowNumber).getDocNumber().equals(""))) {
					return false;
				}
			}else{
				return false;
			}

		}else{
			return false;
		}
		return true;
	}

	private boolean validateData() {
		// An empty amount, or text that FibUtilities.isNumeric rejects, fails with one message.
		if ((amountEditText.getText().length() == 0) || !(FibUtilities.isNumeric(amountEditText.getText()))) {
			ProgressDialogFragment.showLoadingProgress(getFragmentManager(), null, getString(R.string.pmt_step3_amt_not_eneterd),
					ProgressDialogFragment.ProgressDialogType.UserMessage);
			return false;
		}
		return true;
	}

	@Override
	public UploadPaymentData getPaymentData() {
		return paymentData;
	}

	private void formatAmount(EditText text) {
		String temp = text.getText().toString();
		// Text that is not numeric stays as typed, so the user can still fix it.
		if (!FibUtilities.isNumeric(temp)) {
			return;
		}

		// setText here fires the amount's text watchers again with the formatted value.
		text.setText(FibUtilities.getInputNumberFormat(Double.parseDouble(temp)));
	}

	@Override
	protected String getTitle() {
		// TCP payments use the currency exchange title.
		if ("TCP".equalsIgnoreCase(paymentData.getPaymentType())) {
			return getString(R.string.title_currency_exchange);
		} else {
			return getString(R.string.pmt_title);
		}
	}

	public class DetailsValidator extends InputValidator {

		public DetailsValidator(final FloatLabelEditText view) {
			// Passes 35 to InputValidator, the same number validateInputDet uses as the maximum
			// length.
			super(view, 35);
		}

		@Override
		public String validateInput(final String text) {
			// Returns null when the text is valid and an error message otherwise, from the outer
			// validateInput.
			return PmtStep3BudgetFragment.this.validateInput(text);
		}
	}



	protected class AmountValidator extends InputValidator {
		public AmountValidator(final FloatLabelEditText view) {
			super(view, 14);
		}
	}
	private String validateInput(final String text) {
		// The first character must be a Latin letter, a basic Cyrillic letter in U+0410 to U+044F,
		// or a digit; the rest may also hold the listed punctuation and spaces. Text starting with
		// a space, and empty text, fail, while "A1-b" passes.
		final String NAME_REGEX = "^[A-Za-z\u0410-\u042F\u0430-\u044F0-9][A-Za-z\u0410-\u042F\u0430-\u044F0-9!'`\"#%&\\(\\)\\*\\+,-\\.\\/:;=\\?\\@{} ]{0,}$";
		if (!ValidationUtils.match(text, NAME_REGEX)) {
			return getString(R.string.basis_note_not_allowed_symbol);
		} else {
			return null;
		}
	}
	private boolean validateInputDet(String text) {
		// Same pattern as validateInput, followed by a length of 2 to 35 characters, checked in
		// the order pattern, maximum, minimum. For example, "A" passes the pattern but fails the
		// minimum.
		final String NAME_REGEX =  "^[A-Za-z\u0410-\u042F\u0430-\u044F0-9][A-Za-z\u0410-\u042F\u0430-\u044F0-9!'`\"#%&\\(\\)\\*\\+,-\\.\\/:;=\\?\\@{} ]{0,}$";
		if (!ValidationUtils.match(text, NAME_REGEX)) {
			ProgressDialogFragment.showLoadingProgress(getFragmentManager(), null, getString(R.string.pmt_step3_det_validation_bisera),
					ProgressDialogFragment.ProgressDialogType.UserMessage);
			return false;
		}
		if (text.length() > 35 ) {
			ProgressDialogFragment.showLoadingProgress(getFragmentManager(), null, getString(R.string.pmt_step3_det_validation_max),
					ProgressDialogFragment.ProgressDialogType.UserMessage);
			return false;
		}
		if (text.length() < 2 ) {
			ProgressDialogFragment.showLoadingProgress(getFragmentManager(), null, getString(R.string.pmt_step3_det_validation_min),
					ProgressDialogFragment.ProgressDialogType.UserMessage);
			return false;
		}
		return true;
	}
}
