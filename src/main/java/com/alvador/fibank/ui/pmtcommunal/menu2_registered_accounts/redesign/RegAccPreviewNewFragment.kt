/*
 * Shows a read-only preview of one registered utility subscription and lets the user edit,
 * deactivate or activate it. onCreate builds the starting UpDueReg from the arguments, and
 * bindViews hides the content and wires the buttons. Each onResume reloads the subscription from
 * the server. Its listener then fetches account balances or cards according to the payment source,
 * enriches the same UpDueReg and calls setupModels before bindViewsWithData. The fields upDueReg,
 * foundPaymentData, balCustMain and cardDatas are shared between these asynchronous listeners and
 * the binding methods, so binding relies on the listeners having filled them first.
 */
package com.alvador.fibank.ui.pmtcommunal.menu2_registered_accounts.redesign

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity

import com.alvador.fibank.R
import com.alvador.fibank.data.query.CardData
import com.alvador.fibank.data.query.custbal.BalCustAcc
import com.alvador.fibank.data.query.custbal.BalCustMain
import com.alvador.fibank.data.server.query.QueryFactory
import com.alvador.fibank.data.server.query.SypksCustQueryCardsServ
import com.alvador.fibank.data.server.query.custbal.CustBalQueryParamsServ
import com.alvador.fibank.data.userinfo.UserInfoCust
import com.alvador.fibank.data.utility.UpDueReg
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.CardInfoForCustRequest
import com.alvador.fibank.rest.request.ebank.CustBalRequest
import com.alvador.fibank.rest.request.ebank.GetUpClientRequest
import com.alvador.fibank.rest.request.ebank.SaveUpClientRequest
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.pmt.service.DocAuthorizationService
import com.alvador.fibank.ui.pmtcommunal.common.AccountData
import com.alvador.fibank.ui.pmtcommunal.common.PMTCommUtils
import com.alvador.fibank.ui.pmtcommunal.menu1_add_utility_account.new_steps.base_step.AddAccBaseFragmentStep
import com.alvador.fibank.ui.pmtcommunal.menu1_add_utility_account.new_steps.step_2.AddAccStep2NewFragment
import com.alvador.fibank.ui.pmtcommunal.menu1_add_utility_account.new_steps.step_3.AddAccStep3NewFragment
import com.alvador.fibank.ui.views.NewDesign.MenuItemNewDesign.MenuItemNewDesign
import com.alvador.fibank.ui.views.NewDesign.MenuItemNewDesign.MenuModelItem
import com.alvador.fibank.ui.views.NewDesign.PmtSummaryViewNewDesign.PmtSummaryViewNewDesign
import com.alvador.fibank.ui.views.NewDesign.ProgressBarNewDesign.ProgressBarNewDesign
import com.alvador.fibank.ui.views.NewDesign.RecyclerAdapterItemWithOptions.ItemWithOptions
import com.alvador.fibank.ui.views.NewDesign.RegAccPreviewNewDesign.RegAccPreviewNewDesign
import com.alvador.fibank.util.FibUtilities

class RegAccPreviewNewFragment : FibFragment() {

    /**
     * Built by setupModels from the loaded subscription; bindViewsWithData checks isInitialized
     * before using it.
     */
    private lateinit var menuModelItem: MenuModelItem
    /**
     * The subscription being previewed. It starts from the arguments, is replaced by the server
     * record, and the balance listeners then write balance, currency and descriptions into it.
     * Most methods dereference it with !!, so they assume onCreate set it.
     */
    private var upDueReg: UpDueReg? = null
    private var balCustMain: BalCustMain? = null
    /**
     * True only when the account or card whose identifier equals payAccount was found in the
     * fetched list; it selects which payment-from layout bindViewsWithData shows.
     */
    private var foundPaymentData = false
    /**
     * Set to whether the loaded subscription has a non-null payFrom.
     */
    private var hasPaymentMethod = false
    /**
     * Cards converted from the card query response, searched by getCurrentCardInfo.
     */
    private var cardDatas: Array<CardData>? = null
    /**
     * Runs save-and-authorize for the deactivate and activate actions; its success listener is set
     * in initDocAuthService.
     */
    private var docAuthService: DocAuthorizationService? = null

