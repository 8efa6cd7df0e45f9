/*
 * Defines the view and presenter contract for a virtual card and limit screen. The presenter owns
 * a VirtualCardAndChangeLimitModel and receives selections and navigation calls. The view binds
 * that model, navigates, shows an ErrorType, or receives loaded CardData as an array.
 */
package com.alvador.fibank.ui.virtualCard.credit

import androidx.fragment.app.FragmentActivity
import com.alvador.fibank.data.query.CardData
import com.alvador.fibank.ui.virtualCard.credit.cardLimit.VirtualCardAndChangeLimitModel

interface IVirtualCardAndChangeLimitContract {

    interface IVirtualCardAndChangeLimitView {

        val fragmentActivity: FragmentActivity

        fun bindView(model: VirtualCardAndChangeLimitModel)

        fun onNext()

        fun onBack()

        fun onError(error: VirtualCardAndChangeLimitModel.ErrorType)

        fun onDataLoaded(cardData: Array<CardData>)
    }

    interface IVirtualCardAndChangeLimitPresenter {

        val model: VirtualCardAndChangeLimitModel

        /**
         * The card parameter is nullable, so a selection can be passed as absent.
         */
        fun onCardSelected(card: CardData?)

        fun onCurrencyChosen(currency: VirtualCardAndChangeLimitModel.Currency)

        fun onTypeChosen(type: VirtualCardAndChangeLimitModel.OperationType)

        fun onLimitTypeUpdated(limit: Int)

        fun onCardLimitLimitUpdated(limit: Int)

        fun onKeywordChanged(keyword: String)

        fun onCardTypeChosen(cardType: VirtualCardAndChangeLimitModel.CardType)

        fun loadData()

        fun onBack()

        fun onNext()
    }
}
