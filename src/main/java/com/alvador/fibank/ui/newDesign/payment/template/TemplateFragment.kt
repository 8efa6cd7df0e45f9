/*
 * Shows a saved payment template as a read-only summary. From there the user can either pay it
 * again or open it for editing. Constructor values go into the arguments bundle and are read back
 * in onViewCreated. They are copied into TemplateViewModel only while it holds no payment, and
 * every later read goes through the view model. Budget templates are bound at once. Other
 * templates first request pay channels and payment defaults, and the defaults callback binds the
 * screen. Both the reload button and the toolbar pencil look up the beneficiary IBAN, and
 * isForEdit, set just before that lookup, decides where its result leads.
 */
package com.alvador.fibank.ui.newDesign.payment.template

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.data.ebank.KeyValuePairImpl
import com.alvador.fibank.data.picklist.SytyIbanInfo
import com.alvador.fibank.data.picklist.SytyPlBen
import com.alvador.fibank.data.picklist.SytyPlPaymentMain
import com.alvador.fibank.data.pmt.Enums
import com.alvador.fibank.data.pmt.TypUplPayBudjTbl
import com.alvador.fibank.data.pmt.UploadPaymentData
import com.alvador.fibank.data.query.custbal.BalCustAcc
import com.alvador.fibank.databinding.FragmentTemplateBinding
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.GetBankBicFromIbanRequest
import com.alvador.fibank.rest.request.ebank.PayChannelRequest
import com.alvador.fibank.rest.request.ebank.PaymentMainLoadRequest
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.newDesign.payment.step1.NewPaymentStep1TabFragment
import com.alvador.fibank.ui.newDesign.payment.step3.NewPaymentSummaryFragment
import com.alvador.fibank.ui.newDesign.payment.step3.adapter.BudgetDocumentsAdapter
import com.alvador.fibank.ui.newDesign.payment.template.viewmodel.TemplateViewModel
import com.alvador.fibank.util.FibUtilities
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * The constructor values are only starting values, because onViewCreated replaces paymentData,
 * selectedAccount, acDescrOfOwnRemitter and accountsAndDeposits with what the arguments bundle
 * holds.
 */
