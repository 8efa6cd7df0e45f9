/*
 * Holds the account lists of a consent request under three separate headings (accounts, balances,
 * transactions), each starting empty.
 */
package com.alvador.fibank.ui.psd2.requestParam

class PSD2PostCreateConsentAccess {

    var accounts: ArrayList<PSD2PostCreateConsentAccounts> = ArrayList()
    var balances: ArrayList<PSD2PostCreateConsentAccounts> = ArrayList()
    var transactions: ArrayList<PSD2PostCreateConsentAccounts> = ArrayList()
}
