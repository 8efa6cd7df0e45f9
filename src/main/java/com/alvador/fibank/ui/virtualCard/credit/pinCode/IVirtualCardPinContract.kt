/*
 * Defines how the virtual card PIN screens talk to their presenter. The view passes both PIN
 * entries to the presenter, and the presenter answers through onError with a ValidationError or
 * through onComplete with a PIN status.
 */
package com.alvador.fibank.ui.virtualCard.credit.pinCode

import androidx.fragment.app.FragmentActivity

interface IVirtualCardPinContract {
    interface IVirtualCardPinPresenter {
        fun onPinEnterCompleted(cardRef: String, pin: String, confirmPin: String)
        fun onPinChangeEnterCompleted(cardRef: String, pin: String, confirmPin:String)
    }

    interface IVirtualCardSetPinView {
        enum class ValidationError {
            PIN_MISS_MATCH,
            OLD_NEW_PIN_MATCH
        }

        fun onError(error: ValidationError)

        fun provideActivity(): FragmentActivity?

        fun onComplete(newOldPin: String?)
    }
}
