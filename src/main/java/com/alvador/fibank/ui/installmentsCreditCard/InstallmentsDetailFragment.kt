/*
 * Shows one card authorization's installment plan: amounts, period and a table of payments, and on
 * confirm sends a save request through a document authorization service. Constructor values go
 * into the fragment arguments in init and are read back in onCreate, so every later step reads the
 * restored fields. itemPosition picks the mode: with it, the plan comes from installment.instlPlan
 * and the confirm and deny buttons and the progress line show; without it, the plan period comes
 * from iccaRequest and a summary row appears instead. onViewCreated runs in a fixed order: amounts
 * are computed, the save payload is built from them, then the services are set up. A success opens
 * CardAuthDetailFragment three seconds after the message appears.
 */
package com.alvador.fibank.ui.installmentsCreditCard

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.HandlerCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.R
import com.alvador.fibank.data.installments.InstallmentPlanTot
import com.alvador.fibank.data.installments.InstallmentSaveInfo
import com.alvador.fibank.data.processws.AuthorizationData
import com.alvador.fibank.data.pmt.Enums.UserAuthRule
import com.alvador.fibank.data.query.CardAuthData
import com.alvador.fibank.data.query.CardData
import com.alvador.fibank.data.save.MessageStatus
import com.alvador.fibank.rest.request.FibankSpiceRequestUserPost
import com.alvador.fibank.rest.request.ebank.installments.SaveInstallmentCreditCard
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.acc.CardAuthDetailFragment
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.installmentsCreditCard.InstallmentsDetailTableAdapter.DetailTableAdapter
import com.alvador.fibank.ui.login.AuthorizationDlgFragment.AuthorizationFragmentListener
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.pmt.service.DocAuthorizationService
import com.alvador.fibank.util.FibUtilities
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * itemPosition, when given, is an index into installment.instlPlan, and every lookup by it throws
 * if the index is out of range. The class passes itself to the table adapter as its
 * DetailTableAdapter callback.
 */
