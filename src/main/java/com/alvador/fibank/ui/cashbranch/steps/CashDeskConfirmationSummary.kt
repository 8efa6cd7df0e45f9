/*
 * Shows a read-only summary of a cash desk withdrawal or deposit built in earlier steps, then
 * submits it for saving and authorization. The request form arrives as the "reqModel" argument and
 * is read first in onCreate, because the title, the authorization place code and every bound view
 * depend on its screen type. A DocAuthorizationService is created for each fragment, receives the
 * onCreate, onStart and onSaveInstanceState lifecycle calls, and sends the request built when the
 * user confirms. The edit and back buttons return to earlier steps by popping entries from the
 * parent fragment manager's back stack.
 */
package com.alvador.fibank.ui.cashbranch.steps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import com.alvador.fibank.R
import com.alvador.fibank.data.save.MessageStatus
import com.alvador.fibank.rest.request.FibankSpiceRequestUserPost
import com.alvador.fibank.rest.request.ebank.SaveCashDeskRequest
import com.alvador.fibank.rest.request.ebank.SaveCashDeskWithdrawOverRequest
import com.alvador.fibank.rest.request.ebank.SaveCashDeskWithdrawRequest
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.cashbranch.bindingModel.CashDeskOperationForm
import com.alvador.fibank.ui.cashbranch.bindingModel.CashDeskOperationRequestForm
import com.alvador.fibank.ui.cashbranch.bindingModel.CashDeskUserRequestForm
import com.alvador.fibank.ui.cashbranch.util.CashDeskScreenType
import com.alvador.fibank.ui.cashbranch.util.DateFormatter
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.pmt.service.DocAuthorizationService
import com.alvador.fibank.ui.pmt.service.OnDocAuthFailListener
import com.alvador.fibank.ui.pmt.service.OnDocAuthSuccessListener
import com.alvador.fibank.util.Utils

/**
 * Acts as both the success and the fail listener of the authorization service, and shows each
 * result as a user message dialog.
 */
class CashDeskConfirmationSummary : FibFragment(), OnDocAuthSuccessListener, OnDocAuthFailListener {

    private lateinit var docAuthService: DocAuthorizationService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // loadData must run before initData, because initData reads userForm.screen and reading
        // the lateinit field before it is set throws.
        loadData()
        initData(savedInstanceState)

