package com.alvador.fibank.ui.newDesign.dashboard.cards.view.fragment

import android.util.Log
import android.view.View
import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.data.query.CardData
import com.alvador.fibank.data.query.custbal.BalCustAcc
import com.alvador.fibank.data.server.query.QueryFactory
import com.alvador.fibank.data.server.query.SypksCustQueryCardsServ
import com.alvador.fibank.databinding.DebitCardFragmentBinding
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.newDesign.dashboard.cards.view.interface_one.RequestNewCardInterface
import com.alvador.fibank.ui.newDesign.dashboard.cards.view.interface_one.VirtualCardBottomSheetInterface
import com.alvador.fibank.ui.pmt.service.OnDocAuthFailListener
import com.alvador.fibank.ui.pmt.service.OnDocAuthSuccessListener
import com.alvador.fibank.util.FibUtilities

open class CardFragment : FibFragment(), OnDocAuthFailListener, OnDocAuthSuccessListener, RequestNewCardInterface,
    VirtualCardBottomSheetInterface {

    /**
     * This holds the account whose IBAN matched the first card in the latest card list.
     */
    private var accountRelatedToCard: BalCustAcc? = null
    private var isLoaderShown = false
    private var listData: Array<CardData>? = null
    private lateinit var mBinding: DebitCardFragmentBinding
    private var payOffFlag = 0
    /**
     * This starts as an empty list. It is checked for "ACTION_CARDS_ACTIVATION" before the
     * activation block is shown.
     */
    private var mMenuList: ArrayList<String>? = ArrayList()

    /*
     * Receives the card list and fills the card, account and payment views from the first card.
     */
    private inner class RequestCardsListener : BaseRequestListener<Array<SypksCustQueryCardsServ>>() {

        override fun onRequestSuccess(result: Array<SypksCustQueryCardsServ>) {
            super.onRequestSuccess(result, true)
            // The loader is dismissed before the try block, so it is closed even if filling the
            // views throws.
            dismissLoader()
            try {
                // On an empty result, listData is not cleared and keeps whatever it held before.
                // INVISIBLE keeps the space of the card views, so the layout does not collapse.
                if (result.isEmpty()) {
                    mBinding.flCards.visibility = View.INVISIBLE
                    mBinding.dotsIndicator.setVisibility(View.INVISIBLE)
                    mBinding.ivNoCards.visibility = View.VISIBLE
                    mBinding.tvLblNoCards.visibility = View.VISIBLE
                    mBinding.ivAddCard.visibility = View.GONE
                    mBinding.ivAddCardEmpty.visibility = View.VISIBLE
                    mBinding.constraintLayoutOne.visibility = View.INVISIBLE
                } else {
                    // The first converted card drives all the detail views filled below.
                    listData = QueryFactory.create(result)
                    mBinding.flCards.visibility = View.VISIBLE
                    mBinding.ivNoCards.visibility = View.GONE
                    mBinding.tvLblNoCards.visibility = View.GONE
                    mBinding.ivAddCardEmpty.visibility = View.GONE
                    mBinding.llCardOptions.visibility = View.VISIBLE
                    mBinding.ivAddCard.visibility = View.VISIBLE
                    // The loop does not stop at the first match, so if several accounts share the
                    // IBAN, the last one wins. When nothing matches, accountRelatedToCard keeps
                    // its earlier value.
                    if (ConfigBeans.getInstance().sessionManager.accountsList != null && ConfigBeans.getInstance().sessionManager.accountsList.acc != null) {
                        for (acc in ConfigBeans.getInstance().sessionManager.accountsList.acc) {
                            // Only the first card is linked to an account here. The other cards
                            // are left as QueryFactory built them.
                            if (acc.iban == listData!![0].ibanAcNo) {
                                listData!![0].accInfo = acc
                                accountRelatedToCard = acc
                            }
                        }
                    }
                    setupCarousel()
                    loadInfo()
                    // The flag is reset after the carousel and info are set up, whatever the card
                    // state turns out to be.
                    isLoaderShown = false
                    // The detail views are filled only for position 0. For any other position,
                    // only the dots indicator below is updated.
                    if (cardPosition == 0) {
                        cardData = listData!![0]
                        // Each time the first card is shown, the pay-off flag is reset to 0.
                        payOffFlag = 0
                        val notAvailable = getString(R.string.not_available)
                        if (cardPosition == 0) {
                            mBinding.ivAddCard.visibility = View.VISIBLE
                        } else {
                            mBinding.ivAddCard.visibility = View.GONE
                        }

                        // Only "N" and "Y" are handled. Any other state leaves the detail and
                        // activation views as they were.
                        if (listData!![0].cardActiveState == "N") {
                            setCardFreezeUnfreezeStatus(listData!![0].cardStateCategory.toString())
                            setUpCardsMenu()
                            mBinding.cardActivationBlock.visibility = View.GONE
                            if (listData!![0].cardType == CardData.CardType.Debit) {
                                mBinding.clDebitCard.visibility = View.VISIBLE
                                mBinding.clCreditCard.visibility = View.GONE
                                if (listData!![0].isInstant) {
                                    mBinding.ivDebitCard.setImageResource(R.drawable.ic_instant_card_blue_border_background)
                                } else {
                                    mBinding.ivDebitCard.setImageResource(R.drawable.ic_debit_card_blue_border_background)
                                }
                                // The description is used only when the pseudonym is null. An
                                // empty pseudonym is shown as it is.
                                var cardPseudo = listData!![0].pseudonym
                                if (cardPseudo == null) {
                                    cardPseudo = listData!![0].cardDescr
                                }
                                mBinding.tvLblDebitCard.text = cardPseudo
                                // Although the card's own balance and currency are shown, they
                                // appear only when a matching account was found. Otherwise the
                                // "not available" text is used.
                                if (listData!![0].accInfo != null) {
                                    mBinding.tvLblDebitAmount.text = getString(R.string.amount_ccy,
                                        FibUtilities.ndGetAccountingFormat(listData!![0].acyAvlBalance), listData!![0].accountCcy)
                                } else {
                                    mBinding.tvLblDebitAmount.text = notAvailable
                                }
                                mBinding.tvLblDebitCardNumber.text = listData!![0].ibanAcNo.toString()
                                // Office data is fetched only for debit and credit cards. A card
                                // of any other type skips it.
                                getCurrentOfficeData()

                            } else if (listData!![0].cardType == CardData.CardType.Credit) {

                                mBinding.clDebitCard.visibility = View.GONE
                                mBinding.clCreditCard.visibility = View.VISIBLE

                                if (listData!![0].isInstant) {
                                    mBinding.ivCreditCard.setImageResource(R.drawable.ic_instant_card_blue_border_background)
                                } else {
                                    mBinding.ivCreditCard.setImageResource(R.drawable.ic_debit_card_blue_border_background)
                                }
                                var cardPseudo = listData!![0].pseudonym
                                if (cardPseudo == null) {
                                    cardPseudo = listData!![0].cardDescr
                                }
                                mBinding.tvLblCreditCard.text = cardPseudo
                                mBinding.tvLblCreditCardNumber.text = listData!![0].ibanAcNo.toString()
                                if (listData!![0].accInfo != null) {
                                    mBinding.tvLblCreditAmount.text = getString(R.string.amount_ccy,
                                        FibUtilities.ndGetAccountingFormat(listData!![0].acyAvlBalance), listData!![0].accountCcy)
                                    // The credit limit comes from the matched account, which is
                                    // why it shares the same null check as the balance.
                                    mBinding.tvCreditLimit.text = getString(R.string.amount_ccy,
                                        FibUtilities.ndGetAccountingFormat(listData!![0].accInfo.todLimit), listData!![0].accountCcy)
                                } else {
                                    mBinding.tvLblCreditAmount.text = notAvailable
                                    mBinding.tvCreditLimit.text = notAvailable
                                }
                                mBinding.tvRemainingMinPayment.text = getString(R.string.amount_ccy,
                                    FibUtilities.ndGetAccountingFormat(listData!![0].totalInvoiced), listData!![0].accountCcy)
                                mBinding.tvRemainingFullPayment.text = getString(R.string.amount_ccy,
                                    FibUtilities.ndGetAccountingFormat(listData!![0].totalOutstanding), listData!![0].accountCcy)
                                mBinding.tvMinimumRepayment.text = getString(R.string.amount_ccy,
                                    FibUtilities.ndGetAccountingFormat(listData!![0].totalInvoicedPer), listData!![0].accountCcy)
                                // Only the exact value "Y" shows the calculating text. Anything
                                // else shows totalOutstandingPer.
                                if (listData!![0].isCalculating.equals("Y")) {
                                    mBinding.tvAmountToFullRepayment.text = getString(R.string.card_open_calculating)
                                } else {
                                    mBinding.tvAmountToFullRepayment.text = getString(R.string.amount_ccy,
                                        FibUtilities.ndGetAccountingFormat(listData!![0].totalOutstandingPer), listData!![0].accountCcy)
                                }
                                // Both ends of the period are formatted as a day and month and
                                // inserted into the period string.
                                mBinding.tvStatementPeriod.text = String.format(getString(R.string.new_card_open_period),
                                    FibUtilities.dateToDateAndMonth(listData!![0].fromDate),
                                    FibUtilities.dateToDateAndMonth(listData!![0].toDate))
                                // When there is no due date, the field keeps its previous text.
                                if (listData!![0].dueDate != null) {
                                    mBinding.tvRepaymentDueDate.text = FibUtilities.dateToShortDate(listData!![0].dueDate)
                                }

                                // Amounts are compared exactly with 0.0, so any non-zero remainder
                                // such as 0.01 still counts as unpaid. When both amounts are zero,
                                // both buttons read "paid" and both amounts turn dark blue. When
                                // only one is zero, its amount turns green instead.
                                if (listData!![0].totalOutstanding == 0.0 && listData!![0].totalInvoiced == 0.0) {
                                    mBinding.btnPayOffRemainingMinPayment.text = getString(R.string.btn_paid)
                                    mBinding.btnPayOffRemainingMinPayment.isEnabled = false
                                    mBinding.btnPayOffRemainingMinPayment.isClickable = false
                                    mBinding.btnPayOffRemainingMinPayment.setBackgroundResource(R.drawable.disable_button_background)
                                    mBinding.btnPayOffRemainingMinPayment.setTextColor(resources.getColor(R.color.light_gray))
                                    mBinding.tvRemainingMinPayment.setTextColor(resources.getColor(R.color.primary_dark_blue))

                                    mBinding.btnPayOffRemainingFullPayment.text = getString(R.string.btn_paid)
                                    mBinding.btnPayOffRemainingFullPayment.isEnabled = false
                                    mBinding.btnPayOffRemainingFullPayment.isClickable = false
                                    mBinding.btnPayOffRemainingFullPayment.setBackgroundResource(R.drawable.disable_button_background)
                                    mBinding.btnPayOffRemainingFullPayment.setTextColor(resources.getColor(R.color.light_gray))
                                    mBinding.tvRemainingFullPayment.setTextColor(resources.getColor(R.color.primary_dark_blue))
                                } else {
                                    if (listData!![0].totalOutstanding != 0.0 && listData!![0].totalInvoiced != 0.0) {
                                        mBinding.btnPayOffRemainingMinPayment.text = getString(R.string.btn_pay_off)
                                        mBinding.btnPayOffRemainingMinPayment.isEnabled = true
                                        mBinding.btnPayOffRemainingMinPayment.isClickable = true
                                        // The minimum payment uses the filled blue button with
                                        // white text, while the full payment uses the bordered
                                        // style.
                                        mBinding.btnPayOffRemainingMinPayment.setBackgroundResource(R.drawable.blue_button_background)
                                        mBinding.btnPayOffRemainingMinPayment.setTextColor(resources.getColor(R.color.white))
                                        mBinding.tvRemainingMinPayment.setTextColor(resources.getColor(R.color.secondary_red_error))

                                        mBinding.btnPayOffRemainingFullPayment.text = getString(R.string.btn_pay_off)
                                        mBinding.btnPayOffRemainingFullPayment.isEnabled = true
                                        mBinding.btnPayOffRemainingFullPayment.isClickable = true
                                        mBinding.btnPayOffRemainingFullPayment.setBackgroundResource(R.drawable.btn_blue_border_background)
                                        mBinding.btnPayOffRemainingFullPayment.setTextColor(resources.getColor(R.color.primary_dark_blue))
                                        mBinding.tvRemainingFullPayment.setTextColor(resources.getColor(R.color.secondary_red_error))

                                    } else if (listData!![0].totalOutstanding == 0.0 && listData!![0].totalInvoiced == 0.0) {
                                    } else if (listData!![0].totalOutstanding == 0.0) {

                                        mBinding.btnPayOffRemainingFullPayment.text = getString(R.string.btn_paid)
                                        mBinding.btnPayOffRemainingFullPayment.isEnabled = false
                                        mBinding.btnPayOffRemainingFullPayment.isClickable = false
                                        mBinding.btnPayOffRemainingFullPayment.setBackgroundResource(R.drawable.disable_button_background)
                                        mBinding.btnPayOffRemainingFullPayment.setTextColor(resources.getColor(R.color.light_gray))
                                        mBinding.tvRemainingFullPayment.setTextColor(resources.getColor(R.color.success_dark))

                                    } else {
                                        mBinding.btnPayOffRemainingFullPayment.text = getString(R.string.btn_pay_off)
                                        mBinding.btnPayOffRemainingFullPayment.isEnabled = true
                                        mBinding.btnPayOffRemainingFullPayment.isClickable = true
                                        mBinding.btnPayOffRemainingFullPayment.setBackgroundResource(R.drawable.btn_blue_border_background)
                                        mBinding.btnPayOffRemainingFullPayment.setTextColor(resources.getColor(R.color.primary_dark_blue))
                                        mBinding.tvRemainingFullPayment.setTextColor(resources.getColor(R.color.secondary_red_error))
                                    }

                                    // This check runs for every case except both amounts being
                                    // zero, so it sets the minimum-payment button even after the
                                    // both-non-zero branch above has set it. Example: outstanding
                                    // 120.0 with invoiced 0.0 gives "pay off" on the full payment
                                    // and "paid" in green on the minimum payment.
                                    if (listData!![0].totalInvoiced == 0.0) {
                                        mBinding.btnPayOffRemainingMinPayment.text = getString(R.string.btn_paid)
                                        mBinding.btnPayOffRemainingMinPayment.isEnabled = false
                                        mBinding.btnPayOffRemainingMinPayment.isClickable = false
                                        mBinding.btnPayOffRemainingMinPayment.setBackgroundResource(R.drawable.disable_button_background)
                                        mBinding.btnPayOffRemainingMinPayment.setTextColor(resources.getColor(R.color.light_gray))
                                        mBinding.tvRemainingMinPayment.setTextColor(resources.getColor(R.color.success_dark))

                                    } else {
                                        mBinding.btnPayOffRemainingMinPayment.text = getString(R.string.btn_pay_off)
                                        mBinding.btnPayOffRemainingMinPayment.isEnabled = true
                                        mBinding.btnPayOffRemainingMinPayment.isClickable = true
                                        mBinding.btnPayOffRemainingMinPayment.setBackgroundResource(R.drawable.blue_button_background)
                                        mBinding.btnPayOffRemainingMinPayment.setTextColor(resources.getColor(R.color.white))
                                        mBinding.tvRemainingMinPayment.setTextColor(resources.getColor(R.color.secondary_red_error))

                                    }
                                }
                                getCurrentOfficeData()
                            }
                            // A card with a null type leaves the installment block's visibility as
                            // it was.
                            if (listData!![0].cardType != null) {
                                // The installment block is hidden only for credit cards of customers that may use installments
                                if ((listData!![0].cardType == null || listData!![0].cardType == CardData.CardType.Credit) &&
                                    (ConfigBeans.getInstance().sessionManager.currentCust == null || ConfigBeans.getInstance().sessionManager.currentCust.isInstallmentPossible)) {

                                    // A null current customer is treated the same as one that
                                    // allows installments, so the block stays hidden.
                                    mBinding.cardViewCreditCardInstallment.visibility = View.GONE

                                } else {

                                    mBinding.cardViewCreditCardInstallment.visibility = View.VISIBLE

                                }
                            }
                        } else if (listData!![0].cardActiveState == "Y") {
                            // The activation block is shown only when the menu list contains this
                            // action. Otherwise the views stay unchanged for a "Y" card.
                            if (mMenuList!!.contains("ACTION_CARDS_ACTIVATION")) {
                                setUpIcons(false)
                                mBinding.cardActivationBlock.visibility = View.VISIBLE
                                mBinding.clCreditCard.visibility = View.GONE
                                mBinding.clDebitCard.visibility = View.GONE
                                // cardData was set to the first card just above, so the forced
                                // unwrap holds here.
                                mBinding.tvCardNumber.setSelectedItem(cardData!!.cardMaskWithSubString)
                            }
                        }
                    }
                    // This runs for every non-empty result, whatever the card position. With a
                    // single card there is nothing to page through.
                    if (listData!!.size == 1) {
                        mBinding.dotsIndicator.visibility = View.GONE
                    } else {
                        mBinding.dotsIndicator.visibility = View.VISIBLE
                    }
                }
            } catch (err: Exception) {
                // Only the message is logged and the exception is swallowed. Any views set before
                // the failure keep their new state.
                Log.i("DEBIT_CARD_FRAGMENT_TAG", err.message.toString())
            }
        }
    }
}