    var listener: ItemWithOptions.ItemClickListener? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resets the static message shared with the add-account steps; the edit listeners in
        // bindViews set it to the edit text just before navigating.
        AddAccBaseFragmentStep.message = ""
        // A full parcelable record takes priority. Otherwise a bare subscription id is wrapped in
        // a new UpDueReg, which is enough because onResume reloads everything by that id.
        if (arguments != null && requireArguments().containsKey(ARG_PMT_SINGLE_CLIENT)) {
            upDueReg = requireArguments().getParcelable(ARG_PMT_SINGLE_CLIENT)
        } else if (requireArguments().containsKey(REGISTERED_ACC_PREVIEW_KEY) && requireArguments().getString(
                REGISTERED_ACC_PREVIEW_KEY
            ) != null
        ) {
            upDueReg = UpDueReg()
            upDueReg!!.subscriptionId = requireArguments().getString(REGISTERED_ACC_PREVIEW_KEY)
        }
        // Created in onCreate so the authorization service can receive savedInstanceState together
        // with its own state key.
        initDocAuthService(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.pmt_comm_add_acc_step4_new, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored under the same key onCreate checks first, so a recreated fragment restores the
        // full record instead of only the id.
        outState.putParcelable(ARG_PMT_SINGLE_CLIENT, upDueReg)
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so returning from an edit step shows the server's current data
        // rather than the stale record.
        loadClient(upDueReg!!.getSubscriptionId())
    }

    override fun getTitle(): String = getString(R.string.pmt_comm_reg_open_item_title)

    private fun initDocAuthService(savedInstanceState: Bundle?) {
        val manager = fragmentManager
        val fragmentActivity = activity
        docAuthService = if (manager != null && fragmentActivity != null) DocAuthorizationService(
            manager,
            fragmentActivity,
            "UTILITY_PAY"
        ) else null
        // The service is initialized with the saved state and the string key passed here.
        docAuthService!!.onCreate(savedInstanceState, "doc_auth_das")
        // After a successful authorization, a user-message dialog is shown; its callback pops the
        // back stack and leaves this preview. Deactivate and activate both end here and show the
        // same edited-successfully text.
        docAuthService!!.setAuthSuccessListener { status, s ->
            ProgressDialogFragment.showLoadingProgress(
                fragmentManager,
                null,
                getString(R.string.pmt_comm_account_edited_successfully),
                ProgressDialogFragment.ProgressDialogType.UserMessage
            )
            {
                fragmentManager?.popBackStack()
            }
        }

    }

    private fun loadClient(subscriptionId: String) {
        // The progress dialog is shown before the request runs; LoadClientRequestListener receives
        // the result and continues the chain.
        val listener = LoadClientRequestListener(activity)
        listener.showProgressDialog(true)
        RestManager.execute(GetUpClientRequest(subscriptionId), listener)
    }

    /**
     * Fetches the customer's balances with the Transaction statement type; AccountRequestListener
     * then matches an account by IBAN.
     */
    private fun loadAccounts() {
        val listener: BaseRequestListener<BalCustMain> = AccountRequestListener(
            activity
        )
        listener.showProgressDialog(true)
        RestManager.execute(
            CustBalRequest(CustBalQueryParamsServ(CustBalQueryParamsServ.StmtType.Transaction)),
            listener
        )
    }


