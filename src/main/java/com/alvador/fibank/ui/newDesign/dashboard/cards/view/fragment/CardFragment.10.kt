package com.alvador.fibank.ui.newDesign.dashboard.cards.view.fragment

import android.app.AlertDialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.airbnb.lottie.LottieAnimationView
import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.data.picklist.SytyPlBen
import com.alvador.fibank.data.pmt.Enums
import com.alvador.fibank.data.pmt.UploadPaymentData
import com.alvador.fibank.data.query.CardData
import com.alvador.fibank.data.query.custbal.BalCustAcc
import com.alvador.fibank.data.save.MessageStatus
import com.alvador.fibank.db.FibPrefsManager
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.newDesign.dashboard.cards.view.adapter.CardsAdapterNew
import com.alvador.fibank.ui.newDesign.dashboard.cards.view.interface_one.RequestNewCardInterface
import com.alvador.fibank.ui.newDesign.dashboard.cards.view.interface_one.VirtualCardBottomSheetInterface
import com.alvador.fibank.ui.newDesign.dialogs.GlobalDialogFragment
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.newDesign.payment.step3.NewPaymentSummaryFragment
import com.alvador.fibank.ui.pmt.service.OnDocAuthFailListener
import com.alvador.fibank.ui.pmt.service.OnDocAuthSuccessListener
import com.alvador.fibank.util.Utils
import com.google.android.material.bottomnavigation.BottomNavigationView

