/*
 * Runs the payment step for a list of compensatory fees. It shows a full completion bar, an email
 * field, the total amount and two tabs, one for paying from an account and one for paying from a
 * card. It builds a single save request from the fees list, with one delict entry per fee. Either
 * pay control reads the source chosen in the active tab and completes the request; a term deposit
 * first needs the user to confirm. savePay then sends the request and hands the reply to document
 * authorization, and the reference number it returns is polled for status about once a second
 * until the server reports a status.
 */
package com.alvador.fibank.ui.products.compensatoryFees

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.data.compensatoryfees.DelictsCompensatoryFees
import com.alvador.fibank.data.compensatoryfees.SavePayCompensatoryFeesRequestModel
import com.alvador.fibank.data.query.custbal.BalCustAcc
import com.alvador.fibank.data.save.MessageStatus
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.compensatoryFees.GetCompensatoryFeesStatusRequest
import com.alvador.fibank.rest.request.ebank.compensatoryFees.SavePayCompensatoryFeesRequest
import com.alvador.fibank.ui.MainActivity
import com.alvador.fibank.ui.dlg.AlertDialogFragment
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.pmt.PmtTemplateListAdapter
import com.alvador.fibank.ui.pmt.service.DocAuthorizationService
import com.alvador.fibank.ui.pmtcommunal.common.AccountData
import com.alvador.fibank.ui.pmtcommunal.common.BaseTabHostStepNew
import com.alvador.fibank.ui.pmtcommunal.common.IUtilityFragment
import com.alvador.fibank.ui.products.compensatoryFees.models.CompensatoryFeesResponseModel
import com.alvador.fibank.ui.products.compensatoryFees.models.CompensatoryFeesStatusResponseModel
import com.alvador.fibank.ui.products.productsServicesMenu.TransportServicesMenuFragment
import com.alvador.fibank.ui.products.vignettes.models.EmailAndPhoneValidator
import com.alvador.fibank.ui.tabcont.PmtCommPayDuesFromAccContainerFragment
import com.alvador.fibank.ui.tabcont.PmtCommPayDuesFromCardContainerFragment
import com.alvador.fibank.ui.views.NewDesign.TabHostNewDesign.FragmentTabHostCustomNewDesign
import com.alvador.fibank.ui.views.NewDesign.TabHostNewDesign.Fragments.init.FromAccountNewFragment
import com.alvador.fibank.ui.widget.FloatLabelEditTextNew
import com.alvador.fibank.util.FibUtilities
import com.alvador.fibank.util.InputValidator
import com.alvador.fibank.util.ValidationUtils
import java.util.ArrayList

/**
 * feesToPayList must hold at least one entry, because setCompensatoryFeesData reads the plate and
 * nationality from element 0. The same list also supplies every delict entry and the total amount.
 */
class CompensatoryFeesPaymentFragment(private val feesToPayList: List<CompensatoryFeesResponseModel>) : BaseTabHostStepNew() {

    companion object {
        private const val PAY_DUES_ACC_TAG = "pay_dues_acc"
        private const val PAY_DUES_CARD_TAG = "pay_dues_card"
        private const val DEFAULT_PAYMENT_SELECTED = "default_payment_selected"
    }

    /**
     * The request is filled in two stages. The fee data is set in onViewCreated, and the account,
     * email and payFrom are set in setAccountData just before savePay sends it.
     */
    private val savePayCompensatoryFees: SavePayCompensatoryFeesRequestModel = SavePayCompensatoryFeesRequestModel()
    private val ACCOUNT_DATA_KEY = "ACCOUNT_DATA_KEY"
    private var accountData: AccountData? = null
    private var listAdapter: PmtTemplateListAdapter? = null
    private var tabHostLayout: LinearLayout? = null
    private var defaultPaymentSelected: Boolean = false
    /**
     * A new instance is created on each savePay call, so it stays null until the first payment
     * attempt.
     */
    private var docAuthService: DocAuthorizationService? = null
    /**
     * Holds the reference number from the last successful authorization, and the delayed status
     * retries read it from here.
     */
    private var docId: String? = null
    /**
     * Holds the email text and the current email error. EmailValidator writes both, and the second
     * watcher in setEmail reads the error.
     */
    var validator: EmailAndPhoneValidator? = EmailAndPhoneValidator()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The flag keeps its default of false unless the saved bundle contains the key.
        if (savedInstanceState != null && savedInstanceState.containsKey(DEFAULT_PAYMENT_SELECTED)) {
            defaultPaymentSelected = savedInstanceState.getBoolean(DEFAULT_PAYMENT_SELECTED)
        }