    /**
     * Truncates the merchant name differently for the title (22 chars) and the description (20
     * chars). With a 30-char name, the title keeps the first 22 and the description is the company
     * label plus the first 20. A name of exactly 21 or 22 chars stays whole in the title but is
     * cut in the description. The icon comes from the category type, and the subtitle shows
     * merchantRefNo.
     */
    private fun setupModels() {

        var merchantName =
            if (upDueReg!!.getMerchantName().length > 22) upDueReg!!.getMerchantName().substring(
                0,
                22
            ) else
                upDueReg!!.getMerchantName()
        val description =
            "${getString(R.string.pmt_comm_comp)}: ${if (upDueReg!!.getMerchantName().length > 20) upDueReg!!.getMerchantName().substring(0,20) else upDueReg!!.getMerchantName()}"
        menuModelItem = MenuModelItem(
            0,
            merchantName,
            description,
            PMTCommUtils.getDuelIcon(upDueReg!!.getCategoryType()),
            "${getString(R.string.pmt_comm_subscription_number)}: ${upDueReg!!.getMerchantRefNo()}"
        )
    }

    /**
     * Runs before any data arrives: buttons, progress bar and content are hidden until
     * bindViewsWithData shows the content. Each section gets an edit listener with its own index
     * (0, 1, 2).
     */
    private fun bindViews() {
        requireView().findViewById<View>(R.id.buttons).visibility = View.GONE
        requireView().findViewById<ProgressBarNewDesign>(R.id.progress_bar_pmt).visibility =
            View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.content_view).visibility = View.GONE
        //first section
        requireView().findViewById<RegAccPreviewNewDesign>(R.id.details)
            .hideEditButton(0)
        requireView().findViewById<RegAccPreviewNewDesign>(R.id.details)
            .setOnEditListener({
                // Editing details or payment source opens step 2 with the edit message set; the
                // automatic-payment section opens step 3 instead.
                AddAccBaseFragmentStep.message =
                    getString(R.string.pmt_comm_acc_edit)
                goToScreen(AddAccStep2NewFragment())
            }, 0)

