/*
 * Sits between the view and a shared model. View callbacks write the user's choices straight into
 * the model, loadData fetches the customer's cards, and onNext validates before letting the view
 * advance. What must be filled in depends on operationType. A new card needs a card type, currency
 * and keyword, checked in that order so only the first gap is reported. A limit change needs only
 * a selected card.
 */
package com.alvador.fibank.ui.virtualCard.credit.cardLimit

import androidx.fragment.app.FragmentActivity
import com.alvador.fibank.data.query.CardData
import com.alvador.fibank.data.server.query.QueryFactory
import com.alvador.fibank.data.server.query.SypksCustQueryCardsServ
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.CardInfoForCustRequest
import com.alvador.fibank.ui.virtualCard.credit.IVirtualCardAndChangeLimitContract

class VirtualCardAndChangeLimitPresenter (
    override val model: VirtualCardAndChangeLimitModel,
    private val view: IVirtualCardAndChangeLimitContract.IVirtualCardAndChangeLimitView
) : IVirtualCardAndChangeLimitContract.IVirtualCardAndChangeLimitPresenter {


    /**
     * The !! relies on validateByType pairing every false result with a non-null error, which each
     * failing branch does.
     */
    override fun onNext() {
        val (valid, errorType) = validateByType(model.operationType)
        if (valid) {
            view.onNext()
        } else {
            view.onError(errorType!!)
        }
    }

    override fun onBack() {
        view.onBack()
    }

    /**
     * Only this callback rebinds the view, because the fields shown depend on the operation type.
     */
    override fun onTypeChosen(type: VirtualCardAndChangeLimitModel.OperationType) {
        model.operationType = type
        view.bindView(model)
    }

    override fun onKeywordChanged(keyword: String) {
        model.keyword = keyword
    }

    override fun onCardLimitLimitUpdated(limit: Int) {
        model.cardLimit = limit
    }

    override fun onCurrencyChosen(currency: VirtualCardAndChangeLimitModel.Currency) {
        model.currency = currency
    }

    override fun onCardTypeChosen(cardType: VirtualCardAndChangeLimitModel.CardType) {
        model.cardType = cardType
    }

    override fun onLimitTypeUpdated(limit: Int) {
        model.limitTypeValue = limit
    }

    override fun onCardSelected(card: CardData?) {
        model.card = card
    }

    /**
     * The progress dialog is shown before the request is dispatched, so it covers the whole call.
     */
    override fun loadData() {
        val listener = CardInfoListener(view.fragmentActivity)
        listener.showProgressDialog()
        RestManager.execute(CardInfoForCustRequest(), listener)
    }

    private inner class CardInfoListener(fragmentActivity: FragmentActivity,
                                         dialogMessage: String? = null)
        : BaseRequestListener<Array<SypksCustQueryCardsServ>>(fragmentActivity, dialogMessage) {
        /**
         * The base handler runs first. The raw server array is then converted by QueryFactory
         * before it reaches the view.
         */
        override fun onRequestSuccess(result: Array<SypksCustQueryCardsServ>?) {
            super.onRequestSuccess(result)

            val cards = QueryFactory.create(result)
            view.onDataLoaded(cards)
        }
    }

    /**
     * Returns (true, null) when the model is complete; otherwise it returns false with the first
     * failing check.
     */
    private fun validateByType(type: VirtualCardAndChangeLimitModel.OperationType):
            Pair<Boolean, VirtualCardAndChangeLimitModel.ErrorType?> {
        return if (type == VirtualCardAndChangeLimitModel.OperationType.NEW_CARD) {
            when {
                model.cardType == null ->
                    Pair(false, VirtualCardAndChangeLimitModel.ErrorType.CARD_TYPE)

                model.currency == null -> Pair(false, VirtualCardAndChangeLimitModel.ErrorType.CURRENCY)

                // An empty keyword counts as missing. For example, "" yields KEYWORD even when
                // card type and currency are both set.
                model.keyword.isNullOrEmpty() -> Pair(false, VirtualCardAndChangeLimitModel.ErrorType.KEYWORD)

                else -> Pair(true, null)
            }
        } else {
            when {
                // Only the presence of a card object is checked; its cardMask is not inspected
                // here.
                model.card == null ->
                    Pair(false, VirtualCardAndChangeLimitModel.ErrorType.MISSING_CARD_MASK)
                else -> Pair(true, null)
            }

        }
    }
}
