/*
 * Declares the consent step's view and presenter around a VirtualCardAndChangeLimitModel. The
 * presenter accepts terms by index, validates and completes. The view reports validity, a generic
 * error, or a completion or error message.
 */
package com.alvador.fibank.ui.virtualCard.credit

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.alvador.fibank.ui.virtualCard.credit.cardLimit.VirtualCardAndChangeLimitModel

interface IVirtualCardConsentsContract {

    interface IVirtualCardConsentsView {

        fun provideFragmentManager(): FragmentManager

        fun provideActivity(): FragmentActivity

        fun onValidationPassed(isValid: Boolean)

        fun onError()

        fun onComplete(message: String)

        fun onErrorFunction(message: String)
    }

    interface IVirtualCardConsentsPresenter {

        val model: VirtualCardAndChangeLimitModel

        fun onComplete()

        fun validate(): Boolean

        fun acceptTerm(index: Int)
    }
}
