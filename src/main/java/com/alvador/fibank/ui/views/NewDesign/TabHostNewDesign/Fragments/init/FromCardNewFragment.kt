package com.alvador.fibank.ui.views.NewDesign.TabHostNewDesign.Fragments.init

import com.alvador.fibank.R
import com.alvador.fibank.data.query.CardData
import com.alvador.fibank.data.query.custbal.BalCustAcc
import com.alvador.fibank.ui.pmtcommunal.common.IUtilityFragment
import com.alvador.fibank.ui.tabcont.PmtCommPayDuesFromAccContainerFragment
import com.alvador.fibank.ui.views.NewDesign.TabHostNewDesign.Fragments.AddAccStep3FromCard

class FromCardNewFragment : AddAccStep3FromCard(), IUtilityFragment {
    /**
     * False marks a card source; the account fragment returns true.
     */
    override fun getType(): Boolean = false

    override fun getCategoryType(): BalCustAcc.CategoryType? = null

    /**
     * The card reference is returned through the IBAN slot of the shared interface.
     */
    override fun getIban(): String? = selectedAccount?.cardRef

    override fun getAcDesc(): String? = selectedAccount?.cardDescr

    override fun getDescription(): String? = selectedAccount?.cardDescr

    override fun getCardMask(): String? = selectedAccount?.cardMask

    /**
     * Reports the card's minBal as the balance, or 0.0 when no card is selected or minBal is null.
     */
    override fun getCurBalance(): Double = if (selectedAccount?.minBal != null) selectedAccount!!.minBal else 0.0

    override fun getCcy(): String? = selectedAccount?.accountCcy

    override fun isDataValid(): Boolean = selectedAccount != null

    override fun setSelected(cardRef: String) {
        setSelectedCard(cardRef)
    }

    override fun getLayoutId(): Int = R.layout.pmt_step2_mine_new

    /**
     * Same title order as the account fragment: vignette and route-pass screen names override the
     * ten-digit flag.
     */
    override fun getTitle(): String = when {
        PmtCommPayDuesFromAccContainerFragment.screenName == "VIGNETTE_REQ" ->
            getString(R.string.e_vignette)
        PmtCommPayDuesFromAccContainerFragment.screenName == "ROUTE_PASSES_REQ" ->
            getString(R.string.vignette_route_passes_payment)
        PmtCommPayDuesFromAccContainerFragment.tenDigitsCodeSreenName == "TEN_DIGIT_PAYMENT" ->
            getString(R.string.pmt_comm_main_pay_10_digit_code)
        PmtCommPayDuesFromAccContainerFragment.screenName == "COMPENSATORY_FEES" ->
            getString(R.string.compensatory_fees_title)
        else ->
            getString(R.string.pmt_comm_add_acc_title)
    }
}
