/*
 * Adapts the account-picking step to IUtilityFragment, so callers read the chosen account's IBAN,
 * descriptions, currency, balance and category through one interface. paymentData supplies the
 * beneficiary account to preselect and the remitter account to hide from the list. Every getter
 * reads selectedAccount, which setSelected fills through setSelectedAccount. The title depends on
 * which payment screen the container reports.
 */
package com.alvador.fibank.ui.views.NewDesign.TabHostNewDesign.Fragments.init

import com.alvador.fibank.R
import com.alvador.fibank.data.pmt.UploadPaymentData
import com.alvador.fibank.data.query.custbal.BalCustAcc
import com.alvador.fibank.ui.pmtcommunal.common.IUtilityFragment
import com.alvador.fibank.ui.tabcont.PmtCommPayDuesFromAccContainerFragment
import com.alvador.fibank.ui.views.NewDesign.TabHostNewDesign.Fragments.AddAccStep3FromAcc

class FromAccountNewFragment : AddAccStep3FromAcc(), IUtilityFragment {

    override fun getAccountFromPaymentData(): String? = paymentData?.benAccount

    /**
     * Nothing is gathered here; the getters read the current selection on demand.
     */
    override fun collectData() {}

    /**
     * Without payment data the empty string is returned, so only a known remitter account is ever
     * hidden.
     */
    override fun excludeAccountFromList(): String = if (paymentData != null) paymentData!!.remAccount else ""

    /**
     * Only term deposits and current accounts are offered as payment sources.
     */
    override fun allowedCategories(): Array<BalCustAcc.CategoryType> = arrayOf(BalCustAcc.CategoryType.TermDeposit, BalCustAcc.CategoryType.CurrAccount)

    override fun isDataValid(): Boolean = selectedAccount != null

    override fun getIban(): String? = selectedAccount?.iban

    override fun getAcDesc(): String? = selectedAccount?.acDesc

    override fun getDescription(): String? = selectedAccount?.description

    override fun getCardMask(): String? = null

    /**
     * Throws NullPointerException when no account is selected, so callers should check isDataValid
     * first.
     */
    override fun getCurBalance(): Double = selectedAccount!!.acyBalance

    override fun getCcy(): String? = selectedAccount?.ccy

    override fun getCategoryType(): BalCustAcc.CategoryType? = selectedAccount?.categoryType

    /**
     * True marks an account source; the card fragment returns false.
     */
    override fun getType(): Boolean = true

    override fun setSelected(iban: String) {
        setSelectedAccount(iban)
    }

    override fun getLayoutId(): Int = R.layout.pmt_step2_mine_new

    /**
     * Checks run in order and the first match wins, so VIGNETTE_REQ takes precedence over a
     * ten-digit payment flag.
     */
    override fun getTitle(): String = when {
        PmtCommPayDuesFromAccContainerFragment.getScreenName() == "VIGNETTE_REQ" ->
            getString(R.string.e_vignette)
        PmtCommPayDuesFromAccContainerFragment.getScreenName() == "ROUTE_PASSES_REQ" ->
            getString(R.string.vignette_route_passes_payment)
        PmtCommPayDuesFromAccContainerFragment.getTenDigitsCodeSreenName() == "TEN_DIGIT_PAYMENT" ->
            getString(R.string.pmt_comm_main_pay_10_digit_code)
        PmtCommPayDuesFromAccContainerFragment.getScreenName() == "COMPENSATORY_FEES" ->
            getString(R.string.compensatory_fees_title)
        else ->
            getString(R.string.pmt_comm_add_acc_title)
    }

    fun returnSelectedAccount() = selectedAccount
}
