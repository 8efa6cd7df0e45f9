/*
 * Holds three string key constants, exposed to Java as static fields through @JvmField.
 */
package com.alvador.fibank.ui.bankPackages

class BankPackageUtil {
    companion object {
        @JvmField
        val CURRENCY = "CURRENCY"

        @JvmField
        val KEYWORD = "KEYWORD"

        @JvmField
        val NEW_ACCOUT = "NEW_ACCOUT"
    }
}