        //second section
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.payment_from_details)
            .hideEditButton(0)
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.payment_from_details)
            .hideAmount()
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.payment_from_details)
            .setOnEditListener({
                AddAccBaseFragmentStep.message =
                    getString(R.string.pmt_comm_acc_edit)
                goToScreen(AddAccStep2NewFragment())
            }, 1)

        //third section
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.payment_auto_details)
            .hideEditButton(0)
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.payment_auto_details)
            .setOnEditListener({
                AddAccBaseFragmentStep.message =
                    getString(R.string.pmt_comm_acc_edit)
                goToScreen(AddAccStep3NewFragment())
            }, 2)


        // Only one of these two icons is made visible, chosen by the active flag in
        // bindViewsWithData.
        requireView().findViewById<ImageView>(R.id.image_delete).setOnClickListener {
            deleteDue()
        }
        requireView().findViewById<ImageView>(R.id.image_activate).setOnClickListener {
            activateDue()
        }

    }

    private fun processCustomerInput(
        userInfoCust: UserInfoCust
    ) {
        val personalNumber = userInfoCust.egn
        personalNumber.substring(0) == "9"
    }

    /**
     * Fills all three sections from upDueReg. Call it only after setupModels and after the balance
     * lookup has set foundPaymentData.
     */
    private fun bindViewsWithData() {
        requireView().findViewById<ConstraintLayout>(R.id.content_view).visibility = View.VISIBLE
//hide automatic payment for MUNTAX subscriptions
        if (upDueReg!!.getCategoryType() == "MUNTAX") {
            requireView().findViewById<PmtSummaryViewNewDesign>(R.id.payment_auto_details)
                .visibility =
                View.GONE
        }
        // An active subscription ("Y") shows the delete icon, which opens the deactivate dialog;
        // any other value shows the activate icon. The other icon's visibility is left as the
        // layout defines it.
        if (upDueReg!!.getActive() == "Y"){
            requireView().findViewById<ImageView>(R.id.image_delete).visibility =
                View.VISIBLE
        }else{
            requireView().findViewById<ImageView>(R.id.image_activate).visibility =
                View.VISIBLE
        }
        if (::menuModelItem.isInitialized) {
            requireView().findViewById<MenuItemNewDesign>(R.id.menu_item_new_design_pmt_add_acc_step3)
                .setup(menuModelItem)
            requireView().findViewById<MenuItemNewDesign>(R.id.menu_item_new_design_pmt_add_acc_step3)
                .setSubVisible(View.VISIBLE)
        }
        requireView().findViewById<RegAccPreviewNewDesign>(R.id.details).setup(
            getString(R.string.pmt_comm_information),
            getArrayForDetails()
        )
        // Picks one of three layouts. Found with payFrom "ACCOUNT" shows the balance plus the pay
        // account description, account description and IBAN. Found with any other payFrom shows
        // the card description and no extra lines. Not found, including no payFrom at all, shows
        // the empty summary with the amount hidden. The balance is formatted by
        // getAccountingFormat followed by the currency.
        if (foundPaymentData && upDueReg!!.getPayFrom() == "ACCOUNT") {
            requireView().findViewById<PmtSummaryViewNewDesign>(R.id.payment_from_details).setup(
                String.format(
                    getString(R.string.pmt_comm_pay_summery),
                    getString(R.string.pmt_step1_from_acc)
                ),
                getString(
                    R.string.amount_ccy,
                    FibUtilities.getAccountingFormat(upDueReg!!.getCurrBalance()),
                    upDueReg!!.getCcy()
                ),

                arrayOf(upDueReg!!.getPayAccountDesc()),
                arrayOf(
                    upDueReg!!.getAccDesc(),
                    upDueReg!!.getPayAccount()
                )
            )
        } else if (foundPaymentData) {
            requireView().findViewById<PmtSummaryViewNewDesign>(R.id.payment_from_details).setup(
                String.format(
                    getString(R.string.pmt_comm_pay_summery),
                    getString(R.string.pmt_comm_pay_from_card)
                ),
                getString(
                    R.string.amount_ccy,
                    FibUtilities.getAccountingFormat(upDueReg!!.getCurrBalance()),
                    upDueReg!!.getCcy()
                ),
                arrayOf(upDueReg!!.getCardDesc()),
                emptyArray<String>()
            )
        } else {
            requireView().findViewById<PmtSummaryViewNewDesign>(R.id.payment_from_details).setup(
                getString(R.string.pmt_comm_pay_summery_empty),
                null,
                null

            )
            requireView().findViewById<PmtSummaryViewNewDesign>(R.id.payment_from_details)
                .hideAmount()
        }

        // With auto-pay "Y", three lines are shown. A max amount of 150.0 renders as the max label
        // followed by ": 150.0", while 0.0 is treated as no limit and shows the no-limit text.
        // Retry days are appended directly after their label, with no separator added here.
        if (upDueReg!!.getAutomaticPayment() == "Y") {
            requireView().findViewById<PmtSummaryViewNewDesign>(R.id.payment_auto_details).setup(
                getString(R.string.pmt_comm_auto_pay_summery),
                arrayOf(
                    getString(R.string.pmt_comm_automatic_payment_activated),
                    "${getString(R.string.pmt_comm_max_amount)}: ${
                        if (upDueReg!!.getMaxAmountAuto() != 0.0)
                            upDueReg!!.getMaxAmountAuto()
                        else getString(R.string.pmt_comm_max_amount_no_limit)
                    }",
                    "${getString(R.string.pmt_comm_auto_pay_max_time)}${upDueReg!!.getRetryDays()}"
                ),
                null
            )
        } else {
            requireView().findViewById<PmtSummaryViewNewDesign>(R.id.payment_auto_details)
                .setup(getString(R.string.pmt_comm_without_auto_pay), null, null)
        }
        // The automatic-payment section never shows an amount, whichever branch ran above.
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.payment_auto_details)
            .hideAmount()

    }

    /**
     * Linear scan comparing each account IBAN to payAccount. If the IBAN occurs twice, the last
     * match wins, and null is returned when none matches. Requires balCustMain, which
     * AccountRequestListener assigns just before calling this.
     */
    private fun getCurrentAccountInfo(): BalCustAcc? {
        var balCustAccs: BalCustAcc? = null
        for (balCustAcc in balCustMain!!.acc) {
            if (balCustAcc.iban == upDueReg!!.getPayAccount()) {
                balCustAccs = balCustAcc
            }
        }
        return balCustAccs
    }

    /**
     * The nickname line is always first. Name, address and short description follow only when
     * non-empty, in that order. For example, a name and description with an empty address give
     * three lines.
     */
    private fun getArrayForDetails(): Array<String> {
        var array: Array<String> = arrayOf()
        array = array.plus("${getString(R.string.pmt_comm_nickname)}: ${upDueReg!!.getSubscriptionAlias()}")


        if (!upDueReg!!.getCustomerName().isNullOrEmpty()) {
            array = array.plus("${getString(R.string.pmt_comm_name)}: ${upDueReg!!.getCustomerName()}")
        }


        if (!upDueReg!!.getCustomerAddress().isNullOrEmpty()) {
            array = array.plus("${getString(R.string.pmt_comm_address)}: ${upDueReg!!.getCustomerAddress()}")
        }


        if (!upDueReg!!.getShortDesc().isNullOrEmpty()) {
            array = array.plus("${getString(R.string.pmt_comm_desc)}: ${upDueReg!!.getShortDesc()}")
        }

        return array
    }

    /**
     * Passes the current record wrapped in AccountData under "data", with "pmt_edit" set to true,
     * and uses the fragment's class name as the tag. Nothing happens when upDueReg is null.
     */
    private fun goToScreen(fragment: FibFragment) {
        if (upDueReg != null) {
            fragment.arguments = Bundle()
            fragment.requireArguments().putParcelable("data", AccountData(upDueReg!!))
            fragment.requireArguments().putBoolean("pmt_edit", true)
            getSwitchContentListener().switchContent(fragment, true, fragment.javaClass.name)
        }
    }

    /**
     * Card path of the chain: CardRequestListener converts the response and matches a card against
     * payAccount.
     */
    private fun loadCards() {
        val listener: BaseRequestListener<Array<SypksCustQueryCardsServ>> =
            CardRequestListener(activity)
        listener.showProgressDialog(true)
        RestManager.execute(CardInfoForCustRequest(), listener)
    }

    /**
     * For card payments payAccount is compared with cardRef. The last match wins, and null is
     * returned when there is no match. Requires cardDatas, which CardRequestListener sets just
     * before calling this.
     */
    private fun getCurrentCardInfo(): CardData? {
        var existingCardData: CardData? = null
        for (cardData in cardDatas!!) {
            if (cardData.cardRef == upDueReg!!.getPayAccount()) {
                existingCardData = cardData
            }
        }
        return existingCardData
    }

    /**
     * Confirmation before deactivating. The positive button sends the current record through
     * save-and-authorize, and the back button only dismisses.
     */
    private fun deleteDue() {
        val dialog = AlertDialog.Builder(requireView().context).create()
        dialog.setMessage(getString(R.string.pmt_comm_reg_deactivate_dialog_title))
        dialog.setButton(
            AlertDialog.BUTTON_NEGATIVE,
            getString(R.string.pmt_comm_reg_del_dialog_back)
        ) { d, _ -> dialog.dismiss() }
        dialog.setButton(
            AlertDialog.BUTTON_POSITIVE,
            getString(R.string.pmt_comm_reg_deactivate_dialog_del)
        ) { d, _ ->
            docAuthService!!.saveAndAuthorizeDocument(SaveUpClientRequest(upDueReg))


        }
        dialog.show()
    }

    /**
     * Mirrors deleteDue with the activate texts. It sends the same kind of request built from the
     * current record, and success is handled by the same listener.
     */
    private fun activateDue() {
        val dialog = AlertDialog.Builder(requireView().context).create()
        dialog.setMessage(getString(R.string.pmt_comm_reg_activate_dialog_title))
        dialog.setButton(
            AlertDialog.BUTTON_NEGATIVE,
            getString(R.string.pmt_comm_reg_del_dialog_back)
        ) { d, _ -> dialog.dismiss() }
        dialog.setButton(
            AlertDialog.BUTTON_POSITIVE,
            getString(R.string.pmt_comm_reg_activate_dialog_del)
        ) { d, _ ->
            docAuthService!!.saveAndAuthorizeDocument(SaveUpClientRequest(upDueReg))

        }
        dialog.show()
    }

    private inner class LoadClientRequestListener : BaseRequestListener<Array<UpDueReg>> {
        constructor(activity: FragmentActivity?) : super(
            activity,
            null
        ) {
        }

        override fun onRequestSuccess(result: Array<UpDueReg>) {
            super.onRequestSuccess(result)
            // Only the first returned record is used. It replaces the argument-built record, so
            // the later steps and edit screens see the server's values.
            upDueReg = result[0]
            // payFrom picks the balance lookup. "ACCOUNT" loads account balances, and any other
            // non-null value loads cards. With no payment source the menu model is built and the
            // views are bound without payment data.
            if (upDueReg!!.getPayFrom() != null) {
                hasPaymentMethod = true
                if (upDueReg!!.getPayFrom() == "ACCOUNT")
                    loadAccounts()
                else
                    loadCards()
            } else {
                hasPaymentMethod = false
                foundPaymentData = false
                setupModels()
                bindViewsWithData()
            }
        }

    }

    private inner class CardRequestListener : BaseRequestListener<Array<SypksCustQueryCardsServ>> {
        constructor(activity: FragmentActivity?) : super(
            activity,
            null
        ) {
        }

        override fun onRequestSuccess(result: Array<SypksCustQueryCardsServ>) {
            super.onRequestSuccess(result)
            // Cards are rebuilt on each response, so a match reflects the latest card list.
            cardDatas = QueryFactory.create(result)
            val existingCard = getCurrentCardInfo()
            if (existingCard != null) {
                upDueReg!!.setCardDesc(existingCard.cardDescr)
                upDueReg!!.setCardMask(existingCard.cardMask)
                // A missing available balance is shown as 0.0 rather than left empty.
                upDueReg!!.setCurrBalance(
                    if (existingCard.acyAvlBalance != null) existingCard.acyAvlBalance else 0.0
                )
                upDueReg!!.setCcy(existingCard.accountCcy)
            }
            // Set after the optional enrichment so bindViewsWithData chooses the card layout only
            // for a matched card.
            foundPaymentData = existingCard != null
            setupModels()
            bindViewsWithData()
        }
    }

    private inner class AccountRequestListener :
        BaseRequestListener<BalCustMain> {
        constructor(activity: FragmentActivity?) : super(
            activity,
            null
        ) {
        }

        override fun onRequestSuccess(result: BalCustMain) {
            super.onRequestSuccess(result)
            balCustMain = result
            val existingAcc: BalCustAcc? = getCurrentAccountInfo()
            if (existingAcc != null) {
                // For accounts the booked balance acyBalance is used, not an available balance as
                // on the card path.
                upDueReg!!.setCurrBalance(
                    existingAcc.acyBalance
                )
                upDueReg!!.setCcy(existingAcc.ccy)
                upDueReg!!.setAccName(existingAcc.acDesc)
                upDueReg!!.setAccDesc(existingAcc.description)
            }
            // A payAccount with no matching IBAN leaves foundPaymentData false, and the empty
            // payment-from summary is shown.
            foundPaymentData = existingAcc != null
            setupModels()
            bindViewsWithData()
        }
    }


    companion object {
        /**
         * Public key for callers that pass only a subscription id; the private key below carries a
         * full record and the saved state.
         */
        const val REGISTERED_ACC_PREVIEW_KEY = "REGISTERED_ACC_PREVIEW_KEY"
        private const val ARG_PMT_SINGLE_CLIENT = "pmt_single_client"
    }
}
