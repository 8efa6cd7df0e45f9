/*
 * Declares the view and presenter contract for the card and limit screen built on
 * NDVirtualCardAndChangeLimitModel. The presenter keeps each choice in that model and decides
 * navigation. The view binds the model, moves forward or back, shows an ErrorType, or receives the
 * card query response.
 */
package com.alvador.fibank.ui.virtualCard.credit

import androidx.fragment.app.FragmentActivity
import com.alvador.fibank.rest.request.ebank.icc.SypksCustQueryCards
import com.alvador.fibank.rest.request.ebank.icc.SypksCustQueryCardsResponseModel
import com.alvador.fibank.ui.virtualCard.credit.cardLimit.NDVirtualCardAndChangeLimitModel

interface NDIVirtualCardAndChangeLimitContract {

    interface NDIVirtualCardAndChangeLimitView {

        val fragmentActivity: FragmentActivity

        fun bindView(model: NDVirtualCardAndChangeLimitModel)

        fun onNext()

        fun onBack()

        fun onError(error: NDVirtualCardAndChangeLimitModel.ErrorType)

        /**
         * Receives the whole response model, not a list of cards.
         */
        fun onDataLoaded(cardData: SypksCustQueryCardsResponseModel)
    }

    interface NDIVirtualCardAndChangeLimitPresenter {

        val model: NDVirtualCardAndChangeLimitModel

        /**
         * Takes a non-null card, so a selection cannot be cleared through this call.
         */
        fun onCardSelected(card: SypksCustQueryCards)

        fun onCurrencyChosen(currency: NDVirtualCardAndChangeLimitModel.Currency)

        fun onTypeChosen(type: NDVirtualCardAndChangeLimitModel.OperationType)

        fun onLimitTypeUpdated(limit: Int)

        fun onCardLimitLimitUpdated(limit: Int)

        fun onKeywordChanged(keyword: String)

        fun onCardTypeChosen(cardType: NDVirtualCardAndChangeLimitModel.CardType)

        fun loadData()

        fun onBack()

        fun onNext()
    }
}