class CardFragment : FibFragment(), OnDocAuthSuccessListener, OnDocAuthFailListener, RequestNewCardInterface,
    VirtualCardBottomSheetInterface {
    /**
     * The starting state has the card options hidden and no pending client action.
     */
    private var sensitiveState: SensitiveState =
        SensitiveState(
            false,
            null
        )
    private var listData: Array<CardData>? = null
    private var savedCardDetails: String? = null
    private var temporarySavePin: String? = null
    private var payOffFlag = 0
    private var accountRelatedToCard: BalCustAcc? = null
    /**
     * Index into listData for the selected card. It must be in range whenever listData is read
     * with it.
     */
    private var cardPosition = 0
    private var isCardPinShow: Boolean = false
    private var cardBlockStatus: String? = null
    private lateinit var cardsAdapterNew: CardsAdapterNew.CardAdapter
    private fun payOffRepayment() {
        val bundle = Bundle()
        bundle.putInt("isFromDebit", 1)
        val data = UploadPaymentData()
        val accList = ConfigBeans.getInstance().sessionManager.accountsList
        var acc: BalCustAcc? = null
        val accounts = accList?.getAcc()
        if (accounts != null) {
            for (item in accounts) {
                // There is no break, so if several accounts carry the customer's default IBAN, the
                // last match in the list becomes the remitter.
                if (item.iban.equals(ConfigBeans.getInstance().sessionManager.currentCust.defaultAccountIban)) {
                    acc = item
                }
            }
        }
        if (acc != null) {
            data.setupRemitterInfo(acc)
        } else {
            // When no account matches the default IBAN, the first account in the session list pays
            // instead.
            data.setupRemitterInfo(accList.getAcc()[0])
        }
        // The beneficiary is the account linked to the selected card, so the payment moves money
        // into that card's account.
        data.setupBenInfo(accountRelatedToCard)

        val ben = SytyPlBen(
            data.benBank1,
            null,
            null,
            data.bankName,
            null,
            data.corespodentBank,
            data.corespodentBic,
            data.benBank2,
            null,
            ConfigBeans.getInstance().sessionManager.currentCust.fullNameLocalized,
            null,
            null,
            null,
            data.benAccount,
            null,
            null,
            null,
            data.paySystem,
            data.isCountryInEu,
            data.viaLinkedAcc,
            data.linkedAcc
        )
        val linkedAccList =
            ConfigBeans.getInstance().sessionManager.accountsList.acc?.filter { account -> account.iban == data.benAccount }
        if (!linkedAccList.isNullOrEmpty()) {
            val purpose = linkedAccList[0]?.acDesc
        }
        val fragment: Fragment
        // A flag of 1 pays the minimum due (totalInvoiced). Any other value pays the full
        // totalOutstanding.
        if (payOffFlag == 1) {
            //For Minimum Due Amount
            if (listData!![cardPosition].cardType == CardData.CardType.Credit) {
                // Only credit cards with a non-zero amount open the summary. Otherwise the call
                // returns without navigating or showing anything.
                if (listData!![cardPosition].totalInvoiced != 0.0) {
                    val amount: Double = listData!![cardPosition].totalInvoiced
                    val paymentDesc = getString(R.string.card_detail_pmt_due_min)
                    data.setAmount(amount)
                    data.setPaymentDet1(paymentDesc)
                    // The currency comes from the card's linked account, not the remitter's, so
                    // accountRelatedToCard must be set before this runs.
                    data.setCcy(accountRelatedToCard!!.ccy)
                    data.dateOfExecution = ConfigBeans.getInstance().sessionManager.serverDate
                    data.payChannelType = Enums.PayChannel.Internal
                    data.paySystemType = Enums.PaySystem.Internal
                    fragment = NewPaymentSummaryFragment(data, ben, true)
                    // The summary screen receives isFromDebit = 1 through its arguments.
                    fragment.arguments = bundle
                    val f = fragment as Fragment
                    (activity as MainActivityNewDesign).switchContent(fragment, true, f.javaClass.name)
                }
            }
        } else {
            //For Full Outstanding Due Amount
            if (listData!![cardPosition].cardType == CardData.CardType.Credit) {
                if (listData!![cardPosition].totalOutstanding != 0.0) {
                    val amount: Double = listData!![cardPosition].totalOutstanding
                    val paymentDesc = getString(R.string.card_detail_pmt_due_full)
                    data.setAmount(amount)
                    data.setPaymentDet1(paymentDesc)
                    data.setCcy(accountRelatedToCard!!.ccy)
                    data.dateOfExecution = ConfigBeans.getInstance().sessionManager.serverDate
                    data.payChannelType = Enums.PayChannel.Internal
                    data.paySystemType = Enums.PaySystem.Internal
                    fragment = NewPaymentSummaryFragment(data, ben, true)
                    fragment.arguments = bundle
                    val f = fragment as Fragment
                    (activity as MainActivityNewDesign).switchContent(fragment, true, f.javaClass.name)
                }
            }
        }
    }

    private fun showCardDetails(msgStatus: MessageStatus?) {
        val isPinFragmentInBackstack = activity?.let { Utils.isPintFragmentInBackstack(it) }

        // When both references are present and the PIN screen is still in the back stack, that
        // screen is removed and the result is stored in preferences rather than shown now.
        if (msgStatus?.externalRef != null && msgStatus.refNo != null) {
            if (isPinFragmentInBackstack == true) {
                Utils.removePintFragmentIfNecessary(requireActivity())
                savePintCardDetails(msgStatus)
            } else {
                virtialCardExecuteOption(msgStatus.refNo, msgStatus.externalRef, msgStatus.message)

            }
        } else if (isPinFragmentInBackstack == true && msgStatus?.message != null) {
            savePintCardDetails(msgStatus)
            Utils.removePintFragmentIfNecessary(requireActivity())
        } else {
            // msgStatus must be non-null on this path. refNo and externalRef may still be null.
            virtialCardExecuteOption(msgStatus!!.refNo, msgStatus.externalRef, msgStatus.message)
        }
    }

    private fun savePintCardDetails(messageStatus: MessageStatus) {
        // The true flag marks a stored result. clearSavedData resets it to false and blanks the
        // three strings.
        FibPrefsManager.putBoolean(context, "VirtualCardSpecialDataIsAuth", true)
        FibPrefsManager.putString(context, "VirtualCardMsgStatusMessage", messageStatus.message)
        FibPrefsManager.putString(context, "VirtualCardMsgStatusRefNo", messageStatus.refNo)
        FibPrefsManager.putString(context, "VirtualCardMsgStatusExternalRefNo", messageStatus.externalRef)
    }

    private fun clearSavedData() {
        FibPrefsManager.putBoolean(context, "VirtualCardSpecialDataIsAuth", false)
        FibPrefsManager.putString(context, "VirtualCardMsgStatusMessage", "")
        FibPrefsManager.putString(context, "VirtualCardMsgStatusRefNo", "")
        FibPrefsManager.putString(context, "VirtualCardMsgStatusExternalRefNo", "")

    }

    private fun virtialCardExecuteOption(refNo: String?, externalRef: String?, message: String?) {
        // clientAction decides what the result means: SHOW puts it on the card, COPY copies refNo,
        // PIN shows externalRef as the PIN, and anything else is treated as a block-status change.
        if (sensitiveState.clientAction == SensitiveState.SensitiveStateOption.SHOW) {
            sensitiveState = SensitiveState(true, SensitiveState.SensitiveStateOption.SHOW)

            savedCardDetails = refNo
            // The lambda reads cardPosition when it fires, 1,000 ms later on the main looper, not
            // when it is posted, so a swipe to another card in that second changes which position
            // gets the details.
            Handler(Looper.getMainLooper()).postDelayed({
                cardsAdapterNew.setCardsDetails(refNo!!, externalRef!!, cardPosition)
            }, 1_000)

        } else if (sensitiveState.clientAction == SensitiveState.SensitiveStateOption.COPY) {
            sensitiveState = SensitiveState(sensitiveState.cardOptionsShown, SensitiveState.SensitiveStateOption.COPY)
            // A null refNo copies an empty string.
            copySensitiveData(refNo ?: "")
        } else if (sensitiveState.clientAction == SensitiveState.SensitiveStateOption.PIN) {
            isCardPinShow = true
            sensitiveState = SensitiveState(sensitiveState.cardOptionsShown, SensitiveState.SensitiveStateOption.PIN)
            temporarySavePin = externalRef

            GlobalDialogFragment.showLoadingProgress(
                childFragmentManager,
                getString(R.string.your_pin_code_is_new),
                externalRef,
                GlobalDialogFragment.ProgressDialogType.ShowPinCode,
                { GlobalDialogFragment.dismissLoadingProgress(childFragmentManager) },
                getString(R.string.ok)
            )

        } else {
            // A status other than the three below, including null, still goes to setCardStatus but
            // shows no dialog.
            setCardStatus(cardBlockStatus)


            when (cardBlockStatus) {
                "UNBLOCK" -> {
                    GlobalDialogFragment.showLoadingProgress(
                        childFragmentManager,
                        getString(R.string.succesful_change),
                        getString(R.string.tv_lbl_successful_unfreeze),
                        GlobalDialogFragment.ProgressDialogType.SuccessErrorMessage,
                        true
                    )

                }
                "BLOCK" -> {

                    GlobalDialogFragment.showLoadingProgress(
                        childFragmentManager,
                        getString(R.string.card_temporarily_freeze_success_message),
                        getString(R.string.You_can_activate_the_card_again_at_any_time_by_the_app),
                        GlobalDialogFragment.ProgressDialogType.SuccessErrorMessageWithBtn,
                        { },
                        getString(R.string.ok),
                        true,
                        true
                    )
                }
                "PERMANENT_BLOCK" -> {

                    GlobalDialogFragment.showLoadingProgress(
                        childFragmentManager,
                        null,
                        getString(R.string.your_card_was_blocked_successfully),
                        GlobalDialogFragment.ProgressDialogType.SuccessErrorMessage,
                        true
                    )
                }
            }
        }

    }

    /**
     * Hiding drops the saved card details as well as the on-screen copy, so showing them again
     * needs a new result.
     */
    private fun hideCardSensitiveData(cardPosition: Int) {
        savedCardDetails = null
        cardsAdapterNew.hideCardsDetails(cardPosition)
        sensitiveState.cardOptionsShown = false
    }

    private fun showWrongPinPopup(message: String?) {
        val displayMetrics = this.resources.displayMetrics
        val width = displayMetrics.widthPixels            // Width

        val dialogBuilder =
            AlertDialog.Builder(requireActivity(), R.style.PopupThemeNew)
        val inflater = requireActivity().layoutInflater
        val dialogView: View = inflater.inflate(R.layout.alert_for_block_card_confirmation, null)
        dialogBuilder.setView(dialogView)

        val alertDialog = dialogBuilder.create()

        alertDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        alertDialog.show()
        // Integer arithmetic gives about 83% of the screen width. For example, 1080 px becomes 900
        // px.
        val dialogWidth = width * 100 / 120
        // The width is set after show(), so the window's default size on showing does not replace
        // it.
        val lp: WindowManager.LayoutParams = alertDialog.window!!.attributes
        lp.width = dialogWidth
        alertDialog.window!!.attributes = lp
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        params.setMargins(0, 0, 0, 16)
        val lparams = LinearLayout.LayoutParams(150, 150)
        lparams.gravity = Gravity.CENTER_HORIZONTAL

        // This reuses the block-confirmation layout. The logo and the block button are hidden,
        // which leaves only the message and a single OK button.
        val logo = dialogView.findViewById<View>(R.id.iv_logo) as ImageView
        logo.visibility = View.GONE

        val id = dialogView.findViewById<View>(R.id.successLoaderFreeze) as LottieAnimationView

        val lbl = dialogView.findViewById<View>(R.id.txt_card_blocking) as TextView
        val configLbl = dialogView.findViewById<View>(R.id.txt_card_blocking_description) as TextView


        id.setAnimation(R.raw.error_anim)
        id.visibility = View.VISIBLE
        lbl.visibility = View.GONE
        lbl.textSize = 13.0F
        configLbl.visibility = View.VISIBLE
        configLbl.textSize = 13.0F
        // A null message leaves the description empty.
        configLbl.text = message

        val btnCancel = dialogView.findViewById<View>(R.id.btn_popup_cancel) as AppCompatButton
        val btnBlock = dialogView.findViewById<View>(R.id.btn_popup_block) as AppCompatButton

        btnCancel.setBackgroundResource(R.drawable.blue_button_background)
        btnCancel.setTextColor(resources.getColor(R.color.white))
        btnCancel.text = getString(R.string.ok_caps_lock)
        btnCancel.visibility = View.VISIBLE
        btnBlock.visibility = View.GONE
        btnCancel.layoutParams = params

        btnCancel.setOnClickListener {
            alertDialog.dismiss()
        }

    }

    private fun setUpToolbar() {
        // The toolbar is changed only when the host is MainActivityNewDesign. Other hosts are left
        // as they are.
        if (activity is MainActivityNewDesign) {
            requireActivity().findViewById<BottomNavigationView>(R.id.bottomNav).visibility = View.VISIBLE
            requireActivity().findViewById<ConstraintLayout>(R.id.header_section).visibility = View.GONE

            requireActivity().findViewById<ConstraintLayout>(R.id.custom_toolbar).visibility = View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.title).visibility = View.VISIBLE
            requireActivity().findViewById<ImageView>(R.id.backImgContainer).visibility = View.GONE
            requireActivity().findViewById<TextView>(R.id.toolbarTitle).visibility = View.GONE
            requireActivity().findViewById<TextView>(R.id.title).text = getString(R.string.Cards)
            requireActivity().findViewById<ImageView>(R.id.profileImageContainer).visibility = View.GONE
            requireActivity().findViewById<ImageView>(R.id.backImgContainer).setOnClickListener {
                requireActivity().onBackPressed()
            }
        }
    }

    companion object

}