class InstallmentsDetailFragment(private var installmentPlanTotArray: Array<InstallmentPlanTot>?,
                                 private var installment: CardAuthData,
                                 private var itemPosition: Int? = null,
                                 private var cardData: CardData? = null) :
    FibFragment(), DetailTableAdapter {

    /** Android recreates the screen (a turned phone, a restored process) through this; its data comes back from the arguments. */
    constructor() : this(null, CardAuthData())

    /**
     * Runs for both constructors. With the no-argument one, the bundle holds a null array and an
     * empty CardAuthData, so onCreate reads whatever arguments the fragment holds at that point.
     */
    init {
        arguments = Bundle().apply {
            putParcelableArray("installmentPlanTotArray", installmentPlanTotArray)
            putParcelable("installment", installment)
            // The key is written only for a non-null position, so onCreate can tell "no position"
            // from position 0.
            itemPosition?.let { putInt("itemPosition", it) }
            putParcelable("cardData", cardData)
        }
    }

    /**
     * Both services are created in initData, so touching them before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var docAuthService: DocAuthorizationService
    private lateinit var docCancelSaveService: DocAuthorizationService
    /**
     * A set position gives the "before" title; otherwise the "after" title is used.
     */
    override fun getTitle(): String = if (itemPosition != null) getString(R.string.installment_plan_before)
    else getString(R.string.installment_plan_after)

    /**
     * Payload sent by the confirm button; setSaveInfo fills it once, when the view is created.
     */
    private var saveInstallment = InstallmentSaveInfo()
    /**
     * Both amounts stay 0.0 until getTotalAmount runs, and also when no plan totals exist.
     */
    private var totalAmount = 0.0
    private var interestAmount = 0.0
    /**
     * Kept so onDestroyView can cancel the pending switch to the detail screen.
     */
    private var successHandler: Handler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(requireArguments()) {
            // getParcelableArray returns plain Parcelables, so each element is cast back; any
            // element of another type would throw ClassCastException.
            installmentPlanTotArray = getParcelableArray("installmentPlanTotArray")?.map { it as InstallmentPlanTot }?.toTypedArray()
            // init always stores this key, so the !! only fails if the arguments were replaced
            // without it.
            installment = getParcelable<CardAuthData>("installment")!!
            // Example: a stored 0 gives 0, and an absent key gives null.
            itemPosition = if (containsKey("itemPosition")) getInt("itemPosition") else null
            cardData = getParcelable("cardData")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_installments_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setDataText fills totalAmount and interestAmount, which setSaveInfo then copies into the
        // payload, so these two calls cannot swap.
        setDataText()
        setSaveInfo()
        initAdapter()
        initData(savedInstanceState)

        // Sends the payload as it was built at view creation; later changes to the fields are not
        // picked up.
        requireView().findViewById<Button>(R.id.confirm_button).setOnClickListener {
        // Save installment on confirm button press
            executeSaveRequest(SaveInstallmentCreditCard(saveInstallment))
        }

        requireView().findViewById<Button>(R.id.deny_button).setOnClickListener {
        // Go back on deny button press
            activity?.onBackPressed()

        }
    }

    /**
     * Shows the completion progress
     */
    private fun setCompletion() {
        // With no activity attached the drawable is null, and the bar gets a null progress
        // drawable.
        val drawable = activity?.let { ContextCompat.getDrawable(it, R.drawable.progress_bar_gradient_60) }
        requireView().findViewById<ProgressBar>(R.id.detailsProgressBarLine).setProgressDrawable(drawable)
        // The completion text always shows 60, matching the fixed 60 drawable above.
        requireView().findViewById<TextView>(R.id.detailsProgressCompletionText).text =
            String.format(getString(R.string.completion), 60)

    }

    /**
     * Info about Installment Detail data
     */
    @SuppressLint("SetTextI18n")
    private fun setDataText() {
        val itemPosition = itemPosition // read once, so the check below holds for its use

        // Runs first because the fee and total texts below read the fields it sets.
        getTotalAmount()
        setCompletion()

        if (itemPosition != null) {
            // Position mode: the period comes from the chosen plan entry, turned to text with
            // toString.
            requireView().findViewById<TextView>(R.id.detailsPeriodText).text =
                getString(R.string.installments_detail_table_period,
                    installment.instlPlan?.get(itemPosition)?.period.toString())
        } else {
            // No-position mode: the action buttons and the progress line are hidden, and the
            // summary row shows the merchant name with its info button hidden.
            requireView().findViewById<LinearLayout>(R.id.navigation_buttons).visibility = GONE
            requireView().findViewById<TextView>(R.id.detailsPeriodText).text =
                getString(R.string.installments_detail_table_period,
                    installment.iccaRequest?.installmentPeriodId)
            requireView().findViewById<TextView>(R.id.detailsProgressCompletionText).visibility = GONE
            requireView().findViewById<ProgressBar>(R.id.detailsProgressBarLine).visibility = GONE
            requireView().findViewById<View>(R.id.readyDetailsLayout).visibility = VISIBLE
            requireView().findViewById<View>(R.id.readyDetailsLayout)
                .findViewById<ImageView>(R.id.itemAccountDepositImage)
                .setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), R.drawable.installment_yellow_item)
                )
            requireView().findViewById<View>(R.id.readyDetailsLayout)
                .findViewById<ImageView>(R.id.itemAccountDepositInfoButton).visibility = GONE
            requireView().findViewById<View>(R.id.readyDetailsLayout)
                .findViewById<TextView>(R.id.itemAccountDepositText).text = installment.termNameLoc
        }
        // The principal comes from the authorization's chAm. All three amounts use the same
        // currency, chCcy.
        requireView().findViewById<TextView>(R.id.detailsCreditText).text =
            getString(R.string.installments_payment_amount,
                FibUtilities.getAccountingFormat(installment.chAm),
                installment.chCcy)

        requireView().findViewById<TextView>(R.id.detailsFeeText).text =
            getString(R.string.installments_payment_amount,
                FibUtilities.getAccountingFormat(interestAmount), installment.chCcy)

        requireView().findViewById<TextView>(R.id.detailsTotalAmountText).text =
            getString(R.string.installments_payment_amount,
                FibUtilities.getAccountingFormat(totalAmount), installment.chCcy)

        // The due-date text is a fixed resource and is not computed from any data.
        requireView().findViewById<TextView>(R.id.detailsPayToDateText).text =
            getString(R.string.installments_detail_5th_of_month)
    }

    private fun setSaveInfo() {
        val itemPosition = itemPosition // read once, so the checks below hold for their uses
        // msgId and period are turned to strings only in position mode; without a position both
        // ids stay null.
        saveInstallment.cardAuthId = if (itemPosition != null) installment.instlPlan?.get(itemPosition)?.msgId
            .toString() else null
        saveInstallment.installmentPeriodId = if (itemPosition != null) installment.instlPlan?.get(itemPosition)?.period
            .toString() else null

        saveInstallment.cardRefH = installment.cardRefH
        // All three description fields copy the period id. Example: a plan entry with period 6
        // gives "6" in all four fields.
        saveInstallment.installmentPeriodAddDesc = saveInstallment.installmentPeriodId
        saveInstallment.installmentPeriodDesc = saveInstallment.installmentPeriodId
        saveInstallment.installmentPeriodShortDesc = saveInstallment.installmentPeriodId
        saveInstallment.principleAmount = installment.chAm
        // These two values come from getTotalAmount, so this method must run after setDataText.
        saveInstallment.interestAmount = interestAmount
        saveInstallment.totalAmount = totalAmount
        saveInstallment.merchantDesc = installment.termNameLoc
        // In position mode this is the chosen plan entry's amount, not the authorization's chAm.
        saveInstallment.cardAuthAmount = if (itemPosition != null) installment.instlPlan?.get(itemPosition)?.chAm else null
        saveInstallment.ccy = installment.chCcy
        saveInstallment.cardType = cardData?.trademark
        saveInstallment.cardMask = cardData?.cardMask
        // Holds the same array reference passed to the fragment and the table adapter.
        saveInstallment.instlPlanTot = installmentPlanTotArray

    }

    private fun initData(savedInstanceState: Bundle?) {
        // Services are created on the child fragment manager, and each gets its own key string in
        // onCreate below.
        docAuthService = DocAuthorizationService(childFragmentManager, requireActivity(), "INSTALLMENT")
        docAuthService.setAuthSuccessListener { messageStatus, _ ->
            onSuccessfulAuthentication(
                messageStatus
            )
        }
        docAuthService.setShouldDismissAuthorizeLoader(false)

        docAuthService.setAuthFragmentListener(object : AuthorizationFragmentListener {

            override fun onAuthorizeClick(dialog: DialogFragment?, username: String?, password: String?,
                                          systemType: String?, userAuthRule: UserAuthRule?) {
            }

            override fun onCancelAuthorizeClick(dialog: DialogFragment?) {

            }
        })

        // On a failed save the server message is shown as a user-message dialog on the parent
        // fragment manager.
        docAuthService.setSaveFailListener { responseStatusParcelable ->
            ProgressDialogFragment.showLoadingProgress(fragmentManager, null,
                responseStatusParcelable.message, ProgressDialogFragment.ProgressDialogType.UserMessage)
        }
        docAuthService.onCreate(savedInstanceState, "doc_auth_das")

        docCancelSaveService = DocAuthorizationService(childFragmentManager, requireActivity(), "INSTALLMENT")

        docCancelSaveService.setAuthEvent(AuthorizationData.Event.CANCEL_SAVE)
        // The second service is set up with the CANCEL_SAVE event and its own key, separate from
        // the save service.
        docCancelSaveService.onCreate(savedInstanceState, "doc_save_calce_das")
    }

    private fun executeSaveRequest(request: FibankSpiceRequestUserPost) {
        // All saving and authorization goes through the service; the outcome comes back through
        // the listeners set in initData.
        docAuthService.saveAndAuthorizeDocument(request)
    }

    private fun onSuccessfulAuthentication(messageStatus: MessageStatus) {
        showSuccessMessage(messageStatus)
    }

    private fun showSuccessMessage(messageStatus: MessageStatus) {
        // The message code "SY-UP-SE" picks the end-of-day text; any other code shows the success
        // text. The dialog has no buttons.
        ProgressDialogFragment.showLoadingProgress(
            fragmentManager, null, if (messageStatus.messageCode == "SY-UP-SE")
            getString(R.string.end_of_day_message_text) else getString(R.string.installments_successfully_sent),
            ProgressDialogFragment.ProgressDialogType.MessageWithNoButtons, {
            },
            false,
            true)
        // The Handler is bound to the looper of the calling thread, and the same Handler is kept
        // for cancelling in onDestroyView.
        val handler = Handler()
        successHandler = handler
        HandlerCompat.postDelayed(handler, {
            val cardAuthDetailFragmentFragment = CardAuthDetailFragment()
            val bundle = Bundle()
            bundle.putParcelable("card_auth", installment)
            bundle.putParcelable("card", cardData)
            bundle.putString("INSTALLMENT", "INSTALLMENT")
            // In no-position mode this id is null, so the detail screen receives a null
            // CARD_AUTH_ID.
            bundle.putString("CARD_AUTH_ID", saveInstallment.cardAuthId)
            cardAuthDetailFragmentFragment.arguments = bundle
            // The 3000 ms delay leaves the success dialog on screen before the content switches.
            switchContentListener.switchContent(cardAuthDetailFragmentFragment, true, null)

        }, null, 3000)
    }

    /**
     * Uses the last element of the fragment's array first, and otherwise the last element of
     * iccaRequest.instlPlanTot. Example: with three totals, index 2 supplies both values. Null
     * fields or empty lists give 0.0.
     */
    private fun getTotalAmount(){
        val installmentPlanTotArray = installmentPlanTotArray // read once, so the check below holds for its uses
        if (!installmentPlanTotArray.isNullOrEmpty()) {
             totalAmount = if (installmentPlanTotArray[installmentPlanTotArray.size - 1].totalAmnt != null)
                 installmentPlanTotArray[installmentPlanTotArray.size - 1].totalAmnt!! else 0.0
             interestAmount = if (installmentPlanTotArray[installmentPlanTotArray.size - 1].interestAmnt != null)
                 installmentPlanTotArray[installmentPlanTotArray.size - 1].interestAmnt!! else 0.0
        } else {
             totalAmount = if (!installment.iccaRequest?.instlPlanTot.isNullOrEmpty())
                 // The !! on size follows the emptiness check in the same expression.
                 installment.iccaRequest?.instlPlanTot?.get(installment.iccaRequest?.instlPlanTot?.size!! - 1)?.totalAmnt ?: 0.0 else 0.0
             interestAmount = if (!installment.iccaRequest?.instlPlanTot.isNullOrEmpty())
                 installment.iccaRequest?.instlPlanTot?.get(installment.iccaRequest?.instlPlanTot?.size!! - 1)?.interestAmnt ?: 0.0 else 0.0
        }
    }

    private fun initAdapter() {

        // With no context the adapter is null, and the list is left without one.
        val adapter = context?.let {
            InstallmentsDetailTableAdapter(it, this,
                installment, installmentPlanTotArray)
        }
        requireView().findViewById<RecyclerView>(R.id.detailTableRecyclerView).layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.detailTableRecyclerView).adapter = adapter

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, because the toolbar views belong to the activity, not this
        // fragment.
        setUpToolbar()
    }

    override fun onDestroyView() {
        // Drops the delayed switch so it cannot run after the view is gone.
        successHandler?.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }
    private fun setUpToolbar() {
        // Only this host activity type is changed; any other host keeps its toolbar as it is.
        if (activity is MainActivityNewDesign) {
            requireActivity().findViewById<ConstraintLayout>(R.id.tb_main_toolbar).visibility = VISIBLE
            requireActivity().findViewById<ConstraintLayout>(R.id.normal_before_login).visibility = GONE
            requireActivity().findViewById<BottomNavigationView>(R.id.budgetNavigation).visibility = GONE
            requireActivity().findViewById<TextView>(R.id.tv_edit).visibility = GONE

            requireActivity().findViewById<ImageView>(R.id.tv_main_back_img).visibility = VISIBLE
            requireActivity().findViewById<TextView>(R.id.tv_main_title).visibility = VISIBLE
            requireActivity().findViewById<ImageView>(R.id.tv_main_back_img).setOnClickListener {
                // Handle back icon press
                requireActivity().onBackPressed()
            }
            requireActivity().findViewById<TextView>(R.id.tv_main_title).text = getString(R.string.tv_lbl_installment_details)
        }
    }
}
