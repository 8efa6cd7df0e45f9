/*
 * Drives the second of three payment steps, where the user enters amount, currency, descriptions,
 * charges, value type, pay system and beneficiary details. collectData copies them into the shared
 * UploadPaymentData and SytyPlBen objects, which are handed to NewPaymentSummaryFragment.
 * onViewCreated starts REST requests whose inner listeners fill paymentData and call
 * setViewsAfterResult, or isDataLoaded and dataIsLoaded; these pick the visible fields by pay
 * channel (SWIFT, LOCAL_CL or INT). Pickers open as bottom sheets built with this fragment, and
 * the picks arrive through the interface overrides (getCcy, getCharge, getValueDate,
 * getPaymentTypeData, getRateNegotiation). Continue needs isDataValid and enableContinueBtn to
 * pass, and onDestroy clears negotiation, currency and defaults from paymentData.
 */
package com.alvador.fibank.ui.newDesign.payment.step2

import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
import android.text.Selection
import android.text.Spanned
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.widget.doAfterTextChanged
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
import com.alvador.fibank.data.pmt.RateNegotiation
import com.alvador.fibank.data.pmt.UploadPaymentData
import com.alvador.fibank.databinding.FragmentNewPaymentDetailsBinding
import com.alvador.fibank.db.FibPrefsManager
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.AccountCcyRequest
import com.alvador.fibank.rest.request.ebank.GetBankInfoRequest
import com.alvador.fibank.rest.request.ebank.IbanInfoRequest
import com.alvador.fibank.rest.request.ebank.PSD2GetCcy
import com.alvador.fibank.rest.request.ebank.PayChannelAmountRequest
import com.alvador.fibank.rest.request.ebank.PayChannelRequest
import com.alvador.fibank.rest.request.ebank.PayChannelsAfterAmount
import com.alvador.fibank.rest.request.ebank.PaymentMainLoadRequest
import com.alvador.fibank.rest.request.ebank.RateNegotiationsRequest
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.newDesign.payment.interfaces.ICcy
import com.alvador.fibank.ui.newDesign.payment.interfaces.ICharges
import com.alvador.fibank.ui.newDesign.payment.interfaces.IPaymentSystem
import com.alvador.fibank.ui.newDesign.payment.interfaces.IRateNegotiationPayment
import com.alvador.fibank.ui.newDesign.payment.interfaces.IValue
import com.alvador.fibank.ui.newDesign.payment.service.PaymentUtilities
import com.alvador.fibank.ui.newDesign.payment.step2.adapter.ChargersAdapter
import com.alvador.fibank.ui.newDesign.payment.step2.adapter.NewPaymentPaySystemAdapter
import com.alvador.fibank.ui.newDesign.payment.step2.adapter.RateNegotiationAdapter
import com.alvador.fibank.ui.newDesign.payment.step2.adapter.ValueAdapter
import com.alvador.fibank.ui.newDesign.payment.step2.budgetPayment.adapters.BudgetPaymentCurrencyAdapter
import com.alvador.fibank.ui.newDesign.payment.step3.NewPaymentSummaryFragment
import com.alvador.fibank.ui.newDesign.rateNegotiation.NewRateNegotiationFragment
import com.alvador.fibank.ui.newDesign.widgets.DatePickerWidget
import com.alvador.fibank.ui.onboarding.dialogs.popup.DialogWrongInfo
import com.alvador.fibank.ui.pmt.IPmtFragment
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetCcyResponse
import com.alvador.fibank.ui.widget.FloatLabelEditTextNoLines
import com.alvador.fibank.util.FibUtilities
import com.alvador.fibank.util.ValidationUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Calendar
import java.util.Date
import java.util.LinkedList
import java.util.Locale
import java.util.Objects

/**
 * Details step of a new payment: builds the view, wires the continue button to the summary step
 * and refreshes rate negotiation and preference state on start and resume.
 */
