/*
 * Checks that both PIN entries are equal, then tells the view which status to submit: "N" for a
 * first PIN, or PIN_STATUS for a change.
 */
package com.alvador.fibank.ui.virtualCard.credit.pinCode

class VirtualCardPinPresenter(private val view: IVirtualCardPinContract.IVirtualCardSetPinView) :
    IVirtualCardPinContract.IVirtualCardPinPresenter {

    override fun onPinEnterCompleted(cardRef: String, pin: String, confirmPin: String) {
        // This is a plain string comparison, so any difference in digits or length ends here and
        // onComplete is never reached.
        if (pin != confirmPin) {
            view.onError(IVirtualCardPinContract.IVirtualCardSetPinView.ValidationError.PIN_MISS_MATCH)
            return
        }
        setOrChangePin(cardRef, pin, confirmPin, "N")
    }

    override fun onPinChangeEnterCompleted(cardRef: String, pin: String, confirmPin: String) {
        if (pin != confirmPin) {
            view.onError(IVirtualCardPinContract.IVirtualCardSetPinView.ValidationError.PIN_MISS_MATCH)
            return
        }
        setOrChangePin(cardRef, pin, confirmPin, Constants.PIN_STATUS)
    }

    /**
     * Only forwards the status to the view, which builds the request from its own PIN fields.
     */
    private fun setOrChangePin(cardRef: String, pin: String, confirmPin: String, pinStatus: String) {
        view.onComplete(pinStatus)
    }
    companion object Constants{
        var PIN_STATUS = "O"
    }
}
