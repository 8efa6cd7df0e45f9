/*
 * Shows the last step of adding a utility account as a read-only summary and, on confirmation,
 * submits the registration. onCreate requests the client's existing registrations, and the inner
 * listener stores them in registered. onViewCreated builds the progress and merchant models from
 * the shared addUtilityAccountModel, fills every summary view from it, and then wires the buttons.
 * The confirm button checks registered for a duplicate and either shows a message or passes a save
 * request to docAuthService. The edit buttons return to earlier steps by popping the back stack.
 */
package com.alvador.fibank.ui.pmtcommunal.menu1_add_utility_account.new_steps.summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.alvador.fibank.R
import com.alvador.fibank.data.utility.UpDueReg
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.GetUpClientRequest
import com.alvador.fibank.rest.request.ebank.SaveUpClientRequest
import com.alvador.fibank.ui.pmtcommunal.common.PMTCommUtils
import com.alvador.fibank.ui.pmtcommunal.menu1_add_utility_account.new_steps.base_step.AddAccBaseFragmentStep
import com.alvador.fibank.ui.views.NewDesign.MenuItemNewDesign.MenuItemNewDesign
import com.alvador.fibank.ui.views.NewDesign.MenuItemNewDesign.MenuModelItem
import com.alvador.fibank.ui.views.NewDesign.PmtSummaryViewNewDesign.PmtSummaryViewNewDesign
import com.alvador.fibank.ui.views.NewDesign.ProgressBarNewDesign.ProgressBarModelItem
import com.alvador.fibank.ui.views.NewDesign.ProgressBarNewDesign.ProgressBarNewDesign
import com.alvador.fibank.ui.views.NewDesign.RegAccPreviewNewDesign.RegAccPreviewNewDesign
import com.alvador.fibank.util.FibUtilities

class AddAccStep4NewFragment : AddAccBaseFragmentStep() {

