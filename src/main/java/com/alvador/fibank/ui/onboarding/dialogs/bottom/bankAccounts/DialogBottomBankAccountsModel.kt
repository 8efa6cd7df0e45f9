/*
 * Holds one row of the bank accounts sheet: its label, IBAN and currency.
 */
package com.alvador.fibank.ui.onboarding.dialogs.bottom.bankAccounts

data class DialogBottomBankAccountsModel(
    val name: String,
    val iban: String,
    val ccy: String
)
