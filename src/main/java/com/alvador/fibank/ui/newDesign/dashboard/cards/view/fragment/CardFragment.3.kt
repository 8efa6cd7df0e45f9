package com.alvador.fibank.ui.newDesign.dashboard.cards.view.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import com.alvador.fibank.R
import com.alvador.fibank.data.query.CardData
import com.alvador.fibank.data.query.custbal.BalCustAcc
import com.alvador.fibank.data.save.MessageStatus
import com.alvador.fibank.databinding.DebitCardFragmentBinding
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.installmentsCreditCard.InstallmentsTabHost
import com.alvador.fibank.ui.newDesign.commonutils.CommonUtilities
import com.alvador.fibank.ui.newDesign.dashboard.cards.view.interface_one.RequestNewCardInterface
import com.alvador.fibank.ui.newDesign.dashboard.cards.view.interface_one.VirtualCardBottomSheetInterface
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.pmt.service.OnDocAuthFailListener
import com.alvador.fibank.ui.pmt.service.OnDocAuthSuccessListener

class CardFragment : FibFragment(), OnDocAuthFailListener, OnDocAuthSuccessListener,
    RequestNewCardInterface, VirtualCardBottomSheetInterface {

    private lateinit var mBinding: DebitCardFragmentBinding

    /**
     * 0 until a pay-off button is tapped; 1 means minimum and 2 means full repayment.
     */
    private var payOffFlag = 0
    private var cardData: CardData? = null
    private var accountRelatedToCard: BalCustAcc? = null

    private var listData: Array<CardData>? = null

    /**
     * Bundle keys for InstallmentsTabHost; they need a value before the installment click fires.
     */
    private lateinit var INFO_KEY: String
    private lateinit var CATEGORY_TYPE_KEY: String


    private fun onAddCardClickOne(){
        openAddCardBottomSheet()
    }

    private fun onAddCardClickTwo(){
        openAddCardBottomSheet()
    }

    /**
     * Shows the expanded state: the repayment and statement rows become visible and the up arrow
     * replaces the down arrow.
     */
    private fun showCreditDetails() {
        mBinding.viewOne.visibility = View.VISIBLE

        mBinding.tvLblAmountToFullRepayment.visibility = View.VISIBLE
        mBinding.tvAmountToFullRepayment.visibility = View.VISIBLE

        mBinding.tvLblMinimumRepayment.visibility = View.VISIBLE
        mBinding.tvMinimumRepayment.visibility = View.VISIBLE

        mBinding.tvLblStatementPeriod.visibility = View.VISIBLE
        mBinding.tvStatementPeriod.visibility = View.VISIBLE

        mBinding.tvLblRepaymentDueDate.visibility = View.VISIBLE
        mBinding.tvRepaymentDueDate.visibility = View.VISIBLE

        mBinding.ivDownCredit.visibility = View.GONE
        mBinding.ivUpCredit.visibility = View.VISIBLE
    }

    private fun onBlockClickOne(){
        openBlockDialog()
    }

    private fun onBlockClickTwo(){
        openBlockDialog()
    }

    private fun onBlockClickThree(){
        openBlockDialog()
    }

    /**
     * The card view is disabled before the delay, so a second tap in the 400 ms cannot queue
     * another navigation.
     */
    private fun onCreditHistoryClick() {
        // Disable view click listener
        mBinding.cardViewTransactionHistoryCredit.isEnabled = false

        // Set selected background on the tapped view:
        CommonUtilities.setSelectedViewBackground(mBinding.llTransactionHistoryCredit, true)

        // Short delay before acting on the click:
        Handler(Looper.getMainLooper()).postDelayed({

            // Runs 400 ms after the tap, so cardData must still be non-null then and the host must
            // be a MainActivityNewDesign, or the !! or the cast throws.
            val fragment = CardsTransactionFragment()

            val arguments = Bundle()
            arguments.putString("currentCardRef", cardData!!.cardRef)
            arguments.putString("CURRENT_CARD_MASK", cardData!!.cardMask)
            arguments.putString("CURRENT_CARD_TREDMARK", cardData!!.trademark)
            arguments.putParcelable("CARD_DATA", cardData!!)
            fragment.arguments = arguments

            val activity = activity as MainActivityNewDesign
            activity.switchContent(fragment, true, fragment.javaClass.name)
        }, 400)
    }


    private fun onCreditCardInstallmentClick() {
        // Disable view click listener
        mBinding.cardViewCreditCardInstallment.isEnabled = false

        // Set selected background on the tapped view:
        CommonUtilities.setSelectedViewBackground(mBinding.llCreditCardInstallment, true)

        // Short delay before acting on the click:
        Handler(Looper.getMainLooper()).postDelayed({

            (InstallmentsTabHost()).apply {
                arguments = Bundle().apply {
                    // Requires accountRelatedToCard to be non-null when the delayed block runs, or
                    // the !! throws. The enum ordinal is passed as an Int, so reordering the
                    // categoryType enum changes the value sent.
                    putInt(CATEGORY_TYPE_KEY, accountRelatedToCard!!.categoryType.ordinal)
                    putParcelable("info", accountRelatedToCard)
                    // INFO_KEY and CATEGORY_TYPE_KEY are lateinit and must be assigned before this
                    // runs, or reading them throws UninitializedPropertyAccessException.
                    putParcelable(INFO_KEY, cardData)
                    // listData may be null, and a null array is stored as is.
                    putParcelableArray("card_list", this@CardFragment.listData)
                }
                this@CardFragment.switchContentListener.switchContent(this, true, this.javaClass.name)
            }
        }, 400)
    }

    private fun onLimitClickOne(){
        openLimitFragment()
    }

    private fun onLimitClickTwo(){
        openLimitFragment()
    }

    private fun onLimitClickThree(){
        openLimitFragment()
    }

    private fun onDebitHistoryClick(){
        // Disable view click listener
        mBinding.cardViewTransactionHistoryDebit.isEnabled = false

        // Set selected background on the tapped view:
        CommonUtilities.setSelectedViewBackground(mBinding.llTransactionHistoryDebit, true)

        // Short delay before acting on the click:
        Handler(Looper.getMainLooper()).postDelayed({
            val fragment = CardsTransactionFragment()

            val arguments = Bundle()
            arguments.putString("currentCardRef", cardData!!.cardRef)
            arguments.putString("CURRENT_CARD_MASK", cardData!!.cardMask)
            arguments.putString("CURRENT_CARD_TREDMARK", cardData!!.trademark)
            arguments.putParcelable("CARD_DATA", cardData!!)
            fragment.arguments = arguments

            val activity = activity as MainActivityNewDesign
            activity.switchContent(fragment, true, fragment.javaClass.name)
        }, 400)
    }

    private fun onPayOffFullClick(){
        // Set before getAccountRelatedToCard so the choice is in place when that call runs: 2 for
        // full repayment, 1 for minimum, 0 before any choice.
        payOffFlag = 2
        getAccountRelatedToCard()
    }

    private fun onPayOffMinimumClick(){
        payOffFlag = 1
        getAccountRelatedToCard()
    }


    /**
     * title is not used; only msgStatus drives the display.
     */
    private fun onCardStatusReceived(msgStatus: MessageStatus, title: String?) {
        showCardDetails(msgStatus)
    }

    /**
     * Uses isClickable rather than isEnabled, but likewise blocks a second tap during the delay.
     */
    private fun onRedirectionCreditClick(){
        // Disable view click listener
        mBinding.cardViewCreditCardRedirection.isClickable = false

        // Set selected background on the tapped view:
        CommonUtilities.setSelectedViewBackground(mBinding.clCreditCardRedirection, true)

        // Short delay before acting on the click:
        Handler(Looper.getMainLooper()).postDelayed({
            goToRenewCard()
        }, 400)
    }

    private fun onRedirectionCardClick(){
        // Disable view click listener
        mBinding.cardViewCardRedirection.isClickable = false

        // Set selected background on the tapped view:
        mBinding.clCardRedirection.setBackgroundResource(R.drawable.card_redirection_blue_border)

        // Short delay before acting on the click:
        Handler(Looper.getMainLooper()).postDelayed({
            goToRenewCard()
        }, 400)
    }

    private fun onFreezeClickOne(){
        openFreezeDialog()
    }

    private fun onFreezeClickTwo(){
        openFreezeDialog()
    }

    private fun onFreezeClickThree(){
        openFreezeDialog()
    }

    private fun onAliasClickOne(){
        changeAliasNew()
    }

    private fun onAliasClickTwo(){
        changeAliasNew()
    }

    private fun onAliasClickThree(){
        changeAliasNew()
    }


    private fun updateActivationButton(text: String) {
        // Only exactly 8 characters gets the active blue style; 7 or 9 characters both get the
        // disabled look. This changes styling only, not whether the button can be clicked.
        if (text.length == 8) {
            mBinding.btnActivation.setBackgroundResource(R.drawable.blue_button_background)
            mBinding.btnActivation.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        } else {
            mBinding.btnActivation.setBackgroundResource(R.drawable.disable_button_background)
            mBinding.btnActivation.setTextColor(ContextCompat.getColor(requireContext(), R.color.tab_bar))
        }
    }

}