class TemplateFragment(
    private var paymentData: UploadPaymentData?,
    private var selectedAccount: BalCustAcc,
    private var benData: SytyPlBen?,
    private val ibanInfo: SytyIbanInfo?,
    private var acDescrOfOwnRemitter: String?,
    private var accountsAndDeposits: List<BalCustAcc>?
) : Fragment() {

    /** Android recreates the screen (a turned phone, a restored process) through this; the template, its account, the description and the accounts come back from the arguments (benData and ibanInfo stay null, as TemplatesAdapter passes them). */
    constructor() : this(null, BalCustAcc(), null, null, null, null)

    /**
     * Runs for every constructor, the no-argument one included. On recreation the framework sets
     * the saved arguments after constructing the fragment, replacing this bundle of defaults.
     * benData and ibanInfo are not stored here.
     */
    init {
        arguments = Bundle().apply {
            putParcelable("paymentData", paymentData)
            putParcelable("selectedAccount", selectedAccount)
            putString("acDescrOfOwnRemitter", acDescrOfOwnRemitter)
            // putParcelableArrayList needs an ArrayList, so the list is copied into one. A null
            // list is stored as null.
            putParcelableArrayList("accountsAndDeposits", accountsAndDeposits?.let { ArrayList(it) })
        }
    }

    /**
     * Assigned in onCreateView. Every binding method touches it, so none of them may run before
     * the view exists.
     */
    private lateinit var mBinding: FragmentTemplateBinding
    /**
     * Starts non-null and nothing in this class reassigns it, so setDocumentsAdapter takes its
     * adapter branch.
     */
    private var connection: String? = "connection"
    /**
     * Scoped to this fragment, so it outlives a configuration change. That is why onViewCreated
     * seeds it only when it is still empty.
     */
    private lateinit var viewModel: TemplateViewModel
    private var documentsAdapter: BudgetDocumentsAdapter? = null
    /**
     * Set to true by the toolbar pencil and to false by the reload button. BankBicRequestListener
     * reads it to choose between the summary screen and the edit flow.
     */
    private var isForEdit = false
    /**
     * Holds the latest IBAN lookup result. The edit path goes on only when this is non-null and
     * reports validIban.
     */
    private var ibanInfoParam: SytyIbanInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this).get(TemplateViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentTemplateBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments win over the constructor fields. selectedAccount is unwrapped with !!, so
        // the bundle must contain it or this throws.
        with(requireArguments()) {
            paymentData = getParcelable("paymentData")
            selectedAccount = getParcelable<BalCustAcc>("selectedAccount")!!
            acDescrOfOwnRemitter = getString("acDescrOfOwnRemitter")
            accountsAndDeposits = getParcelableArrayList<BalCustAcc>("accountsAndDeposits")
        }

        Log.e("tester", paymentData?.benCustomer1.toString())

        // Seeds the view model only once. After a rotation the view model keeps its values,
        // including defaults already merged into paymentData, and the bundle does not overwrite
        // them.
        if (viewModel.paymentData.value == null) {

            viewModel.paymentData.value = paymentData
            viewModel.benData.value = benData
            viewModel.acDescrOfOwnRemitter.value = acDescrOfOwnRemitter
            viewModel.selectedAccount.value = selectedAccount
            viewModel.accountsAndDeposits.value = accountsAndDeposits

        }

        Log.e("tester", paymentData?.benCustomer1.toString())

        // A null payment is not a budget and takes the else branch. loadAllowedPmtChannels unwraps
        // paymentData with !!, so a payment must be present.
        if (viewModel.paymentData.value?.isBudget == true) {
            bindBudgetPayment()
        } else {
            // The two requests run independently. Only the defaults response binds the screen, and
            // the channel list is stored whenever it arrives.
            loadAllowedPmtChannels()
            loadPmtDefaults()
        }
    }

    /**
     * Fills the budget layout straight from the template, with no server call. It also rewrites
     * the payment's budget document list to hold only the documents that carry an amount.
     */
    private fun bindBudgetPayment() {
        setProgressBarTemplates()
        setUpToolbar()

        // From account
        mBinding.cardViewFromAccount.setContext(requireContext())
        // remAccountBalance is unwrapped with !!, so a budget template without a remitter balance
        // throws here.
        mBinding.cardViewFromAccount.setup(
            viewModel.paymentData.value!!.remAccountName, viewModel.paymentData.value!!.remAccount,
            FibUtilities.ndGetAccountingFormat(viewModel.paymentData.value?.remAccountBalance!!),
            viewModel.paymentData.value!!.remAccountCcy
        )
        // The primary-account star stays visible only when the view model's selected account has
        // the customer's default IBAN. The template's own remAccount plays no part in this.
        if (viewModel.selectedAccount.value?.iban != (ConfigBeans.getInstance().sessionManager.currentCust.defaultAccountIban))
            mBinding.cardViewFromAccount.mbinding?.ivPrimaryAccountStar?.visibility = View.GONE

        // Send to
        mBinding.cardViewSendTo.setContext(requireContext())
        // A non-empty own-account description takes precedence over the template's beneficiary
        // name. A null or empty description falls back to benCustomer1.
        val beneficiary = if (viewModel.acDescrOfOwnRemitter.value.isNullOrEmpty()) {
            viewModel.paymentData.value?.benCustomer1
        } else viewModel.acDescrOfOwnRemitter.value
        mBinding.cardViewSendTo.setup(
            beneficiary ?: "", viewModel.paymentData.value!!.benAccount,
            viewModel.paymentData.value?.benBank1,
            FibUtilities.ndGetAccountingFormat(viewModel.paymentData.value!!.benAccountBalance),
            viewModel.paymentData.value?.benAccountCcy, null,
            isAccountFromList = false,
            isSendToUneditable = false
        )

        //Budgets
        mBinding.cardView5.visibility = View.GONE
        mBinding.documentsRV.visibility = View.VISIBLE
        mBinding.tvLblLiablePerson2.visibility = View.VISIBLE
        mBinding.cardViewLiablePerson.visibility = View.VISIBLE

        // Keeps only documents with an amount. For example, four stored entries of which two have
        // amounts give a list of two. The payment is then re-sized to two slots and refilled at
        // indexes 0 and 1, so the view model's payment changes too.
        val budgetDocumentList: Array<TypUplPayBudjTbl> =
            viewModel.paymentData.value!!.budjInfo.filter { it.amount != null }
                .toTypedArray()

        viewModel.paymentData.value?.initBudjInfo(budgetDocumentList.size)
        for (i in budgetDocumentList.indices) {
            viewModel.paymentData.value?.setBudjInfo(budgetDocumentList[i], i)
        }

        setDocumentsAdapter(budgetDocumentList)

        // The three checks run in order and each overwrites tvUic, so the number comes from the
        // last non-empty field among LNC, EGN and BULSTAT. BULSTAT sets no label, so it keeps
        // whatever label an earlier branch set.
        if (!viewModel.paymentData.value?.budjLiableLnc.isNullOrEmpty()) {
            mBinding.tvUic.text = viewModel.paymentData.value?.budjLiableLnc
            mBinding.tvLbLUic.text = getString(R.string.pmt_liable_pif) + ":"
        }

        if (!viewModel.paymentData.value?.budjLiableEgn.isNullOrEmpty()) {
            mBinding.tvUic.text = viewModel.paymentData.value?.budjLiableEgn
            mBinding.tvLbLUic.text = getString(R.string.pmt_liable_egn) + ":"
        }

        mBinding.tvNameLiablePerson.text = viewModel.paymentData.value?.remName

        if (!viewModel.paymentData.value?.budjLiableBulstat.isNullOrEmpty()) {
            mBinding.tvUic.text = viewModel.paymentData.value?.budjLiableBulstat
        }

        mBinding.tvInfoLiablePerson.text = getString(R.string.pmt_step4_to_budget)
        mBinding.tvPaymentSystemLiablePerson.text = viewModel.paymentData.value?.paySystem
        mBinding.tvExecutionDateLiablePerson.text =
            FibUtilities.dateToShortDate(viewModel.paymentData.value?.dateOfExecution)

        // Reload means "pay again". Clearing isForEdit makes the IBAN lookup lead to the summary
        // screen.
        mBinding.reloadTemplate.setOnClickListener {
            isForEdit = false
            loadBankBicFromIban(viewModel.paymentData.value!!.benAccount)
        }
    }

    /**
     * With connection null the list would get no adapter and show nothing.
     */
    private fun setDocumentsAdapter(list: Array<TypUplPayBudjTbl>) {
        documentsAdapter = if (connection != null) {
            BudgetDocumentsAdapter(requireContext(), list)
        } else {
            null
        }

        mBinding.documentsRV.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        mBinding.documentsRV.adapter = documentsAdapter
    }

    /**
     * Binds non-budget templates and runs only from the defaults callback, so any defaults from
     * the server are already merged into paymentData.
     */
    private fun bindInternalOrSwiftPayment() {
        setProgressBarTemplates()
        setUpToolbar()

        // From account
        mBinding.cardViewFromAccount.setContext(requireContext())
        mBinding.cardViewFromAccount.setup(
            viewModel.paymentData.value!!.remAccountName, viewModel.paymentData.value!!.remAccount,
            FibUtilities.ndGetAccountingFormat(viewModel.paymentData.value!!.remAccountBalance),
            viewModel.paymentData.value!!.remAccountCcy
        )
        if (viewModel.selectedAccount.value?.iban != (ConfigBeans.getInstance().sessionManager.currentCust.defaultAccountIban))
            mBinding.cardViewFromAccount.mbinding?.ivPrimaryAccountStar?.visibility = View.GONE

        //Send to
        var benAccountIsFibankAccount = false
        viewModel.accountsAndDeposits.value?.forEach {
            if (it.iban == viewModel.paymentData.value?.benAccount) {
                benAccountIsFibankAccount = true
            }
        }

        mBinding.cardViewSendTo.setContext(requireContext())
        val beneficiary = if (viewModel.acDescrOfOwnRemitter.value.isNullOrEmpty()) {
            viewModel.paymentData.value!!.benCustomer1
        } else viewModel.acDescrOfOwnRemitter.value
        mBinding.cardViewSendTo.setup(
            beneficiary ?: "", viewModel.paymentData.value!!.benAccount,
            viewModel.paymentData.value?.benBank1,
            FibUtilities.ndGetAccountingFormat(viewModel.paymentData.value!!.benAccountBalance),
            viewModel.paymentData.value?.benAccountCcy, null,
            isAccountFromList = benAccountIsFibankAccount,
            isSendToUneditable = false
        )

        //details card
        mBinding.cardView5.setContext(requireContext())

        // Any pay system other than Bisera or Blink, null included, shows the RINGS label. The pay
        // channel below may still override this.
        var systemType: String? =
            if (viewModel.paymentData.value?.paySystemType == Enums.PaySystem.Bisera)
                getString(R.string.pmt_system_bisera)
            else if (viewModel.paymentData.value?.paySystemType == Enums.PaySystem.Blink)
                getString(R.string.pmt_system_blink)
            else getString(R.string.pmt_system_rings)

        // Any chargeWhom other than the two known constants, null included, is shown as shared
        // expenses.
        var chargesOf: String? =
            if (viewModel.paymentData.value?.chargeWhom == Enums.CHARGE_BENEFICIARY) {
                getString(R.string.at_beneficiary_expense)
            } else if (viewModel.paymentData.value?.chargeWhom == Enums.CHARGE_ORDER) {
                getString(R.string.at_ordering_party_expense)
            } else {
                getString(R.string.shared_expenses)
            }

        // Only executionType "C" is express, and every other value reads as fast. This label is
        // shown only when systemType ends up null.
        var typeRangs =
            if (viewModel.paymentData.value?.executionType == "C") {
                getString(R.string.value_type_express)
            } else {
                getString(R.string.value_type_fast)
            }

        var transferType = ""

        // The channel overrides the earlier choices. LOCAL_CL and INT hide charges, and INT also
        // forces the Blink label. SWIFT clears systemType, so the speed label shows in its place.
        // For example, SWIFT with executionType "C" shows the express label. Any other or null
        // channel leaves transferType empty.
        when (viewModel.paymentData.value?.payChannel) {
            "LOCAL_CL" -> {
                transferType = getString(R.string.interbank_transfer)
                chargesOf = null
            }

            "INT" -> {
                transferType = getString(R.string.internal_transfer)
                systemType = getString(R.string.pmt_system_blink)
                chargesOf = null
            }

            "SWIFT" -> {
                transferType = getString(R.string.foreign_currency_translation)
                systemType = null
            }
        }

        mBinding.cardView5.setupForTemplate(
            FibUtilities.ndGetAccountingFormat(viewModel.paymentData.value!!.amount),
            viewModel.paymentData.value?.ccy.toString(),
            viewModel.paymentData.value!!.paymentDet1, transferType,
            systemType ?: typeRangs, chargesOf
        )

        // Reload is the same pay-again action as in the budget layout.
        mBinding.reloadTemplate.setOnClickListener {
            isForEdit = false
            loadBankBicFromIban(viewModel.paymentData.value!!.benAccount)
        }
    }

    /**
     * Marks steps one and two as complete and step three as current, with the connecting bars
     * coloured.
     */
    private fun setProgressBarTemplates() {
        mBinding.progressBarCustom.progressStateOne.setImageResource(R.drawable.ic_progress_completed_stage)
        mBinding.progressBarCustom.progressStateTwo.setImageResource(R.drawable.ic_progress_completed_stage)
        mBinding.progressBarCustom.progressStateThree.setImageResource(R.drawable.ic_progress_current_stage)
        mBinding.progressBarCustom.progressBarStateOne.setBackgroundColor(resources.getColor(R.color.secondary_blue))
        mBinding.progressBarCustom.progressBarStateTwo.setBackgroundColor(resources.getColor(R.color.secondary_blue))
    }

    /**
     * Reconfigures the activity's shared toolbar, and only when hosted in MainActivityNewDesign;
     * any other host is left untouched. Each call replaces the click listeners, so calling it
     * again from onResume does not stack handlers.
     */
    private fun setUpToolbar() {
        if (activity is MainActivityNewDesign) {
            requireActivity().findViewById<BottomNavigationView>(R.id.bnv_menu).visibility = View.GONE
            requireActivity().findViewById<ConstraintLayout>(R.id.cl_main_toolbar).visibility = View.GONE
            requireActivity().findViewById<ConstraintLayout>(R.id.layout_toolbar_custom).visibility =
                View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.ToolbarTitle).visibility = View.GONE
            requireActivity().findViewById<ImageView>(R.id.iv_left_menu_icon).visibility = View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.tvRightMenu).visibility = View.VISIBLE
            requireActivity().findViewById<ImageView>(R.id.ivRightMenu).visibility = View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.tvRightMenu).setText(R.string.details)
            requireActivity().findViewById<ImageView>(R.id.ivRightMenu)
                .setImageResource(R.drawable.ic_pencil_edit_templates)
            // Back pops this screen off the activity's back stack.
            requireActivity().findViewById<ImageView>(R.id.iv_left_menu_icon).setOnClickListener {
                activity?.supportFragmentManager?.popBackStack()
            }
            // The pencil starts the edit flow through the same IBAN lookup the reload button uses.
            requireActivity().findViewById<ImageView>(R.id.ivRightMenu).setOnClickListener {
                isForEdit = true
                loadBankBicFromIban(viewModel.paymentData.value!!.benAccount)
            }
        }
    }

    /**
     * The progress dialog is shown through the listener right after the request is queued.
     */
    private fun loadPmtDefaults() {
        val request = PaymentMainLoadRequest()
        val spiceRequestListener = PmtDefaultsRequestListener()
        RestManager.execute(request, spiceRequestListener)
        spiceRequestListener.showProgressDialog()
    }

    private inner class PmtDefaultsRequestListener :
        BaseRequestListener<SytyPlPaymentMain>(activity, null) {

        /**
         * A non-null result is merged into the payment before binding. A null result binds the
         * template unchanged.
         */
        override fun onRequestSuccess(result: SytyPlPaymentMain?) {
            super.onRequestSuccess(result)
            result?.let { viewModel.paymentData.value?.setPmtDefaults(it) }

            bindInternalOrSwiftPayment()
        }

        /**
         * On failure nothing is bound beyond what the base listener does, so the template stays
         * unfilled.
         */
        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
        }
    }

    private fun loadAllowedPmtChannels() {
        // A template that already has a pay channel skips this request entirely.
        if (viewModel.paymentData.value!!.payChannel == null) {
            val request =
                PayChannelRequest(viewModel.paymentData.value!!.remAccount, viewModel.paymentData.value?.benAccount)

            val spiceRequestListener = PayChannelRequestListener()
            RestManager.execute(request, spiceRequestListener)
        }
    }

    private inner class PayChannelRequestListener :
        BaseRequestListener<Array<KeyValuePairImpl>>(activity, null) {

        override fun onRequestSuccess(result: Array<KeyValuePairImpl>?) {
            super.onRequestSuccess(result)
            // The allowed channels are stored on the payment and the screen is not rebound. They
            // only matter to screens that later receive this payment.
            viewModel.paymentData.value?.allowedPayChannelList =
                KeyValuePairImpl.toList(result)
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
        }
    }

    /**
     * The loading dialog is opened before the request. BankBicRequestListener closes it at the end
     * of its success handler.
     */
    private fun loadBankBicFromIban(iban: String) {
        ProgressDialogFragment.showLoadingProgress((context as FragmentActivity).supportFragmentManager, null, null)

        // The IBAN is upper-cased before the lookup, so a template stored in lower case is looked
        // up in capitals.
        val ibanCapitalized = iban.toUpperCase()

        val request = GetBankBicFromIbanRequest(ibanCapitalized)
        val listener = BankBicRequestListener()
        RestManager.execute(request, listener)
    }

    /**
     * The Activity is taken from context when the listener is created, so the fragment must be
     * attached at that point.
     */
    private inner class BankBicRequestListener : BaseRequestListener<SytyIbanInfo>(context as Activity, null) {

        override fun dismissLoader() {
            super.dismissLoader()
        }

        /**
         * Stores the lookup result, then rebuilds the beneficiary from the template. It then
         * either opens the summary or, for edits, the first payment step, with the payment placed
         * in a bundle under PAYMENT_DATA_IN_TEMPLATES_KEY.
         */
        override fun onRequestSuccess(result: SytyIbanInfo?) {
            super.onRequestSuccess(result)
            ibanInfoParam = result
            val bundle = Bundle()
            bundle.putParcelable(PAYMENT_DATA_IN_TEMPLATES_KEY, viewModel.paymentData.value)
            // The same own-account test as in bindInternalOrSwiftPayment, used here to tell the
            // summary screen whether the beneficiary is one of the customer's own accounts.
            var benAccountIsFibankAccount = false
            viewModel.accountsAndDeposits.value?.forEach {
                if (it.iban == viewModel.paymentData.value?.benAccount) {
                    benAccountIsFibankAccount = true
                }
            }
            // Rebuilt from the template's fields on every lookup, replacing any benData the view
            // model held before.
            viewModel.benData.value = SytyPlBen(
                viewModel.paymentData.value?.benBank1,
                null, null, viewModel.paymentData.value?.bankName,
                viewModel.paymentData.value?.benAccountCcy,
                viewModel.paymentData.value?.corespodentBank,
                viewModel.paymentData.value?.corespodentBic,
                viewModel.paymentData.value?.benBank2, null,
                viewModel.paymentData.value?.benCustomer1, null, null, null,
                viewModel.paymentData.value?.benAccount, null, null, null,
                viewModel.paymentData.value?.paySystem,
                viewModel.paymentData.value?.isCountryInEu,
                viewModel.paymentData.value?.viaLinkedAcc,
                viewModel.paymentData.value?.linkedAcc
            )
            // Paying again goes to the summary screen regardless of what the IBAN lookup returned.
            if (!isForEdit) {
                val paymentFragmentForPayResult = NewPaymentSummaryFragment(
                    viewModel.paymentData.value,
                    viewModel.benData.value,
                    isOwnAccount = benAccountIsFibankAccount
                )
                (this@TemplateFragment.activity as MainActivityNewDesign?)!!.switchContent(
                    paymentFragmentForPayResult,
                    true,
                    paymentFragmentForPayResult.javaClass.name
                )
            } else if (ibanInfoParam != null && ibanInfoParam!!.validIban) {
                // Budget edits re-size the document list to four slots and copy the current
                // entries into the first ones. For example, two kept documents fill slots 0 and 1.
                if (viewModel.paymentData.value?.isBudget == true) {
                    val budgetsInfo = viewModel.paymentData.value?.budjInfo
                    viewModel.paymentData.value?.initBudjInfo(4)
                    if (budgetsInfo != null) {
                        for (i in budgetsInfo.indices) {
                            viewModel.paymentData.value?.setBudjInfo(budgetsInfo[i], i)
                        }
                    }
                    // Only an explicit false opens the edit form. True or null shows the PSD2
                    // message and the user stays on this screen.
                    if (viewModel.paymentData.value?.isRemPsd2Acount == false) {
                        val fragment = NewPaymentStep1TabFragment(viewModel.selectedAccount.value)
                        (context as MainActivityNewDesign).switchContent(
                            fragment, true,
                            NewPaymentStep1TabFragment::class.java.name, bundle
                        )
                    } else {
                        // A message dialog with a single neutral OK button that only closes it.
                        val dialog = AlertDialog.Builder(context).create()
                        dialog.setMessage(context?.getString(R.string.psd2_budget_message))
                        dialog.setButton(
                            AlertDialog.BUTTON_NEUTRAL,
                            context?.getString(R.string.ok)
                        )
                        { _, _ -> dialog.dismiss() }
                        dialog.show()
                    }
                } else {
                    // Non-budget templates open the first payment step directly with the bundled
                    // payment.
                    val fragment = NewPaymentStep1TabFragment(viewModel.selectedAccount.value)
                    (context as MainActivityNewDesign).switchContent(
                        fragment, true,
                        NewPaymentStep1TabFragment::class.java.name, bundle
                    )
                }
            }
            // Runs after every success branch, including the edit path when the IBAN is invalid or
            // missing, where the user just stays on this screen.
            ProgressDialogFragment.dismissLoadingProgress((context as FragmentActivity).supportFragmentManager)
        }

        /**
         * This override adds nothing to the base listener, so closing the loading dialog on a
         * failed lookup depends on that base class.
         */
        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
        }
    }

    /**
     * Reapplies the toolbar when returning to this screen, since screens opened from here may set
     * it up differently.
     */
    override fun onResume() {
        super.onResume()
        setUpToolbar()
    }

    companion object {
        /**
         * Key under which the template's payment is handed to NewPaymentStep1TabFragment in the
         * edit flow.
         */
        const val PAYMENT_DATA_IN_TEMPLATES_KEY = "getviewModel.paymentDataInTemplates"
    }
}
