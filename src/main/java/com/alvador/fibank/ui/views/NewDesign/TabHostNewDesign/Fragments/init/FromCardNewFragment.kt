/*
 * Card counterpart of the account fragment, exposing the selected card through IUtilityFragment.
 * The IBAN getter yields the card reference, and both description getters yield cardDescr.
 * getCategoryType returns null and getType returns false, so callers can tell a card source from
 * an account source. setSelected passes the card reference to setSelectedCard.
 */
package com.alvador.fibank.ui.views.NewDesign.TabHostNewDesign.Fragments.init

import com.alvador.fibank.R
import com.alvador.fibank.data.query.CardData
import com.alvador.fibank.data.query.custbal.BalCustAcc
import com.alvador.fibank.ui.pmtcommunal.common.IUtilityFragment
import com.alvador.fibank.ui.tabcont.PmtCommPayDuesFromAccContainerFragment
import com.alvador.fibank.ui.views.NewDesign.TabHostNewDesign.Fragments.AddAccStep3FromCard

class FromCardNewFragment : AddAccStep3FromCard(), IUtilityFragment {
    override fun getType(): Boolean = false

    override fun getCategoryType(): BalCustAcc.CategoryType? = null

    override fun getIban(): String? = getSelectedAccount()?.cardRef

    override fun getAcDesc(): String? = getSelectedAccount()?.cardDescr

    override fun getDescription(): String? = getSelectedAccount()?.cardDescr

    override fun getCardMask(): String? = getSelectedAccount()?.cardMask

    /**
     * Reports minBal as the balance and falls back to 0.0 when no card is selected or minBal is
     * null, so unlike the account fragment it does not throw.
     */
    override fun getCurBalance(): Double = if (getSelectedAccount()?.minBal != null) getSelectedAccount()!!.minBal else 0.0

    override fun getCcy(): String? = getSelectedAccount()?.accountCcy

    override fun isDataValid(): Boolean = getSelectedAccount() != null

    override fun setSelected(cardRef: String) {
        setSelectedCard(cardRef)
    }

    override fun getLayoutId(): Int = R.layout.pmt_step2_mine_new

    /**
     * Same order of screen checks as the account fragment, so both titles match.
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
}
