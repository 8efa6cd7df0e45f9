/*
 * Declares the consent step for the NDVirtualCardAndChangeLimitModel flow. The presenter validates
 * accepted terms, completes or moves on. The view reports validity, navigation, a typed consent
 * error, or a message.
 */
package com.alvador.fibank.ui.virtualCard.credit

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.alvador.fibank.ui.virtualCard.credit.cardLimit.NDVirtualCardAndChangeLimitModel

interface NDIVirtualCardConsentsContract {

    interface NDIVirtualCardConsentsView {

        fun provideFragmentManager(): FragmentManager

        fun provideActivity(): FragmentActivity

        fun onValidationPassed(isValid: Boolean)

        fun onNext()

        /**
         * Errors arrive as ConsentsErrorType values rather than as a bare call.
         */
        fun onError(error: NDVirtualCardAndChangeLimitModel.ConsentsErrorType)

        fun onComplete(message: String)

        fun onErrorFunction(message: String)
    }

    interface NDIVirtualCardConsentsPresenter {

        val model: NDVirtualCardAndChangeLimitModel

        fun onComplete()

        fun validate(): Boolean

        fun acceptTerm(index: Int)

        fun onNext()
    }
}
