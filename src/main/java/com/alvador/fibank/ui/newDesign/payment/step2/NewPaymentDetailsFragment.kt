package com.alvador.fibank.ui.newDesign.payment.step2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.VelocityTracker
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.alvador.fibank.R
import com.alvador.fibank.data.ebank.KeyValuePairImpl
import com.alvador.fibank.data.picklist.SytyPlBen
import com.alvador.fibank.data.pmt.RateNegotiation
import com.alvador.fibank.data.pmt.UploadPaymentData
import com.alvador.fibank.databinding.FragmentNewPaymentDetailsBinding
import com.alvador.fibank.db.FibPrefsManager
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.newDesign.payment.interfaces.ICcy
import com.alvador.fibank.ui.newDesign.payment.interfaces.ICharges
import com.alvador.fibank.ui.newDesign.payment.interfaces.IPaymentSystem
import com.alvador.fibank.ui.newDesign.payment.interfaces.IRateNegotiationPayment
import com.alvador.fibank.ui.newDesign.payment.interfaces.IValue
import com.alvador.fibank.ui.newDesign.payment.step3.NewPaymentSummaryFragment
import com.alvador.fibank.ui.newDesign.widgets.DatePickerWidget
import com.alvador.fibank.ui.pmt.IPmtFragment
import com.alvador.fibank.util.FibUtilities
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Date

/**
 * Details step of a new payment: builds the view, wires the continue button to the summary step
 * and refreshes rate negotiation and preference state on start and resume.
 */
class NewPaymentDetailsFragment(var paymentData: UploadPaymentData?,
                                var benData: SytyPlBen? = null,
                                val isLoadedFromSaved: Boolean = false,
                                val isFromTemplate: Boolean = false,
                                private val isOwnAccount: Boolean = false):
    FibFragment(), IPmtFragment, ICcy, IPaymentSystem, ICharges, IValue, IRateNegotiationPayment, DatePickerWidget.ISelectedDate {

    private lateinit var mBinding: FragmentNewPaymentDetailsBinding
    private var mVelocityTracker: VelocityTracker? = null
    private var dateOfExecution: Date? = null

    private var isFromDebitCard = 0
    private var doesHaveRateNegotiation = false
    private var isNotComingFromSummary: Boolean = true
    private var dialogBottomSheetPrimary: BottomSheetDialog? = null
    private var allowedPsd2CcyList: MutableList<KeyValuePairImpl> = mutableListOf()

    private var deleteBtn: ImageView? = null
    private var isRateNegotiationClicked: Boolean = false
    private var timesClick = 0

    private var postiveStatusesList: Array<RateNegotiation> = emptyArray()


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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if(arguments != null) {
            // getInt returns 0 when the key is absent, so the flag defaults to not-from-debit.
            isFromDebitCard = requireArguments().getInt("isFromDebit")
        }
        bindViews()
        setupKeyboardObserver(view)


        // Requires paymentData to be non-null here; the !! throws otherwise.
        if(paymentData!!.isRemPsd2Acount) {
            loadPsd2Ccy()
        }
        // Runs for every channel other than "INT", including a null payChannel.
        if (paymentData?.payChannel != "INT"){
            loadAllowedPmtChannels()
        }
        loadBenAccountCcy()

        mBinding.container.setContext(requireContext())


        mBinding.btnContinue.setOnClickListener {
            // Both checks must pass before any data is collected or the step advances.
            if(isDataValid() && enableContinueBtn()) {
                collectData()

                if (paymentData!!.rateNegotiation != null){
                    // The negotiated amount must equal the entered amount; the check runs after
                    // collectData so it sees the current input.
                    if (paymentData!!.rateNegotiation!!.amount != paymentData!!.amount){
                        ProgressDialogFragment.showLoadingProgress(
                            requireActivity().supportFragmentManager,
                            null,
                            getString(R.string.pmt_step_3_invalid_rate_negotiation),
                            ProgressDialogFragment.ProgressDialogType.UserMessage
                        )
                    }
                }

                val bundle = Bundle()
                // The debit flag is forwarded only when it is exactly 1.
                if(isFromDebitCard == 1){
                    bundle.putInt("isFromDebit",1)
                }

                // Navigation to the summary only happens inside MainActivityNewDesign; in any
                // other host the click does nothing further.
                if(activity is MainActivityNewDesign) {
                    val fragment = NewPaymentSummaryFragment(paymentData, benData, isOwnAccount)
                    fragment.arguments = bundle
                    (activity as MainActivityNewDesign).switchContent(fragment, true, fragment.javaClass.name)
                }
            }
        }

        loadInfoFromTemplate()
    }

    override fun onStart() {
        super.onStart()

        if(isDataLoaded()) {
            dataIsLoaded()
        }

    }

    override fun onResume() {
        super.onResume()
        setUpToolbar()
        val amount = mBinding.amount.text

        if (!amount.isNullOrEmpty()){
            setViewsAfterResult()
        }
        val rate = paymentData?.rateNegotiation?.rateCode
        if (rate != null) {
            doesHaveRateNegotiation = true
        }

        // doesHaveRateNegotiation is never reset in this class, so once a rate code was seen, the
        // negotiated-rate views stay shown on later resumes.
        if (doesHaveRateNegotiation) {
            mBinding.negotiatedRateArrow.visibility = View.GONE
            mBinding.negotiatedRateTV.visibility = View.GONE
            mBinding.negotiationRateCode.visibility = View.VISIBLE
            // Throws if a rate code is present but negRate is null.
            mBinding.rate.text = FibUtilities.formatRateCode(paymentData?.rateNegotiation?.negRate!!)
            mBinding.code.text = paymentData?.rateNegotiation?.rateCode
        }

        val prefs = FibPrefsManager.getPreferences(context)
        // Missing key reads as true. A false value shows the container once, then the flag is
        // written back to true so later resumes do not repeat it.
        isNotComingFromSummary = prefs.getBoolean(IS_NOT_COMING_FROM_SUMMARY, true)

        if (!isNotComingFromSummary) {
            mBinding.container.visibility = View.VISIBLE
            FibPrefsManager.putBoolean(context, IS_NOT_COMING_FROM_SUMMARY, true)
        }
        // Views are bound again on each resume, not only on creation.
        bindViews()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the rate negotiation, rate code, currency and defaults so they are not reused
        // from this screen once it is destroyed.
        paymentData?.rateNegotiation = null
        paymentData?.rateCode = null
        paymentData?.ccy = null
        paymentData?.pmtDefaults = null
        // Only a SWIFT channel is switched back to LOCAL_CL, and only when benAccount contains
        // "BG". The !! makes this throw if paymentData is null at destroy time.
        if (paymentData!!.benAccount.contains("BG")){
            if (paymentData?.payChannel == "SWIFT"){
                paymentData!!.payChannel = "LOCAL_CL"
            }
        }
    }

    companion object {
        const val IS_NOT_COMING_FROM_SUMMARY = "S_NOT_COMING_FROM_SUMMARY"

    }
}
