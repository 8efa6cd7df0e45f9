/*
 * Runs after credit info loads successfully: it dismisses the listener's loader, then hands the
 * info to the fragment wrapped in an OnCreditInfoAttached callback.
 */
package com.alvador.fibank.ui.bankPackages

import com.alvador.fibank.data.bankPackages.CreditInfo

internal class CreditInfoSuccessAction(
    private val listener: BankPackageStep2Fragment.CreditInfoListener,
    private val fragment: BankPackageStep2Fragment,
    private val info: CreditInfo
){
    fun execute() {
        listener.dismissLoader()
        fragment.checkIfFragmentAttached(OnCreditInfoAttached(fragment, info))
    }
}
