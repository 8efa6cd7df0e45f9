/*
 * Drives the amount-and-narrative step of a cash desk deposit or withdrawal: currency, amount,
 * narrative, an optional negotiated rate, and for large withdrawals an office date and terms. A
 * CashDeskUserRequestForm read from the arguments is the shared state. Handlers write into it, and
 * the next step receives it under the same "reqModel" key. Amount, currency, charge and rate
 * changes send CashDeskValidateRequest, whose listener fills the charge, rate and net rows, shows
 * a correction dialog, or, after Next, opens CashDeskOfficeChoiceStep. The large-withdrawal screen
 * first goes through a date request, an available-amount check and a terms dialog.
 */
package com.alvador.fibank.ui.cashbranch.steps

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.data.ebank.KeyValuePairImpl
import com.alvador.fibank.data.picklist.SytyPlMain
import com.alvador.fibank.data.pmt.RateNegotiation
import com.alvador.fibank.data.query.custbal.BalCustAcc
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.CashDeskAvailableAmount
import com.alvador.fibank.rest.request.ebank.CashDeskValidateRequest
import com.alvador.fibank.rest.request.ebank.GetDateCashDeskRequest
import com.alvador.fibank.rest.request.ebank.GetPicklistRequest
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.cashbranch.adapters.CashBranchCcyAdapter
import com.alvador.fibank.ui.cashbranch.bindingModel.CashDeskUserRequestForm
import com.alvador.fibank.ui.cashbranch.responseModel.CashDeskAmountResponseModel
import com.alvador.fibank.ui.cashbranch.responseModel.CashDeskAvailableAmountResponseModel
import com.alvador.fibank.ui.cashbranch.responseModel.CashDeskDateResponseModel
import com.alvador.fibank.ui.cashbranch.util.CashBranchDataProvider
import com.alvador.fibank.ui.cashbranch.util.CashDeskAmountAndNarrativeScrollView
import com.alvador.fibank.ui.cashbranch.util.CashDeskScreenType
import com.alvador.fibank.ui.cashbranch.util.ComponentsUtils
import com.alvador.fibank.ui.cashbranch.util.listener.AmountEditTextOnEditorListener
import com.alvador.fibank.ui.cashbranch.util.listener.NarrativeEditTextOnEditorListener
import com.alvador.fibank.ui.cashbranch.util.watcher.AmountEditTextWatcher
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.pmt.rateNegotiation.RateNegotiationsFragment
import com.alvador.fibank.util.FibUtilities
import com.alvador.fibank.util.Utils
import com.google.android.material.bottomnavigation.BottomNavigationView

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Fragment that acts as its own click, currency-item, amount-completion and checkbox listener, so
 * most input ends in one of its overrides rather than in separate handler objects.
 */
