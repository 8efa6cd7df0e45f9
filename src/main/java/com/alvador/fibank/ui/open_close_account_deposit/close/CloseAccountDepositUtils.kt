/*
 * Holds string constants in two nested objects: Info pairs the key "info" with single-letter
 * codes, and AccountOrDeposit holds "deposit", "account" and a third key string.
 */
package com.alvador.fibank.ui.open_close_account_deposit.close

object CloseAccountDepositUtils {

    /**
     * Info keys
     */
    object Info {
        const val INFO_KEY = "info"

        const val HOLDER = "H"
        const val REPRESENTATIVE = "L"
        const val PROXY = "P"

        const val CUSTOMER_TYPE_C = "C"
    }

    object AccountOrDeposit {
        const val DEPOSIT = "deposit"
        const val ACCOUNT = "account"
        const val ACCOUNT_OR_DEPOSIT = "accountOrDeposit"
    }
}