class NewPaymentDetailsFragment(@JvmField var paymentData: UploadPaymentData?,
                                var benData: SytyPlBen? = null,
                                val isLoadedFromSaved: Boolean = false,
                                val isFromTemplate: Boolean = false,
                                private val isOwnAccount: Boolean = false):
    FibFragment(), IPmtFragment, ICcy, IPaymentSystem, ICharges, IValue, IRateNegotiationPayment, DatePickerWidget.ISelectedDate {

    /**
     * Created in onCreateView, and every other method reads it, so none of them may run before the
     * view exists. A recreated view gets a new binding, which validateData detects through
     * validatedBinding.
     */
    private lateinit var mBinding: FragmentNewPaymentDetailsBinding
    /**
     * Velocity tracker for touches on the rate code row; onRateNegotiationTouch controls when it
     * exists.
     */
    private var mVelocityTracker: VelocityTracker? = null
    /**
     * Execution date picked by the user. startDatePickerForExecutionDate zeroes its hours, minutes
     * and seconds before copying it into paymentData.
     */
    private var dateOfExecution: Date? = null

    /**
     * Read from the "isFromDebit" argument in onViewCreated; a missing argument leaves 0. Only the
     * value 1 has effects: loadInfoFromTemplate prefills the form, and the continue button
     * forwards the same argument to the summary step.
     */
    private var isFromDebitCard = 0
    /**
     * Becomes true in onResume once paymentData holds a rate code and is never set back to false
     * here. While it is true, setViewsAfterResult keeps the negotiation instead of clearing it,
     * and the delete button hides the code without dropping the negotiation.
     */
    private var doesHaveRateNegotiation = false
    /**
     * Copied from preferences on every onResume. A false value makes onResume show the container
     * and write true back, so each stored false takes effect once.
     */
    private var isNotComingFromSummary: Boolean = true
    /**
     * Alias for dialogBottomSheet, so each picker callback dismisses whichever bottom sheet was
     * opened last.
     */
    private val dialogBottomSheetPrimary: BottomSheetDialog? get() = dialogBottomSheet
    /**
     * Filled by Psd2CcyRequestListener. Once it is non-empty, ccyList offers this list instead of
     * paymentData.allowedCcyList.
     */
    private var allowedPsd2CcyList: MutableList<KeyValuePairImpl> = mutableListOf()

    /**
     * Delete icon built at runtime by setRemoveButtonToRateNegotiationCode; it is null whenever
     * the icon is not in constraintLayoutOne.
     */
    private var deleteBtn: ImageView? = null
    /**
     * Set by a tap on negotiatedRateTV so that isDataValidForRateNegotiation runs its checks. That
     * method resets it on exit, except on the empty-amount path, which returns early and leaves it
     * set for the next call.
     */
    private var isRateNegotiationClicked: Boolean = false
    /**
     * Counts ACTION_MOVE events in onRateNegotiationTouch. A count of 1 is handled, 2 is ignored
     * and 3 resets to 0, so one move in every three is processed.
     */
    private var timesClick = 0
    /**
     * Binding that already has validateData's focus listeners. setViewsAfterResult calls
     * validateData many times; the identity check registers the listeners once per binding, and
     * again only after a new view replaces mBinding.
     */
    private var validatedBinding: FragmentNewPaymentDetailsBinding? = null

    /**
     * Negotiations kept by sortRatesByStatus and shown by the RateNegotiationAdapter in
     * openBottomSheetRateNegotiation; the array is replaced on every response.
     */
    private var postiveStatusesList: Array<RateNegotiation> = emptyArray()


    /**
     * Inflates the layout and paints the three-stage progress bar: stage one completed, stage two
     * current and stage three upcoming. The first connector uses the secondary blue colour.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        mBinding = FragmentNewPaymentDetailsBinding.inflate(layoutInflater)
        mBinding.progressBarCustom.progressStateOne.setImageResource(R.drawable.ic_progress_completed_stage)
        mBinding.progressBarCustom.progressStateTwo.setImageResource(R.drawable.ic_progress_current_stage)
        mBinding.progressBarCustom.progressStateThree.setImageResource(R.drawable.ic_progress_next_stage)
        mBinding.progressBarCustom.progressBarStateOne.setBackgroundColor(resources.getColor(R.color.secondary_blue, null))
        mBinding.progressBarCustom.progressBarStateTwo.setBackgroundResource(R.drawable.ic_progress_not_completed_bar)
        return mBinding.root
    }

    /**
     * Order matters here. viewModel must exist before any focus listener from validateData can
     * fire, and bindViews wires the text and click listeners before loadInfoFromTemplate sets the
     * field texts at the end.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(NewPaymentDetailsViewModel::class.java)
        if(arguments != null) {
            isFromDebitCard = requireArguments().getInt("isFromDebit")
        }
        bindViews()
        setupKeyboardObserver(view)


        // paymentData is dereferenced with !! here and in many other places, so the fragment needs
        // a non-null payment object. Only PSD2 sender accounts also load the PSD2 currency list.
        if(paymentData!!.isRemPsd2Acount) {
            loadPsd2Ccy()
        }
        // Internal (INT) payments skip the pay-channel request. Any other channel, null included,
        // asks the server which channels connect the two accounts.
        if (paymentData?.payChannel != "INT"){
            loadAllowedPmtChannels()
        }
        // Always requested. BenAccountCcyRequestListener either builds the allowed currency list
        // and calls setViewsAfterResult, or falls back to loading the payment defaults when the
        // server returns no currency.
        loadBenAccountCcy()

        mBinding.container.setContext(requireContext())


        // enableContinueBtn never sets isEnabled back to false, so taps can reach this listener
        // with an incomplete form. The listener runs isDataValid first, which displays every field
        // error, and calls enableContinueBtn only if that passes.
        mBinding.btnContinue.setOnClickListener {
            if(isDataValid() && enableContinueBtn()) {
                // collectData runs before the negotiation check, so paymentData.amount holds the
                // amount just typed.
                collectData()

                if (paymentData!!.rateNegotiation != null){
                    // A negotiated rate is tied to its amount. With a negotiation for 1000.0 and
                    // "1 000.50" typed, collectData stores 1000.5, the amounts differ, a user
                    // message is shown and navigation stops.
                    if (paymentData!!.rateNegotiation!!.amount != paymentData!!.amount){
                        ProgressDialogFragment.showLoadingProgress(
                            requireActivity().supportFragmentManager,
                            null,
                            getString(R.string.pmt_step_3_invalid_rate_negotiation),
                            ProgressDialogFragment.ProgressDialogType.UserMessage
                        )
                        return@setOnClickListener
                    }
                }

                val bundle = Bundle()
                // Only the debit-card marker is forwarded to the summary step.
                if(isFromDebitCard == 1){
                    bundle.putInt("isFromDebit",1)
                }

                // With any other host activity the click ends after collectData. The summary step
                // receives the same paymentData and benData instances, not copies.
                if(activity is MainActivityNewDesign) {
                    val fragment = NewPaymentSummaryFragment(paymentData, benData, isOwnAccount)
                    fragment.arguments = bundle
                    (activity as MainActivityNewDesign).switchContent(fragment, true, fragment.javaClass.name)
                }
            }
        }

        // Runs last, so the prefilled values land in fields whose listeners are already set.
        loadInfoFromTemplate()
    }

    /**
     * When all asynchronous data is already in paymentData, for instance when the fragment is
     * started again, the bank info and pay system are shown at once instead of waiting for a
     * listener to call dataIsLoaded.
     */
    override fun onStart() {
        super.onStart()

        if(isDataLoaded()) {
            dataIsLoaded()
        }

    }

    /**
     * Runs on every return to the screen, including back from the summary or rate negotiation
     * step, and rebuilds the state that depends on paymentData.
     */
    override fun onResume() {
        super.onResume()
        setUpToolbar()
        val amount = mBinding.amount.text

        // The channel layout is re-applied only when an amount is present.
        if (!amount.isNullOrEmpty()){
            setViewsAfterResult()
        }
        // A rate code on the stored negotiation switches the rate row from the link to the code,
        // and doesHaveRateNegotiation then stays true for the rest of the fragment's life.
        val rate = paymentData?.rateNegotiation?.rateCode
        if (rate != null) {
            doesHaveRateNegotiation = true
        }

        if (doesHaveRateNegotiation) {
            mBinding.negotiatedRateArrow.visibility = View.GONE
            mBinding.negotiatedRateTV.visibility = View.GONE
            mBinding.negotiationRateCode.visibility = View.VISIBLE
            mBinding.rate.text = FibUtilities.formatRateCode(paymentData?.rateNegotiation?.negRate!!)
            mBinding.code.text = paymentData?.rateNegotiation?.rateCode
        }

        // IS_NOT_COMING_FROM_SUMMARY defaults to true when the key is absent. Only a stored false
        // shows the container, and the flag is reset to true right away.
        val prefs = FibPrefsManager.getPreferences(context)
        isNotComingFromSummary = prefs.getBoolean(IS_NOT_COMING_FROM_SUMMARY, true)

        if (!isNotComingFromSummary) {
            mBinding.container.visibility = View.VISIBLE
            FibPrefsManager.putBoolean(context, IS_NOT_COMING_FROM_SUMMARY, true)
        }
        // bindViews runs again on every resume and re-attaches the same listeners to the current
        // binding.
        bindViews()

    }

    /**
     * Clears the rate negotiation, rate code, currency and payment defaults from the shared
     * paymentData, so a new details screen for the same payment starts without them.
     */
    override fun onDestroy() {
        super.onDestroy()
        paymentData?.rateNegotiation = null
        paymentData?.rateCode = null
        paymentData?.ccy = null
        paymentData?.pmtDefaults = null
        // Reverts the LOCAL_CL-to-SWIFT switch that setPaychannelForLocalCl and
        // setViewsAfterResult make for accounts containing "BG". contains matches anywhere in the
        // account string, not only at the start.
        if (paymentData!!.benAccount.contains("BG")){
            if (paymentData?.payChannel == "SWIFT"){
                paymentData!!.payChannel = "LOCAL_CL"
            }
        }
    }

    companion object {
        /**
         * Preference key read and reset in onResume; the writer and the reader must use the same
         * key text.
         */
        const val IS_NOT_COMING_FROM_SUMMARY = "S_NOT_COMING_FROM_SUMMARY"

    }

    // Gathers the values typed on the payment details screen into the payment and
    // beneficiary data objects.
    override fun collectData() {
        paymentData?.run {
            // Maps the displayed charge text back to its code by comparing it with the localized
            // strings. Any other text, including an empty field, gives null. loadInfoFromTemplate
            // turns the same three constants back into these strings, so a saved payment shows the
            // charge it was stored with.
            chargeWhom = when (mBinding.charge.text) {
                getString(R.string.at_ordering_party_expense) -> Enums.CHARGE_BENEFICIARY
                getString(R.string.at_beneficiary_expense) -> Enums.CHARGE_ORDER
                getString(R.string.shared_expenses) -> Enums.CHARGE_SHARED
                else -> null
            }
        }

        paymentData?.run {
            // Only the express and fast labels map to execution codes; any other text clears
            // executionType.
            executionType = when (mBinding.value.text) {
                getString(R.string.value_type_express) -> Enums.EXECUTION_CASH
                getString(R.string.value_type_fast) ->  Enums.EXECUTION_TOM
                else -> null
            }
        }

        paymentData?.run {
            // paySystem receives the channel code here. The chosen pay system itself is kept in
            // paySystemType below.
            paySystem = payChannel
        }

        paymentData?.run {
            amount =
                mBinding.amount.text.toString().replace(Regex("\\s+"), "").toDouble()
        }

        paymentData?.run {
            ccy = mBinding.ccy.text.toString()
        }

        // Pay system text that matches none of the three localized names leaves paySystemType as
        // it was.
        if (!mBinding.paySystemEt.text.isNullOrEmpty()) {
            if (mBinding.paySystemEt.text.toString() == getString(R.string.pmt_system_blink))
                paymentData?.paySystemType = Enums.PaySystem.Blink
            else if (mBinding.paySystemEt.text.toString() == getString(R.string.pmt_system_bisera))
                paymentData?.paySystemType = Enums.PaySystem.Bisera
            else if (mBinding.paySystemEt.text.toString() == getString(R.string.pmt_system_rings))
                paymentData?.paySystemType = Enums.PaySystem.Rings
        }

        paymentData?.run {
            // An empty second address line is stored as an empty string, whereas the empty extra
            // description lines below become null.
            benCustomer3 = if(mBinding.benAddress2.text.toString()=="") "" else mBinding.benAddress2.text.toString()
        }
        paymentData?.run {
            paymentDet2 = if(mBinding.descr2.text.toString()=="") null else mBinding.descr2.text.toString()
        }
        paymentData?.run {
            paymentDet3 = if(mBinding.descr3.text.toString()=="") null else mBinding.descr3.text.toString()
        }
        paymentData?.run {
            paymentDet4 = if(mBinding.descr4.text.toString()=="") null else mBinding.descr4.text.toString()
        }
        paymentData?.run {
            // The first description line is always copied, even when it is empty.
            paymentDet1 = mBinding.descr.text.toString()
        }
        paymentData?.run {
            categoryPurpose = mBinding.categoryOfPurpose.text.toString()
        }
        paymentData?.run {
                purposeValue = mBinding.purposeOfTransfer.text.toString()
        }
        paymentData?.run {
                rateNegotiation
        }
        // Beneficiary address line one and the Latin name are copied only when the address is
        // filled. A Latin name replaces both benCustomer1 and benCustomer1Latin.
        if (!mBinding.benAddress1.text.toString().isNullOrEmpty() ){
            paymentData?.let {payment -> payment.benCustomer2 =  mBinding.benAddress1.text.toString()}
            if (!mBinding.nameLatin.text.isNullOrEmpty()){
                paymentData?.benCustomer1 =  mBinding.nameLatin.text.toString()
                paymentData?.benCustomer1Latin =  mBinding.nameLatin.text.toString()
            }
         }

        // Mirrors the final payment values into benData for the summary step; when benData is null
        // these assignments do nothing.
        benData?.ccy = paymentData?.ccy
        benData?.bankName =  paymentData?.benBank1
        benData?.iban =  paymentData?.benAccount
        benData?.bankBicCode =  paymentData?.benBic
        benData?.paySystem =  paymentData?.paySystem
        benData?.payChannel = paymentData?.payChannel
        benData?.custAddress1 =  paymentData?.benCustomer2
        benData?.custAddress1 = paymentData?.benCustomer2
        benData?.bankAddress1 =  paymentData?.benBank1
        benData?.bankAddress2 =  paymentData?.benBank2
    }

    // Validates the payment form fields for the selected payment channel and shows the matching errors.
    override fun isDataValid(): Boolean {
        // Every failing check sets valid to false but keeps going, so all field errors are
        // displayed in one pass.
        var valid = true
        // The rules depend on the channel. SWIFT checks amount, currency, four description lines,
        // charges and, for accounts containing "BG", the beneficiary fields. INT checks amount,
        // currency and a description of at most 35 characters. LOCAL_CL checks amount, currency, a
        // description of at most 105 characters and the pay system. Any other channel reaches only
        // the maximum-amount check at the end.
        if (paymentData?.payChannel == "SWIFT") {
            // Whitespace is removed before parsing. "0" or "0.00" parse to 0 and get the
            // invalid-amount message; an empty field gets the required-field message.
            val amountError = if (mBinding.amount.text.isNullOrEmpty()) {
                requireContext().getString(R.string.field_is_required_validation)
            } else {
                if (mBinding.amount.text.toString().replace("\\s+".toRegex(), "").toFloat() <= 0.0f) {
                    requireContext().getString(R.string.invalid_amount_validation)
                } else {
                    ""
                }
            }
            if (amountError.isNotEmpty()) {
                valid = false
                PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                    this,
                    mBinding.amount,
                    amountError,
                    null,
                    true
                )
            }
            // The result is not used here. The call matters only for its side effects: when the
            // rate link was tapped, it drops a negotiation whose amount no longer matches.
            isDataValidForRateNegotiation()

            if (mBinding.ccy.text.isNullOrEmpty()) {
                valid = false
                // Picker fields take a function instead of a message; showCcyRequiredError builds
                // the dialog for this field.
                mBinding.ccy.displayErrors(::showCcyRequiredError)
            }

            // Starts as the required-field message for an empty description. The when below
            // replaces it for bad characters and keeps it otherwise.
            var descrError = if (mBinding.descr.text.isNullOrEmpty()) {
                getString(R.string.field_is_required_validation)
            } else {
                ""
            }

            // Arms are tried in order and the first true one wins. The first pattern covers
            // Cyrillic letters, digits, space and / - ? : ( ) . , +; a match asks the user for
            // Latin text.
            descrError = when {
                ValidationUtils.match(
                    mBinding.descr.text,
                    "[\u0430-\u044f\u0410-\u042f 0-9\\/\\-\\?\\:\\(\\)\\.,\\+ ]+"
                ) && !mBinding.descr.text.isNullOrEmpty() && paymentData!!.payChannel == "SWIFT" ->
                    getString(R.string.error_use_latin)
                // Text that fails the Latin-only set but matches the wider set, which adds
                // Cyrillic letters and @ # & * ; ! ", is also told to use Latin.
                paymentData!!.payChannel == "SWIFT" &&
                        !mBinding.descr.text.isNullOrEmpty() &&
                        !ValidationUtils.match(
                            mBinding.descr.text,
                            "^[A-Za-z0-9\\/\\-\\?\\:\\(\\)\\.,\\+ ]*$"
                        ) &&
                        ValidationUtils.match(
                            mBinding.descr.text,
                            "[A-Za-z\u0430-\u044f\u0410-\u042f 0-9\\/\\-\\?\\:\\(\\)\\.,\\+\\@\\#\\&\\*\\;\\!\"\\ ]+"
                        ) -> getString(R.string.error_use_latin)
                // Text outside both sets contains a symbol that is not allowed at all.
                paymentData!!.payChannel == "SWIFT" && !mBinding.descr.text.isNullOrEmpty() &&
                        !ValidationUtils.match(
                            mBinding.descr.text,
                            "^[A-Za-z0-9\\/\\-\\?\\:\\(\\)\\.,\\+ ]*$"
                        ) -> getString(R.string.basis_note_not_allowed_symbol)
                !mBinding.descr.text.isNullOrEmpty() && !ValidationUtils.match(
                    mBinding.descr.text,
                    "[A-Za-z\u0430-\u044f\u0410-\u042f 0-9\\/\\-\\?\\:\\(\\)\\.,\\+\\@\\#\\&\\*\\;\\!\"\\ ]+"
                ) -> getString(R.string.basis_note_not_allowed_symbol)
                else -> descrError
            }

            // The extra lines are optional, so empty text gives no error. Otherwise the same Latin
            // rules as the first line apply.
            var descr2Error = when {
                ValidationUtils.match(
                        mBinding.descr2.text,
                        "[\u0430-\u044f\u0410-\u042f 0-9\\/\\-\\?\\:\\(\\)\\.,\\+ ]+"
                    ) && !mBinding.descr2.text.isNullOrEmpty() ->
                    getString(R.string.error_use_latin)
                paymentData!!.payChannel == "SWIFT" && !mBinding.descr2.text.isNullOrEmpty() &&
                        !ValidationUtils.match(
                            mBinding.descr2.text,
                            "^[A-Za-z0-9\\/\\-\\?\\:\\(\\)\\.,\\+ ]*$"
                        ) -> {
                    if (ValidationUtils.match(
                            mBinding.descr2.text,
                            "[A-Za-z\u0430-\u044f\u0410-\u042f 0-9\\/\\-\\?\\:\\(\\)\\.,\\+\\@\\#\\&\\*\\;\\!\"\\ ]+"
                        )
                    ) {
                        getString(R.string.error_use_latin)
                    } else {
                        getString(R.string.basis_note_not_allowed_symbol)
                    }
                }
                else -> ""
            }

            // The length limit takes precedence over the character error: a 110-character line
            // shows the 105-character message.
            descr2Error = when {
                (mBinding.descr2.text?.length
                    ?: 0) > 105 -> getString(R.string.field_lenght_error_msg, 105)
                else -> descr2Error
            }

            var descr3Error = when {
                ValidationUtils.match(
                        mBinding.descr3.text,
                        "[\u0430-\u044f\u0410-\u042f 0-9\\/\\-\\?\\:\\(\\)\\.,\\+ ]+"
                    ) && !mBinding.descr3.text.isNullOrEmpty() ->
                    getString(R.string.error_use_latin)
                paymentData!!.payChannel == "SWIFT" && !mBinding.descr3.text.isNullOrEmpty() &&
                        !ValidationUtils.match(
                            mBinding.descr3.text,
                            "^[A-Za-z0-9\\/\\-\\?\\:\\(\\)\\.,\\+ ]*$"
                        ) -> {
                    if (ValidationUtils.match(
                            mBinding.descr3.text,
                            "[A-Za-z\u0430-\u044f\u0410-\u042f 0-9\\/\\-\\?\\:\\(\\)\\.,\\+\\@\\#\\&\\*\\;\\!\"\\ ]+"
                        )
                    ) {
                        getString(R.string.error_use_latin)
                    } else {
                        getString(R.string.basis_note_not_allowed_symbol)
                    }
                }
                else -> ""
            }

            descr3Error = when {
                (mBinding.descr3.text?.length
                    ?: 0) > 105 -> getString(R.string.field_lenght_error_msg, 105)
                else -> descr3Error
            }

            var descr4Error = when {
                ValidationUtils.match(
                        mBinding.descr4.text,
                        "[\u0430-\u044f\u0410-\u042f 0-9\\/\\-\\?\\:\\(\\)\\.,\\+ ]+"
                    ) && !mBinding.descr4.text.isNullOrEmpty() ->
                    getString(R.string.error_use_latin)
                paymentData!!.payChannel == "SWIFT" && !mBinding.descr4.text.isNullOrEmpty() &&
                        !ValidationUtils.match(
                            mBinding.descr4.text,
                            "^[A-Za-z0-9\\/\\-\\?\\:\\(\\)\\.,\\+ ]*$"
                        ) -> {
                    if (ValidationUtils.match(
                            mBinding.descr4.text,
                            "[A-Za-z\u0430-\u044f\u0410-\u042f 0-9\\/\\-\\?\\:\\(\\)\\.,\\+\\@\\#\\&\\*\\;\\!\"\\ ]+"
                        )
                    ) {
                        getString(R.string.error_use_latin)
                    } else {
                        getString(R.string.basis_note_not_allowed_symbol)
                    }
                }
                else -> ""
            }

            descr4Error = when {
                (mBinding.descr4.text?.length
                    ?: 0) > 105 -> getString(R.string.field_lenght_error_msg, 105)
                else -> descr4Error
            }

            // Errors are displayed only after all four lines are evaluated, each on its own field.
            if (descrError.isNotEmpty()) {
                valid = false
                PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                    this,
                    mBinding.descr,
                    descrError,
                    null,
                    false
                )
            }

            if (descr2Error.isNotEmpty()) {
                valid = false
                PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                    this,
                    mBinding.descr2,
                    descr2Error,
                    null,
                    false
                )
            }

            if (descr3Error.isNotEmpty()) {
                valid = false
                PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                    this,
                    mBinding.descr3,
                    descr3Error,
                    null,
                    false
                )
            }

            if (descr4Error.isNotEmpty()) {
                valid = false
                PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                    this,
                    mBinding.descr4,
                    descr4Error,
                    null,
                    false
                )
            }

            // Charges are required for SWIFT.
            if (mBinding.charge.text.isNullOrEmpty()) {
                valid = false
                mBinding.charge.displayErrors(::showChargeRequiredError)
            }

            if (paymentData?.payChannel == "SWIFT") {
                // Beneficiary detail checks apply only to accounts containing "BG", and only to
                // fields that are currently visible. setViewsAfterResult and setSEPAPayment decide
                // which of them are shown.
                if (paymentData?.benAccount?.contains("BG") == true) {
                    if (mBinding.purposeOfTransfer.visibility == View.VISIBLE) {
                        // Purpose and category codes follow the same Latin and symbol rules as the
                        // description lines, without a length limit.
                        val purposeOfTransferError = when {
                            ValidationUtils.match(
                                    mBinding.purposeOfTransfer.text,
                                    "[\u0430-\u044f\u0410-\u042f 0-9\\/\\-\\?\\:\\(\\)\\.,\\+ ]+"
                                ) && !mBinding.purposeOfTransfer.text.isNullOrEmpty() ->
                                getString(R.string.error_use_latin)
                            paymentData!!.payChannel == "SWIFT" &&
                                    !mBinding.purposeOfTransfer.text.isNullOrEmpty() &&
                                    !ValidationUtils.match(
                                        mBinding.purposeOfTransfer.text,
                                        "^[A-Za-z0-9\\/\\-\\?\\:\\(\\)\\.,\\+ ]*$"
                                    ) -> {
                                if (ValidationUtils.match(
                                        mBinding.purposeOfTransfer.text,
                                        "[A-Za-z\u0430-\u044f\u0410-\u042f 0-9\\/\\-\\?\\:\\(\\)\\.,\\+\\@\\#\\&\\*\\;\\!\"\\ ]+"
                                    )
                                ) {
                                    getString(R.string.error_use_latin)
                                } else {
                                    getString(R.string.basis_note_not_allowed_symbol)
                                }
                            }
                            else -> ""
                        }
                        if (purposeOfTransferError.isNotEmpty()) {
                            valid = false
                            PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                                this,
                                mBinding.purposeOfTransfer,
                                purposeOfTransferError,
                                null,
                                false
                            )
                        }

                        val categoryOfPurposeError = when {
                            ValidationUtils.match(
                                    mBinding.categoryOfPurpose.text,
                                    "[\u0430-\u044f\u0410-\u042f 0-9\\/\\-\\?\\:\\(\\)\\.,\\+ ]+"
                                ) && !mBinding.categoryOfPurpose.text.isNullOrEmpty() ->
                                getString(R.string.error_use_latin)
                            paymentData!!.payChannel == "SWIFT" &&
                                    !mBinding.categoryOfPurpose.text.isNullOrEmpty() &&
                                    !ValidationUtils.match(
                                        mBinding.categoryOfPurpose.text,
                                        "^[A-Za-z0-9\\/\\-\\?\\:\\(\\)\\.,\\+ ]*$"
                                    ) -> {
                                if (ValidationUtils.match(
                                        mBinding.categoryOfPurpose.text,
                                        "[A-Za-z\u0430-\u044f\u0410-\u042f 0-9\\/\\-\\?\\:\\(\\)\\.,\\+\\@\\#\\&\\*\\;\\!\"\\ ]+"
                                    )
                                ) {
                                    getString(R.string.error_use_latin)
                                } else {
                                    getString(R.string.basis_note_not_allowed_symbol)
                                }
                            }
                            else -> ""
                        }
                        if (categoryOfPurposeError.isNotEmpty()) {
                            valid = false
                            PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                                this,
                                mBinding.categoryOfPurpose,
                                categoryOfPurposeError,
                                null,
                                false
                            )
                        }
                    }

                    // The Latin name field is shown only when benCustomer1 is not Latin, so a
                    // visible field must be filled with Latin letters, hyphens or spaces.
                    if (mBinding.nameLatin.visibility == View.VISIBLE) {
                        if (mBinding.nameLatin.text.isNullOrEmpty()) {
                            valid = false
                            PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                                this,
                                mBinding.nameLatin,
                                getString(R.string.field_is_required_validation),
                                null,
                                false
                            )
                        }
                        if (!ValidationUtils.match(
                                mBinding.nameLatin.text,
                                "[a-zA-Z\\- \b]+"
                            )
                        ) {
                            valid = false

                            PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                                this,
                                mBinding.nameLatin,
                                getString(R.string.error_use_latin),
                                null,
                                false
                            )
                        }
                    }

                    // The first address line is required for these accounts. Each of the three
                    // rules that fails displays its own message on this field.
                    if (mBinding.benAddress1.visibility == View.VISIBLE) {
                        if (mBinding.benAddress1.text.isNullOrEmpty()) {
                            valid = false

                            PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                                this,
                                mBinding.benAddress1,
                                getString(R.string.field_is_required_validation),
                                null,
                                false
                            )
                        }
                        if (ValidationUtils.match(
                                mBinding.benAddress1.text,
                                "[\u0430-\u044f\u0410-\u042f 0-9\\/\\-\\?\\:\\(\\)\\.,\\+ ]+"
                            )
                        ) {
                            valid = false

                            PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                                this,
                                mBinding.benAddress1,
                                getString(R.string.error_use_latin),
                                null,
                                false
                            )
                        }
                        if (!ValidationUtils.match(
                                mBinding.benAddress1.text,
                                "^[A-Za-z0-9\\/\\-\\?\\:\\(\\)\\.,\\+ ]*$"
                            )
                        ) {
                            valid = false

                            PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                                this,
                                mBinding.benAddress1,
                                getString(R.string.basis_note_not_allowed_symbol),
                                null,
                                false
                            )
                        }
                    }

                    // The second address line is optional: there is no required check, only the
                    // character rules.
                    if (mBinding.benAddress2.visibility == View.VISIBLE) {
                        if (ValidationUtils.match(
                                mBinding.benAddress2.text,
                                "[\u0430-\u044f\u0410-\u042f 0-9\\/\\-\\?\\:\\(\\)\\.,\\+ ]+"
                            )
                        ) {
                            valid = false

                            PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                                this,
                                mBinding.benAddress2,
                                getString(R.string.error_use_latin),
                                null,
                                false
                            )
                        }
                        if (!ValidationUtils.match(
                                mBinding.benAddress2.text,
                                "^[A-Za-z0-9\\/\\-\\?\\:\\(\\)\\.,\\+ ]*$"
                            )
                        ) {
                            valid = false

                            PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                                this,
                                mBinding.benAddress2,
                                getString(R.string.basis_note_not_allowed_symbol),
                                null,
                                false
                            )
                        }
                    }
                }
            }
        } else if (paymentData?.payChannel == "INT") {
            // INT branch; the amount check is the same as for SWIFT.
            val amountError = if (mBinding.amount.text.isNullOrEmpty()) {
                requireContext().getString(R.string.field_is_required_validation)
            } else {
                if (mBinding.amount.text.toString().replace("\\s+".toRegex(), "").toFloat() <= 0.0f) {
                    requireContext().getString(R.string.invalid_amount_validation)
                } else {
                    ""
                }
            }
            if (amountError.isNotEmpty()) {
                valid = false
                PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                    this,
                    mBinding.amount,
                    amountError,
                    null,
                    true
                )
            }

            if (mBinding.ccy.text.isNullOrEmpty()) {
                val ccyError = requireContext().getString(R.string.field_is_required_validation)
                valid = false
                mBinding.ccy.displayErrors(::showCcyRequiredError)
            }

            var descrError = if (mBinding.descr.text.isNullOrEmpty()) {
                getString(R.string.field_is_required_validation)
            } else {
                ""
            }

            // INT descriptions are rejected only when they fail both the Latin-set pattern and the
            // letters-and-digits pattern, which also accepts Cyrillic letters.
            descrError = when {
                !ValidationUtils.match(
                    mBinding.descr.text,
                    "^[A-Za-z0-9\\/\\-\\?\\:\\(\\)\\.,\\+ ]*$"
                ) && !ValidationUtils.match(
                    mBinding.descr.text,
                    "[a-zA-Z-\u0430-\u044f\u0410-\u042f 0-9]+"
                ) -> getString(R.string.basis_note_not_allowed_symbol)
                else -> descrError
            }

            // INT descriptions are limited to 35 characters; for example, 40 characters give the
            // message with 35.
            descrError = when {
                (mBinding.descr.text?.length ?: 0) > 35 -> getString(R.string.field_lenght_error_msg, 35)
                else -> descrError
            }

            if (descrError.isNotEmpty()) {
                valid = false
                PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                    this,
                    mBinding.descr,
                    descrError,
                    null,
                    false
                )
            }
        } else if (paymentData?.payChannel == "LOCAL_CL") {
            // LOCAL_CL branch; amount and currency are checked as for SWIFT.
            val amountError = if (mBinding.amount.text.isNullOrEmpty()) {
                requireContext().getString(R.string.field_is_required_validation)
            } else {
                if (mBinding.amount.text.toString()
                        .replace("\\s+".toRegex(), "").toFloat() <= 0.0f
                ) {
                    requireContext().getString(R.string.invalid_amount_validation)
                } else {
                    ""
                }
            }
            if (amountError.isNotEmpty()) {
                valid = false
                PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                    this,
                    mBinding.amount,
                    amountError,
                    null,
                    true
                )
            }

            if (mBinding.ccy.text.isNullOrEmpty()) {
                valid = false
                mBinding.ccy.displayErrors(::showCcyRequiredError)
            }

            var descrError = if (mBinding.descr.text.isNullOrEmpty()) {
                getString(R.string.field_is_required_validation)
            } else {
                ""
            }

            // The first character must be a Latin or Cyrillic letter or a digit, and the rest may
            // come from the listed punctuation. The concatenated quantifier reads {0,}, so this
            // pattern sets no length; the 105 limit below does.
            descrError = when {
                !ValidationUtils.match(
                    mBinding.descr.text,
                    "^[A-Za-zА-Яа-я0-9][A-Za-zА-Яа-я0-9!\'`\"#%&\\(\\)\\*\\+,-\\.\\/:;=\\?\\@{} ]{0," + "" + "}$"
                ) && !ValidationUtils.match(
                    mBinding.descr.text,
                    "([\b])"
                ) -> getString(R.string.basis_note_not_allowed_symbol)
                else -> descrError
            }

            // For LOCAL_CL the 105-character limit also takes precedence over the character error.
            descrError = when {
                (mBinding.descr.text?.length ?: 0) > 105 -> getString(
                    R.string.field_lenght_error_msg,
                    105
                )
                else -> descrError
            }

            if (descrError.isNotEmpty()) {
                valid = false
                PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                    this,
                    mBinding.descr,
                    descrError,
                    null,
                    false
                )
            }

            // A pay system is required only for LOCAL_CL, the channel where the field is shown.
            if (mBinding.paySystemEt.text.isNullOrEmpty()) {
                val paySystemError =
                    requireContext().getString(R.string.pmt_step4_pmt_system_not_enterd)
                valid = false
                mBinding.paySystemEt.displayErrors(::showPaySystemRequiredError)
            }
        }
        // Applies to every channel. A true result from isAmountMaxValueRight marks the amount
        // invalid here, as it does in enableContinueBtn and the amount focus listener.
        if (PaymentUtilities(activity as MainActivityNewDesign).isAmountMaxValueRight(mBinding.amount)) {
            valid = false
            PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                this,
                mBinding.amount,
                getString(R.string.field_lenght_error_msg),
                null,
                true
            )
        }
        return valid
    }

    // What the error buttons set by isDataValid and isDataValidForRateNegotiation show: the
    // wrong-info dialog of the picker field.
    private fun showCcyRequiredError() = showRequiredError(mBinding.ccy, R.string.field_is_required_validation)
    private fun showChargeRequiredError() = showRequiredError(mBinding.charge, R.string.field_is_required_validation)
    private fun showPaySystemRequiredError() = showRequiredError(mBinding.paySystemEt, R.string.pmt_step4_pmt_system_not_enterd)

    /**
     * Shared by the three picker error builders; only the field and the string resource differ
     * between them.
     */
    private fun showRequiredError(field: FloatLabelEditTextNoLines, message: Int) =
        DialogWrongInfo.showWrongInfoDialog(this, field, null, getString(message), requireActivity(), -70f, true)

    /**
     * Assigned in onViewCreated. validateData's listeners treat a true result from
     * isNotDescrValid, isValueNameValid or isValueCodeValid as an error.
     */
    private lateinit var viewModel: NewPaymentDetailsViewModel

    /**
     * Throws when paymentData is null. The bottom-sheet builders and setSEPAPayment use it as a
     * non-null accessor.
     */
    override fun getPaymentData(): UploadPaymentData {
        return paymentData!!
    }

    /**
     * Pay-system callback. The key is compared with the upper-cased text of Bisera and Rings and
     * with the Blink constant. An unknown key leaves paySystemType unchanged, but its label still
     * goes into the field, and the button style and sheet are updated either way.
     */
    override fun getPaymentTypeData(data: KeyValuePairImpl) {
        super.getPaymentTypeData(data)
        when {
            data.key.equals(
                Enums.PaySystem.Bisera.toString().toUpperCase(
                    Locale.ROOT
                )) -> {
                paymentData?.paySystemType = Enums.PaySystem.Bisera
            }
            data.key.equals(Enums.PAY_SYSTEM_BLINK) -> {
                paymentData?.paySystemType = Enums.PaySystem.Blink
            }
            data.key.equals(Enums.PaySystem.Rings.toString().toUpperCase(
                Locale.ROOT
            )) -> {
                paymentData?.paySystemType = Enums.PaySystem.Rings
            }
        }
        mBinding.paySystemEt.setText(data.value)
        enableContinueBtn()
        dialogBottomSheetPrimary?.dismiss()

    }

    /**
     * Currency callback. BGN for an account containing "BG" means local clearing: pay channels are
     * reloaded for the current amount without opening a sheet, and the layout is rebuilt. Any
     * other pairing marks the payment as SWIFT; if no channel is set yet, the bank info shows the
     * generic IBAN text instead of the channel description.
     */
    override fun getCcy(ccy: KeyValuePairImpl) {
        super.getCcy(ccy)
        paymentData?.ccy = ccy.value
        dialogBottomSheetPrimary?.dismiss()
        mBinding.ccy.setText(ccy.value.toString())
        if ("BGN" == paymentData?.ccy && paymentData!!.benAccount.contains("BG")) {
            loadAllowedPmtChannelsAfterAmount(false)
            paymentData!!.payChannelType = Enums.PayChannel.LocalClearing
            mBinding.bankInfo.setText(paymentData?.payChannelDesc)
            setViewsAfterResult()
            enableContinueBtn()
        } else {
            if (paymentData?.payChannel == null) {
                paymentData?.payChannelType = Enums.PayChannel.Swift
                mBinding.bankInfo.setText(getString(R.string.bank_info_for_iban_number))
            } else {
                paymentData?.payChannelType = Enums.PayChannel.Swift
                mBinding.bankInfo.setText(paymentData?.payChannelDesc)
            }
            setViewsAfterResult()
            enableContinueBtn()
        }

    }

    /**
     * Stores the picked key, but collectData later recomputes chargeWhom from the field text.
     */
    override fun getCharge(data: KeyValuePairImpl) {
        super.getCharge(data)
        paymentData?.chargeWhom = data.key
        mBinding.charge.setText(data.value)
        dialogBottomSheetPrimary?.dismiss()
        enableContinueBtn()
    }

    /**
     * setSEPAPayment runs again because the purpose fields depend on the execution type.
     */
    override fun getValueDate(data: KeyValuePairImpl) {
        super.getValueDate(data)
        paymentData?.executionType = data.key
        setSEPAPayment()
        dialogBottomSheetPrimary?.dismiss()
        enableContinueBtn()
    }

    /**
     * Shows the picked negotiation's formatted rate and code in place of the negotiation link.
     */
    override fun getRateNegotiation(rate: RateNegotiation) {
        super.getRateNegotiation(rate)
        paymentData?.rateNegotiation = rate
        mBinding.negotiatedRateArrow.visibility = View.GONE
        mBinding.negotiatedRateTV.visibility = View.GONE
        mBinding.negotiationRateCode.visibility = View.VISIBLE
        mBinding.rate.text = FibUtilities.formatRateCode(paymentData?.rateNegotiation?.negRate!!.toDouble())
        mBinding.code.text = paymentData?.rateNegotiation?.rateCode
        dialogBottomSheetPrimary?.dismiss()
        // rateCode is kept beside the negotiation. loadRateNegotiationData sends it with the next
        // request, and onDestroy clears it.
        paymentData?.rateCode = rate.rateCode

    }

    /*OTHERS*/
    override fun getSelectedDate(year: Int, month: Int, day: Int) {
        // The super<...> qualifier selects the date-picker interface's implementation among the
        // supertypes.
        super<DatePickerWidget.ISelectedDate>.getSelectedDate(year, month, day)
        startDatePickerForExecutionDate(year, month, day)
    }

    /**
     * Registers the live focus-change checks. setViewsAfterResult calls this at the end of every
     * run, so the guard below keeps one set of listeners per binding.
     */
    private fun validateData() {
        if (validatedBinding === mBinding) return
        validatedBinding = mBinding
        var amountError = ""
        // On leaving the field, the listener shows a non-positive amount error, re-runs the
        // negotiation check and rejects amounts over the maximum. Entering the field only
        // recomputes the message.
        mBinding.amount.addOnFocusChangeListener { _, hasFocus ->
            // Re-evaluate on every focus change so a corrected amount clears the old error
            amountError = ""
            // Empty text is skipped, so only a parsed value of 0 or below, such as "0.00", sets
            // the message.
            if (!mBinding.amount.text.isNullOrEmpty() && mBinding.amount.text.toString().replace(
                    "\\s+".toRegex(),
                    ""
                ).toFloat() <= 0
            ) {
                amountError = requireContext().getString(R.string.invalid_amount_validation)
            }
            if (!hasFocus) {
                if (!amountError.isNullOrEmpty()) {
                    PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                        this,
                        mBinding.amount,
                        amountError, null, true
                    )
                }
                isDataValidForRateNegotiation()

                if (PaymentUtilities(activity as MainActivityNewDesign).isAmountMaxValueRight(mBinding.amount)) {
                    PaymentUtilities(activity as MainActivityNewDesign).displayErrors(this, mBinding.amount!!, getString(
                        R.string.field_lenght_error_msg), null, true)
                }

            }
        }
        // The description and address listeners ignore hasFocus, so their check and message run
        // both when the field gains focus and when it loses it.
        mBinding.descr.addOnFocusChangeListener { _, hasFocus ->
                if (viewModel.isNotDescrValid(mBinding.descr)) {
                    PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                        this,
                        mBinding.descr,
                        getString(R.string.isValueWithMessageError),
                        null,
                        true
                    )

                }
            }
        mBinding.descr2.addOnFocusChangeListener { _, hasFocus ->
            if (viewModel.isNotDescrValid(mBinding.descr2)) {
                PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                    this,
                    mBinding.descr2,
                    getString(R.string.isValueWithMessageError),
                    null,
                    true
                )
            }
        }
        mBinding.descr3.addOnFocusChangeListener { _, hasFocus ->
            if (viewModel.isNotDescrValid(mBinding.descr3)) {
                PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                    this,
                    mBinding.descr3,
                    getString(R.string.isValueWithMessageError),
                    null,
                    true
                )
            }

        }
        mBinding.descr4.addOnFocusChangeListener { _, hasFocus ->
            if (viewModel.isNotDescrValid(mBinding.descr4)) {
                PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                    this,
                    mBinding.descr4,
                    getString(R.string.isValueWithMessageError),
                    null,
                    true
                )
            }
        }
        //start BEN DETAILS
        mBinding.nameLatin.addOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                // Order matters: a name error from isValueNameValid is shown in preference to the
                // general character check.
                if (viewModel.isValueNameValid(mBinding.nameLatin)) {
                    PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                        this,
                        mBinding.nameLatin,
                        getString(R.string.isValueNameError),
                        null,
                        true
                    )

                } else if (viewModel.isNotDescrValid(mBinding.nameLatin)) {
                    PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                        this,
                        mBinding.nameLatin,
                        getString(R.string.isValueWithMessageError),
                        null,
                        true
                    )
                } else {
                    // Both checks pass: the field's error mark is cleared.
                    mBinding.nameLatin.revertErrors()
                }
            }
        }
        mBinding.benAddress1.addOnFocusChangeListener { _, hasFocus ->

            if (viewModel.isNotDescrValid(mBinding.benAddress1)) {
                PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                    this,
                    mBinding.benAddress1,
                    getString(R.string.isValueWithMessageError),
                    null,
                    true
                )
            }
        }
        mBinding.benAddress2.addOnFocusChangeListener { _, hasFocus ->

            if (viewModel.isNotDescrValid(mBinding.benAddress2)) {
                PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                    this,
                    mBinding.benAddress2,
                    getString(R.string.isValueWithMessageError),
                    null,
                    true
                )
            }

        }
        // Runs on both focus gain and loss. The else branch clears the error mark when the check
        // fails to flag.
        mBinding.purposeOfTransfer.addOnFocusChangeListener { _, hasFocus ->
                if (viewModel.isValueCodeValid(mBinding.purposeOfTransfer)) {
                    PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                        this,
                        mBinding.purposeOfTransfer,
                        getString(R.string.isValueCodeError),
                        null,
                        true
                    )
                } else {
                    mBinding.purposeOfTransfer.revertErrors()
                }
            }
        // Same pattern as purposeOfTransfer.
        mBinding.categoryOfPurpose.addOnFocusChangeListener { _, hasFocus ->
                if (viewModel.isValueCodeValid(mBinding.categoryOfPurpose)) {
                    PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                        this,
                        mBinding.categoryOfPurpose,
                        getString(R.string.isValueCodeError),
                        null,
                        true
                    )
                } else {
                    mBinding.categoryOfPurpose.revertErrors()
                }
            }
    }

    //region Listeners
    // Focus-change validators for the description fields: they check the entered text against
    // the allowed character sets and the length limit and show the error when the field loses focus.
    private fun onDescrFocusChanged(view: View?, hasFocus: Boolean) {

        // errString keeps the raw text for the length check that follows the character checks.
        var errMsg = ""
        var errString = mBinding.descr.text.toString()

        // Same arm order as isDataValid uses for the first line, except that non-SWIFT channels
        // accept any text that matches the wider character set.
        errMsg =
            if (ValidationUtils.match(
                    mBinding.descr.text,
                    "[\u0430-\u044f\u0410-\u042f 0-9\\/\\-\\?\\:\\(\\)\\.,\\+ ]+"
                )
                && !mBinding.descr.getText()
                    .isNullOrEmpty() && paymentData!!.payChannel == "SWIFT"
            )
                getString(R.string.error_use_latin)
            else if (paymentData!!.payChannel == "SWIFT" && !mBinding.descr.getText()
                    .isNullOrEmpty() && !ValidationUtils.match(
                    mBinding.descr.text,
                    "^[A-Za-z0-9\\/\\-\\?\\:\\(\\)\\.,\\+ ]*\$"
                )
            ) {
                if (ValidationUtils.match(
                        mBinding.descr.text,
                        "[A-Za-z\u0430-\u044f\u0410-\u042f 0-9\\/\\-\\?\\:\\(\\)\\.,\\+\\@\\#\\&\\*\\;\\!\"\\ ]+"
                    )
                )
                    getString(R.string.error_use_latin)
                else
                    getString(R.string.basis_note_not_allowed_symbol)
            } else if (!mBinding.descr.getText()
                    .isNullOrEmpty() && paymentData!!.payChannel != "SWIFT"
            )
                if (ValidationUtils.match(
                        mBinding.descr.text,
                        "[A-Za-z\u0430-\u044f\u0410-\u042f 0-9\\/\\-\\?\\:\\(\\)\\.,\\+\\@\\#\\&\\*\\;\\!\"\\ ]+"
                    )
                )
                    ""
                else
                    getString(R.string.basis_note_not_allowed_symbol)
            else
                ""


        // Length wins over characters: 106 characters give the 105-character message whatever the
        // content.
        var maxLength = 105
        if (errString.length > maxLength) {
            errMsg = getString(R.string.field_lenght_error_msg, maxLength)
        }

        // Messages are shown only on focus loss; gaining focus computes the message but displays
        // nothing.
        if (!hasFocus && errMsg.isNotEmpty()) {
            PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                this,
                mBinding.descr,
                errMsg,
                null,
                false
            )
        }
    }

    /**
     * Unlike the first line, the Cyrillic-only arm here does not test the channel, so such text is
     * flagged on every channel. The other rules match onDescrFocusChanged.
     */
    private fun onDescr2FocusChanged(view: View?, hasFocus: Boolean) {

        var errMsg = ""
        var errString = mBinding.descr2.text.toString()

        errMsg =
            if (ValidationUtils.match(
                    mBinding.descr2.text,
                    "[\u0430-\u044f\u0410-\u042f 0-9\\/\\-\\?\\:\\(\\)\\.,\\+ ]+"
                )
                && !mBinding.descr2.getText().isNullOrEmpty()
            )
                getString(R.string.error_use_latin)
            else if (paymentData!!.payChannel == "SWIFT" && !mBinding.descr2.getText()
                    .isNullOrEmpty() && !ValidationUtils.match(
                    mBinding.descr2.text,
                    "^[A-Za-z0-9\\/\\-\\?\\:\\(\\)\\.,\\+ ]*\$"
                )
            ) {
                if (ValidationUtils.match(
                        mBinding.descr2.text,
                        "[A-Za-z\u0430-\u044f\u0410-\u042f 0-9\\/\\-\\?\\:\\(\\)\\.,\\+\\@\\#\\&\\*\\;\\!\"\\ ]+"
                    )
                )
                    getString(R.string.error_use_latin)
                else
                    getString(R.string.basis_note_not_allowed_symbol)
            } else
                ""


        var maxLength = 105
        if (errString.length > maxLength) {
            errMsg = getString(R.string.field_lenght_error_msg, maxLength)
        }

        if (!hasFocus && errMsg.isNotEmpty())
            PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                this,
                mBinding.descr2,
                errMsg,
                null,
                false
            )
    }

    /**
     * Same rules as onDescr2FocusChanged, applied to the third line.
     */
    private fun onDescr3FocusChanged(view: View?, hasFocus: Boolean) {

        var errMsg = ""
        var errString = mBinding.descr3.text.toString()

        errMsg =
            if (ValidationUtils.match(
                    mBinding.descr3.text,
                    "[\u0430-\u044f\u0410-\u042f 0-9\\/\\-\\?\\:\\(\\)\\.,\\+ ]+"
                )
                && !mBinding.descr3.getText().isNullOrEmpty()
            )
                getString(R.string.error_use_latin)
            else if (paymentData!!.payChannel == "SWIFT" && !mBinding.descr3.getText()
                    .isNullOrEmpty() && !ValidationUtils.match(
                    mBinding.descr3.text,
                    "^[A-Za-z0-9\\/\\-\\?\\:\\(\\)\\.,\\+ ]*\$"
                )
            ) {
                if (ValidationUtils.match(
                        mBinding.descr3.text,
                        "[A-Za-z\u0430-\u044f\u0410-\u042f 0-9\\/\\-\\?\\:\\(\\)\\.,\\+\\@\\#\\&\\*\\;\\!\"\\ ]+"
                    )
                )
                    getString(R.string.error_use_latin)
                else
                    getString(R.string.basis_note_not_allowed_symbol)
            } else
                ""


        var maxLength = 105
        if (errString.length > maxLength) {
            errMsg = getString(R.string.field_lenght_error_msg, maxLength)
        }

        if (!hasFocus && errMsg.isNotEmpty())
            PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                this,
                mBinding.descr3,
                errMsg,
                null,
                false
            )
    }

    /**
     * Same rules as onDescr2FocusChanged, applied to the fourth line.
     */
    private fun onDescr4FocusChanged(view: View?, hasFocus: Boolean) {

        var errMsg = ""
        var errString = mBinding.descr4.text.toString()

        errMsg =
            if (ValidationUtils.match(
                    mBinding.descr4.text,
                    "[\u0430-\u044f\u0410-\u042f 0-9\\/\\-\\?\\:\\(\\)\\.,\\+ ]+"
                )
                && !mBinding.descr4.getText().isNullOrEmpty()
            )
                getString(R.string.error_use_latin)
            else if (paymentData!!.payChannel == "SWIFT" && !mBinding.descr4.getText()
                    .isNullOrEmpty() && !ValidationUtils.match(
                    mBinding.descr4.text,
                    "^[A-Za-z0-9\\/\\-\\?\\:\\(\\)\\.,\\+ ]*\$"
                )
            ) {
                if (ValidationUtils.match(
                        mBinding.descr4.text,
                        "[A-Za-z\u0430-\u044f\u0410-\u042f 0-9\\/\\-\\?\\:\\(\\)\\.,\\+\\@\\#\\&\\*\\;\\!\"\\ ]+"
                    )
                )
                    getString(R.string.error_use_latin)
                else
                    getString(R.string.basis_note_not_allowed_symbol)
            } else
                ""


        var maxLength = 105
        if (errString.length > maxLength) {
            errMsg = getString(R.string.field_lenght_error_msg, maxLength)
        }

        if (!hasFocus && errMsg.isNotEmpty())
            PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                this,
                mBinding.descr4,
                errMsg,
                null,
                false
            )
    }
    //endregion

    private fun validateDataNameLatinFocus(fragment: NewPaymentDetailsFragment, v: View, hasFocus: Boolean) {
        // Checks only SWIFT payments to accounts containing "BG", on focus loss, using the same
        // Latin-name pattern as isDataValid.
        if (fragment.paymentData?.payChannel == "SWIFT" &&
            fragment.paymentData?.benAccount?.contains("BG") == true
        ) {
            if (!ValidationUtils.match(mBinding.nameLatin.text, "[a-zA-Z\\- \b]+") &&
                !hasFocus
            ) {
                PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                    this,
                    mBinding.nameLatin,
                    getString(R.string.error_use_latin),
                    null,
                    false
                )
            }
        }
    }

    /**
     * On leaving the first address line, shows the Latin error for Cyrillic-only text on any
     * channel, the Latin or symbol error for SWIFT, and the 105-character limit, which overrides
     * both.
     */
    private fun validateDataBenAddress1Focus(fragment: NewPaymentDetailsFragment, v: View, hasFocus: Boolean) {
        var errorMsg: String

        // The range here is written with literal Cyrillic letters instead of escapes and covers
        // the same characters.
        errorMsg = if (ValidationUtils.match(mBinding.benAddress1.text, "[а-яА-Я 0-9\\/\\-\\?\\:\\(\\)\\.,\\+ ]+")
            && !mBinding.benAddress1.text.isNullOrEmpty()) {
            getString(R.string.error_use_latin)
        } else {
            if (paymentData!!.payChannel == "SWIFT" && !mBinding.benAddress1.text.isNullOrEmpty()) {
                if (ValidationUtils.match(
                        mBinding.benAddress1.text, "^[A-Za-z0-9\\/\\-\\?\\:\\(\\)\\.,\\+ ]*$"
                    )
                ) {
                    ""
                } else if (ValidationUtils.match(
                        mBinding.benAddress1.text,
                        "[A-Za-z" +
                                "а-яА-Я 0-9\\/\\-\\?\\:\\(\\)\\.,\\+\\@\\#\\&\\*\\;\\!\"\\ ]+"
                    )
                ) {
                    getString(R.string.error_use_latin)
                } else {
                    getString(R.string.basis_note_not_allowed_symbol)
                }
            } else {
                ""
            }
        }

        if ((mBinding.benAddress1.text?.length ?: 0) > 105) {
            errorMsg = getString(R.string.field_lenght_error_msg, 105)
        }

        if (!hasFocus && errorMsg.isNotEmpty()) {
            PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                this,
                mBinding.benAddress1,
                errorMsg,
                null,
                false
            )
        }
    }

    /**
     * Same checks as validateDataBenAddress1Focus, applied to the second address line.
     */
    private fun validateDataBenAddress2Focus(fragment: NewPaymentDetailsFragment, v: View, hasFocus: Boolean) {
        var errorMsg: String

        errorMsg =
            if (ValidationUtils.match(
                    mBinding.benAddress2.text,
                    "[а-яА-Я 0-9\\/\\-\\?\\:\\(\\)\\.,\\+ ]+"
                ) && !mBinding.benAddress2.text.isNullOrEmpty()
            ) {
                getString(R.string.error_use_latin)
            } else {
                if (paymentData!!.payChannel == "SWIFT" && !mBinding.benAddress2.text.isNullOrEmpty()) {
                    if (ValidationUtils.match(
                            mBinding.benAddress2.text, "^[A-Za-z0-9\\/\\-\\?\\:\\(\\)\\.,\\+ ]*$"
                        )
                    ) {
                        ""
                    } else if (ValidationUtils.match(
                            mBinding.benAddress2.text,
                            "[A-Za-z" +
                                    "а-яА-Я 0-9\\/\\-\\?\\:\\(\\)\\.,\\+\\@\\#\\&\\*\\;\\!\"\\ ]+"
                        )
                    ) {
                        getString(R.string.error_use_latin)
                    } else {
                        getString(R.string.basis_note_not_allowed_symbol)
                    }
                } else {
                    ""
                }
            }

        if ((mBinding.benAddress2.text?.length ?: 0) > 105) {
            errorMsg = getString(R.string.field_lenght_error_msg, 105)
        }

        if (!hasFocus && errorMsg.isNotEmpty()) {
            PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                this,
                mBinding.benAddress2,
                errorMsg,
                null,
                false
            )
        }
    }

    /**
     * Same character checks as the address lines, applied to the purpose code, but with no length
     * limit.
     */
    private fun validateDataPurposeFocus(fragment: NewPaymentDetailsFragment, v: View, hasFocus: Boolean) {
        var errorMsg: String

        errorMsg =
            if (ValidationUtils.match(
                    mBinding.purposeOfTransfer.text,
                    "[а-яА-Я 0-9\\/\\-\\?\\:\\(\\)\\.,\\+ ]+"
                ) && !mBinding.purposeOfTransfer.text.isNullOrEmpty()
            ) {
                getString(R.string.error_use_latin)
            } else {
                if (paymentData!!.payChannel == "SWIFT" && !mBinding.purposeOfTransfer.text.isNullOrEmpty()) {
                    if (ValidationUtils.match(
                            mBinding.purposeOfTransfer.text, "^[A-Za-z0-9\\/\\-\\?\\:\\(\\)\\.,\\+ ]*$"
                        )
                    ) {
                        ""
                    } else if (ValidationUtils.match(
                            mBinding.purposeOfTransfer.text,
                            "[A-Za-z" +
                                    "а-яА-Я 0-9\\/\\-\\?\\:\\(\\)\\.,\\+\\@\\#\\&\\*\\;\\!\"\\ ]+"
                        )
                    ) {
                        getString(R.string.error_use_latin)
                    } else {
                        getString(R.string.basis_note_not_allowed_symbol)
                    }
                } else {
                    ""
                }
            }

        if (!hasFocus && errorMsg.isNotEmpty()) {
            PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                this,
                mBinding.purposeOfTransfer,
                errorMsg,
                null,
                false
            )
        }
    }

    /**
     * Makes the same decision as validateDataPurposeFocus for the category code, with the three
     * patterns named once and the text passed as a String.
     */
    private fun validateDataCategoryOfPurposeFocus(hasFocus: Boolean) {
        var message = ""
        val pattern2 =
            "[а-яА-Я 0-9\\/\\-\\?\\:\\(\\)\\.,\\+ ]+"
        val pattern3 = "^[A-Za-z0-9\\/\\-\\?\\:\\(\\)\\.,\\+ ]*$"
        val pattern4 =
            "[A-Za-zа-яА-Я 0-9\\/\\-\\?\\:\\(\\)\\.,\\+\\@\\#\\&\\*\\;\\!\"\\ ]+"
        if (ValidationUtils.match(mBinding.categoryOfPurpose.text.toString(), pattern2)
            && !mBinding.categoryOfPurpose.text.isNullOrEmpty()
        ) {
            message = getString(R.string.error_use_latin)
        } else if (paymentData!!.payChannel == "SWIFT" && !mBinding.categoryOfPurpose.text.isNullOrEmpty()) {
            if (!ValidationUtils.match(
                    mBinding.categoryOfPurpose.text.toString(),
                    pattern3
                )
            ) {
                if (ValidationUtils.match(
                        mBinding.categoryOfPurpose.text.toString(),
                        pattern4
                    )
                ) {
                    message = getString(R.string.error_use_latin)
                } else {
                    message = getString(R.string.basis_note_not_allowed_symbol)
                }
            }
        }
        if (!hasFocus && message.isNotEmpty())
            PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                this,
                mBinding.categoryOfPurpose,
                message,
                null,
                false
            )
    }

    /**
     * Does nothing unless the rate link was tapped. In that case it requires a currency and a
     * positive amount, and drops a negotiation whose amount differs from the typed one, showing
     * the link again. Any failure returns false.
     */
    private fun isDataValidForRateNegotiation(): Boolean {
        var isValid = true
        if (isRateNegotiationClicked) {
            if (mBinding.ccy.text.isNullOrEmpty()) {
                isValid = false
                mBinding.ccy.displayErrors(::showCcyRequiredError)
            }

            // For an empty amount the negotiation is cleared, the link is shown and the method
            // returns at once, skipping the reset of isRateNegotiationClicked.
            if (mBinding.amount.text.isNullOrEmpty()) {
                isValid = false
                mBinding.negotiationRateCode.visibility = View.GONE
                mBinding.negotiatedRateArrow.visibility = View.VISIBLE
                mBinding.negotiatedRateTV.visibility = View.VISIBLE
                paymentData?.rateNegotiation = null
                paymentData?.rateCode = null
                PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                    this,
                    mBinding.amount,
                    getString(R.string.pmt_step3_amt_not_eneterd),
                    null,
                    true
                )
                return false
            }else{
                if (paymentData?.rateNegotiation != null && paymentData?.rateNegotiation?.amount  != null){
                    // Worked case: with a negotiation for 500.0, typing "1 000.00" parses to
                    // 1000.0; the amounts differ, so the negotiation and its code are dropped.
                    if ( paymentData?.rateNegotiation?.amount != mBinding.amount.text.toString().replace("\\s+".toRegex(), "").toDouble()) {
                        mBinding.negotiationRateCode.visibility = View.GONE
                        mBinding.negotiatedRateArrow.visibility = View.VISIBLE
                        mBinding.negotiatedRateTV.visibility = View.VISIBLE
                        paymentData?.rateNegotiation = null
                        paymentData?.rateCode = null
                        isValid = false
                    }
                }
            }
            // The empty case cannot reach this point after the early return. An amount of 0 or
            // below shows the amount message and also drops the negotiation.
            if (mBinding.amount.text.isNullOrEmpty() || mBinding.amount.text.toString()
                    .replace("\\s+".toRegex(), "").toFloat() > 0
            ) {

            } else {
                PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                    this,
                    mBinding.amount,
                    getString(R.string.amount_validation),
                    null,
                    true
                )
                paymentData?.rateNegotiation = null
                paymentData?.rateCode = null
                mBinding.negotiationRateCode.visibility = View.GONE
                mBinding.negotiatedRateArrow.visibility = View.VISIBLE
                mBinding.negotiatedRateTV.visibility = View.VISIBLE
                isValid = false
            }
        }
        // Once the flag is reset, later calls from focus listeners or setCorrectAmountFormat do
        // nothing until the next tap.
        isRateNegotiationClicked = false
        return isValid
    }

    /**
     * Reconfigures the host activity's toolbar through view ids. The host layout must contain
     * bottomNavigation, constBottomPanel, constToolbar, tvTitle, btnBack, tvToolbarTitle and
     * btnClose.
     */
    private fun setUpToolbar() {
        // The currency is picked from a sheet, not typed, so the field cannot take focus but stays
        // clickable.
        mBinding.ccy.isFocusable = false
        mBinding.ccy.isClickable = true
        this.requireActivity().findViewById<BottomNavigationView>(R.id.bottomNavigation).visibility =
            View.GONE
        this.requireActivity().findViewById<ConstraintLayout>(R.id.constBottomPanel).visibility =
            View.GONE
        this.requireActivity().findViewById<ConstraintLayout>(R.id.constToolbar).visibility =
            View.VISIBLE
        this.requireActivity().findViewById<TextView>(R.id.tvTitle).visibility = View.GONE
        this.requireActivity().findViewById<ImageView>(R.id.btnBack).visibility = View.VISIBLE
        this.requireActivity().findViewById<TextView>(R.id.tvToolbarTitle).visibility = View.VISIBLE
        this.requireActivity().findViewById<ImageView>(R.id.btnClose).visibility = View.VISIBLE
        this.requireActivity().findViewById<ImageView>(R.id.btnClose)
            .setImageResource((R.drawable.iv_cancel_x))
        // The counter is created per call, so only the first back tap pops the stack and a double
        // tap cannot pop two screens. Each onResume installs a fresh counter.
        var clickBackstack = 0
        this.requireActivity().findViewById<ImageView>(R.id.btnBack).setOnClickListener {
            ++clickBackstack
            if (isAdded && clickBackstack == 1)
                activity?.supportFragmentManager?.popBackStack()
        }
        // Close pops once for every back-stack entry counted at tap time.
        this.requireActivity().findViewById<ImageView>(R.id.btnClose).setOnClickListener {
            var i = 0
            val backStackEntryCount = activity?.supportFragmentManager?.backStackEntryCount ?: 0


            while (i < backStackEntryCount) {
                activity?.supportFragmentManager!!.popBackStack()
                i++


            }

        }
        this.requireActivity().findViewById<TextView>(R.id.tvToolbarTitle)
            .setText(R.string.tv_lbl_payment_details)

    }

    /**
     * Starts from the fragment root, so every non-input view in the tree hides the keyboard when
     * touched.
     */
    private fun setupKeyboardObserver(root: View) {
        setupUI(root)
    }

    /**
     * Recursive. Each view that is not an input field or button gets a touch listener that hides
     * the keyboard on ACTION_UP and returns false, so the touch is still delivered as usual. The
     * children of every ViewGroup are visited.
     */
    fun setupUI(view: View) {

        //Set up touch listener for non-text box views to hide keyboard.
        if (view !is FloatLabelEditTextNoLines && view !is EditText && view !is Button) {
            view.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    hideSoftKeyboard()
                }
                false
            }
        }

        //If a layout container, iterate over children and seed recursion.
        if (view is ViewGroup) {
            ((0 until view.childCount)
                .map { i -> view.getChildAt(i) })
                .forEach { innerView -> setupUI(innerView) }
        }
    }

    /**
     * Wires the text, focus and click listeners of the form. It runs from onViewCreated and again
     * on every onResume.
     */
    private fun bindViews() {

        /* Header Text Listeners */
        mBinding.amount.setOnTextChangedListener {
            enableContinueBtn()
        }

        mBinding.ccy.setOnTextChangedListener {
            enableContinueBtn()
        }

        /* Description Text Listeners */
        mBinding.descr.setOnTextChangedListener {
            enableContinueBtn()
            validateDescr(mBinding.descr.text, mBinding.descr)

        }

        mBinding.descr2.setOnTextChangedListener {
            validateDescr(mBinding.descr2.text, mBinding.descr2)

        }

        mBinding.descr3.setOnTextChangedListener {
            validateDescr(mBinding.descr3.text, mBinding.descr3)

        }

        mBinding.descr4.setOnTextChangedListener {
            validateDescr(mBinding.descr4.text, mBinding.descr4)

        }

        /* Other Text Listeners */
        mBinding.dateOfExecution.doAfterTextChanged {
            enableContinueBtn()
        }

        mBinding.rate.doAfterTextChanged {
            enableContinueBtn()
        }

        /* Focus Lost Listeners */
        mBinding.amount.setOnFocusLostListener {
            setCorrectAmountFormat()
            loadAllowedPmtChannelsAfterAmount(false)
            enableContinueBtn()
            hideSoftKeyboard()
        }

        mBinding.ccy.setOnFocusLostListener {
            hideSoftKeyboard()
        }

        mBinding.descr.setOnFocusLostListener {
            hideSoftKeyboard()
        }

        mBinding.descr2.setOnFocusLostListener {
            hideSoftKeyboard()
        }

        mBinding.descr3.setOnFocusLostListener {
            hideSoftKeyboard()
        }

        mBinding.descr4.setOnFocusLostListener {
            hideSoftKeyboard()
        }

        // Beneficiary accounts with "BG" also get the second address line
        mBinding.addMoreDetails.setOnClickListener {
            val benAccount = paymentData!!.benAccount
            if (benAccount.contains("BG")) {
                mBinding.benAddress2.visibility = View.VISIBLE
                mBinding.descr2.visibility = View.VISIBLE
                mBinding.descr3.visibility = View.VISIBLE
                mBinding.descr4.visibility = View.VISIBLE
                mBinding.addMoreDetails.visibility = View.GONE

            } else {
                mBinding.descr2.visibility = View.VISIBLE
                mBinding.descr3.visibility = View.VISIBLE
                mBinding.descr4.visibility = View.VISIBLE
                mBinding.addMoreDetails.visibility = View.GONE
                // setSEPAPayment runs after addMoreDetails is hidden, because a hidden
                // addMoreDetails is one of the conditions for showing the purpose fields.
                setSEPAPayment()
            }

            if (mBinding.descr2.isGone) {
                mBinding.addMoreDetails.visibility = View.GONE
            }
        }

        // The flag is set before the check so that isDataValidForRateNegotiation actually
        // validates. Only a passing check loads the negotiations, and their response opens the
        // sheet.
        mBinding.negotiatedRateTV.setOnClickListener {
            isRateNegotiationClicked = true
            if (isDataValidForRateNegotiation()) {
                loadRateNegotiationData()
            }
        }

        /* Payment System Listeners */
        mBinding.amount.editText!!.setOnClickListener {

            // Tapping the amount text asks for the allowed pay channels and opens the pay-system
            // sheet on the response. Without an amount it shows the amount-required error instead.
            if (!mBinding.amount.text.isNullOrEmpty()) {
                loadAllowedPmtChannelsAfterAmount(true)

            } else {
                PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                    this,
                    mBinding.amount,
                    getString(R.string.pmt_step3_amt_not_eneterd),
                    null,
                    true
                )
            }
        }

        // The pay system field and its inner text field follow the same amount-first rule as the
        // amount tap above.
        mBinding.paySystemEt.setOnClickListener {

            if (!mBinding.amount.text.isNullOrEmpty()) {
                loadAllowedPmtChannelsAfterAmount(true)

            } else {
                PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                    this,
                    mBinding.amount,
                    getString(R.string.pmt_step3_amt_not_eneterd),
                    null,
                    true
                )
            }
        }

        mBinding.paySystemEt.setOnEditTextClickListener {

            if (!mBinding.amount.text.isNullOrEmpty()) {
                loadAllowedPmtChannelsAfterAmount(true)

            } else {
                PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                    this,
                    mBinding.amount,
                    getString(R.string.pmt_step3_amt_not_eneterd),
                    null,
                    true
                )
            }
        }

        /* Bottom Sheets Listeners */
        mBinding.charge.setOnClickListener {
            // The charge, currency and value fields each open their sheet from both the field and
            // its inner text field.
            openBottomSheetCharges()
        }

        mBinding.charge.setOnEditTextClickListener {
            openBottomSheetCharges()
        }

        mBinding.ccy.setOnClickListener {
            openBottomSheetCcy()
        }

        mBinding.ccy.setOnEditTextClickListener {
            openBottomSheetCcy()
        }

        mBinding.value.setOnClickListener {
            openBottomSheetValue()
        }

        mBinding.value.setOnEditTextClickListener {
            openBottomSheetValue()
        }

        mBinding.cardViewExecutionDate.setOnClickListener {
            executionDateIsClicked()
        }

    }

    // Swipe handling on the rate negotiation code: shows the remove button or undoes a delete attempt.
    private fun onRateNegotiationTouch(v: View, event: MotionEvent?): Boolean {
        when (event?.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Clears a tracker left from an earlier gesture or obtains a new one, so each
                // gesture starts with no samples.
                mVelocityTracker?.clear()
                mVelocityTracker = mVelocityTracker ?: VelocityTracker.obtain()
                mVelocityTracker?.addMovement(event)
            }

            // Recycling and nulling the tracker at the end of each gesture means a MOVE without a
            // fresh DOWN finds no tracker and is skipped.
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                mVelocityTracker?.recycle()
                mVelocityTracker = null
            }

            MotionEvent.ACTION_MOVE -> {
                // Worked sequence: the first MOVE makes the count 1 and is handled, the second
                // makes it 2 and is ignored, and the third makes it 3 and resets it to 0.
                timesClick += 1

                if (timesClick < 2) {
                    mVelocityTracker?.let {
                        val pointerId: Int = event!!.getPointerId(event.actionIndex)

                        it.addMovement(event)

                        // Velocity is measured in pixels per second, because 1000 sets the unit to
                        // one second.
                        it.computeCurrentVelocity(1000)

                        val velocityX = it.getXVelocity(pointerId)
                        val velocityY = it.getYVelocity(pointerId)

                        // A touch whose x lies within the code row's horizontal span shows the
                        // delete button and ends the handling for this move.
                        if (mBinding.negotiationRateCode!!.x < (event?.x ?: 0f)
                            && mBinding.negotiationRateCode!!.x + mBinding.negotiationRateCode!!.width > (event?.x
                                ?: 0f)
                        ) {
                            setRemoveButtonToRateNegotiationCode()
                            return@let
                        }

                        if (mBinding.negotiationRateCode!!.x < (event?.x ?: 0f)
                            && mBinding.negotiationRateCode!!.x + mBinding.negotiationRateCode!!.width / 2 < (event?.x
                                ?: 0f)
                        ) {
                            undoDeleteRateNegotiationAttempt()
                            return@let
                        }

                        if (mBinding.negotiationRateCode!!.x < (event?.x ?: 0f)
                            && mBinding.negotiationRateCode!!.x + mBinding.negotiationRateCode!!.width < (event?.x
                                ?: 0f)
                        ) {
                            undoDeleteRateNegotiationAttempt()
                            return@let
                        }
                    }
                } else if (timesClick == 3) {
                    timesClick = 0
                }
            }
        }

        // Consumes every event, so the row receives the whole gesture.
        return true
    }

    /**
     * The `amountInputFilter` method is an input filter for the payment amount field.
     * It restricts the input to at most two digits after the decimal point.
     *
     * @param source The new text to be inserted.
     * @param start The starting index in `source` where the insertion begins.
     * @param end The ending index in `source` where the insertion ends (exclusive).
     * @param dest The text that is already in the EditText.
     * @param dstart The starting index in `dest` where the insertion will happen.
     * @param dend The ending index in `dest` where the insertion will happen (exclusive).
     * @return The filtered string, either the original `source` or an empty string if the input is invalid.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun amountInputFilter(
        source: CharSequence, start: Int, end: Int,
        dest: Spanned, dstart: Int, dend: Int
    ): CharSequence {

        val output = source

        val s = dest.toString()
        val spanText: CharSequence = dest
        val loc = Selection.getSelectionStart(spanText)
        val indexOfDot = spanText.indexOf('.')

        // Edits before an existing dot are always allowed; for example, inserting at position 0 in
        // "12.34" passes.
        if (indexOfDot != -1 && dstart < indexOfDot) return output
        // A cursor sitting exactly at the dot's index also passes.
        if (loc - indexOfDot == 0) return output

        val str = s.split(".").toTypedArray()

        // After the dot, two existing decimals reject the insertion: "12.3" may take one more
        // digit, "12.34" none.
        if (str.size == 2) {
            val s1 = str[1]
            if (s1.length >= 2) return ""

        }

        return output
    }

    /**
     * Same sequence as the amount focus-lost listener, without hiding the keyboard.
     */
    private fun refreshAfterAmountChange() {

        setCorrectAmountFormat()
        loadAllowedPmtChannelsAfterAmount(false)
        enableContinueBtn()

    }

    /**
     * Shows the purpose fields only for a fast (TOM) execution in EUR to a country flagged "1" in
     * isCountryInEu, and only once addMoreDetails is hidden. Every other case hides both fields.
     */
    private fun setSEPAPayment() {
        val equals =
            getPaymentData().executionType.equals(Enums.EXECUTION_TOM, true)
        if (equals &&
            this.paymentData?.ccy.equals(
                "EUR",
                true
            ) && this.paymentData?.isCountryInEu != null && this.paymentData?.isCountryInEu == "1"
        ) {

            if (mBinding.addMoreDetails.visibility == View.GONE) {
                mBinding.purposeOfTransfer.visibility = View.VISIBLE

                mBinding.categoryOfPurpose.visibility = View.VISIBLE

                return
            }

        }

        mBinding.purposeOfTransfer.visibility = View.GONE

        mBinding.categoryOfPurpose.visibility = View.GONE
    }

    /**
     * Looks only at the first character. When it is not a Latin or Cyrillic letter or a digit, the
     * whole field is cleared: for example, " abc" or "-x" empties the field. Empty input is left
     * alone.
     */
    fun validateDescr(input: String, editText: FloatLabelEditTextNoLines) {
        if (input.isNotEmpty()) {
            val firstSymbol = input[0].toString()
            if (!ValidationUtils.match(firstSymbol, "^[A-Za-z\u0410-\u042f\u0430-\u044f0-9]*$")) {
                editText.setText("")
            }
        }
    }

    private fun executionDateIsClicked() {
        // Uses the server date from the session, not the device clock, as the picker's starting
        // point.
        val currentDate = ConfigBeans.getInstance().sessionManager.serverDate
        val day: Int = currentDate.date
        val month: Int = currentDate.month
        // java.util.Date counts years from 1900 and months from 0. Only the year needs the offset;
        // the month stays zero-based, as Calendar expects.
        val year: Int = currentDate.year + 1900
        val date: Long = currentDate.time


        // The picker reports back through getSelectedDate, which this fragment implements.
        DatePickerWidget(context, null, this@NewPaymentDetailsFragment)
            .setup(year, month, day, date)
    }

    /**
     * The `startDatePickerForExecutionDate` method stores the selected payment execution date
     * (with the time set to midnight), shows it in the date field and passes it to the payment data.
     *
     * @param y The selected year.
     * @param m The selected month (0-11).
     * @param d The selected day of the month.
     */
    private fun startDatePickerForExecutionDate(y: Int, m: Int, d: Int){

        val calendar = Calendar.getInstance()

        // set changes only the date fields and keeps the current time of day, which is why hours,
        // minutes and seconds are zeroed afterwards.
        calendar.set(y, m, d)

        val minDate = calendar.time
        // Calendar.getTime returns a new Date on each call, so zeroing dateOfExecution leaves
        // minDate untouched; the field shows only the date anyway.
        this.dateOfExecution = calendar.time
        mBinding.dateOfExecution.setText(
            FibUtilities.dateToShortDate(minDate)
        )
        dateOfExecution!!.hours = 0
        dateOfExecution!!.minutes = 0
        dateOfExecution!!.seconds = 0

        paymentData?.dateOfExecution = dateOfExecution
    }

    /**
     * Fills the payment detail fields from the template, debit card or saved payment data.
     */
    private fun loadInfoFromTemplate() {

        // The prefill runs only for templates, debit-card payments and saved payments; a new
        // payment starts empty.
        if (isFromTemplate || isFromDebitCard == 1 || isLoadedFromSaved) {

            // Formats the stored amount, then pads it to two decimals.
            mBinding.amount.setText(FibUtilities.ndGetAccountingFormat(paymentData!!.amount))
            setCorrectAmountFormat()
            mBinding.ccy.setText(paymentData?.ccy)
            // The pay system text is filled only when the field is empty, so a value set earlier
            // by a response is kept.
            if (mBinding.paySystemEt.text.isNullOrEmpty()) {
                when {
                    paymentData?.paySystemType == Enums.PaySystem.Blink -> {
                        mBinding.paySystemEt.setText(getString(R.string.pmt_system_blink))
                    }
                    paymentData?.paySystemType == Enums.PaySystem.Bisera -> {
                        mBinding.paySystemEt.setText(getString(R.string.pmt_system_bisera))
                    }
                    paymentData?.paySystemType == Enums.PaySystem.Rings -> {
                        mBinding.paySystemEt.setText(getString(R.string.pmt_system_rings))
                    }
                }
            }
            mBinding.benAddress2.setText(paymentData?.benCustomer3)
            mBinding.descr.setText(paymentData?.paymentDet1)
            mBinding.descr2.setText(paymentData?.paymentDet2)
            mBinding.descr3.setText(paymentData?.paymentDet3)
            mBinding.descr4.setText(paymentData?.paymentDet4)
            if (paymentData?.benCustomer2.toString().isNotEmpty()) {
                mBinding.benAddress1.setText(paymentData?.benCustomer2)
            }
            if (!paymentData?.executionType.isNullOrEmpty()) {
                when {
                    // "T" shows the fast label and "C" the express label. setViewsAfterResult also
                    // defaults SWIFT payments to "T" with the fast label.
                    paymentData?.executionType == "T" -> {
                        mBinding.value.setText(getString(R.string.value_type_fast))
                    }
                    paymentData?.executionType == "C" -> {
                        mBinding.value.setText(getString(R.string.value_type_express))
                    }
                }
            }
            if (!paymentData?.chargeWhom.isNullOrEmpty()) {
                // Any non-empty code other than the two named ones shows shared expenses.
                when {
                    paymentData?.chargeWhom == Enums.CHARGE_BENEFICIARY -> {
                        mBinding.charge.setText(getString(R.string.at_ordering_party_expense))
                    }
                    paymentData?.chargeWhom == Enums.CHARGE_ORDER -> {
                        mBinding.charge.setText(getString(R.string.at_beneficiary_expense))
                    }
                    else -> {
                        mBinding.charge.setText(getString(R.string.shared_expenses))
                    }
                }
            }
            mBinding.dateOfExecution.text = FibUtilities.dateToShortDate(paymentData?.dateOfExecution)
        }
    }

    /**
     * Pads the entered amount to two decimals, reformats it and clears the field when it is zero.
     */
    private fun setCorrectAmountFormat() {
        // Worked cases, with whitespace removed before parsing: "12" becomes 12.00, "12.5" gets a
        // trailing 0, ".5" becomes 0.50, "12." gets 00 and ".55" becomes 0.55. Text with more than
        // two decimals is left as typed.
        val splitCheck = mBinding.amount.text.toString().split(".")

        if (!mBinding.amount.text.toString().contains(".")) {
            // An empty field also takes this branch: ".00" parses to 0.0, which the zero check
            // below turns back into an empty field.
            mBinding.amount.setText(FibUtilities.ndGetAccountingFormat(("${mBinding.amount.text}.00").replace(Regex("\\s+"), "").toDouble()))
        } else {
            if (splitCheck.size == 2) {
                if (splitCheck[1].length == 1) {
                    if (splitCheck[0] == "") {
                        mBinding.amount.setText(FibUtilities.ndGetAccountingFormat(("0${mBinding.amount.text}0").replace(Regex("\\s+"), "").toDouble()))
                    } else {
                        mBinding.amount.setText(FibUtilities.ndGetAccountingFormat(("${mBinding.amount.text}0").replace(Regex("\\s+"), "").toDouble()))
                    }
                } else if (splitCheck[1].isEmpty()) {
                    mBinding.amount.setText(FibUtilities.ndGetAccountingFormat(("${mBinding.amount.text}00").replace(Regex("\\s+"), "").toDouble()))
                } else if (splitCheck[1].length == 2) {
                    if (splitCheck[0] == "") {
                        mBinding.amount.setText(FibUtilities.ndGetAccountingFormat(("0${mBinding.amount.text}").replace(Regex("\\s+"), "").toDouble()))
                    } else {
                        mBinding.amount.setText(FibUtilities.ndGetAccountingFormat(("${mBinding.amount.text}").replace(Regex("\\s+"), "").toDouble()))
                    }
                }
            }
        }
        // Any amount that parses to zero clears the field, so an empty or 0.00 amount leaves no
        // text.
        if (mBinding.amount.text.toString().replace(Regex("\\s+"), "").toDouble().toFloat() == 0f) {
            mBinding.amount.setText(null)
        }
        // Re-runs the negotiation check after the amount changes; the check only acts when the
        // rate link was tapped.
        isDataValidForRateNegotiation()
    }

    /**
     * Replaces any existing delete icon with a new square one, as tall as the code row and pinned
     * to the right of the parent. The code row is narrowed to the screen width minus that height
     * minus 44 pixels.
     */
    private fun setRemoveButtonToRateNegotiationCode() {
        if (deleteBtn != null) {
            mBinding.constraintLayoutOne.removeView(deleteBtn)
            deleteBtn = null
        }
        deleteBtn = ImageView(context)
        deleteBtn!!.setImageDrawable(resources.getDrawable(R.drawable.ic_delete_circle, resources.newTheme()))
        val height = mBinding.negotiationRateCode.height
        mBinding.constraintLayoutOne.addView(deleteBtn)
        val deleteImgViewParams = ConstraintLayout.LayoutParams(height, mBinding.negotiationRateCode.height)
        deleteBtn!!.layoutParams = deleteImgViewParams


        val deleteListParams = (deleteBtn!!.layoutParams as ConstraintLayout.LayoutParams)
        deleteListParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
        deleteListParams.topToTop = mBinding.negotiationRateCode.id
        deleteListParams.bottomToBottom = mBinding.negotiationRateCode.id
        deleteListParams.setMargins(12, 0, 16,0)
        deleteBtn!!.requestLayout()


        // Example: with getScreenWidthPX returning 1080 and a 120-pixel row, the code row gets
        // 1080 - 120 - 44 = 916 pixels.
        val screenSize = FibUtilities.getScreenWidthPX(activity, context).minus(height).minus(44)
        val negotiaionParams =
            ConstraintLayout.LayoutParams(screenSize, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        mBinding.negotiationRateCode.layoutParams = negotiaionParams
        val negotiationParamsListParams = (mBinding.negotiationRateCode.layoutParams as ConstraintLayout.LayoutParams)
        negotiationParamsListParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
        negotiationParamsListParams.rightToRight = deleteBtn!!.id
        negotiationParamsListParams.topToBottom = mBinding.cardViewAmount.id
        negotiationParamsListParams.setMargins(
            FibUtilities.dpToPixels(16, context), FibUtilities.dpToPixels(10, context),
            0,
            0
        )
        mBinding.negotiationRateCode.layoutParams = negotiationParamsListParams

        // Hides the code row. A negotiation picked on this screen is also dropped and the link
        // shown again, while one restored in onResume stays in paymentData. Either way the layout
        // is restored.
        deleteBtn!!.setOnClickListener {
            mBinding.negotiationRateCode.visibility = View.GONE
            mBinding.constraintLayoutOne.removeView(deleteBtn)
            deleteBtn = null
            if (!doesHaveRateNegotiation) {
                mBinding.negotiatedRateArrow.visibility = View.VISIBLE
                mBinding.negotiatedRateTV.visibility = View.VISIBLE
                paymentData?.rateNegotiation = null
                paymentData?.rateCode = null
            }
            undoDeleteRateNegotiationAttempt()
        }
    }

    /*
    * Restores the rate negotiation code field to full width between the parent edges
    * and removes the delete button
    */
    private fun undoDeleteRateNegotiationAttempt(){
        //Make the width of the NegotiationTV again as if we have no delete ImageView
        val textViewParams = ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        // A width of 0 lets the constraints to both parent edges decide the width.
        mBinding.negotiationRateCode.layoutParams = textViewParams
        val negotiationParamsListParams = (mBinding.negotiationRateCode.layoutParams as ConstraintLayout.LayoutParams)
        negotiationParamsListParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
        negotiationParamsListParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
        negotiationParamsListParams.topToBottom = mBinding.cardViewAmount.id
        negotiationParamsListParams.setMargins(FibUtilities.dpToPixels(16,context), FibUtilities.dpToPixels(10,context), FibUtilities.dpToPixels(16,context),0)
        mBinding.negotiationRateCode.layoutParams = negotiationParamsListParams

        mBinding.constraintLayoutOne.removeView(deleteBtn)
        deleteBtn = null
    }

    // Styles the continue button according to whether the entered payment details are complete
    // for the current payment channel, and returns that result.
    private fun enableContinueBtn(): Boolean {
        // An empty amount always gives the disabled style, whatever the channel.
        if (mBinding.amount.text.isNullOrEmpty()) {
            mBinding.btnContinue.setBackgroundColor(resources.getColor(R.color.disable_buttons_background))
            mBinding.btnContinue.setTextColor(resources.getColor(R.color.light_gray))
            return false
        }

        // A visible pay system field, which setViewsAfterResult shows for LOCAL_CL, requires a
        // description, currency, pay system and an amount above 0 within the maximum.
        if (mBinding.paySystemEt.visibility == View.VISIBLE) {
            if (!PaymentUtilities(activity as MainActivityNewDesign).isAmountMaxValueRight(mBinding.amount) && !mBinding.descr.text.toString().isNullOrEmpty() && !mBinding.ccy.text.isNullOrEmpty() && !mBinding.paySystemEt.text.isNullOrEmpty()
                && !mBinding.amount.text.toString().isNullOrEmpty() && (mBinding.amount.text.toString().replace("\\s+".toRegex(), "").toFloat() > 0)
            ) {
                mBinding.btnContinue.isEnabled = true
                mBinding.btnContinue.setBackgroundResource(R.drawable.blue_button_background)
                mBinding.btnContinue.setTextColor(Color.WHITE)
                return true
            }
            mBinding.btnContinue.setBackgroundColor(resources.getColor(R.color.disable_buttons_background))
            mBinding.btnContinue.setTextColor(resources.getColor(R.color.light_gray))
            return false
        } else if ("SWIFT" == paymentData?.payChannel) {
            if (!PaymentUtilities(activity as MainActivityNewDesign).isAmountMaxValueRight(mBinding.amount) && !mBinding.descr.text.toString().isNullOrEmpty() && !mBinding.ccy.text.isNullOrEmpty()
                && !mBinding.amount.text.toString().isNullOrEmpty() && !mBinding.amount.text.toString().isNullOrEmpty() && (mBinding.amount.text.toString()
                    .replace("\\s+".toRegex(), "").toFloat() > 0)
            ) {
                // Beneficiary accounts containing "BG" also require the beneficiary address
                if (!mBinding.value.text.isNullOrEmpty() && !mBinding.charge.text.isNullOrEmpty() &&
                    (paymentData?.benAccount == null ||
                            paymentData != null && paymentData?.benAccount != null && !paymentData?.benAccount?.contains(
                        "BG"
                    )!! || !mBinding.benAddress1.text.isNullOrEmpty())
                ) {
                    mBinding.btnContinue.isEnabled = true
                    mBinding.btnContinue.setBackgroundResource(R.drawable.blue_button_background)
                    mBinding.btnContinue.setTextColor(Color.WHITE)
                    return true
                }
            }
            mBinding.btnContinue.setBackgroundColor(resources.getColor(R.color.disable_buttons_background))
            mBinding.btnContinue.setTextColor(resources.getColor(R.color.light_gray))
            return false
        } else if ("INT" == paymentData?.payChannel) {
            if (!mBinding.descr.text.toString().isNullOrEmpty()
                && !mBinding.amount.text.toString().isNullOrEmpty() && !mBinding.amount.text.toString()
                    .isNullOrEmpty() && (mBinding.amount.text.toString()
                    .replace("\\s+".toRegex(), "").toFloat() > 0)
            ) {
                if (PaymentUtilities(activity as MainActivityNewDesign).isAmountMaxValueRight(mBinding.amount)) {
                    mBinding.btnContinue.setBackgroundColor(resources.getColor(R.color.disable_buttons_background))
                    mBinding.btnContinue.setTextColor(resources.getColor(R.color.light_gray))
                    return false
                }

                mBinding.btnContinue.isEnabled = true
                mBinding.btnContinue.setBackgroundResource(R.drawable.blue_button_background)
                mBinding.btnContinue.setTextColor(Color.WHITE)
                return true
            }
            mBinding.btnContinue.setBackgroundColor(resources.getColor(R.color.disable_buttons_background))
            mBinding.btnContinue.setTextColor(resources.getColor(R.color.light_gray))
            return false
        } else {
            if (!PaymentUtilities(activity as MainActivityNewDesign).isAmountMaxValueRight(mBinding.amount) && !mBinding.descr.text.toString().isNullOrEmpty() && !mBinding.ccy.text.isNullOrEmpty()
                && !mBinding.amount.text.toString().isNullOrEmpty() && (mBinding.amount.text.toString()
                    .replace("\\s+".toRegex(), "").toFloat() > 0)
                && !mBinding.amount.text.toString().isNullOrEmpty() && !mBinding.value.text.isNullOrEmpty() && !mBinding.charge.text.isNullOrEmpty()
            ) {
                mBinding.btnContinue.isEnabled = true
                mBinding.btnContinue.setBackgroundResource(R.drawable.blue_button_background)
                mBinding.btnContinue.setTextColor(Color.WHITE)
                return true
            }
        }
        mBinding.btnContinue.setBackgroundColor(resources.getColor(R.color.disable_buttons_background))
        mBinding.btnContinue.setTextColor(resources.getColor(R.color.light_gray))
        return false
    }

    /**
     * Last opened bottom sheet. Each open function replaces it, and the picker callbacks dismiss
     * it through dialogBottomSheetPrimary.
     */
    private var dialogBottomSheet: BottomSheetDialog? = null

    /**
     * ccyList also restyles the currency field and enables it only when more than one currency is
     * offered.
     */
    private fun openBottomSheetCcy() {
        val view = layoutInflater.inflate(R.layout.new_payments_accounts, null)
        val dialog = BottomSheetDialog(requireActivity(), R.style.Bottomsheet)
        dialogBottomSheet = dialog
        dialogBottomSheet!!.setContentView(view)
        dialogBottomSheet!!.findViewById<RecyclerView>(R.id.accounts_and_deposit_RV)!!
            .let { recyclerView ->
                recyclerView.visibility = View.VISIBLE

                val accountsAdapter =
                    BudgetPaymentCurrencyAdapter(
                        requireContext(),
                        ccyList(),
                        this
                    )

                recyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                recyclerView.adapter = accountsAdapter
            }

        dialogBottomSheet!!.show()
    }

    /**
     * The list comes from getPaySysytemList for the current channel.
     * PayChannelAmountRequestListener updates the LOCAL_CL entry in pmtDefaults before it opens
     * this sheet.
     */
    private fun openBottomSheetPaymentSystem() {
        val view = layoutInflater.inflate(R.layout.new_payments_accounts, null)
        val dialog = BottomSheetDialog(requireActivity(), R.style.Bottomsheet)
        dialogBottomSheet = dialog
        dialogBottomSheet!!.setContentView(view)
        dialogBottomSheet!!.findViewById<RecyclerView>(R.id.accounts_and_deposit_RV)!!
            .let { recyclerView ->
                recyclerView.visibility = View.VISIBLE

                val accountsAdapter =
                    NewPaymentPaySystemAdapter(
                        requireActivity(),
                        getPaymentData().getPaySysytemList(getPaymentData().payChannel),
                        this
                    )

                recyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                recyclerView.adapter = accountsAdapter
            }

        dialogBottomSheet!!.show()
    }

    /**
     * Unlike the other sheets, this one is not opened while a previous sheet is still showing.
     */
    private fun openBottomSheetRateNegotiation() {
        if (dialogBottomSheet != null && !dialogBottomSheet!!.isShowing ||
            dialogBottomSheet == null) {
            val view = layoutInflater.inflate(R.layout.rate_negotiation_open_button_sheet, null)
            val dialog = BottomSheetDialog(requireActivity(), R.style.Bottomsheet)
            dialogBottomSheet = dialog
            dialogBottomSheet!!.setContentView(view)
            dialogBottomSheet!!.findViewById<RecyclerView>(R.id.accounts_and_deposit_RV)!!
                .let { recyclerView ->
                    recyclerView.visibility = View.VISIBLE

                    val accountsAdapter =
                        RateNegotiationAdapter(
                            requireContext(),
                            postiveStatusesList,
                            paymentData,
                            benData,
                            this
                        )

                    recyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                    recyclerView.adapter = accountsAdapter
                }
            // A new negotiation request leaves this step for NewRateNegotiationFragment, passing
            // the amount text as displayed and both currencies.
            view.findViewById<Button>(R.id.new_request_btn_open_button_sheet)?.setOnClickListener {
                dialogBottomSheet?.dismiss()
                val amount = mBinding.amount.text.toString()
                val remAccountCcy = paymentData?.remAccountCcy
                val ccy = paymentData?.ccy

                (activity as MainActivityNewDesign).switchContent(
                    NewRateNegotiationFragment(amount, remAccountCcy, ccy), true,
                    NewRateNegotiationFragment::class.java.name
                )
            }

            dialogBottomSheet!!.show()
        }
    }

    /**
     * Offers paymentData.executionTypeList; the pick comes back through getValueDate.
     */
    private fun openBottomSheetValue() {
        val view = layoutInflater.inflate(R.layout.new_payments_accounts, null)
        val dialog = BottomSheetDialog(requireActivity(), R.style.Bottomsheet)
        dialogBottomSheet = dialog
        dialogBottomSheet!!.setContentView(view)
        dialogBottomSheet!!.findViewById<RecyclerView>(R.id.accounts_and_deposit_RV)!!
            .let { recyclerView ->
                recyclerView.visibility = View.VISIBLE

                val accountsAdapter =
                    ValueAdapter(
                        requireActivity(),
                        getPaymentData().executionTypeList,
                        this
                    )

                recyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                recyclerView.adapter = accountsAdapter
            }

        dialogBottomSheet!!.show()
    }

    /**
     * Offers paymentData.chargeWhomList; the pick comes back through getCharge.
     */
    private fun openBottomSheetCharges() {
        val view = layoutInflater.inflate(R.layout.new_payments_accounts, null)
        val dialog = BottomSheetDialog(requireActivity(), R.style.Bottomsheet)
        dialogBottomSheet = dialog
        dialogBottomSheet!!.setContentView(view)
        dialogBottomSheet!!.findViewById<RecyclerView>(R.id.accounts_and_deposit_RV)!!
            .let { recyclerView ->
                recyclerView.visibility = View.VISIBLE

                val accountsAdapter =
                    ChargersAdapter(requireActivity(), getPaymentData().chargeWhomList, this)

                recyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                recyclerView.adapter = accountsAdapter
            }

        dialogBottomSheet!!.show()
    }

    // set ccy icon if there are more than one currency in the list
    private fun ccyList(): MutableList<KeyValuePairImpl> {
        var list: MutableList<KeyValuePairImpl> = LinkedList<KeyValuePairImpl>()
        if (paymentData != null) {
            // Without a stored list, the beneficiary account currency is used, or the default
            // currency resource when that is null. The one-item list is stored back into
            // allowedCcyList for later calls.
            if (getPaymentData().allowedCcyList.isNullOrEmpty() || getPaymentData().allowedCcyList.size == 0) {
                if (paymentData?.benAccountCcy != null) {
                    list.add(KeyValuePairImpl(paymentData!!.benAccountCcy, paymentData!!.benAccountCcy))
                } else list.add(KeyValuePairImpl(requireContext().resources.getString(R.string.prefs_def_ccy),
                requireContext().resources.getString(R.string.prefs_def_ccy)))
                paymentData?.allowedCcyList = list
            } else {
                list = getPaymentData().allowedCcyList
            }

            // A non-empty PSD2 list replaces the result.
            if (!allowedPsd2CcyList.isNullOrEmpty() && allowedPsd2CcyList!!.size != 0) {
                list = allowedPsd2CcyList!!
            }
        }
        // A single entry, say only EUR, disables the field with the dark grey background; two or
        // more entries enable it with the drop-down icon.
        if(list.size > 1) {
            mBinding.ccy.setHaveDrawable(true)
            mBinding.ccy.isEnabled = true
            mBinding.ccy.isClickable = true
            mBinding.ccy.background = resources.getDrawable(R.drawable.light_gray_background,null)
        }
        else {
            mBinding.ccy.setHaveDrawable(false)
            mBinding.ccy.isEnabled = false
            mBinding.ccy.isClickable = false
            mBinding.ccy.background = resources.getDrawable(R.drawable.edittext_dark_grey_background,null)
        }
        return list
    }

    /**
     * Any benBank2 other than an empty string counts as loaded, null included.
     */
    private fun bankInfoLoaded(): Boolean {
        return "" != paymentData?.benBank2
    }

    /**
     * Looks up the BIC, bank name and EU membership from the IBAN unless the payment is internal
     * or the BIC is already known. The listener then chains loadBankInfo.
     */
    private fun loadBankBic() {
        if ("INT" != paymentData?.payChannel && this.paymentData?.benBic == null) {
            RestManager.execute(
                IbanInfoRequest(paymentData?.benAccount),
                BankBicRequestListener()
            )
        }
    }

    private fun loadBenAccountCcy() {
        RestManager.execute(
            AccountCcyRequest(getPaymentData().benAccount),
            BenAccountCcyRequestListener()
        )
    }

    /**
     * The response fills allowedPsd2CcyList, which ccyList prefers.
     */
    private fun loadPsd2Ccy() {
        RestManager.execute(
            PSD2GetCcy(),
            Psd2CcyRequestListener()
        )
    }

    /**
     * Requested only while pmtDefaults is null; onDestroy clears it for the next screen.
     */
    private fun loadPmtDefaults() {
        if (paymentData?.pmtDefaults == null) {
            RestManager.execute(PaymentMainLoadRequest(), PmtDefaultsRequestListener())
        }
    }

    // loads the bank details for the entered BIC once, unless the pay channel is INT
    private fun loadBankInfo() {
        if ("INT" != paymentData?.payChannel && !this.bankInfoLoaded()) {
            // Without a BIC nothing is requested. BankBicRequestListener calls this method again
            // once the BIC arrives.
            if (paymentData?.benBic != null) {
                val benBic = paymentData!!.benBic
                RestManager.execute(
                    GetBankInfoRequest(benBic),
                    BankInfoRequestListener()
                )
            }
        }
    }

    /**
     * Lists the pay channels allowed between the sender and beneficiary accounts;
     * PayChannelRequestListener handles the response.
     */
    private fun loadAllowedPmtChannels() {
        RestManager.execute(
            PayChannelRequest(
                getPaymentData().remAccount,
                getPaymentData().benAccount
            ),PayChannelRequestListener())
    }

    /**
     * Sends the amount without whitespace. The flag is carried to the listener and decides whether
     * the pay-system sheet opens on the response: true for taps on the pay system or amount text,
     * false after focus loss and currency changes.
     */
    private fun loadAllowedPmtChannelsAfterAmount(isOpenedBottomSheetDialog: Boolean) {
        RestManager.execute(
            PayChannelAmountRequest(
                mBinding.amount.text.toString().replace("\\s+".toRegex(), ""),
                getPaymentData().benAccount,
                getPaymentData().remAccount
            ), PayChannelAmountRequestListener(isOpenedBottomSheetDialog)
        )
    }

    /**
     * Failures go to BaseRequestListener's handling; a success filters the negotiations and opens
     * the sheet.
     */
    private inner class NegotiationsRequestListener : BaseRequestListener<Array<RateNegotiation>>(activity, null) {

        override fun onRequestFailure(spiceException: SpiceException) {
            super.onRequestFailure(spiceException)
        }

        override fun onRequestSuccess(result: Array<RateNegotiation>) {
            sortRatesByStatus(result)
        }
    }

    /*Load Rate Negotiation Data*/
    private fun loadRateNegotiationData() {
        // Sends paymentData.rateCode as it stands, which may be null.
        RestManager.execute(RateNegotiationsRequest(paymentData?.rateCode), NegotiationsRequestListener())
    }

    /*Check if the data is loaded*/
    private fun isDataLoaded(): Boolean {
        paymentData?.benBic
        var dataLoaded = true
        var bankInfoIsLoaded = true
        // Bank info is required only for SWIFT; other channels count it as loaded.
        if (("SWIFT" == paymentData?.payChannel)) {
            bankInfoIsLoaded = bankInfoLoaded()
        }
        val pmtDefIsLoaded = paymentData?.pmtDefaults != null
        // A channel counts as known once payChannel is set or a non-empty allowed-channel list
        // exists.
        val paychannelIsLoaded = paymentData?.payChannel != null || paymentData?.allowedPayChannelList != null && paymentData!!.allowedPayChannelList!!.size > 0
        if (!pmtDefIsLoaded || !paychannelIsLoaded || !bankInfoIsLoaded) {
            dataLoaded = false
        }
        return dataLoaded
    }

    /**
     * Called from onStart and from each listener once isDataLoaded passes, so it may run more than
     * once.
     */
    private fun dataIsLoaded() {
        mBinding.bankInfo.setText(paymentData?.payChannelDesc)
        setPaymentSystemList()
    }

    /*Switch LOCAL_CL to SWIFT for BG accounts in a currency other than BGN*/
    private fun setPaychannelForLocalCl() {
        val extractIban = paymentData!!.benAccount
        if (extractIban.contains("BG")) {
            if (paymentData?.ccy.toString() != "BGN"){
                // Examples: a BG account in EUR on LOCAL_CL becomes SWIFT, while BGN or an empty
                // currency leaves the channel as it is.
                if (!paymentData?.ccy.isNullOrEmpty()){
                    if (paymentData?.payChannel == "LOCAL_CL")
                        paymentData!!.payChannel = "SWIFT"
                }
            }
        }
    }

    /*Set the default pay system if none is chosen and show the pay system field for LOCAL_CL*/
    private fun setPaymentSystemList() {
        // A pay system that is already chosen is kept; only a missing one takes the default
        // string.
        if (paymentData?.paySystem == null) {
            paymentData?.paySystem = paymentData?.defaultPaySystemString
        }
        setPaychannelForLocalCl()
        if ("LOCAL_CL" == getPaymentData().payChannel) {
            mBinding.paySystemEt.visibility = View.VISIBLE
        }
    }

    // Shows and fills the fields that fit the payment channel, then updates the rate negotiation views.
    private fun setViewsAfterResult() {
        // The channel is normalised first, so a BG account with a foreign currency is laid out as
        // SWIFT.
        setPaychannelForLocalCl()
        if ("SWIFT" == paymentData?.payChannel) {
            // Each of the three requests skips itself when its data is already present.
            loadPmtDefaults()
            loadBankBic()
            loadBankInfo()
            mBinding.charge.visibility = View.VISIBLE
            mBinding.value.visibility = View.VISIBLE
            if (mBinding.descr.text.isNullOrEmpty())
                // Empty descriptions get the transfer title as a default on every channel.
                mBinding.descr.setText(getString(R.string.transfer_title))
            if (paymentData?.executionType == null)
                // The default execution type "T" matches the fast label set just below.
                paymentData?.executionType = "T"
            if (mBinding.value.text.isNullOrEmpty())
                mBinding.value.setText(getString(R.string.value_type_fast))
            if (mBinding.descr2.visibility == View.GONE)
                mBinding.addMoreDetails.visibility = View.VISIBLE
            setSEPAPayment()
            // For accounts containing "BG", every optional field is hidden first. Then only the
            // first address line and, when benCustomer1 is not Latin, the Latin name field are
            // shown; the channel is set to the SWIFT constant and the pay system is cleared.
            if (paymentData!!.benAccount.contains("BG")) {
                mBinding.descr2.visibility = View.GONE
                mBinding.descr3.visibility = View.GONE
                mBinding.descr4.visibility = View.GONE
                mBinding.nameLatin.visibility = View.GONE
                mBinding.benAddress1.visibility = View.GONE
                mBinding.benAddress2.visibility = View.GONE
                mBinding.paySystemEt.visibility = View.GONE


                if (!ValidationUtils.match(paymentData?.benCustomer1, "[a-zA-Z\\- \b]+"))
                    mBinding.nameLatin.visibility = View.VISIBLE
                if (mBinding.descr2.visibility == View.GONE)
                    mBinding.addMoreDetails.visibility = View.VISIBLE
                mBinding.benAddress1.visibility = View.VISIBLE

                paymentData?.payChannel = Enums.PAY_SYSTEM_SWIFT
                mBinding.paySystemEt.setText(null)
                mBinding.addMoreDetails.setText(getString(R.string.add_more_details_payments))

                enableContinueBtn()
            }
        } else if ("LOCAL_CL" == paymentData?.payChannel) {
            if (mBinding.descr.text.isNullOrEmpty())
                mBinding.descr.setText(getString(R.string.transfer_title))
            mBinding.ccy.setHaveDrawable(true)
            if (mBinding.ccy.text.isNullOrEmpty())
                mBinding.ccy.text = "BGN"
            paymentData?.apply {
                paySystemType = defaultPaySystem
            }
            if (mBinding.paySystemEt.text.isNullOrEmpty()) {
                mBinding.paySystemEt.setText(
                    when (paymentData!!.defaultPaySystem) {
                        Enums.PaySystem.Blink -> getString(R.string.pmt_system_blink)
                        Enums.PaySystem.Bisera -> getString(R.string.pmt_system_bisera)
                        Enums.PaySystem.Rings -> getString(R.string.pmt_system_rings)
                        else -> ""
                    }
                )
            }
            mBinding.negotiatedRateTV.visibility = View.GONE
            mBinding.negotiatedRateArrow.visibility = View.GONE
            mBinding.charge.visibility = View.GONE
            mBinding.value.visibility = View.GONE
            mBinding.addMoreDetails.visibility = View.GONE
            mBinding.benAddress1.visibility = View.GONE
            mBinding.nameLatin.visibility = View.GONE
            mBinding.paySystemEt.visibility = View.VISIBLE
            mBinding.descr2.visibility = View.GONE
            mBinding.descr3.visibility = View.GONE
            mBinding.descr4.visibility = View.GONE
            mBinding.nameLatin.visibility = View.GONE
            mBinding.benAddress1.visibility = View.GONE
            mBinding.benAddress2.visibility = View.GONE
            mBinding.negotiatedRateTV.visibility = View.GONE
            mBinding.negotiatedRateArrow.visibility = View.GONE
        } else if ("INT" == paymentData?.payChannel) {
            if (mBinding.descr.text.isNullOrEmpty())
                mBinding.descr.setText(getString(R.string.transfer_title))

            mBinding.bankInfo.visibility = View.GONE
            mBinding.bankInfoInternalPayment.visibility = View.VISIBLE
            mBinding.bankInfoText.setText(mBinding.bankInfo.text)

            mBinding.ccy.isEnabled = false
            mBinding.ccy.isClickable = false
            mBinding.ccy.background =
                resources.getDrawable(R.drawable.edittext_dark_grey_background, null)
            mBinding.ccy.setHaveDrawable(false)
            mBinding.ccy.text = paymentData?.benAccountCcy.toString()
            mBinding.negotiatedRateTV.visibility = View.GONE
            mBinding.negotiatedRateArrow.visibility = View.GONE
            mBinding.container.visibility = View.VISIBLE
        }
        // The displayed currency becomes paymentData.ccy before the cross-currency test.
        if (mBinding.ccy.text.isNullOrEmpty().not())
            paymentData?.ccy = mBinding.ccy.text.toString()
        // The negotiation link appears only for cross-currency payments with no restored
        // negotiation. Example: sender BGN, payment EUR and a negotiation buying something other
        // than EUR show the link and drop the negotiation. A negotiation with no buy currency just
        // shows the link.
        if (paymentData?.remAccountCcy != paymentData?.ccy) {
            if (paymentData?.ccy != null && doesHaveRateNegotiation.not()) {
                if (paymentData?.rateNegotiation?.buyCcy.toString() != mBinding.ccy.text && mBinding.ccy.text.isNullOrEmpty().not()) {
                    mBinding.negotiatedRateTV.visibility = View.VISIBLE
                    mBinding.negotiatedRateArrow.visibility = View.VISIBLE
                    mBinding.negotiationRateCode.visibility = View.GONE
                    paymentData?.rateNegotiation = null
                    paymentData?.rateCode = null
                    ccyList()
                    validateData()
                    // The early return runs ccyList and validateData first, like the fall-through
                    // path below.
                    return
                } else if (paymentData?.rateNegotiation?.buyCcy.isNullOrEmpty()) {
                    mBinding.negotiatedRateTV.visibility = View.VISIBLE
                    mBinding.negotiatedRateArrow.visibility = View.VISIBLE
                }
            }

        }
        ccyList()
        validateData()
    }

    /**
     * Keeps the negotiations that are valid for this payment and whose amount equals the
     * entered amount, then opens the rate negotiation bottom sheet.
     */
    private fun sortRatesByStatus(list: Array<RateNegotiation>?) {
        if (list != null) {
            // Keeps a negotiation only when paymentData accepts it and its amount equals the typed
            // amount exactly: 250.0 matches "250.00", 250.5 does not.
            postiveStatusesList = list.filter {
                paymentData!!.isValidRateNegotiation(it) && it.amount.compareTo(
                    mBinding.amount.text.toString()
                        .replace("\\s+".toRegex(), "").toDouble()
                ) == 0
            }.toTypedArray()
        } else postiveStatusesList = emptyArray()
        // The bottom sheet opens even when there are no negotiations; the filtered list is then
        // empty.
        openBottomSheetRateNegotiation()
    }

    /**
     * Stores the allowed channels. A single SWIFT channel loads the payment defaults; otherwise,
     * non-PSD2 senders or payments in XAU reload the beneficiary currency. Then the loaded check
     * runs.
     */
    private inner class PayChannelRequestListener() :
        BaseRequestListener<Array<KeyValuePairImpl>>(getActivity(), null as String?) {

        override fun onRequestSuccess(result: Array<KeyValuePairImpl>?) {
            super.onRequestSuccess(result)
            if (paymentData != null) paymentData!!
                .allowedPayChannelList = KeyValuePairImpl.toList(result)

            if (getPaymentData().allowedPayChannelList != null && getPaymentData().allowedPayChannelList.size == 1
                && getPaymentData().allowedPayChannelList.get(0).key != null && getPaymentData().allowedPayChannelList.get(
                    0
                ).key.equals("SWIFT")
            ) {
                loadPmtDefaults()
            } else if ((!paymentData!!.isRemPsd2Acount) || (paymentData!!.ccy != null) && (paymentData!!.ccy.equals(
                    "XAU"
                ))
            ) {
                loadBenAccountCcy()
            }

            if (isDataLoaded()) {
                dataIsLoaded()
            }
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
        }
    }

    /**
     * Dismisses the loading dialog and stores the defaults. When the defaults list two or more pay
     * channels, it rebuilds the layout and shows the container.
     */
    private inner class PmtDefaultsRequestListener() :
        BaseRequestListener<SytyPlPaymentMain>(getActivity(), null as String?) {

        override fun onRequestSuccess(result: SytyPlPaymentMain?) {
            super.onRequestSuccess(result)
            ProgressDialogFragment.dismissLoadingProgress(getActivity()?.getSupportFragmentManager())

            if (result != null && paymentData != null) paymentData!!.pmtDefaults = result

            if (result!!.payChannel.size >= 2) {
                setViewsAfterResult()
                mBinding.container.visibility = View.VISIBLE
            }
            if (isDataLoaded()) {
                dataIsLoaded()
            }
            // The form becomes visible here, and the continue button is styled as disabled until
            // the next enableContinueBtn call.
            mBinding.scrollView.visibility = View.VISIBLE
            mBinding.btnContinue.setBackgroundColor(resources.getColor(R.color.disable_buttons_background))
            mBinding.btnContinue.setTextColor(resources.getColor(R.color.light_gray))
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
        }
    }

    private inner class BankBicRequestListener() :
        BaseRequestListener<SytyIbanInfo>(getActivity(), null as String?) {

        /**
         * A null result clears the BIC, bank name and EU flag. loadBankInfo then requests bank
         * details only when a BIC is present.
         */
        override fun onRequestSuccess(result: SytyIbanInfo?) {
            super.onRequestSuccess(result)
            if (paymentData != null) paymentData!!.benBic = if (result != null) result.bicCode else null
            if (paymentData != null) paymentData!!.benBank1 = if (result != null) result.bankName else null
            if (paymentData != null) paymentData!!.isCountryInEu =
                if (result != null) result.isCountryInEu else null

            loadBankInfo()

            if (isDataLoaded()) {
                dataIsLoaded()
            }
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
        }
    }

    private inner class BankInfoRequestListener() :
        BaseRequestListener<SytyPlBen>(getActivity(), NewPaymentDetailsFragment::class.java.name) {

        /**
         * A null result sets the bank fields to null. Because bankInfoLoaded counts a null
         * benBank2 as loaded, loadBankInfo does not ask again.
         */
        override fun onRequestSuccess(result: SytyPlBen?, dismissLoader: Boolean) {
            super.onRequestSuccess(result, dismissLoader)
            if (paymentData != null) paymentData!!.benBank1 = if (result != null) result.bankName else null
            if (paymentData != null) paymentData!!.benBank2 = if (result != null) result.bankAddress1 else null
            if (paymentData != null) paymentData!!.benBank3 = if (result != null) result.bankAddress2 else null

            if (isDataLoaded()) {
                dataIsLoaded()
            }
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
        }
    }

    private inner class BenAccountCcyRequestListener() :
        BaseRequestListener<KeyValuePairImpl>(getActivity(), null as String?) {

        override fun onRequestSuccess(result: KeyValuePairImpl?) {
            // A response with no currency falls back to the payment defaults without a layout
            // pass.
            if (result == null || result.key == null) {
                loadPmtDefaults()
            } else {
                // An existing benAccountCcy goes into the list but is then replaced by the
                // response value. Example: with EUR stored and USD returned, the list offers EUR
                // and benAccountCcy becomes USD.
                val list: MutableList<KeyValuePairImpl?> = LinkedList<KeyValuePairImpl?>()
                if (paymentData?.benAccountCcy != null)
                    list.add(KeyValuePairImpl(paymentData!!.benAccountCcy, paymentData!!.benAccountCcy))
                else
                    list.add(KeyValuePairImpl(result.key, result.value))

                if (paymentData != null) paymentData!!.benAccountCcy = result.value

                getPaymentData().allowedCcyList = list
                setViewsAfterResult()
            }
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
        }
    }

    private inner class Psd2CcyRequestListener() :
        BaseRequestListener<PSD2GetCcyResponse>(getActivity(), null as String?) {
        /**
         * Builds the PSD2 list with the beneficiary currency first, defaulting it to BGN, followed
         * by each PSD2 currency with a different code. Example: beneficiary BGN with PSD2 codes
         * BGN and EUR gives BGN, then EUR with its description.
         */
        override fun onRequestSuccess(result: PSD2GetCcyResponse?) {

            val list: MutableList<KeyValuePairImpl> = LinkedList()
            if (paymentData?.benAccountCcy == null) {
                if (paymentData != null) paymentData!!.benAccountCcy = "BGN"
            }
            list.add(
                KeyValuePairImpl(
                    paymentData?.benAccountCcy, paymentData?.benAccountCcy
                )
            )

            for (i in 0 until result!!.psd2Currencies!!.data!!.size) {
                if (result.psd2Currencies!!.data!![i].fldName != paymentData?.benAccountCcy) {

                    list.add(
                        KeyValuePairImpl(
                            result.psd2Currencies!!.data!![i].fldName,
                            result.psd2Currencies!!.data!![i].fldDesc
                        )
                    )
                }
            }

            // The list is only consulted by the next ccyList call, for example when the currency
            // sheet opens.
            allowedPsd2CcyList = list
        }
    }

    private inner class PayChannelAmountRequestListener(private var isOpenedBottomSheetDialog: Boolean) :
        BaseRequestListener<PayChannelsAfterAmount?>(getActivity(), null as String?) {

        fun isOpenedBottomSheetDialog(): Boolean {
            return isOpenedBottomSheetDialog
        }

        fun setOpenedBottomSheetDialog(openedBottomSheetDialog: Boolean) {
            isOpenedBottomSheetDialog = openedBottomSheetDialog
        }

        /**
         * Builds the pay-system list from the first channel entry. For LOCAL_CL it replaces the
         * matching channel's systems in pmtDefaults, picks the first system and, when there are at
         * most two systems, writes that system into the field.
         */
        override fun onRequestSuccess(result: PayChannelsAfterAmount?) {
            val list: MutableList<KeyValuePairImpl?> = LinkedList<KeyValuePairImpl?>()

            // Only an explicitly empty list of pay channels is skipped
            if (!((result != null) && (result.payChannels != null) && result.payChannels!!
                    .isEmpty())
            ) {
                for ((key, value) in Objects.requireNonNull(result!!.payChannels!![0].paySystem)!!) {
                    list.add(KeyValuePairImpl(key, value))
                }

                if (result.payChannels!![0].payChannel == "LOCAL_CL") {
                    if (getPaymentData().pmtDefaults != null) {
                        // Channel names are compared without regard to case.
                        for (sytyPlPayChannel in getPaymentData().pmtDefaults.payChannel) {
                            if (result.payChannels!![0].payChannel.equals(
                                    sytyPlPayChannel.payChannel,
                                    ignoreCase = true
                                )
                            ) {
                                sytyPlPayChannel.paySystem = list
                            }
                        }
                    }
                    if (paymentData != null) paymentData!!.paySystem =
                        result.payChannels!![0].paySystem!![0].fldName
                    // Example: with two systems the field gets the first one; with three or more
                    // the choice is left to the sheet.
                    if (result.payChannels!![0].paySystem!!.size <= 2) mBinding.paySystemEt.setText(
                        if (paymentData != null) paymentData!!.paySystem else null
                    )
                }
            }

            // When the request came from a tap, the sheet opens whatever the response contained.
            if (isOpenedBottomSheetDialog()) {
                openBottomSheetPaymentSystem()
            }
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
        }
    }
}
