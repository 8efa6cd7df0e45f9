/*
 * Holds string constants, grouped into nested objects by kind: categories, account-or-deposit
 * choices, fragment types, currencies and account classes. The top-level values mix key names,
 * such as HOLDER and INVEST_MODE, with fixed codes compared against other data.
 */
package com.alvador.fibank.ui.open_close_account_deposit.open

object OpenAccountDepositUtils {

    const val HOLDER = "Holder"
    const val isCheckedTerms = "isCheckedTerms"
    const val COMMODITY_TYPE = "XAU"
    const val CUSTOMER_TYPE_C = "C"
    /**
     * endOfDayMessageCode and endOfDayMessageCode1 hold the same string, so a check against either
     * one matches the same code.
     */
    const val endOfDayMessageCode = "SY-UP-SE"
    const val endOfDayMessageCode1 = "SY-UP-SE"
    const val endOfDayMessageCode2 = "SY-UP-SUC"
    /**
     * A display string with a space-grouped amount and a currency, not a number to compute with.
     */
    const val MIN_BAL_50000 = "50 000 EUR"
    const val YES = "Y"
    const val countryCodeBG = "BG"
    const val INVEST_MODE = "investMode"

    object Category {
        const val CATEGORY_CA = "CA"
        const val CATEGORY_CC = "CC"
        const val CATEGORY_IV = "IV"
        const val CATEGORY_TD = "TD"
    }

    object AccountOrDeposit {
        const val DEPOSIT = "deposit"
        const val ACCOUNT = "account"
        const val ACCOUNT_OR_DEPOSIT = "accountOrDeposit"
        const val INVEST = "invest"
    }

    object FragmentType {
        const val STANDARD_ACC = "standard"
        const val GOLD_ACC = "gold"
        const val NEW_MEDIUM_DEPOSIT = "newMediumDeposit"
        const val TERM_DEPOSIT_FOR_ME = "term"
        const val FREE_DEPOSIT_PLUS = "freeDepositPlus"
        const val IV_OPI = "ivOpi"
        const val IV_ECO = "ivEco"
        const val IV_GOLD = "ivGold"
    }

    object Currency {
        const val EUR = "EUR"
        const val BGN = "BGN"
    }

    object AccountClass {
        const val accClass2DC24 = "2DC24"
        const val accClass2DC36 = "2DC36"
        const val accClass2DI24 = "2DI24"
        const val accClass2DI36 = "2DI36"
    }

}
