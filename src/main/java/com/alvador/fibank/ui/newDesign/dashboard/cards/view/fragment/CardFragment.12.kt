package com.alvador.fibank.ui.newDesign.dashboard.cards.view.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alvador.fibank.R
import com.alvador.fibank.data.creditcards.TypCardReqMenuItem
import com.alvador.fibank.data.query.CardData
import com.alvador.fibank.data.query.custbal.BalCustAcc
import com.alvador.fibank.data.query.custbal.BalCustMain
import com.alvador.fibank.data.save.MessageStatus
import com.alvador.fibank.data.server.query.SypksCustQueryCardsServ
import com.alvador.fibank.databinding.BottomsheetShowDetailsBinding
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.newDesign.dashboard.cards.view.interface_one.RequestNewCardInterface
import com.alvador.fibank.ui.newDesign.dashboard.cards.view.interface_one.VirtualCardBottomSheetInterface
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.pmt.service.OnDocAuthFailListener
import com.alvador.fibank.ui.pmt.service.OnDocAuthSuccessListener
import com.alvador.fibank.ui.virtualCard.credit.pinCode.VirtualCardChangePinView
import com.google.android.material.bottomsheet.BottomSheetDialog

open class CardFragment : FibFragment(), OnDocAuthSuccessListener, OnDocAuthFailListener, VirtualCardBottomSheetInterface,
    RequestNewCardInterface {
    private lateinit var bottomSheetBinding: BottomsheetShowDetailsBinding
    private lateinit var dialogEyeBottomSheet: BottomSheetDialog

    private var isBottomSheet = false

    private var isSingleCard = false

    private var listData: Array<CardData>? = null
    private var menuItems: Array<TypCardReqMenuItem>? = null

    private var onShowPin: (() -> Unit)? = null


    /**
     * Records whether the card options are shown and which option (show, copy or PIN) the client
     * chose.
     */
    data class SensitiveState(
        var cardOptionsShown: Boolean = false,
        var clientAction: SensitiveStateOption? = null
    ) {
        enum class SensitiveStateOption {
            SHOW,
            COPY,
            PIN
        }
    }


    private fun onCreateError(ex: Throwable) {
    }

    private inner class RequestListenerForCardRequest(context: Context?) :
        BaseRequestListener<Array<TypCardReqMenuItem>?>(context, null) {
        override fun onRequestSuccess(result: Array<TypCardReqMenuItem>?) {
            super.onRequestSuccess(result)
            // The result is stored as it comes and may be null.
            menuItems = result
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            dismissLoader()
        }
    }



    private var accountRelatedToCard: BalCustAcc? = null

    /**
     * Fetch the account that is related to this card and start the payoff process
     *
     */
    private inner class RequestListenerCardAcc(activity: FragmentActivity?) :
        BaseRequestListener<BalCustMain?>(activity, null) {
        override fun onRequestSuccess(result: BalCustMain?) {
            super.onRequestSuccess(result)
            // The loader is dismissed before the lookup, so it is gone even when no account
            // matches.
            dismissLoader()
            // The account is matched by the IBAN of the card at getCardPosition(); when listData
            // is null the lookup runs with an empty IBAN instead.
            accountRelatedToCard = result!!.getAccByIban(listData?.get(getCardPosition())?.ibanAcNo ?: "")
            // The payoff only starts when a matching account was found; otherwise this returns
            // without further action.
            if (accountRelatedToCard == null) {
                return
            }
            payOffRepayment()
        }

    }

    private inner class RequestCardsListener(activity: FragmentActivity) :
        BaseRequestListener<Array<SypksCustQueryCardsServ?>?>(activity, null)



    /**
     * Change the PIN code on a card
     *
     * @param cardData The card for which we should change its PIN code
     */
    private fun changePinClick(cardData: CardData, view: View) {
        bottomSheetBinding.ivChangePinTick.visibility = View.VISIBLE
        bottomSheetBinding.ivChangePin.setImageResource(R.drawable.ic_change_pin_blue_border_background)
        val handler = Handler(Looper.getMainLooper())
        /**
         * The 400 ms delay keeps the tick and highlighted icon on screen before the sheet closes
         * and the screen switches.
         */
        handler.postDelayed({
            dialogEyeBottomSheet.dismiss()
            // The flag is cleared together with the dismiss so it matches the sheet's real state.
            isBottomSheet = false
            val fragment: Fragment = ChangePinCodeFragment()
            val bundle = Bundle()
            bundle.putString("cardRef", cardData.cardRef)
            fragment.arguments = bundle
            (activity as MainActivityNewDesign?)!!.switchContent(
                fragment,
                true,
                fragment.javaClass.name
            )
        }, 400)
    }

    /**
     * Change the PIN code on a VIRTUAL -> CREDIT card
     *
     * @param cardData The card for which we should change its PIN code
     */
    private fun setPinClick(cardData: CardData, view: View) {
        bottomSheetBinding.ivSetPinTick.visibility = View.VISIBLE
        bottomSheetBinding.ivSetPin.setImageResource(R.drawable.ic_change_pin_blue_border_background)
        Handler(Looper.getMainLooper()).postDelayed({
            dialogEyeBottomSheet.dismiss()
            isBottomSheet = false
            val fragment = VirtualCardChangePinView()
            val bundle = Bundle()
            bundle.putString("cardRef", cardData.cardRef)
            // Unlike the plain change-PIN screen, this one gets the whole card and the single-card
            // flag besides its reference.
            bundle.putParcelable("cardData", cardData)
            bundle.putBoolean("isSingleCard", isSingleCard)
            fragment.arguments = bundle
            (activity as MainActivityNewDesign?)!!.switchContent(
                fragment,
                true,
                fragment.javaClass.name
            )

        }, 400)
    }

    /**
     * Show the PIN code of the card
     */
    private fun showPinClick(view: View) {
        bottomSheetBinding.ivShowPinCodeTick.visibility = View.VISIBLE
        bottomSheetBinding.ivShowPin.setImageResource(R.drawable.ic_show_pin_blue_border_background)
        Handler(Looper.getMainLooper()).postDelayed({
            // The PIN callback runs before the sheet is dismissed, inside the same delayed step.
            onShowPin!!.invoke()
            dialogEyeBottomSheet.dismiss()
            isBottomSheet = false
        }, 400)
    }

    override fun onAuthorizationSuccess(
        msgStatus: MessageStatus?,
        password: String?
    ) {
    }




}
