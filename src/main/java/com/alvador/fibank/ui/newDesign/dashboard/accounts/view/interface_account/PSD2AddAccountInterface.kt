/*
 * Callbacks with empty default bodies, so an implementer overrides only the ones it needs.
 */
package com.alvador.fibank.ui.newDesign.dashboard.accounts.view.interface_account

interface PSD2AddAccountInterface {
    fun bankAccountClicked(selectedBankIndex: Int) {}
    fun onAddAccountIbanNumber(iban: String, editTextIndex: Int) {}
    fun onDeleteAccountIbanNumber(index: Int) {}
}
