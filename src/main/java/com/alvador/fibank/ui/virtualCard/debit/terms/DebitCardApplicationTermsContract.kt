/*
 * Declares the one callback the terms step uses to move forward.
 */
package com.alvador.fibank.ui.virtualCard.debit.terms

interface DebitCardApplicationTermsContract {

    interface IDebitCardApplicationTermsView {
        fun onNext()
    }
}
