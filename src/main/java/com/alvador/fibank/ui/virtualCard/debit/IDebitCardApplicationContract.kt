/*
 * Groups the view and presenter interfaces for the debit card application screen. The presenter
 * receives the user's choices and validates them, and the view handles navigation and error
 * display.
 */
package com.alvador.fibank.ui.virtualCard.debit

import com.alvador.fibank.ui.virtualCard.debit.application.DebitCardApplicationModel

class IDebitCardApplicationContract {

    interface IDebitCardApplicationView {
        fun onBack()
        fun onNext(refNo: String)
        fun onError(errorType: DebitCardApplicationModel.ErrorType)
    }

    interface IDebitCardApplicationPresenter {
        fun onCardTypeChosen(cardType: DebitCardApplicationModel.CardType)

        fun onCurrencyChosen(currency: DebitCardApplicationModel.Currency)

        fun onAccountTypeSelected(accountType: DebitCardApplicationModel.AccountType?)

        /**
         * The presenter shown stores this value in model.iban.
         */
        fun onAccountSelected(cardMask: String?)

        fun onKeywordChanged(keyword: String)

        fun onBack()

        /**
         * Returns null when every required input is present.
         */
        fun validate(): DebitCardApplicationModel.ErrorType?
    }

}
