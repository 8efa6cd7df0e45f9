/*
 * Runs the last step of a vignette purchase. It shows the summed amount of the vignettes, an email
 * field, and two tabs for paying from an account or a card. A pay click validates the form and
 * copies the selected tab's source into accountData. It then sends SavePurchase and hands the
 * response to DocAuthorizationService. After authorization the refNo becomes docId, and
 * GetCurVignetteStatusRequest is polled every second until both status fields arrive. A result
 * dialog follows. The validator object carries the email and its error between the watchers and
 * the click handler, and isRequestSend blocks a new submit for one second.
 */
package com.alvador.fibank.ui.products.vignettes

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.data.query.custbal.BalCustAcc
import com.alvador.fibank.data.save.MessageStatus
import com.alvador.fibank.data.utility.UpDue
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.vignettes.GetCurVignetteStatusRequest
import com.alvador.fibank.rest.request.ebank.vignettes.SavePurchase
import com.alvador.fibank.ui.MainActivity
import com.alvador.fibank.ui.dlg.AlertDialogFragment
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.newDesign.dashboard.home.view.fragment.HomeFragment
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.news.StartFragment
import com.alvador.fibank.ui.pmt.PmtTemplateListAdapter
import com.alvador.fibank.ui.pmt.service.DocAuthorizationService
import com.alvador.fibank.ui.pmtcommunal.common.AccountData
import com.alvador.fibank.ui.pmtcommunal.common.BaseTabHostStepNew
import com.alvador.fibank.ui.pmtcommunal.common.IUtilityFragment
import com.alvador.fibank.ui.pmtcommunal.menu3_paydues.new_steps.base_step.DutyClickListener
import com.alvador.fibank.ui.pmtcommunal.menu3_paydues.new_steps.base_step.PayDuesNewListItem
import com.alvador.fibank.ui.products.vignettes.models.EmailAndPhoneValidator
import com.alvador.fibank.ui.products.vignettes.models.StatusResponseModel
import com.alvador.fibank.ui.products.vignettes.models.Vignette
import com.alvador.fibank.ui.tabcont.PmtCommPayDuesFromAccContainerFragment
import com.alvador.fibank.ui.tabcont.PmtCommPayDuesFromCardContainerFragment
import com.alvador.fibank.ui.views.NewDesign.TabHostNewDesign.FragmentTabHostCustomNewDesign
import com.alvador.fibank.ui.views.NewDesign.TabHostNewDesign.Fragments.init.FromAccountNewFragment
import com.alvador.fibank.ui.widget.FloatLabelEditTextNew
import com.alvador.fibank.util.FibUtilities
import com.alvador.fibank.util.InputValidator
import com.alvador.fibank.util.ValidationUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.util.ArrayList
import java.util.Date

/**
 * The vignettes list must be non-null and non-empty: bindViews dereferences it with !! and reads
 * the currency of its first element, and savePayment and setAccountData iterate it with !!.
 */