    private var progressBarModelItem: ProgressBarModelItem? = null
    private var menuModelItem: MenuModelItem? = null
    /**
     * Stays null until GetUpClientRequest succeeds, and a null value makes the duplicate check
     * find nothing.
     */
    private var registered: Array<UpDueReg>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lookup starts before any view exists, and its result reaches registered only through
        // RequestListener.onRequestSuccess.
        loadRegistered()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.pmt_comm_add_acc_step4_new, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Models must be built before setupViews, which applies a model only when it is non-null.
        setupModels()
        setupViews()
        setOnClickListeners()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Tapping the content background dismisses the soft keyboard.
        requireView().findViewById<ConstraintLayout>(R.id.content_view)?.setOnClickListener { hideSoftKeyboard() }
    }

    override fun getNextStep(): Fragment? {
        return null
    }

    override fun validateStep(): String? {
        return null
    }

    private fun setOnClickListeners() {
        requireView().findViewById<Button>(R.id.go_to_next).setOnClickListener {
            // The request payload is built from the current accountData, so edits made on earlier
            // steps are included; the !! operator throws if the model is missing.
            val data = UpDueReg(addUtilityAccountModel!!.accountData)
            // A duplicate only shows a message, and no save request is sent.
            if (isAccAlreadyIsRegistered(data)) {
                showUserMessage(getString(R.string.pmt_comm_already_registered))
            } else {
                docAuthService!!.saveAndAuthorizeDocument(SaveUpClientRequest(data))
            }
        }

        requireView().findViewById<RegAccPreviewNewDesign>(R.id.details).hideEditButton(0)
        // Editing the details or the payment source returns to step 2, and editing auto-payment
        // returns to step 3, all through goToScreen.
        requireView().findViewById<RegAccPreviewNewDesign>(R.id.details).setOnEditListener({
            goToScreen(2)
        }, 0)

        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.payment_from_details).hideEditButton(0)
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.payment_from_details).setOnEditListener({
            goToScreen(2)
        }, 1)

        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.payment_auto_details).hideEditButton(0)
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.payment_auto_details).setOnEditListener({
            goToScreen(3)
        }, 2)
    }

    private fun setupModels() {
        // Shows a full progress bar, because this is the completed stage.
        progressBarModelItem = ProgressBarModelItem(100f, getString(R.string.registration_completed_100))
        // The title falls back to an empty string when no merchant is selected, and the icon is
        // chosen by categoryType.
        menuModelItem = MenuModelItem(
                0,
                addUtilityAccountModel!!.accountData!!.selectedMerchant ?: "",
                "${getString(R.string.pmt_comm_comp)}: ${addUtilityAccountModel!!.accountData!!.selectedMerchant}",
                PMTCommUtils.getDuelIcon(addUtilityAccountModel!!.accountData!!.categoryType),
                "${getString(R.string.pmt_comm_subscription_number)}: ${addUtilityAccountModel!!.accountData!!.subscrNumber}"
        )
    }

    private fun setupViews() {
        progressBarModelItem?.let {
            requireView().findViewById<ProgressBarNewDesign>(R.id.progress_bar_pmt).setup(it)
        }
        // MUNTAX registrations have no auto-payment panel, and stepsCount drops by one for the
        // same category.
        if (addUtilityAccountModel!!.accountData!!.categoryType == "MUNTAX") {
            requireView().findViewById<PmtSummaryViewNewDesign>(R.id.payment_auto_details).visibility = View.GONE
        }
        menuModelItem?.let {
            requireView().findViewById<MenuItemNewDesign>(R.id.menu_item_new_design_pmt_add_acc_step3).setup(it)
            requireView().findViewById<MenuItemNewDesign>(R.id.menu_item_new_design_pmt_add_acc_step3).setSubVisible(0)
        }

        requireView().findViewById<RegAccPreviewNewDesign>(R.id.details).setup(
                getString(R.string.pmt_comm_information),
                getArrayForDetails()
        )

        // Both branches show curBalance in accounting format with ccy. Account payment lists
        // payAccountDesc, then description and IBAN, while card payment lists description and the
        // card mask.
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.payment_from_details).setWidth()
        if (addUtilityAccountModel!!.accountData!!.isPayFromAcc) {
            requireView().findViewById<PmtSummaryViewNewDesign>(R.id.payment_from_details).setup(
                    String.format(getString(R.string.pmt_comm_pay_summery), getString(R.string.pmt_step1_from_acc)),
                    getString(R.string.amount_ccy,
                            FibUtilities.getAccountingFormat(addUtilityAccountModel!!.accountData!!.curBalance),
                            addUtilityAccountModel!!.accountData!!.ccy),
                    arrayOf(addUtilityAccountModel!!.accountData!!.payAccountDesc ?: ""),
                    arrayOf((addUtilityAccountModel!!.accountData!!.description
                            ?: ""), (addUtilityAccountModel!!.accountData!!.iban ?: ""))
            )
        } else {
            requireView().findViewById<PmtSummaryViewNewDesign>(R.id.payment_from_details).setup(
                    String.format(getString(R.string.pmt_comm_pay_summery), getString(R.string.pmt_comm_pay_from_card)),
                    getString(R.string.amount_ccy,
                            FibUtilities.getAccountingFormat(addUtilityAccountModel!!.accountData!!.curBalance),
                            addUtilityAccountModel!!.accountData!!.ccy),
                    arrayOf(addUtilityAccountModel!!.accountData!!.description ?: ""),
                    arrayOf(addUtilityAccountModel!!.accountData!!.cardMask ?: "")
            )
        }

        // A maxAmountAuto of exactly 0.0 is shown as the no-limit text; 150.0 would appear as
        // "150.0". retryDays is appended directly after its label.
        if (addUtilityAccountModel!!.accountData!!.automaticPayment) {
            val maxAmount = "${
                if (addUtilityAccountModel!!.accountData!!.maxAmountAuto != 0.0) addUtilityAccountModel!!.accountData!!.maxAmountAuto.toString() else getString(R.string.pmt_comm_max_amount_no_limit)
            }"
            requireView().findViewById<PmtSummaryViewNewDesign>(R.id.payment_auto_details).setup(
                    getString(R.string.pmt_comm_auto_pay_summery),
                    arrayOf(
                            getString(R.string.pmt_comm_automatic_payment_activated),
                            "${getString(R.string.pmt_comm_max_amount)}: $maxAmount",
                            "${getString(R.string.pmt_comm_auto_pay_max_time)}${addUtilityAccountModel!!.accountData!!.retryDays}"
                    ),
                    null
            )
        } else {
            // Without auto-payment only the heading is shown, with both line arrays null.
            requireView().findViewById<PmtSummaryViewNewDesign>(R.id.payment_auto_details).setup(
                    getString(R.string.pmt_comm_without_auto_pay),
                    null,
                    null
            )
        }

        // Applies to both branches, because this panel never shows an amount.
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.payment_auto_details).hideAmount()
    }

    /**
     * A registration counts as a duplicate only when merchantId, merchantRefNo and categoryType
     * all match. The first match returns true, and a null or empty list returns false.
     */
    private fun isAccAlreadyIsRegistered(data: UpDueReg): Boolean {
        registered?.let {
            for (item in it) {
                if (item.merchantId == data.merchantId && item.merchantRefNo == data.merchantRefNo && item.categoryType == data.categoryType) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * The nickname is always first. Name, address and description are appended only when non-null
     * and non-empty, giving one to four lines; each plus call returns a new array.
     */
    private fun getArrayForDetails(): Array<String> {
        val accountData = addUtilityAccountModel!!.accountData!!
        var details = arrayOf<String>()
        details = details.plus("${getString(R.string.pmt_comm_nickname)}: ${accountData.nickName}")
        if (!accountData.fullName.isNullOrEmpty()) {
            details = details.plus("${getString(R.string.pmt_comm_name)}: ${accountData.fullName}")
        }
        if (!accountData.customerAddress.isNullOrEmpty()) {
            details = details.plus("${getString(R.string.pmt_comm_address)}: ${accountData.customerAddress}")
        }
        if (!accountData.shortDesc.isNullOrEmpty()) {
            details = details.plus("${getString(R.string.pmt_comm_desc)}: ${accountData.shortDesc}")
        }
        return details
    }

    /**
     * Recomputed on every read from the live model, so a category change is reflected at once.
     */
    private val stepsCount: Int
        get() = if (addUtilityAccountModel!!.accountData!!.categoryType == "MUNTAX") {
            ADD_ACC_STEPS_COUNT - 1
        } else {
            ADD_ACC_STEPS_COUNT
        }

    // Pops the back stack until the given step is shown again.
    private fun goToScreen(destScreen: Int) {
        // With a stepsCount of 4, goToScreen(2) pops twice and goToScreen(3) pops once.
        // Destinations outside 0..stepsCount do nothing, so diff is never negative.
        val diff = stepsCount - destScreen
        if (destScreen in (0..stepsCount)) {
            for (i in 0 until diff) {
                // popBackStack only queues the pop, so this count is the one from before the loop.
                // The check therefore only skips popping when the back stack started empty.
                if (fragmentManager!!.backStackEntryCount > 0) {
                    fragmentManager!!.popBackStack()
                }
            }
        }
    }

    private fun loadRegistered() {
        // The listener is tied to the hosting activity, which may be null at this point.
        val listener = RequestListener(activity)
        RestManager.execute(GetUpClientRequest(), listener)
    }

    /**
     * Declared as inner so the callback can write the enclosing fragment's registered field.
     */
    inner class RequestListener(activity: FragmentActivity?) : BaseRequestListener<Array<UpDueReg>>(activity, null) {
        override fun onRequestSuccess(upDueRegs: Array<UpDueReg>?) {
            super.onRequestSuccess(upDueRegs)
            // Stores the array as received, and a null result leaves duplicate checking returning
            // false.
            this@AddAccStep4NewFragment.registered = upDueRegs
        }
    }
}
