/*
 * Describes one account entry inside a consent: the account, its description, identifier and
 * reference type, and the balances, payment, transactions and payments-available values. Every
 * field is a nullable String, so numbers or flags arrive as text and absent keys stay null.
 */
package com.alvador.fibank.ui.psd2.requestResponse

class PSD2GetAccountsResponseServAccountAccess(
    var account:             String?                          = null,
    var accountDescription:  String?                          = null,
    var accountIdentifier:   String?                          = null,
    var accountReferenceType:String?                          = null,
    var balances:            String?                          = null,
    var currency:            String?                          = null,
    var payment:             String?                          = null,
    var transactions:        String?                          = null,
    var paymentsAvailable:   String?                          = null
){}
