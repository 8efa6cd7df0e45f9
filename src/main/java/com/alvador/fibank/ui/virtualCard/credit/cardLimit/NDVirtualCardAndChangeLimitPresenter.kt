/*
 * Drives the card and limit screen by writing each user choice into the shared model. loadData
 * fetches card data and hands the response to the view. onNext validates the model against the
 * chosen operation type, then either moves on or reports exactly one ErrorType. Only onTypeChosen
 * re-binds the view, so the other setters change the model without redrawing.
 */
package com.alvador.fibank.ui.virtualCard.credit.cardLimit

import androidx.fragment.app.FragmentActivity
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.icc.GetCardInfoCreditInstantCardRequest
import com.alvador.fibank.rest.request.ebank.icc.SypksCustQueryCards
import com.alvador.fibank.rest.request.ebank.icc.SypksCustQueryCardsResponseModel
import com.alvador.fibank.ui.virtualCard.credit.NDIVirtualCardAndChangeLimitContract

class NDVirtualCardAndChangeLimitPresenter(
    override val model: NDVirtualCardAndChangeLimitModel,
    private val view: NDIVirtualCardAndChangeLimitContract.NDIVirtualCardAndChangeLimitView,
) : NDIVirtualCardAndChangeLimitContract.NDIVirtualCardAndChangeLimitPresenter {

    override fun onCardSelected(card: SypksCustQueryCards) {
        model.card = card
    }

    override fun onBack() {
        view.onBack()
    }

    override fun onCurrencyChosen(currency: NDVirtualCardAndChangeLimitModel.Currency) {
        model.currency = currency
    }

    override fun onTypeChosen(type: NDVirtualCardAndChangeLimitModel.OperationType) {
        // The view is re-bound here because the operation type decides which fields onNext checks.
        model.operationType = type
        view.bindView(model)
    }

    override fun onLimitTypeUpdated(limit: Int) {
        model.limitTypeValue = limit
    }

    override fun onCardLimitLimitUpdated(limit: Int) {
        model.cardLimit = limit
    }

    override fun onKeywordChanged(keyword: String) {
        model.keyword = keyword
    }

    override fun onCardTypeChosen(cardType: NDVirtualCardAndChangeLimitModel.CardType) {
        model.cardType = cardType
    }

    override fun loadData() {
        val listener = CardInfoListener(view.fragmentActivity, null)
        // The progress dialog is shown before the request starts; on success the listener passes
        // the result to the view.
        listener.showProgressDialog()
        RestManager.execute(GetCardInfoCreditInstantCardRequest(), listener)
    }

    override fun onNext() {
        val pair = validateByType(model.operationType)
        if (pair.first) {
            view.onNext()
        } else {
            // Every false result from validateByType carries an ErrorType, so the !! does not
            // throw.
            view.onError(pair.second!!)
        }
    }

    // A new card needs card type, currency and keyword; other operations need a selected card.
    private fun validateByType(type: NDVirtualCardAndChangeLimitModel.OperationType): Pair<Boolean, NDVirtualCardAndChangeLimitModel.ErrorType?> {
        return if (type == NDVirtualCardAndChangeLimitModel.OperationType.NEW_CARD) {
            // Card type is checked first, then currency, then keyword. For example, NEW_CARD with
            // a card type, no currency and keyword "abc" yields CURRENCY.
            if(model.cardType == null){
                return Pair(false,NDVirtualCardAndChangeLimitModel.ErrorType.CARD_TYPE)
            }
            if (model.currency != null) {
                // isNullOrEmpty rejects only null and "", so a keyword made of spaces passes.
                if (!model.keyword.isNullOrEmpty()) {
                    Pair(true, null)
                } else {
                    Pair(false, NDVirtualCardAndChangeLimitModel.ErrorType.KEYWORD)
                }
            } else {
                Pair(false, NDVirtualCardAndChangeLimitModel.ErrorType.CURRENCY)
            }
        } else {
            // Any operation other than NEW_CARD needs only a selected card; currency, card type
            // and keyword are not checked.
            if(model.card == null){
                Pair(false, NDVirtualCardAndChangeLimitModel.ErrorType.MISSING_CARD_MASK)
            } else {
                Pair(true, null)
            }
        }
    }

    /**
     * Declared inner so it can reach the presenter's view.
     */
    private inner class CardInfoListener(fragmentActivity: FragmentActivity, dialogMessage: String?) :
        BaseRequestListener<SypksCustQueryCardsResponseModel>(
            fragmentActivity,
            dialogMessage
        ) {

        override fun onRequestSuccess(result: SypksCustQueryCardsResponseModel) {
            // The base handler runs before the view gets the response.
            super.onRequestSuccess(result)
            view.onDataLoaded(result)
        }
    }
}
