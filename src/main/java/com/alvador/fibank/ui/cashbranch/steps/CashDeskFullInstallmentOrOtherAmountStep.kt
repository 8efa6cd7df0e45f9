/*
 * Runs one step of a cash-desk request in which the user picks the full amount, the minimum amount
 * or another amount, then moves on to CashDeskAmountAndNarrativeStep. onCreateView reads the
 * shared request form and any preset amount and currency from the arguments, sends a card-info
 * request, then wires the three rows and shows the preset full amount. When the card response
 * succeeds, the listener picks the matching card, enables, dims or hides rows, and fills the full
 * and minimum sums from the card totals. Each row click writes an amount and currency into the
 * form before switching to the next step.
 */
package com.alvador.fibank.ui.cashbranch.steps

import android.app.AlertDialog
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.alvador.fibank.R
import com.alvador.fibank.data.query.CardData
import com.alvador.fibank.data.server.query.QueryFactory
import com.alvador.fibank.data.server.query.SypksCustQueryCardsServ
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.CardInfoForCustRequest
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.cashbranch.adapters.CashBranchCcyAdapter
import com.alvador.fibank.ui.cashbranch.bindingModel.CashDeskUserRequestForm
import com.alvador.fibank.ui.cashbranch.util.CashBranchDataProvider
import com.alvador.fibank.ui.cashbranch.util.CashDeskScreenType
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.google.android.material.bottomnavigation.BottomNavigationView