class CashDeskAmountAndNarrativeStep : FibFragment(), View.OnClickListener,
    CashBranchCcyAdapter.ItemClickListener,
    AmountEditTextOnEditorListener.OnUserInputCompletedListener,
    CompoundButton.OnCheckedChangeListener {

    private lateinit var amountEt: EditText
    private lateinit var adapter: CashBranchCcyAdapter
    /**
     * Filled from the first picklist returned to GetPickListRequestListener; bindViewsWithData
     * hands this same list instance to the adapter.
     */
    private var ccyList: ArrayList<KeyValuePairImpl> = ArrayList()
    private lateinit var recyclerView: RecyclerView
    /**
     * Toggle state for the currency drop-down; showCcyDropDown flips it, and onCurrencyItemClick
     * forces it back to false so the next tap opens the list again.
     */
    private var isCurrencyDropDownMenuVisible = false
    /**
     * Shared request state for the whole flow. It must come from the "reqModel" argument,
     * otherwise the first access throws because the lateinit property was never set.
     */
    private lateinit var userForm: CashDeskUserRequestForm
    private lateinit var narrativeEditText: EditText
    private lateinit var narrativeExtraEditText: EditText
    /**
     * True only while a validation started by the Next button is in flight.
     * ValidationAmountListener uses it to choose between updating the rows and moving to the
     * office choice step, and resets it after every outcome except a plain row update.
     */
    private var isNextBtnClicked: Boolean = false
    private lateinit var rateNegotiationView: View
    private lateinit var rateNegotiationCheckBox: CheckBox
    private lateinit var rateContainer: View
    private lateinit var rateClear: View
    private lateinit var rateSelect: View
    private lateinit var referenceTv: TextView
    /**
     * Allowed office-date range from CashDeskRequestTypeListener; both stay null until that
     * response arrives, and the date picker applies only the bounds that are set.
     */
    private var minDate: Date? = null
    private var maxDate: Date? = null
    /**
     * Currency of the chosen account, from the arguments or the single-card case;
     * setNegotiatedRateView compares it with the chosen currency to decide whether a negotiated
     * rate applies.
     */
    private var accountCurrency: String? = null
    /**
     * Last message from the available-amount request; an empty or null value lets the large
     * withdrawal proceed.
     */
    private var availableAmounMsg: String? = ""

    companion object {
        /**
         * Request code for the rate negotiation screen; onActivityResult accepts a rate code only
         * under this value.
         */
        const val RATE_CODE_REQUEST = 119
        /**
         * Amount threshold for the large-withdrawal date: an amount of 30000 or more pushes the
         * default office date one extra day ahead.
         */
        const val WITHDRAW_OVER_5K_MAX_AMOUNT = 30000
        /**
         * Server hour from which the large-withdrawal date also moves one extra day; 15:00 and
         * later count, 14:59 does not.
         */
        const val WITHDRAW_OVER_5K_MAX_HOUR = 15
    }

    /**
     * initData runs first because it creates the adapter, which the picklist response from
     * loadData fills through bindViewsWithData.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
        loadData()
    }

    /**
     * The toolbar is configured on every resume, so it is set again each time this step becomes
     * active.
     */
    override fun onResume() {
        super.onResume()
        this.setUpToolbar()
    }

    /**
     * The adapter starts empty and gets the currencies later from the picklist response.
     */
    private fun initData() {
        adapter = CashBranchCcyAdapter(ArrayList())

        if (arguments != null) {
            // Throws if the arguments lack a "reqModel" form, because of the !! on the parcelable.
            userForm = arguments?.getParcelable<CashDeskUserRequestForm>("reqModel")!!
            accountCurrency = arguments?.getString("account_currency", null)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.cash_desk_amount_and_narrative_step_view, container, false)

    /**
     * Order matters. bindView installs the listeners and may send a validation request. The
     * single-card step may then fill the account. setEditTextValue overwrites the narrative with a
     * fixed text on four screen types, and tryHardcodeData restores a saved amount and currency
     * last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCustomScrollView()
        bindView(view)
        trySetAndShowSingleCard(view)

        setEditTextValue(view)
        tryHardcodeData(view)
    }

    /**
     * Gives the custom scroll view the hosting activity and this fragment as a listener; it needs
     * the view to exist, so it runs only from onViewCreated.
     */
    private fun setCustomScrollView() {
        val customScrollView =
            requireView().findViewById<View>(R.id.cash_desk_amount_or_narrative_scroll_view) as CashDeskAmountAndNarrativeScrollView
        customScrollView.setActivity(activity as Activity)
        customScrollView.addListener(this)
    }

    /**
     * Stores the tapped currency and collapses the list by shrinking the RecyclerView to zero
     * size. With an amount present, screens other than the large withdrawal drop any rate code and
     * revalidate. The rate section is then re-evaluated, and the large-withdrawal screen validates
     * through checkIfItIsWithdrawOver5000.
     */
    override fun onCurrencyItemClick(view: View, position: Int) {
        val item: String = adapter.allCcy[position].key.toString()
        requireView().findViewById<TextView>(R.id.ccy_selected_tv).text = item
        isCurrencyDropDownMenuVisible = false
        ComponentsUtils.setRvLayoutParams(0, 0, 0.0f, recyclerView)
        // The form takes its currency back from the label, so the label and the form hold the same
        // code.
        userForm.ccy = requireView().findViewById<TextView>(R.id.ccy_selected_tv).text.toString()

        if (!userForm.amount.isNullOrBlank()) {

            if (userForm.screen != CashDeskScreenType.WITHDRAW_OVER_5000_SCREEN) {
                changeRateContainerVisibilityAndExecuteRequest(false)
            }


        }
        setNegotiatedRateView()

        checkIfItIsWithdrawOver5000()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.select_btn_rate -> {
                hideSoftKeyboard()
                if (validateAmount()) {
                    val rateNegotiation = RateNegotiation()
                    rateNegotiation.amount = amountEt.text.toString().toDouble()
                    rateNegotiation.status = "SP"
                    // Deposit screens sell the chosen cash currency for the account currency. For
                    // example, a EUR cash deposit to a BGN account gives sellCcy EUR and buyCcy
                    // BGN.
                    if (userForm.screen == CashDeskScreenType.DEPOSIT_AT_CASH_DESK_SCREEN || userForm.screen == CashDeskScreenType.DEPOSIT_ON_CREDIT_CARD_SCREEN || userForm.screen == CashDeskScreenType.DEPOSIT_AT_CASH_DESK_LOAN_SCREEN) {
                        rateNegotiation.sellCcy = userForm.ccy!!
                        rateNegotiation.buyCcy = accountCurrency!!
                        rateNegotiation.sellBuy = "S"
                    }
                    // For small withdrawals the direction is reversed: the account currency is
                    // sold and the chosen cash currency bought. Other screens leave the direction
                    // fields unset.
                    if (userForm.screen == CashDeskScreenType.WITHDRAW_UP_TO_5000_SCREEN) {
                        rateNegotiation.sellCcy = accountCurrency!!
                        rateNegotiation.buyCcy = userForm.ccy!!
                        rateNegotiation.sellBuy = "B"
                    }
                    val rateNegotiationsFragment = RateNegotiationsFragment.create(
                        2,
                        rateNegotiation
                    )
                    // The negotiation screen reports back through onActivityResult with
                    // RATE_CODE_REQUEST, which stores the chosen code in userForm.rateCode.
                    rateNegotiationsFragment.setTargetFragment(this, RATE_CODE_REQUEST)
                    switchContentListener.switchContent(
                        rateNegotiationsFragment,
                        true,
                        RateNegotiationsFragment::class.java.name
                    )
                }
            }
            // Clearing removes the reference and the rate code, then revalidates so the charge,
            // rate and net amount rows are recomputed without a negotiated rate.
            R.id.clear_btn_rate -> {
                if (referenceTv.text != "") {
                    rateClear.isEnabled = false
                }
                referenceTv.text = ""
                userForm.rateCode = null
                executeValidationAmountRequest(getTransactionType())
            }
        }
    }

    /**
     * Only a successful result from the negotiation screen is taken, and its data must then be
     * non-null. bindView is what copies userForm.rateCode into the reference label.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == RATE_CODE_REQUEST && resultCode == Activity.RESULT_OK) {
            userForm.rateCode = data!!.getStringExtra("result")
        }

    }

    /**
     * Called by AmountEditTextOnEditorListener when amount entry finishes. Example: amount "200"
     * with a currency already chosen on a deposit screen resets any rate and sends a validation.
     * With showCcy true, the currency list is toggled. getDate then asks for allowed office dates,
     * which only the large-withdrawal screen acts on.
     */
    override fun onAmountUserInputCompleted(amount: String, showCcy: Boolean) {
        userForm.amount = amount
        if (amount != "" && userForm.ccy != null && userForm.screen != CashDeskScreenType.WITHDRAW_OVER_5000_SCREEN) {
            changeRateContainerVisibilityAndExecuteRequest(false)
        }

        if (amount.isNotEmpty() && showCcy) {
            showCcyDropDown()
        }
        if (userForm.amount != null && userForm.ccy != null) {
            getDate()
        }
    }

    /**
     * Screens not yet on the new design take the title from CashDeskScreenType; the new design
     * sets its title in setUpToolbar instead.
     */
    override fun getTitle(): String? {
        return if (notMigratedToNewDesign()) {
            getString(CashDeskScreenType.getScreenTitle(userForm.screen))
        } else {
            super.getTitle()
        }
    }

    /**
     * The negotiated-rate section shows only when three conditions hold: a currency is chosen, it
     * differs from the account currency ignoring case, and the screen is not the large withdrawal.
     * For example, cash EUR into a BGN account shows it, and EUR into EUR hides it.
     */
    private fun setNegotiatedRateView() {
        if (userForm.ccy != null && !userForm.ccy.equals(
                accountCurrency,
                ignoreCase = true
            ) && userForm.screen != CashDeskScreenType.WITHDRAW_OVER_5000_SCREEN
        ) {
            rateNegotiationView.visibility = View.VISIBLE

            if (referenceTv.text != null) {
                rateClear.isEnabled = true
            }
        } else {
            rateNegotiationView.visibility = View.GONE
        }
    }

    /**
     * Only the negotiated-rate checkbox is handled; checking shows the reference container, and
     * unchecking resets the rate and revalidates.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (buttonView.id) {
            rateNegotiationCheckBox.id -> {
                changeRateContainerVisibilityAndExecuteRequest(isChecked)
            }
        }

    }

    /**
     * With true it only shows the container. With false it also unchecks the box with its listener
     * detached, so this method is not re-entered through onCheckedChanged. It then clears the
     * reference and rate code and sends a fresh validation, which needs userForm.accountNo set.
     */
    private fun changeRateContainerVisibilityAndExecuteRequest(isChecked: Boolean) {
        if (isChecked) {
            rateContainer.visibility = View.VISIBLE
        } else {
            rateContainer.visibility = View.GONE
            rateNegotiationCheckBox.setOnCheckedChangeListener(null)
            rateNegotiationCheckBox.isChecked = false
            rateNegotiationCheckBox.setOnCheckedChangeListener(this)
            referenceTv.text = ""
            userForm.rateCode = null
            executeValidationAmountRequest(getTransactionType())
        }
    }

    /**
     * Auto-selects the account when the screen has exactly one eligible card; zero cards, several
     * cards or a null list leave the form untouched. An account already in the form is kept, but
     * the card details are still shown.
     */
    private fun trySetAndShowSingleCard(view: View) {
        val cardsList = CashBranchDataProvider.filterDataByScreen(userForm.screen)
        if (cardsList == null || cardsList.size != 1) {
            return
        }

        if (userForm.accountNo == null) {
            userForm.accountNo = cardsList[0].custAcNo
            userForm.accDesc = cardsList[0].description
            userForm.accountDesc = cardsList[0].acDesc
            userForm.iban = cardsList[0].iban
            accountCurrency = cardsList[0].ccy
        }
        setSingleCardValues(cardsList[0], view)
    }

    /**
     * Fills the card summary from the account and makes the card block visible; the balance goes
     * through the accounting format.
     */
    private fun setSingleCardValues(theCard: BalCustAcc, view: View) {
        view.findViewById<TextView>(R.id.cash_acc_name).text = theCard.acDesc
        view.findViewById<TextView>(R.id.cash_acc_type).text = theCard.description
        view.findViewById<TextView>(R.id.cash_acc_num).text = theCard.iban
        view.findViewById<TextView>(R.id.cash_acc_balance).text =
            FibUtilities.getAccountingFormat(theCard.acyAvlBal)
        view.findViewById<TextView>(R.id.cash_desk_ccy).text = theCard.ccy
        view.findViewById<LinearLayout>(R.id.credit_card_info).visibility = View.VISIBLE
    }


    /**
     * Shows the charge-from-account mark when chargeFromAccount is "Y" and puts back a saved
     * amount and currency. Setting the amount text runs the watcher installed in
     * bindAmountEditText.
     */
    private fun tryHardcodeData(view: View) {
        ComponentsUtils.setCheckedImageView(
            userForm.chargeFromAccount == "Y",
            view,
            R.id.cash_desk_tax_from_account_iv
        )

        if (userForm.amount != null && userForm.ccy != null) {
            view.findViewById<EditText>(R.id.amount_edit_text).also { amountEt = it }
                .setText(userForm.amount)
            view.findViewById<TextView>(R.id.ccy_selected_tv).text = userForm.ccy
            view.findViewById<EditText>(R.id.amount_edit_text)
        }

    }

    /**
     * Fills the narrative field with a fixed text for the credit card, loan and both withdrawal
     * screens; the plain cash desk deposit keeps whatever bindNarrativeEditText set.
     */
    private fun setEditTextValue(view: View) {
        if (userForm.screen == CashDeskScreenType.DEPOSIT_ON_CREDIT_CARD_SCREEN) {
            hardcodeEditTextValue(view, R.string.cash_desk_deposit_at_cash_desk_on_cCard)
        } else if (userForm.screen == CashDeskScreenType.DEPOSIT_AT_CASH_DESK_LOAN_SCREEN) {
            hardcodeEditTextValue(view, R.string.cash_desk_deposit_at_cash_desk_on_loan)
        } else if (userForm.screen == CashDeskScreenType.WITHDRAW_UP_TO_5000_SCREEN) {
            hardcodeEditTextValue(view, R.string.cash_desk_withdraw_narrative_msg)
        } else if (userForm.screen == CashDeskScreenType.WITHDRAW_OVER_5000_SCREEN) {
            hardcodeEditTextValue(view, R.string.cash_desk_withdraw_request)
        }
    }

    private fun hardcodeEditTextValue(view: View, resourceId: Int) {
        view.findViewById<EditText>(R.id.narrative).setText(resourceId)
    }

    /**
     * Binds every input, then sends an initial validation when the form already holds currency,
     * amount and account, except on the large-withdrawal screen.
     */
    private fun bindView(view: View) {
        bindAmountEditText(view)
        bindNarrativeEditText(view)
        bindNarrativeExtraEditText(view)
        bindChargeCheckbox(view)
        bindDate(view)
        tryBindTermsCheckBox()

        if (userForm.ccy != null && !userForm.amount.isNullOrBlank() && userForm.accountNo != null) {

            if (userForm.screen != CashDeskScreenType.WITHDRAW_OVER_5000_SCREEN) {
                executeValidationAmountRequest(getTransactionType())
            }

        }

        // Withdrawal screens hide the reasons block; the large withdrawal also shows the red
        // message and its separator line.
        when (userForm.screen) {
            CashDeskScreenType.WITHDRAW_UP_TO_5000_SCREEN -> {
                view.findViewById<LinearLayout>(R.id.reasons_layout).visibility = View.GONE
            }
            CashDeskScreenType.WITHDRAW_OVER_5000_SCREEN -> {
                view.findViewById<LinearLayout>(R.id.reasons_layout).visibility = View.GONE
                view.findViewById<TextView>(R.id.red_msg_tv).visibility = View.VISIBLE
                view.findViewById<LinearLayout>(R.id.res_msg_tv_line_below).visibility = View.VISIBLE
            }
            else -> {
            }
        }
        recyclerView = view.findViewById(R.id.currency_rv)
        val layoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = layoutManager
        recyclerView.setHasFixedSize(false)
        processCurrencyDropDownMenu(view)

        (view.findViewById<View>(R.id.btn_next1) as? Button)?.setOnClickListener {
            hideSoftKeyboard()
            if (validateDataLocally()) {
                // Large withdrawals first ask the server for an available-amount message, which
                // needs IBAN, currency, amount and date; if any of them is null, nothing happens.
                // Other screens go straight to server validation, since declaration() returns true
                // for them.
                if (userForm.screen == CashDeskScreenType.WITHDRAW_OVER_5000_SCREEN) {
                    if (userForm.iban != null && userForm.ccy != null && userForm.amount != null && userForm.trnDate != null) {

                        loadAvailableAmountMessage(
                            userForm.iban!!,
                            userForm.ccy!!,
                            userForm.amount!!,
                            userForm.trnDate!!
                        )
                    }

                } else {
                    if (declaration()) {
                        validateDataOnServer()
                    }
                }
            }
        }

        (view.findViewById<View>(R.id.btn_cancel1) as? Button)?.setOnClickListener {
            hideSoftKeyboard()
            // Pops every entry of the back stack
            for (i in 1..requireFragmentManager().backStackEntryCount) {
                fragmentManager?.popBackStack()
            }
        }
        // The adapter reports taps back to onCurrencyItemClick.
        adapter.listener = this

        rateNegotiationView = view.findViewById(R.id.rate_negotiation_container_cash_desk)
        rateNegotiationCheckBox = view.findViewById(R.id.negotiated_rate_checkBox_cash_desk)
        rateNegotiationCheckBox.setOnCheckedChangeListener(this)
        rateContainer = view.findViewById(R.id.rate_ref_container_cash_desk)
        // A form that already carries a rate code reopens the container and checks the box with
        // the listener detached, so no reset or request is triggered.
        if (userForm.rateCode != null) {
            changeRateContainerVisibilityAndExecuteRequest(true)
            rateNegotiationCheckBox.setOnCheckedChangeListener(null)
            rateNegotiationCheckBox.isChecked = true
            rateNegotiationCheckBox.setOnCheckedChangeListener(this)
        }

        rateClear = view.findViewById(R.id.clear_btn_rate)
        rateClear.setOnClickListener(this)
        // The clear button starts disabled; setNegotiatedRateView below may enable it when the
        // rate section is shown.
        rateClear.isEnabled = false
        rateSelect = view.findViewById(R.id.select_btn_rate)
        rateSelect.setOnClickListener(this)
        referenceTv = view.findViewById(R.id.reference_tv_cash_desk)
        // Restores the reference label from the form; a null code shows an empty label.
        referenceTv.text = userForm.rateCode
        setNegotiatedRateView()
    }

    /**
     * Only the large-withdrawal screen shows the terms block. The row and the text both toggle
     * userForm.termsAndConditions through ComponentsUtils, and validateDataLocally later rejects a
     * null or "N" value.
     */
    private fun tryBindTermsCheckBox() {
        if (userForm.screen != CashDeskScreenType.WITHDRAW_OVER_5000_SCREEN) {
            return
        }
        this.requireView().findViewById<LinearLayout>(R.id.cash_desk_terms_layout).visibility =
            View.VISIBLE
        this.requireView().findViewById<RelativeLayout>(R.id.cash_desk_terms_layout_shadow_below).visibility =
            View.VISIBLE
        val termsCheckbox = requireView().findViewById<LinearLayout>(R.id.cash_desk_terms_cb_layout)
        ComponentsUtils.setCheckedImageView(
            userForm.termsAndConditions == "Y",
            requireView(),
            R.id.cash_desk_terms_iv
        )
        termsCheckbox.setOnClickListener {
            ComponentsUtils.setTermsCheckedImageViewProcess(requireView(), userForm)
        }
        requireView().findViewById<TextView>(R.id.cash_desk_terms_tv).setOnClickListener {
            ComponentsUtils.setTermsCheckedImageViewProcess(
                requireView(),
                userForm
            )
        }

        // LinkMovementMethod lets links inside the terms text respond to taps.
        requireView().findViewById<TextView>(R.id.cash_desk_terms_tv).movementMethod =
            LinkMovementMethod.getInstance()
    }

    /**
     * Large withdrawals show an office date the user can change; other screens just show today's
     * server date as dd/MM/yyyy.
     */
    private fun bindDate(view: View) {
        val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy")
        if (userForm.screen == CashDeskScreenType.WITHDRAW_OVER_5000_SCREEN) {

            requireView().findViewById<LinearLayout>(R.id.officeDateContainer).visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.officeDateTv).text = formatOfficeDate()

            requireView().findViewById<TextView>(R.id.todayDateTv).visibility = View.GONE

            bindDatePicker(view)
        } else {

            view.findViewById<TextView>(R.id.todayDateTv).text =
                simpleDateFormat.format(ConfigBeans.getInstance().sessionManager.serverDate)
        }
    }

    /**
     * Prefers a date already in the form; otherwise it shows the earliest default from
     * getCalendarForWithdrawLargeRequest.
     */
    private fun formatOfficeDate(): String? {
        return if (userForm.trnDate != null) {
            FibUtilities.dateToShortDate(userForm.trnDate)
        } else {
            val calendar = getCalendarForWithdrawLargeRequest()
            SimpleDateFormat("dd/MM/yyyy").format(calendar.time)
        }
    }

    /**
     * The picker opens on the current server date and stores the picked day in userForm.trnDate
     * and the label. It is bounded by minDate and maxDate when the date response has set them.
     */
    private fun bindDatePicker(view: View) {
        view.findViewById<LinearLayout>(R.id.officeDateIcon).setOnClickListener {

            val calendar = FibUtilities.getCalednarServer()
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DAY_OF_MONTH)

            val fragmentManager: FragmentActivity? = activity
            val datePickerDialog = fragmentManager?.let {
                DatePickerDialog(
                    it,
                    { _, yearOnDateSet, monthOnDateSet, dayOfMonthOnDateSet ->
                        val date = FibUtilities.getCalednarServer()
                        // Only year, month and day are replaced, so the time of day comes from the
                        // server calendar.
                        date.set(yearOnDateSet, monthOnDateSet, dayOfMonthOnDateSet)
                        val selectedDate = date.time

                        requireView().findViewById<TextView>(R.id.officeDateTv).text =
                            FibUtilities.dateToShortDate(selectedDate)
                        userForm.trnDate = selectedDate
                    },
                    year,
                    month,
                    day
                )
            }

            calendar.add(Calendar.MONTH, 1)

            getCalendarForWithdrawLargeRequest()
            if (maxDate != null)
                datePickerDialog?.datePicker?.maxDate = maxDate!!.time
            if (minDate != null)
                datePickerDialog?.datePicker?.minDate = minDate!!.time
            datePickerDialog?.show()
        }
    }

    /**
     * Default large-withdrawal date: one day after the server date, or two days when the amount is
     * at least WITHDRAW_OVER_5K_MAX_AMOUNT or the server hour is 15 or later. Example: 10:00 with
     * 6000 gives tomorrow, while 16:00 with 6000, or 10:00 with 30000, gives the day after
     * tomorrow.
     */
    private fun getCalendarForWithdrawLargeRequest(): Calendar {
        val calendar = FibUtilities.getCalednarServer()
        val hour = calendar.get(Calendar.HOUR_OF_DAY)

        // Adding to DAY_OF_WEEK moves the date forward by whole days, rolling over month and year
        // ends.
        calendar.add(Calendar.DAY_OF_WEEK, 1)

        // Large amounts and requests after the cut-off hour are moved one more day ahead
        if (userForm.amount?.isNotEmpty() == true && userForm.amount!!.toDouble() >= WITHDRAW_OVER_5K_MAX_AMOUNT || hour >= WITHDRAW_OVER_5K_MAX_HOUR) {
            // Reached when the amount is non-empty and at least 30000, or when the hour is 15 or
            // later even with no amount, since && binds tighter than ||.
            calendar.add(Calendar.DAY_OF_WEEK, 1)
        }

        calendar.get(Calendar.DAY_OF_WEEK)
        return calendar
    }


    /**
     * Marks the request as started by Next, so a valid response moves on to the office choice step
     * instead of only updating the rows.
     */
    private fun validateDataOnServer() {
        isNextBtnClicked = true
        executeValidationAmountRequest(getTransactionType())
    }

    /**
     * The charge option is hidden for credit card deposits, large withdrawals and cash deposits to
     * a term deposit account. Elsewhere each tap toggles it and revalidates once amount and
     * currency are filled.
     */
    private fun bindChargeCheckbox(view: View) {
        val chargeCheckbox =
            view.findViewById<LinearLayout>(R.id.cash_desk_tax_from_account_layout)
        if (userForm.screen == CashDeskScreenType.DEPOSIT_ON_CREDIT_CARD_SCREEN
            || userForm.screen == CashDeskScreenType.WITHDRAW_OVER_5000_SCREEN
            || (userForm.screen == CashDeskScreenType.DEPOSIT_AT_CASH_DESK_SCREEN && userForm.acc?.categoryType == BalCustAcc.CategoryType.TermDeposit)
        ) {
            chargeCheckbox.visibility = View.GONE
        } else {
            chargeCheckbox.setOnClickListener {
                ComponentsUtils.setChargeImageViewProcess(view, userForm)
                if (amountAndCurrencyAreNotNullOrEmpty()) {
                    if (userForm.screen != CashDeskScreenType.WITHDRAW_OVER_5000_SCREEN) {
                        executeValidationAmountRequest(getTransactionType())
                    }
                }
            }
        }
    }

    /**
     * Blank strings count as missing here, unlike the plain null checks used elsewhere.
     */
    private fun amountAndCurrencyAreNotNullOrEmpty(): Boolean {
        return (!userForm.ccy.isNullOrBlank() && !userForm.amount.isNullOrBlank())
    }

    /**
     * Maps the screen to the transaction code sent with validation; every deposit screen, and any
     * other screen, falls into the last branch.
     */
    private fun getTransactionType(): String {
        return when (userForm.screen) {
            CashDeskScreenType.WITHDRAW_UP_TO_5000_SCREEN -> {
                "WNR"
            }
            CashDeskScreenType.WITHDRAW_OVER_5000_SCREEN -> {
                "WWR"
            }
            else -> {
                "DNR"
            }
        }
    }

    /**
     * The info block and its wrapper always change together.
     */
    private fun changeAmountCcyInfoLayoutVisibility(visibility: Int) {
        requireView().findViewById<LinearLayout>(R.id.cash_desk_amount_ccy_info_layout).visibility =
            visibility
        requireView().findViewById<LinearLayout>(R.id.cash_desk_amount_ccy_info_layout_wrapper).visibility =
            visibility
    }


    private fun processCurrencyDropDownMenu(view: View) {

        view.findViewById<LinearLayout>(R.id.showCcy)
            .setOnClickListener {
                showCcyDropDown()
            }
    }

    /**
     * Each call flips the drop-down. The adapter is attached here, so the list gets its adapter
     * only once it is first opened.
     */
    private fun showCcyDropDown() {
        recyclerView.adapter = adapter
        isCurrencyDropDownMenuVisible = !isCurrencyDropDownMenuVisible
        if (isCurrencyDropDownMenuVisible) {
            ComponentsUtils.showDropDown(recyclerView)
        } else {
            ComponentsUtils.hideDropDown(recyclerView)
        }
    }

    /**
     * Sends the amount check for the current form and shows progress through the listener.
     * Requires userForm.accountNo to be set. For a cash deposit to a term deposit account, the
     * charge flag is forced to "N" first, matching the hidden charge option.
     */
    private fun executeValidationAmountRequest(cacBranchViewType: String) {
        val requestListener = ValidationAmountListener()
        requestListener.showProgressDialog()
        if (userForm.screen == CashDeskScreenType.DEPOSIT_AT_CASH_DESK_SCREEN && userForm.acc?.categoryType == BalCustAcc.CategoryType.TermDeposit) {
            userForm.chargeFromAccount = "N"
        }
        RestManager.execute(
            CashDeskValidateRequest(
                userForm.amount.toString(),
                userForm.ccy.toString(),
                cacBranchViewType,
                userForm.accountNo!!,
                userForm.chargeFromAccount,
                userForm.rateCode.toString(),
                CashDeskAmountResponseModel::class.java,
                ComponentsUtils.getScreenName(userForm.screen)
            ), requestListener
        )

    }

    /**
     * The watcher gets a maxLength of 10 for large withdrawals and 4 otherwise. Both the watcher
     * and the editor listener are attached only when a context is available.
     */
    private fun bindAmountEditText(view: View) {
        view.findViewById<EditText>(R.id.amount_edit_text).also { amountEt = it }
        amountEt.setOnClickListener {
            amountEt.isCursorVisible = true
        }

        val maxLength: Int = if (userForm.screen == CashDeskScreenType.WITHDRAW_OVER_5000_SCREEN) {
            10
        } else {
            4
        }

        amountEt.addTextChangedListener(context?.let {
            AmountEditTextWatcher(
                maxLength, amountEt,
                it
            )
        })
        // This fragment is the completion listener, so finishing input lands in
        // onAmountUserInputCompleted.
        amountEt.setOnEditorActionListener(
            context?.let {
                AmountEditTextOnEditorListener(amountEt,
                    it,
                    this
                )
            }
        )
    }

    /**
     * Restores saved narrative texts; for four screen types, setEditTextValue later replaces the
     * main narrative.
     */
    private fun bindNarrativeEditText(view: View) {
        view.findViewById<EditText>(R.id.narrative).also { narrativeEditText = it }
        narrativeEditText.setOnClickListener {
            narrativeEditText.isCursorVisible = true
        }
        narrativeEditText.setOnEditorActionListener(
            context?.let {
                NarrativeEditTextOnEditorListener(
                    narrativeEditText,
                    it
                )
            }
        )
        if (userForm.narrative != null) {
            view.findViewById<EditText>(R.id.narrative).setText(userForm.narrative)
        }

        if (userForm.narrativeExtra != null) {
            view.findViewById<EditText>(R.id.narrative_extra).setText(userForm.narrativeExtra)
        }
    }

    /**
     * The listener is created only while the fragment is attached to an activity.
     */
    private fun loadAvailableAmountMessage(
        account: String,
        ccy: String,
        amount: String,
        transactionDate: Date
    ) {
        val requestListener =
            if (activity != null) GetAvailableAmountMsgListener(requireActivity()) else null

        val request =
            CashDeskAvailableAmount(
                amount,
                ccy, account, transactionDate
            )
        RestManager.execute(request, requestListener)
    }

    private fun bindNarrativeExtraEditText(view: View) {
        view.findViewById<EditText>(R.id.narrative_extra).also { narrativeExtraEditText = it }
        narrativeExtraEditText.setOnClickListener {
            narrativeExtraEditText.isCursorVisible = true
        }
        narrativeExtraEditText.setOnEditorActionListener(
            context?.let {
                NarrativeEditTextOnEditorListener(
                    narrativeExtraEditText,
                    it
                )
            }
        )
    }

    /**
     * Requests the currency picklist once per fragment creation; the response fills the drop-down.
     */
    private fun loadData() {
        val request = GetPicklistRequest("PL_CASH_DEP_CCY")
        RestManager.execute(request, GetPickListRequestListener())
    }

    /**
     * Gives the adapter the shared ccyList and redraws the list.
     */
    private fun bindViewsWithData() {
        if (ccyList == null) return
        synchronized(adapter) {
            adapter.allCcy = ccyList
            adapter.notifyDataSetChanged()
        }

    }

    /**
     * On the large withdrawal it shows the bank terms dialog and returns false; confirming the
     * dialog fills the form and starts server validation, so the caller must not validate itself.
     * Other screens return true.
     */
    private fun declaration(): Boolean {
        if (userForm.screen == CashDeskScreenType.WITHDRAW_OVER_5000_SCREEN) {
            ProgressDialogFragment.showLoadingProgress(
                fragmentManager,
                null,
                getString(R.string.cash_desk_bank_terms),
                ProgressDialogFragment.ProgressDialogType.UserMessage,
                {
                    fillUserFormWithData()
                    validateDataOnServer()
                }, null,
                getString(R.string.cancel),
                true,
                false
            )
            return false
        }
        return true
    }

    /**
     * Checks in order and stops at the first failure with a message: amount entered, currency
     * chosen, a rate code when the rate box is checked, a narrative of at least 4 characters, and
     * accepted terms on the large withdrawal. Example: narrative "abc" has length 3 and fails. On
     * success the form is filled from the fields.
     */
    private fun validateDataLocally(): Boolean {

        val amountStr = requireView().findViewById<EditText>(R.id.amount_edit_text).text
        if (amountStr.isEmpty()) {
            ProgressDialogFragment.showLoadingProgress(
                fragmentManager,
                null,
                getString(R.string.pmt_step3_amt_not_eneterd),
                ProgressDialogFragment.ProgressDialogType.UserMessage
            )
            return false
        }

        val ccyStr = requireView().findViewById<TextView>(R.id.ccy_selected_tv).text
        if (ccyStr.isEmpty()) {
            ProgressDialogFragment.showLoadingProgress(
                fragmentManager,
                null,
                getString(R.string.pmt_summary_error_no_ccy),
                ProgressDialogFragment.ProgressDialogType.UserMessage
            )
            return false
        }

        if (rateNegotiationCheckBox.isChecked && userForm.rateCode == null) {
            ProgressDialogFragment.showLoadingProgress(
                fragmentManager,
                null,
                getString(R.string.cash_desk_validate_message_referance),
                ProgressDialogFragment.ProgressDialogType.UserMessage
            )
            return false
        }

        val detailsOfDepositStr = requireView().findViewById<EditText>(R.id.narrative).text
        if (detailsOfDepositStr.length < 4) {
            ProgressDialogFragment.showLoadingProgress(
                fragmentManager,
                null,
                getString(R.string.cash_desk_detail_not_enetred),
                ProgressDialogFragment.ProgressDialogType.UserMessage
            )
            return false
        }
        if (userForm.screen == CashDeskScreenType.WITHDRAW_UP_TO_5000_SCREEN) {
            userForm.narrative = getString(R.string.cash_desk_withdraw_narrative_msg)

        }
        if (userForm.screen == CashDeskScreenType.WITHDRAW_OVER_5000_SCREEN) {
            userForm.narrative = getString(R.string.cash_desk_withdraw_request)

        }

        val isCheckBoxTermsUnchecked =
            userForm.termsAndConditions == null || userForm.termsAndConditions == "N"
        if (userForm.screen == CashDeskScreenType.WITHDRAW_OVER_5000_SCREEN && isCheckBoxTermsUnchecked) {
            ProgressDialogFragment.showLoadingProgress(
                fragmentManager,
                null,
                getString(R.string.cash_desh_terms_message),
                ProgressDialogFragment.ProgressDialogType.UserMessage
            )
            return false
        }

        fillUserFormWithData()
        return true

    }

    /**
     * Only the large withdrawal asks for its allowed dates; the response sets the request type,
     * the date range and possibly the chosen date.
     */
    private fun getDate() {
        if (userForm.screen == CashDeskScreenType.WITHDRAW_OVER_5000_SCREEN) {
            val requestListener = CashDeskRequestTypeListener()
            requestListener.showProgressDialog()

            RestManager.execute(
                GetDateCashDeskRequest(
                    userForm.amount.toString(), userForm.ccy.toString(),
                    "", CashDeskDateResponseModel::class.java, null
                ), requestListener
            )
        }
    }

    /**
     * Lighter check used before rate negotiation: it only requires a non-empty amount.
     */
    private fun validateAmount(): Boolean {
        val amountStr = requireView().findViewById<EditText>(R.id.amount_edit_text).text
        if (amountStr.isEmpty()) {
            ProgressDialogFragment.showLoadingProgress(
                fragmentManager,
                null,
                getString(R.string.pmt_step3_amt_not_eneterd),
                ProgressDialogFragment.ProgressDialogType.UserMessage
            )
            return false
        }
        return true
    }

    /**
     * Defaults the date when none was chosen: the earliest large-withdrawal date on that screen,
     * and the current server date elsewhere. Narrative texts are always taken from the fields.
     */
    private fun fillUserFormWithData() {

        if (userForm.trnDate == null) {
            val calendar = if (userForm.screen == CashDeskScreenType.WITHDRAW_OVER_5000_SCREEN) {
                getCalendarForWithdrawLargeRequest()
            } else {
                FibUtilities.getCalednarServer()
            }
            userForm.trnDate = calendar.time
        }
        userForm.narrative = requireView().findViewById<EditText>(R.id.narrative).text.toString()
        userForm.narrativeExtra =
            requireView().findViewById<EditText>(R.id.narrative_extra).text.toString()
    }

    /**
     * Large withdrawals show no charge, rate or net rows; other screens fill them and reveal the
     * info block.
     */
    private fun setRateNetAmountChargeTextViews(amountResponseModel: CashDeskAmountResponseModel) {

        if (userForm.screen == CashDeskScreenType.WITHDRAW_OVER_5000_SCREEN) {
            return
        } else {
            setCharge(amountResponseModel)
            setRate(amountResponseModel)
            setNetAmount(amountResponseModel)

            changeAmountCcyInfoLayoutVisibility(View.VISIBLE)

        }
    }

    /**
     * The label depends on deposit or withdrawal. The amount is formatted to two decimals in the
     * default locale; for example, "1234.5" becomes "1234.50" where the decimal separator is a
     * dot. The form keeps that string without replaceCommas.
     */
    private fun setNetAmount(amountResponseModel: CashDeskAmountResponseModel) {
        val netAmountTv = requireView().findViewById<TextView>(R.id.cash_desk_net_amount_tv)
        val netAmount: String = if (screenIsDeposit()) {
            getString(R.string.netAmountDeposit)
        } else {
            getString(R.string.netAmountWithdraw)
        }
        val netAmountValue: String =
            String.format("%.2f", amountResponseModel.netAmount.toDouble())
        netAmountTv.text =
            Utils.replaceCommas("$netAmount ${netAmountValue}")
        userForm.netAmount = "${String.format("%.2f", amountResponseModel.netAmount.toDouble())}"
    }

    private fun screenIsDeposit(): Boolean {
        return userForm.screen == CashDeskScreenType.DEPOSIT_ON_CREDIT_CARD_SCREEN || userForm.screen == CashDeskScreenType.DEPOSIT_AT_CASH_DESK_LOAN_SCREEN || userForm.screen == CashDeskScreenType.DEPOSIT_AT_CASH_DESK_SCREEN
    }

    /**
     * Writes the response charge, formatted to two decimals, under the rate label, and stores the
     * same labelled text in userForm.tax.
     */
    private fun setRate(amountResponseModel: CashDeskAmountResponseModel) {

        val rateTv = requireView().findViewById<TextView>(R.id.cash_desk_rate_tv)
        val rate = getString(R.string.rate)
        val rateValue = String.format("%.2f", amountResponseModel.charge.toDouble())
        rateTv.text = Utils.replaceCommas("${rate} ${rateValue}")
        userForm.tax = "${rate} ${rateValue}"
    }


    /**
     * Writes the response rate through the exchange-rate format, prefixed by the course label,
     * into the charge TextView and userForm.rate.
     */
    private fun setCharge(amountResponseModel: CashDeskAmountResponseModel) {
        val rateTv = requireView().findViewById<TextView>(R.id.cash_desk_charge_tv)
        val courseValue = amountResponseModel.rate.toDouble()
        val courseValueFormat = FibUtilities.getExchRateFormat(courseValue)
        var courseValueWithComa = Utils.replaceCommas(courseValueFormat)
        if (courseValueWithComa == "1,00000") {
            courseValueWithComa = String.format("%.2f", courseValueWithComa.toDouble())
        }
        rateTv.text = "${getString(R.string.course)} $courseValueWithComa"
        userForm.rate = "${getString(R.string.course)} $courseValueWithComa"
    }

    /**
     * Passes the form under "reqModel", the key initData reads, so the next step continues with
     * the same data.
     */
    private fun switchToOfficeChoiceStep() {
        val step2 = CashDeskOfficeChoiceStep()
        val bundle = Bundle()
        bundle.putParcelable("reqModel", userForm)
        step2.arguments = bundle
        switchContentListener.switchContent(
            step2,
            true,
            CashDeskOfficeChoiceStep::class.java.name
        )
    }

    /**
     * Used for invalid responses whose errorLimit is "BETWEEN"; its only button clears the amount,
     * focuses the field and opens the keyboard.
     */
    private fun showEnterAnotherDialog(
        message: String?
    ) {
        val builder = android.app.AlertDialog.Builder(activity)
        builder.setTitle(getString(R.string.warning))
            .setMessage(message)
            .setPositiveButton(
                getString(R.string.cash_desk_type_another_amount)
            ) { _, _ ->
                userForm.amount = null
                requireView().findViewById<EditText>(R.id.amount_edit_text).setText("")
                requireView().findViewById<EditText>(R.id.amount_edit_text).requestFocus()
                context?.let { ComponentsUtils.showEditTextKeyboard(it) }
            }

        builder.create().show()
    }

    /**
     * Used when an invalid response has no errorLimit. Its button unchecks the rate box. If the
     * box was checked, the attached listener then clears the rate code and revalidates; an already
     * unchecked box fires nothing.
     */
    private fun showOneButtonDialog(amountResponseModel: CashDeskAmountResponseModel) {
        val builder = android.app.AlertDialog.Builder(activity)

        val btnOkeyText = getString(R.string.okey)
        val oneBtnDialogTitle = getString(R.string.cash_desk_error_title)
        val message = " ${amountResponseModel.errorMsg} "
        builder.setTitle(oneBtnDialogTitle)
            .setMessage(message)
            .setPositiveButton(
                btnOkeyText.uppercase(Locale.ROOT)
            ) { _, _ ->
                rateNegotiationCheckBox.isChecked = false
            }

        val dialog = builder.create()
        dialog.show()
        ComponentsUtils.centerDialogButtons(dialog)
    }

    /**
     * Offers two ways out of an amount outside the limits: clear it and retype, or take the
     * server's correctAmount and revalidate.
     */
    private fun showResponseErrorMsgDialog(amountResponseModel: CashDeskAmountResponseModel) {
        val builder = android.app.AlertDialog.Builder(activity)
        val btnTitle = getString(R.string.cash_desk_type_another_amount)
        val positiveBtnTitle =
            getPositiveBtnTitle(amountResponseModel.errorLimit)
        val twoButtonDialogTitle = getString(R.string.cash_desk_error_title)
        val message = " ${amountResponseModel.errorMsg} "
        builder.setTitle(twoButtonDialogTitle)
            .setMessage(message)
            .setNegativeButton(
                btnTitle
            ) { _, _ ->
                handleEnterAnother()
            }
            .setPositiveButton(
                positiveBtnTitle
            ) { _, _ ->
                handleEnterMaxAmount(amountResponseModel.correctAmount)
            }

        val dialog = builder.create()
        dialog.show()
        ComponentsUtils.centerDialogButtons(dialog)
    }

    /**
     * correctAmount already has two decimals and has gone through replaceCommas in
     * ValidationAmountListener; the new amount is validated right away.
     */
    private fun handleEnterMaxAmount(correctAmount: String?) {
        userForm.amount = correctAmount
        requireView().findViewById<EditText>(R.id.amount_edit_text).setText(correctAmount)
        executeValidationAmountRequest(getTransactionType())
    }

    private fun handleEnterAnother() {
        userForm.amount = null
        requireView().findViewById<EditText>(R.id.amount_edit_text).setText("")
        changeAmountCcyInfoLayoutVisibility(View.GONE)
        requireView().findViewById<EditText>(R.id.amount_edit_text).requestFocus()
        context?.let { ComponentsUtils.showEditTextKeyboard(it) }
    }

    /**
     * Any errorLimit other than "OVER" is labelled as a change to the minimum.
     */
    private fun getPositiveBtnTitle(errorLimit: String?): String {
        return if (errorLimit == "OVER") {
            getString(R.string.cash_desk_change_to_maximum)
        } else {
            getString(R.string.cash_desk_change_to_minimum)
        }
    }

    /**
     * On a currency change, validates only for the large withdrawal and only when amount and
     * currency are both set.
     */
    private fun checkIfItIsWithdrawOver5000() {
        if (userForm.amount != null && userForm.ccy != null && userForm.screen == CashDeskScreenType.WITHDRAW_OVER_5000_SCREEN) {
            executeValidationAmountRequest(getTransactionType())
        }
    }

    /**
     * Applies only inside MainActivityNewDesign. It hides the bottom bar and the first-page
     * toolbar, and shows the chat toolbar with a back arrow and a title. Back taps go to the
     * activity's back handling.
     */
    private fun setUpToolbar(){
        if(activity is MainActivityNewDesign){
            requireActivity().findViewById<BottomNavigationView>(R.id.bottom_navigation_bar).visibility = View.GONE
            requireActivity().findViewById<ConstraintLayout>(R.id.toolbar_page_first).visibility = View.GONE
            requireActivity().findViewById<ConstraintLayout>(R.id.toolbar_chat).visibility = View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.toolbar_select_bank_layout).visibility = View.GONE
            requireActivity().findViewById<ImageView>(R.id.toolbar_imgBack).visibility = View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.txtToolbarTitle).visibility = View.VISIBLE
            requireActivity().findViewById<ImageView>(R.id.toolbar_iv_type_select_bank).visibility = View.GONE

            requireActivity().findViewById<ImageView>(R.id.toolbar_imgBack).setOnClickListener {
                requireActivity().onBackPressed()
            }

            val toolbarTopChatTitle = requireActivity().findViewById<TextView>(R.id.txtToolbarTitle)
            toolbarTopChatTitle.text =  getString(getScreenTitle(userForm.screen))
        }
    }

    /**
     * Maps each screen to its short title; the loan deposit and any other screen use the last
     * branch.
     */
    fun getScreenTitle(screenType: CashDeskScreenType): Int {
        return when (screenType) {
            CashDeskScreenType.WITHDRAW_UP_TO_5000_SCREEN -> {
                R.string.cash_desk_withdrawal_at_cash_desk_short
            }
            CashDeskScreenType.WITHDRAW_OVER_5000_SCREEN -> {
                R.string.cash_desk_request_for_withdrawal_at_cash_desk_short
            }
            CashDeskScreenType.DEPOSIT_AT_CASH_DESK_SCREEN -> {
                R.string.cash_desk_deposit_at_cash_desk
            }
            CashDeskScreenType.DEPOSIT_ON_CREDIT_CARD_SCREEN -> {
                R.string.cash_desk_deposit_at_cash_desk_on_cCard_short
            }
            else -> {
                R.string.cash_desk_deposit_at_cash_desk_on_loan
            }
        }
    }


    /**
     * An empty result leaves the current currency list unchanged; otherwise only the first
     * picklist's values are used.
     */
    inner class GetPickListRequestListener : BaseRequestListener<Array<SytyPlMain>>(activity) {
        override fun onRequestSuccess(result: Array<SytyPlMain>) {
            super.onRequestSuccess(result)
            if (result.isNotEmpty()) {
                ccyList.clear()
                ccyList.addAll(result.first().vals)
                bindViewsWithData()
            }
        }
    }

    /**
     * A non-empty message is shown and stops the flow; an empty or null one continues to the terms
     * dialog through declaration().
     */
    inner class GetAvailableAmountMsgListener(activity: FragmentActivity) :
        BaseRequestListener<CashDeskAvailableAmountResponseModel>(activity) {
        override fun onRequestSuccess(result: CashDeskAvailableAmountResponseModel) {
            super.onRequestSuccess(result)
            availableAmounMsg = result.message
            if (availableAmounMsg.isNullOrEmpty()) {
                if (declaration()) {
                    validateDataOnServer()
                }
            } else {
                ProgressDialogFragment.showLoadingProgress(
                    fragmentManager,
                    null,
                    availableAmounMsg,
                    ProgressDialogFragment.ProgressDialogType.UserMessage,
                    null
                )
            }
        }
    }

    /**
     * Keeps a chosen date only when minDate <= trnDate <= maxDate, both ends included; otherwise
     * the date becomes minDate. Example: with a range from the 10th to the 20th, a chosen 25th
     * resets to the 10th, while a chosen 20th stays.
     */
    inner class CashDeskRequestTypeListener :
        BaseRequestListener<CashDeskDateResponseModel>(activity) {
        override fun onRequestSuccess(result: CashDeskDateResponseModel?) {
            super.onRequestSuccess(result)
            if (result != null) {
                userForm.cashReqType = result.cashReqType
                minDate = result.nextDate
                maxDate = result.maxNextDate
                // Keeps a chosen date only while it lies within the allowed range
                if (userForm.trnDate != null && (userForm.trnDate
                        ?: Date()).compareTo(
                        minDate!!
                    ) >= 0 && (userForm.trnDate ?: Date()).compareTo(maxDate!!) <= 0
                ) {
                    return
                } else {
                    requireView().findViewById<TextView>(R.id.officeDateTv).text =
                        FibUtilities.dateToShortDate(minDate)
                    userForm.trnDate = minDate
                }
            }
        }
    }

    /**
     * Handles every CashDeskValidateRequest response; isNextBtnClicked decides whether a valid
     * answer only refreshes the rows or moves to the next step.
     */
    inner class ValidationAmountListener :
        BaseRequestListener<CashDeskAmountResponseModel>(activity) {

        /**
         * Any failure clears the Next flag. The message is the default text unless the exception
         * has a cause with a message, in which case the exception's localized message is shown.
         */
        override fun onRequestFailure(spiceException: SpiceException?) {
            isNextBtnClicked = false
            var onProgressDialogClick = View.OnClickListener {}
            var error: String? = getString(R.string.change_password_token_expired)
            if (spiceException != null && spiceException.cause != null && spiceException.cause!!.message != null) {
                error = spiceException.localizedMessage
                onProgressDialogClick = View.OnClickListener {

                }
            }
            ProgressDialogFragment.showLoadingProgress(
                fragmentManager,
                null,
                error,
                ProgressDialogFragment.ProgressDialogType.UserMessage,
                onProgressDialogClick,
                false
            )
        }

        override fun onRequestSuccess(result: CashDeskAmountResponseModel) {
            super.onRequestSuccess(result)
            // Screens other than the large withdrawal refresh the rows first; the large withdrawal
            // fetches its allowed dates instead.
            if (userForm.screen != CashDeskScreenType.WITHDRAW_OVER_5000_SCREEN) {
                setRateNetAmountChargeTextViews(result)
            } else {
                if (userForm.amount != null && userForm.ccy != null) {
                    getDate()
                }
            }
            // A valid response without Next updates the rows again, and a valid one with Next
            // moves to office choice. An invalid response with any errorLimit other than "BETWEEN"
            // shows a correction dialog, and an invalid one with "BETWEEN" shows the retype
            // dialog.
            if (result.isValid() && !isNextBtnClicked) {
                setRateNetAmountChargeTextViews(result)
            } else if (result.isValid() && isNextBtnClicked) {
                switchToOfficeChoiceStep()
                isNextBtnClicked = false
            } else if (!result.isValid() && result.errorLimit != "BETWEEN") {
                // correctAmount is reformatted to two decimals before it becomes a button action,
                // e.g. "5000" becomes "5000.00" in a dot-decimal locale, and is then passed
                // through replaceCommas.
                if (result.correctAmount != null) {
                    result.correctAmount = Utils.replaceCommas(
                        String.format(
                            "%.2f",
                            result.correctAmount!!.toDouble()
                        )
                    )
                }
                isNextBtnClicked = false
                // A null errorLimit gets the one-button dialog; any other value gets the
                // two-button dialog.
                if (result.errorLimit == null) {
                    showOneButtonDialog(result)
                } else {
                    showResponseErrorMsgDialog(result)
                }

            } else {
                showEnterAnotherDialog(result.errorMsg)
                isNextBtnClicked = false
            }
        }
    }
}
