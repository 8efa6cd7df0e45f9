/*
 * Collects a user's debit-card application choices into the shared mutable model and checks them
 * for completeness. Each on* callback only overwrites one model field. Nothing is checked until
 * validate() runs, and validate() reports the first gap it finds. Back navigation is handed
 * straight to the view.
 */
package com.alvador.fibank.ui.virtualCard.debit

import com.alvador.fibank.ui.virtualCard.debit.IDebitCardApplicationContract.IDebitCardApplicationPresenter
import com.alvador.fibank.ui.virtualCard.debit.IDebitCardApplicationContract.IDebitCardApplicationView
import com.alvador.fibank.ui.virtualCard.debit.application.DebitCardApplicationModel
import com.alvador.fibank.ui.virtualCard.debit.application.DebitCardApplicationModel.AccountType
import com.alvador.fibank.ui.virtualCard.debit.application.DebitCardApplicationModel.CardType
import com.alvador.fibank.ui.virtualCard.debit.application.DebitCardApplicationModel.Currency
import com.alvador.fibank.ui.virtualCard.debit.application.DebitCardApplicationModel.ErrorType

class DebitCardApplicationPresenter(
    var model: DebitCardApplicationModel,
    val view: IDebitCardApplicationView
) : IDebitCardApplicationPresenter {

    override fun onCardTypeChosen(cardType: CardType) {
        model.cardType = cardType
    }

    override fun onCurrencyChosen(currency: Currency) {
        model.currency = currency
    }

    override fun onAccountTypeSelected(accountType: AccountType?) {
        model.accountType = accountType
    }

    /**
     * A null value clears a previously selected account.
     */
    override fun onAccountSelected(iban: String?) {
        model.iban = iban
    }

    override fun onKeywordChanged(keyword: String) {
        model.keyword = keyword
    }

    override fun onBack() {
        view.onBack()
    }

    /**
     * Checks run in order and only the first failure is returned; for example, account type E with
     * no iban and an empty keyword yields MISSING_ACCOUNT, not KEYWORD. Currency is required only
     * for N and iban only for E; other account types go straight to the keyword check.
     */
    override fun validate(): ErrorType? {
        val error: ErrorType? = when {
            model.cardType == null -> ErrorType.CARD_TYPE
            model.accountType == null -> ErrorType.MISSING_ACCOUNT_TYPE
            model.accountType == AccountType.N && model.currency == null -> ErrorType.CURRENCY
            model.accountType == AccountType.E && model.iban == null -> ErrorType.MISSING_ACCOUNT
            model.keyword.isNullOrEmpty() -> ErrorType.KEYWORD
            else -> null
        }

        return error
    }
}