        // A missing arguments bundle makes the elvis yield false, so accountData is never null
        // after onCreate. setAccountData depends on this through !!.
        if (arguments?.containsKey(ACCOUNT_DATA_KEY) ?: false) {
            accountData = requireArguments().getParcelable(ACCOUNT_DATA_KEY)
        } else {
            accountData = AccountData()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(ACCOUNT_DATA_KEY, accountData)
        outState.putBoolean(DEFAULT_PAYMENT_SELECTED, defaultPaymentSelected)
        // Forwards state only once savePay has created the authorization service.
        docAuthService?.onSaveInstanceState(outState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_compensatory_fees_payment, container, false)
        listAdapter = PmtTemplateListAdapter(activity)
        // The tabs are set up while the view is inflated, so the current tab fragment exists by
        // the time a pay control can be tapped.
        initTabs(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These steps run here, not in onCreate, because setEmail and setAllAmount call
        // requireView and need the inflated layout.
        setCompletion(view)
        setEmail()
        setCompensatoryFeesData()
        // Both pay controls start the same validation and save flow.
        requireView().findViewById<LinearLayout>(R.id.pay_btn).setOnClickListener { setAccountData() }
        requireView().findViewById<Button>(R.id.pay_button).setOnClickListener { setAccountData() }
    }

    private fun setCompletion(view: View) {
        val pb = view.findViewById(R.id.progressbar_100) as ProgressBar
        // The gradient drawable is applied only when an activity is attached; otherwise the
        // progress drawable is set to null.
        pb.progressDrawable = activity?.let { ContextCompat.getDrawable(it, R.drawable.progress_bar_gradient_100) }
        val tv = view.findViewById<TextView>(R.id.text_header_completion)
        tv.text = String.format(getString(R.string.completion), 100)
    }

    private fun setEmail(){
        // The email already held by validator takes priority. If the field ends up empty, the
        // customer's session email is used and copied back into validator.
        requireView().findViewById<FloatLabelEditTextNew>(R.id.email_edit).setText(validator?.email)
        if(requireView().findViewById<FloatLabelEditTextNew>(R.id.email_edit).text == "") {
            requireView().findViewById<FloatLabelEditTextNew>(R.id.email_edit).setText(ConfigBeans.getInstance().sessionManager.currentCust.email)
            validator?.email = requireView().findViewById<FloatLabelEditTextNew>(R.id.email_edit).text
        }
        // EmailValidator is registered first and sets validator.emailError in its onTextChanged.
        // The watcher added next reads that value and shows it as the field error.
        requireView().findViewById<FloatLabelEditTextNew>(R.id.email_edit).addTextChangedListener(EmailValidator(requireView().findViewById<FloatLabelEditTextNew>(R.id.email_edit)))
        requireView().findViewById<FloatLabelEditTextNew>(R.id.email_edit).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A null emailError clears the error shown on the field.
                requireView().findViewById<FloatLabelEditTextNew>(R.id.email_edit).getEditText().setError(validator?.emailError)
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }
    private fun initTabs(view: View) {
        tabHostLayout = view.findViewById(R.id.compensatory_tabhost_layout)
        tabHost = view.findViewById<FragmentTabHostCustomNewDesign>(android.R.id.tabhost)

        // Setup runs twice, first with the platform tab content id and then with
        // TABHOST_CONTAINER_ID. Both calls are skipped when no context is attached.
        context?.let { tabHost!!.setup(it, childFragmentManager, android.R.id.tabcontent) }

        context?.let { tabHost!!.setup(it, childFragmentManager, TABHOST_CONTAINER_ID) }

        // The screen name is set statically on the container class before the account tab is
        // added.
        PmtCommPayDuesFromAccContainerFragment.setScreenName("COMPENSATORY_FEES")

        // Each of the two tabs gets half the screen width. For example, a 1080 px screen gives
        // each tab 540.
        val width = (getScreenWidth() / 2).toFloat()

        // Both tab fragments receive this fragment's own arguments bundle.
        tabHost!!.addTab(tabHost!!.newTabSpec(PAY_DUES_ACC_TAG),
                PmtCommPayDuesFromAccContainerFragment::class.java, arguments,
                getString(R.string.pmt_step1_from_acc), width)
        tabHost!!.addTab(tabHost!!.newTabSpec(PAY_DUES_CARD_TAG),
                PmtCommPayDuesFromCardContainerFragment::class.java, arguments,
                getString(R.string.pmt_comm_pay_from_card), width)
    }

    private fun savePay() {
        docAuthService = if(fragmentManager == null || activity == null) null else DocAuthorizationService(fragmentManager!!, activity!!, "COMPENSATORY_FEES")

        // The listener is attached before the request is sent, because SavePayListener passes the
        // save reply to authorizeDocument, which ends here. An existing-payment message code shows
        // the already-activated dialog; any other code shows a loader and starts status polling.
        docAuthService!!.setAuthSuccessListener { status, _ ->
            docId = status.refNo
            if(status.messageCode == "SY-DIGITOLL-EXIST-PAYMENT"){
                status.message?.let { showMessageAlreadyActivated(it) }
            }else{
                ProgressDialogFragment.showLoadingProgress(fragmentManager, null,
                    getString(R.string.pmt_comm_processing_payment))
                status.refNo?.let { getCurStat(it) }
            }
        }
        // Inside run the listener is this, so the progress dialog is shown before the request is
        // executed.
        SavePayListener(activity).run {
            showProgressDialog(true)
            RestManager.execute(SavePayCompensatoryFeesRequest(savePayCompensatoryFees), this)
        }
    }

    private fun getCurStat(docId: String) {
        // If the activity is gone, the request is executed with a null listener.
        RestManager.execute(GetCompensatoryFeesStatusRequest(docId), if(activity != null) CompensatoryStatusListener(activity!!) else null)
    }

    /**
     * Handles each status reply. The null check does not depend on the index, so a reply without
     * tpStatus or tpStatusCode fails at index 0 and schedules exactly one retry. Otherwise only
     * the last index acts: with three delicts, indexes 0 and 1 do nothing and index 2 (2 + 1 == 3)
     * dismisses the loader and reports the result. An empty delicts list produces neither a retry
     * nor a message.
     */
    private inner class CompensatoryStatusListener internal constructor(activity: FragmentActivity) : BaseRequestListener<CompensatoryFeesStatusResponseModel>(activity, null) {

        override fun onRequestSuccess(resultArr: CompensatoryFeesStatusResponseModel) {
            super.onRequestSuccess(resultArr,false)
            // Poll again until the status is known, then report it once all delicts are checked
            resultArr.delicts!!.forEachIndexed { index, _ ->
                if(resultArr.tpStatus != null && resultArr.tpStatusCode != null)
                {
                    if (index + 1 == resultArr.delicts!!.size) {
                        ProgressDialogFragment.dismissLoadingProgress(this@CompensatoryFeesPaymentFragment.fragmentManager)
                        run {
                            // Any processStatus other than UP or UE dismisses the loader and shows
                            // no message.
                            if(resultArr.processStatus == "UP" || resultArr.processStatus == "UE"){
                                if(resultArr.processStatus == "UP"){
                                    resultArr.tpStatus?.let { showMessage(it) }
                                }else if(resultArr.processStatus == "UE"){
                                    // A UE status with code TP_AAV uses the already-activated
                                    // dialog, which pops the back stack when used.
                                    if(resultArr.tpStatusCode == "TP_AAV"){
                                        showMessageAlreadyActivated(resultArr.tpStatus!!)
                                    }else{
                                        // Passing UE stops showMessage from switching to the
                                        // transport services menu.
                                        resultArr.tpStatus?.let { showMessage(it, resultArr.processStatus) }
                                    }
                                }
                            }
                        }
                    }
                }else{
                    // The retry reads the docId field, not the argument of getCurStat, and runs
                    // one second later.
                    Handler().postDelayed({ docId?.let { getCurStat(it) } }, 1000)
                    return
                }
            }
        }
    }

    /**
     * Shows the text as a user-message dialog. The first callback switches to
     * TransportServicesMenuFragment only when the host is MainActivity and processStatus is not
     * UE; the second callback dismisses the dialog.
     */
    fun showMessage(message: String, processStatus: String? = null) {
        ProgressDialogFragment.showLoadingProgress(fragmentManager, null,
            message, ProgressDialogFragment.ProgressDialogType.UserMessage, { _ ->
            if(activity is MainActivity && processStatus != "UE") {
                (activity as MainActivity).switchContent(TransportServicesMenuFragment())
            }}, { _ ->
            ProgressDialogFragment.dismissLoadingProgress(fragmentManager)
        }, null, false, true)
    }

    private fun showMessageAlreadyActivated(message: String) {
        // The loader shown during polling is dismissed first so this dialog replaces it. The
        // dialog's first callback pops the back stack and hides the keyboard.
        ProgressDialogFragment.dismissLoadingProgress(fragmentManager)
        ProgressDialogFragment.showLoadingProgress(fragmentManager, null,
            message, ProgressDialogFragment.ProgressDialogType.UserMessage, { _ ->
                fragmentManager?.popBackStack()
                hideSoftKeyboard()
            }, { _ ->
                ProgressDialogFragment.dismissLoadingProgress(fragmentManager)
            }, null, false, true)
    }

    private inner class SavePayListener internal constructor(activity: FragmentActivity?) : BaseRequestListener<MessageStatus>(activity, null) {

        /**
         * On success the loader is dismissed and the MessageStatus goes to authorization, which
         * later calls the success listener set in savePay.
         */
        override fun onRequestSuccess(result: MessageStatus) {
            super.onRequestSuccess(result)
            dismissLoader()
            docAuthService?.authorizeDocument(result)
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            dismissLoader()
            // A dialog is shown only when an exception object is supplied; a null exception leaves
            // just the dismissed loader.
            spiceException?.let {
                ProgressDialogFragment.showLoadingProgress(fragmentManager, null,
                    spiceException.localizedMessage, ProgressDialogFragment.ProgressDialogType.UserMessage)
            }
        }

    }

    /**
     * Creates one delict entry per fee, each priced in BGN. For example, fees with amounts 10 and
     * 5.5 give two entries and an allAmount of 15.5. The session email set here is replaced by the
     * field text in setAccountData.
     */
    private fun setCompensatoryFeesData(){
        savePayCompensatoryFees.licensePlate = feesToPayList[0].lpn
        savePayCompensatoryFees.nationality = feesToPayList[0].nationality
        savePayCompensatoryFees.email = ConfigBeans.getInstance().sessionManager.currentCust.email
        savePayCompensatoryFees.allAmount = setAllAmount()
        val delictsList = ArrayList<DelictsCompensatoryFees>()
        savePayCompensatoryFees.delicts = delictsList
        // Each entry is appended before it is filled by index, so delicts[i] always matches
        // feesToPayList[i].
        feesToPayList.forEachIndexed { index, _ ->
            delictsList.add(DelictsCompensatoryFees())
            savePayCompensatoryFees.delicts?.get(index)?.amount = feesToPayList[index].amount
            savePayCompensatoryFees.delicts?.get(index)?.nationality = feesToPayList[index].nationality
            savePayCompensatoryFees.delicts?.get(index)?.licensePlate = feesToPayList[index].lpn
            savePayCompensatoryFees.delicts?.get(index)?.delictDocumentNumber = feesToPayList[index].delictDocumentNumber
            savePayCompensatoryFees.delicts?.get(index)?.delictDate = feesToPayList[index].delictDate
            savePayCompensatoryFees.delicts?.get(index)?.currency = "BGN"
        }
    }

    private fun setAllAmount(): Double {
        var amount = 0.0
        feesToPayList.forEach {
            // A null amount counts as 0. For example, amounts 12.4 and null add up to 12.4.
            amount += it.amount?.toDouble() ?: 0.0
        }
        val formattedAmount = FibUtilities.getAccountingFormat(amount)
        // As a side effect, the formatted total is written into the pay button text, which is why
        // the view must already exist.
        requireView().findViewById<TextView>(R.id.payment_amount_text).text = getString(R.string.compensatory_total_amount_pay_btn, formattedAmount)
        return amount
    }

    private fun setAccountData() {
        // The active tab's fragment is read through IUtilityFragment. An invalid selection shows
        // the account-not-selected message and sends nothing.
        val currentFragment = currentFragment as IUtilityFragment

        if (currentFragment.isDataValid()) {

            //set data to accountData
            accountData!!.let {accountData ->
                accountData.isPayFromAcc = currentFragment.getType()
                accountData.iban = currentFragment.getIban()
                // The IBAN from the tab becomes the request's accountCard, and the email is taken
                // from the field as currently typed.
                savePayCompensatoryFees.accountCard = accountData.iban
                savePayCompensatoryFees.email = requireView().findViewById<FloatLabelEditTextNew>(R.id.email_edit).text
                accountData.payAccountDesc = currentFragment.getAcDesc()
                accountData.description = currentFragment.getDescription()
                accountData.curBalance = currentFragment.getCurBalance()
                accountData.ccy = currentFragment.getCcy()
                accountData.cardMask = currentFragment.getCardMask()
            }

            //go to next step
            if(currentFragment is FromAccountNewFragment) {
                // payFrom is set to ACCOUNT only when isPayFromAcc is true.
                if (accountData!!.isPayFromAcc) {
                     savePayCompensatoryFees.payFrom = "ACCOUNT"
                }
                // A term deposit needs confirmation: the positive button sends the payment, and
                // cancelling leaves everything unsent.
                if(currentFragment.getCategoryType() == BalCustAcc.CategoryType.TermDeposit) {
                    val fragment = AlertDialogFragment()
                    fragment.setMessage(getString(R.string.pmt_step1_from_acc_deposit))
                    fragment.setListener(object : AlertDialogFragment.AlertDialogFragmentListener {
                        override fun onDialogPositiveClick(alertDialogFragment: AlertDialogFragment, args: Bundle?) {
                            savePay()
                        }

                        override fun onDialogCancelClick(alertDialogFragment: AlertDialogFragment, args: Bundle?) { // Do nothing
                        }
                    })
                    fragment.show(childFragmentManager, "alert_dlg")
                } else {
                    savePay()
                }
            } else {
                // Any tab that is not FromAccountNewFragment is treated as card payment.
                savePayCompensatoryFees.payFrom = "CARD"
                savePay()
            }
        } else {
            ProgressDialogFragment.showLoadingProgress(fragmentManager, null,
                getString(R.string.pmt_step1_acc_not_selected), ProgressDialogFragment.ProgressDialogType.UserMessage)
        }
    }

    private inner class EmailValidator(val editText: FloatLabelEditTextNew) : InputValidator(editText) {
        /**
         * Checks only the last typed character with ValidationUtils.isEmailReg and returns the
         * pmt_foreign_ccy_cyrillic message when it matches. Empty input returns null.
         */
        override fun validateInput(input: String?): String? {
            // Checks the last typed character with the email character rule
            return if (input?.length!! > 0
                && ValidationUtils.isEmailReg(input!!.substring(input.length - 1, input.length))) {
                getString(R.string.pmt_foreign_ccy_cyrillic)
            } else {
                null
            }
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            super.onTextChanged(s, start, before, count)
            // Copies the current field text into validator and recomputes emailError, which the
            // second watcher in setEmail then shows.
            validator?.email = requireView().findViewById<FloatLabelEditTextNew>(R.id.email_edit).text
            validator?.emailError = validator?.validateEmail(context!!)
        }
    }
}