class CashDeskFullInstallmentOrOtherAmountStep : FibFragment(), AdapterView.OnItemClickListener,
    View.OnClickListener, CashBranchCcyAdapter.ItemClickListener {
    /**
     * Set only in loadInitData from the "reqModel" argument, so it must not be read before
     * onCreateView has run; the click handlers change its amount and ccy in place.
     */
    private lateinit var userForm: CashDeskUserRequestForm

    /**
     * For the credit-card deposit screen, the preset amount and currency are replaced by the card
     * totals; the min pair is filled only from a card.
     */
    private var accountAmount: String? = null
    private var minAccountAmount: String? = null

    private var accountCurrency: String? = null
    private var minAccountCurrency: String? = null

    /**
     * Default reason sent as "reason" by the full and minimum rows; the other-amount row does not
     * send it.
     */
    private var narrative: String? = null
    /**
     * Holds the single card whose account matched, or null until a response has matched one.
     */
    private var cardList: CardData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        narrative = getString(R.string.credit_deposit_default_reason)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.cash_desk_full_installment_or_other_amount_step_view,
            container,
            false
        )
        // loadInitData runs before the request and before bindViews because both the listener and
        // bindViews read userForm.
        val cardRequestListener = CardRequestListener()
        loadInitData(view)
        RestManager.execute(CardInfoForCustRequest(), cardRequestListener)
        bindViews(view)

        return view
    }


    /**
     * ListenerFor CardRequest
     */
    private inner class CardRequestListener :
        BaseRequestListener<Array<SypksCustQueryCardsServ>>(activity, null) {
        override fun onRequestSuccess(result: Array<SypksCustQueryCardsServ>) {
            super.onRequestSuccess(result, false)
            val data = QueryFactory.create(result)
            // For each returned card, its cardAccount is compared with custAcNo of the first
            // record filtered for the credit-card deposit screen; if that filter gives null or
            // empty, no card is chosen. If two cards share that account, the later one in the list
            // is kept.
            for (cards in data) {
                if (!CashBranchDataProvider.filterDataByScreen(
                        CashDeskScreenType.DEPOSIT_ON_CREDIT_CARD_SCREEN
                    ).isNullOrEmpty()
                ) {
                    val accAccNumber =
                        CashBranchDataProvider.filterDataByScreen(CashDeskScreenType.DEPOSIT_ON_CREDIT_CARD_SCREEN)?.get(0)?.custAcNo
                    val cardAccNumber: String? = cards.cardAccount
                    val selectedCardAccNumber =
                        CashBranchDataProvider.filterDataByScreen(CashDeskScreenType.DEPOSIT_ON_CREDIT_CARD_SCREEN)?.get(0)?.custAcNo
                    if (cardAccNumber == selectedCardAccNumber) {
                        cardList = cards

                    }
                }
            }

            // Fragment.getView is null once the view is destroyed, so the UI updates are skipped
            // then; rows are enabled or dimmed before the card sums are filled.
            if (view != null) {
                tryHideMinPayment(view!!)
            }
            if (userForm.screen === CashDeskScreenType.DEPOSIT_ON_CREDIT_CARD_SCREEN) {
                if (view != null) {
                    setValuesToCreditCardItems(view!!)
                }

            }
            cardList
        }

    }

    private fun loadInitData(view: View) {
        // The double-bang casts throw if the arguments or "reqModel" are missing; accountNo falls
        // back to "account_no" only when the form has none.
        userForm = arguments!!.getParcelable<Parcelable>("reqModel")!! as CashDeskUserRequestForm
        if (userForm.accountNo == null) {
            userForm.accountNo = arguments!!.getString("account_no")
        }
        accountAmount = arguments!!.getString("account_amount", null)
        accountCurrency = arguments!!.getString("account_currency", null)
        // Rows stay unclickable on the credit-card screen until card data arrives and
        // tryHideMinPayment decides on them.
        if (userForm.screen === CashDeskScreenType.DEPOSIT_ON_CREDIT_CARD_SCREEN) {
            view.findViewById<View>(R.id.min_payment_relative_layout).isClickable = false
            view.findViewById<View>(R.id.full_payment_relative_layout).isClickable = false
        }
    }

    private fun bindViews(view: View) {
        setClickListeners(view)
        // Repeated after setClickListeners because View.setOnClickListener makes a view clickable
        // again.
        if (userForm.screen === CashDeskScreenType.DEPOSIT_ON_CREDIT_CARD_SCREEN) {
            view.findViewById<View>(R.id.min_payment_relative_layout).isClickable = false
            view.findViewById<View>(R.id.full_payment_relative_layout).isClickable = false
        }
        setValuesToItems(view)
    }

    private fun setClickListeners(view: View) {
        // Built once, so "reqModel" is the same form object that setDataToModel later changes; the
        // next step sees the amount chosen at click time.
        val nextStepParams = Bundle()
        nextStepParams.putParcelable("reqModel", userForm)
        view.findViewById<View>(R.id.full_payment_relative_layout).setOnClickListener {
            nextStepParams.putString("reason", narrative)
            nextStepParams.putString("account_currency", accountCurrency)
            setDataToModel(accountAmount, accountCurrency)
            switchFragments(nextStepParams)
        }

        view.findViewById<View>(R.id.min_payment_relative_layout).setOnClickListener {
            nextStepParams.putString("reason", narrative)
            nextStepParams.putString("account_currency", accountCurrency)
            // The model gets the minimum currency, while "account_currency" still carries
            // accountCurrency; on the credit-card screen both come from the card's accountCcy.
            setDataToModel(minAccountAmount, minAccountCurrency)
            switchFragments(nextStepParams)
        }

        // Clears the amount and currency and flags "other_payment" so the next step asks for an
        // amount.
        view.findViewById<View>(R.id.other_payment_relative_layout).setOnClickListener {
            nextStepParams.putBoolean("other_payment", true)
            nextStepParams.putString("account_currency", accountCurrency)
            setDataToModel(null, null)
            switchFragments(nextStepParams)
        }
    }

    private fun setDataToModel(acc: String?, ccy: String?) {
        userForm.amount = acc
        userForm.ccy = ccy
    }

    /**
     * Replaces the content through FibFragment's switchContentListener, using the class name as
     * the tag.
     */
    private fun switchFragments(nextStepParams: Bundle) {
        switchContentListener.switchContent(
            CashDeskAmountAndNarrativeStep().apply {
                arguments = nextStepParams
            },
            true,
            CashDeskAmountAndNarrativeStep::class.java.name
        )
    }


    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {}

    override fun onClick(view: View) {}

    private fun setValuesToItems(view: View) {
        // The full sum is shown only when both the amount and the currency came in the arguments;
        // otherwise the fields keep the layout's visibility.
        if (accountAmount != null && accountCurrency != null) {
            val fullPaymentValue = view.findViewById<TextView>(R.id.full_payment_sum)
            fullPaymentValue.visibility = View.VISIBLE
            fullPaymentValue.text = accountAmount
            val fullPaymentCcy = view.findViewById<TextView>(R.id.full_payment_currency)
            fullPaymentCcy.visibility = View.VISIBLE
            fullPaymentCcy.text = accountCurrency
        }


    }

    /**
     * Stores the totals as strings so the row clicks send them: totalOutstanding feeds the full
     * row and totalInvoiced the minimum row. If accountCcy is null, the method returns right after
     * showing the full sum, leaving its currency and the whole minimum row unset.
     */
    private fun setValuesToCreditCardItems(view: View) {
        if (cardList == null) {
            return
        } else {
            accountAmount = cardList?.totalOutstanding.toString()
            val fullPaymentValue = view.findViewById<TextView>(R.id.full_payment_sum)
            fullPaymentValue.visibility = View.VISIBLE
            fullPaymentValue.text = cardList?.totalOutstanding.toString()
            accountCurrency = cardList?.accountCcy ?: return
            val fullPaymentCcy = view.findViewById<TextView>(R.id.full_payment_currency)
            fullPaymentCcy.visibility = View.VISIBLE
            fullPaymentCcy.text = cardList?.accountCcy
            minAccountAmount = cardList?.totalInvoiced.toString()
            val minimalPaymentValue = view.findViewById<TextView>(R.id.min_payment_sum)
            minimalPaymentValue.visibility = View.VISIBLE
            minimalPaymentValue.text = cardList?.totalInvoiced.toString()
            minAccountCurrency = cardList?.accountCcy ?: return
            val minimalPaymentCcy = view.findViewById<TextView>(R.id.min_payment_currency)
            minimalPaymentCcy.visibility = View.VISIBLE
            minimalPaymentCcy.text = cardList?.accountCcy
        }
    }

    /**
     * On the credit-card screen a zero total dims its row and makes a tap show a warning, while a
     * nonzero total makes the row clickable again. For example, with totalOutstanding 0.0 and
     * totalInvoiced 25.0, the full row shows the popup and the minimum row proceeds. With no
     * matching card, both rows stay unclickable. On the loan screen the minimum row is hidden, and
     * other screens are left unchanged.
     */
    private fun tryHideMinPayment(view: View) {
        if (userForm.screen === CashDeskScreenType.DEPOSIT_ON_CREDIT_CARD_SCREEN) {
            if (cardList == null) {
            } else {
                if(cardList!!.totalOutstanding==0.0){
                    setEnabledAndAlfaForLayout(view,R.id.full_payment_relative_layout)
                }else{
                    view.findViewById<View>(R.id.full_payment_relative_layout).isClickable = true

                }
                if(cardList!!.totalInvoiced==0.0){
                    setEnabledAndAlfaForLayout(view,R.id.min_payment_relative_layout)

                }else{
                    view.findViewById<View>(R.id.min_payment_relative_layout).isClickable = true

                }
            }
        }else if (userForm.screen === CashDeskScreenType.DEPOSIT_AT_CASH_DESK_LOAN_SCREEN){
            view.findViewById<View>(R.id.min_payment_relative_layout).visibility = View.GONE
        }
    }

    private fun setEnabledAndAlfaForLayout(view: View, id: Int) {
        // Setting a listener makes the row clickable again, so a tap opens the popup instead of
        // going to the next step; alpha 0.5 marks the row as inactive.
        view.findViewById<RelativeLayout>(id).setOnClickListener { showPopUp(view) }
        view.findViewById<RelativeLayout>(id).alpha = 0.5F
    }

    /**
     * The OK button only dismisses the dialog; the message view is looked up after show() so that
     * the dialog's views exist before it is centered.
     */
    private fun showPopUp(view: View) {
        val textAlert = AlertDialog.Builder(activity)
            .setTitle(getString(R.string.warning))
            .setMessage(getString(R.string.obligation_extinguished))
            .setPositiveButton(android.R.string.ok
            ) { dialog, which ->

            }.show()
        val messageText = textAlert.findViewById<TextView>(android.R.id.message)
        messageText.gravity = Gravity.CENTER
    }
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the next step restores this step's header.
        setUpToolbar()
    }
    /**
     * Old-design screens take their title from CashDeskScreenType.getScreenTitle, while migrated
     * ones use the parent's title and set the header in setUpToolbar.
     */
    override fun getTitle(): String =
        if (notMigratedToNewDesign()) {
            getString(CashDeskScreenType.getScreenTitle(userForm.screen))
        } else super.getTitle()
    override fun onCurrencyItemClick(view: View, position: Int) {

    }

    private fun setUpToolbar() {
        // Only under MainActivityNewDesign, the bottom menu, top wrapper, account list title and
        // send icon are hidden, and the header and back arrow are shown; the arrow runs the
        // activity's back handling.
        if (activity is MainActivityNewDesign) {
            activity?.findViewById<BottomNavigationView>(R.id.bottom_menu_new_design)
                ?.visibility =
                View.GONE
            activity?.findViewById<ConstraintLayout>(R.id.top_wrapper_new_design)?.visibility =
                View.GONE
            activity?.findViewById<ConstraintLayout>(R.id.constraint_header)?.visibility =
                View.VISIBLE
            activity?.findViewById<TextView>(R.id.tv_accounts_new_design_list)?.visibility =
                View.GONE
            activity?.findViewById<ImageView>(R.id.iv_back_arrow_new_design_transaction)?.visibility =
                View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.header_text).visibility = View.VISIBLE
            requireActivity().findViewById<ImageView>(R.id.mock_send_iv).apply { visibility = View.GONE }
            requireActivity().findViewById<ImageView>(R.id.iv_back_arrow_new_design_transaction).setOnClickListener {
                requireActivity().onBackPressed()
            }
            val headerTitle = requireActivity().findViewById<TextView>(R.id.header_text)
            headerTitle.text = getString(getScreenTitle(userForm.screen))
        }
    }

    /**
     * Maps four screen types to short titles; any other type, including the loan screens, gets the
     * loan-deposit title. For example, WITHDRAW_OVER_5000_SCREEN gives the short
     * request-for-withdrawal title.
     */
    fun getScreenTitle(screenType: CashDeskScreenType): Int {
        return when(screenType) {
            CashDeskScreenType.DEPOSIT_AT_CASH_DESK_SCREEN -> R.string.cash_desk_deposit_at_cash_desk
            CashDeskScreenType.WITHDRAW_UP_TO_5000_SCREEN -> R.string.cash_desk_withdrawal_at_cash_desk_short
            CashDeskScreenType.WITHDRAW_OVER_5000_SCREEN -> R.string.cash_desk_request_for_withdrawal_at_cash_desk_short
            CashDeskScreenType.DEPOSIT_ON_CREDIT_CARD_SCREEN -> R.string.cash_desk_deposit_at_cash_desk_on_cCard_short
            else -> R.string.cash_desk_deposit_at_cash_desk_on_loan
        }
    }

}
