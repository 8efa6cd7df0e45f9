/*
 * Reuses the whole set-PIN screen but sends the confirm action to the presenter's PIN-change path.
 */
package com.alvador.fibank.ui.virtualCard.credit.pinCode

class VirtualCardChangePinView : VirtualCardSetPinView(),
    IVirtualCardPinContract.IVirtualCardSetPinView {

    override fun notifyPresenter(cardRef: String) {
        presenter.onPinChangeEnterCompleted(cardRef, newPin, confirmNewPin)
    }
}