open class PayVignettesStep4 (private val vignettes: ArrayList<Vignette>?) : BaseTabHostStepNew(),
    View.OnClickListener, DutyClickListener {


    /**
     * Comes from the fragment arguments in onCreate, otherwise starts empty. setAccountData fills
     * it, and savePayment reads its iban.
     */
    private var accountData: AccountData? = null
    /**
     * Stays null until the first savePayment, which creates a new instance on every call. onStart
     * and onSaveInstanceState forward to it only once it exists.
     */
    private var docAuthService: DocAuthorizationService? = null
    private  var listAdapter: PmtTemplateListAdapter? = null
    /**
     * Sum of the vignette amounts, added up in bindViews. Every SavePurchase request sends it as
     * the total amount.
     */
    private var dueAmount: Double = 0.0

    private var paymentAmount: TextView? = null
    /**
     * Reference number from the last successful authorization. The status retry in RequestListener
     * polls with it.
     */
    private var docId: String? = null
    private var payButton: Button? = null
    private var payButtonLinear: LinearLayout? = null
    private var email: FloatLabelEditTextNew? = null


    private lateinit var tabHostLayout: LinearLayout

    private val ACCOUNT_DATA_KEY = "ACCOUNT_DATA_KEY"

    /**
     * Posts the delayed reset of isRequestSend and nothing else in this class.
     */
    private val handler = Handler()
    /**
     * True for one second after savePayment starts, so next() ignores repeated taps during that
     * window.
     */
    private var isRequestSend = false


    /**
     * Shared by the email watchers and onClick. It holds the current email text and its latest
     * error message.
     */
    var validator: EmailAndPhoneValidator? = EmailAndPhoneValidator()

    /**
     * Restored in onCreate and written back in onSaveInstanceState under DEFAULT_PAYMENT_SELECTED.
     */
    private var defaultPaymentSelected = false

    override fun getTitle(): String {
        return getString(R.string.e_vignette)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(DEFAULT_PAYMENT_SELECTED)) {
                defaultPaymentSelected = savedInstanceState.getBoolean(DEFAULT_PAYMENT_SELECTED)
            }
        }

        // Only the fragment arguments are read for the account data here. Without ACCOUNT_DATA_KEY
        // an empty AccountData is used, so the later !! accesses in setAccountData never meet
        // null.
        if (arguments != null && requireArguments().containsKey(ACCOUNT_DATA_KEY)) {
            accountData = requireArguments().getParcelable(ACCOUNT_DATA_KEY)
        } else {
            accountData = AccountData()
        }
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putParcelable(ACCOUNT_DATA_KEY, accountData)
        outState.putBoolean(DEFAULT_PAYMENT_SELECTED, defaultPaymentSelected)

        // The authorization service stores its own state only after a payment has started.
        docAuthService?.onSaveInstanceState(outState)
    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.vignettes_step4, container, false)


            // setOnInfoClickListener is the only reader of this adapter.
            listAdapter = PmtTemplateListAdapter(activity)



        bindViews(v)
        initTabs(v)
        return v
    }



    override fun onStart() {
        super.onStart()
        if (docAuthService != null) {
            docAuthService!!.onStart()
        }
    }
        override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Taps on any of the background containers hide the soft keyboard. The safe calls skip
        // layouts that lack that id.
        val linearLayout = requireView().findViewById<LinearLayout>(R.id.linear_layout)
        linearLayout?.setOnClickListener { hideSoftKeyboard() }

        val constraintLayout = requireView().findViewById<LinearLayout>(R.id.constraintLayout)
        constraintLayout?.setOnClickListener { hideSoftKeyboard() }
        val contentView = requireView().findViewById<ConstraintLayout>(R.id.content_view)
        contentView?.setOnClickListener { hideSoftKeyboard() }


    }



    fun bindViews(v: View) {
        // This is the final step, so the progress bar gets the gradient drawable and its label is
        // formatted with 100 as the completion value.
        val progressBar = v.findViewById<View>(R.id.payment_progress) as ProgressBar
        progressBar.progressDrawable = activity?.let {
            ContextCompat.getDrawable(
                it,
                R.drawable.progress_bar_gradient_75
            )
        }
        (v.findViewById<View>(R.id.payment_progress_status) as TextView).text = String.format(
            getString(R.string.completion),
            100
        )
         // The field is prefilled from the validator first. If that leaves it empty, the
         // customer's email from the session is used and copied back, so validation starts from
         // the same text the user sees.
         email = v.findViewById<View>(R.id.vignettes_email) as FloatLabelEditTextNew
        email!!.text = validator?.email
        if(email!!.text == "") {
            email!!.text = ConfigBeans.getInstance().sessionManager.currentCust.getEmail()
            validator?.email = email!!.text
        }
        // EmailValidator recomputes validator.emailError on every edit. The second watcher puts
        // that error on the inner EditText, and null clears it.
        email!!.addTextChangedListener(EmailValidator(email!!))
        email!!.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                email!!.editText.error = validator?.emailError

            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        payButtonLinear = v.findViewById<View>(R.id.payButtonLinear) as LinearLayout
        payButtonLinear!!.setOnClickListener(this)
        payButton = v.findViewById<View>(R.id.payButton) as Button
        payButton!!.setOnClickListener(this)

        // here setup the amount
        for(item in vignettes!! ) {
            // Adds on top of the current dueAmount. For example, amounts 10 and 15.5 give 25.5
            // when it starts at 0.
            dueAmount += item.amount!!.toDouble()
        }
        paymentAmount = v.findViewById<View>(R.id.payment_amount) as TextView
        // The total shows with the currency of the first vignette only, formatted by
        // FibUtilities.getAccountingFormat.
        paymentAmount!!.text =  String.format(getString(R.string.total_sum,FibUtilities.getAccountingFormat(dueAmount), vignettes[0].priceCurrency ))
    }



    override fun setOnInfoClickListener(upDue: UpDue?, position: Int) {
        // Toggles the detail sub-cell of the tapped row, then refreshes the list so the change
        // shows.
        view?.let { (listAdapter?.getItem(position) as PayDuesNewListItem).showSubCell(it, position) }
        listAdapter!!.notifyDataSetChanged()

    }

    private fun initTabs(v: View) {
        tabHostLayout = v.findViewById<View>(R.id.fragment_tabs) as LinearLayout
        this.tabHost = v.findViewById<View>(android.R.id.tabhost) as FragmentTabHostCustomNewDesign
        // Subclasses hook in through setLayout before the tab host is set up. The final setup
        // targets TABHOST_CONTAINER_ID.
        setLayout()
        this.activity?.let { tabHost!!.setup(it, childFragmentManager, android.R.id.tabcontent) }
        this.activity?.let {
            tabHost!!.setup(
                it,
                childFragmentManager,
                TABHOST_CONTAINER_ID
            )
        }
        // These static settings are stored on the account container class before its tab is added
        // below.
        PmtCommPayDuesFromAccContainerFragment.setScreenName("VIGNETTE_REQ")
        PmtCommPayDuesFromAccContainerFragment.setTenDigitsCodeSreenName("")
        // Two tabs share the screen equally. On a 1080-pixel-wide screen each tab is 540 wide.
        val tabWidth: Float = (getScreenWidth() / 2).toFloat()

        // Both tabs receive this fragment's arguments. currentFragment later resolves to whichever
        // tab is selected.
        tabHost!!.addTab(
            tabHost!!.newTabSpec(PAY_DUES_ACC_TAG), PmtCommPayDuesFromAccContainerFragment::class.java,
            this.arguments,
            this.getString(R.string.pmt_step1_from_acc), tabWidth
        )

        tabHost!!.addTab(
            tabHost!!.newTabSpec(PAY_DUES_CARD_TAG), PmtCommPayDuesFromCardContainerFragment::class.java,
            this.arguments,
            this.getString(R.string.pmt_comm_pay_from_card), tabWidth
        )

    }


    /**
     * Handles each response of the status poll. A response either schedules the next poll or ends
     * it with a dialog.
     */
    private inner class RequestListener(activity: FragmentActivity) :
        BaseRequestListener<StatusResponseModel>(activity, null) {


        override fun onRequestSuccess(resultArr: StatusResponseModel) {
            super.onRequestSuccess(resultArr, false)
                for ((vignetteIndex, save) in resultArr.vignettes!!.withIndex()) {
                    // The check uses fields of the whole response, so it is decided on the first
                    // element. A null tpStatus or tpStatusCode posts another getCurStat with docId
                    // after 1000 ms and leaves the loop. Polling repeats until both fields are
                    // set.
                    if (resultArr.tpStatus == null || resultArr.tpStatusCode == null) {
                        //retry
                        val handler = Handler()
                        handler.postDelayed(
                            {
                                    docId?.let { getCurStat(it)}
                            },
                            1000
                        )
                        break
                    }
                    // On the last element the loading progress closes. processStatus "UP" shows
                    // tpStatus. "UE" with code "TP_AAV" shows the already-activated dialog, and
                    // any other "UE" shows tpStatus. Any other processStatus shows no dialog.
                    if(resultArr.vignettes!!.size == vignetteIndex+1) {
                        ProgressDialogFragment.dismissLoadingProgress(this@PayVignettesStep4.fragmentManager)

                        for ((vignetteIndex1, results) in resultArr.vignettes!!.withIndex()) {
                            if(resultArr.processStatus == "UP" || resultArr.processStatus == "UE") {

                                if(resultArr.processStatus == "UP") {
                                    resultArr.tpStatus?.let { showMessage(it) }

                                }
                                else if(resultArr.processStatus == "UE") {
                                    if(resultArr.tpStatusCode == "TP_AAV") {
                                        showMessageAlreadyActivated(resultArr.tpStatus!!)
                                    }
                                    else {
                                        resultArr.tpStatus?.let { showMessage(it) }
                                    }
                                }
                            }
                        }
                    }
                }
        }
    }






    private fun setAccountData() {

        // The selected tab's fragment must implement IUtilityFragment, or this cast throws.
        val step1Fragment: IUtilityFragment = currentFragment as IUtilityFragment
        if (step1Fragment.isDataValid) {
            accountData!!.isPayFromAcc = step1Fragment.getType()
            accountData!!.iban = step1Fragment.getIban()
            accountData!!.payAccountDesc = step1Fragment.getAcDesc()
            accountData!!.description = step1Fragment.getDescription()
            accountData!!.curBalance = step1Fragment.getCurBalance()
            accountData!!.ccy = step1Fragment.getCcy()
            accountData!!.cardMask = step1Fragment.getCardMask()
            // The account tab marks every vignette "ACCOUNT". Any other tab marks them "CARD"
            // before submitting.
            if (step1Fragment is FromAccountNewFragment) {
                for (vignette in vignettes!!) {
                    vignette.payFrom = "ACCOUNT"
                }
                // Paying from a term deposit needs confirmation first. Only the positive button
                // calls next(), and cancel leaves the step unchanged.
                if (step1Fragment.getCategoryType() === BalCustAcc.CategoryType.TermDeposit) {
                    val dlg = AlertDialogFragment()
                    dlg.setMessage(getString(R.string.pmt_step1_from_acc_deposit))
                    dlg.setListener(object : AlertDialogFragment.AlertDialogFragmentListener {
                        override fun onDialogPositiveClick(dialog: AlertDialogFragment, args: Bundle?) {
                            next()
                        }

                        override fun onDialogCancelClick(dialog: AlertDialogFragment, args: Bundle?) {
                        }
                    })
                    dlg.show(childFragmentManager, "alert_dlg")
                } else {
                    next()
                }
            } else {
                for (vignette in vignettes!!) {
                    vignette.payFrom = "CARD"
                }
                next()
            }
        } else {
            // When no valid source is selected, a user message is shown instead of submitting.
            ProgressDialogFragment.showLoadingProgress(
                fragmentManager,
                null,
                getString(R.string.pmt_step1_acc_not_selected),
                ProgressDialogFragment.ProgressDialogType.UserMessage
            )
        }
    }

    /**
     * Subclasses may override this. The isRequestSend guard drops calls made within one second of
     * the last submit.
     */
    protected open fun next() {
        if(!isRequestSend) {
            savePayment(true)
        }
    }

    private fun getCurStat(docId: String) { // Check Current Status
        // Each call sends a new status request. Its RequestListener may call this method again
        // through the delayed retry.
        val r: GetCurVignetteStatusRequest? = docId?.let { GetCurVignetteStatusRequest(it) }
        val listener: RequestListener? = activity?.let { RequestListener(it) }
        RestManager.execute(r, listener)
    }


    /**
     * Shows the final status text. The first callback replaces the content with the home screen of
     * whichever activity type hosts this fragment. The second callback just dismisses the dialog.
     */
    fun showMessage(message: String) {

        ProgressDialogFragment.showLoadingProgress(
            fragmentManager, null,
            message,
            ProgressDialogFragment.ProgressDialogType.UserMessage, { _ ->
                if(activity is MainActivityNewDesign) {
                    (activity as MainActivityNewDesign).switchContent(HomeFragment())
                }
                if(activity is MainActivity) {
                    (activity as MainActivity).switchContent(StartFragment())
                }}, { _ ->
                ProgressDialogFragment.dismissLoadingProgress(
                    fragmentManager
                )
            },
            null,false, true)

    }

    /**
     * Any running progress is dismissed first so this message replaces it. Its first callback pops
     * the back stack and hides the keyboard.
     */
    fun showMessageAlreadyActivated(message: String) {
        ProgressDialogFragment.dismissLoadingProgress(fragmentManager)
        ProgressDialogFragment.showLoadingProgress(
            fragmentManager, null,
            message,
            ProgressDialogFragment.ProgressDialogType.UserMessage, { _ ->
                fragmentManager?.popBackStack()
                hideSoftKeyboard()
            }, { _ ->
                ProgressDialogFragment.dismissLoadingProgress(
                    fragmentManager
                )
            },
            null,false, true)

    }



    /**
     * The flag is set before any request is built. The posted reset clears it 1000 ms later,
     * whatever the outcome.
     */
    open protected fun savePayment(isPayDue: Boolean) {
        // Blocks repeated submissions for one second
        isRequestSend = true

        handler.postDelayed({ isRequestSend = false }, 1000)

        // A new authorization service is created for each submit, tagged "VIGNETTE_PAY". The
        // success listener set below therefore belongs to this submit.
        docAuthService = fragmentManager?.let {
            activity?.let { it1 -> DocAuthorizationService(it, it1, "VIGNETTE_PAY") }
        }
        // The refNo is stored first so the status retry can reuse it. Message code
        // "SY-DIGITOLL-EXIST-PAYMENT" ends in the already-activated dialog. Otherwise a processing
        // progress shows while the status is polled.
        docAuthService!!.setAuthSuccessListener { docResult, docType ->
            docId = docResult.refNo
            if(docResult.messageCode == "SY-DIGITOLL-EXIST-PAYMENT"){
                docResult.message?.let { showMessageAlreadyActivated(it) }
            }
            else {
                ProgressDialogFragment.showLoadingProgress(
                    fragmentManager,
                    null,
                    getString(R.string.pmt_comm_processing_payment)
                )
                docResult.refNo?.let { getCurStat(docId = it) }
            }
        }



            // A vignette missing its iban or any required field is skipped by continue. Every
            // remaining vignette triggers one savePurchase call, and each call builds its request
            // from the whole vignettes list.
            for (item in vignettes!!) {
                val iban = accountData?.iban ?: continue
                val vehicleType = item.vehicleType ?: continue
                val productId = item.productId ?: continue
                val countryCode = item.countryCode ?: continue
                // lpn is converted with toString before trimming, so a null lpn does not skip the
                // item.
                val lpn = item.lpn.toString().trim()
                val activationDate = item.activationDate ?: continue
                val priceAmount = item.priceAmount ?: continue
                val payFrom = item.payFrom ?: continue
                    savePurchase(
                        iban, dueAmount.toString(),
                        email?.text.toString(), "Y", payFrom, vehicleType,
                        productId, countryCode, lpn, activationDate,
                        priceAmount
                    )



            }
        }











    /**
     * The request carries the account or card, the total, the email, the terms flag, payFrom and
     * the full vignettes list. SavePurchaseListener handles the result.
     */
    private fun savePurchase(
        accountCard: String,
        allAmount: String,
        email: String,
        generalTerms: String,
        payFrom: String,
        vehicleType: String,
        productId: String,
        countryCode: String,
        lpn: String,
        activationDate: Date,
        mAmount: Number
    ) {
        val r: SavePurchase? = vignettes?.let { SavePurchase(accountCard, allAmount, email, generalTerms, payFrom, it) }

        val listener = SavePurchaseListener(activity)
        RestManager.execute(r, listener)
    }


    /**
     * Links the purchase request to authorization. Its success path feeds the response into the
     * service whose listener was set in savePayment.
     */
    private inner class SavePurchaseListener
        (activity: FragmentActivity?) :
        BaseRequestListener<MessageStatus>(activity, null) {

        override fun onRequestSuccess(responce: MessageStatus) {
            super.onRequestSuccess(responce)
            // The loader closes before authorization starts. authorizeDocument receives the raw
            // MessageStatus.
            dismissLoader()
            docAuthService!!.authorizeDocument(responce)
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            dismissLoader()
            // The exception's localized text is shown as a user message, and a null exception
            // shows nothing extra.
            if (spiceException != null) {
                ProgressDialogFragment.showLoadingProgress(
                    fragmentManager,
                    null,
                    spiceException.localizedMessage,
                    ProgressDialogFragment.ProgressDialogType.UserMessage
                )
            }
        }

    }

    override fun onClick(v: View) {
        hideSoftKeyboard()
        when(v.id) {
            // Both the button and its surrounding layout act as the pay action.
            payButtonLinear!!.id , payButton!!.id-> {
                hideSoftKeyboard()
                // The validator is given the current field text before it checks the form, so
                // edits made just before the tap count.
                validator?.email = email?.text.toString()
                // If the form passes, the account data is read and the submit path starts. The
                // email error is then recomputed for the field watcher. If it fails, the current
                // emailError is shown when non-empty.
                if (validator?.validateThirdStepForm(requireContext())!!) {
                    setAccountData()
                    validator!!.emailError = validator!!.validateEmail(requireContext())
                } else {
                    //Show Error

                    val message = validator!!.emailError

                    if (message != null) {
                        if (message.isNotEmpty())
                        ProgressDialogFragment.showLoadingProgress(
                            fragmentManager,
                            null,
                            message,
                            ProgressDialogFragment.ProgressDialogType.UserMessage
                        )
                    }

                }

            }
            else -> {}
        }

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the toolbar is set up again after returning from another
        // screen.
        setUpToolbar()
    }

    // Switches the new design toolbar to the step header with a back button
    private fun setUpToolbar() {
        // Only the new design activity gets this toolbar setup. The back icon calls the activity's
        // onBackPressed, and the title text is set to the vignette title.
        if (activity is MainActivityNewDesign) {
            requireActivity().findViewById<ConstraintLayout>(2131362821).visibility = View.GONE
            requireActivity().findViewById<ConstraintLayout>(2131362830).visibility = View.VISIBLE
            requireActivity().findViewById<BottomNavigationView>(2131362217).visibility = View.GONE
            requireActivity().findViewById<ImageView>(2131363930).visibility = View.VISIBLE
            requireActivity().findViewById<ImageView>(2131363930)
                .setOnClickListener { requireActivity().onBackPressed() }
            requireActivity().findViewById<TextView>(2131366214).visibility = View.GONE
            requireActivity().findViewById<TextView>(2131366221).visibility = View.VISIBLE
            requireActivity().findViewById<TextView>(2131366221).text = getString(R.string.e_vignette)
        }
    }

    /**
     * Empty hook that initTabs calls before the tab host is set up. Subclasses override it to
     * change the layout.
     */
    open protected fun setLayout() {

    }




    /**
     * Holds the tab tags for the two payment sources and the saved-state key for the default
     * payment flag.
     */
    companion object {

        private const val PAY_DUES_ACC_TAG = "pay_dues_acc"
        private const val PAY_DUES_CARD_TAG = "pay_dues_card"



        private const val DEFAULT_PAYMENT_SELECTED = "default_payment_selected"
    }
    /**
     * Checks the last typed character of the email field and keeps the shared validator in step
     * with the text.
     */
    private inner class EmailValidator(val editText: FloatLabelEditTextNew) :
        InputValidator(editText) {

        override fun validateInput(text: String?): String? {
            var error: String? = null

            // Empty text gives no error. Otherwise only the last character is tested: if
            // ValidationUtils.isEmailReg matches it, the error is the pmt_foreign_ccy_cyrillic
            // string.
            if (text!!.isNotEmpty()) {
                val lastChar: String = text.substring(text.length - 1, text.length)
                if (ValidationUtils.isEmailReg(lastChar)) {
                    error = getString(R.string.pmt_foreign_ccy_cyrillic)
                }
            }

            return error
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            super.onTextChanged(s, start, before, count)

            // Each edit copies the field text into the shared validator and recomputes emailError.
            // The other watcher then displays that error.
            validator?.email = email?.text
            validator?.emailError = validator?.validateEmail(context!!)
        }
    }

}
