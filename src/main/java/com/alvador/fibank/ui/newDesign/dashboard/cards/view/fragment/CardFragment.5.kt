package com.alvador.fibank.ui.newDesign.dashboard.cards.view.fragment

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.data.query.CardData
import com.alvador.fibank.data.query.custbal.BalCustAcc
import com.alvador.fibank.data.save.CardSettingsData
import com.alvador.fibank.databinding.DebitCardFragmentBinding
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.newDesign.dashboard.cards.view.adapter.CardsAdapterNew
import com.alvador.fibank.ui.newDesign.dashboard.cards.view.interface_one.RequestNewCardInterface
import com.alvador.fibank.ui.newDesign.dashboard.cards.view.interface_one.VirtualCardBottomSheetInterface
import com.alvador.fibank.ui.pmt.service.OnDocAuthFailListener
import com.alvador.fibank.ui.pmt.service.OnDocAuthSuccessListener
import com.alvador.fibank.util.FibUtilities

open class CardFragment : FibFragment(),
    OnDocAuthFailListener,
    OnDocAuthSuccessListener,
    RequestNewCardInterface,
    VirtualCardBottomSheetInterface {

    private lateinit var mBinding: DebitCardFragmentBinding
    private var cardPosition: Int = 0

    private lateinit var cardsAdapterNew: CardsAdapterNew.CardAdapter
    private var listData: Array<CardData>? = null
    private var payOffFlag: Int = 0

    private var mMenuList: ArrayList<String>? = ArrayList<String>()
    private var sensitiveState = SensitiveState(false, null)
    private var cardData: CardData? = null
    private var accountRelatedToCard:BalCustAcc?=null
    private var currentCardSettingsData: CardSettingsData? =null
    private var savedCardDetails:String?=null
    private var isCardPinShow = false


    // Wires a page-change listener to the card pager and refreshes the shown card's details, buttons and menus.
    private fun setupCarousel() {
        mBinding.viewPagercard.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Any movement of the pager clears the PIN flag and the pay-off flag, so neither
                // carries over to another card.
                isCardPinShow = false
                payOffFlag = 0
                // Sensitive data shown for the current card is hidden as soon as the pager moves,
                // and the state is reset, so it never stays visible on another card.
                if (sensitiveState.cardOptionsShown) {
                    hideCardSensitiveData(getCardPosition())
                    sensitiveState = SensitiveState(false, null)
                }
                // This runs on every scroll frame and uses the last selected position, not the
                // page being scrolled to. So the options refresh for the card that was showing. It
                // throws if listData is null or that position is out of range.
                cardsAdapterNew.showVisibilityOptions(getCardPosition(), listData!![getCardPosition()].isInstant)
                loadSpecialDataAfterPinEnter()
            }
            override fun onPageSelected(position: Int) {
                // The settings and details cached for the previous card are dropped before the new
                // position and card are stored.
                currentCardSettingsData=null
                savedCardDetails=null
                setCardPosition(position)
                setCardData(null)
                setCardData(listData!![getCardPosition()])
                isCardPinShow = false
                // The freeze state is taken from the card just stored, which must be non-null
                // here.
                setCardFreezeUnfreezeStatus(cardData!!.cardStateCategory.toString())
                payOffFlag = 0
                // This text is read once and reused for every missing amount below.
                val notAvailable = getString(R.string.not_available)
                // The card is linked to the account whose IBAN matches its ibanAcNo, and the last
                // match wins. If nothing matches, or the list is null, accInfo and
                // accountRelatedToCard keep what they held before.
                ConfigBeans.getInstance().sessionManager.accountsList?.acc?.forEach { acc ->
                    if (acc.iban == listData!![position].ibanAcNo) {
                        listData!![position].accInfo = acc
                        accountRelatedToCard=acc
                    } }
                // The add-card icon appears only on the first card.
                if(getCardPosition()==0){
                    mBinding.ivAddCard.visibility=View.VISIBLE
                }
                else{
                    mBinding.ivAddCard.visibility=View.GONE
                }
                // The Google Pay block is hidden on every page change, whatever the card type.
                mBinding.llGPay.visibility = View.GONE
                // A cardActiveState of "N" draws the full card view. "Y" only swaps in the
                // activation block, and only when the menu allows it. Any other value leaves the
                // views from the previous card in place.
                if (cardData!!.cardActiveState == "N") {
                    mBinding.cardActivationBlock.visibility = View.GONE

                    if (cardData!!.cardType==CardData.CardType.Debit) {
                        mBinding.clDebitCard.visibility = View.VISIBLE
                        mBinding.clCreditCard.visibility=View.GONE
                        if (cardData!!.isInstant) mBinding.ivDebitCard.setImageResource(com.alvador.fibank.R.drawable.ic_instant_card_blue_border_background)
                        else mBinding.ivDebitCard.setImageResource(com.alvador.fibank.R.drawable.ic_debit_card_blue_border_background)
                        (cardData!!.pseudonym ?: cardData!!.cardDescr).also { mBinding.tvLblDebitCard.text = it }
                        // The balance is shown only when a matching account was found above.
                        // Otherwise the not-available text is shown.
                        if (cardData!!.accInfo != null) {
                            mBinding.tvLblDebitAmount.text = getString(R.string.amount_ccy, FibUtilities.ndGetAccountingFormat(
                                    cardData!!.acyAvlBalance!!), cardData!!.accountCcy)
                        } else {
                            mBinding.tvLblDebitAmount.text = notAvailable
                        }
                        mBinding.tvLblDebitCardNumber.setText(cardData!!.ibanAcNo.toString())
                        getCurrentOfficeData()

                    }
                    else if (cardData!!.cardType==CardData.CardType.Credit){
                        mBinding.clDebitCard.visibility=View.GONE
                        mBinding.clCreditCard.visibility=View.VISIBLE
                        if (cardData!!.isInstant) mBinding.ivCreditCard.setImageResource(com.alvador.fibank.R.drawable.ic_instant_card_blue_border_background)
                        else mBinding.ivCreditCard.setImageResource(com.alvador.fibank.R.drawable.ic_debit_card_blue_border_background)
                        (cardData!!.pseudonym ?: cardData!!.cardDescr).also { mBinding.tvLblCreditCard.text = it }
                        mBinding.tvLblCreditCardNumber.setText(cardData!!.ibanAcNo.toString())
                        if (cardData!!.accInfo != null) {
                            mBinding.tvLblCreditAmount.text = getString(R.string.amount_ccy, FibUtilities.ndGetAccountingFormat(cardData!!.acyAvlBalance!!), cardData!!.accountCcy)
                            mBinding.tvCreditLimit.text = getString(R.string.amount_ccy, FibUtilities.ndGetAccountingFormat(cardData!!.accInfo!!.todLimit), cardData!!.accountCcy)
                        } else {
                            mBinding.tvLblCreditAmount.text = notAvailable
                            mBinding.tvCreditLimit.text = notAvailable
                        }
                        mBinding.tvRemainingMinPayment.text = getString(R.string.amount_ccy, FibUtilities.ndGetAccountingFormat(cardData!!.totalInvoiced), cardData!!.accountCcy)
                        mBinding.tvRemainingFullPayment.text = getString(R.string.amount_ccy, FibUtilities.ndGetAccountingFormat(cardData!!.totalOutstanding), cardData!!.accountCcy)
                        mBinding.tvMinimumRepayment.text = getString(R.string.amount_ccy, FibUtilities.ndGetAccountingFormat(cardData!!.totalInvoicedPer), cardData!!.accountCcy)
                        // While the amounts are still being calculated ("Y"), a placeholder
                        // replaces the full-repayment figure.
                        if(cardData!!.isCalculating=="Y") mBinding.tvAmountToFullRepayment.text = getString(R.string.card_open_calculating)
                        else mBinding.tvAmountToFullRepayment.text = getString(R.string.amount_ccy, FibUtilities.ndGetAccountingFormat(cardData!!.totalOutstandingPer), cardData!!.accountCcy)
                        mBinding.tvStatementPeriod.text = String.format(getString(R.string.new_card_open_period),FibUtilities.dateToDateAndMonth(cardData!!.fromDate),FibUtilities.dateToDateAndMonth(cardData!!.toDate))
                        mBinding.tvRepaymentDueDate.text = FibUtilities.dateToShortDate(cardData!!.dueDate)
                        // The two pay-off buttons follow the amounts. When both are 0.0, both
                        // buttons read paid and are disabled. When both are non-zero, both read
                        // pay off and are enabled. Otherwise each button is set on its own. For
                        // example, totalOutstanding 150.0 with totalInvoiced 0.0 enables the
                        // full-payment button and marks the minimum one paid.
                        if(cardData!!.totalOutstanding==0.0 && cardData!!.totalInvoiced==0.0){
                            mBinding.btnPayOffRemainingFullPayment.text=getString(R.string.btn_paid)
                            mBinding.btnPayOffRemainingFullPayment.isEnabled=false
                            mBinding.btnPayOffRemainingFullPayment.isClickable=false
                            mBinding.btnPayOffRemainingFullPayment.setBackgroundResource(R.drawable.disable_button_background)
                            mBinding.btnPayOffRemainingFullPayment.setTextColor(resources.getColor(R.color.light_gray))
                            // When both amounts are zero they are drawn in dark blue. When only
                            // one is zero, that amount is drawn in the success colour instead.
                            mBinding.tvRemainingFullPayment.setTextColor(resources.getColor(R.color.primary_dark_blue))

                            mBinding.btnPayOffRemainingMinPayment.text=getString(R.string.btn_paid)
                            mBinding.btnPayOffRemainingMinPayment.isEnabled=false
                            mBinding.btnPayOffRemainingMinPayment.isClickable=false
                            mBinding.btnPayOffRemainingMinPayment.setBackgroundResource(R.drawable.disable_button_background)
                            mBinding.btnPayOffRemainingMinPayment.setTextColor(resources.getColor(R.color.light_gray))
                            mBinding.tvRemainingMinPayment.setTextColor(resources.getColor(R.color.primary_dark_blue))
                        }
                        else if(cardData!!.totalOutstanding!=0.0 && cardData!!.totalInvoiced!=0.0){

                            mBinding.btnPayOffRemainingFullPayment.text=getString(R.string.btn_pay_off)
                            mBinding.btnPayOffRemainingFullPayment.isEnabled=true
                            mBinding.btnPayOffRemainingFullPayment.isClickable=true
                            mBinding.btnPayOffRemainingFullPayment.setBackgroundResource(R.drawable.btn_blue_border_background)
                            mBinding.btnPayOffRemainingFullPayment.setTextColor(resources.getColor(R.color.primary_dark_blue))
                            mBinding.tvRemainingFullPayment.setTextColor(resources.getColor(R.color.secondary_red_error))

                            mBinding.btnPayOffRemainingMinPayment.text=getString(R.string.btn_pay_off)
                            mBinding.btnPayOffRemainingMinPayment.isEnabled=true
                            mBinding.btnPayOffRemainingMinPayment.isClickable=true
                            mBinding.btnPayOffRemainingMinPayment.setBackgroundResource(R.drawable.blue_button_background)
                            mBinding.btnPayOffRemainingMinPayment.setTextColor(resources.getColor(R.color.white))
                            mBinding.tvRemainingMinPayment.setTextColor(resources.getColor(R.color.secondary_red_error))
                        }
                        else if (!(cardData!!.totalOutstanding==0.0 && cardData!!.totalInvoiced==0.0)){
                            if(cardData!!.totalOutstanding == 0.0){

                                mBinding.btnPayOffRemainingFullPayment.text=getString(R.string.btn_paid)
                                mBinding.btnPayOffRemainingFullPayment.isEnabled=false
                                mBinding.btnPayOffRemainingFullPayment.isClickable=false
                                mBinding.btnPayOffRemainingFullPayment.setBackgroundResource(R.drawable.disable_button_background)
                                mBinding.btnPayOffRemainingFullPayment.setTextColor(resources.getColor(R.color.light_gray))
                                mBinding.tvRemainingFullPayment.setTextColor(resources.getColor(R.color.success_dark))
                            }else{
                                mBinding.btnPayOffRemainingFullPayment.text=getString(R.string.btn_pay_off)
                                mBinding.btnPayOffRemainingFullPayment.isEnabled=true
                                mBinding.btnPayOffRemainingFullPayment.isClickable=true
                                mBinding.btnPayOffRemainingFullPayment.setBackgroundResource(R.drawable.btn_blue_border_background)
                                mBinding.btnPayOffRemainingFullPayment.setTextColor(resources.getColor(R.color.primary_dark_blue))
                                mBinding.tvRemainingFullPayment.setTextColor(resources.getColor(R.color.secondary_red_error))
                            }
                            if (cardData!!.totalInvoiced == 0.0) {
                                mBinding.btnPayOffRemainingMinPayment.text=getString(R.string.btn_paid)
                                mBinding.btnPayOffRemainingMinPayment.isEnabled=false
                                mBinding.btnPayOffRemainingMinPayment.isClickable=false
                                mBinding.btnPayOffRemainingMinPayment.setBackgroundResource(R.drawable.disable_button_background)
                                mBinding.btnPayOffRemainingMinPayment.setTextColor(resources.getColor(R.color.light_gray))
                                mBinding.tvRemainingMinPayment.setTextColor(resources.getColor(R.color.success_dark))
                            }else{
                                mBinding.btnPayOffRemainingMinPayment.text=getString(R.string.btn_pay_off)
                                mBinding.btnPayOffRemainingMinPayment.isEnabled=true
                                mBinding.btnPayOffRemainingMinPayment.isClickable=true
                                mBinding.btnPayOffRemainingMinPayment.setBackgroundResource(R.drawable.blue_button_background)
                                mBinding.btnPayOffRemainingMinPayment.setTextColor(resources.getColor(R.color.white))
                                mBinding.tvRemainingMinPayment.setTextColor(resources.getColor(R.color.secondary_red_error))
                            }
                        }

                        getCurrentOfficeData()
                    }

                    // Credit cards hide the installment block when there is no current customer or
                    // installments are possible. All other typed cards show it.
                    if(cardData!!.cardType!=null){
                        if((cardData!!.cardType==null || cardData!!.cardType==CardData.CardType.Credit)
                            && (ConfigBeans.getInstance().sessionManager.currentCust==null || ConfigBeans.getInstance().sessionManager.currentCust!!.isInstallmentPossible))
                            mBinding.cardViewCreditCardInstallment.visibility=View.GONE
                        else mBinding.cardViewCreditCardInstallment.visibility=View.VISIBLE
                    }

                    setUpIcons(true)
                    setUpCardsMenu()

                } else {
                     if (cardData!!.cardActiveState == "Y") {
                         // Without the activation menu entry, nothing is redrawn for an
                         // unactivated card.
                         if (mMenuList!!.contains("ACTION_CARDS_ACTIVATION")) {
                             setUpIcons(false)
                            mBinding.cardActivationBlock.visibility = View.VISIBLE
                             mBinding.clCreditCard.visibility=View.GONE
                             mBinding.clDebitCard.visibility=View.GONE
                            mBinding.tvCardNumber.setSelectedItem(cardData!!.cardMaskWithSubString)
                        }
                    }
                }
            }
            // The pay-off flag is also cleared whenever the scroll state changes, including when
            // scrolling settles.
            override fun onPageScrollStateChanged(state: Int) {
                payOffFlag = 0
            }
        })
    }

}