        // These registrations come after the lambda listeners that initData sets on the same
        // service.
        docAuthService.setAuthSuccessListener(this)
        docAuthService.setAuthFailListener(this)
    }

    private lateinit var userForm: CashDeskUserRequestForm

    /**
     * Reads userForm, so it is valid only after onCreate has loaded the arguments.
     */
    override fun getTitle(): String = getString(CashDeskScreenType.getScreenTitle(userForm.screen))

    private fun initData(savedInstanceState: Bundle?) {
        // Both withdrawal screens use "BRN_PAGE_1001", and every other screen uses
        // "BRN_PAGE_1401". This is only the service's place; the request built on confirm carries
        // its own, more specific code.
        val place =
            if (userForm.screen == CashDeskScreenType.WITHDRAW_UP_TO_5000_SCREEN || userForm.screen == CashDeskScreenType.WITHDRAW_OVER_5000_SCREEN) {
                "BRN_PAGE_1001"
            } else {
                "BRN_PAGE_1401"
            }

        docAuthService = DocAuthorizationService(childFragmentManager, requireActivity(), place)

        docAuthService.setAuthSuccessListener { _, _ ->
            onSuccessfulAuthentication()
        }

        // Save failures show the status message as a user message dialog with no click action.
        docAuthService.setSaveFailListener { status ->
            ProgressDialogFragment.showLoadingProgress(
                fragmentManager,
                null,
                status.message,
                ProgressDialogFragment.ProgressDialogType.UserMessage
            )
        }

        // Passes the saved state to the service under the "doc_auth_das" key, so it can restore
        // what it wrote in onSaveInstanceState.
        docAuthService.onCreate(savedInstanceState, "doc_auth_das")

        docAuthService.setAuthFailListener { status ->
            ProgressDialogFragment.showLoadingProgress(
                fragmentManager,
                null,
                status.message,
                ProgressDialogFragment.ProgressDialogType.UserMessage
            )
        }


    }

    /**
     * On click, pops once for each back stack entry. For example, 3 entries give 3 pops and leave
     * the stack empty, while 0 entries make the range 1..0 empty and nothing is popped. The count
     * falls back to childFragmentManager when fragmentManager is null, but the pops go only
     * through fragmentManager.
     */
    private fun onSuccessfulAuthentication() {
        ProgressDialogFragment.showLoadingProgress(
            fragmentManager,
            null,
            getString(R.string.cash_desk_successfull_query_message),
            ProgressDialogFragment.ProgressDialogType.UserMessage,
            View.OnClickListener {
                val count = (fragmentManager ?: childFragmentManager).backStackEntryCount
                for (i in 1..count) {
                    fragmentManager?.popBackStack()
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.cash_desk_confirmation_summary, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindView()
        bindButtons()
    }

    override fun onStart() {
        super.onStart()
        docAuthService.onStart()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The service writes its state before super saves the bundle.
        docAuthService.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    private fun bindButtons() {
        val backButton = requireView().findViewById<Button>(R.id.back_button)

        val officeEditButton = requireView().findViewById<ImageButton>(R.id.office_edit_btn)
        officeEditButton.setOnClickListener {
            switchToEditOffice()
        }

        val accountEditButton = requireView().findViewById<ImageButton>(R.id.account_edit_btn)
        accountEditButton.setOnClickListener {
            switchToEditAccount()
        }

        val amountEditButton = requireView().findViewById<ImageButton>(R.id.amount_edit_btn)
        amountEditButton.setOnClickListener {
            switchToEditAmount()
        }

        val confirmButton = requireView().findViewById<Button>(R.id.go_to_next)
        confirmButton.setOnClickListener {
            // Because this when is an expression, it needs a branch for every screen type, so any
            // new screen must be added here. Each branch picks the request class, form wrapper and
            // place code. A withdrawal up to 5000 sends a CashDeskOperationForm under
            // "BRN_PAGE_1001", while one over 5000 wraps the form in CashDeskOperationRequestForm
            // under "BRN_PAGE_1001_REQ". The three deposit screens share SaveCashDeskRequest and
            // differ only in their code.
            val req: FibankSpiceRequestUserPost = when (userForm.screen) {
                CashDeskScreenType.WITHDRAW_UP_TO_5000_SCREEN -> SaveCashDeskWithdrawRequest(
                    CashDeskOperationForm(
                        userForm
                    ), "BRN_PAGE_1001"
                )
                CashDeskScreenType.WITHDRAW_OVER_5000_SCREEN -> SaveCashDeskWithdrawOverRequest(
                    CashDeskOperationRequestForm(
                        userForm
                    ), "BRN_PAGE_1001_REQ"
                )
                CashDeskScreenType.DEPOSIT_AT_CASH_DESK_SCREEN -> SaveCashDeskRequest(
                    CashDeskOperationForm(
                        userForm
                    ), "BRN_PAGE_1401"
                )
                CashDeskScreenType.DEPOSIT_AT_CASH_DESK_LOAN_SCREEN -> SaveCashDeskRequest(
                    CashDeskOperationForm(
                        userForm
                    ), "BRN_PAGE_1401_LO"
                )
                CashDeskScreenType.DEPOSIT_ON_CREDIT_CARD_SCREEN -> SaveCashDeskRequest(
                    CashDeskOperationForm(
                        userForm
                    ), "BRN_PAGE_1401_CC"
                )
            }
            // The outcome reaches the listeners registered in initData and onCreate.
            executeRequest(req)


        }

        // Same full unwind as after successful authentication: one pop for each back stack entry.
        backButton.setOnClickListener {
            val count = (fragmentManager ?: childFragmentManager).backStackEntryCount
            for (i in 1..count) {
                fragmentManager?.popBackStack()
            }
        }

    }

    private fun loadData() {
        // Throws if the "reqModel" argument is missing, either through requireArguments or through
        // the !!.
        userForm = requireArguments().getParcelable("reqModel")!!
    }

    private fun bindView() {

        // common part
        requireView()
            .findViewById<TextView>(R.id.transactionTypeSum).text =
            context?.let { userForm.getOperationName(it) }

        // amount must be non-null and parse as a number. "%.2f" rounds it to two decimals in the
        // default locale, so "1500" gives "1500.00" with a dot separator, and the result then
        // passes through Utils.replaceCommas.
        requireView()
            .findViewById<TextView>(R.id.amountSum).text =
            getString(R.string.summary_amount) + SPACE + Utils.replaceCommas("%.2f".format(userForm.amount!!.toDouble()))

        requireView()
            .findViewById<TextView>(R.id.currencySum).text =
            getString(R.string.summary_currency) + SPACE + userForm.ccy

        // The rate and tax rows are made visible only when the form has a value for them.
        // netAmount only sets text and does not change visibility.
        userForm.rate?.let {
            requireView().findViewById<TextView>(R.id.rateSum).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.rateSum).text = userForm.rate
        }

        userForm.tax?.let {
            requireView().findViewById<TextView>(R.id.taxSum).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.taxSum).text = Utils.replaceCommas(userForm.tax!!)
        }

        userForm.netAmount?.let {
            requireView().findViewById<TextView>(R.id.accountAmountSum).text =
                getString(R.string.summary_total_amount) + SPACE + Utils.replaceCommas(userForm.netAmount!!)
        }

        userForm.office?.let {

            requireView()
                .findViewById<TextView>(R.id.cash_desk_office_time).text =
                userForm.office!!.workTime

            // workTimeDetails must hold at least one entry, and only the first one is read. The
            // weekend row appears only when both Saturday times are non-null and is shown as
            // "start-end", for example "09:00-13:00".
            val workTimeDetails = userForm.office!!.workTimeDetails
            with(workTimeDetails[0]){
                if(this.satStartTime != null && this.satEndTime != null){
                    requireView().findViewById<LinearLayout>(R.id.office_work_time_weekend).visibility =
                        View.VISIBLE
                    requireView()
                        .findViewById<TextView>(R.id.cash_desk_office_time_weekend).text =
                        "$satStartTime-$satEndTime"
                }
            }
        }


        requireView()
            .findViewById<TextView>(R.id.narrativeSum).text =
            getString(R.string.summary_narrative) + SPACE + userForm.narrative

        // city, office and trnDate are dereferenced with !!, so each must be set by earlier steps
        // or binding throws.
        requireView()
            .findViewById<TextView>(R.id.citySum).text =
            getString(R.string.summaty_city) + SPACE + userForm.city!!.cityName

        requireView()
            .findViewById<TextView>(R.id.officeSum).text =
            getString(R.string.summary_office) + SPACE + userForm.office!!.officeName

        requireView()
            .findViewById<TextView>(R.id.dateSum).text =
            getString(R.string.summary_date) + SPACE + DateFormatter.toSimpleString(userForm.trnDate!!)

        requireView()
            .findViewById<TextView>(R.id.accountDescSum).text =
            userForm.accountDesc

        requireView()
            .findViewById<TextView>(R.id.accountNumberSum).text =
            userForm.iban

        requireView()
            .findViewById<TextView>(R.id.accountDescExtraSum).text =
            userForm.accDesc

        // The confirm button's layout text is replaced with the OK string.
        requireView()
            .findViewById<Button>(R.id.go_to_next).text = getString(R.string.ok)


    }


    private fun executeRequest(request: FibankSpiceRequestUserPost) {
         docAuthService.saveAndAuthorizeDocument(request)
    }

    /**
     * Pops count-1 entries and keeps the bottom one, so with 4 entries the range 2..4 gives 3
     * pops. With 0 or 1 entries the range is empty and nothing is popped.
     */
    private fun switchToEditAccount() {
        val count = (fragmentManager ?: childFragmentManager).backStackEntryCount
        for (i in 2..count) {
            fragmentManager?.popBackStack()
        }
    }


    /**
     * In the first branch it pops count-2 entries and keeps two; otherwise it pops count-1 and
     * keeps one. For example, with 5 entries, 3..5 gives 3 pops and 2..5 gives 4.
     */
    private fun switchToEditAmount() {
        // How far back to go depends on the number of accounts and the screen type
        if (userForm.numberOfAccounts != 1 || userForm.screen == CashDeskScreenType.DEPOSIT_ON_CREDIT_CARD_SCREEN || userForm.screen == CashDeskScreenType.DEPOSIT_AT_CASH_DESK_LOAN_SCREEN) {
            val count = (fragmentManager ?: childFragmentManager).backStackEntryCount
            for (i in 3..count) {
                fragmentManager?.popBackStack()
            }
        } else {
            val count = (fragmentManager ?: childFragmentManager).backStackEntryCount
            for (i in 2..count) {
                fragmentManager?.popBackStack()
            }
        }

    }

    /**
     * Pops only the top back stack entry.
     */
    private fun switchToEditOffice() {
        fragmentManager?.popBackStack()
    }

    /**
     * Shows the status message in a dialog whose click calls showDashboard.
     */
    override fun onAuthorizationSuccess(msgStatus: MessageStatus?, password: String?) {
        ProgressDialogFragment.showLoadingProgress(
            fragmentManager,
            null,
            msgStatus?.message,
            ProgressDialogFragment.ProgressDialogType.UserMessage,
            View.OnClickListener { showDashboard() },
            false,
            true
        )
    }

    /**
     * Same dialog as on success, but its click listener does nothing.
     */
    override fun onAuthorizationFail(msgStatus: MessageStatus?) {
        ProgressDialogFragment.showLoadingProgress(
            fragmentManager,
            null,
            msgStatus?.message,
            ProgressDialogFragment.ProgressDialogType.UserMessage,
            View.OnClickListener { },
            false,
            true
        )
    }

    companion object {
        private const val SPACE = " "
    }
}
