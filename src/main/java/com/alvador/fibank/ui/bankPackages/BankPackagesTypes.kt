/*
 * String keys the adapter compares with each record's packageKey to choose tints and fee texts.
 */
package com.alvador.fibank.ui.bankPackages

class BankPackagesTypes {

    companion object {
        const val DIGITAL_ME = "DIGITAL_ME"
        const val DIGITAL_LIGHT = "DIGITAL_LIGHT"
        const val MY_CHOICE_ONLINE = "MY_CHOICE_ONLINE"
        /**
         * The value has a plus sign where the constant's name has the word.
         */
        const val DIGITAL_ME_PLUS = "DIGITAL_ME+"
    }
}
